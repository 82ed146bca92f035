/*
 * Shows six filter choices. Each position takes its icon and its name from two arrays that share
 * one index. One item is selected at a time: selectedIndex is the source of truth, and
 * selectedStates keeps one flag per filter. The constructor selects index 0 before any listener
 * can be set, so that first selection is never reported. A click unselects the old item's view if
 * it is on screen, selects the clicked one and tells the listener.
 */
package com.zalterix.avalon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalterix.avalon.R;

import java.util.ArrayList;
import java.util.Arrays;

public class EffectAndFilterSelectAdapter extends RecyclerView.Adapter<EffectAndFilterSelectAdapter.EffectViewHolder> {
    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int ITEM_TYPE_SELECTED = 1;
    private final int initialState = ITEM_TYPE_SELECTED;
    private final int noneIndex = 0;
    private RecyclerView recyclerView;
    private SelectionListener selectionListener;
    /**
     * Filled from Arrays.asList(new Boolean[n]), so entries start as null, not false. Only the
     * entries setSelected marked are true.
     */
    private ArrayList<Boolean> selectedStates;
    /**
     * Starts at -1 but the constructor sets it to 0, so it is always between 0 and 5 after
     * construction.
     */
    private int itemType, selectedIndex = -1;

    public static final int[] filterIcons = {
            R.mipmap.nature,
            R.mipmap.delta,
            R.mipmap.electric,
            R.mipmap.slowlived,
            R.mipmap.tokyo,
            R.mipmap.warm,
    };

    /**
     * Index-aligned with filterIcons: position 2 shows the electric icon and the ELECTRIC label.
     */
    public static final String[] filterNames = {
            "nature",
            "delta",
            "electric",
            "slowlived",
            "tokyo",
            "warm"
    };

    public EffectAndFilterSelectAdapter(RecyclerView recyclerView, int itemType) {
        this.recyclerView = recyclerView;
        this.itemType = itemType;
        selectedStates = new ArrayList<>();
        resetSelection();
    }

    /**
     * A matching name moves selectedIndex. An unknown name leaves it unchanged. No listener call,
     * no selectedStates update and no redraw happen here, so the caller must refresh the views.
     * name must not be null.
     */
    public void selectByName(String name) {
        for (int i = 0; i < filterNames.length; i++) {
            if (name.equals(filterNames[i])) {
                selectedIndex = i;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at the icon count, so every position is below both array lengths.
        return filterIcons.length;
    }

    @Override
    public void onBindViewHolder(final EffectViewHolder holder, final int position) {
        if (selectedIndex == position) {
            holder.effectItemView.select();
        } else {
            holder.effectItemView.unselect();
        }
        // Because the count equals filterIcons.length, the modulo leaves position unchanged:
        // position 5 stays 5.
        holder.effectItemView.setItemIcon(filterIcons[position % filterIcons.length]);
        holder.effectItemView.setItemText(filterNames[position % filterIcons.length].toUpperCase());
        // A new listener that captures this position is set on every bind, so a recycled view
        // always reports its current position.
        holder.effectItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIndex != position) {
                    // The old holder is found only while it is on screen. An off-screen one shows
                    // the right state when it is rebound, because onBindViewHolder compares
                    // against selectedIndex.
                    EffectViewHolder viewHolder = (EffectViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedIndex);
                    if (viewHolder != null) {
                        viewHolder.effectItemView.unselect();
                    }
                    // selectedIndex is always a valid index here, so set cannot go out of range.
                    selectedStates.set(selectedIndex, false);
                }
                // Clicking the item that is already selected still calls setSelected, so the
                // listener fires again with the same index.
                holder.effectItemView.select();
                setSelected(position);
            }
        });
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EffectItemView itemView = new EffectItemView(parent.getContext(), itemType);
        return new EffectViewHolder(itemView);
    }

    private void resetSelection() {
        if (selectedStates != null) {
            selectedStates.clear();
            selectedStates.addAll(Arrays.asList(new Boolean[filterIcons.length]));
            // selectionListener is still null during construction, so this first selection sends
            // no callback.
            setSelected(0);
        }
    }

    private void setSelected(int index) {
        // A negative index is ignored and leaves the selection as it was.
        if (index >= 0) {
            selectedStates.set(index, true);
            selectedIndex = index;
            if (selectionListener != null) {
                selectionListener.onSelected(index);
            }
        }
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface SelectionListener {
        void onSelected(int index);
    }

    class EffectViewHolder extends RecyclerView.ViewHolder {
        EffectItemView effectItemView;

        /**
         * onCreateViewHolder always passes an EffectItemView, so this cast holds.
         */
        public EffectViewHolder(View itemView) {
            super(itemView);
            this.effectItemView = (EffectItemView) itemView;
        }
    }
}
