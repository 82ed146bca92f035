/*
 * Shows the user's diamond balance on a buy-diamonds item and opens the shop when its button is
 * tapped. Either constructor stores the host's context and activity and then calls setupViews,
 * which wires the throttled button click to openBagShop. loadProps fetches the user's props from
 * the app component on an IO thread and handles the result on the main thread. On success it
 * writes the balance into the view and caches every count and ending time in the activity's
 * SharedPreferences; on failure it shows a toast.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.GameHallContract.ActivityListener;
import com.zalterix.avalon.contract.AvalonGameHallContract;
import com.zalterix.avalon.contract.TeamContract;
import com.zalterix.avalon.databinding.ItemBuyDiamondsBinding;
import com.zalterix.avalon.model.UserPropsInfoBean;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.BagAndShopActivity;
import com.zalterix.avalon.view.BaseAcivity;

import java.util.concurrent.TimeUnit;

/**
 * Implements two Presenter contracts so a game-hall host or a team host can own it.
 */
public class DiamondCountViewModel implements TeamContract.Presenter, AvalonGameHallContract.Presenter {
    private ItemBuyDiamondsBinding binding;
    private BaseAcivity activity;
    /**
     * Holds the latest props request returned by loadProps, which replaces it on each call.
     */
    private rx.Subscription subscription;
    private Context context;

    /**
     * Only one of hostActivity and hostFragment is set, by whichever constructor ran; the other
     * stays null.
     */
    private ActivityListener hostActivity;
    private TeamContract.View2 hostFragment;


    /**
     * Calls setupViews at once, so the binding's views must already be inflated when this runs.
     */
    public DiamondCountViewModel(ActivityListener host, ItemBuyDiamondsBinding binding) {
        this.hostActivity = host;
        this.context = host.getContext();
        this.binding = binding;
        this.activity = host.getActivity();
        setupViews();
    }

    /**
     * Takes context and activity from the team host instead of the activity listener; otherwise it
     * matches the other constructor.
     */
    public DiamondCountViewModel(TeamContract.View2 host, ItemBuyDiamondsBinding binding) {
        this.hostFragment = host;
        this.context = host.getContext();
        this.binding = binding;
        this.activity = host.getActivity();
        setupViews();
    }

    private void setupViews() {
        // The balance text uses the application's shared primary typeface.
        binding.diamondsNum.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

        // throttleFirst passes the first click and drops any other within the next 500 ms, so
        // clicks at 0, 200 and 600 ms open the shop twice, at 0 and 600.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.gameHallBuyDiamondsBtn)
                .throttleFirst(500l, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object aVoid) {
                        openBagShop();
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {
                    }
                });

    }

    /**
     * Refreshes context from whichever host is non-null; if both or neither are given, the context
     * set by the constructor is kept. It then requests props only for a stored user number and
     * relies on activity, which the constructor must have set.
     */
    public void loadProps(ActivityListener host1,TeamContract.View2 host2) {
        if (host1!=null&&host2==null) {
            this.context = host1.getContext();
        }else if (host1==null&&host2!=null){
            this.context=host2.getContext();
        }
        // "none" is the default for a missing user number, so no request is made before a user
        // number has been stored.
        String userNo = activity.preferences.getString("userNo", "none");
        if (!userNo.equals("none")) {
            // compose(bindToLifecycle) ties the request to the activity's lifecycle, while
            // subscribeOn and observeOn move the network work off the UI thread and bring the
            // callbacks back onto it.
            subscription = MegaAvalonApplication.get(context).getAppComponent()
                    .getUserPropsInfo(userNo, activity.preferences.getString("cookie", ""))
                    .compose(activity.bindToLifecycle())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object result) {
                            UserPropsInfoBean userPropsInfoBean = (UserPropsInfoBean) result;
                            // Only a sign of "1", compared ignoring case, counts as success; any
                            // other sign shows the server's message instead.
                            if (userPropsInfoBean.getSign().equalsIgnoreCase("1")) {
                                binding.diamondsNum.setText(userPropsInfoBean.getAccountNum());

                                // Every count and ending time from the response is cached under
                                // its own key, so other screens can read them later without a new
                                // request.
                                activity.editor.putString("accountNum", userPropsInfoBean.getAccountNum());
                                activity.editor.putString("propsOneNum", userPropsInfoBean.getPropsOneNum());
                                activity.editor.putString("propsTwoNum", userPropsInfoBean.getPropsTwoNum());
                                activity.editor.putString("propsThreeNum", userPropsInfoBean.getPropsThreeNum());
                                activity.editor.putString("propsFourNum", userPropsInfoBean.getPropsFourNum());
                                activity.editor.putString("propsFiveNum", userPropsInfoBean.getPropsFiveNum());
                                activity.editor.putString("propsSixNum", userPropsInfoBean.getPropsSixNum());
                                activity.editor.putString("propsSevenNum", userPropsInfoBean.getPropsSevenNum());
                                activity.editor.putString("propsEightNum", userPropsInfoBean.getPropsEightNum());

                                activity.editor.putString("giftOneNum", userPropsInfoBean.getGiftOneNum());
                                activity.editor.putString("giftTwoNum", userPropsInfoBean.getGiftTwoNum());
                                activity.editor.putString("giftThreeNum", userPropsInfoBean.getGiftThreeNum());
                                activity.editor.putString("giftFourNum", userPropsInfoBean.getGiftFourNum());
                                activity.editor.putString("giftFiveNum", userPropsInfoBean.getGiftFiveNum());
                                activity.editor.putString("giftSixNum", userPropsInfoBean.getGiftSixNum());
                                activity.editor.putString("giftSevenNum", userPropsInfoBean.getGiftSevenNum());
                                activity.editor.putString("giftEightNum", userPropsInfoBean.getGiftEightNum());

                                activity.editor.putString("propsSixEndingTime", userPropsInfoBean.getPropsSixEndingTime());
                                activity.editor.putString("propsSevenEndingTime", userPropsInfoBean.getPropsSevenEndingTime());
                                activity.editor.putString("propsEightEndingTime", userPropsInfoBean.getPropsEightEndingTime());
                                // commit writes synchronously, so the values are stored before the
                                // callback returns.
                                activity.editor.commit();

                            } else {
                                // Uses the application context so the toast does not hold on to
                                // the activity.
                                ToastUtil.makeText(context.getApplicationContext(), userPropsInfoBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new rx.functions.Action1() {
                        @Override
                        public void call(Object throwable) {
                            // Any failed request, such as a network error or a response that
                            // cannot be parsed, shows the same net_content string.
                            ToastUtil.makeText(context.getApplicationContext(),
                                    context.getApplicationContext().getResources().
                                            getString(R.string.net_content),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Starts BagAndShopActivity with showDiamond set to true.
     */
    private void openBagShop() {
        Intent intent = new Intent();
        intent.setClass(activity, BagAndShopActivity.class);
        intent.putExtra("showDiamond", true);
        activity.startActivity(intent);
    }


    /**
     * The contract callbacks below have empty bodies here, so calling them has no effect.
     */
    @Override
    public void start() {

    }

    @Override
    public void destory() {
    }

    @Override
    public void stop() {

    }

    @Override
    public void showPushMessage(com.xiaomi.mipush.sdk.MiPushMessage msg) {

    }

    @Override
    public void handlePushClick(com.xiaomi.mipush.sdk.MiPushMessage pm) {

    }

    @Override
    public void showSearchUi() {

    }

    @Override
    public void showRoomCount(int count) {

    }
}
