/*
 * Drives a player profile screen: it fills a data-bound layout from one user record, wires
 * throttled buttons, and makes server calls to send a friend request, remove a friend, fetch
 * profile data and upload an avatar. The constructor binds the view at once, then resets two
 * scratch JPEG files on external storage. Avatar changes run from camera or gallery intents,
 * through the activity's results, into methods that write avatarFile, set avatarChanged and call
 * uploadAvatar, whose reply reaches avatarHandler. Settings, cookie and user number live in the
 * presenter activity's preferences. After destory clears the fields, only null-checked or
 * lifecycle-bound callbacks may run.
 */
package com.zalterix.avalon.viewmodel;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.contract.SharedPrefs;
import com.zalterix.avalon.databinding.ActivityPlayerInfoBinding;
import com.zalterix.avalon.model.FinishFriendActivityBus;
import com.zalterix.avalon.model.LogoutBean;
import com.zalterix.avalon.model.ReflashFriendListBus;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.SignMsgBean;
import com.zalterix.avalon.model.SignResultBean;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.model.UserInfoBean;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.PaySelectorDialog;
import com.zalterix.avalon.utils.ProgressListener;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.utils.SystemSettingDialog;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.AchievementActivity;
import com.zalterix.avalon.view.CharmDetailActivity;
import com.zalterix.avalon.view.PlayerInfoRecordActivity;
import com.zalterix.avalon.view.SmallVideoDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import static com.trello.rxlifecycle.android.ActivityEvent.DESTROY;

/**
 * Answers joinFriendRoom as a friend-room listener and onProgress as a progress listener; both,
 * like every other method here, reach the screen through presenter, so none may be called after
 * destory has nulled it.
 */
public class PlayerInfoController implements SharedPrefs.FriendRoomListener, ProgressListener {
    private SharedPrefs.PlayerInfoPresenter presenter;
    /**
     * Measure specs with mode AT_MOST and size (1 << 30) - 1, the largest size the 30 size bits of
     * a MeasureSpec can hold, so the experience bar background is measured with no practical
     * limit.
     */
    private int widthSpec, heightSpec;
    private ActivityPlayerInfoBinding binding;
    private String friendNo, friendAccount;
    private UserInfoBean.ArrBean user;
    /**
     * Holds the latest request's subscription; each new call overwrites it, and cancellation on
     * teardown comes from bindToLifecycle on each request chain rather than from this field.
     */
    private Subscription subscription;
    /**
     * Scratch JPEG under the werewolf directory on external storage. The camera writes into it,
     * picked images are scaled and re-encoded into it, and uploadAvatar always sends this file.
     */
    public File avatarFile;
    private File avatarCopyFile;
    private static final String logTag = "Zed";
    /**
     * Edge in pixels of the square crop asked for by cropAvatarSized.
     */
    private int cropSize = 200;
    private SystemSettingDialog settingsDialog;
    /**
     * Built on the first showAvatarPicker call and reused; its listeners read the presenter field
     * at click time.
     */
    private PaySelectorDialog.PaySelectorBuilder pickerDialog;
    /**
     * Set to 0 each time showAvatarPicker runs and to 1 once camera permission is granted and the
     * capture intent is sent.
     */
    private int cameraSource = 0;
    /**
     * Gate for uploadAvatar: nothing is sent until a picked, restored, saved or sized-crop image
     * has set this to true.
     */
    private boolean avatarChanged = false;
    private int cropFlag = 0;
    /**
     * Becomes "1" only after a successful removeFriend; finishAndRefresh then posts a friend-list
     * refresh.
     */
    private String friendStatus = "0";

    /**
     * Keeps the references and builds the screen at once, so user must be non-null and carry the
     * numeric text fields that bindPlayerInfo parses.
     */
    public PlayerInfoController(SharedPrefs.PlayerInfoPresenter presenter,
                                ActivityPlayerInfoBinding binding,
                                UserInfoBean.ArrBean user,
                                String friendNo,
                                String friendAccount) {
        this.presenter = presenter;
        this.binding = binding;
        this.user = user;
        this.friendNo = friendNo;
        this.friendAccount = friendAccount;
        widthSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        heightSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        // The view is filled before the scratch files are reset; createNewFile failures in
        // prepareAvatarFiles are only printed, so the profile still shows.
        bindPlayerInfo();
        prepareAvatarFiles();
    }

    /**
     * Fills every profile view from user and wires the record, delete and close buttons. It
     * expects numeric text in level, level_init, win, lose and both halves of exp; Integer.valueOf
     * and Float.valueOf throw NumberFormatException otherwise, and an exp without "/" makes exp[1]
     * throw.
     */
    private void bindPlayerInfo() {
        // 绑定头像
        if (user.getHeadicon().length() == 1) {
            if (user.getHeadicon().equalsIgnoreCase("1")) {
                Glide.with(presenter.getContext().getApplicationContext())
                        .load(R.drawable.avalon_default_pic1)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.avatarImage);
            } else if (user.getHeadicon().equalsIgnoreCase("2")) {
                Glide.with(presenter.getContext().getApplicationContext())
                        .load(R.drawable.avalon_default_pic2)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.avatarImage);
            } else if (user.getHeadicon().equalsIgnoreCase("3")) {
                Glide.with(presenter.getContext().getApplicationContext())
                        .load(R.drawable.avalon_default_pic3)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.avatarImage);
            } else if (user.getHeadicon().equalsIgnoreCase("4")) {
                Glide.with(presenter.getContext().getApplicationContext())
                        .load(R.drawable.avalon_default_pic4)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.avatarImage);
            }
        } else {
            // Any longer headicon is treated as a URL, decoded at 100x100 and cached in both
            // source and result form; the target checks binding because the load may finish after
            // destory.
            Glide.with(presenter.getActivity())
                    .load(user.getHeadicon())
                    .override(100, 100)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            if (binding != null && binding.avatarImage != null) binding.avatarImage.setImageDrawable(resource);
                        }
                    });
        }
        //给昵称装框框  如果是自己，则显示为自己的框框
        if (presenter.getActivity().preferences.getString("userNo", "0").equals(user.getUserNo())) {
            Glide.with(presenter.getContext().getApplicationContext())
                    .load(R.drawable.avalon_my_frame)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.headIcon);
        } else {
            Glide.with(presenter.getContext().getApplicationContext())
                    .load(R.drawable.board_player_frame)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.headIcon);
        }

        // 绑定昵称
        binding.userNameText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.userNameText.setText(user.getNickname());


        // 绑定人员号
        binding.userNoText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.userNoText.setText(user.getUserNo());

        // 等级
        binding.userLevelText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.userLevelText.setText(user.getLevel());

        //绑定经验条文本
        binding.userExpText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

        //绑定经验条以及经验条底图
        String[] exp = user.getExp().split("/");
        // Progress is shown only past the level's start and below level 15. Example: exp
        // "150/300", level_init "100", level "5" gives progress 50 out of a span of 200.
        if (Integer.valueOf(exp[0]) - Integer.valueOf(user.getLevel_init()) > 0 && Integer.valueOf(user.getLevel()) < 15) {
            binding.exImage.setVisibility(View.VISIBLE);
            binding.exBackground.measure(widthSpec, heightSpec);
            // Fraction of the level reached, computed in floats. With the numbers above, (150 -
            // 100) / (300 - 100) = 0.25, so cropBitmap keeps the left quarter of the bar image.
            float cropRatio = (Float.valueOf(exp[0]) - Float.valueOf(user.getLevel_init())) / (Float.valueOf(exp[1]) - Float.valueOf(user.getLevel_init()));
            Bitmap expBitmap = cropBitmap(AppUtils.loadBitmap(presenter.getActivity(), R.drawable.game_hall_player_ex), cropRatio);
            binding.exImage.setBackgroundDrawable(new BitmapDrawable(presenter.getActivity().getResources(), expBitmap));
            // The label uses a full-width slash, e.g. "50／200" for the example above.
            binding.userExpText.setText((Integer.valueOf(exp[0]) - Integer.valueOf(user.getLevel_init())) + "／" + (Integer.valueOf(exp[1]) - Integer.valueOf(user.getLevel_init())));
        } else if (Integer.valueOf(user.getLevel()) > 14) {
            binding.exImage.setVisibility(View.VISIBLE);
            binding.exBackground.measure(widthSpec, heightSpec);
            Bitmap expBitmap = cropBitmap(AppUtils.loadBitmap(presenter.getActivity(), R.drawable.game_hall_player_ex), 1);
            binding.exImage.setBackgroundDrawable(new BitmapDrawable(presenter.getActivity().getResources(), expBitmap));
            binding.userExpText.setText(user.getExp());
        } else {
            binding.exImage.setVisibility(View.GONE);
            binding.userExpText.setText("0／" + (Integer.valueOf(exp[1]) - Integer.valueOf(user.getLevel_init())));
        }

        Glide.with(presenter.getActivity())
                .load(R.drawable.game_hall_player_ex_bg_avalon)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.exBackground);

        // 人员账号
        String accountNum = presenter.getActivity().preferences.getString("accountNum", "0");
        binding.userAccountText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.userAccountText.setText(accountNum);

        // 计算胜率
        String winRate = "";
        // Win rate truncates toward zero: 2 wins and 1 loss give 2 / 3 * 100 = 66.66, shown as
        // "66%". No wins shows "0%" even with no losses, and wins with no losses show "100%", so
        // the division never sees a zero total.
        if (Integer.valueOf(user.getWin()) < 1) {
            winRate = "0%";
        } else if (Integer.valueOf(user.getLose()) < 1) {
            winRate = "100%";
        } else {
            int percent = (int) ((Float.valueOf(user.getWin()) / (Float.valueOf(user.getLose()) + Float.valueOf(user.getWin()))) * 100);
            winRate = percent + "%";
        }

        // 战绩
        binding.userRecordText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.userRecordText.setText(winRate);

        Glide.with(presenter.getContext().getApplicationContext())
                .load(R.drawable.close_btn)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.closeButton);

        // 设置个人信息标签
        binding.userNoLabel.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.userLevelLabel.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.userExpLabel.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.userAccountLabel.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

        // 设置战绩模块
        binding.recordContainer2.setVisibility(View.GONE);
        binding.recordContainer3.setVisibility(View.GONE);
        binding.recordContainer1.setVisibility(View.GONE);
        if (user.getRecord() != null && user.getRecord().size() > 0) {
            // Cases fall through: three records fill slots 2, 3 and 1 in that order, two records
            // fill 3 and 1, one record fills slot 1 only. The first record, index 0, always goes
            // to recordBinding1.
            switch (user.getRecord().size()) {
                case 3:
                    new RecordItemViewModel(user.getRecord().get(2), presenter.getContext(), binding.recordBinding2);
                    binding.recordLayout.setVisibility(View.VISIBLE);
                    binding.recordContainer2.setVisibility(View.VISIBLE);
                case 2:
                    new RecordItemViewModel(user.getRecord().get(1), presenter.getContext(), binding.recordBinding3);
                    binding.recordLayout.setVisibility(View.VISIBLE);
                    binding.recordContainer3.setVisibility(View.VISIBLE);
                case 1:
                    new RecordItemViewModel(user.getRecord().get(0), presenter.getContext(), binding.recordBinding1);
                    binding.recordLayout.setVisibility(View.VISIBLE);
                    binding.recordContainer1.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // With at least one record the placeholder is hidden and the full-record button is
            // shown.
            binding.noRecordImage.setVisibility(View.GONE);
            binding.recordButton.setVisibility(View.VISIBLE);
            binding.recordLayout.setVisibility(View.VISIBLE);
        } else {
            // No records: a placeholder image is loaded and the record button hidden, so
            // openPlayerRecord can only be reached from a profile that has records.
            Glide.with(presenter.getActivity())
                    .load(R.drawable.avalon_no_info)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    binding.noRecordImage.setImageDrawable(resource);
                }
            });
            binding.noRecordImage.setVisibility(View.VISIBLE);
            binding.recordButton.setVisibility(View.GONE);
        }

        // 设置按钮
        RxView.clicks(binding.recordButton)
                .compose(presenter.getActivity().bindUntilEvent(DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    // Each button stream lets through only the first click in any one-second
                    // window, dropping the rest, and is unsubscribed when the activity reaches
                    // DESTROY.
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        openPlayerRecord();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

        //点击删除好友按钮
        RxView.clicks(binding.deleteButton)
                .compose(presenter.getActivity().bindUntilEvent(DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The delete button has two roles: with pageType "1" or on the player's
                        // own profile it opens the settings dialog; otherwise it asks to confirm
                        // removing this friend.
                        if ("1".equals(presenter.getActivity().pageType) || presenter.getActivity().isOwnProfile()) {
                            com.orhanobut.logger.Logger.d("setting");
                            SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                            showSettingsDialog();
                        } else {
                            SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                            // The first listener only dismisses; the second, the confirm action,
                            // plays a sound, starts removeFriend and dismisses without waiting for
                            // the server reply.
                            AppUtils.showConfirmDialog(presenter.getContext(), "确定要删除么？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                    // friendNo and friendAccount go, in this order, into
                                    // removeFriend's first and second parameters, which are handed
                                    // to deleteFriend unchanged.
                                    removeFriend(friendNo, friendAccount);
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

        //点击关闭按钮
        RxView.clicks(binding.closeButton)
                .compose(presenter.getActivity().bindUntilEvent(DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        finishAndRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Makes sure the werewolf directory exists and leaves both scratch files present but empty, so
     * an earlier session's photo cannot be taken for a new capture. mkdir creates only the last
     * directory level; failures of mkdir or delete are ignored and createNewFile errors are only
     * printed.
     */
    private void prepareAvatarFiles() {
        File avatarDir = new File(Environment.getExternalStorageDirectory() + "/werewolf/");
        if (!avatarDir.exists()) {
            avatarDir.mkdir();
        }

        avatarFile = new File(Environment.getExternalStorageDirectory() + "/werewolf/werewolf_pic.jpg");
        avatarCopyFile = new File(Environment.getExternalStorageDirectory() + "/werewolf/werewolf_pic_copy.jpg");
        // Delete then recreate: onPhotoPicked relies on an empty avatarFile failing to decode so
        // that it falls back to the intent's data.
        if (avatarFile.exists()) {
            avatarFile.delete();
        }
        if (avatarCopyFile.exists()) {
            avatarCopyFile.delete();
        }
        // After the deletes neither file exists, so both conditions are true and createNewFile
        // runs; an IOException, for example with no storage permission, is only printed.
        if (!avatarFile.exists() || !avatarFile.isDirectory()) {
            try {
                avatarFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!avatarCopyFile.exists() || !avatarCopyFile.isDirectory()) {
            try {
                avatarCopyFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the left cropPercent of the source's width onto a new transparent ARGB_4444 bitmap of
     * the same size; the right part stays transparent. Returns null when the source is null.
     */
    private Bitmap cropBitmap(Bitmap bitmap, float cropPercent) {
        Bitmap resultImg = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            resultImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(resultImg);
            // Source and destination rectangles are equal, so the kept part is drawn in place
            // without scaling. Example: width 300 and ratio 0.25 give the rectangle 0 to 75 across
            // the full height.
            Rect rectF1 = new Rect(0, 0, (int) (width * cropPercent), height);
            Rect rectF2 = new Rect(0, 0, (int) (width * cropPercent), height);

            canvas.drawBitmap(bitmap, rectF1, rectF2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        }
        return resultImg;
    }

    /**
     * Resets cameraSource and empties the scratch files, then shows the two-choice picker; the
     * choice reports back through the activity's onActivityResult with request code 2 for the
     * camera and 1 or 7 for the gallery.
     */
    public void showAvatarPicker() {
        cameraSource = 0;

        // Deleting here means a later decode of avatarFile fails unless the camera writes a fresh
        // image into it.
        if (avatarFile.exists()) {
            avatarFile.delete();
        }

        if (avatarCopyFile.exists()) {
            avatarCopyFile.delete();
        }

        // setMode(2) and the listener names belong to the shared selector dialog; here the alipay
        // listener opens the camera and the wechat listener opens the gallery.
        if (pickerDialog == null) {
            pickerDialog = new PaySelectorDialog.PaySelectorBuilder(presenter.getContext())
                    .setMode(2)
                    .setCancelListener(new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setAlipayListener(new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The camera runs only after both permissions are granted; a denial
                            // does nothing beyond the denial message the permission library shows.
                            PermissionListener permissionListener = new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    cameraSource = 1;

                                    // The capture intent gets avatarFile's file URI as
                                    // EXTRA_OUTPUT, so the full-size photo lands in avatarFile and
                                    // onPhotoPicked can decode it first.
                                    Uri photoUri = Uri.fromFile(avatarFile);
                                    Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                    presenter.getActivity().startActivityForResult(intentCamera, 2);
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                                }
                            };

                            new TedPermission(presenter.getContext())
                                    .setPermissionListener(permissionListener)
                                    .setDeniedMessage("如果拒绝权限，则不能使用此服务\n\n请点击 [设置] > [权限]")
                                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                    .setDeniedCloseButtonText("关闭")
                                    .setGotoSettingButtonText("设置")
                                    .check();

                            // The picker closes right after the check is started; the intent is
                            // sent later from the permission listener.
                            dialog.dismiss();
                        }
                    })
                    .setWechatListener(new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionListener permissionListener = new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    // Device brands whose name contains "MX" get a GET_CONTENT
                                    // picker with request code 1; all others get ACTION_PICK over
                                    // external images with request code 7. Either result comes
                                    // back as a URI in the intent's data, not in avatarFile.
                                    if (AppUtils.deviceBrand.indexOf("MX") >= 0) {
                                        Intent album = new Intent("android.intent.action.GET_CONTENT");
                                        album.setType("image/*");
                                        presenter.getActivity().startActivityForResult(album, 1);
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                        presenter.getActivity().startActivityForResult(intent, 7);
                                    }
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                                }
                            };

                            // Gallery access asks only for WRITE_EXTERNAL_STORAGE, not CAMERA.
                            new TedPermission(presenter.getContext())
                                    .setPermissionListener(permissionListener)
                                    .setDeniedMessage("如果拒绝权限，则不能使用此服务\n\n请点击 [设置] > [权限]")
                                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .setDeniedCloseButtonText("关闭")
                                    .setGotoSettingButtonText("设置")
                                    .check();

                            dialog.dismiss();
                        }
                    });
        }

        // create() builds a new dialog from the kept builder on every call.
        pickerDialog.create().show();
    }

    /**
     * Shows the settings dialog with one tick image per setting, read fresh from preferences each
     * time it opens. Each toggle listener flips its own setting and commits at once, so the ticks
     * match the stored values the next time the dialog is built.
     */
    private void showSettingsDialog() {
        // Slots, in order: background music, button sound, cardOff, videoFlag, audioOnly,
        // shareOff, viceOff. Every slot starts ticked and is blanked when its setting is off.
        int[] flags = new int[]{
                R.drawable.avalon_setting_choose, R.drawable.avalon_setting_choose, R.drawable.avalon_setting_choose, R.drawable.avalon_setting_choose,
                R.drawable.avalon_setting_choose, R.drawable.avalon_setting_choose, R.drawable.avalon_setting_choose
        };


        // Only an explicit "off" blanks the two sound slots; a missing key (default "none") counts
        // as on, matching the "on" default the toggles read.
        if ("off".equals(presenter.getActivity().preferences.getString("musicBgSwitch", "none"))) {
            flags[0] = R.drawable.avalon_setting_space;
        }
        if ("off".equals(presenter.getActivity().preferences.getString("operationSoundSwitch", "none"))) {
            flags[1] = R.drawable.avalon_setting_space;
        }
        // cardOff is the one boolean that defaults to false, so its slot is blank until it has
        // been set to true; the others default to true and stay ticked until set to false. The
        // toggles use the same defaults, keeping tick and stored value in step.
        if (!presenter.getActivity().preferences.getBoolean("cardOff", false)) {
            flags[2] = R.drawable.avalon_setting_space;
        }
        if (!presenter.getActivity().preferences.getBoolean("videoFlag", true)) {
            flags[3] = R.drawable.avalon_setting_space;
        }
        if (!presenter.getActivity().preferences.getBoolean("audioOnly", true)) {
            flags[4] = R.drawable.avalon_setting_space;
        }
        if (!presenter.getActivity().preferences.getBoolean("shareOff", true)) {
            flags[5] = R.drawable.avalon_setting_space;
        }
        if (!presenter.getActivity().preferences.getBoolean("viceOff", true)) {
            flags[6] = R.drawable.avalon_setting_space;
        }

        settingsDialog = new SystemSettingDialog.Builder(presenter.getContext())
                .setSettingStates(flags)
                .setMusicListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Music is switched through MusicPlayerHelper.setMusicBgSwitch rather than
                        // through the editor here; on reopening, the tick reflects whatever
                        // "musicBgSwitch" preference is then stored.
                        if (presenter.getActivity().preferences.getString("musicBgSwitch", "on").equals("on")) {
                            MusicPlayerHelper.getInstance(presenter.getActivity().getApplicationContext()).setMusicBgSwitch(false);
                        } else {
                            MusicPlayerHelper.getInstance(presenter.getActivity().getApplicationContext()).setMusicBgSwitch(true);
                        }
                    }
                })
                .setSoundListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sound both stores "on" or "off" and mutes or unmutes SoundManager right
                        // away; a missing key counts as "on", so the first tap turns sound off.
                        if (presenter.getActivity().preferences.getString("operationSoundSwitch", "on").equals("on")) {
                            presenter.getActivity().editor.putString("operationSoundSwitch", "off");
                            SoundManager.getInstance().mute();
                        } else {
                            presenter.getActivity().editor.putString("operationSoundSwitch", "on");
                            SoundManager.getInstance().unmute();
                        }
                        // commit writes the preference synchronously on the calling thread.
                        presenter.getActivity().editor.commit();
                    }
                })
                .setHideListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each boolean toggle reads with the same default as the tick code above
                        // and writes the opposite value; with no stored cardOff the first tap
                        // stores true.
                        if (presenter.getActivity().preferences.getBoolean("cardOff", false)) {
                            presenter.getActivity().editor.putBoolean("cardOff", false);
                        } else {
                            presenter.getActivity().editor.putBoolean("cardOff", true);
                        }

                        presenter.getActivity().editor.commit();
                    }
                })
                .setOpenVideoListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // videoFlag, audioOnly, shareOff and viceOff all default to true, so each
                        // first tap stores false; joinFriendRoom later sends videoFlag, viceOff
                        // and shareOff to the server.
                        if (presenter.getActivity().preferences.getBoolean("videoFlag", true)) {
                            presenter.getActivity().editor.putBoolean("videoFlag", false);
                        } else {
                            presenter.getActivity().editor.putBoolean("videoFlag", true);
                        }

                        presenter.getActivity().editor.commit();
                    }
                })
                .setAllWatchOthersListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (presenter.getActivity().preferences.getBoolean("audioOnly", true)) {
                            presenter.getActivity().editor.putBoolean("audioOnly", false);
                        } else {
                            presenter.getActivity().editor.putBoolean("audioOnly", true);
                        }

                        presenter.getActivity().editor.commit();
                    }
                })
                .setShareMyselfListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (presenter.getActivity().preferences.getBoolean("shareOff", true)) {
                            presenter.getActivity().editor.putBoolean("shareOff", false);
                        } else {
                            presenter.getActivity().editor.putBoolean("shareOff", true);
                        }

                        presenter.getActivity().editor.commit();
                    }
                })
                .setNightWerewolfSpeakListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (presenter.getActivity().preferences.getBoolean("viceOff", true)) {
                            presenter.getActivity().editor.putBoolean("viceOff", false);
                        } else {
                            presenter.getActivity().editor.putBoolean("viceOff", true);
                        }

                        presenter.getActivity().editor.commit();
                    }
                })
                .setCloseListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        settingsDialog.show();
    }

    /**
     * Passes the whole user record as the "charmUser" extra, which needs ArrBean to be Parcelable
     * or Serializable for this putExtra to compile.
     */
    private void openCharmDetail() {
        Intent intent = new Intent();
        intent.setClass(presenter.getContext(), CharmDetailActivity.class);
        intent.putExtra("charmUser", user);
        presenter.getActivity().startActivity(intent);
    }

    /**
     * The achievements screen receives only the user number under "userNo".
     */
    private void openAchievement() {
        Intent intent = new Intent();
        intent.setClass(presenter.getContext(), AchievementActivity.class);
        intent.putExtra("userNo", user.getUserNo());
        presenter.getActivity().startActivity(intent);
    }

    /**
     * Computes the same truncated win rate as bindPlayerInfo and hands it over as text, e.g.
     * "66%", alongside the raw win and lose strings.
     */
    private void openPlayerRecord() {
        String winRate = "";
        if (Integer.valueOf(user.getWin()) < 1) {
            winRate = "0%";
        } else if (Integer.valueOf(user.getLose()) < 1) {
            winRate = "100%";
        } else {
            int percent = (int) ((Float.valueOf(user.getWin()) / (Float.valueOf(user.getLose()) + Float.valueOf(user.getWin()))) * 100);
            winRate = percent + "%";
        }
        Intent intent = new Intent();
        intent.setClass(presenter.getContext(), PlayerInfoRecordActivity.class);
        intent.putExtra("userNo", user.getUserNo());
        intent.putExtra("userWin", user.getWin());
        intent.putExtra("userPer", winRate);
        intent.putExtra("userLose", user.getLose());
        presenter.getActivity().startActivity(intent);
    }

    /**
     * Posts a LogoutBean on the app-wide RxBus before finishing, so subscribers receive it while
     * this screen closes.
     */
    public void logout() {
        RxBus.getInstance().post(new LogoutBean());
        presenter.getActivity().finish();
    }

    /**
     * Sends a friend request with the stored session cookie; the reply is delivered on the main
     * thread and dropped once bindToLifecycle ends the chain with the activity.
     */
    public void sendFriendRequest(String friendUserNo, String myUserNo) {
        subscription = MegaAvalonApplication.get(presenter.getContext())
                .getAppComponent()
                .sendFriendMessage(friendUserNo, myUserNo, presenter.getActivity().preferences.getString("cookie", ""))
                .compose(presenter.getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SignResultBean>() {
                    @Override
                    public void call(SignResultBean signResultBean) {
                        handleSignResult(signResultBean);
                    }

                    private void handleSignResult(SignResultBean signResultBean) {
                        // getSign() + "" turns the sign into text whatever its type, so a numeric
                        // 1 and the string "1" both count as success. On success the server
                        // message is toasted, changeButton shows the sent image, deleteButton is
                        // hidden and the friend index becomes "0".
                        if ("1".equals(signResultBean.getSign() + "")) {
                            ToastUtil.makeText(presenter.getContext().getApplicationContext(), signResultBean.getResult(), Toast.LENGTH_LONG).show();
                            Glide.with(presenter.getActivity())
                                    .load(R.drawable.avalon_info_sended)
                                    .dontAnimate()
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            binding.changeButton.setImageDrawable(resource);
                                        }
                                    });
                            binding.deleteButton.setVisibility(View.INVISIBLE);
                            presenter.getActivity().setFriendIndex("0");
                        } else {
                            presenter.getActivity().setFriendIndex("1");
                            Glide.with(presenter.getActivity())
                                    .load(R.drawable.avalon_info_delete_friend)
                                    .dontAnimate()
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            binding.deleteButton.setImageDrawable(resource);
                                        }
                                    });
                            binding.deleteButton.setVisibility(View.VISIBLE);
                            binding.changeButton.setVisibility(View.INVISIBLE);
                            ToastUtil.makeText(presenter.getContext().getApplicationContext(), signResultBean.getResult(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        // A network error leaves the views as they were and only resets the friend
                        // index to "0".
                        presenter.getActivity().setFriendIndex("0");
                    }
                });
    }

    /**
     * Asks the server, through the socket, to place the player in a friend's room. The analytics
     * event and the bus message that closes the friend activity go out before the socket message.
     */
    @Override
    public void joinFriendRoom(String friendUserNo, String roomNo) {
        MobclickAgent.onEvent(presenter.getContext(), "Friend_FELLOW");

        RxBus.getInstance().post(new FinishFriendActivityBus("finishFriendActivity"));

        Gson gson = new Gson();
        SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
        // Player details come from preferences with "none" as fallback, and the three flags reuse
        // the setting keys and defaults of the settings dialog; voiceFlag is read from "viceOff".
        socketPostInfoAllBean.setAccount(presenter.getActivity().preferences.getString("userNo", "none"));
        socketPostInfoAllBean.setAvatar(presenter.getActivity().preferences.getString("headicon", "none"));
        socketPostInfoAllBean.setNickname(presenter.getActivity().preferences.getString("userName", "none"));
        socketPostInfoAllBean.setVideoFlag(presenter.getActivity().preferences.getBoolean("videoFlag", true));
        socketPostInfoAllBean.setVoiceFlag(presenter.getActivity().preferences.getBoolean("viceOff", true));
        socketPostInfoAllBean.setShareFlag(presenter.getActivity().preferences.getBoolean("shareOff", true));
        socketPostInfoAllBean.setRoom(roomNo);
        // -901 appears both as the mission state in the bean and as the message prefix below.
        socketPostInfoAllBean.setRoleMissionState(-901);
        socketPostInfoAllBean.setMyFriendUserNo(friendUserNo);

        // The sent text is "#", the code, "#", then the Gson JSON of the bean, e.g. "#-901#{...}"
        // carrying roomNo and friendUserNo.
        StringBuffer player = new StringBuffer("#");
        player.append(-901).append("#").append(gson.toJson(socketPostInfoAllBean));

        SocketService.getInstance().sendMessage(presenter.getContext(), player.toString());
        // finish follows the send; it only schedules the close, so the log line after it still
        // runs.
        presenter.getActivity().finish();
        com.orhanobut.logger.Logger.d("GET_ROOM_BY_FRIENDS ： " + player.toString());
    }

    /**
     * Fetches profile data for friendAccount, or for the signed-in player when friendAccount is
     * empty, sending the stored cookie, own userNo and the current server's type.
     */
    public void loadPlayerInfo() {
        Gson gson = new Gson();
        String currentServer = presenter.getActivity().preferences.getString("currentServer", "");
        String wopenId = "";
        // currentServer holds a Gson-serialized ServerBean; with nothing stored the type sent is
        // the empty string.
        if (currentServer.length() > 0) {
            wopenId = gson.fromJson(currentServer, ServerInfoBean.ServerBean.class).getType();
        }
        String friendAccountTemp = "" + friendAccount;
        // An empty friendAccount means the player's own profile, so the stored own userNo is used
        // instead, "" if none.
        if ("".equalsIgnoreCase("" + friendAccount)) {
            friendAccountTemp = presenter.getActivity().preferences.getString("userNo", "");
        }
        subscription = MegaAvalonApplication.get(presenter.getContext()).getAppComponent()
                .getUserInfo(friendAccountTemp,
                        presenter.getActivity().preferences.getString("cookie", ""), presenter.getActivity().preferences.getString("userNo", ""), wopenId)
                .compose(presenter.getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfoBean>() {
                    @Override
                    public void call(UserInfoBean infoBean) {
                        handleUserInfo(infoBean);
                    }

                    private void handleUserInfo(UserInfoBean infoBean) {
                        if (infoBean.getSign().equalsIgnoreCase("1")) {
                            UserInfoBean.ArrBean arr = infoBean.getArr();
                            String followers = arr.getFollow() + "";
                            String following = arr.getFollower() + "";
                        } else {
                            ToastUtil.makeText(presenter.getContext().getApplicationContext(), "获取个人信息失败", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                    }
                });
    }

    /**
     * Deletes a friendship on the server, passing the two numbers as given with the stored cookie.
     * Results arrive on the main thread while the activity's lifecycle lasts.
     */
    private void removeFriend(String myUserNo, String friendUserNo) {
        subscription = MegaAvalonApplication.get(presenter.getContext())
                .getAppComponent()
                .deleteFriend(myUserNo, friendUserNo, presenter.getActivity().preferences.getString("cookie", ""))
                .compose(presenter.getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SignResultBean>() {
                    @Override
                    public void call(SignResultBean signResultBean) {
                        handleSignResult(signResultBean);
                    }

                    private void handleSignResult(SignResultBean signResultBean) {
                        // On success the view turns into a stranger's profile: changeButton is
                        // re-enabled with the add-friend image, while deleteButton and the account
                        // label and text are hidden.
                        if ("1".equals(signResultBean.getSign() + "")) {
                            ToastUtil.makeText(presenter.getContext().getApplicationContext(), "成功删除好友！", Toast.LENGTH_LONG).show();
                            binding.changeButton.setEnabled(true);
                            Glide.with(presenter.getActivity())
                                    .load(R.drawable.avalon_info_add_friend)
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            binding.changeButton.setImageDrawable(resource);
                                        }
                                    });
                            binding.changeButton.setVisibility(View.VISIBLE);
                            binding.deleteButton.setVisibility(View.INVISIBLE);
                            binding.userAccountLabel.setVisibility(View.INVISIBLE);
                            binding.userAccountText.setVisibility(View.INVISIBLE);
                            // friendStatus "1" makes finishAndRefresh post a friend-list refresh
                            // when this screen closes; the friend index drops to "0".
                            friendStatus = "1";
                            presenter.getActivity().setFriendIndex("0");
                        } else {
                            // A sign other than "1" toasts a retry message and changes nothing; a
                            // network error toasts the shared net_content string.
                            ToastUtil.makeText(presenter.getContext().getApplicationContext(), "数据异常，请重试", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        ToastUtil.makeText(presenter.getContext().getApplicationContext(), presenter.getContext().getResources().getString(R.string.net_content), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Finishes first and then, only after a successful removal, posts ReflashFriendListBus for its
     * subscribers.
     */
    private void finishAndRefresh() {
        presenter.getActivity().finish();
        if (friendStatus.equalsIgnoreCase("1")) {
            RxBus.getInstance().post(new ReflashFriendListBus("reflashFriendList"));
        }
    }

    /**
     * Sends avatarFile as a multipart upload with the user number and cookie as plain-text parts.
     */
    public void uploadAvatar() {
        String userNo = presenter.getActivity().preferences.getString("userNo", "none");
        String cookie = presenter.getActivity().preferences.getString("cookie", "none");
        // Returns unless both stored values are present and an image has been prepared; "none" is
        // the fallback for missing keys. Example: with no stored cookie this returns even right
        // after a photo is taken.
        if ("none".equals(userNo) || !avatarChanged || "none".equals(cookie)) {
            return;
        }

        // OkHttp reads the file when the request body is written, so avatarFile must hold the
        // finished JPEG before the call is subscribed.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), avatarFile);
        RequestBody userNoString = RequestBody.create(MediaType.parse("text/plain"), userNo);
        RequestBody cookieString = RequestBody.create(MediaType.parse("text/plain"), cookie);
        subscription = MegaAvalonApplication.get(presenter.getContext()).getAppComponent()
                .uploadHeadImage(requestFile, userNoString, cookieString)
                .compose(presenter.getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SignMsgBean>() {
                    @Override
                    public void call(SignMsgBean signMsgBean) {
                        handleSignMsg(signMsgBean);
                    }

                    private void handleSignMsg(SignMsgBean signMsgBean) {
                        if ("1".equals(signMsgBean.getSign() + "")) {
                            // Success carries the new headicon URL to avatarHandler as message 1;
                            // any other sign sends message 2, which shows the failure toast.
                            avatarHandler.obtainMessage(1, signMsgBean.getHeadicon()).sendToTarget();
                        } else {
                            avatarHandler.obtainMessage(2).sendToTarget();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                    }
                });
    }

    /**
     * Shows the uploaded icon and stores its URL as "headicon", which joinFriendRoom later sends
     * as the avatar. The preference is written at once, before the image has loaded.
     */
    private void updateHeadIcon(String headiconUrl) {
        Glide.with(presenter.getContext().getApplicationContext())
                .load(headiconUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // The load can finish after destory; these checks keep it from touching a
                        // cleared binding.
                        if (presenter != null && presenter.getContext() != null && binding != null) {
                            binding.avatarImage.setImageDrawable(resource);
                        }
                    }
                });

        presenter.getActivity().editor.putString("headicon", headiconUrl);
        presenter.getActivity().editor.commit();

        ToastUtil.makeText(presenter.getContext().getApplicationContext(), "更新头像成功", Toast.LENGTH_SHORT).show();
    }

    private void showAvatarUpdateFailed() {
        ToastUtil.makeText(presenter.getContext().getApplicationContext(), "更新头像失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Camera results are written straight into avatarFile, so that file is tried first. Gallery
     * results leave it empty and fall back to the path in the intent data, then to the same path
     * with "/raw/" removed, and last to the content the URI names. When the file is empty, the
     * intent must carry data. A picked image is scaled to 200x200 and saved as JPEG quality 90
     * into avatarFile, because uploadAvatar always sends that file.
     */
    public void onPhotoPicked(Intent intent) {
        // Camera path: a fresh capture in avatarFile is shown and uploaded as is, without the
        // scaling applied to picked images.
        Bitmap bitmap = BitmapFactory.decodeFile(avatarFile.toString());
        if (bitmap == null) {
            FileOutputStream fos = null;
            try {
                bitmap = BitmapFactory.decodeFile(intent.getData().getPath()); // 发送过来的图片地址
                if (bitmap == null) {
                    // Example: a path such as "/raw//storage/emulated/0/a.jpg" becomes
                    // "/storage/emulated/0/a.jpg".
                    bitmap = BitmapFactory.decodeFile(intent.getData().getPath().replace("/raw/", ""));
                }
                if (bitmap == null) {
                    InputStream inputStream = presenter.getContext().getContentResolver().openInputStream(intent.getData());
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    AppUtils.closeStream(inputStream);
                }
                if (bitmap == null) {
                    showAvatarUpdateFailed();
                    return;
                }
                bitmap = AppUtils.scaleBitmap(bitmap, 200, 200);

                fos = new FileOutputStream(avatarFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                AppUtils.closeStream(fos);
            }
        }

        // From here the image is shown and uploadAvatar called, whichever branch produced it.
        avatarChanged = true;
        binding.avatarImage.setImageBitmap(bitmap);
        uploadAvatar();
    }

    /**
     * Shows whatever avatarFile currently holds and uploads it, e.g. after a crop that wrote its
     * output there. Any exception, including one from a null avatarFile after destory, is printed
     * and ignored.
     */
    public void restoreAvatarFromCache() {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(avatarFile.toString());
            avatarChanged = true;
            binding.avatarImage.setImageBitmap(bitmap);
            uploadAvatar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes an image from a file path, scales it to 200x200 and saves it as JPEG quality 90 into
     * avatarFile; only after that write does it show and upload the image. Unlike onPhotoPicked
     * there is no content-resolver fallback.
     */
    public void saveAvatarFromPath(String path) {
        FileOutputStream fos = null;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null)
                bitmap = BitmapFactory.decodeFile(path.replace("/raw/", "").replace(":", ""));
            if (bitmap == null) {
                showAvatarUpdateFailed();
                return;
            }

            bitmap = AppUtils.scaleBitmap(bitmap, 200, 200);

            fos = new FileOutputStream(avatarFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();

            avatarChanged = true;
            binding.avatarImage.setImageBitmap(bitmap);
            uploadAvatar();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            AppUtils.closeStream(fos);
        }
    }

    /**
     * Starts the system crop action for uri: a 1:1 frame at 300x300, output to the
     * werewolf_pic.jpg path that avatarFile also names, result under request code 5. Both branches
     * send the same intent and differ only in the cropFlag they record: 1 when the device model
     * name contains the checked text, 0 otherwise.
     */
    public void cropAvatar(Uri uri) {
        if (android.os.Build.MODEL.contains("Lenovo")) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("return-data", true);
            // The output path is rebuilt from the storage root rather than taken from avatarFile;
            // both name the same file.
            Uri uritemp = Uri.fromFile(new File(Environment.getExternalStorageDirectory()
                    + "/werewolf/werewolf_pic.jpg"));
            intent.putExtra("output", uritemp);
            presenter.getActivity().startActivityForResult(intent, 5);
            cropFlag = 1;
        } else {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("return-data", true);
            Uri uritemp = Uri.fromFile(new File(Environment.getExternalStorageDirectory()
                    + "/werewolf/werewolf_pic.jpg"));
            intent.putExtra("output", uritemp);
            presenter.getActivity().startActivityForResult(intent, 5);
            cropFlag = 0;
        }
    }

    /**
     * Square crop at cropSize (200) with no output URI, so the cropped bitmap can only come back
     * through the "return-data" extra under request code 3. avatarChanged is set before the crop
     * result exists.
     */
    public void cropAvatarSized(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", cropSize);
        intent.putExtra("outputY", cropSize);
        intent.putExtra("return-data", true);

        avatarChanged = true;
        presenter.getActivity().startActivityForResult(intent, 3);
    }

    /**
     * Same request code 3 as cropAvatarSized, but 300x300 and written to avatarFile; this one
     * leaves avatarChanged as it is, so something such as restoreAvatarFromCache must set it
     * before uploadAvatar sends anything.
     */
    public void cropAvatarDefault(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("output", Uri.fromFile(avatarFile));
        presenter.getActivity().startActivityForResult(intent, 3);
    }

    /**
     * Gives the werewolf_pic.jpg path as a file URI; createPhotoFile returns null when storage is
     * not mounted or file creation throws.
     */
    private Uri getPhotoUri() {
        return Uri.fromFile(createPhotoFile());
    }

    private File createPhotoFile() {
        if (isStorageMounted()) {
            File photoFile = new File(Environment.getExternalStorageDirectory()
                    + "/werewolf/werewolf_pic.jpg");
            try {
                // createNewFile returns false when the file already exists; the file is returned
                // either way.
                photoFile.createNewFile();
                return photoFile;
            } catch (IOException e) {
                e.fillInStackTrace();
            } finally {

            }
        }

        return null;
    }

    /**
     * MEDIA_MOUNTED means external storage is present with read and write access.
     */
    private boolean isStorageMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Clears every field. After this, only callbacks that check for null, or that bindToLifecycle
     * has cut off, may run. An open settings dialog is dismissed.
     */
    @Override
    public void destory() {
        presenter = null;
        binding = null;
        friendNo = null;
        friendAccount = null;
        user = null;
        subscription = null;
        avatarFile = null;
        avatarCopyFile = null;

        if (settingsDialog != null) {
            if (settingsDialog.isShowing())
                settingsDialog.dismiss();
            settingsDialog = null;
        }

        if (pickerDialog != null) {
            pickerDialog = null;
        }
    }

    /**
     * Created as an instance field with the no-argument Handler constructor, so it binds to the
     * Looper of the thread that constructs this controller; upload replies are handled there.
     */
    Handler avatarHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 carries the URL in obj; every other what, including 2, shows the failure
            // toast.
            if (msg.what == 1) {
                String headiconUrl = msg.obj.toString();
                updateHeadIcon(headiconUrl);
            } else {
                showAvatarUpdateFailed();
            }
        }
    };

    /**
     * Stops background music and opens the video at index in user's video list, with the title
     * shown. index must lie within that list, or get throws IndexOutOfBoundsException.
     */
    @Override
    public void onProgress(int index) {
        MusicPlayerHelper.getInstance(presenter.getContext()).stop();

        Intent intent = new Intent();
        intent.setClass(presenter.getContext(), SmallVideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("videoBean", user.getVideo().get(index));
        bundle.putBoolean("showTitle", true);
        intent.putExtras(bundle);
        presenter.getActivity().startActivity(intent);
    }
}
