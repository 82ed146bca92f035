/*
 * Runs the in-game diamond purchase popup. On construction it shows the cached balance, fills a
 * two-column grid with six fixed packs, and makes the close button dismiss the shared popup. When
 * a pack id arrives through showMessage, a payment chooser opens. The Alipay or WeChat branch
 * checks for a stored user number (and, for WeChat, the client check) before starting payment, and
 * then dismisses the popup whatever the outcome. refreshUserProps separately fetches the balance
 * and item counts from the server, updates the balance text and writes every count into shared
 * preferences.
 */
package com.zalterix.avalon.viewmodel;

import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Toast;

import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.BuyInGameAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.AvalonPlayContract;
import com.zalterix.avalon.contract.MessageContract;
import com.zalterix.avalon.databinding.BuyInGamePopupwindowBinding;
import com.zalterix.avalon.model.UserPropsInfoBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.BuyDiamondPopup;
import com.zalterix.avalon.utils.PaySelectorDialog;
import com.zalterix.avalon.utils.alipay.AliPayTools;
import com.zalterix.avalon.utils.wechat.WeChatInstallChecker;
import com.zalterix.avalon.utils.ui.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Passed to BuyInGameAdapter as its MessageContract presenter; showMessage receives the id of a
 * chosen pack.
 */
public class BuyDiamondViewModel implements MessageContract.Presenter {

    private AvalonPlayContract.View2 view;
    private BuyInGameAdapter adapter;
    private BuyInGamePopupwindowBinding binding;

    /**
     * Each map holds the string keys diamondNum, diamondPrice and diamondId, and list order is the
     * grid's display order.
     */
    private List<Map<String, String>> diamondList;

    /**
     * Holds the latest refreshUserProps request and is replaced on every call; the activity
     * lifecycle binding ends the request, not destory.
     */
    private rx.Subscription subscription;

    /**
     * Both fields must be set before initDiamondList runs, because that method reads the binding
     * and the view's activity preferences.
     */
    public BuyDiamondViewModel(AvalonPlayContract.View2 view, BuyInGamePopupwindowBinding binding) {
        this.view = view;
        this.binding = binding;

        //初始化钻石按钮数据
        this.initDiamondList();
        //设置关闭
        this.setupRefreshTimer();
    }

    /**
     * Nothing to release here, because each subscription in this class is tied to the activity
     * lifecycle when it is created.
     */
    @Override
    public void destory() {
    }

    public void refreshUserProps() {

        // The "none" default means no user is logged in, and in that case the method returns
        // without any request or message.
        String userNo = view.getActivity().preferences.getString("userNo", "none");
        if (!userNo.equals("none")){
            // bindToLifecycle drops the callback once the activity goes away; the request runs on
            // the io scheduler and results come back on the main thread, because the handler
            // writes to views.
            subscription = MegaAvalonApplication.get(view.getContext())
                    .getAppComponent()
                    .getUserPropsInfo(userNo, view.getActivity().preferences.getString("cookie", ""))
                    .compose(view.getActivity().bindToLifecycle())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            handleUserProps((UserPropsInfoBean) o);
                        }

                        public void handleUserProps(UserPropsInfoBean bean) {
                            // A sign of "1" (compared ignoring case) means success; any other sign
                            // shows the server's own message as a toast and leaves the stored
                            // counts unchanged.
                            if (bean.getSign().equalsIgnoreCase("1")) {

                                 // The text updates at once, and the same value is saved as
                                 // accountNum, which initDiamondList reads the next time a popup
                                 // is built.
                                 binding.diamondNumText.setText(bean.getAccountNum());

                                                            view.getActivity().editor.putString("accountNum", bean.getAccountNum());
                                                            view.getActivity(). editor.putString("propsOneNum", bean.getPropsOneNum());
                                                            view.getActivity().editor.putString("propsTwoNum", bean.getPropsTwoNum());
                                                            view.getActivity().editor.putString("propsThreeNum", bean.getPropsThreeNum());
                                                            view.getActivity().editor.putString("propsFourNum", bean.getPropsFourNum());
                                                            view.getActivity().editor.putString("propsFiveNum", bean.getPropsFiveNum());
                                                            view.getActivity().editor.putString("propsSixNum", bean.getPropsSixNum());
                                                            view.getActivity().editor.putString("propsSevenNum", bean.getPropsSevenNum());
                                                            view.getActivity().editor.putString("propsEightNum", bean.getPropsEightNum());

                                                            view.getActivity().editor.putString("giftOneNum", bean.getGiftOneNum());
                                                            view.getActivity().editor.putString("giftTwoNum", bean.getGiftTwoNum());
                                                            view.getActivity().editor.putString("giftThreeNum", bean.getGiftThreeNum());
                                                            view.getActivity().editor.putString("giftFourNum", bean.getGiftFourNum());
                                                            view.getActivity().editor.putString("giftFiveNum", bean.getGiftFiveNum());
                                                            view.getActivity().editor.putString("giftSixNum", bean.getGiftSixNum());
                                                            view.getActivity().editor.putString("giftSevenNum", bean.getGiftSevenNum());
                                                            view.getActivity().editor.putString("giftEightNum", bean.getGiftEightNum());

                                                            view.getActivity().editor.putString("propsSixEndingTime", bean.getPropsSixEndingTime());
                                                            view.getActivity().editor.putString("propsSevenEndingTime", bean.getPropsSevenEndingTime());
                                                            view.getActivity().editor.putString("propsEightEndingTime", bean.getPropsEightEndingTime());

                                                            // commit writes all the queued keys together,
                                                            // synchronously, so later reads of these preferences
                                                            // see the new counts.
                                                            view.getActivity().editor.commit();

                            } else {
                                ToastUtil.makeText(view.getContext().getApplicationContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            handleError((Throwable) o);
                        }

                        public void handleError(Throwable throwable) {
                            // Any transport or parsing failure shows the generic net_content
                            // string, not a server message.
                            ToastUtil.makeText(view.getContext().getApplicationContext(), view.getContext().getResources().getString(R.string.net_content), Toast.LENGTH_SHORT).show();
                        }
                    });

        }

    }


    /**
     * Builds the six purchasable packs. Each id embeds the price it sells for, e.g. 88 diamonds
     * for 6 in avalon.zalterix.6rmb. Larger packs give more per unit: 15400 / 648 ≈ 23.8 against 88
     * / 6 ≈ 14.7. When editing a pack, keep diamondNum, diamondPrice and diamondId in step.
     */
    private void initDiamondList() {
        // The list is rebuilt for every new view model, so edits to the packs take effect the next
        // time the popup is created.
        diamondList = new ArrayList<>();
        Map<String, String> item_1 = new HashMap<>();
        Map<String, String> item_2 = new HashMap<>();
        Map<String, String> item_3 = new HashMap<>();
        Map<String, String> item_4 = new HashMap<>();
        Map<String, String> item_5 = new HashMap<>();
        Map<String, String> item_6 = new HashMap<>();
        item_1.put("diamondNum", "88");
        item_1.put("diamondPrice", "6");
        item_1.put("diamondId","avalon.zalterix.6rmb");
        item_2.put("diamondNum", "550");
        item_2.put("diamondPrice", "30");
        item_2.put("diamondId","avalon.zalterix.30rmb");
        item_3.put("diamondNum", "1320");
        item_3.put("diamondPrice", "68");
        item_3.put("diamondId","avalon.zalterix.68rmb");
        item_4.put("diamondNum", "2750");
        item_4.put("diamondPrice", "128");
        item_4.put("diamondId","avalon.zalterix.128rmb");
        item_5.put("diamondNum", "7150");
        item_5.put("diamondPrice", "328");
        item_5.put("diamondId","avalon.zalterix.328rmb");
        item_6.put("diamondNum", "15400");
        item_6.put("diamondPrice", "648");
        item_6.put("diamondId","avalon.zalterix.648rmb");

        diamondList.add(item_1);
        diamondList.add(item_2);
        diamondList.add(item_3);
        diamondList.add(item_4);
        diamondList.add(item_5);
        diamondList.add(item_6);

        // Shows the cached balance, or "0" when none is stored, until refreshUserProps replaces
        // it.
        binding.diamondNumText.setText(view.getActivity().preferences.getString("accountNum", "0"));
        //初始化Adapter
        adapter = new BuyInGameAdapter(this);

        // The grid's size does not depend on its items, so adapter changes do not trigger a
        // relayout of the RecyclerView itself.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        // Span count 2 lays the six packs out as three rows of two.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));

        // Items are handed over after the adapter is attached, so the grid fills on its first
        // layout.
        adapter.setItems(diamondList);
    }

    /**
     * Listens for taps on the close image. bindUntilEvent ends the stream on activity DESTROY, and
     * throttleFirst lets only the first tap in each one-second window through: taps at 0, 400 and
     * 1200 ms dismiss at 0 and 1200.
     */
    private void setupRefreshTimer() {
        com.jakewharton.rxbinding.view.RxView.clicks(binding.closeImage)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onRefreshTick((Void) o);
                    }

                    public void onRefreshTick(Void aVoid) {
                        resetSession();
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    // Errors from the click stream are ignored.
                    public void handleError(Throwable throwable) {
                    }
                });
    }

    private void resetSession() {
        // Dismisses through the popup's shared instance, so the close button and both payment
        // paths close the same popup.
        BuyDiamondPopup.getInstance().dismiss();
    }

    @Override
    public void showMessage(String diamondId) {

        // The chooser gets one listener per button: cancel only closes the dialog, and each
        // payment button starts its payment before closing the dialog.
        PaySelectorDialog.PaySelectorBuilder builder = new PaySelectorDialog.PaySelectorBuilder(view.getContext());
        builder.setMode(1);
        builder.setCancelListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAlipayListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The dialog is closed only after payWithAlipay returns, and that method has
                // already dismissed the purchase popup.
                payWithAlipay(diamondId);

                 dialog.dismiss();
            }
        });
        builder.setWechatListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                payWithWechat(diamondId);
                 dialog.dismiss();
            }
        });
        builder.create().show();

    }

    /**
     * The pack id goes to AliPayTools with the stored user number; with no number, only a toast
     * asking the user to log in again is shown.
     */
    private void payWithAlipay(String diamondId){
        String userNo = view.getActivity().preferences.getString("userNo", "none");
        if(userNo.equals("none")){
            AppUtils.showToast(view.getContext(),"抱歉，未找到该设备的ID。请重新登入后，进行支付。");
        }else{
            AliPayTools.getInstance().pay(view.getActivity(),diamondId,userNo);
        }

        // Runs on both branches, so a failed check also closes the purchase popup.
        resetSession();
    }

    private void payWithWechat(String diamondId){
        // A true result takes the branch that shows the not-installed toast; false goes on to the
        // user number check.
        boolean iswxapi = WeChatInstallChecker.getInstance().isWeChatNotInstalled(view.getActivity());
        if(iswxapi){
            AppUtils.showToast(view.getContext(),"抱歉，该设备未安装微信。请安装后，进行支付或选取其他支付方式。");
        }else{
            String userNo = view.getActivity().preferences.getString("userNo", "none");
            if (userNo.equals("none")) {
                AppUtils.showToast(view.getContext(), "抱歉，未找到该设备的ID。请重新登入后，进行支付。");
            } else {
                // Same arguments as the Alipay path: the activity, the pack id and the stored user
                // number.
                WeChatInstallChecker.getInstance().pay(view.getActivity(), diamondId, userNo);
            }
        }
        // As in payWithAlipay, the popup closes whether or not payment started.
        resetSession();

    }


}
