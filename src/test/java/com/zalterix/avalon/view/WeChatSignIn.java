package com.zalterix.avalon.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalterix.avalon.stub.server.GameHttpStub;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the WeChat app (not rebuilt). install() puts the app on the device under its
 * package, signed as the served WeChat SDK checks; takeAuthRequest() reads the auth request the SDK
 * sends it; signIn() and cancel() answer it as WeChat does: they start the app's
 * <package>.wxapi.WXEntryActivity (as the manifest registers it) with a SendAuth.Resp in the
 * intent's extras, with the message extras the SDK's handleIntent checks. signIn's code comes from
 * the sign-in service's stand-in, GameHttpStub.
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

    /** The user agrees: the answer carries a code for this WeChat user. */
    static void signIn(GameHttpStub http, SendAuth.Req req, String openid, String nickname, String headimgurl)
            throws ReflectiveOperationException {
        SendAuth.Resp resp = answer(req, BaseResp.ErrCode.ERR_OK);
        resp.code = http.weChatCode(openid, nickname, headimgurl);
        callBack(resp);
    }

    /** The user cancels the sign-in; returns the app's callback screen. */
    static Activity cancel(SendAuth.Req req) throws ReflectiveOperationException {
        return callBack(answer(req, BaseResp.ErrCode.ERR_USER_CANCEL));
    }

    private static SendAuth.Resp answer(SendAuth.Req req, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.transaction = req.transaction;
        resp.state = req.state;
        return resp;
    }

    @SuppressWarnings("unchecked")
    private static Activity callBack(SendAuth.Resp resp) throws ReflectiveOperationException {
        Context app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=";
        Intent intent = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, PACKAGE)
                .putExtra(ConstantsAPI.CHECK_SUM, a.a(content, Build.SDK_INT, PACKAGE));
        ActivityInfo entry;
        try {
            entry = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError("the manifest registers no " + intent.getComponent().getClassName(), e);
        }
        if (!entry.exported) {
            throw new AssertionError(entry.name + " is not exported: WeChat cannot start it");
        }
        return LoginSteps.open((Class<Activity>) Class.forName(entry.name), intent).get();
    }
}
