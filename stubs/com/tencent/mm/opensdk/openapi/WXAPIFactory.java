// Stand-in for the WeChat open SDK's WXAPIFactory (billing not rebuilt): the API it makes reaches no WeChat app, so
// sendReq never starts a payment and answers false; nothing is ever paid. There is no way to make it pay.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
