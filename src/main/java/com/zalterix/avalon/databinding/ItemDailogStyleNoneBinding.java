/*
 * Exposes the views of the item_dailog_style_none layout as typed fields that callers drive
 * directly; no value is bound from a view model. Slot 0 is the root LinearLayout and slots 1 to 21
 * come from the id table. executeBindings has nothing to write and only resets the dirty flags.
 * Variable id 30 is accepted but not stored, and getViewModel always returns null. bind and
 * inflate are the entry points, and both check the root tag.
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
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.RecordDetailViewModel;

public class ItemDailogStyleNoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers every slot except 0, with ids mapped to slots 1 to 21, so mapBindings reaches all
     * non-root views by id. Only the root is matched by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
     * runs. The constructor's invalidateAll then sets the value to 2.
     */
    private long mDirtyFlags = -1L;
    public final ImageView closeButton;
    public final ImageView contentBackground;
    public final EditText contentEditText;
    public final ImageView contentEditTextBackground;
    public final RelativeLayout contentLayout;
    public final ImageView nicknameOkButton;
    public final TextView contentText;
    public final RelativeLayout titleLayout;
    public final ImageView titleBackground;
    public final TextView titleText;
    public final ImageView enterRoomCancelButton;
    public final ImageView enterRoomEnterButton;
    public final TextView enterRoomToastText;
    public final RelativeLayout inviteView;
    public final LinearLayout rootLayout;
    public final TextView popFriendId;
    public final ImageView popJoinButton;
    public final TextView popPlayTogether;
    public final ImageView popRejectButton;
    public final ImageView popTitle;
    public final TextView popYourFriend;
    public final RelativeLayout searchRoomView;
    static {
        sViewsWithIds.put(R.id.search_room_view, 1);
        sViewsWithIds.put(R.id.dailog_content_bg, 2);
        sViewsWithIds.put(R.id.dailog_title, 3);
        sViewsWithIds.put(R.id.dailog_title_bg, 4);
        sViewsWithIds.put(R.id.dailog_close, 5);
        sViewsWithIds.put(R.id.dailog_title_text, 6);
        sViewsWithIds.put(R.id.dailog_content_layout, 7);
        sViewsWithIds.put(R.id.enter_room_toast_text, 8);
        sViewsWithIds.put(R.id.dailog_content_edittext_bg, 9);
        sViewsWithIds.put(R.id.dailog_content_edittext, 10);
        sViewsWithIds.put(R.id.dailog_content_nickname_ok, 11);
        sViewsWithIds.put(R.id.dailog_content_text, 12);
        sViewsWithIds.put(R.id.enter_room_enter_btn, 13);
        sViewsWithIds.put(R.id.enter_room_cancel_btn, 14);
        sViewsWithIds.put(R.id.invite_view, 15);
        sViewsWithIds.put(R.id.pop_title, 16);
        sViewsWithIds.put(R.id.pop_your_friend, 17);
        sViewsWithIds.put(R.id.pop_friend_id, 18);
        sViewsWithIds.put(R.id.pop_play_together, 19);
        sViewsWithIds.put(R.id.pop_join, 20);
        sViewsWithIds.put(R.id.pop_reject, 21);
    }
    public ItemDailogStyleNoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are 22 slots: 0 for the root plus the 21 ids above. Each cast must match the
        // layout's view class at that slot. Only the root's tag is set to null afterwards.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.closeButton = (ImageView) bindings[5];
        this.contentBackground = (ImageView) bindings[2];
        this.contentEditText = (EditText) bindings[10];
        this.contentEditTextBackground = (ImageView) bindings[9];
        this.contentLayout = (RelativeLayout) bindings[7];
        this.nicknameOkButton = (ImageView) bindings[11];
        this.contentText = (TextView) bindings[12];
        this.titleLayout = (RelativeLayout) bindings[3];
        this.titleBackground = (ImageView) bindings[4];
        this.titleText = (TextView) bindings[6];
        this.enterRoomCancelButton = (ImageView) bindings[14];
        this.enterRoomEnterButton = (ImageView) bindings[13];
        this.enterRoomToastText = (TextView) bindings[8];
        this.inviteView = (RelativeLayout) bindings[15];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.popFriendId = (TextView) bindings[18];
        this.popJoinButton = (ImageView) bindings[20];
        this.popPlayTogether = (TextView) bindings[19];
        this.popRejectButton = (ImageView) bindings[21];
        this.popTitle = (ImageView) bindings[16];
        this.popYourFriend = (TextView) bindings[17];
        this.searchRoomView = (RelativeLayout) bindings[1];
        setRootTag(root);
        // Schedules a pass. With no bound expressions, that pass only clears the flags.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        // Id 30 returns true without storing the object or scheduling a rebind, so a caller that
        // sets variables generically sees success. Any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 30 :
                break;
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.RecordDetailViewModel viewModel) {
        // the layout binds nothing to this variable
    }
    /**
     * Always null, because setViewModel keeps no reference.
     */
    public com.zalterix.avalon.viewmodel.RecordDetailViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RecordDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 1 for fieldId 0 only. executeBindings ignores which bits are set, so the only
     * visible effect is that hasPendingBindings reports true until the next pass.
     */
    private boolean onChangeViewModel(RecordDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole pass; no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemDailogStyleNoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDailogStyleNoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding. The parent supplies layout
        // parameters, and the root is attached only when attachToRoot is true.
        return DataBindingUtil.<ItemDailogStyleNoneBinding>inflate(inflater, R.layout.item_dailog_style_none, root, attachToRoot, bindingComponent);
    }
    public static ItemDailogStyleNoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDailogStyleNoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_dailog_style_none, null, false), bindingComponent);
    }
    public static ItemDailogStyleNoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDailogStyleNoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this layout's root tag, including a view with no tag,
        // makes this throw a RuntimeException that includes the tag it found.
        if (!"layout/item_dailog_style_none_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDailogStyleNoneBinding(bindingComponent, view);
    }
}
