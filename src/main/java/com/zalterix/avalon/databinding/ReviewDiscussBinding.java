/*
 * Wraps the item_review_discuss layout, exposing typed references to its text, image and container
 * views through inflate and bind factories. It registers no observable slots, so onFieldChange has
 * no cases and model changes never reach it. The dirty word moves only through invalidateAll,
 * which sets it to 2 and requests a rebind, and executeBindings, which clears it. setVariable
 * accepts one id without storing anything, and setViewModel and getViewModel carry no state.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.EmptyViewModel;

public class ReviewDiscussBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView discussContent;
    public final ImageView discussHate;
    public final ImageView discussHot;
    public final ImageView discussLike;
    public final TextView discussNumber;
    public final LinearLayout itemDiscuss;
    /**
     * Kept private because it is the root itself, which the base class already exposes as the
     * binding root.
     */
    private final RelativeLayout discussRoot;
    private long mDirtyFlags;

    public ReviewDiscussBinding(DataBindingComponent bindingComponent, View root) {
        // Passes zero observable slots, which is why no updateRegistration call or field-change
        // case appears in this class.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The array has length 7: index 0 is the root and indices 1 to 6 are the id-only views
        // listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.discussContent = (TextView)bindings[2];
        this.discussHate = (ImageView)bindings[6];
        this.discussHot = (ImageView)bindings[3];
        this.discussLike = (ImageView)bindings[5];
        this.discussNumber = (TextView)bindings[4];
        this.itemDiscuss = (LinearLayout)bindings[1];
        this.discussRoot = (RelativeLayout)bindings[0];
        // Clears the root's mapping tag once captured. setRootTag below then associates this
        // binding with the root.
        this.discussRoot.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only bit this class ever sets. hasPendingBindings stays true from this point
            // until the next executeBindings.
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
            // Id 42 returns true so callers know the layout declares the variable. The value is
            // not kept, and any other id returns false.
            case 42:
                // The variable is declared but not used by the layout
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable EmptyViewModel viewModel) {
    }

    @Nullable
    public EmptyViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no slots registered, no field change is ever handled, so every call returns false
        // and never triggers a rebind.
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock, which makes hasPendingBindings report false afterwards.
        // No view is written.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ReviewDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout id to this class and attaches the view to root only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_review_discuss, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReviewDiscussBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then goes through bind so the tag check applies
        // here too.
        return bind(inflater.inflate(R.layout.item_review_discuss, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ReviewDiscussBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewDiscussBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The root must carry exactly this tag. Any other value, including no tag, throws with the
        // found tag in the message.
        if (!"layout/item_review_discuss_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ReviewDiscussBinding(bindingComponent, view);
        }
    }

    // Binding indices of views that only have an id
    static {
        // Each id is paired with the array index that the constructor reads for that view.
        sViewsWithIds.put(R.id.item_discuss, 1);
        sViewsWithIds.put(R.id.discuss_content, 2);
        sViewsWithIds.put(R.id.discuss_hot, 3);
        sViewsWithIds.put(R.id.discuss_number, 4);
        sViewsWithIds.put(R.id.discuss_like, 5);
        sViewsWithIds.put(R.id.discuss_hate, 6);
    }
}
