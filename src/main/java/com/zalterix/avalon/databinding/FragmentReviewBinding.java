/*
 * Turns the barrage input layout into typed fields: the EditText, the LinearLayout holding the
 * type choices, three background images and two text views, all found together in one walk of the
 * tree. Instances come from the static inflate and bind methods, which end in the constructor. The
 * constructor reads slots 1 to 7 from the array mapBindings returns and takes slot 0 as the root.
 * After construction the binding lives on the root view and keeps only a dirty flag, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;

/**
 * Binds the fragment_review layout, the barrage input popup (view/ReviewPopupManager,
 * viewmodel/BarrageViewModel): the text box and the picker of the three barrage types (plain,
 * light and serious, each a clickable background; the light and serious ones show the user's prop
 * counts). It has 8 slots (0 is the root, 1 to 7 are found by id), no includes and no variables.
 */
public class FragmentReviewBinding extends ViewDataBinding {

    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The serious and light pairs take neighbouring slots, 3 and 4, then 5 and 6, and the
     * constructor casts the image and then the text for each pair.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.print_edit, 1);
        sViewsWithIds.put(R.id.tuc_type_layout, 2);
        sViewsWithIds.put(R.id.serious_tuc_bg_image, 3);
        sViewsWithIds.put(R.id.serious_tuc_text, 4);
        sViewsWithIds.put(R.id.light_tuc_bg_image, 5);
        sViewsWithIds.put(R.id.light_tuc_text, 6);
        sViewsWithIds.put(R.id.tuc_bg_image, 7);
    }
    // views
    public final EditText printEdit;
    public final LinearLayout tucTypeLayout;
    public final ImageView seriousTucBgImage;
    public final TextView seriousTucText;
    public final ImageView lightTucBgImage;
    public final TextView lightTucText;
    public final ImageView tucBgImage;

    public FragmentReviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 8 must stay one above the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.printEdit = (EditText) bindings[1];
        // tuc_type_layout must be a LinearLayout in the layout file, or this cast fails.
        this.tucTypeLayout = (LinearLayout) bindings[2];
        this.seriousTucBgImage = (ImageView) bindings[3];
        this.seriousTucText = (TextView) bindings[4];
        this.lightTucBgImage = (ImageView) bindings[5];
        this.lightTucText = (TextView) bindings[6];
        // Slot 7 is the last one; the size 8 passed above is what makes it fit.
        this.tucBgImage = (ImageView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true from here
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // The layout declares no variable, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no rebind is needed for a field change, which
        // cannot happen with zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked block keeps a concurrent invalidateAll from
        // being wiped out unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_review, root, attachToRoot, bindingComponent);
    }
    public static FragmentReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentReviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This overload never attaches to a parent, so the caller adds binding.getRoot() to its
        // container itself.
        return bind(inflater.inflate(R.layout.fragment_review, null, false), bindingComponent);
    }
    public static FragmentReviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentReviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The string must match the tag the layout puts on its root; any other value, including
        // null, throws.
        if (!"layout/fragment_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReviewBinding(bindingComponent, view);
    }
}
