/*
 * Runs a full-screen spectator overlay dialog on top of a game activity. The overlay sends chat
 * barrages or paid prop barrages, shows up to six player avatars and lets the spectator leave the
 * room. The constructor hooks a keyboard-visibility listener and a layout listener onto the host
 * activity, and these drive the bottom spacer height and the window placement. onCreateView builds
 * the window and binding, then onViewCreated wires fonts, throttled click streams and the
 * prop-label request. Prop sends go through the app component, and the barrage is shown only after
 * the server answers. destory must run last: it unhooks both listeners and clears the presenter
 * and binding, which the async callbacks check before touching views.
 */
package com.zalterix.avalon.viewmodel;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.BaseContract;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.WatchPlayBinding;
import com.zalterix.avalon.model.BarrageBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.model.TucaoPropsBean;
import com.zalterix.avalon.model.UsePropBean;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.RoundedCornersTransformation;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.GameHallActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Dialog overlay that takes its host through the constructor rather than from arguments. Its
 * listeners are attached to the host activity's window, not to the dialog, so they outlive
 * dismiss() until destory() is called.
 */
@SuppressLint("ValidFragment")
public class WatchPlayVM extends DialogFragment implements BaseContract.Presenter {
    /**
     * Null before onCreateView and after destory(). Listener callbacks that may run outside that
     * window test it first.
     */
    private WatchPlayBinding binding;
    /**
     * Host giving access to the activity, contexts and barrage display. Set in the constructor and
     * cleared in destory().
     */
    private EffectActions.PlayHost presenter;
    /**
     * Values for barrageType that pick how the send button behaves. The starting value 0 matches
     * none of them, so sending does nothing until a tuc option is tapped.
     */
    public static final int TYPE_BARRAGE = 1;
    public static final int TYPE_PROP_A = 2;
    public static final int TYPE_PROP_B = 3;
    private int barrageType = 0;
    /**
     * Handle for the keyboard listener registered in the constructor. It is only released through
     * destory().
     */
    private net.yslibrary.android.keyboardvisibilityevent.Unregistrar keyboardWatcher;

    /**
     * Holds the last decor height, though the keyboard callback compares it with keyboardHeight
     * before overwriting it.
     */
    private int lastDisplayHeight = -1;
    /**
     * True when the visible frame covers more than 80% of the decor height, as worked out in the
     * keyboard callback.
     */
    private boolean keyboardHidden = false;
    private int keyboardHeight = 0;
    /**
     * Flipped by the speak-mode button, and each new value is passed to presenter.setReady.
     */
    public Boolean featureToggled = false;
    /**
     * Starts true and is flipped by the gift button before it is handed to presenter.setSpectator.
     */
    public Boolean windowShown = true;
    /**
     * Set by the keyboard callback to the keyboard's visibility, and set to true when the input
     * field is tapped.
     */
    public Boolean isEditingText = false;
    /**
     * Added to the activity's decor view in the constructor and removed in destory(). On every
     * layout pass it drops focus and resets the scroll to 0,0, so the decor does not stay shifted
     * when the keyboard resizes it.
     */
    View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            com.orhanobut.logger.Logger.d("onLayoutChange left:" + left + " top:" + top + " right:" + right + " bottom:" + bottom);
            com.orhanobut.logger.Logger.d("onLayoutChange oldLeft:" + oldLeft + " oldTop:" + oldTop + " oldRight:" + oldRight + " oldBottom:" + oldBottom);
            v.clearFocus();
            v.scrollTo(0, 0);
        }
    };

    /**
     * Registers both window listeners at once, so every instance must later get destory() or the
     * activity keeps references to it.
     */
    @SuppressLint("ValidFragment")
    public WatchPlayVM(EffectActions.PlayHost presenter) {
        this.presenter = presenter;
        // The watcher is set up in the constructor, before onCreateView inflates binding. Its
        // callback skips the layout work while binding is null, before the view exists or after
        // destory() clears it.
        keyboardWatcher = net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.registerEventListener(presenter.getActivity(), new net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                WatchPlayVM.this.isEditingText = visible;
                if (binding == null) {
                    return;
                }
                // Keyboard shown: the bottom spacer is grown to the keyboard height so the input
                // row sits above the keyboard, since the dialog itself uses ADJUST_NOTHING.
                if (visible) {
                    //底部空视图的高度设为键盘高度
                    ViewGroup.LayoutParams params = binding.layoutWatchPlayBottom.getLayoutParams();
                    View decorView = presenter.getActivity().getWindow().getDecorView();
                    Rect r = new Rect();
                    decorView.getWindowVisibleDisplayFrame(r);
                    //获取当前界面可视部分的高度
                    int displayHeight = r.bottom - r.top;
                    int height = decorView.getHeight();
                    // The keyboard height is the part of the decor the visible frame does not
                    // cover. Example: decor 1920 and visible frame top 0, bottom 1100 give
                    // displayHeight 1100 and keyboardHeight 820.
                    keyboardHeight = height - displayHeight;
                    if (lastDisplayHeight != keyboardHeight) {
                        // With the numbers above, 1100/1920 is about 0.57, not above 0.8, so
                        // keyboardHidden becomes false.
                        double radio = (double) displayHeight / height;
                        keyboardHidden = radio > 0.8 ? true : false;
                    }
                    com.orhanobut.logger.Logger.d("keyboardHeight is " + keyboardHeight);
                    com.orhanobut.logger.Logger.d("displayHeight is " + displayHeight);
                    com.orhanobut.logger.Logger.d("height is " + height);
                    lastDisplayHeight = height;
                    // The spacer gets the raw pixel keyboard height, 820 in the example.
                    params.height = keyboardHeight;
                    binding.layoutWatchPlayBottom.setLayoutParams(params);
                    // Drops focus and resets any scroll the system applied when the keyboard
                    // appeared.
                    decorView.clearFocus();
                    decorView.scrollTo(0,0);

                    // Pins the activity window to the top-left corner at full width and the full
                    // decor height, so the keyboard overlaps it instead of moving it.
                    WindowManager.LayoutParams layoutParams = presenter.getActivity().getWindow().getAttributes();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = height;
                    layoutParams.gravity = Gravity.TOP|Gravity.LEFT;
                    layoutParams.x = 0;
                    layoutParams.y = 0;
                    presenter.getActivity().getWindow().setAttributes(layoutParams);
                    presenter.getActivity().getWindow().getDecorView().scrollBy(0, 0);
                } else {
                    // Keyboard hidden: the spacer collapses to zero height so the layout returns
                    // to its normal size.
                    ViewGroup.LayoutParams params = binding.layoutWatchPlayBottom.getLayoutParams();
                    params.height = 0;
                    binding.layoutWatchPlayBottom.setLayoutParams(params);
                }
            }
        });
        presenter.getActivity().getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen theme with no title bar, so the overlay covers the whole game screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    /**
     * Six parallel slots. Index i of frameViews and of avatarViews belong to the same player.
     */
    private ImageView[] frameViews;
    private ImageView[] avatarViews;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Hides the title and makes the window background transparent, so only the inflated layout
        // draws over the game.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_watch_play, container, false);
        frameViews = new ImageView[]{
                binding.watchPlayRankHeadIcon1, binding.watchPlayRankHeadIcon2, binding.watchPlayRankHeadIcon3,
                binding.watchPlayRankHeadIcon4, binding.watchPlayRankHeadIcon5, binding.watchPlayRankHeadIcon6
        };
        avatarViews = new ImageView[]{
                binding.watchPlayRankAvatar1, binding.watchPlayRankAvatar2, binding.watchPlayRankAvatar3,
                binding.watchPlayRankAvatar4, binding.watchPlayRankAvatar5, binding.watchPlayRankAvatar6
        };
        // Sizes the dialog window to the full default display width and height.
        WindowManager wm = (WindowManager) this
                .getActivity().getSystemService(Context.WINDOW_SERVICE);
        int x = wm.getDefaultDisplay().getWidth();
        int y = wm.getDefaultDisplay().getHeight();
        //设置窗口大小
        getDialog().getWindow().setLayout(x, y);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // ADJUST_NOTHING keeps the keyboard from resizing the dialog, because the spacer handles
        // the gap instead. STATE_HIDDEN keeps the keyboard closed when the dialog opens.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //禁用返回键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            // Consumes every back-key event, both down and up, so back never dismisses the
            // overlay. Leaving goes through the back button and the confirm panel.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding and both slot arrays exist before these steps touch
        // views.
        bindFonts();
        bindClicks();
        loadTucaoProps();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void bindFonts() {
        binding.watchFragmentEtPrint.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.endWatchPlayText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.nowNum.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.nowNumTitle.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
    }

    /**
     * Every click stream keeps the first tap and drops further taps for 1000 ms, and ends when the
     * host activity is destroyed. Error handlers are empty, so a failing stream just stops.
     */
    private void bindClicks() {
        com.jakewharton.rxbinding.view.RxView.clicks(binding.watchFragmentTvSend).compose(presenter.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).throttleFirst(1000L,
                TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void param) {
                // Nothing is sent for a missing or empty input field.
                if (binding.watchFragmentEtPrint == null || binding.watchFragmentEtPrint.getText() == null ||
                        binding.watchFragmentEtPrint.getText().toString().length() < 1 ||
                        binding.watchFragmentEtPrint.getText().toString().equals("")) {
                    return;
                }
                // A plain barrage is shown at once through the presenter. Prop types are first
                // charged with sendProp, which shows the barrage only after a successful reply.
                if (barrageType == TYPE_BARRAGE) {
                    BarrageBean barrage = new BarrageBean();
                    barrage.setContent(binding.watchFragmentEtPrint.getText().toString());
                    barrage.setType(barrageType);
                    presenter.showBarrage(barrage);
                } else if (barrageType == TYPE_PROP_A) {
                    sendProp("63");
                } else if (barrageType == TYPE_PROP_B) {
                    sendProp("64");
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable error) {

            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(binding.watchFragmentIvSpeakMode).compose(presenter.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).throttleFirst(1000L,
                TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void param) {
                // Each tap flips the flag and reports the new value. For example, false becomes
                // true on the first tap.
                featureToggled = !featureToggled;
                presenter.setReady(featureToggled);
                if(featureToggled){
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable error) {

            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(binding.fragmentWatchGife).compose(presenter.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).throttleFirst(1000L,
                TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void param) {
                windowShown = !windowShown;
                // The keyboard is hidden while the input field's window token is still valid,
                // before dismiss() tears the dialog window down.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.watchFragmentEtPrint.getWindowToken(), 0);
                WatchPlayVM.this.dismiss();
                presenter.setSpectator(windowShown);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable error) {

            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(binding.watchFragmentIvSwitch).throttleFirst(1000L,
                TimeUnit.MILLISECONDS).compose(presenter.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void param) {
                // Toggles the tuc type picker between VISIBLE and INVISIBLE. INVISIBLE keeps its
                // layout space.
                if (binding.tucTypeLayout.getVisibility() == View.VISIBLE) {
                    binding.tucTypeLayout.setVisibility(View.INVISIBLE);
                } else {
                    binding.tucTypeLayout.setVisibility(View.VISIBLE);
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable error) {

            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(binding.seriousTucBg).throttleFirst(1000L,
                TimeUnit.MILLISECONDS).compose(presenter.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void param) {
                // Each picker option stores its barrage type and closes the picker. The serious
                // option maps to TYPE_PROP_B, which sendProp charges with id "64".
                barrageType = TYPE_PROP_B;
                binding.tucTypeLayout.setVisibility(View.INVISIBLE);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable error) {

            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(binding.lightTucBg).throttleFirst(1000L,
                TimeUnit.MILLISECONDS).compose(presenter.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void param) {
                // The light option maps to TYPE_PROP_A, which is charged with id "63".
                barrageType = TYPE_PROP_A;
                binding.tucTypeLayout.setVisibility(View.INVISIBLE);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable error) {

            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(binding.tucBg).throttleFirst(1000L,
                TimeUnit.MILLISECONDS).compose(presenter.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void param) {
                // The plain option maps to TYPE_BARRAGE, which needs no charge.
                barrageType = TYPE_BARRAGE;
                binding.tucTypeLayout.setVisibility(View.INVISIBLE);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable error) {

            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(binding.fragmentWatchBack).throttleFirst(1000L,
                TimeUnit.MILLISECONDS).compose(presenter.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void param) {
                // The back button only opens the leave confirmation panel. The cancel button below
                // hides it again.
                binding.endWatchPlayLayout.setVisibility(View.VISIBLE);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable error) {

            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(binding.endWatchPlayCancel).throttleFirst(1000L,
                TimeUnit.MILLISECONDS).compose(presenter.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void param) {
                binding.endWatchPlayLayout.setVisibility(View.INVISIBLE);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable error) {

            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(binding.endWatchPlayConfirm).throttleFirst(1000L,
                TimeUnit.MILLISECONDS).compose(presenter.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void param) {
                // "none" is the fallback when no user number is stored. In that case nothing is
                // sent and only the error toast appears.
                String userNo = presenter.getActivity().preferences.getString("userNo", "none");
                if (!userNo.equals("none")) {
                    dismiss();
                    //发送socket推送消息给服务器
                    Gson gson = new Gson();
                    SocketPostInfoAllBean postMsg = new SocketPostInfoAllBean();
                    postMsg.setAccount(userNo);
                    postMsg.setType("true");
                    postMsg.setRoleMissionState("-203");
                    // The frame is a '#'-wrapped code followed by the JSON body. The same code
                    // also goes in roleMissionState, giving "#-203#" followed by the serialized
                    // bean.
                    StringBuffer sb = new StringBuffer();
                    sb.append("#");
                    sb.append("-203");
                    sb.append("#");
                    sb.append(gson.toJson(postMsg));
                    SocketService.getInstance().sendMessage(presenter.getAppContext(), sb.toString());
                    // commit() writes synchronously, so the LeaveRoom flag is stored before the
                    // activity finishes and the hall starts.
                    SharedPreferences.Editor editor = presenter.getActivity().preferences.edit();
                    editor.putBoolean("LeaveRoom", true);
                    editor.commit();
                    Intent intent = new Intent();
                    intent.setClass(presenter.getActivity(), GameHallActivity.class);
                    presenter.getActivity().startActivity(intent);
                    presenter.getActivity().finish();
                    return;
                }
                ToastUtil.makeText(presenter.getContext().getApplicationContext(), "数据异常", Toast.LENGTH_SHORT).show();
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable error) {

            }
        });
        // Tapping the input field replaces the soft-input modes of the activity window and the
        // dialog window with these raw flag values, and marks text editing as started.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.watchFragmentEtPrint).compose(presenter.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void param) {
                        com.orhanobut.logger.Logger.d("watchFragmentEtPrint");
                        presenter.getActivity().getWindow().setSoftInputMode(2046);
                        getDialog().getWindow().setSoftInputMode(268566578);
                        WatchPlayVM.this.isEditingText = true;
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {

                    }
                });
    }

    /**
     * 获取吐槽道具信息
     */
    public void loadTucaoProps() {
        // Both credentials fall back to "none" and are passed to the request unchanged. The
        // request runs on the io scheduler and its result is handled on the main thread, bound to
        // the activity lifecycle.
        String user_No = presenter.getActivity().preferences.getString("userNo", "none");
        String cookie = presenter.getActivity().preferences.getString("cookie", "none");
        MegaAvalonApplication.get(presenter.getContext()).getAppComponent().getTucaoProps(user_No, cookie).compose(presenter.getActivity().bindToLifecycle()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<TucaoPropsBean>() {
                    @Override
                    public void call(TucaoPropsBean tucaoPropsBean) {
                        // Only a sign of "1" updates the labels: props_0 goes to the light option
                        // and props_1 to the serious one. For any other sign, or on an error, the
                        // labels keep their layout text.
                        if (tucaoPropsBean.getSign().equals("1")) {
                            binding.lightTucText.setText(tucaoPropsBean.getProps_0());
                            binding.seriousTucText.setText(tucaoPropsBean.getProps_1());
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                    }
                });

    }

    /**
     * Does nothing when either credential is missing. The id goes to payProps, and no barrage is
     * shown unless the reply's sign is "1".
     */
    private void sendProp(String id) {
        String userNo = presenter.getActivity().preferences.getString("userNo", "none");
        String cookie = presenter.getActivity().preferences.getString("cookie", "none");
        if (!"none".equals(userNo) && !"none".equals(cookie)) {
            MegaAvalonApplication.get(presenter.getContext())
                    .getAppComponent().payProps(userNo, id, cookie).compose(presenter.getActivity().bindToLifecycle()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<UsePropBean>() {
                        @Override
                        public void call(UsePropBean o) {
                            if (o.getSign().equals("1")) {
                                BarrageBean barrage = new BarrageBean();
                                // The text and barrageType are read when the reply arrives, not at
                                // click time. Edits made while the request is in flight are what
                                // gets shown.
                                barrage.setContent(binding.watchFragmentEtPrint.getText().toString());
                                barrage.setType(barrageType);
                                presenter.showBarrage(barrage);
                            } else {
                                // A failed sign and a network error show the same failure toast.
                                ToastUtil.makeText(presenter.getContext().getApplicationContext(), "发送弹幕失败!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable error) {
                            ToastUtil.makeText(presenter.getContext().getApplicationContext(), "发送弹幕失败!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * The listeners must be removed before presenter is cleared, because removal goes through the
     * presenter's activity. After this call, methods that use presenter or binding directly would
     * fail.
     */
    @Override
    public void destory() {
        keyboardWatcher.unregister();
        presenter.getActivity().getWindow().getDecorView().removeOnLayoutChangeListener(layoutChangeListener);
        presenter = null;
        binding = null;
    }


    /**
     * First hides all six slots, then fills one slot per entry in list order. For example, four
     * entries leave slots 0 to 3 visible and slots 4 and 5 gone. The list may hold at most six
     * entries, and the view must already be created.
     */
    public void showPlayers(List<SocketGetInfoAllBean.MyBean> data) {
        for (int i = 0; i < avatarViews.length; i++) {
            avatarViews[i].setVisibility(View.GONE);
            frameViews[i].setVisibility(View.GONE);
        }
        int i = 0;
        for (SocketGetInfoAllBean.MyBean myBean : data) {
            avatarViews[i].setVisibility(View.VISIBLE);
            frameViews[i].setVisibility(View.VISIBLE);
            // A final copy of the index for the anonymous Glide targets, because i keeps changing
            // through the loop.
            final int slot = i;
            // Loads the avatar with corners rounded by a radius of 32 into a plain target. The
            // callback skips the image once destory() has cleared binding.
            com.bumptech.glide.Glide.with(presenter.getContext().getApplicationContext()).load(
                    myBean.getAvatar()).crossFade().
                    transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(presenter.getContext().getApplicationContext(), 32)}).
                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                @Override
                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                        com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                    if (binding != null && avatarViews[slot] != null) {
                        avatarViews[slot].setImageDrawable(resource);
                    }
                }
            });
            // Loads the fixed player frame drawable into the matching frame slot, with the same
            // binding check.
            com.bumptech.glide.Glide.with(presenter.getContext().getApplicationContext()).load(
                    R.drawable.board_player_frame).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                @Override
                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                        com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                    if (binding != null && frameViews[slot] != null) {
                        frameViews[slot].setImageDrawable(resource);
                    }
                }
            });
            i++;
        }
    }

    /**
     * Writes directly to the nowNum label, so this needs onCreateView to have run and destory()
     * not yet to have been called.
     */
    public void setBarrageHint(String str) {
        binding.nowNum.setText(str);
    }
}
