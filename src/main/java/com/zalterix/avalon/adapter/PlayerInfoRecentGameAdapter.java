/*
 * Lists a player's recent games on the player-info screen, one data-bound row per WinarrBean.
 * setGames supplies the list. onBindViewHolder marks each holder as not recyclable before binding
 * it. bind either builds a PlayerRecentGameViewModel, passing it the binding itself, or asks the
 * existing model to rebind the data.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.RecentGameListeners;
import com.zalterix.avalon.databinding.PlayerInfoRecentGameBinding;
import com.zalterix.avalon.model.ItemPlayerInfoRecentGameBean;
import com.zalterix.avalon.viewmodel.PlayerRecentGameViewModel;

import java.util.List;

/**
 *
 * 查看用户信息中的近期对局集合
 */

public class PlayerInfoRecentGameAdapter extends RecyclerView.Adapter<PlayerInfoRecentGameAdapter.ViewHolder> {

    /**
     * Null until setGames is called; getItemCount reports zero rows in that case.
     */
    List<ItemPlayerInfoRecentGameBean.WinarrBean> games;

    RecentGameListeners.PlayerInfoRecentGameView listener;


    public PlayerInfoRecentGameAdapter(RecentGameListeners.PlayerInfoRecentGameView listener) {
        this.listener = listener;
    }
    public void setGames(List<ItemPlayerInfoRecentGameBean.WinarrBean> games) {
        this.games = games;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlayerInfoRecentGameBinding binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_player_info_recent_game, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Marks the holder so RecyclerView keeps it out of its recycle pool while the flag is set.
        // Rows are then rarely rebound with another game's data.
        holder.setIsRecyclable(false);
        holder.bind(games.get(position));
    }

    @Override
    public int getItemCount() {
        return games == null?0:games.size();
    }

    public class  ViewHolder extends RecyclerView.ViewHolder {

        PlayerInfoRecentGameBinding binding;

        public ViewHolder(PlayerInfoRecentGameBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }


        void bind(ItemPlayerInfoRecentGameBean.WinarrBean recentGame) {
            if(binding.getViewModel()==null){
                // The binding is handed to the view model so the model can reach the row's views
                // directly, besides the variables bound in the layout.
                binding.setViewModel(new PlayerRecentGameViewModel(recentGame,itemView.getContext(),binding));
            }else{
                // Reached only when a holder that already has a model is bound again.
                binding.getViewModel().bindData(recentGame);
            }



        }
    }
}
