/*
 * Builds the player profile screen from intent extras and shared preferences. It picks which
 * buttons, images and sections to show from the page type, whether the viewed user is the
 * signed-in one, and the friend flag. onCreate runs initViews first, which binds the layout, loads
 * drawables, creates the PlayerInfoController and wires throttled click streams. Only then does it
 * run subscribeReload, whose events call that controller. Photo results arriving in
 * onActivityResult go to matching controller steps by request code. Click handlers read the friend
 * flag at click time, so setFriendIndex changes later clicks.
 */
package com.zalterix.avalon.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.SharedPrefs;
import com.zalterix.avalon.databinding.ActivityPlayerInfoBinding;
import com.zalterix.avalon.model.ReloadInfoBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.UserInfoBean;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.utils.VideoPlayerHelper;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.viewmodel.PlayerInfoController;

import rx.Subscription;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the SharedPrefs.PlayerInfoPresenter that each PlayerInfoController is built with. The
 * string fields below come from intent extras read once in initViews and are set to null in
 * onDestroy.
 */
public class PlayerInfoActivity extends BaseAcivity implements SharedPrefs.PlayerInfoPresenter {

    /**
     * Page mode from the "type" extra. "1" is the own-profile page, "2" checks friendIndex and
     * userNo, and any other value takes the last branch of initViews.
     */
    public String pageType;
    private String area;
    private String room;
    private String state;
    /**
     * In page type "2", null selects the sent-request layout and "1" the delete-friend layout. For
     * other page types initViews overwrites it with "1".
     */
    private String friendIndex;
    /**
     * Set only to "0" in the last branch of initViews; the change-button click starts the video
     * check only when it equals "1".
     */
    private String friendRequestFlag;


    /**
     * Request codes told apart by the switch in onActivityResult; each value is distinct, so one
     * result never matches two cases.
     */
    public static final int REQUEST_TAKE_PHOTO = 0;
    public static final int REQUEST_PICK_PHOTO = 1;
    public static final int REQUEST_CROP_PHOTO = 2;
    public static final int REQUEST_CROP_RESULT = 3;
    public static final int REQUEST_CROP_PHOTO_RESULT = 4;
    public static final int REQUEST_RESET_PHOTO = 5;
    public static final int REQUEST_PICK_PATH = 6;
    public static final int REQUEST_CROP_URI = 7;
    private static final String DEFAULT_PREFIX = "Dev";

    private UserInfoBean.ArrBean playerInfo;

    private ActivityPlayerInfoBinding binding;
    private PlayerInfoController presenter;
    /**
     * Signed-in user's number from preferences, or "none" when the key is absent; compared with
     * userNo to detect the viewer's own profile.
     */
    private String myUserNo;
    private String userNo;
    private Subscription subscription;
    /**
     * Set to true only in page type "2" when friendIndex is non-null and userNo equals myUserNo;
     * page type "1" leaves it false.
     */
    private boolean isOwnProfile = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before subscribeReload, because the reload handler calls presenter,
        // which initViews assigns.
        initViews();
        subscribeReload();
    }

    public boolean isOwnProfile() {
        return isOwnProfile;
    }

    private void initViews() {
        Intent intent = getIntent();
        // Each extra is read as a string, and an absent key yields null; friendIndex relies on
        // this to choose the sent-request layout.
        pageType = intent.getExtras().getString("type");
        area = intent.getExtras().getString("area");
        room = intent.getExtras().getString("room");
        state = intent.getExtras().getString("state");
        friendIndex = intent.getExtras().getString("friendindex");
        userNo = intent.getExtras().getString("userNo");
        myUserNo = preferences.getString("userNo", "none");
        // A missing user number only shows a short error toast, and setup continues with "none" as
        // the user number.
        if (myUserNo.equals("none")) {
            ToastUtil.makeText(getApplicationContext(), "用户信息错误", Toast.LENGTH_SHORT).show();
        }
        // The layout must be bound before anything touches binding, including the asynchronous
        // Glide callbacks below, which write into its image views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player_info);
        playerInfo = intent.getExtras().getParcelable("playInfo");

        // Each Glide call loads a drawable resource off the main flow and sets it on the matching
        // ImageView once ready; this background falls back to the same drawable on error.
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.avalon_main_bg_big))                 //这里是Glide图片加载库，用来加载背景图
                .error(R.drawable.avalon_main_bg_big)
                .crossFade()
                .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.backgroundImage.setImageDrawable(resource);
                    }
                });
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.avalon_info_title))
                .crossFade()
                .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.titleText.setImageDrawable(resource);
                    }
                });
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.close_btn))
                .crossFade()
                .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.closeButton.setImageDrawable(resource);
                    }
                });

        Glide.with(this)
                .load(Integer.valueOf(R.drawable.avalon_info_record))
                .crossFade()
                .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.recordImage.setImageDrawable(resource);
                    }
                });


        Glide.with(this)
                .load(Integer.valueOf(R.drawable.avalon_info_check))
                .crossFade()
                .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.recordButton.setImageDrawable(resource);
                    }
                });

        Glide.with(this)
                .load(Integer.valueOf(R.drawable.avalon_info_et_bg))
                .crossFade()
                .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        binding.recordEditBackground.setImageDrawable(resource);
                    }
                });


        //上面是整个背景和Title的Glide资源加载方法

        Gson gson = new Gson();
        List<ServerInfoBean.ServerBean> serverBeen = gson.fromJson(
                preferences.getString("serverList", ""),
                new TypeToken<List<ServerInfoBean.ServerBean>>() {
                }.getType());
        // The current server is stored as JSON under "currentServer" and parsed back into a
        // ServerBean to show its name.
        ServerInfoBean.ServerBean currentServer
                = gson.fromJson(preferences.getString("currentServer", ""),
                ServerInfoBean.ServerBean.class);
        binding.serverNameText.setText(currentServer.getName());
        binding.serverNameText.setTypeface(
                MegaAvalonApplication.getInstance().getPrimaryTypeface());

        // Hidden by default; only page type "1" makes it visible again.
        binding.diamondsLayout.setVisibility(View.GONE);

        // Own-profile page: the controller gets an empty string as the viewed user, and the change
        // and delete buttons show the channel and settings images.
        if ("1".equals(pageType)) {
            //进入玩家自己的详情页
            presenter = new PlayerInfoController(this, binding, playerInfo, myUserNo, "");
            Glide.with(this)
                    .load(Integer.valueOf(R.drawable.avalon_info_select_channel))
                    .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            binding.changeButton.setImageDrawable(resource);
                        }
                    });

            Glide.with(this)
                    .load(Integer.valueOf(R.drawable.avalon_info_setting))
                    .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            binding.deleteButton.setImageDrawable(resource);
                        }
                    });
            binding.diamondsLayout.setVisibility(View.VISIBLE);
        } else if ("2".equals(pageType)) {
            // A null friendIndex disables the change button, makes delete unclickable, and shows
            // the request-sent image instead.
            if (this.friendIndex==null){
                binding.changeButton.setEnabled(false);
                binding.deleteButton.setClickable(false);

                Glide.with(this)
                        .load(Integer.valueOf(R.drawable.avalon_info_sended))
                        .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                binding.changeButton.setImageDrawable(resource);
                            }
                        });
            } else {
                // Viewing oneself through page type "2" marks isOwnProfile, so a change-button
                // click shows a toast instead of sending a friend request.
                if (userNo.equals(myUserNo)) {
                    this.isOwnProfile = true;
                    binding.changeButton.setEnabled(true);
                    Glide.with(this)
                            .load(Integer.valueOf(R.drawable.avalon_info_select_channel))
                            .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    binding.changeButton.setImageDrawable(resource);
                                }
                            });

                    Glide.with(this)
                            .load(Integer.valueOf(R.drawable.avalon_info_setting))
                            .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    binding.deleteButton.setImageDrawable(resource);
                                }
                            });

                    binding.recordLayout.setVisibility(View.VISIBLE);
                    binding.iconLayout.setVisibility(View.VISIBLE);
                } else if (friendIndex.equals("1") && !userNo.equals(myUserNo)) {
                    Glide.with(this)
                            .load(Integer.valueOf(R.drawable.avalon_info_delete_friend))
                            .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    binding.deleteButton.setImageDrawable(resource);
                                }
                            });
                    binding.deleteButton.setClickable(true);
                    binding.recordLayout.setVisibility(View.VISIBLE);
                    binding.iconLayout.setVisibility(View.VISIBLE);
                } else {
                    // Neither self nor friend: the server name is cleared, change shows the
                    // add-friend image, and delete, record and icon are hidden but keep their
                    // space.
                    binding.serverNameText.setText("");
                    Glide.with(this)
                            .load(Integer.valueOf(R.drawable.avalon_info_add_friend))
                            .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    binding.changeButton.setImageDrawable(resource);
                                }
                            });

                    binding.deleteButton.setVisibility(View.INVISIBLE);
                    binding.recordLayout.setVisibility(View.INVISIBLE);
                    binding.iconLayout.setVisibility(View.INVISIBLE);
                }
            }
            // Built after the branch above has set visibility, with both the signed-in and the
            // viewed user numbers.
            presenter = new PlayerInfoController(this, binding, playerInfo, myUserNo, userNo);
        } else {
            // 此处 friendIndex 固定为 "1"，只会走好友分支
            friendIndex = "1";
            friendRequestFlag = "0";
            if (this.area != null && this.room != null && this.state == null){
            }
            if (friendIndex.equalsIgnoreCase("0")) {
                binding.changeButton.setEnabled(true);
                binding.deleteButton.setVisibility(View.INVISIBLE);
                Glide.with(this)
                        .load(Integer.valueOf(R.drawable.avalon_info_add_friend))
                        .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                binding.changeButton.setImageDrawable(resource);
                            }
                        });

                presenter = new PlayerInfoController(this, binding, playerInfo, myUserNo, userNo);
                if (userNo.equals(myUserNo)) {
                    binding.changeButton.setVisibility(View.INVISIBLE);
                } else {
                    binding.changeButton.setVisibility(View.VISIBLE);
                }
                binding.closeButton.setVisibility(View.VISIBLE);

                binding.recordLayout.setVisibility(View.INVISIBLE);
                binding.iconLayout.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(this)
                        .load(Integer.valueOf(R.drawable.avalon_info_delete_friend))
                        .into(new com.bumptech.glide.request.target.SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                binding.deleteButton.setImageDrawable(resource);
                            }
                        });

                // The friend layout hides the change button and shows a clickable delete button
                // together with the record and icon sections.
                presenter = new PlayerInfoController(this, binding, playerInfo, myUserNo, userNo);

                binding.changeButton.setVisibility(View.INVISIBLE);
                binding.deleteButton.setClickable(true);
                binding.deleteButton.setVisibility(View.VISIBLE);
                binding.recordLayout.setVisibility(View.VISIBLE);
                binding.iconLayout.setVisibility(View.VISIBLE);
            }
        }

        // 点击防抖：1 秒内只处理第一次点击
        com.jakewharton.rxbinding.view.RxView.clicks(binding.changeButton)
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        // Page type "1" logs out. For page type "2", example: friendIndex "0"
                        // while viewing another user runs sendFriendRequest. With friendIndex "1",
                        // nothing happens, and for one's own profile a toast asks the user to
                        // switch region from the lobby. Other page types send a request unless
                        // friendIndex is "1", and then start the video check only when
                        // friendRequestFlag is "1".
                        if (pageType.equals("1")) {
                            SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                            presenter.logout();
                        } else if (pageType.equals("2")) {
                            if (!friendIndex.equals("1")) {
                                if(!isOwnProfile) {
                                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                    presenter.sendFriendRequest(myUserNo, userNo);
                                } else {
                                    SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                    ToastUtil.makeText(PlayerInfoActivity.this, "请从大厅页切换大区", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                            if(!friendIndex.equals("1")) {
                                presenter.sendFriendRequest(myUserNo, userNo);
                            } else {
                                if (friendRequestFlag.equals("1")) {
                                    // Passes the controller, the viewed user and the room extra
                                    // along with the fixed code; any result is handled outside
                                    // this class.
                                    MegaAvalonApplication.getInstance().runVideoCheckWithVideo(-5011,getContext(),presenter,userNo,room);
                                }
                            }
                        }
                    }
                }, new rx.functions.Action1() {
                    // Errors from the click stream are consumed here with no action, so one error
                    // does not reach the default error handler.
                    @Override
                    public void call(Object throwable) {
                    }
                });

        // Avatar taps are throttled the same way but only act on page type "1", where they open
        // the controller's avatar picker.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.avatarImage)
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        if ("1".equals(pageType)) {
                            SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                            presenter.showAvatarPicker();
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {
                    }
                });
    }

    /**
     * The click handler reads friendIndex when a click arrives, so a value set here decides what
     * the next change-button click does.
     */
    public void setFriendIndex(String friendIndex){
        this.friendIndex = friendIndex;
    }
    /**
     * Each ReloadInfoBean posted on RxBus makes the controller reload player info on the main
     * thread. bindToLifecycle ends the stream with the activity, so no event reaches the
     * controller after onDestroy.
     */
    public void subscribeReload() {
        subscription = RxBus.getInstance()
                .observe(ReloadInfoBean.class)
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object reloadInfoBean) {
                        presenter.loadPlayerInfo();
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume clears the video player instance, then starts the main background music,
        // then reports the resume to analytics; onPause reports the matching pause.
        VideoPlayerHelper.getInstance().clearInstance();
        MusicPlayerHelper.getInstance(this).play(R.raw.main_bgm);
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public PlayerInfoActivity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on request code alone; each case checks resultCode or data on its own terms,
        // and unknown codes fall through with nothing done.
        switch (requestCode) {
            // Only RESULT_OK continues.
            case REQUEST_TAKE_PHOTO:
                // The photo is read from this fixed external-storage file, not from the result
                // intent, and only RESULT_OK continues.
                File file = new File(Environment.getExternalStorageDirectory() + "/werewolf/werewolf_pic.jpg");
                if (resultCode == Activity.RESULT_OK) this.presenter.cropAvatar(Uri.fromFile(file));
                break;

            // Picks are accepted whenever data is non-null, without checking resultCode, and the
            // picked URI goes to cropAvatar.
            case REQUEST_PICK_PHOTO:
                if (data != null) {
                    this.presenter.cropAvatar(data.getData());
                }
                break;

            // A successful crop reuses the controller's own avatarFile as the source of the
            // default crop instead of reading the result intent.
            case REQUEST_CROP_PHOTO:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        this.presenter.cropAvatarDefault(Uri.fromFile(this.presenter.avatarFile));
                        break;
                }
                break;
            case REQUEST_CROP_RESULT:
                if (resultCode == Activity.RESULT_OK) {
                    // Only a successful crop passes the whole result intent to onPhotoPicked.
                    this.presenter.onPhotoPicked(data);
                }
                break;
            case REQUEST_CROP_PHOTO_RESULT:
                if (data != null)
                    this.presenter.cropAvatarSized(data.getData());
                break;
            // Runs regardless of resultCode and data, restoring the avatar from the controller's
            // cache.
            case REQUEST_RESET_PHOTO:
                this.presenter.restoreAvatarFromCache();
                break;
            case REQUEST_PICK_PATH:
                // Passes the file path of the returned URI, not the URI itself.
                if (data != null)
                    this.presenter.saveAvatarFromPath(data.getData().getPath());
                break;
            case REQUEST_CROP_URI:
                if (data!=null) {
                    // A NullPointerException from the crop call is caught and printed, so this
                    // result cannot end the activity.
                    try {
                        this.presenter.cropAvatarDefault(data.getData());
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Fields are cleared after super.onDestroy. presenter is the only field left set, so
        // destory can still be called on it last.
        super.onDestroy();
        subscription = null;
        playerInfo = null;
        binding = null;
        myUserNo = null;
        userNo = null;
        pageType = null;
        area = null;
        room = null;
        friendIndex = null;
        friendRequestFlag = null;
        state  = null;
        presenter.destory();
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Returns the page type extra, or null once onDestroy has run.
     */
    public String getType() {
        return pageType;
    }

}
