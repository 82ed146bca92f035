/*
 * Loads a user's achievements over the network, shows them in a four-column grid, and lets two
 * buttons switch between every entry and only those whose state is "0". Each response replaces
 * achievements and rebuilds unlockedAchievements from it. It then refills displayedAchievements,
 * the list handed to the adapter and the one that positions index into. onProgress, the
 * PlaybackListener callback, opens an AchievementDialog for a position. Build it with a binding
 * that has its recycler view, call loadAchievements, and call destory when done so an open dialog
 * is dismissed.
 */
package com.zalterix.avalon.viewmodel;

import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.AchAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.AchievementContract;
import com.zalterix.avalon.databinding.AchievementBinding;
import com.zalterix.avalon.model.AchievementBean;
import com.zalterix.avalon.model.AchievementEntity;
import com.zalterix.avalon.utils.AchievementDialog;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.PlaybackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 成就
 */

public class AchievementVM implements AchievementContract.Presenter,PlaybackListener{

    private AchievementContract.View2 view;

    private AchievementBinding binding;
    private AchAdapter adapter;
    private List<AchievementBean> achievements;
    /**
     * Refilled in place for each filter, and dialog positions index into it, so the dialog shows
     * the entry at that position under the current filter.
     */
    private List<AchievementBean> displayedAchievements;//显示的成就
    /**
     * Rebuilt on each response; btnUndone shows exactly this list, and its size is subtracted in
     * the progress text.
     */
    private List<AchievementBean> unlockedAchievements;//状态为"0"的成就
    private int widthSpec;
    private int heightSpec;
    private AchievementDialog dialog;
    public AchievementVM(AchievementBinding binding,AchievementContract.View2 view){
        this.view = view;
        this.binding = binding;
        // (1 << 30) - 1 is the largest size a MeasureSpec can hold, so with AT_MOST these specs
        // let rootLayout take its own wanted size.
        widthSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        heightSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        achievements = new ArrayList<>();
        displayedAchievements = new ArrayList<>();
        unlockedAchievements = new ArrayList<>();
        adapter = new AchAdapter(view.getContext());
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(),4, GridLayoutManager.VERTICAL,false));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * A request is made only when userNo is not "none", and a null userNo throws at that check.
     * The stored userNo goes along as nickNo, together with the stored cookie. Results are
     * observed on the main thread so the lists, adapter and views change on the UI thread.
     */
    public void loadAchievements(String userNo){
        String nickNo = view.getActivity().sharedPrefs.getString("userNo", "none");
        if (!userNo.equals("none")) {
            MegaAvalonApplication.get(view.getContext()).getAppComponent().getUserAchievement(userNo, nickNo, view.getActivity().sharedPrefs.getString("cookie", ""))
                    .compose(view.getActivity().bindToLifecycle())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<AchievementEntity>() {
                        @Override
                        public void call(AchievementEntity achievementEntity) {
                            // The derived lists are cleared and rebuilt from scratch so nothing
                            // from an earlier response remains.
                            achievements = achievementEntity.getAchievement();
                            displayedAchievements.clear();
                            unlockedAchievements.clear();
                            displayedAchievements.addAll(achievements);
                            adapter.setAchievements(displayedAchievements);
                            for (int i = 0; i < achievements.size(); i++){
                                if (achievements.get(i).getAchievement_state().equals("0")){
                                    unlockedAchievements.add(achievements.get(i));
                                }
                            }
                            // Counts entries whose state is not "0" over the total: 10 entries
                            // with 3 at "0" give "7/10".
                            binding.tvProgress.setText((achievements.size() - unlockedAchievements.size()) + "/" + achievements.size());
                            // Matches the buttons to displayedAchievements, which now holds every
                            // entry.
                            binding.btnAll.setChecked(true);
                            // The filter buttons are subscribed only after a response has filled
                            // the lists. throttleFirst drops further taps within one second of the
                            // first, and the streams end at the activity's DESTROY event.
                            com.jakewharton.rxbinding.view.RxView.clicks(binding.btnAll)
                                    .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                                    .subscribe(new rx.functions.Action1<Void>() {
                                        @Override
                                        public void call(Void aVoid) {
                                            displayedAchievements.clear();
                                            displayedAchievements.addAll(achievements);
                                            adapter.setAchievements(displayedAchievements);
                                        }
                                    }, new rx.functions.Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {

                                        }
                                    });
                            // Shows only the state-"0" entries; btnAll restores the full list from
                            // achievements.
                            com.jakewharton.rxbinding.view.RxView.clicks(binding.btnUndone)
                                    .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                                    .subscribe(new rx.functions.Action1<Void>() {
                                        @Override
                                        public void call(Void aVoid) {
                                            displayedAchievements.clear();
                                            displayedAchievements.addAll(unlockedAchievements);
                                            adapter.setAchievements(displayedAchievements);
                                        }
                                    }, new rx.functions.Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {

                                        }
                                    });
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        // Any request failure shows the net_content string as a toast and leaves
                        // the lists unchanged.
                        @Override
                        public void call(Throwable throwable) {
                            // 提示连接网络失败
                            AppUtils.showToast(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                        }
                    });
        }
    }

    @Override
    public void destory() {
        view = null;
        binding = null;
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onProgress(int position) {
        showAchievementDialog(position);
    }

    @Override
    public void onStart() {

    }

    /**
     * 显示成就详情Dialog
     * @param position position
     */
    private void showAchievementDialog(int position) {
        this.binding.rootLayout.measure(widthSpec, heightSpec);
        // Each tap builds a fresh dialog kept in dialog so destory can dismiss the latest one; its
        // close button only dismisses it.
        dialog = new AchievementDialog.Builder(view.getContext())
                .setAchievement(displayedAchievements.get(position))
                .setCloseListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
    }
}
