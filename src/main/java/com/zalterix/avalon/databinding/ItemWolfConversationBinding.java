/*
 * Wraps the item_wolf_conversation layout, a LinearLayout root holding two text views found by id,
 * in a binding object. The inflate overloads create the layout, and the bind overloads check that
 * the root carries this layout's tag before the constructor maps the views into root, oneText and
 * twoText. The dirty-flag methods follow the usual binding life cycle, but executeBindings only
 * resets the flags and sets no view content.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.MessageViewModel;

public class ItemWolfConversationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the two text views. Slot 0 is the root, so the array passed to mapBindings
     * has size 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView oneText;
    public final LinearLayout root;
    public final TextView twoText;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.item_wolfconversation_oneText, 1);
        sViewsWithIds.put(R.id.item_wolfconversation_twoText, 2);
    }

    public static ItemWolfConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWolfConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_wolf_conversation, root, attachToRoot, bindingComponent);
    }

    public static ItemWolfConversationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWolfConversationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is created with no parent, then checked and wrapped by bind like any other
        // view.
        return bind(inflater.inflate(R.layout.item_wolf_conversation, null, false), bindingComponent);
    }

    public static ItemWolfConversationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWolfConversationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match exactly; a view from another layout or with no tag makes the method
        // throw instead of returning a binding.
        if ("layout/item_wolf_conversation_0".equals(view.getTag())) {
            return new ItemWolfConversationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ItemWolfConversationBinding(DataBindingComponent dataBindingComponent, View view) {
        // One observable slot is reserved; onFieldChange expects a MessageViewModel in it.
        super(dataBindingComponent, view, 1);
        Object[] bindings = mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.oneText = (TextView) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // After mapping, the root's layout tag is no longer needed. setRootTag replaces it with a
        // link to this binding.
        this.root.setTag(null);
        this.twoText = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit with value 2 marks everything as needing a rebind. Since the flags are
            // assigned, not OR-ed, any earlier bits are replaced.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, because the constructor ends with
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MessageViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(MessageViewModel messageViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                // Field id 0 is the only property that marks the binding dirty, by setting the bit
                // with value 1.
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
        // Zeroes every bit at once, so bits set by a model change and by invalidateAll are both
        // consumed in one pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public MessageViewModel getViewModel() {
        return null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 60:
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(MessageViewModel messageViewModel) {
    }
}
