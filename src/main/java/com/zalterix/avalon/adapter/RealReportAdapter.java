/*
 * Shows a selectable list of report reasons, each a string map with "reportContent", "selectindex"
 * and "reportId". onCreateViewHolder and onBindViewHolder delegate to the public
 * createItemViewHolder and bindViewHolder, which inflate item_realreport_view and pass the map and
 * its position to ViewHolder.bind. A tap plays a button sound and passes the item's id and
 * position to the listener's selectReport.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.RealReportContract;
import com.zalterix.avalon.databinding.ItemRealReportViewBinding;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.viewmodel.ReportContentViewModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Raw Adapter type, so onBindViewHolder casts to ViewHolder; createItemViewHolder is the only
 * place holders are made, so the cast holds.
 */
public class RealReportAdapter extends RecyclerView.Adapter {
    /**
     * Null until setItems; getItemCount treats null as empty.
     */
    List<Map<String, String>> items;
    RealReportContract.RealReportListener listener;
    Typeface typeface;

    public RealReportAdapter(RealReportContract.RealReportListener listener, Typeface typeface) {
        this.listener = listener;
        this.typeface = typeface;
    }

    /**
     * Replaces the list and rebinds every visible row; this is how a new selection state reaches
     * the rows.
     */
    public void setItems(List<Map<String, String>> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on createItemViewHolder being the only source of holders.
        bindViewHolder((ViewHolder) holder, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemRealReportViewBinding binding;

        public ViewHolder(ItemRealReportViewBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * Sets the row's font, text, background and click handler from the map; position is kept
         * for the click callback.
         */
        void bind(final Map<String,String> item, final int position) {
            // The font comes from the application singleton on each bind.
            binding.contentText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

            // The text and background are set only on the holder's first bind. On later binds only
            // the view model's map is replaced, so these views keep their first values unless the
            // view model rewrites them.
            if (binding.getViewModel() == null) {
                binding.contentText.setText(item.get("reportContent"));
                // "selectindex" equal to "0" gives the unchosen background and any other value the
                // chosen one. The key must be present because equals is called on it.
                if (item.get("selectindex").equals("0")){
                Glide.with(this.itemView.getContext().getApplicationContext())
                        .load(R.drawable.avalon_report_unchoosed)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable arg0, GlideAnimation<? super GlideDrawable> arg) {
                                // A SimpleTarget is used because the drawable becomes the root
                                // view's background, which Glide's into cannot do for a
                                // non-ImageView.
                                binding.root.setBackgroundDrawable(arg0);//代码中设置控件的背景
                            }
                        });}else {
                    Glide.with(this.itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_report_choosed)
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable arg0, GlideAnimation<? super GlideDrawable> arg) {
                                    binding.root.setBackgroundDrawable(arg0);//代码中设置控件的背景
                                }
                            });
                }
                // Created once per binding; later binds go through setItemMap.
                binding.setViewModel(new ReportContentViewModel(item, this.itemView.getContext()));
            } else {
                binding.getViewModel().setItemMap(item);
            }

            RxView.clicks(binding.root) // 防止多次快速点击
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The sound plays before the listener is told, on every throttled tap.
                            SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                            // position is the one captured when this row was bound, not a fresh
                            // lookup at tap time.
                            listener.selectReport(item.get("reportId"), position);
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemRealReportViewBinding binding;
        // attachToParent is false since RecyclerView adds the row itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_realreport_view,
                parent,
                false);

        return new ViewHolder(binding);
    }

    /**
     * The list must be set, which holds whenever RecyclerView binds, because getItemCount is 0
     * otherwise.
     */
    public void bindViewHolder(ViewHolder holder, final int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
