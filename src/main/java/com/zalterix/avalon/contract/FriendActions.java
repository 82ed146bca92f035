package com.zalterix.avalon.contract;

import com.zalterix.avalon.view.FriendActivity;

import java.util.List;
import java.util.Map;

public interface FriendActions {

    /**
     * Profile fields arrive one call at a time, not as a single bean.
     */
    interface FriendRequestListener extends BaseContract.View2 {
        void refreshFriends();

        void showFriends(List<Map<String, String>> list);

        void showFriendStatus(String string, int status);

        void showToast(String s);

        void showNickname(String nickName);

        void showSignature(String signature);

        void showAvatar(String avatar);

        void showMessage(String msg);

        void showFriendCount(int size);

        FriendActivity getActivity();

    }

    /**
     * Declares no methods beyond the base presenter contract.
     */
    interface FriendContract extends BaseContract.Presenter {
    }
}
