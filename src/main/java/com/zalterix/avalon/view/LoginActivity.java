/*
 * Drives the login screen shown outside a game. On a normal launch it opens LoadingActivity for a
 * result and builds the layout and view model only when that result returns; it then checks the
 * version, asks for runtime permissions and marks the screen as initialised. If the activity is
 * opened by a URI but is not the task root, it may forward the link's r and p query parameters to
 * AvalonGameHallActivity as a MiPushMessage bundle, then finishes itself. Once built, it listens
 * on RxBus for push messages, server selections and WeChat user info until it is destroyed,
 * passing each to the view model or to showServerInfo.
 */
package com.zalterix.avalon.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gun0912.tedpermission.TedPermission;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.LoginContract;
import com.zalterix.avalon.databinding.LoginAvalonBinding;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.WXUserInfoBean;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.CommonDialog;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.SoundEffectPlayer;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.viewmodel.LoginViewModel;
import com.xiaomi.mipush.sdk.MiPushMessage;

import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 非游戏状态下的登录相关操作
 */

public class LoginActivity extends BaseAcivity implements LoginContract.LoginView {

    /**
     * Request code for LoadingActivity. onActivityResult builds the screen whenever this code
     * comes back, whatever the result code or returned data.
     */
    public static final int REQUEST_LOADING = 1;

    /**
     * Set in initDataBinding, so it stays null until LoadingActivity has returned. It is cleared
     * again in onDestroy.
     */
    private LoginAvalonBinding binding;

    private Subscription subscription;

    /**
     * Also created in initDataBinding. The first onResume runs before that, which is why onResume
     * touches it only after hasLoggedInOnce is true.
     */
    private LoginViewModel viewModel;

    /**
     * Receives each edit from the nickname dialog's text watcher, so the positive button reads the
     * latest typed value. Nothing resets it when a new dialog opens.
     */
    private String inputNickname = "";  // 用于临时存储微信登录的用户输入
    /**
     * Set true only after LoadingActivity has returned and the screen is built. onResume reloads
     * the server list only while it is true, and the exiting back press clears it.
     */
    private boolean hasLoggedInOnce = false;    // 是否已完成初始化

    private static final String TAG = "LoginActivity";

    /**
     * Starts false, becomes true when the TedPermission listener reports a grant, and false again
     * on a denial.
     */
    public boolean permissionsGranted = false;
    /**
     * True during the two seconds after a first back press. exitHandler clears it when the delayed
     * message arrives.
     */
    private boolean isExitPending;
    /**
     * Built together with the activity, so it uses that thread's looper. Any message it handles
     * ends the double-press window.
     */
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExitPending = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 检测当前activity是否在task的根部,不是根部的话就意味着这个activity不是从launcher打开的，通过scheme跳过来
        if (!isTaskRoot()) {
            // The link is never shown by this instance. At most it is passed to the hall, and this
            // duplicate finishes below in every case.
            Intent mIntent = getIntent();
            mIntent.getScheme();
            Uri intentUri = mIntent.getData();
            if (intentUri != null) {
                String nickname = preferences.getString("loginName", "");   // 用户未登录，昵称为空串
                String password = preferences.getString("loginPWD", "");
                String weixinOpenId = preferences.getString("weixinOpenId", "");
                Map<String, String> messageMap = new HashMap<>();
                // Forwarding needs a saved server plus either both name and password or an openId.
                // Because && binds tighter than ||, name "a", password "" and openId "x" still
                // pass through the openId branch.
                if (preferences.getString("currentServer", "").length() > 0 &&
                        (nickname.length() > 0 && password.length() > 0 || weixinOpenId.length() > 0)) {
                    MiPushMessage pushMessage = new MiPushMessage();
                    // Values are copied as they are, so a parameter missing from the URI puts a
                    // null value in the map.
                    messageMap.put("r", intentUri.getQueryParameter("r"));
                    messageMap.put("p", intentUri.getQueryParameter("p"));
                    pushMessage.setExtra(messageMap);
                    Intent startIntent = new Intent();
                    startIntent.setClass(LoginActivity.this, AvalonGameHallActivity.class);
                    // The hall receives r and p as the extras of a MiPushMessage bundle.
                    startIntent.putExtras(pushMessage.toBundle());
                    startActivity(startIntent);
                }
            }
            // 如果不是主task则关闭该activity
            finish();
            // Returning here skips LoadingActivity and AppUtils.init for this duplicate instance.
            return;
        }


        // No layout is set here. The screen stays empty until onActivityResult calls
        // initDataBinding.
        startLoadingActivity();


        AppUtils.init();
    }

    /**
     * The shared sound players are released before the references are cleared and before
     * super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        SoundEffectPlayer.getInstance(getApplicationContext()).release();
        MusicPlayerHelper.getInstance(getApplicationContext()).release();
        subscription = null;
        binding = null;
        super.onDestroy();
    }

    /**
     * 启动LoadingActivity，返回后再初始化界面
     */
    private void startLoadingActivity() {
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, LoadingActivity.class);
        // Using a result request is what makes onActivityResult fire on return, and that is where
        // the real setup happens.
        startActivityForResult(intent, REQUEST_LOADING);
    }

    /**
     * Builds the actual login screen in this order: set the layout, create the view model, apply
     * any launch URI, load images and fonts, load saved settings, bind the model, then subscribe
     * to RxBus events.
     */
    private void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_avalon);
        viewModel = new LoginViewModel(this, binding);
        Log.e(TAG, "initDataBinding: 创建了VMVMVMVM");
        Intent mIntent = getIntent();
        mIntent.getScheme();
        final Uri intentUri = mIntent.getData();
        if (intentUri != null) {
            // When the link has an s parameter, it goes to the view model before the check below
            // reads currentServer.
            if ( intentUri.getQueryParameter("s")!=null){
                viewModel.saveCurrentServer(intentUri.getQueryParameter("s"));
            }
            String nickname = preferences.getString("loginName", "");   // 用户未登录，昵称为空串
            String password = preferences.getString("loginPWD", "");
            String weixinOpenId = preferences.getString("weixinOpenId", "");
            Map<String, String> messageMap = new HashMap<>();
            // Same rule as in onCreate. Here, though, the login screen stays alive under the hall
            // instead of finishing.
            if (preferences.getString("currentServer", "").length() > 0 &&
                    (nickname.length() > 0 && password.length() > 0 || weixinOpenId.length() > 0)) {
                MiPushMessage pushMessage = new MiPushMessage();
                messageMap.put("r", intentUri.getQueryParameter("r"));
                messageMap.put("p", intentUri.getQueryParameter("p"));
                pushMessage.setExtra(messageMap);
                Intent startIntent = new Intent();
                startIntent.setClass(LoginActivity.this, AvalonGameHallActivity.class);
                startIntent.putExtras(pushMessage.toBundle());
                startActivity(startIntent);
            }
        }
        // Images load through the application context, so the requests follow the application's
        // lifecycle rather than this activity's. The background and the WeChat button also cache
        // their source image on disk.
        Glide.with(getApplicationContext())
                .load(R.drawable.avalon_login_bg)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade()
                .into(binding.loginBg);

        Glide.with(getApplicationContext())
                .load(R.drawable.avalon_info_et_bg)
                .crossFade()
                .into(binding.loginServerBgImg);

        Glide.with(getApplicationContext())
                .load(R.drawable.login_game_btn)
                .crossFade()
                .into(binding.loginBtnLogin);

        Glide.with(getApplicationContext())
                .load(R.drawable.login_regist_btn)
                .crossFade()
                .into(binding.loginBtnReg);

        Glide.with(getApplicationContext())
                .load(R.drawable.find_psw)
                .crossFade()
                .into(binding.btnFindPwd);

        Glide.with(getApplicationContext())
                .load(R.drawable.wx_login_btn)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(binding.loginBtnInter);

        Glide.with(getApplicationContext())
                .load(R.drawable.enter_game_btn)
                .crossFade()
                .into(binding.btnWechat);

        Glide.with(getApplicationContext())
                .load(R.drawable.change_user_btn)
                .crossFade()
                .into(binding.loginBtnSwitch);

        Glide.with(getApplicationContext())
                .load(R.drawable.avalon_info_et_bg)
                .crossFade()
                .into(binding.etLoginNameBg);

        Glide.with(getApplicationContext())
                .load(R.drawable.avalon_info_et_bg)
                .crossFade()
                .into(binding.etLoginPwdBg);

        // Every text view shares the application's primary typeface.
        binding.loginHintSecond.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.unLoginStatement.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.loginHint.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.loginStatement.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.loginNameEdit.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.loginPwdEdit.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.loginServerText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        Glide.with(getApplicationContext())
                .load(R.drawable.select_server_item_count_avalon)
                .into(binding.loginServerCountImg);
        // The badge starts hidden, and showServerInfo shows it only for a server whose award is
        // "1".
        binding.loginServerCountImg.setVisibility(View.GONE);

        // Settings are loaded before setViewModel, so the model already holds them when the layout
        // is first bound.
        viewModel.loadSettings();
        binding.setViewModel(viewModel);

        // Each subscription lasts until DESTROY and delivers on the main thread, because the
        // handlers reach views through the view model.
        RxBus.getInstance()
                .observe(MiPushMessage.class)
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<MiPushMessage>() {
                    @Override
                    public void call(MiPushMessage pushMessage) {
                        viewModel.handlePushMessage(pushMessage);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });//接收EventBus消息

        // A server chosen elsewhere arrives here. Through showServerInfo it is both displayed and
        // stored in preferences.
        RxBus.getInstance().observe(ServerInfoBean.ServerBean.class)
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ServerInfoBean.ServerBean>() {
                    @Override
                    public void call(ServerInfoBean.ServerBean serverBean) {
                        showServerInfo(serverBean);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        // The user info is logged as JSON and then handed to the view model.
        RxBus.getInstance().observe(WXUserInfoBean.class)
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<WXUserInfoBean>() {
                    @Override
                    public void call(WXUserInfoBean wxUserInfoBean) {
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        Log.e(TAG, "call: WXUserInfoBean" + gson.toJson(wxUserInfoBean, WXUserInfoBean.class));
                        viewModel.onWeChatUserInfo(wxUserInfoBean);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Every resume, including the first one before LoadingActivity returns, stops sound effects
     * and starts the login music. The server list reloads only after initialisation, because
     * viewModel is null before then.
     */
    @Override
    protected void onResume() {
        super.onResume();

        SoundEffectPlayer.getInstance(getContext()).stop();
        playLoginBgm();

        if (hasLoggedInOnce) {
            viewModel.loadServerList();
        }
    }

    /**
     * 播放登录界面BGM
     */
    private void playLoginBgm() {
        MusicPlayerHelper.getInstance(getApplicationContext()).play(R.raw.login_bgm);
    }

    @Override
    public Context getContext() {
        return LoginActivity.this;
    }

    @Override
    public void onLoadingChanged(boolean isChecked) {

    }

    /**
     * Stops the shared music player. The next onResume starts the login music again.
     */
    @Override
    public void stopBgm() {
        MusicPlayerHelper.getInstance(getApplicationContext()).stop();
    }

    /**
     * Opens a CommonDialog in mode 1 to ask for a nickname. Cancelling only dismisses it;
     * confirming passes inputNickname to the view model, posts the WeChat login, then dismisses.
     */
    @Override
    public void showNicknameDialog() {
        CommonDialog dialog = new CommonDialog.Builder(getContext())
                .setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.setNickname(inputNickname);
                        viewModel.postWeChatLogin();
                        dialog.dismiss();
                    }
                })
                .setMode(1)
                .setTextWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // do nothing
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        inputNickname = s.toString();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // do nothing
                    }
                })
                .setRoomNumber("设置昵称")
                .build();
        dialog.show();
    }

    /**
     * Saves the server as JSON under currentServer along with its videoType, then shows its name,
     * a load icon and the award badge. A null server changes nothing.
     */
    @Override
    public void showServerInfo(ServerInfoBean.ServerBean severBean) {
        if (severBean != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            editor.putString("currentServer", gson.toJson(severBean).toString());
            editor.putString("videoType", severBean.getVideoType());
            // commit writes synchronously, so any later read of currentServer sees the new server.
            editor.commit();
            binding.loginServerText.setText(severBean.getName());

            // State "1", "2" and "3" select the low, middle and high icons. Any other value,
            // including null, shows the stopped icon; for example, state "2" loads the middle
            // drawable.
            if ("1".equals(severBean.getState())) {
                Glide.with(getApplicationContext())
                        .load(R.drawable.select_server_item_low_avalon)
                        .into(binding.loginServerStateImg);
            } else if ("2".equals(severBean.getState())) {
                Glide.with(getApplicationContext())
                        .load(R.drawable.select_server_item_middle_avalon)
                        .into(binding.loginServerStateImg);
            } else if ("3".equals(severBean.getState())) {
                Glide.with(getApplicationContext())
                        .load(R.drawable.select_server_item_high_avalon)
                        .into(binding.loginServerStateImg);
            } else {
                Glide.with(getApplicationContext())
                        .load(R.drawable.select_server_item_stop_avalon)
                        .into(binding.loginServerStateImg);
            }

            // Only an award of exactly "1" shows the badge. Any other value hides it, so switching
            // to a server without an award clears a badge shown earlier.
            if ("1".equals(severBean.getAward())) {
                binding.loginServerCountImg.setVisibility(View.VISIBLE);
            } else binding.loginServerCountImg.setVisibility(View.GONE);
        }
    }

    @Override
    public LoginActivity getView() {
        return LoginActivity.this;
    }

    /**
     * Back goes to handleBackPress instead of super.onKeyDown. All other keys keep the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two back presses within two seconds leave the app. The first shows a toast and sets
     * isExitPending; a press while it is set sends the home intent and ends the process. Presses
     * 1.5 s apart exit, while presses 3 s apart each only show the toast again.
     */
    public void handleBackPress() {
        if (!isExitPending) {
            isExitPending = true;
            ToastUtil.makeText(getApplicationContext(), "再按一次退出阿瓦隆", Toast.LENGTH_LONG).show();
            // The 2000 ms delay is the length of the double-press window. exitHandler ignores the
            // message's what value.
            exitHandler.sendEmptyMessageDelayed(0,2000);
        } else {
            hasLoggedInOnce = false;
            //退出程序到后台
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            // Ends the whole process right after the home intent is sent, taking every activity
            // and singleton with it.
            System.exit(0);
        }
    }

    /**
     * Any return from LoadingActivity builds the screen, checks the version, warns when the launch
     * intent has net_state "net_null", and asks for permissions. hasLoggedInOnce is set last, so
     * only later resumes reload the server list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOADING:
                initDataBinding();
                loadUserData();
                final Intent intent = getIntent();
                // Reads the launch intent, not the data returned by LoadingActivity. The null
                // check comes first, so a missing extra simply skips the toast.
                if (intent.getStringExtra("net_state") != null && intent.getStringExtra("net_state").equalsIgnoreCase("net_null")) {
                    ToastUtil.makeText(getApplicationContext(), "由于您的网络环境较差，与服务器断开链接！", Toast.LENGTH_SHORT).show();
                }
                requestPermissions();
                hasLoggedInOnce = true;
                break;
            default:
                break;
        }
    }

    /**
     * Requests camera, microphone, storage, contacts and SMS permissions through TedPermission,
     * recording the result in permissionsGranted. The denial message points the user to the
     * settings screen.
     */
    private void requestPermissions() {
        new TedPermission(this)
                .setPermissionListener(new com.gun0912.tedpermission.PermissionListener() {
                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermission) {
                        permissionsGranted = false;
                    }

                    @Override
                    public void onPermissionGranted() {
                        permissionsGranted = true;
                    }
                })
                .setDeniedMessage("如果拒绝权限，则不能使用此服务\n\n请点击 [设置] > [权限]")
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.READ_SMS)
                .setDeniedCloseButtonText("关闭")
                .setGotoSettingButtonText("设置")
                .check();
    }

    /**
     * All it does at present is start the view model's version check.
     */
    private void loadUserData() {

        viewModel.checkVersion();
    }

}
