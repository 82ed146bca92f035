/*
 * Runs the ranking screen: four tab buttons each request a different ranking from a RankPresenter,
 * and a close button finishes the activity. setupViews reads the stored current server as JSON to
 * learn its type and category, loads all artwork, and wires throttled click streams. The category
 * "2" swaps in different first-tab art. Results come back through showRankList for the main list
 * and appendRankList for the horizontal role strip. showTitle marks one of nine roles as selected
 * and requests that role's ranking. In onCreate the presenter is created inside setupViews, the
 * first load is requested next, and only then are the two list adapters created.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.RankRoleAdapter;
import com.zalterix.avalon.adapter.RanktAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.RankContract;
import com.zalterix.avalon.databinding.ActivityRankBinding;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.TestBus;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.viewmodel.RankPresenter;

import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 排行榜界面
 *
 */

public class RankActivity extends BaseAcivity implements RankContract.View2 {

    /**
     * Created in setupViews, so it exists before loadRankData asks it for data; nulled in
     * onDestroy.
     */
    private RankPresenter viewModel;
    public ActivityRankBinding binding;
    int currentTab = 1;
    private RanktAdapter rankAdapter;
    private RankRoleAdapter roleAdapter;

    /**
     * Stay empty unless a current server is stored. serverCate "2" selects the rank_tab_race
     * artwork for the first tab.
     */
    String serverType = "";
    String serverCate = "";
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        loadRankData();
        setupRankList();
        setupRoleList();
    }

    private void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rank);
        viewModel = new RankPresenter(this);
        Gson gson = new Gson();
        // preferences is inherited from the base activity. The empty default means no stored
        // server, which leaves serverType and serverCate as "". Malformed JSON makes Gson throw
        // here.
        String currentServer = preferences.getString("currentServer", "");
        if (currentServer.length() > 0) {
            ServerInfoBean.ServerBean mCurrentServial = gson.fromJson(currentServer, ServerInfoBean.ServerBean.class);
            serverType = mCurrentServial.getType();
            serverCate = mCurrentServial.getCate();
        }
        // Loads go through the application context, so Glide ties them to the application
        // lifecycle rather than to this activity, and they are not cancelled when it stops.
        Glide.with(getContext().getApplicationContext())
                .load(Integer.valueOf(R.drawable.avalon_main_bg_big))
                .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(binding.rankHallBg);
        Glide.with(getContext().getApplicationContext())
                .load(Integer.valueOf(R.drawable.avalon_rank_notice_bg))
                .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(binding.rankTableName);
        Glide.with(getContext().getApplicationContext())
                .load(Integer.valueOf(R.drawable.close_btn))
                .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(binding.rankCloseBtn);
        // The constant is the receiver, so a null category from the parsed server compares false
        // and falls back to the ability art instead of throwing.
        if ("2".equalsIgnoreCase(serverCate)) {
            Glide.with(getContext().getApplicationContext())
                    .load(Integer.valueOf(R.drawable.rank_tab_race2))
                    .placeholder(0)
                    .crossFade()
                    .into(binding.firstTabBtn);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_rank_ability))
                    .placeholder(0)
                    .crossFade()
                    .into(binding.firstTabBtn);
        }
        // The initial state matches the first tab being selected: the other three tabs get their
        // dark variants.
        Glide.with(getContext().getApplicationContext())
                .load(Integer.valueOf(R.drawable.avalon_rank_charm_dark))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(binding.secondTabBtn);
        Glide.with(getContext().getApplicationContext())
                .load(Integer.valueOf(R.drawable.avalon_rank_pro_dark))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(binding.thirdTabBtn);
        Glide.with(getContext().getApplicationContext())
                .load(Integer.valueOf(R.drawable.avalon_rank_money_dark))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(binding.forthTabBtn);
        Glide.with(getContext().getApplicationContext())
                .load(Integer.valueOf(R.drawable.avalon_rank_title))
                .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(binding.rankLogo);
        binding.rankTableTitle.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.rankTableTitle.setText("玩家积分排名");
        // Because the load is tied to the application rather than this activity, it can finish
        // after onDestroy has set binding to null; the check drops the image in that case.
        Glide.with(getContext().getApplicationContext())
                .load(Integer.valueOf(R.drawable.avalon_no_info))
                .crossFade()
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (binding == null) {
                            return;
                        }
                        binding.rankNoInfo.setImageDrawable(resource);
                    }
                });
        // Each tab handler redraws all four tab images so that only the chosen tab shows its
        // selected art. A new tab needs a matching image in every handler. Errors make rankNoInfo
        // visible through showNoData.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.firstTabBtn).compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {
            SoundManager.getInstance().playSound(SoundManager.pageChangeSoundId);
            viewModel.showRankList();
            binding.roleRecyclerView.setVisibility(View.GONE);
            if ("2".equalsIgnoreCase(serverCate)) {
                Glide.with(getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.rank_tab_race2))
                        .placeholder(0)
                        .crossFade()
                        .into(binding.firstTabBtn);
            } else {
                Glide.with(getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.avalon_rank_ability))
                        .placeholder(0)
                        .crossFade()
                        .into(binding.firstTabBtn);
            }
            // Hides any no-data image left from a previous tab before the new data arrives.
            binding.rankNoInfo.setVisibility(View.INVISIBLE);
            Glide.with(getContext().getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_rank_charm_dark))
                    .placeholder(0)
                    .crossFade().
                    into(binding.secondTabBtn);
            Glide.with(getContext().getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_rank_pro_dark))
                    .placeholder(0)
                    .crossFade()
                    .into(binding.thirdTabBtn);
            Glide.with(getContext().getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_rank_money_dark))
                    .placeholder(0)
                    .crossFade()
                    .into(binding.forthTabBtn);
            binding.rankTableTitle.setText("玩家积分排名");
        }, throwable -> showNoData());
        // Charm tab: it requests the charm ranking. The first tab switches to its unselected art,
        // race1 or ability_dark depending on the server category.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.secondTabBtn).compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {
            SoundManager.getInstance().playSound(SoundManager.pageChangeSoundId);
            viewModel.showCharmRank();
            binding.roleRecyclerView.setVisibility(View.GONE);
            if ("2".equalsIgnoreCase(serverCate)) {
                Glide.with(getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.rank_tab_race1))
                        .placeholder(0)
                        .crossFade()
                        .into(binding.firstTabBtn);
            } else {
                Glide.with(getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.avalon_rank_ability_dark))
                        .placeholder(0)
                        .crossFade()
                        .into(binding.firstTabBtn);
            }
            binding.rankNoInfo.setVisibility(View.INVISIBLE);
            Glide.with(getContext().getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_rank_charm))
                    .placeholder(0)
                    .crossFade()
                    .into(binding.secondTabBtn);
            Glide.with(getContext().getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_rank_pro_dark))
                    .placeholder(0)
                    .crossFade()
                    .into(binding.thirdTabBtn);
            Glide.with(getContext().getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_rank_money_dark))
                    .placeholder(0)
                    .crossFade()
                    .into(binding.forthTabBtn);
            binding.rankTableTitle.setText("玩家魅力值排名");
        }, throwable -> showNoData());
        // Per-role tab: this is the only tab that shows the role strip. Its title is the blue-side
        // win-rate title, the same one showTitle("0") sets.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.thirdTabBtn).compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {
            SoundManager.getInstance().playSound(SoundManager.pageChangeSoundId);
            viewModel.showStateRank();
            binding.roleRecyclerView.setVisibility(View.VISIBLE);
            if ("2".equalsIgnoreCase(serverCate)) {
                Glide.with(getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.rank_tab_race1))
                        .placeholder(0)
                        .crossFade()
                        .into(binding.firstTabBtn);
            } else {
                Glide.with(getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.avalon_rank_ability_dark))
                        .placeholder(0)
                        .crossFade()
                        .into(binding.firstTabBtn);
            }
            binding.rankNoInfo.setVisibility(View.INVISIBLE);
            Glide.with(getContext().getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_rank_charm_dark))
                    .placeholder(0)
                    .crossFade().into(binding.secondTabBtn);
            Glide.with(getContext().getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_rank_pro))
                    .placeholder(0)
                    .crossFade()
                    .into(binding.thirdTabBtn);
            Glide.with(getContext().getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_rank_money_dark))
                    .placeholder(0)
                    .crossFade()
                    .into(binding.forthTabBtn);
            binding.rankTableTitle.setText("玩家蓝人胜率榜");
        }, throwable -> showNoData());
        // Recharge tab: it requests the diamond ranking and gives the fourth button its _select
        // art while the other three go dark.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.forthTabBtn).compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {
            SoundManager.getInstance().playSound(SoundManager.pageChangeSoundId);
            viewModel.showDiamondRank();
            binding.roleRecyclerView.setVisibility(View.GONE);
            if ("2".equalsIgnoreCase(serverCate)) {
                Glide.with(getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.rank_tab_race1))
                        .placeholder(0)
                        .crossFade()
                        .into(binding.firstTabBtn);
            } else {
                Glide.with(getContext().getApplicationContext())
                        .load(Integer.valueOf(R.drawable.avalon_rank_ability_dark))
                        .placeholder(0)
                        .crossFade()
                        .into(binding.firstTabBtn);
            }
            binding.rankNoInfo.setVisibility(View.INVISIBLE);
            Glide.with(getContext().getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_rank_charm_dark))
                    .placeholder(0)
                    .crossFade()
                    .into(binding.secondTabBtn);
            Glide.with(getContext().getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_rank_pro_dark))
                    .placeholder(0)
                    .crossFade()
                    .into(binding.thirdTabBtn);
            Glide.with(getContext().getApplicationContext())
                    .load(Integer.valueOf(R.drawable.avalon_rank_money_select))
                    .placeholder(0)
                    .crossFade()
                    .into(binding.forthTabBtn);
            binding.rankTableTitle.setText("玩家充值金额排名");
        }, throwable -> showNoData());
        // Uses a different sound from the tabs. The error handler is empty, so a failure in this
        // stream has no visible effect.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.rankCloseBtn).compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {
            SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
            finish();
        }, throwable -> {
        });
    }

    private void loadRankData() {
        viewModel.loadRankData();
    }

    private void setupRankList() {
        // The font file is read from assets on every call. If fonts/FZYHJW.TTF is absent,
        // createFromAsset throws and the screen fails to open.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/FZYHJW.TTF");
        rankAdapter = new RanktAdapter(this, tf);
        binding.rankRecyclerView.setHasFixedSize(true);
        binding.rankRecyclerView.setAdapter(rankAdapter);
        binding.rankRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
    }

    /**
     * A horizontal LinearLayoutManager makes the nine role entries a single scrolling row.
     */
    private void setupRoleList() {
        roleAdapter = new RankRoleAdapter(this);
        binding.roleRecyclerView.setHasFixedSize(true);
        binding.roleRecyclerView.setAdapter(roleAdapter);
        binding.roleRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }


    private void subscribeBus() {
        subscription = RxBus.getInstance().observe(TestBus.class)
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<TestBus>() {
                    @Override
                    public void call(TestBus bus) {

                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    private void startSocketService() {
        Intent startIntent = new Intent(this, SocketService.class);
        startService(startIntent);
    }


    /**
     * VISIBLE here, but hideNoData uses GONE, which removes the view from layout. The tab
     * handlers use INVISIBLE, which keeps its space.
     */
    public void showNoData() {
        binding.rankNoInfo.setVisibility(View.VISIBLE);
    }

    public void hideNoData() {
        binding.rankNoInfo.setVisibility(View.GONE);
    }

    @Override
    public void showRankList(List<Map<String, String>> mRankData) {
        rankAdapter.setItems(mRankData);
    }

    @Override
    public void appendRankList(List<Map<String, String>> mRoleData) {
        roleAdapter.setRoles(mRoleData);
    }

    /**
     * Builds nine role entries with positions "0" to "8". Only the entry whose position equals
     * title gets state "1". For example, title "3" gives state "1" at position 3 and "0"
     * elsewhere. The comparison is on exact strings, so "03" matches nothing. A null title throws.
     */
    @Override
    public void showTitle(String title) {
        List<Map<String, String>> mRoleData = new ArrayList<>();

        for (int i = 0; i < 9; i++) {
            Map<String, String> mData = new HashMap<>();
            if (title.equals("" + i)) {
                mData.put("state", "1");
            } else {
                mData.put("state", "0");
            }
            mData.put("position", "" + i);
            mRoleData.add(mData);
        }

        // Each of the nine titles picks its own presenter call and table heading: 0 blue-side win
        // rate, 1 red-side win rate, and 2 to 8 this week's wins as Merlin, Percival, loyal
        // servant, Mordred, Morgana, assassin and minion. Any other title still builds the all-"0"
        // list but requests nothing and leaves the heading unchanged.
        if (title.equals("0")) {
            viewModel.showWinRank(mRoleData);
            binding.rankTableTitle.setText("玩家蓝人胜率榜");
        } else if (title.equals("1")) {
            viewModel.showScoreRank(mRoleData);
            binding.rankTableTitle.setText("玩家红人胜率榜");
        } else if (title.equals("2")) {
            viewModel.showProRank1(mRoleData);
            binding.rankTableTitle.setText("本周梅林胜场数排名");
        } else if (title.equals("3")) {
            viewModel.showProRank2(mRoleData);
            binding.rankTableTitle.setText("本周派西维尔胜场数排名");
        } else if (title.equals("4")) {
            viewModel.showProRank3(mRoleData);
            binding.rankTableTitle.setText("本周忠臣胜场数排名");
        } else if (title.equals("5")) {
            viewModel.showProRank4(mRoleData);
            binding.rankTableTitle.setText("本周莫德雷德胜场数排名");
        } else if (title.equals("6")) {
            viewModel.showProRank5(mRoleData);
            binding.rankTableTitle.setText("本周莫甘娜胜场数排名");
        } else if (title.equals("7")) {
            viewModel.showProRank6(mRoleData);
            binding.rankTableTitle.setText("本周刺客胜场数排名");
        } else if (title.equals("8")) {
            viewModel.showProRank7(mRoleData);
            binding.rankTableTitle.setText("本周爪牙胜场数排名");
        }
    }

    @Override
    public void showMessage(String message) {
        // "none" is the default for a missing user number. The toast does not stop the flow:
        // fetchUserInfo still runs, with "none" as the user number and the message passed through.
        String userNo = preferences.getString("userNo", "none");
        if (userNo.equals("none")) {
            ToastUtil.makeText(getApplicationContext(), "用户信息错误", Toast.LENGTH_LONG).show();
        }
        viewModel.fetchUserInfo(userNo, message);
    }

    @Override
    public RankActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking: each onPause report pairs with the onResume report below.
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Requires onCreate to have completed, since both adapters and viewModel are dereferenced.
        // Setting subscription to null only drops the reference and does not unsubscribe it.
        super.onDestroy();
        binding = null;
        subscription = null;
        roleAdapter.clearRoles();
        roleAdapter = null;
        rankAdapter.clearItems();
        rankAdapter = null;
        serverType = null;
        serverCate = null;
        viewModel.destory();
        viewModel = null;
    }
}
