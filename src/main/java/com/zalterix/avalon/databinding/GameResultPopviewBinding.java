/*
 * Gives callers typed references to the fifteen id-bearing views of the game_result_popview
 * layout, found once so no later lookup by id is needed. The static inflate and bind methods all
 * end in the constructor. The constructor has mapBindings fill one array slot per view using the
 * numbers in the static id table, casts each slot into its field, then marks the binding dirty and
 * requests a rebind. No view receives a value from this class: a binding pass only takes and
 * clears the pending flags kept in mDirtyFlags.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.PlayerBoardViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameResultPopviewBinding extends ViewDataBinding {

    /**
     * No layouts are included, so mapBindings has no include slots to fill.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * these ids use 1 to 15 and the constructor asks for 16 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout gameResultBg;
    public final ImageView gameResultBgImg;
    public final ImageView gameResultFrameOne;
    public final ImageView gameResultFrameThree;
    public final ImageView gameResultFrameTwo;
    public final CircleImageView gameResultIconOne;
    public final CircleImageView gameResultIconThree;
    public final CircleImageView gameResultIconTwo;
    public final TextView gameResultMessage;
    public final ImageView gameResultSign;
    public final TextView gameResultTitle;
    public final LinearLayout gameResultTotoluser;
    public final RelativeLayout gameResultUserlayoutOne;
    public final RelativeLayout gameResultUserlayoutThree;
    public final RelativeLayout gameResultUserlayoutTwo;
    private final LinearLayout mRootView;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        // Each number here is the index the constructor casts from; for example
        // game_result_icon_one goes to slot 6, which becomes gameResultIconOne, so changing a
        // number means changing the matching cast.
        sViewsWithIds.put(R.id.game_result_bg, 1);
        sViewsWithIds.put(R.id.game_result_bg_img, 2);
        sViewsWithIds.put(R.id.game_result_title, 3);
        sViewsWithIds.put(R.id.game_result_totoluser, 4);
        sViewsWithIds.put(R.id.game_result_userlayout_one, 5);
        sViewsWithIds.put(R.id.game_result_icon_one, 6);
        sViewsWithIds.put(R.id.game_result_frame_one, 7);
        sViewsWithIds.put(R.id.game_result_userlayout_two, 8);
        sViewsWithIds.put(R.id.game_result_icon_two, 9);
        sViewsWithIds.put(R.id.game_result_frame_two, 10);
        sViewsWithIds.put(R.id.game_result_userlayout_three, 11);
        sViewsWithIds.put(R.id.game_result_icon_three, 12);
        sViewsWithIds.put(R.id.game_result_frame_three, 13);
        sViewsWithIds.put(R.id.game_result_message, 14);
        sViewsWithIds.put(R.id.game_result_sign, 15);
    }


    public GameResultPopviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields are declared, which matches onFieldChange never handling one.
        super(bindingComponent, root, 0);
        // Each slot is cast to the class its field expects; if the layout gives that id to a
        // different kind of view, the cast throws here.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.gameResultBg = (RelativeLayout) bindings[1];
        this.gameResultBgImg = (ImageView) bindings[2];
        this.gameResultFrameOne = (ImageView) bindings[7];
        this.gameResultFrameThree = (ImageView) bindings[13];
        this.gameResultFrameTwo = (ImageView) bindings[10];
        this.gameResultIconOne = (CircleImageView) bindings[6];
        this.gameResultIconThree = (CircleImageView) bindings[12];
        this.gameResultIconTwo = (CircleImageView) bindings[9];
        this.gameResultMessage = (TextView) bindings[14];
        this.gameResultSign = (ImageView) bindings[15];
        this.gameResultTitle = (TextView) bindings[3];
        this.gameResultTotoluser = (LinearLayout) bindings[4];
        this.gameResultUserlayoutOne = (RelativeLayout) bindings[5];
        this.gameResultUserlayoutThree = (RelativeLayout) bindings[11];
        this.gameResultUserlayoutTwo = (RelativeLayout) bindings[8];
        this.mRootView = (LinearLayout) bindings[0];
        // Removes from the root the layout marker tag that bind checked, then setRootTag records
        // this binding on the root; a second bind on the same view therefore sees a null tag and
        // throws.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit and schedules the first binding pass instead of running it
        // now.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against executeBindings reading and clearing it at the same
        // time.
        synchronized (this) {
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
        boolean variableSet = true;
        switch (variableId) {
            // the view model variable is accepted but not stored
            case 24:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PlayerBoardViewModel ViewModel) {
    }

    public PlayerBoardViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static GameResultPopviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GameResultPopviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates this class for the layout id; with attachToRoot false, root only
        // supplies layout parameters and the view is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.game_result_popview, root, attachToRoot, bindingComponent);
    }
    public static GameResultPopviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GameResultPopviewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters from the layout are not
        // applied, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.game_result_popview, null, false), bindingComponent);
    }
    public static GameResultPopviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GameResultPopviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only an unbound root of this layout carries the tag "layout/game_result_popview_0"; any
        // other view, or a root already bound and therefore carrying a null tag, throws with that
        // tag in the message.
        if (!"layout/game_result_popview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameResultPopviewBinding(bindingComponent, view);
    }
}
