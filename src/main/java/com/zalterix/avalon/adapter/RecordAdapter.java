/*
 * Lists match records, one RecordBean.RecordArrayBean per row, in a single item_record_view
 * layout. The adapter only wires data: RecordDetailViewModel receives the bean, the context and
 * the binding, and does the per-row rendering. setItems replaces the list and rebinds all rows.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.RecordContract;
import com.zalterix.avalon.databinding.RecordViewBinding;
import com.zalterix.avalon.model.RecordBean;
import com.zalterix.avalon.viewmodel.RecordDetailViewModel;

import java.util.List;

/**
 * Raw Adapter type; onBindViewHolder casts to the ViewHolder that createItemViewHolder always
 * returns.
 */
public class RecordAdapter extends RecyclerView.Adapter {
    List<RecordBean.RecordArrayBean> items;
    RecordContract.View2 listener;

    public RecordAdapter(RecordContract.View2 listener) {
        this.listener = listener;
    }

    public void setItems(List<RecordBean.RecordArrayBean> items) {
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
        RecordViewBinding binding;

        /**
         * recordRoot is the layout's root view and becomes the holder's itemView.
         */
        public ViewHolder(RecordViewBinding binding) {
            super(binding.recordRoot);
            this.binding = binding;
        }

        void bind(final RecordBean.RecordArrayBean bean) {
            // The first bind builds the view model with the binding itself so it can reach the
            // views; later binds of the same holder pass the new bean to updateRecord.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new RecordDetailViewModel(bean, this.itemView.getContext(),binding));
            } else {
                binding.getViewModel().updateRecord(bean);
            }

        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecordViewBinding binding;
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_record_view,
                parent,
                false);

        return new ViewHolder(binding);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // The holder is marked non-recyclable before binding, so RecyclerView will not pool it for
        // another position once it scrolls off.
        holder.setIsRecyclable(false);
        // Safe to index because RecyclerView only binds positions below getItemCount, which is 0
        // while items is null.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
