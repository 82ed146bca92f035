/*
 * Holds typed references to the views of the activity_report layout: the player picture and frame,
 * the id and number texts, the list, the text input, and the send, close and title images. Static
 * inflate methods inflate that layout, or bind wraps an inflated root after checking its layout
 * tag. The constructor gathers the id views into an array using the slots in sViewsWithIds and
 * casts each into a field. No observable objects are tracked, so the dirty word changes only
 * through construction, invalidateAll and executeBindings, each under the instance lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReportBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its array slot, from 1 to 11; slot 0 is taken by the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.report_bg, 1);
        sViewsWithIds.put(R.id.report_player_pic, 2);
        sViewsWithIds.put(R.id.report_player_frame, 3);
        sViewsWithIds.put(R.id.report_id, 4);
        sViewsWithIds.put(R.id.report_number, 5);
        sViewsWithIds.put(R.id.report_list, 6);
        sViewsWithIds.put(R.id.report_et_bg, 7);
        sViewsWithIds.put(R.id.report_type, 8);
        sViewsWithIds.put(R.id.report_send, 9);
        sViewsWithIds.put(R.id.report_close, 10);
        sViewsWithIds.put(R.id.report_title, 11);
    }

    public final ImageView reportBg;
    public final ImageView reportClose;
    public final ImageView reportEtBg;
    public final TextView reportId;
    public final TextView reportNumber;
    public final ImageView reportPlayerFrame;
    public final ImageView reportSend;
    public final ImageView reportTitle;
    public final CircleImageView reportPlayerPic;
    public final RecyclerView reportList;
    public final EditText reportType;
    /**
     * Private, so the root is reached through the base class rather than through this field.
     */
    private final RelativeLayout rootLayout;
    /**
     * Set to -1 so every bit is pending until the first binding pass.
     */
    private long dirtyFlags = -1;

    public ReportBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 declares no observable objects, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // The length 12 has to exceed the highest slot, 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Done after mapBindings has read the tag; from then on the root fails bind's tag check.
        this.rootLayout.setTag(null);
        this.reportBg = (ImageView) bindings[1];
        this.reportClose = (ImageView) bindings[10];
        this.reportEtBg = (ImageView) bindings[7];
        this.reportId = (TextView) bindings[4];
        this.reportList = (RecyclerView) bindings[6];
        this.reportNumber = (TextView) bindings[5];
        this.reportPlayerFrame = (ImageView) bindings[3];
        this.reportPlayerPic = (CircleImageView) bindings[2];
        this.reportSend = (ImageView) bindings[9];
        this.reportTitle = (ImageView) bindings[11];
        this.reportType = (EditText) bindings[8];
        // Links the binding to its root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, and any earlier bits are dropped.
            dirtyFlags = 0x2L;
        }
        // Queues one pass rather than binding now, so repeated calls before that pass are merged.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, and false once executeBindings has cleared the word.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 80; every other id gives false.
        boolean variableSet = true;
        switch (variableId) {
            // view model variable id
            case 80:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.zalterix.avalon.viewmodel.ReportViewModel ViewModel) {
    }

    public com.zalterix.avalon.viewmodel.ReportViewModel getViewModel() {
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
            // Reads and clears in one locked step, so a concurrent invalidateAll is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ReportBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_report, null, false), bindingComponent);
    }

    public static ReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Hands the layout id and the attach choice to DataBindingUtil to build the binding.
        return DataBindingUtil.<ReportBinding>inflate(inflater, R.layout.activity_report, root, attachToRoot, bindingComponent);
    }

    public static ReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ReportBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails equals here instead of throwing NullPointerException, and the
        // RuntimeException reports the tag it found.
        if (!"layout/activity_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReportBinding(bindingComponent, view);
    }
}
