// Stand-in for XDanmuku's DanmuContainerView (not served by any registry): a ViewGroup that lays
// out the item views its XAdapter gives it in lines of getSingleLineHeight() and moves them
// right to left by `speed` pixels a frame; a view that has left the screen goes back to the
// adapter's cache. Gravity bits choose the lines used: 1 top third, 2 middle third, 4 bottom
// third (7 = all).
package com.orzangleli.xdanmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DanmuContainerView extends ViewGroup {

    private static final long FRAME_MS = 16;

    private XAdapter adapter;
    private int speed = 3;
    private int gravity = 7;
    private final List<Item> items = new ArrayList<>();
    private boolean ticking = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ticking = false;
            step();
        }
    };

    public DanmuContainerView(Context context) {
        super(context);
    }

    public DanmuContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(XAdapter adapter) {
        this.adapter = adapter;
        items.clear();
        removeAllViews();
    }

    public void setSpeed(int speed) {
        this.speed = Math.max(1, speed);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @SuppressWarnings("unchecked")
    public void addDanmu(Model model) {
        if (adapter == null) {
            throw new IllegalStateException("DanmuContainerView: call setAdapter() first");
        }
        int type = model.getType();
        View view = adapter.getView(model, adapter.removeFromCacheViews(type));
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        measureItem(view);
        int line = pickLine();
        int startX = Math.max(getWidth(), lineTail(line) + view.getMeasuredHeight());
        items.add(new Item(view, type, line, startX));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        scheduleTick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            measureItem(getChildAt(i));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (Item item : items) {
            place(item);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
        ticking = false;
    }

    private void step() {
        List<Item> gone = new ArrayList<>();
        for (Item item : items) {
            if (item.view.getParent() != this) {
                gone.add(item);
                continue;
            }
            item.x -= speed;
            if (item.x + item.view.getMeasuredWidth() < 0) {
                removeView(item.view);
                gone.add(item);
                adapter.addToCacheViews(item.type, item.view);
            } else {
                place(item);
            }
        }
        items.removeAll(gone);
        if (!items.isEmpty()) {
            scheduleTick();
        }
    }

    private void scheduleTick() {
        if (!ticking) {
            ticking = true;
            postDelayed(tick, FRAME_MS);
        }
    }

    private void place(Item item) {
        int top = item.line * lineHeight();
        item.view.layout(item.x, top, item.x + item.view.getMeasuredWidth(), top + item.view.getMeasuredHeight());
    }

    private void measureItem(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(lineHeight(), MeasureSpec.AT_MOST));
    }

    private int lineHeight() {
        int height = adapter == null ? 0 : adapter.getSingleLineHeight();
        return height > 0 ? height : Math.max(1, getHeight());
    }

    /**
     * The allowed line whose last item ends furthest left.
     */
    private int pickLine() {
        int lines = Math.max(1, getHeight() / lineHeight());
        int best = -1;
        int bestTail = Integer.MAX_VALUE;
        for (int line = 0; line < lines; line++) {
            int band = line * 3 / lines;
            if ((gravity & (1 << band)) == 0 && (gravity & 7) != 0) {
                continue;
            }
            int tail = lineTail(line);
            if (tail < bestTail) {
                bestTail = tail;
                best = line;
            }
        }
        return best < 0 ? 0 : best;
    }

    private int lineTail(int line) {
        int tail = Integer.MIN_VALUE;
        for (Item item : items) {
            if (item.line == line) {
                tail = Math.max(tail, item.x + item.view.getMeasuredWidth());
            }
        }
        return tail;
    }

    private static class Item {
        final View view;
        final int type;
        final int line;
        int x;

        Item(View view, int type, int line, int x) {
            this.view = view;
            this.type = type;
            this.line = line;
            this.x = x;
        }
    }
}
