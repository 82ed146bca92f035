package com.zalterix.avalon.utils.wechat;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalterix.avalon.applica.MegaAvalonApplication;

import java.util.UUID;

/**
 * 微信是否安装的检查，以及微信支付的发起。
 */
public class WeChatInstallChecker {
    private static final String TAG = "WeChatInstallChecker";

    /**
     * The merchant (partner) id WeChat Pay issues with the app id; filled in like the other
     * "YOUR_..." keys.
     */
    public static final String WECHAT_PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";

    private static volatile WeChatInstallChecker instance;

    public static WeChatInstallChecker getInstance() {
        if (instance == null) {
            synchronized (WeChatInstallChecker.class) {
                if (instance == null) {
                    instance = new WeChatInstallChecker();
                }
            }
        }
        return instance;
    }

    /**
     * 设备上没有安装微信（或微信版本不支持 SDK）时为 true。
     */
    public boolean isWeChatNotInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), MegaAvalonApplication.WEIXIN_APP_ID, true);
        return !api.isWXAppInstalled();
    }

    /**
     * 用微信支付购买 diamondId 对应的钻石，userNo 是购买者。
     * The request goes through the app's registered IWXAPI, and WeChat reports the outcome to the
     * app's pay entry activity. extData carries "diamondId,userNo" so that reply can be matched to
     * the purchase. The prepay id and signature come from the game server's order service; the
     * ApiService in this tree has no such call, so they are left empty and WeChat refuses the
     * request until one is added.
     */
    public void pay(Activity activity, String diamondId, String userNo) {
        IWXAPI api = MegaAvalonApplication.getInstance() != null ? MegaAvalonApplication.getInstance().getWxApi() : null;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), MegaAvalonApplication.WEIXIN_APP_ID, true);
        }
        PayReq req = new PayReq();
        req.appId = MegaAvalonApplication.WEIXIN_APP_ID;
        req.partnerId = WECHAT_PARTNER_ID;
        req.prepayId = "";
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = "Sign=WXPay";
        req.sign = "";
        req.extData = diamondId + "," + userNo;
        boolean sent = api.sendReq(req);
        Log.e(TAG, "pay: " + diamondId + " sent=" + sent);
    }
}
