/*
 * Shows game replay entries, each a map whose replayContent list feeds a nested one-column list
 * inside the row. Creating a holder follows a fixed order. onCreateViewHolder stores the context,
 * the holder constructor puts its binding into the adapter's binding field, setupDetailList builds
 * a detail adapter on that binding, and the holder copies that adapter. On each bind the holder is
 * marked not recyclable, its ReplayItemVM gets the map, and its detail adapter gets the content
 * list.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.databinding.ReplayContentBinding;
import com.zalterix.avalon.contract.TeamContract;
import com.zalterix.avalon.viewmodel.ReplayItemVM;

import java.util.List;
import java.util.Map;

public class TeamReplayContentAdapter extends RecyclerView.Adapter<TeamReplayContentAdapter.ViewHolder> {
    private List<Map<String, Object>> contents;
    private TeamContract.View2 listener;
    /**
     * Both fields are overwritten for every new holder and only carry values from the holder
     * constructor into setupDetailList; each holder keeps its own copies.
     */
    private ReplayContentBinding binding;
    private TeamReplayContentDetailAdapter detailAdapter;
    private Context context;

    public TeamReplayContentAdapter(TeamContract.View2 listener) {
        this.listener = listener;
    }

    /**
     * Needs binding and context set beforehand; a span count of 1 lays the details out as a single
     * column.
     */
    private void setupDetailList() {
        detailAdapter = new TeamReplayContentDetailAdapter(listener);
        binding.recycleView.setHasFixedSize(true);
        binding.recycleView.setAdapter(detailAdapter);
        binding.recycleView.setLayoutManager(new GridLayoutManager(context, 1));
    }

    public void setContents(List<Map<String, Object>> contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReplayContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_game_replay_content, parent, false);
        // Must be assigned before the holder is built, because the constructor's setupDetailList
        // passes it to the GridLayoutManager.
        context = parent.getContext();
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Asks RecyclerView not to recycle this holder, so it is not put back in the pool for
        // another position.
        holder.setIsRecyclable(false);
        holder.bind(contents.get(position));
    }

    @Override
    public int getItemCount() {
        return contents == null ? 0 : contents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ReplayContentBinding binding;
        private final TeamReplayContentDetailAdapter detailAdapter;

        public ViewHolder(ReplayContentBinding binding) {
            super(binding.root);
            this.binding = binding;
            // Must come before setupDetailList, which reads this outer field to attach the nested
            // list.
            TeamReplayContentAdapter.this.binding = binding;
            setupDetailList();
            this.detailAdapter = TeamReplayContentAdapter.this.detailAdapter;
        }

        void bind(Map<String, Object> replay) {
            if (binding.getViewModel() == null) {
                binding.setViewModel(new ReplayItemVM(itemView.getContext(), replay));
            } else {
                binding.getViewModel().setReplay(replay);
            }
            if (replay.get("replayTitle").toString().contains("夜")) {
            }
            binding.titleText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            // replayContent must hold a List; any other type throws ClassCastException here.
            detailAdapter.setItems((List) replay.get("replayContent"));
        }
    }
}
