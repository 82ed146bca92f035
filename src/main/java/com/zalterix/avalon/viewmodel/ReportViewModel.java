/*
 * Runs the report-a-player screen. loadReportList fetches the report reasons and hands them to the
 * activity. selectItem keeps at most one reason marked and tracks its position. The send button
 * checks the choice and the detail text, then submitReport posts the report with the game and
 * player ids from the launching intent. A successful report posts the player id on RxBus with code
 * "1000" and closes the activity.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.ReportContract;
import com.zalterix.avalon.databinding.ReportBinding;
import com.zalterix.avalon.model.ReportBean;
import com.zalterix.avalon.model.ReportResultBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.SignResultBean;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.utils.ui.ToastUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReportViewModel implements ReportContract.Presenter {
    private static final String TAG = "ReportVM";
    private ReportBinding binding;
    private ReportContract.View2 view;
    /**
     * The launching intent; its gameId and playerId extras are read at send time.
     */
    private Intent intent;
    /**
     * Filled by loadReportList; selectItem and submitReport index into it.
     */
    private List<ReportBean.ReportArrayBean> reportList;
    /**
     * -1 means no reason has been chosen yet; any other value is a position in reportList.
     */
    private int selectedIndex = -1;
    /**
     * Holds the latest request's subscription; each load or submit replaces it.
     */
    private rx.Subscription subscription;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public ReportViewModel(ReportContract.View2 view, ReportBinding binding, Intent intent) {
        this.view = view;
        this.binding = binding;
        this.intent = intent;
        bindEvents();
    }

    public List<ReportBean.ReportArrayBean> getReportList() {
        return reportList;
    }

    public void setReportList(List<ReportBean.ReportArrayBean> reportList) {
        this.reportList = reportList;
    }

    private void bindEvents() {
        // Close finishes the activity. Throttling follows the lifetime compose, so at most one
        // click per second passes.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.reportClose)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                               @Override
                               public void call(Void aVoid) {
                                   view.getActivity().finish();
                               }
                           }, new rx.functions.Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {

                               }
                           }
                );
        // Send runs its checks in order and stops at the first failure, showing a toast for it.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.reportSend)
                .compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                               @Override
                               public void call(Void aVoid) {
                                   // Nothing has been picked, so the toast asks the user to choose
                                   // a report item.
                                   if (selectedIndex == -1) {
                                       ToastUtil.makeText(view.getActivity().getApplicationContext(), "请选择一项举报内容", Toast.LENGTH_LONG).show();
                                   } else {
                                       // The text is blank after trimming. The field is cleared so
                                       // that leftover spaces vanish.
                                       if (binding.reportType.getText() == null ||
                                               ("").equals(binding.reportType.getText().toString().trim())) {
                                           binding.reportType.setText("");
                                           ToastUtil.makeText(view.getActivity().getApplicationContext(), "请填写详细信息", Toast.LENGTH_LONG).show();
                                       } else {
                                           // Length counts the trimmed text. For example, "  abc "
                                           // gives 3 and is rejected, while 4 to 40 characters
                                           // pass.
                                           if (binding.reportType.getText().toString().trim().length() < 4) {
                                               ToastUtil.makeText(view.getActivity().getApplicationContext(), "举报内容少于4个字", Toast.LENGTH_LONG).show();
                                           } else {
                                               if (binding.reportType.getText().toString().trim().length() > 40) {
                                                   ToastUtil.makeText(view.getActivity().getApplicationContext(), "举报内容描述不能超过40字", Toast.LENGTH_LONG).show();
                                               } else {
                                                   // Both extras must be present and a user number must
                                                   // be stored. Otherwise the ids are logged, an error
                                                   // toast shows and the screen closes.
                                                   if (intent.getStringExtra("gameId") != null && intent.getStringExtra("playerId") != null
                                                           && !(view.getActivity().preferences.getString("userNo", "none")).equals("none")) {
                                                       submitReport();
                                                   } else {
                                                       Log.e(TAG, "call: gameId = " + intent.getStringExtra("gameId") + "-----" + " playerId=" + intent.getStringExtra("playerId"));
                                                       ToastUtil.makeText(view.getActivity().getApplicationContext(), "举报信息有误", Toast.LENGTH_LONG).show();
                                                       view.getActivity().finish();
                                                   }

                                               }
                                           }
                                       }
                                   }

                               }
                           }, new rx.functions.Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {

                               }
                           }
                );
    }

    /**
     * Sends the selected reason id, the trimmed details, the cookie and the current server type.
     * selectedIndex must be a valid index into reportList, and the gameId and playerId extras must
     * be present, because both are dereferenced here.
     */
    public void submitReport() {
        Gson gson = new Gson();
        // currentServer holds a JSON server object. An empty or missing value leaves serverType as
        // the empty string.
        String jsonServer = view.getActivity().preferences.getString("currentServer", "");
        String serverType = "";
        if (jsonServer.length() > 0) {
            // Gson maps the stored JSON to a ServerBean, and only its type is sent.
            ServerInfoBean.ServerBean server = gson.fromJson(jsonServer, ServerInfoBean.ServerBean.class);
            serverType = server.getType();
        }
        // Storing the subscription replaces any earlier one, and bindToLifecycle ends it with the
        // activity.
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent()
                .reportUser(
                        view.getActivity().preferences.getString("userNo", "none"),
                        intent.getStringExtra("gameId").toString(),
                        reportList.get(selectedIndex).getId(),
                        intent.getStringExtra("playerId").toString(),
                        binding.reportType.getText().toString().trim(),
                        view.getActivity().preferences.getString("cookie", ""),
                        serverType
                )
                .compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new rx.functions.Action1<ReportResultBean>() {
                            @Override
                            public void call(ReportResultBean reportResultBean) {
                                // Here error code "1", in any case, means success; loadReportList
                                // treats "0" as success instead.
                                if (reportResultBean.getError_code().equalsIgnoreCase("1")) {
                                    ToastUtil.makeText(view.getActivity(), "举报成功", Toast.LENGTH_LONG).show();
                                    // Code "1000" and the reported player id go to RxBus
                                    // subscribers before the activity closes.
                                    RxBus.getInstance().post(new SignResultBean("1000", intent.getStringExtra("playerId")));
                                    view.getActivity().finish();
                                } else {
                                    // Any other code shows the server's own message.
                                    ToastUtil.makeText(view.getContext(), reportResultBean.getError_msg(), Toast.LENGTH_LONG).show();
                                }
                            }
                        },
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Network or parsing failures show a generic failure toast.
                                ToastUtil.makeText(view.getContext(), "php返回失败", Toast.LENGTH_LONG).show();
                            }
                        }
                );
    }

    public void loadReportList() {
        subscription = MegaAvalonApplication.get(view.getContext()).getAppComponent().getRealtimeReport().compose(view.getActivity().bindToLifecycle())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new rx.functions.Action1<ReportBean>() {
                            @Override
                            public void call(ReportBean reportBean) {
                                // Only code "0" replaces the list. Other codes keep the old list
                                // and show nothing.
                                if (reportBean.getError_code().equalsIgnoreCase("0")) {
                                    setReportList(reportBean.getSuccess());
                                    // The activity renders the list that was just stored.
                                    view.getActivity().showReports(getReportList());
                                }
                            }
                        },
                        new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Failures show the net_content string resource.
                                AppUtils.showToast(view.getContext(), view.getContext().getResources().getString(R.string.net_content));
                            }
                        }
                );
    }

    /**
     * Needs a loaded reportList and a position in range. Tapping the row that is already selected
     * does nothing and skips the redraw. For example, with index 2 selected, tapping 5 clears row
     * 2, marks row 5 and sets the index to 5.
     */
    public void selectItem(int position) {
        if (selectedIndex != position) {
            // On the first choice, only the new row needs marking.
            if (selectedIndex == -1) {
                selectedIndex = position;
                reportList.get(position).setSelect(true);
            } else if (selectedIndex != -1 && selectedIndex != position) {
                reportList.get(selectedIndex).setSelect(false);
                reportList.get(position).setSelect(true);
                selectedIndex = position;
            }
            // Redraws after any change so that both the cleared and the new mark show.
            view.getActivity().showReports(reportList);
        }

    }

    @Override
    public void destory() {
    }
}
