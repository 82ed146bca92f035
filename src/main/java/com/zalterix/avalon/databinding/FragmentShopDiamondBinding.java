/*
 * Wraps the shop diamond layout, giving a typed reference to its RecyclerView after a single walk
 * of the tree in the constructor. The static inflate and bind overloads all end in that
 * constructor, either directly or by way of DataBindingUtil. The constructor clears the root's
 * layout tag, stores the binding on the root and calls invalidateAll. executeBindings then just
 * clears the dirty flag, as the layout binds no data.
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
import android.widget.RelativeLayout;

import com.zalterix.avalon.R;

/**
 * Binds the fragment_shop_diamond layout, the diamond page of the shop (view/ShopDiamondFragment):
 * a RelativeLayout root holding one RecyclerView. It has 2 slots (0 is the root, 1 is found by
 * id), no includes and no variables.
 */
public class FragmentShopDiamondBinding extends ViewDataBinding {

    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only recycler_view is captured by id; any other views in the layout get no field.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    public final RecyclerView recyclerView;

    public FragmentShopDiamondBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 2 must stay one above the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // This must be the support-library RecyclerView imported here, or this cast throws.
        this.recyclerView = (RecyclerView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Because slot 0 is the root itself, this nulls the same tag that bind(View) checked, so
        // binding this view again throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single bit this binding uses; any nonzero value reads as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the scheduled executeBindings has reset the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variable, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentShopDiamondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShopDiamondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_shop_diamond, root, attachToRoot, bindingComponent);
    }
    public static FragmentShopDiamondBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShopDiamondBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, the root's layout_ attributes are dropped, so the caller's
        // container supplies its size.
        return bind(inflater.inflate(R.layout.fragment_shop_diamond, null, false), bindingComponent);
    }
    public static FragmentShopDiamondBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShopDiamondBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_shop_diamond_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopDiamondBinding(bindingComponent, view);
    }
}
