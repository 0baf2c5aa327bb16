/*
 * Starts Alipay and WeChat payments and reports the outcome through IPayListener. The Alipay path
 * blocks a worker thread on the SDK and posts success or failure back to the main thread. The
 * WeChat path builds a PayReq from a JSON order, signs it locally when no sign is given, and hands
 * it to the WeChat app.
 */
package com.dp.yyty.manager.Pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 支付宝 / 微信支付。订单串来自 /app/trade/recharge；只有支付宝返回 resultStatus 9000 才算支付成功。
 */
public final class PayHelper {

    private static final String ALI_PAY_SUCCESS = "9000";

    private static PayHelper sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface IPayListener {
        void onSuccess();

        void onFail();
    }

    public static synchronized PayHelper getInstance() {
        if (sInstance == null) {
            sInstance = new PayHelper();
        }
        return sInstance;
    }

    private PayHelper() {
    }

    /**
     * payV2 会阻塞，放到子线程调起，结果回到主线程
     */
    public void AliPay(Activity activity, String orderInfo, IPayListener listener) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // A null result map or any status other than the constant counts as failure, so
            // exactly one of onSuccess and onFail runs per call; listener must not be null.
            boolean paid = result != null && ALI_PAY_SUCCESS.equals(result.get("resultStatus"));
            mMainHandler.post(() -> {
                if (paid) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            });
        }).start();
    }

    /**
     * 订单串为 JSON：partnerid、prepayid、package、noncestr、timestamp，可带 sign；
     * 不带 sign 时用 "config" 的 weChat_pay_appSec 按微信 APP 支付规则签名。
     * 调起失败回调 onFail；调起后的结果由微信回调给应用。
     */
    public void WeChatPay(String orderString, IPayListener listener) throws JSONException {
        // getString throws JSONException when partnerid, prepayid, noncestr or timestamp is
        // missing, before any listener call, so the caller must handle it.
        JSONObject json = new JSONObject(orderString);
        String appId = SPUtils.getInstance("config").getString("weChat_pay_appId");
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.optString("package", "Sign=WXPay");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        // optString yields an empty string when sign is absent, which sends the request into the
        // local signing branch below.
        req.sign = json.optString("sign");
        if (req.sign.isEmpty()) {
            // 参数按字母序拼接后加 key，MD5 大写
            String src = "appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
                    + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
                    + "&key=" + SPUtils.getInstance("config").getString("weChat_pay_appSec");
            req.sign = EncryptUtils.encryptMD5ToString(src).toUpperCase();
        }
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp(), appId);
        api.registerApp(appId);
        // Only onFail is reported here, when sendReq returns false; this method does not call
        // onSuccess.
        if (!api.sendReq(req)) {
            listener.onFail();
        }
    }
}
