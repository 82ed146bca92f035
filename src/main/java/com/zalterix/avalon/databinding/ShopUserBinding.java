/*
 * Gives typed access to the fragment_shop_user layout: one RecyclerView inside a RelativeLayout
 * root. A static inflate or bind method yields a tagged root, and the constructor maps it and
 * calls invalidateAll. The dirty-flag methods then track, under a shared lock, whether
 * executeBindings still has to run.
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
import com.zalterix.avalon.viewmodel.BagPropsViewModel;

public class ShopUserBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The single view id goes to slot 1 of the mapped array, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shopuser_recyclerview, 1);
    }

    public final RecyclerView shopUserRecyclerView;
    private final RelativeLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll stores 2.
     */
    private long mDirtyFlags = -1L;

    public ShopUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 2 is the root slot plus the one mapped id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping has read the tree.
        this.rootLayout.setTag(null);
        this.shopUserRecyclerView = (RecyclerView) bindings[1];
        // Links this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings reports true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the ones in hasPendingBindings and executeBindings. requestRebind
        // runs after it is released.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is pending. executeBindings is the only place that resets the
            // flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this layout's variable id returns true. Any other id returns false.
        switch (variableId) {
            // BR id of the layout's variable
            case 89:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(BagPropsViewModel ViewModel) {

    }

    public BagPropsViewModel getViewModel() {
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
            // The snapshot and reset happen under one lock, so a later invalidateAll marks the
            // binding dirty again.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }


    }

    public static ShopUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public static ShopUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                          DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_shop_user and builds the binding, attaching it to root
        // only if attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_shop_user, root, attachToRoot, bindingComponent);
    }

    public static ShopUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ShopUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent drops the root's layout_ attributes before bind checks the
        // tag.
        return bind(inflater.inflate(R.layout.fragment_shop_user, null, false), bindingComponent);
    }

    public static ShopUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShopUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails this check, and the method throws.
        if(!"layout/fragment_shop_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ShopUserBinding(bindingComponent, view);
        }
    }
}
