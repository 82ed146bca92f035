/*
 * Drives a barrage input panel. Three image buttons pick a barrage type (1, 2 or 3), which is kept
 * in barrageType and passed to setSelectedType to hide the type picker. loadProps fills two prop
 * labels from the server, and sendBarrage calls payProps and then builds a BarrageBean from the
 * typed text and the chosen type. stop starts a ten-second countdown task, and destory drops the
 * binding and view and resets the type to 0.
 */
package com.zalterix.avalon.viewmodel;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.ActionContract;
import com.zalterix.avalon.contract.SmallVideoDetailContract;
import com.zalterix.avalon.databinding.FragmentReviewBinding;
import com.zalterix.avalon.model.BarrageBean;
import com.zalterix.avalon.model.TucaoPropsBean;
import com.zalterix.avalon.model.UsePropBean;
import com.zalterix.avalon.utils.ui.ToastUtil;

import java.util.concurrent.TimeUnit;

public class BarrageViewModel implements ActionContract.Presenter {
    private SmallVideoDetailContract.View2 view;
    private FragmentReviewBinding binding;
    /**
     * Copy of the last type passed to setSelectedType; any int is stored.
     */
    private int selectedType = 0;
    private boolean toggled = false;
    /**
     * 0 means no type has been picked. The three buttons set it to 1, 2 or 3, and a barrage built
     * after a successful send reads it.
     */
    private int barrageType = 0;

    public BarrageViewModel(FragmentReviewBinding binding, SmallVideoDetailContract.View2 view) {
        this.binding = binding;
        this.view = view;
        bindEvents();

    }

    private void bindEvents() {
        // The edit field gets the app's primary typeface before any clicks are bound.
        binding.printEdit.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        // The serious button sets type 3. throttleFirst lets one click through per second and
        // drops the rest; the stream ends on the activity's DESTROY event, and errors go to an
        // empty handler.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.seriousTucBgImage)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//执行在主线程
                .subscribe(
                        new rx.functions.Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                barrageType = 3;
                                setSelectedType(barrageType);
                            }
                        },
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }
                );
        // The light button sets type 2, with the same throttling and lifetime.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.lightTucBgImage)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//执行在主线程
                .subscribe(
                        new rx.functions.Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                barrageType = 2;
                                setSelectedType(barrageType);
                            }
                        },
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }
                );
        // The plain button sets type 1, with the same throttling and lifetime.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.tucBgImage)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//执行在主线程
                .subscribe(
                        new rx.functions.Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                barrageType = 1;
                                setSelectedType(barrageType);
                            }
                        },
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }
                );
    }

    public void loadProps() {
        // Missing values default to "none" and are sent as they are; unlike sendBarrage, this
        // method does not check them.
        String userNo = view.getActivity().prefs.getString("userNo", "none");
        String cookie = view.getActivity().prefs.getString("cookie", "none");
        // The fetch runs on the IO scheduler, results arrive on the main thread, and the stream is
        // cut when the activity's lifecycle ends.
        MegaAvalonApplication.get(view.getContext()).getAppComponent().getTucaoProps(userNo, cookie)
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new rx.functions.Action1<TucaoPropsBean>() {
                            @Override
                            public void call(TucaoPropsBean propsBean) {
                                // The labels change only when sign is "1"; any other sign or an
                                // error leaves them untouched. props_0 goes to the light label and
                                // props_1 to the serious one.
                                if (propsBean.getSign().equals("1")) {
                                    binding.lightTucText.setText(propsBean.getProps_0());
                                    binding.seriousTucText.setText(propsBean.getProps_1());
                                }
                            }
                        },
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }
                );
    }

    private void sendBarrage(String content) {
        String userNo = view.getActivity().prefs.getString("userNo", "none");
        String cookie = view.getActivity().prefs.getString("cookie", "none");
        // Skips the request silently when either stored value is missing.
        if (!"none".equals(userNo) && !"none".equals(cookie)) {
            MegaAvalonApplication.get(view.getContext()).getAppComponent().payProps(userNo, content, cookie)
                    .compose(view.getActivity().bindToLifecycle())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<UsePropBean>() {
                              @Override
                              public void call(UsePropBean usePropBean) {
                                  // Sign "1" marks a paid prop. The bean takes its text from the
                                  // edit field at this moment, not from the content argument,
                                  // along with the current barrageType.
                                  if (usePropBean.getSign().equals("1")) {
                                      BarrageBean barrage = new BarrageBean();
                                      barrage.setContent(binding.printEdit.getText().toString());
                                      barrage.setType(barrageType);
                                  } else {
                                      // Any other sign and any thrown error show the same
                                      // send-failed toast.
                                      ToastUtil.makeText(view.getContext().getApplicationContext(), "发送弹幕失败!", Toast.LENGTH_SHORT).show();
                                  }
                              }
                          },
                            new rx.functions.Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    ToastUtil.makeText(view.getContext().getApplicationContext(), "发送弹幕失败!", Toast.LENGTH_SHORT).show();
                                }
                            }
                    );
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // Each call starts a new task, so repeated calls run several countdowns at once.
        new CountdownTask().execute(new Integer[0]);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void destory() {
        // Any later call that touches binding or view needs them set again first. The type returns
        // to its no-choice value 0.
        binding = null;
        view = null;
        barrageType = 0;
    }

    public void setSelectedType(int type) {
        // 吐槽框变量
        binding.tucTypeLayout.setVisibility(View.INVISIBLE);
        // There is only a default branch, so every type is stored unchanged; for example, the
        // serious button stores 3.
        switch (type) {
            default:
                selectedType = type;
                break;
        }
    }

    /**
     * Flips toggled on each call: false becomes true, and true becomes false.
     */
    public void toggleSelected() {
        if (toggled) {
            toggled = false;
        } else {
            toggled = true;
        }
    }

    /**
     * This is an inner, non-static class, so each task keeps a reference to this view model while
     * it runs.
     */
    public class CountdownTask extends AsyncTask<Integer, Integer, Integer> {
        @Override
        protected Integer doInBackground(Integer... params) {
            return runCountdown(params);
        }

        protected Integer runCountdown(Integer... params) {
            // Counts from 10 down to 0 and sleeps one second before each publish, giving eleven
            // updates over about eleven seconds. An interrupt is printed, and the loop goes on to
            // the next number.
            for (int i = 10; i >= 0; i--) {
                try {
                    Thread.sleep(1000);
                    publishProgress(i);
                } catch (InterruptedException e){
                    e.printStackTrace();
                }
            }
            // The task's result is always null.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            handleProgress(values);
        }

        /**
         * Reached on the main thread through onProgressUpdate; values[0] is the number just
         * published.
         */
        protected void handleProgress(Integer... values) {
            super.onProgressUpdate(values);
            if (values[0] == 0) {
            }
        }
    }
}
