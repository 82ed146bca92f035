/*
 * Drives a bag and shop screen: it pulls the context and activity from the contract view, wires
 * click streams on the binding's buttons and advert layout, and sends each click to a method that
 * swaps GIF artwork and asks the activity to show a fragment by index. loadUserProps fetches item
 * counts and ending times for the stored user number off the main thread, then writes them into
 * the activity's shared preferences on the main thread. Advert visibility uses a preference flag
 * plus a close timestamp: closeAdvert writes the timestamp and updateAdvertVisibility reads it to
 * hide the advert for 24 hours. destory clears every held reference, so the other methods will
 * meet null fields if called after it.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.BagAndShopContract;
import com.zalterix.avalon.databinding.BagAndShopBinding;
import com.zalterix.avalon.model.UserPropsInfoBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.view.BagAndShopActivity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter for the bag and shop contract; every field is filled in the constructor and cleared
 * again in destory.
 */
public class BagAndShopViewModel implements BagAndShopContract.Presenter {
    private Context context;
    private BagAndShopContract.View2 view;
    private BagAndShopBinding shopViews;
    private Subscription subscription;
    private BagAndShopActivity activity;
    /**
     * Kept separately from the binding so the advert methods can reach it directly; it is the same
     * view object as shopViews.advertLayout.
     */
    private RelativeLayout advertLayout;
    /**
     * One Intent reused by every openAdvertLink call; each call overwrites its action and data
     * before starting it.
     */
    private Intent intent;


    /**
     * The binding must already be inflated and the view must already return its activity, because
     * bindClicks subscribes to the binding's views and calls activity.bindUntilEvent before the
     * constructor returns.
     */
    public BagAndShopViewModel(BagAndShopContract.View2 view,BagAndShopBinding shopViews) {
        this.view = view;
        this.context = view.getContext();
        this.shopViews = shopViews;
        this.activity = view.getActivity();
        this.advertLayout = this.shopViews.advertLayout;
        intent = new Intent();

        // Each construction adds one full set of click subscriptions, and each set lasts until the
        // activity's DESTROY event.
        bindClicks();
    }

    /**
     * Only drops references. The click streams end through their DESTROY binding and the props
     * request through bindToLifecycle, not through this method.
     */
    @Override
    public void destory() {
        subscription = null;
        shopViews = null;
        view = null;
        advertLayout = null;
        intent = null;
        context = null;
        activity = null;
    }

    /**
     * The "none" default stands for no stored user, and in that case no request is made and the
     * preferences stay as they are.
     */
    public void loadUserProps() {
        String userNo = activity.preferences.getString("userNo", "none");
        if(!userNo.equals("none")) {
            // bindToLifecycle is composed first so the request stops with the activity. The work
            // subscribes on the IO scheduler and the result is observed on the main thread, so the
            // callbacks can safely show toasts and edit preferences.
            subscription = MegaAvalonApplication.get(context).getAppComponent().getUserPropsInfo(userNo,activity.preferences.getString("cookie", ""))
                    .compose(activity.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UserPropsInfoBean>() {
                        @Override
                        public void call(UserPropsInfoBean userPropBean) {

                            // Success is a sign of "1" in any letter case; any other sign shows
                            // the server's message and writes nothing.
                            if(userPropBean.getSign().equalsIgnoreCase("1")){ //请求成功
                                //数据保存在preference中
                                activity.editor.putString("accountNum",userPropBean.getAccountNum());
                                // Eight props counts and eight gift counts are stored as strings,
                                // just as the bean returns them, one key per item.
                                activity.editor.putString("propsOneNum",userPropBean.getPropsOneNum());
                                activity.editor.putString("propsTwoNum",userPropBean.getPropsTwoNum());
                                activity.editor.putString("propsThreeNum",userPropBean.getPropsThreeNum());
                                activity.editor.putString("propsFourNum",userPropBean.getPropsFourNum());
                                activity.editor.putString("propsFiveNum",userPropBean.getPropsFiveNum());
                                activity.editor.putString("propsSixNum",userPropBean.getPropsSixNum());
                                activity.editor.putString("propsSevenNum",userPropBean.getPropsSevenNum());
                                activity.editor.putString("propsEightNum",userPropBean.getPropsEightNum());

                                activity.editor.putString("giftOneNum",userPropBean.getGiftOneNum());
                                activity.editor.putString("giftTwoNum",userPropBean.getGiftTwoNum());
                                activity.editor.putString("giftThreeNum",userPropBean.getGiftThreeNum());
                                activity.editor.putString("giftFourNum",userPropBean.getGiftFourNum());
                                activity.editor.putString("giftFiveNum",userPropBean.getGiftFiveNum());
                                activity.editor.putString("giftSixNum",userPropBean.getGiftSixNum());
                                activity.editor.putString("giftSevenNum",userPropBean.getGiftSevenNum());
                                activity.editor.putString("giftEightNum",userPropBean.getGiftEightNum());

                                // Only props six to eight have ending times stored alongside their
                                // counts.
                                activity.editor.putString("propsSixEndingTime",userPropBean.getPropsSixEndingTime());
                                activity.editor.putString("propsSevenEndingTime",userPropBean.getPropsSevenEndingTime());
                                activity.editor.putString("propsEightEndingTime",userPropBean.getPropsEightEndingTime());
                                // commit writes all the puts above synchronously in one step, on
                                // the main thread where this callback runs.
                                activity.editor.commit();

                            }else {
                                AppUtils.showToast(context,userPropBean.getMessage());
                            }

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Any failure in the stream, network or otherwise, shows the fixed
                            // net_content message and leaves the stored values unchanged.
                            AppUtils.showToast(context,context.getResources().getString(R.string.net_content));
                        }
                    });
        }

    }

    /**
     * Registers six click streams, each ended on DESTROY. Their error handlers are empty, so an
     * error silently ends just that one stream.
     */
    private void bindClicks() {
        RxView.clicks(shopViews.propsButton).compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Tab buttons play the page change sound, and the two close buttons play the btn1
                // sound instead.
                SoundManager.getInstance().playSound(SoundManager.pageChangeSoundId);
                // The props button opens fragment 1, the diamond button fragment 0 and the bag
                // button fragment 2, so the index does not follow button order.
                showTabOne();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        RxView.clicks(shopViews.diamondButton).compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SoundManager.getInstance().playSound(SoundManager.pageChangeSoundId);
                showTabZero();

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        RxView.clicks(shopViews.bagButton).compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SoundManager.getInstance().playSound(SoundManager.pageChangeSoundId);
                showTabTwo();

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        RxView.clicks(shopViews.advertLayout).compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The advert click opens the link with no sound, unlike the other five streams.
                openAdvertLink();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        RxView.clicks(shopViews.closeAdvertButton).compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                closeAdvert();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        RxView.clicks(shopViews.closeBagShopButton).compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                closeActivity();

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

    }

    //切换到功能购买界面
    public void showTabOne(){
        // The tab methods share one pattern: the chosen tab's button gets its "1" image, the other
        // two get their "2" image, and the title image changes. Here props takes funtion1, diamond
        // and bag take their "2" images, and the title is title1. Glide loads through the
        // application context and caches the GIF source on disk. Each image is set only when its
        // load finishes, so showFragment below runs before the images appear.
        Glide.with(view.getActivity().getApplicationContext())
                .load(R.drawable.avalon_shop_buy_funtion1)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource, GlideAnimation<? super GifDrawable> transition) {
                        shopViews.propsButton.setImageDrawable(resource);
                    }
                });
        Glide.with(view.getActivity().getApplicationContext())
                .load(R.drawable.avalon_shop_buy_diamond2)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource, GlideAnimation<? super GifDrawable> transition) {
                        shopViews.diamondButton.setImageDrawable(resource);
                    }
                });
        Glide.with(view.getActivity().getApplicationContext())
                .load(R.drawable.avalon_shop_bag2)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource, GlideAnimation<? super GifDrawable> transition) {
                        shopViews.bagButton.setImageDrawable(resource);
                    }
                });

        Glide.with(view.getActivity().getApplicationContext())
                .load(R.drawable.avalon_shop_title1)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource, GlideAnimation<? super GifDrawable> transition) {
                        shopViews.bagShopTitleImage.setImageDrawable(resource);
                    }
                });
        // Index 1 is the props tab's fragment.
        activity.showFragment(1);

    }

    //用砖石购买界面
    public void showTabZero(){
        // The diamond tab selected: funtion2, diamond1 and bag2 for the buttons and title2 for the
        // title image, then fragment 0.
        Glide.with(view.getActivity().getApplicationContext())
                .load(R.drawable.avalon_shop_buy_funtion2)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource, GlideAnimation<? super GifDrawable> transition) {
                        shopViews.propsButton.setImageDrawable(resource);
                    }
                });
        Glide.with(view.getActivity().getApplicationContext())
                .load(R.drawable.avalon_shop_buy_diamond1)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource, GlideAnimation<? super GifDrawable> transition) {
                        shopViews.diamondButton.setImageDrawable(resource);
                    }
                });
        Glide.with(view.getActivity().getApplicationContext())
                .load(R.drawable.avalon_shop_bag2)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource, GlideAnimation<? super GifDrawable> transition) {
                        shopViews.bagButton.setImageDrawable(resource);
                    }
                });
        Glide.with(view.getActivity().getApplicationContext())
                .load(R.drawable.avalon_shop_title2)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource, GlideAnimation<? super GifDrawable> transition) {
                        shopViews.bagShopTitleImage.setImageDrawable(resource);
                    }
                });
        activity.showFragment(0);
    }

    //用背包界面
    public void showTabTwo(){
        // The bag tab selected: funtion2, diamond2 and bag1 for the buttons and title_bag for the
        // title image, then fragment 2.
        Glide.with(view.getActivity().getApplicationContext())
                .load(R.drawable.avalon_shop_buy_funtion2)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource, GlideAnimation<? super GifDrawable> transition) {
                        shopViews.propsButton.setImageDrawable(resource);
                    }
                });

        Glide.with(view.getActivity().getApplicationContext())
                .load(R.drawable.avalon_shop_buy_diamond2)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource, GlideAnimation<? super GifDrawable> transition) {
                        shopViews.diamondButton.setImageDrawable(resource);
                    }
                });
        Glide.with(view.getActivity().getApplicationContext())
                .load(R.drawable.avalon_shop_bag1)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource, GlideAnimation<? super GifDrawable> transition) {
                        shopViews.bagButton.setImageDrawable(resource);
                    }
                });
        Glide.with(view.getActivity().getApplicationContext())
                .load(R.drawable.avalon_shop_title_bag)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource, GlideAnimation<? super GifDrawable> transition) {
                        shopViews.bagShopTitleImage.setImageDrawable(resource);
                    }
                });
        activity.showFragment(2);
    }

    /**
     * The show_shop_ad flag defaults to true. When it is false the advert is always hidden,
     * whatever close time is stored.
     */
    public void updateAdvertVisibility() {
        String closeTime = activity.preferences.getString("closeAdvertTime","none");
        if(activity.preferences.getBoolean("show_shop_ad",true)) {
            // "none" means the advert has never been closed, so it is shown.
            if("none".equals(closeTime)) {
                advertLayout.setVisibility(View.VISIBLE);
            }else {
                //有关闭时间，判断当前时间距离关闭时间是否已超过24小时
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());
                Date closeDate = null;
                try {
                    closeDate = sdf.parse(closeTime);
                }catch (ParseException e) {
                    // A parse failure leaves closeDate null, and the check below then shows the
                    // advert.
                    e.printStackTrace();
                }
                // 24*60*60*1000 is 86,400,000 ms and fits in an int. An advert closed 23 hours ago
                // gives 82,800,000, which is not greater, so it stays hidden. One closed 25 hours
                // ago gives 90,000,000 and is shown. At exactly 24 hours it is still hidden,
                // because the test is strictly greater.
                if(closeDate == null || curDate.getTime() - closeDate.getTime() > 24*60*60*1000) {
                    advertLayout.setVisibility(View.VISIBLE);
                }else {
                    advertLayout.setVisibility(View.GONE);
                }
            }
        }else {
            advertLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the advert with ACTION_VIEW, taking the URI from the advertClickUrl preference. An
     * empty or absent value falls back to the fixed URI.
     */
    public void openAdvertLink() {
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        if("".equals(view.getActivity().preferences.getString("advertClickUrl",""))) {
            uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.zalterix.recommendstock");
        }else {
            uri = Uri.parse(view.getActivity().preferences.getString("advertClickUrl",""));
        }

        intent.setData(uri);
        // Started from the context taken from the view at construction.
        context.startActivity(intent);
    }
    /**
     * Hides the advert at once and stores the current local time. updateAdvertVisibility reads
     * that time to keep the advert hidden for the next 24 hours.
     */
    public void closeAdvert() {
        advertLayout.setVisibility(View.GONE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String curTime = sdf.format(curDate);
        activity.editor.putString("closeAdvertTime",curTime);
        // commit writes at once, so a visibility check made right after sees the new close time.
        activity.editor.commit();
    }


    /**
     * Finishing the activity fires its DESTROY event, which ends every click stream that
     * bindClicks set up.
     */
    public void closeActivity() {
        activity.finish();
    }


}
