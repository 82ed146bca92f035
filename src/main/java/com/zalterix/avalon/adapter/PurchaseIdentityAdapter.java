/*
 * Shows role cards that can be bought or picked, one data-bound row per Map of strings. A row uses
 * the keys roleNo, selectState, purchaseState and position. bind picks a card image from roleNo
 * and loads the diamond and select-marker images. It shows or hides the marker from selectState,
 * then attaches or updates a RoleStateViewModel. Finally it subscribes a throttled click handler
 * on the row. While the adapter is not blocked, a click on a row whose purchaseState is not "0"
 * shows the marker and asks the StatisticsContract.View2 listener to show that role's summary.
 * Calling block stops all later clicks from doing anything.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.StatisticsContract;
import com.zalterix.avalon.databinding.ItemPurchaseIdentityBinding;
import com.zalterix.avalon.viewmodel.RoleStateViewModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PurchaseIdentityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setIdentities is called; getItemCount treats null as zero rows.
     */
    List<Map<String, String>> identities;
    StatisticsContract.View2 listener;
    /**
     * 0 means clicks are handled, 1 means they are ignored. block is the only code here that
     * changes it, and nothing here sets it back.
     */
    int blocked = 0;
    Typeface typeface;

    public PurchaseIdentityAdapter(StatisticsContract.View2 listener) {
        this.listener = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPurchaseIdentityBinding binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_purchase_identity, parent, false);
        // The returned holder is always an idenViewHolder, which is why onBindViewHolder can cast
        // without a check.
        return new idenViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((idenViewHolder)holder).bind(identities.get(position));

    }

    @Override
    public int getItemCount() {
        return identities == null ? 0 : identities.size();
    }
    /**
     * Replaces the whole list and redraws every row.
     */
    public void setIdentities(List<Map<String, String>> identities) {
        this.identities = identities;
        notifyDataSetChanged();
    }
    public class idenViewHolder extends RecyclerView.ViewHolder{
        ItemPurchaseIdentityBinding binding;
        public idenViewHolder(ItemPurchaseIdentityBinding binding) {
            super(binding.root);
            this.binding=binding;
        }
        /**
         * selectState and purchaseState have equals called on them on every bind, so they must be
         * present in the map.
         */
        void bind(final Map<String, String> identity) {
            // roleNo is parsed below with Integer.valueOf, so it must be a number; null or
            // non-numeric text throws.
            final String roleNo = identity.get("roleNo");
            String selectState=identity.get("selectState");
            String purchaseState=identity.get("purchaseState");
            // Typeface is set only on a holder's first bind; card image, diamond and select marker
            // on every bind. Later binds reach the view model through setItemMap.
            if (binding.getViewModel()==null){
                binding.nameText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            }

                // roleNo 1 to 3 load the blue card images 1 to 3, and 4 to 6 load the red card
                // images 1 to 3. Example: roleNo "5" loads avalon_purchase_red2. Within each case
                // both purchaseState branches load the same drawable. Any other number matches no
                // case, so the card image is left as it was.
                switch (Integer.valueOf(roleNo)) {
                    case 1:
                        if (purchaseState.equals("0")) {
                            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.avalon_purchase_blue1).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.rolecardImg);
                        } else {
                            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.avalon_purchase_blue1).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.rolecardImg);
                        }
                        break;
                    case 2:
                        if (purchaseState.equals("0")) {
                            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.avalon_purchase_blue2).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.rolecardImg);
                        } else {
                            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.avalon_purchase_blue2).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.rolecardImg);
                        }
                        break;
                    case 3:
                        if (purchaseState.equals("0")) {
                            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.avalon_purchase_blue3).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.rolecardImg);
                        } else {
                            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.avalon_purchase_blue3).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.rolecardImg);
                        }
                        break;
                    case 4:
                        if (purchaseState.equals("0")) {
                            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.avalon_purchase_red1).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.rolecardImg);
                        } else {
                            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.avalon_purchase_red1).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.rolecardImg);
                        }
                        break;
                    case 5:
                        if (purchaseState.equals("0")) {
                            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.avalon_purchase_red2).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.rolecardImg);
                        } else {
                            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.avalon_purchase_red2).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.rolecardImg);
                        }
                        break;
                    case 6:
                        if (purchaseState.equals("0")) {
                            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.avalon_purchase_red3).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.rolecardImg);
                        } else {
                            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.avalon_purchase_red3).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.rolecardImg);
                        }
                        break;
                }

                // Glide uses the application context and caches the original source data for these
                // drawables.
                Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.game_hall_diamond).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.diamondImg);
                Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.purchase_iden_select).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.selectImg);
                // "0" makes the marker INVISIBLE, which keeps its space so the row layout does not
                // shift. Any other value shows it.
                if (selectState.equals("0")){
                    binding.selectImg.setVisibility(View.INVISIBLE);
                }else {
                    binding.selectImg.setVisibility(View.VISIBLE);
                }
            // The view model is attached only after the images and marker are set. This is the
            // same null check that decided the typeface above.
            if (binding.getViewModel()==null){
                binding.setViewModel(new RoleStateViewModel(identity, itemView.getContext()));
            }else{
                binding.getViewModel().setItemMap(identity);
            }

            // throttleFirst passes the first click and drops any further clicks in the next 1000
            // ms. Example: taps at 0 ms and 400 ms produce one call. A new subscription is made on
            // every bind of the row.
            RxView.clicks(binding.root).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (blocked==0) {
                        // purchaseState is read from the map when the click happens, not from the
                        // value captured at bind time.
                        if(!identity.get("purchaseState").equals("0")) {
                            binding.selectImg.setVisibility(View.VISIBLE);
                            // roleNo and position are passed as the raw strings from the map.
                            listener.showSummary(identity.get("roleNo"), identity.get("position"));
                        }
                    }
                }
            }, new Action1<Throwable>() {
                // The error handler is empty, so an error on the click stream ends the
                // subscription without crashing the app.
                @Override
                public void call(Throwable throwable) {

                }
            });
        }
    }
    /**
     * Sets the flag that makes every row's click handler do nothing from now on.
     */
    public void block(){
        blocked=1;
    }
}
