/*
 * Its nested View2 and Presenter hide BagAndShopContract's, so this view shows a PropsInfoBean
 * list and messages without providing getActivity().
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.model.PropsBean;

import java.util.List;

public interface PropsContract extends BagAndShopContract{
    interface Presenter extends BaseContract.Presenter{}

    interface View2 extends BaseContract.View2{
        void showProps(List<PropsBean.PropsInfoBean> list);

        void showMessage(String msg);
    }
}
