/*
 * Declares a team view exposing its TeamActivity, with team size, seat selection, leave and start
 * calls, and players given as Integer-to-String maps. It also takes an update from a
 * SocketGetInfoAllBean with a user id and a share-button visibility flag. The presenter adds
 * nothing.
 */
package com.zalterix.avalon.contract;

import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.view.TeamActivity;

import java.util.List;
import java.util.Map;

public interface TeamContract {

    interface View2 extends BaseContract.View2 {

        TeamActivity getActivity();

        void showTeamSize(int i);

        void selectSeat(int i);

        void leaveTeam();

        void startGame();

        void showPlayers(List<Map<Integer, String>> players);

        void updateTeam(SocketGetInfoAllBean result, String userId, boolean shareBtnVisible);

    }

    interface Presenter extends BaseContract.Presenter {

    }

}
