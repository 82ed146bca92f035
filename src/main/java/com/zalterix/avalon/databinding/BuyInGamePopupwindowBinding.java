/*
 * Gives typed access to the in-game shop popup's root, its title and close images, the diamond
 * icon with two text views, and the pack list, all captured in a single pass over the tree. The
 * static inflate overloads and bind produce instances. The constructor fills the fields, hands the
 * binding to the root and calls invalidateAll. The dirty flag shared by invalidateAll,
 * hasPendingBindings and executeBindings is the only mutable state declared here, and it is read
 * and written only inside synchronized blocks.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;

/**
 * Binds the buy_in_game_popupwindow layout, the in-game diamond shop popup (utils/BuyDiamondPopup,
 * viewmodel/BuyDiamondViewModel): title, close button, the diamond balance and a grid of diamond
 * packs. It has 7 slots (0 is the root, 1 to 6 are found by id), no includes and no variables.
 */
public class BuyInGamePopupwindowBinding extends ViewDataBinding {

    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Six ids take slots 1 to 6, and the array size passed in the constructor must stay one larger
     * than the last of them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_image, 1);
        sViewsWithIds.put(R.id.close_image, 2);
        sViewsWithIds.put(R.id.diamond_image, 3);
        sViewsWithIds.put(R.id.diamond_text, 4);
        sViewsWithIds.put(R.id.diamond_num_text, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // views
    public final ImageView titleImage;
    public final ImageView closeImage;
    public final ImageView diamondImage;
    public final TextView diamondText;
    public final TextView diamondNumText;
    public final RecyclerView recyclerView;

    public BuyInGamePopupwindowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the highest slot, 6, plus one; slot 0 holds the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleImage = (ImageView) bindings[1];
        this.closeImage = (ImageView) bindings[2];
        this.diamondImage = (ImageView) bindings[3];
        this.diamondText = (TextView) bindings[4];
        this.diamondNumText = (TextView) bindings[5];
        // This is the support-library RecyclerView; a layout using another RecyclerView class
        // would fail this cast.
        this.recyclerView = (RecyclerView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing the binding on the root lets DataBindingUtil.getBinding return this instance for
        // the popup view later.
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock means hasPendingBindings reports false once a rebind has
            // run, until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static BuyInGamePopupwindowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BuyInGamePopupwindowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent, attaching the root to it when
        // attachToRoot is true, and builds the binding for this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.buy_in_game_popupwindow, root, attachToRoot, bindingComponent);
    }
    public static BuyInGamePopupwindowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BuyInGamePopupwindowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.buy_in_game_popupwindow, null, false), bindingComponent);
    }
    public static BuyInGamePopupwindowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BuyInGamePopupwindowBinding bind(View view, DataBindingComponent bindingComponent) {
        // A freshly inflated buy_in_game_popupwindow root carries this tag; after binding, the
        // constructor has set it to null.
        if (!"layout/buy_in_game_popupwindow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyInGamePopupwindowBinding(bindingComponent, view);
    }
}
