/*
 * Wraps the item_report_view layout and keeps reportText showing the content of a
 * ReportItemViewModel. setViewModel registers the model on observable slot 0, stores it and sets
 * dirty bit 1. A later change to the model's field 12 sets bit 2, and invalidateAll sets bit 4.
 * executeBindings clears the flags, then reads getContent whenever any of those three bits is set
 * and writes it to reportText. reportRoot and reportItemBg are exposed for callers but never
 * written here.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.ReportItemViewModel;

public class ReportViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView reportText;
    public final RelativeLayout reportRoot;
    public final ImageView reportItemBg;
    /**
     * Holds the model last given to setViewModel, possibly null. executeBindings reads it once per
     * pass.
     */
    private ReportItemViewModel viewModel;
    // Dirty bits: 1 = view model, 2 = content, 4 = invalidate all
    private long mDirtyFlags;

    public ReportViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Every bit starts set. invalidateAll at the end of the constructor then narrows the word
        // to 4.
        this.mDirtyFlags = -1L;
        // The array has length 3: 0 is the root, 1 is the text view found through the layout's
        // binding tag, and 2 is reportItemBg placed through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.reportText = (TextView)bindings[1];
        // Clears the mapping tag on each view this class writes to, once it has been captured.
        this.reportText.setTag((Object)null);
        this.reportRoot = (RelativeLayout)bindings[0];
        this.reportRoot.setTag((Object)null);
        this.reportItemBg = (ImageView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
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
            case 41:
                // Id 41 matches the property id notified in setViewModel, so both entry points
                // update the same variable.
                this.setViewModel((ReportItemViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable ReportItemViewModel viewModel) {
        // Moves the slot 0 observer from the previous model to the new one. Passing null only
        // removes it, and later changes to a dropped model are no longer seen.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of this binding that variable 41 changed, then asks for an
        // asynchronous rebind instead of writing the view at once.
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Nullable
    public ReportItemViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 is the only registration, so any other local field id returns false.
                return this.onChangeViewModel((ReportItemViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ReportItemViewModel viewModel, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            // Field 12 sets bit 2 and field 0 sets bit 1. Either way the next pass re-reads the
            // content, because both bits lie inside mask 7.
            case 12:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under one lock, so a change that arrives during the
        // pass marks the next pass rather than vanishing.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String viewModelContent = null;
        ReportItemViewModel viewModel = this.viewModel;
        // 7 is 1|2|4, every bit this class uses. With a null model the content stays null and the
        // text view is cleared.
        if ((7L & dirtyFlags) != 0L && viewModel != null) {
            viewModelContent = viewModel.getContent();
        }

        // Uses the same mask as the read above, so the text is written only in a pass that also
        // recomputed it.
        if ((7L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.reportText, viewModelContent);
        }

    }

    @NonNull
    public static ReportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds this binding from the layout id and attaches it to root only when
        // asked.
        return DataBindingUtil.inflate(inflater, R.layout.item_report_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReportViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and routes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_report_view, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ReportViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Accepts only this exact root tag. A view with another layout's tag, or none, raises a
        // RuntimeException naming the tag it found.
        if (!"layout/item_report_view_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ReportViewBinding(bindingComponent, view);
        }
    }

    // Binding indices of views that only have an id
    static {
        sViewsWithIds.put(R.id.report_item_bg, 2);
    }
}
