/*
 * Holds typed fields for the local_notification layout: an image, a title text and a content text
 * under a LinearLayout root. It passes 0 observables to the base class, so onFieldChange has
 * nothing to route and always returns false. The factories check the layout tag, the constructor
 * maps and registers the views, and executeBindings only clears the dirty flags that invalidateAll
 * sets.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.EmptyViewModel;

public class LocalNotificationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to the slot the constructor reads: image in 1, title in 2, content in 3, with
     * the root in 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView contentText;
    public final ImageView notificationImage;
    public final LinearLayout root;
    public final TextView titleText;
    /**
     * -1 leaves every bit set, so hasPendingBindings is true before any pass.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.local_ntf_imageView, 1);
        sViewsWithIds.put(R.id.local_ntf_title_textView, 2);
        sViewsWithIds.put(R.id.local_ntf_content_textView, 3);
    }

    public static LocalNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LocalNotificationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.local_notification, root, attachToRoot, bindingComponent);
    }

    public static LocalNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LocalNotificationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false means the root gets no layout params from a
        // container.
        return bind(inflater.inflate(R.layout.local_notification, null, false), bindingComponent);
    }

    public static LocalNotificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LocalNotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout fails this check, and the exception message quotes the tag it
        // carried, which is null when there is none.
        if ("layout/local_notification_0".equals(view.getTag())) {
            return new LocalNotificationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public LocalNotificationBinding(DataBindingComponent dataBindingComponent, View view) {
        // 0 observable slots means no model is registered for change events, which is why
        // onFieldChange never dispatches.
        super(dataBindingComponent, view, 0);
        // The array holds 4 entries: the root and the three ids from the table.
        Object[] bindings = mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.notificationImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only invalidateAll writes to mDirtyFlags here, since no observable can set the bit
            // with value 1.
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
        // With no observable slots, no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; hasPendingBindings turns false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public EmptyViewModel getViewModel() {
        return null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 62:
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(EmptyViewModel emptyViewModel) {
    }
}
