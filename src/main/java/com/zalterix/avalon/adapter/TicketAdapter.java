/*
 * Shows a list of tickets, each a string map, in a RecyclerView whose rows are data-bound ticket
 * views. setTickets swaps in the whole list and redraws every row, and getItemCount treats a null
 * list as empty, so nothing binds before the first call. Each holder builds one SeatViewModel on
 * its first bind and refreshes it from the ticket map on later binds. The avatar comes from the
 * map's headicon value and is loaded with Glide.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.databinding.ItemTicketsViewBinding;
import com.zalterix.avalon.viewmodel.SeatViewModel;

import java.util.List;
import java.util.Map;

public class TicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and not copied, so a change to the list shows only after setTickets or
     * another notify call.
     */
    List<Map<String, String>> tickets;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself, while the parent
        // still supplies the layout parameters.
        ItemTicketsViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext())
                , R.layout.item_tickets_view, viewGroup, false);
        return new tViewHolder(binding);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        ((tViewHolder) holder).bind(tickets.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the list can be drawn before setTickets has run.
        return tickets == null ? 0 : tickets.size();
    }

    public void setTickets(List<Map<String, String>> tickets){
        this.tickets = tickets;
        // The whole list is redrawn, because no per-item change events are sent.
        notifyDataSetChanged();
    }

    public class tViewHolder extends RecyclerView.ViewHolder {

        ItemTicketsViewBinding binding;

        public tViewHolder(ItemTicketsViewBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * Only the first bind of a holder builds the view model and sets font and frame. Later
         * binds of a recycled holder push new values into the existing view model. Every bind
         * loads the ticket's own avatar.
         */
        void bind(Map<String, String> ticket) {
            if (binding.getViewModel() == null) {
                // The view model is built with this row's context, and it stays with the binding
                // for as long as the holder lives.
                binding.setViewModel(new SeatViewModel(ticket, itemView.getContext()));

                //设置字体
                binding.ticketText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

                //设置外框
                Glide.with(itemView.getContext().getApplicationContext()).load(R.drawable.board_player_frame)
                        .into(binding.ticketOutline);
            } else {
                // On a recycled holder the font and frame from the first bind stay as they are.
                binding.getViewModel().setValues(ticket);
            }

            //设置头像
            if (ticket.get("headicon").length()==1){
                // A one-character headicon selects a bundled default picture: "1" to "4" map to
                // the four drawables, so "3" gives avalon_default_pic3. Any longer value is taken
                // as an image address, and Glide caches both the source and the resized result on
                // disk.
                int headDefaultIcon = 0;
                if (ticket.get("headicon").equalsIgnoreCase("1")) {
                    headDefaultIcon = R.drawable.avalon_default_pic1;
                } else if (ticket.get("headicon").equalsIgnoreCase("2")) {
                    headDefaultIcon = R.drawable.avalon_default_pic2;
                } else if (ticket.get("headicon").equalsIgnoreCase("3")) {
                    headDefaultIcon = R.drawable.avalon_default_pic3;
                } else if (ticket.get("headicon").equalsIgnoreCase("4")) {
                    headDefaultIcon = R.drawable.avalon_default_pic4;
                }

                //设置默认头像
                Glide.with(itemView.getContext().getApplicationContext()).load(headDefaultIcon)
                        .into(binding.ticketIcon);
            } else {
                //设置头像 缓存至本地
                Glide.with(itemView.getContext().getApplicationContext()).load(ticket.get("headicon"))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ticketIcon);
            }


        }


    }
}
