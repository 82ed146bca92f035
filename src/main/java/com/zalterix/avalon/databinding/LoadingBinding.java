/*
 * Binds the loading screen's root, advert background image, count image and count text to fields
 * from a 4-slot array. It reserves no observable slot and writes nothing into the views. The dirty
 * bitmask exists to answer hasPendingBindings. Instances are created through inflate or bind, and
 * the root's layout tag is checked first.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.SplashViewModel;

public class LoadingBinding extends ViewDataBinding {

    /**
     * Slot 0 of the binding array; its tag is cleared after mapping and no accessor exposes it.
     */
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x2; executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 1 to 3 are for the three id-mapped views, with 0 taken by the root; the
        // constructor casts each slot to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_advert_bg, 1);
        sViewsWithIds.put(R.id.loading_count_img, 2);
        sViewsWithIds.put(R.id.loading_count_text, 3);
    }
    // views
    public final ImageView advertBg;
    public final ImageView countImg;
    public final TextView countText;

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument, 0, reserves no observable slot, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // The 4 slots are the root plus three views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.advertBg = (ImageView) bindings[1];
        this.countImg = (ImageView) bindings[2];
        this.countText = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 so hasPendingBindings turns true until the next
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // the view model variable is accepted but not bound by this layout
        boolean variableSet = true;
        // Returns true only for variable id 61 and false for any other id.
        if (61 != variableId) {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SplashViewModel ViewModel) {
    }

    public SplashViewModel getViewModel() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_loading, root, attachToRoot, bindingComponent);
    }
    public static LoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LoadingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind so the tag is checked.
        return bind(inflater.inflate(R.layout.activity_loading, null, false), bindingComponent);
    }
    public static LoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException, quoting the found tag, when the root lacks this layout's tag.
        if (!"layout/activity_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadingBinding(bindingComponent, view);
    }
}
