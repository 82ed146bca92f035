/*
 * Throttles clicks on the four buttons of a share popup binding (wxButton, circleButton,
 * tiebaButton, cancelButton) so that each lets through at most one click per second. An instance
 * is built for one of two screens: the constructor taking a TeamContract.View2 stores its
 * TeamActivity, and the one taking an AvalonGameResultContract.View2 stores its
 * AvalonGameResultActivity. subscribeAll then picks which activity's lifecycle the click streams
 * are bound to, so it must be given the flag that matches the constructor used. Every subscription
 * ends when the bound activity is destroyed.
 */
package com.zalterix.avalon.viewmodel;

import com.zalterix.avalon.contract.AvalonGameResultContract;
import com.zalterix.avalon.contract.TeamContract;
import com.zalterix.avalon.databinding.SharePopviewBinding;
import com.zalterix.avalon.view.AvalonGameResultActivity;
import com.zalterix.avalon.view.TeamActivity;

import java.util.concurrent.TimeUnit;

public class ClickThrottleViewModel {
    private SharePopviewBinding model;
    /**
     * Set only by the first constructor; stays null when the instance was built for the
     * game-result screen.
     */
    private TeamActivity teamActivity;
    /**
     * Set only by the second constructor; stays null when the instance was built for the team
     * screen.
     */
    private AvalonGameResultActivity resultActivity;
    public ClickThrottleViewModel(SharePopviewBinding model, TeamContract.View2 view) {
        this.model = model;
        teamActivity = view.getActivity();
    }
    public ClickThrottleViewModel(SharePopviewBinding model, AvalonGameResultContract.View2 view) {
        this.model = model;
        resultActivity = view.getActivity();
    }
    /**
     * 防快速点击
     */
    public void subscribeAll(String is){
        // Only the exact string "1" selects the team branch, any other value selects the result
        // branch, and a null flag throws here. The chosen branch must match the constructor that
        // was used, because the other activity field is null and calling bindUntilEvent on it
        // would throw.
        if(is.equals("1")){
            // Each button gets its own stream. bindUntilEvent(DESTROY) unsubscribes it when the
            // activity is destroyed. throttleFirst(1000 ms) lets the first click through and then
            // drops clicks until a second has passed, so clicks at 0, 400 and 1200 ms yield only
            // the ones at 0 and 1200.
            com.jakewharton.rxbinding.view.RxView.clicks(model.wxButton)
                    .compose(teamActivity.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        public void call(Void aVoid) {
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        // The error consumer is passed so that a stream error reaches this
                        // callback instead of being raised as an unhandled error by subscribe.
                        public void call(Throwable throwable) {
                        }
                    });
            com.jakewharton.rxbinding.view.RxView.clicks(model.circleButton)
                    .compose(teamActivity.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        public void call(Void aVoid) {
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        public void call(Throwable throwable) {
                        }
                    });
            com.jakewharton.rxbinding.view.RxView.clicks(model.tiebaButton)
                    .compose(teamActivity.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        public void call(Void aVoid) {
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        public void call(Throwable throwable) {
                        }
                    });
            // The cancel button is throttled the same way, so a quick double tap on it also counts
            // once.
            com.jakewharton.rxbinding.view.RxView.clicks(model.cancelButton)
                    .compose(teamActivity.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        public void call(Void aVoid) {
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        public void call(Throwable throwable) {
                        }
                    });
        }else{
            // These are the same four subscriptions as in the team branch, but tied to the
            // game-result activity's lifecycle, so they end when that activity is destroyed.
            com.jakewharton.rxbinding.view.RxView.clicks(model.wxButton)
                    .compose(resultActivity.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        public void call(Void aVoid) {
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        public void call(Throwable throwable) {
                        }
                    });
            com.jakewharton.rxbinding.view.RxView.clicks(model.circleButton)
                    .compose(resultActivity.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        public void call(Void aVoid) {
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        public void call(Throwable throwable) {
                        }
                    });
            com.jakewharton.rxbinding.view.RxView.clicks(model.tiebaButton)
                    .compose(resultActivity.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        public void call(Void aVoid) {
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        public void call(Throwable throwable) {
                        }
                    });
            com.jakewharton.rxbinding.view.RxView.clicks(model.cancelButton)
                    .compose(resultActivity.bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        public void call(Void aVoid) {
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        public void call(Throwable throwable) {
                        }
                    });
        }
    }
}
