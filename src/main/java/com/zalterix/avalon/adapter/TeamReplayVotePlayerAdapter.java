/*
 * Shows the players named by a list of id strings, each row with a frame, the player's index
 * number and an avatar. setData supplies both the player maps and the ids. Rows are counted from
 * the ids and appear only once both lists are set. bind looks each id up among the players by
 * "playerIndex" and takes the index text and icon from the match. clear empties the held id list,
 * so setData must have run before it.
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
import com.zalterix.avalon.databinding.ItemGameReplayVotedPlayerBinding;
import com.zalterix.avalon.contract.TeamContract;
import com.zalterix.avalon.viewmodel.HintVM;

import java.util.List;
import java.util.Map;

public class TeamReplayVotePlayerAdapter extends RecyclerView.Adapter<TeamReplayVotePlayerAdapter.ViewHolder> {
    private TeamContract.View2 listener;
    private List<String> ids;
    /**
     * Searched on every bind to find the player for an id. Each map should hold "playerIndex" and
     * a String "playerIcon".
     */
    private List<Map<String, Object>> players;

    public TeamReplayVotePlayerAdapter(TeamContract.View2 listener) {
        this.listener = listener;
    }

    /**
     * Both lists are kept by reference and must be set together, because rows come from ids but
     * are filled from players.
     */
    public void setData(List<Map<String, Object>> players, List<String> ids) {
        this.players = players;
        this.ids = ids;
        notifyDataSetChanged();
    }

    /**
     * Empties the held ids list in place, so any other holder of that same list object sees it
     * emptied too.
     */
    public void clear() {
        ids.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//创建视图
        ItemGameReplayVotedPlayerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_game_replay_voted_player, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TeamReplayVotePlayerAdapter.ViewHolder holder, int position) {//设置视图
        // With the flag false, RecyclerView does not return this holder to its recycled pool, so
        // it is not reused for another position.
        holder.setIsRecyclable(false);
        holder.bind(ids.get(position));
    }

    @Override
    public int getItemCount() {//获取长度
        // Counts ids, but only when players is also set, since bind reads both.
        return ids == null || players == null ? 0 : ids.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemGameReplayVotedPlayerBinding binding;

        public ViewHolder(ItemGameReplayVotedPlayerBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind(String id) {
            // The HintVM is created once per holder and updated with setHint on later binds.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new HintVM(itemView.getContext(), id));
            } else {
                binding.getViewModel().setHint(id);
            }
            Glide.with(itemView.getContext().getApplicationContext())
                    .load(R.drawable.board_player_frame)
                    .into(binding.frameImage);
            String index = "";
            String icon = "";
            // Compares String.valueOf(playerIndex) with the id, so an Integer 3 or a String "3"
            // both match id "3". If several players match, the last one wins. If none matches,
            // index and icon stay empty.
            for (int i = 0; i < players.size(); i++) {
                if (String.valueOf(players.get(i).get("playerIndex")).equals(id)) {
                    index = String.valueOf(players.get(i).get("playerIndex")).toString();
                    icon = (String) players.get(i).get("playerIcon");
                }
            }
            binding.indexText.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
            binding.indexText.setText(index);
            // A one-character icon picks bundled avatar "1" to "4". Any other single character
            // clears the image.
            if(icon.length()==1){
                Glide.clear(binding.iconImage);
                if(icon.equalsIgnoreCase("1")) {
                    Glide.with(itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic1)
                            .into(binding.iconImage);
                }else if(icon.equalsIgnoreCase("2")){
                    Glide.with(itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic2)
                            .into(binding.iconImage);
                }else if(icon.equalsIgnoreCase("3")){
                    Glide.with(itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic3)
                            .into(binding.iconImage);
                }else if(icon.equalsIgnoreCase("4")){
                    Glide.with(itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic4)
                            .into(binding.iconImage);
                }
            }else {
                // Any icon not one character long is passed to Glide as given, scaled to 100x100
                // and fully disk-cached.
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(icon)
                        .override(100, 100)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.iconImage);
            }
        }
    }
}
