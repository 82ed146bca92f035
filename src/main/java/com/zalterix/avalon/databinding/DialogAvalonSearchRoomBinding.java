/*
 * Collects the search room layout's nine identified views, which are images, texts and an
 * EditText, into typed fields with one walk of a tree rooted at a RelativeLayout. bind(View) is
 * the path for a view inflated elsewhere: it checks the root tag and then builds the binding.
 * Building clears that tag, attaches the binding to the root and marks it dirty. The matching
 * rebind, run later, only resets the dirty flag, because the layout has no variables or
 * expressions to evaluate.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;

/**
 * Binds the dialog_avalon_search_room layout, the search room dialog (utils/SearchRoomDialog),
 * which inflates the layout plainly and then binds it with DataBindingUtil.bind(View), so the root
 * tag has to be on the inflated root. It has 10 slots (0 is the root, 1 to 9 are found by id), no
 * includes and no variables.
 */
public class DialogAvalonSearchRoomBinding extends ViewDataBinding {

    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * secret_edit is slot 5 and is the only EditText; the other eight slots hold ImageViews and
     * TextViews, as cast below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_image, 1);
        sViewsWithIds.put(R.id.title_image, 2);
        sViewsWithIds.put(R.id.close_image, 3);
        sViewsWithIds.put(R.id.detail_text, 4);
        sViewsWithIds.put(R.id.secret_edit, 5);
        sViewsWithIds.put(R.id.enter_room_image, 6);
        sViewsWithIds.put(R.id.rule_bg_image, 7);
        sViewsWithIds.put(R.id.rule_blue_text, 8);
        sViewsWithIds.put(R.id.rule_red_text, 9);
    }
    // views
    public final ImageView bgImage;
    public final ImageView titleImage;
    public final ImageView closeImage;
    public final TextView detailText;
    public final EditText secretEdit;
    public final ImageView enterRoomImage;
    public final ImageView ruleBgImage;
    public final TextView ruleBlueText;
    public final TextView ruleRedText;

    public DialogAvalonSearchRoomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 10 must stay one above the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bgImage = (ImageView) bindings[1];
        this.titleImage = (ImageView) bindings[2];
        this.closeImage = (ImageView) bindings[3];
        this.detailText = (TextView) bindings[4];
        // Casting to EditText lets callers read the typed text directly from secretEdit; a plain
        // TextView at this id would throw here.
        this.secretEdit = (EditText) bindings[5];
        this.enterRoomImage = (ImageView) bindings[6];
        this.ruleBgImage = (ImageView) bindings[7];
        this.ruleBlueText = (TextView) bindings[8];
        this.ruleRedText = (TextView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // After this the root's plain tag is null, so code that calls bind(View) twice on the same
        // dialog root gets the RuntimeException.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting exactly 0x1 rather than -1 is enough, since hasPendingBindings only tests
            // for nonzero and executeBindings clears every bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading the flags inside the lock gives a value consistent with any concurrent
        // invalidateAll or executeBindings.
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

    public static DialogAvalonSearchRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogAvalonSearchRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a non-null parent and attachToRoot false, the root still gets LayoutParams from the
        // parent, unlike in the parentless overload below.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_avalon_search_room, root, attachToRoot, bindingComponent);
    }
    public static DialogAvalonSearchRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogAvalonSearchRoomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_avalon_search_room, null, false), bindingComponent);
    }
    public static DialogAvalonSearchRoomBinding bind(View view) {
        // getDefaultComponent returns the component set through
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogAvalonSearchRoomBinding bind(View view, DataBindingComponent bindingComponent) {
        // The thrown message appends the tag actually found, which reads null for an untagged
        // view.
        if (!"layout/dialog_avalon_search_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAvalonSearchRoomBinding(bindingComponent, view);
    }
}
