/*
 * Collects a three-part action from taps on action rows and sends it to the game server. Each
 * row's actionType decides which slot a tap fills: type 1 fills the first choice, type 2 the
 * second and any other type the third. The slots belong to the adapter, so taps on different rows
 * combine. Once at least two slots are filled, a type 2 or third-type tap posts a
 * WolfActionSelfBus on RxBus, sends the action through SocketService and clears the slots.
 * setPlayerInfo must run before the first submit, because the message needs the player index, the
 * room and the player.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.ItemWolfActionBinding;
import com.zalterix.avalon.databinding.WolfActionPopviewBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.WolfActionSelfBus;
import com.zalterix.avalon.rx.RxBus;
import com.zalterix.avalon.service.SocketService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WolfActionAdapter extends RecyclerView.Adapter {

    List<Map<String, String>> actions;

    EffectActions.PlayHost playHost;

    private PopupWindow popup;
    private WolfActionPopviewBinding popupBinding;

    /**
     * The choice slots start as empty strings, and empty means not yet chosen. resetChoices and
     * each submit set all three back to empty.
     */
    private String firstChoice;
    private String secondChoice;
    private String thirdChoice;
    private Context context;
    private String myIndex;
    private String roomId;
    private SocketGetInfoAllBean.MyBean myInfo;

    /**
     * With 1, a first-choice tap is answered with showMessage. With any other value, the tap shows
     * in the status text instead.
     */
    private String selectionMode;

    public WolfActionAdapter(EffectActions.PlayHost playHost
            , PopupWindow popupWindow, WolfActionPopviewBinding popupBinding){
        this.playHost = playHost;
        this.popup = popupWindow;
        this.popupBinding = popupBinding;
        firstChoice = "";
        secondChoice = "";
        thirdChoice = "";
        selectionMode = "1";
    }

    public void setPlayerInfo(String myIndex, String roomId, SocketGetInfoAllBean.MyBean myInfo) {
        this.myIndex = myIndex;
        this.roomId = roomId;
        this.myInfo = myInfo;
    }

    /**
     * The parameter order is first, third, second, which matches both calls. Inside, the first
     * choice becomes actionStr, the second identityStr and the third numStr.
     */
    private void submitAction(String firstChoice, String thirdChoice, String secondChoice){

        Gson gson = new Gson();
        SocketGetInfoAllBean socketGetInfoAllBean = new SocketGetInfoAllBean();
        SocketGetInfoAllBean.CommunicationBean communicationBean = new SocketGetInfoAllBean.CommunicationBean();
        communicationBean.setActionStr(firstChoice);
        communicationBean.setIdentityStr(secondChoice);
        communicationBean.setNumStr(thirdChoice);

        // myIndex must be a numeric string, or parseInt throws.
        communicationBean.setMyIndex(Integer.parseInt(myIndex));
        socketGetInfoAllBean.setMy(myInfo);
        socketGetInfoAllBean.setCommunication(communicationBean);
        socketGetInfoAllBean.setRoleMissionState(2035);
        socketGetInfoAllBean.setRoom(roomId);

        socketGetInfoAllBean.setFinish("2");
        // Framed as #2035#<roomId>#<json>, with 2035 also set as roleMissionState and finish set
        // to 2.
        StringBuffer sb = new StringBuffer("#");
        sb.append("2035").append("#").append(roomId).append("#").append(gson.toJson(socketGetInfoAllBean));
        SocketService.getInstance().sendMessage(context, sb.toString());

        resetChoices();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemWolfActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext())
                , R.layout.item_wolf_action, viewGroup, false);
        // Submits use the context of the last parent that created a holder, so a submit can only
        // follow an onCreateViewHolder call. A row tap always comes after one.
        context = viewGroup.getContext();
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(actions.get(position));
    }

    public void setActions(List<Map<String, String>> actions){
        this.actions = actions;
        notifyDataSetChanged();
    }

    public void setFirstChoice(String firstChoice) {
        this.firstChoice = firstChoice;
    }

    public void resetChoices(){
        this.firstChoice = "";
        this.thirdChoice = "";
        this.secondChoice = "";
    }

    @Override
    public int getItemCount() {
        return actions == null ? 0 : actions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemWolfActionBinding binding;

        private rx.Subscription clickSubscription;

        public ViewHolder(ItemWolfActionBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        void bind(final Map<String, String> action) {
            //设置字体
            binding.actionText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

            // Type 1 rows show their actionShow text in textLayout. Every other type shows
            // textLayoutOff with no label.
            if (action.get("actionType").equals("1")){
                switch (Integer.parseInt(action.get("actionId"))) {
                    default:
                        binding.textLayout.setVisibility(View.VISIBLE);
                        binding.textLayoutOff.setVisibility(View.GONE);
                        binding.actionText.setText(action.get("actionShow"));
                        break;
                }
            } else if (action.get("actionType").equals("2")){
                switch (Integer.parseInt(action.get("actionId"))) {
                    default:
                        binding.textLayout.setVisibility(View.GONE);
                        binding.textLayoutOff.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                switch (Integer.parseInt(action.get("actionId"))) {
                    default:
                        binding.textLayout.setVisibility(View.GONE);
                        binding.textLayoutOff.setVisibility(View.VISIBLE);
                        break;
                }
            }



            if (clickSubscription != null) {
                clickSubscription.unsubscribe();
            }
            // Renewed on each bind, so a recycled row reports only its current action.
            // throttleFirst lets through one tap per second, and the subscription ends when the
            // activity is destroyed.
            clickSubscription = com.jakewharton.rxbinding.view.RxView.clicks(binding.root)
                    .compose(playHost.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (action.get("actionType").equals("1")){

                                // A first-choice tap never submits. It only records the name and
                                // prompts for the rest.
                                firstChoice = action.get("actionName");

                                if (selectionMode.equals("1")){
                                    playHost.showMessage(action.get("actionId"));
                                } else {
                                    playHost.setStatusText(true, action.get("actionId"));
                                }



                            } else if (action.get("actionType").equals("2")){

                                secondChoice = action.get("actionName");

                                playHost.setStatusText(false, "");

                                // Two or more empty slots clear all three instead of submitting.
                                // Example: first A, second B and third empty leaves one empty
                                // slot, so it submits; second B alone leaves two, so it resets.
                                if ((firstChoice.equals("") && secondChoice.equals(""))
                                        || (firstChoice.equals("") && thirdChoice.equals(""))
                                        || (thirdChoice.equals("") && secondChoice.equals(""))){
                                    firstChoice = "";
                                    secondChoice = "";
                                    thirdChoice = "";
                                } else {
                                    // The local bus event is posted before the send, with the
                                    // choices in the order third, first, second.
                                    RxBus.getInstance().post(new WolfActionSelfBus(thirdChoice, firstChoice, secondChoice));
                                    submitAction(firstChoice, thirdChoice, secondChoice);
                                }

                            }else {

                                thirdChoice = action.get("actionName");

                                // When the first choice is <猜职业> or 8, a third-choice tap only
                                // sets the status text to 8 and waits for a second-choice tap to
                                // submit.
                                if (firstChoice.equals("<猜职业>") || firstChoice.equals("8")){
                                    playHost.setStatusText(true, "8");
                                } else {
                                    playHost.setStatusText(false, "");

                                    if ((firstChoice.equals("") && secondChoice.equals(""))
                                            || (firstChoice.equals("") && thirdChoice.equals(""))
                                            || (thirdChoice.equals("") && secondChoice.equals(""))){
                                        firstChoice = "";
                                        secondChoice = "";
                                        thirdChoice = "";
                                    } else {
                                        RxBus.getInstance().post(new WolfActionSelfBus(thirdChoice, firstChoice, secondChoice));
                                        submitAction(firstChoice, thirdChoice, secondChoice);
                                    }

                                }
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });


        }


    }
}
