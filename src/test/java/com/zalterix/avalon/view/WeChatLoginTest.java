/*
 * Exercises WeChat sign-in from the login screen, with WeChatSignIn installed in place of the
 * WeChat app. The login button sends an auth request, which the test takes and then answers or
 * cancels; when nothing is installed, no request is sent. When the WeChat nickname is taken, the
 * app asks for a new one and stores the openid and userNo, and the WeChat button then opens the
 * hall on the first server. The other tests check that a cancel stores nothing and that a missing
 * app shows a message instead of sending a request.
 */
package com.zalterix.avalon.view;

import static com.zalterix.avalon.view.LoginSteps.await;
import static com.zalterix.avalon.view.LoginSteps.awaitDialog;
import static com.zalterix.avalon.view.LoginSteps.awaitStarted;
import static com.zalterix.avalon.view.LoginSteps.binding;
import static com.zalterix.avalon.view.LoginSteps.dialogTexts;
import static com.zalterix.avalon.view.LoginSteps.idle;
import static com.zalterix.avalon.view.LoginSteps.openLoginScreen;
import static com.zalterix.avalon.view.LoginSteps.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.databinding.LoginAvalonBinding;
import com.zalterix.avalon.stub.server.GameHttpStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J3: log in with WeChat from the login screen (the WeChat app is WeChatSignIn's stand-in). */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    private GameHttpStub http;
    private long n;

    @Before
    public void setUp() throws Exception {
        http = TestServers.http();
        TestServers.decodeMedia();
        // One nanoTime per test keeps the openid, account names and nickname unique among tests
        // sharing the HTTP server.
        n = System.nanoTime();
    }

    @After
    public void tearDown() {
        LoginSteps.closeAll();
    }

    @Test
    public void weChatSignInAsksForAFreeNicknameThenEntersTheHall() throws Exception {
        WeChatSignIn.install();
        // Another account already holds this nickname, so signing in with it must bring up the
        // nickname dialog.
        String takenName = http.addAccount("other" + n, "pw", "wx" + n).nickname;
        ActivityController<LoginActivity> login = openLoginScreen();
        LoginAvalonBinding screen = binding(login.get());
        screen.loginBtnInter.performClick();
        SendAuth.Req request = WeChatSignIn.takeAuthRequest();
        assertEquals("snsapi_userinfo", request.scope);

        WeChatSignIn.signIn(http, request, "openid" + n, takenName, "http://127.0.0.1/wx/head.png");
        Dialog nickname = awaitDialog("设置昵称");
        ((EditText) nickname.findViewById(R.id.dailog_content_edittext)).setText("new" + n);
        nickname.findViewById(R.id.enter_room_enter_btn).performClick();
        // Both the openid and the userNo must be stored before the account is looked up by userNo
        // below.
        await("logged in", () -> ("openid" + n).equals(prefs().getString("weixinOpenId", ""))
                && prefs().getString("userNo", "").length() > 0);
        GameHttpStub.Account account = http.account(prefs().getString("userNo", ""));
        assertEquals("new" + n, account.nickname);

        screen.btnWechat.performClick();
        awaitStarted(login.get(), AvalonGameHallActivity.class);
        // Entering the hall records the id of the first server in the list on the account.
        assertEquals(http.servers().get(0).get("id"), account.server);
    }

    @Test
    public void aCancelledWeChatSignInLogsNobodyIn() throws Exception {
        WeChatSignIn.install();
        ActivityController<LoginActivity> login = openLoginScreen();
        binding(login.get()).loginBtnInter.performClick();
        // cancel returns the WeChat-side activity, which must be finishing. idle(500) then gives
        // any late reply time to store a login before the preferences are checked.
        assertTrue(WeChatSignIn.cancel(WeChatSignIn.takeAuthRequest()).isFinishing());
        idle(500);
        assertEquals("", prefs().getString("weixinOpenId", ""));
        assertEquals("", prefs().getString("userNo", ""));
        assertFalse(dialogTexts().contains("设置昵称"));
    }

    @Test
    public void withoutWeChatInstalledTheCodesMessageShows() {
        ActivityController<LoginActivity> login = openLoginScreen();
        binding(login.get()).loginBtnInter.performClick();
        awaitDialog("抱歉，该设备未安装微信。请安装后，再尝试登陆。");
        // With the app absent, the button must not produce an auth request at all.
        assertNull(WeChatSignIn.takeAuthRequest());
    }
}
