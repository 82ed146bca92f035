/*
 * Shows a finished game's replay. onCreate binds the layout and creates ReplayViewModel. It then
 * sets up three one-column lists, wires the close button and hands the intent's player list and
 * note to the view model. The view model reports back through showFirstHalfPlayers,
 * showSecondHalfPlayers and showReplayInfo, which fill the left, right and content adapters. A
 * vote-detail tap arrives in onVoteDetailClicked and is sent back to the view model as the round
 * to show.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.GameReplayContentAdapter;
import com.zalterix.avalon.adapter.GameReplayLeftPlayerAdapter;
import com.zalterix.avalon.adapter.GameReplayRightPlayerAdapter;
import com.zalterix.avalon.contract.ReplayActions;
import com.zalterix.avalon.databinding.GameReplayBinding;
import com.zalterix.avalon.viewmodel.ReplayViewModel;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 复盘界面. EndViewActivity opens it with "playInfoList" (the players, a List of String maps with
 * index, role, userNo and avatar) and "replayNote" (the game's note); ReplayViewModel parses both.
 */
public class GameReplayActivity extends BaseAcivity implements ReplayActions.GameReplayVoteContract {

    private GameReplayBinding binding;
    private ReplayViewModel viewModel;
    private GameReplayLeftPlayerAdapter leftPlayerAdapter;
    private GameReplayRightPlayerAdapter rightPlayerAdapter;
    private GameReplayContentAdapter contentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_replay);
        viewModel = new ReplayViewModel(this, binding);
        initRecyclerViews();
        // Close taps are forwarded to viewModel.close, not to finish, so the view model decides
        // how the screen closes. Repeat taps within 1000 ms are dropped, and the subscription ends
        // at DESTROY.
        RxView.clicks(binding.closeBtn)
                .compose(this.<Void>bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        viewModel.close();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        Bundle bundle = getIntent().getExtras();
        // The cast is unchecked. At runtime only the fact that the value is a List is verified, so
        // the element maps are assumed to hold String values. The players are set before the note
        // is parsed.
        viewModel.setPlayers((List<Map<String, String>>) bundle.getSerializable("playInfoList"));
        viewModel.parseReplayLog(bundle.getString("replayNote"));
    }

    /**
     * The adapters must exist before setPlayers and parseReplayLog, whose results arrive through
     * the show methods below.
     */
    private void initRecyclerViews() {
        leftPlayerAdapter = new GameReplayLeftPlayerAdapter(this);
        // setHasFixedSize tells RecyclerView that its own size does not change with the adapter's
        // contents, so item changes need not trigger a relayout of the list itself.
        binding.leftPlayerRecycle.setHasFixedSize(true);
        binding.leftPlayerRecycle.setAdapter(leftPlayerAdapter);
        // A GridLayoutManager with a span count of 1 lays the items out as a single column.
        binding.leftPlayerRecycle.setLayoutManager(new GridLayoutManager(this, 1));

        rightPlayerAdapter = new GameReplayRightPlayerAdapter(this);
        binding.rightPlayerRecycle.setHasFixedSize(true);
        binding.rightPlayerRecycle.setAdapter(rightPlayerAdapter);
        binding.rightPlayerRecycle.setLayoutManager(new GridLayoutManager(this, 1));

        contentAdapter = new GameReplayContentAdapter(this);
        binding.contentRecycle.setHasFixedSize(true);
        binding.contentRecycle.setAdapter(contentAdapter);
        binding.contentRecycle.setLayoutManager(new GridLayoutManager(this, 1));
    }

    @Override
    public void showFirstHalfPlayers(List<Map<String, Object>> list) {
        // The left column receives the first half of the seats and the right column the second.
        // The view model decides where the split falls.
        leftPlayerAdapter.setPlayers(list);
    }

    @Override
    public void showSecondHalfPlayers(List<Map<String, Object>> list) {
        rightPlayerAdapter.setPlayers(list);
    }

    @Override
    public void showReplayInfo(List<Map<String, Object>> chat) {
        contentAdapter.setItems(chat);
    }

    /**
     * The player rows frame the seat whose userNo matches; "none" frames none.
     */
    @Override
    public String getSelfPlayerNo() {
        return preferences.getString("userNo", "none");
    }

    @Override
    public void onVoteDetailClicked(int step) {
        // step is passed through unchanged as the vote round the view model should show.
        viewModel.showVoteRound(step);
    }

    /**
     * This works because the base activity is an RxLifecycle provider of ActivityEvent, as
     * bindUntilEvent above shows. Callers can tie their streams to this screen's lifecycle.
     */
    public LifecycleProvider<ActivityEvent> getLifecycleProvider() {
        return this;
    }

    @Override
    public GameReplayActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The view model is torn down before the base class's onDestroy.
        viewModel.destory();
        super.onDestroy();
    }
}
