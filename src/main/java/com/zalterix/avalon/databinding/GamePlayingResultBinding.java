/*
 * Gives typed access to the views of the game_playingresult_popview layout, including several
 * CircleImageView widgets from the circleimageview library. A static inflate or bind method
 * supplies a root view carrying this layout's tag. The constructor casts the mapped slots into
 * public fields and calls invalidateAll. The dirty-flag methods share mDirtyFlags under the
 * object's lock. invalidateAll sets the flags and requests a rebind, executeBindings clears them,
 * and hasPendingBindings reports whether they are nonzero.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.RoleAvatarRenderer;

import de.hdodenhof.circleimageview.CircleImageView;

public class GamePlayingResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten view ids are placed in slots 1 to 10 of the mapped array. Slot 0 is kept for the root,
     * which is a LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_playing_result_bg, 1);
        sViewsWithIds.put(R.id.game_playing_result_bg_img, 2);
        sViewsWithIds.put(R.id.game_playing_result_user_img, 3);
        sViewsWithIds.put(R.id.game_playing_result_user_border, 4);
        sViewsWithIds.put(R.id.game_playing_result_user_index, 5);
        sViewsWithIds.put(R.id.game_result_totoluser, 6);
        sViewsWithIds.put(R.id.game_playing_result_goal_img, 7);
        sViewsWithIds.put(R.id.game_playing_result_goal_border, 8);
        sViewsWithIds.put(R.id.game_result_message, 9);
        sViewsWithIds.put(R.id.game_playing_result_dieornot_img, 10);
    }

    public final RelativeLayout gamePlayingResultBg;
    public final ImageView gamePlayingResultBgImg;
    public final ImageView gamePlayingResultDieornotImg;
    /**
     * The four CircleImageView fields require the layout to declare that exact widget class for
     * these ids. A plain ImageView there would fail the cast in the constructor.
     */
    public final CircleImageView gamePlayingResultGoalBorder;
    public final CircleImageView gamePlayingResultGoalImg;
    public final CircleImageView gamePlayingResultUserBorder;
    public final CircleImageView gamePlayingResultUserImg;
    public final TextView gamePlayingResultUserIndex;
    public final TextView gameResultMessage;
    public final LinearLayout gameResultTotoluser;
    private final LinearLayout rootView;

    /**
     * All bits are set until the constructor's invalidateAll stores 2.
     */
    private long mDirtyFlags = -1L;

    public GamePlayingResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 11 is one root slot plus the ten mapped ids. Lowering it below 11 would leave
        // slot 10 out of range for the cast that reads it.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // The background is a RelativeLayout in slot 1, distinct from the root LinearLayout in
        // slot 0.
        this.gamePlayingResultBg = (RelativeLayout) bindings[1];
        this.gamePlayingResultBgImg = (ImageView) bindings[2];
        this.gamePlayingResultDieornotImg = (ImageView) bindings[10];
        this.gamePlayingResultGoalBorder = (CircleImageView) bindings[8];
        this.gamePlayingResultGoalImg = (CircleImageView) bindings[7];
        this.gamePlayingResultUserBorder = (CircleImageView) bindings[4];
        this.gamePlayingResultUserImg = (CircleImageView) bindings[3];
        this.gamePlayingResultUserIndex = (TextView) bindings[5];
        this.gameResultMessage = (TextView) bindings[9];
        this.gameResultTotoluser = (LinearLayout) bindings[6];
        this.rootView = (LinearLayout) bindings[0];
        // Removes the root view's plain tag after mapBindings has read it.
        this.rootView.setTag(null);
        // Links the binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // The first rebind request happens here, so hasPendingBindings is true as soon as
        // construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the reads in hasPendingBindings and
        // executeBindings. requestRebind runs outside it.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a rebind is still pending. Only executeBindings sets them back to
            // 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this layout's variable id returns true. Any other id returns false so the caller
        // can try elsewhere.
        switch (variableId) {
            // BR id of the layout's variable
            case 22:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(RoleAvatarRenderer ViewModel) {

    }



    public RoleAvatarRenderer getViewModel() {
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
            // The flags are read and cleared together under the lock, so an invalidateAll arriving
            // afterwards marks the binding dirty again.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }


    }


    public static GamePlayingResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public static GamePlayingResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   DataBindingComponent bindingComponent) {
        // DataBindingUtil both inflates the popup layout and creates this binding, attaching it to
        // root only if attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.game_playingresult_popview, root, attachToRoot, bindingComponent);
    }

    public static GamePlayingResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GamePlayingResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root element's layout_ attributes are ignored. The view is then
        // passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.game_playingresult_popview, null, false), bindingComponent);
    }

    public static GamePlayingResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GamePlayingResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check and throws before the constructor runs.
        if (!"layout/game_playingresult_popview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new GamePlayingResultBinding(bindingComponent, view);
        }
    }
}
