/*
 * Shows the diamond packages on sale as rows of key/value maps and reports a tapped package's id
 * to the store presenter. setDiamonds stores the list and redraws. Each bind refreshes the row's
 * view model, picks the diamond picture from the package's "diamondId", sets fonts, and subscribes
 * a throttled click that plays the money sound and passes the id to showMessage. The context field
 * is set in onCreateViewHolder and read in bind, so bind depends on a holder having been created
 * first.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.StoreContract;
import com.zalterix.avalon.databinding.PropsDiamondBinding;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.viewmodel.DiamondVM;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ShopDiamondInfoAdapter extends RecyclerView.Adapter<ShopDiamondInfoAdapter.ViewHolder> {
    /**
     * Public and kept by reference; null until setDiamonds, which getItemCount treats as empty.
     * Each map is read by its "diamondId" key.
     */
    public List<Map<String, String>> diamonds;
    private Context context;
    StoreContract.View2 presenter;

    public ShopDiamondInfoAdapter(StoreContract.View2 presenter) {
        this.presenter = presenter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        PropsDiamondBinding binding;

        public ViewHolder(PropsDiamondBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        /**
         * Reuses the holder's view model on recycled rows and replaces only its map.
         */
        void bind(final Map<String, String> diamond) {
            if (binding.getViewModel() == null) {
                binding.setViewModel(new DiamondVM(diamond, itemView.getContext()));
            } else {
                binding.getViewModel().setDiamond(diamond);
            }
            binding.itemBgImage.setImageDrawable(AppUtils.getDrawable(context, R.drawable.avalon_shop_item_small_bg));
            // Maps each known package id to its picture; for example DIAMOND_ID_68RMB gives
            // avalon_diamond_1200. The 1298 id and any unknown or missing id return early, so for
            // those rows the images, fonts and click handler below are not set.
            int resId = 0;
            if (DIAMOND_ID_6RMB.equals(diamond.get("diamondId"))) {
                resId = R.drawable.avalon_diamond_80;
            } else if (DIAMOND_ID_30RMB.equals(diamond.get("diamondId"))) {
                resId = R.drawable.avalon_diamond_500;
            } else if (DIAMOND_ID_68RMB.equals(diamond.get("diamondId"))) {
                resId = R.drawable.avalon_diamond_1200;
            } else if (DIAMOND_ID_128RMB.equals(diamond.get("diamondId"))) {
                resId = R.drawable.avalon_diamond_2500;
            } else if (DIAMOND_ID_328RMB.equals(diamond.get("diamondId"))) {
                resId = R.drawable.avalon_diamond_6500;
            } else if (DIAMOND_ID_648RMB.equals(diamond.get("diamondId"))) {
                resId = R.drawable.avalon_diamond_14000;
            } else if (DIAMOND_ID_1298RMB.equals(diamond.get("diamondId"))) {
                return;
            } else {
                // Packages without an image are left unbound
                return;
            }
            binding.diamondImage.setImageDrawable(AppUtils.getDrawable(context, resId));
            binding.diamondNumImage.setImageDrawable(AppUtils.getDrawable(context, R.drawable.avalon_diamond_single));
            binding.diamondCountText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.priceText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.rmbText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            // Only the first tap in each 1000 ms window plays the sound and sends the package id;
            // later taps in that window are dropped.
            RxView.clicks(binding.rootLayout)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            SoundManager.getInstance().playSound(SoundManager.moneySoundId);
                            presenter.showMessage(diamond.get("diamondId"));
                        }
                    }, new Action1<Throwable>() {
                        // Stream errors are ignored.
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
    }

    /**
     * Package ids compared against each row's "diamondId"; String.equals makes the match exact and
     * case-sensitive.
     */
    private static final String DIAMOND_ID_6RMB = "avalon.zalterix.6rmb";
    private static final String DIAMOND_ID_30RMB = "avalon.zalterix.30rmb";
    private static final String DIAMOND_ID_68RMB = "avalon.zalterix.68rmb";
    private static final String DIAMOND_ID_128RMB = "avalon.zalterix.128rmb";
    private static final String DIAMOND_ID_328RMB = "avalon.zalterix.328rmb";
    private static final String DIAMOND_ID_648RMB = "avalon.zalterix.648rmb";
    private static final String DIAMOND_ID_1298RMB = "avalon.zalterix.1298rmb";
    private static final String DIAMOND_ID_1648RMB = "avalon.zalterix.1648rmb";

    public void setDiamonds(List<Map<String, String>> diamonds) {
        this.diamonds = diamonds;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PropsDiamondBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_props_diamond, parent, false);
        // Kept so bind can load drawables; it holds the parent Context of the last holder created.
        this.context = parent.getContext();
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(diamonds.get(position));
    }

    @Override
    public int getItemCount() {
        return diamonds == null ? 0 : diamonds.size();
    }
}
