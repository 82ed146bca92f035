/*
 * Binds the player info layout, which embeds three copies of the item_player_info_record layout,
 * each in its own container, as child bindings. mapBindings fills the 38 slots from the include
 * table and the id table built in the static block. The three child bindings then follow this
 * binding's lifecycle: invalidateAll invalidates them, hasPendingBindings asks them, and
 * executeBindings runs their pending work after clearing this binding's own flags. Three
 * observable slots lead to per-record handlers through onFieldChange, each setting its own dirty
 * bit. No view model data is written into the views, and setVariable only recognises variable id
 * 76.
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
import com.zalterix.avalon.viewmodel.PlayerInfoController;

import de.hdodenhof.circleimageview.CircleImageView;

import me.grantland.widget.AutofitTextView;

public class ActivityPlayerInfoBinding extends ViewDataBinding {

    /**
     * Sized to the 38 binding slots. The static block fills entries 1 to 3 with the record layout
     * included inside each container.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(38);
    /**
     * Assigned in the static block after the include table, which runs before any instance is
     * built.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout recordContainer1;
    public final PlayerInfoRecordBinding recordBinding1;
    public final RelativeLayout recordContainer2;
    public final PlayerInfoRecordBinding recordBinding2;
    public final RelativeLayout recordContainer3;
    public final PlayerInfoRecordBinding recordBinding3;
    public final ImageView anchorAuthenticationIcon;
    public final CircleImageView avatarImage;
    public final ImageView backgroundImage;
    public final ImageView changeButton;
    public final ImageView closeButton;
    public final ImageView deleteButton;
    public final ImageView exImage;
    public final ImageView exBackground;
    public final ImageView headIcon;
    public final RelativeLayout iconLayout;
    public final ImageView noRecordImage;
    public final TextView rankLevelText;
    public final ImageView recordButton;
    public final ImageView recordEditBackground;
    public final ImageView recordImage;
    public final LinearLayout recordLayout;
    public final TextView serverNameText;
    public final ImageView stepImage;
    public final ImageView titleText;
    public final TextView userAccountText;
    public final TextView userAccountLabel;
    public final LinearLayout diamondsLayout;
    public final TextView userExpText;
    public final TextView userExpLabel;
    public final TextView userLevelText;
    public final TextView userLevelLabel;
    public final TextView userNameText;
    public final TextView userNoText;
    public final TextView userNoLabel;
    public final AutofitTextView userRecordText;
    public final ImageView vipImage;
    public final RelativeLayout rootLayout;
    /**
     * Bits 1, 2 and 4 follow observable slots 0, 1 and 2; bit 16 is the full refresh set by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlayerInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, which onFieldChange dispatches to one handler for each included
        // record binding.
        super(bindingComponent, root, 3);
        // Slots 4, 5 and 6 hold child bindings built from the included layouts rather than views,
        // hence the casts to PlayerInfoRecordBinding.
        Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.recordContainer1 = (RelativeLayout) bindings[1];
        // The three containers and the root are found by tag, which is reset to null after
        // mapping; every other view comes from the id table.
        this.recordContainer1.setTag((Object) null);
        // Pairings follow the include table. Container slot 1 holds child slot 4. Container slot 2
        // (recordContainer3) holds slot 5 (recordBinding3). Container slot 3 (recordContainer2)
        // holds slot 6 (recordBinding2). So the digits in the field names match each other but not
        // the slot order.
        this.recordBinding1 = (PlayerInfoRecordBinding) bindings[4];
        this.recordContainer2 = (RelativeLayout) bindings[3];
        this.recordContainer2.setTag((Object) null);
        this.recordBinding2 = (PlayerInfoRecordBinding) bindings[6];
        this.recordContainer3 = (RelativeLayout) bindings[2];
        this.recordContainer3.setTag((Object) null);
        this.recordBinding3 = (PlayerInfoRecordBinding) bindings[5];
        this.anchorAuthenticationIcon = (ImageView) bindings[11];
        this.avatarImage = (CircleImageView) bindings[9];
        this.backgroundImage = (ImageView) bindings[7];
        this.changeButton = (ImageView) bindings[18];
        this.closeButton = (ImageView) bindings[37];
        this.deleteButton = (ImageView) bindings[16];
        this.exImage = (ImageView) bindings[28];
        this.exBackground = (ImageView) bindings[27];
        this.headIcon = (ImageView) bindings[10];
        this.iconLayout = (RelativeLayout) bindings[8];
        this.noRecordImage = (ImageView) bindings[35];
        this.rankLevelText = (TextView) bindings[14];
        this.recordButton = (ImageView) bindings[33];
        this.recordEditBackground = (ImageView) bindings[31];
        this.recordImage = (ImageView) bindings[30];
        this.recordLayout = (LinearLayout) bindings[34];
        this.serverNameText = (TextView) bindings[17];
        this.stepImage = (ImageView) bindings[13];
        this.titleText = (ImageView) bindings[36];
        this.userAccountText = (TextView) bindings[25];
        this.userAccountLabel = (TextView) bindings[24];
        this.diamondsLayout = (LinearLayout) bindings[23];
        this.userExpText = (TextView) bindings[29];
        this.userExpLabel = (TextView) bindings[26];
        this.userLevelText = (TextView) bindings[22];
        this.userLevelLabel = (TextView) bindings[21];
        this.userNameText = (TextView) bindings[15];
        this.userNoText = (TextView) bindings[20];
        this.userNoLabel = (TextView) bindings[19];
        this.userRecordText = (AutofitTextView) bindings[32];
        this.vipImage = (ImageView) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 16 and passes the invalidation on, so each included record also refreshes
            // fully on the next pass.
            this.mDirtyFlags = 16L;
        }

        this.recordBinding1.invalidateAll();
        this.recordBinding3.invalidateAll();
        this.recordBinding2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags inside the lock and asks the children only after leaving it, so
            // this binding's lock is not held while a child takes its own.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Also pending while any included record layout still has work
        if (this.recordBinding1.hasPendingBindings()) {
            return true;
        } else if (this.recordBinding3.hasPendingBindings()) {
            return true;
        } else if (this.recordBinding2.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The variable is accepted but not bound to any view
            case 76:
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(PlayerInfoController ViewModel) {
    }

    public PlayerInfoController getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeRecordBinding1((PlayerInfoRecordBinding)object, fieldId);
            case 1:
                return this.onChangeRecordBinding2((PlayerInfoRecordBinding)object, fieldId);
            case 2:
                return this.onChangeRecordBinding3((PlayerInfoRecordBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 on the first record sets bit 1; other field ids return false and schedule
     * nothing.
     */
    private boolean onChangeRecordBinding1(PlayerInfoRecordBinding RecordBinding1, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Same rule for the second record, using bit 2.
     */
    private boolean onChangeRecordBinding2(PlayerInfoRecordBinding RecordBinding2, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Same rule for the third record, using bit 4.
     */
    private boolean onChangeRecordBinding3(PlayerInfoRecordBinding RecordBinding3, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clears this binding's flags under the lock, then flushes each child outside it in the
        // order 1, 3, 2. That is the same order invalidateAll and hasPendingBindings use.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Running the children from here keeps the included records in step with this binding each
        // time it is executed.
        this.recordBinding1.executePendingBindings();
        this.recordBinding3.executePendingBindings();
        this.recordBinding2.executePendingBindings();
    }

    public static ActivityPlayerInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayerInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, including the three record layouts, and builds the
        // binding.
        return DataBindingUtil.inflate(inflater, R.layout.activity_player_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityPlayerInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayerInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_player_info, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityPlayerInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlayerInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag causes a RuntimeException that names the tag actually
        // found.
        if (!"layout/activity_player_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityPlayerInfoBinding(bindingComponent, view);
        }
    }

    static {
        // Declares that the container at slot 1 includes item_player_info_record, with its binding
        // stored in slot 4. The next two lines do the same for containers 2 and 3 with slots 5 and
        // 6.
        sIncludes.setIncludes(1, new String[]{"item_player_info_record"}, new int[]{4}, new int[]{R.layout.item_player_info_record});
        sIncludes.setIncludes(2, new String[]{"item_player_info_record"}, new int[]{5}, new int[]{R.layout.item_player_info_record});
        sIncludes.setIncludes(3, new String[]{"item_player_info_record"}, new int[]{6}, new int[]{R.layout.item_player_info_record});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 7 to 37. mapBindings stores each matching view at its number, and the
        // constructor reads the views back by these same indices.
        sViewsWithIds.put(R.id.player_info_bg, 7);
        sViewsWithIds.put(R.id.player_info_icon_layout, 8);
        sViewsWithIds.put(R.id.player_info_avatar, 9);
        sViewsWithIds.put(R.id.player_info_head_icon, 10);
        sViewsWithIds.put(R.id.player_info_anchor_authentication, 11);
        sViewsWithIds.put(R.id.player_info_vip, 12);
        sViewsWithIds.put(R.id.player_info_step_img, 13);
        sViewsWithIds.put(R.id.player_info_rank_level, 14);
        sViewsWithIds.put(R.id.player_info_user_name, 15);
        sViewsWithIds.put(R.id.player_info_delete_btn, 16);
        sViewsWithIds.put(R.id.player_info_server_name, 17);
        sViewsWithIds.put(R.id.player_info_change_btn, 18);
        sViewsWithIds.put(R.id.player_info_user_no_label, 19);
        sViewsWithIds.put(R.id.player_info_user_no, 20);
        sViewsWithIds.put(R.id.player_info_user_level_label, 21);
        sViewsWithIds.put(R.id.player_info_user_level, 22);
        sViewsWithIds.put(R.id.player_info_user_diamonds, 23);
        sViewsWithIds.put(R.id.player_info_user_account_label, 24);
        sViewsWithIds.put(R.id.player_info_user_account, 25);
        sViewsWithIds.put(R.id.player_info_user_exp_label, 26);
        sViewsWithIds.put(R.id.player_info_ex_bg, 27);
        sViewsWithIds.put(R.id.player_info_ex, 28);
        sViewsWithIds.put(R.id.player_info_user_exp, 29);
        sViewsWithIds.put(R.id.player_info_record_img, 30);
        sViewsWithIds.put(R.id.player_info_record_et_bg, 31);
        sViewsWithIds.put(R.id.player_info_user_record_text, 32);
        sViewsWithIds.put(R.id.player_info_record_btn, 33);
        sViewsWithIds.put(R.id.player_info_record_layout, 34);
        sViewsWithIds.put(R.id.player_info_no_record, 35);
        sViewsWithIds.put(R.id.player_info_title, 36);
        sViewsWithIds.put(R.id.player_info_close_btn, 37);
    }
}
