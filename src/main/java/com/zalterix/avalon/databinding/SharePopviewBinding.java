/*
 * Wraps the inflated share popup so its views are reachable as typed fields. A static table places
 * twelve view ids in slots 1 to 12, and the constructor has the base class map the tree into a
 * 13-slot array with the root at slot 0. The layout holds an advert image, a background, three
 * share targets (each a container, a button and a label) and a cancel button. Instances come from
 * inflate or bind, which checks the root tag. A monitor-guarded dirty flag marks a pending rebind
 * until executeBindings clears it.
 */
package com.zalterix.avalon.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.ClickThrottleViewModel;

public class SharePopviewBinding extends ViewDataBinding {
  @SuppressWarnings("ALL")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @SuppressWarnings("ALL")
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Advert is slot 1 and background slot 2. The three share targets take 3 to 5, 6 to 8 and 9 to
    // 11, each in container, button, label order. Cancel is 12, and with the root that makes the
    // 13 slots passed to mapBindings.
    sViewsWithIds.put(R.id.share_action_advert, 1);
    sViewsWithIds.put(R.id.share_view_bg, 2);
    sViewsWithIds.put(R.id.share_view_layout_wx, 3);
    sViewsWithIds.put(R.id.share_view_btn_wx, 4);
    sViewsWithIds.put(R.id.share_view_lab_wx, 5);
    sViewsWithIds.put(R.id.share_view_layout_circle, 6);
    sViewsWithIds.put(R.id.share_view_btn_circle, 7);
    sViewsWithIds.put(R.id.share_view_lab_circle, 8);
    sViewsWithIds.put(R.id.share_view_layout_tieba, 9);
    sViewsWithIds.put(R.id.share_view_btn_tieba, 10);
    sViewsWithIds.put(R.id.share_view_lab_tieba, 11);
    sViewsWithIds.put(R.id.share_view_btn_cancle, 12);
  }

  private final RelativeLayout rootLayout;

  public final ImageView actionAdvertImage;

  public final ImageView cancelButton;

  public final ImageView circleButton;

  public final TextView circleLabel;

  public final LinearLayout circleLayout;

  public final ImageView tiebaButton;

  public final TextView tiebaLabel;

  public final LinearLayout tiebaLayout;

  public final ImageView viewBgImage;

  public final ImageView wxButton;

  public final TextView wxLabel;

  public final LinearLayout wxLayout;

  /**
   * Nonzero means a rebind is pending. The constructor's invalidateAll replaces the initial -1,
   * and the value is only touched inside synchronized(this).
   */
  private long dirtyFlags = -1L;
  public SharePopviewBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.actionAdvertImage = (ImageView) bindings[1];
    // Holds slot 12, the share_view_btn_cancle view.
    this.cancelButton = (ImageView) bindings[12];
    this.circleButton = (ImageView) bindings[7];
    this.circleLabel = (TextView) bindings[8];
    this.circleLayout = (LinearLayout) bindings[6];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clearing the root's plain tag makes a second bind on the same view fail the tag check.
    this.rootLayout.setTag(null);
    this.tiebaButton = (ImageView) bindings[10];
    this.tiebaLabel = (TextView) bindings[11];
    this.tiebaLayout = (LinearLayout) bindings[9];
    this.viewBgImage = (ImageView) bindings[2];
    this.wxButton = (ImageView) bindings[4];
    this.wxLabel = (TextView) bindings[5];
    this.wxLayout = (LinearLayout) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  // Variable id 86 is accepted but not stored.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // setVariable(86, model) returns true. Any other id returns false, so callers learn this
    // binding does not recognize it.
    boolean variableSet = true;
    switch (variableId) {
      case 86:
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ClickThrottleViewModel viewModel) {
  }

  public ClickThrottleViewModel getViewModel() {
    return null;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so nothing here ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clears the flags under the lock so hasPendingBindings turns false. No view is written.
      this.dirtyFlags = 0;
    }
  }
  public static SharePopviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static SharePopviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.share_popview, root, attachToRoot, bindingComponent);
  }
  public static SharePopviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static SharePopviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.share_popview, null, false), bindingComponent);
  }
  public static SharePopviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static SharePopviewBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry exactly this tag. A view from another layout, or one already bound (its
    // tag is now null), throws a RuntimeException naming the tag found.
    if (!"layout/share_popview_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SharePopviewBinding(bindingComponent, view);
  }
}
