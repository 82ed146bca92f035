/*
 * Pairs a view exposing its BagAndShopActivity with a presenter limited to destory();
 * ListContract, PropsContract and StoreContract extend this interface.
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.BagAndShopActivity;

public interface BagAndShopContract {

    interface View2 extends BaseContract.View2 {

        BagAndShopActivity getActivity();

    }

    interface Presenter extends BaseContract.Presenter {

    }

}
