/*
 * Binds the web screen's views to typed fields: a WebView, title, close and return images, and two
 * linear layouts. They are filled in one mapBindings pass that the constructor runs after inflate
 * or bind has checked the root's layout tag. setVariable accepts one variable id, and
 * onFieldChange has no field to route. dirtyFlags is the only state: invalidateAll sets it to 0x2
 * and executeBindings clears it without updating views.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.WebVM;

public class ActivityWebBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 7 of the mapBindings result, with the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll2_web, 1);
        sViewsWithIds.put(R.id.title_web, 2);
        sViewsWithIds.put(R.id.button_close_web, 3);
        sViewsWithIds.put(R.id.button_return_web, 4);
        sViewsWithIds.put(R.id.webview_web, 5);
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.close_activity_hall, 7);
    }
    // views
    public final ImageView closeActivityHallButton;
    public final ImageView closeWebButton;
    public final ImageView returnWebButton;
    /**
     * The layout root from slot 0, readable here directly as well as through getRoot().
     */
    public final RelativeLayout rootLayout;
    public final LinearLayout titleLayout;
    public final ImageView titleWebImage;
    public final WebView webView;
    public final LinearLayout webLayout;

    // runtime
    private long dirtyFlags = -1;

    public ActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable field slots, which is why the switch in onFieldChange has
        // no cases.
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven registered ids; a view of another type at any id
        // makes its cast below throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.closeActivityHallButton = (ImageView) bindings[7];
        this.closeWebButton = (ImageView) bindings[3];
        this.returnWebButton = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout marker tag from the root once mapping has used it.
        this.rootLayout.setTag(null);
        this.titleLayout = (LinearLayout) bindings[6];
        this.titleWebImage = (ImageView) bindings[2];
        this.webView = (WebView) bindings[5];
        this.webLayout = (LinearLayout) bindings[1];
        // Stores this binding on the root for DataBindingUtil.getBinding(root).
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nothing in this class sets bit 0x1, so after invalidation the value is exactly 2
            // until executeBindings resets it.
            dirtyFlags = 0x2L;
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
        // Only id 105 keeps this true; any other id reaches the default branch and returns false.
        boolean variableSet = true;
        switch (variableId) {
        
            // the view model variable is accepted without being stored
            case 105 :
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WebVM ViewModel) {}

    @Nullable
    public WebVM getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every notification returns false and no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock; no view is updated, so the pass only clears
        // the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the parent receives the inflated
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies on this
        // path too.
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The root must carry activity_web's marker tag; a null tag or another layout's tag
        // throws.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }
}
