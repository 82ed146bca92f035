/*
 * Defines a friend screen contract whose view shows or hides a list of string maps, reports an
 * empty result and takes several single-string handlers; FriendContract, the presenter side, adds
 * no methods.
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.FriendActivity;

import java.util.List;
import java.util.Map;

public interface FriendActions {

    interface FriendRequestListener extends BaseContract.View2 {
        void onNoData();

        void showList(List<Map<String, String>> list);

        void handleItemAction(String string, int status);

        void handleStatusChange(String s);

        void handleRequest(String nickName);

        void handleSearch(String signature);

        void handleRefresh(String avatar);

        void handleDelete(String msg);

        void hideList(int size);

        FriendActivity getActivity();

    }

    interface FriendContract extends BaseContract.Presenter {
    }
}
