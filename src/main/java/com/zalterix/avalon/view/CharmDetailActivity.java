/*
 * Shows one player's charm details. The "charmUser" bean from the intent fills the header: avatar,
 * frame, host and V badges, name. A PlayerInfoViewModel then loads the charm detail by user number
 * and calls back into showRecords and showCharmList, which feed two adapters: a one-column record
 * list and a five-column charm grid. Setup must run in order: views and the view model, then
 * adapters, then the load, so both adapters exist when results arrive. The close button is
 * throttled and passes taps to the view model.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.CharmDetailAdapter;
import com.zalterix.avalon.adapter.PlayerInfoCharmAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.CharmListeners;
import com.zalterix.avalon.databinding.CharmDetailBinding;
import com.zalterix.avalon.model.CharmDetailBean;
import com.zalterix.avalon.model.UserInfoBean;
import com.zalterix.avalon.viewmodel.PlayerInfoViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CharmDetailActivity extends BaseAcivity implements CharmListeners.CharmDetailListener {

    private PlayerInfoViewModel viewModel;

    private CharmDetailBinding binding;
    private CharmDetailAdapter charmDetailAdapter;
    private PlayerInfoCharmAdapter playerCharmAdapter;
    private UserInfoBean.ArrBean user;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        initRecyclerViews();
        loadCharmDetail();
    }

    private void initViews() {
        // Expects the intent to carry extras with a "charmUser" parcelable. With no extras,
        // getExtras returns null and this line throws.
        user = getIntent().getExtras().getParcelable("charmUser");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charm_detail);

        Glide.with(this)
                .load(R.drawable.game_room_bg)
                .into(binding.wholeBackground);

        String icon = user.getHeadicon();
        // A one-character headicon selects a built-in default picture for "1" to "4"; any other
        // single character leaves the avatar unset.
        if (icon.length() == 1) {
            if (icon.equalsIgnoreCase("1")) {
                Glide.with(getApplicationContext())
                        .load(R.drawable.avalon_default_pic1)
                        .into(binding.iconImage);
            } else if (icon.equalsIgnoreCase("2")) {
                Glide.with(getApplicationContext())
                        .load(R.drawable.avalon_default_pic2)
                        .into(binding.iconImage);
            } else if (icon.equalsIgnoreCase("3")) {
                Glide.with(getApplicationContext())
                        .load(R.drawable.avalon_default_pic3)
                        .into(binding.iconImage);
            } else if (icon.equalsIgnoreCase("4")) {
                Glide.with(getApplicationContext())
                        .load(R.drawable.avalon_default_pic4)
                        .into(binding.iconImage);
            }
        } else {
            // A longer headicon is passed to Glide as the image source, decoded at 100x100, and
            // cached in both source and resized form.
            Glide.with(getApplicationContext())
                    .load(icon)
                    .override(100, 100)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.iconImage);
        }

        // The viewer's own profile gets the self frame, matched by comparing the stored "userNo"
        // preference with the shown user's number.
        if (preferences.getString("userNo", "").equals(user.getUserNo())) {
            Glide.with(getApplicationContext())
                    .load(R.drawable.board_self_frame)
                    .into(binding.frameImage);
        } else {
            Glide.with(getApplicationContext())
                    .load(R.drawable.board_player_frame)
                    .into(binding.frameImage);
        }

        // Badges appear only when the flag is exactly "1"; null or any other value hides them with
        // GONE.
        if ("1".equals(user.getIsHost())) {
            binding.anchorImage.setVisibility(View.VISIBLE);
        } else {
            binding.anchorImage.setVisibility(View.GONE);
        }

        if ("1".equals(user.getIsV())) {
            binding.addVImage.setVisibility(View.VISIBLE);
        } else {
            binding.addVImage.setVisibility(View.GONE);
        }

        String name = user.getNickname();
        binding.nameText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.nameText.setText(name);
        binding.countText.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());

        // Created after the header is bound because it receives the binding; loadCharmDetail
        // relies on it existing.
        viewModel = new PlayerInfoViewModel(this, binding);

        // throttleFirst passes the first tap and drops further taps for the next 1000 ms, so a
        // double tap calls closeView once. The subscription ends at DESTROY.
        RxView.clicks(this.binding.closeImage)
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        viewModel.closeView();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // errors are ignored
                    }
                });
    }

    private void initRecyclerViews() {
        charmDetailAdapter = new CharmDetailAdapter(this);
        binding.listView.setHasFixedSize(true);
        binding.listView.setAdapter(charmDetailAdapter);
        // A one-column GridLayoutManager, so records lay out as a vertical list.
        binding.listView.setLayoutManager(new GridLayoutManager(this, 1));

        playerCharmAdapter = new PlayerInfoCharmAdapter(this);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(playerCharmAdapter);
        // The charm grid shows five items per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
    }

    private void loadCharmDetail() {
        // Requests by the user number from the intent bean; the results come back through
        // showRecords and showCharmList.
        viewModel.loadCharmDetail(user.getUserNo());
    }

    @Override
    public void showRecords(List<CharmDetailBean.RecordArrayBean> list) {
        charmDetailAdapter.setRecords(list);
    }

    @Override
    public void showCharmList(List<CharmDetailBean.CharmArrBean> list) {
        playerCharmAdapter.setCharms(list);
    }

    @Override
    public void showMessage(String s) {
        // The received string is forwarded to loadUserInfo rather than being displayed.
        viewModel.loadUserInfo(s);
    }

    @Override
    public CharmDetailActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
