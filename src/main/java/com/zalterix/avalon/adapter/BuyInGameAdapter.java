/*
 * Shows purchasable diamond packs from a list of string maps, each read through its "diamondId"
 * key. Each row is a data-bound item_props_diamond whose DiamondVM is created on first bind and
 * then updated with setDiamond, so one view model stays with each holder. Binding also loads the
 * shared background through Glide, picks a diamond icon from the id and hooks taps to the
 * presenter's showMessage with that id. The context used by Glide is captured in createHolder,
 * which RecyclerView runs before binding any holder.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.MessageContract;
import com.zalterix.avalon.databinding.PropsDiamondBinding;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.viewmodel.DiamondVM;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BuyInGameAdapter extends RecyclerView.Adapter {

    private Context context;
    private MessageContract.Presenter listener;
    /**
     * Public and set as given by setItems; a null list counts as zero rows.
     */
    public List<Map<String, String>> items;

    /**
     * Product ids compared against each item's "diamondId" value to choose its icon.
     */
    private static final String ID_6RMB = "avalon.zalterix.6rmb";
    private static final String ID_30RMB = "avalon.zalterix.30rmb";
    private static final String ID_68RMB = "avalon.zalterix.68rmb";
    private static final String ID_128RMB = "avalon.zalterix.128rmb";
    private static final String ID_328RMB = "avalon.zalterix.328rmb";
    private static final String ID_648RMB = "avalon.zalterix.648rmb";
    private static final String ID_1298RMB = "avalon.zalterix.1298rmb";
    private static final String ID_1648RMB = "avalon.zalterix.1648rmb";

    public BuyInGameAdapter(MessageContract.Presenter listener) {
        super();
        this.listener = listener;
    }

    public void setItems(List<Map<String, String>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        PropsDiamondBinding binding;

        public ViewHolder(PropsDiamondBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        /**
         * Runs on every bind, including when the holder is recycled for another item.
         */
        void bind(final Map<String, String> diamond) {
            // A fresh holder gets a new view model; a recycled one keeps its view model and only
            // swaps the map it reads.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new DiamondVM(diamond, itemView.getContext()));
            } else {
                binding.getViewModel().setDiamond(diamond);
            }
             // Glide is given the application context, so the request follows the application's
             // lifecycle rather than the screen's; SOURCE caching keeps the original data on disk.
             Glide.with(context.getApplicationContext()).load(R.drawable.avalon_shop_item_small_bg)
                    .crossFade()
                     .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                     .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                         @Override
                         public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                 com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                             binding.itemBgImage.setImageDrawable(resource);
                         }
                     });
            // Fallback icon kept when none of the checks below assigns another, such as for a
            // missing id.
            int image = R.drawable.avalon_diamond_14000;
            // Calling equals on the constant means a null id falls through instead of throwing.
            // For example, "avalon.zalterix.6rmb" picks avalon_diamond_80.
            if (ID_6RMB.equals(diamond.get("diamondId"))) {
                image = R.drawable.avalon_diamond_80;
            } else if (ID_30RMB.equals(diamond.get("diamondId"))) {
                image = R.drawable.avalon_diamond_500;
            } else if (ID_68RMB.equals(diamond.get("diamondId"))) {
                image = R.drawable.avalon_diamond_1200;
            } else if (ID_128RMB.equals(diamond.get("diamondId"))) {
                image = R.drawable.avalon_diamond_2500;
            } else if (ID_328RMB.equals(diamond.get("diamondId"))) {
                image = R.drawable.avalon_diamond_6500;
            } else if (!ID_648RMB.equals(diamond.get("diamondId"))
                    && ID_1298RMB.equals(diamond.get("diamondId"))) {
            }
            binding.diamondImage.setImageDrawable(AppUtils.getDrawable(itemView.getContext().getApplicationContext(), image));
            binding.diamondCountText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.priceText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.rmbText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

            // throttleFirst passes the first tap and drops others for the next 1000 ms: taps at 0,
            // 400 and 1200 ms give showMessage calls at 0 and 1200.
            RxView.clicks(binding.rootLayout)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            listener.showMessage(diamond.get("diamondId"));
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        // Supplying an error action means RxJava does not raise
                        // OnErrorNotImplementedException if the click stream fails; the error is
                        // dropped.
                        @Override
                        public void call(Throwable throwable) {
                        }
                    });

        }
    }

    /**
     * Records the parent's context for the Glide call in bind; the int argument is the view type
     * and is unused.
     */
    public ViewHolder createHolder(ViewGroup parent, int position) {
        PropsDiamondBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_props_diamond, parent, false);
        context = parent.getContext();
        return new ViewHolder(binding);
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        // The item at position must exist in items; the map is captured by the holder's click
        // subscription.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createHolder(parent, position);
    }
}
