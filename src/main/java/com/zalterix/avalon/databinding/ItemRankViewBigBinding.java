/*
 * Binds the larger rank row layout, item_rank_viewbig, to a PlayerPositionViewModel, writing the
 * model's nickname, data-show string and lv into three text views. The frame, icon, position and
 * diamond images are exposed for callers to fill. setViewModel or a field id 0 notification from
 * the registered model sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears
 * the bits under the object lock before writing all three texts. The static inflate and bind
 * methods create instances and check the root's layout tag.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.PlayerPositionViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemRankViewBigBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 4 through 10, and slots 0 to 3 go to the root and the three bound text
     * views, so the array needs eleven entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rank_itembig_bg, 4);
        sViewsWithIds.put(R.id.positionimg, 5);
        sViewsWithIds.put(R.id.img_rank_icon_big, 6);
        sViewsWithIds.put(R.id.img_rank_frame_big, 7);
        sViewsWithIds.put(R.id.img_rank_frame_anch_big, 8);
        sViewsWithIds.put(R.id.img_rank_frame_vip_big, 9);
        sViewsWithIds.put(R.id.diamond_img_rank_big, 10);
    }

    // views
    public final ImageView diamondImgRankBig;
    public final ImageView rankFrameAnchBig;
    public final ImageView rankFrameBig;
    public final ImageView rankFrameVipBig;
    public final CircleImageView rankIconBig;
    public final RelativeLayout root;
    public final TextView primaryText;
    public final ImageView positionImg;
    public final ImageView rankItemBigBg;
    // variables
    private PlayerPositionViewModel viewModel;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    public ItemRankViewBigBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.diamondImgRankBig = (ImageView) bindings[10];
        this.rankFrameAnchBig = (ImageView) bindings[8];
        this.rankFrameBig = (ImageView) bindings[7];
        this.rankFrameVipBig = (ImageView) bindings[9];
        // The icon view is a CircleImageView from the circleimageview library, so the layout must
        // declare that type at this id or the cast fails.
        this.rankIconBig = (CircleImageView) bindings[6];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag(null);
        this.positionImg = (ImageView) bindings[5];
        this.rankItemBigBg = (ImageView) bindings[4];
        // Slot order differs from field order: secondaryText is slot 3 and tertiaryText is slot 2,
        // so the casts must follow the slot numbers, not the declaration order.
        this.secondaryText = (TextView) bindings[3];
        this.secondaryText.setTag(null);
        this.tertiaryText = (TextView) bindings[2];
        this.tertiaryText.setTag(null);
        setRootTag(root);
        // Called last, after every final field is assigned, because executeBindings, which it
        // schedules, writes to the text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // ItemRankViewBinding also accepts id 51 for the same model type.
        if (51 == variableId) {
            setViewModel((PlayerPositionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PlayerPositionViewModel viewModel) {
        // Listens to the model under local id 0; a later call with another model moves the
        // listener to that model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public PlayerPositionViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PlayerPositionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PlayerPositionViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification, field id 0, sets the model bit; per-property
            // notifications are not mapped and return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // After this, hasPendingBindings reports false until a setter or notification sets a
            // bit again.
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelLv = null;
        java.lang.String viewModelNickname = null;
        com.zalterix.avalon.viewmodel.PlayerPositionViewModel viewModel = this.viewModel;
        java.lang.String viewModelDataShow = null;

        // Both passes use mask 0x3, so a bind caused by invalidateAll (0x2) or by a model change
        // (0x1) re-reads all three getters.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves all three strings null, and those nulls are still written to the
            // views below.
            if (viewModel != null) {
                // read viewModel.dataShow
                viewModelDataShow = viewModel.getDataShow();
                // read viewModel.nickname
                viewModelNickname = viewModel.getNickname();
                // read viewModel.lv
                viewModelLv = viewModel.getLv();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, viewModelNickname);
            TextViewBindingAdapter.setText(this.secondaryText, viewModelDataShow);
            TextViewBindingAdapter.setText(this.tertiaryText, viewModelLv);
        }
    }

    public static ItemRankViewBigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRankViewBigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_rank_viewbig, root, attachToRoot, bindingComponent);
    }

    public static ItemRankViewBigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRankViewBigBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The no-parent path inflates a detached view and routes through bind, so it gets the same
        // tag check.
        return bind(inflater.inflate(R.layout.item_rank_viewbig, null, false), bindingComponent);
    }

    public static ItemRankViewBigBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRankViewBigBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException when the view's tag is not this layout's marker, including
        // when the tag is null.
        if (!"layout/item_rank_viewbig_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRankViewBigBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
