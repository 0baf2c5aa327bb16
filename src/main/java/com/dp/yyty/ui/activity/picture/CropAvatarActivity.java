/*
 * Lets the user crop a picture into a circle and uploads the result to Alibaba Cloud OSS with
 * temporary STS credentials. The first path from the "avatar" intent extra is shown in the
 * circular crop view. Meanwhile the user view model is observed for a security token, which is
 * stored when it arrives. Tapping finish with a token present compresses the crop to JPEG and puts
 * it into the token's bucket under its prefix. On success, an update event with the object key and
 * bitmap is posted on the "avatar" bus channel and the screen closes.
 */
package com.dp.yyty.ui.activity.picture;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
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
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.ui.view.CircleCropView;
import com.dp.hawkeye.common.utils.LiveDataBus;
import com.dp.yyty.R;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.UpdateEvent;
import com.dp.yyty.databinding.ActivityCropBinding;
import com.dp.yyty.http.response.user.SecurityToken;
import com.dp.yyty.viewmodel.UserViewModel;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class CropAvatarActivity extends MyActivity {
    private ArrayList<String> mImgArray;
    private String mAvatarPath = "";
    private CircleCropView mCircleCropView;
    private ActivityCropBinding cropBinding;
    private SecurityToken mSecurityToken;

    private UserViewModel userViewModel;

    @Override
    protected void getLayoutId() {
        // The crop view taken from this binding is used by initData, onClick and the upload
        // callback, so this must run before any of them.
        cropBinding = DataBindingUtil.setContentView(this, R.layout.activity_crop);
        mCircleCropView = cropBinding.ccvCircle;
    }

    @Override
    protected void initView() {
        // Expects the "avatar" extra to hold at least one path. Only the first entry is used, and
        // a missing or empty list throws here.
        mImgArray = getIntent().getStringArrayListExtra("avatar");
        mAvatarPath = mImgArray.get(0);
        setOnClickListener(R.id.btn_finish, R.id.btn_cancel);
    }

    @Override
    protected void initData() {
        mCircleCropView.setBitmapForWidth(mAvatarPath, 1080);
        mCircleCropView.clip();

        // 加载秘钥
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        // The observer is bound to this activity's lifecycle and routes each token result to
        // updateSecretView. The reload call below then requests the token without forcing a
        // refresh.
        userViewModel.getSecretToken().observe(this, this::updateSecretView);
        reloadSecret(false);
    }

    private void reloadSecret(boolean force) {
        userViewModel.reloadSecret(force);
    }

    /**
     * Only Content changes state, by storing the inner payload that onClick checks before
     * uploading. Loading is ignored and Error only shows a toast, so any token stored earlier is
     * kept.
     */
    private void updateSecretView(Lcee<SecurityToken> result) {
        switch (result.status) {
            case Loading:
                break;
            case Content:
                Log.d("jdoe", "---secret----: received");
                mSecurityToken = result.data.getData();
                break;
            case Error:
                toast("获取加密token失败");
                break;
        }
    }

    @Override
    protected boolean isStatusBarEnabled() {
        // Inverts the base activity's default, as isStatusBarDarkFont below does for the font
        // colour.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return !super.isStatusBarDarkFont();
    }

    @Override
    @SingleClick
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.btn_finish:
                // 秘钥尚未获取到时不上传
                if (mSecurityToken == null) {
                    break;
                }
                showDialog();
                // The access key id, secret and session token all come from the fetched token. The
                // client therefore only works while those temporary credentials are valid.
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(mSecurityToken.getAccessKeyId(), mSecurityToken.getAccessKeySecret(), mSecurityToken.getSecurityToken());
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(15 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                // The client uses the application context and the endpoint supplied by the token.
                OSSClient oss = new OSSClient(getApplicationContext(), mSecurityToken.getEndPoint(), credentialProvider, conf);
                ByteArrayOutputStream crop = new ByteArrayOutputStream();
                // The current crop is compressed in memory at JPEG quality 90, and the whole byte
                // array is sent in a single put.
                mCircleCropView.clip().compress(Bitmap.CompressFormat.JPEG, 90, crop);
                // The key is the token's prefix followed by "avatar.jpg"; for example, prefix
                // "u/42/" gives "u/42/avatar.jpg". Uploads with the same prefix target the same
                // key.
                upLoadPicture(oss, mSecurityToken.getBucketName(), mSecurityToken.getPrefix() + "avatar.jpg", crop.toByteArray());
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }


    @Override
    public boolean isSwipeEnable() {
        return false;
    }

    /**
     * Builds a put request with CRC64 checking and progress logging, then sends it asynchronously.
     * Both the success and failure callbacks close the dialog opened in onClick.
     */
    private void upLoadPicture(OSS oss, String bucketName, String objectKey, byte[] uploadData) {
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadData);
        // 设置Crc64校验
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // 进度回调。
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("jdoe", "currentSize: "+currentSize+" totalSize: "+totalSize);
            }
        });
        // 异步上传。
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                hideDialog();
                Log.d("jdoe", "UploadSuccess");
                Log.d("jdoe", "ETag: "+result.getETag());
                Log.d("jdoe", "RequestId: "+result.getRequestId());
                // The bitmap sent with the event is clipped from the view again at this point.
                Bitmap bitmap = mCircleCropView.clip();
                // The event carries the code 2, the uploaded key and the bitmap. Listeners on the
                // "avatar" channel get it before this activity finishes.
                LiveDataBus.getInstance().with("avatar", UpdateEvent.class).postValue(new UpdateEvent(2, objectKey, bitmap));
                finish();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // The activity stays open after a failure, so finish can be tapped again. Either
                // exception may be null, so each one is checked separately.
                hideDialog();
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常，
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("jdoe", "ErrorCode: "+serviceException.getErrorCode());
                    Log.e("jdoe", "RequestId: "+serviceException.getRequestId());
                    Log.e("jdoe", "HostId: "+serviceException.getHostId());
                    Log.e("jdoe", "RawMessage: "+serviceException.getRawMessage());
                }
            }
        });
    }
}
