/*
 * Runs the share-video dialog: the user picks one past speech from a two-column grid, types a
 * reason and sends a share request to the server. The constructor wires the close and share
 * buttons, keyboard handling for the reason field and the grid adapter, and setVideoList fills the
 * grid. Item clicks move the is_select flag so at most one video is flagged and record it in
 * selectedVideo. shareVideo checks the selection, the reason and the video's share permission,
 * then calls the shareVideo endpoint with the stored user number and cookie, closing
 * ShareVideoPopup when the reply's sign is "1".
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.ShareVideoAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.GameShareVideoViewBinding;
import com.zalterix.avalon.model.ShareVideoBean;
import com.zalterix.avalon.model.SignMessageBean;
import com.zalterix.avalon.utils.ShareVideoPopup;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShareVideoViewModel {

    private GameShareVideoViewBinding binding;
    private InputMethodManager inputMethodManager;
    private EffectActions.PlayHost host;

    /**
     * initViews runs before the input manager is fetched; the focus callbacks read that manager
     * only later, when focus changes, by which time it is set.
     */
    public ShareVideoViewModel(GameShareVideoViewBinding binding, EffectActions.PlayHost host) {
        this.binding = binding;
        this.host = host;
        initViews();
        inputMethodManager = (InputMethodManager) host.getActivity().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void initViews() {
        binding.shareVideoEdittext.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.shareVideoBtn.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        // Both buttons keep only the first click in each 1000 ms window and stop listening when
        // the activity is destroyed.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.shareVideoCloseBtn)
                .compose(host.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void avoid) {
                        closeDialog();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
        ;
        com.jakewharton.rxbinding.view.RxView.clicks(binding.shareVideoBtn)
                .compose(host.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void avoid) {
                        shareVideo();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
        ;
        // Opens the keyboard when the reason field gains focus and hides it when focus leaves.
        binding.shareVideoEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showKeyboard(host.getActivity().getContext(), v);
                } else {
                    hideKeyboard(host.getActivity().getContext(), v);
                }
            }
        });

        adapter = new ShareVideoAdapter(host);
        binding.shareVideoRecycler.setHasFixedSize(true);
        binding.shareVideoRecycler.setAdapter(adapter);
        // Lays out the videos two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(host.getContext(), 2);
        binding.shareVideoRecycler.setLayoutManager(layoutManager);

        // Moves the selection to the tapped video; tapping the video that is already selected
        // changes nothing.
        adapter.setListener(new ShareVideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                int selectPosition = adapter.getSelectedPosition();
                // Items with no user_no can't be selected.
                if (adapter.getItems().get(position).getUser_no() != null){
                    // A selection already exists, so the new item is flagged, the old one is
                    // unflagged and both rows are redrawn.
                    if (selectPosition  >= 0){//选过了
                        if (selectPosition != position){//选中的不是当前的
                            selectedVideo = adapter.getItems().get(position);
                            selectedVideo.setIs_select(true);
                            previousVideo = adapter.getItems().get(selectPosition);
                            previousVideo.setIs_select(false);
                            adapter.notifyItemChanged(position);
                            adapter.notifyItemChanged(selectPosition);
                        }
                    }else{//未选过
                        // Nothing is selected yet, so only the tapped item is flagged and redrawn.
                        if (selectPosition != position) {//选中的不是当前的
                            selectedVideo = adapter.getItems().get(position);
                            selectedVideo.setIs_select(true);
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        });
    }

    private ShareVideoAdapter adapter;

    /**
     * Clears the grid before adding the new list, so older videos are not kept.
     */
    public void setVideoList(List<ShareVideoBean> list) {
        adapter.clearItems();
        adapter.addItems(list);
    }

    private ShareVideoBean previousVideo;
    /**
     * Set by item clicks and read by shareVideo; null means nothing has been picked.
     */
    public ShareVideoBean selectedVideo;

    /**
     * Checks run in this order: a video with a user_no is selected, the reason is non-empty, and
     * the video allows sharing; only then is the request sent.
     */
    private void shareVideo() {
        if (selectedVideo != null && selectedVideo.getUser_no() != null) {
            String toUserNo = selectedVideo.getUser_no();
            String gameNo = String.valueOf(selectedVideo.getGame_no());
            String serverNo = String.valueOf(selectedVideo.getServer_type());
            String resourceName = selectedVideo.getVideo_url();
            String reason = binding.shareVideoEdittext.getText().toString();
            // Only an exactly empty reason is refused; a reason made only of spaces is sent.
            if("".equals(reason)){
                ToastUtil.makeText(host.getAppContext(), "请填写分享的原因", Toast.LENGTH_SHORT).show();
            }else {
                if (selectedVideo.isCanShare()) {
                    // Missing preferences fall back to "none", which is then sent as the user
                    // number or cookie.
                    String userNo = host.getActivity().preferences.getString("userNo", "none");
                    String cookie = host.getActivity().preferences.getString("cookie", "none");

                    shareSubscription = MegaAvalonApplication.get(host.getContext())
                            .getAppComponent()
                            .shareVideo(userNo, cookie, gameNo, serverNo,
                                    resourceName, toUserNo, reason)
                            .compose(host.getActivity().bindToLifecycle())
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new rx.functions.Action1<SignMessageBean>() {
                                @Override
                                public void call(SignMessageBean signMessageBean) {
                                    // Sign "1" means success and closes the dialog; any other sign
                                    // shows the server's message and leaves the dialog open.
                                    if ("1".equals(signMessageBean.getSign())) {
                                        ToastUtil.makeText(host.getAppContext(), signMessageBean.getMessage(), Toast.LENGTH_SHORT).show();
                                        closeDialog();
                                    } else {
                                        ToastUtil.makeText(host.getAppContext(), signMessageBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new rx.functions.Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // A transport failure shows the app's network-error string.
                                    ToastUtil.makeText(host.getContext().getApplicationContext(), host.getContext().getApplicationContext().getResources().getString(R.string.net_content), Toast.LENGTH_LONG).show();
                                }
                            })
                    ;
                }else{
                    ToastUtil.makeText(host.getAppContext(), "该玩家不想被分享", Toast.LENGTH_SHORT).show();
                }

            }
        }else {
            ToastUtil.makeText(host.getAppContext(), "请选择要分享的发言", Toast.LENGTH_SHORT).show();
        }
    }

    private rx.Subscription shareSubscription;

    /**
     * The dialog is closed through the shared ShareVideoPopup instance, not through a popup held
     * here.
     */
    private void closeDialog() {
        ShareVideoPopup.getInstance().dismiss();
    }

    /**
     * Does nothing while the input manager is null.
     */
    public void showKeyboard(Context mContext, View view) {
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    public void hideKeyboard(Context mContext, View view) {
        // Hides the keyboard for the window that the given view belongs to.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


}
