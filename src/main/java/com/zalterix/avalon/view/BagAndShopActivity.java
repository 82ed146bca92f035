package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.aa;
import android.support.v4.app.ad;

import com.bumptech.glide.l;
import com.bumptech.glide.load.b.c_2;
import com.bumptech.glide.p;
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
     * -1 means no fragment has been shown yet. Otherwise this is the index into fragments of the
     * last one shown.
     */
    private int currentIndex = -1;
    private int selectedIndex = 0;
    private Fragment[] fragments;
    private Fragment currentFragment;
    public aa fragmentManager;
    private ad transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        subscribeDiamond();
    }

    /**
     * viewModel.destory runs before the reference is dropped. All fields are cleared before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        fragmentManager = null;
        binding = null;
        transaction = null;
        fragments = null;
        currentFragment = null;

        viewModel.destory();
        viewModel = null;
        super.onDestroy();
    }

    /**
     * Relies on preferences, which BaseAcivity.onCreate sets, so super.onCreate must run first.
     */
    private void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bag_and_shop);

        l.c(getContext().getApplicationContext())
                .a(R.drawable.avalon_main_bg_small)
                .g()
                .a(p.HIGH)
                .a(c_2.SOURCE)
                .d(R.drawable.avalon_main_bg_small)
                .a(binding.bagShopBackground);

        l.c(getContext().getApplicationContext())
                .a(R.drawable.close_advert)
                .g()
                .a(c_2.SOURCE)
                .a(binding.closeAdvertButton);

        l.c(getContext().getApplicationContext())
                .a(R.drawable.avalon_shop_back)
                .g()
                .a(c_2.SOURCE)
                .a(binding.closeBagShopButton);

        // An absent advertUrl and an empty one both fall back to the bundled stock advert.
        if (!"".equals(preferences.getString("advertUrl", ""))) {
            l.c(getContext().getApplicationContext())
                    .a(preferences.getString("advertUrl", ""))
                    .a(binding.advertImage);
        } else {
            l.c(getContext().getApplicationContext())
                    .a(R.drawable.stock_advert)
                    .a(c_2.SOURCE)
                    .g()
                    .a(binding.advertImage);
        }
        // Built after binding is set. subscribeDiamond runs after this method and needs viewModel
        // to be non-null.
        viewModel = new BagAndShopViewModel(this, binding);
        viewModel.updateAdvertVisibility();
        viewModel.loadUserProps();



        // These are the indexes used by showFragment: 0 is the diamond shop, 1 the props shop, 2
        // the user page. They must be set, together with fragmentManager, before the first
        // showFragment call below.
        fragments = new Fragment[]{
                new ShopDiamondFragment(),
                new ShopPropsFragment(),
                new ShopUserFragment()
        };
        fragmentManager = v_();



        // The showDiamond extra opens tab 0; otherwise tab 1 opens. The asset ending in 1 goes on
        // the button of the tab being shown, and the one ending in 2 on the others. Opening
        // diamonds gives diamond1 and funtion2; opening props gives funtion1 and diamond2. The bag
        // button always gets bag2, since neither branch opens that tab.
        if (getIntent().getBooleanExtra("showDiamond", false)) {
            showFragment(0);
            l.c(getApplicationContext())
                    .a(R.drawable.avalon_shop_buy_funtion2)
                    .g()
                    .a(c_2.SOURCE)
                    .b(new com.bumptech.glide.f.b.j<com.bumptech.glide.load.resource.b.b_2>() {
                        @Override
                        public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                                com.bumptech.glide.f.a.c_2<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                            binding.propsButton.setImageDrawable(resource);
                        }
                    });
            l.c(getApplicationContext())
                    .a(R.drawable.avalon_shop_buy_diamond1)
                    .g()
                    .a(c_2.SOURCE)
                    .b(new com.bumptech.glide.f.b.j<com.bumptech.glide.load.resource.b.b_2>() {
                        @Override
                        public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                                com.bumptech.glide.f.a.c_2<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                            binding.diamondButton.setImageDrawable(resource);
                        }
                    });
            l.c(getApplicationContext())
                    .a(R.drawable.avalon_shop_bag2)
                    .g()
                    .a(c_2.SOURCE)
                    .b(new com.bumptech.glide.f.b.j<com.bumptech.glide.load.resource.b.b_2>() {
                        @Override
                        public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                                com.bumptech.glide.f.a.c_2<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                            binding.bagButton.setImageDrawable(resource);
                        }
                    });

            l.c(getApplicationContext())
                    .a(R.drawable.avalon_shop_title2)
                    .g()
                    .a(c_2.SOURCE)
                    .b(new com.bumptech.glide.f.b.j<com.bumptech.glide.load.resource.b.b_2>() {
                        @Override
                        public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                                com.bumptech.glide.f.a.c_2<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                            binding.bagShopTitleImage.setImageDrawable(resource);
                        }
                    });


        } else {
            showFragment(1);
            l.c(getApplicationContext())
                    .a(R.drawable.avalon_shop_buy_funtion1)
                    .g()
                    .a(c_2.SOURCE)
                    .b(new com.bumptech.glide.f.b.j<com.bumptech.glide.load.resource.b.b_2>() {
                        @Override
                        public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                                com.bumptech.glide.f.a.c_2<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                            binding.propsButton.setImageDrawable(resource);
                        }
                    });
            l.c(getApplicationContext())
                    .a(R.drawable.avalon_shop_buy_diamond2)
                    .g()
                    .a(c_2.SOURCE)
                    .b(new com.bumptech.glide.f.b.j<com.bumptech.glide.load.resource.b.b_2>() {
                        @Override
                        public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                                com.bumptech.glide.f.a.c_2<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                            binding.diamondButton.setImageDrawable(resource);
                        }
                    });
            l.c(getApplicationContext())
                    .a(R.drawable.avalon_shop_bag2)
                    .g()
                    .a(c_2.SOURCE)
                    .b(new com.bumptech.glide.f.b.j<com.bumptech.glide.load.resource.b.b_2>() {
                        @Override
                        public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                                com.bumptech.glide.f.a.c_2<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                            binding.bagButton.setImageDrawable(resource);
                        }
                    });

            l.c(getApplicationContext())
                    .a(R.drawable.avalon_shop_title1)
                    .g()
                    .a(c_2.SOURCE)
                    .b(new com.bumptech.glide.f.b.j<com.bumptech.glide.load.resource.b.b_2>() {
                        @Override
                        public void a(com.bumptech.glide.load.resource.b.b_2 resource,
                                com.bumptech.glide.f.a.c_2<? super com.bumptech.glide.load.resource.b.b_2> glideAnimation) {
                            binding.bagShopTitleImage.setImageDrawable(resource);
                        }
                    });
        }
    }

    /**
     * Every ShowDiamondBean on the bus switches to tab zero through the view model.
     */
    private void subscribeDiamond() {
        RxBus.getInstance().observe(ShowDiamondBean.class)
                .a(P())
                .a(d.a.b.a_2.a())
                .b(new d.d.c_2<ShowDiamondBean>() {
                               @Override
                               public void call(ShowDiamondBean showDiamondBean) {
                                   viewModel.showTabZero();
                               }
                           }

                        , new d.d.c_2<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // errors are ignored
                            }
                        }

                );
    }

    /**
     * position must be 0 to 2. A fragment is added only when the manager does not already hold it
     * and it is not the one last shown. While currentIndex is -1 there is no previous fragment to
     * pass to the transaction. currentIndex then records the new index for the next switch.
     */
    public void showFragment(int position) {
        selectedIndex = position;
        currentFragment = fragments[selectedIndex];
        transaction = fragmentManager.a();
        if (fragmentManager.g() == null || !fragmentManager.g().contains(currentFragment)) {
            if (currentIndex != selectedIndex) {
                transaction.a(R.id.fragment_layout, currentFragment);
            }
        }
        transaction.a((String) null);
        if (currentIndex != -1) {
            transaction.b(fragments[currentIndex]);
        }
        transaction.c(currentFragment);
        transaction.i();

        currentIndex = selectedIndex;
    }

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
        com.umeng.a.c_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.a.c_2.b(this);
    }
}
