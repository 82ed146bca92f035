/*
 * Ties the item_play_nightaction layout to a NightActionVM and puts its action content string into
 * the label text view. The constructor maps the root LinearLayout and the label by tag, and the
 * identity and state icons by id, then marks all bindings dirty. setViewModel registers the view
 * model in observable slot 0, so its change notices set bit 0x1 through onFieldChange.
 * executeBindings clears the bits and writes the label. The two icons are not touched by the
 * binding and are left for callers to set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;

public class ItemPlayNightActionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The identity and state icons are filled by id into slots 2 and 3; the root and label take
     * slots 0 and 1 by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_play_night_action_identity, 2);
        sViewsWithIds.put(R.id.item_play_night_action_state, 3);
    }

    public final ImageView identityIcon;
    public final TextView labelText;
    private com.zalterix.avalon.viewmodel.NightActionVM viewModel;
    /**
     * Bit 0x1 is set by a view model change and bit 0x2 by invalidateAll. The initial -1L
     * guarantees that the first pass sets the label.
     */
    private long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public final ImageView stateIcon;

    public ItemPlayNightActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots in all. The casts below fail if the layout's view types differ, for example
        // if the root is not a LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        // The root and label were found by tag, so their tags are reset to null; the id-found
        // icons keep theirs.
        this.labelText.setTag(null);
        this.identityIcon = (ImageView) bindings[2];
        this.stateIcon = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public com.zalterix.avalon.viewmodel.NightActionVM getViewModel() {
        return viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the flags with 0x2. Any set bit in mask 0x3 leads to the same label
                // update, so the dropped 0x1 changes nothing.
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
        switch(variableId) {
            // Only id 36 is accepted; it is the same id that setViewModel reports through
            // notifyPropertyChanged.
            case 36 :
                setViewModel((com.zalterix.avalon.viewmodel.NightActionVM) variable);
                return true;
            default:
        }
        return false;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.NightActionVM ViewModel) {
        // Slot 0 then observes the new view model only. With a null argument no listener remains,
        // and the label is cleared on the next bind.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zalterix.avalon.viewmodel.NightActionVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalterix.avalon.viewmodel.NightActionVM ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other fields are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // The lock makes the snapshot and the reset one step with respect to the setters, so
            // no bit set by them is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        java.lang.String viewModelActionContent = null;
        com.zalterix.avalon.viewmodel.NightActionVM viewModel = this.viewModel;

        // Example: with flags 0x3 and a null view model, viewModelActionContent stays null and the
        // label is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.actionContent
                    viewModelActionContent = viewModel.getActionContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelActionContent);
        }
    }
    public static ItemPlayNightActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPlayNightActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_play_nightaction, root, attachToRoot, bindingComponent);
    }
    public static ItemPlayNightActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPlayNightActionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_play_nightaction, null, false), bindingComponent);
    }
    public static ItemPlayNightActionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPlayNightActionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view does not carry this layout's marker tag, which includes a view
        // inflated from another layout.
        if (!"layout/item_play_nightaction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlayNightActionBinding(bindingComponent, view);
    }
}
