/*
 * Drives the login screen: it restores saved credentials from the activity's shared preferences,
 * logs in by name and password or through WeChat authorization, loads the server list and picks a
 * server, checks for app updates, can download and launch an APK, and finally asks the server to
 * admit the user before opening the game hall. Button clicks arrive as throttled RxBinding streams
 * that the constructor sets up, and most network calls run on the io scheduler and deliver their
 * results on the main thread. The activity's preferences and editor are the shared state between
 * these steps: login writes the user number, cookie and credentials, the server list writes the
 * chosen server, and connectToServer reads them all back. Connecting therefore only works after a
 * login and a server choice have been saved.
 */
package com.zalterix.avalon.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.LoginContract;
import com.zalterix.avalon.databinding.LoginAvalonBinding;
import com.zalterix.avalon.model.InfoBean;
import com.zalterix.avalon.model.SelectServerBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.UserLoginedBean;
import com.zalterix.avalon.model.VersionBean;
import com.zalterix.avalon.model.WXUserInfoBean;
import com.zalterix.avalon.utils.ActivityStack;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.AutoUpdateProgressDialog;
import com.zalterix.avalon.utils.CommonDialog;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.NotificationHelper;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.utils.wechat.WeChatInstallChecker;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.AvalonGameHallActivity;
import com.zalterix.avalon.view.LoginActivity;
import com.zalterix.avalon.view.NocviceActivity;
import com.zalterix.avalon.view.RegisterActivity;
import com.zalterix.avalon.view.SelectServerActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.spongycastle.jce.exception.ExtIOException;

/**
 * Serves both as the observable data-binding model for the login layout (account, password and
 * logged-in state) and as the presenter the login view calls; it reaches the activity, its
 * preferences and its editor through view.getView().
 */
public class LoginViewModel extends BaseObservable implements LoginContract.LoginPresenter {

    private static final String LOG_TAG = "LoginVM";
    public String hint;
    /**
     * Supplies the context, the activity, the preferences and editor, and the dialogs; nearly
     * every method dereferences it, so it must stay non-null while requests are in flight.
     */
    private LoginContract.LoginView view;
    /**
     * Each new request overwrites this field, so it only ever refers to the most recently started
     * subscription.
     */
    private rx.Subscription subscription;
    /**
     * Generated binding for the login layout; the constructor, setLoggedIn and the text watchers
     * all dereference it, and destory sets it to null.
     */
    private LoginAvalonBinding binding;

    private boolean initialized = false;
    private boolean serverListLoaded = false;
    /**
     * Set only when loadServerList succeeds; the server-select click does nothing while it is
     * still null.
     */
    private ServerInfoBean serverInfo;
    private String loginName;
    private String loginPassword;
    public String accountName = "";
    public String passwordText = "";
    public boolean loggedIn = false;
    /**
     * Read from preferences in loadSavedCredentials and used there only to decide whether a server
     * was saved; loadServerList reads preferences again through its own local variable.
     */
    private String currentServerJson;
    /**
     * Filled from preferences at startup and replaced by onWeChatUserInfo; a non-empty value
     * counts as a login in both loadSavedCredentials and postWeChatLogin.
     */
    private String weixinOpenId;
    private String headimgUrl;
    private String nickname;
    /**
     * Created only when an update download starts; progress is set on it from the io thread, and
     * it is cancelled or dismissed from the main thread through uiHandler.
     */
    private AutoUpdateProgressDialog downloadDialog;
    private String extraText;
    /**
     * The same name is used both to write the download and to point the installer at it, so the
     * two paths under external storage stay in step.
     */
    String apkFileName = "Avalon.apk";
    /**
     * Set only by the enter button; once it is true it stays true, and checkVersion then goes on
     * to connectToServer whenever no update is pending.
     */
    private boolean enterRequested = false;

    /**
     * The order matters: click streams need the binding, loadSavedCredentials may call
     * setLoggedIn, which touches binding views and may start loadServerList, and the watchers are
     * attached last, after the saved values have been applied.
     */
    public LoginViewModel(LoginContract.LoginView view, LoginAvalonBinding binding) {
        this.view = view;
        this.binding = binding;
        subscribeClicks();
        loadSavedCredentials();
        bindInputWatchers();
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return weixinOpenId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public void setOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    /**
     * Builds the version line shown on screen from the installed version name; the first three
     * characters become the major part and anything left over is appended after a dot.
     */
    public String getVersionContent() {
        String versionName = AppUtils.getVersionName(view.getContext());
        String message;
        // With a name of exactly three characters, such as "1.2", the text ends in "v 1.2"; with
        // "1.25" the else branch gives "v 1.2" plus "." plus "5", that is "v 1.2.5".
        if (versionName.length() == 3) {
            Log.e(LOG_TAG, "getVersionContent: " + versionName.substring(0, 3));
            message = "当前游戏版本号   v " + versionName.substring(0, 3);
        } else {
            message = "当前游戏版本号   v " + versionName.substring(0, 3) + "." + versionName.substring(3);
        }
        return message;
    }

    @Bindable
    public String getAccountName() {
        return accountName;
    }

    @Bindable
    public String getPasswordText() {
        return passwordText;
    }

    @Bindable
    public boolean getLoggedIn() {
        return loggedIn;
    }

    /**
     * Notifies bound views so the layout picks up the new account text; loadSavedCredentials uses
     * this to pre-fill a stored name.
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
        notifyPropertyChanged(63);
    }

    /**
     * Same as setAccountName but for the password field, used to pre-fill a stored password.
     */
    public void setPasswordText(String passwordText) {
        this.passwordText = passwordText;
        notifyPropertyChanged(64);
    }

    /**
     * Switches the screen between its two states and, for logging out, also wipes the stored
     * session, so this setter has side effects beyond the field.
     */
    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        if (this.loggedIn) {
            // Logging in immediately fetches the server list so that a server is chosen and shown
            // before the user presses enter.
            loadServerList();
            binding.loginLayout.setVisibility(View.VISIBLE);
            binding.unLoginStatement.setVisibility(View.GONE);
        } else {
            // Logging out blanks both input fields and overwrites every session key with an empty
            // string; loadSavedCredentials checks lengths, so these empty values read as logged
            // out on the next start.
            binding.loginNameEdit.setText("");
            binding.loginPwdEdit.setText("");
            view.getView().editor.putString("userNo", "");
            view.getView().editor.putString("userName", "");
            view.getView().editor.putString("loginName", "");
            view.getView().editor.putString("loginPWD", "");
            view.getView().editor.putString("headicon", "");
            view.getView().editor.putString("cookie", "");
            view.getView().editor.putString("weixinOpenId", "");
            view.getView().editor.putString("currentServer", "");
            // commit writes synchronously, so the cleared session is on disk before the layout
            // switches to the logged-out view.
            view.getView().editor.commit();
            binding.loginLayout.setVisibility(View.GONE);
            binding.unLoginStatement.setVisibility(View.VISIBLE);
        }
        // Observers are notified only after the visibility changes and preference writes are
        // finished.
        notifyPropertyChanged(66);
    }

    /**
     * Drops references to the binding, the server data and the credentials, and closes the update
     * dialog if it is still on screen, so nothing here keeps the screen's views referenced.
     */
    @Override
    public void destory() {
        subscription = null;
        binding = null;
        serverInfo = null;
        loginName = null;
        loginPassword = null;
        weixinOpenId = null;
        nickname = null;
        headimgUrl = null;
        currentServerJson = null;
        // In both branches the dialog reference ends up null; only a dialog that is showing gets
        // dismissed first.
        if (null != downloadDialog) {
            if (downloadDialog.isShowing()) {
                downloadDialog.dismiss();
                downloadDialog = null;
            } else {
                downloadDialog = null;
            }
        }
    }

    /**
     * Attaches watchers that keep the login button disabled while either field contains characters
     * that AppUtils.filterIllegalChars would strip out.
     */
    private void bindInputWatchers() {
        // Puts the cursor at the end of any pre-filled text before the watchers are installed.
        binding.loginNameEdit.setSelection(binding.loginNameEdit.getText().toString().length());
        binding.loginPwdEdit.setSelection(binding.loginPwdEdit.getText().toString().length());
        binding.loginNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is legal when filtering leaves it unchanged; for example, if the filter
                // removes a character the user typed, the two strings differ and the else branch
                // runs.
                String editText = binding.loginNameEdit.getText().toString();
                if (editText.equals(AppUtils.filterIllegalChars(editText))) {
                    binding.loginBtnLogin.setClickable(true);
                } else {
                    // Both watchers set the clickable state of the same button, so whichever field
                    // changed last decides it, and a toast names the offending field each time.
                    binding.loginBtnLogin.setClickable(false);
                    ToastUtil.makeText(view.getContext().getApplicationContext(), "用户名中包含非法字符", Toast.LENGTH_LONG).show();
                }
                // Moves the cursor back to the end after every change so typing always continues
                // at the end.
                binding.loginNameEdit.setSelection(binding.loginNameEdit.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.loginPwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editText = binding.loginPwdEdit.getText().toString();
                if (editText.equals(AppUtils.filterIllegalChars(editText))) {
                    binding.loginBtnLogin.setClickable(true);
                } else {
                    binding.loginBtnLogin.setClickable(false);
                    ToastUtil.makeText(view.getContext().getApplicationContext(), "密码中包含非法字符", Toast.LENGTH_LONG).show();
                }
                binding.loginPwdEdit.setSelection(binding.loginPwdEdit.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Wires every button to an RxBinding click stream that is cut off when the activity is
     * destroyed; throttleFirst lets the first click in each one-second window through and drops
     * the rest, which stops double taps from firing two requests.
     */
    private void subscribeClicks() {
        com.jakewharton.rxbinding.view.RxView.clicks(binding.loginBtnLogin).compose(view.getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        // Plays the button sound first, then starts the name-and-password login,
                        // which does nothing if either field is empty.
                        loginWithPassword();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

        com.jakewharton.rxbinding.view.RxView.clicks(binding.loginBtnReg).compose(view.getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        Intent intent = new Intent();
                        intent.setClass(view.getContext(), RegisterActivity.class);
                        view.getView().startActivity(intent);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

        // This button runs the enter path: with permissions granted it marks enterRequested and
        // checks the version, and checkVersion connects to the saved server once no update is
        // pending.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.btnWechat).compose(view.getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Exceptions inside the handler are caught and logged here, so a failure
                        // on one click leaves the stream subscribed for later clicks.
                        try {
                            SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                            if(view.getView().permissionsGranted){
                                enterRequested = true;
                                checkVersion();
                            }else {
                                ToastUtil.makeText(view.getContext().getApplicationContext(), "请开启相机，麦克风等必要权限！退出后再进行游戏", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "enter click failed", e);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(LOG_TAG, "enter click stream failed", throwable);
                    }
                });


        // Logs out: setLoggedIn(false) clears the stored session and shows the logged-out layout.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.loginBtnSwitch).compose(view.getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        setLoggedIn(false);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

        // Opens the password-reset page in an external viewer through an ACTION_VIEW intent; the
        // address goes through ComponentFactory.atServer before it is parsed.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.btnFindPwd).compose(view.getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(com.zalterix.avalon.network.ComponentFactory.atServer("https://game.example/avalon/common/updatepassword/index.html"));
                        intent.setData(content_url);
                        view.getView().startActivity(intent);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        // Starts WeChat authorization, but only when the activity reports that its permissions
        // were granted; otherwise a short toast asks for them.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.loginBtnInter).compose(view.getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        if (view.getView().permissionsGranted) {
                            weChatLogin();
                        } else {
                            ToastUtil.makeText(view.getContext().getApplicationContext(), "请开启相机，麦克风等权限，再进行游戏", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

        // Opens SelectServerActivity with the loaded server list as a Parcelable extra.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.loginSelectLayout).compose(view.getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Until loadServerList has succeeded there is no list to pass, so the
                        // click is ignored, and no sound plays either.
                        if (serverInfo != null) {
                            Intent intent = new Intent();
                            intent.setClass(view.getContext(), SelectServerActivity.class);
                            SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("serverInfo", serverInfo);
                            intent.putExtras(bundle);
                            view.getView().startActivity(intent);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Restores the stored login and server, pre-fills the inputs, and decides the starting state;
     * the decision calls setLoggedIn, which fetches the server list or clears the session.
     */
    public void loadSavedCredentials() {
        loginName = view.getView().preferences.getString("loginName", "");
        loginPassword = view.getView().preferences.getString("loginPWD", "");
        weixinOpenId = view.getView().preferences.getString("weixinOpenId", "");
        currentServerJson = view.getView().preferences.getString("currentServer", "");
        if (loginName.length() > 0) {
            setAccountName(loginName);
        }
        if (loginPassword.length() > 0) {
            setPasswordText(loginPassword);
        }
        // && binds tighter than ||, so a saved server is required together with either both a name
        // and a password or a WeChat open id; for example, a server plus an open id alone is
        // enough, while a server plus a name without a password is not.
        if (currentServerJson.length() > 0 && (loginName.length() > 0 && loginPassword.length() > 0 || weixinOpenId.length() > 0)) {
            setLoggedIn(true);
        } else {
            setLoggedIn(false);
        }
    }

    /**
     * Asks the server for the latest version; depending on the reply it prompts for an update, or,
     * when enter was requested, proceeds to connectToServer.
     */
    public void checkVersion() {
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getVersion().compose(view.getView().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<VersionBean>() {
                    @Override
                    public void call(VersionBean versionBean) {
                        handleVersion(versionBean);
                    }

                    public void handleVersion(final VersionBean versionBean) {
                        // A sign of "1" is the only value treated as a valid reply; the download
                        // address is saved under apkAddress before the versions are compared.
                        if ("1".equals(versionBean.getSign())) {
                            view.getView().editor.putString("apkAddress", versionBean.getUrl());
                            view.getView().editor.commit();
                            // Both versions are parsed as floats, so "1.5" compared with an
                            // installed "1.4" asks for an update, while equal or older remote
                            // versions fall through to connecting.
                            if (Float.parseFloat(versionBean.getVersion()) > Float.parseFloat(AppUtils.getVersionName(view.getContext()))) {
                                // The first listener only dismisses; the second carries out the
                                // update, choosing between an in-app download and opening the
                                // address elsewhere.
                                AppUtils.showConfirmDialog(view.getContext(), "请更新最新版本", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Compares the last three characters of the address
                                        // without regard to case, so an address ending in ".APK"
                                        // also takes the in-app download path.
                                        if(versionBean.getUrl().substring(versionBean.getUrl().length()-3,versionBean.getUrl().length()).equalsIgnoreCase("apk"))
                                        {

                                            // Without storage permission nothing is downloaded; a
                                            // toast points the user to the settings and the dialog
                                            // closes.
                                            if(AppUtils.hasStoragePermission(view.getView())){
                                                // The progress dialog is built before downloadApk
                                                // runs, because downloadApk shows it and the save
                                                // loop sets its maximum and progress.
                                                downloadDialog = new AutoUpdateProgressDialog(view.getContext(), R.style.MyDialogStyleBottom);
                                                downloadDialog.setCancelable(false);
                                                downloadDialog.setProgressHint(1);
                                                downloadDialog.setIndeterminate(false);
                                                downloadDialog.setApkSize(versionBean.getSize());
                                                downloadApk(versionBean.getUrl());
                                            }else {
                                                ToastUtil.makeText(view.getContext().getApplicationContext(), "请在设置中打开存储文件权限！", Toast.LENGTH_LONG).show();
                                                dialog.dismiss();
                                            }

                                        }else {
                                            // Any other address, such as a store page, is handed
                                            // to an ACTION_VIEW intent.
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri content_url = Uri.parse(versionBean.getUrl());
                                            intent.setData(content_url);
                                            view.getView().startActivity(intent);
                                        }
                                        // The confirm dialog is dismissed after every branch of
                                        // the update click.
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                // Without a newer version, a connection starts only if the user
                                // pressed enter; otherwise checkVersion ends here.
                                if (enterRequested) {
                                    connectToServer();
                                }
                            }
                        } else {
                            // An invalid version reply still lets an enter request go through,
                            // after a warning message.
                            AppUtils.showMessage(view.getContext(), view.getContext().getResources().getString(R.string.common_anomaly));
                            if (enterRequested) {
                                connectToServer();
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request only shows the network message; no connection is
                        // attempted in that case.
                        AppUtils.showMessage(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                    }
                });
    }

    /**
     * Downloads the update and writes it to external storage, then installs it; failures from
     * either the request or the file writing end in showDownloadFailed.
     */
    private void downloadApk(String url) {

        downloadDialog.show();
        // There is no observeOn here, so onNext and the file writing run on the io thread, which
        // is why the dialog cleanup and the install are posted to uiHandler.
        MegaAvalonApplication.get(view.getContext()).getAppComponent().downloadFile(url)  //下载文件
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<okhttp3.ResponseBody>() {
                    @Override
                    public void onNext(okhttp3.ResponseBody responseBody) {
                        saveApkFile(responseBody);              //保存文件到本地
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        showDownloadFailed();
                    }

                    // Streams the response body into the APK file in 1 KB chunks while updating
                    // the dialog's progress, then hands over to installApkOnMain.
                    public void saveApkFile(okhttp3.ResponseBody body) {
                        FileOutputStream fos = null;
                        try {
                            int count = 0;
                            // ResponseBody.contentLength is -1 when the length is unknown; the
                            // value is cast to int for the dialog's maximum.
                            long contentLength = body.contentLength();
                            downloadDialog.setMax((int) contentLength);
                            InputStream is = body.byteStream();
                            if (is != null) {
                                File file = new File(Environment.getExternalStorageDirectory() + "/" + apkFileName);
                                // An existing file is reused, and opening a FileOutputStream on it
                                // truncates it, so an older download is overwritten.
                                if (!file.exists()) file.createNewFile();
                                fos = new FileOutputStream(file);
                                byte[] buf = new byte[1024];
                                int ch;
                                while ((ch = is.read(buf)) != (-1)) {
                                    fos.write(buf, 0, ch);
                                    count += ch;
                                    // Progress is reported only when the length is known; for
                                    // example, with a length of 2048, the second full chunk moves
                                    // the progress to 2048 out of 2048.
                                    if (contentLength > 0) {
                                        downloadDialog.setProgress(count);
                                    }
                                }
                            }

                            fos.flush();
                            if (fos != null) fos.close();

                            // Install is reached only after the stream has been flushed and
                            // closed, so the installer sees the complete file.
                            installApkOnMain();

                        } catch (ExtIOException e) {
                            e.printStackTrace();
                            showDownloadFailed();
                        } catch (IOException e) {
                            e.printStackTrace();
                            showDownloadFailed();
                        } finally {
                            // The body is always closed, and closeStream runs on fos even after
                            // the explicit close above.
                            body.close();
                            AppUtils.closeStream(fos);
                        }
                    }
                });
    }

    /**
     * Posts to uiHandler so the dialog and the message are handled on the handler's thread even
     * when the failure comes from the io thread.
     */
    private void showDownloadFailed() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (downloadDialog != null) downloadDialog.dismiss();
                AppUtils.showMessage(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
            }
        });
    }

    //    转换安装，主线程
    private void installApkOnMain(){
        // Switches from the download thread to uiHandler's thread before cancelling the dialog and
        // starting the installer.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The dialog is cancelled first because installApk finishes the activity right
                // after starting the installer.
                downloadDialog.cancel();
                installApk();
            }
        });
    }

    /**
     * A Handler created with no arguments is bound to the looper of the thread that runs this
     * field initializer, which is the thread that constructs the view model.
     */
    Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with what equal to 1 also starts installation; other messages are ignored.
            if(msg.what ==1){
                installApk();
            }
        }
    };


    /**
     * Launches the system package installer on the downloaded file and finishes the login
     * activity.
     */
    void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Points at the same path saveApkFile wrote, built from the external storage root and
        // apkFileName, using a file URI with the package-archive MIME type.
        intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), apkFileName)), "application/vnd.android.package-archive");
        view.getView().startActivity(intent);
        // The login activity is finished right after the installer starts.
        view.getView().finish();
    }

    /**
     * Logs in with the typed name and password, then stores the returned session and switches to
     * the logged-in state.
     */
    private void loginWithPassword() {
        // If either field is empty, nothing happens and no message is shown.
        if (binding.loginNameEdit.getText().toString().length() > 0 && binding.loginPwdEdit.getText().toString().length() > 0) {
            // The cookie saved by an earlier session goes along with the request, or an empty
            // string when none is stored.
            subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().login(binding.loginNameEdit.getText().toString(), binding.loginPwdEdit.getText().toString(), "1", view.getView().preferences.getString("cookie", ""))
                    .compose(view.getView().bindToLifecycle())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<UserLoginedBean>() {
                        @Override
                        public void call(UserLoginedBean loginedBean) {
                            handleLogin(loginedBean);
                        }

                        public void handleLogin(UserLoginedBean loginedBean) {
                            // On success the typed credentials are saved together with the user
                            // number, name, head icon and cookie, so that loadSavedCredentials and
                            // connectToServer can use them later.
                            if ("1".equals(loginedBean.getSign())) {
                                view.getView().editor.putString("userNo", loginedBean.getUserNo());
                                view.getView().editor.putString("userName", loginedBean.getUserName());
                                view.getView().editor.putString("loginName", binding.loginNameEdit.getText().toString());
                                view.getView().editor.putString("loginPWD", binding.loginPwdEdit.getText().toString());
                                view.getView().editor.putString("headicon", loginedBean.getHeadicon());
                                view.getView().editor.putString("cookie", loginedBean.getCookie());
                                view.getView().editor.commit();
                                // setLoggedIn(true) then starts loadServerList, which picks and
                                // shows a server.
                                setLoggedIn(true);
                            } else {
                                // Any other sign shows the server's result text as the message.
                                AppUtils.showMessage(view.getContext(), loginedBean.getResult());
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            AppUtils.showMessage(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                        }
                    });
        }
    }

    /**
     * Reads the saved server and session from preferences and asks the server to admit this user
     * and device; on success the new cookie is stored and the game hall opens.
     */
    private void connectToServer() {
        Gson gson = new Gson();
        // The saved server is stored as JSON, written by loadServerList's caller,
        // saveCurrentServer or the push dialog.
        ServerInfoBean.ServerBean serverBean = gson.fromJson(view.getView().preferences.getString("currentServer", ""), ServerInfoBean.ServerBean.class);
        // Without a saved server or its id, only a toast asking the user to log in again is shown.
        if (serverBean != null && serverBean.getId() != null) {
            // When no udid is stored, the version name is sent in its place, and a missing device
            // token is sent as "N/A"; unlike most requests here, this one is cut off only when the
            // activity is destroyed.
            subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().selectServer(view.getView().preferences.getString("userNo", ""), serverBean.getId(), AppUtils.getOsVersion(), AppUtils.deviceModel, AppUtils.deviceBrand, AppUtils.getVersionName(view.getContext()), view.getView().preferences.getString("udid", AppUtils.getVersionName(view.getContext())), view.getView().preferences.getString("deviceToken", "N/A"), "", "1", view.getView().preferences.getString("loginName", ""), view.getView().preferences.getString("loginPWD", ""), view.getView().preferences.getString("weixinOpenId", ""))
                    .compose(view.getView().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<SelectServerBean>() {
                        @Override
                        public void call(SelectServerBean selectServerBean) {
                            handleSelectServer(selectServerBean);
                        }

                        public void handleSelectServer(SelectServerBean selectServerBean) {
                            // Only a sign of "1" admits the user; the replacement cookie is
                            // committed before the game hall starts, so the next screen can read
                            // it.
                            if ("1".equals(selectServerBean.getSign())) {
                                view.getView().editor.putString("cookie", selectServerBean.getCookie());
                                view.getView().editor.commit();
                                Intent intent = new Intent(view.getContext(), AvalonGameHallActivity.class);
                                view.getView().startActivity(intent);
                            } else {
                                AppUtils.showMessage(view.getContext(), selectServerBean.getResult());
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            AppUtils.showMessage(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                        }
                    });
        } else {
            ToastUtil.makeText(view.getContext().getApplicationContext(), "未获得大区信息，请重新登录", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches the server list for the installed version, keeps it for the select-server screen,
     * decides which server to show, and caches the list in preferences under serverList.
     */
    public void loadServerList() {
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getServerInfo(AppUtils.getVersionName(view.getContext()))
                .compose(view.getView().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ServerInfoBean>() {
                    @Override
                    public void call(ServerInfoBean serverInfoBean) {
                        handleServerList(serverInfoBean);
                    }

                    public void handleServerList(ServerInfoBean serverInfoBean) {
                        // Replies with any sign other than "1" are ignored without a message.
                        if ("1".equals(serverInfoBean.getSign())) {
                            serverInfo = serverInfoBean;
                            ServerInfoBean.ServerBean bean = null;
                            Gson gson = new Gson();
                            // Reads preferences directly, so a server saved since startup is taken
                            // into account.
                            String currentServerJson = view.getView().preferences.getString("currentServer", "");
                            if (currentServerJson.length() > 0) {
                                bean = gson.fromJson(currentServerJson, ServerInfoBean.ServerBean.class);
                                // When the saved server's id is still listed, the fresh entry from
                                // the list replaces the saved copy, so its current state is shown.
                                boolean noMatch = true;
                                for (ServerInfoBean.ServerBean item : serverInfoBean.getServer()) {
                                    if (item.getId().equals(bean.getId())) {
                                        bean = item;
                                        noMatch = false;
                                        break;
                                    }
                                }
                                // saved server no longer listed: fall back to the first open one
                                if (noMatch) {
                                    // Falls back to the first entry whose state is 1 or 2, or to
                                    // the first entry when none qualifies; for example, with
                                    // states 0, 3, 2, 1 the third server is chosen.
                                    bean = serverInfoBean.getServer().get(0);
                                    for (ServerInfoBean.ServerBean item : serverInfoBean.getServer()) {
                                        if (Integer.valueOf(item.getState()) > 0 && Integer.valueOf(item.getState()) < 3) {
                                            bean = item;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // With no saved server, the same rule applies: the first server
                                // with a state of 1 or 2, otherwise the first in the list.
                                bean = serverInfoBean.getServer().get(0);
                                for (ServerInfoBean.ServerBean item : serverInfoBean.getServer()) {
                                    if (Integer.valueOf(item.getState()) > 0 && Integer.valueOf(item.getState()) < 3) {
                                        bean = item;
                                        break;
                                    }
                                }
                            }
                            // The whole list is cached as JSON, while the chosen server itself is
                            // only passed to showServerInfo and not saved here.
                            view.getView().editor.putString("serverList", gson.toJson(serverInfoBean.getServer()).toString());
                            view.getView().editor.commit();
                            serverListLoaded = true;
                            view.showServerInfo(bean);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppUtils.showMessage(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                    }
                });
    }


    /**
     * Refetches the server list and saves the server with the given id as the current server, but
     * only if that entry's flag is "1".
     */
    public void saveCurrentServer(final String serverID) {
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getServerInfo(AppUtils.getVersionName(view.getContext()))
                .compose(view.getView().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ServerInfoBean>() {
                       @Override
                       public void call(ServerInfoBean serverInfoBean) {
                           handleServerList(serverInfoBean);
                       }

                       public void handleServerList(ServerInfoBean serverInfoBean) {
                           if ("1".equals(serverInfoBean.getSign())) {
                               for (ServerInfoBean.ServerBean serverBean : serverInfoBean.getServer()) {
                                   // Both the id and a flag of "1" must match; when no entry
                                   // matches, the previously saved server stays unchanged.
                                   if (serverBean.getId().equals("" + serverID) && serverBean.getFlag().equals("1")) {
                                       Gson gson = new Gson();
                                       // Writes through a preferences file opened here by name
                                       // instead of the activity's editor.
                                       SharedPreferences preferences = view.getView().getContext().getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE);
                                       SharedPreferences.Editor editor = preferences.edit();
                                       editor.putString("currentServer", gson.toJson(serverBean).toString());
                                       editor.commit();
                                       break;
                                   }
                               }
                           }
                       }
                   }, new rx.functions.Action1<Throwable>() {
                       @Override
                       public void call(Throwable throwable) {
                           AppUtils.showMessage(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                       }
                   }
                );
    }

    /**
     * Fetches the app-wide settings and copies them into preferences, turning numeric switches
     * into booleans or labels, then checks whether to show NocviceActivity.
     */
    public void loadSettings() {

        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getInfo("0").compose(view.getView().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<InfoBean>() {
                    @Override
                    public void call(InfoBean infoBean) {
                        handleSettings(infoBean);
                    }

                    public void handleSettings(InfoBean infoBean) {
                        // Any sign other than "1" shows the network error string and writes
                        // nothing.
                        if (infoBean.getSign().equals("1")) {
                            view.getView().editor.putString("videoShow", infoBean.getVideo_show());
                            // A voice type of 0 is stored as "female" and any other number as
                            // "male"; sms type maps 0 to "ali" and other values to "mob".
                            if (Integer.parseInt(infoBean.getVoice_type()) == 0) {
                                view.getView().editor.putString("voiceType", "female");
                            } else {
                                view.getView().editor.putString("voiceType", "male");
                            }
                            if (Integer.parseInt(infoBean.getSms_type()) == 0) {
                                view.getView().editor.putString("smsType", "ali");
                            } else {
                                view.getView().editor.putString("smsType", "mob");
                            }
                            view.getView().editor.putString("killEveryOne", infoBean.getKillerveyone());
                            view.getView().editor.putString("killPart", infoBean.getKillpart());
                            view.getView().editor.putString("killGod", infoBean.getKillgod());
                            if("1".equals(infoBean.getShow_shop_ad())){
                                view.getView().editor.putBoolean("show_shop_ad",true);
                            }else {
                                view.getView().editor.putBoolean("show_shop_ad",false);
                            }
                            view.getView().editor.putString("advertUrl", infoBean.getAd_url());
                            view.getView().editor.putString("advertClickUrl", infoBean.getAd_click_url());
                            // With no notice saved yet, the default "none" marks the notice as
                            // new; otherwise the numbers are compared, so a saved "3" and an
                            // incoming "4" give true, while "4" and "4" give false.
                            String oldNotice = view.getView().preferences.getString("notice", "none");
                            if (oldNotice.equals("none")) {
                                view.getView().editor.putBoolean("noticeNew", true);
                            } else {
                                if (Integer.parseInt(infoBean.getNotice()) > Integer.parseInt(oldNotice)) {
                                    view.getView().editor.putBoolean("noticeNew", true);
                                } else {
                                    view.getView().editor.putBoolean("noticeNew", false);
                                }
                            }
                            view.getView().editor.putString("testVideoTime", infoBean.getTest_video_time());
                            // The incoming notice number is stored only after the comparison
                            // above, so the next run compares against this value.
                            view.getView().editor.putString("notice", infoBean.getNotice());
                            view.getView().editor.putString("noticeUrl", infoBean.getNotice_url());
                            view.getView().editor.putString("commentTime", infoBean.getComment_time());
                            view.getView().editor.putString("commentMsg", infoBean.getComment_message());
                            view.getView().editor.putString("shareTitle", infoBean.getShare_title());
                            view.getView().editor.putString("shareText", infoBean.getShare_text());
                            view.getView().editor.putString("heartTime", infoBean.getHeart_time());
                            view.getView().editor.putString("pingBagSign", infoBean.getPing_bad_sign());
                            view.getView().editor.putString("pingMaxNum", infoBean.getPing_max_num());
                            view.getView().editor.putInt("dailySwitch", infoBean.getDaily_switch());
                            view.getView().editor.putInt("JYClubSwitch", infoBean.getJYClub_switch());
                            view.getView().editor.putString("JYClubUrl", infoBean.getJYClub_url());
                            view.getView().editor.putString("JYClubIconUrl", infoBean.getJYClub_icon_url());
                            view.getView().editor.putString("effectGuideUrl", infoBean.getEffect_guide_url());
                            view.getView().editor.putInt("ADSwitch", infoBean.getAd_switch());
                            view.getView().editor.putString("ADContentUrl", infoBean.getAd_content_url());
                            view.getView().editor.putString("ADIconUrl", infoBean.getAd_icon_url());
                            // Each of these flags maps 0 to false and any other integer to true.
                            if (Integer.parseInt(infoBean.getShow_advertise()) == 0)
                                view.getView().editor.putBoolean("showAdvert", false);
                            else
                                view.getView().editor.putBoolean("showAdvert", true);
                            if (Integer.parseInt(infoBean.getNight_ad()) == 0)
                                view.getView().editor.putBoolean("nightAdvert", false);
                            else
                                view.getView().editor.putBoolean("nightAdvert", true);
                            if (Integer.parseInt(infoBean.getFace_ad()) == 0)
                                view.getView().editor.putBoolean("faceAdvert", false);
                            else
                                view.getView().editor.putBoolean("faceAdvert", true);
                            if (Integer.parseInt(infoBean.getNetwork_ad()) == 0)
                                view.getView().editor.putBoolean("networkAdvert", false);
                            else
                                view.getView().editor.putBoolean("networkAdvert", true);
                            if(Integer.parseInt(infoBean.getExplode_sign()) == 0)
                                view.getView().editor.putBoolean("explodeSign", false);
                            else
                                view.getView().editor.putBoolean("explodeSign", true);
                            view.getView().editor.putString("explodeTime",infoBean.getExplode_time());
                            view.getView().editor.putString("ladder_bg_url", infoBean.getLadder_bg_url());
                            view.getView().editor.putString("ladder_content_url", infoBean.getLadder_content_url());
                            view.getView().editor.putString("ladder_total_count", String.valueOf(infoBean.getLadder_total_count()));
                            view.getView().editor.putString("face_detect_str", infoBean.getFace_detect_str());
                            // A missing or non-positive test push time is stored as 10 instead.
                            if(null != infoBean.getTest_push_time() && Integer.parseInt(infoBean.getTest_push_time()) > 0){
                                view.getView().editor.putInt("test_push_time", Integer.parseInt(infoBean.getTest_push_time()));
                            }else {
                                view.getView().editor.putInt("test_push_time", 10);

                            }

                            view.getView().editor.putString("share_ad_img", infoBean.getShare_ad_img());
                            view.getView().editor.putString("share_ad_img_url", infoBean.getShare_ad_img_url());
                            view.getView().editor.putString("share_ad_tent_url", infoBean.getShare_ad_tent_url());

                            view.getView().editor.putString("novice_url", infoBean.getNovice_url());

                            // First-install defaults are written only while werewolf_install still
                            // holds its default "init"; setting it to "unInit" keeps later runs
                            // from overwriting the user's choices.
                            if ("init".equals(view.getView().preferences.getString("werewolf_install", "init"))) {
                                view.getView().editor.putString("werewolf_install", "unInit");
                                view.getView().editor.putBoolean("cardOff", false);
                                view.getView().editor.putBoolean("videoFlag", true);
                                view.getView().editor.putBoolean("audioOnly", true);
                                view.getView().editor.putBoolean("shareOff", true);
                                view.getView().editor.putBoolean("viceOff", true);
                            }
                            // Committing before showNoviceIfFirst matters, because that method
                            // reads novice_url back from preferences.
                            view.getView().editor.commit();
                            showNoviceIfFirst();
                        } else {
                            AppUtils.showMessage(view.getContext(), view.getContext().getResources().getString(R.string.net_error));
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        AppUtils.showMessage(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                    }
                });
    }

    /**
     * Opens NocviceActivity when app_first_load is not set and a usable novice_url is stored,
     * stopping background music first.
     */
    public void showNoviceIfFirst() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowDate = format.format(new Date());
        // A missing flag reads as false, which allows the screen to show.
        boolean isFirstOpen = view.getView().preferences.getBoolean("app_first_load", false);
        String noviceUrl = view.getView().preferences.getString("novice_url", "none");
        // Both an empty address and the default "none" count as no novice page.
        if (!isFirstOpen && !"".equalsIgnoreCase(noviceUrl) && !"none".equalsIgnoreCase(noviceUrl)) {

            //停止当前音乐播放器
            MusicPlayerHelper.getInstance(view.getContext()).stop();

            Intent intent = new Intent();
            intent.setClass(view.getContext(), NocviceActivity.class);
            view.getView().startActivity(intent);
        }
    }

    /**
     * 微信登录
     */
    private void weChatLogin() {
        // Checks that WeChat is present and, if so, sends an authorization request; the result
        // arrives elsewhere and comes back through onWeChatUserInfo.
        Log.e("test1", "weChatLogin: 微信登陆");
        boolean isWeChatInstalled = WeChatInstallChecker.getInstance().isWeChatNotInstalled(view.getContext());
        // When the checker's isWeChatNotInstalled returns true, a message says WeChat is missing
        // and no request is sent.
        if (isWeChatInstalled) {
            AppUtils.showMessage(view.getContext(), "抱歉，该设备未安装微信。请安装后，再尝试登陆。");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks WeChat for the user's profile, not just a silent login.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            Log.e(LOG_TAG, "weChatLogin: 微信登陆，发送了授权请求");
            MegaAvalonApplication.getInstance().getWxApi().sendReq(req);
        }
    }

    /**
     * 提交微信登录数据
     */
    public void postWeChatLogin() {
        // Proceeds when both inputs are filled or an open id is known, and sends the stored WeChat
        // open id, head image and nickname with the device identifier.
        if ((binding.loginNameEdit.getText().toString() != null && binding.loginNameEdit.getText().toString().length() > 0 && binding.loginPwdEdit.getText().toString() != null && binding.loginPwdEdit.getText().toString().length() > 0) || (weixinOpenId != null && weixinOpenId.length() > 0)) {

            subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().loginByWeixin(weixinOpenId, headimgUrl, nickname, AppUtils.getDeviceIdentifier(view.getContext()), "2")
                    .compose(view.getView().bindToLifecycle())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<UserLoginedBean>() {
                        @Override
                        public void call(UserLoginedBean userLoginedBean) {
                            handleWeChatLogin(userLoginedBean);
                        }

                        public void handleWeChatLogin(UserLoginedBean userLoginedBean) {
                            // Signs "0" and "2" show the server's text, "4" stores the session and
                            // logs in, "6" asks for a nickname, and any other sign does nothing.
                            switch (userLoginedBean.getSign()) {
                                case "0":
                                    AppUtils.showMessage(view.getContext(), userLoginedBean.getResult());
                                    break;
                                case "2":
                                    AppUtils.showMessage(view.getContext(), userLoginedBean.getResult());
                                    break;
                                // The open id is saved with the session, which lets
                                // loadSavedCredentials count the user as logged in after a
                                // restart.
                                case "4":
                                    view.getView().editor.putString("userNo", userLoginedBean.getUserNo());
                                    view.getView().editor.putString("userName", userLoginedBean.getUserName());
                                    view.getView().editor.putString("headicon", userLoginedBean.getHeadicon());
                                    view.getView().editor.putString("cookie", userLoginedBean.getCookie());
                                    view.getView().editor.putString("weixinOpenId", weixinOpenId);
                                    view.getView().editor.commit();
                                    setLoggedIn(true);
                                    break;
                                // The nickname dialog lives in the view.
                                case "6":
                                    view.showNicknameDialog();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            AppUtils.showMessage(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                        }
                    });
        }
    }

    /**
     * Handles a friend invitation push: only while the login screen is on top and the user is
     * logged in, it refetches the server list and offers to join the server named by the push.
     */
    public void handlePushMessage(com.xiaomi.mipush.sdk.MiPushMessage message) {
        Activity activity = ActivityStack.getTopActivity();
        // The top activity is compared by canonical class name with LoginActivity, so pushes that
        // arrive on other screens are ignored here.
        if (activity != null && activity.getClass().getCanonicalName().equals(LoginActivity.class.getCanonicalName()) && this.loggedIn) {
            MegaAvalonApplication.get(view.getContext())
                    .getAppComponent()
                    .getServerInfo(AppUtils.getVersionName(view.getContext()))
                    .compose(view.getView().bindToLifecycle())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<ServerInfoBean>() {
                        @Override
                        public void call(ServerInfoBean serverInfoBean) {
                            handleServerList(serverInfoBean);
                        }

                        public void handleServerList(ServerInfoBean serverInfoBean) {
                            if ("1".equals(serverInfoBean.getSign())) {
                                ServerInfoBean.ServerBean serverBean = null;
                                boolean hasMatch = false;
                                for (ServerInfoBean.ServerBean item : serverInfoBean.getServer()) {
                                    // The server is matched on the push extra keyed "i" and must
                                    // also have a flag of "1"; without a match no dialog appears.
                                    if(item.getId().equals(message.getExtra().get("i")) && item.getFlag().equals("1")) {
                                        hasMatch = true;
                                        serverBean = item;
                                        break;
                                    }
                                }
                                if (hasMatch) {
                                    // The notification helper is called before the dialog is
                                    // built.
                                    NotificationHelper.getDefaultInstance().onPlayerEvent(view);
                                    final ServerInfoBean.ServerBean bean = serverBean;
                                    CommonDialog dialog = new CommonDialog.Builder(activity)
                                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setPositiveButton(new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Gson gson = new Gson();
                                                    // Accepting saves the invited server as the current
                                                    // one and opens the game hall with the push's bundle
                                                    // as extras.
                                                    view.getView().editor.putString("currentServer", gson.toJson(bean).toString());
                                                    view.getView().editor.commit();
                                                    Intent serverListIntent = new Intent(view.getContext(),AvalonGameHallActivity.class);
                                                    serverListIntent.putExtras(message.toBundle());
                                                    view.getView().startActivity(serverListIntent);
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setTitle(message.getExtra().get("alert"))
                                            .setRoomNumber("好友邀请")
                                            .build();
                                    dialog.show();
                                }
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        // Errors from this request are swallowed without a message.
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
    }

    /**
     * 获取用户信息
     *
     * @param wxUserInfoBean
     */
    public void onWeChatUserInfo(final WXUserInfoBean wxUserInfoBean) {
        // Receives the WeChat profile, stores the open id, head image and nickname, and only then
        // calls postWeChatLogin, which reads these fields.
        Log.e(LOG_TAG, "postWeChatOrinalLogin:  设置用户昵称等 " + wxUserInfoBean.getNickname());
        setOpenId(wxUserInfoBean.getOpenid());
        setHeadimgUrl(wxUserInfoBean.getHeadimgurl());
        setNickname(wxUserInfoBean.getNickname());
        postWeChatLogin();
    }
}
