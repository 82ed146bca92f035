/*
 * Shows a full-screen dialog listing the user's friends so that one of them can be invited to the
 * current room. onCreate reads the user, room and server details from the arguments.
 * onActivityCreated then parses the server list, builds the adapter and fetches the friends off
 * the main thread, and only after that wires up the views, because the RecyclerView takes the
 * adapter that loading creates. A search by user number fills a detail panel and drops that friend
 * from the shown rows. An invite, whether from a row or from the panel, marks the friend's map as
 * invited and sends a push request.
 */
package com.zalterix.avalon.utils;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.OnLineFriendAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.model.FriendBean;
import com.zalterix.avalon.model.MsgBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.utils.ui.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the adapter's IndexListener: rows report taps and invite resets back through
 * onIndexSelected and onIndexChanged, with row indexes counted in filteredFriends.
 */
public class InviteFriendFragment extends DialogFragment implements IndexListener {

    private static final String LOG_TAG = "InviteFriend";

    private ImageView backButton;
    private EditText searchInput;
    private ImageView searchButton;
    private ImageView onlineFilter;
    private TextView friendCount;

    private RecyclerView friendList;

    private RefreshListener listener;
    private OnLineFriendAdapter friendAdapter;

    /**
     * These values are copied from the arguments bundle in onCreate; any missing key reads as the
     * literal "none".
     */
    private Bundle arguments;
    private String userNo;
    private String userName;
    private String roomNo, roomPassword, serverName;
    private String serverListJson;
    /**
     * Parsed from serverListJson in loadFriends; the search handler matches a friend's area
     * against these ids to show a server name.
     */
    private List<ServerInfoBean.ServerBean> servers;
    /**
     * Each friend is a string map with the keys type, userNo, headIcon, nickName, state, lv, area,
     * room, level, ftype, fstate and invited. friends keeps load order and is the list that
     * inviteFriend indexes; filteredFriends is what the adapter shows. Both lists hold the same
     * map objects, so an invited flag set through one list is seen in the other. Both are null
     * before the load returns and after onDetach.
     */
    private List<Map<String, String>> friends, filteredFriends;

    private rx.Subscription friendsSubscription;
    private rx.Subscription inviteSubscription;


    /**
     * Views of the detail panel that a successful search fills in for one friend.
     */
    private ImageView friendFrame;
    private ImageView friendPic;
    private ImageView statusIcon;
    private TextView levelText;
    private TextView locationText;
    private TextView idText;
    private ImageView rankIcon;
    private ImageView inviteButton;
    private ImageView lineIcon;
    private LinearLayout itemLayout;

    private boolean friendSelected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen theme with no title; onCreateView also sizes the window to the display.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(true);


        // Needs a non-null arguments bundle; each key read below falls back to "none" when absent.
        arguments = getArguments();
        userNo = arguments.getString("userNo", "none");
        userName = arguments.getString("userName", "none");
        roomNo = arguments.getString("roomNo", "none");
        roomPassword = arguments.getString("roomPsw", "none");
        serverName = arguments.getString("serverName", "none");
        serverListJson = arguments.getString("serverList", "none");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Colour 0 is fully transparent, so only the inflated layout draws a background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View root = inflater.inflate(R.layout.pop_invit_friend, container, false);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Display size in pixels; setting the window to it makes the dialog cover the whole
        // screen.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setGravity(Gravity.CENTER);

        // The system back key is consumed here, so it never dismisses the dialog even though the
        // dialog is cancelable. The on-screen back image only calls RefreshListener.onRefresh.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //返回true,拦截事件传递，处理完改事件
                    return true;
                }
                //返回false,不拦截事件传递
                return false;

            }
        });

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadFriends must run before setListeners, because it creates friendAdapter, which
        // setListeners attaches to the RecyclerView; in the other order the list would get a null
        // adapter.
        loadFriends();

        setListeners();
    }

    /**
     * Must be set before the back image is tapped, since its click handler calls the listener
     * without checking for null.
     */
    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    private void bindViews(View view) {
        searchInput = (EditText) view.findViewById(R.id.pop_search_friend);
        searchButton = (ImageView) view.findViewById(R.id.pop_search_btn);
        onlineFilter = (ImageView) view.findViewById(R.id.pop_friend_online);
        friendCount = (TextView) view.findViewById(R.id.pop_friend_number);
        friendList = (RecyclerView) view.findViewById(R.id.pop_friend_list);
        backButton = (ImageView) view.findViewById(R.id.pop_back);
        itemLayout = (LinearLayout) view.findViewById(R.id.pop_choose_item);
        friendFrame = (ImageView) view.findViewById(R.id.choose_friend_frame);
        friendPic = (ImageView) view.findViewById(R.id.choose_friend_pic);
        statusIcon = (ImageView) view.findViewById(R.id.choose_status);
        levelText = (TextView) view.findViewById(R.id.choose_level);
        locationText = (TextView) view.findViewById(R.id.choose_location);
        idText = (TextView) view.findViewById(R.id.choose_id);
        rankIcon = (ImageView) view.findViewById(R.id.choose_rank);
        inviteButton = (ImageView) view.findViewById(R.id.choose_invite);
        lineIcon = (ImageView) view.findViewById(R.id.choose_ivLine);
    }

    private void setListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRefresh();
            }
        });

        friendList.setAdapter(friendAdapter);
        friendList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each search starts from a fresh copy of the full list, so a friend removed by an
                // earlier search comes back into the rows. Needs friends to have been filled by
                // the load callback.
                filteredFriends = new ArrayList<>();
                filteredFriends.clear();
                filteredFriends.addAll(friends);
                // The typed text is matched exactly against userNo, not against nicknames; for
                // example, the input "1002" matches only a map whose userNo is "1002".
                String userNo = searchInput.getText().toString();
                Log.e(LOG_TAG, "onClick: " + userNo);
                for (int i = 0; i < friends.size(); i++) {
                    Log.e(LOG_TAG, "onClick: " + friends.get(i).get("userNo"));
                    if (userNo.equals(friends.get(i).get("userNo"))) {
                        itemLayout.setVisibility(View.VISIBLE);
                        friendSelected = true;
                        inviteButton.setVisibility(View.VISIBLE);
                        idText.setText(friends.get(i).get("nickName"));
                        levelText.setText(friends.get(i).get("lv"));
                        // The offline branch leaves locationText as it was, and a state outside 0
                        // to 3 changes neither the frame nor the status icon.
                        if (friends.get(i).get("state").equals("0")) {
                            //离线
                            com.bumptech.glide.Glide.with(getActivity()).load(Integer.valueOf(R.drawable.offline_player_frame)).into(friendFrame);
                            com.bumptech.glide.Glide.with(getActivity()).load(Integer.valueOf(R.drawable.avalon_friends_offline)).into(statusIcon);
                        } else if (friends.get(i).get("state").equals("1")) {
                            //在线空闲
                            com.bumptech.glide.Glide.with(getActivity()).load(Integer.valueOf(R.drawable.board_player_frame)).into(friendFrame);
                            locationText.setText(friends.get(i).get("area"));
                            com.bumptech.glide.Glide.with(getActivity()).load(Integer.valueOf(R.drawable.avalon_friends_online)).into(statusIcon);
                        } else if (friends.get(i).get("state").equals("3")) {
                            //创建房间
                            com.bumptech.glide.Glide.with(getActivity()).load(Integer.valueOf(R.drawable.avalon_friends_create_room)).into(statusIcon);
                            com.bumptech.glide.Glide.with(getActivity()).load(Integer.valueOf(R.drawable.board_player_frame)).into(friendFrame);
                            locationText.setText(friends.get(i).get("area"));
                        } else if (friends.get(i).get("state").equals("2")) {
                            //游戏中
                            com.bumptech.glide.Glide.with(getActivity()).load(Integer.valueOf(R.drawable.avalon_friends_playing)).into(statusIcon);
                            com.bumptech.glide.Glide.with(getActivity()).load(Integer.valueOf(R.drawable.board_player_frame)).into(friendFrame);
                            locationText.setText(friends.get(i).get("area"));
                        }
                        // Copied into a final local so the click handler invites the friend at
                        // this index of friends, the list that inviteFriend indexes.
                        final int position = i;
                        inviteButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                inviteFriend(position);
                                // After sending, the button shows the invited image and ignores
                                // taps. CountdownTask makes it clickable again after about five
                                // seconds, but the invited image stays.
                                com.bumptech.glide.Glide.with(getActivity()).load(Integer.valueOf(R.drawable.invited_btn)).into(inviteButton);
                                inviteButton.setClickable(false);
                                new CountdownTask().execute();
                            }
                        });

                        // headIcon values 1 to 4 pick a bundled default picture; any other value
                        // is handed to Glide as a string model, such as a URL or path. Each
                        // picture is cropped by RoundTransformation with 200 and delivered to a
                        // SimpleTarget that sets friendPic.
                        if (friends.get(i).get("headIcon").equals("1")) {
                            com.bumptech.glide.Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_default_pic1)).crossFade()
                                    .transform(new BitmapTransformation[]{new RoundTransformation(getActivity().getApplicationContext(), 200)})
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                                @Override
                                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                        com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                                    friendPic.setImageDrawable(resource);
                                }
                            });
                        } else if (friends.get(i).get("headIcon").equals("2")) {
                            com.bumptech.glide.Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_default_pic2)).crossFade()
                                    .transform(new BitmapTransformation[]{new RoundTransformation(getActivity().getApplicationContext(), 200)})
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                                @Override
                                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                        com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                                    friendPic.setImageDrawable(resource);
                                }
                            });
                        } else if (friends.get(i).get("headIcon").equals("3")) {
                            com.bumptech.glide.Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_default_pic3)).crossFade()
                                    .transform(new BitmapTransformation[]{new RoundTransformation(getActivity().getApplicationContext(), 200)})
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                                @Override
                                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                        com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                                    friendPic.setImageDrawable(resource);
                                }
                            });
                        } else if (friends.get(i).get("headIcon").equals("4")) {
                            com.bumptech.glide.Glide.with(getActivity().getApplicationContext()).load(Integer.valueOf(R.drawable.avalon_default_pic4)).crossFade()
                                    .transform(new BitmapTransformation[]{new RoundTransformation(getActivity().getApplicationContext(), 200)})
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                                @Override
                                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                        com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                                    friendPic.setImageDrawable(resource);
                                }
                            });
                        } else {
                            com.bumptech.glide.Glide.with(getActivity().getApplicationContext()).load(friends.get(i).get("headIcon")).crossFade()
                                    .transform(new BitmapTransformation[]{new RoundTransformation(getActivity().getApplicationContext(), 200)})
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                                @Override
                                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                        com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                                    friendPic.setImageDrawable(resource);
                                }
                            });
                        }

                        // A friend of type 0 whose area equals a server's id gets that server's
                        // name in place of the raw area set above; with no matching id, the area
                        // text stays.
                        for (int j = 0; j < friends.size(); j++) {
                            for (int k = 0; k < servers.size(); k++) {
                                if (friends.get(i).get("type").equals("0") && friends.get(i).get("area").equals(servers.get(k).getId())) {
                                    locationText.setText(servers.get(k).getName());
                                }
                            }
                        }

                        String levelName = friends.get(i).get("level");
                        Integer.valueOf(levelName.split("\\.")[0]);
                        // The matched friend leaves the shown rows but stays in friends. The
                        // indexes agree here because filteredFriends was just copied from friends
                        // in the same order; for example, friends [A, B, C] with B found leaves
                        // the rows [A, C].
                        filteredFriends.remove(i);
                        friendAdapter.setFriends(filteredFriends);
                        break;
                    } else if (i == friends.size() - 1) {
                        ToastUtil.makeText(getActivity(), "该玩家不是您的好友", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if (friends.size() > 6) {
                    Log.e(LOG_TAG, "onClick:===" + " headIcon=" + friends.get(6).get("headIcon") + "id=" + friends.get(2).get("userNo"));
                }
            }
        });
    }

    private void loadFriends() {
        // The TypeToken keeps the generic element type, so Gson builds ServerBean objects rather
        // than generic maps.
        Type listType = new com.google.gson.reflect.TypeToken<List<ServerInfoBean.ServerBean>>() {
        }.getType();
        servers = new com.google.gson.Gson().fromJson(serverListJson, listType);

        // The adapter is created with the parsed servers and with this fragment as its
        // IndexListener; friends reach it only through setFriends in the load callback.
        friendAdapter = new OnLineFriendAdapter(getActivity(), servers);
        friendAdapter.setInviteListener(this);

        // getFriends runs on an io thread and both callbacks run on the main thread, so they can
        // touch the views and lists directly. The subscription is kept for onDetach.
        friendsSubscription = MegaAvalonApplication.get(getActivity())
                .getAppComponent()
                .getFriends(userNo)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onFriendsLoaded((FriendBean) o);
                    }

                    public void onFriendsLoaded(FriendBean friendBean) {
                        // The rows show filteredFriends: friends itself until a search.
                        filteredFriends = friends = new ArrayList<>();
                        // Concatenating with "" turns the sign into a string whatever its type,
                        // and a null sign becomes "null". Only "1" counts as success; any other
                        // value leaves both lists empty and gives the adapter no data.
                        String sign = "" + friendBean.getSign();
                        if ("1".equals(sign)) {
                            int sum = friendBean.getFriends().size();
                            int online = 0;
                            for (int i = 0; i < friendBean.getFriends().size(); i++) {
                                Map<String, String> map = new HashMap<>();
                                map.put("type", "0");//好友
                                map.put("userNo", friendBean.getFriends().get(i).getNo());
                                map.put("headIcon", friendBean.getFriends().get(i).getHeadicon());
                                map.put("nickName", friendBean.getFriends().get(i).getNickname());
                                map.put("state", friendBean.getFriends().get(i).getGamestate());
                                // lv is the label form, so level 12 becomes "Lv.12", while level
                                // keeps the raw value.
                                map.put("lv", "Lv." + friendBean.getFriends().get(i).getLevel());
                                map.put("area", friendBean.getFriends().get(i).getArea());
                                map.put("room", friendBean.getFriends().get(i).getRoomNo());
                                map.put("level", friendBean.getFriends().get(i).getLevel());
                                // Friends from this load always get type 0, which the server-name
                                // lookup in the search handler checks for, along with ftype and
                                // fstate -1 and invited 0.
                                map.put("ftype", "-1");
                                map.put("fstate","-1");
                                map.put("invited", "0");//被邀请
                                friends.add(map);
                                Log.e(LOG_TAG, "call: " + friendBean.getFriends().get(i).getNo());
                                // Any gamestate other than "0" counts as online. The count text is
                                // rewritten on each pass, so only the last one remains, for
                                // example "2/3" for the states 0, 1 and 2.
                                if (!friendBean.getFriends().get(i).getGamestate()
                                        .equals("0")) {
                                    online++;
                                }
                                friendCount.setText(online + "/" + sum);
                            }
                            friendAdapter.setFriends(friends);
                            if (friends.size() > 6) {
                                Log.e(LOG_TAG, "onClick:===" + " headIcon=" + friends.get(6).get("headIcon") + "id=" + friends.get(6).get("userNo"));
                            }
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    // On failure both lists become empty rather than staying null, so a later
                    // search finds nothing; the friend count text is not updated.
                    public void onError(Throwable e) {
                        Log.e(LOG_TAG, "getFriends failed", e);
                        filteredFriends = friends = new ArrayList<>();
                    }
                });
    }

    @Override
    public void onIndexSelected(int index) {
        // index counts rows in filteredFriends, and indexOf maps that row's map back to its
        // position in friends, which inviteFriend expects. For example, after a search for B,
        // friends [A, B, C] shows [A, C], so row 1 is C and becomes index 2. indexOf compares maps
        // with equals, so two friends with identical entries would resolve to the first.
        inviteFriend(friends.indexOf(filteredFriends.get(index)));
    }

    @Override
    public void onIndexChanged(int index) {
        // Clears the invited flag for that row. The refresh is posted to the UI thread so this
        // callback can come from any thread. Once the list is closed, onDetach has released the
        // rows and there is nothing left to clear.
        if (filteredFriends == null) {
            return;
        }
        filteredFriends.get(index).put("invited", "0");
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                friendAdapter.refresh();
            }
        });
    }

    //邀请好友
    private void inviteFriend(final int position) {
        // The map is shared by both lists, so the adapter's rows see the flag too. It is set
        // before the request and stays set whatever the result; onIndexChanged puts it back to 0.
        friends.get(position).put("invited", "1");
        // Sends the sender's number and name, the friend's nickname and number, and the room
        // number, password and server name, with the fixed second argument passed as given. The
        // reply and any error are ignored, and each call replaces the previous inviteSubscription
        // reference.
        inviteSubscription = MegaAvalonApplication.get(getActivity())
                .getAppComponent()
                .pushFriendOne(userNo, "27078", userName, friends.get(position).get("nickName"),
                        friends.get(position).get("userNo"), roomNo, roomPassword, serverName)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onInviteSent((MsgBean) o);
                    }

                    public void onInviteSent(MsgBean msgBean) {}
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable e) {}
                });

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unsubscribes a pending friend-list load, then releases the lists and the friend-list
        // subscription reference once the fragment is detached. A sent invite is left to finish.
        if (friendsSubscription != null) {
            friendsSubscription.unsubscribe();
        }
        this.friends = null;
        this.filteredFriends = null;
        this.servers = null;
        this.friendsSubscription = null;
    }

    /**
     * Started once per panel invite: five one-second sleeps publish 4 down to 0, and the final 0,
     * delivered on the UI thread, re-enables the invite button.
     */
    public class CountdownTask extends AsyncTask<Integer, Integer, Integer> {
        @Override
        protected Integer doInBackground(Integer... params) {

            for (int i = 4; i >= 0; i--) {
                try {
                    Thread.sleep(1000);
                    publishProgress(i);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Only the last value acts; the values 4 to 1 are published without effect.
            if (values[0] == 0) {
                inviteButton.setClickable(true);
            }
        }
    }

}
