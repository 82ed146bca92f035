/*
 * Connects the activity_charm_detail layout to thirteen typed views plus the root, among them two
 * RecyclerViews and a round avatar view from the circleimageview library. A static id-to-slot
 * table drives mapBindings in the constructor, and each resulting slot is cast into a final field.
 * The constructor then invalidates, so a rebind is scheduled. The dirtyFlags word is shared, under
 * the instance lock, by invalidateAll, hasPendingBindings and executeBindings, and executeBindings
 * only clears it. Views reach the constructor through bind, which first checks the root's layout
 * tag; the inflate overloads that take no parent route through bind too.
 */
package com.zalterix.avalon.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CharmDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because no layout is included, so no include slots are reserved.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen ids take slots 1 to 13, and slot 0 stays reserved for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalterix.avalon.R.id.charm_detail_whole_bg, 1);
        sViewsWithIds.put(com.zalterix.avalon.R.id.charm_detail_title_img, 2);
        sViewsWithIds.put(com.zalterix.avalon.R.id.charm_detail_close_img, 3);
        sViewsWithIds.put(com.zalterix.avalon.R.id.charm_detail_icon_img, 4);
        sViewsWithIds.put(com.zalterix.avalon.R.id.charm_detail_frame_img, 5);
        sViewsWithIds.put(com.zalterix.avalon.R.id.charm_detail_anchor_img, 6);
        sViewsWithIds.put(com.zalterix.avalon.R.id.charm_detail_add_v_img, 7);
        sViewsWithIds.put(com.zalterix.avalon.R.id.charm_detail_name, 8);
        sViewsWithIds.put(com.zalterix.avalon.R.id.charm_detail_charm_img, 9);
        sViewsWithIds.put(com.zalterix.avalon.R.id.charm_detail_count, 10);
        sViewsWithIds.put(com.zalterix.avalon.R.id.charm_detail_recycler, 11);
        sViewsWithIds.put(com.zalterix.avalon.R.id.charm_detail_notice_img, 12);
        sViewsWithIds.put(com.zalterix.avalon.R.id.charm_detail_list, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Each field below is fixed in the constructor. Its slot is the number its id has above; for
     * example, charm_detail_add_v_img is 7, so addVImage is bindings[7].
     */
    @NonNull
    public final android.widget.ImageView addVImage;
    @NonNull
    public final android.widget.ImageView anchorImage;
    @NonNull
    public final android.widget.ImageView charmImage;
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.ImageView frameImage;
    /**
     * Typed as the circleimageview library's CircleImageView, so the layout view in slot 4 must be
     * of that class or the constructor's cast throws ClassCastException.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView iconImage;
    /**
     * Filled from charm_detail_list in slot 13. It is a RecyclerView distinct from recyclerView
     * below, which comes from charm_detail_recycler in slot 11.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView listView;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ImageView noticeImage;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView titleImage;
    @NonNull
    public final android.widget.ImageView wholeBackground;

    /**
     * Starts at -1, so every bit is pending. invalidateAll replaces this with 0x2, and
     * executeBindings brings it to 0.
     */
    private long dirtyFlags = -1;
    public CharmDetailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root at 0 plus the thirteen mapped ids. Passing 0 to super above
        // declares no observable fields, which is why onFieldChange has nothing to handle.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root after it has been mapped.
        this.rootLayout.setTag(null);
        this.addVImage = (android.widget.ImageView) bindings[7];
        this.anchorImage = (android.widget.ImageView) bindings[6];
        this.charmImage = (android.widget.ImageView) bindings[9];
        this.closeImage = (android.widget.ImageView) bindings[3];
        this.countText = (android.widget.TextView) bindings[10];
        this.frameImage = (android.widget.ImageView) bindings[5];
        this.iconImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
        this.listView = (android.support.v7.widget.RecyclerView) bindings[13];
        this.nameText = (android.widget.TextView) bindings[8];
        this.noticeImage = (android.widget.ImageView) bindings[12];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[11];
        this.titleImage = (android.widget.ImageView) bindings[2];
        this.wholeBackground = (android.widget.ImageView) bindings[1];
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so work is pending from the moment the
        // object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the one in executeBindings, so a set here and a clear there never
        // overlap.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a pass is still owed; a fresh binding reports true because of the
            // initial -1 or the 0x2 written by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 11 reports true and any other id false, whatever object is passed.
            case 11 :
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zalterix.avalon.viewmodel.CharmDetailViewModel ViewModel) {
    }
    @Nullable
    public com.zalterix.avalon.viewmodel.CharmDetailViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered, since super got 0, so no field change is ever claimed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags as one locked step, so an invalidate after this point leaves
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static CharmDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CharmDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil to inflate activity_charm_detail under root, attaching only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.inflate(inflater, com.zalterix.avalon.R.layout.activity_charm_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CharmDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CharmDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attach here; the inflated tree is then checked and wrapped by bind.
        return bind(inflater.inflate(com.zalterix.avalon.R.layout.activity_charm_detail, null, false), bindingComponent);
    }
    @NonNull
    public static CharmDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CharmDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker; a null or mismatched tag throws
        // RuntimeException that quotes the tag.
        if (!"layout/activity_charm_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CharmDetailBinding(bindingComponent, view);
    }
}
