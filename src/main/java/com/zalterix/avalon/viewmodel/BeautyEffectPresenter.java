/*
 * Presenter for a video-effect screen that ties the activity's data-binding views, its shared
 * preferences and remote prop services to the ShowVideoContract view. The constructor takes the
 * binding from the view, then initPanel restores saved beauty settings into the filter list,
 * blur-level buttons, five seekbars and face-shape buttons, and bindClickActions wires the
 * throttled toolbar buttons. loadVideoProps fetches prop categories and builds two adapters whose
 * prop list always starts with a "none" placeholder, so adapter positions run one ahead of the
 * server lists. Buying, selecting and refreshing props all work from the same shared state: both
 * adapters' selected indexes, the activity's props info list and the preferences editor. Sharing
 * goes through the social SDK's share board and listeners.
 */
package com.zalterix.avalon.viewmodel;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.EffectAndFilterSelectAdapter;
import com.zalterix.avalon.adapter.ShowVideoAdapter;
import com.zalterix.avalon.adapter.ShowVideoMenuTypeAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.ShowVideoContract;
import com.zalterix.avalon.databinding.ActivityShowVideoBinding;
import com.zalterix.avalon.model.MenuItemBean;
import com.zalterix.avalon.model.MenuTypeBean;
import com.zalterix.avalon.model.ShowVideoPropsInfoBean;
import com.zalterix.avalon.model.UsePropBean;
import com.zalterix.avalon.model.UserPropsInfoBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.VideoEffectAlertDialog;
import com.zalterix.avalon.utils.wechat.WeChatInstallChecker;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * All four network requests run on Schedulers.io and switch back to the Android main thread before
 * their callbacks, because those callbacks update views, adapters and the binding.
 */
public class BeautyEffectPresenter implements ShowVideoContract.Presenter {


    /**
     * Source of the context, the activity (its preferences, editor, props info list and lifecycle
     * binding), the data binding, and the callbacks fed by the seekbars, blur buttons and prop
     * lists.
     */
    private ShowVideoContract.View2 view;
    /**
     * Both adapters stay null until loadVideoProps gets a response with sign "1". The prop-button
     * handler checks for null before scrolling; the use button, buy path and refresh path are
     * reached only after they are set, because the use button is registered inside that response.
     */
    private ShowVideoAdapter videoAdapter;
    private ShowVideoMenuTypeAdapter menuTypeAdapter;
    /**
     * Holds only the Subscription of the latest network call; each of loadVideoProps,
     * loadUserProps, buyAndUseProp and useSpecialProp overwrites it.
     */
    private Subscription subscription;

    private int widthSpec;
    private int heightSpec;

    // 当前选择的分享平台
    private SHARE_MEDIA shareMedia;
    // 分享的监听器
    private UMShareListener shareListener = new UMShareListener() {

        // 分享成功后的方法
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Each of the three outcomes only shows a short toast on the application context; the
            // platform argument is not used.
            ToastUtil.makeText(view.getContext().getApplicationContext(), "分享成功！", Toast.LENGTH_SHORT).show();
        }

        // 分享失败后的方法
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.makeText(view.getContext().getApplicationContext(), "分享失败~", Toast.LENGTH_SHORT).show();
        }

        // 取消分享后的方法
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.makeText(view.getContext().getApplicationContext(), "取消分享", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Called when a platform on the share board opened by shareToWeChat is tapped. Only WEIXIN and
     * WEIXIN_CIRCLE start a share; any other platform records nothing and shares nothing. Both
     * branches share the same image and report through shareListener.
     */
    private ShareBoardlistener shareBoardListener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // The shared image is read from the fixed path
            // werewolf/videoItem/werewolf_share_pic.png under the external storage root; this
            // listener does not create the file.
            UMImage image = new UMImage(view.getContext(),
                    new File(Environment.getExternalStorageDirectory() + "/werewolf/videoItem/werewolf_share_pic.png"));
            // SCALE compression is set before the image is handed to ShareAction, so it applies to
            // both platform branches.
            image.compressStyle = UMImage.CompressStyle.SCALE;
            if (share_media == SHARE_MEDIA.WEIXIN) {
                shareMedia = SHARE_MEDIA.WEIXIN;
                new ShareAction(view.getActivity()).withMedia(image).setPlatform(share_media).setCallback(shareListener).
                        share();
            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                new ShareAction(view.getActivity()).withMedia(image).setPlatform(share_media).setCallback(shareListener).
                        share();
            }
        }
    };

    /**
     * Order matters: the binding must be fetched before initPanel and bindClickActions, because
     * both dereference it at once. Field initializers such as blurLevelIds and the two share
     * listeners have already run by then, even though some are declared further down.
     */
    public BeautyEffectPresenter(ShowVideoContract.View2 view) {
        this.view = view;
        // (1 << 30) - 1 is 1073741823, the largest size the 30 size bits of a MeasureSpec can
        // hold, so with AT_MOST each spec lets a view measure to whatever size it asks for.
        widthSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        heightSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        binding = view.getViewModelSource();
        initPanel();
        bindClickActions();

    }

    /**
     * Returns null until loadVideoProps has had a successful response; the same holds for
     * getMenuTypeAdapter.
     */
    public ShowVideoAdapter getVideoAdapter(){
        return videoAdapter;
    }

    public ShowVideoMenuTypeAdapter getMenuTypeAdapter(){
        return menuTypeAdapter;
    }

    /**
     * Declared here but assigned in the constructor before any other use; every panel, button and
     * RecyclerView in this class is reached through it.
     */
    private ActivityShowVideoBinding binding;

    /**
     * Restores saved settings from the activity's preferences into the beauty panel and attaches
     * listeners. None of the listeners attached here write preferences back; they forward to the
     * view.
     */
    private void initPanel(){
        // Horizontal filter list; the adapter's second constructor argument 1 is passed as it
        // stands.
        binding.filterRecycleView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new EffectAndFilterSelectAdapter(binding.filterRecycleView, 1);
        filterAdapter.setSelectionListener(new EffectAndFilterSelectAdapter.SelectionListener() {

            @Override
            public void onSelected(int pos) {
                // pos indexes the static filterNames array, so the message shown is the selected
                // filter's name.
                view.showMessage(EffectAndFilterSelectAdapter.filterNames[pos]);
            }
        });
        // Falls back to the first filter name when nothing is stored; selectByName marks it before
        // the adapter is attached.
        String filterName = view.getActivity().preferences.getString("filter_name", EffectAndFilterSelectAdapter.filterNames[0]);
        filterAdapter.selectByName(filterName);
        binding.filterRecycleView.setAdapter(filterAdapter);

        // blurLevelSelection
        blurLevelViews = new TextView[blurLevelIds.length];
        // One TextView per entry in blurLevelIds, looked up by id on the activity, so
        // blurLevelViews[i] and blurLevelIds[i] always refer to the same button.
        for(int i = 0; i < blurLevelIds.length; i++){
            blurLevelViews[i] = (TextView)view.getActivity().findViewById(blurLevelIds[i]);
            // Copied into a final local so each anonymous listener keeps its own index; the loop
            // variable i cannot be captured.
            final int level = i;
            blurLevelViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    highlightBlurLevel(blurLevelViews[level]);
                    // The button is highlighted before the view callback runs; the level passed is
                    // the button's index, 0 to 6.
                    view.removeItem(level);
                }
            });
        }
        // The stored float is truncated to an int index, so 2.0 or 2.9 both select
        // blurLevelViews[2]; the stored value must lie in 0 to 6, since it indexes the
        // seven-element array directly.
        int blurLevel = (int) view.getActivity().preferences.getFloat("blur_level",0);
        highlightBlurLevel(blurLevelViews[blurLevel]);


        // 美白
        float colorLevel = view.getActivity().preferences.getFloat("color_level", 0);
        // Stored levels are fractions scaled by 100 for the seekbar, so a saved 0.35 sets progress
        // 35; the four seekbars below restore their values the same way.
        binding.colorLevelSeekbar.setProgress((int) (100 * colorLevel));
        binding.colorLevelSeekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                // Forwards every progress change, from the user or not, with 100 as the scale that
                // matches the factor used on restore. setProgress ran before this listener was
                // attached, so restoring the saved value does not trigger it.
                view.updateRange(progress,100);
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        // 瘦脸
        float cheekThinning = view.getActivity().preferences.getFloat("cheek_thinning", 0);
        binding.cheekthinLevelSeekbar.setProgress((int) (100 * cheekThinning));
        binding.cheekthinLevelSeekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                // Same forwarding pattern as the whitening bar; only the view method called
                // differs.
                view.removeRange(progress,100);

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {


            }
        });

        // 大眼
        float eyeEnlarging = view.getActivity().preferences.getFloat("eye_enlarging", 0);
        binding.enlargeEyeLevelSeekbar.setProgress((int) (100 * eyeEnlarging));
        binding.enlargeEyeLevelSeekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                view.insertRange(progress,100);

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {


            }
        });

        // 面部轮廓
        float faceShapeLevel = view.getActivity().preferences.getFloat("face_shape_level", 0);
        binding.faceShapeSeekbar.setProgress((int) (100 * faceShapeLevel));
        binding.faceShapeSeekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                view.moveItem(progress,100);

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {


            }
        });

        // Restores red_level the same way, scaled by 100, and forwards each change to
        // view.changeRange.
        float redLevel = view.getActivity().preferences.getFloat("red_level", 0);
        binding.redLevelSeekbar.setProgress((int) (100 * redLevel));
        binding.redLevelSeekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                view.changeRange(progress,100);

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {


            }
        });

        // 脸型
        int faceShape = view.getActivity().preferences.getInt("face_shape",0);
        // Only highlights the saved face-shape button; unlike onClick it does not call
        // view.playVideo. A stored value outside 0 to 3 leaves all four buttons untouched.
        switch (faceShape) {
            case 0:
                selectFaceShapeView(binding.faceShape0Nvshen);
                break;
            case 1:
                selectFaceShapeView(binding.faceShape1Wanghong);
                break;
            case 2:
                selectFaceShapeView(binding.faceShape2Ziran);
                break;
            case 3:
                selectFaceShapeView(binding.faceShape3Default);
                break;
            default:
                break;
        }
    }

    /**
     * Each button stream is bound to the activity until DESTROY and passed through throttleFirst,
     * so only the first tap in each 1000 ms window runs and later taps in that window are dropped.
     * The empty error actions swallow stream errors instead of leaving them without a handler.
     */
    private void bindClickActions() {
        //  返回按钮
        RxView.clicks(binding.showVideoReturnBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The flag is written and committed before finish, so it is stored even
                        // though the activity goes away right after.
                        view.getActivity().editor.putBoolean("isFirstShowVideo", false);
                        view.getActivity().editor.commit();
                        view.getActivity().finish();
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        // 导出按钮
        RxView.clicks(binding.showVideoShareBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ToastUtil.makeText(view.getContext().getApplicationContext(),
                                "正在截图中...", Toast
                                        .LENGTH_LONG).show();
                        // Shows a toast and sets the activity's currentState to 2; no capture
                        // happens in this handler itself.
                        view.getActivity().currentState = 2;

                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        // 道具按钮  左侧界面
        RxView.clicks(binding.showVideoPropBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The prop and beauty buttons mirror each other: both hide the download
                        // prompt and clear isFirstShowVideo, always hide the other bottom panel,
                        // then toggle their own. Tapping props twice closes the left panel;
                        // tapping beauty after props swaps to the right one.
                        binding.showVideoPleaseDownloadLayout.setVisibility(View.GONE);
                        view.getActivity().editor.putBoolean("isFirstShowVideo", false);
                        view.getActivity().editor.commit();
                        binding.bottomRightLayout.setVisibility(View.GONE);
                        if (binding.bottomLeftLayout.getVisibility() == View.GONE) {
                            binding.bottomLeftLayout.setVisibility(View.VISIBLE);
                            // Scrolls back to the selected prop only once the adapter exists, as
                            // it is null before props load.
                            if (videoAdapter != null) {
                                binding.inRecyclerView.scrollToPosition(videoAdapter.getSelectedIndex());
                            }
                        } else {
                            binding.bottomLeftLayout.setVisibility(View.GONE);
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        // 美颜
        RxView.clicks(binding.showVideoBeautyBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        binding.showVideoPleaseDownloadLayout.setVisibility(View.GONE);
                        view.getActivity().editor.putBoolean("isFirstShowVideo", false);
                        view.getActivity().editor.commit();
                        binding.bottomLeftLayout.setVisibility(View.GONE);
                        if (binding.bottomRightLayout.getVisibility() == View.GONE) {
                            binding.bottomRightLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.bottomRightLayout.setVisibility(View.GONE);
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        RxView.clicks(binding.effectGuide)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        // Opens the stored guide URL with ACTION_VIEW; when the key is missing the
                        // default "none" skips starting any activity.
                        String guideLineUrl = view.getActivity().preferences.getString("effectGuideUrl", "none");
                        if (!guideLineUrl.equals("none")) {
                            Uri content_url = Uri.parse(guideLineUrl);
                            intent.setData(content_url);
                            view.getActivity().startActivity(intent);
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

    }

    /**
     * Fetches the prop catalogue for the stored user and cookie, sending "none" for a missing
     * value. On sign "1" it rebuilds both prop adapters and registers the use button; a failed
     * request only shows the net_content toast.
     */
    public void loadVideoProps() {
        String userNo = view.getActivity().preferences.getString("userNo", "none");
        String cookie = view.getActivity().preferences.getString("cookie", "none");
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().
                getShowVideoPropsInfo(userNo, cookie, "1")
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ShowVideoPropsInfoBean>() {
                    @Override
                    public void call(ShowVideoPropsInfoBean showVideoPropsInfoBean) {
                        onPropsLoaded(showVideoPropsInfoBean);
                    }

                    // Position 0 of videoAdapter is always the placeholder MenuItemBean("-1",
                    // "none"), so adapter position p maps to index p - 1 in the current category's
                    // list; buyAndUseProp relies on that offset.
                    public void onPropsLoaded(ShowVideoPropsInfoBean showVideoPropsInfoBean) {
                        // The lists, the adapters and the use button are only set up when sign is
                        // "1". On any other sign, or on a request error, the lists stay as they
                        // are.
                        if (showVideoPropsInfoBean.getSign().equalsIgnoreCase("1")) {
                            // 道具列表
                            videoAdapter = new ShowVideoAdapter(view.getContext());
                            videoAdapter.setListener(new ShowVideoAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, View view2) {
                                    // The tap is ignored only when all of these hold: it is the
                                    // already selected item, it is not the placeholder, and its
                                    // mp3 under werewolf/videoItem exists with the expected MD5.
                                    // For example, re-tapping selected position 3 with a valid
                                    // file does nothing, while re-tapping position 0 or an item
                                    // with a missing or mismatched file selects it again and calls
                                    // view.selectItem.
                                    int selectedPos = videoAdapter.getSelectedIndex();
                                    MenuItemBean item = videoAdapter.getMenuItems().get(position);
                                    // The audio file name is the item's propsRemark plus ".mp3",
                                    // the same name the use button later stores under
                                    // select_show_video.
                                    String audioName = String.format("%s.mp3", item.getPropsRemark());
                                    String audioPath = Environment.getExternalStorageDirectory() + "/werewolf/videoItem/" + audioName;
                                    File audioFile = new File(audioPath);
                                    if (position == selectedPos && audioFile.exists() &&
                                            AppUtils.checkFileMd5(audioPath, item.getPropsMD5())
                                            && position != 0) {
                                        return;
                                    } else {
                                        videoAdapter.setSelectedIndex(position);
                                        view.selectItem(position);
                                    }

                                }
                            });
                            // 道具分类
                            menuTypeAdapter = new ShowVideoMenuTypeAdapter(view.getContext());
                            menuTypeAdapter.setListener(new ShowVideoMenuTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(final int position, View view2) {
                                    // Re-tapping the current category does nothing. Otherwise the
                                    // old and new rows are both refreshed so their highlight
                                    // changes, the category list scrolls to the new row, and the
                                    // view gets the new index; this listener does not rebuild
                                    // videoAdapter.
                                    final int lastSelectedPos = menuTypeAdapter.getSelectedIndex();
                                    if (position == lastSelectedPos) {
                                        return;
                                    } else {
                                        menuTypeAdapter.setSelectedIndex(position);
                                        // lastSelectedPos and position are final so the Runnable
                                        // can read them after setSelectedIndex has already changed
                                        // the adapter.
                                        view.getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                menuTypeAdapter.notifyItemChanged(lastSelectedPos);
                                                menuTypeAdapter.notifyItemChanged(position);
                                                binding.outRecyclerView.scrollToPosition(position);
                                                view.insertItem(position);
                                            }
                                        });
                                    }
                                }
                            });

                            // The placeholder goes in first so it takes position 0; only the first
                            // category's list follows, matching menuTypeAdapter index 0 selected
                            // below.
                            videoAdapter.addItem(new MenuItemBean("-1", "none"));
                            videoAdapter.addItems(showVideoPropsInfoBean.getPropsInfo().get(0).getList());
                            // One category row per entry in getPropsInfo, in server order, so
                            // category index i matches getPropsInfo().get(i) as used by
                            // refreshVideoList and buyAndUseProp.
                            for (ShowVideoPropsInfoBean.PropsInfoBean bean : showVideoPropsInfoBean.getPropsInfo()) {
                                menuTypeAdapter.addItem(new MenuTypeBean(bean.getType()));
                            }

                            videoAdapter.setSelectedIndex(0);
                            menuTypeAdapter.setSelectedIndex(0);


                            binding.inRecyclerView.setAdapter(videoAdapter);
                            binding.inRecyclerView.scrollToPosition(0);
                            binding.outRecyclerView.setAdapter(menuTypeAdapter);
                            binding.outRecyclerView.scrollToPosition(0);
                            // The list is stored on the activity so later refreshes and purchases
                            // read the same data; buyAndUseProp writes a bought item into it and
                            // stores it back.
                            view.getActivity().setPropsInfoList(showVideoPropsInfoBean.getPropsInfo());
                            view.showItem(0);


                            // The use button gets its handler from this class only here, after a
                            // successful load.
                            RxView.clicks(binding.useItemBtn)
                                    .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                                    .subscribe(new Action1<Void>() {
                                        @Override
                                        public void call(Void aVoid) {
                                            // Reads the selection at click time. The placeholder
                                            // (propsNo "-1") stores "none.mp3"; an item whose
                                            // propsIsBuy ends with "0" opens the buy dialog; any
                                            // other item stores its remark plus ".mp3". Both
                                            // storing branches then rebuild the list with the
                                            // current category and selection.
                                            MenuItemBean item = videoAdapter.getMenuItems().get(videoAdapter.getSelectedIndex());
                                            if (item.getPropsNo().equals("-1")) {
                                                view.getActivity().editor.putString("select_show_video", "none.mp3");
                                                view.getActivity().editor.commit();
                                                refreshVideoList(view.getActivity().getPropsInfoList(), menuTypeAdapter.getSelectedIndex(), videoAdapter.getSelectedIndex());
                                            } else if (item.getPropsIsBuy().endsWith("0")) {
                                                VideoEffectAlertDialog dialog2 = new VideoEffectAlertDialog.Builder(view.getContext())
                                                        .setMessage("要购买这个表情吗?").setConfirmListener(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                // The item is looked up again when confirm is
                                                                // pressed, so it is whatever is selected at that
                                                                // moment.
                                                                buyAndUseProp(videoAdapter.getMenuItems().get(videoAdapter.getSelectedIndex()));

                                                            }
                                                        }).setCancelListener(new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        }).create();
                                                dialog2.show();
                                            } else {
                                                view.getActivity().editor.putString("select_show_video", String.format("%s.mp3", item.getPropsRemark()));
                                                view.getActivity().editor.commit();
                                                refreshVideoList(view.getActivity().getPropsInfoList(), menuTypeAdapter.getSelectedIndex(), videoAdapter.getSelectedIndex());
                                            }
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {

                                        }
                                    });


                        }
                    }
                },  new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any request error ends in this toast using the net_content string, with
                        // no retry; the lists keep whatever they held before.
                        ToastUtil.makeText(view.getContext().getApplicationContext(),
                                view.getContext().getResources().getString(R.string.net_content), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Copies the user's account, prop and gift counts and three ending times from the server into
     * preferences, committed together in one commit. Nothing is requested when userNo is missing,
     * and a missing cookie is sent as an empty string rather than "none". This chain uses
     * bindToLifecycle instead of a fixed DESTROY event.
     */
    public void loadUserProps() {
        String userNo = view.getActivity().preferences.getString("userNo", "none");
        if (!userNo.equals("none")) {
            subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getUserPropsInfo(userNo, view.getActivity().preferences.getString("cookie", "")).compose(view.getActivity().bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UserPropsInfoBean>() {
                @Override
                public void call(UserPropsInfoBean userPropsInfoBean) {
                    onUserPropsLoaded(userPropsInfoBean);

                }

                public void onUserPropsLoaded(UserPropsInfoBean userPropsInfoBean) {
                    if (userPropsInfoBean.getSign().equalsIgnoreCase("1")) {
                        view.getActivity().editor.putString("accountNum", userPropsInfoBean.getAccountNum());
                        view.getActivity().editor.putString("propsOneNum", userPropsInfoBean.getPropsOneNum());
                        view.getActivity().editor.putString("propsTwoNum", userPropsInfoBean.getPropsTwoNum());
                        view.getActivity().editor.putString("propsThreeNum", userPropsInfoBean.getPropsThreeNum());
                        view.getActivity().editor.putString("propsFourNum", userPropsInfoBean.getPropsFourNum());
                        view.getActivity().editor.putString("propsFiveNum", userPropsInfoBean.getPropsFiveNum());
                        view.getActivity().editor.putString("propsSixNum", userPropsInfoBean.getPropsSixNum());
                        view.getActivity().editor.putString("propsSevenNum", userPropsInfoBean.getPropsSevenNum());
                        view.getActivity().editor.putString("propsEightNum", userPropsInfoBean.getPropsEightNum());
                        view.getActivity().editor.putString("giftOneNum", userPropsInfoBean.getGiftOneNum());
                        view.getActivity().editor.putString("giftTwoNum", userPropsInfoBean.getGiftTwoNum());
                        view.getActivity().editor.putString("giftThreeNum", userPropsInfoBean.getGiftThreeNum());
                        view.getActivity().editor.putString("giftFourNum", userPropsInfoBean.getGiftFourNum());
                        view.getActivity().editor.putString("giftFiveNum", userPropsInfoBean.getGiftFiveNum());
                        view.getActivity().editor.putString("giftSixNum", userPropsInfoBean.getGiftSixNum());
                        view.getActivity().editor.putString("giftSevenNum", userPropsInfoBean.getGiftSevenNum());
                        view.getActivity().editor.putString("giftEightNum", userPropsInfoBean.getGiftEightNum());
                        view.getActivity().editor.putString("propsSixEndingTime", userPropsInfoBean.getPropsSixEndingTime());
                        view.getActivity().editor.putString("propsSevenEndingTime", userPropsInfoBean.getPropsSevenEndingTime());
                        view.getActivity().editor.putString("propsEightEndingTime", userPropsInfoBean.getPropsEightEndingTime());
                        view.getActivity().editor.commit();
                    } else {
                        // On any sign other than "1" nothing is written and the server's message
                        // is shown.
                        ToastUtil.makeText(view.getContext().getApplicationContext(), userPropsInfoBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    onError(throwable);
                }

                public void onError(Throwable e) {
                    ToastUtil.makeText(view.getContext().getApplicationContext(),
                            view.getContext().getResources().getString(R.string.net_content), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Buys the given item and, on success, selects it and rebuilds the list. Returns without a
     * request or a message when userNo or cookie is missing.
     */
    private void buyAndUseProp(final MenuItemBean item) {
        String userNo = view.getActivity().preferences.getString("userNo", "none");
        String cookie = view.getActivity().preferences.getString("cookie", "none");
        if ("none".equals(userNo) || "none".equals(cookie)) {
            return;
        }
        this.subscription = MegaAvalonApplication.get( view.getContext()).
                getAppComponent().payProps(userNo, item.getPropsNo(), cookie)
                .compose(view.getActivity().bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<UsePropBean>() {
                    @Override
                    public void call(UsePropBean usePropBean) {
                        onPropUsed(usePropBean);
                    }

                    public void onPropUsed(UsePropBean usePropBean) {
                        AppUtils.showToast(view.getContext(), usePropBean.getMessage());
                        // sign is parsed as an integer, so only a numeric sign equal to 1 counts
                        // as success; the server message is toasted first in every case.
                        if (Integer.valueOf(usePropBean.getSign()).intValue() == 1) {
                            view.getActivity().editor.putString("select_show_video", String.format("%s.mp3", item.getPropsRemark()));
                            view.getActivity().editor.commit();
                            // Marks the item as bought locally, so the next use-button press takes
                            // the storing branch instead of opening the buy dialog.
                            item.setPropsIsBuy("1");
                            List<ShowVideoPropsInfoBean.PropsInfoBean> data = view.getActivity().getPropsInfoList();
                            // Writes the bought item back into the shared list, shifting by one
                            // for the placeholder: with adapter selection 3 in category 1, it
                            // replaces index 2 of getPropsInfo entry 1's list. The placeholder
                            // never reaches here, since the use button handles propsNo "-1" before
                            // the buy dialog.
                            data.get(menuTypeAdapter.getSelectedIndex()).getList().set(videoAdapter.getSelectedIndex() - 1, item);
                            view.getActivity().setPropsInfoList(data);
                            refreshVideoList(data, menuTypeAdapter.getSelectedIndex(), videoAdapter.getSelectedIndex());
                        }


                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable e) {
                        AppUtils.showToast(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                    }
                });
        }

    /**
     * Pays for prop "8" for the stored user, with the same missing-credential early return as
     * buyAndUseProp. On success it hides the left panel, toggles the right one like the beauty
     * button, then reloads the user's counts through loadUserProps.
     */
    private void useSpecialProp() {
        String userNo = view.getActivity().preferences.getString("userNo", "none");
        String cookie = view.getActivity().preferences.getString("cookie", "none");
        if ("none".equals(userNo) || "none".equals(cookie)) {
            return;
        }
        subscription = MegaAvalonApplication.get(view.getContext())
                .getAppComponent().payProps(userNo, "8", cookie).compose(view.getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UsePropBean>() {
                    @Override
                    public void call(UsePropBean usePropBean) {
                        onPropUsed(usePropBean);
                    }

                    public void onPropUsed(UsePropBean usePropBean) {
                        AppUtils.showToast(view.getContext(), usePropBean.getMessage());
                        if (Integer.valueOf(usePropBean.getSign()).intValue() == 1) {
                            binding.bottomLeftLayout.setVisibility(View.GONE);
                            if (binding.bottomRightLayout.getVisibility() == View.GONE) {
                                binding.bottomRightLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.bottomRightLayout.setVisibility(View.GONE);
                            }
                            loadUserProps();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable e) {
                        AppUtils.showToast(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                    }
                });

    }

    @Override
    public void destory(){
        PushManager.getInstance().release();
    }

    /**
     * Rebuilds videoAdapter from scratch: clear, the placeholder at position 0, then the chosen
     * category's list, so a category of 4 props gives 5 positions, 0 to 4. selectedIndex is an
     * adapter position that already counts the placeholder, and it is set before
     * notifyDataSetChanged so the redraw shows it.
     */
    public void refreshVideoList(List<ShowVideoPropsInfoBean.PropsInfoBean> data, int selectedMenuType, int selectedIndex) {
        videoAdapter.clear();
        videoAdapter.addItem(new MenuItemBean("-1", "none"));
        videoAdapter.addItems(data.get(selectedMenuType).getList());
        videoAdapter.setSelectedIndex(selectedIndex);
        videoAdapter.notifyDataSetChanged();
        binding.inRecyclerView.scrollToPosition(selectedIndex);
    }

    /**
     * Shows a toast when WeChatInstallChecker reports the app missing; otherwise opens a share
     * board limited to WEIXIN and WEIXIN_CIRCLE. A tap on the board goes to shareBoardListener,
     * which shares the fixed image file rather than the "hello" text set here.
     */
    public void shareToWeChat() {
        if (WeChatInstallChecker.getInstance().isWeChatNotInstalled(view.getContext())) {
            AppUtils.showToast(view.getContext(), "抱歉，该设备未安装微信。请安装微信后再次尝试");
        } else {
            new ShareAction(view.getActivity()).withText("hello")
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setShareboardclickCallback(shareBoardListener).open();
        }
    }

    @Override
    public void onClick(View v) {
        // Face-shape buttons highlight themselves and call view.playVideo with their index, 0 to
        // 3; the five menu buttons highlight their own text and show just their panel. Any other
        // id does nothing.
        switch (v.getId()) {
            case R.id.face_shape_3_default:
                selectFaceShapeView(binding.faceShape3Default);
                view.playVideo(3);
                break;
            case R.id.face_shape_0_nvshen:
                selectFaceShapeView(binding.faceShape0Nvshen);
                view.playVideo(0);
                break;
            case R.id.face_shape_1_wanghong:
                selectFaceShapeView(binding.faceShape1Wanghong);
                view.playVideo(1);
                break;
            case R.id.face_shape_2_ziran:
                selectFaceShapeView(binding.faceShape2Ziran);
                view.playVideo(2);
                break;
            case R.id.btn_choose_filter:
                highlightMenuButton(binding.btnChooseFilter);
                showOnlyPanel(binding.filterRecycleView);
                break;
            case R.id.btn_choose_blur_level:
                highlightMenuButton(binding.btnChooseBlurLevel);
                showOnlyPanel(binding.blurLevelSelectBlock);
                break;
            case R.id.btn_choose_color_level:
                highlightMenuButton(binding.btnChooseColorLevel);
                showOnlyPanel(binding.colorLevelSelectBlock);
                break;
            case R.id.btn_choose_red_level:
                highlightMenuButton(binding.btnChooseRedLevel);
                showOnlyPanel(binding.redLevelSelectBlock);
                break;
            case R.id.btn_choose_face_shape:
                highlightMenuButton(binding.btnChooseFaceShape);
                showOnlyPanel(binding.linFaceShape);
                break;
            default:
                break;
        }
    }

    /**
     * The parameter named view hides the presenter's view field inside this method. All four
     * buttons are reset to gray before the chosen one turns yellow, so only the chosen button
     * stays highlighted.
     */
    private void selectFaceShapeView(TextView view) {
        binding.faceShape0Nvshen.setBackgroundResource(R.color.unselect_gray);
        binding.faceShape1Wanghong.setBackgroundResource(R.color.unselect_gray);
        binding.faceShape2Ziran.setBackgroundResource(R.color.unselect_gray);
        binding.faceShape3Default.setBackgroundResource(R.color.unselect_gray);
        view.setBackgroundResource(R.color.faceunityYellow);
    }


    /**
     * Created in initPanel as the filter RecyclerView's adapter, seeded with the stored filter
     * name.
     */
    private EffectAndFilterSelectAdapter filterAdapter;

    // 调整磨皮类型
    private int[] blurLevelIds = {R.id.blur_level0,R.id.blur_level1,R.id.blur_level2,
            R.id.blur_level3,R.id.blur_level4,R.id.blur_level5,R.id.blur_level6};
    /**
     * Filled in initPanel in the same order as blurLevelIds; index 0 is the zero-blur button,
     * which uses its own pair of selected and unselected drawables.
     */
    private TextView[] blurLevelViews;

    /**
     * 高亮显示当前磨皮大小
     */
    private void highlightBlurLevel(TextView v){
        // Every button is reset first, then only v is set; v is compared by reference with
        // blurLevelViews[0] to pick the zero-blur drawable.
        blurLevelViews[0].setBackgroundResource(R.drawable.zero_blur_level_item_unselected);
        for(int i = 1; i < blurLevelIds.length; i++){
            blurLevelViews[i].setBackgroundResource(R.drawable.blur_level_item_unselected);
        }
        if(v == blurLevelViews[0]) {
            v.setBackgroundResource(R.drawable.zero_blur_level_item_selected);
        }else{
            v.setBackgroundResource(R.drawable.blur_level_item_selected);
        }
    }

    /**
     * 根据传入的参数名称只显示对应的面板
     *
     * @param panel 需要显示的面板
     */
    private void showOnlyPanel(View panel) {
        // All five panels are set INVISIBLE rather than GONE, which keeps their layout space, then
        // only the given panel is made visible; passing any other view shows it while all five
        // stay hidden.
        binding.linFaceShape.setVisibility(View.INVISIBLE);
        binding.filterRecycleView.setVisibility(View.INVISIBLE);
        binding.colorLevelSelectBlock.setVisibility(View.INVISIBLE);
        binding.blurLevelSelectBlock.setVisibility(View.INVISIBLE);
        binding.redLevelSelectBlock.setVisibility(View.INVISIBLE);

        panel.setVisibility(View.VISIBLE);
    }

    /**
     * 突出显示当前选择的大菜单按钮
     *
     * @param btn 需要高亮的大菜单
     */
    private void highlightMenuButton(Button btn) {
        // Resets the five menu buttons' text color, then paints the chosen one yellow; colors are
        // fetched through the activity's resources on each call.
        binding.btnChooseFilter.setTextColor(view.getActivity().getResources().getColor(R.color.colorWhite));
        binding.btnChooseRedLevel.setTextColor(view.getActivity().getResources().getColor(R.color.colorWhite));
        binding.btnChooseFaceShape.setTextColor(view.getActivity().getResources().getColor(R.color.colorWhite));
        binding.btnChooseColorLevel.setTextColor(view.getActivity().getResources().getColor(R.color.colorWhite));
        binding.btnChooseBlurLevel.setTextColor(view.getActivity().getResources().getColor(R.color.white));

        btn.setTextColor(view.getActivity().getResources().getColor(R.color.faceunityYellow));
    }
}
