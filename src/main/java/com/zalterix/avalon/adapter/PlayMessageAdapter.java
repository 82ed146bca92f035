/*
 * Shows chat messages in a RecyclerView, one data-bound row per PlayMessageBean. setMessages
 * replaces the whole list and redraws it. onCreateViewHolder inflates the row binding, and
 * onBindViewHolder passes the message at that position to ViewHolder.bind. bind creates the row's
 * ChatMessageVM on first use and afterwards only hands it the new message.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.ItemPlayMessageBinding;
import com.zalterix.avalon.model.PlayMessageBean;
import com.zalterix.avalon.viewmodel.ChatMessageVM;

import java.util.List;

/**
 * 聊天消息
 */

public class PlayMessageAdapter extends RecyclerView.Adapter<PlayMessageAdapter.ViewHolder> {

    EffectActions.PlayHost listener;
    /**
     * Null until a list is supplied; getItemCount then reports zero rows, so onBindViewHolder is
     * never asked to read it.
     */
    List<PlayMessageBean> messages;

    public PlayMessageAdapter(EffectActions.PlayHost listener) {
        this.listener = listener;
    }
    public PlayMessageAdapter(EffectActions.PlayHost listener,List<PlayMessageBean> messages) {
        this.listener = listener;
        this.messages=messages;
    }
    /**
     * Keeps the caller's list by reference and redraws every row. Later edits to that list appear
     * only after another notify call.
     */
    public void setMessages(List<PlayMessageBean> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPlayMessageBinding binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_play_message, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages == null?0:messages.size();
    }

    public class  ViewHolder extends RecyclerView.ViewHolder {

        ItemPlayMessageBinding binding;

        public ViewHolder(ItemPlayMessageBinding binding) {
            // rootLayout becomes itemView, which bind uses as the source of its Context.
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind(PlayMessageBean message) {
            // A recycled holder keeps its view model, so only the first bind on a holder builds
            // one. Later binds reuse it with the new message.
            if(binding.getViewModel()==null)
                binding.setViewModel(new ChatMessageVM(message, itemView.getContext()));
            else
                binding.getViewModel().setChatMessage(message);
            // Both text views get the application's primary typeface again on every bind.
            binding.messageText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            binding.titleText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        }
    }
}
