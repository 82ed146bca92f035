/*
 * Binds one report option to its row. The constructor sets the text typeface and calls
 * updateReport, which stores the report, copies its content, and loads the chosen or unchosen
 * background into the row image according to the report's selected flag. bindReport reuses
 * updateReport so a recycled row can show another report. Each update ends with one
 * property-change notification.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.ReportContract;
import com.zalterix.avalon.databinding.ReportViewBinding;
import com.zalterix.avalon.model.ReportBean;

public class ReportItemViewModel extends BaseObservable implements ReportContract.Presenter {
    ReportBean.ReportArrayBean report;
    private String content;

    @Bindable
    public ReportBean.ReportArrayBean getReport() {
        return report;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    private Context context;
    ReportViewBinding binding;

    public ReportItemViewModel(ReportBean.ReportArrayBean report, Context context, ReportViewBinding binding) {
        this.context = context;
        this.binding = binding;
        this.binding.reportText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        updateReport(report);
    }

    @Override
    public void destory() {

    }

    public void bindReport(ReportBean.ReportArrayBean report) {
        updateReport(report);
    }

    public void updateReport(ReportBean.ReportArrayBean report) {
        this.report = report;
        // content is a copy taken at update time, so later changes to the report's content show
        // only after the next updateReport or bindReport.
        this.content = this.report.getContent();
        // Selection is read again on every update, so toggling isSelect and rebinding switches the
        // background.
        if (this.report.isSelect()) {
            Glide.with(context.getApplicationContext()).load(R.drawable.avalon_report_choosed).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.reportItemBg);
        } else {
            Glide.with(context.getApplicationContext()).load(R.drawable.avalon_report_unchoosed).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.reportItemBg);
        }
        notifyPropertyChanged(69);
    }
}
