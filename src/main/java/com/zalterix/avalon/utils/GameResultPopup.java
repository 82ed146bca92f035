/*
 * Shows a centred, non-focusable result popup for a play screen, filled from a server state
 * snapshot. init must run first: it inflates the popup layout, builds the view model that binds
 * it, and creates the window and an anchor view. showGameResult turns the role-mission state into
 * one of four result codes and collects the matching players into string maps. It hands both to
 * showPopup, which binds the view model and then shows the window. The single instance is shared
 * process-wide until release drops it, and dismiss only hides the window.
 */
package com.zalterix.avalon.utils;

import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.GameResultPopviewBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.viewmodel.PlayerBoardViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameResultPopup {
    /**
     * Volatile so that the double-checked creation in getInstance hands a fully built object to
     * other threads.
     */
    private static volatile GameResultPopup instance;
    private PopupWindow popupWindow;
    private PlayerBoardViewModel viewModel;
    private EffectActions.PlayHost host;
    private GameResultPopviewBinding binding;
    private View contentView;

    public static GameResultPopup getInstance() {
        if (instance == null) {
            synchronized (GameResultPopup.class) {
                if (instance == null) {
                    instance = new GameResultPopup();
                }
            }
        }
        return instance;
    }

    /**
     * Must be called before showGameResult. Calling it again replaces the binding, view model,
     * window and anchor, so a window that is already open from the earlier call can no longer be
     * reached through dismiss.
     */
    public void init(EffectActions.PlayHost host) {
        this.host = host;
        binding = DataBindingUtil.inflate(LayoutInflater.from(host.getContext()), R.layout.game_result_popview, null, false);
        viewModel = new PlayerBoardViewModel(host, binding);
        // The window is built focusable and then set non-focusable below, so it does not take key
        // input away from the play screen.
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(binding.getRoot());
        popupWindow.setFocusable(false);
        // A freshly inflated play layout, used only as the parent view passed to showAtLocation.
        contentView = LayoutInflater.from(host.getContext()).inflate(R.layout.activity_play, null);
    }

    public void showGameResult(SocketGetInfoAllBean socketGetInfoAllBean) {
        // Chooses the result code: 5005, 7005 and 4010 give "0" with the police player, 5001 gives
        // "1", 7001 gives "2" and 7007 gives "3". Any other state shows nothing.
        int role_mission_state = socketGetInfoAllBean.getRoleMissionState();
        List<SocketGetInfoAllBean.MyBean> list = socketGetInfoAllBean.getList();
        // Seat index of the local player, compared against each listed index to set the "self"
        // flag to "1" or "0".
        int index = socketGetInfoAllBean.getMy().getIndex();
        List<Map<String, String>> boardList = new ArrayList<>();
        if (role_mission_state==5005 || role_mission_state==7005 || role_mission_state==4010) {
            // these states show the police player, the others show the dead players
            int police = socketGetInfoAllBean.getPolice();
            // A police value of -1 shows result "0" with a null list rather than an empty one.
            if (police==-1){
                showPopup("0", null);
            }else {
                // Scans every player so that the entry carries that player's avatar. A map is
                // built for each player, but only the matching one is added.
                for (int i = 0; i < list.size(); i++) {
                    Map<String, String> map = new HashMap<>();
                    SocketGetInfoAllBean.MyBean myBean = list.get(i);
                    if (myBean.getIndex() == police) {
                        map.put("index", String.valueOf(police));
                        map.put("imgURL", myBean.getAvatar());
                        if (index == police) {
                            map.put("self", "1");
                        } else {
                            map.put("self", "0");
                        }
                        boardList.add(map);
                    }
                }
                showPopup("0", boardList);
            }
        } else {
            List<Integer> deadList = socketGetInfoAllBean.getDeadList();
            if (role_mission_state==5001){
                // A null or empty dead list shows the code with a null list. Otherwise the board
                // keeps the order of list, not of deadList: with players 1, 2 and 3, deadList [3,
                // 1] and local index 1, the board is [{index 1, self 1}, {index 3, self 0}].
                if (deadList!=null && deadList.size()!=0){
                    for (int i = 0; i < list.size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        SocketGetInfoAllBean.MyBean myBean = list.get(i);
                        // Each player keeps one map, so if an index appears twice in deadList,
                        // that same map is added to the board twice.
                        for (int j = 0; j <deadList.size() ; j++) {
                            if (myBean.getIndex() == deadList.get(j)) {
                                map.put("index", String.valueOf(deadList.get(j)));
                                map.put("imgURL", myBean.getAvatar());
                                if (index == deadList.get(j)) {
                                    map.put("self", "1");
                                } else {
                                    map.put("self", "0");
                                }
                                boardList.add(map);
                            }
                        }
                    }
                    showPopup("1", boardList);
                }else{
                    showPopup("1", null);
                }
            }else if (role_mission_state==7001) {
                if (deadList!=null && deadList.size()!=0){
                    for (int i = 0; i < list.size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        SocketGetInfoAllBean.MyBean myBean = list.get(i);
                        for (int j = 0; j <deadList.size() ; j++) {
                            if (myBean.getIndex() == deadList.get(j)) {
                                map.put("index", String.valueOf(deadList.get(j)));
                                map.put("imgURL", myBean.getAvatar());
                                // Only this state adds the player's role, as a string, to each
                                // entry.
                                map.put("role", String.valueOf(myBean.getRole()));
                                if (index == deadList.get(j)) {
                                    map.put("self", "1");
                                } else {
                                    map.put("self", "0");
                                }
                                boardList.add(map);
                            }
                        }
                    }
                    showPopup("2", boardList);
                }else{
                    showPopup("2", null);
                }
            }else if (role_mission_state==7007){
                if (deadList!=null && deadList.size()!=0) {
                    for (int i = 0; i < list.size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        SocketGetInfoAllBean.MyBean myBean = list.get(i);
                        for (int j = 0; j < deadList.size(); j++) {
                            if (myBean.getIndex() == deadList.get(j)) {
                                map.put("index", String.valueOf(deadList.get(j)));
                                map.put("imgURL", myBean.getAvatar());
                                if (index == deadList.get(j)) {
                                    map.put("self", "1");
                                } else {
                                    map.put("self", "0");
                                }
                                boardList.add(map);
                            }
                        }
                    }
                    showPopup("3", boardList);
                }else{
                    showPopup("3", null);
                }
            }
        }
    }

    /**
     * Binds before the visibility check, so a result that arrives while the activity is finishing
     * still updates the view model but opens no window.
     */
    private void showPopup(String result, List<Map<String,String>> sourceList) {
        viewModel.bind(result, sourceList);
        if (host.getActivity()!=null && !host.getActivity().isFinishing()) {
            // Centred, then shifted 150 px up from the centre.
            popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, -150);
        }
    }

    /**
     * The null check allows this to be called before init. It only hides the window and leaves the
     * bound data in place.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Only clears the static reference. The window is not dismissed, and the next getInstance
     * returns a new object that needs init again.
     */
    public void release() {
        if (instance != null) {
            instance = null;
        }
    }
}
