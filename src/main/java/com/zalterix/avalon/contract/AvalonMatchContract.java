/*
 * Declares a match screen view that exposes its AvalonMatchActivity and receives a list of
 * SocketGetInfoAllBean.MyBean matchers; the presenter adds nothing to destory().
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.view.AvalonMatchActivity;

import java.util.List;

public interface AvalonMatchContract {
    interface View2 extends BaseContract.View2{
        AvalonMatchActivity getActivity();
        void showMatchers(List<SocketGetInfoAllBean.MyBean> matchers);
    }

    interface Presenter extends BaseContract.Presenter{
    }
}
