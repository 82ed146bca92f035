/*
 * Loads a player's social lists from the app component's network calls and hands each one to the
 * view through showList, toggling parts of the binding as results arrive. The lists are the friend
 * list, friend-request messages, two cursor-paged lists and a name search. Each response row
 * becomes a string map with shared keys (type, userNo, headIcon, nickName, state, lv, area, room,
 * fno, fstate, ftype). listType records the last loader started, and openPlayerInfo uses it to
 * pick which list a tapped position indexes into. Every request runs on the io scheduler, is
 * delivered on the main thread and is bound to the activity lifecycle. After destory the view and
 * binding are null, so the loaders and actions must not run after it.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.FriendActions;
import com.zalterix.avalon.databinding.FriendBinding;
import com.zalterix.avalon.model.FocusBean;
import com.zalterix.avalon.model.FriendBean;
import com.zalterix.avalon.model.FriendMessageBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.SignResultBean;
import com.zalterix.avalon.model.UserInfoBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.PlayerInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendViewModel implements FriendActions.FriendContract {

    /**
     * Each request assigns its subscription here, so only the most recent one is referenced.
     * Request lifetime is tied to the activity through bindToLifecycle, not through this field.
     */
    private rx.Subscription subscription;
    private FriendActions.FriendRequestListener view;
    /**
     * Sent as the requesting player in every call. ownerNo starts with the same value and is
     * compared against the stored "userNo" preference to choose the row type in the paged lists.
     */
    private String userNo;
    private String ownerNo;
    private ServerInfoBean serverInfo;
    /**
     * Set from the profile response in openPlayerInfo just before it is parcelled into the launch
     * intent.
     */
    private UserInfoBean.ArrBean selectedPlayer;
    private FriendBinding binding;
    /**
     * Values set here: 0 by loadFriends, 5 by loadMessages, 4 by loadFriendPage, 3 by
     * loadFollowingPage and 1 by loadStrangerPage. openPlayerInfo treats any value other than 0,
     * 5, 3 and 4 as the search list.
     */
    private int listType;
    /**
     * Each loader replaces its list with a new instance, or appends to it when paging. Any list
     * already passed to showList keeps its own contents after a replacement.
     */
    List<Map<String, String>> friendList;
    List<Map<String, String>> messageList;
    List<Map<String, String>> followingList;
    /**
     * Rows in pagedFriendList and followingList carry "fno", which the paged loaders read from the
     * last row as the cursor for the next page.
     */
    List<Map<String, String>> pagedFriendList;
    List<Map<String, String>> searchList;
    /**
     * The editor is created once in the constructor and reused. destory writes through it to the
     * "MegaAvalonLocal" file that prefs reads.
     */
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;

    private static final String TAG = "FriendVM";

    /**
     * view.getActivity() must already be available here, because the preferences are opened during
     * construction. listType starts at 0, so an openPlayerInfo call before any loader indexes
     * friendList.
     */
    public FriendViewModel(FriendActions.FriendRequestListener view, String userNo, FriendBinding binding) {
        this.view = view;
        this.userNo = userNo;
        this.ownerNo = userNo;
        this.binding = binding;
        this.listType = 0;
        friendList = new ArrayList<Map<String, String>>();
        messageList = new ArrayList<Map<String, String>>();
        followingList = new ArrayList<>();
        pagedFriendList = new ArrayList<>();
        searchList = new ArrayList<>();
        // MODE_PRIVATE keeps the "MegaAvalonLocal" file readable only by this app.
        prefs = view.getActivity().getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    /**
     * Drops the references to the view, the binding and the player numbers, and clears the lists
     * in place. Because clear works on the current instances, a list that was passed to showList
     * and is still held by the view is emptied as well.
     */
    @Override
    public void destory() {
        subscription = null;
        view = null;
        userNo = null;
        ownerNo = null;
        friendList.clear();
        messageList.clear();
        followingList.clear();
        pagedFriendList.clear();
        searchList.clear();
        selectedPlayer = null;
        binding = null;
        // "myFocusList" is set to "none" on teardown. apply updates the in-memory preferences at
        // once and writes to disk in the background.
        prefsEditor.putString("myFocusList", "none").apply();
    }

    /**
     * Reached only through reloadFriends. It starts two requests, one for friends and one for
     * friend messages, and each overwrites subscription. listType is set to 0 before any response
     * arrives, so taps index friendList even while older rows are still on screen.
     */
    private void loadFriends() {
        listType = 0;
        Gson gson = new Gson();
        String threadCode = view.getActivity().preferences.getString("currentServer", "");
        // The stored "currentServer" should hold JSON with a name. An empty value makes Gson return
        // null, and serverName then stays "".
        ServerInfoBean.ServerBean serverBean = gson.fromJson(threadCode, ServerInfoBean.ServerBean.class);
        String serverName = (serverBean != null && serverBean.getName() != null) ? serverBean.getName().toString() : "";
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getFriends(userNo)
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((FriendBean bean) -> {
                    // A fresh list is built for every response. If the sign is not "1", friendList
                    // stays empty and showList is not called, so the screen keeps the previous
                    // rows while taps find an empty list.
                    friendList = new ArrayList<Map<String, String>>();
                    // Concatenating with "" turns whatever getSign returns into text. A numeric 1
                    // and the string "1" both match, while a null sign becomes "null" and fails.
                    if ("1".equals("" + bean.getSign())) {
                        int onlinePlayerCount = 0;
                        // A friend counts as online when its gamestate is anything but "0". For
                        // example, gamestates "0", "1" and "2" give a count of 2 and the text
                        // "2/3".
                        for (int i = 0; i < bean.getFriends().size(); i++) {

                            Map<String, String> map = new HashMap<String, String>();
                            map.put("type", "0");
                            map.put("userNo", bean.getFriends().get(i).getNo());
                            map.put("headIcon", bean.getFriends().get(i).getHeadicon());
                            map.put("nickName", bean.getFriends().get(i).getNickname());
                            map.put("state", bean.getFriends().get(i).getGamestate());
                            map.put("lv", "Lv." + bean.getFriends().get(i).getLevel());
                            map.put("area", bean.getFriends().get(i).getArea());
                            map.put("room", bean.getFriends().get(i).getRoomNo());
                            // "-1" in ftype and fstate marks rows that do not come from the
                            // cursor-paged lists, which use "0" or "1" and the server's state.
                            map.put("ftype","-1");
                            map.put("fstate","-1");
                            friendList.add(map);
                            if (!bean.getFriends().get(i).getGamestate().equals("0")) {
                                onlinePlayerCount++;
                            }
                        }
                        view.showList(friendList);
                        String playerOnlineCount = onlinePlayerCount + "/" + bean.getFriends().size();
                        binding.onlineCountText.setText(playerOnlineCount);

                        // With no friends, the count row turns INVISIBLE, which keeps its layout
                        // space, and the empty layout is shown. With any friends, the empty layout
                        // turns GONE.
                        if (bean.getFriends().size() == 0) {
                            Log.e(TAG, "call: 没有好友");
                            binding.onlineCountLayout.setVisibility(View.INVISIBLE);
                            binding.friendList.setVisibility(View.INVISIBLE);
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            Log.e(TAG, "call: 有好友");
                            binding.onlineCountLayout.setVisibility(View.VISIBLE);
                            binding.friendList.setVisibility(View.VISIBLE);
                            binding.emptyLayout.setVisibility(View.GONE);
                        }
                    }
                }, (Throwable bean) -> {
                    // A failed request swaps the list for the empty layout. friendList itself
                    // keeps whatever it held before.
                    binding.friendList.setVisibility(View.GONE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.onlineCountLayout.setVisibility(View.INVISIBLE);
                });
        // This handler replaces messageList with a new list and never adds rows to it, so after
        // loadFriends messageList stays empty until loadMessages runs.
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getFriendMessages(userNo, view.getActivity().preferences.getString("cookie", ""))
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((FriendMessageBean bean) -> {
                    messageList = new ArrayList<Map<String, String>>();
                    if ("1".equals("" + bean.getSign())) {
                        int messageCount = 0;
                        for (int i = 0; i < bean.getResult().size(); i++) {
                            // A message counts when msg_index is "1" and state is "0".
                            if (bean.getResult().get(i).getMsg_index().equals("1") && bean.getResult().get(i).getState().equals("0")) {
                                messageCount++;
                            }
                        }
                    }
                }, (Throwable bean) -> {
                });
    }

    /**
     * Sets listType to 5 and rebuilds messageList from the whole response; there is no cursor or
     * paging. agreeFriendRequest and refuseFriendRequest call it through reloadMessages after a
     * successful action.
     */
    public void loadMessages() {
        listType = 5;
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getFriendMessages(userNo, view.getActivity().preferences.getString("cookie", ""))
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((FriendMessageBean bean) -> {
                    messageList = new ArrayList<Map<String, String>>();
                    if ("1".equals("" + bean.getSign())) {
                        int messageCount = 0;
                        for (int i = 0; i < bean.getResult().size(); i++) {

                            Map<String, String> map = new HashMap<String, String>();
                            // msg_index "1" gives row type "1"; every other value, including null,
                            // gives "3".
                            if ("1".equalsIgnoreCase(bean.getResult().get(i).getMsg_index())) {
                                map.put("type", "1");
                            } else {
                                map.put("type", "3");
                            }
                            /*发送消息的用户Id为senderNo*/
                            map.put("userNo", bean.getResult().get(i).getSenderNo());
                            // Message rows take the sender's profile fields. area and room are
                            // "-1" because the response supplies none.
                            map.put("headIcon", bean.getResult().get(i).getHeadicon());
                            map.put("nickName", bean.getResult().get(i).getNickname());
                            map.put("state", bean.getResult().get(i).getGamestate());
                            map.put("lv", "Lv." + bean.getResult().get(i).getLevel());
                            map.put("area", "-1");
                            map.put("room", "-1");
                            map.put("fstate", "-1");
                            map.put("ftype", "-1");
                            /*好友请求消息状态*/
                            map.put("msgstate", bean.getResult().get(i).getState());

                            messageList.add(map);
                            // The same rule as in loadFriends: msg_index "1" with state "0" is
                            // counted.
                            if (bean.getResult().get(i).getMsg_index().equals("1") && bean.getResult().get(i).getState().equals("0")) {
                                messageCount++;
                            }
                        }

                        // An empty result hides the list but does not show the empty layout.
                        // showList is still called with the empty list below.
                        if (bean.getResult().size() == 0) {
                            binding.friendList.setVisibility(View.GONE);
                        } else {
                            binding.friendList.setVisibility(View.VISIBLE);
                        }

                        view.showList(messageList);
                    }
                }, (Throwable bean) -> {
                    // On error only the list is hidden; messageList keeps the instance it had
                    // before.
                    binding.friendList.setVisibility(View.GONE);
                });
    }

    /**
     * start is sent with the request and also selects the handling. Without a cursor, the list is
     * replaced. With a cursor and start "0", the response is ignored and the current list is shown
     * again. With a cursor and any other start, rows are appended. initial "0" turns on the
     * empty-state handling at the end.
     */
    public void loadFriendPage(String start, String initial) {
        // startFno is assigned exactly once on each branch, so it is effectively final and the
        // response lambda can capture it.
        String startFno;
        if (pagedFriendList.size() > 0) {
            // The cursor is the "fno" of the last row. Emptying pagedFriendList first, as
            // followPlayer and resetFriendLists do, forces the first-page path with "0".
            startFno = pagedFriendList.get(pagedFriendList.size() - 1).get("fno");
        } else {
            startFno = "0";
        }
        // The count text is hidden for the paged views. The loop below still counts online
        // players, but this method does not display the count.
        binding.onlineCountText.setVisibility(View.GONE);
        listType = 4;
        // Example: 20 rows whose last fno is "57", with start "1". The request sends "57" and "1",
        // and 10 returned rows are appended, giving 30 rows.
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getFocusList(userNo, view.getActivity().preferences.getString("cookie", ""), startFno, start)
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((FriendBean bean) -> {
                    // First page. If the sign is not "1", the list is left empty and showList is
                    // not called.
                    if (startFno.equalsIgnoreCase("0")) {
                        pagedFriendList = new ArrayList<Map<String, String>>();
                        if ("1".equals("" + bean.getSign())) {
                            int onlinePlayerCount = 0;
                            for (int i = 0; i < bean.getFriends().size(); i++) {

                                Map<String, String> map = new HashMap<String, String>();
                                // The row type is "1" when ownerNo matches the stored "userNo"
                                // preference, ignoring case, and "0" otherwise. The preference is
                                // read again for every row.
                                if (ownerNo.equalsIgnoreCase(view.getActivity().preferences.getString("userNo",""))) {
                                    map.put("type", "1");
                                } else {
                                    map.put("type", "0");
                                }
                                map.put("userNo", bean.getFriends().get(i).getNo());
                                map.put("headIcon", bean.getFriends().get(i).getHeadicon());
                                map.put("nickName", bean.getFriends().get(i).getNickname());
                                map.put("state", bean.getFriends().get(i).getGamestate());
                                map.put("lv", "Lv." + bean.getFriends().get(i).getLevel());
                                map.put("area", bean.getFriends().get(i).getArea());
                                map.put("room", bean.getFriends().get(i).getRoomNo());
                                // fno is kept on every row so the next call can continue from the
                                // last one.
                                map.put("fno", bean.getFriends().get(i).getFno());
                                map.put("fstate", bean.getFriends().get(i).getState());
                                // ftype "0" marks rows of this list; followingList rows use "1".
                                map.put("ftype", "0");
                                pagedFriendList.add(map);
                                if (!bean.getFriends().get(i).getGamestate().equals("0")) {
                                    onlinePlayerCount++;
                                }
                            }
                            view.showList(pagedFriendList);
                        }
                    } else {
                        // With a cursor present and start "0", the response is not read, and the
                        // existing rows are shown again unchanged.
                        if (start.equalsIgnoreCase("0")) {
                            view.showList(pagedFriendList);
                        } else {
                            int currentPosition = 0;
                            // With one or more old rows, this is the index of the last old row: 20
                            // rows give 19, and a single row keeps 0, which is also its index.
                            if (pagedFriendList.size() > 1) {
                                currentPosition = pagedFriendList.size() - 1;
                            }

                            if ("1".equals("" + bean.getSign())) {
                                int onlinePlayerCount = 0;
                                for (int i = 0; i < bean.getFriends().size(); i++) {

                                    Map<String, String> map = new HashMap<String, String>();
                                    if (ownerNo.equalsIgnoreCase(view.getActivity().preferences.getString("userNo",""))) {
                                        map.put("type", "1");
                                    } else {
                                        map.put("type", "0");
                                    }
                                    map.put("userNo", bean.getFriends().get(i).getNo());
                                    map.put("headIcon", bean.getFriends().get(i).getHeadicon());
                                    map.put("nickName", bean.getFriends().get(i).getNickname());
                                    map.put("state", bean.getFriends().get(i).getGamestate());
                                    map.put("lv", "Lv." + bean.getFriends().get(i).getLevel());
                                    map.put("area", bean.getFriends().get(i).getArea());
                                    map.put("room", bean.getFriends().get(i).getRoomNo());
                                    map.put("fno", bean.getFriends().get(i).getFno());
                                    map.put("fstate", bean.getFriends().get(i).getState());
                                    map.put("ftype", "0");
                                    pagedFriendList.add(map);
                                    if (!bean.getFriends().get(i).getGamestate().equals("0")) {
                                        onlinePlayerCount++;
                                    }
                                }
                                view.showList(pagedFriendList);
                                // Scrolling to the last pre-existing row keeps the user near the
                                // point where the new page begins.
                                binding.friendList.scrollToPosition(currentPosition);
                            }
                        }
                    }

                    // Runs only when initial is "0". Calls with initial "1", such as from
                    // followPlayer and resetFriendLists, leave the empty-state views as they are.
                    if (initial.equalsIgnoreCase("0")) {
                        if (pagedFriendList.size() == 0) {
                            binding.onlineCountText.setVisibility(View.GONE);
                            binding.friendList.setVisibility(View.GONE);
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                            // Glide loads the placeholder into emptyImage using the application
                            // context rather than the activity.
                            Glide.with(view.getContext().getApplicationContext()).load(R.drawable.avalon_no_friends).into(binding.emptyImage);
                        } else {
                            binding.friendList.setVisibility(View.VISIBLE);
                            binding.emptyLayout.setVisibility(View.GONE);
                        }
                    }
                }, (Throwable bean) -> {
                    // On error, a toast is shown and pagedFriendList and the views stay unchanged.
                    ToastUtil.makeText(view.getContext().getApplicationContext(), "返回数据异常", Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Follows the same cursor logic as loadFriendPage, but uses getMyFocus, followingList, ftype
     * "1" and listType 3. Unlike loadFriendPage, the empty-state check runs on every response,
     * whatever initial is, and errors are ignored.
     */
    public void loadFollowingPage(String start, String initial) {
        String startFno;
        if (followingList.size() > 0) {
            // The cursor is the last row's "fno", or "0" when the list is empty. unfollowPlayer
            // empties the list first, so its reload starts from the first page.
            startFno = followingList.get(followingList.size() - 1).get("fno");
        } else {
            startFno = "0";
        }
        binding.onlineCountText.setVisibility(View.GONE);
        listType = 3;
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getMyFocus(userNo, view.getActivity().preferences.getString("cookie", ""), startFno, start)
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((FriendBean bean) -> {
                    if (startFno.equalsIgnoreCase("0")) {
                        followingList = new ArrayList<Map<String, String>>();
                        if ("1".equals("" + bean.getSign())) {
                            int onlinePlayerCount = 0;
                            for (int i = 0; i < bean.getFriends().size(); i++) {

                                Map<String, String> map = new HashMap<String, String>();
                                if (ownerNo.equalsIgnoreCase(view.getActivity().preferences.getString("userNo",""))) {
                                    map.put("type", "1");
                                } else {
                                    map.put("type", "0");
                                }
                                map.put("userNo", bean.getFriends().get(i).getNo());
                                map.put("headIcon", bean.getFriends().get(i).getHeadicon());
                                map.put("nickName", bean.getFriends().get(i).getNickname());
                                map.put("state", bean.getFriends().get(i).getGamestate());
                                map.put("lv", "Lv." + bean.getFriends().get(i).getLevel());
                                map.put("area", bean.getFriends().get(i).getArea());
                                map.put("room", bean.getFriends().get(i).getRoomNo());
                                map.put("fno", bean.getFriends().get(i).getFno());
                                map.put("fstate", bean.getFriends().get(i).getState());
                                map.put("ftype", "1");
                                followingList.add(map);
                                if (!bean.getFriends().get(i).getGamestate().equals("0")) {
                                    onlinePlayerCount++;
                                }
                            }
                            // On the first-page path with a sign other than "1", followingList
                            // stays empty and the empty-state check below shows the placeholder.
                            view.showList(followingList);
                        }
                    } else {
                        if (start.equalsIgnoreCase("0")) {
                            // With a cursor present and start "0", the existing rows are shown
                            // again and the response is ignored.
                            view.showList(followingList);
                        } else {
                            int currentPosition = 0;
                            if (followingList.size() > 1) {
                                currentPosition = followingList.size() - 1;
                            }

                            if ("1".equals("" + bean.getSign())) {
                                int onlinePlayerCount = 0;
                                for (int i = 0; i < bean.getFriends().size(); i++) {

                                    Map<String, String> map = new HashMap<String, String>();
                                    if (ownerNo.equalsIgnoreCase(view.getActivity().preferences.getString("userNo",""))) {
                                        map.put("type", "1");
                                    } else {
                                        map.put("type", "0");
                                    }
                                    map.put("userNo", bean.getFriends().get(i).getNo());
                                    map.put("headIcon", bean.getFriends().get(i).getHeadicon());
                                    map.put("nickName", bean.getFriends().get(i).getNickname());
                                    map.put("state", bean.getFriends().get(i).getGamestate());
                                    map.put("lv", "Lv." + bean.getFriends().get(i).getLevel());
                                    map.put("area", bean.getFriends().get(i).getArea());
                                    map.put("room", bean.getFriends().get(i).getRoomNo());
                                    map.put("fno", bean.getFriends().get(i).getFno());
                                    map.put("fstate", bean.getFriends().get(i).getState());
                                    map.put("ftype", "1");
                                    followingList.add(map);
                                    if (!bean.getFriends().get(i).getGamestate().equals("0")) {
                                        onlinePlayerCount++;
                                    }
                                }
                                view.showList(followingList);
                                // Because of the +1, this lands on the first appended row. With 20
                                // old rows, currentPosition is 19 and the scroll goes to 20; with
                                // a single old row it goes to 1.
                                binding.friendList.scrollToPosition(currentPosition + 1);
                            }
                        }
                    }
                    // This check runs on every success path, including a failed sign and the
                    // redisplay path, so an empty followingList always ends on the placeholder.
                    if (followingList.size() == 0) {
                        binding.onlineCountText.setVisibility(View.GONE);
                        binding.friendList.setVisibility(View.GONE);
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        Glide.with(view.getContext().getApplicationContext()).load(R.drawable.avalon_no_friends).into(binding.emptyImage);
                    } else {
                        binding.friendList.setVisibility(View.VISIBLE);
                        binding.emptyLayout.setVisibility(View.GONE);
                    }
                }, (Throwable bean) -> {
                });
    }

    /**
     * Searches players by name and sets listType to 1. Rows get type "3" and "-1" relation keys.
     */
    public void loadStrangerPage(String name, String start) {
        // start "0" begins a new search with a fresh searchList; any other value appends to it.
        // For example, a first call returning 5 rows followed by a call with start "1" returning 3
        // rows leaves 8 rows, with no scroll.
        binding.onlineCountText.setVisibility(View.GONE);
        listType = 1;
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getFocusMessages(userNo, view.getActivity().preferences.getString("cookie", ""), start, name)
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((FriendBean bean) -> {
                    if (start.equalsIgnoreCase("0")) {
                        searchList = new ArrayList<Map<String, String>>();
                    }
                    // With a sign other than "1", a first search still leaves searchList empty but
                    // shown lists are not updated.
                    if ("1".equals("" + bean.getSign())) {
                        int onlinePlayerCount = 0;
                        for (int i = 0; i < bean.getFriends().size(); i++) {

                            Map<String, String> map = new HashMap<String, String>();
                            // Type "3" matches the bundle type that openPlayerInfo's fallback
                            // branch sends for search rows.
                            map.put("type", "3");
                            map.put("userNo", bean.getFriends().get(i).getNo());
                            map.put("headIcon", bean.getFriends().get(i).getHeadicon());
                            map.put("nickName", bean.getFriends().get(i).getNickname());
                            map.put("state", bean.getFriends().get(i).getGamestate());
                            map.put("lv", "Lv." + bean.getFriends().get(i).getLevel());
                            map.put("area", bean.getFriends().get(i).getArea());
                            map.put("room", bean.getFriends().get(i).getRoomNo());
                            map.put("fstate", "-1");
                            map.put("ftype", "-1");
                            searchList.add(map);
                            if (!bean.getFriends().get(i).getGamestate().equals("0")) {
                                onlinePlayerCount++;
                            }
                        }
                        view.showList(searchList);
                        // The count text and typeface are set, but both branches below set
                        // onlineCountLayout to GONE, so the count row stays hidden.
                        String playerOnlineCount = onlinePlayerCount + "/" + bean.getFriends().size();
                        binding.onlineCountText.setText(playerOnlineCount);
                        binding.onlineCountText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
                        if (bean.getFriends().size() == 0) {
                            binding.onlineCountLayout.setVisibility(View.GONE);
                            binding.friendList.setVisibility(View.GONE);
                        } else {
                            binding.onlineCountLayout.setVisibility(View.GONE);
                            binding.friendList.setVisibility(View.VISIBLE);
                        }
                    }
                }, (Throwable bean) -> {
                    // On error only the list is hidden; searchList keeps its rows.
                    binding.friendList.setVisibility(View.GONE);
                });
    }

    /**
     * Calls addFriend with "1" for the target player. refuseFriendRequest calls the same endpoint
     * with "2". On success, the message list is reloaded, which also sets listType to 5.
     */
    public void agreeFriendRequest(String targetNo) {
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().addFriend(userNo, targetNo, "1", view.getActivity().preferences.getString("cookie", ""))
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((SignResultBean bean) -> {
                    // messageList is emptied only on success, just before the reload.
                    if ("1".equals("" + bean.getSign())) {
                        messageList = new ArrayList<>();
                        reloadMessages();
                        ToastUtil.makeText(view.getContext().getApplicationContext(), "添加好友成功", Toast.LENGTH_LONG).show();
                    }
                }, (Throwable bean) -> {
                    // Any failed request, including a network error, ends here with a toast only.
                    ToastUtil.makeText(view.getContext().getApplicationContext(), "返回数据异常", Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Calls addFriend with "2" and handles success the same way as agreeFriendRequest. Its success
     * toast uses the view's context, not the application context.
     */
    public void refuseFriendRequest(String targetNo) {
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().addFriend(userNo, targetNo, "2", view.getActivity().preferences.getString("cookie", ""))
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((SignResultBean bean) -> {
                    if ("1".equals("" + bean.getSign())) {
                        messageList = new ArrayList<>();
                        reloadMessages();
                        ToastUtil.makeText(view.getContext(), "拒绝好友申请成功", Toast.LENGTH_LONG).show();
                    }
                }, (Throwable bean) -> {
                    ToastUtil.makeText(view.getContext().getApplicationContext(), "返回数据异常", Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Calls focusUser with "2". On success, both paged lists are emptied so that
     * loadFriendPage("1", "1") finds no cursor and loads the first page. initial "1" leaves the
     * empty-state views untouched, and listType becomes 4.
     */
    public void followPlayer(String targetNo) {
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().focusUser(userNo, targetNo, "2", view.getActivity().preferences.getString("cookie", ""))
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((FocusBean bean) -> {
                    if ("1".equals("" + bean.getSign())) {
                        ToastUtil.makeText(view.getContext(), "成功关注玩家", Toast.LENGTH_LONG).show();
                        this.pagedFriendList = new ArrayList<Map<String, String>>();
                        this.followingList = new ArrayList<Map<String, String>>();
                        // With pagedFriendList empty, startFno is "0", so the start value "1" does
                        // not reach the append path.
                        loadFriendPage("1", "1");
                    } else {
                        ToastUtil.makeText(view.getContext(), "关注玩家失败", Toast.LENGTH_LONG).show();
                    }
                }, (Throwable bean) -> {
                    ToastUtil.makeText(view.getContext(), "返回数据异常", Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Calls focusUser with "2", empties both paged lists and reloads the first page of
     * followingList, which sets listType to 3. loadFollowingPage applies its empty-state check
     * whatever initial is.
     */
    public void unfollowPlayer(String targetNo) {
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().focusUser(userNo, targetNo, "2", view.getActivity().preferences.getString("cookie", ""))
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((FocusBean bean) -> {
                    if ("1".equals("" + bean.getSign())) {
                        ToastUtil.makeText(view.getContext(), "取消关注成功", Toast.LENGTH_LONG).show();
                        this.followingList = new ArrayList<Map<String, String>>();
                        this.pagedFriendList = new ArrayList<Map<String, String>>();
                        loadFollowingPage("1", "1");
                    } else {
                        ToastUtil.makeText(view.getContext(), "操作异常", Toast.LENGTH_LONG).show();
                    }
                }, (Throwable bean) -> {
                    ToastUtil.makeText(view.getContext(), "返回数据异常", Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Shows a toast only; no screen is opened here.
     */
    public void openFriendChat(String friendNo) {
        ToastUtil.makeText(view.getContext(), "加载好友聊天页面", Toast.LENGTH_LONG).show();
    }

    /**
     * Each reload method below delegates directly to a loader with the same arguments.
     */
    public void reloadFriends() {
        loadFriends();
    }

    public void reloadMessages() {
        loadMessages();
    }

    public void reloadFollowingPage(String start, String initial) {
        loadFollowingPage(start, initial);
    }

    public void reloadFriendPage(String start, String initial) {
        loadFriendPage(start, initial);
    }

    /**
     * loadMessages has no paging, so start and initial do not affect the request.
     */
    public void reloadMessagePage(String start, String initial) {
        loadMessages();
    }

    /**
     * Emptying both lists makes loadFriendPage take its first-page path, since there is no "fno"
     * cursor.
     */
    public void resetFriendLists() {
        pagedFriendList = new ArrayList<Map<String, String>>();
        followingList = new ArrayList<Map<String, String>>();
        loadFriendPage("1", "1");
    }

    /**
     * Sends the app version. Here the sign is compared without string conversion, so only a String
     * "1" stores the response. Errors are ignored.
     */
    public void loadServerInfo() {
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getServerInfo(AppUtils.getAppVersion(view.getContext()))
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((ServerInfoBean bean) -> {
                    if ("1".equals(bean.getSign())) {
                        serverInfo = bean;
                    }
                }, (Throwable bean) -> {
                });
    }

    /* Loads the player's profile and opens PlayerInfoActivity for the item at the given position of the current list. */
    public void openPlayerInfo(String no, int position) {
        // An empty "currentServer" value skips parsing and sends "" as the server argument.
        // Otherwise the stored server's type is sent.
        Gson gson = new Gson();
        String threadCode = view.getActivity().preferences.getString("currentServer", "");
        String serverName = "";
        if (0 < threadCode.length()) {
            ServerInfoBean.ServerBean serverBean = gson.fromJson(threadCode, ServerInfoBean.ServerBean.class);
            serverName = serverBean.getType();
        }

        // Requests the tapped player's profile with the cookie, the stored "userNo" preference and
        // the server type. The list is chosen only after the response arrives, using listType as
        // it is then.
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getUserInfo(no, view.getActivity().preferences.getString("cookie", ""), view.getActivity().preferences.getString("userNo", ""), serverName)
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((UserInfoBean bean) -> {
                    // position must be a valid index into the list chosen by listType. An empty
                    // list gives a toast, while an index past the end of a non-empty list throws
                    // IndexOutOfBoundsException.
                    if (bean.getSign().equalsIgnoreCase("1")) {
                        // Friend rows pass their own area, room and state, with bundle type "3".
                        if (listType == 0) {
                            if (friendList != null) {
                                if (friendList.size() > 0) {
                                    Map<String, String> map = friendList.get(position);
                                    String playerNo = map.get("");
                                    this.selectedPlayer = bean.getArr();
                                    Intent intent = new Intent();
                                    intent.setClass(view.getActivity(), PlayerInfoActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "3");
                                    bundle.putString("userNo", this.selectedPlayer.getUserNo());
                                    bundle.putString("area", friendList.get(position).get("area"));
                                    bundle.putString("room", friendList.get(position).get("room"));
                                    bundle.putString("state",friendList.get(position).get("state"));
                                    // "friendindex" comes from the profile's friends state, not
                                    // from the list row.
                                    bundle.putString("friendindex",bean.getArr().getFriendsState());
                                    // putParcelable requires UserInfoBean.ArrBean to implement
                                    // Parcelable.
                                    bundle.putParcelable("playInfo", this.selectedPlayer);
                                    intent.putExtras(bundle);
                                    view.getActivity().startActivity(intent);
                                } else {
                                    ToastUtil.makeText(view.getContext().getApplicationContext(), "获取个人信息失败", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else if (listType == 5) {
                            if (messageList != null) {
                                if (messageList.size() > 0) {
                                    Map<String, String> map = messageList.get(position);
                                    String playerNo = map.get("");
                                    this.selectedPlayer = bean.getArr();
                                    Intent intent = new Intent();
                                    intent.setClass(view.getActivity(), PlayerInfoActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "2");
                                    bundle.putString("userNo", this.selectedPlayer.getUserNo());
                                    bundle.putString("area", "");
                                    bundle.putString("room", "");
                                    bundle.putString("state", messageList.get(position).get("state"));
                                    bundle.putString("friendindex",bean.getArr().getFriendsState());
                                    bundle.putParcelable("playInfo", this.selectedPlayer);
                                    intent.putExtras(bundle);
                                    view.getActivity().startActivity(intent);
                                } else {
                                    ToastUtil.makeText(view.getContext().getApplicationContext(), "获取个人信息失败", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else if (listType == 3) {
                            if (followingList != null) {
                                if (followingList.size() > 0) {
                                    Map<String, String> map = followingList.get(position);
                                    String playerNo = map.get("");
                                    this.selectedPlayer = bean.getArr();
                                    Intent intent = new Intent();
                                    intent.setClass(view.getActivity(), PlayerInfoActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "2");
                                    bundle.putString("userNo", this.selectedPlayer.getUserNo());
                                    bundle.putString("area","-1");
                                    bundle.putString("room","-1");
                                    bundle.putString("state","-1");
                                    bundle.putString("friendindex",bean.getArr().getFriendsState());
                                    bundle.putParcelable("playInfo", this.selectedPlayer);
                                    intent.putExtras(bundle);
                                    view.getActivity().startActivity(intent);
                                } else {
                                    ToastUtil.makeText(view.getContext().getApplicationContext(), "获取个人信息失败", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else if (listType == 4) {
                            if (pagedFriendList != null) {
                                if (pagedFriendList.size() > 0) {
                                    Map<String, String> map = pagedFriendList.get(position);
                                    String playerNo = map.get("");
                                    this.selectedPlayer = bean.getArr();
                                    Intent intent = new Intent();
                                    intent.setClass(view.getActivity(), PlayerInfoActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "2");
                                    bundle.putString("userNo", this.selectedPlayer.getUserNo());
                                    bundle.putString("area","-1");
                                    bundle.putString("room","-1");
                                    bundle.putString("state","-1");
                                    bundle.putString("friendindex",bean.getArr().getFriendsState());
                                    bundle.putParcelable("playInfo", this.selectedPlayer);
                                    intent.putExtras(bundle);
                                    view.getActivity().startActivity(intent);
                                } else {
                                    ToastUtil.makeText(view.getContext().getApplicationContext(), "获取个人信息失败", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            if (this.searchList != null) {
                                if (searchList.size() > 0) {
                                    Map<String, String> map = searchList.get(position);
                                    String playerNo = map.get("");
                                    this.selectedPlayer = bean.getArr();
                                    Intent intent = new Intent();
                                    intent.setClass(view.getActivity(), PlayerInfoActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "3");
                                    bundle.putString("userNo", this.selectedPlayer.getUserNo());
                                    bundle.putString("area","-1");
                                    bundle.putString("room","-1");
                                    bundle.putString("state","-1");
                                    bundle.putString("friendindex",bean.getArr().getFriendsState());
                                    bundle.putParcelable("playInfo", this.selectedPlayer);
                                    intent.putExtras(bundle);
                                    view.getActivity().startActivity(intent);
                                } else {
                                    ToastUtil.makeText(view.getContext().getApplicationContext(), "获取个人信息失败", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } else {
                        // A profile sign other than "1" gives a toast and opens nothing.
                        ToastUtil.makeText(view.getContext().getApplicationContext(), "获取个人信息失败", Toast.LENGTH_LONG).show();
                    }
                }, (Throwable bean) -> {
                    // A failed profile request gives a toast only; listType and the lists stay
                    // unchanged.
                    ToastUtil.makeText(view.getContext().getApplicationContext(), "返回数据异常", Toast.LENGTH_LONG).show();
                });
    }
}
