/*
 * Wraps the inflated game result screen so callers can reach its views through typed fields
 * instead of repeated lookups. A static table gives each view id a slot number. The constructor
 * has the base class walk the view tree once into an 89-slot array, then casts each slot into a
 * final field. The screen is split into a red side and a blue side. Each side has a team header,
 * eight role groups and a result image, and four action buttons close the layout. Instances come
 * from the static inflate and bind methods, and bind checks the root's layout tag first. A dirty
 * flag guarded by the instance monitor marks a pending rebind from construction until
 * executeBindings clears it.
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
import android.widget.RelativeLayout;

import com.zalterix.avalon.R;
import com.zalterix.avalon.viewmodel.GameResultShareViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvalonGameResultBinding extends ViewDataBinding {
  /**
   * Null means the layout has no included sub-layouts for mapBindings to resolve.
   */
  @SuppressWarnings("ALL")
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps a view resource id to its index in the bindings array. Index 0 is kept for the root view
   * and ids fill 1 to 88, which is why the constructor asks for 89 slots.
   */
  @SuppressWarnings("ALL")
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Red side runs from slot 3 to slot 42. Roles 1 to 3 take six slots each (container, pic,
    // frame, number, report, status), so role 1 is 4 to 9 and role 3 is 16 to 21. Roles 4 to 8
    // have no number or report view, so they take four slots each, running from 22 to 41.
    sViewsWithIds.put(R.id.result_bg, 1);
    sViewsWithIds.put(R.id.result_title, 2);
    sViewsWithIds.put(R.id.result_red_team, 3);
    sViewsWithIds.put(R.id.red_role1, 4);
    sViewsWithIds.put(R.id.red_role1_pic, 5);
    sViewsWithIds.put(R.id.red_role1_frame, 6);
    sViewsWithIds.put(R.id.red_role1_number, 7);
    sViewsWithIds.put(R.id.red_role1_report, 8);
    sViewsWithIds.put(R.id.red_role1_status, 9);
    sViewsWithIds.put(R.id.red_role2, 10);
    sViewsWithIds.put(R.id.red_role2_pic, 11);
    sViewsWithIds.put(R.id.red_role2_frame, 12);
    sViewsWithIds.put(R.id.red_role2_number, 13);
    sViewsWithIds.put(R.id.red_role2_report, 14);
    sViewsWithIds.put(R.id.red_role2_status, 15);
    sViewsWithIds.put(R.id.red_role3, 16);
    sViewsWithIds.put(R.id.red_role3_pic, 17);
    sViewsWithIds.put(R.id.red_role3_frame, 18);
    sViewsWithIds.put(R.id.red_role3_number, 19);
    sViewsWithIds.put(R.id.red_role3_report, 20);
    sViewsWithIds.put(R.id.red_role3_status, 21);
    sViewsWithIds.put(R.id.red_role4, 22);
    sViewsWithIds.put(R.id.red_role4_pic, 23);
    sViewsWithIds.put(R.id.red_role4_frame, 24);
    sViewsWithIds.put(R.id.red_role4_status, 25);
    sViewsWithIds.put(R.id.red_role5, 26);
    sViewsWithIds.put(R.id.red_role5_pic, 27);
    sViewsWithIds.put(R.id.red_role5_frame, 28);
    sViewsWithIds.put(R.id.red_role5_status, 29);
    sViewsWithIds.put(R.id.red_role6, 30);
    sViewsWithIds.put(R.id.red_role6_pic, 31);
    sViewsWithIds.put(R.id.red_role6_frame, 32);
    sViewsWithIds.put(R.id.red_role6_status, 33);
    sViewsWithIds.put(R.id.red_role7, 34);
    sViewsWithIds.put(R.id.red_role7_pic, 35);
    sViewsWithIds.put(R.id.red_role7_frame, 36);
    sViewsWithIds.put(R.id.red_role7_status, 37);
    sViewsWithIds.put(R.id.red_role8, 38);
    sViewsWithIds.put(R.id.red_role8_pic, 39);
    sViewsWithIds.put(R.id.red_role8_frame, 40);
    sViewsWithIds.put(R.id.red_role8_status, 41);
    sViewsWithIds.put(R.id.result_red_result, 42);
    // Blue side runs from slot 43 to slot 84. Here four roles have six slots each (44 to 67),
    // roles 5 to 8 take four slots each (68 to 83), and the result image takes 84.
    sViewsWithIds.put(R.id.result_blue_team, 43);
    sViewsWithIds.put(R.id.blue_role1, 44);
    sViewsWithIds.put(R.id.blue_role1_pic, 45);
    sViewsWithIds.put(R.id.blue_role1_frame, 46);
    sViewsWithIds.put(R.id.blue_role1_number, 47);
    sViewsWithIds.put(R.id.blue_role1_report, 48);
    sViewsWithIds.put(R.id.blue_role1_status, 49);
    sViewsWithIds.put(R.id.blue_role2, 50);
    sViewsWithIds.put(R.id.blue_role2_pic, 51);
    sViewsWithIds.put(R.id.blue_role2_frame, 52);
    sViewsWithIds.put(R.id.blue_role2_number, 53);
    sViewsWithIds.put(R.id.blue_role2_report, 54);
    sViewsWithIds.put(R.id.blue_role2_status, 55);
    sViewsWithIds.put(R.id.blue_role3, 56);
    sViewsWithIds.put(R.id.blue_role3_pic, 57);
    sViewsWithIds.put(R.id.blue_role3_frame, 58);
    sViewsWithIds.put(R.id.blue_role3_number, 59);
    sViewsWithIds.put(R.id.blue_role3_report, 60);
    sViewsWithIds.put(R.id.blue_role3_status, 61);
    sViewsWithIds.put(R.id.blue_role4, 62);
    sViewsWithIds.put(R.id.blue_role4_pic, 63);
    sViewsWithIds.put(R.id.blue_role4_frame, 64);
    sViewsWithIds.put(R.id.blue_role4_number, 65);
    sViewsWithIds.put(R.id.blue_role4_report, 66);
    sViewsWithIds.put(R.id.blue_role4_status, 67);
    sViewsWithIds.put(R.id.blue_role5, 68);
    sViewsWithIds.put(R.id.blue_role5_pic, 69);
    sViewsWithIds.put(R.id.blue_role5_frame, 70);
    sViewsWithIds.put(R.id.blue_role5_status, 71);
    sViewsWithIds.put(R.id.blue_role6, 72);
    sViewsWithIds.put(R.id.blue_role6_pic, 73);
    sViewsWithIds.put(R.id.blue_role6_frame, 74);
    sViewsWithIds.put(R.id.blue_role6_status, 75);
    sViewsWithIds.put(R.id.blue_role7, 76);
    sViewsWithIds.put(R.id.blue_role7_pic, 77);
    sViewsWithIds.put(R.id.blue_role7_frame, 78);
    sViewsWithIds.put(R.id.blue_role7_status, 79);
    sViewsWithIds.put(R.id.blue_role8, 80);
    sViewsWithIds.put(R.id.blue_role8_pic, 81);
    sViewsWithIds.put(R.id.blue_role8_frame, 82);
    sViewsWithIds.put(R.id.blue_role8_status, 83);
    sViewsWithIds.put(R.id.result_blue_result, 84);
    // The four action buttons take the last slots, 85 to 88.
    sViewsWithIds.put(R.id.result_again, 85);
    sViewsWithIds.put(R.id.result_back, 86);
    sViewsWithIds.put(R.id.result_review, 87);
    sViewsWithIds.put(R.id.result_share, 88);
  }

  /**
   * Holds slot 84, the result_blue_result view.
   */
  public final ImageView blueResult;

  /**
   * Blue role 1 group, slots 44 to 49. Avatar is 45, frame 46, seat number 47 and report 48, and
   * blue1Card is the blue_role1_status view at 49.
   */
  public final RelativeLayout blueRole1Layout;

  public final ImageView blue1Frame;

  public final ImageView blue1SeatNumber;

  public final CircleImageView blue1Avatar;

  /**
   * The report fields follow their own numbering. Blue roles 1 to 4 map to btnReportRole1,
   * btnReportRole2, btnReportRole3First and btnReportRole3Last, and red roles 1 to 3 map to
   * btnReportRole4 to btnReportRole6.
   */
  public final ImageView btnReportRole1;

  public final ImageView blue1Card;

  public final RelativeLayout blueRole2Layout;

  public final ImageView blue2Frame;

  public final ImageView blue2SeatNumber;

  public final CircleImageView blue2Avatar;

  public final ImageView btnReportRole2;

  public final ImageView blue2Card;

  public final RelativeLayout blueRole3Layout;

  public final ImageView blue3Frame;

  public final ImageView blue3SeatNumber;

  public final CircleImageView blue3Avatar;

  /**
   * This field is blue_role3_report at slot 60, while btnReportRole3Last below is
   * blue_role4_report at slot 66.
   */
  public final ImageView btnReportRole3First;

  public final ImageView blue3Card;

  public final RelativeLayout blueRole4Layout;

  public final ImageView blue4Frame;

  public final ImageView blue4SeatNumber;

  public final CircleImageView blue4Avatar;

  public final ImageView btnReportRole3Last;

  public final ImageView blue4Card;

  /**
   * blueHiddenView1 to blueHiddenView4 are the blue_role5 to blue_role8 containers at slots 68,
   * 72, 76 and 80. Each has only a frame, pic and status.
   */
  public final RelativeLayout blueHiddenView1;

  public final ImageView blueRole5Frame;

  public final CircleImageView blueRole5Pic;

  public final ImageView blueRole5Status;

  public final RelativeLayout blueHiddenView2;

  public final ImageView blueRole6Frame;

  public final CircleImageView blueRole6Pic;

  public final ImageView blueRole6Status;

  public final RelativeLayout blueHiddenView3;

  public final ImageView blueRole7Frame;

  public final CircleImageView blueRole7Pic;

  public final ImageView blueRole7Status;

  public final RelativeLayout blueHiddenView4;

  public final ImageView blueRole8Frame;

  public final CircleImageView blueRole8Pic;

  public final ImageView blueRole8Status;

  /**
   * Holds slot 43, the result_blue_team view.
   */
  public final ImageView blueBackground;

  public final ImageView redResult;

  /**
   * Red role 1 group, slots 4 to 9. btnReportRole4 is red_role1_report at 8, and red1Card is
   * red_role1_status at 9.
   */
  public final RelativeLayout redRole1Layout;

  public final ImageView red1Frame;

  public final ImageView red1SeatNumber;

  public final CircleImageView red1Avatar;

  public final ImageView btnReportRole4;

  public final ImageView red1Card;

  public final RelativeLayout redRole2Layout;

  public final ImageView red2Frame;

  public final ImageView red2SeatNumber;

  public final CircleImageView red2Avatar;

  public final ImageView btnReportRole5;

  public final ImageView red2Card;

  public final RelativeLayout redRole3Layout;

  public final ImageView red3Frame;

  public final ImageView red3SeatNumber;

  public final CircleImageView red3Avatar;

  public final ImageView btnReportRole6;

  public final ImageView red3Card;

  /**
   * redHiddenView1 to redHiddenView5 are the red_role4 to red_role8 containers at slots 22, 26,
   * 30, 34 and 38.
   */
  public final RelativeLayout redHiddenView1;

  public final ImageView redRole4Frame;

  public final CircleImageView redRole4Pic;

  public final ImageView redRole4Status;

  public final RelativeLayout redHiddenView2;

  public final ImageView redRole5Frame;

  public final CircleImageView redRole5Pic;

  public final ImageView redRole5Status;

  public final RelativeLayout redHiddenView3;

  public final ImageView redRole6Frame;

  public final CircleImageView redRole6Pic;

  public final ImageView redRole6Status;

  public final RelativeLayout redHiddenView4;

  public final ImageView redRole7Frame;

  public final CircleImageView redRole7Pic;

  public final ImageView redRole7Status;

  public final RelativeLayout redHiddenView5;

  public final ImageView redRole8Frame;

  public final CircleImageView redRole8Pic;

  public final ImageView redRole8Status;

  /**
   * Holds slot 3, the result_red_team view.
   */
  public final ImageView redBackground;

  public final ImageView againButton;

  public final ImageView backButton;

  /**
   * Holds slot 1, the result_bg view. resultTitle below is slot 2.
   */
  public final ImageView mainBackground;

  public final ImageView resultTitle;

  /**
   * The root view itself, at slot 0. It is private, so outside code reaches it through getRoot().
   */
  private final RelativeLayout resultRootLayout;

  public final ImageView reviewButton;

  public final ImageView shareButton;

  /**
   * A nonzero value means a rebind is pending. The initial -1 is replaced by invalidateAll before
   * the constructor returns, and every later read or write happens inside synchronized(this).
   */
  private long dirtyFlags = -1L;
  public AvalonGameResultBinding(DataBindingComponent bindingComponent, View root) {
    // Passing zero observed fields means the base class registers no change listeners for this
    // binding.
    super(bindingComponent, root, 0);
    // Walks the tree from root once and puts each view whose id is in sViewsWithIds into its slot.
    // A slot whose id is absent from the inflated layout stays null, and so does the field cast
    // from it.
    final Object[] bindings = mapBindings(bindingComponent, root, 89, sIncludes, sViewsWithIds);
    // Assignments follow field names, not slot order. Each cast must match the view class in the
    // layout, or a ClassCastException is thrown during construction.
    this.blueResult = (ImageView) bindings[84];
    this.blueRole1Layout = (RelativeLayout) bindings[44];
    this.blue1Frame = (ImageView) bindings[46];
    this.blue1SeatNumber = (ImageView) bindings[47];
    this.blue1Avatar = (CircleImageView) bindings[45];
    this.btnReportRole1 = (ImageView) bindings[48];
    this.blue1Card = (ImageView) bindings[49];
    this.blueRole2Layout = (RelativeLayout) bindings[50];
    this.blue2Frame = (ImageView) bindings[52];
    this.blue2SeatNumber = (ImageView) bindings[53];
    this.blue2Avatar = (CircleImageView) bindings[51];
    this.btnReportRole2 = (ImageView) bindings[54];
    this.blue2Card = (ImageView) bindings[55];
    this.blueRole3Layout = (RelativeLayout) bindings[56];
    this.blue3Frame = (ImageView) bindings[58];
    this.blue3SeatNumber = (ImageView) bindings[59];
    this.blue3Avatar = (CircleImageView) bindings[57];
    this.btnReportRole3First = (ImageView) bindings[60];
    this.blue3Card = (ImageView) bindings[61];
    this.blueRole4Layout = (RelativeLayout) bindings[62];
    this.blue4Frame = (ImageView) bindings[64];
    this.blue4SeatNumber = (ImageView) bindings[65];
    this.blue4Avatar = (CircleImageView) bindings[63];
    this.btnReportRole3Last = (ImageView) bindings[66];
    this.blue4Card = (ImageView) bindings[67];
    this.blueHiddenView1 = (RelativeLayout) bindings[68];
    this.blueRole5Frame = (ImageView) bindings[70];
    this.blueRole5Pic = (CircleImageView) bindings[69];
    this.blueRole5Status = (ImageView) bindings[71];
    this.blueHiddenView2 = (RelativeLayout) bindings[72];
    this.blueRole6Frame = (ImageView) bindings[74];
    this.blueRole6Pic = (CircleImageView) bindings[73];
    this.blueRole6Status = (ImageView) bindings[75];
    this.blueHiddenView3 = (RelativeLayout) bindings[76];
    this.blueRole7Frame = (ImageView) bindings[78];
    this.blueRole7Pic = (CircleImageView) bindings[77];
    this.blueRole7Status = (ImageView) bindings[79];
    this.blueHiddenView4 = (RelativeLayout) bindings[80];
    this.blueRole8Frame = (ImageView) bindings[82];
    this.blueRole8Pic = (CircleImageView) bindings[81];
    this.blueRole8Status = (ImageView) bindings[83];
    this.blueBackground = (ImageView) bindings[43];
    this.redResult = (ImageView) bindings[42];
    this.redRole1Layout = (RelativeLayout) bindings[4];
    this.red1Frame = (ImageView) bindings[6];
    this.red1SeatNumber = (ImageView) bindings[7];
    this.red1Avatar = (CircleImageView) bindings[5];
    this.btnReportRole4 = (ImageView) bindings[8];
    this.red1Card = (ImageView) bindings[9];
    this.redRole2Layout = (RelativeLayout) bindings[10];
    this.red2Frame = (ImageView) bindings[12];
    this.red2SeatNumber = (ImageView) bindings[13];
    this.red2Avatar = (CircleImageView) bindings[11];
    this.btnReportRole5 = (ImageView) bindings[14];
    this.red2Card = (ImageView) bindings[15];
    this.redRole3Layout = (RelativeLayout) bindings[16];
    this.red3Frame = (ImageView) bindings[18];
    this.red3SeatNumber = (ImageView) bindings[19];
    this.red3Avatar = (CircleImageView) bindings[17];
    this.btnReportRole6 = (ImageView) bindings[20];
    this.red3Card = (ImageView) bindings[21];
    this.redHiddenView1 = (RelativeLayout) bindings[22];
    this.redRole4Frame = (ImageView) bindings[24];
    this.redRole4Pic = (CircleImageView) bindings[23];
    this.redRole4Status = (ImageView) bindings[25];
    this.redHiddenView2 = (RelativeLayout) bindings[26];
    this.redRole5Frame = (ImageView) bindings[28];
    this.redRole5Pic = (CircleImageView) bindings[27];
    this.redRole5Status = (ImageView) bindings[29];
    this.redHiddenView3 = (RelativeLayout) bindings[30];
    this.redRole6Frame = (ImageView) bindings[32];
    this.redRole6Pic = (CircleImageView) bindings[31];
    this.redRole6Status = (ImageView) bindings[33];
    this.redHiddenView4 = (RelativeLayout) bindings[34];
    this.redRole7Frame = (ImageView) bindings[36];
    this.redRole7Pic = (CircleImageView) bindings[35];
    this.redRole7Status = (ImageView) bindings[37];
    this.redHiddenView5 = (RelativeLayout) bindings[38];
    this.redRole8Frame = (ImageView) bindings[40];
    this.redRole8Pic = (CircleImageView) bindings[39];
    this.redRole8Status = (ImageView) bindings[41];
    this.redBackground = (ImageView) bindings[3];
    this.againButton = (ImageView) bindings[85];
    this.backButton = (ImageView) bindings[86];
    this.mainBackground = (ImageView) bindings[1];
    this.resultRootLayout = (RelativeLayout) bindings[0];
    // Clears the plain tag that bind compared against. Because of this, a second bind on the same
    // view fails the tag check.
    this.resultRootLayout.setTag(null);
    this.resultTitle = (ImageView) bindings[2];
    this.reviewButton = (ImageView) bindings[87];
    this.shareButton = (ImageView) bindings[88];
    // Records this binding on the root view so DataBindingUtil.getBinding can find it from the
    // view later.
    setRootTag(root);
    // Runs last so every field is assigned before the first rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
      dirtyFlags = 0x2L;
    }
    // Asks the base class to schedule executeBindings rather than running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings pass clears the flags.
      return dirtyFlags != 0;
    }
  }

  // Variable id 1 is accepted but not stored.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // setVariable(1, model) returns true. Any other id, such as 2, returns false, telling the
    // caller this binding does not recognize that variable.
    boolean variableSet = true;
    switch (variableId) {
      case 1:
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(GameResultShareViewModel viewModel) {
  }

  public GameResultShareViewModel getViewModel() {
    return null;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags in one locked step, after which hasPendingBindings returns
    // false. No view is written in this pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  /**
   * With attachToRoot false, the parent only supplies layout params and the inflated view is not
   * added to it.
   */
  public static AvalonGameResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static AvalonGameResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // Hands the layout id to DataBindingUtil and returns the binding it produces for that layout.
    return DataBindingUtil.inflate(inflater, R.layout.activity_avalon_game_result, root, attachToRoot, bindingComponent);
  }
  public static AvalonGameResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static AvalonGameResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflating with no parent means the root's layout_ attributes from the XML get no parent
    // params. bind then validates the view and wraps it.
    return bind(inflater.inflate(R.layout.activity_avalon_game_result, null, false), bindingComponent);
  }
  public static AvalonGameResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static AvalonGameResultBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root tag must equal this exact string. Binding the same view twice fails because the
    // first constructor set the tag to null, giving the message "view tag isn't correct on
    // view:null". A null view fails earlier, on getTag.
    if (!"layout/activity_avalon_game_result_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AvalonGameResultBinding(bindingComponent, view);
  }
}
