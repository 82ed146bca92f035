/*
 * Backs a charm detail screen. loadCharmDetail fetches a user's charm data and passes the total,
 * charm list and records to the view. loadUserInfo fetches a player's profile and then chains to
 * openPlayerInfo, which fetches the friendship state and opens PlayerInfoActivity with the profile
 * and a friend flag. Every request sends the current user's cookie and number from preferences, is
 * bound to the activity lifecycle and is handled on the main thread. The server type for the user
 * and rank requests comes from the "currentServer" JSON in preferences, and is empty when none is
 * stored.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.CharmListeners;
import com.zalterix.avalon.databinding.CharmDetailBinding;
import com.zalterix.avalon.model.CharmDetailBean;
import com.zalterix.avalon.model.RankDetailsBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.UserInfoBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.view.PlayerInfoActivity;

public class PlayerInfoViewModel implements CharmListeners.Presenter {

    private CharmListeners.CharmDetailListener view;
    private CharmDetailBinding binding;

    /**
     * Overwritten by each request, so it holds only the most recent one.
     */
    private rx.Subscription subscription;
    private CharmDetailBean charmDetail;
    /**
     * Set by loadUserInfo before openPlayerInfo runs, and sent as a Parcelable to
     * PlayerInfoActivity.
     */
    private com.zalterix.avalon.model.UserInfoBean.ArrBean playerInfo;
    private String userNo;
    private String targetUserNo;
    private String friendIndex;

    public PlayerInfoViewModel(CharmListeners.CharmDetailListener view, CharmDetailBinding binding) {
        this.view = view;
        this.binding = binding;
    }

    /**
     * The userNo argument names whose charm is shown; the viewer's own number and cookie come from
     * preferences, with "" when they are absent.
     */
    public void loadCharmDetail(String userNo) {
        subscription = MegaAvalonApplication.get(view.getContext())
                .getAppComponent()
                .getCharmDetailList(userNo, view.getActivity().preferences.getString("cookie", ""), view.getActivity().preferences.getString("userNo", ""))
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleCharmDetail((CharmDetailBean) o);
                    }

                    public void handleCharmDetail(CharmDetailBean bean) {

                        // The sign is parsed as an integer: 1 fills the count, list and records,
                        // and any other value shows the generic net_error toast rather than a
                        // server message.
                        if(Integer.valueOf(bean.getSign()) == 1){
                            charmDetail = bean;
                            binding.countText.setText(charmDetail.getCharmCount());
                            view.showCharmList(charmDetail.getCharmArr());
                            view.showRecords(charmDetail.getRecordArray());
                        }else{
                            AppUtils.showToast(view.getContext(), view.getContext().getResources().getString(R.string.net_error));
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        // A failed request shows net_content, a different string from the
                        // net_error used for a non-success sign.
                        AppUtils.showToast(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                    }
                });
    }

    /**
     * uno is final because the success callback captures it and passes it on to openPlayerInfo.
     */
    public void loadUserInfo(final String uno) {

        Gson gson = new Gson();
        String flag = "";

        String serverJson = view.getActivity().preferences.getString("currentServer", "");
        // With no server stored, flag stays "" and the request is sent without a type.
        if(serverJson.length() > 0) {
            ServerInfoBean.ServerBean serverBean = gson.fromJson(serverJson, ServerInfoBean.ServerBean.class);
            flag = serverBean.getType();
        }

        subscription = MegaAvalonApplication.get(view.getContext())
                .getAppComponent()
                .getUserInfo(uno, view.getActivity().preferences.getString("cookie", ""), view.getActivity().preferences.getString("userNo", ""), flag)
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleUserInfo((UserInfoBean) o);
                    }

                    public void handleUserInfo(UserInfoBean bean) {
                        // Any sign other than "1" is ignored without a message, so no player
                        // screen opens.
                        if (bean.getSign().equalsIgnoreCase("1")) {

                            // Must be set before openPlayerInfo, which does nothing while
                            // playerInfo is null.
                            playerInfo = bean.getArr();

                            openPlayerInfo(uno);
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        AppUtils.showToast(view.getContext().getApplicationContext(), view.getContext().getResources().getString(R.string.net_content));
                    }
                });
    }

    private void openPlayerInfo(String targetUno) {
        //添加玩家建立关系的 显示全部玩家属性界面 实现
        userNo = view.getActivity().preferences.getString("userNo", "none");
        targetUserNo = targetUno;

        String serverType = "";

        Gson gson = new Gson();
        // Reads the server type again in the same way as loadUserInfo, with "" when nothing is
        // stored.
        String serverJson = view.getActivity().preferences.getString("currentServer", "");
        if(serverJson.length() > 0) {
            ServerInfoBean.ServerBean serverBean = gson.fromJson(serverJson, ServerInfoBean.ServerBean.class);
            serverType = serverBean.getType();
        }

        if (!userNo.equals("none")) {

            if (playerInfo != null){
                // Only a default; the rank callback always replaces it before the activity starts.
                friendIndex = "1";
                subscription = MegaAvalonApplication.get(view.getContext())
                        .getAppComponent()
                        .getRankDetails(targetUserNo, userNo, view.getActivity().preferences.getString("cookie", ""), serverType)
                        .compose(view.getActivity().bindToLifecycle())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                handleRankDetails((RankDetailsBean) o);
                            }

                            public void handleRankDetails(RankDetailsBean bean) {
                                // The flag is the inverse of the state: a FriendsState of "0"
                                // sends friendindex "1", and any other state sends "0".
                                if (bean.getFriendsState().equalsIgnoreCase("0")) {
                                    friendIndex = "1";
                                } else {
                                    friendIndex = "0";
                                }
                                Intent intent = new Intent();
                                intent.setClass(view.getActivity(), PlayerInfoActivity.class);
                                //通过Bundle保存要传输的数据
                                Bundle bundle = new Bundle();
                                bundle.putString("userNo", targetUserNo);
                                bundle.putString("type", "2");
                                bundle.putString("friendindex", friendIndex);
                                bundle.putParcelable("playInfo", playerInfo);
                                intent.putExtras(bundle);
                                // The activity starts only after the rank request succeeds; on
                                // failure, only the toast below is shown.
                                view.getActivity().startActivity(intent);
                            }
                        }, new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                handleError((Throwable) o);
                            }

                            public void handleError(Throwable throwable) {
                                AppUtils.showToast(view.getContext().getApplicationContext(), view.getContext().getResources().getString(R.string.net_content));
                            }
                        });
            }
        }
    }

    public void closeView() {
        // Closing the view means finishing the host activity.
        view.getActivity().finish();
    }

    /**
     * Nothing to release, because each request is bound to the activity lifecycle when it is
     * created.
     */
    @Override
    public void destory() {

    }
}
