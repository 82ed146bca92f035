/*
 * Gives typed access to the three id-bearing views of item_buy_diamonds: a TextView and two
 * ImageViews under a RelativeLayout root. The constructor, reached from every inflate and bind
 * path, maps the tree into a four-slot array using the static id table, casts each slot into its
 * field and schedules a first pass. No value is written into these views here; setVariable accepts
 * id 46, and binding passes only clear the dirty flags.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.DiamondCountViewModel;

public class ItemBuyDiamondsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; for example diamonds_num takes slot 3, which the constructor turns into
     * diamondsNum.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView diamondsNum;
    public final ImageView gameHallBuyDiamondsBtn;
    public final ImageView gameHallDiamondsBg;
    private final RelativeLayout mRootView;
    /**
     * All bits are set at start, so a pass counts as pending until the first one runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.game_hall_diamonds_bg, 1);
        sViewsWithIds.put(R.id.game_hall_buy_diamonds_btn, 2);
        sViewsWithIds.put(R.id.diamonds_num, 3);
    }


    public ItemBuyDiamondsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots are mapped; a view of the wrong class under one of these ids makes the
        // following casts throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.diamondsNum = (TextView) bindings[3];
        this.gameHallBuyDiamondsBtn = (ImageView) bindings[2];
        this.gameHallDiamondsBg = (ImageView) bindings[1];
        this.mRootView = (RelativeLayout) bindings[0];
        // Removes the layout marker tag, so passing this root to bind again throws.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidate bit under the lock, then asks for a pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 46 returns true; every other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            // the view model variable is accepted but not stored
            case 46:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(DiamondCountViewModel ViewModel) {
    }

    public DiamondCountViewModel getViewModel() {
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
            // The flags are read and cleared in one locked step, so an invalidate made during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static ItemBuyDiamondsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBuyDiamondsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_buy_diamonds, root, attachToRoot, bindingComponent);
    }
    public static ItemBuyDiamondsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBuyDiamondsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then calls bind so the tag is checked.
        return bind(inflater.inflate(R.layout.item_buy_diamonds, null, false), bindingComponent);
    }
    public static ItemBuyDiamondsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBuyDiamondsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged "layout/item_buy_diamonds_0"; a root already bound has a null
        // tag and throws.
        if (!"layout/item_buy_diamonds_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBuyDiamondsBinding(bindingComponent, view);
    }
}
