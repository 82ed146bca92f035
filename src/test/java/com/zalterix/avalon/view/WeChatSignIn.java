package com.zalterix.avalon.view;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalterix.avalon.model.WXUserInfoBean;
import com.zalterix.avalon.rx.RxBus;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the WeChat app and its sign-in service (neither is rebuilt). install() puts the app
 * on the device under its package, signed as the served WeChat SDK checks; takeAuthRequest() reads
 * the auth request the SDK sends it; signIn() answers the way the app's WeChat callback would (the
 * code has none: LoginActivity only listens on RxBus): the user's info, WeChat's userinfo JSON
 * read into WXUserInfoBean, posted on RxBus.
 */
final class WeChatSignIn {

    private static final String PACKAGE = "com.tencent.mm";

    private WeChatSignIn() {
    }

    static void install() throws ReflectiveOperationException {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = PACKAGE;
        wechat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The auth request the SDK started WeChat with, or null when none reached it. */
    static SendAuth.Req takeAuthRequest() {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && PACKAGE.equals(next.getComponent().getPackageName())) {
                SendAuth.Req req = new SendAuth.Req();
                req.fromBundle(next.getExtras());
                return req;
            }
        }
        return null;
    }

    static void signIn(String openid, String nickname, String headimgurl) {
        JsonObject info = new JsonObject();
        info.addProperty("openid", openid);
        info.addProperty("nickname", nickname);
        info.addProperty("headimgurl", headimgurl);
        RxBus.getInstance().post(new Gson().fromJson(info, WXUserInfoBean.class));
    }
}
