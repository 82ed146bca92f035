/*
 * Holds typed references to four views of the activity_record layout, plus its root. The static
 * inflate methods inflate that layout, and bind checks the root's layout tag before it builds an
 * instance. The constructor gathers the id views into an array with slots from sViewsWithIds and
 * casts them into fields. The dirty flag word is written by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, always under the instance lock.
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

import com.zalterix.avalon.R;

public class RegisterDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 4 to the listed ids; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reg_frame_bg, 1);
        sViewsWithIds.put(R.id.regCloseBtn, 2);
        sViewsWithIds.put(R.id.title_bg, 3);
        sViewsWithIds.put(R.id.textView_register_title, 4);
    }

    public final ImageView closeBtn;
    public final ImageView frameBg;
    /**
     * Private, so callers reach the root only through the base class, not through a field.
     */
    private final LinearLayout rootLayout;
    public final ImageView title;
    public final RecyclerView titleBg;
    /**
     * Starts with every bit set, so the binding counts as dirty before its first pass.
     */
    private long dirtyFlags = -1;

    public RegisterDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 5 is one more than the highest slot, 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Runs after mapBindings has read the tags; once the tag is cleared, bind on this root
        // fails its check.
        this.rootLayout.setTag(null);
        this.closeBtn = (ImageView) bindings[2];
        this.title = (ImageView) bindings[4];
        this.titleBg = (RecyclerView) bindings[3];
        this.frameBg = (ImageView) bindings[1];
        // Ties this binding to the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit this class sets after construction.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings resets the word to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for variable id 79.
        boolean variableSet = true;
        switch (variableId) {
            // view model variable id
            case 79:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.RecordPresenter Viewmodel) {
    }

    public com.zalterix.avalon.viewmodel.RecordPresenter getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is tracked, because super received 0, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together keeps a flag set mid-pass for the next run.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static RegisterDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then relies on bind's tag check.
        return bind(inflater.inflate(R.layout.activity_record, null, false), bindingComponent);
    }

    public static RegisterDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RegisterDialogBinding>inflate(inflater, R.layout.activity_record, root, attachToRoot, bindingComponent);
    }

    public static RegisterDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws with that tag in the message; for example, a root
        // already bound shows null.
        if (!"layout/activity_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterDialogBinding(bindingComponent, view);
    }
}
