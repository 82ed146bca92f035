/*
 * Exposes the close image, recycler, text field and text button of the game_share_video_view
 * layout as typed fields, found once at construction. Every inflate and bind path reaches the
 * constructor, which maps the tree into a five-slot array, casts the slots into fields and
 * schedules a first binding pass. The layout declares no variables, so setVariable refuses every
 * id and a binding pass only clears the pending flag.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;

public class GameShareVideoViewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the four id-bearing views; slot 0 is the root RelativeLayout, which gives
     * an array of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout mRootView;
    public final TextView shareVideoBtn;
    public final ImageView shareVideoCloseBtn;
    public final EditText shareVideoEdittext;
    public final RecyclerView shareVideoRecycler;
    /**
     * All bits are set at start, so the binding counts as pending until the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.share_video_close_btn, 1);
        sViewsWithIds.put(R.id.share_video_recycler, 2);
        sViewsWithIds.put(R.id.share_video_edittext, 3);
        sViewsWithIds.put(R.id.share_video_btn, 4);
    }


    public GameShareVideoViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A view whose class differs from its field's type fails the cast on the following lines.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mRootView = (RelativeLayout) bindings[0];
        // Drops the layout marker tag after mapping, so the same view cannot pass bind's check a
        // second time.
        this.mRootView.setTag(null);
        this.shareVideoBtn = (TextView) bindings[4];
        this.shareVideoCloseBtn = (ImageView) bindings[1];
        this.shareVideoEdittext = (EditText) bindings[3];
        this.shareVideoRecycler = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, the single bit 0x1 is enough to mark a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen under one lock, so flags that invalidateAll sets during a pass
        // stay for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static GameShareVideoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GameShareVideoViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.game_share_video_view, root, attachToRoot, bindingComponent);
    }
    public static GameShareVideoViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GameShareVideoViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Uses a null parent with attachToRoot false, so the result is a detached view that bind
        // then checks.
        return bind(inflater.inflate(R.layout.game_share_video_view, null, false), bindingComponent);
    }
    public static GameShareVideoViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GameShareVideoViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is present only on a freshly inflated root of this layout; a view from another
        // layout, or one already bound, throws.
        if (!"layout/game_share_video_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameShareVideoViewBinding(bindingComponent, view);
    }
}
