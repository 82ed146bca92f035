/*
 * Loads the rankings for the saved server, turns each ranking into a list of string maps the rank
 * view can draw, and switches the view between those lists when asked. loadRankData reads the
 * saved server JSON to get a type, then starts two separate requests, one for the general rankings
 * and one for the pro rankings. Each request's success callback fills fields that the show*
 * methods later hand to the view, so those methods expect the callbacks to have run first. Each
 * error callback replaces its lists with empty ones, so a show* method sees size zero rather than
 * null. fetchUserInfo stores the tapped player's data and then calls openPlayerInfo, which reads
 * that stored data to build the PlayerInfoActivity launch.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.RankContract;
import com.zalterix.avalon.model.RankBean;
import com.zalterix.avalon.model.RankDetailsBean;
import com.zalterix.avalon.model.RankProBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.UserInfoBean;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.PlayerInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every request here has its result delivered on the Android main thread and is bound to the
 * activity through bindToLifecycle, so callbacks stop once the matching lifecycle event has
 * passed.
 */
public class RankPresenter implements RankContract.Presenter {

    /**
     * Holds only the subscription of the most recent request, because each load method assigns it
     * again.
     */
    private rx.Subscription subscription;
    private RankContract.View2 view;
    /**
     * The success callbacks build these row lists. Each row map has the keys userNo, position,
     * type, headicon, nickname, lv, vip, anchor and datashow. A list stays null until its callback
     * has run.
     */
    List<Map<String, String>> rankList;
    List<Map<String, String>> charmRankList;
    List<Map<String, String>> diamondRankList;
    /**
     * Twelve tab entries with the keys state and position. state is "1" only for position 0.
     */
    List<Map<String, String>> tabStateList;
    List<Map<String, String>> scoreRankList;
    List<Map<String, String>> winRankList;
    /**
     * The seven pro lists are filled from arr1 to arr7 of the pro response, in that order, and
     * shown by showProRank1 to showProRank7.
     */
    List<Map<String, String>> proRankList1;
    List<Map<String, String>> proRankList2;
    List<Map<String, String>> proRankList3;
    List<Map<String, String>> proRankList4;
    List<Map<String, String>> proRankList5;
    List<Map<String, String>> proRankList6;
    List<Map<String, String>> proRankList7;
    /**
     * Player data that fetchUserInfo saves and openPlayerInfo reads when it builds the launch
     * bundle.
     */
    private UserInfoBean.ArrBean userInfo;
    /**
     * Sent to PlayerInfoActivity as friendindex. It is set to "1" before the details request and
     * then replaced based on the friends state in the response.
     */
    private String friendIndex;

    public RankPresenter(RankContract.View2 view) {
        this.view = view;
    }

    /**
     * Starts both rank requests. They run independently, so either group of lists may be filled
     * before the other, and the pro lists stay null until their own callback runs.
     */
    public void loadRankData() {
        // An empty type is sent when no server has been saved.
        String type = "";
        Gson gson = new Gson();
        // The saved server is stored as a JSON string of ServerInfoBean.ServerBean. An empty
        // preference skips parsing and keeps the empty type.
        String lastServer = view.getActivity().preferences.getString("currentServer", "");
        if (lastServer.length() > 0) {
            ServerInfoBean.ServerBean server = gson.fromJson(lastServer, ServerInfoBean.ServerBean.class);
            type = server.getType();
        }

        // Network work runs on the io scheduler and results arrive on the main thread, which lets
        // the callbacks touch the view directly.
        subscription = MegaAvalonApplication.get(view.getContext())
                .getAppComponent()
                .getRankData(type)
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        // The raw Action1 passes an Object, so this cast relies on getRankData
                        // emitting a RankBean.
                        onRankLoaded((RankBean) o);
                    }

                    // Every general list is built anew, so a repeated load replaces earlier rows
                    // instead of adding to them.
                    public void onRankLoaded(RankBean user) {
                        // tab states: only the first tab starts selected
                        tabStateList = new ArrayList<Map<String, String>>();
                        // There are always 12 tab entries. For example, i = 0 gives {state=1,
                        // position=0} and i = 5 gives {state=0, position=5}.
                        for (int i = 0; i < 12; i++) {
                            Map<String, String> item = new HashMap<String, String>();
                            if (i == 0) {
                                item.put("state", "1");
                            }else {
                                item.put("state", "0");
                            }
                            item.put("position", i + "");
                            tabStateList.add(item);
                        }



                        // arr1 feeds the default list. Its getScorce value is written into vip,
                        // anchor and datashow alike.
                        rankList = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < user.getArr1().size(); i++) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("userNo", user.getArr1().get(i).getNo());
                            // position counts from 1, so the row at index 0 is shown as rank 1.
                            item.put("position", (i + 1) + "");
                            item.put("type", "0");
                            item.put("headicon", user.getArr1().get(i).getHeadicon());
                            item.put("nickname", user.getArr1().get(i).getNickname());
                            // The level gets a prefix, so a level of 12 is stored as "Lv.12".
                            item.put("lv", "Lv." + user.getArr1().get(i).getLevel());
                            item.put("vip", user.getArr1().get(i).getScorce());
                            item.put("anchor", user.getArr1().get(i).getScorce());
                            item.put("datashow", user.getArr1().get(i).getScorce());
                            rankList.add(item);
                        }

                        // arr4 feeds the diamond list, which is the only list whose rows have type
                        // "1".
                        diamondRankList = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < user.getArr4().size(); i++) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("userNo", user.getArr4().get(i).getNo());
                            item.put("position", (i + 1) + "");
                            item.put("type", "1");
                            item.put("headicon", user.getArr4().get(i).getHeadicon());
                            item.put("nickname", user.getArr4().get(i).getNickname());
                            item.put("lv", "Lv." + user.getArr4().get(i).getLevel());
                            item.put("vip", user.getArr4().get(i).getVip());
                            item.put("anchor", user.getArr4().get(i).getAnchor());
                            // Adding an empty string stores getDiamond as text, since every map
                            // value is a String.
                            item.put("datashow", user.getArr4().get(i).getDiamond() + "");
                            diamondRankList.add(item);
                        }

                        // arr5 feeds the charm list, which shows getCharm as its value.
                        charmRankList = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < user.getArr5().size(); i++) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("userNo", user.getArr5().get(i).getNo());
                            item.put("position", (i + 1) + "");
                            item.put("type", "0");
                            item.put("headicon", user.getArr5().get(i).getHeadicon());
                            item.put("nickname", user.getArr5().get(i).getNickname());
                            item.put("vip", user.getArr5().get(i).getVip());
                            item.put("anchor", user.getArr5().get(i).getAnchor());
                            item.put("lv", "Lv." + user.getArr5().get(i).getLevel());
                            item.put("datashow", user.getArr5().get(i).getCharm());
                            charmRankList.add(item);
                        }

                        // arr2 feeds the score list. Its rows take their user number from
                        // getUser_no instead of getNo.
                        scoreRankList = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < user.getArr2().size(); i++) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("userNo", user.getArr2().get(i).getUser_no());
                            item.put("position", (i + 1) + "");
                            item.put("type", "0");
                            item.put("headicon", user.getArr2().get(i).getHeadicon());
                            item.put("nickname", user.getArr2().get(i).getNickname());
                            item.put("vip", user.getArr2().get(i).getVip());
                            item.put("anchor", user.getArr2().get(i).getAnchor());
                            item.put("lv", "Lv." + user.getArr2().get(i).getLevel());
                            // The win rate is shown with a percent sign, so a win rate of 55
                            // becomes "55%".
                            item.put("datashow", user.getArr2().get(i).getWinrate() + "%");
                            scoreRankList.add(item);
                        }

                        // arr3 feeds the win list, which is built the same way as the score list
                        // and also shows a percentage.
                        winRankList = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < user.getArr3().size(); i++) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("userNo", user.getArr3().get(i).getUser_no());
                            item.put("position", (i + 1) + "");
                            item.put("type", "0");
                            item.put("headicon", user.getArr3().get(i).getHeadicon());
                            item.put("nickname", user.getArr3().get(i).getNickname());
                            item.put("vip", user.getArr3().get(i).getVip());
                            item.put("anchor", user.getArr3().get(i).getAnchor());
                            item.put("lv", "Lv." + user.getArr3().get(i).getLevel());
                            item.put("datashow", user.getArr3().get(i).getWinrate() + "%");
                            winRankList.add(item);
                        }
                        // Only the default list goes to the view now. The others wait until a
                        // show* method is called.
                        view.showRankList(rankList);
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        // On failure the general lists and the tab states all become empty lists.
                        // Later switches then pass an empty tab list and see size zero instead of
                        // null.
                        onRankError((Throwable) o);
                    }
                    public void onRankError(Throwable e) {
                        tabStateList = new ArrayList<Map<String, String>>();
                        rankList = new ArrayList<Map<String, String>>();
                        diamondRankList = new ArrayList<Map<String, String>>();
                        charmRankList = new ArrayList<Map<String, String>>();
                        scoreRankList = new ArrayList<Map<String, String>>();
                        winRankList = new ArrayList<Map<String, String>>();
                        // The toast uses the application context taken from the activity and stays
                        // up for the long duration.
                        ToastUtil.makeText(view.getActivity().getContext().getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
                    }
                });

        // The pro request stores its result only. Nothing reaches the view until a showProRank
        // method is called.
        subscription = MegaAvalonApplication.get(view.getContext())
                .getAppComponent()
                .getRankProData(type)
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onProRankLoaded((RankProBean) o);
                    }

                    // Each of arr1 to arr7 becomes its own list. position starts at 1, and
                    // datashow is the win count followed by 胜, so a win count of 8 becomes "8胜".
                    public void onProRankLoaded(RankProBean user) {

                        proRankList1 = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < user.getArr1().size(); i++) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("userNo", user.getArr1().get(i).getNo());
                            item.put("position", (i + 1) + "");
                            item.put("type", "0");
                            item.put("headicon", user.getArr1().get(i).getHeadicon());
                            item.put("nickname", user.getArr1().get(i).getNickname());
                            item.put("vip", user.getArr1().get(i).getVip());
                            item.put("anchor", user.getArr1().get(i).getAnchor());
                            item.put("lv", "Lv." + user.getArr1().get(i).getLevel());
                            item.put("datashow", user.getArr1().get(i).getWincount() + "胜");
                            proRankList1.add(item);
                        }

                        // The arr2 rows take vip and anchor from getScorce, while the other pro
                        // lists use getVip and getAnchor.
                        proRankList2 = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < user.getArr2().size(); i++) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("userNo", user.getArr2().get(i).getNo());
                            item.put("position", (i + 1) + "");
                            item.put("type", "0");
                            item.put("headicon", user.getArr2().get(i).getHeadicon());
                            item.put("nickname", user.getArr2().get(i).getNickname());
                            item.put("vip", user.getArr2().get(i).getScorce());
                            item.put("anchor", user.getArr2().get(i).getScorce());
                            item.put("lv", "Lv." + user.getArr2().get(i).getLevel());
                            item.put("datashow", user.getArr2().get(i).getWincount() + "胜");
                            proRankList2.add(item);
                        }

                        proRankList3 = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < user.getArr3().size(); i++) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("userNo", user.getArr3().get(i).getNo());
                            item.put("position", (i + 1) + "");
                            item.put("type", "0");
                            item.put("headicon", user.getArr3().get(i).getHeadicon());
                            item.put("nickname", user.getArr3().get(i).getNickname());
                            item.put("vip", user.getArr3().get(i).getVip());
                            item.put("anchor", user.getArr3().get(i).getAnchor());
                            item.put("lv", "Lv." + user.getArr3().get(i).getLevel());
                            item.put("datashow", user.getArr3().get(i).getWincount() + "胜");
                            proRankList3.add(item);
                        }

                        proRankList4 = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < user.getArr4().size(); i++) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("userNo", user.getArr4().get(i).getNo());
                            item.put("position", (i + 1) + "");
                            item.put("type", "0");
                            item.put("headicon", user.getArr4().get(i).getHeadicon());
                            item.put("nickname", user.getArr4().get(i).getNickname());
                            item.put("vip", user.getArr4().get(i).getVip());
                            item.put("anchor", user.getArr4().get(i).getAnchor());
                            item.put("lv", "Lv." + user.getArr4().get(i).getLevel());
                            item.put("datashow", user.getArr4().get(i).getWincount() + "胜");
                            proRankList4.add(item);
                        }

                        proRankList5 = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < user.getArr5().size(); i++) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("userNo", user.getArr5().get(i).getNo());
                            item.put("position", (i + 1) + "");
                            item.put("type", "0");
                            item.put("headicon", user.getArr5().get(i).getHeadicon());
                            item.put("nickname", user.getArr5().get(i).getNickname());
                            item.put("vip", user.getArr5().get(i).getVip());
                            item.put("anchor", user.getArr5().get(i).getAnchor());
                            item.put("lv", "Lv." + user.getArr5().get(i).getLevel());
                            item.put("datashow", user.getArr5().get(i).getWincount() + "胜");
                            proRankList5.add(item);
                        }

                        proRankList6 = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < user.getArr6().size(); i++) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("userNo", user.getArr6().get(i).getNo());
                            item.put("position", (i + 1) + "");
                            item.put("type", "0");
                            item.put("headicon", user.getArr6().get(i).getHeadicon());
                            item.put("nickname", user.getArr6().get(i).getNickname());
                            item.put("vip", user.getArr6().get(i).getVip());
                            item.put("anchor", user.getArr6().get(i).getAnchor());
                            item.put("lv", "Lv." + user.getArr6().get(i).getLevel());
                            item.put("datashow", user.getArr6().get(i).getWincount() + "胜");
                            proRankList6.add(item);
                        }

                        proRankList7 = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < user.getArr7().size(); i++) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("userNo", user.getArr7().get(i).getNo());
                            item.put("position", (i + 1) + "");
                            item.put("type", "0");
                            item.put("headicon", user.getArr7().get(i).getHeadicon());
                            item.put("nickname", user.getArr7().get(i).getNickname());
                            item.put("vip", user.getArr7().get(i).getVip());
                            item.put("anchor", user.getArr7().get(i).getAnchor());
                            item.put("lv", "Lv." + user.getArr7().get(i).getLevel());
                            item.put("datashow", user.getArr7().get(i).getWincount() + "胜");
                            proRankList7.add(item);
                        }


                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        // A failed pro request leaves all seven pro lists empty and shows no
                        // toast.
                        onProRankError((Throwable) o);
                    }
                    public void onProRankError(Throwable e) {
                        proRankList1 = new ArrayList<Map<String, String>>();
                        proRankList2 = new ArrayList<Map<String, String>>();
                        proRankList3 = new ArrayList<Map<String, String>>();
                        proRankList4 = new ArrayList<Map<String, String>>();
                        proRankList5 = new ArrayList<Map<String, String>>();
                        proRankList6 = new ArrayList<Map<String, String>>();
                        proRankList7 = new ArrayList<Map<String, String>>();
                    }
                });
    }

    @Override
    public void destory() {

    }

    /**
     * Shows the general list and hides rankNoInfo. The tab states are not touched.
     */
    public void showRankList() {
        view.showRankList(rankList);
        // INVISIBLE hides the placeholder but keeps its layout space.
        view.getActivity().binding.rankNoInfo.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows only the charm list. It neither resets the tabs nor hides rankNoInfo.
     */
    public void showCharmRank() {
        view.showRankList(charmRankList);
    }

    /**
     * Resets the tabs and shows the win list, then hides rankNoInfo after showWinRank has run.
     */
    public void showStateRank() {
        // The tab states go to the view before the list, which is the order every switch method
        // that takes tabs follows.
        view.appendRankList(tabStateList);
        // showWinRank sends the same tab states to the view again before it swaps in the win list.
        showWinRank(tabStateList);
        view.getActivity().binding.rankNoInfo.setVisibility(View.INVISIBLE);
    }

    /**
     * Works like showStateRank but uses the diamond list. An empty diamond list gets no toast and
     * no no-data view.
     */
    public void showDiamondRank() {
        view.appendRankList(tabStateList);
        view.showRankList(diamondRankList);
        view.getActivity().binding.rankNoInfo.setVisibility(View.INVISIBLE);
    }

    /**
     * Uses the tab list passed in rather than the field. It needs winRankList to be set by a load
     * callback, because calling size() on null would throw. An empty list shows a toast and the
     * no-data view.
     */
    public void showWinRank(List<Map<String, String>> tabStateList) {
        view.appendRankList(tabStateList);
        view.showRankList(winRankList);
        if (winRankList.size() == 0) {
            ToastUtil.makeText(view.getActivity().getContext().getApplicationContext(), "暂无数据", Toast.LENGTH_LONG).show();
            view.getActivity().showNoData();
        }
    }

    /**
     * Works like showWinRank for the score list, but it also calls hideNoData when there are rows.
     * Moving from an empty tab to a filled one therefore clears the placeholder.
     */
    public void showScoreRank(List<Map<String, String>> tabStateList) {
        view.appendRankList(tabStateList);
        view.showRankList(scoreRankList);
        if (scoreRankList.size() == 0) {
            ToastUtil.makeText(view.getActivity().getContext().getApplicationContext(), "暂无数据", Toast.LENGTH_LONG).show();
            view.getActivity().showNoData();
        } else {
            view.getActivity().hideNoData();
        }
    }

    /**
     * Every pro switch follows the same steps: tabs first, then the list, then a toast and the
     * no-data view when the list is empty, or hideNoData otherwise. After the error callback the
     * list is empty, so this path shows the no-data view.
     */
    public void showProRank1(List<Map<String, String>> tabStateList) {
        view.appendRankList(tabStateList);
        view.showRankList(proRankList1);
        if (proRankList1.size() == 0) {
            ToastUtil.makeText(view.getActivity().getContext().getApplicationContext(), "暂无数据", Toast.LENGTH_LONG).show();
            view.getActivity().showNoData();
        } else {
            view.getActivity().hideNoData();
        }

    }

    /**
     * Same steps for proRankList2, which comes from arr2 of the pro response.
     */
    public void showProRank2(List<Map<String, String>> tabStateList) {
        view.appendRankList(tabStateList);
        view.showRankList(proRankList2);
        if (proRankList2.size() == 0) {
            ToastUtil.makeText(view.getActivity().getContext().getApplicationContext(), "暂无数据", Toast.LENGTH_LONG).show();
            view.getActivity().showNoData();
        } else {
            view.getActivity().hideNoData();
        }

    }

    /**
     * Same steps for proRankList3, which comes from arr3.
     */
    public void showProRank3(List<Map<String, String>> tabStateList) {
        view.appendRankList(tabStateList);
        view.showRankList(proRankList3);
        if (proRankList3.size() == 0) {
            ToastUtil.makeText(view.getActivity().getContext().getApplicationContext(), "暂无数据", Toast.LENGTH_LONG).show();
            view.getActivity().showNoData();
        } else {
            view.getActivity().hideNoData();
        }

    }

    /**
     * Same steps for proRankList4, which comes from arr4.
     */
    public void showProRank4(List<Map<String, String>> tabStateList) {
        view.appendRankList(tabStateList);
        view.showRankList(proRankList4);
        if (proRankList4.size() == 0) {
            ToastUtil.makeText(view.getActivity().getContext().getApplicationContext(), "暂无数据", Toast.LENGTH_LONG).show();
            view.getActivity().showNoData();
        } else {
            view.getActivity().hideNoData();
        }

    }

    /**
     * Same steps for proRankList5, which comes from arr5.
     */
    public void showProRank5(List<Map<String, String>> tabStateList) {
        view.appendRankList(tabStateList);
        view.showRankList(proRankList5);
        if (proRankList5.size() == 0) {
            ToastUtil.makeText(view.getActivity().getContext().getApplicationContext(), "暂无数据", Toast.LENGTH_LONG).show();
            view.getActivity().showNoData();
        } else {
            view.getActivity().hideNoData();
        }

    }

    /**
     * Same steps for proRankList6, which comes from arr6.
     */
    public void showProRank6(List<Map<String, String>> tabStateList) {
        view.appendRankList(tabStateList);
        view.showRankList(proRankList6);
        if (proRankList6.size() == 0) {
            ToastUtil.makeText(view.getActivity().getContext().getApplicationContext(), "暂无数据", Toast.LENGTH_LONG).show();
            view.getActivity().showNoData();
        } else {
            view.getActivity().hideNoData();
        }

    }

    /**
     * Same steps for proRankList7, which comes from arr7.
     */
    public void showProRank7(List<Map<String, String>> tabStateList) {
        view.appendRankList(tabStateList);
        view.showRankList(proRankList7);
        if (proRankList7.size() == 0) {
            ToastUtil.makeText(view.getActivity().getContext().getApplicationContext(), "暂无数据", Toast.LENGTH_LONG).show();
            view.getActivity().showNoData();
        } else {
            view.getActivity().hideNoData();
        }

    }

    /**
     * Requests the details that link myNo and userNo and then opens PlayerInfoActivity. It reads
     * userInfo, so fetchUserInfo must have stored it first.
     */
    public void openPlayerInfo(String myNo, String userNo) {
        Gson gson = new Gson();
        String lastServer = view.getActivity().preferences.getString("currentServer", "");
        String type = "";
        if (lastServer.length() > 0) {
            ServerInfoBean.ServerBean server = gson.fromJson(lastServer, ServerInfoBean.ServerBean.class);
            type = server.getType();
        }
        // Default value until the response arrives. The success callback always replaces it.
        friendIndex = "1";
        // The request sends both user numbers along with the saved cookie and the server type.
        subscription = MegaAvalonApplication.get(view.getContext())
                .getAppComponent()
                .getRankDetails( myNo,  userNo,  view.getActivity().preferences.getString("cookie", ""),  type)
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onDetailsLoaded((RankDetailsBean) o);
                    }

                    public void onDetailsLoaded(RankDetailsBean user) {
                        // A friends state of "0" sets friendindex to "1", and any other value sets
                        // it to "0", so the value sent is the opposite of the response.
                        if (user.getFriendsState().equalsIgnoreCase("0")) {
                            friendIndex = "1";
                        } else {
                            friendIndex = "0";
                        }
                        Intent intent = new Intent();
                        intent.setClass(view.getActivity(), PlayerInfoActivity.class);
                        Bundle bundle = new Bundle();
                        // The userNo placed in the bundle comes from the stored userInfo, not from
                        // the userNo argument.
                        bundle.putString("userNo", userInfo.getUserNo());
                        bundle.putString("type", "2");
                        bundle.putString("friendindex", friendIndex);
                        // The whole ArrBean goes under playInfo as a Parcelable, with type "2" and
                        // friendindex beside it.
                        bundle.putParcelable("playInfo", userInfo);
                        intent.putExtras(bundle);
                        view.getActivity().startActivity(intent);
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onDetailsError((Throwable) o);
                    }
                    public void onDetailsError(Throwable e) {
                        // If the details request fails, only a toast is shown and no activity is
                        // started.
                        ToastUtil.makeText(view.getActivity().getContext().getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
                    }
                });


    }

    /**
     * First step in opening a player. It loads that player's data using the saved cookie, the
     * user's own saved number and the server type.
     */
    public void fetchUserInfo(String myNo, String userNo) {
        Gson gson = new Gson();
        String lastServer = view.getActivity().preferences.getString("currentServer", "");
        String type = "";
        if (lastServer.length() > 0) {
            ServerInfoBean.ServerBean server = gson.fromJson(lastServer, ServerInfoBean.ServerBean.class);
            type = server.getType();
        }
        subscription = MegaAvalonApplication.get(view.getContext())
                .getAppComponent()
                .getUserInfo(userNo,
                        view.getActivity().preferences.getString("cookie", ""),
                        view.getActivity().preferences.getString("userNo", ""),
                        type)
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onUserInfoLoaded((UserInfoBean) o);
                    }

                    public void onUserInfoLoaded(UserInfoBean user) {
                        // Only a sign of "1" stores the data and moves on to openPlayerInfo. Any
                        // other sign stops here without a message.
                        if (user.getSign().equalsIgnoreCase("1")) {
                            userInfo = user.getArr();
                            // This call runs inside the callback, so the details request starts
                            // only after userInfo has been set.
                            openPlayerInfo(myNo,userNo);
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onUserInfoError((Throwable) o);
                    }
                    public void onUserInfoError(Throwable e) {
                        // A failed request shows the same toast as the other requests and opens
                        // nothing.
                        ToastUtil.makeText(view.getActivity().getContext().getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
