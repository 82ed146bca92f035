/*
 * Lists the players who cast a vote, one row per entry in votedIds. Each id is matched against the
 * "playerIndex" of the player maps to find the text and the "playerIcon" to show. getItemCount
 * returns zero until setData has given both lists. clearVotes empties the votedIds list that was
 * passed in, so it needs setData to have run first, or it throws NullPointerException.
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
import com.zalterix.avalon.databinding.ItemGameReplayVotedPlayerBinding;
import com.zalterix.avalon.viewmodel.HintVM;

import java.util.List;
import java.util.Map;

public class GameReplayVotePlayerAdapter extends RecyclerView.Adapter<GameReplayVotePlayerAdapter.ViewHolder> {

    private List<Map<String, Object>> players;
    private List<String> votedIds;

    private ReplayActions.GameReplayVoteContract listener;

    public GameReplayVotePlayerAdapter(ReplayActions.GameReplayVoteContract listener) {
        this.listener = listener;
    }

    /**
     * Both lists are kept by reference, not copied, so later changes by the caller show up on the
     * next redraw.
     */
    public void setData (List<Map<String, Object>> players, List<String> votedIds) {
        this.players = players;
        this.votedIds = votedIds;
        notifyDataSetChanged();
    }

    public void clearVotes () {
        // Empties the caller's own list object, since the adapter holds that same reference.
        votedIds.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGameReplayVotedPlayerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_game_replay_voted_player, parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Non-recyclable holders are never reused for another voter.
        holder.setIsRecyclable(false);
        holder.bind(votedIds.get(position));
    }

    @Override
    public int getItemCount() {
        // Rows follow votedIds only, but both lists must be set, because bind searches players.
        return votedIds == null || players == null ? 0 : votedIds.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemGameReplayVotedPlayerBinding binding;
        public ViewHolder(ItemGameReplayVotedPlayerBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind (String votedId) {
            if(binding.getViewModel() == null) {
                // The view model holds the voted id, and later binds only replace it.
                binding.setViewModel(new HintVM(itemView.getContext(), votedId));
            } else {
                binding.getViewModel().setHint(votedId);
            }

            Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.frameImage);

            String index = "";
            String vote = "";
            // No break: if several players share an index, the last one wins. If none matches,
            // index and vote stay empty, so the text is blank and the empty string goes down the
            // Glide load branch.
            for (int i = 0; i < players.size(); i++) {
                // String.valueOf lets an Integer index 3 match the id "3".
                if (String.valueOf(players.get(i).get("playerIndex")).equals(votedId)) {
                    index = String.valueOf(players.get(i).get("playerIndex"));
                    // A non-String icon throws ClassCastException here, and a null icon throws at
                    // vote.length() below.
                    vote = (String)players.get(i).get("playerIcon");
                }
            }
            binding.indexText.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
            binding.indexText.setText(index);

            if (vote.length() == 1) {
                // single-character icon values clear the image
                Glide.clear(binding.iconImage);
                if (vote.equalsIgnoreCase("1")) {
                } else if (vote.equalsIgnoreCase("2")) {
                } else if (vote.equalsIgnoreCase("3")) {
                } else if (vote.equalsIgnoreCase("4")) {
                } else if (vote.equalsIgnoreCase("5")) {
                } else if (vote.equalsIgnoreCase("6")) {
                }
            } else {
                // Other icon values load at 100x100, with source and result cached on disk.
                Glide.with(itemView.getContext().getApplicationContext()).load(vote).override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.iconImage);
            }


        }

    }

}
