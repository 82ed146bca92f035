/*
 * Lists the charm-value detail rows from a player's info screen, one data-bound row per
 * CharmArrBean. setCharms supplies the list and redraws it. Each bind attaches or updates a
 * CharmGiftVM, loads the gift image into detailImage with Glide, and sets the secondary typeface
 * on the charm text.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.CharmListeners;
import com.zalterix.avalon.databinding.ItemPlayerInfoCharmBinding;
import com.zalterix.avalon.model.CharmDetailBean;
import com.zalterix.avalon.viewmodel.CharmGiftVM;

import java.util.List;

/**
 * 查看个人信息中的魅力值明细
 */

public class PlayerInfoCharmAdapter extends RecyclerView.Adapter<PlayerInfoCharmAdapter.ViewHolder> {

    CharmListeners.CharmDetailListener listener;
    /**
     * Null until setCharms is called; getItemCount then returns zero.
     */
    private List<CharmDetailBean.CharmArrBean> charms;

    public PlayerInfoCharmAdapter(CharmListeners.CharmDetailListener listener) {
        this.listener = listener;
    }


    public void setCharms(List<CharmDetailBean.CharmArrBean> charms) {
        this.charms = charms;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       ItemPlayerInfoCharmBinding binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_player_info_charm, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(charms.get(position));
    }

    @Override
    public int getItemCount() {
        return charms == null?0:charms.size();
    }

    public class  ViewHolder extends RecyclerView.ViewHolder {

        ItemPlayerInfoCharmBinding binding;

        public ViewHolder(ItemPlayerInfoCharmBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        /**
         * The view model is built once per holder; a recycled holder only receives the new bean.
         */
        void bind(CharmDetailBean.CharmArrBean charmArrBean) {
            if(binding.getViewModel()==null)
                binding.setViewModel(new CharmGiftVM(charmArrBean, itemView.getContext()));
            else
                binding.getViewModel().setCharmGift(charmArrBean);
            // The gift number is parsed as an int, so a non-numeric or null value throws here.
            // Every parsed value falls into the one shared case 0/default branch, so each row
            // takes the same image load.
            switch (Integer.parseInt(charmArrBean.getGiftno())){
                case 0:
                default:
                    // Glide is given the application context, so the request is tied to the
                    // application and not to this row's view.
                    Glide.with(itemView.getContext().getApplicationContext()).load(0).into(binding.detailImage);
                    break;
            }
            // Unlike the other adapters, this one uses the secondary typeface.
            binding.charmText.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
        }
    }
}
