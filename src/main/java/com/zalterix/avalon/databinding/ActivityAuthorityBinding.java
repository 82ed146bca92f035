/*
 * Gives typed access to the views of the activity_authority layout and runs the data-binding
 * dirty-flag cycle for them. A static inflate or bind method yields a tagged root view. The
 * constructor has mapBindings walk that tree into an array whose slots come from sViewsWithIds,
 * casts each slot into a public field, then calls invalidateAll. invalidateAll, hasPendingBindings
 * and executeBindings all use mDirtyFlags under the same lock: invalidating sets the flags and
 * asks for a rebind, executing clears them.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.AuthorityViewModel;

public class ActivityAuthorityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns. Slot 0 is
     * kept for the root, so these twelve ids fill slots 1 to 12.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.authority_bg, 1);
        sViewsWithIds.put(R.id.authority_title, 2);
        sViewsWithIds.put(R.id.authority_ring, 3);
        sViewsWithIds.put(R.id.authority_ring_title, 4);
        sViewsWithIds.put(R.id.authority_ring_content, 5);
        sViewsWithIds.put(R.id.authority_video, 6);
        sViewsWithIds.put(R.id.authority_video_title, 7);
        sViewsWithIds.put(R.id.authority_video_content, 8);
        sViewsWithIds.put(R.id.authority_mic, 9);
        sViewsWithIds.put(R.id.authority_mic_title, 10);
        sViewsWithIds.put(R.id.authority_mic_content, 11);
        sViewsWithIds.put(R.id.authority_know, 12);
    }

    public final ImageView authorityBg;
    public final ImageView authorityKnow;
    public final ImageView authorityMic;
    public final TextView authorityMicContent;
    public final TextView authorityMicTitle;
    public final ImageView authorityRing;
    public final TextView authorityRingContent;
    public final TextView authorityRingTitle;
    public final ImageView authorityTitle;
    public final ImageView authorityVideo;
    public final TextView authorityVideoContent;
    public final TextView authorityVideoTitle;
    private final LinearLayout rootView;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 2, and the
     * value stays nonzero until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityAuthorityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 13 is one root slot plus the twelve mapped ids. The casts below read slots 0 to
        // 12, so the array must hold at least 13 entries.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Each cast must match the widget class the layout declares for that id, or construction
        // fails with a ClassCastException.
        this.authorityBg = (ImageView) bindings[1];
        this.authorityKnow = (ImageView) bindings[12];
        this.authorityMic = (ImageView) bindings[9];
        this.authorityMicContent = (TextView) bindings[11];
        this.authorityMicTitle = (TextView) bindings[10];
        this.authorityRing = (ImageView) bindings[3];
        this.authorityRingContent = (TextView) bindings[5];
        this.authorityRingTitle = (TextView) bindings[4];
        this.authorityTitle = (ImageView) bindings[2];
        this.authorityVideo = (ImageView) bindings[6];
        this.authorityVideoContent = (TextView) bindings[8];
        this.authorityVideoTitle = (TextView) bindings[7];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the plain tag on the root view once mapBindings has finished reading the tree.
        this.rootView.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings reports
        // true until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings read under the
        // same monitor. requestRebind is called only after the lock is released.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings zeroes the flags, and again
            // after each invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the layout's own variable id is claimed. Any other id returns false, which tells
        // the caller that the variable does not belong to this layout.
        switch (variableId) {
            // BR id of the layout's variable
            case 5:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(AuthorityViewModel ViewModel) {

    }

    public AuthorityViewModel getViewModel() {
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
            // Reads the flags and zeroes them in one locked step. An invalidateAll that arrives
            // afterwards therefore sets them again instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }


    }


    /**
     * Inflates into the given parent using the process-wide default binding component.
     */
    public static ActivityAuthorityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public static ActivityAuthorityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding itself. The new view is
        // attached to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_authority, root, attachToRoot, bindingComponent);
    }

    public static ActivityAuthorityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthorityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root element's layout_ parameters are not
        // applied. The new view then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_authority, null, false), bindingComponent);
    }

    public static ActivityAuthorityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthorityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the constant also handles a null tag, which fails the check and
        // throws. Any view not inflated from this layout is rejected before construction.
        if (!"layout/activity_authority_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityAuthorityBinding(bindingComponent, view);
        }
    }


}
