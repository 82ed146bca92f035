/*
 * Drives the action popup of a game screen that has voice chat. It builds action, role and seat
 * card lists for the view and manages a push-to-talk voice link. The constructor wires the talk
 * and return buttons, opens the voice database and gets the server store. connectVoice binds the
 * voice service and, when the game data carries a complete voice endpoint, starts a connection
 * task. The service connection and the observer then enable the talk button on connect, and the
 * bind-time state check retries up to three times before disconnectVoice tears everything down.
 * jumbleService, server and connected are shared across these callbacks, and disconnectVoice
 * closes the database that the connection task uses.
 */
package com.zalterix.avalon.viewmodel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.IBinder;
import android.view.MotionEvent;

import com.google.gson.Gson;
import com.morlunk.jumble.IJumbleService;
import com.morlunk.jumble.model.IChannel;
import com.morlunk.jumble.model.IUser;
import com.morlunk.jumble.model.Server;
import com.morlunk.jumble.model.TalkState;
import com.morlunk.jumble.util.JumbleException;
import com.morlunk.jumble.util.JumbleObserver;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.WolfActionPopviewBinding;
import com.zalterix.avalon.model.GameConfigBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.morlunk.service.PlumbleService;
import com.zalterix.avalon.morlunk.service.RecentServerLoader;
import com.zalterix.avalon.morlunk.service.ServerConnectTask;
import com.zalterix.avalon.morlunk.service.VoiceService;
import com.zalterix.avalon.morlunk.service.db.FavouriteServer;
import com.zalterix.avalon.morlunk.service.db.VoiceDatabase;
import com.zalterix.avalon.morlunk.service.db.VoiceSQLiteDatabase;
import com.zalterix.avalon.morlunk.service.util.KeyStoreHelper;
import com.zalterix.avalon.morlunk.service.store.ServerStore;
import com.zalterix.avalon.view.PlayActivity;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.spongycastle.util.encoders.Hex;

public class WolfActionPresenter {
    private WolfActionPopviewBinding binding;
    private EffectActions.PlayHost view;
    private PlayActivity activity;
    /**
     * The card lists hold Map<String, String> entries in raw ArrayLists; actionType "1", "2" and
     * "3" mark action, role and seat cards.
     */
    private ArrayList roleList;
    private ArrayList numberList;
    private ArrayList actionList;
    /**
     * Only incremented, on CONNECTION_LOST or DISCONNECTED; after three increments the next such
     * state calls disconnectVoice.
     */
    private int reconnectAttempts = 0;
    /**
     * Set true by onConnected or the CONNECTED state and set back to false only in
     * disconnectVoice; connectVoice returns early while it is true.
     */
    private boolean connected = false;
    private rx.Subscription subscription;
    /**
     * Set when the service binding succeeds and cleared on unbind or disconnect; its uses check it
     * for null first.
     */
    private VoiceService jumbleService;
    private Server server;
    private VoiceDatabase database;
    private ServerStore serverStore;
    /**
     * Updated from the observer's talk-state callback: true with the speaker's name while someone
     * talks, false with an empty name otherwise.
     */
    public boolean talking = false;
    public String talkingUser = "";

    public WolfActionPresenter(EffectActions.PlayHost videoPlayActivity, WolfActionPopviewBinding binding) {
        this.view = videoPlayActivity;
        this.binding = binding;
        this.activity = view.getActivity();
        // Push-to-talk is wired before the database opens; the talk button stays disabled until a
        // connection is reported.
        setupPushToTalk();

        database = new VoiceSQLiteDatabase(view.getContext());
        database.open();

        // loadSavedServer may put the most recent server into this store.
        serverStore = ServerStore.getInstance(view.getContext());
        loadSavedServer();
    }

    /**
     * 按住说话
     */
    public void setupPushToTalk() {
        // bindToLifecycle ends the touch stream at the matching lifecycle event. Touches go
        // straight to the service, so talking follows the finger: down starts it, and up or cancel
        // stops it.
        com.jakewharton.rxbinding.view.RxView.touches(binding.wolfActionTalkBtn)
                .compose(view.getActivity().bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleTouch((MotionEvent) o);
                    }

                    public void handleTouch(MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Touches made before the service is bound are ignored.
                                if (jumbleService != null) {
                                    jumbleService.startTalking();
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                if (jumbleService != null) {
                                    jumbleService.stopTalking();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });

        // Disabled until onConnected or the CONNECTED state enables it.
        binding.wolfActionTalkBtn.setEnabled(false);

        com.jakewharton.rxbinding.view.RxView.clicks(binding.wolfActionRetunBtn)
                .compose(activity.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        releaseAndFinish((Void) o);
                    }

                    public void releaseAndFinish(Void aVoid) {
                        // Talking is stopped before view.stopTimer() runs, so the microphone is
                        // not left transmitting.
                        if (jumbleService != null) {
                            jumbleService.stopTalking();
                        }
                        view.stopTimer();
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    // Supplying an error handler, even an empty one, keeps RxJava from raising
                    // OnErrorNotImplementedException when the click stream fails.
                    public void handleError(Throwable throwable) {

                    }

                });
    }

    /**
     * 加载行动卡
     */
    public void loadActionCards() {
        // Nine fixed action cards with ids 1 to 9 in that order, each with actionType "1".
        // actionShow is the bare label and actionName is the same label in angle brackets.
        actionList = new ArrayList();
        Map<String, String> map1 = new HashMap<>();
        Map<String, String> map2 = new HashMap<>();
        Map<String, String> map3 = new HashMap<>();
        Map<String, String> map4 = new HashMap<>();
        Map<String, String> map5 = new HashMap<>();
        Map<String, String> map6 = new HashMap<>();
        Map<String, String> map7 = new HashMap<>();
        Map<String, String> map8 = new HashMap<>();
        Map<String, String> map9 = new HashMap<>();
        map1.put("actionType", "1");
        map1.put("actionId", "1");
        map1.put("actionShow", "同意");
        map1.put("actionName", "<同意>");
        map2.put("actionType", "1");
        map2.put("actionId", "2");
        map2.put("actionShow", "杀人");
        map2.put("actionName", "<杀人>");
        map3.put("actionType", "1");
        map3.put("actionId", "3");
        map3.put("actionShow", "上警");
        map3.put("actionName", "<上警>");
        map4.put("actionType", "1");
        map4.put("actionId", "4");
        map4.put("actionShow", "悍跳");
        map4.put("actionName", "<悍跳>");
        map5.put("actionType", "1");
        map5.put("actionId", "5");
        map5.put("actionShow", "拒绝");
        map5.put("actionName", "<拒绝>");
        map6.put("actionType", "1");
        map6.put("actionId", "6");
        map6.put("actionShow", "自曝");
        map6.put("actionName", "<自曝>");
        map7.put("actionType", "1");
        map7.put("actionId", "7");
        map7.put("actionShow", "生推");
        map7.put("actionName", "<生推>");
        map8.put("actionType", "1");
        map8.put("actionId", "8");
        map8.put("actionShow", "猜职业");
        map8.put("actionName", "<猜职业>");
        map9.put("actionType", "1");
        map9.put("actionId", "9");
        map9.put("actionShow", "倒钩");
        map9.put("actionName", "<倒钩>");
        actionList.add(map1);
        actionList.add(map2);
        actionList.add(map3);
        actionList.add(map4);
        actionList.add(map5);
        actionList.add(map6);
        actionList.add(map7);
        actionList.add(map8);
        actionList.add(map9);
        view.showVoteResult(actionList);
    }

    /**
     * 加载身份头像  根据游戏规则
     */
    public void loadRoleCards(String countryJson, String roleJson) {
        // Reads the stored game configuration JSON from the "MegaAvalonLocal" preferences; if
        // gameConfig is missing, fromJson of an empty string gives null and the next line throws.
        Gson gson = new Gson();
        GameConfigBean gameConfigBean = gson.fromJson(view.getContext()
                .getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE)
                .getString("gameConfig", ""), GameConfigBean.class);
        // countryJson and roleJson are used as keys into nested maps; a missing key gives null and
        // a NullPointerException.
        GameConfigBean.GameTypeBean localData = gameConfigBean.getGameType().get(countryJson).get(roleJson);
        roleList = new ArrayList();

        // Each role with a count above zero adds one card with actionType "2", in a fixed order;
        // ids skip 5 and 11, so an id is not a position. Counts are strings, and parseInt throws
        // on null or non-numeric values. Example: prophet "1", witch "0", civilians "4" give cards
        // with ids 1 and 12.
        if (Integer.parseInt(localData.getProphet()) > 0) {
            Map<String, String> map1 = new HashMap<>();
            map1.put("actionType", "2");
            map1.put("actionId", "1");
            map1.put("actionName", "预言家");
            roleList.add(map1);
        }
        if (Integer.parseInt(localData.getWitch()) > 0) {
            Map<String, String> map2 = new HashMap<>();
            map2.put("actionType", "2");
            map2.put("actionId", "2");
            map2.put("actionName", "女巫");
            roleList.add(map2);
        }
        if (Integer.parseInt(localData.getHunter()) > 0) {
            Map<String, String> map3 = new HashMap<>();
            map3.put("actionType", "2");
            map3.put("actionId", "3");
            map3.put("actionName", "猎人");
            roleList.add(map3);
        }
        if (Integer.parseInt(localData.getWhitewolf()) > 0) {
            Map<String, String> map5 = new HashMap<>();
            map5.put("actionType", "2");
            map5.put("actionId", "4");
            map5.put("actionName", "白狼");
            roleList.add(map5);
        }

        if (Integer.parseInt(localData.getGuard()) > 0) {
            Map<String, String> map7 = new HashMap<>();
            map7.put("actionType", "2");
            map7.put("actionId", "6");
            map7.put("actionName", "守卫");
            roleList.add(map7);
        }

        if (Integer.parseInt(localData.getIdiot()) > 0) {
            Map<String, String> map8 = new HashMap<>();
            map8.put("actionType", "2");
            map8.put("actionId", "7");
            map8.put("actionName", "白痴");
            roleList.add(map8);
        }

        if (Integer.parseInt(localData.getCupid()) > 0) {
            Map<String, String> map8 = new HashMap<>();
            map8.put("actionType", "2");
            map8.put("actionId", "8");
            map8.put("actionName", "丘比特");
            roleList.add(map8);
        }

        if (Integer.parseInt(localData.getThief()) > 0) {
            Map<String, String> map8 = new HashMap<>();
            map8.put("actionType", "2");
            map8.put("actionId", "9");
            map8.put("actionName", "盗贼");
            roleList.add(map8);
        }

        if (Integer.parseInt(localData.getElder()) > 0) {
            Map<String, String> map8 = new HashMap<>();
            map8.put("actionType", "2");
            map8.put("actionId", "10");
            map8.put("actionName", "长老");
            roleList.add(map8);
        }


        if (Integer.parseInt(localData.getCivilians()) > 0) {
            Map<String, String> map25 = new HashMap<>();
            map25.put("actionType", "2");
            map25.put("actionId", "12");
            map25.put("actionName", "平民");
            roleList.add(map25);
        }
        if (Integer.parseInt(localData.getKnight()) > 0) {
            Map<String, String> map25 = new HashMap<>();
            map25.put("actionType", "2");
            map25.put("actionId", "13");
            map25.put("actionName", "骑士");
            roleList.add(map25);
        }
        if (Integer.parseInt(localData.getBear()) > 0) {
            Map<String, String> map25 = new HashMap<>();
            map25.put("actionType", "2");
            map25.put("actionId", "14");
            map25.put("actionName", "熊");
            roleList.add(map25);
        }
        if (Integer.parseInt(localData.getMagician()) > 0) {
            Map<String, String> map25 = new HashMap<>();
            map25.put("actionType", "2");
            map25.put("actionId", "15");
            map25.put("actionName", "魔术师");
            roleList.add(map25);
        }
        view.showKillList(roleList);
    }

    /**
     * 加载位置卡数
     */
    public void loadNumberCards(int number) {
        // Seat cards are numbered from 1: a number of 3 gives ids "1", "2", "3" named "1号", "2号",
        // "3号"; zero or a negative number gives an empty list.
        numberList = new ArrayList();
        for (int i = 0; i < number; i++) {
            Map<String, String> number1 = new HashMap<>();
            number1.put("actionType", "3");
            number1.put("actionId", String.valueOf(i+1));
            number1.put("actionName", String.valueOf(i+1) + "号");
            numberList.add(number1);
        }
        view.showSeatList(numberList);
    }

    public void connectVoice(SocketGetInfoAllBean data) {
        // Once a connection has been reported, further calls do nothing.
        if (connected) return;
        Intent intent = new Intent(view.getActivity(), PlumbleService.class);
        // A flags value of 0 means bindService does not create the service; the connection
        // callback fires only if the service is already running or is started elsewhere.
        view.getActivity().bindService(intent, serviceConnection, 0);
        SocketGetInfoAllBean voice = data;
        // A connection is attempted only when the user's voice flag is true and id, ip, port and
        // password are each non-null, non-empty and not the text "null". Otherwise the service is
        // still bound but no connection starts.
        if (voice.getMy() != null && (voice.getMy().getVoiceFlag() != null && voice.getMy().getVoiceFlag())
                && (voice.getVoice_id() != null && !"".equals(voice.getVoice_id()) && !"null".equalsIgnoreCase(voice.getVoice_id()) && voice.getVoice_id().length()>0)
                && (voice.getVoice_ip() != null && !"".equals(voice.getVoice_ip()) && !"null".equalsIgnoreCase(voice.getVoice_ip()) && voice.getVoice_ip().length()>0)
                && (voice.getVoice_port() != null && !"".equals(voice.getVoice_port()) && !"null".equalsIgnoreCase(voice.getVoice_port()) && voice.getVoice_port().length()>0)
                && (voice.getVoice_pwd() != null && !"".equals(voice.getVoice_pwd()) && !"null".equalsIgnoreCase(voice.getVoice_pwd()) && voice.getVoice_pwd().length()>0)
                ) {
            // Long.parseLong and Integer.parseInt throw NumberFormatException on a non-numeric id
            // or port; the user name is the stored user number, or "0".
            server = new Server(Long.parseLong(voice.getVoice_id()), "", voice.getVoice_ip(), Integer.parseInt(voice.getVoice_port()),
                    view.getActivity().preferences.getString("userNo", "0"), voice.getVoice_pwd());
            connectToServer(server);
        }
    }

    public void disconnectVoice() {
        // The view is told first, even when no service is bound.
        view.onVoiceReleased();
        // Talking, reconnects and the observer are stopped before disconnecting, so this presenter
        // gets no more voice callbacks. connected is reset so a later connectVoice is not skipped
        // by its early return.
        if (jumbleService != null) {
            jumbleService.stopTalking();
            jumbleService.cancelReconnect();
            jumbleService.unregisterObserver(jumbleObserver);
            jumbleService.disconnect();
            jumbleService.setActive(false);
            jumbleService = null;
            server = null;
            connected = false;
            view.getActivity().unbindService(serviceConnection);
        }
        // Closed whether or not a service was bound; connectToServer passes this same database to
        // each connection task.
        database.close();
    }

    private void loadSavedServer() {
        new RecentServerLoader(view.getActivity()) {
            @Override
            protected void onPostExecute(FavouriteServer recentFavourite) {
                super.onPostExecute(recentFavourite);
                if (recentFavourite != null) {
                    serverStore.setServer(recentFavourite.getServer());
                }
            }
        };
    }

    /**
     * 进行连接
     */
    public void connectToServer(Server server) {
        // A new connection task starts only when no service is bound or the bound one is not
        // connected. It runs on the shared thread-pool executor rather than the serial default.
        if (jumbleService == null || !jumbleService.isConnected()) {
            new ServerConnectTask(view, database).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, server);
        }
    }

    /**
     * 连接状态更改
     */
    private void onConnectionStateChanged(IJumbleService jumbleService) {
        // Called only when the service binds, so it acts on the state at that moment; later
        // changes arrive through jumbleObserver.
        switch (jumbleService.getConnectionState()) {
            case CONNECTED:
                connected = true;
                binding.wolfActionTalkBtn.setEnabled(true);
                break;
            case CONNECTION_LOST:
                binding.wolfActionTalkBtn.setEnabled(false);
                // Example: starting from zero, three such states each retry and raise the count to
                // 3, and the fourth calls disconnectVoice. A retry is also skipped when no server
                // is set or connected is already true.
                if (reconnectAttempts < 3) {
                    reconnectAttempts++;
                    if (server != null && !connected) {
                        connectToServer(server);
                    }
                } else {
                    disconnectVoice();
                }
                break;
            // Handled the same way as a lost connection, sharing the same retry count.
            case DISCONNECTED:
                binding.wolfActionTalkBtn.setEnabled(false);
                if (reconnectAttempts < 3) {
                    reconnectAttempts++;
                    if (server != null && !connected) {
                        connectToServer(server);
                    }
                } else {
                    disconnectVoice();
                }
                break;
            default:
                break;
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to PlumbleService.PlumbleBinder to reach the service object
            // directly, which requires the service to run in the same process.
            jumbleService = ((PlumbleService.PlumbleBinder) service).getService();
            jumbleService.setActive(true);
            // The observer is registered before the current state is read, so later changes reach
            // it.
            jumbleService.registerObserver(jumbleObserver);
            jumbleService.onBound();
            onConnectionStateChanged(jumbleService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the reference is dropped here; the observer registration and the connected flag
            // are left as they are.
            jumbleService = null;
        }
    };
    private JumbleObserver jumbleObserver = new JumbleObserver() {

        @Override
        public void onConnected() {
            super.onConnected();
            connected = true;
            binding.wolfActionTalkBtn.setEnabled(true);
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
            // The server's first certificate is added to the app key store under the server host,
            // then the connection is retried. If that host already has an entry, nothing is saved
            // and there is no retry, so this retries at most once per host. Any exception,
            // including one from a null server, is printed and ignored.
            super.onTLSHandshakeFailed(chain);
            try {
                // Store the server's certificate under its host, if none is stored yet, and connect again
                X509Certificate cert = chain[0];
                try {
                    MessageDigest md = MessageDigest.getInstance("SHA-1");
                    byte[] der = cert.getEncoded();
                    md.update(der);
                    byte[] digest = md.digest();
                    String digestHex = new String(Hex.encode(digest));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

                String alias = server.getHost();
                KeyStore keyStore = KeyStoreHelper.load(view.getActivity());
                if (keyStore.containsAlias(alias)) {
                    return;
                }
                keyStore.setCertificateEntry(alias, cert);
                KeyStoreHelper.save(view.getActivity(), keyStore);
                connectToServer(server);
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
            // talking and talkingUser follow the most recent update only: any user who stops
            // talking clears them, even if another user is still speaking.
            if (user.getTalkState() == TalkState.TALKING) {
                talkingUser = user.getName();
                talking = true;
                // The view is only called when the activity and its binding exist, so updates that
                // arrive after the screen is gone are dropped.
                if (view != null && view.getActivity() != null && view.getActivity().binding != null)
                    view.showTalking(user.getName(), talking);
            } else {
                talkingUser = "";
                talking = false;
                if (view != null && view.getActivity() != null && view.getActivity().binding != null)
                    view.showTalking(user.getName(), talking);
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

}
