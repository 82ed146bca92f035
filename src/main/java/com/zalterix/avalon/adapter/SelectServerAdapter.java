/*
 * Shows server groups, where each item is a map from a category key (1, 2 or 3) to that category's
 * server list. Each row contains its own nested three-column grid driven by a
 * SelectServerDetailAdapter, and bind picks the title image from the key and hands that category's
 * list to the nested adapter. The outer fields context, binding and detailAdapter are scratch
 * state for building a holder. createItemViewHolder sets context, the ViewHolder constructor sets
 * binding and calls setupDetailAdapter, and the holder then copies the new nested adapter for
 * itself.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.SelectServerContract;
import com.zalterix.avalon.databinding.ItemSelectServerBinding;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.viewmodel.ServerListViewModel;

import java.util.List;
import java.util.Map;

public class SelectServerAdapter extends RecyclerView.Adapter{
    /**
     * One map per row; bind uses only the last key it iterates.
     */
    private List<Map<Integer,List<ServerInfoBean.ServerBean>>> items;
    private SelectServerContract.View2 listener;
    /**
     * Set in createItemViewHolder and read by setupDetailAdapter for the grid layout manager.
     */
    private Context context;
    /**
     * Binding of the holder currently being constructed, overwritten by each new holder.
     */
    private ItemSelectServerBinding binding;
    /**
     * The nested adapter most recently built, overwritten by each new holder; holders keep their
     * own copy.
     */
    private SelectServerDetailAdapter detailAdapter;

    public SelectServerAdapter(SelectServerContract.View2 listener){
        this.listener = listener;
    }

    public void setItems(List<Map<Integer,List<ServerInfoBean.ServerBean>>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Requires binding and context to be set first. Each call builds a fresh nested adapter for
     * the current binding and replaces the field, so the caller must copy it right away.
     */
    public void setupDetailAdapter() {
        detailAdapter = new SelectServerDetailAdapter(listener);
        binding.serverItemDetail.setHasFixedSize(true);
        binding.serverItemDetail.setAdapter(detailAdapter);
        // Three columns: for example, seven servers fill rows of 3, 3 and 1.
        binding.serverItemDetail.setLayoutManager(new GridLayoutManager(context, 3));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSelectServerBinding binding;
        private final SelectServerDetailAdapter detailAdapter;

        public ViewHolder(ItemSelectServerBinding itemBinding) {
            // The title view, not the whole layout, is passed as itemView.
            super(itemBinding.serverItemTitle);
            this.binding = itemBinding;
            // The adapter's field must be set before setupDetailAdapter(), which reads it.
            SelectServerAdapter.this.binding = itemBinding;
            setupDetailAdapter();
            // The holder keeps its own reference, because the next holder built overwrites the
            // adapter-level field.
            this.detailAdapter = SelectServerAdapter.this.detailAdapter;
        }
        void bind(final Map<Integer,List<ServerInfoBean.ServerBean>> map) {
            // The first bind creates the view model; later binds of this holder only swap the map.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new ServerListViewModel(itemView.getContext(), map));
            } else {
                binding.getViewModel().setServerMap(map);
            }
            // The category is the key of the map's last entry
            int entryKey = 0;
            // For a single-entry map such as {2: servers}, entryKey becomes 2. An empty map leaves
            // it at 0, which matches no title below.
            for (Map.Entry<Integer, List<ServerInfoBean.ServerBean>> entry : map.entrySet()) {
                entryKey = entry.getKey();
            }

            // Keys 1, 2 and 3 each select a title image; any other key leaves the image unchanged.
            if (entryKey == 1) {
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(R.drawable.select_server_item_title_fun)
                        .into(binding.serverItemImage);
            } else if (entryKey == 2) {
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(R.drawable.select_server_item_title_race)
                        .into(binding.serverItemImage);
            } else if (entryKey == 3) {
                Glide.with(itemView.getContext().getApplicationContext())
                        .load(R.drawable.select_server_item_title_aty)
                        .into(binding.serverItemImage);
            }

            // The nested grid receives only the list stored under the chosen key.
            detailAdapter.setServers(map.get(entryKey));
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemSelectServerBinding binding;
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_select_server,
                parent,
                false);

        // Must be assigned before constructing the holder, since the constructor's
        // setupDetailAdapter call builds the GridLayoutManager from it.
        context = parent.getContext();
        return new ViewHolder(binding);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // The row is marked non-recyclable, so its nested grid and adapter are not handed to
        // another position after it scrolls off.
        holder.setIsRecyclable(false);
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // Null list is treated as empty, which also keeps bindViewHolder from indexing it.
        return items == null ? 0 : items.size();
    }
}
