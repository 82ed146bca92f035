/*
 * Binds the achievement alert layout's views to typed fields: a background view, a close image, a
 * method image, a line image, an image and a content text. They are filled by one mapBindings pass
 * when inflate or bind creates the binding. There are no variables or observed fields. dirtyFlags
 * only records whether a rebind is pending: invalidateAll sets it to 0x1 and executeBindings
 * clears it without touching views.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

public class AlertAchieveBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each id to a slot from 1 to 6; slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_layout, 1);
        sViewsWithIds.put(R.id.alert_achieve_close_btn, 2);
        sViewsWithIds.put(R.id.popAch_ivMethod, 3);
        sViewsWithIds.put(R.id.line_bg, 4);
        sViewsWithIds.put(R.id.popAch_tvContent, 5);
        // Example: popAch_ivImage maps to slot 6 and becomes imageView in the constructor.
        sViewsWithIds.put(R.id.popAch_ivImage, 6);
    }
    // views
    public final View bgLayout;
    public final ImageView closeButton;
    public final ImageView imageView;
    public final ImageView lineBg;
    public final ImageView methodImage;
    public final TextView contentText;

    private final RelativeLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public AlertAchieveBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable field slots, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six registered ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bgLayout = (View) bindings[1];
        this.closeButton = (ImageView) bindings[2];
        this.imageView = (ImageView) bindings[6];
        this.lineBg = (ImageView) bindings[4];
        this.methodImage = (ImageView) bindings[3];
        this.contentText = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked, now that mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with a single bit; any nonzero value counts as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the default branch exists, so every variable id returns false.
        boolean variableSet = true;
        switch (variableId) {
        
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock; no view changes, so the pass only ends the
        // pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AlertAchieveBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertAchieveBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates alert_achieve and returns the binding type registered for it.
        return DataBindingUtil.inflate(inflater, R.layout.alert_achieve, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AlertAchieveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertAchieveBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent leaves the root's layout_ attributes unapplied until it is
        // added to a container.
        return bind(inflater.inflate(R.layout.alert_achieve, null, false), bindingComponent);
    }

    @NonNull
    public static AlertAchieveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertAchieveBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws rather than casting views from the wrong
        // hierarchy.
        if (!"layout/alert_achieve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertAchieveBinding(bindingComponent, view);
    }
}
