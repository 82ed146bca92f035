/*
 * Backs the diamond shop screen: it builds a fixed list of six diamond packages for the view, and
 * when a package is chosen it opens a payment dialog and routes the purchase to Alipay or WeChat.
 * Both payment paths read the user number from the activity's preferences and stop with a message
 * when it is absent. The view's context is cast to BagAndShopActivity at construction, and destory
 * clears all references, so no other method may run after it.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.zalterix.avalon.contract.StoreContract;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.PaySelectorDialog;
import com.zalterix.avalon.utils.alipay.AliPayTools;
import com.zalterix.avalon.utils.wechat.WeChatInstallChecker;
import com.zalterix.avalon.view.BagAndShopActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:方块商店界面
 * 的业务视图模型
 */
public class ShopDiamondInfoViewModel implements StoreContract.Presenter {

    private static final String TAG = "ShopDiamondinfoVM";
    private List<Map<String, String>> diamondList;
    private StoreContract.View2 view;
    private Context context;
    private BagAndShopActivity activity;

    public ShopDiamondInfoViewModel(StoreContract.View2 view) {
        this.view = view;
        this.context = view.getContext();
        // The view's context must be a BagAndShopActivity or this cast throws ClassCastException;
        // the activity supplies the preferences and is passed to both payment tools.
        activity= (BagAndShopActivity) context;
    }

    @Override
    public void destory() {
        view=null;
        diamondList = null;
        context=null;
        activity=null;
    }

    /**
     * 加载金钻界面数据
     */
    public void loadDiamondList() {
        // A new list is built on each call. Every entry maps diamondNum, diamondPrice and
        // diamondId to strings, and entries are added from cheapest to dearest; for example, price
        // 30 gives 550 diamonds with id avalon.zalterix.30rmb.
        diamondList = new ArrayList<>();
        Map<String, String> diamond6 = new HashMap<>();
        Map<String, String> diamond30 = new HashMap<>();
        Map<String, String> diamond68 = new HashMap<>();
        Map<String, String> diamond128 = new HashMap<>();
        Map<String, String> diamond328 = new HashMap<>();
        Map<String, String> diamond648 = new HashMap<>();
        diamond6.put("diamondNum", "88");
        diamond6.put("diamondPrice", "6");
        diamond6.put("diamondId", "avalon.zalterix.6rmb");
        diamond30.put("diamondNum", "550");
        diamond30.put("diamondPrice", "30");
        diamond30.put("diamondId", "avalon.zalterix.30rmb");
        diamond68.put("diamondNum", "1320");
        diamond68.put("diamondPrice", "68");
        diamond68.put("diamondId", "avalon.zalterix.68rmb");
        diamond128.put("diamondNum", "2750");
        diamond128.put("diamondPrice", "128");
        diamond128.put("diamondId", "avalon.zalterix.128rmb");
        diamond328.put("diamondNum", "7150");
        diamond328.put("diamondPrice", "328");
        diamond328.put("diamondId", "avalon.zalterix.328rmb");
        diamond648.put("diamondNum", "15400");
        diamond648.put("diamondPrice", "648");
        diamond648.put("diamondId", "avalon.zalterix.648rmb");
        diamondList.add(diamond6);
        diamondList.add(diamond30);
        diamondList.add(diamond68);
        diamondList.add(diamond128);
        diamondList.add(diamond328);
        diamondList.add(diamond648);
        view.showItems(diamondList);
    }

    /**
     * 商店中金钻选择支付方式
     */
    public void showPaySelector(final String diamondId) {
        // diamondId is final so the listeners can capture it. Each payment option dismisses the
        // dialog after starting its payment, and cancel only dismisses.
        new PaySelectorDialog.PaySelectorBuilder(context).setMode(1)
                .setCancelListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setAlipayListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                payByAliPay(diamondId);
                dialog.dismiss();
            }
        }).setWechatListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                payByWeChat(diamondId);
                dialog.dismiss();
            }
        }).create().show();

    }

    /**
     * 使用支付宝支付
     */
    private void payByAliPay(String diamondId) {
        // "none" is the default when userNo is missing, so a stored value of "none" is treated the
        // same way: a message is shown and no payment starts.
        String userId = activity.preferences.getString("userNo", "none");
        if(userId.equals("none")){
            AppUtils.showMessage(context,"抱歉，未找到该设备的ID。请重新登入后，进行支付。");
            return;
        }
        AliPayTools.getInstance().pay(activity, diamondId, userId);
    }

    /**
     * 使用微信支付
     */
    private void payByWeChat(String diamondId) {
        // The installation check comes before the user lookup, so without WeChat the user is told
        // to install it even when no user number is stored.
        if(WeChatInstallChecker.getInstance().isWeChatNotInstalled(activity)){
            AppUtils.showMessage(context,"抱歉，该设备未安装微信。请安装后，进行支付或选取其他支付方式。");
            return;
        }
        String userId = activity.preferences.getString("userNo", "none");
        if(userId.equals("none")){
            AppUtils.showMessage(context,"抱歉，未找到该设备的ID。请重新登入后，进行支付。");
            return;
        }
        Log.e(TAG, "payByWeChat: 进入WeChatPayTools " );
        // The WeChat payment is started through the same checker singleton that made the
        // installation check.
        WeChatInstallChecker.getInstance().pay(activity, diamondId, userId);
    }
}
