/*
 * Snaps a RecyclerView that uses CircleLayoutManager: when scrolling comes to rest, it asks the
 * layout manager for the pixel distance to the nearest item and smooth-scrolls by that distance. A
 * flag tells the idle state of a user fling apart from the idle state that ends its own snap.
 */
package com.zalterix.avalon.utils.customlayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * 滑动停下后把最近的一项慢慢转到正中。只对 CircleLayoutManager（及其子类）起作用。
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Set while this listener's own snap scroll runs, so the idle state it ends in does not start
     * another snap.
     */
    private boolean snapping = false;

    public CenterScrollListener(Context context) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers have no getOffsetToCenter, so the listener does nothing for them.
        if (!(layoutManager instanceof CircleLayoutManager)) return;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (snapping) {
                snapping = false;
                return;
            }
            int dx = ((CircleLayoutManager) layoutManager).getOffsetToCenter();
            // dx 0 means an item is already centred; no snap starts and the flag stays clear.
            if (dx != 0) {
                snapping = true;
                recyclerView.smoothScrollBy(dx, 0);
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // A new drag makes the next idle state snap again, even if it interrupted a snap.
            snapping = false;
        }
    }
}
