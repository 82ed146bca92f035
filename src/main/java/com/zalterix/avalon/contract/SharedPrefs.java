/*
 * Holds a presenter-side interface that joins a friend room by id and type, and a view-side
 * interface that exposes its PlayerInfoActivity.
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.PlayerInfoActivity;

public interface SharedPrefs {

    interface FriendRoomListener extends BaseContract.Presenter {
        void joinFriendRoom(String roomId, String type);
    }

    interface PlayerInfoPresenter extends BaseContract.View2 {
        PlayerInfoActivity getActivity();
    }
}
