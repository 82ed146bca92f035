/*
 * Binds the video-effect purchase alert layout's views to typed fields: a background image, a
 * message text, and confirm and cancel images. They are filled in one mapBindings pass when
 * inflate or bind creates the binding. No variables or observed fields exist. dirtyFlags is set to
 * 0x1 by invalidateAll and cleared by executeBindings, which updates no views.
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

public class AlertBuyVideoEffectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 4 of the mapBindings result, with the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_effect_alert_bg, 1);
        sViewsWithIds.put(R.id.video_effect_alert_text, 2);
        sViewsWithIds.put(R.id.video_effect_alert_confirm, 3);
        // Example: video_effect_alert_cancel maps to slot 4 and is cast to an ImageView for
        // cancelButton.
        sViewsWithIds.put(R.id.video_effect_alert_cancel, 4);
    }
    // views
    public final ImageView backgroundImage;
    public final ImageView cancelButton;
    public final ImageView confirmButton;
    public final TextView messageText;

    private final RelativeLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public AlertBuyVideoEffectBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable field slots, matching an onFieldChange that always returns
        // false.
        super(bindingComponent, root, 0);
        // Five slots: the root plus four ids; a view type that differs from its cast throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backgroundImage = (ImageView) bindings[1];
        this.cancelButton = (ImageView) bindings[4];
        this.confirmButton = (ImageView) bindings[3];
        this.messageText = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout marker tag that bind checked, once mapping has used it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from interleaving with executeBindings taking and clearing
            // the same field.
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
        // Only the default branch exists, so every id is rejected with false.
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
        // Takes and resets the flags under the lock; no view is touched, so the pass only clears
        // the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static AlertBuyVideoEffectBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertBuyVideoEffectBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates alert_buy_video_effect and returns the binding type registered
        // for it.
        return DataBindingUtil.inflate(inflater, R.layout.alert_buy_video_effect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AlertBuyVideoEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertBuyVideoEffectBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag before constructing the binding.
        return bind(inflater.inflate(R.layout.alert_buy_video_effect, null, false), bindingComponent);
    }

    @NonNull
    public static AlertBuyVideoEffectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlertBuyVideoEffectBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; a null or foreign tag throws.
        if (!"layout/alert_buy_video_effect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertBuyVideoEffectBinding(bindingComponent, view);
    }
}
