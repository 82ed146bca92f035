/*
 * Holds references to the views of the game_report_view layout under a RelativeLayout root:
 * background and title images, a close image, a header with an avatar, nickname and seat text, a
 * recycler, an edit text with its background, and a commit image. bind() accepts a view only when
 * its tag matches this layout's tag string; the constructor fills 19 slots through mapBindings,
 * using the id table built in the static block, and casts them into fields. setVariable accepts id
 * 23 without storing it, and executeBindings only clears the dirty flags, so this class writes to
 * no view.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.GameReportViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameReportBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Created in its initializer, which runs before the static block because it is declared
     * earlier in the class. The block's put calls need the table to exist.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView editTextBg;
    public final EditText reportEditText;
    public final LinearLayout bgLayout;
    public final LinearLayout bottomLayout;
    public final ImageView closeBtn;
    public final ImageView commitBtn;
    public final RelativeLayout iconLayout;
    public final ImageView iconLayoutImg;
    public final CircleImageView headBg;
    public final LinearLayout innerLayout;
    /**
     * Holds -1 during construction, 2 after invalidateAll() and 0 after executeBindings(); it is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags;
    public final RelativeLayout root;
    public final RelativeLayout outLayout;
    public final ImageView outNgImg;
    public final RecyclerView reportRecycler;
    public final ImageView titleImg;
    public final LinearLayout totalLayoutBg;
    public final ImageView totalLayoutBgImg;
    public final TextView nicknameText;
    public final TextView userSeatText;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true so that the one accepted id reports success; only the default branch sets it
        // to false.
        boolean variableSet = true;
        switch (variableId) {
            // variable 23 is accepted but not stored
            case 23:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public static GameReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GameReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, attaching only when
        // attachToRoot is true, and returns its binding.
        return DataBindingUtil.inflate(inflater, R.layout.game_report_view, root, attachToRoot, bindingComponent);
    }

    public static GameReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GameReportBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then bind() checks the new root's tag.
        return bind(inflater.inflate(R.layout.game_report_view, null, false), bindingComponent);
    }

    public static GameReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GameReportBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including the one the constructor leaves on an already-bound root, throws
        // a RuntimeException that reports the tag found.
        if ("layout/game_report_view_0".equals(view.getTag())) {
            return new GameReportBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public GameReportBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 observed fields, which matches onFieldChange never having work to do.
        super(bindingComponent, root, 0);
        // Overwritten by the invalidateAll() call at the end of the constructor, which sets the
        // flags to 2.
        this.mDirtyFlags = -1;
        // The 19 is one more than the largest slot, 18, which holds the commit image.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.editTextBg = (ImageView) bindings[15];
        // The layout must hold an EditText at this id; any other class throws ClassCastException
        // at this cast.
        this.reportEditText = (EditText) bindings[16];
        this.bgLayout = (LinearLayout) bindings[3];
        this.bottomLayout = (LinearLayout) bindings[17];
        this.closeBtn = (ImageView) bindings[5];
        this.commitBtn = (ImageView) bindings[18];
        this.iconLayout = (RelativeLayout) bindings[9];
        this.iconLayoutImg = (ImageView) bindings[11];
        this.headBg = (CircleImageView) bindings[10];
        this.innerLayout = (LinearLayout) bindings[8];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.root = relativeLayout;
        // Clears the tag string that bind() checked before setRootTag records the binding on the
        // root.
        this.root.setTag(null);
        this.outLayout = (RelativeLayout) bindings[6];
        this.outNgImg = (ImageView) bindings[7];
        this.reportRecycler = (RecyclerView) bindings[14];
        this.titleImg = (ImageView) bindings[4];
        this.totalLayoutBg = (LinearLayout) bindings[1];
        this.totalLayoutBgImg = (ImageView) bindings[2];
        this.nicknameText = (TextView) bindings[12];
        this.userSeatText = (TextView) bindings[13];
        // root is the View parameter, which shadows the field but is the same object as this.root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty under the lock before calling requestRebind(). hasPendingBindings() reports true until
            // executeBindings() resets the flags to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean invalidateAll() ran after the last executeBindings().
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setViewModel(GameReportViewModel ViewModel) {
    }

    public GameReportViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing can trigger a rebind this way.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the dirty flags under the lock, so hasPendingBindings() returns false until invalidateAll() runs again.
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Fills slots 1 to 18, while slot 0 is the root found by mapBindings. A new view needs the
        // next slot, 19, a larger count in the mapBindings call, and a field cast in the
        // constructor.
        sViewsWithIds.put(R.id.game_repord_total_layout_bg, 1);
        sViewsWithIds.put(R.id.game_repord_total_layout_bg_img, 2);
        sViewsWithIds.put(R.id.game_repord_bg_layout, 3);
        sViewsWithIds.put(R.id.game_repord_title_img, 4);
        sViewsWithIds.put(R.id.game_repord_close_img_btn, 5);
        sViewsWithIds.put(R.id.game_repord_out_layout, 6);
        sViewsWithIds.put(R.id.game_repord_out_ng_img, 7);
        sViewsWithIds.put(R.id.game_repord_inner_layout, 8);
        sViewsWithIds.put(R.id.game_repord_icon_layout, 9);
        sViewsWithIds.put(R.id.game_repord_img_head_bg, 10);
        sViewsWithIds.put(R.id.game_repord_icon_layout_img, 11);
        sViewsWithIds.put(R.id.game_repord_tv_nickname, 12);
        sViewsWithIds.put(R.id.game_repord_tv_user_seat, 13);
        sViewsWithIds.put(R.id.game_repord_recyclerView, 14);
        sViewsWithIds.put(R.id.edittext_bg, 15);
        sViewsWithIds.put(R.id.edittext_game_report, 16);
        sViewsWithIds.put(R.id.game_repord_bottom_layout, 17);
        sViewsWithIds.put(R.id.game_repord_commit_img_btn, 18);
    }
}
