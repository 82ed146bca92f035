/*
 * Observable holder for one hint string, which setHint replaces before notifying bound views.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;

import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.ReplayActions;

public class HintVM extends BaseObservable implements ReplayActions.Presenter {

    private String hint;

    private Context context;

    public HintVM(){

    }

    /**
     * Either this constructor or setHint supplies the text; the no-argument form leaves it null.
     */
    public HintVM(Context context,String hint){
        this.context = context;
        this.hint = hint;
    }

    public void setHint(String hint){
        this.hint = hint;
        notifyChange();//必须写 不然不会自动更新
    }

    @Override
    public void destory() {

    }
}
