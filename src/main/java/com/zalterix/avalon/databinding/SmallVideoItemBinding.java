/*
 * Exposes the root and thirteen id-tagged child views of the item_small_video layout, so callers
 * set images and text on them directly. No view is tied to an expression, so executeBindings only
 * clears the pending bits set by invalidateAll or by a field notice. setVariable accepts variable
 * id 45 without storing a value, and getViewModel always returns null. The inflate and bind
 * factories end in the constructor, which maps the views once and then marks the binding dirty.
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
import com.zalterix.avalon.viewmodel.VideoViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class SmallVideoItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 13 in the order given here; slot 0 is the root, which makes 14 in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_small_video_bg, 1);
        sViewsWithIds.put(R.id.item_small_video_current_speak, 2);
        sViewsWithIds.put(R.id.item_small_video_current_speak_name, 3);
        sViewsWithIds.put(R.id.item_small_video_user_name, 4);
        sViewsWithIds.put(R.id.item_small_video_user_anchor, 5);
        sViewsWithIds.put(R.id.item_small_video_play_img, 6);
        sViewsWithIds.put(R.id.item_small_video_play_times, 7);
        sViewsWithIds.put(R.id.item_small_video_title, 8);
        sViewsWithIds.put(R.id.item_small_video_user_icon, 9);
        sViewsWithIds.put(R.id.item_small_video_user_frame, 10);
        sViewsWithIds.put(R.id.item_small_video_add_v_img, 11);
        sViewsWithIds.put(R.id.item_small_video_speaker_icon, 12);
        sViewsWithIds.put(R.id.item_small_video_speaker_frame, 13);
    }

    // views
    public final ImageView addVImage;
    public final ImageView bg;
    public final TextView currentSpeak;
    public final TextView currentSpeakName;
    public final RelativeLayout rootLayout;
    public final ImageView playImage;
    public final TextView playTimes;
    public final ImageView speakerFrame;
    public final CircleImageView speakerIcon;
    public final TextView title;
    public final ImageView userAnchor;
    public final ImageView userFrame;
    public final CircleImageView userIcon;
    public final TextView userName;

    // pending rebind flags: 0x1 view model changed, 0x2 full rebind
    private long dirtyFlags = -1;

    public SmallVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observable field slot, local id 0, which onFieldChange treats as a
        // VideoViewModel.
        super(bindingComponent, root, 1);

        // 14 must be the highest slot in sViewsWithIds plus one, or the casts below index past the
        // end of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds);

        // Each field takes the slot its id was given in the static table, so the order of these
        // assignments does not matter.
        this.addVImage = (ImageView) bindings[11];
        this.bg = (ImageView) bindings[1];
        this.currentSpeak = (TextView) bindings[2];
        this.currentSpeakName = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // This code clears only the root's tag; the child views are found by id, and their own
        // tags are left as they are.
        this.rootLayout.setTag(null);

        this.playImage = (ImageView) bindings[6];
        this.playTimes = (TextView) bindings[7];
        this.speakerFrame = (ImageView) bindings[13];
        this.speakerIcon = (CircleImageView) bindings[12];
        this.title = (TextView) bindings[8];
        this.userAnchor = (ImageView) bindings[5];
        this.userFrame = (ImageView) bindings[10];
        this.userIcon = (CircleImageView) bindings[9];
        this.userName = (TextView) bindings[4];


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, then schedules a pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the field starts at
            // -1 and invalidateAll sets 0x2.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 45 returns true without storing anything, so the caller sees it as accepted; any
            // other id returns false.
            case 45 :
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    // the view model is not stored
    public void setViewModel(VideoViewModel viewModel) {
    }

    /**
     * Returns null whatever was passed to setViewModel.
     */
    public VideoViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot declared in the constructor; returning true from here
                // makes the base class request a rebind.
                return onChangeViewModel((VideoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(VideoViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed; any other field id returns false and
            // causes no rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so hasPendingBindings reads false
            // afterwards; no view is written.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static SmallVideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SmallVideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_small_video through DataBindingUtil, using the given component for any
        // binding adapters.
        return DataBindingUtil.inflate(inflater, R.layout.item_small_video, root, attachToRoot, bindingComponent);
    }

    public static SmallVideoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SmallVideoItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent the view is inflated detached and then checked by bind.
        return bind(inflater.inflate(R.layout.item_small_video, null, false), bindingComponent);
    }

    public static SmallVideoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SmallVideoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // only a root inflated from this layout carries the expected tag
        if (!"layout/item_small_video_0".equals(view.getTag())) {
            // Any other tag, including none, means the view was not inflated from
            // item_small_video, so the constructor's casts are never attempted.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmallVideoItemBinding(bindingComponent, view);
    }
}
