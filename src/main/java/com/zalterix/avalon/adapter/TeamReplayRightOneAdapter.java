/*
 * Shows one list of team replay players in the right player row layout, each row with a name, a
 * frame, an avatar and a role image. setItems replaces the player maps and redraws. Each map must
 * hold "playerIcon", "playerNo" and a non-null Integer "playerRole". The frame depends on
 * TitleContract.Presenter.getTitle(), read again on each bind, so a new title appears after rows
 * are rebound. Glide loads every image with the application context.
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
import com.zalterix.avalon.databinding.TeamReplayRightPlayerItemBinding;
import com.zalterix.avalon.contract.TitleContract;
import com.zalterix.avalon.viewmodel.PlayerIndexVM;

import java.util.List;
import java.util.Map;

public class TeamReplayRightOneAdapter extends RecyclerView.Adapter<TeamReplayRightOneAdapter.ViewHolder> {
    private TitleContract.Presenter listener;
    /**
     * Each map becomes one row. A null list makes getItemCount return 0.
     */
    private List<Map<String,Object>> items;

    public TeamReplayRightOneAdapter(TitleContract.Presenter listener) {
        this.listener = listener;
    }

    public void setItems(List<Map<String,Object>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//创建视图
        TeamReplayRightPlayerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_team_replay_right_player, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TeamReplayRightOneAdapter.ViewHolder holder, int position) {//设置视图
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {//获取长度
        return items == null ? 0 : items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TeamReplayRightPlayerItemBinding binding;

        public ViewHolder(TeamReplayRightPlayerItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind(Map<String,Object> map) {
            // Built once per holder, then refreshed with setPlayerIndexData, so a recycled row
            // keeps and updates the same view model.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new PlayerIndexVM(itemView.getContext(), map));
            } else {
                binding.getViewModel().setPlayerIndexData(map);
            }
            binding.playerName.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
            // The title "none" forces the plain frame for all rows. Otherwise only the row whose
            // playerNo equals the title gets the self frame. String.equals never matches a
            // non-String playerNo, so Integer 2 against "2" stays plain.
            String s = listener.getTitle();
            if ("none".equals(s)) {
                // With the application context, these Glide loads follow the application's
                // lifetime rather than the screen's.
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(R.drawable.board_player_frame)
                        .into(binding.icon);
            }else if(s.equals(map.get("playerNo"))){
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(R.drawable.board_self_frame)
                        .into(binding.icon);
            }else {
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(R.drawable.board_player_frame)
                        .into(binding.icon);
            }
            // A one-character icon picks bundled avatar "1" to "4". Any other single character
            // clears the avatar. Longer values are loaded by Glide,
            // scaled to 100x100 and cached on disk.
            if(map.get("playerIcon").toString().length()==1){
                Glide.clear(binding.avatar);
                if(map.get("playerIcon").toString().equalsIgnoreCase("1")) {
                    Glide.with(itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic1)
                            .into(binding.avatar);
                }else if(map.get("playerIcon").toString().equalsIgnoreCase("2")){
                    Glide.with(itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic2)
                            .into(binding.avatar);
                }else if(map.get("playerIcon").toString().equalsIgnoreCase("3")){
                    Glide.with(itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic3)
                            .into(binding.avatar);
                }else if(map.get("playerIcon").toString().equalsIgnoreCase("4")){
                    Glide.with(itemView.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic4)
                            .into(binding.avatar);
                }
            }else{
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(map.get("playerIcon"))
                        .override(100, 100)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.avatar);
            }
            // playerRole is unboxed here, so a null or non-Integer value throws. Every role falls
            // into the default case and loads the same resource id.
            switch ((Integer) map.get("playerRole")) {
                default:
                    Glide.with(itemView.getContext().getApplicationContext())
                            .load(0)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.role);
                    break;
            }
        }
    }
}
