/*
 * Gives typed access to the views of the show_gift_popview layout so callers can use them without
 * looking each one up. The constructor makes one mapBindings pass over the inflated tree, filling
 * a 17-slot array through the id table in the static block, and casts each slot into a final
 * field. A dirty-flag word guarded by the instance lock records a pending rebind: invalidateAll
 * sets it and requests a rebind, and executeBindings only clears it, since no expressions feed
 * data into these views. The static bind overload checks the root's layout tag before it calls the
 * constructor.
 */
package com.zalterix.avalon.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalterix.avalon.R;

public class ShowGiftPopviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings looks each view's id up here to pick its slot in the bindings array. Slot 0 is
     * kept for the root, so these 16 entries use slots 1 to 16 and the array size passed below is
     * 16 + 1 = 17.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.game_userprops_blue_text, 1);
        sViewsWithIds.put(R.id.game_usepropse_show_bg, 2);
        sViewsWithIds.put(R.id.game_useprops_show_text, 3);
        sViewsWithIds.put(R.id.game_usepropse_down_gift_img, 4);
        sViewsWithIds.put(R.id.game_useprops_downcount_text, 5);
        sViewsWithIds.put(R.id.game_usepropse_middle_gift_one, 6);
        sViewsWithIds.put(R.id.game_usepropse_middle_gift_two, 7);
        sViewsWithIds.put(R.id.game_usepropse_middle_gift_three, 8);
        sViewsWithIds.put(R.id.game_usepropse_middle_gift_four, 9);
        sViewsWithIds.put(R.id.game_usepropse_middle_gift_five, 10);
        sViewsWithIds.put(R.id.game_usepropse_top_gift_img, 11);
        sViewsWithIds.put(R.id.hgame_userprops_yellow, 12);
        sViewsWithIds.put(R.id.game_usepropse_top_text_bg, 13);
        sViewsWithIds.put(R.id.game_userprops_yellow_avatar, 14);
        sViewsWithIds.put(R.id.game_userprops_yellow_frame, 15);
        sViewsWithIds.put(R.id.game_userprops_top_text, 16);
    }
    // views
    public final android.widget.TextView downCountText;
    public final android.widget.TextView showText;
    public final android.widget.ImageView downGiftImg;
    public final android.widget.ImageView middleGiftFiveImg;
    public final android.widget.ImageView middleGiftFourImg;
    public final android.widget.ImageView middleGiftOneImg;
    public final android.widget.ImageView middleGiftThreeImg;
    public final android.widget.ImageView middleGiftTwoImg;
    public final android.widget.ImageView showBg;
    public final android.widget.ImageView topGiftImg;
    public final android.widget.ImageView topTextBg;
    public final android.widget.LinearLayout blueTextLayout;
    public final android.widget.TextView topText;
    public final de.hdodenhof.circleimageview.CircleImageView yellowAvatar;
    public final android.widget.ImageView yellowFrame;
    public final android.widget.RelativeLayout yellowLayout;
    /**
     * Slot 0, the layout's root. It has no public field, so callers reach it through getRoot().
     */
    private final android.widget.LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    public ShowGiftPopviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot n of the result holds the view mapped to n. Each cast below throws
        // ClassCastException if the layout puts a different view class at that id; for example,
        // slot 14 must be a CircleImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.downCountText = (android.widget.TextView) bindings[5];
        this.showText = (android.widget.TextView) bindings[3];
        this.downGiftImg = (android.widget.ImageView) bindings[4];
        this.middleGiftFiveImg = (android.widget.ImageView) bindings[10];
        this.middleGiftFourImg = (android.widget.ImageView) bindings[9];
        this.middleGiftOneImg = (android.widget.ImageView) bindings[6];
        this.middleGiftThreeImg = (android.widget.ImageView) bindings[8];
        this.middleGiftTwoImg = (android.widget.ImageView) bindings[7];
        this.showBg = (android.widget.ImageView) bindings[2];
        this.topGiftImg = (android.widget.ImageView) bindings[11];
        this.topTextBg = (android.widget.ImageView) bindings[13];
        this.blueTextLayout = (android.widget.LinearLayout) bindings[1];
        this.topText = (android.widget.TextView) bindings[16];
        this.yellowAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[14];
        this.yellowFrame = (android.widget.ImageView) bindings[15];
        this.yellowLayout = (android.widget.RelativeLayout) bindings[12];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag from the root, so a later bind on this same view fails the
        // tag check and throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field starts at -1, so hasPendingBindings is already true before this first rebind
        // request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the one in executeBindings, so this write can't land between that
        // method's read and its reset.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings zeroes the flags, then false until the next
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 92 reports success. Any other id falls to default and returns false, which tells
        // the caller this layout has no such variable.
        boolean variableSet = true;
        switch(variableId) {
            case 92 :
                // accepted without being stored
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * With an empty body, the view model is neither kept nor applied to any view.
     */
    public void setViewModel(com.zalterix.avalon.viewmodel.ContextViewModel ViewModel) {
    }

    /**
     * Returns null whatever setViewModel was given.
     */
    public com.zalterix.avalon.viewmodel.ContextViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was told there are 0 observed fields, so nothing here ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because reading and zeroing happen in one locked step, a flag set by invalidateAll is
        // either taken here or left pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ShowGiftPopviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShowGiftPopviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.show_gift_popview, root, attachToRoot, bindingComponent);
    }
    public static ShowGiftPopviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShowGiftPopviewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container supplies layout params for the root. The view
        // then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.show_gift_popview, null, false), bindingComponent);
    }
    public static ShowGiftPopviewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShowGiftPopviewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, and also this layout's root once a
        // binding has cleared its tag. The message shows the tag found, which may be null.
        if (!"layout/show_gift_popview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShowGiftPopviewBinding(bindingComponent, view);
    }
}
