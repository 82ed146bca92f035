/*
 * Robolectric tests of ShowVideoActivity and of PlayActivity's effect picker, run against the HTTP
 * stub's prop catalogue and a shadow front camera. setUp leaves exactly one paid effect in the
 * catalogue, with price 20 and known sound bytes, and registers camera 0 as front-facing.
 * openShowVideo reaches the screen through the hall's button, calls the renderer's
 * onSurfaceCreated as the GL thread would, opens the effect panel and waits for the effect's row.
 * The tests then tap rows and buttons. They check the stored preferences, the account's diamonds
 * and bought props, the downloaded file, and the faceunity item handles that drawn frames fill in.
 */
package com.zalterix.avalon.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.faceunity.wrapper.faceunity;
import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.TestServers;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.stub.server.GameHttpStub;
import com.zalterix.avalon.utils.GameJsonSamples;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

/**
 * J31: the show-video camera (the hall's show button): the front camera's preview with the beauty
 * panel, the effect catalogue (getShowVideoPropsInfo_test.php), an effect's sound downloaded onto
 * the preview, and the paid-effect gate (payProps.php); and the game's effect picker
 * (GameEffectViewModel). The GL thread is the device's: the test calls the screen's renderer as
 * that thread would once the surface exists and a frame is due.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowVideoTest {

    private GameHttpStub http;
    private GameHttpStub.Account me;
    /**
     * The map addShowProp returns for the one effect; the tests read its "propsNo" and
     * "propsRemark" entries.
     */
    private Map<String, String> effect;
    /**
     * The bytes contain the nanoTime-based remark, so the file comparison after a download cannot
     * pass on a file left by an earlier run.
     */
    private byte[] sound;
    private ActivityController<ShowVideoActivity> controller;
    private ShowVideoActivity show;

    @Before
    public void setUp() throws Exception {
        me = ScreenSteps.login("shower");
        http = TestServers.http();
        // With the catalogue emptied, the only row after the "none" row is this test's effect.
        http.showProps().clear();
        String remark = "cat" + System.nanoTime();
        sound = ("the sound of " + remark).getBytes("UTF-8");
        // The price of 20 is what the price label shows, and it takes 50 diamonds down to 30 in
        // the purchase test.
        effect = http.addShowProp("萌宠", "901", remark, 20, sound);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera id 0 is front-facing; the no-camera tests remove it again with clearCameraInfo.
        ShadowCamera.addCameraInfo(0, front);
    }

    @After
    public void tearDown() {
        LoginSteps.closeAll();
        // controller stays null when a test fails before any ShowVideoActivity is built.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        SocketService.getInstance().shutdown(true);
    }

    @Test
    public void theCameraPreviewsAndTheChosenBeautyIsKept() throws Exception {
        openShowVideo();
        // The camera is previewing as soon as setup and onSurfaceCreated have run.
        assertTrue(shadowOf(show.camera).isPreviewing());
        show.findViewById(R.id.show_video_beauty_btn).performClick();
        assertEquals(View.VISIBLE, show.findViewById(R.id.bottom_right_layout).getVisibility());
        show.findViewById(R.id.blur_level3).performClick();
        show.findViewById(R.id.face_shape_1_wanghong).performClick();
        // Choosing blur_level3 stores 3f and face_shape_1_wanghong stores 1, each compared with a
        // delta of 0.
        assertEquals(3f, LoginSteps.prefs().getFloat("blur_level", 0), 0);
        assertEquals(1, LoginSteps.prefs().getInt("face_shape", 0));
    }

    @Test
    public void theSavedBeautyIsAppliedToTheBeautyItem() throws Exception {
        LoginSteps.prefs().edit().putFloat("blur_level", 3).putInt("face_shape", 1).commit();
        openShowVideo();
        // One drawn frame creates the beauty item. itemHandles[0] is then non-zero and carries the
        // values read from the preferences.
        show.renderer.onDrawFrame(null);
        int beauty = ShowVideoActivity.itemHandles[0];
        assertTrue(beauty != 0);
        assertEquals(3, faceunity.fuItemGetParam(beauty, "blur_level"), 0);
        assertEquals(1, faceunity.fuItemGetParam(beauty, "face_shape"), 0);
    }

    @Test
    public void choosingAnEffectDownloadsItsSoundOntoThePreview() throws Exception {
        openShowVideo();
        final RecyclerView.ViewHolder row = effectRow();
        assertEquals("20", ((TextView) row.itemView.findViewById(R.id.item_price_text)).getText().toString());
        row.itemView.performClick();
        final File saved = new File(Environment.getExternalStorageDirectory() + "/werewolf/videoItem/"
                + effect.get("propsRemark") + ".mp3");
        // Waits for both the file on storage and a non-zero itemHandles[1], which shows that the
        // effect item was loaded into the renderer as well.
        drawFramesUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return saved.exists() && ShowVideoActivity.itemHandles[1] != 0;
            }
        });
        assertArrayEquals(sound, Files.readAllBytes(saved.toPath()));
        // The download overlay on the row is hidden once the sound is saved.
        assertEquals(View.INVISIBLE, row.itemView.findViewById(R.id.show_video_item_download_bg).getVisibility());
    }

    @Test
    public void usingABoughtEffectMakesItTheShowItem() throws Exception {
        // The prop is marked as bought on the HTTP stub's account before the screen loads its
        // catalogue, so the row shows the bought label instead of the price.
        me.showProps.add(effect.get("propsNo"));
        openShowVideo();
        RecyclerView.ViewHolder row = effectRow();
        assertEquals("已购买", ((TextView) row.itemView.findViewById(R.id.item_price_text)).getText().toString());
        row.itemView.performClick();
        show.findViewById(R.id.use_item_btn).performClick();
        // Using the effect stores its file name, remark + ".mp3", as the show item.
        assertEquals(effect.get("propsRemark") + ".mp3", LoginSteps.prefs().getString("select_show_video", ""));
    }

    @Test
    public void anUnboughtEffectAsksToBuyAndIsTheShowItemOncePaid() throws Exception {
        me.diamonds = 50;
        openShowVideo();
        useUnboughtEffect();
        // The payment reply arrives on an io thread, so the test polls the main looper until the
        // preference is written.
        ScreenSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return LoginSteps.prefs().contains("select_show_video");
            }
        });
        assertEquals(effect.get("propsRemark") + ".mp3", LoginSteps.prefs().getString("select_show_video", ""));
        assertTrue(me.showProps.contains(effect.get("propsNo")));
        // 50 diamonds minus the price of 20 leaves 30 on the account.
        assertEquals(30, me.diamonds);
        assertEquals("已购买", ((TextView) effectRow().itemView.findViewById(R.id.item_price_text)).getText().toString());
    }

    @Test
    public void anUnboughtEffectWithoutTheDiamondsStaysUnbought() throws Exception {
        openShowVideo();
        useUnboughtEffect();
        ScreenSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Without diamonds set for the account, payProps is expected to refuse. The wait
                // ends on that refusal's toast.
                return "钻石不足".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(LoginSteps.prefs().contains("select_show_video"));
        assertFalse(me.showProps.contains(effect.get("propsNo")));
    }

    @Test
    public void aDeviceWithoutAFrontCameraSaysSo() throws Exception {
        // With no camera registered, opening the front camera fails.
        ShadowCamera.clearCameraInfo();
        Intent opened = hallOpens();
        controller = Robolectric.buildActivity(ShowVideoActivity.class, opened).setup();
        assertEquals("开启摄像头失败！", ((TextView) controller.get().findViewById(R.id.init_toast)).getText().toString());
    }

    @Test
    public void aDeviceWithoutAFrontCameraKeepsTheScreenWhenItsSurfaceIsCreated() throws Exception {
        ShadowCamera.clearCameraInfo();
        controller = Robolectric.buildActivity(ShowVideoActivity.class, hallOpens()).setup();
        // A surface created without a camera must not close the screen. The looper is idled so any
        // finish posted to the main thread would already have run.
        controller.get().renderer.onSurfaceCreated(null, null);
        ShadowLooper.idleMainLooper();
        assertFalse(controller.get().isFinishing());
    }

    /** The game's effect picker (the play screen's show button) downloads a bought effect's sound, then uses it. */
    @Test
    public void theGamesEffectPickerDownloadsAnEffectsSoundAndUsesIt() throws Exception {
        me.showProps.add(effect.get("propsNo"));
        Bundle extras = new Bundle();
        // The room state bean comes from the game JSON samples, so PlayActivity can open without a
        // server round trip.
        extras.putParcelable("bean", new Gson().fromJson(GameJsonSamples.getInstance().getRoomStateJson(), SocketGetInfoAllBean.class));
        extras.putBoolean("GAME_RECONNECT_INIT", false);
        PlayActivity play = LoginSteps.open(PlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtras(extras)).get();
        play.getPlayBinding().bottomShowButton.performClick();
        // The picker is in a popup window of its own, not in the activity's content.
        final RecyclerView items = (RecyclerView) inPopups(play, R.id.game_effect_item_recycler);
        ScreenSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The popup's root is laid out on each poll so the RecyclerView binds its first
                // row.
                ScreenSteps.shown(items.getRootView());
                return items.findViewHolderForAdapterPosition(0) != null;
            }
        });
        final View row = items.findViewHolderForAdapterPosition(0).itemView;
        // The first tap downloads the sound; the second tap, once the overlay is GONE, makes the
        // effect the show item.
        row.performClick();
        ScreenSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row.findViewById(R.id.item_game_effect_download_bg).getVisibility() == View.GONE;
            }
        });
        row.performClick();
        assertEquals(effect.get("propsRemark") + ".mp3", LoginSteps.prefs().getString("select_show_video", ""));
    }

    // ---- the screens ---------------------------------------------------------------------------

    /** The view with id in the popups shown over activity. */
    private static View inPopups(android.app.Activity activity, int id) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(android.content.Context.WINDOW_SERVICE));
        for (View root : windows.getViews()) {
            // The activity's own decor view is skipped, so only popup windows are searched.
            if (root != activity.getWindow().getDecorView() && root.findViewById(id) != null) {
                return root.findViewById(id);
            }
        }
        throw new AssertionError("no popup with the view");
    }

    private Intent hallOpens() {
        GameHallActivity hall = LoginSteps.open(GameHallActivity.class, null).get();
        hall.getBinding().showVideoBtn.performClick();
        // The hall's show button must start ShowVideoActivity, and that started intent is returned
        // so the screen under test is opened as the hall opens it.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShowVideoActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    /** Opens the screen from the hall; the GL surface is created and the effect panel opened. */
    private void openShowVideo() throws Exception {
        controller = Robolectric.buildActivity(ShowVideoActivity.class, hallOpens()).setup();
        show = controller.get();
        // The GL thread never runs here, so the surface callback is invoked by hand. Idling the
        // looper runs the work it posts to the main thread.
        show.renderer.onSurfaceCreated(null, null);
        ShadowLooper.idleMainLooper();
        show.findViewById(R.id.show_video_prop_btn).performClick();
        ScreenSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return effectRow() != null;
            }
        });
    }

    /** The row of this test's effect, after the "none" row. */
    private RecyclerView.ViewHolder effectRow() {
        RecyclerView items = (RecyclerView) show.findViewById(R.id.in_recycler_view);
        // Laying out the whole window is what makes the RecyclerView create the row holders that
        // findViewHolderForAdapterPosition returns.
        ScreenSteps.shown(show.getWindow().getDecorView());
        return items.findViewHolderForAdapterPosition(1);
    }

    /** Taps the effect's row, then the use button, and confirms the purchase question. */
    private void useUnboughtEffect() throws Exception {
        effectRow().itemView.performClick();
        show.findViewById(R.id.use_item_btn).performClick();
        ShadowLooper.idleMainLooper();
        // The purchase question is the latest dialog shown after the use button is tapped.
        android.app.Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("要购买这个表情吗?", ((TextView) question.findViewById(R.id.video_effect_alert_text)).getText().toString());
        question.findViewById(R.id.video_effect_alert_confirm).performClick();
    }

    /** Draws frames as the GL thread would, with a camera frame each, until condition holds. */
    private void drawFramesUntil(final Callable<Boolean> condition) throws Exception {
        ScreenSteps.await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // 1280 × 720 × 3 / 2 = 1,382,400 bytes, the size of one 1280x720 NV21 preview
                // frame (921,600 luma bytes plus 460,800 chroma bytes).
                shadowOf(show.camera).invokePreviewCallback(new byte[1280 * 720 * 3 / 2]);
                show.renderer.onDrawFrame(null);
                // The window is laid out again each pass so row changes such as the download
                // overlay are applied before the condition is read.
                ScreenSteps.shown(show.getWindow().getDecorView());
                return condition.call();
            }
        });
    }
}
