/*
 * Binds the match-confirmation layout to typed view fields. The static id table tells mapBindings
 * which array slot each identified view lands in, and the constructor casts those slots into the
 * public fields. Every inflate and bind factory ends in that constructor. A dirty-flag word
 * guarded by the instance lock records pending rebind work: invalidateAll sets it, and
 * executeBindings takes and clears it. No observable fields are tracked, so only invalidateAll
 * marks this binding dirty.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;

public class ActivityAvalonMatchBinding extends ViewDataBinding  {

    /**
     * Null because this layout includes no other binding layouts that would need their own
     * sub-bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view resource id to its index in the array built by mapBindings. Index 0 is
        // reserved for the root, so these run from 1 to 11 and the array needs 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.matching_bg, 1);
        sViewsWithIds.put(R.id.matching_title, 2);
        sViewsWithIds.put(R.id.create_room_close, 3);
        sViewsWithIds.put(R.id.matching_role, 4);
        sViewsWithIds.put(R.id.matching_mode, 5);
        sViewsWithIds.put(R.id.matching_red_team, 6);
        sViewsWithIds.put(R.id.matching_blue_team, 7);
        sViewsWithIds.put(R.id.player_list, 8);
        sViewsWithIds.put(R.id.matching_discount, 9);
        sViewsWithIds.put(R.id.matching_progress, 10);
        sViewsWithIds.put(R.id.matching_prepare, 11);
    }
    // views
    @NonNull
    public final ImageView createRoomClose;
    @NonNull
    public final ImageView matchingBg;
    @NonNull
    public final TextView matchingTitle;
    @NonNull
    public final ImageView matchingDiscount;
    @NonNull
    public final ImageView matchingMode;
    @NonNull
    public final ImageView matchingPrepare;
    @NonNull
    public final ImageView matchingProgress;
    @NonNull
    public final TextView matchingRedTeam;
    @NonNull
    public final TextView matchingRole;
    @NonNull
    public final ImageView matchingBlueTeam;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView playerList;

    /**
     * All bits set, so the binding reads as pending from creation until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityAvalonMatchBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the count of observable local fields; it is zero here, which
        // matches onFieldChange never reacting.
        super(bindingComponent, root, 0);
        // The 12 is the 11 mapped ids plus the root. A smaller count would leave no slot for the
        // higher indices in the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.createRoomClose = (ImageView) bindings[3];
        this.matchingBg = (ImageView) bindings[1];
        this.matchingTitle = (TextView) bindings[7];
        this.matchingDiscount = (ImageView) bindings[9];
        this.matchingMode = (ImageView) bindings[5];
        this.matchingPrepare = (ImageView) bindings[11];
        this.matchingProgress = (ImageView) bindings[10];
        this.matchingRedTeam = (TextView) bindings[6];
        this.matchingRole = (TextView) bindings[4];
        this.matchingBlueTeam = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that the inflater left on the root once mapBindings has
        // read it. After this, a second bind call on the same root view fails the tag check.
        this.rootLayout.setTag(null);
        this.playerList = (RecyclerView) bindings[8];
        // Stores this binding on the root view so that library lookups from that view find it.
        setRootTag(root);
        // Marks everything dirty and queues the first binding pass, so a freshly built binding
        // reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the word with a single bit rather than OR-ing, since any nonzero value
                // is enough for hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        // Asks the library to schedule executeBindings instead of running it now, so several
        // invalidations fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // the view model variable is accepted but not stored
        boolean variableSet = true;
        // Only variable id 2 is claimed. Every other id returns false, so a caller can tell the
        // variable does not belong to this layout.
        switch (variableId) {
            case 2:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalterix.avalon.viewmodel.MatchConfirmViewModel ViewModel) {
    }
    @Nullable
    public com.zalterix.avalon.viewmodel.MatchConfirmViewModel getViewModel() {
        return null;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the same lock the writers use, so a flag set after
            // this point survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityAvalonMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static ActivityAvalonMatchBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAvalonMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container; the view is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_avalon_match, null, false), bindingComponent);
    }
    @Nullable
    public static ActivityAvalonMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // check tag
        Object tag = view.getTag();
        // The inflater tags the root of a data binding layout with this marker. A view from
        // another layout, or one already bound, carries a different tag and is rejected with an
        // exception rather than a null result.
        if (!"layout/activity_avalon_match_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        // create bindings
        return new ActivityAvalonMatchBinding(bindingComponent, view);
    }
    @NonNull
    public static ActivityAvalonMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAvalonMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets the library inflate the layout and pick its binding class, honouring the given
        // parent and attach flag.
        return DataBindingUtil.inflate(inflater, R.layout.activity_avalon_match, root, attachToRoot, bindingComponent);
    }
}
