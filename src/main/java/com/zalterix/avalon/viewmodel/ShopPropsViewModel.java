/*
 * Backs the props tab of the shop: it loads the prop catalogue from the app component, and on a
 * prop click it shows a confirm dialog with the owned count read from preferences, then sends a
 * buy request with the entered code. State is shared across calls: propsList is filled by
 * loadProps and searched by showUsePropDialog, and codeInput is taken from the dialog so useProp
 * can read it when the positive button is pressed. loadProps must therefore succeed with a sign of
 * 1 before any dialog can appear. Requests are bound to the activity's lifecycle and deliver
 * results on the main thread.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.contract.PropsContract;
import com.zalterix.avalon.model.PropsBean;
import com.zalterix.avalon.model.ShowDiamondBean;
import com.zalterix.avalon.model.UsePropBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.ShopConfirmDialog;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.BagAndShopActivity;

import java.util.List;

public class ShopPropsViewModel implements PropsContract.Presenter {
    /**
     * Catalogue from the last successful load; null before it and after destory.
     */
    private List<PropsBean.PropsInfoBean> propsList;
    private PropsContract.View2 view;
    private Context context;
    /**
     * Holds only the latest request; each call to loadProps or useProp overwrites it.
     */
    private rx.Subscription subscription;
    private BagAndShopActivity activity;
    /**
     * Count input of the last shown dialog; useProp reads its text as the code sent with the buy
     * request.
     */
    private EditText codeInput;

    public ShopPropsViewModel(PropsContract.View2 view) {
        this.view = view;
        this.context = view.getContext();
        activity = (BagAndShopActivity) context;
    }

    @Override
    public void destory() {
        codeInput = null;
        propsList = null;
        view=null;
        context = null;
        activity = null;
        subscription = null;
    }

    /**
     * 此Presenter加载道具数据
     */
    public void loadProps() {
        // The old list is dropped before the request. Until a sign of 1 arrives, propsList stays
        // null and showUsePropDialog shows no dialog.
        if (propsList!=null){
            propsList = null;
        }
        // The request runs on the IO scheduler and its results come back on the main thread;
        // bindToLifecycle unsubscribes it at the matching lifecycle event of the activity.
        subscription = MegaAvalonApplication.get(context)
                .getAppComponent()
                .getPropsInfo()
                .compose(activity.bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<PropsBean>() {
                    @Override
                    public void call(PropsBean propsBean) {
                        // The sign string is parsed as an integer and only 1 counts as success;
                        // any other value shows the net_error toast and does not call showProps.
                        if(Integer.valueOf(propsBean.getSign())==1){
                            propsList = propsBean.getPropsInfo();
                            view.showProps(propsList);
                        }else {
                            ToastUtil.makeText(context.getApplicationContext(),context.getResources().getString(R.string.net_error),0).show();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request shows the net_content toast instead, also leaving
                        // propsList null.
                        ToastUtil.makeText(context.getApplicationContext(),context.getResources().getString(R.string.net_content),0).show();
                    }
                });
    }

    /**
     * 当道具被点击时，传输该道具的编号
     */
    public void showUsePropDialog(String propsNum) {
        int count = 0;
       // propsNum must be a decimal string or parseInt throws. Numbers 1 to 8 read the propsOneNum
       // to propsEightNum keys and 9 to 16 read the giftOneNum to giftEightNum keys; for example,
       // "10" reads giftTwoNum. Any other number leaves count at 0, and a missing key also counts
       // as 0.
       switch (Integer.parseInt(propsNum)){
           case 1:
               count = Integer.parseInt(activity.preferences.getString("propsOneNum","0"));
               break;
           case 2:
               count = Integer.parseInt(activity.preferences.getString("propsTwoNum","0"));
               break;
           case 3:
               count = Integer.parseInt(activity.preferences.getString("propsThreeNum","0"));
               break;
           case 4:
               count = Integer.parseInt(activity.preferences.getString("propsFourNum","0"));
               break;
           case 5:
               count = Integer.parseInt(activity.preferences.getString("propsFiveNum","0"));
               break;
           case 6:
               count = Integer.parseInt(activity.preferences.getString("propsSixNum","0"));
               break;
           case 7:
               count = Integer.parseInt(activity.preferences.getString("propsSevenNum","0"));
               break;
           case 8:
               count = Integer.parseInt(activity.preferences.getString("propsEightNum","0"));
               break;
           case 9:
               count = Integer.parseInt(activity.preferences.getString("giftOneNum","0"));
               break;
           case 10:
               count = Integer.parseInt(activity.preferences.getString("giftTwoNum","0"));
               break;
           case 11:
               count = Integer.parseInt(activity.preferences.getString("giftThreeNum","0"));
               break;
           case 12:
               count = Integer.parseInt(activity.preferences.getString("giftFourNum","0"));
               break;
           case 13:
               count = Integer.parseInt(activity.preferences.getString("giftFiveNum","0"));
               break;
           case 14:
               count = Integer.parseInt(activity.preferences.getString("giftSixNum","0"));
               break;
           case 15:
               count = Integer.parseInt(activity.preferences.getString("giftSevenNum","0"));
               break;
           case 16:
               count = Integer.parseInt(activity.preferences.getString("giftEightNum","0"));
               break;
       }
        PropsBean.PropsInfoBean propsInfo = null;
        // The count is read first, but nothing is shown until the catalogue has loaded.
        if (propsList == null) return;
        for (int i=0;i<propsList.size();i++){
            // The whole list is scanned without breaking, so later matches replace earlier ones
            // and the last entry whose propsNo equals propsNum is used; with no match, propsInfo
            // stays null.
            propsInfo = propsList.get(i).getPropsNo().equals(propsNum) ? propsList.get(i) : propsInfo;
        }
        // A final copy is needed so the positive-button listener can capture it.
        final PropsBean.PropsInfoBean prop = propsInfo;
        ShopConfirmDialog.ShopConfirmBuilder builder = new ShopConfirmDialog.ShopConfirmBuilder(context)
                .setPropsInfo(propsInfo)
                .setCount(count).


                setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //这里使用
                        useProp(prop);
                        dialog.dismiss();
                    }
                });
        builder.create().show();
        // The input is read from the builder after the dialog is created and shown; the click
        // handler runs later on the main thread, after this assignment.
        codeInput=builder.getCountInput();
    }

    /**
     * 使用道具
     */
    private void useProp(PropsBean.PropsInfoBean propInfo){
        String id = activity.preferences.getString("userNo","none");
        String cookie = activity.preferences.getString("cookie","none");
        String code = codeInput.getText().toString();
        // The user number and cookie both default to "none"; if either is missing, the method
        // returns with no request and no message.
        if(id.equals("none") || "none".equals(cookie))return;
        // buyProps takes the user number, prop number, entered code, prop type and cookie in that
        // order.
        subscription = MegaAvalonApplication.get(context)
                .getAppComponent()
                .buyProps(id,propInfo.getPropsNo(),code,propInfo.getPropsType(),cookie)
                .compose(activity.bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<UsePropBean>() {
                    @Override
                    public void call(final UsePropBean useProp) {
                        // Sign 1 shows the server message. Any other sign shows it in a confirm
                        // dialog whose second button also posts a ShowDiamondBean on the RxBus
                        // after dismissing.
                        if(Integer.valueOf(useProp.getSign())==1){
                            AppUtils.showMessage(context,useProp.getMessage());
                        }else {
                            AppUtils.showConfirmDialog(context, useProp.getMessage(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    RxBus.getInstance().post(new ShowDiamondBean());
                                }
                            });
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network failure shows the net_content string as a message.
                        AppUtils.showMessage(context,context.getResources().getString(R.string.net_content));
                    }
                });
    }

}
