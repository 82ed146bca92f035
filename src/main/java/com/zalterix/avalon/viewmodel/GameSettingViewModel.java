/*
 * Runs the in-game settings popup: toggles for operation sound, background music, video and card
 * display, plus buttons to hide the popup or leave the room. bindSettings must run first; it draws
 * each toggle from SharedPreferences, stores "on" for missing sound keys and subscribes a click
 * handler to every control until the activity is destroyed. Each handler flips its preference,
 * updates the icon with Glide and applies the change through SoundManager, MusicPlayerHelper or
 * the video flag. The leave button sends a "-203" message through SocketService, records LeaveRoom
 * and returns to AvalonGameHallActivity. refreshCardFaces turns the seat cards back to their backs
 * while "cardOff" is true.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.flip.anim.AnimatorUtil;
import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.AvalonPlayContract;
import com.zalterix.avalon.databinding.ActivityAvalonPlayBinding;
import com.zalterix.avalon.databinding.GameToolsViewBinding;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.SoundEffectPlayer;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.AvalonGameHallActivity;

import java.util.concurrent.TimeUnit;

public class GameSettingViewModel {

    private static final String TAG = "Qmzzzzz";
    private GameToolsViewBinding binding;
    private ActivityAvalonPlayBinding dialogBinding;
    private AvalonPlayViewModel callback;
    /**
     * The popup that holds this settings view; the hide and leave handlers dismiss it.
     */
    private PopupWindow popup;
    private rx.Subscription subscription;

    /**
     * Supplies the activity, its SharedPreferences and the view context used by every Glide load
     * and preference write.
     */
    AvalonPlayContract.View2 host;
    BoardViewModel gameRoom;
    /**
     * Set by bindSettings and read by the leave handler to choose its branch.
     */
    boolean inGame;

    /**
     * Only stores its arguments and sets inGame to false; no clicks are wired until bindSettings
     * runs.
     */
    public GameSettingViewModel(AvalonPlayContract.View2 host, GameToolsViewBinding binding,
                                PopupWindow popup, ActivityAvalonPlayBinding dialogBinding) {
        this.host = host;
        this.binding = binding;
        this.popup = popup;
        this.dialogBinding = dialogBinding;
        inGame = false;
    }

    /**
     * Uses the gameRoom parameter, not the field stored by bindSettings, and does nothing when it
     * is null.
     */
    public void refreshCardFaces(BoardViewModel gameRoom) {
        if (gameRoom != null) {
            // Acts only while "cardOff" is true, which defaults to false when the key is missing.
            if (host.getActivity().preferences.getBoolean("cardOff", false)) {
                Glide.with(host.getViewContext())
                        .load(R.drawable.avalon_setting_choose)
                        .into(binding.imgGameToolsSetIden);
                // Cards are left untouched when no seat list exists or the room reports the flip
                // as locked.
                if (gameRoom.getSeatNumbers() != null && !gameRoom.isFlipLocked()) {
                    for (int i = 0; i < gameRoom.getSeatNumbers().size(); i++) {
                        // The value from the list is passed to getSeat as a seat number, not used
                        // as a list index.
                        int bystanderNo = gameRoom.getSeatNumbers().get(i);
                        // Animates only when the brand is neither HUAWEI nor HONOR and
                        // animationOffLevel is 0 or below; otherwise the else branch changes the
                        // views directly.
                        if (!AppUtils.deviceBrand.equalsIgnoreCase("HUAWEI") && !AppUtils.deviceBrand.equalsIgnoreCase("HONOR") &&
                                AppUtils.animationOffLevel <= 0) {
                            // Builds a one-shot flip over the seat's card layout, between its back
                            // and face views, and runs it with a 1500 value.
                            AnimatorUtil animator = new AnimatorUtil.Builder(gameRoom.getSeat(bystanderNo).getCardLayout())
                                    .setViewIds(gameRoom.getSeat(bystanderNo).getCardBack().getId(), gameRoom.getSeat(bystanderNo).getCardFace().getId())
                                    .setDirection(2)
                                    .setScale(1.0f)
                                    .build();
                            animator.setRepeat(false);
                            animator.flip(2, 0.0f, 1500);
                        } else {
                            // Resets the face's rotation and then shows only the back, with no
                            // animation.
                            com.nineoldandroids.view.ViewHelper.setRotationY(gameRoom.getSeat(bystanderNo).getCardFace(), 0.0f);
                            gameRoom.getSeat(bystanderNo).getCardBack().setVisibility(View.VISIBLE);
                            gameRoom.getSeat(bystanderNo).getCardFace().setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * 绑定游戏设置视图
     */
    public void bindSettings(BoardViewModel gameRoom,boolean inGame) {
        // Loads the popup background, then stores inGame and gameRoom for the click handlers
        // below.
        Glide.with(host.getActivity())
                .load(R.drawable.avalon_game_setting_bg)
                .into(binding.gameToolsTotalLayoutBgImg);
        this.inGame = inGame;
        this.gameRoom = gameRoom;
        //音乐音效
        String musicBgState = host.getActivity().preferences.getString("musicBgSwitch", "none");
        // "none" marks a missing key. "on" shows the checked icon and any other stored value shows
        // the empty icon.
        if (!musicBgState.equals("none")) {
            if (musicBgState.equals("on")) {
                Glide.with(host.getViewContext())
                        .load(R.drawable.avalon_setting_choose)
                        .into(binding.imgGameToolsSetMusicBg);
            } else {
                Glide.with(host.getViewContext())
                        .load(R.drawable.avalon_setting_space)
                        .into(binding.imgGameToolsSetMusicBg);
            }
        } else {
            // A missing music key is stored as "on", so a first run shows background music as
            // enabled.
            SharedPreferences.Editor editor = host.getActivity().preferences.edit();
            editor.putString("musicBgSwitch", "on");
            editor.commit();
            Glide.with(host.getViewContext())
                    .load(R.drawable.avalon_setting_choose)
                    .into(binding.imgGameToolsSetMusicBg);
        }

        // Follows the same none/on/other rule as the music switch above.
        String operationSoundState = host.getActivity().preferences.getString("operationSoundSwitch", "none");
        if (!operationSoundState.equals("none")) {
            if (operationSoundState.equals("on")) {
                Glide.with(host.getViewContext())
                        .load(R.drawable.avalon_setting_choose)
                        .into(binding.imgGameToolsSetMusic);
            } else {
                Glide.with(host.getViewContext())
                        .load(R.drawable.avalon_setting_space)
                        .into(binding.imgGameToolsSetMusic);
            }
        } else {
            // On a first run the operation sound is also enabled in SoundEffectPlayer, before "on"
            // is stored.
            SoundEffectPlayer.getInstance(host.getViewContext()).setOperationSoundSwitch(true);
            SharedPreferences.Editor editor = host.getActivity().preferences.edit();
            editor.putString("operationSoundSwitch", "on");
            editor.commit();
            Glide.with(host.getViewContext())
                    .load(R.drawable.avalon_setting_choose)
                    .into(binding.imgGameToolsSetMusic);
        }

        // videoFlag defaults to true, so video shows as on until toggleVideo stores false.
        Boolean changeStaute = Boolean.valueOf(host.getActivity().preferences.getBoolean("videoFlag", true));
        //视频开关
        if (changeStaute) {
            Glide.with(host.getViewContext())
                    .load(R.drawable.avalon_setting_choose)
                    .into(binding.imgGameToolsSetVideo);
        } else {
            Glide.with(host.getViewContext())
                    .load(R.drawable.avalon_setting_space)
                    .into(binding.imgGameToolsSetVideo);
        }

        Glide.with(host.getViewContext())
                .load(R.drawable.avalon_game_setting_bg)
                .into(binding.gameToolsTotalLayoutBgImg);
        Glide.with(host.getViewContext())
                .load(R.drawable.avalon_game_setting_quit)
                .into(binding.imgGameToolsHide);

        Glide.with(host.getViewContext())
                .load(R.drawable.avalon_game_setting_back)
                .into(binding.imgGameToolsOut);

        // Both labels use the application's primary typeface before their fixed texts are set.
        binding.tvGameToolsSetMusic.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.tvGameToolsSetMusicBg.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

        binding.tvGameToolsSetMusic.setText("操作音效");
        binding.tvGameToolsSetMusicBg.setText("游戏音乐");

        // Each subscription ends at the activity's DESTROY event, and the hide and leave buttons
        // drop repeat taps within 1000 ms.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.imgGameToolsHide)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object aVoid) {
                        popup.dismiss();
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {
                    }
                });

        com.jakewharton.rxbinding.view.RxView.clicks(binding.imgGameToolsOut)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object aVoid) {
                        // The button sound plays before the branch is chosen, so it plays even
                        // when no user number is stored.
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        // Reads the field through the outer instance, so it sees the latest value
                        // stored by bindSettings.
                        if (GameSettingViewModel.this.inGame) {
                            // Without a stored user number the popup stays open and only a toast
                            // is shown.
                            String userNo = host.getActivity().preferences.getString("userNo", "none");
                            if (!userNo.equals("none")) {
                                // The popup is dismissed before the message is sent and the
                                // activity is replaced.
                                popup.dismiss();

                                // The message is "#", the code "-203", "#", then the Gson JSON of
                                // a bean that carries the account, the type "true" and the same
                                // code.
                                Gson gson = new Gson();
                                SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
                                socketPostInfoAllBean.setAccount(userNo);
                                socketPostInfoAllBean.setType("true");
                                socketPostInfoAllBean.setRoleMissionState("-203");
                                StringBuffer sb = new StringBuffer();
                                sb.append("#")
                                        .append("-203")
                                        .append("#")
                                        .append(gson.toJson(socketPostInfoAllBean));
                                // Sending goes through the shared SocketService instance, with the
                                // view context passed in.
                                SocketService.getInstance().sendMessage(host.getViewContext(), sb.toString());


                                // LeaveRoom is committed synchronously, so it is stored before the
                                // hall activity starts.
                                SharedPreferences.Editor editor = host.getActivity().preferences.edit();
                                editor.putBoolean("LeaveRoom", true);
                                editor.commit();

                                // Opens the hall and then finishes this activity, so back
                                // navigation does not return to the room.
                                Intent intent = new Intent();
                                intent.setClass(host.getActivity(), AvalonGameHallActivity.class);
                                host.getActivity().startActivity(intent);
                                host.getActivity().finish();

                            } else {
                                ToastUtil.makeText(host.getContext().getApplicationContext(), "数据异常", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Runs the same steps as the in-game branch: same message, LeaveRoom
                            // flag and navigation.
                            String userNo = host.getActivity().preferences.getString("userNo", "none");
                            if (!userNo.equals("none")) {
                                popup.dismiss();

                                Gson gson = new Gson();
                                SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
                                socketPostInfoAllBean.setAccount(userNo);
                                socketPostInfoAllBean.setType("true");
                                socketPostInfoAllBean.setRoleMissionState("-203");
                                StringBuffer sb = new StringBuffer();
                                sb.append("#")
                                        .append("-203")
                                        .append("#")
                                        .append(gson.toJson(socketPostInfoAllBean));
                                SocketService.getInstance().sendMessage(host.getViewContext(), sb.toString());

                                SharedPreferences.Editor editor = host.getActivity().preferences.edit();
                                editor.putBoolean("LeaveRoom", true);
                                editor.commit();




                                Intent intent = new Intent();
                                intent.setClass(host.getActivity(), AvalonGameHallActivity.class);
                                host.getActivity().startActivity(intent);



                                host.getActivity().finish();
                            } else {
                                ToastUtil.makeText(host.getContext().getApplicationContext(), "数据异常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {
                    }
                });

        // The sound, music, video and card toggles have no throttle, so each tap flips the setting
        // once.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.imgGameToolsSetMusic)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        //音效
                        String operationSoundState = host.getActivity().preferences.getString("operationSoundSwitch", "none");//操作音效
                        // A missing key changes nothing; bindSettings stores "on" for a missing
                        // key before this handler is wired.
                        if (!operationSoundState.equals("none")) {
                            if (operationSoundState.equals("on")) {
                                //关闭音效
                                SharedPreferences.Editor editor = host.getActivity().preferences.edit();
                                editor.putString("operationSoundSwitch", "off");
                                editor.commit();
                                Glide.with(host.getViewContext())
                                        .load(R.drawable.avalon_setting_space)
                                        .into(binding.imgGameToolsSetMusic);
                                // Turning sound off stores "off", shows the empty icon and then
                                // mutes SoundManager.
                                SoundManager.getInstance().mute();
                            } else {
                                //开启音效
                                SharedPreferences.Editor editor = host.getActivity().preferences.edit();
                                // Turning sound on stores "on", shows the checked icon and unmutes
                                // SoundManager.
                                editor.putString("operationSoundSwitch", "on");
                                editor.commit();
                                Glide.with(host.getViewContext())
                                        .load(R.drawable.avalon_setting_choose)
                                        .into(binding.imgGameToolsSetMusic);
                                SoundManager.getInstance().unmute();
                            }
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {
                    }
                });

        // Switching off goes through MusicPlayerHelper.setMusicBgSwitch(false) and writes no
        // preference here. Switching on writes "on" and calls setMusicBgSwitch(true). The next click reads "musicBgSwitch"
        // again, so it follows whatever setMusicBgSwitch leaves stored.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.imgGameToolsSetMusicBg)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        //音乐
                        String musicBgState = host.getActivity().preferences.getString("musicBgSwitch", "none");//背景音乐
                        if (!musicBgState.equals("none")) {
                            if (musicBgState.equals("on")) {
                                //关闭音乐
                                MusicPlayerHelper
                                        .getInstance(host.getContext().getApplicationContext())
                                        .setMusicBgSwitch(false);
                                // The icon changes at once, whatever value setMusicBgSwitch leaves
                                // stored.
                                Glide.with(host.getViewContext())
                                        .load(R.drawable.avalon_setting_space)
                                        .into(binding.imgGameToolsSetMusicBg);
                            } else {
                                //开启音乐
                                SharedPreferences.Editor editor = host.getActivity().preferences.edit();
                                editor.putString("musicBgSwitch", "on");
                                editor.commit();
                                MusicPlayerHelper
                                        .getInstance(host.getContext().getApplicationContext())
                                        .setMusicBgSwitch(true);
                                Glide.with(host.getViewContext())
                                        .load(R.drawable.avalon_setting_choose)
                                        .into(binding.imgGameToolsSetMusicBg);
                            }
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {
                    }
                });

        com.jakewharton.rxbinding.view.RxView.clicks(binding.imgGameToolsSetVideo)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        // toggleVideo reads the current flag itself, so this handler only plays
                        // the click sound and delegates.
                        toggleVideo();
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {
                    }
                });

        // The card toggle shows checked only while "cardOff" is true.
        if (!host.getActivity().preferences.getBoolean("cardOff", false)) {
            Glide.with(host.getViewContext())
                    .load(R.drawable.avalon_setting_space)
                    .into(binding.imgGameToolsSetIden);
        } else {
            Glide.with(host.getViewContext())
                    .load(R.drawable.avalon_setting_choose)
                    .into(binding.imgGameToolsSetIden);
        }

        // Flips "cardOff" and its icon but does not call refreshCardFaces; the new value takes
        // effect when refreshCardFaces next reads it.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.imgGameToolsSetIden)
                .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        if (!host.getActivity().preferences.getBoolean("cardOff", false)) {
                            SharedPreferences.Editor editor = host.getActivity().preferences.edit();
                            editor.putBoolean("cardOff", true);
                            // apply updates the in-memory preferences at once, so the next tap
                            // reads the new value even before the disk write finishes.
                            editor.apply();
                            Glide.with(host.getViewContext())
                                    .load(R.drawable.avalon_setting_choose)
                                    .into(binding.imgGameToolsSetIden);
                            Log.e(TAG, "call: 正");
                        } else {
                            SharedPreferences.Editor editor = host.getActivity().preferences.edit();
                            editor.putBoolean("cardOff", false);
                            editor.apply();
                            Glide.with(host.getViewContext())
                                    .load(R.drawable.avalon_setting_space)
                                    .into(binding.imgGameToolsSetIden);
                            Log.e(TAG, "call: 反");
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {
                    }
                });
    }

    /**
     * Inverts videoFlag and its icon. A missing key reads as true, so the first tap stores false
     * and shows the empty icon.
     */
    private void toggleVideo() {
        Boolean changeStaute = host.getActivity().preferences.getBoolean("videoFlag", true);

        SharedPreferences.Editor editor = host.getActivity().preferences.edit();
        if (changeStaute) {
            editor.putBoolean("videoFlag", false);
            editor.apply();
            Glide.with(host.getViewContext())
                    .load(R.drawable.avalon_setting_space)
                    .into(binding.imgGameToolsSetVideo);

        } else {
            editor.putBoolean("videoFlag", true);
            editor.apply();
            Glide.with(host.getViewContext())
                    .load(R.drawable.avalon_setting_choose)
                    .into(binding.imgGameToolsSetVideo);

        }
    }

}
