package com.zalterix.avalon.view;

import static com.zalterix.avalon.view.LoginSteps.await;
import static com.zalterix.avalon.view.LoginSteps.awaitDialog;
import static com.zalterix.avalon.view.LoginSteps.awaitStarted;
import static com.zalterix.avalon.view.LoginSteps.binding;
import static com.zalterix.avalon.view.LoginSteps.dialogTexts;
import static com.zalterix.avalon.view.LoginSteps.openLoginScreen;
import static com.zalterix.avalon.view.LoginSteps.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.databinding.ActivityNoviceBinding;
import com.zalterix.avalon.databinding.LoginAvalonBinding;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;
import com.zalterix.avalon.stub.server.GameSocketStub;
import com.zalterix.avalon.utils.AutoUpdateProgressDialog;
import com.zalterix.avalon.viewmodel.NoviceViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The login screen's own jobs (J2 log in, J6 pick a server and enter, J7 version gate, J8 switch). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private GameHttpStub http;
    private GameHttpStub.Account account;
    private Map<String, String> secondServer;

    @Before
    public void setUp() throws Exception {
        http = TestServers.http();
        TestServers.decodeMedia();
        long n = System.nanoTime();
        account = http.addAccount("login" + n, "secret", "nick" + n);
    }

    @After
    public void tearDown() {
        LoginSteps.closeAll();
        // Tests set "99" to make the update dialog appear, so the version is put back to "0" for
        // the tests that follow.
        http.version = "0";
        if (secondServer != null) {
            http.servers().remove(secondServer);
        }
    }

    @Test
    public void loggingInPicksAServerAndEntersIt() {
        secondServer = http.addServer("2" + System.nanoTime(), "阿瓦隆二区", "1");
        ActivityController<LoginActivity> login = openLoginScreen();
        LoginAvalonBinding screen = binding(login.get());
        screen.loginNameEdit.setText(account.loginName);
        screen.loginPwdEdit.setText("secret");
        screen.loginBtnLogin.performClick();
        await("logged in", () -> account.userNo.equals(prefs().getString("userNo", ""))
                && screen.loginLayout.getVisibility() == View.VISIBLE);
        assertEquals(account.cookie, prefs().getString("cookie", ""));

        screen.loginSelectLayout.performClick();
        // The picker is only recorded as started, so the test opens it from the captured intent
        // and taps the row, clickText climbing from the text to the nearest clickable parent.
        Intent pick = awaitStarted(login.get(), SelectServerActivity.class);
        SelectServerActivity servers = LoginSteps.open(SelectServerActivity.class, pick).get();
        LoginSteps.clickText(servers.findViewById(android.R.id.content), "阿瓦隆二区");
        await("server shown", () -> "阿瓦隆二区".equals(screen.loginServerText.getText().toString()));
        // Choosing a row both updates the login screen's server text and finishes the picker.
        assertTrue(servers.isFinishing());

        screen.btnWechat.performClick();
        awaitStarted(login.get(), AvalonGameHallActivity.class);
        assertEquals(secondServer.get("id"), account.server);
    }

    /** At the start run's size the fields and the buttons shown have a size, lie in the window and are apart. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theShownFieldsAndButtonsAreTappableAndApart() {
        ActivityController<LoginActivity> login = openLoginScreen();
        LoginAvalonBinding screen = binding(login.get());
        assertTrue(screen.loginNameEdit.isShown() && screen.loginPwdEdit.isShown());
        View[] controls = {screen.loginNameEdit, screen.loginPwdEdit, screen.loginBtnLogin, screen.loginBtnReg,
                screen.loginBtnInter, screen.btnFindPwd, screen.btnWechat, screen.loginBtnSwitch, screen.loginSelectLayout};
        View window = login.get().getWindow().getDecorView();
        List<Rect> placed = new ArrayList<>();
        for (int i = 0; i < controls.length; i++) {
            // Which controls are visible depends on the screen's login state, so hidden ones are
            // skipped rather than failing.
            if (!controls[i].isShown()) {
                continue;
            }
            int[] at = new int[2];
            controls[i].getLocationInWindow(at);
            Rect box = new Rect(at[0], at[1], at[0] + controls[i].getWidth(), at[1] + controls[i].getHeight());
            // isEmpty is true when the width or the height is zero, which would make the control
            // impossible to tap.
            assertFalse("control " + i + " has no size", box.isEmpty());
            assertTrue("control " + i + " at " + box, new Rect(0, 0, window.getWidth(), window.getHeight()).contains(box));
            for (Rect other : placed) {
                // Each box is checked against every earlier one; Rect.intersects needs a shared
                // area, so boxes (0,0,100,50) and (0,50,100,100) that only share an edge still
                // pass.
                assertFalse("control " + i + " at " + box + " overlaps " + other, Rect.intersects(box, other));
            }
            placed.add(box);
        }
    }

    @Test
    public void aFirstStartShowsTheServersNoviceGuideUntilItIsFinished() {
        String guide = http.url() + "novice/index.html";
        http.settings().put("novice_url", guide);
        try {
            ActivityController<LoginActivity> first = openLoginScreen();
            Intent opened = awaitStarted(first.get(), NocviceActivity.class);
            NocviceActivity novice = LoginSteps.open(NocviceActivity.class, opened).get();
            ActivityNoviceBinding page = DataBindingUtil.getBinding(((ViewGroup) novice.findViewById(android.R.id.content)).getChildAt(0));
            assertEquals(guide, shadowOf(page.noviceWebView).getLastLoadedUrl());
            // the guide's last page calls the screen's "wx" interface
            ((NoviceViewModel) shadowOf(page.noviceWebView).getJavascriptInterface("wx")).actionFromJs();
            // The call from the guide's last page must finish the guide screen.
            assertTrue(novice.isFinishing());
            LoginSteps.closeAll();

            // The second start begins with a stored novice_url different from the server's value.
            prefs().edit().putString("novice_url", "none").commit();
            ActivityController<LoginActivity> later = openLoginScreen();
            await("settings stored", () -> guide.equals(prefs().getString("novice_url", "")));
            // getNextStartedActivity removes each recorded start it returns, so this loop checks
            // and drains every start; none may be the guide.
            for (Intent next; (next = shadowOf(later.get()).getNextStartedActivity()) != null; ) {
                assertFalse(NocviceActivity.class.getName().equals(next.getComponent().getClassName()));
            }
        } finally {
            http.settings().put("novice_url", "");
        }
    }

    @Test
    public void aWrongPasswordShowsTheServersRefusal() {
        ActivityController<LoginActivity> login = openLoginScreen();
        LoginAvalonBinding screen = binding(login.get());
        screen.loginNameEdit.setText(account.loginName);
        screen.loginPwdEdit.setText("wrong");
        screen.loginBtnLogin.performClick();
        awaitDialog("账号或密码错误");
        assertEquals("", prefs().getString("userNo", ""));
        // A refused login stores no userNo and leaves the logged-in layout hidden.
        assertEquals(View.GONE, screen.loginLayout.getVisibility());
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyRequest() {
        ActivityController<LoginActivity> login = openLoginScreen();
        LoginAvalonBinding screen = binding(login.get());
        screen.loginNameEdit.setText(account.loginName);
        screen.loginBtnLogin.performClick();
        // No reply is expected, so the test waits a fixed 500 ms, then checks that no request was
        // made and no dialog appeared.
        LoginSteps.idle(500);
        assertEquals("", account.cookie); // login.php hands out a cookie, right or wrong it answers
        assertEquals("", dialogTexts());
        assertEquals(View.GONE, screen.loginLayout.getVisibility());
    }

    @Test
    public void aNewerVersionBlocksEnteringTheServer() {
        http.version = "99";
        LoginSteps.storeLogin(http, account);
        ActivityController<LoginActivity> login = openLoginScreen();
        Dialog update = awaitDialog("请更新最新版本");
        update.findViewById(R.id.shop_alert_type_one_cancel).performClick();
        assertFalse(update.isShowing());

        binding(login.get()).btnWechat.performClick();
        LoginSteps.idle(500);
        assertEquals("", account.server);
        for (Intent next; (next = shadowOf(login.get()).getNextStartedActivity()) != null; ) {
            assertFalse(AvalonGameHallActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void aVersionPublishedWhileTheScreenIsOpenBlocksEnter() {
        LoginSteps.storeLogin(http, account);
        ActivityController<LoginActivity> login = openLoginScreen();
        // The version changes only after the screen has opened, so it has to be caught when enter
        // is tapped.
        http.version = "99";
        binding(login.get()).btnWechat.performClick();
        awaitDialog("请更新最新版本");
        LoginSteps.idle(500);
        assertEquals("", account.server);
    }

    @Test
    public void aFailedUpdateDownloadClosesItsDialogAndSaysSo() {
        http.version = "99"; // its url, avalon.apk, is no file the server has
        openLoginScreen();
        // Confirming starts the download; its failure has to bring up the network-failure dialog.
        awaitDialog("请更新最新版本").findViewById(R.id.shop_alert_type_one_confirm).performClick();
        awaitDialog("网络连接失败，请检查网络后重试");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // No AutoUpdateProgressDialog may still be showing once the download has failed.
            assertFalse(d instanceof AutoUpdateProgressDialog && d.isShowing());
        }
    }

    @Test
    public void loggingOutFromTheProfileSends104AndClosesTheHall() throws Exception {
        GameSocketStub socket = TestServers.socket();
        LoginSteps.storeLogin(http, account);
        ActivityController<LoginActivity> login = openLoginScreen();
        binding(login.get()).btnWechat.performClick();
        AvalonGameHallActivity hall = LoginSteps.open(AvalonGameHallActivity.class,
                awaitStarted(login.get(), AvalonGameHallActivity.class)).get();
        // The avatar gets its click listener only once the hall has loaded, so clicking before
        // this would start nothing.
        await("hall loaded", () -> SocketService.getInstance().connected
                && hall.findViewById(R.id.avalon_game_hall_player_avatar).hasOnClickListeners());
        hall.findViewById(R.id.avalon_game_hall_player_avatar).performClick();
        Intent own = awaitStarted(hall, PlayerInfoActivity.class);
        // The hall opens the player's own profile with the type extra "1".
        assertEquals("1", own.getStringExtra("type"));
        PlayerInfoActivity profile = LoginSteps.open(PlayerInfoActivity.class, own).get();

        profile.findViewById(R.id.player_info_change_btn).performClick();
        String logout = "#-104#{\"roleMissionState\":-104,\"account\":" + account.userNo + "}";
        // Each poll takes one frame off the queue, so frames sent before the -104 frame are
        // consumed and skipped.
        await("frame -104", () -> logout.equals(nextFrame(socket)));
        await("hall closed", () -> hall.isFinishing() && !SocketService.getInstance().connected);
        assertTrue(profile.isFinishing());
        // Logging out closes the hall and the profile but leaves the login screen running.
        assertFalse(login.get().isFinishing());
    }

    /** The payload of the next frame the socket stand-in received, or "" (without waiting). */
    private static String nextFrame(GameSocketStub socket) {
        try {
            String frame = socket.takeFrame(0);
            // takeFrame(0) returns null when no frame is queued, which gives ""; otherwise the
            // first eight characters are dropped before trimming.
            return frame == null ? "" : frame.substring(8).trim();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void switchingAccountClearsTheStoredLogin() {
        LoginSteps.storeLogin(http, account);
        ActivityController<LoginActivity> login = openLoginScreen();
        LoginAvalonBinding screen = binding(login.get());
        assertEquals(View.VISIBLE, screen.loginLayout.getVisibility());

        // Switching has to take effect at once, with no wait: the logged-in layout hides, the
        // logged-out statement shows and the name field clears.
        screen.loginBtnSwitch.performClick();
        assertEquals(View.GONE, screen.loginLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.unLoginStatement.getVisibility());
        assertEquals("", screen.loginNameEdit.getText().toString());
        for (String key : new String[] {"userNo", "loginName", "loginPWD", "cookie", "currentServer"}) {
            // getString falls back to "", so each key passes whether it was removed or stored as
            // an empty string.
            assertEquals(key, "", prefs().getString(key, ""));
        }
    }
}
