/*
 * Shows a popup for reporting the player who is currently speaking, then sends the chosen reason
 * and typed text to the game server over the socket. bindReport fills the header with that
 * player's seat, nickname and avatar, builds the reason list from a server call and wires the
 * confirm and close buttons. The adapter calls back into selectReport to mark one reason, and
 * submitReport checks the text and the selection before it writes a "9997" frame through
 * SocketService. Keyboard show and hide, from focus changes and from root layout changes, switch
 * the reason list off while typing and back on afterwards.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.RealReportAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.AvalonPlayContract;
import com.zalterix.avalon.contract.RealReportContract;
import com.zalterix.avalon.databinding.GameReportBinding;
import com.zalterix.avalon.model.RealReportBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.service.SocketService;
import com.zalterix.avalon.utils.SoundManager;
import com.zalterix.avalon.utils.ui.ToastUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the root view's layout listener, to spot the soft keyboard, and as the
 * RealReportListener that the reason adapter calls when a row is tapped.
 */
public class GameReportViewModel implements View.OnLayoutChangeListener,RealReportContract.RealReportListener {
    private GameReportBinding binding;
    /**
     * Stays "" until selectReport runs; submitReport refuses to send while it is empty.
     */
    private String selectedReportId;
    /**
     * One-based seat number of the reported player; bindReport sets it and submitReport sends it.
     */
    private int playIndex;
    private String reportTitle;
    /**
     * The constructor replaces this with a third of the screen height before onLayoutChange can
     * read it.
     */
    private int keyboardThreshold = 2/3;
    private int screenHeight = 0;
    PopupWindow popupWindow;
    private SocketGetInfoAllBean.MyBean myBean;
    private String roomId;
    InputMethodManager inputMethodManager = null;
    AvalonPlayContract.View2 host;
    /**
     * Stays null until the reason list first arrives; each map carries reportId, reportContent,
     * reportlevel, reportContentState and selectindex, where "1" marks the chosen row.
     */
    private List<Map<String,String>> reportList;

    private rx.Subscription subscription;

    public GameReportViewModel(AvalonPlayContract.View2 host, GameReportBinding binding, PopupWindow popupWindow) {
        this.host = host;
        this.binding = binding;
        this.popupWindow = popupWindow;
        selectedReportId = "";
        // With a 1920-pixel-high display the threshold becomes 640, so only a layout change of
        // more than 640 pixels counts as the keyboard opening or closing.
        screenHeight = host.getActivity().getWindowManager().getDefaultDisplay().getHeight();
        keyboardThreshold = screenHeight/3;
        // Listening on the root means a keyboard that shrinks the popup's layout reaches
        // onLayoutChange.
        binding.root.addOnLayoutChangeListener(this);
        inputMethodManager = (InputMethodManager) host.getActivity().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    RealReportAdapter adapter;
    /**
     * Must run before selectReport or updateReportList, because the adapter they use is created
     * here.
     */
    public void bindReport(SocketGetInfoAllBean getInfoAllBean,String roomId) {

        Glide.with(host.getViewContext()).load(R.drawable.avalon_main_bg_big).crossFade()
                .priority(Priority.HIGH).into(binding.totalLayoutBgImg);

        int userSeat = getInfoAllBean.getSpeakIndexA();
        myBean = getInfoAllBean.getMy();
        this.roomId = roomId;
        // The speak list maps the speaking slot to a seat, and the player list is indexed from
        // zero; for example, seat 3 reads its nickname and avatar from entry 2.
        playIndex = getInfoAllBean.getSpeakList().get(userSeat);
        String nickname = getInfoAllBean.getList().get(playIndex - 1).getNickname();
        String imgUrl = getInfoAllBean.getList().get(playIndex - 1).getAvatar();
        binding.userSeatText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.nicknameText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.reportEditText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.userSeatText.setText(playIndex + "号发言玩家");
        binding.nicknameText.setText(nickname);
        // A one-character avatar value picks a bundled picture ("1" to "4"); any longer value is
        // treated as an image URL.
        if (imgUrl.length() == 1) {
            int iconRes = 0;
            if (imgUrl.equalsIgnoreCase("1")) {
                iconRes = R.drawable.avalon_default_pic1;
            } else if (imgUrl.equalsIgnoreCase("2")) {
                iconRes = R.drawable.avalon_default_pic2;
            } else if (imgUrl.equalsIgnoreCase("3")) {
                iconRes = R.drawable.avalon_default_pic3;
            } else if (imgUrl.equalsIgnoreCase("4")) {
                iconRes = R.drawable.avalon_default_pic4;
            }

            Glide.with(host.getViewContext()).load(iconRes).into(binding.headBg);

        } else {
            // Remote avatars are scaled to 100 by 100 and their downloaded source is cached on
            // disk.
            Glide.with(host.getViewContext()).load(imgUrl)
                    .override(100, 100)
                    .crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(binding.headBg);
        }

        Glide.with(host.getViewContext()).load(R.drawable.close_btn).into(binding.closeBtn);
        Glide.with(host.getViewContext()).load(R.drawable.avalon_confirm).into(binding.commitBtn);
        Glide.with(host.getViewContext()).load(R.drawable.player_frame3).into(binding.iconLayoutImg);
        Glide.with(host.getViewContext()).load(R.drawable.avalon_report_item).into(binding.editTextBg);
        Glide.with(host.getViewContext()).load(R.drawable.avalon_report_title).into(binding.titleImg);

        Typeface face = Typeface.createFromAsset(host.getActivity().getAssets(), "fonts/FZYHJW.TTF");
        // The asset font goes to the adapter so that the reason rows can use it.
        adapter = new RealReportAdapter(this,face);
        binding.reportRecycler.setHasFixedSize(true);
        binding.reportRecycler.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(host.getContext(), 1);
        binding.reportRecycler.setLayoutManager(layoutManager);
        // Hides the reason list while the text field has focus and brings it back when focus
        // leaves, opening or closing the keyboard to match.
        binding.reportEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.reportRecycler.setVisibility(View.GONE);
                    // The keyboard is aimed at the edit field itself, which lives in the popup's
                    // window.
                    showKeyboard(host.getActivity().getContext(),v);
                } else {
                    binding.reportRecycler.setVisibility(View.VISIBLE);
                    hideKeyboard(host.getActivity().getContext(),v);
                }
            }
        });

        // Loads the reason list on an IO thread, delivers it on the main thread and ends with the
        // activity lifecycle.
        subscription = MegaAvalonApplication.get(host.getContext())
                .getAppComponent()
                .getRealReport().compose(host.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<RealReportBean>() {
                    @Override
                    public void call(RealReportBean dto) {
                        reportList = new ArrayList<>();
                        // Every reason starts unselected ("0"); the adapter gets the list as it
                        // grows and, by the last pass, holds every entry.
                        for(int i = 0;i<dto.getSuccess().size();i++){
                            Map<String ,String> map = new HashMap<>();
                            map.put("reportId",dto.getSuccess().get(i).getId());
                            map.put("reportContent",dto.getSuccess().get(i).getContent());
                            map.put("reportlevel",dto.getSuccess().get(i).getLevel());
                            map.put("reportContentState",dto.getSuccess().get(i).getState());
                            map.put("selectindex","0");
                            reportList.add(map);
                            updateReportList(reportList);
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        // throttleFirst keeps only the first tap in each 1000 ms window, so a double tap sends a
        // single report; the subscription ends when the activity is destroyed.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.commitBtn)
                .compose(host.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void avoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        submitReport();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
        ;
        // Same throttling for the close button, which plays the button sound and then closes the
        // popup.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.closeBtn)
                .compose(host.getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void avoid) {
                        SoundManager.getInstance().playSound(SoundManager.btn2SoundId);
                        dismissReport();
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                })
        ;
    }

    /**
     * Rebuilds every row so that only the tapped position has selectindex "1", which keeps the
     * selection to a single row, and then records that row's id; it needs reportList to be loaded
     * already.
     */
    @Override
    public void selectReport(String reportID,int position) {
        List<Map<String,String>> list = new ArrayList<>();
        for(int i = 0;i<reportList.size();i++){
            Map<String ,String> map = new HashMap<>();
            map.put("reportId",reportList.get(i).get("reportId"));
            map.put("reportContent",reportList.get(i).get("reportContent"));
            map.put("reportlevel",reportList.get(i).get("reportlevel"));
            map.put("reportContentState",reportList.get(i).get("reportContentState"));
            if(i == position) {
                map.put("selectindex", "1");
            }else{
                map.put("selectindex", "0");
            }
            list.add(map);
        }
        updateReportList(list);
        selectedReportId = reportList.get(position).get("reportId");
    }

    @Override
    public Context getContext() {
        // The adapter gets the activity, not the popup, as its context.
        return host.getActivity();
    }

    public void updateReportList(List<Map<String, String>> newsList){
        // Replaces the adapter's rows with the given list.
        adapter.setItems(newsList);
    }

    /**
     * Sends only text of 4 to 40 characters after trimming, and only with a reason selected,
     * checking in that order.
     */
    public void submitReport() {
        String report = binding.reportEditText.getText().toString();

        // For example, "ab  " trims to 2 characters and is rejected as too short; the untrimmed
        // text is what gets sent when it passes.
        if (report.trim().length() < 4 ||"".equalsIgnoreCase(report) || report == null) {
            ToastUtil.makeText(host.getViewContext(), "举报内容描述过短！", Toast.LENGTH_LONG).show();
        } else if(report.trim().length() > 40){
            ToastUtil.makeText(host.getViewContext(), "举报内容不能超过40字长！", Toast.LENGTH_LONG).show();
        }else if(selectedReportId.equals("")){
            ToastUtil.makeText(host.getViewContext(), "请至少选这一项举报信息", Toast.LENGTH_LONG).show();
        }else {
            Gson mGson = new Gson();
            /*************************** 举报玩家序号 ****************************/
            SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
            socketPostInfoAllBean.setMy(myBean);
            socketPostInfoAllBean.setOption(selectedReportId.toString());
            socketPostInfoAllBean.setPlayIndex(playIndex+"");
            // The same "9997" code appears both in the bean and as the frame's type field.
            socketPostInfoAllBean.setRoleMissionState("9997");
            socketPostInfoAllBean.setFinish("1");
            socketPostInfoAllBean.setReportText(report);

            StringBuffer sbSocketSend = new StringBuffer();
            // The frame reads "#9997#<roomId>#<json>"; with room 12, for example, it starts
            // "#9997#12#{".
            sbSocketSend.append("#").append("9997").append("#").append(roomId+"").append("#").append(mGson.toJson(socketPostInfoAllBean));
            SocketService.getInstance().sendMessage(host.getViewContext(),sbSocketSend.toString());
            // The success toast follows the send at once and does not wait for a server reply.
            ToastUtil.makeText(host.getViewContext(), "举报成功", Toast.LENGTH_LONG).show();
            dismissReport();
        }

    }

    /**
     * Hides the keyboard using the popup content's window token, clears the text so a later report
     * starts blank, and dismisses only when the popup is showing.
     */
    public void dismissReport() {
        hideKeyboard(host.getActivity().getContext(),popupWindow.getContentView());
        binding.reportEditText.setText("");
        if(popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * Uses the manager obtained in the constructor and does nothing when that manager is null.
     */
    public void showKeyboard(Context mContext,View view) {
        if(inputMethodManager != null){
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    public void hideKeyboard(Context mContext,View view) {
        if(inputMethodManager != null){
            // The view's window token decides which window loses the keyboard.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }

    /**
     * Compares the old and new root bottoms; zero bottoms come from the first layout and are
     * skipped.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 软键盘显示的条件：改变后的底部 bottom < 改变前的底部 oldBottom ==> bottom < oldBottom
        //        当 bottom != 0 && oldBottom != 0
        //        并且前后两个 bottom 的差值大于某个阈值时才触发
        if (oldBottom != 0 && bottom != 0 &&
                (oldBottom - bottom > keyboardThreshold)) {
            binding.reportRecycler.setVisibility(View.GONE);
        } else if (oldBottom != 0 && bottom != 0 &&
                (bottom - oldBottom > keyboardThreshold)) {
            binding.reportRecycler.setVisibility(View.VISIBLE);
        }
    }
}
