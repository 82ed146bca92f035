/*
 * Binds a replay section header. The title TextView takes its text from a ReplayItemVM, while the
 * title layout, its background image and a RecyclerView are exposed as fields for the caller to
 * fill. setViewModel, directly or via setVariable with id 32, stores the model, registers it in
 * observed slot 0 and sets dirty bit 1. A field-0 change from the model sets the same bit through
 * onFieldChange, and invalidateAll sets bit 2. executeBindings then snapshots and clears the flags
 * and, if either bit is set, copies the model's replay title into titleText.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.ReplayItemVM;

public class ReplayContentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    public final RecyclerView recycleView;
    @Nullable
    public final ImageView itemGameReplayContentTitleBg;
    @NonNull
    public final RelativeLayout itemGameReplayContentTitleLayout;
    @Nullable
    public final TextView titleText;
    @NonNull
    public final RelativeLayout root;
    /**
     * Current model, read by executeBindings and getViewModel. It may be null, and then the title
     * is set to null text.
     */
    private ReplayItemVM viewModel;
    /**
     * Initial -1 reads as pending until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Only slots 2 to 4 come from ids. Slot 1, the title text, is absent here and is filled by
        // mapBindings from the tag the layout gives that view.
        viewsWithIds.put(R.id.item_game_replay_content_title_layout, 2);
        viewsWithIds.put(R.id.item_game_replay_content_title_bg, 3);
        viewsWithIds.put(R.id.item_game_replay_content_recycle, 4);
    }

    public ReplayContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field; slot 0 is where setViewModel registers the model.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.recycleView = (RecyclerView) bindings[4];
        this.titleText = (TextView) bindings[1];
        // Like the root, the title view's mapping tag is cleared once the view has been captured.
        this.titleText.setTag(null);
        this.itemGameReplayContentTitleBg = (ImageView) bindings[3];
        this.itemGameReplayContentTitleLayout = (RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation. It falls inside the mask 3 that executeBindings
            // checks, so the title is reapplied.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Id 32 is forwarded to setViewModel after a cast. A value that is not a ReplayItemVM
            // throws ClassCastException there.
            case 32 /*32*/:
                setViewModel((ReplayItemVM) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable ReplayItemVM ViewModel) {
        // Registers the model in slot 0 before storing it, so its later field notifications arrive
        // through onFieldChange. A null model clears that registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 makes the next pass reapply the title even if the model reports no field
            // change.
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding that variable 32 changed, then schedules the rebind
        // that runs executeBindings.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public ReplayItemVM getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 always holds the registered ReplayItemVM, so the cast matches what
                // setViewModel registered.
                return onChangeViewModel((ReplayItemVM) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ReplayItemVM ReplayItemVM, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 1. Any other field id returns false and triggers no rebind
            // of the title.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a change arriving during the pass
            // sets fresh bits for another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReplayItemVM viewModel = this.viewModel;
        String ViewModelReplayTitle = null;
        // Mask 3 covers bit 1 (model set or changed) and bit 2 (full invalidation). For example,
        // flags 2 after construction give 2 & 3 = 2, so the title is read if a model is present.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            ViewModelReplayTitle = viewModel.getReplayTitle();
        }
        // Runs whenever either bit is set, even with a null model. With a null model,
        // ViewModelReplayTitle stays null and the title text is set to null.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, ViewModelReplayTitle);
        }
    }

    @NonNull
    public static ReplayContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReplayContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_replay_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReplayContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReplayContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and no attach: the root's layout_* attributes are not resolved, and the view
        // must still pass bind's tag check.
        return bind(inflater.inflate(R.layout.item_game_replay_content, null, false), bindingComponent);
    }

    @NonNull
    public static ReplayContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReplayContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including the null left by an earlier bind on this root, ends in the
        // RuntimeException below.
        if ("layout/item_game_replay_content_0".equals(view.getTag())) {
            return new ReplayContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
