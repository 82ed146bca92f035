/*
 * Declares the play screen's contract. The view exposes its activity and Context and takes display
 * calls for game info, role, players, count, progress, play messages, history, winner and result.
 * It also declares pause, resume, start, stop and isPlaying, plus enabling, loading, menu hiding,
 * dismissal, sharing a ShareVideoBean and finishing the game. The presenter adds only loading a
 * cover image and a preview image into ImageViews.
 */
package com.zalterix.avalon.contract;

import android.content.Context;
import android.widget.ImageView;

import com.zalterix.avalon.model.PlayMessageBean;
import com.zalterix.avalon.model.ShareVideoBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.view.AvalonPlayActivity;

import java.util.List;
import java.util.Map;

public interface AvalonPlayContract {

    interface View2 extends BaseContract.View2 {
        AvalonPlayActivity getActivity();

        Context getViewContext();

        void showProgress(double avg);

        void showWinner(boolean b, String string);

        void showPlayers(List<String> players);

        void showCount(int i);

        void showGameInfo(SocketGetInfoAllBean bean);

        void showPlayMessages(List<PlayMessageBean> list);

        void showRoleInfo(SocketGetInfoAllBean result, SocketGetInfoAllBean.RBean role);

        void showResult(boolean isGoodWin, String roleName);

        void setEnabled(boolean b);

        void hideMenu();

        void showMessage(String msg);

        void shareVideo(ShareVideoBean bean);

        void finishGame();

        boolean isPlaying();

        void pause();
        void resume();
        void start();
        void stop();
        void dismiss();

        void showHistory(List<Map<String,String>> list);

        boolean isHost();

        void setLoading(boolean b);
    }

    interface Presenter extends BaseContract.Presenter {
        void loadCoverImage(ImageView view);

        void loadPreviewImage(ImageView iv);
    }

}
