/*
 * Binds the item_player_info_record layout, exposing its nine identified views and the root as
 * final fields. These are text views for mode, time and the two teams, and images for the result,
 * detail and head picture. The constructor resolves every view in one mapBindings pass and
 * reserves one observed-field slot. onFieldChange sends changes in that slot to onChangeViewModel,
 * which marks flag 0x1 only for all-property notifications. executeBindings clears the flags
 * without writing to any view, so callers fill the fields themselves after inflate or bind.
 */
package com.zalterix.avalon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalterix.avalon.R;

public class PlayerInfoRecordBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_main_bg, 1);
        sViewsWithIds.put(R.id.item_mode, 2);
        sViewsWithIds.put(R.id.item_time, 3);
        sViewsWithIds.put(R.id.item_blue_team, 4);
        sViewsWithIds.put(R.id.item_red_team, 5);
        sViewsWithIds.put(R.id.item_result, 6);
        sViewsWithIds.put(R.id.item_detail, 7);
        sViewsWithIds.put(R.id.item_head_frame, 8);
        sViewsWithIds.put(R.id.item_head_pic, 9);
    }
    // views
    public final android.widget.TextView blueTeamText;
    public final android.widget.ImageView detailImage;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView headFrameImage;
    public final android.widget.ImageView headPicImage;
    public final android.widget.LinearLayout mainBgLayout;
    public final android.widget.TextView modeText;
    public final android.widget.TextView redTeamText;
    public final android.widget.ImageView resultImage;
    public final android.widget.TextView timeText;

    public PlayerInfoRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-field slot is reserved, matching the single localFieldId 0 case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // 10 slots: the root at index 0 and the ids 1 to 9 mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.blueTeamText = (android.widget.TextView) bindings[4];
        this.detailImage = (android.widget.ImageView) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // With the root tag cleared, a second bind on this view throws instead of building another
        // binding.
        this.rootLayout.setTag(null);
        this.headFrameImage = (android.widget.ImageView) bindings[8];
        this.headPicImage = (android.widget.ImageView) bindings[9];
        this.mainBgLayout = (android.widget.LinearLayout) bindings[1];
        this.modeText = (android.widget.TextView) bindings[2];
        this.redTeamText = (android.widget.TextView) bindings[5];
        this.resultImage = (android.widget.ImageView) bindings[6];
        this.timeText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2 rather than ORing, then schedules a pass. hasPendingBindings
                // reports true from here until executeBindings runs.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Only id 39 is reported as declared by this layout; every other id returns false so the
        // caller knows it was not accepted.
        boolean variableSet = true;
        switch (variableId) {
            case 39 :
                variableSet= true;
                    break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.RecordItemViewModel ViewModel) {
    }
    public com.zalterix.avalon.viewmodel.RecordItemViewModel getViewModel() {
        return null;
    }

    /**
     * Example: a whole-model notification arrives with fieldId 0, the flags gain 0x1, and true
     * makes the base class schedule a pass. Any other fieldId returns false, leaving the flags
     * untouched.
     */
    private boolean onChangeViewModel(com.zalterix.avalon.viewmodel.RecordItemViewModel ViewModel, int fieldId) {
        // fieldId 0: every property changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than the single reserved 0 returns false. Slot 0 is cast to
        // RecordItemViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zalterix.avalon.viewmodel.RecordItemViewModel) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock used by the flag setters.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PlayerInfoRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PlayerInfoRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The root takes the parent's layout params, and attachToRoot decides whether it is also
        // added to that parent.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_player_info_record, root, attachToRoot, bindingComponent);
    }

    public static PlayerInfoRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PlayerInfoRecordBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Built without a parent, so the root's layout_ attributes wait until the caller attaches
        // the view.
        return bind(inflater.inflate(R.layout.item_player_info_record, null, false), bindingComponent);
    }

    public static PlayerInfoRecordBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PlayerInfoRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view whose root tag does not name item_player_info_record, including a
        // root already bound, whose tag is now null.
        if (!"layout/item_player_info_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlayerInfoRecordBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
