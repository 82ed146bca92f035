/*
 * Shows effect categories as text titles. The entry at selectedIndex is colored gold and all
 * others white. The owned list changes only through addItem, addItems and clearItems, each
 * followed by a full refresh. setSelectedIndex only stores the index, so the caller must notify
 * the adapter before the colors change. Clicks are passed to the TypeClickListener together with
 * the position recorded at bind time.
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

public class GameEffectTypeAdapter extends RecyclerView.Adapter<GameEffectTypeAdapter.ViewHolder> {

    private Context context;
    private final List<MenuTypeBean> items = new ArrayList<>();
    private int selectedIndex = 0;
    private TypeClickListener listener;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Does not refresh the rows; until a notify call, rows keep the colors from their last bind.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
    public GameEffectTypeAdapter(Context context){
        this.context = context;
    }

    public boolean addItem(MenuTypeBean item){
        boolean add = items.add(item);
        if(add) {
            GameEffectTypeAdapter.this.notifyDataSetChanged();
        }
        return add;
    }

    public boolean addItems(Collection<MenuTypeBean> items){
        // An empty collection returns false and skips the refresh.
        boolean addAll = this.items.addAll(items);
        if(addAll){
            GameEffectTypeAdapter.this.notifyDataSetChanged();
        }
        return addAll;
    }

    public void clearItems(){
        items.clear();
        GameEffectTypeAdapter.this.notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_effect_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuTypeBean menuTypeBean = items.get(position);
        holder.titleText.setText(menuTypeBean.getmTitle());
        holder.titleText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        // The click listener created in the constructor reads this field, so a click reports the
        // row's latest bind.
        holder.position = position;
        // Every bind sets the color in both branches, so a reused holder never keeps the highlight
        // of an earlier row.
        if(selectedIndex == position){
            holder.titleText.setTextColor(context.getResources().getColor(R.color.gold));
        }else{
            holder.titleText.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public TypeClickListener getListener() {
        return listener;
    }

    public void setListener(TypeClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public int position;

        public TextView titleText;
        public ViewHolder(View itemView) {

            super(itemView);
            this.titleText= (TextView) itemView.findViewById(R.id.item_game_effect_type_name);
            // listener must be set before a click, or the click throws a NullPointerException.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onTypeClick(position, view);
                }
            });
        }
    }
    MenuTypeBean getItem(int position) {
        return items.get(position);
    }
    public interface TypeClickListener {

        void onTypeClick(int position, View view);
    }

}
