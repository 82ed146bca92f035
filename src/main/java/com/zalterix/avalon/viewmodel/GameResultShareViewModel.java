/*
 * Drives the game result screen. It wires the buttons and avatars of the bound layout to click
 * handlers and runs a share pipeline that ends in a WeChat webpage message. The share button
 * checks that WeChat is installed and then shows the ShareViewManager view. A type passed to
 * onShareTypeSelected sets shareScene, saves a screenshot of the window as a JPEG on external
 * storage and uploads it on a new thread. A successful upload posts a CreateWXboardBus on the
 * RxBus, and the subscription made in the constructor turns that event into a send request for the
 * chosen scene. Other clicks show player info, open the report screen for a player found by role,
 * or leave the screen.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.AvalonGameResultContract;
import com.zalterix.avalon.databinding.AvalonGameResultBinding;
import com.zalterix.avalon.model.CreateWXboardBus;
import com.zalterix.avalon.model.SignHeadiconBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.ShareViewManager;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.utils.wechat.ShareImageUtil;
import com.zalterix.avalon.utils.wechat.WeChatInstallChecker;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.AvalonGameResultActivity;
import com.zalterix.avalon.view.ReportActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Presenter for the result screen. It holds the view, its activity and binding, and the game
 * snapshot that the click handlers read, and it implements destory from the contract.
 */
public class GameResultShareViewModel implements AvalonGameResultContract.Presenter {
    private static final String TAG = "ActivityAvalonGameResul";
    /**
     * Gives the handlers the activity, a context and the player info display. The activity is also
     * cached in its own field at construction, so both routes lead to the same screen.
     */
    private AvalonGameResultContract.View2 view;
    private AvalonGameResultActivity activity;
    /**
     * Generated binding whose button and avatar views are the click sources registered in
     * bindButtonClicks.
     */
    private AvalonGameResultBinding gameManager;
    /**
     * Game snapshot passed in at construction. The back button checks it for null, while the
     * avatar and report handlers read its player list and game id directly.
     */
    private SocketGetInfoAllBean gameInfo;
    /**
     * Holds the subscription of the most recent upload. Starting another upload replaces the
     * reference, and the lifecycle binding on that chain ends it together with the activity.
     */
    private rx.Subscription uploadSubscription;
    /**
     * Chosen WeChat scene, where -1 means no type has been picked and the bus handler sends
     * nothing. Only onShareTypeSelected changes it, and nothing in this class sets it back to -1.
     * Once a type is chosen, every later upload event on the bus is shared with that scene.
     */
    private int shareScene = -1;

    /**
     * Stores the collaborators, registers the click handlers, hands the view to the
     * ShareViewManager singleton, initialises its share view, and finally subscribes to upload
     * events. The activity is cached here from view.getActivity(), so the view must already return
     * its activity when this constructor runs.
     */
    public GameResultShareViewModel(AvalonGameResultBinding gameManager, AvalonGameResultContract.View2 view, SocketGetInfoAllBean getInfoAll, String shareAndFriend) {
        this.gameManager = gameManager;
        this.view = view;
        gameInfo = getInfoAll;
        activity = view.getActivity();

        bindButtonClicks();
        // ShareViewManager is reached through getInstance each time, so this screen works with the
        // one shared manager, and destory releases it when the screen ends.
        ShareViewManager.getInstance().setEndHost(view);
        ShareViewManager.getInstance().initShareView("2");
        subscribeShareEvent();
    }

    /**
     * 监听截图上传完成事件，发送分享到微信
     */
    private void subscribeShareEvent() {
        // Listens for every CreateWXboardBus posted on the bus, not only those that come from
        // uploadSharePic here. The subscription ends with the activity lifecycle, and events are
        // handled on the main thread.
        RxBus.getInstance().observe(CreateWXboardBus.class)
                .compose(activity.bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<CreateWXboardBus>() {
                    @Override
                    public void call(CreateWXboardBus createWXboardBus) {
                        onBusEvent(createWXboardBus);
                    }

                    // Builds a webpage message whose link is the string carried by the event. On
                    // the upload path that string is the headicon value the server returned. Title
                    // and description come from preferences and fall back to the same fixed text
                    // when unset. The request is built and sent only after onShareTypeSelected has
                    // set shareScene.
                    public void onBusEvent(final CreateWXboardBus acceptWXboardBus) {
                        String shareTitle = activity.preferences.getString("shareTitle", "分享我的战绩");
                        String shareText = activity.preferences.getString("shareText", "分享我的战绩");
                        if (shareScene != -1) {
                            Log.e(TAG, "call: 准备分享");
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = acceptWXboardBus.getStrWX();
                            Log.e(TAG, "call: url" + acceptWXboardBus.getStrWX());
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = shareTitle;
                            msg.description = shareText;
                            Log.e(TAG, "call: title= " + shareTitle + " description= " + shareText);
                            // The thumbnail is the bundled app share icon, not the captured
                            // screenshot. ShareImageUtil converts it to bytes before it is
                            // attached to the message.
                            Bitmap thumb = BitmapFactory.decodeResource(view.getActivity().getResources(), R.drawable.app_share_icon);
                            msg.thumbData = ShareImageUtil.bitmapToBytes(thumb, 32);
                            Log.e(TAG, "showShareWithType: thumbData.length " + msg.thumbData.length);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The transaction id is the current time in milliseconds followed by a
                            // fixed suffix. For example, 123456 gives
                            // "123456com.zalterix.avalon.webpage", so sends at least a millisecond
                            // apart get different ids.
                            req.transaction = String.valueOf(System.currentTimeMillis()) + "com.zalterix.avalon.webpage";
                            req.message = msg;
                            //分享到朋友圈=1，分享给好友=0
                            Log.e(TAG, "showShareWithType: " + shareScene);
                            // The value is the SDK constant chosen in onShareTypeSelected:
                            // WXSceneSession for type 1 and WXSceneTimeline for type 2.
                            req.scene = shareScene;

                            // A new API handle is created for each send from the application
                            // context rather than the activity. The third argument turns on
                            // signature checking in the WeChat SDK.
                            IWXAPI api = WXAPIFactory.createWXAPI(MegaAvalonApplication.getInstance().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                            api.sendReq(req);
                            Log.e(TAG, "showShareWithType: finish ");
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors from the bus stream are swallowed. As in any RxJava chain, an error
                    // ends the subscription, so no later share events would reach onBusEvent.
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable e) {
                    }
                });
    }


    /**
     * Prepares a fixed path under external storage and replaces any earlier screenshot with a
     * fresh empty file. It then writes the captured window there as a JPEG and, on success,
     * uploads it from a new thread. The capture and the write run on the caller's thread; only the
     * upload leaves it.
     */
    public void shareScreenshot() {
        Log.e(TAG, "share: start ");
        // mkdir creates only the last level of the path, directly under the external storage root,
        // and its result is not used.
        File file = new File(Environment.getExternalStorageDirectory() + "/werewolf/");
        if (!file.exists()) {
            file.mkdir();
        }
        File f = new File(Environment.getExternalStorageDirectory() + "/werewolf/werewolfSharePic.jpg");
        // Removing the previous picture means the path holds either this share's capture or an
        // empty file, never an older screenshot.
        if (f.exists()) {
            f.delete();
        }
        // After the delete the file cannot exist, so this branch always runs and creates a new
        // empty file. If that throws, the exception is only printed, and the FileOutputStream
        // below opens the path by itself.
        if (!f.exists() || !f.isDirectory()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        boolean written = false;
        try {
            // OutOfMemoryError is caught around the capture because the window bitmap can be
            // large. For example, 1080 by 1848 pixels at 4 bytes per pixel is about 8 MB.
            Bitmap bitmap = captureScreen(activity);
            try {
                FileOutputStream out = new FileOutputStream(f.toString());
                // Quality 100 keeps the most detail at the cost of file size. The stream is
                // flushed and closed before written is set, so the upload thread only starts after
                // the whole file is on disk.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                        out);
                out.flush();
                out.close();
                written = true;
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "share: IOException");
            }
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "share: OutOfMemoryError");
        } finally {
            // The upload starts only when the capture and the write both succeeded, so the empty
            // file created above is never uploaded.
            if (written) new Thread(new Runnable() {
                @Override
                public void run() {
                    // The path passed here is the one written above. This call runs on the new
                    // thread, and uploadSharePic itself moves the network request to the io
                    // scheduler.
                    uploadSharePic("https://api.example/avalon/v1.0/uploadSharePic.php", Environment.getExternalStorageDirectory() + "/werewolf/werewolfSharePic.jpg");
                }
            }).start();
        }
    }

    /**
     * 上传分享截图
     */
    private void uploadSharePic(String url, String fileUrl) {
        // Sends three request body parts: the picture file, and the userNo and cookie read from
        // preferences, which are empty strings when unset. The request is made by the app
        // component's uploadSharePic. The chain subscribes on the io scheduler, delivers results
        // on the main thread and is bound to the activity lifecycle.
        Log.e(TAG, "uploadShareImageWithHttpUrl: fileurl " + fileUrl);
        // An OkHttp file body reads the file from disk when the request is written, so the JPEG
        // must still be at this path at that time.
        okhttp3.RequestBody image = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"), new File(fileUrl));
        okhttp3.RequestBody userNo = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), activity.preferences.getString("userNo", ""));
        okhttp3.RequestBody cookie = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), activity.preferences.getString("cookie", ""));

        // The chain is assembled on the thread started by shareScreenshot. Its callbacks still
        // arrive on the main thread because of observeOn, which lets them post to the bus and show
        // toasts.
        uploadSubscription = MegaAvalonApplication.get(view.getContext()).getAppComponent()
                .uploadSharePic(image, userNo, cookie)
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<SignHeadiconBean>() {
                    @Override
                    public void call(SignHeadiconBean signHeadiconBean) {
                        onSignResponse(signHeadiconBean);
                    }

                    // A sign of "1" is the only success case. Its headicon value is posted as the
                    // link of a CreateWXboardBus, which the handler from subscribeShareEvent turns
                    // into the WeChat request. Any other sign, including null, only logs.
                    public void onSignResponse(SignHeadiconBean response) {
                        if ("1".equals(response.getSign())) {
                            Log.e(TAG, "call: 返回正确值");
                            RxBus.getInstance().post(new CreateWXboardBus(response.getHeadicon()));
                        } else {
                            Log.e(TAG, "call: 返回错误值");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    // Network or response failures show a short toast. This runs on the main
                    // thread because the chain observes there.
                    public void onError(Throwable e) {
                        ToastUtil.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 捕获屏幕
     */
    private static Bitmap captureScreen(AvalonGameResultActivity activity) {
        // Builds the decor view's drawing cache and cuts from it a region that starts below the
        // status bar and spans the display width. The top of the visible display frame is used as
        // the status bar height. For example, with a 1920-pixel-tall display and a frame top of
        // 72, the region starts at y 72 and is 1848 pixels tall.
        View cv = activity.getWindow().getDecorView();
        cv.buildDrawingCache();
        Rect rect = new Rect();
        cv.getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        Display display = activity.getWindowManager().getDefaultDisplay();
        int screenHeight = display.getHeight();
        int screenWidth = display.getWidth();
        // Caching is enabled after the cache was built, so getDrawingCache below hands back the
        // cache of the whole decor view for the crop.
        cv.setDrawingCacheEnabled(true);
        // 根据坐标点和需要的宽和高创建bitmap
        Bitmap bmp = Bitmap.createBitmap(cv.getDrawingCache(), 0,
                statusBarHeight, screenWidth, screenHeight - statusBarHeight);
        // The drawing cache is released only after the crop has been taken from it.
        cv.destroyDrawingCache();
        return bmp;
    }


    /**
     * Subscribes one throttled click stream per view. Each stream lets only the first click of any
     * one-second window through, ends when the activity reaches DESTROY, and runs its handler on
     * the main thread with an empty error handler. For example, taps at 0, 400 and 1200 ms reach
     * the handler at 0 and 1200 ms.
     */
    private void bindButtonClicks() {
        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.againButton).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);

                              }

                              // Plays the button sound and closes the screen without sending the
                              // leave message that the back button sends.
                              public void onEvent(Void v) {
                                  SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                  view.getActivity().finish();
                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);

                              }

                              // Errors are ignored. A click stream that errors ends, and this
                              // button then stops responding.
                              public void onError(Throwable e) {

                              }
                          }
                );

        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.backButton).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);

                              }

                              // Acts only when a game snapshot exists. It sends the leave message
                              // over the socket before finishing, so the message is handed off
                              // before the screen closes. With a null gameInfo the click does
                              // nothing at all, not even the sound.
                              public void onEvent(Void v) {
                                  if (gameInfo != null) {
                                      SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                      sendPlayerState();
                                      view.getActivity().finish();
                                  }
                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);

                              }

                              public void onError(Throwable e) {

                              }
                          }
                );

        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.shareButton).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);

                              }

                              // If WeChat is not installed, the user only gets a tip. Otherwise an
                              // analytics event named Room_Share is recorded and resetShareState
                              // shows the shared share view.
                              public void onEvent(Void v) {
                                  SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                  if (WeChatInstallChecker.getInstance().isWeChatNotInstalled(view.getActivity())) //微信是否安装
                                  {
                                      AppUtils.showTip(view.getActivity(), "抱歉，该设备未安装微信。请安装后再次尝试。");
                                  } else {
                                      com.umeng.analytics.MobclickAgent.onEvent(view.getActivity(), "Room_Share");
                                      resetShareState();
                                  }
                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);
                              }

                              public void onError(Throwable e) {

                              }
                          }
                );

        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.red1Avatar).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);
                              }

                              // Plays the sound, then shows info for the first player in list
                              // order whose role is 4. If no player has that role, only the sound
                              // plays.
                              public void onEvent(Void v) {
                                  SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                  for (int i = 0; i < gameInfo.getList().size(); i++) {
                                      if (gameInfo.getList().get(i).getRole() == 4) {
                                          String userNo = gameInfo.getList().get(i).getUserNo();
                                          view.showPlayerInfo(userNo);
                                          break;
                                      }
                                  }

                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);
                              }

                              public void onError(Throwable e) {

                              }
                          }
                );

        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.red2Avatar).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);

                              }

                              // Same search as the first red avatar but for role 5: the first
                              // matching player in list order is shown, and nothing is shown when
                              // there is no match.
                              public void onEvent(Void v) {
                                  SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                  for (int i = 0; i < gameInfo.getList().size(); i++) {
                                      if (gameInfo.getList().get(i).getRole() == 5) {
                                          String userNo = gameInfo.getList().get(i).getUserNo();
                                          view.showPlayerInfo(userNo);
                                          break;
                                      }
                                  }

                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);
                              }

                              public void onError(Throwable e) {

                              }
                          }
                );

        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.red3Avatar).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);

                              }

                              // Same search for role 6, taking the first match in list order. A
                              // list with no role-6 player leaves only the sound.
                              public void onEvent(Void v) {
                                  SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                  for (int i = 0; i < gameInfo.getList().size(); i++) {
                                      if (gameInfo.getList().get(i).getRole() == 6) {
                                          String userNo = gameInfo.getList().get(i).getUserNo();
                                          view.showPlayerInfo(userNo);
                                          break;
                                      }
                                  }

                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);
                              }

                              public void onError(Throwable e) {

                              }
                          }
                );

        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.blue1Avatar).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);

                              }

                              // Shows the first player in list order whose role is 1. Without a
                              // match nothing beyond the sound happens.
                              public void onEvent(Void v) {
                                  SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                  for (int i = 0; i < gameInfo.getList().size(); i++) {
                                      if (gameInfo.getList().get(i).getRole() == 1) {
                                          String userNo = gameInfo.getList().get(i).getUserNo();
                                          view.showPlayerInfo(userNo);
                                          break;
                                      }
                                  }

                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);
                              }

                              public void onError(Throwable e) {

                              }
                          }
                );

        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.blue2Avatar).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);
                              }

                              public void onEvent(Void v) {
                                  // Shows the first player in list order whose role is 2. Without
                                  // a match nothing beyond the sound happens.
                                  SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                  for (int i = 0; i < gameInfo.getList().size(); i++) {
                                      if (gameInfo.getList().get(i).getRole() == 2) {
                                          String userNo = gameInfo.getList().get(i).getUserNo();
                                          view.showPlayerInfo(userNo);
                                          break;
                                      }
                                  }

                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);

                              }

                              public void onError(Throwable e) {

                              }
                          }
                );

        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.blue3Avatar).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);

                              }

                              // Searches forward for role 3, so it picks the first such player,
                              // while the fourth blue avatar searches the same role backward. For
                              // example, with role-3 players at positions 2 and 5, this handler
                              // shows position 2.
                              public void onEvent(Void v) {
                                  SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                  for (int i = 0; i < gameInfo.getList().size(); i++) {
                                      if (gameInfo.getList().get(i).getRole() == 3) {
                                          String userNo = gameInfo.getList().get(i).getUserNo();
                                          view.showPlayerInfo(userNo);
                                          break;
                                      }
                                  }

                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);

                              }

                              public void onError(Throwable e) {

                              }
                          }
                );

        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.blue4Avatar).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);

                              }

                              // Searches from the end for role 3, so it picks the last such
                              // player. With role-3 players at 2 and 5 it shows 5. With a single
                              // role-3 player, this and the third blue avatar show the same
                              // player.
                              public void onEvent(Void v) {
                                  SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                                  for (int i = gameInfo.getList().size() - 1; i >= 0; i--) {
                                      if (gameInfo.getList().get(i).getRole() == 3) {
                                          String userNo = gameInfo.getList().get(i).getUserNo();
                                          view.showPlayerInfo(userNo);
                                          break;
                                      }
                                  }

                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);

                              }

                              public void onError(Throwable e) {

                              }
                          }
                );

        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.btnReportRole4).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);

                              }

                              // Unlike the avatar handlers, this plays no sound. It passes the
                              // first role-4 player's userNo, nickname, index and avatar, together
                              // with the game id, to the report screen. Nothing opens if no player
                              // has role 4.
                              public void onEvent(Void v) {
                                  for (int i = 0; i < gameInfo.getList().size(); i++) {
                                      if (gameInfo.getList().get(i).getRole() == 4) {
                                          String playerId = gameInfo.getList().get(i).getUserNo();
                                          String playerNickName = gameInfo.getList().get(i).getNickname();
                                          int playerIndex = gameInfo.getList().get(i).getIndex();
                                          String playerIcon = gameInfo.getList().get(i).getAvatar();
                                          String gameId = gameInfo.getGameId();
                                          openReportActivity(playerId, playerNickName, playerIndex, playerIcon, gameId);
                                          break;
                                      }
                                  }
                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);
                              }

                              public void onError(Throwable e) {

                              }
                          }
                );

        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.btnReportRole5).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);
                              }

                              // Reports the first player in list order with role 5, passing the
                              // same five values as the other report handlers. Nothing opens
                              // without a match.
                              public void onEvent(Void v) {
                                  for (int i = 0; i < gameInfo.getList().size(); i++) {
                                      if (gameInfo.getList().get(i).getRole() == 5) {
                                          String playerId = gameInfo.getList().get(i).getUserNo();
                                          String playerNickName = gameInfo.getList().get(i).getNickname();
                                          int playerIndex = gameInfo.getList().get(i).getIndex();
                                          String playerIcon = gameInfo.getList().get(i).getAvatar();
                                          String gameId = gameInfo.getGameId();
                                          openReportActivity(playerId, playerNickName, playerIndex, playerIcon, gameId);
                                          break;
                                      }
                                  }
                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);

                              }

                              public void onError(Throwable e) {

                              }
                          }
                );

        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.btnReportRole6).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);
                              }

                              // Reports the first player in list order with role 6. Nothing opens
                              // when the list has no such player.
                              public void onEvent(Void v) {
                                  for (int i = 0; i < gameInfo.getList().size(); i++) {
                                      if (gameInfo.getList().get(i).getRole() == 6) {
                                          String playerId = gameInfo.getList().get(i).getUserNo();
                                          String playerNickName = gameInfo.getList().get(i).getNickname();
                                          int playerIndex = gameInfo.getList().get(i).getIndex();
                                          String playerIcon = gameInfo.getList().get(i).getAvatar();
                                          String gameId = gameInfo.getGameId();
                                          openReportActivity(playerId, playerNickName, playerIndex, playerIcon, gameId);
                                          break;
                                      }
                                  }
                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);

                              }

                              public void onError(Throwable e) {

                              }
                          }
                );


        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.btnReportRole1).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);
                              }

                              // Reports the first player in list order with role 1, with the game
                              // id taken from the snapshot rather than from the player entry.
                              public void onEvent(Void v) {
                                  for (int i = 0; i < gameInfo.getList().size(); i++) {
                                      if (gameInfo.getList().get(i).getRole() == 1) {
                                          String playerId = gameInfo.getList().get(i).getUserNo();
                                          String playerNickName = gameInfo.getList().get(i).getNickname();
                                          int playerIndex = gameInfo.getList().get(i).getIndex();
                                          String playerIcon = gameInfo.getList().get(i).getAvatar();
                                          String gameId = gameInfo.getGameId();
                                          openReportActivity(playerId, playerNickName, playerIndex, playerIcon, gameId);
                                          break;
                                      }
                                  }
                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);
                              }

                              public void onError(Throwable e) {

                              }
                          }
                );

        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.btnReportRole2).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);
                              }

                              // Reports the first player in list order with role 2. Nothing opens
                              // without a match.
                              public void onEvent(Void v) {
                                  for (int i = 0; i < gameInfo.getList().size(); i++) {
                                      if (gameInfo.getList().get(i).getRole() == 2) {
                                          String playerId = gameInfo.getList().get(i).getUserNo();
                                          String playerNickName = gameInfo.getList().get(i).getNickname();
                                          int playerIndex = gameInfo.getList().get(i).getIndex();
                                          String playerIcon = gameInfo.getList().get(i).getAvatar();
                                          String gameId = gameInfo.getGameId();
                                          openReportActivity(playerId, playerNickName, playerIndex, playerIcon, gameId);
                                          break;
                                      }
                                  }
                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);

                              }

                              public void onError(Throwable e) {

                              }
                          }
                );

        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.btnReportRole3First).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);
                              }

                              // Forward search for role 3, so the report targets the first such
                              // player, matching the third blue avatar.
                              public void onEvent(Void v) {
                                  for (int i = 0; i < gameInfo.getList().size(); i++) {
                                      if (gameInfo.getList().get(i).getRole() == 3) {
                                          String playerId = gameInfo.getList().get(i).getUserNo();
                                          String playerNickName = gameInfo.getList().get(i).getNickname();
                                          int playerIndex = gameInfo.getList().get(i).getIndex();
                                          String playerIcon = gameInfo.getList().get(i).getAvatar();
                                          String gameId = gameInfo.getGameId();
                                          openReportActivity(playerId, playerNickName, playerIndex, playerIcon, gameId);
                                          break;
                                      }
                                  }
                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);

                              }

                              public void onError(Throwable e) {

                              }
                          }
                );

        com.jakewharton.rxbinding.view.RxView.clicks(gameManager.btnReportRole3Last).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                              @Override
                              public void call(Void aVoid) {
                                  onEvent(aVoid);
                              }

                              // Backward search for role 3, so the report targets the last such
                              // player, matching the fourth blue avatar. With only one role-3
                              // player, both role-3 report buttons open the same player.
                              public void onEvent(Void v) {
                                  for (int i = gameInfo.getList().size() - 1; i >= 0; i--) {
                                      if (gameInfo.getList().get(i).getRole() == 3) {
                                          String playerId = gameInfo.getList().get(i).getUserNo();
                                          String playerNickName = gameInfo.getList().get(i).getNickname();
                                          int playerIndex = gameInfo.getList().get(i).getIndex();
                                          String playerIcon = gameInfo.getList().get(i).getAvatar();
                                          String gameId = gameInfo.getGameId();
                                          openReportActivity(playerId, playerNickName, playerIndex, playerIcon, gameId);
                                          break;
                                      }
                                  }
                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  onError(throwable);

                              }

                              public void onError(Throwable e) {

                              }
                          }
                );
    }

    /**
     * 退出房间，发送信号给服务器
     */
    private void sendPlayerState() {
        // Builds the leave message. It is a SocketPostInfoAllBean carrying the stored account,
        // avatar and nickname (each "none" when unset), a state of -112 and room "-1". The bean is
        // serialised with Gson and framed with a leading code before being sent through the
        // SocketService singleton with the view's context.
        Gson gson = new Gson();
        //消息体
        SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
        //账号
        socketPostInfoAllBean.setAccount(view.getActivity().preferences.getString("userNo", "none"));
        //用户状态
        socketPostInfoAllBean.setRoleMissionState(-112);
        socketPostInfoAllBean.setAvatar(view.getActivity().preferences.getString("headicon", "none"));
        socketPostInfoAllBean.setNickname(view.getActivity().preferences.getString("userName", "none"));
        socketPostInfoAllBean.setRoom("-1");
        // The buffer starts with "#", so after the appends the frame is "#-600#" followed by the
        // JSON. For example, the text sent begins "#-600#{" because Gson writes an object.
        StringBuffer buffer = new StringBuffer("#");
        buffer.append("-600").append("#").append(gson.toJson(socketPostInfoAllBean));
        // The back handler calls finish as soon as this returns.
        SocketService.getInstance().send(view.getContext(), buffer.toString());
    }

    /**
     * Only calls show on the shared ShareViewManager. shareScene and the saved screenshot file are
     * left as they are.
     */
    private void resetShareState() {
        ShareViewManager.getInstance().show();
    }


    /**
     * 打开举报界面
     */
    private void openReportActivity(String playerId, String playerNickName, int playerIndex, String playerIcon, String gameId) {
        // Starts ReportActivity from the result activity with five extras under the keys playerId,
        // playerNickName, playerIndex (an int), playerIcon and gameId. The receiving side has to
        // read exactly these keys.
        Intent intent = new Intent(view.getActivity(), ReportActivity.class);
        intent.putExtra("playerId", playerId);
        intent.putExtra("playerNickName", playerNickName);
        intent.putExtra("playerIndex", playerIndex);
        intent.putExtra("playerIcon", playerIcon);
        intent.putExtra("gameId", gameId);
        view.getActivity().startActivity(intent);
    }

    /**
     * Maps type 1 to WXSceneSession and type 2 to WXSceneTimeline, then always captures and
     * uploads the screenshot. Any other type leaves shareScene unchanged. On a first share that
     * means -1, so the upload still runs but the bus handler sends nothing; on a later share the
     * earlier choice is reused.
     */
    public void onShareTypeSelected(int type) {
        if (type == 1)
            shareScene = SendMessageToWX.Req.WXSceneSession;
        else if (type == 2)
            shareScene = SendMessageToWX.Req.WXSceneTimeline;
        shareScreenshot();
    }

    /**
     * Releases the shared ShareViewManager. The click streams end at DESTROY and the bus and
     * upload chains end through bindToLifecycle, so none of them is unsubscribed here.
     */
    @Override
    public void destory() {
        ShareViewManager.getInstance().release();
    }

}
