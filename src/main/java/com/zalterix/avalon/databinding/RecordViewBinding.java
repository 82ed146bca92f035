/*
 * Wraps the item_record_view layout and keeps three of its views in step with a
 * RecordDetailViewModel. setViewModel registers the model on observable slot 0, stores it and
 * flags bit 1. Later property changes reach onChangeViewModel, which maps each watched field id to
 * one dirty bit. executeBindings then snapshots the bits and recomputes only the values whose mask
 * overlaps them: icon visibility, the name text and the game text. The other seven view fields are
 * exposed for callers but never written by this class.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.utils.TagGroup;
import com.zalterix.avalon.viewmodel.RecordDetailViewModel;

public class RecordViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout bottomLayout;
    public final ImageView identityCard;
    public final RelativeLayout recordRoot;
    public final ImageView recordCellBg;
    public final ImageView recordDetails;
    public final ImageView recordIcon;
    public final TextView recordName;
    public final ImageView recordGameResult;
    public final TextView recordGameText;
    public final TagGroup recordTagGroup;
    /**
     * Set only through setViewModel and read by executeBindings. It may be null, in which case the
     * bound views get default values.
     */
    private RecordDetailViewModel viewModel;
    // Dirty bits: 1 = view model, 2 = name, 4 = game text, 8 = icon visibility, 16 = invalidate all
    private long mDirtyFlags;

    public RecordViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // All bits start set so the binding counts as pending. invalidateAll at the end of the
        // constructor replaces the word with 16.
        this.mDirtyFlags = -1L;
        // The array has length 10. Index 0 is the root, indices 1 to 3 come from the layout's own
        // binding tags, and indices 4 to 9 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bottomLayout = (RelativeLayout)bindings[7];
        this.identityCard = (ImageView)bindings[5];
        this.recordRoot = (RelativeLayout)bindings[0];
        // Clears the mapping tag on each view this class writes to, once that view has been
        // captured.
        this.recordRoot.setTag((Object)null);
        this.recordCellBg = (ImageView)bindings[4];
        this.recordDetails = (ImageView)bindings[8];
        this.recordIcon = (ImageView)bindings[3];
        this.recordIcon.setTag((Object)null);
        this.recordName = (TextView)bindings[1];
        this.recordName.setTag((Object)null);
        this.recordGameResult = (ImageView)bindings[9];
        this.recordGameText = (TextView)bindings[2];
        this.recordGameText.setTag((Object)null);
        this.recordTagGroup = (TagGroup)bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 16 overlaps every mask tested in executeBindings (19, 21 and 25), so one full
            // pass refreshes all three bound views.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 40:
                // Id 40 is also the property id announced by setViewModel, so both paths refer to
                // the same variable.
                this.setViewModel((RecordDetailViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable RecordDetailViewModel viewModel) {
        // Moves the slot 0 observer from any previous model to this one, so only the current
        // model's changes reach onFieldChange. A null argument just removes the observer.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 appears in every mask used by executeBindings, so swapping the model refreshes
            // all three outputs.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(40);
        // Asks for an asynchronous rebind rather than writing views now. Several changes before
        // the next frame merge into one pass.
        super.requestRebind();
    }

    @Nullable
    public RecordDetailViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((RecordDetailViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(RecordDetailViewModel viewModel, int fieldId) {
        switch(fieldId) {
            // Field 0 stands for a change to the whole object and sets bit 1, which refreshes
            // everything.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            // Field 14 sets bit 8, which only mask 25 tests. So it re-reads only
            // getEscapeVisibility.
            case 14:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            case 17:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            case 96:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int viewModelRecordImageVisibilityGone = 0;
        // Reads the model field once, so the pass works with one consistent reference.
        RecordDetailViewModel viewModel = this.viewModel;
        String viewModelHomeName = null;
        String viewModelGameText = null;
        // 31 is 1|2|4|8|16, the union of all bits, so no model getter runs when nothing is dirty.
        if ((31L & dirtyFlags) != 0L) {
            // Example: field id 17 sets only bit 2. Then 2&25 and 2&21 are 0 while 2&19 is 2, so
            // only getLabel runs and only recordName is rewritten.
            if ((25L & dirtyFlags) != 0L && viewModel != null) {
                // With a null model this stays 0, which is View.VISIBLE, so the icon shows.
                viewModelRecordImageVisibilityGone = viewModel.getEscapeVisibility();
            }

            // 21 is 16|4|1: a full invalidation, a model swap, or field 96.
            if ((21L & dirtyFlags) != 0L && viewModel != null) {
                viewModelGameText = viewModel.getTime();
            }

            // 19 is 16|2|1: a full invalidation, a model swap, or field 17.
            if ((19L & dirtyFlags) != 0L && viewModel != null) {
                viewModelHomeName = viewModel.getLabel();
            }
        }

        // These view writes reuse the same masks as the reads above, so a value is never written
        // unless it was just recomputed.
        if ((25L & dirtyFlags) != 0L) {
            this.recordIcon.setVisibility(viewModelRecordImageVisibilityGone);
        }

        if ((19L & dirtyFlags) != 0L) {
            // When the mask matches but the model is null, the name is set to null.
            TextViewBindingAdapter.setText(this.recordName, viewModelHomeName);
        }

        if ((21L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.recordGameText, viewModelGameText);
        }

    }

    @NonNull
    public static RecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_record_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecordViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_record_view, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static RecordViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecordViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Only a root carrying this exact tag is accepted. A view with any other tag, or none,
        // throws a RuntimeException showing what was found.
        if (!"layout/item_record_view_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new RecordViewBinding(bindingComponent, view);
        }
    }

    // Binding indices of views that only have an id
    static {
        sViewsWithIds.put(R.id.record_cell_bg, 4);
        sViewsWithIds.put(R.id.identity_card, 5);
        sViewsWithIds.put(R.id.record_tag_group, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
        sViewsWithIds.put(R.id.record_details, 8);
        sViewsWithIds.put(R.id.record_game_result, 9);
    }
}
