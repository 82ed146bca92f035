/*
 * Shows a list of charm records, one row per record. setRecords swaps in a list and redraws all
 * rows, and a null list shows no rows. Each row view keeps one CharmRecordVM across rebinds and
 * only swaps the record in it. A tap on a row passes that record's user number to the listener, at
 * most once per second.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.CharmListeners;
import com.zalterix.avalon.databinding.ItemCharmDetailBinding;
import com.zalterix.avalon.model.CharmDetailBean;
import com.zalterix.avalon.viewmodel.CharmRecordVM;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CharmDetailAdapter extends RecyclerView.Adapter<CharmDetailAdapter.ViewHolder> {
    /**
     * Stays null until setRecords is called; getItemCount then returns 0, so onBindViewHolder
     * never reads it while null.
     */
    List<CharmDetailBean.RecordArrayBean> records;
    CharmListeners.CharmDetailListener listener;

    public CharmDetailAdapter(CharmListeners.CharmDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Every row is redrawn because the whole list is swapped at once, with no per-item change
     * tracking.
     */
    public void setRecords(List<CharmDetailBean.RecordArrayBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCharmDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_charm_detail, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The RecyclerView only asks for positions below getItemCount, so records is non-null and
        // the index is in range here.
        holder.bind(records.get(position));
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemCharmDetailBinding binding;
        public ViewHolder(ItemCharmDetailBinding binding) {
            super(binding.mRootView);
            this.binding = binding;
        }

        void bind(final CharmDetailBean.RecordArrayBean record){
            // The first bind of a row view creates its view model. A recycled holder keeps that
            // model and only gets the new record, so there is one model per row view, not per
            // record.
            if (binding.getViewModel() == null){
                binding.setViewModel(new CharmRecordVM(itemView.getContext(), record));
            } else {
                binding.getViewModel().setRecord(record);
            }
            // getGiftno must hold a decimal integer; Integer.parseInt throws NumberFormatException
            // on anything else, including null.
            switch (Integer.parseInt(record.getGiftno())){
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    break;
                case 6:
                    break;
                case 7:
                    break;
                case 8:
                    break;
                case 9:
                    break;
            }

            Glide.with(itemView.getContext().getApplicationContext()).load(0).into(binding.charmDetailGiftImg);
            // Typefaces come from the application instance and are set again on every bind, so
            // recycled rows always carry them.
            binding.charmTextFourth.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
            binding.charmTextFirst.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.charmTextSecond.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.charmTextThird.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

            // throttleFirst passes a tap, then drops taps for the next 1000 ms: taps at 0, 400 and
            // 1200 ms give calls at 0 and 1200. Errors from the click stream are ignored.
            RxView.clicks(binding.mRootView).throttleFirst(1000,TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // record is the final parameter of this bind, so a tap reports the user of the
                    // record bound at that moment.
                    listener.showMessage(record.getUserno());
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
        }
    }
}
