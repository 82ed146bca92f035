/*
 * Exposes the popview_buy_car layout's views as fields of one binding: background and title
 * images, a body text and two image buttons. A factory inflates or receives the root view and
 * checks its layout tag. mapBindings then fills a six-slot array that the constructor reads, and
 * invalidateAll schedules a pass that only resets mDirtyFlags. With no observable slots, model
 * changes cannot trigger a rebind.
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
import com.zalterix.avalon.viewmodel.BuyCarPopViewModel;

public class PopviewBuyCarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids in slots 1 to 5. The constructor's casts rely on this order: slot 4 is buyBtn and
     * slot 5 is cancelBtn.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView bgImage;
    private long mDirtyFlags = -1;
    public final TextView bodyText;
    public final ImageView buyBtn;
    public final RelativeLayout root;
    public final ImageView cancelBtn;
    public final ImageView titleImage;

    static {
        sViewsWithIds.put(R.id.pop_buy_car_bg, 1);
        sViewsWithIds.put(R.id.pop_buy_car_title, 2);
        sViewsWithIds.put(R.id.pop_buy_car_text, 3);
        sViewsWithIds.put(R.id.pop_buy_car_rich_btn, 4);
        sViewsWithIds.put(R.id.pop_buy_car_think_btn, 5);
    }

    public static PopviewBuyCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated layout is attached to root at once.
     */
    public static PopviewBuyCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.popview_buy_car, root, attachToRoot, bindingComponent);
    }

    public static PopviewBuyCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopviewBuyCarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The result goes through bind, so a layout whose root lacks the expected tag throws here
        // as well.
        return bind(inflater.inflate(R.layout.popview_buy_car, null, false), bindingComponent);
    }

    public static PopviewBuyCarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopviewBuyCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // An exact match on this layout's tag is required; otherwise a RuntimeException carries
        // the tag it found.
        if ("layout/popview_buy_car_0".equals(view.getTag())) {
            return new PopviewBuyCarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public PopviewBuyCarBinding(DataBindingComponent dataBindingComponent, View view) {
        // 0 observables: this binding registers no model, so onFieldChange has nothing to receive.
        super(dataBindingComponent, view, 0);
        // Size 6 covers the root in slot 0 plus the five mapped ids.
        Object[] bindings = mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.bgImage = (ImageView) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        // The root's layout tag is dropped after mapping. setRootTag then ties this binding to the
        // view so it can be found from it.
        this.root.setTag(null);
        this.buyBtn = (ImageView) bindings[4];
        this.bodyText = (TextView) bindings[3];
        this.cancelBtn = (ImageView) bindings[5];
        this.titleImage = (ImageView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment to 2 overwrites the starting -1, and requestRebind schedules the pass
            // that will clear it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the starting -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slot exists, so this always returns false and never marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass sets no view; it only resets the flags so that hasPendingBindings returns
            // false.
            this.mDirtyFlags = 0;
        }
    }

    public BuyCarPopViewModel getViewModel() {
        return null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 102:
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(BuyCarPopViewModel buyCarPopViewModel) {
    }
}
