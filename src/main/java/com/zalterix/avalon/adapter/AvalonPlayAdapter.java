/*
 * Shows play messages in a RecyclerView, one item_avalon_play row per PlayMessageBean with its
 * time and message text. The list comes from the constructor or from setMessages, which swaps it
 * and refreshes all rows; a null list shows as empty.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.model.PlayMessageBean;

import java.util.List;

public class AvalonPlayAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PlayMessageBean> messages;

    public AvalonPlayAdapter(Context context, List<PlayMessageBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        TextView timeText;
        View spaceView;
        public MyHolder(View view) {
            super(view);
            contentText = (TextView) view.findViewById(R.id.avalon_play_item_content);
            timeText = (TextView) view.findViewById(R.id.avalon_play_item_time);
            spaceView = view.findViewById(R.id.avalon_play_item_space);
        }
    }

    /**
     * The int argument is the view type; one layout serves every row, so it is ignored.
     */
    public MyHolder createHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_avalon_play, parent, false);
        return new MyHolder(view);
    }

    /**
     * Reads the bean at position, so the list must still hold at least position + 1 entries; the
     * primary typeface from the application singleton is reapplied on every bind.
     */
    public void bindHolder(final MyHolder holder, final int position) {
        PlayMessageBean bean = messages.get(position);
        holder.timeText.setText(bean.getTimeStr());
        holder.contentText.setText(bean.getMessageStr());
        holder.contentText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        holder.timeText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
    }

    @Override
    public int getItemCount() {
        // A null list, possible through the constructor or setMessages, counts as zero rows, so
        // RecyclerView never calls bind.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createHolder(parent, position);
    }

    public void setMessages(List<PlayMessageBean> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }
}
