/*
 * Builds and drives the popup windows of the play screen: the gift picker panel, the gift effect
 * board, the time card and the buy-car confirmation, all held by one shared instance. init
 * inflates every binding, creates the adapters and wires the throttled button clicks, so it must
 * run before any show or gift call, and setRoomNo must run before init because init hands roomNo
 * to the gift adapter. A gift arrives through showGift, which updates the combo and car-gift
 * queues and then calls showGiftMessage. That call makes effect views visible and posts Runnables
 * on the Handler, which count down per-slot counters and send messages that hide the views again.
 * Gift id "12" entries go into parallel queues that showBatchGift drains one merged banner every
 * two seconds through flushBatchTask, while batchIdle stops a second drain chain from starting.
 */
package com.zalterix.avalon.utils;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

import com.jakewharton.rxbinding.view.RxView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.UserGiftAdapter;
import com.zalterix.avalon.adapter.UserGiftClassAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.AvalonPlayContract;
import com.zalterix.avalon.databinding.PopviewBuyCarBinding;
import com.zalterix.avalon.databinding.ShowGiftPopviewBinding;
import com.zalterix.avalon.databinding.TimeCardPopviewBinding;
import com.zalterix.avalon.databinding.UserGiftPopviewBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.WolfActionSelfBus;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.viewmodel.BuyCarPopViewModel;
import com.zalterix.avalon.viewmodel.ContextViewModel;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide holder of gift UI state: counters, queues and combo fields are plain fields,
 * touched by the RxBus subscriber on the Android main thread, by click callbacks and by the
 * Handler's thread.
 */
public class GiftPopupManager {

    /**
     * volatile so that a thread reading it outside the synchronized block in getInstance never
     * sees a reference to an object that is not fully constructed.
     */
    private static volatile GiftPopupManager instance;

    /**
     * Set by setRoomNo and read once in init, where it goes to the gift adapter; later changes do
     * not reach an adapter that already exists.
     */
    private String roomNo;

    /**
     * Supplies the contexts for inflation and Glide, and the activity for preferences and
     * lifecycle binding; the show methods first check that host.getContext() is not null.
     */
    private AvalonPlayContract.View2 host;

    /**
     * Own-user data from the init bean; showBatchGift compares its user number with the banner
     * sender to choose the self frame.
     */
    private SocketGetInfoAllBean.MyBean myInfo;

    /**
     * Sender and receiver of the most recent successful showGift, also read by the event-bus path
     * when it queues car entries.
     */
    private SocketGetInfoAllBean.MyBean sender;
    private SocketGetInfoAllBean.MyBean receiver;
    private String senderNo, receiverNo;
    /**
     * eggIndex and poopIndex rotate through the five middle effect slots with % 5: poop starts at
     * 3, so its first throw lands in slot four, then five, then one; eggs start in slot one.
     * comboCount is the repeat count shown as "X" plus the number.
     */
    private int eggIndex = 0, poopIndex = 3, comboCount = 0;
    /**
     * Key of the previous gift, read by showGift; a gift repeats a combo only when all three parts
     * match.
     */
    private String lastGiftId = "", lastSenderNo = "", lastReceiverNo = "";
    /**
     * Parallel queues of seat indexes and senders for pending Porsche banners. Entry i of each list
     * belongs to the same gift, so all of them are always added to and removed from together.
     */
    private ArrayList<String> senderIndexes = new ArrayList<String>();
    private ArrayList<String> receiverIndexes = new ArrayList<String>();
    private ArrayList<SocketGetInfoAllBean.MyBean> senderBeans = new ArrayList<SocketGetInfoAllBean.MyBean>();

    /**
     * Number of pending hide tasks for each effect slot; top counts downGiftImg, first to fifth
     * count the five middle images. A view stays visible while its counter is above zero, and the
     * text layouts are hidden only when every counter is at zero or below.
     */
    private int topEffectCount = 0, firstEffectCount = 0, secondEffectCount = 0, thirdEffectCount = 0, fourthEffectCount = 0, fifthEffectCount = 0;
    /**
     * True while no car-banner drain chain is running; it is set false before the first
     * showBatchGift call and true again only when flushBatchTask finds the queues empty.
     */
    private boolean batchIdle = true;

    private Boolean showing;
    private Animation animation;

    // 礼物面板
    private PopupWindow giftPopup;
    /**
     * Gift picker layout holding the close button, the paging buttons, the gift grid and the gift
     * class list.
     */
    private UserGiftPopviewBinding giftBinding;
    /**
     * View passed to showAtLocation for the picker; it is inflated from activity_play and not
     * attached anywhere by this code.
     */
    private View giftAnchor;
    private UserGiftAdapter giftAdapter;
    private UserGiftClassAdapter giftClassAdapter;

    // 礼物效果面板
    private PopupWindow showGiftPopup;
    /**
     * Effect board layout: downGiftImg, the five middle images, the top banner image, the blue
     * text line with combo count and the yellow banner with avatar.
     */
    private ShowGiftPopviewBinding showBinding;
    private View showAnchor;

    // 时间卡面板
    private PopupWindow timeCardPopup;
    private TimeCardPopviewBinding timeCardBinding;
    private View timeCardAnchor;
    /**
     * Scale and fade-in played on the time card image each time showTimeCard opens it.
     */
    private AnimationSet animationSet;

    // 买车面板
    private PopupWindow buyCarPopup;
    private PopviewBuyCarBinding buyCarBinding;
    private View buyCarAnchor;
    /**
     * Gift list model passed to the class adapter and reloaded by refreshGiftList.
     */
    private BuyCarPopViewModel viewModel;
    private ContextViewModel roomViewModel;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one. After release a
     * fresh instance is built that has not been through init.
     */
    public static GiftPopupManager getInstance() {
        if (instance == null) {
            synchronized (GiftPopupManager.class) {
                if (instance == null) {
                    instance = new GiftPopupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Takes the room number from the bean's room part; call before init so the gift adapter
     * receives it.
     */
    public void setRoomNo(SocketGetInfoAllBean bean) {
        roomNo = bean.getR().getNo();
    }

    /**
     * Must run once per host before any other method that touches a popup or binding, since all of
     * them are created here. Each of the popups is built with focusable true in the constructor
     * and then set non-focusable, so touches outside still reach the activity behind.
     */
    public void init(AvalonPlayContract.View2 host, SocketGetInfoAllBean bean) {
        this.host = host;
        myInfo = bean.getMy();
        timeCardBinding = DataBindingUtil.inflate(LayoutInflater.from(this.host.getContext()), R.layout.time_card_popview, null, false);
        timeCardPopup = new PopupWindow(timeCardBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        timeCardPopup.setContentView(timeCardBinding.getRoot());
        timeCardPopup.setFocusable(false);
        timeCardAnchor = LayoutInflater.from(host.getContext()).inflate(R.layout.activity_play, null);
        // Loads the time card image once here, so each showTimeCard only replays the animation.
        Glide.with(this.host.getViewContext()).load(R.drawable.add_time_special).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(timeCardBinding.timeCardImg);
        animationSet = new AnimationSet(true);
        // Grows from 0.5x to 1.2x around the image centre over 700 ms while alpha rises from 0.5
        // to 1.0; fillAfter keeps the final 1.2x, fully opaque frame after the set ends.
        ScaleAnimation scale = new ScaleAnimation(0.5f, 1.2f, 0.5f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(700);
        AlphaAnimation alpha = new AlphaAnimation(0.5f, 1.0f);
        alpha.setDuration(700);
        animationSet.addAnimation(scale);
        animationSet.addAnimation(alpha);
        animationSet.setFillAfter(true);

        buyCarBinding = DataBindingUtil.inflate(LayoutInflater.from(this.host.getContext()), R.layout.popview_buy_car, null, false);
        buyCarPopup = new PopupWindow(buyCarBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        buyCarPopup.setContentView(buyCarBinding.getRoot());
        buyCarPopup.setFocusable(false);
        buyCarAnchor = LayoutInflater.from(host.getContext()).inflate(R.layout.activity_play, null);

        giftBinding = DataBindingUtil.inflate(LayoutInflater.from(this.host.getContext()), R.layout.user_gift_popview, null, false);
        giftPopup = new PopupWindow(giftBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        giftPopup.setContentView(giftBinding.getRoot());
        giftPopup.setFocusable(false);
        giftAnchor = LayoutInflater.from(host.getContext()).inflate(R.layout.activity_play, null);

        // Created before the class adapter because that adapter takes it as a constructor
        // argument.
        viewModel = new BuyCarPopViewModel(this.host);

        giftAdapter = new UserGiftAdapter(this.host, giftBinding);
        // Passes the current roomNo, so setRoomNo must already have run for the adapter to get a
        // room number.
        giftAdapter.setRoomInfo(roomNo, myInfo);
        giftBinding.giftGrid.setHasFixedSize(true);
        giftBinding.giftGrid.setAdapter(giftAdapter);
        // Adds swipe paging on the grid, using the same page codes as the two paging buttons.
        giftBinding.giftGrid.setOnTouchListener(gridTouchListener);
        // Four columns per row in the gift grid.
        giftBinding.giftGrid.setLayoutManager(new GridLayoutManager(this.host.getContext(), 4));

        // A single horizontal row for the gift class tabs.
        GridLayoutManager layoutManager = new GridLayoutManager(this.host.getContext(), 1);
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        giftClassAdapter = new UserGiftClassAdapter(this.host, giftAdapter, viewModel);
        giftBinding.giftClassList.setHasFixedSize(true);
        giftBinding.giftClassList.setAdapter(giftClassAdapter);
        giftBinding.giftClassList.setLayoutManager(layoutManager);

        showBinding = DataBindingUtil.inflate(LayoutInflater.from(this.host.getContext()), R.layout.show_gift_popview, null, false);
        // Unlike the other popups the effect board wraps its content in both directions.
        showGiftPopup = new PopupWindow(showBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        showGiftPopup.setContentView(showBinding.getRoot());
        showGiftPopup.setFocusable(false);
        showAnchor = LayoutInflater.from(this.host.getContext()).inflate(R.layout.activity_play, null);

        // Every effect view starts hidden; showGiftMessage and showBatchGift make them visible one
        // by one, and the Handler or hideAllViews hides them again.
        showBinding.downGiftImg.setVisibility(View.INVISIBLE);
        showBinding.topGiftImg.setVisibility(View.INVISIBLE);
        showBinding.middleGiftOneImg.setVisibility(View.INVISIBLE);
        showBinding.middleGiftTwoImg.setVisibility(View.INVISIBLE);
        showBinding.middleGiftThreeImg.setVisibility(View.INVISIBLE);
        showBinding.middleGiftFourImg.setVisibility(View.INVISIBLE);
        showBinding.middleGiftFiveImg.setVisibility(View.INVISIBLE);
        showBinding.blueTextLayout.setVisibility(View.INVISIBLE);
        showBinding.yellowLayout.setVisibility(View.INVISIBLE);
        showBinding.downCountText.setVisibility(View.INVISIBLE);
        showBinding.showText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

        // throttleFirst passes the first tap and drops any further tap within 1000 ms; the error
        // callback is empty, so an error in the stream is swallowed and ends that subscription.
        RxView.clicks(giftBinding.closeView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dismissGiftPopup();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {

                    }
                });
        // Sends the adapter's default gift, then closes the buy-car popup if it is showing and the
        // host still has a context.
        RxView.clicks(buyCarBinding.buyBtn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        giftAdapter.sendDefaultGift();
                        if (buyCarPopup.isShowing() && host.getContext() != null) buyCarPopup.dismiss();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {

                    }
                });
        RxView.clicks(buyCarBinding.cancelBtn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (buyCarPopup.isShowing() && host.getContext() != null) buyCarPopup.dismiss();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {

                    }
                });
        // Page code "1" is also what a rightward swipe on the grid sends.
        RxView.clicks(giftBinding.popviewNextPageBtn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        giftAdapter.turnPage("1");
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {

                    }
                });
        // Page code "2" is also what a leftward swipe on the grid sends.
        RxView.clicks(giftBinding.popviewLastPageBtn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        giftAdapter.turnPage("2");
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {

                    }
                });
    }

    /**
     * Applies the same effects as showGiftMessage to events from RxBus, with no text line.
     * bindToLifecycle ends the subscription with the activity, and observeOn moves each event onto
     * the Android main thread before any view is touched.
     */
    private void subscribeWolfAction() {
        RxBus.getInstance().observe(WolfActionSelfBus.class)
                .compose(host.getActivity().bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<WolfActionSelfBus>() {
                    @Override
                    public void call(WolfActionSelfBus event) {
                        switch (event.getWolfNum()) {
                            // Each of these cases adds one to topEffectCount and posts a task that
                            // takes one off after a second; only the task that brings it to zero
                            // sends message 10. Example: two events 0.5 s apart give count 2, at
                            // 1.0 s it drops to 1 and the image stays, at 1.5 s it reaches 0 and
                            // the image hides.
                            case "9":
                                topEffectCount++;
                                showBinding.downGiftImg.setVisibility(View.VISIBLE);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        topEffectCount--;
                                        if (topEffectCount <= 0) {
                                            handler.obtainMessage(10, "").sendToTarget();
                                        }
                                    }
                                }, 1000);
                                break;
                            case "10":
                                topEffectCount++;
                                showBinding.downGiftImg.setVisibility(View.VISIBLE);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        topEffectCount--;
                                        if (topEffectCount <= 0) {
                                            handler.obtainMessage(10, "").sendToTarget();
                                        }
                                    }
                                }, 1000);
                                break;
                            case "11":
                                topEffectCount++;
                                showBinding.downGiftImg.setVisibility(View.VISIBLE);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        topEffectCount--;
                                        if (topEffectCount <= 0) {
                                            handler.obtainMessage(10, "").sendToTarget();
                                        }
                                    }
                                }, 1000);
                                break;
                            // Queues twelve entries in three runs of four: seats 1 to 1, 2 to 2
                            // and 3 to 3, each with the current sender field. Starting from empty
                            // queues, showBatchGift merges each run, so three banners of count 4
                            // appear two seconds apart before the drain chain ends.
                            case "12":
                                senderIndexes.add("1");
                                senderIndexes.add("1");
                                senderIndexes.add("1");
                                senderIndexes.add("1");
                                senderIndexes.add("2");
                                senderIndexes.add("2");
                                senderIndexes.add("2");
                                senderIndexes.add("2");
                                senderIndexes.add("3");
                                senderIndexes.add("3");
                                senderIndexes.add("3");
                                senderIndexes.add("3");
                                receiverIndexes.add("1");
                                receiverIndexes.add("1");
                                receiverIndexes.add("1");
                                receiverIndexes.add("1");
                                receiverIndexes.add("2");
                                receiverIndexes.add("2");
                                receiverIndexes.add("2");
                                receiverIndexes.add("2");
                                receiverIndexes.add("3");
                                receiverIndexes.add("3");
                                receiverIndexes.add("3");
                                receiverIndexes.add("3");
                                for (int i = 0; i < 12; i++) senderBeans.add(sender);
                                // Starts a drain chain only when none is running; otherwise the
                                // running chain reaches these entries later.
                                if (batchIdle) {
                                    batchIdle = false;
                                    showBatchGift(senderIndexes);
                                }
                                break;
                            case "13":
                                topEffectCount++;
                                showBinding.downGiftImg.setVisibility(View.VISIBLE);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        topEffectCount--;
                                        if (topEffectCount <= 0) {
                                            handler.obtainMessage(10, "").sendToTarget();
                                        }
                                    }
                                }, 1000);
                                break;
                            case "14":
                                topEffectCount++;
                                showBinding.downGiftImg.setVisibility(View.VISIBLE);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        topEffectCount--;
                                        if (topEffectCount <= 0) {
                                            handler.obtainMessage(10, "").sendToTarget();
                                        }
                                    }
                                }, 1000);
                                break;
                            // Unlike the showGiftMessage path, these tasks set the slot view to
                            // GONE directly and send no Handler message, so the all-counters check
                            // in handleMessage does not run from them.
                            case "15":
                                switch (poopIndex % 5) {
                                    case 0:
                                        firstEffectCount++;
                                        showBinding.middleGiftOneImg.setVisibility(View.VISIBLE);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                firstEffectCount--;
                                                if (firstEffectCount <= 0) {
                                                    showBinding.middleGiftOneImg.setVisibility(View.GONE);
                                                }
                                            }
                                        }, 1000);
                                        break;
                                    case 1:
                                        secondEffectCount++;
                                        showBinding.middleGiftTwoImg.setVisibility(View.VISIBLE);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                secondEffectCount--;
                                                if (secondEffectCount <= 0) {
                                                    showBinding.middleGiftTwoImg.setVisibility(View.GONE);
                                                }
                                            }
                                        }, 1000);
                                        break;
                                    case 2:
                                        thirdEffectCount++;
                                        showBinding.middleGiftThreeImg.setVisibility(View.VISIBLE);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                thirdEffectCount--;
                                                if (thirdEffectCount <= 0) {
                                                    showBinding.middleGiftThreeImg.setVisibility(View.GONE);
                                                }
                                            }
                                        }, 1000);
                                        break;
                                    case 3:
                                        fourthEffectCount++;
                                        showBinding.middleGiftFourImg.setVisibility(View.VISIBLE);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                fourthEffectCount--;
                                                if (fourthEffectCount <= 0) {
                                                    showBinding.middleGiftFourImg.setVisibility(View.GONE);
                                                }
                                            }
                                        }, 1000);
                                        break;
                                    case 4:
                                        fifthEffectCount++;
                                        showBinding.middleGiftFiveImg.setVisibility(View.VISIBLE);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                fifthEffectCount--;
                                                if (fifthEffectCount <= 0) {
                                                    showBinding.middleGiftFiveImg.setVisibility(View.GONE);
                                                }
                                            }
                                        }, 1000);
                                        break;
                                }
                                poopIndex++;
                                break;
                            // Picks a middle slot by eggIndex % 5, makes it visible and raises
                            // that slot's counter; eggIndex then moves on so the next event uses
                            // the following slot.
                            case "16":
                                switch (eggIndex % 5) {
                                    case 0:
                                        firstEffectCount++;
                                        showBinding.middleGiftOneImg.setVisibility(View.VISIBLE);
                                        break;
                                    case 1:
                                        secondEffectCount++;
                                        showBinding.middleGiftTwoImg.setVisibility(View.VISIBLE);
                                        break;
                                    case 2:
                                        thirdEffectCount++;
                                        showBinding.middleGiftThreeImg.setVisibility(View.VISIBLE);
                                        break;
                                    case 3:
                                        fourthEffectCount++;
                                        showBinding.middleGiftFourImg.setVisibility(View.VISIBLE);
                                        break;
                                    case 4:
                                        fifthEffectCount++;
                                        showBinding.middleGiftFiveImg.setVisibility(View.VISIBLE);
                                        break;
                                }
                                eggIndex++;
                                break;

                        }
                    }
                });
    }

    /**
     * Entry point for a gift socket message. A sign other than "1" only shows the bean's message
     * as a toast. On success it updates the combo, queues car gifts, spends the prop when the
     * current user is the sender, and builds the effect through showGiftMessage.
     */
    public void showGift(SocketGetInfoAllBean bean) {
        if (bean.getSign().equals("1")) {
            sender = bean.getInfo();
            receiver = bean.getReceiverNo();
            String currentGiftId = bean.getGift_id() + "";
            String currentUserNo = host.getActivity().preferences.getString("userNo", "");
            String currentReceiverIndex = receiver.getIndex() + "";
            // Example: the same sender sends gift 15 to the same receiver three times while
            // effects are still up, giving X1, X2, X3; a gift 16 next resets to X1. Once the
            // Handler sets comboCount to 0, a repeat of the same gift gives 0 + 1 = X1.
            if (lastGiftId.equals(currentGiftId) && lastSenderNo.equals(sender.getUserNo()) && lastReceiverNo.equals(receiver.getUserNo())) {
                comboCount++;
            } else {
                comboCount = 1;
            }
            senderNo = sender.getUserNo();
            receiverNo = receiver.getUserNo();

            lastSenderNo = senderNo;
            lastReceiverNo = receiver.getUserNo();
            lastGiftId = currentGiftId;

            // Queued before showGiftMessage so that, when batchIdle is true, the showBatchGift
            // call inside it finds this entry at the head of the queues.
            if (currentGiftId.equals("12")) {
                senderIndexes.add(sender.getIndex() + "");
                receiverIndexes.add(currentReceiverIndex);
                senderBeans.add(sender);
            }

            // The current user is read from the stored "userNo" preference; only when it equals
            // the sender is the prop spent on the adapter.
            if (currentUserNo.equals(senderNo)) {
                giftAdapter.consumeProp(senderNo, currentGiftId);
            }
            // The role tested is that of the bean's own-user part: -2 uses the nickname with a
            // fixed prefix as the sender label, any other role uses the sender's seat index.
            if (bean.getMy().getRole() == -2) {
                showGiftMessage(currentGiftId, "游客" + (bean.getMy().getNickname()), currentReceiverIndex, bean.getProps_type(), bean.getRemark(), bean.getMy().getRole());
            } else {
                showGiftMessage(currentGiftId, sender.getIndex() + "", currentReceiverIndex, bean.getProps_type(), bean.getRemark(), bean.getMy().getRole());
            }
        } else {
            ToastUtil.showToast(host.getViewContext(), bean.getMsg(), 1);
        }
    }

    /**
     * Builds the one-line text for the blue layout, shows the matching effect and schedules its
     * hide task. Props type "2" picks an effect by gift id; any other type treats remark as an
     * image address and shows it in downGiftImg. An id with no case still shows the text, with
     * only the sender part.
     */
    private void showGiftMessage(String giftId, String senderName, String receiverName, String giftType, String remark, int role) {
        StringBuffer sb = new StringBuffer();
        // For role -2 the label already carries its prefix and is used as is; otherwise a seat
        // suffix follows the index.
        if (role == -2) {
            sb.append(senderName);
        } else {
            sb.append(senderName).append("号玩家");
        }
        if (giftType.equals("2")) {
            switch (giftId) {
                case "9":
                    topEffectCount++;
                    sb.append("向").append(receiverName).append("玩家送了一颗小星星");
                    showBinding.downGiftImg.setVisibility(View.VISIBLE);
                    handler.postDelayed(hideTopEffectTask, 1000);
                    break;
                case "10":
                    sb.append("向").append(receiverName).append("玩家送了一克拉钻石");
                    topEffectCount++;
                    showBinding.downGiftImg.setVisibility(View.VISIBLE);
                    handler.postDelayed(hideTopEffectTask, 1000);
                    break;
                case "11":
                    sb.append("向").append(receiverName).append("玩家表达爱意");
                    topEffectCount++;
                    showBinding.downGiftImg.setVisibility(View.VISIBLE);
                    handler.postDelayed(hideTopEffectTask, 1000);
                    break;
                // No counter is raised here, because the car banner is timed by the flushBatchTask
                // chain. The blue text stays up until some Handler message finds every counter at
                // zero or below, such as message 16 at the end of the chain.
                case "12":
                    sb.append("向").append(receiverName).append("送了一辆保时捷");
                    if (batchIdle) {
                        batchIdle = false;
                        showBatchGift(senderIndexes);
                    }
                    break;
                case "13":
                    sb.append("给了").append(receiverName).append("玩家一个飞吻");
                    topEffectCount++;
                    showBinding.downGiftImg.setVisibility(View.VISIBLE);
                    handler.postDelayed(hideTopEffectTask, 1000);
                    break;
                case "14":
                    sb.append("害羞的向").append(receiverName).append("玩家送了一根棒棒糖");
                    topEffectCount++;
                    showBinding.downGiftImg.setVisibility(View.VISIBLE);
                    handler.postDelayed(hideTopEffectTask, 1000);
                    break;
                // poopIndex % 5 selects the slot: from its start of 3 the first throw raises
                // fourthEffectCount and posts hideFourthEffectTask, the next uses slot five, and
                // the sixth returns to slot four.
                case "15": // 便便
                    sb.append("向").append(receiverName).append("玩家丢了一坨便便");
                    switch (poopIndex % 5) {
                        case 0:
                            firstEffectCount++;
                            showBinding.middleGiftOneImg.setVisibility(View.VISIBLE);
                            handler.postDelayed(hideFirstEffectTask, 1000);
                            break;
                        case 1:
                            secondEffectCount++;
                            showBinding.middleGiftTwoImg.setVisibility(View.VISIBLE);
                            handler.postDelayed(hideSecondEffectTask, 1000);
                            break;
                        case 2:
                            thirdEffectCount++;
                            showBinding.middleGiftThreeImg.setVisibility(View.VISIBLE);
                            handler.postDelayed(hideThirdEffectTask, 1000);
                            break;
                        case 3:
                            fourthEffectCount++;
                            showBinding.middleGiftFourImg.setVisibility(View.VISIBLE);
                            handler.postDelayed(hideFourthEffectTask, 1000);
                            break;
                        case 4:
                            fifthEffectCount++;
                            showBinding.middleGiftFiveImg.setVisibility(View.VISIBLE);
                            handler.postDelayed(hideFifthEffectTask, 1000);
                            break;
                    }
                    poopIndex++;
                    break;
                // Same rotation as poop but with its own index starting at 0, so eggs and poop can
                // land in the same slot; a shared slot counter keeps the view up until both hide
                // tasks have run.
                case "16": // 鸡蛋
                    sb.append("向").append(receiverName).append("玩家甩出一枚鸡蛋");
                    switch (eggIndex % 5) {
                        case 0:
                            firstEffectCount++;
                            showBinding.middleGiftOneImg.setVisibility(View.VISIBLE);
                            handler.postDelayed(hideFirstEffectTask, 1000);
                            break;
                        case 1:
                            secondEffectCount++;
                            showBinding.middleGiftTwoImg.setVisibility(View.VISIBLE);
                            handler.postDelayed(hideSecondEffectTask, 1000);
                            break;
                        case 2:
                            thirdEffectCount++;
                            showBinding.middleGiftThreeImg.setVisibility(View.VISIBLE);
                            handler.postDelayed(hideThirdEffectTask, 1000);
                            break;
                        case 3:
                            fourthEffectCount++;
                            showBinding.middleGiftFourImg.setVisibility(View.VISIBLE);
                            handler.postDelayed(hideFourthEffectTask, 1000);
                            break;
                        case 4:
                            fifthEffectCount++;
                            showBinding.middleGiftFiveImg.setVisibility(View.VISIBLE);
                            handler.postDelayed(hideFifthEffectTask, 1000);
                            break;
                    }
                    eggIndex++;
                    break;
            }
        } else {
            // Glide loads remark into downGiftImg, replacing whatever image it held; the view is
            // counted in topEffectCount like the fixed effects.
            sb.append("向").append(receiverName).append("玩家送了一个表情");
            topEffectCount++;
            showBinding.downGiftImg.setVisibility(View.VISIBLE);
            Glide.with(host.getViewContext()).load(remark).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(showBinding.downGiftImg);
            handler.postDelayed(hideTopEffectTask, 1000);
        }
        // Shown on every call, including car gifts; the count text reads "X" plus comboCount, for
        // example "X3" on the third repeat.
        showBinding.blueTextLayout.setVisibility(View.VISIBLE);
        showBinding.downCountText.setVisibility(View.VISIBLE);
        showBinding.showText.setText(sb.toString());
        showBinding.downCountText.setText("X" + comboCount);
    }

    // 合并队首连续相同送礼人和收礼人的保时捷，一次展示
    private void showBatchGift(ArrayList<String> pending) {
        // Counts how many entries from the head of the queues form a run with equal sender and
        // receiver seats, stopping at the first pair that differs. Only the size of pending is
        // used; the entries are read from the fields. Example: (2 to 5), (2 to 5), (3 to 5) gives
        // count 2. The queues must hold at least one entry, since the head is read after the loop.
        boolean flag = false;
        int athGiftCount = 1;
        for (int i = 0; i < pending.size() && !flag; i++) {
            // With a single entry there is nothing to compare, so the count stays 1.
            if (pending.size() == 1) {
                flag = true;
            } else if (i == pending.size() - 2) {
                String currentSenderIndex = senderIndexes.get(i);
                String currentReceiverIndex = receiverIndexes.get(i);
                String nextSenderIndex = senderIndexes.get(i + 1);
                String nextReceiverIndex = receiverIndexes.get(i + 1);
                if (currentSenderIndex.equals(nextSenderIndex) && currentReceiverIndex.equals(nextReceiverIndex)) {
                    athGiftCount++;
                }
                flag = true;
            } else {
                String currentSenderIndex = senderIndexes.get(i);
                String currentReceiverIndex = receiverIndexes.get(i);
                String nextSenderIndex = senderIndexes.get(i + 1);
                String nextReceiverIndex = receiverIndexes.get(i + 1);
                if (currentSenderIndex.equals(nextSenderIndex) && currentReceiverIndex.equals(nextReceiverIndex)) {
                    athGiftCount++;
                } else {
                    flag = true;
                }
            }
        }
        showBinding.topGiftImg.setVisibility(View.VISIBLE);
        StringBuffer sb = new StringBuffer();
        sb.append(senderIndexes.get(0)).append("号玩家送给").append(receiverIndexes.get(0)).append("号玩家").append(athGiftCount).append("辆保时捷");
        showBinding.yellowLayout.setVisibility(View.VISIBLE);
        showBinding.topText.setText(sb.toString());
        showBinding.topText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        // The banner shows the head entry's sender: a gold self frame when its user number equals
        // the own user's, otherwise the frame image is cleared.
        SocketGetInfoAllBean.MyBean batchSender = senderBeans.get(0);
        if (batchSender.getUserNo().equals("" + myInfo.getUserNo()))
            Glide.with(host.getViewContext()).load(R.drawable.board_self_frame).into(showBinding.yellowFrame);
        else
            Glide.clear(showBinding.yellowFrame);
        // A one-character avatar selects a bundled default picture for "1" to "4"; any other
        // single character loads nothing, leaving the previous avatar in place. A longer value is
        // loaded as an image address with full disk caching.
        if (batchSender.getAvatar().length() == 1) {
            if (batchSender.getAvatar().equalsIgnoreCase("1")) {
                Glide.with(host.getViewContext()).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(showBinding.yellowAvatar);
            } else if (batchSender.getAvatar().equalsIgnoreCase("2")) {
                Glide.with(host.getViewContext()).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(showBinding.yellowAvatar);
            } else if (batchSender.getAvatar().equalsIgnoreCase("3")) {
                Glide.with(host.getViewContext()).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(showBinding.yellowAvatar);
            } else if (batchSender.getAvatar().equalsIgnoreCase("4")) {
                Glide.with(host.getViewContext()).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(showBinding.yellowAvatar);
            }
        } else {
            Glide.with(host.getViewContext()).load(batchSender.getAvatar()).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(showBinding.yellowAvatar);
        }

        // Both branches remove athGiftCount entries from the head of all three queues, keeping
        // them aligned for the next banner.
        if (athGiftCount == 1) {
            senderIndexes.remove(0);
            receiverIndexes.remove(0);
            senderBeans.remove(0);
        } else {
            for (int i = 0; i < athGiftCount; i++) {
                senderIndexes.remove(0);
                receiverIndexes.remove(0);
                senderBeans.remove(0);
            }
        }

        // Each banner stays two seconds before flushBatchTask shows the next or ends the chain.
        handler.postDelayed(flushBatchTask, 2000);
    }

    /**
     * Records the press position and on release treats the gesture as a page swipe only when the
     * vertical move is at most 50 px either way. Example: down at x 300 and up at x 200 gives a
     * leftward move of 100, so page code "2" is sent; a move of 50 px or less sends nothing. It
     * returns true for every event it receives.
     */
    private View.OnTouchListener gridTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                upX = event.getX();
                upY = event.getY();
                float tempHeight = downY - upY;
                float upVerticalDistance = upY - downY;
                if (!(tempHeight > 50) && !(upVerticalDistance > 50)) {
                    float tempWidth = downX - upX;
                    float upHorizontalDistance = upX - downX;
                    if (tempWidth > 50) {
                        giftAdapter.turnPage("2");
                    } else if (upHorizontalDistance > 50) {
                        giftAdapter.turnPage("1");
                    }
                }
            }
            return true;
        }
    };

    /**
     * Last press and release coordinates kept between the DOWN and UP events of one gesture.
     */
    float downX = 0;
    float upX = 0;
    float downY = 0;
    float upY = 0;

    /**
     * Created with the no-argument constructor, so it uses the Looper of the thread that builds
     * the instance, and every posted task runs there. Codes 10 to 15 hide downGiftImg and the five
     * middle slots, and 16 hides the car banner. After any message it checks all six counters.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    showBinding.downGiftImg.setVisibility(View.INVISIBLE);
                    break;
                case 11:
                    showBinding.middleGiftOneImg.setVisibility(View.INVISIBLE);
                    break;
                case 12:
                    showBinding.middleGiftTwoImg.setVisibility(View.INVISIBLE);
                    break;
                case 13:
                    showBinding.middleGiftThreeImg.setVisibility(View.INVISIBLE);
                    break;
                case 14:
                    showBinding.middleGiftFourImg.setVisibility(View.INVISIBLE);
                    break;
                case 15:
                    showBinding.middleGiftFiveImg.setVisibility(View.INVISIBLE);
                    break;
                case 16:
                    showBinding.topGiftImg.setVisibility(View.INVISIBLE);
                    showBinding.yellowLayout.setVisibility(View.INVISIBLE);
                    // Message 16 comes from flushBatchTask once the queues are empty; removing the
                    // task here leaves no banner step pending.
                    handler.removeCallbacks(flushBatchTask);
                    break;
            }
            // When no effect remains the blue text and count are hidden, any queued hide tasks are
            // cancelled, and comboCount returns to 0 so the next gift counts from 1.
            if (topEffectCount <= 0 && firstEffectCount <= 0 && secondEffectCount <= 0 && thirdEffectCount <= 0 && fourthEffectCount <= 0 && fifthEffectCount <= 0) {
                showBinding.blueTextLayout.setVisibility(View.INVISIBLE);
                showBinding.downCountText.setVisibility(View.INVISIBLE);
                handler.removeCallbacks(hideTopEffectTask);
                handler.removeCallbacks(hideFirstEffectTask);
                handler.removeCallbacks(hideSecondEffectTask);
                handler.removeCallbacks(hideThirdEffectTask);
                handler.removeCallbacks(hideFourthEffectTask);
                handler.removeCallbacks(hideFifthEffectTask);
                comboCount = 0;
            }
        }
    };

    /**
     * Paired with each topEffectCount increment on the showGiftMessage path; only the decrement
     * that reaches zero sends code 10, so overlapping gifts keep downGiftImg up until the last
     * one's second passes.
     */
    Runnable hideTopEffectTask = new Runnable() {
        @Override
        public void run() {
            topEffectCount--;
            if (topEffectCount <= 0) {
                handler.obtainMessage(10, "").sendToTarget();
            }
        }
    };

    /**
     * Countdown for middle slot one; reaching zero sends code 11.
     */
    Runnable hideFirstEffectTask = new Runnable() {
        @Override
        public void run() {
            firstEffectCount--;
            if (firstEffectCount <= 0) {
                handler.obtainMessage(11, "").sendToTarget();
            }
        }
    };

    /**
     * Countdown for middle slot two; reaching zero sends code 12.
     */
    Runnable hideSecondEffectTask = new Runnable() {
        @Override
        public void run() {
            secondEffectCount--;
            if (secondEffectCount <= 0) {
                handler.obtainMessage(12, "").sendToTarget();
            }
        }
    };

    /**
     * Countdown for middle slot three; reaching zero sends code 13.
     */
    Runnable hideThirdEffectTask = new Runnable() {
        @Override
        public void run() {
            thirdEffectCount--;
            if (thirdEffectCount <= 0) {
                handler.obtainMessage(13, "").sendToTarget();
            }
        }
    };

    /**
     * Countdown for middle slot four; reaching zero sends code 14.
     */
    Runnable hideFourthEffectTask = new Runnable() {
        @Override
        public void run() {
            fourthEffectCount--;
            if (fourthEffectCount <= 0) {
                handler.obtainMessage(14, "").sendToTarget();
            }
        }
    };

    /**
     * Countdown for middle slot five; reaching zero sends code 15.
     */
    Runnable hideFifthEffectTask = new Runnable() {
        @Override
        public void run() {
            fifthEffectCount--;
            if (fifthEffectCount <= 0) {
                handler.obtainMessage(15, "").sendToTarget();
            }
        }
    };

    /**
     * One step of the car-banner chain: with entries left it shows the next merged banner, which
     * posts this task again after two seconds; with none left it sets batchIdle so the next car
     * gift starts a new chain, and sends code 16 to hide the banner.
     */
    Runnable flushBatchTask = new Runnable() {
        @Override
        public void run() {
            if (senderIndexes.size() <= 0) {
                batchIdle = true;
                handler.obtainMessage(16, "").sendToTarget();
            } else {
                showBatchGift(senderIndexes);
            }
        }
    };

    /**
     * Lets callers work on the adapter that init created; it is null before init.
     */
    public UserGiftAdapter getGiftAdapter() {
        return giftAdapter;
    }

    public UserGiftClassAdapter getGiftClassAdapter() {
        return giftClassAdapter;
    }

    /**
     * Does nothing while the card is already up, so a second call within its second adds no extra
     * dismiss task. Otherwise it shows the card at the bottom, replays the scale and fade and
     * schedules dismissGiftTask after one second.
     */
    public void showTimeCard() {
        if (!timeCardPopup.isShowing() && host.getContext() != null) {
            timeCardPopup.showAtLocation(timeCardAnchor, Gravity.BOTTOM, 0, 0);
            timeCardBinding.timeCardImg.startAnimation(animationSet);
            handler.postDelayed(dismissGiftTask, 1000);
        }
    }

    /**
     * Shows only the effect board, centred and moved 300 px up.
     */
    public void showGiftBoard() {
        if (!showGiftPopup.isShowing() && host.getContext() != null) {
            showGiftPopup.showAtLocation(showAnchor, Gravity.CENTER, 0, -300);
        }
    }

    /**
     * Each popup is checked on its own, so a call while one is already up opens only the other.
     */
    public void showGiftPopups() {
        if (!showGiftPopup.isShowing() && host.getContext() != null) {
            showGiftPopup.showAtLocation(showAnchor, Gravity.CENTER, 0, -300);
        }
        if (!giftPopup.isShowing() && host.getContext() != null) {
            giftPopup.showAtLocation(giftAnchor, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Opens the buy-car confirmation at the bottom; its buy and cancel buttons close it again.
     */
    public void showBuyCar() {
        if (!buyCarPopup.isShowing() && host.getContext() != null) {
            buyCarPopup.showAtLocation(buyCarAnchor, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Reloads the gift list through the view model that the class adapter also holds.
     */
    public void refreshGiftList() {
        viewModel.loadGifts();
    }

    /**
     * Closes the time card one second after showTimeCard and cancels its animation set, ready for
     * the next call.
     */
    Runnable dismissGiftTask = new Runnable() {
        @Override
        public void run() {
            if (timeCardPopup.isShowing()) {
                timeCardPopup.dismiss();
                animationSet.cancel();
            }
        }
    };

    /**
     * Hides every effect view and closes the picker and the effect board. Counters, queues,
     * batchIdle and pending tasks stay as they are, so scheduled hide tasks still run and a
     * running car-banner chain goes on posting.
     */
    public void hideAllViews() {
        if (showBinding.downGiftImg != null && host.getContext() != null)
            showBinding.downGiftImg.setVisibility(View.INVISIBLE);
        if (showBinding.topGiftImg != null && host.getContext() != null)
            showBinding.topGiftImg.setVisibility(View.INVISIBLE);
        if (showBinding.middleGiftOneImg != null && host.getContext() != null)
            showBinding.middleGiftOneImg.setVisibility(View.INVISIBLE);
        if (showBinding.middleGiftTwoImg != null && host.getContext() != null)
            showBinding.middleGiftTwoImg.setVisibility(View.INVISIBLE);
        if (showBinding.middleGiftThreeImg != null && host.getContext() != null)
            showBinding.middleGiftThreeImg.setVisibility(View.INVISIBLE);
        if (showBinding.middleGiftFourImg != null && host.getContext() != null)
            showBinding.middleGiftFourImg.setVisibility(View.INVISIBLE);
        if (showBinding.middleGiftFiveImg != null && host.getContext() != null)
            showBinding.middleGiftFiveImg.setVisibility(View.INVISIBLE);
        if (showBinding.blueTextLayout != null && host.getContext() != null)
            showBinding.blueTextLayout.setVisibility(View.INVISIBLE);
        if (showBinding.yellowLayout != null && host.getContext() != null)
            showBinding.yellowLayout.setVisibility(View.INVISIBLE);
        if (showBinding.downCountText != null && host.getContext() != null)
            showBinding.downCountText.setVisibility(View.INVISIBLE);
        if (giftPopup.isShowing()) giftPopup.dismiss();
        if (showGiftPopup.isShowing()) showGiftPopup.dismiss();
    }

    /**
     * The null test lets this run before init without effect.
     */
    public void dismissGiftPopup() {
        if (giftPopup != null && giftPopup.isShowing()) {
            giftPopup.dismiss();
        }
    }

    /**
     * Only drops the shared reference: popups, bindings and pending Handler tasks of the old
     * object are not touched, and the next getInstance builds a new object that needs setRoomNo
     * and init again.
     */
    public void release() {
        if (instance != null) instance = null;
    }
}
