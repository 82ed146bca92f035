/*
 * Presenter for the bag screen: it fetches the user's prop and gift counts, turns them into a list
 * of string maps for the view, and lets the user spend some props after a confirmation dialog. All
 * three requests read userNo, cookie and userName from the host activity's preferences, run on the
 * IO scheduler and report back on the main thread, bound to the activity lifecycle. A successful
 * use or rename calls loadProps again, so the list is rebuilt from the server rather than edited
 * in place. The rename path must start in confirmUseProp("3"), which builds the dialog and
 * captures nameEdit; changeName then reads that field.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.ListContract;
import com.zalterix.avalon.model.UsePropBean;
import com.zalterix.avalon.model.UserPropsInfoBean;
import com.zalterix.avalon.utils.AlertUtil;
import com.zalterix.avalon.utils.EditNameDialog;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.BagAndShopActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Every request needs the host activity's preferences, editor and bindToLifecycle, so the view's
 * context must be a BagAndShopActivity.
 */
public class BagPropsViewModel implements ListContract.Presenter {
    private ListContract.View2 view;
    private Context context;
    private BagAndShopActivity activity;
    /**
     * Only the latest request is kept, because loadProps, useProp and changeName each overwrite
     * this field.
     */
    private Subscription subscription;
    /**
     * Set only by the rename branch of confirmUseProp; nameEdit below is its text field, which
     * changeName reads.
     */
    private EditNameDialog.DialogBuilder dialog;
    private EditText nameEdit;

    public BagPropsViewModel(ListContract.View2 view) {
        this.view = view;
        this.context = view.getContext();
        // The cast throws ClassCastException if the view lives in any other kind of Context.
        activity = (BagAndShopActivity) context;
    }


    /**
     * Drops the references to the view, context, dialog, edit field and subscription; the activity
     * reference is kept.
     */
    @Override
    public void destory() {
        this.view = null;
        nameEdit = null;
        this.subscription= null;
        if(dialog != null)
        dialog = null;
        this.context = null;
    }

    public void loadProps() {
        // "none" is the default that marks a missing login, and the request is skipped when it
        // comes back.
        String userNo = activity.preferences.getString("userNo", "none");


        if ("none".equals(userNo)) {

            ToastUtil.makeText(context.getApplicationContext(), "获取不到UserNo", 0).show();


        } else {
            // Work is done on the IO scheduler and results arrive on the main thread, so
            // onPropsLoaded can touch the view directly; bindToLifecycle ties the stream to the
            // activity. Here a missing cookie defaults to "", so the request still goes out,
            // unlike useProp and changeName, which stop when the cookie is missing.
            subscription = MegaAvalonApplication.get(context).getAppComponent().getUserPropsInfo(userNo, activity.preferences.getString("cookie", "")).compose(activity.bindToLifecycle()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    onPropsLoaded((UserPropsInfoBean) o);
                }

                public void onPropsLoaded(UserPropsInfoBean userPropsInfoBean) {

                    // Sign "1" means success; any other sign shows the server's message as a toast
                    // and leaves the list unchanged.
                    if (userPropsInfoBean.getSign().equalsIgnoreCase("1")) {
                        List<Map<String, String>> propsList = new ArrayList<Map<String, String>>();

                        // The pattern must match the server's ending-time strings; text it cannot
                        // parse becomes a null Date through parseEndingTime.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                        Date nowDate = new Date(System.currentTimeMillis());
                        Date sixPropDate = parseEndingTime(format, userPropsInfoBean.getPropsSixEndingTime());
                        Date sevenPropDate = parseEndingTime(format, userPropsInfoBean.getPropsSevenEndingTime());
                        Date eightPropDate = parseEndingTime(format, userPropsInfoBean.getPropsEightEndingTime());


                        // remaining validity of the timed props; positive while still active
                        long nowTime = sixPropDate == null ? 0 : sixPropDate.getTime() - nowDate.getTime();
                        // A null ending date counts as 0 remaining time, so only the stock count
                        // can make that prop appear.
                        long sevenNowTime = sevenPropDate == null ? 0 : sevenPropDate.getTime() - nowDate.getTime();
                        long eightNowTime = eightPropDate == null ? 0 : eightPropDate.getTime() - nowDate.getTime();
                        // Each count arrives as a string and is parsed to an int; an entry is
                        // added only when it is positive, so the list follows propsNo order and
                        // skips what the user lacks. Each map has the same four keys, and
                        // propsTime stays empty for untimed items.
                        if (Integer.valueOf(userPropsInfoBean.getPropsOneNum()) > 0) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("propsNo", "1");
                            item.put("propsName", "示票卡");
                            item.put("propsNum", userPropsInfoBean.getPropsOneNum());
                            item.put("propsTime", "");
                            propsList.add(item);
                        }
                        if (Integer.valueOf(userPropsInfoBean.getPropsTwoNum()) > 0) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("propsNo", "2");
                            item.put("propsName", "发言延时卡");
                            item.put("propsNum", userPropsInfoBean.getPropsTwoNum());
                            item.put("propsTime", "");
                            propsList.add(item);
                        }
                        if (Integer.valueOf(userPropsInfoBean.getPropsThreeNum()) > 0) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("propsNo", "3");
                            item.put("propsName", "改名卡");
                            item.put("propsNum", userPropsInfoBean.getPropsThreeNum());
                            item.put("propsTime", "");
                            propsList.add(item);
                        }
                        if (Integer.valueOf(userPropsInfoBean.getPropsFourNum()) > 0) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("propsNo", "4");
                            item.put("propsName", "负分清零卡");
                            item.put("propsNum", userPropsInfoBean.getPropsFourNum());
                            item.put("propsTime", "");
                            propsList.add(item);
                        }
                        if (Integer.valueOf(userPropsInfoBean.getPropsFiveNum()) > 0) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("propsNo", "5");
                            item.put("propsName", "贴脸洗白卡");
                            item.put("propsNum", userPropsInfoBean.getPropsFiveNum());
                            item.put("propsTime", "");
                            propsList.add(item);
                        }
                        // Timed props 6 to 8 also show when the count is 0 but time remains. For
                        // example, an ending time one hour after now gives nowTime = 3,600,000 ms
                        // > 0, so the card is listed with count "0" and its ending-time string.
                        if (Integer.valueOf(userPropsInfoBean.getPropsSixNum()) > 0 || nowTime > 0) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("propsNo", "6");
                            item.put("propsName", "创建房间卡");
                            item.put("propsNum", userPropsInfoBean.getPropsSixNum());
                            item.put("propsTime", userPropsInfoBean.getPropsSixEndingTime());
                            propsList.add(item);
                        }
                        if (Integer.valueOf(userPropsInfoBean.getPropsSevenNum()) > 0 || sevenNowTime > 0) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("propsNo", "7");
                            item.put("propsName", "双倍经验卡");
                            item.put("propsNum", userPropsInfoBean.getPropsSevenNum());
                            item.put("propsTime", userPropsInfoBean.getPropsSevenEndingTime());
                            propsList.add(item);
                        }
                        if (Integer.valueOf(userPropsInfoBean.getPropsEightNum()) > 0 || eightNowTime > 0) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("propsNo", "8");
                            item.put("propsName", "美颜卡");
                            item.put("propsNum", userPropsInfoBean.getPropsEightNum());
                            item.put("propsTime", userPropsInfoBean.getPropsEightEndingTime());
                            propsList.add(item);
                        }
                        // Gifts continue the numbering after the eight props, taking propsNo 9 to
                        // 16, all untimed.
                        if (Integer.valueOf(userPropsInfoBean.getGiftOneNum()) > 0) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("propsNo", "9");
                            item.put("propsName", "星星");
                            item.put("propsNum", userPropsInfoBean.getGiftOneNum());
                            item.put("propsTime", "");
                            propsList.add(item);
                        }
                        if (Integer.valueOf(userPropsInfoBean.getGiftTwoNum()) > 0) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("propsNo", "10");
                            item.put("propsName", "钻石");
                            item.put("propsNum", userPropsInfoBean.getGiftTwoNum());
                            item.put("propsTime", "");
                            propsList.add(item);
                        }
                        if (Integer.valueOf(userPropsInfoBean.getGiftThreeNum()) > 0) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("propsNo", "11");
                            item.put("propsName", "爱心");
                            item.put("propsNum", userPropsInfoBean.getGiftThreeNum());
                            item.put("propsTime", "");
                            propsList.add(item);
                        }
                        if (Integer.valueOf(userPropsInfoBean.getGiftFourNum()) > 0) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("propsNo", "12");
                            item.put("propsName", "豪车");
                            item.put("propsNum", userPropsInfoBean.getGiftFourNum());
                            item.put("propsTime", "");
                            propsList.add(item);
                        }
                        if (Integer.valueOf(userPropsInfoBean.getGiftFiveNum()) > 0) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("propsNo", "13");
                            item.put("propsName", "亲");
                            item.put("propsNum", userPropsInfoBean.getGiftFiveNum());
                            item.put("propsTime", "");
                            propsList.add(item);
                        }
                        if (Integer.valueOf(userPropsInfoBean.getGiftSixNum()) > 0) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("propsNo", "14");
                            item.put("propsName", "棒棒糖");
                            item.put("propsNum", userPropsInfoBean.getGiftSixNum());
                            item.put("propsTime", "");
                            propsList.add(item);
                        }
                        if (Integer.valueOf(userPropsInfoBean.getGiftSevenNum()) > 0) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("propsNo", "15");
                            item.put("propsName", "便便");
                            item.put("propsNum", userPropsInfoBean.getGiftSevenNum());
                            item.put("propsTime", "");
                            propsList.add(item);
                        }
                        if (Integer.valueOf(userPropsInfoBean.getGiftEightNum()) > 0) {
                            Map<String, String> item = new HashMap<String, String>();
                            item.put("propsNo", "16");
                            item.put("propsName", "鸡蛋");
                            item.put("propsNum", userPropsInfoBean.getGiftEightNum());
                            item.put("propsTime", "");
                            propsList.add(item);
                        }
                        // The whole list is handed over in one call; it is empty when the user
                        // owns nothing.
                        view.showList(propsList);
                    } else {
                        ToastUtil.makeText(context.getApplicationContext(), userPropsInfoBean.getMessage(), 0).show();
                    }
                }
            }, new Action1() {
                @Override
                public void call(Object o) {
                    onLoadFailed((Throwable) o);
                }

                public void onLoadFailed(Throwable throwable) {
                    // Any stream error, such as a network failure, shows the generic network
                    // message from resources.
                    ToastUtil.makeText(context.getApplicationContext(), context.getResources().getString(R.string.net_content), 0).show();
                }
            });

        }
    }


    /**
     * Sends each type to its own dialog: "3" opens the rename dialog, and "4" to "8" open a yes/no
     * confirmation. Any other type, including 1, 2 and the gifts 9 to 16, does nothing. Type must
     * not be null, since equals is called on it.
     */
    public void confirmUseProp(final String type ) {
        if (type.equals("3")) {
            final String oldName = activity.preferences.getString("userName", "none");
            // With no stored userName, no rename dialog is shown at all.
            if(!oldName.equals("none")) {
                dialog = new EditNameDialog.DialogBuilder(context).setName(oldName).setCancelListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setConfirmListener(new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // changeName runs before dismiss, while nameEdit still holds the
                                // typed text.
                                changeName(type);
                                dialog.dismiss();
                            }
                        });
                dialog.create().show();
                // Captured after create().show(), so the field that changeName reads belongs to
                // the dialog now on screen.
                nameEdit = dialog.getEditText();
            }
        } else if(type.equals("4")){

            // The first listener is the cancel button and only dismisses; the second confirms and
            // calls useProp with the same type.
            AlertUtil.showConfirmDialog(context, "确定要使用负分清零卡吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    useProp(type);
                    dialog.dismiss();
                }
            });
        }else if(type.equals("5")){
            // Same confirm flow as type "4"; only the message differs.
            AlertUtil.showConfirmDialog(context, "确定要使用贴脸洗白卡吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    useProp(type);
                    dialog.dismiss();
                }
            });
        }else if(type.equals("6")){
            // Same confirm flow; timed cards like this one are also listed while their ending time
            // is still ahead.
            AlertUtil.showConfirmDialog(context, "确定要使用创建房间卡吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    useProp(type);
                    dialog.dismiss();
                }
            });
        }else if(type.equals("7")){
            // Same confirm flow, for the timed prop with propsNo 7.
            AlertUtil.showConfirmDialog(context, "确定要使用双倍经验卡吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    useProp(type);
                    dialog.dismiss();
                }
            });
        }else if(type.equals("8")){
            // Same confirm flow, for the timed prop with propsNo 8.
            AlertUtil.showConfirmDialog(context, "确定要使用美颜卡吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    useProp(type);
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * Spends one prop of the given type through payProps. Here "none" is the default for both
     * userNo and cookie, and the method returns without any message if either is missing.
     */
    private void useProp(String type ) {
        String userNo = activity.preferences.getString("userNo", "none");
        String cookie = activity.preferences.getString("cookie", "none");

        if("none". equals(userNo)||"none". equals(cookie)) {
            return;
        }
        subscription = MegaAvalonApplication.get(context).getAppComponent().payProps(userNo, type, cookie)
                .compose(activity.bindToLifecycle()).subscribeOn(rx.schedulers.Schedulers
                .io()).observeOn(rx.android.schedulers.AndroidSchedulers
                .mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onUsePropResult((UsePropBean)o);
            }

            public void onUsePropResult(UsePropBean o) {
                if (o.getSign().equals(
                        "1")) {
                    // The list is reloaded instead of decremented locally, so counts and ending
                    // times come from the server.
                    loadProps();
                    AlertUtil.showMessage(context,
                            "使用道具成功");

                } else {
                    // A sign other than "1" gets a fixed failure message; the server's own message
                    // is not shown.
                    AlertUtil.showMessage(context,
                            "使用道具失败");
                }
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                onUsePropError((Throwable)o);
            }

            public void onUsePropError(Throwable throwable) {
                // A network error is reported through AlertUtil here, while loadProps uses a toast
                // for the same message.
                AlertUtil.showMessage(context,context.getResources().getString(R.string.net_content));
            }
        });
    }

    /**
     * Renames the user through changeNickName, passing type "3" as the prop spent. It reads the
     * typed text from nameEdit, so it depends on confirmUseProp("3") having built the dialog
     * first.
     */
    private void changeName(String type ) {
        String userNo = activity.preferences.getString("userNo", "none");
        String oldName = activity.preferences.getString("userName", "none");
        // The text is read before the login check, so nameEdit must already be set even when the
        // method returns early.
        final String newName = nameEdit.getText().toString();
        final String cookie = activity.preferences.getString("cookie", "none");
        if ("none".equals(userNo) || "none".equals(cookie)) {
            return;
        }
        // An empty entry gets an "enter a valid nickname" toast and sends no request.
        if(newName != null && !newName.isEmpty()){
            // A name equal to the stored one is refused on the client. For example, stored "abc"
            // and typed "abc" show the duplicate-name toast and spend no card.
            if(oldName.equals(newName)){
                ToastUtil.makeText(context.getApplicationContext(), "昵称不能重复!", Toast.LENGTH_SHORT).show();
            }else {
            subscription = MegaAvalonApplication.get(context).getAppComponent().changeNickName(userNo, type, newName, cookie)
                    .compose(activity.bindToLifecycle()).subscribeOn(rx.schedulers.Schedulers
                    .io()).observeOn(rx.android.schedulers.AndroidSchedulers
                    .mainThread()).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    onChangeNameResult((UsePropBean)o);
                }

                public void onChangeNameResult(UsePropBean usePropBean) {
                    if (usePropBean.getSign().equals(
                            "1")) {
                        loadProps();
                        // The stored userName changes only after the server confirms; commit
                        // writes the preference synchronously.
                        activity.editor.putString("userName",newName);
                        activity.editor.commit();
                        AlertUtil.showMessage(context,
                                "使用道具成功");

                    } else {
                        // On failure the stored name and the list stay as they were.
                        AlertUtil.showMessage(context,
                                "使用道具失败");
                    }
                }
            }, new Action1() {
                @Override
                public void call(Object o) {
                    onChangeNameError((Throwable)o);
                }

                public void onChangeNameError(Throwable throwable) {
                    AlertUtil.showMessage(context,context.getResources().getString(R.string.net_content));
                }
            });}
        }else{
            ToastUtil.makeText(context.getApplicationContext(), "请输入正确的昵称!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Parses an ending time with the caller's format; a ParseException is printed and becomes
     * null, which the caller treats as no remaining time.
     */
    private static Date parseEndingTime(SimpleDateFormat format, String time) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
