/*
 * Shows replay sections. Each row is bound to a ReplayItemVM and holds a nested RecyclerView that
 * lists the section's "replayContent" details. Every holder gets its own detail adapter through a
 * fixed order of steps. onCreateViewHolder first records the parent's context. The holder
 * constructor then puts its binding in the adapter field and calls initRecyclerView, which builds
 * a fresh detail adapter on that binding's list, and the holder copies that adapter into its own
 * field. Rows are bound without recycling, and each bind hands the section's details to that row's
 * own detail adapter.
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
import com.zalterix.avalon.contract.ReplayActions;
import com.zalterix.avalon.databinding.ReplayContentBinding;
import com.zalterix.avalon.viewmodel.ReplayItemVM;

import java.util.List;
import java.util.Map;

public class GameReplayContentAdapter extends RecyclerView.Adapter<GameReplayContentAdapter.ViewHolder> {

    private List<Map<String, Object>> items;
    /**
     * Holds the binding of the holder created most recently. Every holder constructor replaces it,
     * and initRecyclerView works through this field.
     */
    private ReplayContentBinding binding;
    private GameReplayContentDetailAdapter detailAdapter;
    private Context context;
    private ReplayActions.GameReplayVoteContract listener;

    public GameReplayContentAdapter(ReplayActions.GameReplayVoteContract listener) {
        this.listener = listener;
    }
    /**
     * Must run only after the binding field and context are set. It replaces detailAdapter each
     * time, and the span count of 1 gives a single-column list.
     */
    private void initRecyclerView(){
        detailAdapter = new GameReplayContentDetailAdapter(listener);

        binding.recycleView.setHasFixedSize(true);
        binding.recycleView.setAdapter(detailAdapter);
        binding.recycleView.setLayoutManager(new GridLayoutManager(context, 1));
    }

    public void setItems(List<Map<String, Object>> items) {
        this.items = items;
        GameReplayContentAdapter.this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReplayContentBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_game_replay_content, parent, false);
        // Set before the holder is built, because initRecyclerView reads context when it creates
        // the layout manager.
        context = parent.getContext();
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Keeps the holder out of the recycled pool, so its nested list and detail adapter are not
        // reused by another row.
        holder.setIsRecyclable(false);
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero until setItems provides a list.
        return items==null?0:items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final ReplayContentBinding binding;
        private final GameReplayContentDetailAdapter detailAdapter;

        public ViewHolder(ReplayContentBinding binding) {
            super(binding.root);
            this.binding = binding;
            // These three steps must stay in this order: the field first, then the new detail
            // adapter, then the copy into this holder.
            GameReplayContentAdapter.this.binding = binding;
            initRecyclerView();
            this.detailAdapter = GameReplayContentAdapter.this.detailAdapter;
        }

        void bind(final Map<String, Object> map){
            // The first bind creates the view model; later binds pass the new map to the existing
            // one.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new ReplayItemVM(itemView.getContext(), map));
            }else{
                binding.getViewModel().setReplay(map);
            }
            if(map.get("replayTitle").toString().contains("夜")){
            }
            binding.titleText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            // Unchecked raw cast. "replayContent" must hold a List, or this throws
            // ClassCastException.
            detailAdapter.setDetails((List) map.get("replayContent"));
        }
    }
}
