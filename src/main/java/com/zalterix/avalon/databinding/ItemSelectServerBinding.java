/*
 * Wraps the item_select_server layout: it holds typed references to its three views and offers
 * inflate and bind factories that build the wrapper. A dirty-flag word drives the usual rebind
 * cycle. invalidateAll sets a bit and requests a rebind, hasPendingBindings reports any set bit,
 * and executeBindings clears the word. No view is written from a model here: setViewModel stores
 * nothing, getViewModel returns null, and setVariable only acknowledges one id.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.ServerListViewModel;

public class ItemSelectServerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout serverItemTitle;
    public final RecyclerView serverItemDetail;
    public final ImageView serverItemImage;
    /**
     * Bit 2 comes from invalidateAll and bit 1 from field 0 of observed slot 0. Any nonzero value
     * counts as pending work.
     */
    private long mDirtyFlags;

    public ItemSelectServerBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument reserves one observable slot, which onFieldChange receives as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        // Starting with every bit set keeps the binding pending until invalidateAll, at the end of
        // the constructor, narrows the word to 2.
        this.mDirtyFlags = -1L;
        // Walks the inflated tree and returns an array of length 3 indexed by binding index. The
        // root sits at 0, and views known only by id are placed through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.serverItemTitle = (RelativeLayout)bindings[0];
        // Clears the root's mapping tag once the view is captured. setRootTag below then links the
        // binding to the root.
        this.serverItemTitle.setTag((Object)null);
        this.serverItemDetail = (RecyclerView)bindings[2];
        this.serverItemImage = (ImageView)bindings[1];
        this.setRootTag(root);
        // Runs only after every final view field is assigned, so the first bind pass sees complete
        // references.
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
        // Only id 44 returns true, which tells the caller this layout declares that variable even
        // though nothing is kept. Every other id returns false.
        boolean variableSet = true;
        switch(variableId) {
            case 44:
                // The variable is declared but not used by the layout
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable ServerListViewModel viewModel) {
    }

    @Nullable
    public ServerListViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 is the only registered slot, so any other local id is rejected with
                // false.
                return this.onChangeViewModel((ServerListViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ServerListViewModel viewModel, int fieldId) {
        switch(fieldId) {
            case 0:
                // A true result tells the base class a rebind is needed. Field ids other than 0
                // are ignored and return false.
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
        // The flags are read and zeroed under one lock, so a change flagged during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemSelectServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up this binding class from the layout id and attaches the view to
        // root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_select_server, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag
        // check still applies.
        return bind(inflater.inflate(R.layout.item_select_server, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemSelectServerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectServerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The root must carry exactly this tag. A view with another layout's tag, or none, throws,
        // and a missing tag prints as null in the message.
        if (!"layout/item_select_server_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ItemSelectServerBinding(bindingComponent, view);
        }
    }

    // Binding indices of views that only have an id
    static {
        sViewsWithIds.put(R.id.select_server_item_title, 1);
        sViewsWithIds.put(R.id.select_server_item_detail, 2);
    }
}
