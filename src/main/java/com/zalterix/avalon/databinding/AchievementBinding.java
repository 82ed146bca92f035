/*
 * Holds typed references to the views of the activity_achievement layout, so callers reach them as
 * fields instead of looking them up by id. An instance comes from one of the static inflate
 * methods, or from bind on a view that is already inflated, and bind checks the root's layout tag
 * before the constructor runs. The constructor gathers every view that has an id into one array,
 * with slot numbers taken from sViewsWithIds, and casts each slot into a public field. The dirty
 * flag word is shared by invalidateAll, hasPendingBindings and executeBindings, and is read or
 * written only under the instance lock.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;

public class AchievementBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 holds the root, so
     * these ids fill slots 1 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dialog_achievement_llHead, 1);
        sViewsWithIds.put(R.id.dialog_achievement_ivTitle, 2);
        sViewsWithIds.put(R.id.dialog_achievement_ivClose, 3);
        sViewsWithIds.put(R.id.dialog_achievement_btnAll, 4);
        sViewsWithIds.put(R.id.dialog_achievement_btnUndone, 5);
        sViewsWithIds.put(R.id.achievement_progress, 6);
        sViewsWithIds.put(R.id.dialog_achievement_tvProgress, 7);
        sViewsWithIds.put(R.id.dialog_achievement_recyclerView, 8);
        sViewsWithIds.put(R.id.dialog_achievement_ivCry, 9);
        sViewsWithIds.put(R.id.dialog_achievement_ivAgain, 10);
        sViewsWithIds.put(R.id.maskBack, 11);
    }

    public final ImageView achievementProgress;
    public final RadioButton btnAll;
    public final RadioButton btnUndone;
    public final ImageView ivAgain;
    public final ImageView ivClose;
    public final ImageView ivCry;
    public final ImageView ivTitle;
    public final FrameLayout maskBack;
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout llHead;
    public final TextView tvProgress;
    /**
     * Starts as -1, with every bit set, so the binding already counts as dirty before the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public AchievementBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 0 means no observable objects are tracked, which fits onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        // The length 12 must exceed the highest slot in sViewsWithIds, which is 11, so every
        // mapped view has a place.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.achievementProgress = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, after mapBindings has read it, so a later bind
        // on the same root no longer matches and throws.
        this.rootLayout.setTag(null);
        this.btnAll = (RadioButton) bindings[4];
        this.btnUndone = (RadioButton) bindings[5];
        this.ivAgain = (ImageView) bindings[10];
        this.ivClose = (ImageView) bindings[3];
        this.ivCry = (ImageView) bindings[9];
        this.ivTitle = (ImageView) bindings[2];
        this.llHead = (RelativeLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[8];
        this.tvProgress = (TextView) bindings[7];
        this.maskBack = (FrameLayout) bindings[11];
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 0x2 stays pending until executeBindings clears
            // it.
            dirtyFlags = 0x2L;
        }
        // Schedules a binding pass instead of running one now, so repeated invalidations before
        // the next pass lead to a single run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for variable id 1 and false for any other id, so a caller can tell
        // whether this layout declares the variable.
        boolean variableSet = true;
        switch (variableId) {
            // view model variable id
            case 1:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.AchievementVM ViewModel) {
    }

    public com.zalterix.avalon.viewmodel.AchievementVM getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step, so a flag set while bindings run is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static AchievementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AchievementBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then sends the root through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.activity_achievement, null, false), bindingComponent);
    }

    public static AchievementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AchievementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AchievementBinding>inflate(inflater, R.layout.activity_achievement, root, attachToRoot, bindingComponent);
    }

    public static AchievementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AchievementBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal makes a null tag give false rather than a
        // NullPointerException; for example, a root whose tag was cleared by an earlier
        // construction fails here.
        if (!"layout/activity_achievement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AchievementBinding(bindingComponent, view);
    }
}
