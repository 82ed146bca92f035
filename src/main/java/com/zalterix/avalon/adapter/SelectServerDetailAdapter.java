/*
 * Shows a list of game servers, one row per server, and reports a tapped row to the presenter.
 * setServers stores the list and redraws every row. onBindViewHolder hands each server to its
 * holder's bind, which reuses or creates the row's view model, loads the row pictures with Glide,
 * and subscribes a throttled click stream that calls showSelectedServer. Until setServers is
 * called the list is null and no rows show.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.bumptech.glide.Glide;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.SelectServerContract;
import com.zalterix.avalon.databinding.SelectServerDetailBinding;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.viewmodel.ServerViewModel;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class SelectServerDetailAdapter extends RecyclerView.Adapter<SelectServerDetailAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; null until setServers runs, and getItemCount reports 0 for
     * null.
     */
    private List<ServerInfoBean.ServerBean> servers;
    private Context context;
    private SelectServerContract.View2 presenter;

    public SelectServerDetailAdapter(SelectServerContract.View2 presenter) {
        this.presenter = presenter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SelectServerDetailBinding binding;

        public ViewHolder(SelectServerDetailBinding binding) {
            super(binding.detailRoot);
            this.binding = binding;
        }

        /**
         * A recycled holder keeps its view model and only swaps the server, so no new view model
         * is made for each bind.
         */
        void bind(final ServerInfoBean.ServerBean server) {
            if (binding.getViewModel() == null) {
                binding.setViewModel(new ServerViewModel(server, itemView.getContext()));
            } else {
                binding.getViewModel().setServer(server);
            }
            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.select_server_item_bg_avalon).into(binding.detailBg);
            // The server state picks the load picture: "1" low, "2" middle, "3" high. Any other
            // value, null included since the literal is the receiver of equals, shows the stopped
            // picture.
            if ("1".equals(server.getState())) {
                Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.select_server_item_low_avalon).into(binding.detailCount);
            } else if ("2".equals(server.getState())) {
                Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.select_server_item_middle_avalon).into(binding.detailCount);
            } else if ("3".equals(server.getState())) {
                Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.select_server_item_high_avalon).into(binding.detailCount);
            } else {
                Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.select_server_item_stop_avalon).into(binding.detailCount);
            }
            // detailState always gets the same picture; whether it shows depends only on the award
            // flag below.
            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.select_server_item_count_avalon).into(binding.detailState);

            if ("1".equals(server.getAward())) {
                binding.detailState.setVisibility(View.VISIBLE);
            } else {
                binding.detailState.setVisibility(View.GONE);
            }
            binding.detailName.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.detailName.setText(server.getName());

            // Clicks stop at the activity's DESTROY event, and throttleFirst passes only the first
            // click of each 1000 ms window. Taps at 0, 400 and 1200 ms call showSelectedServer
            // twice, for 0 and 1200.
            RxView.clicks(binding.detailRoot)
                .compose(presenter.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        presenter.showSelectedServer(server);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        }
    }

    /**
     * Replaces the whole list and redraws all rows.
     */
    public void setServers(List<ServerInfoBean.ServerBean> servers) {
        this.servers = servers;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectServerDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_select_server_detail, parent, false);
        this.context = parent.getContext();
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(servers.get(position));
    }

    @Override
    public int getItemCount() {
        return servers == null ? 0 : servers.size();
    }
}
