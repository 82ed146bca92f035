/*
 * Builds a report screen for one player. It reads the player's nickname, seat index and icon from
 * the launching intent, fills the header views, and loads each image with Glide into a
 * SimpleTarget whose callback sets the drawable by hand. A ReportViewModel is created last, and
 * loadReport asks it for the report list. The view model answers through showReports, which fills
 * a single-column ReportAdapter, and through showReportCount, which passes the count back to the
 * view model's selectItem.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.ReportAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.ReportContract;
import com.zalterix.avalon.databinding.ReportBinding;
import com.zalterix.avalon.model.ReportBean;
import com.zalterix.avalon.viewmodel.ReportViewModel;

import java.util.List;

public class ReportActivity extends BaseAcivity implements ReportContract.View2 {
    /**
     * Log tag for this screen's log output.
     */
    private static final String TAG = "ReportActivity";
    /**
     * Set in initViews and read by every later step, including the Glide callbacks, which run
     * after a load finishes.
     */
    private ReportBinding binding;
    private ReportAdapter adapter;
    private ReportViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first, because it sets the binding used by setupRecyclerView and
        // creates the view model that loadReport calls.
        initViews();
        setupRecyclerView();
        loadReport();
    }

    private void initViews() {
        // The intent is read once and used both to fill the header and to build the view model.
        final Intent intent = getIntent();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report);

        // The three header texts use the application's primary typeface.
        binding.reportId.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.reportNumber.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        binding.reportType.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

        // If the nickname extra is missing, the layout's own text stays in place.
        if (intent.getStringExtra("playerNickName") != null)
            binding.reportId.setText(intent.getStringExtra("playerNickName"));
        // Logs the raw seat index at error level, and when the extra is absent the logged value is
        // the default passed here.
        Log.e(TAG, "initDataBinding: " + intent.getIntExtra("playerIndex", -10086));

        // -1 is the default for a missing extra, so the seat label is set only when an index was
        // sent. For index 3 the text becomes "3号发言玩家".
        if (intent.getIntExtra("playerIndex", -1) != -1)
            binding.reportNumber.setText(intent.getIntExtra("playerIndex", -1) + "号发言玩家");
        if (intent.getStringExtra("playerIcon") != null) {
            String playerIcon = intent.getStringExtra("playerIcon");
            // a single character selects one of the built-in avatars, anything else is an image url
            if (playerIcon.length() == 1) {
                // Only "1" to "4" match a case. Any other single character falls through and sets
                // no player picture.
                switch (playerIcon) {
                    case "1":
                        // Each load goes into a SimpleTarget rather than into the view. The
                        // callback ignores the animation argument and sets the drawable on
                        // reportPlayerPic directly.
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.avalon_default_pic1)
                                .crossFade()
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                        binding.reportPlayerPic.setImageDrawable(resource);
                                    }
                                });
                        break;
                    case "2":
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.avalon_default_pic2)
                                .crossFade()
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                        binding.reportPlayerPic.setImageDrawable(resource);
                                    }
                                });
                        break;
                    case "3":
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.avalon_default_pic3)
                                .crossFade()
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                        binding.reportPlayerPic.setImageDrawable(resource);
                                    }
                                });
                        break;
                    case "4":
                        Glide.with(getContext().getApplicationContext())
                                .load(R.drawable.avalon_default_pic4)
                                .crossFade()
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                        binding.reportPlayerPic.setImageDrawable(resource);
                                    }
                                });
                        break;
                }
            } else {
                // Strings longer than one character go to Glide as the load model, such as an
                // image URL.
                Glide.with(getContext().getApplicationContext())
                        .load(playerIcon)
                        .crossFade()
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                                binding.reportPlayerPic.setImageDrawable(resource);
                            }
                        });
            }
        }
        // The remaining artwork is fixed: the background, the send and close buttons, the player
        // frame, the input background and the title, each set through its own SimpleTarget.
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_main_bg_big)
                .crossFade()
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                        binding.reportBg.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_report_send)
                .crossFade()
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                        binding.reportSend.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_report_close)
                .crossFade()
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                        binding.reportClose.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.player_frame3)
                .crossFade()
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                        binding.reportPlayerFrame.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_report_item)
                .crossFade()
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                        binding.reportEtBg.setImageDrawable(resource);
                    }
                });
        Glide.with(getContext().getApplicationContext())
                .load(R.drawable.avalon_report_title)
                .crossFade()
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                        binding.reportTitle.setImageDrawable(resource);
                    }
                });
        // Built after the views are filled, with the binding and the launching intent.
        this.viewModel = new ReportViewModel(this, binding, intent);
    }

    /**
     * Satisfies the contract with the concrete activity type.
     */
    @Override
    public ReportActivity getActivity() {
        return this;
    }

    public void loadReport() {
        this.viewModel.loadReportList();
    }

    private void setupRecyclerView() {
        adapter = new ReportAdapter(this);
        binding.reportList.setHasFixedSize(true);
        binding.reportList.setAdapter(adapter);
        // One span per row, so the reports stack as a vertical list.
        binding.reportList.setLayoutManager(new GridLayoutManager(this, 1));
    }

    @Override
    public void showReports(List<ReportBean.ReportArrayBean> reports) {
        // The view model delivers the list, which goes straight to the adapter.
        adapter.setItems(reports);
    }

    @Override
    public void showReportCount(int count) {
        // The count comes from the view model and goes back to the view model's selectItem.
        viewModel.selectItem(count);
    }

    @Override
    public Context getContext() {
        return this;
    }

}
