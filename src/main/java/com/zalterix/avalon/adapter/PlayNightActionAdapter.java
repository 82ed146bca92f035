/*
 * Lists the night actions of a game round in a RecyclerView, one data-bound row per
 * PlayNightActionBean. The caller supplies the list through the two-argument constructor or
 * through setNightActions, which also redraws. onBindViewHolder gives the bean at that position to
 * ViewHolder.bind. bind attaches a NightActionVM once per holder and then only swaps in the new
 * action.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.ItemPlayNightActionBinding;
import com.zalterix.avalon.model.PlayNightActionBean;
import com.zalterix.avalon.viewmodel.NightActionVM;

import java.util.List;

/**
 * 夜晚指令
 */

public class PlayNightActionAdapter extends RecyclerView.Adapter<PlayNightActionAdapter.ViewHolder> {

    EffectActions.PlayHost listener;
    /**
     * May stay null if the one-argument constructor is used; getItemCount treats null as zero
     * rows.
     */
    List<PlayNightActionBean> nightActions;

    public PlayNightActionAdapter(EffectActions.PlayHost listener) {
        this.listener = listener;
    }
    public PlayNightActionAdapter(EffectActions.PlayHost listener,List<PlayNightActionBean> nightActions) {
        this.listener = listener;
        this.nightActions=nightActions;
    }
    /**
     * Replaces the whole list and tells the RecyclerView that every row may have changed.
     */
    public void setNightActions(List<PlayNightActionBean> nightActions) {
        this.nightActions = nightActions;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPlayNightActionBinding binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_play_nightaction, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(nightActions.get(position));
    }

    @Override
    public int getItemCount() {
        return nightActions == null?0:nightActions.size();
    }

    public class  ViewHolder extends RecyclerView.ViewHolder {

        ItemPlayNightActionBinding binding;

        public ViewHolder(ItemPlayNightActionBinding binding) {
            // rootLayout of the inflated item_play_nightaction layout is the row view the
            // RecyclerView lays out.
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind(PlayNightActionBean nightAction) {
            // The view model is created on the first bind of a holder. When the holder is
            // recycled, setNightAction re-points the same model, so no new object is made per row.
            if(binding.getViewModel()==null)
                binding.setViewModel(new NightActionVM(nightAction, itemView.getContext()));
            else
                binding.getViewModel().setNightAction(nightAction);
            // Only the label text gets the primary typeface.
            binding.labelText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        }
    }
}
