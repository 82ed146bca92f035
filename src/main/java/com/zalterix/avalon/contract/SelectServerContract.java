/*
 * Declares a server selection view exposing its activity; it receives servers as a list of maps
 * from Integer keys to ServerBean lists, and a single selected ServerBean. The presenter adds
 * nothing.
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.view.SelectServerActivity;

import java.util.List;
import java.util.Map;

public interface SelectServerContract {

    interface View2 extends BaseContract.View2 {
        SelectServerActivity getActivity();

        void showServerList(List<Map<Integer, List<ServerInfoBean.ServerBean>>> list);

        void showSelectedServer(ServerInfoBean.ServerBean serverBean);
    }

    interface Presenter extends BaseContract.Presenter {

    }

}
