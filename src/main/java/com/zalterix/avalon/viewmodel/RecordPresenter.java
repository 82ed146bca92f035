/*
 * Runs the record screen. The constructor wires clicks on the dialog binding's title view to close
 * the activity, and loadRecords requests the user's records for the saved server. The records are
 * handed to the activity only when the response's sign is "1". Both streams deliver results on the
 * main thread and are bound to the activity's lifecycle.
 */
package com.zalterix.avalon.viewmodel;

import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.RankContract;
import com.zalterix.avalon.contract.RecordContract;
import com.zalterix.avalon.databinding.RegisterDialogBinding;
import com.zalterix.avalon.model.RecordBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.SoundManager;

import java.util.concurrent.TimeUnit;

public class RecordPresenter implements RankContract.Presenter {
    private rx.Subscription subscription;

    private RecordContract.View2 view;
    /**
     * The dialog binding whose title view acts as the close button.
     */
    private  RegisterDialogBinding recordViews;

    public RecordPresenter(RecordContract.View2 view, RegisterDialogBinding recordViews) {
        this.view = view;
        this.recordViews = recordViews;

        // This runs in the constructor, so the click stream is live as soon as the presenter
        // exists.
        bindBackClick();
    }

    private void bindBackClick() {
        // Clicks stay bound until the activity's DESTROY event. throttleFirst keeps only the first
        // click in each 1000 ms window, so a double tap plays the sound and finishes the activity
        // once.
        com.jakewharton.rxbinding.view.RxView.clicks(recordViews.title)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onBackClick((Void) o);
                    }

                    public void onBackClick(Void aVoid) {
                    /*点击关闭界面*/
                        SoundManager.getInstance().playSound(SoundManager.btn1SoundId);
                        view.getActivity().finish();
                    }

                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onBackError((Throwable) o);
                    }

                    // Errors on the click stream are ignored.
                    public void onBackError(Throwable e) {

                    }
                });
    }

    public void loadRecords() {
        Gson gson = new Gson();
        // The server type comes from the saved server JSON and stays empty when no server is
        // saved.
        String lastServer = view.getActivity().preferences.getString("currentServer", "");
        String type = "";
        if (lastServer.length() > 0) {
            ServerInfoBean.ServerBean server = gson.fromJson(lastServer, ServerInfoBean.ServerBean.class);
            type = server.getType();
        }

        // The saved userNo is passed as both the first and the fourth argument, and it defaults to
        // "none" when it is missing.
        subscription = MegaAvalonApplication.get(view.getContext())
                .getAppComponent()
                .getRecordList(view.getActivity().preferences.getString("userNo", "none"),
                        view.getActivity().preferences.getString("cookie", ""),
                        type,
                        view.getActivity().preferences.getString("userNo", "none"))
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onRecordsLoaded((RecordBean) o);
                    }

                    public void onRecordsLoaded(RecordBean record) {
                        // Records reach the activity only when sign is "1". Any other sign shows
                        // nothing.
                        if (record.getSign().equalsIgnoreCase("1")) {
                            view.getActivity().showRecords(record.getRecordArray());
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onRecordsError((Throwable) o);
                    }
                    public void onRecordsError(Throwable e) {
                        // A network failure shows the net_content string resource as a toast.
                        AppUtils.showToast(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                    }
                });
    }

    @Override
    public void destory() {

    }

}
