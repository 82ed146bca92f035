/*
 * Runs the team room screen: it shows the room from the intent's "bean" extra, joins the room's
 * voice server when all voice settings are usable, and drives push-to-talk from the speak button.
 * Room updates and string commands arrive on RxBus and go either to TeamViewModel or out as socket
 * messages, while the view model calls back through the View2 methods to update the grid and
 * popups. Voice state is shared across jumbleService, server, connected, reconnectAttempts and
 * voiceReleased. Binding the service registers the observer and checks the connection, repeated
 * disconnects lead to startGame, which releases the voice resources, and onDestroy releases them
 * only if startGame has not.
 */
package com.zalterix.avalon.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.morlunk.jumble.IJumbleService;
import com.morlunk.jumble.model.IChannel;
import com.morlunk.jumble.model.IUser;
import com.morlunk.jumble.model.Server;
import com.morlunk.jumble.model.TalkState;
import com.morlunk.jumble.util.JumbleException;
import com.morlunk.jumble.util.JumbleObserver;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.TeamConfigAdapter;
import com.zalterix.avalon.adapter.TeamMainAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.databinding.ActivityTeamBinding;
import com.zalterix.avalon.contract.TeamContract;
import com.zalterix.avalon.model.EndDataBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.morlunk.service.PlumbleService;
import com.zalterix.avalon.morlunk.service.ProfileLoadTask;
import com.zalterix.avalon.morlunk.service.ServerConnectTask;
import com.zalterix.avalon.morlunk.service.VoiceService;
import com.zalterix.avalon.morlunk.service.db.VoiceDatabase;
import com.zalterix.avalon.morlunk.service.db.VoiceProfile;
import com.zalterix.avalon.morlunk.service.db.VoiceSQLiteDatabase;
import com.zalterix.avalon.morlunk.service.util.JumbleHelper;
import com.zalterix.avalon.morlunk.service.util.KeyStoreHelper;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.ShareViewManager;
import com.zalterix.avalon.utils.ReplayPopupManager;
import com.zalterix.avalon.utils.VotedPopupManager;
import com.zalterix.avalon.viewmodel.TeamViewModel;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;

import org.spongycastle.util.encoders.Hex;

public class TeamActivity extends BaseAcivity implements TeamContract.View2 {
    private static final String TAG = "TeamActivity";

    private ActivityTeamBinding binding;
    private TeamMainAdapter mainAdapter;
    private TeamConfigAdapter configAdapter;
    private TeamViewModel viewModel;

    private SocketGetInfoAllBean roomBean;
    private EndDataBean endData;
    /**
     * Start and end points of the last touch, shared by swipeListener and onTouchEvent; a move
     * counts as a horizontal swipe only when vertical travel is at most 50 px and horizontal
     * travel exceeds 50 px.
     */
    float touchDownX = 0, touchUpX = 0;
    float touchDownY = 0, touchUpY = 0;
    private JumbleHelper jumbleHelper;

    private VoiceDatabase database;
    private Server server;
    /**
     * Counts the DISCONNECTED and CONNECTION_LOST states seen in onConnectionStateChanged; once it
     * reaches 3, the next such state calls startGame instead of reconnecting.
     */
    private int reconnectAttempts = 0;

    private boolean gameRestart = false;
    /**
     * Name of the user last reported as talking; any user's non-talking update resets it to "" and
     * clears talking, even if another user is still speaking.
     */
    public String talkingUser = "";
    private VoiceService jumbleService;

    /**
     * Set true only when the service reports CONNECTED; onCreate and the reconnect branches skip
     * connecting while it is true.
     */
    private boolean connected = false;
    /**
     * Set by startGame or onDestroy once the service is unbound and the database closed, so
     * onDestroy does not repeat that work after startGame.
     */
    private boolean voiceReleased = false;
    public boolean talking = false;
    /**
     * Registered with the voice service in onServiceConnected and unregistered in startGame or
     * onDestroy; its callbacks update the speak layout, the talking fields and the view model.
     */
    private JumbleObserver jumbleObserver = new JumbleObserver() {
        @Override
        public void onConnected() {
            super.onConnected();
            // The push-to-talk area is shown only once a voice connection exists.
            binding.teamSpeakLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onConnecting() {
            super.onConnecting();
        }

        @Override
        public void onDisconnected(JumbleException e) {
            super.onDisconnected(e);
        }

        @Override
        public void onTLSHandshakeFailed(X509Certificate[] chain) {
            super.onTLSHandshakeFailed(chain);
            // Any exception in this handler, for example from an empty chain, a null server or
            // loading or saving the key store, is caught and printed, and no reconnect is made.
            try {
                X509Certificate cert = chain[0];
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA-1");
                    byte[] fingerprintBytes = digest.digest(cert.getEncoded());
                    String fingerprint = new String(Hex.encode(fingerprintBytes));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

                // Store the server's certificate for a host seen for the first time and connect again
                String host = server.getHost();
                KeyStore keyStore = KeyStoreHelper.load(TeamActivity.this);
                // An existing alias means the handshake failed even with a certificate already
                // stored for this host, so the method returns without replacing it or retrying.
                if (keyStore.containsAlias(host)) {
                    Log.e(TAG, "onTLSHandshakeFailed: certificate for " + host + " does not match the stored one");
                    return;
                }
                keyStore.setCertificateEntry(host, cert);
                KeyStoreHelper.save(TeamActivity.this, keyStore);

                // Retries with the same server object; connectVoice starts a task only if the
                // service is absent or not connected.
                connectVoice(server);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUserStateUpdated(IUser user) {
            super.onUserStateUpdated(user);
        }

        @Override
        public void onUserTalkStateUpdated(IUser user) {
            super.onUserTalkStateUpdated(user);
            // Every talk-state change is passed on: TALKING records the name and calls
            // launchGame(name, true), and any other state clears both fields and calls
            // launchGame(name, false).
            if (user.getTalkState() == TalkState.TALKING) {
                talkingUser = user.getName();
                talking = true;
                viewModel.launchGame(user.getName(), true);
            } else {
                talkingUser = "";
                talking = false;
                viewModel.launchGame(user.getName(), false);
            }
        }

        @Override
        public void onUserJoinedChannel(IUser user, IChannel newChannel, IChannel oldChannel) {
            super.onUserJoinedChannel(user, newChannel, oldChannel);
        }

        @Override
        public void onPermissionDenied(String reason) {
            super.onPermissionDenied(reason);
        }
    };
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The binder is cast to PlumbleService.LocalBinder, so the service must hand out that
            // local binder in this process.
            jumbleService = ((PlumbleService.LocalBinder) service).getService();
            jumbleService.setActivityBound(true);
            // The observer is registered before onBound and the state check, so connection events
            // from then on reach this activity, and a connection that already exists is reflected
            // at once.
            jumbleService.registerObserver(jumbleObserver);
            jumbleService.onBound();

            onConnectionStateChanged(jumbleService);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Only the reference is cleared; push-to-talk then does nothing, and connectVoice will
            // start a new connect task.
            jumbleService = null;
        }
    };
    /**
     * Applies the same swipe test as onTouchEvent to the grid. Returning true for every event,
     * including ACTION_DOWN, keeps the rest of the gesture coming to this listener.
     */
    private View.OnTouchListener swipeListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchDownX = event.getX();
                touchDownY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                touchUpX = event.getX();
                touchUpY = event.getY();

                if (touchDownY - touchUpY > 50 || touchUpY - touchDownY > 50) {
                    return true;
                }

                // Example: down at x=300 and up at x=220 gives 80 > 50, a left swipe, which
                // cancels matching only when the room's game id parses to a number above 0; a
                // right swipe of the same size is detected but does nothing.
                if (touchDownX - touchUpX > 50) {
                    //向左滑动
                    if (roomBean == null
                            || roomBean.getGameId() == null
                            || !(Integer.parseInt(roomBean.getGameId()) > 0)) {

                    } else {
                        viewModel.cancelMatch();
                    }

                } else if (touchUpX - touchDownX > 50) {
                    //向右滑动
                }
            }
            return true;
        }
    };
    /**
     * 初始化事件订阅
     */
    private void subscribeEvents() {
        // Room state pushed on the bus reaches the view model on the main thread;
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, and errors
        // are dropped.
        RxBus.getInstance().observe(SocketGetInfoAllBean.class)
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<SocketGetInfoAllBean>() {
                    @Override
                    public void call(SocketGetInfoAllBean socketGetInfoAllBean) {
                        viewModel.onRoleMissionState(socketGetInfoAllBean);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        // String commands: "invitationFriends" (exact match) calls joinRoom on the view model, and
        // "quitTeamRoom" (any case) sends a leave message; other strings are ignored.
        RxBus.getInstance().observe(String.class)
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                        if (s.equals("invitationFriends")) {
                                viewModel.joinRoom();
                        } else if (s.equalsIgnoreCase("quitTeamRoom")) {
                            // The message is "#", the code -102, "#", then the bean as JSON, for
                            // example "#-102#{...}"; profile fields fall back to "none" when
                            // missing from preferences, and the room number comes from roomBean.
                            Gson gson = new Gson();
                            SocketPostInfoAllBean socketPostInfo = new SocketPostInfoAllBean();
                            socketPostInfo.setAccount(preferences.getString("userNo", "none"));
                            socketPostInfo.setRoleMissionState(-102);
                            socketPostInfo.setAvatar(preferences.getString("headicon", "none"));
                            socketPostInfo.setNickname(preferences.getString("userName", "none"));
                            socketPostInfo.setRoom(roomBean.getR().getNo());

                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("#")
                                    .append(-102)
                                    .append("#")
                                    .append(gson.toJson(socketPostInfo));
                            SocketService.getInstance().sendMessage(getContext(), stringBuffer.toString());
                        }
                        } catch (Exception e) {
                            // A failure such as a null roomBean is logged here, so it does not
                            // reach onError and end the subscription.
                            Log.e(TAG, "call: " + s, e);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database is opened and the service bound before data binding, but the connection
        // callback runs on the main thread only after onCreate returns, by which time binding and
        // viewModel exist. With flag 0 the bind does not create the service, so the callback
        // arrives only while the service is running.
        database = new VoiceSQLiteDatabase(this);
        database.open();
        jumbleHelper = JumbleHelper.getInstance(this);
        bindService(new Intent(this, PlumbleService.class), serviceConnection, 0);
        initVoiceService();
        initDataBinding();
        // Subscribes last, once initDataBinding has created the viewModel that both handlers call.
        subscribeEvents();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the analytics call in onPause.
        com.umeng.analytics.MobclickAgent.onResume(this);

        // Any share view still showing is dismissed whenever the screen returns to the front.
        ShareViewManager.getInstance().dismiss();
    }


    private void initDataBinding() {

        Log.e(TAG, "initDataBinding: before  contruct TeamVM1");
        // Sets the layout as the content view; all later view access goes through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_team);

        Log.e(TAG, "initDataBinding: before  contruct TeamVM2");
        // The view model is created before the room data is read, because initRoomInfo and the
        // touch handlers call it.
        viewModel = new TeamViewModel(this, binding);
        mainAdapter = new TeamMainAdapter(this);

        // Each static image is loaded with Glide into a SimpleTarget that sets it on its view once
        // ready, with the original source data cached on disk.
        Glide.with(getApplicationContext()).load(R.drawable.avalon_main_bg_big)
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                        binding.teamBg.setImageDrawable(resource);
                    }
                });


        Glide.with(getApplicationContext()).load(R.drawable.avalon_hold_to_talk)
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                        binding.speakButton.setImageDrawable(resource);
                    }
                });

        Glide.with(getApplicationContext()).load(R.drawable.create_room_roles_show)
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                        binding.ruleBg.setImageDrawable(resource);
                    }
                });

        //DOWN-UP(单击push2talk)
        com.jakewharton.rxbinding.view.RxView.touches(binding.speakButton).compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<MotionEvent>() {
                    @Override
                    public void call(MotionEvent motionEvent) {
                        // Push-to-talk: ACTION_DOWN starts transmitting and shows the dark image,
                        // while ACTION_UP or ACTION_CANCEL restores the idle image and stops.
                        // CANCEL is handled so that a gesture taken away from the button still
                        // stops transmitting. Nothing happens while jumbleService is null.
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                if (jumbleService != null) {
                                    jumbleService.startTalking();
                                    Glide.with(getActivity()
                                            .getApplicationContext())
                                            .load(R.drawable.avalon_speak_dark)
                                            .crossFade()
                                            .into(binding.speakButton);
                                }
                            }
                            break;

                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP: {
                                if (jumbleService != null) {
                                    Glide.with(getActivity()
                                            .getApplicationContext())
                                            .load(R.drawable.avalon_hold_to_talk)
                                            .crossFade()
                                            .into(binding.speakButton);
                                    jumbleService.stopTalking();
                                }
                            }
                            break;

                            default:
                                break;
                        }
                    }
                });

        Glide.with(getApplicationContext()).load(R.drawable.create_room_share_wx_btn)
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                        binding.shareWechatButton.setImageDrawable(resource);
                    }
                });


        Glide.with(getApplicationContext()).load(R.drawable.create_room_title_avalon)
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                        binding.readyRoomTitle.setImageDrawable(resource);
                    }
                });

        Glide.with(getApplicationContext()).load(R.drawable.close_btn)
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                        binding.titleQuitButton.setImageDrawable(resource);
                    }
                });

        Glide.with(getApplicationContext()).load(R.drawable.create_room_start_btn2)
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                        binding.startGameButton.setImageDrawable(resource);
                    }
                });

        // The six room labels share the application's primary typeface.
        binding.blueTeamMember.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.redTeamMember.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.gameMode.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.roomNumber.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.roomOwner.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.roomPassword.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());


        // The intent must carry the room as the Parcelable extra "bean"; its end data is kept for
        // leaveTeam and shown in the replay popup right away.
        roomBean = getIntent().getParcelableExtra("bean");
        endData = roomBean.getEndData();
        ReplayPopupManager.getInstance().showReplay(this, endData);
        // getBoolean returns false when "isGameRestart" is absent.
        gameRestart = getIntent().getExtras().getBoolean("isGameRestart");
        viewModel.initRoomInfo(roomBean);

        //连接到 MuMuLu server & 初始化语音房间
        if (!connected
                && roomBean.getR() != null
                && roomBean.getR().getVoice_ip() != null) {

            // Connects only when the room id, IP, port and password are each non-null, non-empty
            // and not the text "null" in any case; for example, a port of "NULL" skips voice for
            // this room.
            if ((roomBean.getR().getVoice_roomid() != null
                    && !"".equals(roomBean.getR().getVoice_roomid())
                    && !"null".equalsIgnoreCase(roomBean.getR().getVoice_roomid())
                    && roomBean.getR().getVoice_roomid().length() > 0)
                    && (roomBean.getR().getVoice_ip() != null
                    && !"".equals(roomBean.getR().getVoice_ip())
                    && !"null".equalsIgnoreCase(roomBean.getR().getVoice_ip())
                    && roomBean.getR().getVoice_ip().length() > 0)
                    && (roomBean.getR().getVoice_port() != null
                    && !"".equals(roomBean.getR().getVoice_port())
                    && !"null".equalsIgnoreCase(roomBean.getR().getVoice_port())
                    && roomBean.getR().getVoice_port().length() > 0)
                    && (roomBean.getR().getVoice_password() != null
                    && !"".equals(roomBean.getR().getVoice_password())
                    && !"null".equalsIgnoreCase(roomBean.getR().getVoice_password())
                    && roomBean.getR().getVoice_password().length() > 0)) {

                // The room id and port must be numeric, since Long.parseLong and Integer.parseInt
                // throw NumberFormatException otherwise; the server name is empty and the user
                // name is the "userNo" preference, defaulting to "0".
                server = new Server(
                        Long.parseLong(roomBean.getR().getVoice_roomid()),
                        "",
                        roomBean.getR().getVoice_ip(),
                        Integer.parseInt(roomBean.getR().getVoice_port()),
                        preferences.getString("userNo", "0"),
                        roomBean.getR().getVoice_password());

                connectVoice(server);

            }
        }


        // The team grid has four columns and gets the swipe listener; setHasFixedSize tells the
        // RecyclerView that adapter changes do not change its own size.
        binding.teamMainView.setHasFixedSize(true);
        binding.teamMainView.setClickable(true);
        binding.teamMainView.setOnTouchListener(swipeListener);
        binding.teamMainView.setAdapter(mainAdapter);
        binding.teamMainView.setLayoutManager(new GridLayoutManager(getContext(), 4));


    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public TeamActivity getActivity() {
        return this;
    }


    @Override
    public void showPlayers(List<Map<Integer, String>> list) {
        // A no-op while configAdapter is null.
        if (configAdapter != null) {
            configAdapter.setTeams(list);
        }
    }

    @Override
    public void updateTeam(SocketGetInfoAllBean socketGetInfoAllBean, String team, boolean user) {
        // Called by the view model; passes the room state, team and user flag to the grid adapter
        // once it exists.
        if (mainAdapter != null) {
            mainAdapter.update(socketGetInfoAllBean, team, user);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handles touches that reach the activity itself rather than a child such as the grid,
        // using the same 50 px swipe test as swipeListener; every path returns the superclass
        // result.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
            touchDownY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchUpX = event.getX();
            touchUpY = event.getY();

            if (touchDownY - touchUpY > 50 || touchUpY - touchDownY > 50) {
                return super.onTouchEvent(event);
            }

            if (touchDownX - touchUpX > 50) {
                //向左滑动
                if (roomBean == null
                        || roomBean.getGameId() == null
                        || !(Integer.parseInt(roomBean.getGameId()) > 0)) {

                } else {
                    viewModel.cancelMatch();
                }

            } else if (touchUpX - touchDownX > 50) {
                //向右滑动
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void showTeamSize(int teamSize) {
        // The team size is passed as the index to select in the replay popup.
        ReplayPopupManager.getInstance().selectIndex(teamSize);
    }

    @Override
    public void selectSeat(int idx) {
        // The seat index goes straight to the view model's share flow.
        viewModel.showShare(idx);
    }

    @Override
    public void leaveTeam() {
        // Opens the end screen with the kept end data and the string flags type "0" and isGameEnd
        // "0"; this activity is not finished here.
        Intent intent = new Intent();
        intent.setClass(this, EndViewActivity.class);

        /**
         * 利用bundle绑定类似于码头，在Intent上，可由Intent携带
         */
        Bundle bundle = new Bundle();
        bundle.putParcelable("endBean", endData);
        bundle.putString("type", "0");
        bundle.putString("isGameEnd", "0");
        intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "onActivityResult: share return");
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initVoiceService() {

        new ProfileLoadTask(this) {

            @Override
            protected void onPostExecute(VoiceProfile profile) {
                // Runs on the main thread; a loaded profile's data is handed to the JumbleHelper,
                // and the log line is written whether or not a profile was found.
                super.onPostExecute(profile);
                if (profile != null) {
                    jumbleHelper.setProfileData(profile.getData());
                }
                Log.e(TAG, "onPostExecute: " + "语音初始化成功!");
            }
        };
    }

    public void connectVoice(Server joinedServer) {
        // A connect task starts only when no service is bound or the service is not connected; it
        // runs on AsyncTask's thread pool, so it does not queue behind other tasks on the default
        // serial executor.
        if (jumbleService == null
                || !jumbleService.isConnected()) {
            ServerConnectTask connectionTask = new ServerConnectTask(this, database);
            connectionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, joinedServer);
        }
    }

    private void onConnectionStateChanged(IJumbleService service) {
        // Called from onServiceConnected. CONNECTED marks voice as connected and shows the speak
        // layout. DISCONNECTED and CONNECTION_LOST hide it; while fewer than 3 attempts have been
        // counted, they count one and retry if a server is set and no connection was made. With
        // attempts at 0, 1 and 2 a retry is made, and at 3 startGame releases voice. Other states
        // change nothing.
        switch (service.getConnectionState()) {
            case CONNECTED:
                connected = true;
                binding.teamSpeakLayout.setVisibility(View.VISIBLE);
                break;

            case DISCONNECTED:
                binding.teamSpeakLayout.setVisibility(View.GONE);
                if (reconnectAttempts < 3) {
                    reconnectAttempts++;
                    if (server != null
                            && !connected) {
                        connectVoice(server);
                    }
                } else {
                    startGame();
                }
                break;

            case CONNECTION_LOST:
                binding.teamSpeakLayout.setVisibility(View.GONE);
                if (reconnectAttempts < 3) {
                    reconnectAttempts++;
                    if (server != null
                            && !connected) {
                        connectVoice(server);
                    }
                } else {
                    startGame();
                }
                break;
        }

    }

    //尝试三次失败后释放
    @Override
    public void startGame() {
        // Releases the voice side: cancels pending reconnects, disconnects, unregisters the
        // observer and clears the service and server. It then unbinds, closes the database and
        // releases the voted and replay popups; voiceReleased makes onDestroy skip the repeat.
        if (jumbleService != null) {
            jumbleService.cancelReconnect();
            jumbleService.disconnect();
            jumbleService.unregisterObserver(jumbleObserver);
            jumbleService.setActivityBound(false);
            jumbleService = null;
            server = null;
        }
        unbindService(serviceConnection);
        database.close();
        voiceReleased = true;
        VotedPopupManager.getInstance().release();
        ReplayPopupManager.getInstance().release();
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void finish() {
        // The share view is released here and again in onDestroy, so it is also cleared when the
        // activity is destroyed without finish.
        ShareViewManager.getInstance().release();
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Skipped when startGame already unbound the service and closed the database; here the
        // service is only detached, not disconnected.
        if (!voiceReleased) {
            if (jumbleService != null) {
                jumbleService.unregisterObserver(jumbleObserver);
                jumbleService.setActivityBound(false);
                jumbleService = null;
            }
            unbindService(serviceConnection);
            database.close();
            voiceReleased = true;
        }
        ShareViewManager.getInstance().release();
        super.onDestroy();
    }
}
