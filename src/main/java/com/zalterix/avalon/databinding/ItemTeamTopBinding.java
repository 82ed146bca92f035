/*
 * Binds the item_team_top layout to typed view fields. The static inflate and bind factories check
 * the root view's layout tag, and the constructor pulls the root and four id-matched views out of
 * the array that mapBindings fills. mDirtyFlags records whether a rebind is pending. No view
 * receives a bound value, because executeBindings only clears the flags, so callers work with bg,
 * bgTop, icon and none directly.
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
import com.zalterix.avalon.viewmodel.CountViewModel;

public class ItemTeamTopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the root,
     * so these ids fill slots 1 to 4, and the constructor passes an array size of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView bg;
    public final ImageView bgTop;
    public final TextView icon;
    /**
     * Starts at -1 so every bit is set, and hasPendingBindings reports true until the first
     * executeBindings pass.
     */
    private long mDirtyFlags = -1;
    public final ImageView none;
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.bg_top, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.none, 4);
    }

    public static ItemTeamTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTeamTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_team_top, root, attachToRoot, bindingComponent);
    }

    public static ItemTeamTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTeamTopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view gets no parent layout
        // params. It still goes through bind, so the layout tag check applies on this path too.
        return bind(inflater.inflate(R.layout.item_team_top, null, false), bindingComponent);
    }

    public static ItemTeamTopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTeamTopBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of item_team_top carries this tag. Any other view, including one with no tag,
        // falls through to the exception, whose message shows the tag found, for example "view tag
        // isn't correct on view:null".
        if ("layout/item_team_top_0".equals(view.getTag())) {
            return new ItemTeamTopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ItemTeamTopBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 1 reserves one observable slot, local id 0, which onFieldChange routes to
        // onChangeViewModel.
        super(dataBindingComponent, view, 1);
        Object[] bindings = mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.bg = (ImageView) bindings[1];
        this.bgTop = (ImageView) bindings[2];
        this.icon = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked once mapping has used it. setRootTag then
        // registers this binding on the root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        this.none = (ImageView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit with value 2 marks a full rebind. requestRebind schedules executeBindings
            // instead of running it at once.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The object is cast to CountViewModel before its field id is checked, so an
                // object of another type in slot 0 throws ClassCastException.
                return onChangeViewModel((CountViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(CountViewModel countViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                // Only property id 0 sets the bit with value 1 and returns true. Any other id
                // returns false and leaves the flags untouched.
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock that the writers use means a change arriving during a
            // pass sets a bit again and is not lost.
            this.mDirtyFlags = 0;
        }
    }

    public CountViewModel getViewModel() {
        return null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 51:
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(CountViewModel countViewModel) {
    }
}
