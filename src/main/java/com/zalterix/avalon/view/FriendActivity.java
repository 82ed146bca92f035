/*
 * Runs a friend-list screen for the user number stored in preferences. The launch extra "showTpye"
 * sets what is shown: "0" shows both tabs and loads friends, and any other value loads the
 * following list. onCreate must run initView before the other setup steps, because initView
 * creates the binding and view model that they use. The shared field listMode is set by the tab
 * clicks, the bus refresh and loadData, and the delayed paging task in the scroll listener reads
 * it to pick the next page to load. The listener callbacks pass adapter actions on to the view
 * model.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jakewharton.rxbinding.view.RxView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.FriendAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.databinding.FriendBinding;
import com.zalterix.avalon.contract.FriendActions;
import com.zalterix.avalon.model.FinishFriendActivityBus;
import com.zalterix.avalon.model.ReflashFriendListBus;
import com.zalterix.avalon.model.ReloadInfoBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.zalterix.avalon.viewmodel.FriendViewModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The activity is the FriendRequestListener, so the adapter and view model report row actions and
 * list results back through the callbacks at the end of the class.
 */
public class FriendActivity extends BaseAcivity implements FriendActions.FriendRequestListener {

    private static final String TAG = "FriendActivity";
    private FriendBinding binding;
    private FriendViewModel viewModel;
    private rx.Subscription reflashSubscription;
    private rx.Subscription finishSubscription;
    private FriendAdapter friendAdapter;
    /**
     * Stays "0" unless the launch extra gives a non-empty value. "1" also makes the close button
     * post a ReloadInfoBean.
     */
    String showType;
    /**
     * Holds "none" when preferences have no "userNo" entry. initView checks for this value.
     */
    String userNo;
    /**
     * Updated on every scroll event and read once scrolling settles, to tell whether the list end
     * was reached.
     */
    private int lastVisiblePosition;
    /**
     * The values set in this class are 1 (friends tab and bus refresh), 3 (non-"0" launch) and 5
     * (recent tab). The paging task loads more only for 3 and 4.
     */
    int listMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults are set before the intent is read, so a missing or empty extra leaves showType
        // at "0".
        listMode = 1;
        showType = "0";
        userNo = preferences.getString("userNo","none");
        Log.e(TAG, "onCreate: "+userNo );
        Intent intent = getIntent();
        // The launching intent must carry extras, because getExtras() is dereferenced with no
        // check. For example, an extra of "1" gives showType "1", and an extra of "" keeps "0".
        if (!"".equals(intent.getExtras().getString("showTpye"))&&(intent.getExtras().getString("showTpye")) != null ) {
            showType = intent.getExtras().getString("showTpye");
        }

        // Order matters: setupRecyclerView and registerBusEvents use binding, and loadData uses
        // viewModel, all of which initView creates.
        initView();
        setupRecyclerView();
        registerBusEvents();

        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The rx subscriptions are bound to the lifecycle, so only the references are dropped
        // here. The adapter is cleared and the view model is told to release its resources before
        // the fields are nulled.
        reflashSubscription =null;
        finishSubscription = null;
        binding = null;
        showType = null;
        userNo = null;
        friendAdapter.clearServers();
        friendAdapter = null;
        viewModel.destory();
        viewModel = null;
        editor.putString("myFocusList","none");
    }

    public void initView () {
        // A missing user only shows a toast. Setup still goes on with "none" as the user number.
        if (userNo.equals("none"))
        {
            ToastUtil.makeText(this,"用户信息错误",Toast.LENGTH_LONG).show();
        }
        // The binding comes from setContentView, so the layout is inflated here, and the binding
        // is passed to the view model so it can update the views itself.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend);
        viewModel = new FriendViewModel(this,userNo,binding);
        // Images are loaded through the application context, so the requests are not tied to this
        // activity. The background falls back to the same drawable on error.
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_main_bg_big)
                .error(R.drawable.avalon_main_bg_big)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(0)
                .into(binding.friendBackground);
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_friends_title)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(0)
                .into(binding.friendTitle);
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.close_btn)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(0)
                .into(binding.friendClose);
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_friends_myfriend1)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(0)
                .into(binding.friendMyFriendTab);
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_friends_new2)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(0)
                .into(binding.friendRecentTab);
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_friends_online_friend)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(0)
                .into(binding.friendOnlineImage);
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_no_friends)
                .crossFade()
                .into(binding.emptyImage);

        // Only the online count uses the application's primary typeface. The list rows get a
        // separate asset font in setupRecyclerView.
        binding.onlineCountText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

        // Each button's clicks are throttled to the first one per 1000 ms, and the stream ends at
        // DESTROY. The same pattern is used for the two tabs below.
        RxView.clicks(binding.friendClose)
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With showType "1", a ReloadInfoBean is posted on the bus before
                        // finishing, so any subscriber can refresh once this screen closes.
                        if ("1".equalsIgnoreCase(showType)) {
                            RxBus.getInstance().post(new ReloadInfoBean("reloadInfoBean"));
                        }
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        finish();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // The friends tab reloads the list and swaps both tab images to the selected-friends pair:
        // myfriend1 and new2.
        RxView.clicks(binding.friendMyFriendTab)
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        viewModel.reloadFriends();
                        SoundManager.getInstance().playSound(SoundManager.pageChangeSoundId);
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.avalon_friends_myfriend1)
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(0)
                                .into(binding.friendMyFriendTab);
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.avalon_friends_new2)
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(0)
                                .into(binding.friendRecentTab);

                        listMode = 1;
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // listMode is set to 5 before loadMessages, so a paging task that runs later will not load
        // friend pages. The tab images switch to the other pair.
        RxView.clicks(binding.friendRecentTab)
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        listMode = 5;
                        viewModel.loadMessages();
                        SoundManager.getInstance().playSound(SoundManager.pageChangeSoundId);
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.avalon_friends_myfriend2)
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(0)
                                .into(binding.friendMyFriendTab);
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.avalon_friends_news1)
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(0)
                                .into(binding.friendRecentTab);
                        // INVISIBLE hides the top panel and hint but keeps their layout space.
                        binding.friendTopPanel.setVisibility(View.INVISIBLE);
                        binding.friendTopHint.setVisibility(View.INVISIBLE);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        // For any other showType the tabs keep the visibility set in the layout.
        if ("0".equalsIgnoreCase(showType)) {
            binding.friendMyFriendTab.setVisibility(View.VISIBLE);
            binding.friendRecentTab.setVisibility(View.VISIBLE);
        }

    }

    public void loadData () {
        if ("0".equalsIgnoreCase(showType)) {
            listMode = 1;
            viewModel.reloadFriends();
        } else {
            // The first following page is requested with "0","0". Scrolling to the end asks for
            // later pages with "1","1".
            listMode = 3;
            viewModel.loadFollowingPage("0", "0");
            Glide.with(getContext().getApplicationContext())
                    .load(R.drawable.avalon_friends_myfriend1)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(0)
                    .into(binding.friendMyFriendTab);
            Glide.with(getContext().getApplicationContext())
                    .load(R.drawable.avalon_friends_new2)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(0)
                    .into(binding.friendRecentTab);

        }
    }

    private void setupRecyclerView() {
        // The adapter gets the server list, which is read as JSON from the "serverList"
        // preference.
        List<ServerInfoBean.ServerBean> list = new Gson().fromJson(preferences.getString("serverList", ""),
                new com.google.gson.reflect.TypeToken<List<ServerInfoBean.ServerBean>>() {
                }.getType());
        // The row font is read from assets each time the list is set up.
        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/FZYHJW.TTF");
        friendAdapter = new FriendAdapter(this,tf,list);
        // A one-column grid lays rows out as a plain vertical list.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        binding.friendList.setHasFixedSize(true);
        binding.friendList.setAdapter(friendAdapter);
        binding.friendList.setLayoutManager(layoutManager);
        binding.friendList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reaching the end is detected when the last visible index plus one equals the
                // item count. For example, with 20 items and index 19 visible, 19+1 == 20 and a
                // load is scheduled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition+1 == friendAdapter.getItemCount()) {//最后一个可见的ITEM+1 == Adapter的总数
                    // The load waits 1000 ms on a main-thread Handler, and the activity may be
                    // destroyed during that wait.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // onDestroy sets viewModel to null, so this check stops a delayed task
                            // from running on a finished screen.
                            if (viewModel == null) {
                                return;
                            }
                            // Modes 1 and 2 do nothing, and mode 5 matches no branch, so only
                            // modes 3 and 4 load more rows.
                            if (listMode == 1 || listMode ==2) {

                            }else if (listMode == 3) {
                                viewModel.loadFollowingPage("1","1");
                            } else if (listMode == 4) {
                                viewModel.loadFriendPage("1","1");
                            }
                        }
                    },1000);
                }
            }
        });
    }

    private void registerBusEvents() {

        // Events are handled on the main thread because the handler touches views through Glide
        // and the view model. bindToLifecycle ends the subscription at the matching lifecycle
        // event.
        reflashSubscription = RxBus.getInstance().observe(ReflashFriendListBus.class)
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ReflashFriendListBus>() {
                    @Override
                    public void call(ReflashFriendListBus reflashFriendListBus) {
                        // A bus refresh always goes back to the friends view: mode 1, a reload,
                        // and the friends tab images.
                        listMode = 1;
                        viewModel.reloadFriends();
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.avalon_friends_myfriend1)
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(0)
                                .into(binding.friendMyFriendTab);
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.avalon_friends_new2)
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(0)
                                .into(binding.friendRecentTab);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // Any FinishFriendActivityBus event closes this screen, whatever it is showing.
        finishSubscription = RxBus.getInstance().observe(FinishFriendActivityBus.class)
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<FinishFriendActivityBus>() {
                    @Override
                    public void call(FinishFriendActivityBus finishFriendActivityBus) {
                        finish();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public void showList(List<Map<String, String>> list) {
        // Each call replaces the adapter's rows with the given list. An empty list is passed on as
        // it is.
        friendAdapter.setFriends(list);
    }

    @Override
    public void handleItemAction(String action, int userNo) {
        // Passes the action and the row's user number to the view model. The int parameter shadows
        // the userNo field.
        viewModel.openPlayerInfo(action, userNo);
    }

    @Override
    public void handleStatusChange(String action) {
        // Status changes go to followPlayer with the action string unchanged.
        viewModel.followPlayer(action);
    }

    @Override
    public void handleRequest(String requestType) {
        // A request action is passed as agreeFriendRequest with the request type.
        viewModel.agreeFriendRequest(requestType);
    }

    /**
     * No-data reports cause no change on this screen.
     */
    @Override
    public void onNoData() {

    }

    @Override
    public void handleSearch(String searchStr) {
        // The search string is passed to openFriendChat.
        viewModel.openFriendChat(searchStr);
    }

    @Override
    public void handleRefresh(String tag) {
        // The refresh tag is passed to unfollowPlayer.
        viewModel.unfollowPlayer(tag);
    }

    @Override
    public void handleDelete(String deleteKey) {
        // The delete key is passed to refuseFriendRequest.
        viewModel.refuseFriendRequest(deleteKey);
    }

    @Override
    public void hideList(int listMode) {
        // The listMode argument is not read, and this always scrolls the list to position 4.
        binding.friendList.scrollToPosition(4);
    }

    @Override
    public FriendActivity getActivity() {
        // Both accessors return this activity, and the Glide calls in this class get their
        // application context through getContext().
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The analytics session is paused and resumed together with the activity, so screen time
        // is counted only while it is in the foreground.
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
