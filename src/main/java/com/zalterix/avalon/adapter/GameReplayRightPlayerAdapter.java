/*
 * Mirrors the left-player adapter for the right column of the replay board. It binds each player
 * map to a PlayerIndexVM, chooses a self or plain frame from listener.getSelfPlayerNo(), and loads
 * the avatar from "playerIcon" and the role image from "playerRole". Holders here can be recycled,
 * so one-character icons explicitly cancel any earlier avatar load. The same map keys are
 * required: a missing "playerIcon" or a non-Integer "playerRole" throws.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.ReplayActions;
import com.zalterix.avalon.databinding.ItemGameReplayRightPlayerBinding;
import com.zalterix.avalon.viewmodel.PlayerIndexVM;

import java.util.List;
import java.util.Map;

public class GameReplayRightPlayerAdapter extends RecyclerView.Adapter<GameReplayRightPlayerAdapter.ViewHolder> {

    private List<Map<String, Object>> players;

    private ReplayActions.GameReplayVoteContract listener;

    public GameReplayRightPlayerAdapter(ReplayActions.GameReplayVoteContract listener) {
        this.listener = listener;
    }

    public void setPlayers (List<Map<String, Object>> list) {
        players = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        ItemGameReplayRightPlayerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_game_replay_right_player, parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder (ViewHolder holder, final int position) {
        holder.bind(players.get(position));
    }

    @Override
    public int getItemCount () {
        // A null list gives zero rows until setPlayers is called.
        return players == null ? 0 : players.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemGameReplayRightPlayerBinding binding;

        public ViewHolder (ItemGameReplayRightPlayerBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind(Map<String, Object> player) {
            // First bind builds the view model, and recycled holders only receive the new map.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new PlayerIndexVM(itemView.getContext(), player));
            } else {
                binding.getViewModel().setPlayerIndexData(player);
            }

            binding.nameText.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());

            // "none" means no row is the viewer's own. A non-"none" id matches only a String
            // "playerNo" with equal text, and a null id throws at equals.
            String replayId = listener.getSelfPlayerNo();
            if("none".equals(replayId)){
                Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.iconImage);
            }else{
                if(replayId.equals(player.get("playerNo"))){
                    Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.board_self_frame).into(binding.iconImage);
                }else{
                    Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.iconImage);
                }
            }


            // playerIcon must be present in the map. Values of length one clear avatarImage,
            // and others are loaded as an image source.
            if (player.get("playerIcon").toString().length() == 1) {
                // Cancels a pending load from a previous bind of this recycled holder, so a late
                // image cannot land on this player.
                Glide.clear(binding.avatarImage);
                // Clearing the drawable as well makes sure no earlier avatar stays on screen.
                binding.avatarImage.setImageDrawable(null);
                // single-character icon values load no image
                if (player.get("playerIcon").toString().equalsIgnoreCase("1")) {
                } else if (player.get("playerIcon").toString().equalsIgnoreCase("2")) {
                } else if (player.get("playerIcon").toString().equalsIgnoreCase("3")) {
                } else if (player.get("playerIcon").toString().equalsIgnoreCase("4")) {
                } else if (player.get("playerIcon").toString().equalsIgnoreCase("5")) {
                } else if (player.get("playerIcon").toString().equalsIgnoreCase("6")) {
                }
            } else {
                // The icon value is passed to Glide as given, resized to 100x100, and cached on
                // disk as source and result.
                Glide.with(itemView.getContext().getApplicationContext()).load(player.get("playerIcon")).override(100, 100)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding.avatarImage);

            }

            // A non-Integer "playerRole" throws ClassCastException here. All roles share the
            // default branch and load the same thing into roleImage.
            switch ((int)player.get("playerRole")){
                default:
                    Glide.with(itemView.getContext().getApplicationContext()).load(0)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.roleImage);
            }
        }

    }
}
