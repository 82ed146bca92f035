/*
 * Holds typed references to the views of the activity_select_server layout: a background image, a
 * list, a title image and two layout containers. An instance comes from the static inflate
 * methods, or from bind once the root's layout tag has been checked. The constructor resolves the
 * id views through sViewsWithIds into an array and casts them into fields. A dirty flag word, read
 * and written only under the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalterix.avalon.R;

public class SelectServerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the five id views in slots 1 to 5; the root fills slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.select_server_hidden_one, 1);
        sViewsWithIds.put(R.id.select_server_bg, 2);
        sViewsWithIds.put(R.id.select_server_recycle, 3);
        sViewsWithIds.put(R.id.select_server_title_img, 4);
        sViewsWithIds.put(R.id.select_server_hidden_two, 5);
    }

    public final ImageView selectServerBg;
    public final RecyclerView recycle;
    public final ImageView titleImg;
    public final LinearLayout hiddenOne;
    public final LinearLayout hiddenTwo;
    /**
     * Private; callers get the root from the base class.
     */
    private final RelativeLayout rootLayout;
    /**
     * Starts fully set, so work is pending before the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public SelectServerBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable objects are tracked.
        super(bindingComponent, root, 0);
        // The length 6 is one more than the top slot, 5, so every view has a place.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that bind checked, so binding this root again throws.
        this.rootLayout.setTag(null);
        this.selectServerBg = (ImageView) bindings[2];
        this.hiddenOne = (LinearLayout) bindings[1];
        this.hiddenTwo = (LinearLayout) bindings[5];
        this.recycle = (RecyclerView) bindings[3];
        this.titleImg = (ImageView) bindings[4];
        // Stores this binding on the root for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright; the word is nonzero until the next pass.
            dirtyFlags = 0x2L;
        }
        // Defers the pass, so calls made before the next pass are merged into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 85 returns true.
        boolean variableSet = true;
        switch (variableId) {
            // view model variable id
            case 85:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.SelectServerViewModel ViewModel) {
    }

    public com.zalterix.avalon.viewmodel.SelectServerViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no object is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags together, so a flag set during the pass is kept.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static SelectServerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SelectServerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, and bind then verifies the layout tag.
        return bind(inflater.inflate(R.layout.activity_select_server, null, false), bindingComponent);
    }

    public static SelectServerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SelectServerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SelectServerBinding>inflate(inflater, R.layout.activity_select_server, root, attachToRoot, bindingComponent);
    }

    public static SelectServerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SelectServerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws, and the message shows the tag that was found.
        if (!"layout/activity_select_server_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectServerBinding(bindingComponent, view);
    }
}
