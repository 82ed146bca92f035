// Stand-in for XDanmuku's XAdapter (not served by any registry): makes the view of each danmaku
// item and keeps the views that left the screen, per view type, for reuse.
package com.orzangleli.xdanmuku;

import android.util.SparseArray;
import android.view.View;

import java.util.LinkedList;

public abstract class XAdapter<M> {

    private final SparseArray<LinkedList<View>> cacheViews = new SparseArray<>();

    public abstract View getView(M model, View convertView);

    public abstract int[] getViewTypeArray();

    public abstract int getSingleLineHeight();

    /**
     * Throws Error for a type that getViewTypeArray() does not list.
     */
    public synchronized void addToCacheViews(int type, View view) {
        if (!isKnownType(type)) {
            throw new Error("XAdapter: view type " + type + " is not in getViewTypeArray()");
        }
        LinkedList<View> views = cacheViews.get(type);
        if (views == null) {
            views = new LinkedList<>();
            cacheViews.put(type, views);
        }
        views.add(view);
    }

    synchronized View removeFromCacheViews(int type) {
        LinkedList<View> views = cacheViews.get(type);
        return views == null || views.isEmpty() ? null : views.removeFirst();
    }

    private boolean isKnownType(int type) {
        int[] types = getViewTypeArray();
        if (types != null) {
            for (int t : types) {
                if (t == type) {
                    return true;
                }
            }
        }
        return false;
    }
}
