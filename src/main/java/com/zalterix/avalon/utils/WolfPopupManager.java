/*
 * Drives two popups on the play screen: an action panel with a lower and an upper card grid, and a
 * conversation list. updateRoomInfo is expected before init, because init passes roomNo to the
 * adapters and showAction reads roomNum and roomModel. init also subscribes to WolfActionSelfBus
 * events, which reach the conversation list through the handler. showAction and hideAction slide
 * the upper layer in and out, show and hideWolfAction open and close the panel, and popupState
 * lets show skip the conversation popup once after the panel was hidden.
 */
package com.zalterix.avalon.utils;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.WolfActionAdapter;
import com.zalterix.avalon.adapter.WolfConversationAdapter;
import com.zalterix.avalon.contract.EffectActions.PlayHost;
import com.zalterix.avalon.databinding.WolfActionPopviewBinding;
import com.zalterix.avalon.databinding.WolfConversationPopviewBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.WolfActionSelfBus;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.viewmodel.ActionMessageViewModel;
import com.zalterix.avalon.viewmodel.WolfActionPresenter;

public class WolfPopupManager {

    private static volatile WolfPopupManager instance;

    private WolfActionPresenter wolfActionPresenter;
    private ActionMessageViewModel conversationPresenter;

    private WolfActionPopviewBinding wolfActionBinding;
    private PopupWindow wolfActionPopup;
    private View actionView;
    private WolfConversationPopviewBinding conversationBinding;
    private PopupWindow conversationPopup;
    private View conversationView;

    private PlayHost host;

    private WolfActionAdapter actionAdapter;
    private WolfActionAdapter secondActionAdapter;

    private WolfConversationAdapter conversationAdapter;

    private SocketGetInfoAllBean gameInfo;
    private String playerIndex;
    private SocketGetInfoAllBean.MyBean myInfo;
    private String roomNo;
    private String roomNum;
    private String roomModel;
    /**
     * Holds "1" or "2": hideWolfAction sets "2", while init, reset and the skipping branch of show
     * set it back to "1".
     */
    private String popupState;


    public static WolfPopupManager getInstance() {
        if (instance == null) {
            synchronized (WolfPopupManager.class) {
                if (instance == null) {
                    instance = new WolfPopupManager();
                }
            }
        }
        return instance;
    }

    public void updateRoomInfo(SocketGetInfoAllBean gameInfo) {
        roomNo = gameInfo.getR().getNo();
        // Number and model are kept as strings; showAction parses roomNum back into an int for
        // number cards.
        roomNum = gameInfo.getR().getNum() + "";
        roomModel = gameInfo.getR().getRoom_model() + "";
    }

    public void init(PlayHost host, SocketGetInfoAllBean gameInfo) {
        this.host = host;
        this.gameInfo = gameInfo;
        this.playerIndex = this.gameInfo.getMy().getIndex() + "";
        this.myInfo = gameInfo.getMy();
        // The subscription is tied to the host activity's DESTROY event, so it ends with that
        // activity; it needs host, assigned just above.
        subscribeActions();
        popupState = "1";
        wolfActionBinding = DataBindingUtil.inflate(LayoutInflater.from(this.host.getContext()),
                R.layout.wolf_action_popview, null, false);
        wolfActionPopup = new PopupWindow(wolfActionBinding.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        wolfActionPopup.setContentView(wolfActionBinding.getRoot());
        wolfActionPopup.setFocusable(false);
        // actionView and conversationView are separate unattached inflations of the play layout,
        // used only as anchors for showAtLocation.
        actionView = LayoutInflater.from(this.host.getContext()).inflate(R.layout.activity_play, null);
        wolfActionPresenter = new WolfActionPresenter(this.host, wolfActionBinding);
        // Both adapters share the action popup and binding; actionAdapter fills the lower grid and
        // secondActionAdapter the upper one, each six columns wide.
        actionAdapter = new WolfActionAdapter(this.host, wolfActionPopup, wolfActionBinding);
        secondActionAdapter = new WolfActionAdapter(this.host, wolfActionPopup, wolfActionBinding);

        actionAdapter.setPlayerInfo(this.playerIndex, roomNo, myInfo);
        secondActionAdapter.setPlayerInfo(this.playerIndex, roomNo, myInfo);

        wolfActionPresenter.loadActionCards();

        wolfActionBinding.wolfActionDownRecycle.setHasFixedSize(true);
        wolfActionBinding.wolfActionDownRecycle.setAdapter(actionAdapter);
        wolfActionBinding.wolfActionDownRecycle.setLayoutManager(new GridLayoutManager(this.host.getContext(), 6));

        wolfActionBinding.wolfActionUpRecycle.setHasFixedSize(true);
        wolfActionBinding.wolfActionUpRecycle.setAdapter(secondActionAdapter);
        wolfActionBinding.wolfActionUpRecycle.setLayoutManager(new GridLayoutManager(this.host.getContext(), 6));

        conversationBinding = DataBindingUtil.inflate(LayoutInflater.from(this.host.getContext()),
                R.layout.wolf_conversation_popview, null, false);
        conversationPopup = new PopupWindow(conversationBinding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        conversationPopup.setFocusable(false);
        conversationPopup.setContentView(conversationBinding.getRoot());
        conversationView = LayoutInflater.from(this.host.getContext()).inflate(R.layout.activity_play, null);
        conversationPresenter = new ActionMessageViewModel(this.host);
        conversationAdapter = new WolfConversationAdapter(this.host);

        conversationBinding.conRecycle.setHasFixedSize(true);
        conversationBinding.conRecycle.setAdapter(conversationAdapter);
        // A one-column grid lays the conversation messages out as a vertical list.
        conversationBinding.conRecycle.setLayoutManager(new GridLayoutManager(this.host.getContext(), 1));
    }

    /**
     * pro is a numeric code as a string. "4" and "8_c" load role cards and any other value loads
     * number cards, with "8_c" read as code 8. Example: showAction("8_c") sets p to "8", takes the
     * label for case 8 and calls loadRoleCards. A value that is neither "8_c" nor an integer
     * string makes parseInt throw.
     */
    public void showAction(String pro) {
        // Slides the layer up from one own height below to its place over 100 ms; hideAction runs
        // the reverse.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(100);
        String p = pro;
        boolean isRole = false;
        if (pro.equals("4")) {
            isRole = true;
        } else if (pro.equals("8_c")) {
            p = "8";
            isRole = true;
        }
        // Codes outside 1 to 9 leave the label empty.
        String choice = "";
        switch (Integer.parseInt(p)) {
            case 1:
                choice = "<同意>";
                break;
            case 2:
                choice = "<杀人>";
                break;
            case 3:
                choice = "<上警>";
                break;
            case 4:
                choice = "<悍跳>";
                break;
            case 5:
                choice = "<拒绝>";
                break;
            case 6:
                choice = "<自曝>";
                break;
            case 7:
                choice = "<生推>";
                break;
            case 8:
                choice = "<猜职业>";
                break;
            case 9:
                choice = "<倒钩>";
                break;
            default:
                break;
        }
        secondActionAdapter.setFirstChoice(choice);
        wolfActionBinding.wolfActionUpLayout.setAnimation(animation);
        wolfActionBinding.wolfActionUpLayout.setVisibility(View.VISIBLE);
        // loadNumberCards takes roomNum as an int, while loadRoleCards takes the raw roomNum and
        // roomModel strings.
        if (!isRole) {
            wolfActionPresenter.loadNumberCards(Integer.parseInt(roomNum));
        } else {
            wolfActionPresenter.loadRoleCards(roomNum, roomModel);
        }
    }

    /**
     * Built with the looper of the thread that creates the manager. Message 1 carries a
     * WolfActionSelfBus, which is copied into a CommunicationBean tagged with this player's index
     * and added to the conversation.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                WolfActionSelfBus self = (WolfActionSelfBus) msg.obj;
                SocketGetInfoAllBean.CommunicationBean bean = new SocketGetInfoAllBean.CommunicationBean();
                bean.setMyIndex(Integer.parseInt(playerIndex));
                bean.setNumStr(self.getWolfNum());
                bean.setIdentityStr(self.getWolfIdentity());
                bean.setActionStr(self.getWolfAction());
                conversationPresenter.addActionMessage(bean);
            }
        }
    };

    private void subscribeActions() {
        // Events are observed on the main thread and posted again through handler as message 1;
        // errors go to an empty callback, so they end the stream without being rethrown.
        RxBus.getInstance().observe(WolfActionSelfBus.class)
                .compose(this.host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        sendToHandler((WolfActionSelfBus) o);

                    }

                    public void sendToHandler(WolfActionSelfBus o) {
                        handler.obtainMessage(1, o).sendToTarget();
                    }

                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Both branches slide the upper layer down and make it INVISIBLE; only with isContinue true
     * and current "8" is the layer reopened at once with role cards through showAction("8_c").
     */
    public void hideAction(boolean isContinue, String current) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(100);
        if (isContinue) {
            wolfActionBinding.wolfActionUpLayout.setAnimation(animation);
            wolfActionBinding.wolfActionUpLayout.setVisibility(View.INVISIBLE);
            if (current.equals("8")) {
                showAction("8_c");
            }
        } else {
            wolfActionBinding.wolfActionUpLayout.setAnimation(animation);
            wolfActionBinding.wolfActionUpLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void sendCommunication(SocketGetInfoAllBean.CommunicationBean bean) {
        conversationPresenter.addActionMessage(bean);
    }

    /**
     * Shows the action panel and connects voice with gameInfo. The conversation is shown only when
     * popupState is "1"; otherwise the state resets to "1". Example: after hideWolfAction, the
     * next show skips the conversation and the one after shows it.
     */
    public void show(SocketGetInfoAllBean gameInfo) {
        if (wolfActionPopup != null) {
            wolfActionPopup.showAtLocation(actionView, Gravity.BOTTOM, 0, 0);
            wolfActionPresenter.connectVoice(gameInfo);
        }
        if (conversationPopup != null) {
            if (popupState.equals("1")) {
                conversationPopup.showAtLocation(conversationView, Gravity.CENTER, 0, -300);
            } else {
                popupState = "1";
            }

        }
    }

    /**
     * Shows the conversation whatever popupState holds.
     */
    public void showConversation() {
        if (conversationPopup != null) {
            conversationPopup.showAtLocation(conversationView, Gravity.CENTER, 0, -300);
        }
    }

    public void hideWolfAction() {
        popupState = "2";
        if (wolfActionPopup != null && wolfActionPopup.isShowing()) {
            wolfActionPopup.dismiss();
        }
    }

    /**
     * Needs init to have run, since the binding is used without a null check; it also clears the
     * messages and dismisses both popups.
     */
    public void reset() {
        popupState = "1";
        wolfActionBinding.wolfActionUpLayout.setVisibility(View.INVISIBLE);
        if (conversationPresenter != null) {
            conversationPresenter.clearMessages();
        }
        if (conversationPopup != null && conversationPopup.isShowing()) {
            conversationPopup.dismiss();
        }
        if (wolfActionPopup != null && wolfActionPopup.isShowing()) {
            wolfActionPopup.dismiss();
        }
    }

    /**
     * Only disconnects voice; the popups and the shared instance stay.
     */
    public void releasePresenter() {
        if (wolfActionPresenter != null) {
            wolfActionPresenter.disconnectVoice();
        }
    }

    public WolfActionAdapter getActionAdapter() {
        return actionAdapter;
    }

    public WolfActionAdapter getSecondActionAdapter() {
        return secondActionAdapter;
    }

    public WolfConversationAdapter getConversationAdapter() {
        return conversationAdapter;
    }

    public void scrollConversationTo(int position) {
        conversationBinding.conRecycle.smoothScrollToPosition(position);
    }

    /**
     * Clears only the static reference; this object's popups and handler are left as they are, and
     * its subscription ends with the activity.
     */
    public void releaseInstance() {
        if (instance != null) {
            instance = null;
        }
    }


}
