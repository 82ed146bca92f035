/*
 * Shows menu type titles as recycler rows, drawing the row at selectedIndex in gold and the rest
 * in white. Items come in through addItem, addItems or clear, each of which redraws the whole
 * list. A row click passes the holder's last bound position to the listener.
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
import com.zalterix.avalon.model.MenuTypeBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShowVideoMenuTypeAdapter extends RecyclerView.Adapter<ShowVideoMenuTypeAdapter.ShowVideoMenuTypeViewHolder> {

    private final List<MenuTypeBean> menuTypes = new ArrayList<>();
    private OnItemClickListener listener;
    private Context context;
    /**
     * Starts on the first row.
     */
    private int selectedIndex = 0;

    public ShowVideoMenuTypeAdapter(Context context) {
        this.context = context;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only stores the value; the caller must notify the adapter to recolor the rows.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public boolean addItem(MenuTypeBean item) {
        boolean added = this.menuTypes.add(item);
        if (added) {
            notifyDataSetChanged();
        }
        return added;
    }

    /**
     * Returns false and skips the redraw when the collection is empty.
     */
    public boolean addItems(Collection<MenuTypeBean> items) {
        boolean added = this.menuTypes.addAll(items);
        if (added) {
            notifyDataSetChanged();
        }
        return added;
    }

    public void clear() {
        this.menuTypes.clear();
        notifyDataSetChanged();
    }

    @Override
    public ShowVideoMenuTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_video_menu_item_out, parent, false);
        return new ShowVideoMenuTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShowVideoMenuTypeViewHolder holder, final int position) {
        final MenuTypeBean item = menuTypes.get(position);
        holder.title.setText(item.getmTitle());
        holder.title.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        // Stored for the click handler, which reports this value rather than RecyclerView's
        // adapter position.
        holder.position = position;
        // Both colors are set on every bind because holders are reused; without the else branch a
        // recycled row would stay gold.
        if (selectedIndex == position) {
            holder.title.setTextColor(context.getResources().getColor(R.color.gold));
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    public class ShowVideoMenuTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public int position;

        public ShowVideoMenuTypeViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.menu_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Throws NullPointerException if a row is clicked before setListener is
                    // called.
                    listener.onItemClick(position, view);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return menuTypes.size();
    }

    MenuTypeBean getItem(int position) {
        return menuTypes.get(position);
    }
}
