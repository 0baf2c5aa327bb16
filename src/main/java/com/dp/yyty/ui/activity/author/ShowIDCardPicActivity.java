/*
 * Shows one captured ID-card photo and walks the user through three captures: front, back, then a
 * hand-held photo. Each "use" tap saves the photo path and the next step in the "idCard"
 * SharedPreferences store, then reopens the camera through CameraUtil. The third tap instead asks
 * AuthorViewModel for an STS token. When the token arrives, the observer builds an OSS client,
 * starts three asynchronous uploads of the saved paths, and records each object key back into the
 * same store. Once all three uploads succeed, the screen closes and posts a sticky UpdateEvent.
 * Leaving through back or the left button can wipe the whole store.
 */
package com.dp.yyty.ui.activity.author;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.SPUtils;
import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.R;
import com.dp.yyty.bean.UpdateEvent;
import com.dp.yyty.databinding.ActivityShowIdcardPicBinding;
import com.dp.yyty.http.response.user.SecurityToken;
import com.dp.yyty.ui.view.camera.CameraUtil;
import com.dp.yyty.ui.view.dialog.InterruptDialog;
import com.dp.yyty.viewmodel.AuthorViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowIDCardPicActivity extends MyActivity {
    private AuthorViewModel authorViewModel;
    private ActivityShowIdcardPicBinding showIdCardPicBinding;

    /**
     * Path of the photo on display, read from the IMG_PATH extra in initView; initData parses it
     * as a Uri, so it relies on initView having run first.
     */
    private String mPicPath;
    /**
     * Display size from the PIC_WIDTH and PIC_HEIGHT extras; a missing extra defaults to 0, which
     * gives the image a zero-sized layout.
     */
    private int picWidth;
    private int picHeight;
    private AppCompatImageView iv_pic;
    private SecurityToken mSecurityToken;
    private String mIdCardPath;
    private String mFileName;
    /**
     * Which photo this screen shows: 1 is the front, 2 the back, and any other value the hand-held
     * photo; it defaults to 1 when the id_card_step extra is absent.
     */
    private int mStep;
    private List<String> mFileNameList;
    private int mSuccessNum = 0; // 上传成功的数量
    /**
     * Start and end angles of the next rotation; both advance by 90 only when an animation
     * finishes.
     */
    private float mStartDegrees = 0;
    private float mEndDegrees = 90;

    @Override
    protected void getLayoutId() {
        // Data binding inflates the layout and sets it as the content view in one call; the image
        // view is cached because later steps resize, fill and rotate it.
        showIdCardPicBinding =  DataBindingUtil.setContentView(this, R.layout.activity_show_idcard_pic);
        iv_pic = showIdCardPicBinding.ivShowPic;
    }

    @Override
    protected void initView() {
        mPicPath = getIntent().getStringExtra("IMG_PATH");
        setOnClickListener(R.id.iv_show_rotate,  R.id.ll_show_recap,R.id.btn_show_use);
    }

    @Override
    protected void initData() {
        mFileNameList = new ArrayList<>(3);
        picWidth = getIntent().getIntExtra("PIC_WIDTH",0);
        picHeight = getIntent().getIntExtra("PIC_HEIGHT",0);
        iv_pic.setImageURI(Uri.parse(mPicPath));
        // The params type assumes the image's parent is a FrameLayout.
        iv_pic.setLayoutParams(new FrameLayout.LayoutParams(picWidth,picHeight));
        mStep = getIntent().getIntExtra("id_card_step",1);

        authorViewModel = ViewModelProviders.of(this).get(AuthorViewModel.class);
        // The observer is bound to this activity's lifecycle, and every token state it receives is
        // routed to updateSecurityView.
        authorViewModel.getSecretToken().observe(this, new Observer<Lcee<SecurityToken>>() {
            @Override
            public void onChanged(Lcee<SecurityToken> secretTokenLcee) {
                updateSecurityView(secretTokenLcee);
            }
        });
    }

    /**
     * The fresh token does not come back as a return value; it arrives through the observer
     * registered in initData.
     */
    private void reloadSecurity() {
        authorViewModel.reloadSecret(false);
    }

    private void updateSecurityView(Lcee<SecurityToken> lcee) {
        // Loading shows the dialog, and it stays up through the uploads until all three succeed or
        // one fails.
        switch (lcee.status) {
            case Loading:
                showDialog();
                break;
            case Content:
                // The token's fields supply the credentials, endpoint, bucket and key prefix used
                // below.
                mSecurityToken = lcee.data.getData();
                // 使用STS临时凭证访问oss
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(mSecurityToken.getAccessKeyId(), mSecurityToken.getAccessKeySecret(), mSecurityToken.getSecurityToken());

                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(15 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                // A new client is built for each Content emission; it is given the application
                // context rather than the activity.
                OSS oss = new OSSClient(getApplicationContext(), mSecurityToken.getEndPoint(), credentialProvider, conf);
                // Uploads the front, back and hand-held photos in that order. Their object keys
                // (prefix + name) are saved as idCard_1, idCard_2 and idCard_3 before each upload
                // starts. The names carry the current millisecond time, so every run writes new
                // object names. Only this round's successes count.
                mSuccessNum = 0;
                for (int i = 0; i < 3; i++) {
                    if (i == 0) {
                        // These paths were stored by earlier onClick steps, and the hand-held one
                        // just before reloadSecurity was called.
                        mIdCardPath = SPUtils.getInstance("idCard").getString("id_card_front");
                        mFileName = "id_card_front_"+ System.currentTimeMillis() + "_.jpg";
                        mFileNameList.add(mFileName);
                        SPUtils.getInstance("idCard").put("idCard_1", mSecurityToken.getPrefix() + mFileName);
                        Log.d("zzy","----正面照文件名---: " + mSecurityToken.getPrefix() + mFileName);
                        Log.d("zzy","----正面的文件路径---: " + mIdCardPath);
                    }
                    if (i == 1) {
                        mIdCardPath = SPUtils.getInstance("idCard").getString("id_card_back");
                        mFileName = "id_card_back_"+ System.currentTimeMillis() + "_.jpg";
                        mFileNameList.add(mFileName);
                        SPUtils.getInstance("idCard").put("idCard_2", mSecurityToken.getPrefix() + mFileName);
                        Log.d("zzy","----背面照文件名---: " + mSecurityToken.getPrefix() + mFileName);
                        Log.d("zzy","----反面的文件路径---: " + mIdCardPath);
                    }
                    if (i == 2) {
                        mIdCardPath = SPUtils.getInstance("idCard").getString("id_card_hand");
                        mFileName = "id_card_hand_"+ System.currentTimeMillis() + "_.jpg";
                        mFileNameList.add(mFileName);
                        SPUtils.getInstance("idCard").put("idCard_3", mSecurityToken.getPrefix() + mFileName);
                        Log.d("zzy","----手持照文件名---: " + mSecurityToken.getPrefix() + mFileName);
                        Log.d("zzy","----手持的文件路径---: " + mIdCardPath);
                    }
                    // The call returns without waiting, so the three uploads can overlap, up to
                    // the five concurrent requests allowed above.
                    upLoadPicture(oss, mSecurityToken.getBucketName(),mSecurityToken.getPrefix() + mFileName, mIdCardPath);
                }
                break;
            // A token failure hides the dialog and shows the error's message, and no upload is
            // started.
            case Error:
                hideDialog();
                toast(lcee.error.getMessage());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_show_recap:
                // Saving the current step before reopening the camera means the retaken photo
                // replaces this same side; this screen then closes.
                SPUtils.getInstance("idCard").put("id_card_step",mStep);
                CameraUtil.getInstance().camera(getActivity());
                finish();
                break;
            case R.id.btn_show_use:
                // Example: on step 1 the front path is saved and the step becomes 2, so the next
                // capture is the back. Step 2 saves the back and moves to 3.
                if (mStep == 1) {
                    SPUtils.getInstance("idCard").put("id_card_front",mPicPath);
                    SPUtils.getInstance("idCard").put("id_card_step",2);
                    CameraUtil.getInstance().camera(this);
                    finish();
                } else if (mStep == 2){
                    SPUtils.getInstance("idCard").put("id_card_back", mPicPath);
                    SPUtils.getInstance("idCard").put("id_card_step",3);
                    CameraUtil.getInstance().camera(this);
                    finish();
                } else {
                    // On the last step nothing advances; the upload chain starts from the token
                    // request instead, and the screen stays open until the uploads finish.
                    SPUtils.getInstance("idCard").put("id_card_hand",mPicPath);
                    reloadSecurity();
                }
                break;
            case R.id.iv_show_rotate:
                rotate();
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片到oss
     */
    private void upLoadPicture(OSS oss, String bucketName, String itemKey, String filePath) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, itemKey, filePath);
        // With CRC64 enabled, the SDK compares a checksum of the sent data with the server's, so a
        // corrupted transfer is reported as a failure.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("zzy","currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Each of the three uploads reports back here separately, so success is counted;
                // the screen closes and the sticky UpdateEvent is posted only once all three
                // (front, back, hand-held) have succeeded. Being sticky, the event still reaches a
                // subscriber that registers after it was posted. The SDK calls back on its own
                // threads at once, so the count is kept under a lock.
                synchronized (ShowIDCardPicActivity.this) {
                mSuccessNum++;
                if (mSuccessNum == 3) {
                    hideDialog();
                    finish();
                    EventBus.getDefault().postSticky(new UpdateEvent(4, null, null));
                }
                }
                Log.d("zzy","UploadSuccess");
                Log.d("zzy","ETag: " + result.getETag());
                Log.d("zzy","RequestId: " + result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                hideDialog();
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("zzy","ErrorCode: " + serviceException.getErrorCode());
                    Log.e("zzy","RequestId: " + serviceException.getRequestId());
                    Log.e("zzy","HostId: " + serviceException.getHostId());
                    Log.e("zzy","RawMessage: " + serviceException.getRawMessage());
                }
            }
        });
    }

    @Override
    protected boolean isStatusBarEnabled() {
        // This screen inverts the base class's choice for whether the status bar is handled.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        // The dark-font setting is likewise the inverse of the base class's default.
        return !super.isStatusBarDarkFont();
    }

    private void rotate() {
        // The rotation pivots on the view's centre. Example: the first tap turns the image from 0
        // to 90 degrees and the next from 90 to 180. Only the displayed view turns; the stored
        // photo path and file are left as they are.
        RotateAnimation rotateAnimation = new RotateAnimation(mStartDegrees,mEndDegrees,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        LinearInterpolator lin = new LinearInterpolator();  //设置插值器
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setDuration(500);//设置动画持续时间
        rotateAnimation.setRepeatCount(0);//设置重复次数
        // Fill-after keeps the view at the end angle; without it the image would snap back to its
        // pre-animation orientation.
        rotateAnimation.setFillAfter(true);
        // Including this 10 ms offset, the turn takes about 510 ms before onAnimationEnd advances
        // the angles.
        rotateAnimation.setStartOffset(10);//执行前的等待时间
        iv_pic.setAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The angles move only here. A second tap before the first animation ends
                // therefore starts again from the same angle instead of the next one.
                mStartDegrees = mStartDegrees + 90;
                mEndDegrees = mEndDegrees + 90;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv_pic.startAnimation(rotateAnimation);
    }

    @Override
    public void onLeftClick(View view) {
        // The confirm button only dismisses the dialog and keeps the user here. Cancel clears
        // every value in the "idCard" store, including saved paths, step and uploaded keys, then
        // closes the screen.
        new InterruptDialog.Builder(this)
                .setListener(new InterruptDialog.OnListener(){
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        SPUtils.getInstance("idCard").clear();
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // The system back press gets the same dialog as the left button, so back never closes the
        // screen directly.
        new InterruptDialog.Builder(this)
                .setListener(new InterruptDialog.OnListener(){
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        SPUtils.getInstance("idCard").clear();
                        finish();
                    }
                })
                .show();
    }
}
