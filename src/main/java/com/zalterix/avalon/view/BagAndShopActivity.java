/*
 * Runs the bag and shop screen. Three fragments (diamond shop, props shop, user bag) share one
 * container, and showFragment switches between them with hide/show transactions. The "showDiamond"
 * intent extra picks the opening tab and which variants of the tab and title images are loaded. An
 * RxBus ShowDiamondBean event asks the view model to switch to tab zero. The advert image comes
 * from the "advertUrl" preference, or from a built-in drawable when that preference is empty.
 * onDestroy nulls the binding, and the asynchronous image callbacks check for that before touching
 * views.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;
import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.BagAndShopContract;
import com.zalterix.avalon.databinding.BagAndShopBinding;
import com.zalterix.avalon.model.ShowDiamondBean;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.viewmodel.BagAndShopViewModel;

public class BagAndShopActivity extends BaseAcivity implements BagAndShopContract.View2 {

    private BagAndShopBinding binding;
    private BagAndShopViewModel viewModel;

    /**
     * Index of the fragment now shown; -1 means none has been shown yet, so showFragment has
     * nothing to hide.
     */
    private int currentIndex = -1;
    /**
     * Index requested by the latest showFragment call; it becomes currentIndex after the commit is
     * scheduled.
     */
    private int selectedIndex = 0;
    /**
     * Fixed order: 0 diamond shop, 1 props shop, 2 user bag. showFragment indexes into it without
     * a range check.
     */
    private Fragment[] fragments;
    private Fragment currentFragment;
    public FragmentManager fragmentManager;
    /**
     * Holds the most recent transaction; each showFragment call begins a new one.
     */
    private FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        subscribeDiamond();
    }

    @Override
    protected void onDestroy() {
        // Fields are nulled before super.onDestroy so that image callbacks arriving later see
        // binding == null and return.
        fragmentManager = null;
        binding = null;
        transaction = null;
        fragments = null;
        currentFragment = null;

        // The view model is torn down before its reference is dropped.
        viewModel.destory();
        viewModel = null;
        super.onDestroy();
    }

    /**
     * The layout must be inflated first: every Glide target and the view model below use binding.
     */
    private void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bag_and_shop);

        // The background uses HIGH priority and falls back to the same drawable on error.
        // DiskCacheStrategy.SOURCE caches the undecoded source data.
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_main_bg_small)
                .crossFade()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.drawable.avalon_main_bg_small)
                .into(binding.bagShopBackground);

        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.close_advert)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(binding.closeAdvertButton);

        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_shop_back)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(binding.closeBagShopButton);

        // A saved advert URL wins; an empty or missing preference falls back to the bundled stock
        // advert.
        if (!"".equals(preferences.getString("advertUrl", ""))) {
            Glide.with(getContext().getApplicationContext())
                    .load(preferences.getString("advertUrl", ""))
                    .into(binding.advertImage);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(R.drawable.stock_advert)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .crossFade()
                    .into(binding.advertImage);
        }
        // Created after the binding exists, because the view model receives it and immediately
        // updates advert visibility and loads the user's props.
        viewModel = new BagAndShopViewModel(this, binding);
        viewModel.updateAdvertVisibility();
        viewModel.loadUserProps();



        fragments = new Fragment[]{
                new ShopDiamondFragment(),
                new ShopPropsFragment(),
                new ShopUserFragment()
        };
        // Needs to be set before showFragment, which begins its transactions on it.
        fragmentManager = getSupportFragmentManager();



        // With showDiamond true, tab 0 opens, and the props, diamond and title images load their
        // alternate variants (funtion2, diamond1, title2). Otherwise tab 1 opens with funtion1,
        // diamond2 and title1. The bag image is the same in both branches.
        if (getIntent().getBooleanExtra("showDiamond", false)) {
            showFragment(0);
            Glide.with(getApplicationContext())
                    .load(R.drawable.avalon_shop_buy_funtion2)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            // Glide uses the application context, so this callback can arrive
                            // after onDestroy has nulled binding; the guard skips it then.
                            if (binding == null) return;
                            binding.propsButton.setImageDrawable(resource);
                        }
                    });
            Glide.with(getApplicationContext())
                    .load(R.drawable.avalon_shop_buy_diamond1)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            if (binding == null) return;
                            binding.diamondButton.setImageDrawable(resource);
                        }
                    });
            Glide.with(getApplicationContext())
                    .load(R.drawable.avalon_shop_bag2)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            if (binding == null) return;
                            binding.bagButton.setImageDrawable(resource);
                        }
                    });

            Glide.with(getApplicationContext())
                    .load(R.drawable.avalon_shop_title2)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            if (binding == null) return;
                            binding.bagShopTitleImage.setImageDrawable(resource);
                        }
                    });


        } else {
            // Default path when the extra is absent or false: the props shop tab.
            showFragment(1);
            Glide.with(getApplicationContext())
                    .load(R.drawable.avalon_shop_buy_funtion1)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            if (binding == null) return;
                            binding.propsButton.setImageDrawable(resource);
                        }
                    });
            Glide.with(getApplicationContext())
                    .load(R.drawable.avalon_shop_buy_diamond2)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            if (binding == null) return;
                            binding.diamondButton.setImageDrawable(resource);
                        }
                    });
            Glide.with(getApplicationContext())
                    .load(R.drawable.avalon_shop_bag2)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            if (binding == null) return;
                            binding.bagButton.setImageDrawable(resource);
                        }
                    });

            Glide.with(getApplicationContext())
                    .load(R.drawable.avalon_shop_title1)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            if (binding == null) return;
                            binding.bagShopTitleImage.setImageDrawable(resource);
                        }
                    });
        }
    }

    private void subscribeDiamond() {
        // Same lifecycle and threading pattern as the other bus subscriptions: it ends with the
        // activity, and showTabZero runs on the main thread.
        RxBus.getInstance().observe(ShowDiamondBean.class)
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ShowDiamondBean>() {
                               @Override
                               public void call(ShowDiamondBean showDiamondBean) {
                                   viewModel.showTabZero();
                               }
                           }

                        , new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // errors are ignored
                            }
                        }

                );
    }

    /**
     * Switches the container to fragments[position] in one transaction. For example, the first
     * call showFragment(1) adds fragment 1 and hides nothing, because currentIndex is -1. A later
     * showFragment(0) adds fragment 0 and hides fragment 1. Calling showFragment(1) after that
     * finds fragment 1 already added, so it only hides 0 and shows 1.
     */
    public void showFragment(int position) {
        selectedIndex = position;
        currentFragment = fragments[selectedIndex];
        transaction = fragmentManager.beginTransaction();
        // Older support-library FragmentManagers can return null from getFragments before anything
        // is added, so null counts as "not added".
        if (fragmentManager.getFragments() == null || !fragmentManager.getFragments().contains(currentFragment)) {
            // commit is asynchronous, so a fragment added by the previous call may not yet be
            // listed. Comparing with currentIndex stops a repeated call for the same index from
            // adding it twice.
            if (currentIndex != selectedIndex) {
                transaction.add(R.id.fragment_layout, currentFragment);
            }
        }
        // Each switch is pushed onto the back stack without a name.
        transaction.addToBackStack((String) null);
        // Skipped on the first call, when no fragment has been shown.
        if (currentIndex != -1) {
            transaction.hide(fragments[currentIndex]);
        }
        transaction.show(currentFragment);
        transaction.commit();

        // Recorded after commit, so the next call knows which fragment to hide.
        currentIndex = selectedIndex;
    }

    /**
     * The activity itself serves as the context for Glide and the view model.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public BagAndShopActivity getActivity() {
        return this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
