/*
 * Gives typed access to the views of the game_effect_view layout: two ImageViews and two
 * RecyclerViews, exposed as public fields. A static inflate or bind method supplies a tagged root,
 * and the constructor maps that tree and calls invalidateAll. The dirty-flag methods share
 * mDirtyFlags under one lock, so invalidateAll schedules a rebind and executeBindings clears the
 * pending state.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.GameEffectViewModel;

public class GameEffectBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four view ids fill slots 1 to 4 of the mapped array, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_effect_bg_img, 1);
        sViewsWithIds.put(R.id.game_effect_type_recycler, 2);
        sViewsWithIds.put(R.id.game_effect_close_img, 3);
        sViewsWithIds.put(R.id.game_effect_item_recycler, 4);
    }

    public final ImageView gameEffectBgImg;
    public final ImageView gameEffectCloseImg;
    public final RecyclerView gameEffectItemRecycler;
    public final RecyclerView gameEffectTypeRecycler;
    private final RelativeLayout rootView;
    /**
     * Has all bits set until the constructor's invalidateAll sets it to 2. It then stays nonzero
     * until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public GameEffectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 covers the root slot plus the four mapped ids. The highest slot read below is
        // 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.gameEffectBgImg = (ImageView) bindings[1];
        this.gameEffectCloseImg = (ImageView) bindings[3];
        // The two RecyclerViews are only looked up here. This binding sets no adapter or layout
        // manager on either one.
        this.gameEffectItemRecycler = (RecyclerView) bindings[4];
        this.gameEffectTypeRecycler = (RecyclerView) bindings[2];
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the root view's plain tag once the tree has been mapped.
        this.rootView.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The monitor is shared with hasPendingBindings and executeBindings. The rebind request is
        // made after it is released.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, and after each invalidateAll, until executeBindings
            // resets the flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Claims only this layout's variable id. Every other id returns false.
        switch (variableId) {
            // BR id of the layout's variable
            case 16:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(GameEffectViewModel ViewModel) {

    }

    public GameEffectViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags to 0 under the lock, so a later invalidateAll marks the binding
            // dirty again.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
    public static GameEffectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public static GameEffectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                            DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate game_effect_view and build the binding, attaching to root
        // only when asked.
        return DataBindingUtil.inflate(inflater, R.layout.game_effect_view, root, attachToRoot, bindingComponent);
    }
    public static GameEffectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GameEffectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are dropped, then validates
        // the view through bind.
        return bind(inflater.inflate(R.layout.game_effect_view, null, false), bindingComponent);
    }

    public static GameEffectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GameEffectBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws before any field is mapped. A null tag also fails this
        // equals check.
        if(!"layout/game_effect_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new GameEffectBinding(bindingComponent, view);
        }
    }
}
