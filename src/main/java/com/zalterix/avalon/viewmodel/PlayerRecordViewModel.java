/*
 * Presenter for the player record screen. The constructor wires the close and detail buttons, and
 * loadRecords fetches the record list for the shown user and hands it to the activity. Both button
 * streams let one tap through per second and end when the activity is destroyed. The fetch is
 * bound to the activity lifecycle, runs on the IO scheduler and delivers on the main thread.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.PlayerRecordContract;
import com.zalterix.avalon.databinding.ActivityPlayerInfoRecordBinding;
import com.zalterix.avalon.model.RecordBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.view.PlayerInfoRecentGameActivity;

import java.util.concurrent.TimeUnit;

public class PlayerRecordViewModel implements PlayerRecordContract.Presenter {
  private PlayerRecordContract.View2 activityHolder;
  private ActivityPlayerInfoRecordBinding viewBinding;
  private rx.Subscription subscription;
  private static final String TAG = "PlayerInfoRecordVM";

  public PlayerRecordViewModel(PlayerRecordContract.View2 activityHolder, ActivityPlayerInfoRecordBinding viewBinding) {
    this.activityHolder = activityHolder;
    this.viewBinding = viewBinding;
    bindLifecycle();
  }

  /**
   * throttleFirst passes the first tap in each 1000 ms window, so a double tap cannot finish the
   * activity twice or open two detail screens. Errors on both streams are ignored.
   */
  private void bindLifecycle() {
    com.jakewharton.rxbinding.view.RxView.clicks(viewBinding.closeBtn)
            .compose(activityHolder.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe(new rx.functions.Action1<Void>() {
              @Override
              public void call(Void aVoid) {
                SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                activityHolder.getActivity().finish();
              }
            }, new rx.functions.Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {

              }
            });


    com.jakewharton.rxbinding.view.RxView.clicks(viewBinding.checkDetail)
            .compose(activityHolder.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe(new rx.functions.Action1<Void>() {
              @Override
              public void call(Void aVoid) {
                // Passes the shown user's number from getUserNo, not the logged-in userNo
                // preference, to the recent-games screen.
                Intent intent = new Intent();
                intent.setClass(activityHolder.getContext(), PlayerInfoRecentGameActivity.class);
                intent.putExtra("userNo", activityHolder.getActivity().getUserNo());
                SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                activityHolder.getActivity().startActivity(intent);
              }
            }, new rx.functions.Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
              }
            });
  }

  /**
   * The server type comes from the stored currentServer JSON; when that preference is missing or
   * empty, the request goes out with an empty type.
   */
  public void loadRecords() {
    Gson gson = new Gson();
    String serverType = "";
    String currentServerInfo = activityHolder.getActivity().preferences.getString("currentServer","");
    if(currentServerInfo.length()>0){
      //取当前服务器的类型
      ServerInfoBean.ServerBean server = gson.fromJson(currentServerInfo, ServerInfoBean.ServerBean.class);
      serverType = server.getType();
    }

    // Arguments in order are the shown user's number, the stored cookie, the server type and the
    // logged-in user number, which is "none" if unset.
    subscription = MegaAvalonApplication.get(activityHolder.getContext()).getAppComponent().getRecordList(activityHolder.getActivity().getUserNo(),
            activityHolder.getActivity().preferences.getString("cookie", ""),
            serverType,
            activityHolder.getActivity().preferences.getString("userNo", "none"))
            .compose(activityHolder.getActivity().bindToLifecycle())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.functions.Action1<RecordBean>() {
              @Override
              public void call(RecordBean recordBean) {
                handleRecords(recordBean);
              }

              private void handleRecords(RecordBean recordBean) {
                // Records are shown only for sign "1"; any other sign is dropped with no message
                // to the user.
                if (recordBean.getSign().equalsIgnoreCase("1")) {
                  Log.e(TAG, "call: 打印:::::::::::::" + recordBean.getRecordArray());
                  activityHolder.getActivity().showRecords(recordBean.getRecordArray());
                }
              }
            }, new rx.functions.Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                handleError(throwable);
              }

              private void handleError(Throwable throwable) {
                // Every failure, whatever its cause, shows the same network-message toast.
                AppUtils.showToast(activityHolder.getContext(), activityHolder.getContext().getResources().getString(R.string.net_content));
              }
            });
    Log.e(TAG, "onCreate: 4");

  }

  /**
   * Drops the references to the subscription and binding; the request itself ends through the
   * lifecycle binding and is not unsubscribed here.
   */
  @Override
  public void destory() {
    subscription = null;
    viewBinding = null;
  }
}
