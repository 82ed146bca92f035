package com.zalterix.avalon.utils.customlayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 把列表项排在一段圆弧上，横向滑动时整体绕圆心转动。圆心在列表的水平中线上、视图下方，圆的最高点
 * 落在视图竖直中线上，所以当前项位于正中，两边的项沿圆弧向下倾斜。
 * Position i sits at angle i * interval - offset (degrees, 0 = the top of the circle); only items
 * within 90 degrees of the top are laid out. clockwise puts later positions to the right.
 */
public class CircleLayoutManager extends RecyclerView.LayoutManager {

    private static final float MAX_VISIBLE_ANGLE = 90f;
    /**
     * Degrees turned per pixel of horizontal scroll.
     */
    private static final float DEGREES_PER_PIXEL = 0.12f;

    private final boolean clockwise;

    private int itemWidth;
    private int itemHeight;
    private int radius;
    private float intervalAngle;
    private float offset;
    private int pendingPosition = RecyclerView.NO_POSITION;

    public CircleLayoutManager(Context context, boolean clockwise) {
        this.clockwise = clockwise;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        if (itemWidth == 0) {
            // All items are assumed to have the size of the first one.
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(first);
            itemHeight = getDecoratedMeasuredHeight(first);
            removeAndRecycleView(first, recycler);
            radius = Math.max(itemWidth * 3, getWidth() / 2);
            // Neighbours are spaced by the item width plus 20 %, measured along the arc.
            intervalAngle = (float) Math.toDegrees(itemWidth * 1.2f / Math.max(1, radius));
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offset = pendingPosition * intervalAngle;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        offset = clamp(offset);
        fill(recycler);
    }

    private float maxOffset() {
        return Math.max(0, getItemCount() - 1) * intervalAngle;
    }

    private float clamp(float value) {
        return Math.max(0f, Math.min(maxOffset(), value));
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int centerX = getWidth() / 2;
        int circleCenterY = getHeight() / 2 + radius;
        for (int i = 0; i < getItemCount(); i++) {
            float angle = i * intervalAngle - offset;
            if (Math.abs(angle) > MAX_VISIBLE_ANGLE) continue;
            float drawAngle = clockwise ? angle : -angle;
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            double rad = Math.toRadians(drawAngle);
            int x = centerX + (int) (radius * Math.sin(rad));
            int y = circleCenterY - (int) (radius * Math.cos(rad));
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            layoutDecorated(child, x - width / 2, y - height / 2, x + width / 2, y + height / 2);
            applyTransform(child, drawAngle);
        }
        // Views scrolled out of range are still in the scrap; give them back to the pool.
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    /**
     * Turns each item to follow the arc.
     */
    protected void applyTransform(View child, float angle) {
        child.setRotation(angle);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0 || itemWidth == 0) return 0;
        float wanted = offset + (clockwise ? dx : -dx) * DEGREES_PER_PIXEL;
        float target = clamp(wanted);
        float moved = (target - offset) / DEGREES_PER_PIXEL;
        int consumed = target == wanted ? dx : Math.round(clockwise ? moved : -moved);
        offset = target;
        fill(recycler);
        return consumed;
    }

    /**
     * Puts the given position in the middle on the next layout.
     */
    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) return;
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position >= getItemCount() || itemWidth == 0) return;
        int dx = (int) ((position * intervalAngle - offset) / DEGREES_PER_PIXEL) * (clockwise ? 1 : -1);
        recyclerView.smoothScrollBy(dx, 0);
    }

    /**
     * The horizontal scroll, in pixels, that brings the nearest item to the middle. Used by
     * CenterScrollListener once a fling stops.
     */
    int getOffsetToCenter() {
        if (intervalAngle <= 0) return 0;
        int nearest = Math.round(offset / intervalAngle);
        return (int) ((nearest * intervalAngle - offset) / DEGREES_PER_PIXEL) * (clockwise ? 1 : -1);
    }
}
