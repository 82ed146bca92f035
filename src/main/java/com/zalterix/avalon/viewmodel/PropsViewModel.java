/*
 * Wraps a PropsInfoBean so data binding can show a prop's name, price and explanation, each
 * forwarded from the bean at read time. setPropsInfo swaps the bean and calls notifyChange so all
 * three bound values refresh.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.PropsContract;
import com.zalterix.avalon.model.PropsBean;

public class PropsViewModel extends BaseObservable implements PropsContract.Presenter {
    /**
     * Every getter forwards to this bean, so it must be non-null before binding; the no-argument
     * constructor leaves it unset.
     */
    private PropsBean.PropsInfoBean propsInfo;
    private Context context;

    public String nameText;
    public String priceText;
    public String explainText;

    public PropsViewModel(PropsBean.PropsInfoBean propsInfo, Context context) {
        this.propsInfo = propsInfo;
        this.context = context;
    }

    public PropsViewModel() {
    }


    public String getPropsExplain() {
        return this.propsInfo.getPropsExplain();
    }

    public String getPropsName() {
        return this.propsInfo.getPropsName();
    }

    public String getPropsPrice() {
        return this.propsInfo.getPropsPrice();
    }

    /**
     * Replacing the bean alone changes nothing on screen until notifyChange makes bindings call
     * the getters again.
     */
    public void setPropsInfo(PropsBean.PropsInfoBean propsInfo) {
        this.propsInfo = propsInfo;
        notifyChange();
    }

    @Override
    public void destory() {

    }
}
