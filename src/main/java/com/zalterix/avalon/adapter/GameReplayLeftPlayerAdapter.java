/*
 * Fills the left column of the replay board from player maps. The name comes through
 * PlayerIndexVM, and the frame is chosen by comparing listener.getSelfPlayerNo() with the map's
 * "playerNo". The avatar comes from "playerIcon" and the role image from "playerRole". A row
 * throws if "playerIcon" is missing, or if "playerRole" is missing or not an Integer. setPlayers
 * swaps the list and redraws all rows.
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
import com.zalterix.avalon.databinding.ItemGameReplayLeftPlayerBinding;
import com.zalterix.avalon.viewmodel.PlayerIndexVM;

import java.util.List;
import java.util.Map;

public class GameReplayLeftPlayerAdapter extends RecyclerView.Adapter<GameReplayLeftPlayerAdapter.ViewHolder> {

    private List<Map<String, Object>> players;

    private ReplayActions.GameReplayVoteContract listener;

    public GameReplayLeftPlayerAdapter(ReplayActions.GameReplayVoteContract listener) {
        this.listener = listener;
    }

    public void setPlayers (List<Map<String, Object>> list) {
        players = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        ItemGameReplayLeftPlayerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_game_replay_left_player, parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder (ViewHolder holder, final int position) {
        holder.bind(players.get(position));
    }

    @Override
    public int getItemCount () {
        // A null list gives zero rows, so binding waits for setPlayers.
        return players == null ? 0 : players.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemGameReplayLeftPlayerBinding binding;

        public ViewHolder (ItemGameReplayLeftPlayerBinding binding) {
            // rootLayout becomes itemView, which supplies the contexts used below.
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind(Map<String, Object> player) {
            // The view model is created on first bind and refreshed with the new map after that.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new PlayerIndexVM(itemView.getContext(), player));
            } else {
                binding.getViewModel().setPlayerIndexData(player);
            }

            binding.nameText.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());

            // "none" gives every row the plain frame. Otherwise the id is compared with
            // String.equals, so a "playerNo" stored as an Integer never matches and gets the plain
            // frame. A null id throws at the equals call.
            String replayId = listener.getSelfPlayerNo();
            if("none".equals(replayId)){
                // The application context ties these Glide requests to the app's lifecycle rather
                // than the activity's.
                Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.iconImage);
            }else{
                if(replayId.equals(player.get("playerNo"))){
                    Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.board_self_frame).into(binding.iconImage);
                }else{
                    Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.iconImage);
                }
            }

            // playerIcon must be non-null. A one-character value leaves avatarImage empty,
            // and any longer value is used as the Glide source.
            if (player.get("playerIcon").toString().length() == 1) {
                // single-character icon values show no image
                Glide.with(itemView.getContext().getApplicationContext()).load(0)
                        .into(binding.avatarImage);
                if (player.get("playerIcon").toString().equalsIgnoreCase("1")) {
                } else if (player.get("playerIcon").toString().equalsIgnoreCase("2")) {
                } else if (player.get("playerIcon").toString().equalsIgnoreCase("3")) {
                } else if (player.get("playerIcon").toString().equalsIgnoreCase("4")) {
                } else if (player.get("playerIcon").toString().equalsIgnoreCase("5")) {
                } else if (player.get("playerIcon").toString().equalsIgnoreCase("6")) {
                }
            } else {
                // Longer values, such as URLs, are decoded at 100x100, and both the source and the
                // resized result are cached on disk.
                Glide.with(itemView.getContext().getApplicationContext()).load(player.get("playerIcon")).override(100, 100)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding.avatarImage);

            }

            // The cast unboxes an Integer; a Long or String value throws ClassCastException. Every
            // role then takes the default branch, so roleImage gets the same load whatever the
            // value.
            switch ((int)player.get("playerRole")){
                default:
                    Glide.with(itemView.getContext().getApplicationContext()).load(0)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.roleImage);
            }
        }

    }
}
