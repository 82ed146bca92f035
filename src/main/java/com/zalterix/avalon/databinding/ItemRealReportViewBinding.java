/*
 * Binds one row of the item_realreport_view layout, exposing its root and content text view to
 * callers. Unlike the other row bindings it keeps no view model. setVariable only reports whether
 * the id is 52, setViewModel stores nothing, and getViewModel returns null. executeBindings just
 * clears the dirty flags without touching a view. The static inflate and bind methods create
 * instances after checking the root's layout tag.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.ReportContentViewModel;

public class ItemRealReportViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the content text view is found by id, in slot 1; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.report_item_content_tv, 1);
    }

    // views
    public final TextView contentText;
    public final RelativeLayout root;

    public ItemRealReportViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two slots cover the root at 0 and the content view at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so hasPendingBindings is true until the first executeBindings
        // pass clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the view model variable is accepted but not bound to any view
        boolean variableSet = true;
        // Returns true for id 52 and false for every other id, with no state changed in either
        // case.
        if (52 != variableId) {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ReportContentViewModel viewModel) {
    }

    /**
     * Always null, since setViewModel keeps no reference.
     */
    public ReportContentViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ReportContentViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ReportContentViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // A field id 0 notification sets bit 0x1, but executeBindings only clears the bits
            // without reading them.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound, so this pass only resets the flags, making hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }

    public static ItemRealReportViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRealReportViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_realreport_view, root, attachToRoot, bindingComponent);
    }

    public static ItemRealReportViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRealReportViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates a detached view and goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.item_realreport_view, null, false), bindingComponent);
    }

    public static ItemRealReportViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRealReportViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker, or is null, makes bind throw a
        // RuntimeException.
        if (!"layout/item_realreport_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRealReportViewBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
