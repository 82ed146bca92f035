/*
 * Gives typed access to the fragment_shop_props layout, whose only mapped view is a RecyclerView
 * under a RelativeLayout root. A static inflate or bind method supplies a tagged root, and the
 * constructor maps it and calls invalidateAll. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under one lock to track whether a rebind is pending.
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
import com.zalterix.avalon.viewmodel.ShopPropsViewModel;

public class ShopPropsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A single id fills slot 1 of the mapped array, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shopprops_recyclerview, 1);
    }

    public final RecyclerView shopPropsRecyclerView;
    private final RelativeLayout rootLayout;
    /**
     * Starts with all bits set and becomes 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ShopPropsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 2 covers the root slot and the one mapped id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's plain tag is cleared here, before the list is read from slot 1.
        this.rootLayout.setTag(null);
        this.shopPropsRecyclerView = (RecyclerView) bindings[1];
        // Links this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Requests the first rebind, which leaves hasPendingBindings true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same monitor guards every read and write of mDirtyFlags. The rebind request is made
        // after releasing it.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the flags are nonzero, that is from construction or invalidateAll until
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this layout's variable id is accepted. Every other id returns false.
        switch (variableId) {
            // BR id of the layout's variable
            case 88:
                break;
            default:
                    variableSet = false;
                    break;
        }
        return variableSet;
    }

    public void setViewModel(ShopPropsViewModel ViewModel) {

    }

    public ShopPropsViewModel getViewModel() {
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
            // Reads and zeroes the flags in one locked step, so a concurrent invalidateAll is not
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }


    }

    public static ShopPropsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public static ShopPropsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                           DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_shop_props and creates the binding, attaching it to
        // root only when asked.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_shop_props, root, attachToRoot, bindingComponent);
    }

    public static ShopPropsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ShopPropsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent drops the root's layout_ attributes. The fresh view then goes through the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_shop_props, null, false), bindingComponent);
    }

    public static ShopPropsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShopPropsBinding bind(View view, DataBindingComponent bindingComponent) {
            // Rejects any view whose tag is null or belongs to another layout, by throwing.
            if(!"layout/fragment_shop_props_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
            } else {
                return new ShopPropsBinding(bindingComponent, view);
            }
    }
}
