/*
 * Holds typed references to the gift class row's root and name text, with one observed slot for a
 * ClassNameViewModel. Model notifications enter through onFieldChange, which sends local slot 0 to
 * onChangeViewModel to set dirty bit 1. invalidateAll sets bit 2, and executeBindings consumes
 * both by resetting the flags to 0. Instances come from the static inflate and bind factories, all
 * of which reach the tag-checked constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.ClassNameViewModel;

public class GiftClassBinding extends ViewDataBinding {
    @NonNull
    public final TextView giftClassName;
    @NonNull
    public final RelativeLayout root;

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Initial -1 marks every bit pending. The constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 of the mapped array holds the name view and slot 0 the root, giving the size 2
        // used below.
        viewsWithIds.put(R.id.item_giftclass_name, 1);
    }

    public GiftClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, slot 0, which is the index onFieldChange switches on.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // Clears the tag bind matched on, so a second static bind on the same root throws.
        this.root.setTag(null);
        this.giftClassName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 records a full invalidation and is separate from bit 1, which
            // onChangeViewModel sets. For example, an invalidation followed by a model field-0
            // change leaves 2 | 1 = 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is set, for example 2 right after construction, until
            // executeBindings stores 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 49 is acknowledged with true. Any other id returns false, telling the
        // caller this layout does not declare it.
        switch (variableId) {
            case 49 /*49*/:
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable ClassNameViewModel ViewModel) {
    }

    @Nullable
    public ClassNameViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot 0 is the only observed field. Its object is cast to ClassNameViewModel, so
        // anything else registered there would fail the cast.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ClassNameViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ClassNameViewModel classNameViewModel, int fieldId) {
        // Only field id 0 marks the model dirty by ORing in bit 1. Any other field id returns
        // false and leaves the flags as they were.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static GiftClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_gift_class, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GiftClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and no attach: the root's layout_* attributes are not resolved, and the view
        // then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.item_game_gift_class, null, false), bindingComponent);
    }

    @NonNull
    public static GiftClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including a null tag left by an earlier bind,
        // ends in the RuntimeException below.
        if ("layout/item_game_gift_class_0".equals(view.getTag())) {
            return new GiftClassBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
