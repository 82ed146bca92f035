/*
 * Wraps the item_role_view layout: the root plus two child views found by id, reachable through
 * inflate and bind factories. It reserves one observable slot, and onChangeViewModel flags bit 1
 * when that slot reports field 0. invalidateAll sets bit 2 and requests a rebind. executeBindings
 * clears the flags without writing any view. setViewModel keeps nothing, so getViewModel always
 * returns null.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.PlayerRoleViewModel;

public class RoleViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView outlineImg;
    public final RelativeLayout roleRoot;
    public final RelativeLayout roleImg;
    /**
     * Nonzero means a rebind is pending. Bit 2 marks a full invalidation and bit 1 a field-0
     * change on slot 0.
     */
    private long mDirtyFlags;

    public RoleViewBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot. onFieldChange receives its changes as localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The array has length 3: 0 is the root, 1 is roleImg and 2 is outlineImg, placed through
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.outlineImg = (ImageView)bindings[2];
        this.roleRoot = (RelativeLayout)bindings[0];
        // Clears the root's mapping tag once captured, leaving the binding link to setRootTag.
        this.roleRoot.setTag((Object)null);
        this.roleImg = (RelativeLayout)bindings[1];
        this.setRootTag(root);
        // Called after all view fields are set, so the first pass runs on a fully built binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 53 answers true, confirming the variable belongs to this layout even though
            // nothing is stored.
            case 53:
                // The variable is declared but not used by the layout
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable PlayerRoleViewModel viewModel) {
    }

    @Nullable
    public PlayerRoleViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 is the only slot reserved in the constructor. Any other id returns false.
                return this.onChangeViewModel((PlayerRoleViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(PlayerRoleViewModel viewModel, int fieldId) {
        switch(fieldId) {
            // Returning true asks the base class to schedule a rebind. Other field ids are not
            // tracked.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under one lock keeps hasPendingBindings consistent with
        // concurrent invalidation.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static RoleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this binding from the layout id and attaches it to root only when
        // asked.
        return DataBindingUtil.inflate(inflater, R.layout.item_role_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and detached, then passes through bind so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.item_role_view, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static RoleViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoleViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only a root tagged exactly like this is accepted. Otherwise, including a missing tag, a
        // RuntimeException shows what was found.
        if (!"layout/item_role_view_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new RoleViewBinding(bindingComponent, view);
        }
    }

    // Binding indices of views that only have an id
    static {
        sViewsWithIds.put(R.id.role_img, 1);
        sViewsWithIds.put(R.id.outline_img, 2);
    }
}
