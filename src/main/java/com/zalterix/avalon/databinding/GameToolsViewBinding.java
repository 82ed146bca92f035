/*
 * Gives typed access to the twelve id-bearing views of the game_tools_view layout: four TextView
 * and ImageView pairs, a LinearLayout panel, its background image and two more images. Each
 * inflate and bind route ends in the constructor. The constructor has mapBindings fill a
 * thirteen-slot array from the static id table, casts every slot into its field and requests a
 * first binding pass. No view is written by this class; binding passes only take and clear
 * mDirtyFlags, and 25 is the only variable id setVariable accepts.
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
import com.zalterix.avalon.viewmodel.GameSettingViewModel;

public class GameToolsViewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root RelativeLayout and these ids take slots 1 to 12, hence 13 in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bound to the view with id game_tools_total_layout_bg in slot 2, not to an id matching the
     * field name.
     */
    public final LinearLayout gameToolsTotalLayout;
    public final ImageView gameToolsTotalLayoutBgImg;
    public final ImageView imgGameToolsHide;
    public final ImageView imgGameToolsOut;
    public final ImageView imgGameToolsSetIden;
    public final ImageView imgGameToolsSetMusic;
    public final ImageView imgGameToolsSetMusicBg;
    public final ImageView imgGameToolsSetVideo;
    private final RelativeLayout mRootView;
    public final TextView tvGameToolsSetIden;
    public final TextView tvGameToolsSetMusic;
    public final TextView tvGameToolsSetMusicBg;
    public final TextView tvGameToolsSetVideo;
    /**
     * Every bit is set initially, so hasPendingBindings is true until a pass clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots follow this table; for instance tv_game_tools_set_music_bg at slot 3 is read back
        // as tvGameToolsSetMusicBg, so any renumbering must be mirrored in the constructor.
        sViewsWithIds.put(R.id.game_tools_total_layout_bg_img, 1);
        sViewsWithIds.put(R.id.game_tools_total_layout_bg, 2);
        sViewsWithIds.put(R.id.tv_game_tools_set_music_bg, 3);
        sViewsWithIds.put(R.id.img_game_tools_set_music_bg, 4);
        sViewsWithIds.put(R.id.tv_game_tools_set_music, 5);
        sViewsWithIds.put(R.id.img_game_tools_set_music, 6);
        sViewsWithIds.put(R.id.tv_game_tools_set_iden, 7);
        sViewsWithIds.put(R.id.img_game_tools_set_iden, 8);
        sViewsWithIds.put(R.id.tv_game_tools_set_video, 9);
        sViewsWithIds.put(R.id.img_game_tools_set_video, 10);
        sViewsWithIds.put(R.id.img_game_tools_out, 11);
        sViewsWithIds.put(R.id.img_game_tools_hide, 12);
    }


    public GameToolsViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts assume the layout gives each id the view class of its field; a mismatch throws
        // ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.gameToolsTotalLayout = (LinearLayout) bindings[2];
        this.gameToolsTotalLayoutBgImg = (ImageView) bindings[1];
        this.imgGameToolsHide = (ImageView) bindings[12];
        this.imgGameToolsOut = (ImageView) bindings[11];
        this.imgGameToolsSetIden = (ImageView) bindings[8];
        this.imgGameToolsSetMusic = (ImageView) bindings[6];
        this.imgGameToolsSetMusicBg = (ImageView) bindings[4];
        this.imgGameToolsSetVideo = (ImageView) bindings[10];
        this.mRootView = (RelativeLayout) bindings[0];
        // Clearing the root's marker tag once it is mapped means bind rejects this view if it is
        // passed again.
        this.mRootView.setTag(null);
        this.tvGameToolsSetIden = (TextView) bindings[7];
        this.tvGameToolsSetMusic = (TextView) bindings[5];
        this.tvGameToolsSetMusicBg = (TextView) bindings[3];
        this.tvGameToolsSetVideo = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; it is set under the lock before the pass is
            // scheduled.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepting 25 reports that variable as belonging to this layout; every other id returns
        // false.
        boolean variableSet = true;
        switch (variableId) {
            // the view model variable is accepted but not stored
            case 25:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(GameSettingViewModel ViewModel) {
    }

    public GameSettingViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps an invalidate that arrives mid-pass from being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static GameToolsViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GameToolsViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id and attaches the view to
        // root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.game_tools_view, root, attachToRoot, bindingComponent);
    }
    public static GameToolsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GameToolsViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and then calls bind, so the layout tag is checked before construction.
        return bind(inflater.inflate(R.layout.game_tools_view, null, false), bindingComponent);
    }
    public static GameToolsViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GameToolsViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly "layout/game_tools_view_0", including a root
        // this class already bound, whose tag is null.
        if (!"layout/game_tools_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameToolsViewBinding(bindingComponent, view);
    }
}
