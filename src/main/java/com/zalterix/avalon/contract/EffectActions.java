/*
 * Defines the two sides of the play screen. PlayHost is a wide set of callbacks that a presenter
 * drives to update the board, timers, dialogs, overlays, audio and effect list rows, mostly from
 * SocketGetInfoAllBean game-state objects. PlayPanelCallback is the narrower set the screen calls
 * to pick seats, load images, start a round or the game, pause, and release resources. Both
 * interfaces can hand out the PlayActivity, so code holding either one can reach the concrete
 * activity.
 */
package com.zalterix.avalon.contract;

import android.content.Context;
import android.widget.ImageView;

import com.zalterix.avalon.adapter.GameEffectItemAdapter;
import com.zalterix.avalon.databinding.ActivityPlayBinding;
import com.zalterix.avalon.model.BarrageBean;
import com.zalterix.avalon.model.MenuItemBean;
import com.zalterix.avalon.model.PlayMessageBean;
import com.zalterix.avalon.model.PlayNightActionBean;
import com.zalterix.avalon.model.ShareVideoBean;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.utils.VideoEffectAlertDialog;
import com.zalterix.avalon.view.PlayActivity;
import com.zalterix.avalon.viewmodel.BoardViewModel;

import java.util.List;
import java.util.Map;

public interface EffectActions {

    /**
     * The screen side. Many of its members come in named show/hide and start/stop pairs, such as
     * showMenu and hideMenu or startTimer and stopTimer, so the state one call sets can be undone
     * by its partner.
     */
    interface PlayHost extends BaseContract.View2 {
        void showGameInfo(SocketGetInfoAllBean serverUrl);

        void setPlayerCount(int count);

        void clearMessagesPending();

        void showDeath(SocketGetInfoAllBean bean);

        void showDebug();

        void hideDebug();

        void reinitPopups();

        void hideNightAction();

        void showRound(int nl);

        void updateProgress(double v);

        void showMissionResult(SocketGetInfoAllBean messageBean);

        void showHint(String s);

        void showMessage(String s1);

        void showWaiting();

        void resetState();

        void showSettings();

        void hideSettings();

        void showShareDialog();

        void hideShareDialog();

        void stopEffect(GameEffectItemAdapter.ViewHolder holder);

        void updateGameState(SocketGetInfoAllBean r);

        void setReady(Boolean ready);

        void showPlayerRole(SocketGetInfoAllBean r, SocketGetInfoAllBean.RBean info);

        /**
         * showTip takes its flag after the text, while showToast, showConfirm and setStatusText
         * take it before the text, so check the argument order when calling these.
         */
        void showTip(String s, boolean c);

        void hideMenu();

        void showMenu();

        void hideVoting();

        void hideWaiting();

        void dismissAll();

        void updatePlayerItem(BoardViewModel model, boolean s);

        Context getAppContext();

        void playAnimation();

        /**
         * Takes a host as a parameter along with the whole socket payload and one player entry
         * from it, so the routing code calls back into whichever host it is given.
         */
        void dispatchSocketEvent(PlayHost activity, SocketGetInfoAllBean r, SocketGetInfoAllBean.RBean info);

        void stopTimer();

        void startTimer();

        boolean isSoundEnabled();

        void setBackgroundMusic(boolean soundEnabled);

        void showBuyCar();

        void updateTimer(SocketGetInfoAllBean r);

        void setSpectator(Boolean spectator);

        void showEnd();

        void clearMessages();

        void setStatusText(boolean status, String s);

        void setMenuItemEnabled(MenuItemBean item, boolean canRecord);

        void setCallback(VideoEffectAlertDialog.Builder action);

        void showNightActions(List<PlayNightActionBean> info);

        void hideOverlay();

        void showKillList(List<Map<String, String>> nl);

        void showBarrage(BarrageBean bean);

        /**
         * An overload of the parameterless showShareDialog that also carries the ShareVideoBean to
         * share; hideShareDialog has only a parameterless form.
         */
        void showShareDialog(ShareVideoBean s);

        void hideFaceDetect();

        void hideBackground();

        void showVoteResult(List<Map<String, String>> nl);

        void setLoading(boolean loading);

        void stopAnimation();

        void playEffect(GameEffectItemAdapter.ViewHolder holder);

        void recycleEffect(GameEffectItemAdapter.ViewHolder holder);

        void showMessages(List<PlayMessageBean> messageBeans);

        void showFaceOverlayHidden();

        void goToEndView(SocketGetInfoAllBean r);

        void showToast(boolean toast, String s);

        void showCommunication(SocketGetInfoAllBean.CommunicationBean communicationBean);

        void resumeAudio();

        void showConfirm(boolean confirm, String s);

        void showGiftClassList(List<String> list);

        void showBackgroundHidden();

        void showSeatList(List<Map<String, String>> nl);

        void showSeatStatus(List<Map<String, String>> seatStatusList);

        void showRoleReveal(SocketGetInfoAllBean result);

        void showGiftList(List<Map<String, String>> rl);

        void showOverlay();

        /**
         * getActivity and getPlayBinding expose the concrete PlayActivity and its generated view
         * binding, so callers can reach views directly as well as through this interface.
         */
        PlayActivity getActivity();

        ActivityPlayBinding getPlayBinding();

        boolean isPlaying();

        /**
         * The wolves' voice channel names each member by userNo. talking true marks that player's
         * seat as speaking; false clears the mark.
         */
        void showTalking(String userNo, boolean talking);

        /**
         * Called when the voice channel is released, so the talking marks it set are cleared.
         */
        void onVoiceReleased();

    }

    /**
     * The presenter side, which the screen calls into; getActivity and getContext give the
     * presenter access back to the screen.
     */
    interface PlayPanelCallback extends BaseContract.Presenter {
        long getCountdown();

        void selectSeat(int position);

        void loadAvatar(ImageView imageView);

        void loadBackground(ImageView imageView);

        void startRound();

        void startGame();

        void releaseResources();

        void pauseGame();

        Context getContext();

        PlayActivity getActivity();
    }

}
