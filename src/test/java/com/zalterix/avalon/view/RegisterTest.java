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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.smssdk.SMSSDK;

import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.databinding.LoginAvalonBinding;
import com.zalterix.avalon.databinding.RegisterBinding;
import com.zalterix.avalon.stub.server.GameHttpStub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J4: register with an SMS code from the login screen; the code's own checks. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private GameHttpStub http;
    private String phone;
    private String nickname;

    @Before
    public void setUp() throws Exception {
        http = TestServers.http();
        TestServers.decodeMedia();
        long n = System.nanoTime() % 100000000L;
        phone = String.format("138%08d", n);
        nickname = "r" + n;
    }

    @After
    public void tearDown() {
        LoginSteps.closeAll();
    }

    @Test
    public void aCodeFromTheSmsRegistersTheAccountAndItLogsIn() {
        ActivityController<LoginActivity> login = openLoginScreen();
        RegisterBinding form = fill(openRegister(login), nickname);
        form.phoneCode.setText(sendCode(form));
        form.confirmButton.performClick();
        awaitDialog("注册成功").findViewById(R.id.shop_alert_type_two_confirm).performClick();

        GameHttpStub.Account account = http.accountByLoginName(phone);
        assertEquals(nickname, account.nickname);
        assertEquals("1", account.headicon); // the first default avatar, sent as its index
        LoginAvalonBinding screen = binding(login.get());
        screen.loginNameEdit.setText(phone);
        screen.loginPwdEdit.setText("secret1");
        screen.loginBtnLogin.performClick();
        await("logged in", () -> account.userNo.equals(prefs().getString("userNo", "")));
    }

    @Test
    public void aPictureFromTheAlbumIsSentWithTheRegistration() throws IOException {
        RegisterActivity register = openRegister(openLoginScreen());
        RegisterBinding form = fill(register, nickname);
        form.avatarBg.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_selector_wechat).performClick();
        ShadowActivity shadow = shadowOf(register);
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        write(picture);
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the crop app writes its square where the code asks
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(output.getPath()));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(output));

        form.phoneCode.setText(sendCode(form));
        form.confirmButton.performClick();
        awaitDialog("注册成功");
        assertTrue(http.accountByLoginName(phone).headicon.endsWith(".png"));
    }

    @Test
    public void anEmptyOrTakenNicknameIsRefused() throws InterruptedException {
        RegisterBinding form = fill(openRegister(openLoginScreen()), "");
        form.confirmButton.performClick();
        awaitDialog("请输入昵称");

        String taken = http.addAccount("taken" + phone, "pw", "t" + phone.substring(3)).nickname;
        form.nickname.setText(taken);
        LoginSteps.idle(500);
        assertEquals(View.VISIBLE, form.nameCheck.getVisibility());
        Thread.sleep(1000); // the confirm button takes one tap a second
        form.confirmButton.performClick();
        awaitDialog("请输入其他昵称");
        assertNull(http.accountByLoginName(phone));
    }

    @Test
    public void aWrongCodeRegistersNothing() {
        RegisterBinding form = fill(openRegister(openLoginScreen()), nickname);
        String code = sendCode(form);
        form.phoneCode.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        form.confirmButton.performClick();
        LoginSteps.idle(500);
        assertEquals(View.VISIBLE, form.codeCheck.getVisibility());
        assertFalse(dialogTexts().contains("注册成功"));
        assertNull(http.accountByLoginName(phone));
    }

    @Test
    public void withoutTheStoragePermissionNoCodeIsSent() {
        ActivityController<LoginActivity> login = openLoginScreen();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RegisterBinding form = fill(openRegister(login), nickname);
        form.sendCodeBtn.performClick();
        awaitDialog("请检查并开启与短信有关的权限");
        assertNull(SMSSDK.lastCode(phone));
    }

    // ---- steps -------------------------------------------------------------------------------

    private static RegisterActivity openRegister(ActivityController<LoginActivity> login) {
        binding(login.get()).loginBtnReg.performClick();
        Intent intent = awaitStarted(login.get(), RegisterActivity.class);
        return LoginSteps.open(RegisterActivity.class, intent).get();
    }

    /** Types the phone, the nickname (waiting for the server's check) and a password. */
    private RegisterBinding fill(RegisterActivity register, String name) {
        RegisterBinding form = DataBindingUtil.getBinding(((ViewGroup) register.findViewById(android.R.id.content)).getChildAt(0));
        form.phoneNum.setText(phone);
        form.nickname.setText(name);
        if (name.length() > 0) {
            await("nickname checked", () -> form.nameCheck.getVisibility() == View.VISIBLE);
        }
        form.password.setText("secret1");
        return form;
    }

    /** Taps "send code" and the SMS tips' button; returns the code the SMS brought. */
    private String sendCode(RegisterBinding form) {
        form.sendCodeBtn.performClick();
        PopupWindow tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tips.isShowing());
        tips.getContentView().findViewById(R.id.sms_alert_btn).performClick();
        String code = SMSSDK.lastCode(phone);
        assertNotNull(code);
        return code;
    }

    private static void write(File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
