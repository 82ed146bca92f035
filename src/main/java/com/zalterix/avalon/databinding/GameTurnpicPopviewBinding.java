/*
 * Holds typed references to the three id-bearing views of game_turnpic_popview: a RelativeLayout
 * and two ImageViews under a RelativeLayout root. All inflate and bind paths reach the
 * constructor, which maps the tree into a four-slot array, casts the slots into fields and
 * schedules the first pass. Nothing is written into these views here; setVariable accepts variable
 * id 26, and binding passes only clear the dirty flags.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.TurnPicViewModel;

public class GameTurnpicPopviewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The ids below take slots 1 to 3; slot 0 holds the root, so four slots are mapped.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView gameTurnpicBack;
    public final ImageView gameTurnpicFace;
    public final RelativeLayout gameTurnpicLayout;
    private final RelativeLayout mRootView;
    /**
     * Starts with all bits set, so the binding reads as pending from the outset.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.game_turnpic_layout, 1);
        sViewsWithIds.put(R.id.game_turnpic_back, 2);
        sViewsWithIds.put(R.id.game_turnpic_face, 3);
    }


    public GameTurnpicPopviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A view that carries one of these ids but is of another class makes the casts below
        // throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.gameTurnpicBack = (ImageView) bindings[2];
        this.gameTurnpicFace = (ImageView) bindings[3];
        this.gameTurnpicLayout = (RelativeLayout) bindings[1];
        this.mRootView = (RelativeLayout) bindings[0];
        // Clearing the marker tag means bind will refuse this root on a second call.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidate bit under the lock, then schedules a pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for variable id 26; every other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            // the view model variable is accepted but not stored
            case 26:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(TurnPicViewModel ViewModel) {
    }

    public TurnPicViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock keeps a concurrent invalidate from
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static GameTurnpicPopviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GameTurnpicPopviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.game_turnpic_popview, root, attachToRoot, bindingComponent);
    }
    public static GameTurnpicPopviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GameTurnpicPopviewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates through bind.
        return bind(inflater.inflate(R.layout.game_turnpic_popview, null, false), bindingComponent);
    }
    public static GameTurnpicPopviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GameTurnpicPopviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a just-inflated root of this layout carries this tag; every other view throws,
        // including one this class already bound.
        if (!"layout/game_turnpic_popview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameTurnpicPopviewBinding(bindingComponent, view);
    }
}
