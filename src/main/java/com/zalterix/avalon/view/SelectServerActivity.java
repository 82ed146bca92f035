/*
 * Lets the user pick a server from a list. The ServerInfoBean in the intent's "serverInfo" extra
 * is passed to a SelectServerViewModel, which fills the adapter through showServerList. When a
 * server is chosen, showSelectedServer posts it on the RxBus for any subscriber and then closes
 * the screen through the view model. Back presses also close through the view model.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.SelectServerAdapter;
import com.zalterix.avalon.contract.SelectServerContract;
import com.zalterix.avalon.databinding.SelectServerBinding;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.viewmodel.SelectServerViewModel;

import java.util.List;
import java.util.Map;

public class SelectServerActivity extends BaseAcivity implements SelectServerContract.View2 {

    private SelectServerBinding binding;
    private SelectServerAdapter adapter;
    private SelectServerViewModel viewModel;
    private ServerInfoBean serverInfo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {

        // The extra must hold a ServerInfoBean, or the cast fails.
        serverInfo = (ServerInfoBean) getIntent().getExtras().getParcelable("serverInfo");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_server);
        // The RecyclerView is set up right after the layout is bound, so the adapter exists before
        // the view model is created.
        setupRecyclerView();

        Glide.with(getApplicationContext())
                .load(R.drawable.avalon_main_bg_big)
                .priority(Priority.HIGH)
                .into(binding.selectServerBg);

        Glide.with(getApplicationContext())
                .load(R.drawable.select_server_sel_title)
                .into(binding.titleImg);

        viewModel = new SelectServerViewModel(this, this.serverInfo, binding);
    }

    private void setupRecyclerView() {
        adapter = new SelectServerAdapter(this);
        binding.recycle.setHasFixedSize(true);
        binding.recycle.setAdapter(adapter);
        binding.recycle.setLayoutManager(new GridLayoutManager(this, 1));
    }

    @Override
    public SelectServerActivity getActivity() {
        return this;
    }

    @Override
    public void showServerList(List<Map<Integer, List<ServerInfoBean.ServerBean>>> serverInfo) {
        adapter.setItems(serverInfo);
    }

    @Override
    public void showSelectedServer(ServerInfoBean.ServerBean server) {
        RxBus.getInstance().post(server);
        viewModel.closeActivity();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press closes the screen, so auto-repeat events from
        // holding the key are skipped. Returning false reports the key as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
           viewModel.closeActivity();
        }
        return false;
    }
}
