/*
 * Its nested View2 and Presenter hide those inherited from BagAndShopContract, so this view shows
 * string-map lists and messages without providing getActivity().
 */
package com.zalterix.avalon.contract;

import java.util.List;
import java.util.Map;

public interface ListContract extends BagAndShopContract{
    interface Presenter extends BaseContract.Presenter{}

    interface View2 extends BaseContract.View2{
        void showList(List<Map<String,String>> list);

        void showMessage(String msg);
    }
}
