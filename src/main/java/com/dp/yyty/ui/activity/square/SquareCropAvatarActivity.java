/*
 * Shows a picked or captured image in a crop view. On confirm it saves the clipped bitmap to a
 * cache JPEG and uploads it to Alibaba Cloud OSS with temporary STS credentials. The credentials
 * arrive through UserViewModel's secret-token LiveData: initData requests them once,
 * updateSecretView stores them, and the finish button needs them and asks again when they are
 * absent. A successful upload posts a sticky UpdateEvent carrying the object key and a freshly
 * clipped bitmap, then closes the page.
 */
package com.dp.yyty.ui.activity.square;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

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
import com.blankj.utilcode.util.ImageUtils;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.UpdateEvent;
import com.dp.yyty.databinding.ActivitySquareCropBinding;
import com.dp.yyty.http.response.user.SecurityToken;
import com.dp.yyty.ui.view.square.CropImageView;
import com.dp.yyty.viewmodel.UserViewModel;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SquareCropAvatarActivity extends MyActivity{

    private CropImageView cropImageView;
    /**
     * Source image path, set from the intent in initView before initData loads it into the crop
     * view.
     */
    private String mAvatarPath = "";
    /**
     * Null until a Content status arrives; onClick refuses to upload while it is null.
     */
    private SecurityToken mSecurityToken;
    //请求网络
    private UserViewModel userViewModel;
    private ActivitySquareCropBinding cropBinding;
    private ArrayList<String> mImgArray;

    @Override
    protected void getLayoutId() {
        cropBinding = DataBindingUtil.setContentView(this,R.layout.activity_square_crop);
        cropImageView = cropBinding.ccvCircle;
    }

    @Override
    protected void initView() {
        mImgArray = getIntent().getStringArrayListExtra("cover");
        String cover_url = getIntent().getStringExtra("cover_url");
        String type_tag = getIntent().getStringExtra("type_tag");
        // A photo tag takes the first entry of the cover list, which must then be present and
        // non-empty; any other tag, including the camera page's, uses cover_url.
        if("photo".equals(type_tag)) {
            mAvatarPath = mImgArray.get(0);
        }else{
            mAvatarPath = cover_url;
        }
        setOnClickListener(R.id.btn_finish,R.id.btn_cancel);
    }

    @Override
    protected void initData() {
        // Runs after initView, so mAvatarPath is already set; 1080 is passed as the width
        // argument.
        cropImageView.setBitmapForWidth(mAvatarPath,1080);

        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        //加密token变化回调
        userViewModel.getSecretToken().observe(this, new Observer<Lcee<SecurityToken>>() {
            @Override
            public void onChanged(Lcee<SecurityToken> secret) {
                updateSecretView(secret);
            }
        });
        // Only starts the request; the token reaches mSecurityToken later through the observer
        // above.
        reloadSecret(false);
    }

    private void reloadSecret(boolean administer) {
        userViewModel.reloadSecret(administer);
    }

    private void updateSecretView(Lcee<SecurityToken> secret) {
        // Content replaces the stored token and Error only toasts; any other status leaves
        // mSecurityToken as it was.
        switch (secret.status) {
            case Content:
                mSecurityToken = secret.data.getData();
                break;
            case Error:
                toast("获取加密token失败");
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_finish:
                // No upload is tried without credentials; a new request is made, and the user must
                // tap again once the token has arrived.
                if (mSecurityToken == null) {
                    toast("获取加密token失败");
                    reloadSecret(false);
                    break;
                }
                // Either upload callback hides this dialog again.
                showDialog();
                //初始化OSSClient
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(mSecurityToken.getAccessKeyId(), mSecurityToken.getAccessKeySecret(), mSecurityToken.getSecurityToken());
                //创建OSSClient实例对象
                OSSClient oss = null;
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

                // A new client is built on every tap from the current token's endpoint and keys.
                oss = new OSSClient(getApplicationContext(), mSecurityToken.getEndPoint(), credentialProvider, conf);
                // The object key is always prefix + "cropavatar.jpg", so each upload replaces the
                // previous one under the same prefix. The file sent is the crop.
                File crop = new File(getCacheDir(), "cropavatar.jpg");
                // Writes the current clip() result as JPEG over any earlier cropavatar.jpg in the
                // cache directory, so the upload carries this tap's crop.
                ImageUtils.save(cropImageView.clip(), crop, Bitmap.CompressFormat.JPEG);
                upLoadPicture(oss,mSecurityToken.getBucketName(), mSecurityToken.getPrefix() + "cropavatar.jpg", crop.getPath());
                break;
            default:
                break;
        }
    }

    private void upLoadPicture(OSS oss, String bucketName, final String fileName, String uploadFilePath) {
        //创建上传请求
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, fileName,uploadFilePath);
        // Asks the SDK to check a CRC64 checksum of the uploaded data.
        putObjectRequest.setCRC64(OSSRequest.CRC64Config.YES);
        //设置上传进度回调
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("zzy","currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // Returns at once; completion arrives later through exactly one of the two callbacks
        // below.
        oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                hideDialog();
                Log.d("zzy","UploadSuccess");
                Log.d("zzy","ETag: " + result.getETag());
                Log.d("zzy","RequestId: " + result.getRequestId());
                // The view is clipped a second time instead of reading the uploaded file, so the
                // event bitmap reflects the crop view's state when success arrives.
                Bitmap bitmap = cropImageView.clip();
                // Posted as sticky so a subscriber that registers after this page closes still
                // receives the key and bitmap; 8 is passed to UpdateEvent as it stands.
                EventBus.getDefault().postSticky(new UpdateEvent(8,fileName,bitmap));
                // The success toast is posted to the UI thread, while finish() below is called
                // directly from the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast(getString(R.string.upload_success));
                    }
                });
                finish();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                hideDialog();
                // The page stays open after a failure, so the user can tap finish again with the
                // same token.
                toast(getString(R.string.upload_fail));
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常 如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Either exception may be null, so each is checked on its own.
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
        // Inverts the base class's setting instead of fixing a value, and isStatusBarDarkFont
        // below does the same.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    @Override
    public boolean isSwipeEnable() {
        // Swipe-back is turned off for this page.
        return false;
    }
}
