/*
 * Shows one page of at most eight gifts in the in-game gift popup and sends a chosen gift to the
 * game server over SocketService. paginate keeps the full list, works out the page count and moves
 * the 1-based page on a direction code. It also shows or hides the popup's previous and next
 * buttons and cuts out the current window; turnPage and consumeProp both go through it.
 * setRoomInfo and setReceiver supply the sender, room and receiver that sendGift puts in each
 * outgoing message, so they should be called before any gift is tapped.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.AvalonPlayContract;
import com.zalterix.avalon.databinding.GiftsBinding;
import com.zalterix.avalon.databinding.UserGiftPopviewBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.model.SocketPostInfoAllBean;
import com.zalterix.avalon.service.SocketService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UserGiftAdapter extends RecyclerView.Adapter {

    /**
     * The gifts on the current page, a slice of allGifts rebuilt by each paginate call. Rows bind
     * from this list.
     */
    List<Map<String, String>> pageGifts;
    /**
     * The full gift list last passed to paginate. consumeProp edits its maps in place.
     */
    List<Map<String, String>> allGifts;
    /**
     * The 1-based current page. It is kept across paginate calls and only moves on direction codes
     * 1 and 2.
     */
    int page = 1;
    /**
     * The number of pages of eight, which is zero for an empty list.
     */
    int pageCount = 1;
    private SocketGetInfoAllBean.MyBean myInfo;
    private String roomId;
    private SocketGetInfoAllBean.MyBean receiver;

    private AvalonPlayContract.View2 host;

    /**
     * The popup binding whose page buttons paginate shows and hides.
     */
    private UserGiftPopviewBinding binding;

    public UserGiftAdapter(AvalonPlayContract.View2 host, UserGiftPopviewBinding binding){
        this.host = host;
        this.binding = binding;
    }

    /**
     * Sends gift id 12 with remark none. A tap on a gift row with that same id calls host.start()
     * instead.
     */
    public void sendDefaultGift() {
        sendGift("12", "none");
    }

    private void sendGift(String giftId, String remark){
        Gson gson = new Gson();
        SocketPostInfoAllBean socketPostInfoAllBean = new SocketPostInfoAllBean();
        socketPostInfoAllBean.setMy(myInfo);
        socketPostInfoAllBean.setRoleMissionState("9995");
        socketPostInfoAllBean.setRoom(roomId);
        socketPostInfoAllBean.setGift_id(giftId);
        socketPostInfoAllBean.setGiftNum("1");
        socketPostInfoAllBean.setReceiverNo(receiver);
        socketPostInfoAllBean.setRemark(remark);

        // Frames the message as #9995#<roomId>#<json>, where the JSON also carries 9995 as
        // roleMissionState. Each send is for exactly one gift.
        StringBuffer sb = new StringBuffer("#");
        sb.append("9995").append("#").append(roomId).append("#").append(gson.toJson(socketPostInfoAllBean));
        SocketService.getInstance().sendMessage(host.getViewContext(), sb.toString());
    }

    public void consumeProp(String userNo, String propsNo){
        // Acts only when userNo matches the user stored in the activity's preferences, so
        // consumption by other players leaves this list alone.
        if (host.getActivity().preferences.getString("userNo", "").equals(userNo)) {

            List<Map<String, String>>  dataList;

            dataList = new ArrayList<Map<String,String>>();

            for (int i=0;i<allGifts.size();i++){
                Map<String, String> temp = allGifts.get(i);
                if (temp.get("propsNo").equals(propsNo)){
                    // Counts are strings: "3" becomes "2", while "1" and "0" both end as "0", so
                    // the count never goes below zero.
                    int currentAmount = Integer.parseInt(temp.get("propsCounts"))-1;
                    if (currentAmount>0){
                        temp.put("propsCounts", ""+currentAmount);
                    } else {
                        temp.put("propsCounts", "0");
                    }
                }
                // The same map objects go into the new list, so allGifts shows the new counts as
                // well.
                dataList.add(temp);
            }

            // Direction 0 keeps the current page, so the view stays where the user was.
            paginate(dataList, "0");
        }
    }

    public void setRoomInfo(String roomId, SocketGetInfoAllBean.MyBean myInfo) {
        this.myInfo = myInfo;
        this.roomId = roomId;
    }

    public void setReceiver(SocketGetInfoAllBean.MyBean receiver) {
        this.receiver = receiver;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        GiftsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(host.getContext())
                , R.layout.item_game_gifts, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(pageGifts.get(position));
    }

    @Override
    public int getItemCount() {
        return pageGifts == null ? 0 : pageGifts.size();
    }

    public void paginate(List<Map<String, String>> gifts, String direction) {

        allGifts = gifts;

        // Rounds the page count up. 17 gifts give 17 % 8 = 1, so 17 / 8 + 1 = 3 pages; 16 gifts
        // give 2 pages, and an empty list gives 0.
        pageCount =  allGifts.size() %8;

        if (pageCount>0){
            pageCount =  allGifts.size() /8 +1;
        } else {
            pageCount =  allGifts.size() /8;
        }

        // Code 1 moves forward, capped at pageCount, and code 2 moves back, floored at 1. Code 0
        // or any other code leaves page unchanged. Example: on page 3 of 3, code 1 keeps page 3.
        if (!direction.equals("0")){
            if (direction.equals("1")){
                if (page>=pageCount){
                    page = pageCount;
                } else {
                    page++;
                }
            } else if (direction.equals("2")){
                if (page<=1){
                    page = 1;
                } else {
                    page--;
                }
            }
        }

        // One page or none hides both buttons. The last page hides next, the first page hides
        // previous, and any middle page shows both.
        if (pageCount<=1){
            binding.popviewNextPageBtn.setVisibility(View.INVISIBLE);
            binding.popviewLastPageBtn.setVisibility(View.INVISIBLE);
        } else if (pageCount == page){
            binding.popviewNextPageBtn.setVisibility(View.INVISIBLE);
            binding.popviewLastPageBtn.setVisibility(View.VISIBLE);
        } else if (page ==1){
            binding.popviewNextPageBtn.setVisibility(View.VISIBLE);
            binding.popviewLastPageBtn.setVisibility(View.INVISIBLE);
        } else {
            binding.popviewNextPageBtn.setVisibility(View.VISIBLE);
            binding.popviewLastPageBtn.setVisibility(View.VISIBLE);
        }

        List<Map<String, String>>  dataList;

        dataList = new ArrayList<Map<String,String>>();

        for (int i=0;i<allGifts.size();i++){
            // Page p covers indices (p-1)*8 to p*8-1, so page 2 takes items 8 to 15.
            int min = (page-1)*8;
            int max = page*8-1;
            if (i>=min && i<=max){
                dataList.add(allGifts.get(i));
            }
        }

        pageGifts = dataList;

        notifyDataSetChanged();
    }

    /**
     * Re-slices the same list with a direction code from the page buttons.
     */
    public void turnPage(String pageAction){
        paginate(allGifts, pageAction);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        GiftsBinding binding;
        /**
         * Held so that a recycled holder drops the listener for its previous gift before it
         * subscribes for the new one.
         */
        private rx.Subscription clickSubscription;

        public ViewHolder(GiftsBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        void bind(final Map<String, String> gift) {
            // Type 2 gifts load the drawable id that the switch picks. Other gifts load the image
            // at propsAddress, with the source data cached on disk.
            if (gift.get("propsType").equals("2")){
                int headDefaultIcon = 0;
                switch (Integer.parseInt(gift.get("propsNo"))) {
                    default: headDefaultIcon = 0;
                }

                //加载礼物图片 缓存至本地
                Glide.with(host.getViewContext()).load(headDefaultIcon).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.giftsImage);
            } else {
                //加载礼物图片 缓存至本地
                Glide.with(host.getViewContext()).load(gift.get("propsAddress")).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(binding.giftsImage);
            }

            binding.nameText.setText(gift.get("propsName"));


            // An owned gift shows its count as X and the number, such as X3, centred and with the
            // diamond hidden. With none left, the row shows propsPrice beside the diamond icon.
            if (Integer.parseInt(gift.get("propsCounts"))>0){
                binding.diamondImage.setVisibility(View.GONE);
                binding.diamondLayout.setVisibility(View.GONE);
                binding.text.setGravity(Gravity.CENTER);
                binding.text.setText("X"+gift.get("propsCounts"));
            } else {
                binding.diamondImage.setVisibility(View.VISIBLE);
                binding.diamondLayout.setVisibility(View.VISIBLE);
                binding.diamondImage.setScaleType(ImageView.ScaleType.FIT_END);
                binding.text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                binding.text.setText(gift.get("propsPrice"));
            }

            binding.nameText.setTextColor(0xffffffff);

            if (clickSubscription != null) {
                clickSubscription.unsubscribe();
            }
            // The click stream ends when the activity is destroyed, and throttleFirst keeps only
            // the first click in each 100 ms window.
            clickSubscription = com.jakewharton.rxbinding.view.RxView.clicks(binding.giftsImage)
                    .compose(host.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                    .throttleFirst(100, TimeUnit.MILLISECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Gift 12 hands off to host.start() instead of sending. Type 2 gifts
                            // send remark none, and other gifts send their image address as the
                            // remark.
                            if (gift.get("propsNo").equals("12")){
                                host.start();
                            } else {
                                if (gift.get("propsType").equals("2")){
                                    sendGift(gift.get("propsNo"), "none");
                                } else {
                                    sendGift(gift.get("propsNo"), gift.get("propsAddress"));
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
