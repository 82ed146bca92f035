/*
 * Shows team configuration rows, each built from a map of integer keys to strings and drawn
 * through a CountViewModel. setTeams replaces the list and redraws every row. A binding gets its
 * view model on the first bind, and later binds only pass the new map to updateCounts.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalterix.avalon.R;
import com.zalterix.avalon.databinding.ItemTeamTopBinding;
import com.zalterix.avalon.contract.TeamContract;
import com.zalterix.avalon.viewmodel.CountViewModel;

import java.util.List;
import java.util.Map;

public class TeamConfigAdapter extends RecyclerView.Adapter<TeamConfigAdapter.ViewHolder> {
    List<Map<Integer,String>> teams;
    TeamContract.View2 listener;
    private Context context;
    /**
     * Stores the caller's list itself; a null list gives zero rows.
     */
    public void setTeams(List<Map<Integer,String>> teams) {
        this.teams = teams;
        notifyDataSetChanged();
    }

    public TeamConfigAdapter(TeamContract.View2 listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTeamTopBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_team_top, parent, false);
        // Refreshed from the parent each time a holder is created.
        context = parent.getContext();
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(teams.get(position));
    }

    @Override
    public int getItemCount() {
        return teams == null ? 0 : teams.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemTeamTopBinding binding;

        public ViewHolder(ItemTeamTopBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        public void bind(Map<Integer, String> team) {
            // The view model is created once so it stays tied to this binding while the holder is
            // reused for other rows.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new CountViewModel(team, itemView.getContext(), binding));
            } else {
                binding.getViewModel().updateCounts(team);
            }
        }
    }
}
