/*
 * Drives the password-reset paths with Robolectric. One test taps the login screen's find-password
 * button and checks the browser link against the HTTP stub's base URL. The other fills the
 * password form with a phone number, the SMS code recorded for it and a new password, then checks
 * that the stub account's stored password changed. setUp starts the HTTP stub and media decoding
 * before each test, and tearDown closes what LoginSteps opened.
 */
package com.zalterix.avalon.view;

import static com.zalterix.avalon.view.LoginSteps.awaitDialog;
import static com.zalterix.avalon.view.LoginSteps.binding;
import static com.zalterix.avalon.view.LoginSteps.openLoginScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import cn.smssdk.SMSSDK;

import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.databinding.ActivityPasswordBinding;
import com.zalterix.avalon.stub.server.GameHttpStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J5: reset the password (the login screen's web link; the native screen nothing opens). */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    /**
     * HTTP stub from TestServers; url() gives the base the reset link must start with, and
     * accounts added to it are what the form submit changes.
     */
    private GameHttpStub http;

    @Before
    public void setUp() throws Exception {
        http = TestServers.http();
        TestServers.decodeMedia();
    }

    @After
    public void tearDown() {
        // Closes the screens opened through LoginSteps so a leftover activity or dialog does not
        // carry into the next test.
        LoginSteps.closeAll();
    }

    @Test
    public void findPasswordOpensThePageAtTheSetServer() {
        ActivityController<LoginActivity> login = openLoginScreen();
        binding(login.get()).btnFindPwd.performClick();
        Intent page = shadowOf(login.get()).getNextStartedActivity();
        // The click can start more than one activity, so started intents are drained until the
        // ACTION_VIEW one; the loop assumes such an intent was started.
        while (!Intent.ACTION_VIEW.equals(page.getAction())) {
            page = shadowOf(login.get()).getNextStartedActivity();
        }
        // The expected link is the stub's base URL plus a fixed path, so the page follows
        // whichever server the stub runs at.
        assertEquals(http.url() + "avalon/common/updatepassword/index.html", page.getDataString());
    }

    @Test
    public void passwordScreenSetsANewPasswordWithAnSmsCode() {
        // Builds an 11-digit number from 139 plus the last eight digits of nanoTime, zero padded,
        // so each run uses a fresh phone; e.g. nanoTime ending in 00012345 gives 13900012345.
        String phone = String.format("139%08d", System.nanoTime() % 100000000L);
        // Registers the phone with the stub so the reset has an account to change; the returned
        // Account is the object whose password field the submit is expected to update.
        GameHttpStub.Account account = http.addAccount(phone, "old", "p" + phone.substring(3));
        // PasswordActivity as the user would see it if something opened it (nothing in the code does)
        PasswordActivity screen = LoginSteps.open(PasswordActivity.class, null).get();
        // The binding is taken from the first child of the content frame, where the activity's
        // data-bound layout sits.
        ActivityPasswordBinding form = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        form.phoneEdit.setText(phone);
        form.sendCodeButton.performClick();
        // lastCode returns the code recorded for this phone, so sendCodeButton must be clicked
        // before this line.
        form.codeEdit.setText(SMSSDK.lastCode(phone));
        form.pwdEdit.setText("newpass");
        form.confirmPwdEdit.setText("newpass");
        form.confirmButton.performClick();
        // Waits for the dialog with this exact text before checking the account, because the
        // change arrives asynchronously through the stub.
        awaitDialog("修改成功");
        assertEquals("newpass", account.password);
    }
}
