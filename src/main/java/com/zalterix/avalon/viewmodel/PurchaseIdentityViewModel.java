/*
 * Runs the buy-a-role screen. start loads the background images, sets up a three-column grid,
 * builds one row per offered role from the socket info, and starts a one-second countdown from the
 * server timer. Each row records whether the user's diamond count, read once from local
 * preferences, covers that role's price. When the adapter reports a choice through showSummary,
 * the grid is blocked and a purchase message is sent through the socket service. When the
 * countdown reaches zero, the identity popup is dismissed.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.PurchaseIdentityAdapter;
import com.zalterix.avalon.contract.AvalonPlayContract;
import com.zalterix.avalon.contract.StatisticsContract;
import com.zalterix.avalon.databinding.ActivityPurchaseIdentityBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.IdentityPopupManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PurchaseIdentityViewModel implements StatisticsContract.View2 {

  private PurchaseIdentityAdapter identityAdapter;
  AvalonPlayContract.View2 activityHolder;
  ActivityPurchaseIdentityBinding binding;
  private SocketGetInfoAllBean socketInfo;
  SocketGetInfoAllBean.RBean roomInfo;
  int countdown = 0;
  private static final String TAG = "PurcaseIdenVM";
  List<Map<String, String>> roleList;
  private String accountNum;
  Handler handler;

  public PurchaseIdentityViewModel(
          AvalonPlayContract.View2 activityHolder,
          ActivityPurchaseIdentityBinding binding,
          SocketGetInfoAllBean socketInfo,
          SocketGetInfoAllBean.RBean roomInfo) {
    this.activityHolder = activityHolder;
    this.binding = binding;
    this.socketInfo = socketInfo;
    this.roomInfo = roomInfo;
    // initData parses this with Integer.valueOf, so it must hold an integer string; the default is
    // "0".
    accountNum = activityHolder.getContext().getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE).getString("accountNum", "0");
  }

  /**
   * setupRecycler must run before initData, because initData pushes rows into the adapter that
   * setupRecycler creates.
   */
  public void start() {
    loadBackgroundImages();
    setupRecycler();
    initData();
    startCountdown(socketInfo.getTimer());
    afterStart();
  }

  private void afterStart() {
  }

  Runnable countdownTask;

  /**
   * Each image loads through the application context and caches its source data on disk.
   */
  private void loadBackgroundImages() {
    com.bumptech.glide.Glide.with(getContext().getApplicationContext()).load(R.drawable.avalon_main_bg_small).error(R.drawable.avalon_main_bg_small).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(binding.robBg);
    com.bumptech.glide.Glide.with(getContext().getApplicationContext()).load(R.drawable.avalon_rob_title).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(binding.robTitle);
    com.bumptech.glide.Glide.with(getContext().getApplicationContext()).load(R.drawable.avalon_rob_discount).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(binding.robDiscount);
    com.bumptech.glide.Glide.with(getContext().getApplicationContext()).load(R.drawable.avalon_rob_rule).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(binding.robRule);

  }

  private void setupRecycler() {
    identityAdapter = new PurchaseIdentityAdapter(this);
    binding.robRoleList.setHasFixedSize(true);
    binding.robRoleList.setAdapter(identityAdapter);
    binding.robRoleList.setLayoutManager(new GridLayoutManager(activityHolder.getContext(), 3));
  }

  public void initData() {
    Log.e(TAG, "initData: ");
    int myDiamonds = Integer.valueOf(accountNum);
    List<Map<String, String>> list = new ArrayList<>();
    List<Map<String, Integer>> selectRole = socketInfo.getSelectRole();
    roleList = new ArrayList<Map<String, String>>();
    int i;
    Map<String, String> m = null;
    // Each selectRole entry maps a role number to its diamond price, and only the first key is
    // used. With 50 diamonds, {"3":30} gives roleNo 3, roleDianmond 30 and purchaseState 1, while
    // {"5":80} gives purchaseState 0.
    for (i = 0; i < selectRole.size(); i++) {
      Map<String, Integer> map = selectRole.get(i);
      // 每个角色只取第一个键值对
      Iterator<String> iterator = map.keySet().iterator();
      if (iterator.hasNext()) {
        String student = iterator.next();
        Integer stu = map.get(student);
        m = new HashMap<String, String>();
        m.put("position", i + "");
        m.put("roleNo", student + "");
        m.put("roleDianmond", stu + "");
        m.put("selectState", "0");
        if (myDiamonds >= stu) {
          m.put("purchaseState", "1");
        } else {
          m.put("purchaseState", "0");
        }
      }
      roleList.add(m);
    }
    showStatistics(roleList);
  }

  /**
   * Sends "#999#" plus the room number, "#" and the JSON post bean, which carries the user's own
   * info, the chosen role number and mission state "999". no must parse as an int.
   */
  public void submitPurchase(String no, String position) {
    Gson gson = new Gson();
    SocketPostInfoAllBean postBean = new SocketPostInfoAllBean();
    postBean.setMy(socketInfo.getMy());
    postBean.setRole(Integer.parseInt(no));
    postBean.setRoleMissionState("999");
    StringBuffer sb = new StringBuffer("#");
    sb.append("999").append("#").
            append(roomInfo.getNo())
            .append("#")
            .append(gson.toJson(postBean));
    Log.e(TAG, "purchaseOver: (AvalonPlayVM)" + sb.toString());
    SocketService.getInstance().sendMessage(activityHolder.getActivity(), sb.toString());
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
      }
    }, 500);
  }

  /**
   * Reuses one handler and removes the previous task before replacing it, so a second call
   * restarts the countdown instead of running two. Starting from 3, the label shows 3S, then 2S
   * and 1S a second apart, then 0S, and the popup is dismissed about 3 s in; a start of 0 or less
   * reaches 0S after one second.
   */
  private void startCountdown(int countdown) {

    this.countdown = countdown;
    if (handler != null) {
      handler.removeCallbacks(countdownTask);
    } else {
      // new Handler() binds to the calling thread's looper, so start must run on a thread that has
      // one, such as the main thread.
      handler = new Handler();
    }
    countdownTask = new Runnable() {
      @Override
      public void run() {
        PurchaseIdentityViewModel.this.countdown--;
        if (PurchaseIdentityViewModel.this.countdown > 0) {
          binding.robTime.setText(PurchaseIdentityViewModel.this.countdown + "S");//刷新
          handler.postDelayed(this, 1000);

        } else {

          PurchaseIdentityViewModel.this.countdown = 0;
          binding.robTime.setText("0S");//刷新
          IdentityPopupManager.getInstance().dismiss();
          // This branch does not repost the task, and the removal also clears any other pending
          // copy.
          handler.removeCallbacks(countdownTask);
        }
      }
    };
    binding.robTime.setVisibility(View.VISIBLE);
    binding.robTime.setText(countdown + "S");
    handler.postDelayed(countdownTask, 1000);

  }

  /**
   * Blocks the adapter first, then sends the purchase for the chosen role.
   */
  @Override
  public void showSummary(String no, String position) {
    identityAdapter.block();
    submitPurchase(no, position);
  }

  @Override
  public void showStatistics(List<Map<String, String>> roleList) {
    identityAdapter.setIdentities(roleList);
  }

  /**
   * Returns the activity itself, and loadBackgroundImages takes its application context from it.
   */
  @Override
  public Context getContext() {
    return activityHolder.getActivity();
  }
}
