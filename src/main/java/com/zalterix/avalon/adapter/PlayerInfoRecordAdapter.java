/*
 * Lists a player's records on the player-info screen, one data-bound row per RecordArrayBean.
 * setRecords installs a list and redraws it. bind creates a RecordItemViewModel with the row
 * binding on first use and later calls updateRecord on it.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.PlayerRecordContract;
import com.zalterix.avalon.databinding.PlayerInfoRecordBinding;
import com.zalterix.avalon.model.RecordBean;
import com.zalterix.avalon.viewmodel.RecordItemViewModel;

import java.util.List;

/**
 * 查看用户信息中的记录集合
 */

public class PlayerInfoRecordAdapter extends RecyclerView.Adapter<PlayerInfoRecordAdapter.ViewHolder> {
    PlayerRecordContract.View2 listener;
    /**
     * Starts null; getItemCount copes with that, but clearRecords needs a list to have been set
     * first.
     */
    List<RecordBean.RecordArrayBean> records;


    public PlayerInfoRecordAdapter(PlayerRecordContract.View2 listener) {
        this.listener = listener;
    }

    public void setRecords(List<RecordBean.RecordArrayBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlayerInfoRecordBinding binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_player_info_record, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(records.get(position));
    }

    @Override
    public int getItemCount() {
        return records == null?0:records.size();
    }

    /**
     * Empties the held list in place without notifying the RecyclerView. The caller must notify
     * before the next layout. Because the list is the caller's own reference, the caller's list is
     * emptied as well.
     */
    public void clearRecords(){
        records.clear();
    }

    public class  ViewHolder extends RecyclerView.ViewHolder {

        PlayerInfoRecordBinding binding;

        public ViewHolder(PlayerInfoRecordBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind(RecordBean.RecordArrayBean record) {
            if(binding.getViewModel()==null){
                // The binding is passed along so the view model can work on the row's views
                // itself.
                binding.setViewModel(new RecordItemViewModel(record,itemView.getContext(),binding));
            }else{
                // A rebound holder reuses its model and only changes the record it shows.
                binding.getViewModel().updateRecord(record);
            }

        }
    }
}
