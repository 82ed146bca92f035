/*
 * Gives typed access to the 34 mapped views of the fragment_watch_play layout, among them
 * AutofitTextView labels from the autofit library, an EditText and six numbered pairs of rank
 * images. A static inflate or bind method supplies a root view tagged for this layout. The
 * constructor sets the dirty flags, has mapBindings fill a 35-slot array, casts each slot into a
 * public field and calls invalidateAll. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the object's lock. The first two mark and report a pending rebind, and
 * executeBindings clears it.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.WatchPlayVM;

import me.grantland.widget.AutofitTextView;

public class WatchPlayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 34 of the array that mapBindings returns, with slot 0 kept for
     * the root. The rank images alternate: avatar k sits in slot 10 + 2k and its head icon in slot
     * 11 + 2k, so avatar 3 is slot 16 and head icon 3 is slot 17.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_watch_title, 1);
        sViewsWithIds.put(R.id.fragment_watch_back, 2);
        sViewsWithIds.put(R.id.end_watch_play_layout, 3);
        sViewsWithIds.put(R.id.end_watch_play_text, 4);
        sViewsWithIds.put(R.id.end_watch_play_confirm, 5);
        sViewsWithIds.put(R.id.end_watch_play_cancel, 6);
        sViewsWithIds.put(R.id.layout_watch_play_bottom, 7);
        sViewsWithIds.put(R.id.watchFragment_llNumber, 8);
        sViewsWithIds.put(R.id.now_num_title, 9);
        sViewsWithIds.put(R.id.now_num, 10);
        sViewsWithIds.put(R.id.watchFragment_llAudience, 11);
        sViewsWithIds.put(R.id.watch_play_rank_avatar_1, 12);
        sViewsWithIds.put(R.id.watch_play_rank_head_icon_1, 13);
        sViewsWithIds.put(R.id.watch_play_rank_avatar_2, 14);
        sViewsWithIds.put(R.id.watch_play_rank_head_icon_2, 15);
        sViewsWithIds.put(R.id.watch_play_rank_avatar_3, 16);
        sViewsWithIds.put(R.id.watch_play_rank_head_icon_3, 17);
        sViewsWithIds.put(R.id.watch_play_rank_avatar_4, 18);
        sViewsWithIds.put(R.id.watch_play_rank_head_icon_4, 19);
        sViewsWithIds.put(R.id.watch_play_rank_avatar_5, 20);
        sViewsWithIds.put(R.id.watch_play_rank_head_icon_5, 21);
        sViewsWithIds.put(R.id.watch_play_rank_avatar_6, 22);
        sViewsWithIds.put(R.id.watch_play_rank_head_icon_6, 23);
        sViewsWithIds.put(R.id.watchFragment_ivSpeakMode, 24);
        sViewsWithIds.put(R.id.watchFragment_etPrint, 25);
        sViewsWithIds.put(R.id.watchFragment_tvSend, 26);
        sViewsWithIds.put(R.id.watchFragment_ivSwitch, 27);
        sViewsWithIds.put(R.id.fragment_watch_gife, 28);
        sViewsWithIds.put(R.id.tuc_type_layout, 29);
        sViewsWithIds.put(R.id.serious_tuc_bg, 30);
        sViewsWithIds.put(R.id.serious_tuc_text, 31);
        sViewsWithIds.put(R.id.light_tuc_bg, 32);
        sViewsWithIds.put(R.id.light_tuc_text, 33);
        sViewsWithIds.put(R.id.tuc_bg, 34);
    }

    public final ImageView endWatchPlayCancel;
    public final ImageView endWatchPlayConfirm;
    public final LinearLayout endWatchPlayLayout;
    /**
     * Several text views are AutofitTextView rather than TextView. The layout must declare that
     * class for those ids, or the constructor's casts fail.
     */
    public final AutofitTextView endWatchPlayText;
    public final RelativeLayout fragmentWatchBack;
    public final ImageView fragmentWatchGife;
    public final ImageView fragmentWatchTitle;
    public final RelativeLayout layoutWatchPlayBottom;
    public final ImageView lightTucBg;
    public final AutofitTextView lightTucText;
    public final AutofitTextView nowNum;
    public final AutofitTextView nowNumTitle;
    public final ImageView seriousTucBg;
    public final AutofitTextView seriousTucText;
    public final ImageView tucBg;
    public final LinearLayout tucTypeLayout;
    public final EditText watchFragmentEtPrint;
    public final ImageView watchFragmentIvSpeakMode;
    public final ImageView watchFragmentIvSwitch;
    public final LinearLayout watchFragmentLlAudience;
    public final LinearLayout watchFragmentLlNumber;
    public final ImageView watchFragmentTvSend;
    public final ImageView watchPlayRankAvatar1;
    public final ImageView watchPlayRankAvatar2;
    public final ImageView watchPlayRankAvatar3;
    public final ImageView watchPlayRankAvatar4;
    public final ImageView watchPlayRankAvatar5;
    public final ImageView watchPlayRankAvatar6;
    public final ImageView watchPlayRankHeadIcon1;
    public final ImageView watchPlayRankHeadIcon2;
    public final ImageView watchPlayRankHeadIcon3;
    public final ImageView watchPlayRankHeadIcon4;
    public final ImageView watchPlayRankHeadIcon5;
    public final ImageView watchPlayRankHeadIcon6;
    private final RelativeLayout rootView;
    /**
     * Has no initializer. The constructor assigns it right after the super call, and invalidateAll
     * then overwrites it with 2.
     */
    private long mDirtyFlags;

    public WatchPlayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sets every bit, the same starting state the other bindings get from a field initializer.
        this.mDirtyFlags = -1L;
        // The size 35 is one root slot plus the 34 mapped ids. The highest slot read below is 34.
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.endWatchPlayCancel = (ImageView) bindings[6];
        this.endWatchPlayConfirm = (ImageView) bindings[5];
        this.endWatchPlayLayout = (LinearLayout) bindings[3];
        this.endWatchPlayText = (AutofitTextView) bindings[4];
        this.fragmentWatchBack = (RelativeLayout) bindings[2];
        this.fragmentWatchGife = (ImageView) bindings[28];
        this.fragmentWatchTitle = (ImageView) bindings[1];
        this.layoutWatchPlayBottom = (RelativeLayout) bindings[7];
        this.lightTucBg = (ImageView) bindings[32];
        this.lightTucText = (AutofitTextView) bindings[33];
        // The root is a RelativeLayout in slot 0. Its plain tag is cleared once mapping has read
        // the tree.
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.nowNum = (AutofitTextView) bindings[10];
        this.nowNumTitle = (AutofitTextView) bindings[9];
        this.seriousTucBg = (ImageView) bindings[30];
        this.seriousTucText = (AutofitTextView) bindings[31];
        this.tucBg = (ImageView) bindings[34];
        this.tucTypeLayout = (LinearLayout) bindings[29];
        this.watchFragmentEtPrint = (EditText) bindings[25];
        this.watchFragmentIvSpeakMode = (ImageView) bindings[24];
        this.watchFragmentIvSwitch = (ImageView) bindings[27];
        this.watchFragmentLlAudience = (LinearLayout) bindings[11];
        this.watchFragmentLlNumber = (LinearLayout) bindings[8];
        this.watchFragmentTvSend = (ImageView) bindings[26];
        // The six avatars come from the even slots 12 to 22, and their head icons from the odd
        // slots 13 to 23 assigned next.
        this.watchPlayRankAvatar1 = (ImageView) bindings[12];
        this.watchPlayRankAvatar2 = (ImageView) bindings[14];
        this.watchPlayRankAvatar3 = (ImageView) bindings[16];
        this.watchPlayRankAvatar4 = (ImageView) bindings[18];
        this.watchPlayRankAvatar5 = (ImageView) bindings[20];
        this.watchPlayRankAvatar6 = (ImageView) bindings[22];
        this.watchPlayRankHeadIcon1 = (ImageView) bindings[13];
        this.watchPlayRankHeadIcon2 = (ImageView) bindings[15];
        this.watchPlayRankHeadIcon3 = (ImageView) bindings[17];
        this.watchPlayRankHeadIcon4 = (ImageView) bindings[19];
        this.watchPlayRankHeadIcon5 = (ImageView) bindings[21];
        this.watchPlayRankHeadIcon6 = (ImageView) bindings[23];
        // Links this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // The first rebind request is made here, so hasPendingBindings returns true as soon as
        // construction ends.
        invalidateAll();
    }

    public static WatchPlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component when inflating into the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WatchPlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_watch_play and creates the binding, attaching it to
        // root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_watch_play, root, attachToRoot, bindingComponent);
    }

    public static WatchPlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WatchPlayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means the root element's layout_ attributes are not applied. The result is
        // validated by bind.
        return bind(inflater.inflate(R.layout.fragment_watch_play, null, false), bindingComponent);
    }

    public static WatchPlayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WatchPlayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the constant covers a null tag too. Anything but this layout's tag
        // throws before the constructor runs.
        if (!"layout/fragment_watch_play_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        else
            return new WatchPlayBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write ordered with the reads in hasPendingBindings and
        // executeBindings. requestRebind is called after it is released.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, and after each invalidateAll, until executeBindings sets the
            // flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this layout's variable id returns true. Every other id falls to the default branch
        // and returns false.
        switch (variableId) {
            // BR id of the layout's variable
            case 104:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WatchPlayVM ViewModel) {

    }

    public WatchPlayVM getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock means an invalidateAll
            // arriving afterwards marks the binding dirty again instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
