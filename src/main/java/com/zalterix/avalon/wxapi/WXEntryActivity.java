/*
 * Runs the sign-in exchange when the WeChat SDK hands its answer to this activity. onCreate and
 * onNewIntent both pass the current intent to the application's shared IWXAPI, which calls back
 * onReq or onResp on this handler. onResp chains two requests through ApiService.downloadFile: the
 * token request first, then the user-info request. Both requests and all parsing run on the io
 * scheduler. The activity finishes on every path, including when handleIntent finds nothing to
 * handle.
 */
package com.zalterix.avalon.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zalterix.avalon.api.ApiService;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.model.WXUserInfoBean;
import com.zalterix.avalon.rx.RxBus;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * WeChat calls back here (the SDK's <package>.wxapi.WXEntryActivity) with its answer. On a
 * SendAuth answer that succeeded the code is exchanged at WeChat's sign-in service for the access
 * token and open id, then for the user's info, which is posted on RxBus for LoginActivity; a
 * refused or cancelled answer just finishes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Base of both endpoints called in onResp; paths and queries are appended directly, so it must
     * keep its trailing slash.
     */
    private static final String SNS_URL = "https://api.weixin.qq.com/sns/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false when the intent holds nothing the SDK can read; then no
        // callback follows and nothing else would close this activity.
        if (!MegaAvalonApplication.getInstance().getWxApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery, since an existing instance
        // can receive a later callback here instead of being recreated.
        setIntent(intent);
        if (!MegaAvalonApplication.getInstance().getWxApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not acted on; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful SendAuth.Resp carries a code to exchange; a cancel, a denial or any
        // other answer type ends here and nothing is posted on RxBus.
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK || !(baseResp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        final Gson gson = new Gson();
        // downloadFile returns the raw ResponseBody for a URL, and the code parses each reply
        // itself with Gson.
        final ApiService api = MegaAvalonApplication.get(this).getAppComponent();
        // The code from the sign-in answer is sent with the app's registered id and key and
        // grant_type=authorization_code; the reply is expected to hold access_token and openid.
        api.downloadFile(SNS_URL + "oauth2/access_token?appid=" + MegaAvalonApplication.WEIXIN_APP_ID
                + "&secret=" + MegaAvalonApplication.WEIXIN_APP_SECRET + "&code=" + ((SendAuth.Resp) baseResp).code
                + "&grant_type=authorization_code")
                .flatMap(new rx.functions.Func1<ResponseBody, Observable<ResponseBody>>() {
                    @Override
                    public Observable<ResponseBody> call(ResponseBody body) {
                        JsonObject token;
                        try {
                            // body.string() reads the whole reply; a read failure is returned as
                            // an error Observable, so it reaches the error action below instead of
                            // being thrown.
                            token = gson.fromJson(body.string(), JsonObject.class);
                        } catch (IOException e) {
                            return Observable.error(e);
                        }
                        // An error reply, such as one for a reused or expired code, still parses
                        // as JSON but lacks these keys; it becomes an IOException carrying the
                        // whole reply so the error action prints it.
                        if (!token.has("access_token") || !token.has("openid")) {
                            return Observable.error(new IOException("WeChat sign-in: " + token));
                        }
                        // flatMap swaps in the second request, so map below only ever sees the
                        // user-info reply.
                        return api.downloadFile(SNS_URL + "userinfo?access_token=" + token.get("access_token").getAsString()
                                + "&openid=" + token.get("openid").getAsString());
                    }
                })
                .map(new rx.functions.Func1<ResponseBody, WXUserInfoBean>() {
                    @Override
                    public WXUserInfoBean call(ResponseBody body) {
                        try {
                            return gson.fromJson(body.string(), WXUserInfoBean.class);
                        } catch (IOException e) {
                            // A Func1 cannot throw checked exceptions, so Exceptions.propagate
                            // wraps the IOException and RxJava routes it to the error action.
                            throw rx.exceptions.Exceptions.propagate(e);
                        }
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<WXUserInfoBean>() {
                    @Override
                    public void call(WXUserInfoBean wxUserInfoBean) {
                        // Runs on the main thread because of observeOn. A reply without an open id
                        // parses into a bean whose openid is null; such a bean is dropped rather
                        // than posted, and the activity still finishes.
                        if (wxUserInfoBean.getOpenid() != null) {
                            RxBus.getInstance().post(wxUserInfoBean);
                        }
                        finish();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure of either request or either parse lands here; it is only
                        // printed, so no user info is posted for this sign-in.
                        throwable.printStackTrace();
                        finish();
                    }
                });
    }
}
