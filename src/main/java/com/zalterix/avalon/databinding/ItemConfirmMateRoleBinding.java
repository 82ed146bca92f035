/*
 * Connects the item_confirm_mate_role layout to a RoleCountVM, writing getRoleCountText into
 * roleName; roleIcon is left for callers to set. setViewModel (variable id 29) registers the view
 * model as observable slot 0, sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2.
 * executeBindings clears the flags and copies the text whenever either bit was set. Entry is
 * through bind or inflate, both of which insist on the layout's root tag.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.RoleCountVM;

public class ItemConfirmMateRoleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds only slot 2, roleIcon. The root (slot 0) and roleName (slot 1) are found through their
     * tags, which the constructor sets to null once they are mapped.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView roleIcon;
    private RoleCountVM mViewModel;
    private long mDirtyFlags = -1L;
    public final RelativeLayout root;
    public final TextView roleName;
    static {
        sViewsWithIds.put(R.id.item_confirm_mate_role_img, 2);
    }
    public ItemConfirmMateRoleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are 3 slots. The cast at slot 2 requires an ImageView in the layout at that
        // position.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.roleIcon = (ImageView) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.roleName = (TextView) bindings[1];
        this.roleName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 2. This still passes the mask 3 in
                // executeBindings, so roleName is rewritten on the next pass.
                mDirtyFlags = 2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 29 is routed to setViewModel. Any other id returns false, and an object of
            // another type under id 29 throws ClassCastException.
            case 29 :
                setViewModel((RoleCountVM) variable);
                break;
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setViewModel(RoleCountVM viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that property 29 changed, then schedules the rebind that
        // will apply bit 1.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public RoleCountVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RoleCountVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RoleCountVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelRolecount = null;
        com.zalterix.avalon.viewmodel.RoleCountVM viewModel = mViewModel;

        // Trace: with dirtyFlags 1 or 2, the mask 3 gives a nonzero value, and roleName receives
        // getRoleCountText(). When no view model is set, roleName is set to null, which clears the
        // shown text.
        if ((dirtyFlags & 3L) != 0) {

                if (viewModel != null) {
                    viewModelRolecount = viewModel.getRoleCountText();
                }
        }
        if ((dirtyFlags & 3L) != 0) {

            TextViewBindingAdapter.setText(this.roleName, viewModelRolecount);
        }
    }
    public static ItemConfirmMateRoleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConfirmMateRoleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemConfirmMateRoleBinding>inflate(inflater, R.layout.item_confirm_mate_role, root, attachToRoot, bindingComponent);
    }
    public static ItemConfirmMateRoleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConfirmMateRoleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout parameters from a container. The
        // tag check then runs in bind.
        return bind(inflater.inflate(R.layout.item_confirm_mate_role, null, false), bindingComponent);
    }
    public static ItemConfirmMateRoleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConfirmMateRoleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails this tag comparison and throws before a
        // binding is built.
        if (!"layout/item_confirm_mate_role_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConfirmMateRoleBinding(bindingComponent, view);
    }
}
