/*
 * Binds the standard rank row layout, item_rank_view, to a PlayerPositionViewModel: the model's
 * position, nickname, data-show string and lv fill four text views. The background, icon, three
 * frame images and diamond image are exposed for callers. Setting the model, or receiving a
 * whole-object notification from it, sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings reads and clears them under the object lock, then writes all four texts. It
 * takes the same model type and variable id as ItemRankViewBigBinding but adds the position text.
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

public class ItemRankViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views are found only by id, in slots 5 to 10; slots 0 to 4 hold the root and the four
     * bound text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rank_item_bg, 5);
        sViewsWithIds.put(R.id.img_rank_icon, 6);
        sViewsWithIds.put(R.id.img_rank_frame, 7);
        sViewsWithIds.put(R.id.img_rank_frame_anch, 8);
        sViewsWithIds.put(R.id.img_rank_frame_vip, 9);
        sViewsWithIds.put(R.id.diamond_img_rank, 10);
    }

    // views
    public final ImageView diamondImgRank;
    public final ImageView rankFrame;
    public final ImageView rankFrameAnch;
    public final ImageView rankFrameVip;
    public final CircleImageView rankIcon;
    public final RelativeLayout root;
    public final TextView primaryText;
    public final ImageView rankItemBg;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final TextView quaternaryText;
    // variables
    private PlayerPositionViewModel viewModel;

    public ItemRankViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.diamondImgRank = (ImageView) bindings[10];
        this.rankFrame = (ImageView) bindings[7];
        this.rankFrameAnch = (ImageView) bindings[8];
        this.rankFrameVip = (ImageView) bindings[9];
        // Needs the layout to declare a CircleImageView at img_rank_icon, or this cast throws.
        this.rankIcon = (CircleImageView) bindings[6];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.primaryText = (TextView) bindings[2];
        this.primaryText.setTag(null);
        this.rankItemBg = (ImageView) bindings[5];
        // secondaryText sits in slot 1 and primaryText in slot 2; the text slots do not follow the
        // order of the field names.
        this.secondaryText = (TextView) bindings[1];
        this.secondaryText.setTag(null);
        this.tertiaryText = (TextView) bindings[4];
        this.tertiaryText.setTag(null);
        this.quaternaryText = (TextView) bindings[3];
        this.quaternaryText.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the scheduled executeBindings finds the text
        // views set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x2, which the 0x3 mask in executeBindings still counts
            // as needing a full rebind.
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
        // Id 51 selects the view model; any other variable leaves this binding unchanged and
        // returns false.
        if (51 == variableId) {
            setViewModel((PlayerPositionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PlayerPositionViewModel viewModel) {
        // Registration at local field id 0 must match the case in onFieldChange, or model
        // notifications would never reach onChangeViewModel.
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
            case 0: {
                // Handles notification with field id 0 only; any other id returns false and leaves
                // the texts as they are.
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
            // Clearing inside the lock means a model change that arrives mid-bind sets new bits
            // for another pass.
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelPosition = null;
        java.lang.String viewModelLv = null;
        java.lang.String viewModelNickname = null;
        com.zalterix.avalon.viewmodel.PlayerPositionViewModel viewModel = this.viewModel;
        java.lang.String viewModelDataShow = null;

        // Example: a fresh binding has flags 0x2, and 0x2 & 0x3 = 2, so the four getters run if a
        // model is set.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model all four strings stay null and the views receive null.
            if (viewModel != null) {
                // read viewModel.position
                viewModelPosition = viewModel.getPosition();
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
            TextViewBindingAdapter.setText(this.secondaryText, viewModelPosition);
            TextViewBindingAdapter.setText(this.tertiaryText, viewModelDataShow);
            TextViewBindingAdapter.setText(this.quaternaryText, viewModelLv);
        }
    }

    public static ItemRankViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRankViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_rank_view, root, attachToRoot, bindingComponent);
    }

    public static ItemRankViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRankViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A detached inflate followed by bind, so this path shares the tag check and the
        // constructor.
        return bind(inflater.inflate(R.layout.item_rank_view, null, false), bindingComponent);
    }

    public static ItemRankViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRankViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views whose tag is not the layout marker for item_rank_view are rejected with a
        // RuntimeException carrying the tag.
        if (!"layout/item_rank_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRankViewBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
