/*
 * Runs a phone-number registration screen: it checks the nickname with the server as it is typed,
 * checks the password length locally, gets an SMS code through SMSSDK, and lets the user pick one
 * of four built-in avatars or a camera or gallery photo. Callbacks from SMSSDK, the countdown
 * thread and the network calls all become Messages that messageHandler handles on its looper
 * thread, and each Message's what code selects the screen update. The confirm button runs
 * validateForm, which either sends the typed code to SMSSDK or, if a failed attempt already used
 * the same phone and code, calls submitRegistration directly. After a code is verified,
 * submitRegistration picks the upload form: croppedFile or photoFile if it exists on disk,
 * otherwise the built-in avatar's index.
 */
package com.zalterix.avalon.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.RegisterContract;
import com.zalterix.avalon.databinding.ActivitySmsBinding;
import com.zalterix.avalon.databinding.RegisterBinding;
import com.zalterix.avalon.model.BaseBean;
import com.zalterix.avalon.model.UserRegisterBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.PaySelectorDialog;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.RegisterActivity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class RegisterViewModel extends BaseObservable implements RegisterContract.Presenter {

    /**
     * Holds the most recent network subscription; each nickname check and each registration
     * attempt overwrites it.
     */
    private rx.Subscription subscription;
    private RegisterContract.View2 view;

    /**
     * Seconds left before the send-code button returns. The countdown thread writes it and
     * messageHandler reads it on code -9.
     */
    private int countdown = 60;
    /**
     * Passes SMSSDK results to messageHandler. It is registered in the constructor and removed
     * only by destory.
     */
    private EventHandler smsEventHandler;
    private ActivitySmsBinding binding2;
    private SmsAlertViewModel smsPopupController;
    /**
     * The verification popup, built once in initPopup; the send-code button shows it and its own
     * button dismisses it.
     */
    private PopupWindow verifyPopup;
    /**
     * A separate inflation of the register layout, used only as the anchor passed to
     * showAtLocation.
     */
    private View popupAnchor;

    /**
     * The phone number that the last code was sent to. validateForm rejects the form if the phone
     * field no longer matches it, and registration sends this value rather than the field text.
     */
    private String registeredPhone = "";
    /**
     * Set true only by handler code -7, after a server check succeeds; every nickname edit resets
     * it to false.
     */
    private boolean nickNameValid = false;
    /**
     * True only while the password length is between 4 and 20; passwordWatcher sets it on every
     * edit.
     */
    private boolean passwordValid = false;

    /**
     * Set to 1 when the camera is launched.
     */
    private int captureMode = 0;
    private boolean avatarChanged = false;
    /**
     * Fixed file for the taken or picked photo under the werewolf folder on external storage; the
     * camera writes to it, and it is also uploaded as the avatar if no cropped file exists.
     */
    public File photoFile;
    /**
     * Target of the crop step on one device branch in startCrop; when it exists at submit time it
     * is uploaded before photoFile.
     */
    private File croppedFile;
    /**
     * Width and height, in pixels, asked of the crop activity in startCrop and cropToData.
     */
    private int cropSize = 200;
    private String avatarPath;
    /**
     * Built-in avatar index, kept in the range 1 to 4 by the arrow buttons and sent to the server
     * when no photo file exists.
     */
    private int avatarIndex = 1;
    /**
     * 1 means postAvatar and postAvatarFile show croppedFile, 0 means they show photoFile; only
     * startCrop sets it to 1.
     */
    private int useCroppedFile = 0;
    private RegisterBinding binding;
    private int registrationStage = 0; // 0 - code not verified yet, 1 - code verified, registration already attempted
    private int photoSource = 0; // 0 = default avatar, 1 = photo taken or picked
    /**
     * Phone and code from the last attempt the server rejected. validateForm compares them with
     * the fields to decide whether to skip re-verification.
     */
    private String lastPhone = "";
    private String lastCode = "";
    /**
     * Static, so all instances share it. Here it is refreshed when the constructor calls
     * checkStoragePermission and again on each send-code tap, and it decides whether the send-code
     * button opens the verification popup.
     */
    private static boolean storagePermitted = false;

    /**
     * Built on the first tap of the avatar and reused for later taps.
     */
    private PaySelectorDialog.PaySelectorBuilder avatarDialog;

    private int unusedCounter = 0;

    /**
     * Callers must pass a RegisterActivity as view, because it is cast to that type for the
     * permission check.
     */
    public RegisterViewModel(RegisterContract.View2 view, Context context, RegisterBinding binding) {
        this.view = view;
        this.binding = binding;
        this.registrationStage = 0;
        // Subscribes the click and text listeners on the register binding before anything else
        // runs.
        bindEvents();
        // Clears and recreates the photo files, so a photo from an earlier session is never
        // uploaded.
        prepareFiles();
        initPopup();
        checkStoragePermission((RegisterActivity) view);
        // SMSSDK may call afterEvent off the main thread, so it only wraps event, result and data
        // into a Message. The Message's what is left at 0, which matches none of the handler's
        // numbered codes, so it reaches the handler's final SMS-result branch.
        smsEventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                messageHandler.sendMessage(msg);
            }
        };
        // After this registration, results keep arriving until destory unregisters the handler.
        SMSSDK.registerEventHandler(smsEventHandler);
        binding.avatarText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.title.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
    }

    /**
     * Writes the static storagePermitted flag: true only when WRITE_EXTERNAL_STORAGE is granted
     * now. It does not ask for the permission; it only records the current state.
     */
    public static void checkStoragePermission(Activity activity) {
        //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            storagePermitted = false;
        } else {
            storagePermitted = true;
        }
    }

    private static String[] smsPermissions = {Manifest.permission.READ_CONTACTS,
            Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};

    /**
     * Builds the verification popup from activity_sms with its own SmsAlertViewModel, shown full
     * width at its content's height.
     */
    private void initPopup() {
        binding2 = DataBindingUtil.inflate(LayoutInflater.from(view.getContext()), R.layout.activity_sms, null, false);
        smsPopupController = new SmsAlertViewModel(view, binding2);
        verifyPopup = new PopupWindow(binding2.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        verifyPopup.setContentView(binding2.getRoot());
        verifyPopup.setFocusable(false);
        popupAnchor = LayoutInflater.from(view.getContext()).inflate(R.layout.activity_register, null);

        // The popup's button sends the code and closes the popup. Taps within one second of the
        // last accepted one are dropped, and errors are ignored.
        com.jakewharton.rxbinding.view.RxView.clicks(binding2.smsAlertBtn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        sendVerificationCode();
                        verifyPopup.dismiss();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Created with no looper argument, so it runs on the looper of the thread that builds this
     * object. Codes 1 and below select UI updates; what 0, from smsEventHandler, falls through to
     * the SMS branch.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                // The obj sent with code 1 is a File, so toString gives its path.
                avatarPath = msg.obj.toString();
                showAvatar(avatarPath);
            } else if (msg.what == 2) {
                showUploadFailure();
            } else if (msg.what == -9) {
                // Refreshes the resend label with the current countdown value, once per second
                // while the countdown thread runs.
                binding.sendCodeText.setText("重新发送(" + countdown + "s)");
            } else if (msg.what == -8) {
                // Sent when the countdown ends: the send-code button shows again and the label
                // hides.
                binding.sendCodeBtn.setVisibility(View.VISIBLE);
                binding.sendCodeText.setVisibility(View.GONE);
            } else if (msg.what == -7) {
                nickNameValid = true;
                binding.nameCheck.setVisibility(View.VISIBLE);
                binding.nameCheck.setImageDrawable(MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.reg_nick_name_enable));
            } else if (msg.what == -6) {
                binding.nameCheck.setVisibility(View.VISIBLE);
                binding.nameCheck.setImageDrawable(MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.reg_nick_name_repeat));
            } else if (msg.what == -5) {
                // Skips the dialog if the activity is already finishing. Confirming the success
                // dialog closes the screen.
                if (!view.getActivity().isFinishing()) {
                    AppUtils.showConfirmDialog(view.getContext(), "注册成功", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            view.getActivity().finish();
                        }
                    });
                }
            } else if (msg.what == -4) {
                if (!view.getActivity().isFinishing()) {
                    AppUtils.showMessage(view.getContext(), msg.obj.toString());
                }
            } else {
                int event = msg.arg1;
                int result = msg.arg2;
                Object data = msg.obj;
                // Only a completed code submission goes on to submitRegistration. A completed code
                // request shows nothing, and any other completed event marks the code with the
                // rejected icon.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        binding.codeCheck.setVisibility(View.VISIBLE);
                        binding.codeCheck.setImageDrawable(MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.reg_phone_num_enable));
                        submitRegistration();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        // code was sent, nothing to show
                    } else {
                        binding.codeCheck.setVisibility(View.VISIBLE);
                        binding.codeCheck.setImageDrawable(MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.reg_phone_num_repeat));
                    }
                } else {
                    // A failed code request gets a message. A failure of any event marks the code
                    // as rejected, but only if the user has typed something in the code field.
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE && !view.getActivity().isFinishing()) {
                        AppUtils.showMessage(view.getContext(), "验证码发送失败，请稍后重试");
                    }
                    if (binding.phoneCode.getText().toString().length() > 0) {
                        binding.codeCheck.setVisibility(View.VISIBLE);
                        binding.codeCheck.setImageDrawable(MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.reg_phone_num_repeat));
                    }
                    ((Throwable) data).printStackTrace();
                }
            }
        }
    };

    /**
     * Every subscription is bound to the activity's DESTROY event, and errors are ignored. The
     * avatar arrows throttle at 100 ms so quick cycling works; the other buttons throttle at 1000
     * ms.
     */
    private void bindEvents() {
        binding.sendCodeText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.password.addTextChangedListener(passwordWatcher);
        binding.nickname.addTextChangedListener(nickNameWatcher);
        com.jakewharton.rxbinding.view.RxView.clicks(binding.avatarBg)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        showAvatarPicker();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(binding.leftBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        showPreviousAvatar();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(binding.rightBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        showNextAvatar();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(binding.sendCodeBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        // A phone number in the wrong format stops the flow with a message before
                        // the popup can open.
                        if (!AppUtils.isPhoneNumber(binding.phoneNum.getText().toString())) {
                            AppUtils.showMessage(view.getContext(), "请输入正确格式的11位手机号");
                        } else {
                            // The popup opens only when write-storage permission is granted at the
                            // time of the tap.
                            checkStoragePermission((RegisterActivity) view);
                            if (storagePermitted) {
                                verifyPopup.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
                            } else {
                                AppUtils.showMessage(view.getContext(), "请检查并开启与短信有关的权限");
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(binding.confirmButton)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        validateForm();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        // The close button finishes the activity without any confirmation.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.closeBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        closeActivity();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Makes sure the werewolf folder exists on external storage, deletes any old photo and crop
     * files, then creates both again as empty files. Create failures are only printed.
     */
    private void prepareFiles() {
        File f = new File(Environment.getExternalStorageDirectory() + "/werewolf/");
        if (!f.exists()) {
            f.mkdir();
        }
        photoFile = new File(Environment.getExternalStorageDirectory() + "/werewolf/werewolf_pic.jpg");
        croppedFile = new File(Environment.getExternalStorageDirectory() + "/werewolf/werewolf_pic_crop.jpg");
        if (photoFile.exists()) {
            photoFile.delete();
        }
        if (croppedFile.exists()) {
            croppedFile.delete();
        }
        if (!photoFile.exists() || !photoFile.isDirectory()) {
            try {
                photoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!croppedFile.exists() || !croppedFile.isDirectory()) {
            try {
                croppedFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes both photo files first, so the built-in avatar is used if the user cancels the
     * picker.
     */
    private void showAvatarPicker() {
        useCroppedFile = 0;
        if (photoFile.exists()) {
            photoFile.delete();
        }
        if (croppedFile.exists()) {
            croppedFile.delete();
        }
        if (avatarDialog == null) {
            // Builds the picker dialog once, in mode 2. The setAlipayListener button opens the
            // camera and the setWechatListener button opens the gallery; each first asks
            // TedPermission for its permissions.
            avatarDialog = new PaySelectorDialog.PaySelectorBuilder(view.getContext())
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
                            PermissionListener permissionListener = new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    // Both photoSource and captureMode are set only after the
                                    // permissions are granted; if they are denied, the denial
                                    // listener does nothing.
                                    photoSource = 1;
                                    captureMode = 1;
                                    Uri uri = Uri.fromFile(photoFile);
                                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                    // The camera writes its full image to photoFile through
                                    // EXTRA_OUTPUT; request code 2 tells the activity which result
                                    // is coming.
                                    view.getActivity().startActivityForResult(intent, 2);
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> arrayList) {

                                }
                            };
                            new TedPermission(view.getContext())
                                    .setPermissionListener(permissionListener)
                                    .setDeniedMessage("如果拒绝权限，则不能使用此服务\n\n请点击 [设置] > [权限]")
                                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                    .setDeniedCloseButtonText("关闭")
                                    .setGotoSettingButtonText("设置")
                                    .check();
                        }
                    })
                    .setWechatListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionListener permissionlistener = new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    photoSource = 1;
                                    // Device models whose name contains "MX" get a GET_CONTENT
                                    // chooser with request code 1; all other models get the
                                    // media-store PICK intent with request code 7.
                                    if (AppUtils.deviceModel.indexOf("MX") >= 0) {
                                        Intent intent = new Intent("android.intent.action.GET_CONTENT");
                                        intent.setType("image/*");
                                        view.getActivity().startActivityForResult(intent, 1);
                                    } else {
                                        Intent intent = new Intent("android.intent.action.PICK", null);
                                        intent.setDataAndType(
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                "image/*");
                                        view.getActivity().startActivityForResult(intent, 7);
                                    }
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> arrayList) {

                                }
                            };
                            new TedPermission(view.getContext())
                                    .setPermissionListener(permissionlistener)
                                    .setDeniedMessage("如果拒绝权限，则不能使用此服务\n\n请点击 [设置] > [权限]")
                                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .setDeniedCloseButtonText("关闭")
                                    .setGotoSettingButtonText("设置")
                                    .check();
                        }
                    });
        }
        avatarDialog.create().show();
    }

    /**
     * Steps back through the four built-in avatars and wraps around. For example, index 1 becomes
     * 0, which is reset to 4, so the fourth image loads.
     */
    private void showPreviousAvatar() {
        // Deleting the photo files makes submitRegistration send this index instead of a stale
        // photo.
        if (croppedFile.exists()) {
            croppedFile.delete();
        }
        if (photoFile.exists()) {
            photoFile.delete();
        }
        avatarIndex -= 1;
        if (avatarIndex < 1) avatarIndex = 4;
        switch (avatarIndex) {
            case 1:
                Glide.with(view.getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.avalon_default_pic1))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.avatar);
                break;
            case 2:
                Glide.with(view.getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.avalon_default_pic2))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.avatar);
                break;
            case 3:
                Glide.with(view.getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.avalon_default_pic3))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.avatar);
                break;
            case 4:
                Glide.with(view.getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.avalon_default_pic4))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.avatar);
                break;
        }
    }

    /**
     * Steps forward through the four built-in avatars and wraps around. For example, index 4
     * becomes 5, which is reset to 1.
     */
    private void showNextAvatar() {
        if (croppedFile.exists()) {
            croppedFile.delete();
        }
        if (photoFile.exists()) {
            photoFile.delete();
        }
        avatarIndex += 1;
        if (avatarIndex > 4) avatarIndex = 1;
        switch (avatarIndex) {
            case 1:
                Glide.with(view.getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.avalon_default_pic1))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.avatar);
                break;
            case 2:
                Glide.with(view.getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.avalon_default_pic2))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.avatar);
                break;
            case 3:
                Glide.with(view.getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.avalon_default_pic3))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.avatar);
                break;
            case 4:
                Glide.with(view.getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.avalon_default_pic4))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.avatar);
                break;
        }
    }

    /**
     * Checks the phone again, because the popup button calls this directly. It then records the
     * phone as registeredPhone and asks SMSSDK to send a code with country code 86.
     */
    private void sendVerificationCode() {
        if (!AppUtils.isPhoneNumber(binding.phoneNum.getText().toString())) {
            AppUtils.showMessage(view.getContext(), "请输入正确手机号");
        } else {
            registeredPhone = binding.phoneNum.getText().toString();
            SMSSDK.getVerificationCode("86", binding.phoneNum.getText().toString());
            // Hides the send-code button during the countdown and clears any earlier pass or fail
            // mark on the code.
            binding.sendCodeBtn.setVisibility(View.GONE);
            binding.sendCodeText.setVisibility(View.VISIBLE);
            binding.codeCheck.setVisibility(View.INVISIBLE);
            countdown = 60;
            binding.sendCodeText.setText("重新发送(" + countdown + "s)");
            // A background thread counts i from 60 down to 1. For each value it stores i, posts
            // code -9 and sleeps one second, then posts -8. The label therefore reads 60, 59 and
            // so on down to 1, and the button returns about 60 seconds later.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 60; i > 0; i--) {
                        countdown = i;
                        messageHandler.sendEmptyMessage(-9);
                        if (i <= 0) {
                            break;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    messageHandler.sendEmptyMessage(-8);
                }
            }).start();
        }
    }

    /**
     * Sends the phone and typed code to SMSSDK for checking. The result arrives later through
     * smsEventHandler, and on success the handler calls submitRegistration. An empty code and
     * codes of 1 to 3 characters each get their own message.
     */
    private void verifyCode() {
        if (!AppUtils.isPhoneNumber(binding.phoneNum.getText().toString())) {
            AppUtils.showMessage(view.getContext(), "请输入正确手机号");
        } else if (binding.phoneCode.getText().toString().length() <= 0) {
            AppUtils.showMessage(view.getContext(), "请输入验证码");
        } else if (binding.phoneCode.getText().toString().length() >= 4) {
            SMSSDK.submitVerificationCode("86", binding.phoneNum.getText().toString(), binding.phoneCode.getText().toString());
        } else {
            AppUtils.showMessage(view.getContext(), "请输入正确验证码");
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure: phone format, nickname
     * present, nickname confirmed by the server, password valid, and phone unchanged since the
     * code was sent.
     */
    private void validateForm() {
        if (!AppUtils.isPhoneNumber(binding.phoneNum.getText().toString())) {
            AppUtils.showMessage(view.getContext(), "请输入正确格式的11位手机号");
        } else if (binding.nickname.getText().toString().length() <= 0) {
            AppUtils.showMessage(view.getContext(), "请输入昵称");
        } else if (!nickNameValid) {
            AppUtils.showMessage(view.getContext(), "请输入其他昵称");
        } else if (!passwordValid) {
            AppUtils.showMessage(view.getContext(), "请重新输入密码");
        } else if (!binding.phoneNum.getText().toString().equals(registeredPhone)) {
            AppUtils.showMessage(view.getContext(), "请重新验证手机号");
        } else if (registrationStage == 0) { // 先校验验证码
            verifyCode();
        } else { // 已校验过，号码和验证码未变则直接注册
            // Reuses the earlier verification only if a rejected attempt stored both values and
            // both fields still match them, ignoring case. For example, if the server rejected
            // phone P with code 1234, pressing confirm again with P and 1234 submits at once, but
            // changing the code to 5678 checks it with SMSSDK again.
            if (lastPhone.equalsIgnoreCase("") || lastCode.equalsIgnoreCase("")
                    || !binding.phoneCode.getText().toString().equalsIgnoreCase(lastCode) || !binding.phoneNum.getText().toString().equalsIgnoreCase(lastPhone)) {
                verifyCode();
            } else {
                submitRegistration();
            }
        }
    }

    /**
     * Public so it can run straight after a code is verified. Exactly one request is sent, and
     * every branch handles the server response the same way.
     */
    public void submitRegistration() {
        // With the built-in avatar chosen, any photo files are removed, so the last branch sends
        // avatarIndex.
        if (photoSource == 0) {
            if (croppedFile.exists()) {
                croppedFile.delete();
            }
            if (photoFile.exists()) {
                photoFile.delete();
            }
        }
        // croppedFile is checked before photoFile. It is sent as a multipart image part next to
        // text parts for phone, password, device id, nickname and an empty extra field.
        if (croppedFile.exists()) {
            okhttp3.RequestBody imageBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"),
                    croppedFile);
            okhttp3.RequestBody phoneBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"),
                    registeredPhone);
            okhttp3.RequestBody passwordBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"),
                    binding.password.getText().toString());
            okhttp3.RequestBody udidBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"),
                    view.getActivity().preferences.getString("udid", AppUtils.getDeviceId(view.getContext())));
            okhttp3.RequestBody nickNameBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"),
                    binding.nickname.getText().toString());
            okhttp3.RequestBody extraBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"),
                    "");

            subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().registerUserWithPic(imageBody, phoneBody, passwordBody, udidBody, nickNameBody, extraBody)
                    .compose(view.getActivity().bindToLifecycle())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<UserRegisterBean>() {
                        @Override
                        public void call(UserRegisterBean userRegisterBean) {
                            // A sign of "1" means the account was created. Anything else shows the
                            // server's result text and stores the phone and code with
                            // registrationStage 1, so an unchanged retry skips re-verification.
                            if ("1".equals(userRegisterBean.getSign())) {
                                messageHandler.sendEmptyMessage(-5);
                            } else {
                                messageHandler.obtainMessage(-4, userRegisterBean.getResult()).sendToTarget();
                                lastPhone = binding.phoneNum.getText().toString();
                                lastCode = binding.phoneCode.getText().toString();
                                registrationStage = 1;
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A network error shows a fixed message and leaves registrationStage,
                            // lastPhone and lastCode unchanged.
                            messageHandler.obtainMessage(-4, "网络异常").sendToTarget();
                        }
                    });
        } else if (photoFile.exists()) {
            okhttp3.RequestBody imageBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"),
                    photoFile);
            okhttp3.RequestBody phoneBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"),
                    registeredPhone);
            okhttp3.RequestBody passwordBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"),
                    binding.password.getText().toString());
            okhttp3.RequestBody udidBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"),
                    view.getActivity().preferences.getString("udid", AppUtils.getDeviceId(view.getContext())));
            okhttp3.RequestBody nickNameBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"),
                    binding.nickname.getText().toString());
            okhttp3.RequestBody extraBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"),
                    "");

            subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().registerUserWithPic(imageBody, phoneBody, passwordBody, udidBody, nickNameBody, extraBody)
                    .compose(view.getActivity().bindToLifecycle())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<UserRegisterBean>() {
                        @Override
                        public void call(UserRegisterBean userRegisterBean) {
                            if ("1".equals(userRegisterBean.getSign())) {
                                messageHandler.sendEmptyMessage(-5);
                            } else {
                                messageHandler.obtainMessage(-4, userRegisterBean.getResult()).sendToTarget();
                                lastPhone = binding.phoneNum.getText().toString();
                                lastCode = binding.phoneCode.getText().toString();
                                registrationStage = 1;
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            messageHandler.obtainMessage(-4, "网络异常").sendToTarget();
                        }
                    });
        } else {
            // Without any photo file, the plain registration call sends avatarIndex as a decimal
            // string; for example, index 3 is sent as "3".
            subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().registerUser(registeredPhone, binding.password.getText().toString(),
                    view.getActivity().preferences.getString("udid", AppUtils.getDeviceId(view.getContext())), binding.nickname.getText().toString(), "",
                    String.format("%d", avatarIndex))
                    .compose(view.getActivity().bindToLifecycle())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<UserRegisterBean>() {
                        @Override
                        public void call(UserRegisterBean userRegisterBean) {
                            if ("1".equals(userRegisterBean.getSign())) {
                                messageHandler.sendEmptyMessage(-5);
                            } else {
                                messageHandler.obtainMessage(-4, userRegisterBean.getResult()).sendToTarget();
                                lastPhone = binding.phoneNum.getText().toString();
                                lastCode = binding.phoneCode.getText().toString();
                                registrationStage = 1;
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            messageHandler.obtainMessage(-4, "网络异常").sendToTarget();
                        }
                    });
        }
    }

    /**
     * If the file cannot be decoded, decodeFile returns null and the avatar view is cleared.
     */
    private void showAvatar(String avatarPath) {
        Bitmap b = BitmapFactory.decodeFile(avatarPath);
        binding.avatar.setImageBitmap(b);
    }

    private void showUploadFailure() {
        ToastUtil.makeText(view.getContext().getApplicationContext(), "更新头像失败1", Toast.LENGTH_SHORT).show();
    }

    /**
     * If photoFile already decodes, it is kept unchanged. Otherwise the image is read from the
     * path in the returned intent, or else from the content its URI names, scaled to 200 by 200
     * and written to photoFile as JPEG at quality 90.
     */
    public void handlePickedImage(Intent data) {
        // A photoFile that already decodes, as it does after a camera shot or a crop written to
        // it, is left as it is.
        if (BitmapFactory.decodeFile(photoFile.toString()) != null) {
        } else {
            // Each missing part of the result (the intent, its URI, or the URI's path) stops with
            // its own numbered failure toast.
            if (data == null) {
                ToastUtil.makeText(view.getContext().getApplicationContext(), "更新头像失败2", Toast.LENGTH_SHORT).show();
                return;
            }

            if (data.getData() == null) {
                ToastUtil.makeText(view.getContext().getApplicationContext(), "更新头像失败3", Toast.LENGTH_SHORT).show();
                return;
            }
            if (data.getData().getPath() == null) {
                ToastUtil.makeText(view.getContext().getApplicationContext(), "更新头像失败4", Toast.LENGTH_SHORT).show();
                return;
            }

            Bitmap original = BitmapFactory.decodeFile(data.getData().getPath());
            // If the raw path does not decode, it is tried again with every "/raw/" segment
            // removed.
            if (original == null) original = BitmapFactory.decodeFile(data.getData().getPath().replace("/raw/", ""));
            if (original == null) {
                try {
                    // As a last try, the content the URI names is decoded through the
                    // ContentResolver.
                    InputStream inputStream = view.getContext().getContentResolver().openInputStream(data.getData());
                    original = BitmapFactory.decodeStream(inputStream);
                    AppUtils.closeStream(inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (original == null) {
                ToastUtil.makeText(view.getContext().getApplicationContext(), "更新头像失败5", Toast.LENGTH_SHORT).show();
                return;
            }
            // Scaled to 200 by 200 before saving, so the uploaded file stays small.
            Bitmap b = AppUtils.scaleBitmap(original, 200, 200);

            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(photoFile);
                b.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                fileOutputStream.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                AppUtils.closeStream(fileOutputStream);
            }
        }
        avatarChanged = true;

        // Shows the chosen file through handler code 1; useCroppedFile decides whether that is
        // photoFile or croppedFile.
        postAvatarFile();
    }

    /**
     * Called after the camera returns; it shows the captured image through the same code-1 path.
     */
    public void handleCapturedImage() {
        try {
            BitmapFactory.decodeFile(photoFile.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        postAvatar();
    }

    /**
     * Decodes the image at the given path, scales it to 200 by 200, and saves it to photoFile as
     * JPEG at quality 90. It does not display the image; an image that cannot be decoded only
     * shows a toast.
     */
    public void saveAvatarFromPath(String avatarPath) {
        Bitmap b = BitmapFactory.decodeFile(avatarPath);
        if (b == null) {
            ToastUtil.makeText(view.getContext().getApplicationContext(), "更新头像失败5", Toast.LENGTH_SHORT).show();
            return;
        }
        b = AppUtils.scaleBitmap(b, 200, 200);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(photoFile);
            b.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            AppUtils.closeStream(fileOutputStream);
        }
        avatarChanged = true;
    }

    /**
     * Launches the crop activity with request code 5 and a 1:1 ratio at cropSize pixels. If the
     * device model contains the checked substring, it crops photoFile into croppedFile and sets
     * useCroppedFile to 1. On all other devices it crops the given URI back into photoFile and
     * sets useCroppedFile to 0.
     */
    public void startCrop(Uri photoUri) {
        if (Build.MODEL.contains("Lenovo")) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            Uri imageUri = Uri.fromFile(croppedFile);
            intent.setDataAndType(Uri.fromFile(photoFile), "image/*");
            intent.putExtra("crop", "true");//可裁剪
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", cropSize);
            intent.putExtra("outputY", cropSize);
            intent.putExtra("scale", true);
            //将数据保存在Uri中
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            //是否返回bitmap对象
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            view.getActivity().startActivityForResult(intent, 5);

            // Set after launch; this is enough because the crop result, and the postAvatar call
            // that reads the flag, come later.
            useCroppedFile = 1;
        } else {
            useCroppedFile = 0;
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(photoUri, "image/*");
            //设置裁剪
            intent.putExtra("crop", "true");
            //裁剪宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            //裁剪的图像大小
            intent.putExtra("outputX", cropSize);
            intent.putExtra("outputY", cropSize);
            intent.putExtra("scale", true);

            //输出URI
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            //返回格式
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            view.getActivity().startActivityForResult(intent, 5);
        }
    }

    /**
     * Asks the crop activity to return the cropped bitmap inside the result intent (request code
     * 3), not in a file. avatarChanged is set before any result arrives.
     */
    public void cropToData(Uri avatarUri) {
        //截图片 裁切
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(avatarUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", cropSize);
        intent.putExtra("outputY", cropSize);
        intent.putExtra("return-data", true);
        avatarChanged = true;
        view.getActivity().startActivityForResult(intent, 3);
    }

    /**
     * Crops to 300 by 300 and asks for the output in photoFile and also as returned data, under
     * the same request code 3 as cropToData.
     */
    public void cropToFile(Uri avatarUri) {
        //截图片 裁切
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(avatarUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        view.getActivity().startActivityForResult(intent, 3);
    }

    private Uri createPhotoUri() {
        // The local photoFile hides the field. Both point to the same path, but this one may be
        // null.
        File photoFile = createPhotoFile();
        return Uri.fromFile(photoFile);
    }

    /**
     * Returns null if external storage is not mounted. Otherwise it creates the file if missing,
     * leaves an existing file alone, and ignores create errors.
     */
    private File createPhotoFile() {
        File file = null;
        if (isStorageMounted()) {
            file = new File(Environment.getExternalStorageDirectory() + "/werewolf/werewolf_pic.jpg");
            try {
                file.createNewFile();
            } catch (IOException e) {

            }
        }
        return file;
    }

    private boolean isStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public void closeActivity() {
        view.getActivity().finish();
    }

    /**
     * Sends handler code 1 with the current avatar file, which the handler decodes and shows.
     */
    public void postAvatarFile() {
        if (useCroppedFile == 0) {
            messageHandler.obtainMessage(1, photoFile).sendToTarget();
        } else {
            messageHandler.obtainMessage(1, croppedFile).sendToTarget();
        }
    }

    /**
     * Does the same as postAvatarFile; handleCapturedImage uses it.
     */
    public void postAvatar() {
        if (useCroppedFile == 0) {
            messageHandler.obtainMessage(1, photoFile).sendToTarget();
        } else {
            messageHandler.obtainMessage(1, croppedFile).sendToTarget();
        }
    }

    private TextWatcher nickNameWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Every edit clears nickNameValid. An empty name hides the icon. A name over 10 characters
        // is marked rejected without asking the server. A name of 1 to 10 characters is checked by
        // the server.
        @Override
        public void afterTextChanged(Editable s) {
            nickNameValid = false;
            if (binding.nickname.getText().toString().length() == 0) {
                binding.nameCheck.setVisibility(View.INVISIBLE);
            } else if (binding.nickname.getText().toString().length() > 10) {
                binding.nameCheck.setVisibility(View.VISIBLE);
                binding.nameCheck.setImageDrawable(MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.reg_phone_num_repeat));
            } else {
                binding.nameCheck.setVisibility(View.INVISIBLE);
                final String nickName = binding.nickname.getText().toString();
                subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().checkNickNameEnable(nickName)
                        .compose(view.getActivity().bindToLifecycle())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.functions.Action1<BaseBean>() {
                            @Override
                            public void call(BaseBean userRegisterBean) {
                                // Drops replies for text that has since changed. For example, if
                                // the user types "ab" and then "abc", the late reply for "ab" is
                                // ignored, so it cannot mark "abc" valid.
                                if (!nickName.equals(binding.nickname.getText().toString())) {
                                    return;
                                }
                                if ("1".equals(userRegisterBean.getSign())) {
                                    messageHandler.sendEmptyMessage(-7);
                                } else {
                                    messageHandler.sendEmptyMessage(-6);
                                }
                            }
                        }, new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                messageHandler.obtainMessage(-4, "网络异常").sendToTarget();
                            }
                        });
            }
        }
    };

    private TextWatcher passwordWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Every edit clears passwordValid. Lengths 4 to 20 inclusive pass, so "abc" gets the
        // rejected icon and "abcd" the accepted one. An empty field hides the icon.
        @Override
        public void afterTextChanged(Editable s) {
            passwordValid = false;
            if (binding.password.getText().toString().length() == 0) {
                binding.passwordCheck.setVisibility(View.INVISIBLE);
            } else if ((binding.password.getText().toString().length() >= 4)
                    && (binding.password.getText().toString().length() <= 20)) {
                binding.passwordCheck.setVisibility(View.VISIBLE);
                binding.passwordCheck.setImageDrawable(MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.reg_phone_num_enable));
                passwordValid = true;
            } else {
                binding.passwordCheck.setVisibility(View.VISIBLE);
                binding.passwordCheck.setImageDrawable(MegaAvalonApplication.getInstance().getResources().getDrawable(R.drawable.reg_phone_num_repeat));
            }
        }
    };

    @Override
    public void destory() {
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }

}
