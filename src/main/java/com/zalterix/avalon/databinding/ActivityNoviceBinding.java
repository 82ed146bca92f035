/*
 * Binds the novice screen layout (a background image and a web view inside a root layout) but
 * writes no data into any of its views. The constructor maps three views. The dirty-flag methods
 * only track whether a rebind has been requested since the last executeBindings pass.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.NoviceViewModel;

public class ActivityNoviceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image and web view ids to slots 1 and 2; the root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView noviceBgImage;
    public final WebView noviceWebView;
    public final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityNoviceBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are declared, so nothing is observed and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.noviceBgImage = (ImageView) bindings[1];
        this.noviceWebView = (WebView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is found by its tag rather than an id, and that tag is reset to null after
        // mapping.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag set in this class; it keeps hasPendingBindings true until the
            // next pass.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The variable is accepted but not bound to any view
            case 71:
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(NoviceViewModel ViewModel) {
    }

    public NoviceViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only effect of the pass, and it returns hasPendingBindings to
        // false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public static ActivityNoviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNoviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_nocvice, the layout this binding is tied to, and
        // builds the binding.
        return DataBindingUtil.inflate(inflater, R.layout.activity_nocvice, root, attachToRoot, bindingComponent);
    }

    public static ActivityNoviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNoviceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_nocvice, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityNoviceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNoviceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that reports the tag found when the root does not carry this
        // layout's tag.
        if (!"layout/activity_nocvice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityNoviceBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds.put(R.id.novice_bg_img, 1);
        sViewsWithIds.put(R.id.novice_web_view, 2);
    }
}
