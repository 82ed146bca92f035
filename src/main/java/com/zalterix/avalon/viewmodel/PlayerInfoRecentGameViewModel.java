/*
 * Binds the close button to a click sound and finish(), and fetches one player's recent games so
 * the activity can show them. The constructor wires the click stream at once. loadRecentGames is a
 * separate call: it runs the request on an io thread and hands a sign-1 response's win list to the
 * activity on the main thread. Both streams are tied to the activity's lifecycle through
 * RxLifecycle, so they end with it.
 */
package com.zalterix.avalon.viewmodel;

import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.RecentGameListeners;
import com.zalterix.avalon.databinding.ActivityPlayerInfoRecentGameBinding;
import com.zalterix.avalon.model.ItemPlayerInfoRecentGameBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.SoundManager;

import java.util.concurrent.TimeUnit;

/**
 * Wires the close button and loads one player's recent games into the activity.
 */
public class PlayerInfoRecentGameViewModel implements RecentGameListeners.RecentGameContract {
  /**
   * Supplies both the context and the activity. This class uses the activity's preferences, its
   * lifecycle bindings and showRecentGames.
   */
  private RecentGameListeners.PlayerInfoRecentGameView activityHolder;
  private ActivityPlayerInfoRecentGameBinding viewBinding;
  private rx.Subscription subscription;

  /**
   * Clicks are bound during construction, so viewBinding must already hold an inflated closeBtn.
   */
  public PlayerInfoRecentGameViewModel(RecentGameListeners.PlayerInfoRecentGameView activityHolder, ActivityPlayerInfoRecentGameBinding viewBinding) {
    this.activityHolder = activityHolder;
    this.viewBinding = viewBinding;
    bindLifecycle();
  }

  private void bindLifecycle(){
    // The click stream is bound to the activity's DESTROY event.
    com.jakewharton.rxbinding.view.RxView.clicks(viewBinding.closeBtn)
            .compose(activityHolder.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe(new rx.functions.Action1<Void>() {
              @Override
              public void call(Void aVoid) {
                // throttleFirst lets through only the first click in each 1000 ms window, so a
                // quick double tap plays the sound and calls finish() once.
                SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                activityHolder.getActivity().finish();
              }
            }, new rx.functions.Action1<Throwable>() {
              // Errors from the click stream are dropped with no message.
              @Override
              public void call(Throwable throwable) {

              }
            });

  }

  /**
   * Asks for games of the viewed player (getUserNo), sending the logged-in user's number and
   * cookie, each "none" when missing. Only sign 1 reaches the screen; other signs are ignored, and
   * a failure shows the net_content toast.
   */
  public void loadRecentGames() {
    // Arguments go in this order: viewed player's number, logged-in number, cookie.
    // subscribeOn(io) moves the request off the main thread, and observeOn(mainThread) brings the
    // result back so showRecentGames can touch views.
    MegaAvalonApplication.get(activityHolder.getContext()).getAppComponent().getUserRoles(activityHolder.getActivity().getUserNo(),
            activityHolder.getActivity().preferences.getString("userNo", "none"),
            activityHolder.getActivity().preferences.getString("cookie", "none"))
            .compose(activityHolder.getActivity().bindToLifecycle())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.functions.Action1<ItemPlayerInfoRecentGameBean>() {
              @Override
              public void call(ItemPlayerInfoRecentGameBean itemPlayerInfoRecentGameBean) {
                handleRecentGames(itemPlayerInfoRecentGameBean);
              }

              private void handleRecentGames(ItemPlayerInfoRecentGameBean itemPlayerInfoRecentGameBean) {
                if (itemPlayerInfoRecentGameBean.getSign() == 1) {
                  activityHolder.getActivity().showRecentGames(itemPlayerInfoRecentGameBean.getWinarr());
                }
              }
            }, new rx.functions.Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                handleError(throwable);
              }

              private void handleError(Throwable throwable) {
                // The same toast text is shown for every failure; the throwable itself is neither
                // shown nor logged.
                AppUtils.showToast(activityHolder.getContext(), activityHolder.getContext().getResources().getString(R.string.net_content));

              }
            });
  }

  /**
   * Holds nothing that needs releasing.
   */
  @Override
  public void destory() {

  }

}
