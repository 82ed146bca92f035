/*
 * Lists report entries, one ReportBean.ReportArrayBean per row, in item_report_view. Rendering
 * lives in ReportItemViewModel, which is created once per holder and then fed new beans through
 * bindReport. A tap on a row, throttled to one per second, passes that row's position to
 * listener.showReportCount.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.ReportContract;
import com.zalterix.avalon.databinding.ReportViewBinding;
import com.zalterix.avalon.model.ReportBean;
import com.zalterix.avalon.viewmodel.ReportItemViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Raw Adapter type; the cast in onBindViewHolder holds because createItemViewHolder is the only
 * holder source.
 */
public class ReportAdapter extends RecyclerView.Adapter {
    List<ReportBean.ReportArrayBean> items;
    ReportContract.View2 listener;

    public ReportAdapter(ReportContract.View2 listener) {
        this.listener = listener;

    }

    /**
     * Replaces the list wholesale and rebinds every visible row.
     */
    public void setItems(List<ReportBean.ReportArrayBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ReportViewBinding binding;

        public ViewHolder(ReportViewBinding binding) {
            // reportRoot is the row's root view and becomes itemView.
            super(binding.reportRoot);
            this.binding = binding;
        }

        void bind(final ReportBean.ReportArrayBean bean, final int position) {
            // The first bind builds the view model with the binding; every later bind of this
            // holder reuses it through bindReport.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new ReportItemViewModel(bean, this.itemView.getContext(), binding));
            } else {
                binding.getViewModel().bindReport(bean);
            }

            // Only the first tap in each 1000 ms window is delivered, and the empty error handler
            // drops stream errors.
            RxView.clicks(binding.reportRoot) // 防止多次快速点击
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Sends the position captured at bind time, so the listener must look
                            // up the entry in the list that was bound.
                            listener.showReportCount(position);
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ReportViewBinding binding;
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_report_view,
                parent,
                false);

        return new ViewHolder(binding);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // Passes both the bean and its adapter position, because the click handler reports by
        // position rather than by bean.
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
