/*
 * Data-binding row for one charm record, formatting a wrapped RecordArrayBean's amount, nickname
 * and pay time, with setRecord replacing the bean and notifying bound views.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;

import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.CharmListeners;
import com.zalterix.avalon.model.CharmDetailBean;

/**
 * 魅力详情-记录
 *
 */

public class CharmRecordVM extends BaseObservable implements CharmListeners.Presenter{

    private Context context;

    private CharmDetailBean.RecordArrayBean record;

    public String payText;

    public String nickName;

    public String payTime;

    public String headline;

    public String getPayText() {
        // A paynum of 3 gives "x 3".
        return "x "+record.getPaynum();
    }

    public String getNickname() {
        return record.getNickname();
    }

    public String getPayDate() {
        // Splits paytime on a space: for "X Y" the date is "X" and the clock below is "Y"; a value
        // with no space makes getPayClock throw ArrayIndexOutOfBoundsException.
        return record.getPaytime().split(" ")[0];
    }

    public String getPayClock() {
        return record.getPaytime().split(" ")[1];
    }

    public CharmRecordVM() {

    }

    public CharmRecordVM(Context context,CharmDetailBean.RecordArrayBean record){
        this.context = context;
        this.record = record;
    }

    public void setRecord(CharmDetailBean.RecordArrayBean record){
        this.record = record;
        notifyChange();
    }

    @Override
    public void destory() {

    }
}
