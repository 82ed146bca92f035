/*
 * Drives paging as a grid scrolls near its end. When the last child on screen reaches the final
 * item, it asks the subclass for the next page, then waits until the item count grows before
 * asking again.
 */
package com.zalterix.avalon.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class PullRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    int firstVisibleItem, visibleItemCount, totalItemCount;

    private int previousTotal = 0;
    private boolean loading = true;
    private int currentPage = 1;
    private GridLayoutManager layoutManager;

    public PullRecyclerOnScrollListener(GridLayoutManager layoutManager) {

        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // loading starts true with previousTotal at 0, so the first scroll with any items only
        // records the count.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // For example, with 20 items, 6 children on screen and the first visible at 14, 14 <= 14,
        // so page 2 is requested and loading blocks more calls until the count exceeds 20.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem)) {
            currentPage++;

            onLoadMore(currentPage);

            loading = true;
        }
    }

    public abstract void onLoadMore(int currentPage);
}
