/*
 * Opens the profile screen with the extras each opener builds: type "1" for one's own profile, "2"
 * from the rank and "3" from the friend list. Each profile is fetched through the app's own
 * getUserInfo call against the HTTP stub. The tests then tap buttons, dialogs and activity results
 * and check the stub accounts, prefs, toasts and RxBus posts. setUp creates the logged-in player
 * and a second account, and outcomes are awaited rather than checked at once.
 */
package com.zalterix.avalon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.databinding.ActivityPlayerInfoBinding;
import com.zalterix.avalon.model.LogoutBean;
import com.zalterix.avalon.model.ReflashFriendListBus;
import com.zalterix.avalon.model.UserInfoBean;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.stub.server.GameHttpStub;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * J24: the profile screen as its openers start it: one's own (the hall's avatar, type "1"),
 * another player's (a rank row, type "2") and a friend's (a friend row, type "3"); the avatar
 * upload (uploadHeadImage.php), the settings, logging out, a friend request
 * (sendFriendMessage.php) and deleting a friend (deleteFriend.php).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerInfoTest {

    private GameHttpStub http;
    /**
     * The logged-in player, whose fields the stub changes when the app uploads or befriends.
     */
    private GameHttpStub.Account me;
    /**
     * The second account, whose profile is opened from the rank and the friend list.
     */
    private GameHttpStub.Account other;

    @Before
    public void setUp() throws Exception {
        me = ScreenSteps.player("info");
        other = ScreenSteps.other("carol");
        http = com.zalterix.avalon.TestServers.http();
    }

    /** The profile as getUserInfo.php gives it to the opener, seen by the logged-in player. */
    private static UserInfoBean.ArrBean profileOf(GameHttpStub.Account player) {
        // Blocks on the app component's getUserInfo observable and unwraps arr; the third argument
        // is the userNo stored in prefs, or an empty string when none is stored.
        return MegaAvalonApplication.get(RuntimeEnvironment.getApplication()).getAppComponent()
                .getUserInfo(player.userNo, "c", LoginSteps.prefs().getString("userNo", ""), "1")
                .toBlocking().first().getArr();
    }

    private PlayerInfoActivity open(Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerInfoActivity.class);
        intent.putExtras(extras);
        // setup runs create, start and resume, so the screen is fully shown on return.
        return Robolectric.buildActivity(PlayerInfoActivity.class, intent).setup().get();
    }

    /** GameHallViewModel.loadUserInfo's avatar click: type "1" and playInfo. */
    private PlayerInfoActivity openOwn() {
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        extras.putParcelable("playInfo", profileOf(me));
        return open(extras);
    }

    /** RankPresenter.openPlayerInfo: type "2", userNo, friendindex and playInfo. */
    private PlayerInfoActivity openFromRank(String friendIndex) {
        Bundle extras = new Bundle();
        extras.putString("userNo", other.userNo);
        extras.putString("type", "2");
        // friendindex is passed through as given; the rank tests use "0".
        extras.putString("friendindex", friendIndex);
        extras.putParcelable("playInfo", profileOf(other));
        return open(extras);
    }

    /** FriendViewModel.openPlayerInfo from the friend list: type "3" with the row's area, room, state. */
    private PlayerInfoActivity openFriend() {
        Bundle extras = new Bundle();
        extras.putString("type", "3");
        extras.putString("userNo", other.userNo);
        // Row values as the friend list supplies them: area "1", empty room, state "0" and
        // friendindex "1".
        extras.putString("area", "1");
        extras.putString("room", "");
        extras.putString("state", "0");
        extras.putString("friendindex", "1");
        extras.putParcelable("playInfo", profileOf(other));
        return open(extras);
    }

    @Test
    public void changingTheAvatarUploadsThePickedPicture() throws Exception {
        pickAvatar(openOwn());
        LoginSteps.await("avatar updated", () -> "更新头像成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The stub stores a URL under headicon/ on its base, and the app must copy the same value
        // into prefs.
        assertTrue(me.headicon.startsWith(http.url() + "headicon/"));
        assertEquals(me.headicon, LoginSteps.prefs().getString("headicon", ""));
    }

    @Test
    public void anOutdatedLoginCannotChangeTheAvatar() throws Exception {
        // Changing the stub's cookie for this account leaves the app's login out of date, so the
        // upload is refused and both headicon values stay "1".
        me.cookie = "a newer login";
        pickAvatar(openOwn());
        LoginSteps.await("refusal", () -> "更新头像失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", me.headicon);
        assertEquals("1", LoginSteps.prefs().getString("headicon", ""));
    }

    @Test
    public void ownProfileShowsThePlayerAndItsSettingsButtonOpensTheSettings() throws Exception {
        PlayerInfoActivity own = openOwn();
        ActivityPlayerInfoBinding binding = ScreenSteps.binding(own);
        assertEquals(me.nickname, binding.userNameText.getText().toString());
        assertEquals(me.userNo, binding.userNoText.getText().toString());

        // On one's own profile deleteButton opens the settings; tapping cbHide there must set
        // cardOff in prefs.
        binding.deleteButton.performClick();
        Dialog settings = LoginSteps.awaitDialog("");
        settings.findViewById(R.id.dialog_sysSetting_cbHide).performClick();
        LoginSteps.await("card setting", () -> LoginSteps.prefs().getBoolean("cardOff", false));
    }

    @Test
    public void closingTheProfileBeforeItsPicturesArriveKeepsTheAppRunning() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        extras.putParcelable("playInfo", profileOf(me));
        // Image loading is reset and the screen is created and destroyed without resuming, so
        // pending loads finish against a destroyed screen during the 2000 ms idle; the test passes
        // if nothing throws.
        ScreenSteps.freshGlide();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerInfoActivity.class).putExtras(extras);
        Robolectric.buildActivity(PlayerInfoActivity.class, intent).create().destroy();
        LoginSteps.idle(2000);
    }

    @Test
    public void logoutPostsTheLogoutAndClosesTheProfile() throws Exception {
        List<LogoutBean> posted = new ArrayList<>();
        // Subscribes before the screen opens so the LogoutBean post is not missed.
        RxBus.getInstance().observe(LogoutBean.class).subscribe(posted::add);
        PlayerInfoActivity own = openOwn();
        // On one's own profile changeButton logs out.
        ScreenSteps.<ActivityPlayerInfoBinding>binding(own).changeButton.performClick();
        LoginSteps.await("logout", () -> posted.size() == 1 && own.isFinishing());
    }

    @Test
    public void askingAStrangerFromTheRankSendsAFriendRequest() throws Exception {
        PlayerInfoActivity profile = openFromRank("0");
        ScreenSteps.<ActivityPlayerInfoBinding>binding(profile).changeButton.performClick();
        LoginSteps.await("request sent", () -> "好友申请已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The stub records the request under the other account's friendRequests, keyed by my
        // userNo with value "0".
        assertEquals("0", other.friendRequests.get(me.userNo));
    }

    @Test
    public void aSecondRequestWhileTheFirstWaitsIsRefused() throws Exception {
        // A request already pending makes the server refuse; the screen must then hide
        // changeButton and show deleteButton.
        other.friendRequests.put(me.userNo, "0");
        PlayerInfoActivity profile = openFromRank("0");
        ActivityPlayerInfoBinding binding = ScreenSteps.binding(profile);
        binding.changeButton.performClick();
        LoginSteps.await("refusal", () -> "已发送过好友申请".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.INVISIBLE, binding.changeButton.getVisibility());
        assertEquals(View.VISIBLE, binding.deleteButton.getVisibility());
    }

    @Test
    public void deletingAFriendEndsTheFriendshipAndClosingReloadsTheFriendList() throws Exception {
        // Makes the two accounts friends in the stub before the friend row is opened.
        http.befriend(me.userNo, other.userNo);
        List<ReflashFriendListBus> reloads = new ArrayList<>();
        RxBus.getInstance().observe(ReflashFriendListBus.class).subscribe(reloads::add);
        PlayerInfoActivity profile = openFriend();
        ActivityPlayerInfoBinding binding = ScreenSteps.binding(profile);
        binding.deleteButton.performClick();
        LoginSteps.awaitDialog("确定要删除么？").findViewById(R.id.shop_alert_type_one_confirm).performClick();
        LoginSteps.await("deleted", () -> "成功删除好友！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The friendship must be gone from both accounts' lists.
        assertFalse(me.friends.contains(other.userNo) || other.friends.contains(me.userNo));

        // Closing after a delete must post exactly one ReflashFriendListBus.
        binding.closeButton.performClick();
        LoginSteps.await("closed", () -> profile.isFinishing() && reloads.size() == 1);
    }

    @Test
    public void deletingSomeoneWhoIsNoLongerAFriendShowsTheError() throws Exception {
        PlayerInfoActivity profile = openFriend(); // the friend list was loaded before they parted
        ScreenSteps.<ActivityPlayerInfoBinding>binding(profile).deleteButton.performClick();
        LoginSteps.awaitDialog("确定要删除么？").findViewById(R.id.shop_alert_type_one_confirm).performClick();
        LoginSteps.await("error", () -> "数据异常，请重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Taps the avatar, picks the album, returns a picture from the gallery and lets the crop app
     * write its result where the screen asked.
     */
    private void pickAvatar(PlayerInfoActivity own) throws Exception {
        // Storage permission is granted before the tap, because the crop result is written to a
        // file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ScreenSteps.<ActivityPlayerInfoBinding>binding(own).avatarImage.performClick();
        Dialog picker = LoginSteps.awaitDialog("");
        picker.findViewById(R.id.pay_selector_wechat).performClick(); // the album

        ShadowActivity shadow = shadowOf(own);
        // The first activity started for a result must be a pick; a picture written to the cache
        // is returned as its data.
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        writePicture(picture);
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The screen then starts a crop with an output URI extra; the test writes a picture at
        // that path and returns it as the crop result.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        File cropped = new File(((Uri) crop.intent.getParcelableExtra("output")).getPath());
        writePicture(cropped);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cropped)));
    }

    private static void writePicture(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40x40 bitmap compressed as a JPEG at quality 90 gives the screen a valid
            // picture file to decode.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
