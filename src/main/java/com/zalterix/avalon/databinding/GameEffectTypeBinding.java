/*
 * Holds typed references to the views of the game effect type row: the root RelativeLayout and the
 * TextView for the type name. The layout declares no bound variables, so callers set the text on
 * typeName themselves. The binding pass only clears the pending flag. Every static factory ends in
 * the two-argument bind, which checks the root view's layout tag before the constructor maps the
 * view tree into fields.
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

public class GameEffectTypeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView typeName;
    /**
     * Starts at -1 so every bit reads as pending. The constructor's invalidateAll then narrows it
     * to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Puts the name view's id in slot 1 of the array that mapBindings fills. Slot 0 always
        // holds the root, which is why the constructor asks for 2 slots.
        viewsWithIds.put(R.id.item_game_effect_type_name, 1);
    }

    public GameEffectTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields: nothing is registered for change callbacks, so onFieldChange
        // returning false is consistent.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind matched on. Calling the static bind again on the same
        // view would then fail the tag check and throw.
        this.root.setTag(null);
        this.typeName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only flag this layout uses. Any nonzero value makes
            // hasPendingBindings report true until the next binding pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static GameEffectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameEffectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_effect_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GameEffectTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameEffectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, so the root's layout_* attributes are
        // not resolved against any parent. The view still passes through bind's tag check.
        return bind(inflater.inflate(R.layout.item_game_effect_type, null, false), bindingComponent);
    }

    @NonNull
    public static GameEffectTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GameEffectTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker. Any other view, or one whose tag was already
        // cleared by the constructor, reaches the RuntimeException below.
        if ("layout/item_game_effect_type_0".equals(view.getTag())) {
            return new GameEffectTypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
