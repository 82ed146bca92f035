/*
 * Binds the wolf conversation pop-up layout, a linear-layout root with an inner container and a
 * recycler view, to typed fields. The id table sends those two views to slots 1 and 2 of the
 * mapBindings array, and the constructor casts all three slots. All inflate and bind factories
 * arrive at that constructor. A lock-guarded dirty word records pending work, set by invalidateAll
 * and cleared by executeBindings.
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
import android.widget.LinearLayout;

import com.zalterix.avalon.R;

public class WolfConversationPopviewBinding extends ViewDataBinding  {

    /**
     * No included binding layouts are present.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The container takes slot 1 and the recycler takes slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popview_wolf_conversation, 1);
        sViewsWithIds.put(R.id.popview_wolf_con_recycle, 2);
    }
    // views
    @NonNull
    public final RecyclerView conRecycle;
    @NonNull
    public final LinearLayout wolfConversation;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits start set, so the binding shows as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public WolfConversationPopviewBinding(DataBindingComponent bindingComponent, View root) {
        // Declares no observable local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Three slots: the root and the two mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's marker tag after mapping, so a second bind on this view throws.
        this.rootLayout.setTag(null);
        this.conRecycle = (RecyclerView) bindings[2];
        this.wolfConversation = (LinearLayout) bindings[1];
        // Associates this binding with the root view.
        setRootTag(root);
        // Marks the binding dirty and queues its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices, since pending state is judged only by a nonzero word.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, from the initial -1 or from invalidateAll, means a pass is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // the view model variable is accepted but not stored
        boolean variableSet = true;
        // Only variable id 108 is recognised; every other id returns false.
        switch (variableId) {
            case 108:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalterix.avalon.viewmodel.ActionMessageViewModel ViewModel) {
    }
    @Nullable
    public com.zalterix.avalon.viewmodel.ActionMessageViewModel getViewModel() {
        return null;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked block means flags set later are kept for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static WolfConversationPopviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static WolfConversationPopviewBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WolfConversationPopviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.wolf_conversation_popview, null, false), bindingComponent);
    }
    @Nullable
    public static WolfConversationPopviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // check tag
        Object tag = view.getTag();
        // Throws unless the root carries this layout's marker tag, so a mismatched or already
        // bound view never yields a binding.
        if (!"layout/wolf_conversation_popview_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // create bindings
        return new WolfConversationPopviewBinding(bindingComponent, view);
    }
    @NonNull
    public static WolfConversationPopviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WolfConversationPopviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Library-driven inflation that selects the binding class and honours the parent and
        // attach flag.
        return DataBindingUtil.inflate(inflater, R.layout.wolf_conversation_popview, root, attachToRoot, bindingComponent);
    }
}
