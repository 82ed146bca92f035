/*
 * Observable holder for one text string, which setText replaces before notifying bound views.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;

import android.databinding.BaseObservable;

import com.zalterix.avalon.contract.ReplayActions;

public class TextItemVM extends BaseObservable implements ReplayActions.Presenter {

    private String text;

    private Context context;

    public TextItemVM(){

    }

    /**
     * Either this constructor or setText supplies the text; the no-argument form leaves it null.
     */
    public TextItemVM(Context context,String text){
        this.context = context;
        this.text = text;
    }

    public void setText(String text){
        this.text = text;
        notifyChange();//必须写 不然不会自动更新
    }

    @Override
    public void destory() {

    }
}
