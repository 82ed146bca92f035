/*
 * Runs the game hall screen. It binds the hall's buttons to screens, analytics events and socket
 * frames, and loads the player profile, game config, ladder, push address and server list through
 * the app component. Socket frames are built as "#state#json" from values in the activity's
 * preferences. Replies reach handleSocketResponse, which drives the search UI (showSearching,
 * resetUi, a looping icon animation and a one-second queue timer) or opens the team, play or
 * match-confirm screens. serverFlag is set by applyCurrentServer after loadServers and gates each
 * socket action started from a button. matching and searchToggle track whether a search is shown
 * and what the next start press does. The constructor binds the buttons and resets the UI.
 * destory() nulls view and binding, so methods that use them must not run on this instance
 * afterwards.
 */
package com.zalterix.avalon.viewmodel;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.GameHallContract.ActivityListener;
import com.zalterix.avalon.contract.GameHallContract.GameHallCallback;
import com.zalterix.avalon.databinding.GameHallBinding;
import com.zalterix.avalon.model.BaseBean;
import com.zalterix.avalon.model.CreateRoomBean;
import com.zalterix.avalon.model.GameConfigBean;
import com.zalterix.avalon.model.PropsBean;
import com.zalterix.avalon.model.PushURLBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.SignResultBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.model.UsePropBean;
import com.zalterix.avalon.model.UserInfoBean;
import com.zalterix.avalon.model.UserLadderBean;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.ActivityUtils;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.CommonDialog;
import com.zalterix.avalon.utils.MusicPlayerHelper;
import com.zalterix.avalon.utils.ShopConfirmDialog;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.view.AuthorityActivity;
import com.zalterix.avalon.view.AvalonGameHallActivity;
import com.zalterix.avalon.view.BagAndShopActivity;
import com.zalterix.avalon.view.FriendActivity;
import com.zalterix.avalon.view.MatchConfirmActivity;
import com.zalterix.avalon.view.PlayActivity;
import com.zalterix.avalon.view.PlayerInfoActivity;
import com.zalterix.avalon.view.RankActivity;
import com.zalterix.avalon.view.ShowVideoActivity;
import com.zalterix.avalon.view.SmallVideoActivity;
import com.zalterix.avalon.view.TeamActivity;
import com.zalterix.avalon.view.WebActivity;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WolfGameHallViewModel implements GameHallCallback {
	private static final String TAG = "GameHallVM";
    /**
     * The constructor stores each new view model here, replacing the previous one, and destory()
     * clears it.
     */
    private static WolfGameHallViewModel instance;
    private static String[] PERMISSIONS = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO};
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * what values handled by timerHandler's handleMessage.
     */
    private static final int MSG_TIMER_TICK = -5001;
    private static final int MSG_JOIN_ROOM = -5002;
    private static final int MSG_EMPTY_PASSWORD = -5003;
	/**
	 * Seconds shown on the search timer. It is reset by toggleSearch and counted only while
	 * matching is true.
	 */
	private int queueSeconds = 0;
	/**
	 * True from showSearching() until resetUi(). It gates the timer loop, room creation and the
	 * -110 reply.
	 */
	private boolean matching = false;
	private boolean reconnecting = false;
	/**
	 * Source of the context, the activity (with its preferences, editor and lifecycle bindings)
	 * and the binding. destory() sets it to null, after which any path that reads it throws
	 * NullPointerException.
	 */
	private ActivityListener view;
    private GameHallBinding binding;
    /**
     * Both specs are built once in the constructor and reused by every measure() call below;
     * destory() zeroes them.
     */
    private int widthSpec;
    private int heightSpec;
    /**
     * Profile from the last sign-1 user info response. The player-view click reads this field when
     * tapped, so it passes the latest profile, not the one from the load that bound the click.
     */
    private UserInfoBean.ArrBean player;
    /**
     * Each request method that assigns it replaces the previous subscription. The requests
     * themselves end through their lifecycle compose calls.
     */
    private Subscription subscription;
    /**
     * Boxed Boolean, set to null by destory(). It is flipped by each start-button press and forced
     * true by a -120 reply.
     */
    private Boolean searchToggle;
    /**
     * Set by showCreateCardDialog to the dialog's count input. destory() clears it.
     */
    private EditText passwordInput;
    /**
     * Builder of the latest create-card dialog, replaced each time that dialog is shown.
     */
    private ShopConfirmDialog.ShopConfirmBuilder propsDialog;
    /**
     * The running looping animation, or null. stopLoadingAnimation cancels and clears it, so at
     * most one set is kept.
     */
    private AnimatorSet searchAnimatorSet;
	/**
	 * Set only by applyCurrentServer from the current server's entry in the stored list. "0"
	 * blocks matching, searching and room creation.
	 */
	private String serverFlag = "0";
    /**
     * Follows the password dialog's text as it changes. joinSearchedRoom and MSG_JOIN_ROOM send it
     * together with the room typed in the find box.
     */
    private String roomPassword = "";
	/**
	 * Split from the server's waitTime in seconds. A missing waitTime defaults to 0:30.
	 */
	private int waitMinutes = 0;
	/**
	 * This is a remainder by 60. It stays 0–59 for a non-negative waitTime and is printed with two
	 * digits.
	 */
	private int waitSeconds = 0;
    
	/**
	 * The steps run in this order: store the view and binding, build the measure specs, set
	 * searchToggle, bind the buttons, then reset the UI so the hall opens idle with matching
	 * false.
	 */
	public WolfGameHallViewModel(ActivityListener view) {
        this.view = view;
        this.binding = view.getBinding();
        instance = this;
        
        // (1<<30)-1 is the largest size a MeasureSpec can hold, since the top two bits carry the
        // mode. AT_MOST with it lets measure() report a view's natural size with no parent limit.
        widthSpec = View.MeasureSpec.makeMeasureSpec((1<<30)-1,
                View.MeasureSpec.AT_MOST);
        heightSpec = View.MeasureSpec.makeMeasureSpec((1<<30)-1,
                View.MeasureSpec.AT_MOST);
        // Must be non-null before the first start press, because toggleSearch unboxes it. false
        // means the first press starts a search.
        searchToggle = false;
        bindButtons();
        resetUi();
	}
	
	/**
	 * Sends a frame of the form "#" + state + "#" + JSON; for example, state -111 gives
	 * "#-111#{...}". Missing preferences become "none" in the JSON, the three flags default to
	 * true, and the room is always "-1" here.
	 */
	@Override
	public void sendRoleMissionState(int state) {
		Gson gson = new Gson();
		SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
		socketPostInfoAllBean.setAccount(view.getActivity().preferences.getString("userNo", "none"));
		socketPostInfoAllBean.setRoleMissionState(state);
		socketPostInfoAllBean.setAvatar(view.getActivity().preferences.getString("headicon", "none"));
		socketPostInfoAllBean.setNickname(view.getActivity().preferences.getString("userName", "none"));
		socketPostInfoAllBean.setVideoFlag(view.getActivity().preferences.getBoolean("videoFlag", true));
		// The voice and share flags are read from the keys "viceOff" and "shareOff" as they stand,
		// and each defaults to true when absent.
		socketPostInfoAllBean.setVoiceFlag(view.getActivity().preferences.getBoolean("viceOff", true));
		socketPostInfoAllBean.setShareFlag(view.getActivity().preferences.getBoolean("shareOff", true));
		socketPostInfoAllBean.setRoom("-1");
		StringBuffer sendTo = new StringBuffer("#");
		sendTo.append(state).append("#").append(gson.toJson(socketPostInfoAllBean));
		SocketService.getInstance().sendMessage(view.getContext(), sendTo.toString());
	}

	/**
	 * Sends state -101 for the given room and password. stopClickView blocks the hall until a -300
	 * or -500 reply hides it.
	 */
	private void joinRoom(String room, String password) {
		binding.stopClickView.setVisibility(View.VISIBLE);
		Gson gson = new Gson();
		SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
		socketPostInfoAllBean.setAccount(view.getActivity().preferences.getString("userNo", "none"));
		socketPostInfoAllBean.setRoleMissionState(-101);
		socketPostInfoAllBean.setAvatar(view.getActivity().preferences.getString("headicon", "none"));
		socketPostInfoAllBean.setNickname(view.getActivity().preferences.getString("userName", "none"));
		socketPostInfoAllBean.setVideoFlag(view.getActivity().preferences.getBoolean("videoFlag", true));
		socketPostInfoAllBean.setVoiceFlag(view.getActivity().preferences.getBoolean("viceOff", true));
		socketPostInfoAllBean.setShareFlag(view.getActivity().preferences.getBoolean("shareOff", true));
		socketPostInfoAllBean.setRoom(room);
		// Unlike sendRoleMissionState, this frame carries a real room and a password. The password
		// may be an empty string when it comes from roomPassword.
		socketPostInfoAllBean.setPassword(password);
		StringBuffer sendTo = new StringBuffer("#");
		sendTo.append(-101).append("#").append(gson.toJson(socketPostInfoAllBean));
		SocketService.getInstance().sendMessage(view.getContext(), sendTo.toString());
	}

	/**
	 * Every click stream below is composed with bindUntilEvent(DESTROY), so it ends when the
	 * activity is destroyed. Each is throttled by throttleFirst: 500 ms for the start button and
	 * 1000 ms for the rest. All error handlers are empty, so a stream error only ends that stream
	 * silently.
	 */
	private void bindButtons() {
		// 隐私政策, 权限设置
		if (!view.getActivity().preferences.getBoolean("app_first", false)) {
			// "app_first" defaults to false, so the authority screen starts every time the hall is
			// created until that key holds true. It opens on top of the hall, and the button
			// bindings below still run.
			Intent intent = new Intent();
			intent.setClass(view.getContext(), AuthorityActivity.class);
			view.getActivity().startActivity(intent);
		}

		// 短视频
        RxView.clicks(binding.smallVideoBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
		    @Override
		    public void call(Void aVoid) {
				// Logs the Umeng event "Hall_VIDEO" before the hall music stops and the video list
				// opens.
				com.umeng.analytics.MobclickAgent.onEvent(view.getContext(), "Hall_VIDEO");
                MusicPlayerHelper.getInstance(view.getContext()).stop();
		        Intent intent = new Intent();
		        intent.setClass(view.getActivity(), SmallVideoActivity.class);
				Bundle bundle = new Bundle();
				// Opens the list with showType "1" and showMy false. Here a missing user number
				// defaults to "0", not the "none" used by most other reads.
				bundle.putString("showType", "1");
				bundle.putBoolean("showMy", false);
				bundle.putString("userNo", view.getActivity().preferences.getString("userNo", "0"));
				intent.putExtras(bundle);

				view.getActivity().startActivity(intent);
		    };
		}, new Action1<Throwable>() {
		    @Override
		    public void call(Throwable throwable) {
		    }
		});
        
        // 秀相馆
        RxView.clicks(binding.showVideoBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
		    @Override
		    public void call(Void aVoid) {
				com.umeng.analytics.MobclickAgent.onEvent(view.getContext(), "Hall_SHOW");
		        Intent intent = new Intent();
		        intent.setClass(view.getActivity(), ShowVideoActivity.class);

				view.getActivity().startActivity(intent);
		    };
		}, new Action1<Throwable>() {
		    @Override
		    public void call(Throwable throwable) {
		    }
		});
        
        // 开始匹配按钮
        RxView.clicks(binding.jumpStartBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
				.throttleFirst(500, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<Void>() {
		    // Unlike the other buttons, this stream adds observeOn(mainThread) after throttling,
		    // so toggleSearch runs on the main thread.
		    @Override
		    public void call(Void aVoid) {
				// Socket actions need serverFlag "1" or "2" and a connected socket. Flag "0" shows
				// a toast. Any other flag, or a disconnected socket, gives no feedback at all.
				if ((serverFlag.equals("1") || serverFlag.equals("2")) && SocketService.getInstance().connected) {
					toggleSearch();
				} else if (serverFlag.equals("0")) {
					ToastUtil.makeText(view.getContext().getApplicationContext(),
							"当前服务器关闭，请重新选择大区登入", Toast.LENGTH_SHORT).show();
				}
		    };
		}, new Action1<Throwable>() {
		    @Override
		    public void call(Throwable throwable) {
		    }
		});
        
        // 查找
        RxView.clicks(binding.findBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
		    @Override
		    public void call(Void aVoid) {
		        // An empty room number only shows a toast. Otherwise the server's -1013 reply
		        // leads to showRoomPasswordDialog.
		        if (binding.findEditText.getText().length() > 0) {
					// Uses the same gate as the start button: the find request is sent only with
					// serverFlag "1" or "2" and a connected socket.
					if ((serverFlag.equals("1") || serverFlag.equals("2")) && SocketService.getInstance().connected) {
						Gson gson = new Gson();
						SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
						socketPostInfoAllBean.setAccount(view.getActivity().preferences.getString("userNo", "none"));
						socketPostInfoAllBean.setRoom(binding.findEditText.getText().toString());
						StringBuffer sendTo = new StringBuffer("#");
						// The -1013 frame carries only the account and the typed room, with no
						// password. The room text is sent exactly as typed.
						sendTo.append(-1013).append("#").append(gson.toJson(socketPostInfoAllBean));
						SocketService.getInstance().sendMessage(view.getContext(), sendTo.toString());
					} else if (serverFlag.equals("0")) {
						ToastUtil.makeText(view.getContext().getApplicationContext(),
								"当前服务器关闭，请重新选择大区登入", Toast.LENGTH_SHORT).show();
					}
				} else {
					ToastUtil.makeText(view.getContext().getApplicationContext(),
							"请输入房间号", Toast.LENGTH_SHORT).show();
				}
		    };
		}, new Action1<Throwable>() {
		    @Override
		    public void call(Throwable throwable) {
		    }
		});
        
        // 新手说明按钮
        RxView.clicks(binding.guideBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
		    @Override
		    public void call(Void aVoid) {
                MusicPlayerHelper.getInstance(view.getContext().getApplicationContext()).stop();
		        Intent intent = new Intent();
		        intent.setClass(view.getContext(), WebActivity.class);
		        Bundle bundel = new Bundle();
		        // WebActivity's "type" is "2" for this guide, "1" for the notice button and "3"
		        // for activities. The guide stops the music through the application context.
		        bundel.putString("type", "2");
		        intent.putExtras(bundel);
		        view.getActivity().startActivity(intent);
		    };
		}, new Action1<Throwable>() {
		    @Override
		    public void call(Throwable throwable) {
		    }
		});
        
        // 排行榜按钮
        RxView.clicks(binding.rankBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
		    @Override
		    public void call(Void aVoid) {
				// Opens the ranking screen with no extras. The 1000 ms throttle keeps a double tap
				// from starting it twice.
				com.umeng.analytics.MobclickAgent.onEvent(view.getContext(), "Hall_RANK");
		        Intent intent = new Intent();
		        intent.setClass(view.getActivity(), RankActivity.class);
		        view.getActivity().startActivity(intent);
		        
		    };
		}, new Action1<Throwable>() {
		    @Override
		    public void call(Throwable throwable) {
		    }
		});
        
        // 公告按钮
        RxView.clicks(binding.noticeView)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
		    @Override
		    public void call(Void aVoid) {
				com.umeng.analytics.MobclickAgent.onEvent(view.getContext(), "Hall_NOTICE");
		        Intent intent = new Intent();
		        intent.setClass(view.getContext(), WebActivity.class);
		        Bundle bundel = new Bundle();
		        bundel.putString("type", "1");
		        intent.putExtras(bundel);
		        view.getActivity().startActivity(intent);
		    };
		}, new Action1<Throwable>() {
		    @Override
		    public void call(Throwable throwable) {
		    }
		});
        
        // 商城
        RxView.clicks(binding.shopBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
		    @Override
		    public void call(Void aVoid) {
		        Intent intent = new Intent();
		        view.getActivity().startActivity(intent);
		    };
		}, new Action1<Throwable>() {
		    @Override
		    public void call(Throwable throwable) {
		    }
		});
        // Stays disabled until loadGameConfig succeeds. A failed config load leaves the shop
        // unreachable from here.
        binding.shopBtn.setEnabled(false);
        
        
        // 俱乐部链接
        RxView.clicks(binding.jyClubBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
		    @Override
		    public void call(Void aVoid) {
		        Intent intent = new Intent();
		        // "android.intent.action.VIEW" equals Intent.ACTION_VIEW, so the system chooses an
		        // app for the parsed address.
		        intent.setAction("android.intent.action.VIEW");
		        // The stored club address is read at click time, so a value saved after binding is
		        // used.
		        String jyClubURL = view.getActivity().preferences.getString("JYClubUrl", "none");
				com.umeng.analytics.MobclickAgent.onEvent(view.getContext(), "Hall_AD_1_LEFT");
		        // "none" is the default meaning no address is stored. The click then opens
		        // nothing.
		        if (!jyClubURL.equals("none")) {
			        Uri content_url = Uri.parse(jyClubURL);
			        intent.setData(content_url);
			        view.getActivity().startActivity(intent);
				}

		    };
		}, new Action1<Throwable>() {
		    @Override
		    public void call(Throwable throwable) {
		    }
		});
        
        // 广告
        RxView.clicks(binding.adBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
		    @Override
		    public void call(Void aVoid) {
		        Intent intent = new Intent();
		        intent.setAction("android.intent.action.VIEW");
		        // Works like the club button, but with the "ADContentUrl" key and the
		        // "Hall_AD_1_RIGHT" event.
		        String adContentURL = view.getActivity().preferences.getString("ADContentUrl", "none");
				com.umeng.analytics.MobclickAgent.onEvent(view.getContext(), "Hall_AD_1_RIGHT");
		        if (!adContentURL.equals("none")) {
			        Uri content_url = Uri.parse(adContentURL);
			        intent.setData(content_url);
			        view.getActivity().startActivity(intent);
				}
		    };
		}, new Action1<Throwable>() {
		    @Override
		    public void call(Throwable throwable) {
		    }
		});
        
        // 好友按钮
        RxView.clicks(binding.friendsBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
		    @Override
		    public void call(Void aVoid) {
				com.umeng.analytics.MobclickAgent.onEvent(view.getContext(), "Hall_FRIENDS");
		        Intent intent = new Intent();
		        intent.setClass(view.getActivity(), FriendActivity.class);
				Bundle bundle = new Bundle();
				// The user number defaults to "none" here, and the "showTpye" extra is set to "0".
				bundle.putString("userNo", view.getActivity().preferences.getString("userNo", "none"));
				bundle.putString("showTpye", "0");
				intent.putExtras(bundle);
				view.getActivity().startActivity(intent);
		    };
		}, new Action1<Throwable>() {
		    @Override
		    public void call(Throwable throwable) {
		    }
		});
        
        // 创建房间按钮
        RxView.clicks(binding.createRoomBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
		    @Override
		    public void call(Void aVoid) {
				com.umeng.analytics.MobclickAgent.onEvent(view.getContext(), "Hall_CREATEROOM");
				// Uses the same server gate as the start and find buttons.
				if ((serverFlag.equals("1") || serverFlag.equals("2")) && SocketService.getInstance().connected) {
					// Room creation is refused while a match search is running.
					if (matching) {
						ToastUtil.makeText(view.getContext().getApplicationContext(),
								"您正在匹配队列中...", Toast.LENGTH_SHORT).show();
					} else {
						// Room creation begins with a props check through the app component, not
						// with a socket frame.
						createRoom();
					}
				} else if (serverFlag.equals("0")) {
					ToastUtil.makeText(view.getContext().getApplicationContext(),
							"当前服务器关闭，请重新选择大区登入", Toast.LENGTH_SHORT).show();
				}
		    };
		}, new Action1<Throwable>() {
		    @Override
		    public void call(Throwable throwable) {
		    }
		});
        
        
        // 背包按钮
        RxView.clicks(binding.mallBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
		    @Override
		    public void call(Void aVoid) {
				com.umeng.analytics.MobclickAgent.onEvent(view.getContext(), "Hall_BAG");
                Intent intent = new Intent();
		        intent.setClass(view.getActivity(), BagAndShopActivity.class);
		        Bundle bundle = new Bundle();
		        // Opens the bag and shop screen with showDiamond set to true.
		        bundle.putBoolean("showDiamond", true);
		        intent.putExtras(bundle);
		        view.getActivity().startActivity(intent);
		    };
		}, new Action1<Throwable>() {
		    @Override
		    public void call(Throwable throwable) {
		    }
		});
        
        // 活动按钮
        RxView.clicks(binding.activitiesBtn)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
		    @Override
		    public void call(Void aVoid) {
				// Logs "Hall_EVENT" and opens WebActivity with type "3".
				com.umeng.analytics.MobclickAgent.onEvent(view.getContext(), "Hall_EVENT");
		        Intent intent = new Intent();
		        intent.setClass(view.getContext(), WebActivity.class);
		        Bundle bundel = new Bundle();
		        bundel.putString("type", "3");
		        intent.putExtras(bundel);
		        view.getActivity().startActivity(intent);
		    };
		}, new Action1<Throwable>() {
		    @Override
		    public void call(Throwable throwable) {
		    }
		});
	}
	
	/**
	 * queueSeconds resets on both branches. Cancelling resets the UI and tells the server -111.
	 * Starting only refreshes the push URL. The searching UI appears only when a later socket
	 * reply (-120, -116 or -113) calls showSearching().
	 */
	private void toggleSearch() {
		queueSeconds = 0;
		// searchToggle is unboxed here, so the null that destory() leaves in it throws
		// NullPointerException.
		if (searchToggle) {
			this.resetUi();
			this.sendRoleMissionState(-111);
		} else {
			this.loadPushUrl();
		}
		
		// The flip comes after the branch, so the branch tests the state before this press.
		searchToggle = !searchToggle;
	}
	
	/**
	 * Listeners are removed before cancel(), so the set's onAnimationCancel callback does not run.
	 * Cancelling the set also cancels its child ValueAnimator. A second call finds null and does
	 * nothing.
	 */
	private void stopLoadingAnimation() {
		if (searchAnimatorSet != null) {
			searchAnimatorSet.removeAllListeners();
			searchAnimatorSet.cancel();
			searchAnimatorSet = null;
		}
	}

	@Override
	public void startLoadingAnimation() {
		// measure() with the unbounded AT_MOST specs gives the icon's natural size even before
		// layout, so getMeasuredWidth and getMeasuredHeight are usable below.
		binding.searchQueueIcon.measure(widthSpec, heightSpec);
		Path path = new Path();
		// Centre is (w/4, h/8) and the radius uses integer division w/9. For a 90x80 icon this
		// gives centre (22.5, 10), radius 10 and a path length of about 62.8 px.
		path.addCircle(binding.searchQueueIcon.getMeasuredWidth() / 4F, binding.searchQueueIcon.getMeasuredHeight() / 8F,
				binding.searchQueueIcon.getMeasuredWidth() / 9, Path.Direction.CW);
		// forceClosed is true, so the measured length covers the whole circle, 2πr.
		PathMeasure measure = new PathMeasure(path, true);
		final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0F, measure.getLength());
		// Each frame maps the animated distance to a point on the circle and moves the listener's
		// root view there.
		valueAnimator.addUpdateListener(new PathAnimationListener(this.view, measure));
		// -1 is ValueAnimator.INFINITE, so laps repeat until the animator is cancelled.
		valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
		valueAnimator.setInterpolator(new LinearInterpolator());
		
		// Stops any earlier set after the new animator is built but before the new set starts, so
		// a second -120 reply never leaves two sets running.
		stopLoadingAnimation();
		AnimatorSet set = new AnimatorSet();
		set.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animator) {
				valueAnimator.cancel();
				valueAnimator.end();
				valueAnimator.removeAllListeners();
				valueAnimator.reverse();
			}
			
			@Override
			public void onAnimationCancel(Animator animator) {
				valueAnimator.cancel();
				valueAnimator.end();
				valueAnimator.removeAllListeners();
				valueAnimator.reverse();
			}
			
			@Override
			public void onAnimationRepeat(Animator animator) {
				
			}
		});
		set.play(valueAnimator);
		// The set's duration is applied to its child, so each lap takes 2000 ms. The linear
		// interpolator keeps the speed even around the circle.
		set.setDuration(2000);
		set.start();
		// Kept so that stopLoadingAnimation, called from resetUi and destory(), can cancel this
		// set.
		searchAnimatorSet = set;
	}
	
	/**
	 * Reads the saved current server from "MegaAvalonLocal" only to get its type. An empty entry
	 * sends an empty type. Only a response with sign "1" touches the UI or preferences.
	 */
	public void loadUserInfo() {
        Gson gson = new Gson();
        // The user number and cookie for the request are also read from this "MegaAvalonLocal"
        // file, and the cookie defaults to "".
        SharedPreferences preferences = view.getContext().getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE);
        String currentServerString = preferences.getString("currentServer", "");
        String serverType = "";
        // An empty string means no server has been saved, so serverType stays "".
        if (currentServerString.length() > 0) {
        	ServerInfoBean.ServerBean currentServerBean = gson.fromJson(currentServerString, ServerInfoBean.ServerBean.class);
        	// Gson leaves type null when the saved JSON has no such field, and that null is passed
        	// on as it is.
        	serverType = currentServerBean.getType();
        }
        // getUserInfo receives the user number twice: first defaulting to "none", then as the
        // third argument defaulting to "".
        this.subscription = MegaAvalonApplication.get(view.getContext())
                .getAppComponent().getUserInfo(preferences.getString("userNo", "none"), preferences.getString("cookie", ""), preferences.getString("userNo", ""), serverType)
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInfoBean>() {
                    @Override
                    public void call(UserInfoBean userInfoBean) {
                        // The sign is compared as a string, ignoring case, so "1" is the only
                        // success value; any other sign changes nothing.
                        if (userInfoBean.getSign().equalsIgnoreCase("1")) {
                        	player = userInfoBean.getArr();
                        	// A one-character headicon selects built-in pictures "1" to "4". Any
                        	// other single character leaves the avatar unchanged. Longer values
                        	// are loaded as an image address.
                        	if (player.getHeadicon().length() == 1) {
                        		if (player.getHeadicon().equalsIgnoreCase("1")) {
                        			// Glide loads asynchronously into a SimpleTarget, and
                        			// onResourceReady sets the drawable on playerAvatar once it is
                        			// ready. The same pattern repeats for each built-in picture.
                        			Glide.with(view.getContext().getApplicationContext())
                        			.load(R.drawable.avalon_default_pic1)
                        			.crossFade()
                        			.diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        			.into(new SimpleTarget<GlideDrawable>() {
                        				@Override
                        				public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        					binding.playerAvatar.setImageDrawable(glideDrawable);
                        				}
                        			});
                        		} else if (player.getHeadicon().equalsIgnoreCase("2")) {
                        			Glide.with(view.getContext().getApplicationContext())
                        			.load(R.drawable.avalon_default_pic2)
                        			.crossFade()
                        			.diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        			.into(new SimpleTarget<GlideDrawable>() {
                        				@Override
                        				public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        					binding.playerAvatar.setImageDrawable(glideDrawable);
                        				}
                        			});
                        		} else if (player.getHeadicon().equalsIgnoreCase("3")) {
                        			Glide.with(view.getContext().getApplicationContext())
                        			.load(R.drawable.avalon_default_pic3)
                        			.crossFade()
                        			.diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        			.into(new SimpleTarget<GlideDrawable>() {
                        				@Override
                        				public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        					binding.playerAvatar.setImageDrawable(glideDrawable);
                        				}
                        			});
                        		} else if (player.getHeadicon().equalsIgnoreCase("4")) {
                        			Glide.with(view.getContext().getApplicationContext())
                        			.load(R.drawable.avalon_default_pic4)
                        			.crossFade()
                        			.diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        			.into(new SimpleTarget<GlideDrawable>() {
                        				@Override
                        				public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        					binding.playerAvatar.setImageDrawable(glideDrawable);
                        				}
                        			});
                        		}
                            } else {
                                // The second override(200, 200) replaces the first size, so the
                                // image is requested at 200 x 200.
                                Glide.with(view.getContext().getApplicationContext())
                                .load(player.getHeadicon())
                                .override(100, 100)
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .override(200, 200)
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        binding.playerAvatar.setImageDrawable(glideDrawable);
                                    }
                                });
                            }
                        	
                            binding.playerName.setText(player.getNickname());
                            // One StringBuffer is reused. It is cleared with delete after each
                            // setText so the next text starts empty.
                            StringBuffer text = new StringBuffer("Lv.");
                            text.append(player.getLevel());
                            binding.playerLevel.setText(text);
                            text.delete(0, text.length());
                            // Zero wins shows 0.00% and zero losses shows 100%, which also avoids
                            // dividing by zero. Otherwise, e.g., 7 wins and 3 losses give 7 / 10 *
                            // 100 = "70.00%".
                            if (Integer.valueOf(player.getWin()) < 1) {
                            	binding.playerWinRate.setText("胜率:0.00%");
                            } else if (Integer.valueOf(player.getLose()) < 1) {
                            	binding.playerWinRate.setText("胜率:100%");
                            } else {
                            	// "%.2f" uses the default locale, so some devices show a comma as
                            	// the decimal separator. Float division keeps the fraction that
                            	// integer division would drop.
                            	text.append("胜率:").append(String.format("%.2f", ((Float.valueOf(player.getWin()) / (Float.valueOf(player.getWin()) + Float.valueOf(player.getLose()))) * 100))).append("%");
                            	binding.playerWinRate.setText(text);
                            	text.delete(0, text.length());
                            }
                            
                            // exp is "current/next-level threshold". The bar fills by (current -
                            // level_init) / (next - level_init). E.g. "150/300" with level_init
                            // 100 gives 50 / 200 = 0.25. The bar is hidden at level 15 and above,
                            // or with no progress past level_init.
                            String[] expRange = player.getExp().split("/");
                    		
                    		// Both parts of exp and level_init must be numeric, and exp must
                    		// contain a "/", or Integer.valueOf or the array index throws.
                    		if (Integer.valueOf(expRange[0]) - Integer.valueOf(player.getLevel_init()) > 0 && Integer.valueOf(player.getLevel()) < 15) {
                    			binding.playerEx.setVisibility(View.VISIBLE);
                    			binding.playerExBg.measure(widthSpec, heightSpec);
                    			// cropBitmap keeps the left share of the bar picture; for example,
                    			// 0.25 leaves a quarter of its width visible.
                    			Bitmap exBitmap = AppUtils.getBitmap(view.getActivity(), R.drawable.game_hall_player_ex);
                    			Bitmap cropExBitmap = cropBitmap(exBitmap, 
                    					(Float.valueOf(expRange[0]) - Float.valueOf(player.getLevel_init())) / (Float.valueOf(expRange[1]) - Float.valueOf(player.getLevel_init())));
                    			Drawable exDrawable = new BitmapDrawable(view.getActivity().getResources(), cropExBitmap);
                    			binding.playerEx.setBackgroundDrawable(exDrawable);
                    		} else {
                    			binding.playerEx.setVisibility(View.GONE);
                    		}
                    		// The level label is fixed text and does not depend on the profile.
                    		binding.levelText.setText("0阶   哈士奇");
                            
	                        // Stores the fresh profile so later socket frames carry the current
	                        // number, name and avatar.
	                        view.getActivity().editor.putString("userNo", player.getUserNo());
	                        view.getActivity().editor.putString("userName", player.getNickname());
	                        view.getActivity().editor.putString("headicon", player.getHeadicon());
	                        view.getActivity().editor.commit();
                            
                            // This listener is attached on every successful load and is not bound
                            // to the activity lifecycle.
                            RxView.clicks(binding.playerView)
                                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
									.subscribe(new Action1<Void>() {
                                        @Override
                                        public void call(Void aVoid) {
                                            Intent intent = new Intent();
                                            intent.setClass(view.getActivity(), PlayerInfoActivity.class);
                                            Bundle bundleToPlayerInfo = new Bundle();
                                            bundleToPlayerInfo.putString("type", "1");
                                            bundleToPlayerInfo.putParcelable("playInfo", player);
                                            intent.putExtras(bundleToPlayerInfo);
                                            view.getActivity().startActivity(intent);
                                        }
                                    }, new Action1<Throwable>() {
										@Override
										public void call(Throwable throwable) {

										}
									});
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request failures show net_content; a response with a sign other than "1"
                        // shows nothing.
                        AppUtils.showMessage(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                    }
                });
    }
	
	/**
	 * Returns a bitmap of the same size with only the left fraction of the source drawn and the
	 * rest transparent. E.g. width 200 and percent 0.25 copies columns 0 to 49. A null source
	 * returns null.
	 */
	private Bitmap cropBitmap(Bitmap bitmap, float percent) {
		Bitmap dst = null;
		if (bitmap != null) {
			int resultWidth = bitmap.getWidth();
			int resultHeight = bitmap.getHeight();
			// ARGB_4444 stores 4 bits per channel, half the memory of ARGB_8888, with coarser
			// colour.
			dst = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_4444);
			Canvas mCanvas = new Canvas(dst);
			// The source and destination rectangles are the same, so the kept part is copied at
			// its original scale. The width is truncated by the int cast; for example, 199 × 0.5 =
			// 99.5 keeps 99 columns.
			mCanvas.drawBitmap(bitmap, new Rect(0, 0, (int)(resultWidth * percent), resultHeight), new Rect(0, 0, (int)(resultWidth * percent), resultHeight), null);
			mCanvas.save(Canvas.ALL_SAVE_FLAG);
			mCanvas.restore();
		}
		return dst;
	}

	/**
	 * On sign "1", stores the config under "gameConfig" and enables the shop button. Errors are
	 * dropped silently.
	 */
	public void loadGameConfig() {
        // Sends the device id and the stored user number. The response bean is stored whole as
        // JSON, sign included.
        this.subscription = MegaAvalonApplication.get(view.getContext())
                .getAppComponent().getGameConfig(AppUtils.getDeviceId(view.getContext()), view.getActivity().preferences.getString("userNo", "none"))
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GameConfigBean>() {
                    @Override
                    public void call(GameConfigBean gameConfigBean) {
                        if (gameConfigBean.getSign().equalsIgnoreCase("1")) {
                            Gson gson = new Gson();
                            view.getActivity().editor.putString("gameConfig", gson.toJson(gameConfigBean).toString());
        					view.getActivity().editor.commit();
        					// Re-enables the button that bindButtons disabled; this is the only
        					// place in this class that enables it.
        					binding.shopBtn.setEnabled(true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
	
	/**
	 * Shows "all_count/ladder_count". Any failure or non-"1" sign shows "0/7".
	 */
	public void loadLadder() {
        this.subscription = MegaAvalonApplication.get(view.getContext())
                .getAppComponent().getUserLadder(view.getActivity().preferences.getString("userNo", "none"), view.getActivity().preferences.getString("cookie", "none"))
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserLadderBean>() {
                    @Override
                    public void call(UserLadderBean userLadderBean) {
                        if (userLadderBean.getSign().equalsIgnoreCase("1")) {
                        	// For example, all_count 3 and ladder_count 7 show "3/7". The values
                        	// are joined as returned, with no number check.
                        	binding.raceLab.setText(userLadderBean.getAll_count() + "/" + userLadderBean.getLadder_count());
                        } else {
                        	binding.raceLab.setText("0/7");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    	binding.raceLab.setText("0/7");
                    }
                });
    }
	
	/**
	 * Stores the push address used by uploadGameRecord. It sends the videoType chosen by
	 * loadServers, which defaults to "0" before servers load.
	 */
	public void loadPushUrl() {
        this.subscription = MegaAvalonApplication.get(view.getContext())
                .getAppComponent().getPushUrl(view.getActivity().preferences.getString("userNo", "none"), view.getActivity().preferences.getString("cookie", "none"), view.getActivity().preferences.getString("videoType", "0"))
                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PushURLBean>() {
                    @Override
                    public void call(PushURLBean pushUrlBean) {
                        if (pushUrlBean.getSign().equalsIgnoreCase("1")) {
                        	// A failure keeps whatever address was stored before, and
                        	// uploadGameRecord reads this key.
                        	view.getActivity().editor.putString("pushURL", pushUrlBean.getPushURL());
        					view.getActivity().editor.commit();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
	
	/**
	 * Picks the current server from the fresh list. An entry with state 1 or 2 counts as usable.
	 * The chosen server's videoType is stored for loadPushUrl, and applyCurrentServer then
	 * recomputes serverFlag.
	 */
	public void loadServers() {
		this.subscription = MegaAvalonApplication.get(this.view.getContext())
				.getAppComponent().getServerInfo(AppUtils.getDeviceId(this.view.getContext()))
				.compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ServerInfoBean>() {
							   @Override
							   public void call(ServerInfoBean serverInfoBean) {
								   // "1".equals is used so that a null sign counts as failure
								   // instead of throwing.
								   if ("1".equals(serverInfoBean.getSign())) {
									   Gson gson = new Gson();
									   ServerInfoBean.ServerBean serverBeanCurrent = null;
									   String currentServerString = view.getActivity().preferences.getString("currentServer", "");

									   if (currentServerString.length() > 0) {
										   // The saved entry supplies the name to look up. The
										   // fresh list's entry replaces it when the names match.
										   ServerInfoBean.ServerBean serverBeanLocal = gson.fromJson(currentServerString, ServerInfoBean.ServerBean.class);
										   // 列表中同名的服务器优先, 否则取第一个可用的, 都没有则沿用本地保存的
										   ServerInfoBean.ServerBean serverBeanMatched = serverBeanLocal;
										   boolean serverNotInList = true;
										   for (ServerInfoBean.ServerBean serverBean : serverInfoBean.getServer()) {
											   if (serverBean.getName().equals(serverBeanLocal.getName())) {
													serverBeanMatched = serverBean;
													serverNotInList = false;
													break;
											   }
										   }
										   serverBeanCurrent = serverBeanMatched;
										   // For example, if saved server "A" is missing and the
										   // list is [B with state 0, C with state 2], C is
										   // chosen; if no entry has state 1 or 2, the saved A is
										   // kept.
										   if (serverNotInList) {
											   for (ServerInfoBean.ServerBean serverBean : serverInfoBean.getServer()) {
												   // State is parsed as an integer, so a non-numeric
												   // state throws here.
												   if (Integer.valueOf(serverBean.getState()).intValue() > 0 && Integer.valueOf(serverBean.getState()).intValue() < 3) {
													   serverBeanCurrent = serverBean;
													   break;
												   }
											   }
										   }
									   } else {
										   // With nothing saved and no entry in state 1 or 2,
										   // serverBeanCurrent stays null. currentServer and
										   // videoType are then left untouched and serverFlag is
										   // not recomputed.
										   for (ServerInfoBean.ServerBean serverBean : serverInfoBean.getServer()) {
											   if (Integer.valueOf(serverBean.getState()).intValue() > 0 && Integer.valueOf(serverBean.getState()).intValue() < 3) {
												   serverBeanCurrent = serverBean;
												   break;
											   }
										   }
									   }

									   // The fresh list is stored on every sign-1 response, even
									   // when no current server is chosen.
									   view.getActivity().editor.putString("serverList", gson.toJson(serverInfoBean.getServer()).toString());
									   if (serverBeanCurrent != null) {
										   view.getActivity().editor.putString("currentServer", gson.toJson(serverBeanCurrent));
										   view.getActivity().editor.putString("videoType", serverBeanCurrent.getVideoType());
									   }
									   // Committed before applyCurrentServer, which reads
									   // serverList and currentServer back from preferences.
									   view.getActivity().editor.commit();
									   if (serverBeanCurrent != null) {
										   applyCurrentServer();
									   }
								   }
							   }
						   }, new Action1<Throwable>() {
							   @Override
							   public void call(Throwable throwable) {

							   }
						   }
				);
	}

	/**
	 * Shows the saved server's name and copies the flag of the entry with the same id in the
	 * stored list. For example, a saved id "ab" matches an entry "AB" and takes its flag. With no
	 * match the flag stays "0", so the socket buttons only show the closed-server toast.
	 */
	private void applyCurrentServer() {
		reconnecting = false;
		// Reset first, so the flag stays "0" unless the saved server's id is found in the list.
		// Ids compare ignoring case, and the last match wins.
		serverFlag = "0";

		Gson gson = new Gson();
		// Both preference strings must hold valid JSON. An empty or missing value parses to null
		// and the loop or getName() would throw.
		List<ServerInfoBean.ServerBean> serverList = gson.fromJson(view.getActivity().preferences.getString("serverList", ""),
				new TypeToken<List<ServerInfoBean.ServerBean>>(){}.getType());
		ServerInfoBean.ServerBean serverBean = gson.fromJson(view.getActivity().preferences.getString("currentServer", ""), ServerInfoBean.ServerBean.class);

		binding.severName.setText(serverBean.getName());
		for (ServerInfoBean.ServerBean bean : serverList) {
			if (bean.getId().equalsIgnoreCase(serverBean.getId())) {
				this.serverFlag = bean.getFlag();
			}
		}
	}
	
	/**
	 * Clearing matching also stops timerTask at its next run. It restores the idle start button
	 * and the level view.
	 */
	private void resetUi() {
		matching = false;
		// Glide swaps the start button back to its idle image asynchronously, so the picture can
		// change a moment after the views below.
		Glide.with(view.getContext().getApplicationContext())
        	.load(R.drawable.game_hall_jumpstart_btn)
			.crossFade()
			.diskCacheStrategy(DiskCacheStrategy.SOURCE)
			.into(new SimpleTarget<GlideDrawable>() {
            	@Override
            	public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
            		binding.jumpStartBtn.setImageDrawable(glideDrawable);
            	}
			});
        
		binding.searchQueueIcon.setVisibility(View.GONE);
		binding.searchQueueMagnifier.setVisibility(View.GONE);
		binding.searchQueueView.setVisibility(View.GONE);
		binding.levelView.setVisibility(View.VISIBLE);
		binding.gameHallIcon.setVisibility(View.VISIBLE);
		// Cancels any property animation still running on the magnifier while it is hidden.
		binding.searchQueueMagnifier.animate().cancel();
		stopLoadingAnimation();
	}
	
	@Override
	public void joinSearchedRoom() {
		// The room comes from the find box at call time, and the password is the last text typed
		// in the password dialog.
		this.joinRoom(binding.findEditText.getText().toString(), this.roomPassword);
	}
	
	@Override
	public void showSearching() {
		// Setting matching lets timerTask reschedule itself, but showSearching neither posts
		// timerTask nor starts the icon animation; the socket reply cases do that.
		matching = true;
		Glide.with(view.getContext().getApplicationContext())
    		.load(R.drawable.quit_mate_list_btn)
			.crossFade()
			.diskCacheStrategy(DiskCacheStrategy.SOURCE)
			.into(new SimpleTarget<GlideDrawable>() {
            	@Override
            	public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
            		binding.jumpStartBtn.setImageDrawable(glideDrawable);
            	}
			});
        
		// Shows the search views and hides the level view and hall icon, the reverse of resetUi.
		binding.searchQueueIcon.setVisibility(View.VISIBLE);
		binding.searchQueueMagnifier.setVisibility(View.VISIBLE);
		binding.searchQueueView.setVisibility(View.VISIBLE);
		binding.gameHallIcon.setVisibility(View.GONE);
		binding.levelView.setVisibility(View.GONE);
		// Placeholder texts, shown until the first timer tick and the wait-time line replace them.
		binding.searchQueueTimerText.setText("连接服务器中...");
		binding.searchQueueWaitTimeText.setText("");
	}
	
	/**
	 * "6" matches the create-room card's props number in showCreateCardDialog. Signs: "1"
	 * refreshes the push URL, "2" offers to buy the card, "4" asks to use one, and anything else
	 * shows the server's message. No stored user number means nothing is sent.
	 */
	private void createRoom() {
		String userNo = view.getActivity().preferences.getString("userNo", "none");
		if (!userNo.equals("none")) {
			MegaAvalonApplication.get(view.getContext())
	                .getAppComponent().getCreateRoomProps(userNo, "6", view.getActivity().preferences.getString("cookie", ""))
	                .compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
	                .subscribeOn(Schedulers.io())
	                .observeOn(AndroidSchedulers.mainThread())
	                .subscribe(new Action1<CreateRoomBean>() {
	                    @Override
	                    public void call(CreateRoomBean createRoomBean) {
	                        // Sign "3" and any unknown sign both show the server's message. Only
	                        // "4" opens the confirm dialog, whose positive button spends one card.
	                        if (createRoomBean.getSign().equals("1")) {
	                        	loadPushUrl();
	                        } else if (createRoomBean.getSign().equals("2")) {
	                        	showCreateCardDialog(createRoomBean);
	                        } else if (createRoomBean.getSign().equals("3")) {
	                        	AppUtils.showMessage(view.getContext(), createRoomBean.getMessage());
	                        } else if (createRoomBean.getSign().equals("4")) {
	                        	AppUtils.showConfirmDialog(view.getContext(), "确定要使用创建房间卡吗？", new DialogInterface.OnClickListener(){

	                    			@Override
	                    			public void onClick(DialogInterface dialog, int which) {
	                    				dialog.dismiss();
	                    			}

	                    		}, new DialogInterface.OnClickListener() {

	                    			@Override
	                    			public void onClick(DialogInterface dialog, int which) {
	                    				// The card is spent first, then the dialog closes; no room
	                    				// request follows here.
	                    				useCreateRoomCard();
	                    				dialog.dismiss();
	                    			}
	                    		});
			            } else {
	                        	AppUtils.showMessage(view.getContext(), createRoomBean.getMessage());
	                        }
	                    }
	                }, new Action1<Throwable>() {
	                    @Override
	                    public void call(Throwable throwable) {
	                       AppUtils.showMessage(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
	                    }
	                });
		}
	}
	
	private void openMatchConfirm(SocketGetInfoAllBean socketGetInfoAllBean) {
		MusicPlayerHelper.getInstance(view.getContext().getApplicationContext()).stop();
	    Intent intent = new Intent();
	    intent.setClass(view.getActivity(), MatchConfirmActivity.class);
	    Bundle bundle = new Bundle();
	    // Setting the class loader to the bean's own loader lets the Parcelable be read back when
	    // the bundle is unparcelled.
	    bundle.setClassLoader(socketGetInfoAllBean.getClass().getClassLoader());
	    bundle.putParcelable("createRoomBean", socketGetInfoAllBean);
	    intent.putExtras(bundle);
	    view.getActivity().startActivity(intent);
	}
	
	/**
	 * isGameRestart is true only for state -600. The create-room button is re-enabled before
	 * leaving.
	 */
	private void openTeamActivity(SocketGetInfoAllBean socketGetInfoAllBean, boolean isReconnect,boolean isChanged) {
		binding.createRoomBtn.setEnabled(true);
		MusicPlayerHelper.getInstance(view.getContext().getApplicationContext()).stop();
        Intent intent = new Intent();
        intent.setClass(view.getActivity(), TeamActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", socketGetInfoAllBean);
        bundle.putBoolean("GAME_RECONNECT_INIT", isReconnect);
		// "setRoomInfo" is true only for the -106 reply, and every caller here passes false for
		// "GAME_RECONNECT_INIT".
		bundle.putBoolean("setRoomInfo",isChanged);
		if (socketGetInfoAllBean.getRoleMissionState() == -600) {
			bundle.putBoolean("isGameRestart", true);
		} else {
			bundle.putBoolean("isGameRestart", false);
		}
        intent.putExtras(bundle);
        view.getActivity().startActivity(intent);
	}
	
	/**
	 * isReconnect is true only for -209; -202 passes false.
	 */
	private void openPlayActivity(SocketGetInfoAllBean socketGetInfoAllBean, boolean isReconnect) {
		MusicPlayerHelper.getInstance(view.getContext().getApplicationContext()).stop();
		Intent intent = new Intent();
        intent.setClass(view.getActivity(), PlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", socketGetInfoAllBean);
        bundle.putBoolean("GAME_RECONNECT_INIT", isReconnect);
        intent.putExtras(bundle);
        view.getActivity().startActivity(intent);
	}
	
	/**
	 * Owned cards come from "propsSixNum" and must be numeric, or parseInt throws. The count field
	 * is kept in passwordInput for usePropCard.
	 */
	private void showCreateCardDialog(CreateRoomBean createRoomDialogBean) {
		// The props entry is built locally, not loaded: number "6", type "1", and the price from
		// the create-room response.
		final PropsBean.PropsInfoBean propsInfo = new PropsBean.PropsInfoBean();
		propsInfo.setPropsNo("6");
		propsInfo.setPropsName("创建房间卡");
		propsInfo.setPropsType("1");
		propsInfo.setPropsPrice(createRoomDialogBean.getPropsSixDiamondsNum());
		// For example, "propsSixNum" = "2" shows a count of 2; with no stored value the count is
		// 0.
		int count = Integer.parseInt(view.getActivity().preferences.getString("propsSixNum", "0"));
		if (propsDialog != null) {
			propsDialog = null;
		}
	    propsDialog = new ShopConfirmDialog.ShopConfirmBuilder(view.getContext()).setPropsInfo(propsInfo).setCount(count).setNegativeButton(new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

		}).
	    setPositiveButton(new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				usePropCard(propsInfo);
				dialog.dismiss();
			}
		});

		propsDialog.create().show();
	    passwordInput = propsDialog.getCountInput();
	}
	
	/**
	 * Needs showCreateCardDialog to have run so passwordInput is set. Its text is sent as the
	 * quantity. The sign is parsed as an integer, and any value but 1 offers a way to
	 * BagAndShopActivity.
	 */
	private void usePropCard(PropsBean.PropsInfoBean propsInfo) {
		String userNo = view.getActivity().preferences.getString("userNo", "none");
		// The count text is read before the user and cookie check, so passwordInput must be set
		// even when nothing is sent.
		String count = passwordInput.getText().toString();
		String cookie = view.getActivity().preferences.getString("cookie", "none");
		if (!"none".equals(userNo) && !"none".equals(cookie)) {
	        this.subscription = MegaAvalonApplication.get(view.getContext())
	                .getAppComponent().buyProps(userNo, propsInfo.getPropsNo(), count, propsInfo.getPropsType(), cookie)
	                .compose(view.getActivity().<UsePropBean>bindToLifecycle())
	                .subscribeOn(Schedulers.io())
	                .observeOn(AndroidSchedulers.mainThread())
	                .subscribe(new Action1<UsePropBean>() {
	                    @Override
	                    public void call(UsePropBean usePropBean) {
	                    	// The sign is parsed as an integer here, while most other responses in
	                    	// this class compare it as a string.
	                    	if (Integer.valueOf(usePropBean.getSign()).intValue() == 1) {
	                    		AppUtils.showMessage(view.getContext(), usePropBean.getMessage());
	                    	} else {
	                    		AppUtils.showMessage(view.getContext(), usePropBean.getMessage(), new DialogInterface.OnClickListener(){

	                    			@Override
	                    			public void onClick(DialogInterface dialog, int which) {
	                    				dialog.dismiss();
	                    			}

	                    		}, new DialogInterface.OnClickListener() {

	                    			@Override
	                    			public void onClick(DialogInterface dialog, int which) {
	                    				Intent intent = new Intent();
	                			        intent.setClass(view.getActivity(), BagAndShopActivity.class);
	                			        // Opens the shop with showDiamond set to true, then closes
	                			        // the message.
	                			        intent.putExtra("showDiamond", true);
	                			        view.getActivity().startActivity(intent);
	                    				dialog.dismiss();
	                    			}
	                    		});
	                    		
	                    	}
	                    }
	                }, new Action1<Throwable>() {
	                    @Override
	                    public void call(Throwable throwable) {
	                       AppUtils.showMessage(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
	                    }
	                });
		}
	}

	/**
	 * Asks to spend one card numbered "6". Only the outcome is reported, and no room is created
	 * here.
	 */
	private void useCreateRoomCard() {
		String userNo = view.getActivity().preferences.getString("userNo", "none"); 
		String cookie = view.getActivity().preferences.getString("cookie", "none");
		if (!"none".equals(userNo) && !"none".equals(cookie)) {
	        // payProps sends the user, card number "6" and the cookie. Unlike buyProps, it sends
	        // no quantity.
	        this.subscription = MegaAvalonApplication.get(view.getContext())
	                .getAppComponent().payProps(userNo, "6", cookie)
	                .compose(view.getActivity().<UsePropBean>bindToLifecycle())
	                .subscribeOn(Schedulers.io())
	                .observeOn(AndroidSchedulers.mainThread())
	                .subscribe(new Action1<UsePropBean>() {
	                    @Override
	                    public void call(UsePropBean usePropBean) {
	                    	// Success and failure show fixed texts; the server's message is not
	                    	// shown.
	                    	if (usePropBean.getSign().equals("1")) {
	                    		AppUtils.showMessage(view.getContext(), "使用道具成功");
	                    	} else {
	                    		AppUtils.showMessage(view.getContext(), "使用道具失败");
	                    	}
	                    }
	                }, new Action1<Throwable>() {
	                    @Override
	                    public void call(Throwable throwable) {
	                       AppUtils.showMessage(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
	                    }
	                });
		}
	}
	
	/**
	 * A sign other than "1" swaps the notice icon. Success leaves it as it is.
	 */
	public void signIn() {
		String userNo = view.getActivity().preferences.getString("userNo", "none");
		String cookie = view.getActivity().preferences.getString("cookie", "none");
		// With no stored user number or cookie, no request is made and no icon changes.
		if (!"none".equals(userNo) && !"none".equals(cookie)) {
	        this.subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent()
					.getNoticeState(userNo, cookie) 
	                .compose(view.getActivity().<SignResultBean>bindToLifecycle())
	                .subscribeOn(Schedulers.io())
	                .observeOn(AndroidSchedulers.mainThread())
	                .subscribe(new Action1<SignResultBean>() {
	                    @Override
	                    public void call(SignResultBean signResultBean) {
	                    	if (!signResultBean.getSign().equals("1")) {
	                    		Glide.with(view.getContext().getApplicationContext())
	                        	.load(R.drawable.game_hall_notice)
	                        	.crossFade()
	            				.diskCacheStrategy(DiskCacheStrategy.SOURCE)
	            				.into(new SimpleTarget<GlideDrawable>() {
	                            	@Override
	                            	public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
	                            		binding.noticeView.setImageDrawable(glideDrawable);
	                            	}
	            				});
	                    	}
	                    }
	                }, new Action1<Throwable>() {
	                    @Override
	                    public void call(Throwable throwable) {
	                       // A failed request shows net_content and leaves the notice icon as it
	                       // is.
	                       AppUtils.showMessage(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
	                    }
	                });
		}
	}

	@Override
	public void destory() {
		// Flags are cleared first, so a pending timerTask run finds matching false and stops.
		matching = false;
		reconnecting = false;
		propsDialog = null;
		passwordInput = null;
		subscription = null;
		view = null;
		stopLoadingAnimation();
		// Removes only queued tick messages. A posted timerTask run still fires once and then
		// stops because matching is false.
		timerHandler.removeMessages(MSG_TIMER_TICK);
		binding = null;
		widthSpec = 0;
		heightSpec = 0;
		player = null;
		searchToggle = null;
		PushManager.getInstance().release();
		instance = null;
		// serverFlag returns to "0", so the hall's socket actions stay closed until
		// applyCurrentServer runs again.
		serverFlag = "0";
	}

	@Override
	public void handlePushMessage(com.xiaomi.mipush.sdk.MiPushMessage pushMessage) {
		// Extras "r" and "p" give the room and password; a missing key passes null into the frame.
		String room = pushMessage.getExtra().get("r");
		String password = pushMessage.getExtra().get("p");
		this.joinRoomWithPassword(room, password);
	}

	@Override
	public void forwardPush(com.xiaomi.mipush.sdk.MiPushMessage pushMessage) {
		// Any failure to connect from the push is printed and swallowed.
		try {
			// connectWithRequest receives the whole push message.
			SocketService.getInstance().connectWithRequest(pushMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the same -101 frame as joinRoom. It is public so push handling can call it.
	 */
	public void joinRoomWithPassword(String room, String password) {
		binding.stopClickView.setVisibility(View.VISIBLE);
		Gson gson = new Gson();
		SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
		socketPostInfoAllBean.setAccount(view.getActivity().preferences.getString("userNo", "none"));
		socketPostInfoAllBean.setRoleMissionState(-101);
		socketPostInfoAllBean.setAvatar(view.getActivity().preferences.getString("headicon", "none"));
		socketPostInfoAllBean.setNickname(view.getActivity().preferences.getString("userName", "none"));
		socketPostInfoAllBean.setVideoFlag(view.getActivity().preferences.getBoolean("videoFlag", true));
		socketPostInfoAllBean.setVoiceFlag(view.getActivity().preferences.getBoolean("viceOff", true));
		socketPostInfoAllBean.setShareFlag(view.getActivity().preferences.getBoolean("shareOff", true));
		socketPostInfoAllBean.setRoom(room);
		socketPostInfoAllBean.setPassword(password);
		StringBuffer sendTo = new StringBuffer("#");
		sendTo.append(-101).append("#").append(gson.toJson(socketPostInfoAllBean));
		SocketService.getInstance().sendMessage(view.getContext(), sendTo.toString());
	}
	
	/**
	 * Dispatches on the server's roleMissionState. Codes with no case are ignored. Only -300 and
	 * -500 hide stopClickView, which joinRoom and joinRoomWithPassword made visible.
	 */
	public void handleSocketResponse(SocketGetInfoAllBean socketGetInfoAllBean) {
		// Most search replies follow one pattern: parse waitTime into minutes and seconds, show
		// it, then start or reschedule timerTask.
		switch (socketGetInfoAllBean.getRoleMissionState()) {
			case -114: {
				// -114 restarts the hall music, clears the search and sets searchToggle to false
				// so the next start press begins a new search.
				MusicPlayerHelper.getInstance(view.getContext()).play(R.raw.main_bgm);
				resetUi();
				searchToggle = false;
				ToastUtil.makeText(view.getContext().getApplicationContext(),
						R.string.self_mate_timeout_text, Toast.LENGTH_SHORT).show();
			}
			break;
			case -113: {
				MusicPlayerHelper.getInstance(view.getContext()).play(R.raw.main_bgm);
				// queueSeconds is not reset here; only toggleSearch zeroes it.
				showSearching();
				if (socketGetInfoAllBean.getWaitTime() != null) {
					// waitTime is whole seconds, e.g. "95" gives 1:35 and "65" gives 1:05 through
					// %02d. A missing value shows 0:30. A non-numeric value makes Integer.valueOf
					// throw.
					waitMinutes = Integer.valueOf(socketGetInfoAllBean.getWaitTime()).intValue() / 60;
					waitSeconds = Integer.valueOf(socketGetInfoAllBean.getWaitTime()).intValue() % 60;
				} else {
					waitMinutes = 0;
					waitSeconds = 30;
				}
				binding.searchQueueWaitTimeText.setText(String.format("%s  %d:%02d",
						view.getActivity().getResources().getString(R.string.search_queue_waittime_text), waitMinutes, waitSeconds));
				// post() runs timerTask on the next pass of the handler's loop, which counts the
				// first second at once.
				timerHandler.post(timerTask);
				ToastUtil.makeText(view.getContext().getApplicationContext(),
						R.string.other_mate_timeout_text, Toast.LENGTH_SHORT).show();
			}
			break;
			case -112: {
				// Other activities are closed before the match-confirm screen opens. A failure to
				// close them is only printed, and the screen still opens.
				try {
					AppUtils.closeAllActivities();
				} catch (ActivityUtils.ActivityException e) {
					e.printStackTrace();
				}
				// The search UI is cleared before the confirm screen opens, so the hall is idle
				// when the user returns.
				resetUi();
				openMatchConfirm(socketGetInfoAllBean);}
			break;
			case -1121: {
				// This case only logs; no state changes.
				Log.e(TAG, "getSocketResponse: z走进来了");
			}
			break;
			// Answers -110 only while a search is shown. Outside a search this code is ignored.
			case -1051:
				if (matching) {
					sendRoleMissionState(-110);
				}
				break;
			case -122: {
				// -122 clears the search and opens the team screen with both flags false.
				resetUi();
                openTeamActivity(socketGetInfoAllBean, false, false);
			}
			break;
			case -120: {
				// Forces the toggle on so that the next start-button press cancels the search
				// instead of starting another.
				searchToggle = true;
				showSearching();
				// Only -120 starts the looping icon animation; -116 and -113 show the search
				// without it.
				startLoadingAnimation();
				if (socketGetInfoAllBean.getWaitTime() != null) {
					waitMinutes = Integer.valueOf(socketGetInfoAllBean.getWaitTime()).intValue() / 60;
					waitSeconds = Integer.valueOf(socketGetInfoAllBean.getWaitTime()).intValue() % 60;
				} else {
					waitMinutes = 0;
					waitSeconds = 30;
				}
				binding.searchQueueWaitTimeText.setText(String.format("%s  %d:%02d",
						view.getActivity().getResources().getString(R.string.search_queue_waittime_text), waitMinutes, waitSeconds));
				timerHandler.post(timerTask);
			} 
			break;
			case -116: {
				// -116 shows the search and starts the timer but leaves searchToggle unchanged.
				showSearching();
				if (socketGetInfoAllBean.getWaitTime() != null) {
					waitMinutes = Integer.valueOf(socketGetInfoAllBean.getWaitTime()).intValue() / 60;
					waitSeconds = Integer.valueOf(socketGetInfoAllBean.getWaitTime()).intValue() % 60;
				} else {
					waitMinutes = 0;
					waitSeconds = 30;
				}
				binding.searchQueueWaitTimeText.setText(String.format("%s  %d:%02d",
						view.getActivity().getResources().getString(R.string.search_queue_waittime_text), waitMinutes, waitSeconds));
				timerHandler.post(timerTask);
			} 
			break;
			case -121: {
				// -121 ends the search like -114, but with the room_own_quit_mate_queue message
				// and without restarting the music.
				resetUi();
				searchToggle = false;
				ToastUtil.makeText(view.getContext().getApplicationContext(),
						R.string.room_own_quit_mate_queue, Toast.LENGTH_SHORT).show();
			}
			break;
			case -1014: {
				//room join result
				onRoomJoinResult(socketGetInfoAllBean);
			}
			break;
			case -1013:
				// resetUi runs even when the reply's sign leads only to a message.
				resetUi();
				showRoomPasswordDialog(socketGetInfoAllBean);
			break;
			case -202:
				//game start
				if (AppUtils.getTopActivityName(view.getContext()).equals(MatchConfirmActivity.class.getCanonicalName())) {
					resetUi();
					openPlayActivity(socketGetInfoAllBean, false);
				} else if (AppUtils.getTopActivityName(view.getContext()).equals(com.zalterix.avalon.view.GameHallActivity.class.getCanonicalName())) {
					resetUi();
					openPlayActivity(socketGetInfoAllBean, false);
				}
				com.orhanobut.logger.Logger.d("GAME_HOMEOWER_START");
				break;
			case -209: {
				// A reconnect opens the game only when the hall is on top. It is the only path
				// that passes isReconnect = true.
				if (AppUtils.getTopActivityName(view.getContext()).equals(com.zalterix.avalon.view.GameHallActivity.class.getCanonicalName())) {
					resetUi();
					openPlayActivity(socketGetInfoAllBean, true);
					com.orhanobut.logger.Logger.d("GAME_RECONNECT_INIT");
				}
				break;
			}
			case -300:
				// Hides the join overlay whatever screen is on top.
				if (binding.stopClickView.getVisibility() == View.VISIBLE) {
					binding.stopClickView.setVisibility(View.GONE);
				}
				// The cooldown message appears only with AvalonGameHallActivity on top.
				// timeDuration is in whole seconds.
				if (AppUtils.getTopActivityName(view.getContext()).equals(AvalonGameHallActivity.class.getCanonicalName())) {
					resetUi();
					// The cooldown is printed with %d:%d and no zero padding, e.g. 125 seconds
					// shows "2:5".
					int minutes = socketGetInfoAllBean.getTimeDuration() / 60;
					int seconds = socketGetInfoAllBean.getTimeDuration() % 60;
					ToastUtil.makeText(view.getContext().getApplicationContext(),
							String.format("由于你未能确认,%d:%d后可以进行匹配", minutes, seconds), Toast.LENGTH_SHORT).show();
				}
				break;
			case -101: {
				resetUi();
                openTeamActivity(socketGetInfoAllBean, false, false);
        	}
			break;
			case -106: {
				resetUi();
				// -106 is the only case that passes isChanged = true.
				openTeamActivity(socketGetInfoAllBean, false, true);
			}
			break;
			case -110: {
				// -110 updates the wait time without calling showSearching.
				if (socketGetInfoAllBean.getWaitTime() != null) {
					waitMinutes = Integer.valueOf(socketGetInfoAllBean.getWaitTime()).intValue() / 60;
					waitSeconds = Integer.valueOf(socketGetInfoAllBean.getWaitTime()).intValue() % 60;
				} else {
					waitMinutes = 0;
					waitSeconds = 30;
				}
				binding.searchQueueWaitTimeText.setText(String.format("%s  %d:%02d",
						view.getActivity().getResources().getString(R.string.search_queue_waittime_text), waitMinutes, waitSeconds));
				// Removing pending runs first leaves exactly one timerTask scheduled, one second
				// out, so repeated -110 replies do not speed the count up.
				timerHandler.removeCallbacks(timerTask);
				timerHandler.postDelayed(timerTask, 1000);
			}
			break;
			case -600:
				// -600 opens the team screen, and openTeamActivity marks it as a restart because
				// of this state.
				resetUi();
                openTeamActivity(socketGetInfoAllBean, false, false);
				break;
			case -500:
				// The toast uses the application instance's context and the server's alert text.
				ToastUtil.makeText(MegaAvalonApplication.getInstance().getApplicationContext(),
						socketGetInfoAllBean.getAlert(), Toast.LENGTH_SHORT).show();
				if (binding.stopClickView.getVisibility() == View.VISIBLE) {
					binding.stopClickView.setVisibility(View.GONE);
				}
	    	break;
		}
	}

	/**
	 * Only sign "1" opens the dialog. Otherwise the server's message is shown.
	 */
	private void showRoomPasswordDialog(SocketGetInfoAllBean socketGetInfoAllBean) {
		if ("1".equals(socketGetInfoAllBean.getSign())) {
			// Cleared each time the dialog opens, so an old password is not reused.
			roomPassword = "";
			final CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
			builder.setNegativeButton(new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dia, int which) {
					dia.dismiss();
				}

			}).setPositiveButton(new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dia, int which) {
					// Sends -1014 with the typed password. An empty password shows a toast through
					// the handler instead. The dialog closes on every branch.
					if ((serverFlag.equals("1") || serverFlag.equals("2")) && SocketService.getInstance().connected) {
			    		if (roomPassword.length() > 0) {
			    			Gson gson = new Gson();
					        SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
					        socketPostInfoAllBean.setAccount(view.getActivity().preferences.getString("userNo", "none"));
					        // The room is read from the find box when the button is pressed, not
					        // taken from the number the dialog shows.
					        socketPostInfoAllBean.setRoom(binding.findEditText.getText().toString());
					        socketPostInfoAllBean.setPassword(roomPassword);
					        StringBuffer sendTo = new StringBuffer("#");
					        sendTo.append(-1014).append("#").append(gson.toJson(socketPostInfoAllBean));
					        SocketService.getInstance().sendMessage(view.getContext(), sendTo.toString());
			    		} else {
			    			// The empty-password toast goes through timerHandler as
			    			// MSG_EMPTY_PASSWORD.
			    			timerHandler.sendEmptyMessage(MSG_EMPTY_PASSWORD);
				    	}
			    	} else if (serverFlag.equals("0")) {
						ToastUtil.makeText(view.getContext().getApplicationContext(),
								"当前服务器关闭，请重新选择大区登入", Toast.LENGTH_SHORT).show();
					}
					dia.dismiss();
				}
			}).setTextWatcher(new TextWatcher(){

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					// onTextChanged receives the field's whole current text, so roomPassword
					// always equals what the field holds.
					roomPassword = s.toString();
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			}).setRoomNumber(binding.findEditText.getText().toString()).build().show();

			// Focus is requested 100 ms later, after show() has returned.
			this.timerHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// builder.focusInput() runs on timerHandler's thread after the delay.
					builder.focusInput();
				}
			}, 100);

		} else {
			ToastUtil.makeText(view.getContext(), socketGetInfoAllBean.getMsg(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Success only refreshes the push URL. Entering the room follows from later socket replies.
	 */
	private void onRoomJoinResult(SocketGetInfoAllBean socketGetInfoAllBean) {
		if ("1".equals(socketGetInfoAllBean.getSign())) {
			loadPushUrl();
		} else {
			// A failed join shows the server's msg text as a toast.
			ToastUtil.makeText(view.getContext(), socketGetInfoAllBean.getMsg(), Toast.LENGTH_SHORT).show();
		}
	};
	
	/**
	 * Each list is joined with commas, e.g. [1, 0, 1] gives "1,0,1", and an empty list gives "".
	 */
	public void uploadGameRecord(List<Integer> gameRecordListA, List<Integer> gameRecordListB, List<Integer> gameRecordListPassB,String ameRecord) {
		// The device model and Android release are sent along with the joined lists.
		String deviceModel = android.os.Build.MODEL;
		String androidVersion = android.os.Build.VERSION.RELEASE;
		// The time is local and uses the device's default locale.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new java.util.Date();
		String currentGameTime = formatter.format(date);

		String gameRecordString = new String();
		String gameRecordStringA = new String();
		String gameRecordStringB = new String();
		String gameRecordResult = "";
		int blueCount = 0;
		for (int i = 0; i < gameRecordListA.size(); i++) {
			if (i != gameRecordListA.size() - 1) {
				gameRecordStringA = gameRecordStringA + String.valueOf(gameRecordListA.get(i)) + ",";
			} else {
				gameRecordStringA = gameRecordStringA + String.valueOf(gameRecordListA.get(i));
			}
		}
		for (int i = 0; i < gameRecordListB.size(); i++) {
			if (i != gameRecordListB.size() - 1) {
				gameRecordStringB = gameRecordStringB + String.valueOf(gameRecordListB.get(i)) + ",";
			} else {
				gameRecordStringB = gameRecordStringB + String.valueOf(gameRecordListB.get(i));
			}
			// blueCount sums list B's values; for example, [0, 1] gives 1.
			blueCount+=gameRecordListB.get(i);
		}
		for (int i = 0; i < gameRecordListPassB.size(); i++) {
			if (i != gameRecordListPassB.size() - 1) {
				gameRecordString = gameRecordString + String.valueOf(gameRecordListPassB.get(i)) + ",";
			} else {
				gameRecordString = gameRecordString + String.valueOf(gameRecordListPassB.get(i));
			}
		}
		// "success" needs list B to have at most 3 entries and a positive sum. E.g. [0, 1] passes,
		// while [0, 0] and [0, 0, 0, 1] fail.
		if(gameRecordListB.size() <= 3&&blueCount>0){
			gameRecordResult = "success";
		}else {
			gameRecordResult = "fail";
		}

		// Arguments in order: user number, device model, Android version, the three joined lists,
		// ameRecord, time, an empty field, "push", the result, and the stored pushURL followed by
		// a fixed suffix. The response and any error are ignored.
		this.subscription = MegaAvalonApplication.get(view.getContext())
				.getAppComponent()
				.uploadAudioStats(view.getActivity().preferences.getString("userNo", ""),
						deviceModel,
						androidVersion,
						gameRecordStringA.toString(),
						gameRecordStringB.toString(),
						gameRecordString.toString(),
						ameRecord,
						currentGameTime,
						"",
						"push",
						gameRecordResult,
						view.getActivity().preferences.getString("pushURL", "") + "AAAANNNN"
				)
				.compose(view.getActivity().bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<BaseBean>() {
					@Override
					public void call(BaseBean baseBean) {
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
					}
				});
	}
	
	
	/**
	 * Created with the no-argument constructor, so it is tied to the Looper of the thread that
	 * builds this view-model. Ticks and the delayed focus call run there.
	 */
	Handler timerHandler = new Handler() {
		// Runs on the Looper the handler was created on, so the setText calls below touch views on
		// that thread.
		@Override
        public void handleMessage(Message message) {
			switch (message.what) {
				case MSG_TIMER_TICK:
					// queueSeconds is split for display, e.g. 75 becomes "1:15" and 9 becomes
					// "0:09". binding is checked because a tick can still arrive after destory()
					// clears it.
					int min = queueSeconds/60;
					int sec = queueSeconds%60;
					if (binding != null) {
						binding.searchQueueTimerText.setText(String.format("%s  %d:%02d",
								view.getActivity().getResources().getString(R.string.search_queue_timer_text), min, sec));
					}
					break;
				case MSG_JOIN_ROOM:
					// Joins with the room in the find box and roomPassword, the same as
					// joinSearchedRoom.
					joinRoom(binding.findEditText.getText().toString(), roomPassword);
					break;
				case MSG_EMPTY_PASSWORD:
					// Shown with the activity's context, not the application context.
					ToastUtil.makeText(view.getContext(), "请输入房间密码", Toast.LENGTH_SHORT).show();
					break;
			}
           // The base Handler.handleMessage does nothing, so this call adds no behaviour.
           super.handleMessage(message);
        }
	};
	/**
	 * Reschedules itself before counting, and stops only by not rescheduling once matching is
	 * false, so resetUi() or destory() ends the loop within one second. The first post runs at
	 * once, so the display jumps straight to 0:01.
	 */
	private Runnable timerTask = new Runnable() {
		@Override
		public void run() {
			if(matching) {
				// Rescheduling before counting keeps a one-second period while matching stays
				// true.
				timerHandler.postDelayed(this, 1000);
				queueSeconds++;

				// The display update goes through a message, so the text is set in handleMessage
				// and not here.
				Message msg = timerHandler.obtainMessage();
				msg.what = MSG_TIMER_TICK;
				timerHandler.sendMessage(msg);
			}
		}
	};

	/**
	 * Keeps its own reference to the activity listener, so destory() clearing the view-model's
	 * field does not affect a running animation.
	 */
	class PathAnimationListener implements ValueAnimator.AnimatorUpdateListener {
		/**
		 * One array is reused for every frame: pos[0] is x and pos[1] is y.
		 */
		private float[] pos = new float[2];
		private ActivityListener view;
		private PathMeasure measure;
		
		public PathAnimationListener(ActivityListener view, PathMeasure measure) {
			this.view = view;
			this.measure = measure;
		}
		
		@Override
		public void onAnimationUpdate(ValueAnimator animator) {
			// The animated value is a distance along the circle in pixels, from 0 to its length.
			// pos receives x and y. The tangent is not needed, so null is passed for it.
			float value = (float)animator.getAnimatedValue();
			measure.getPosTan(value, pos, null);
			// Translation offsets the root view from its laid-out position; for example, pos
			// (32.5, 10) moves it 32.5 px right and 10 px down. After a full lap it is back at the
			// start point.
			this.view.getRootView().setTranslationX(pos[0]);
			this.view.getRootView().setTranslationY(pos[1]);
		}
		
	}
}
