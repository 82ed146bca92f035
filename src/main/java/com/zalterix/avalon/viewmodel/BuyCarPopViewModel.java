/*
 * Builds the data for a gift-purchase popup from three chained network requests and hands it to
 * the view. loadGifts fetches the categorised items, turns each item into a string map with a
 * count of "0" and files the maps under their category name. It calls loadProps only on a success
 * sign. loadProps fetches the full item list and keeps the type "2" entries, then fetches the
 * user's own counts and writes them into those entries. It publishes them as the "礼物" category and
 * then shows that list and the category names. typeNames, propsByType, propsList and giftList are
 * shared by these steps and replaced at the start of each load.
 */
package com.zalterix.avalon.viewmodel;

import android.widget.Toast;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.AvalonPlayContract;
import com.zalterix.avalon.model.MenuItemBean;
import com.zalterix.avalon.model.PropsBean;
import com.zalterix.avalon.model.ShowVideoPropsInfoBean;
import com.zalterix.avalon.model.UserPropsInfoBean;
import com.zalterix.avalon.utils.ui.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyCarPopViewModel {
    private rx.Subscription propsSubscription;
    private rx.Subscription userPropsSubscription;
    private AvalonPlayContract.View2 view;
    /**
     * Type "2" items from getPropsInfo, one map per item; loadProps fills it in one callback and
     * reads it again in the nested count callback.
     */
    private List<Map<String, String>> propsList = new ArrayList<>();
    /**
     * Holds the same map objects as propsList once their counts are set, so an edit made through
     * either list shows in both.
     */
    private List<Map<String, String>> giftList = new ArrayList<>();
    private rx.Subscription subscription;
    /**
     * Category names in display order; on a successful category load "礼物" is added before the
     * server's categories.
     */
    private List<String> typeNames = new ArrayList<String>();
    /**
     * Category name to its item maps; the "礼物" key is only filled once the user-count request in
     * loadProps succeeds.
     */
    private Map<String, List<Map<String, String>>> propsByType = new HashMap<>();

    public BuyCarPopViewModel(AvalonPlayContract.View2 view) {
        this.view = view;
    }

    /**
     * 载入类别
     */
    public void loadGifts() {
        // New collections rather than clear(), so a list or map a caller got earlier from the
        // getters keeps the old data and is not updated by this load.
        typeNames = new ArrayList<>();
        propsByType = new HashMap<>();
        // Falls back to "none" when no user is stored; loadProps falls back to an empty string
        // instead.
        String userNo = view.getActivity().preferences.getString("userNo", "none");
        String cookie = view.getActivity().preferences.getString("cookie", "none");
        // bindUntilEvent(DESTROY) drops the result once the activity is destroyed. The request
        // runs on the io scheduler and the handlers run on the main thread, so they may touch the
        // view.
        propsSubscription = MegaAvalonApplication.get(view.getContext())
                .getAppComponent()
                .getShowVideoPropsInfo(userNo, cookie, "1")
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleProps((ShowVideoPropsInfoBean) o);
                    }

                    public void handleProps(ShowVideoPropsInfoBean showVideoPropsInfoBean) {
                        // With any sign other than "1" (compared ignoring case), nothing is added
                        // and loadProps is not called, so the view is not updated for this load.
                        if (showVideoPropsInfoBean.getSign().equalsIgnoreCase("1")) {
                            List<ShowVideoPropsInfoBean.PropsInfoBean> propsInfo = showVideoPropsInfoBean.getPropsInfo();
                            // "礼物" goes in before the server's categories, but its item list is
                            // only put into propsByType later by loadProps. Example: server types
                            // A and B give typeNames ["礼物", A, B].
                            typeNames.add("礼物");
                            for (int j = 0; j < propsInfo.size(); j++) {
                                ShowVideoPropsInfoBean.PropsInfoBean propsInfoBean = propsInfo.get(j);
                                List<MenuItemBean> list = propsInfoBean.getList();

                                List<Map<String, String>> mapList = new ArrayList<>();

                                for (int i = 0; i < list.size(); i++) {
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put("propsNo", list.get(i).getPropsNo());
                                    map.put("propsName", list.get(i).getPropsName());
                                    // These categories keep a count of "0"; only the entries built
                                    // in loadProps get real counts from the user-count request.
                                    map.put("propsCounts", "0");
                                    map.put("propsPrice", list.get(i).getPropsPrice());
                                    map.put("propsUnit", list.get(i).getPropsUnit());
                                    map.put("propsUnitNum", list.get(i).getPropsUnitNum());
                                    map.put("propsExplain", list.get(i).getPropsExplain());
                                    map.put("propsType", list.get(i).getPropsType());
                                    map.put("propsRemark", list.get(i).getPropsRemark());
                                    // The image field is stored under the key "propsAddress".
                                    map.put("propsAddress", list.get(i).getPropsImg());
                                    mapList.add(map);
                                }
                                // A repeated type name replaces the earlier list in propsByType
                                // but is still added to typeNames a second time.
                                propsByType.put(propsInfoBean.getType(), mapList);
                                typeNames.add(propsInfoBean.getType());
                            }
                            // Chained here so the gift list is built only after the category names
                            // and lists are in place.
                            loadProps();
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {
                        ToastUtil.makeText(view.getContext().getApplicationContext(),
                                view.getContext().getResources().getString(R.string.net_content), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 载入道具
     */
    public void loadProps() {
        // Replaced on each call; maps already handed to the view stay in the earlier lists.
        propsList = new ArrayList<>();
        giftList = new ArrayList<>();
        String userNo = view.getActivity().preferences.getString("userNo", "");
        // Same lifecycle binding and threading as loadGifts. The user-count request below starts
        // only after this list has arrived, because it writes into the maps this step creates.
        propsSubscription =
                MegaAvalonApplication.get(view.getContext())
                        .getAppComponent()
                        .getPropsInfo()
                        .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                handlePropsList((PropsBean) o);
                            }

                            public void handlePropsList(PropsBean propsBean) {
                                // Uses equals, so unlike loadGifts the sign must be exactly "1".
                                // On any other sign nothing is built and no message is shown.
                                if (propsBean.getSign().equals("1")) {
                                    for (int i = 0; i < propsBean.getPropsInfo().size(); i++) {
                                        Map<String, String> map = new HashMap<String, String>();
                                        // Only entries whose propsType is exactly "2" are copied
                                        // into propsList; they get no image or remark fields.
                                        if (propsBean.getPropsInfo().get(i).getPropsType().equals("2")) {
                                            map.put("propsNo", propsBean.getPropsInfo().get(i).getPropsNo());
                                            map.put("propsName", propsBean.getPropsInfo().get(i).getPropsName());
                                            map.put("propsPrice", propsBean.getPropsInfo().get(i).getPropsPrice());
                                            map.put("propsUnit", propsBean.getPropsInfo().get(i).getPropsUnit());
                                            map.put("propsUnitNum", propsBean.getPropsInfo().get(i).getPropsUnitNum());
                                            map.put("propsExplain", propsBean.getPropsInfo().get(i).getPropsExplain());
                                            map.put("propsType", propsBean.getPropsInfo().get(i).getPropsType());
                                            propsList.add(map);
                                        }
                                    }
                                    // Nested inside the success path so the counts are applied to
                                    // a complete propsList; the cookie is read from preferences at
                                    // this point.
                                    userPropsSubscription = MegaAvalonApplication
                                            .get(view.getContext())
                                            .getAppComponent()
                                            .getUserPropsInfo(userNo, view.getActivity().preferences.getString("cookie", ""))
                                            .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                                            .subscribeOn(rx.schedulers.Schedulers.io())
                                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(new rx.functions.Action1() {
                                                @Override
                                                public void call(Object o) {
                                                    handleUserProps((UserPropsInfoBean) o);
                                                }

                                                public void handleUserProps(UserPropsInfoBean userPropsInfoBean) {
                                                    if (userPropsInfoBean.getSign().equals("1")) {
                                                        for (int i = 0; i < propsList.size(); i++) {
                                                            Map<String, String> map = propsList.get(i);
                                                            // parseInt throws NumberFormatException if propsNo
                                                            // is not a whole number. Numbers 9 to 16 pick the
                                                            // first to eighth count; for example, propsNo "11"
                                                            // gets getGiftThreeNum().
                                                            switch (Integer.parseInt(map.get("propsNo"))) {
                                                                case 9:
                                                                    map.put("propsCounts", userPropsInfoBean.getGiftOneNum());
                                                                    break;
                                                                case 10:
                                                                    map.put("propsCounts", userPropsInfoBean.getGiftTwoNum());
                                                                    break;
                                                                case 11:
                                                                    map.put("propsCounts", userPropsInfoBean.getGiftThreeNum());
                                                                    break;
                                                                case 12:
                                                                    map.put("propsCounts", userPropsInfoBean.getGiftFourNum());
                                                                    break;
                                                                case 13:
                                                                    map.put("propsCounts", userPropsInfoBean.getGiftFiveNum());
                                                                    break;
                                                                case 14:
                                                                    map.put("propsCounts", userPropsInfoBean.getGiftSixNum());
                                                                    break;
                                                                case 15:
                                                                    map.put("propsCounts", userPropsInfoBean.getGiftSevenNum());
                                                                    break;
                                                                case 16:
                                                                    map.put("propsCounts", userPropsInfoBean.getGiftEightNum());
                                                                    break;
                                                                default:
                                                                    map.put("propsCounts", userPropsInfoBean.getGiftEightNum());
                                                                    break;
                                                            }
                                                            // Each map is shared by propsList and giftList, so
                                                            // giftList ends up with the same entries in the same
                                                            // order.
                                                            giftList.add(map);
                                                        }
                                                        // Stores the gift list under the name that loadGifts
                                                        // put first in typeNames.
                                                        propsByType.put("礼物", giftList);
                                                        // The gift list is shown before the category names;
                                                        // both calls run on the main thread.
                                                        view.showHistory(giftList);
                                                        view.showPlayers(typeNames);
                                                    } else {
                                                        // On a sign other than "1", the server's own message
                                                        // is shown and neither propsByType nor the view is
                                                        // updated.
                                                        ToastUtil.makeText(view.getContext().getApplicationContext(),
                                                                userPropsInfoBean.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }, new rx.functions.Action1() {
                                                @Override
                                                public void call(Object o) {
                                                    // A failed count request shows the same generic
                                                    // network text as the other two error paths.
                                                    ToastUtil.makeText(view.getContext().getApplicationContext(),
                                                            view.getContext().getResources().getString(R.string.net_content), Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                }
                            }
                        }, new rx.functions.Action1() {
                            @Override
                            public void call(Object o) {
                                handleError((Throwable) o);
                            }

                            // Any failure of the item-list request ends the chain here, so the
                            // user-count request is never made.
                            public void handleError(Throwable throwable) {
                                ToastUtil.makeText(view.getContext().getApplicationContext(),
                                        view.getContext().getResources().getString(R.string.net_content), Toast.LENGTH_SHORT).show();
                            }
                        });
    }


    /**
     * Returns the live map, which loadGifts replaces. It only holds the "礼物" entry once
     * showPlayers has been called.
     */
    public Map<String, List<Map<String, String>>> getPropsByType() {
        return propsByType;
    }

    /**
     * Returns the current list instance; a later loadGifts swaps in a new one rather than changing
     * this one.
     */
    public List<String> getTypeNames() {
        return typeNames;
    }
}
