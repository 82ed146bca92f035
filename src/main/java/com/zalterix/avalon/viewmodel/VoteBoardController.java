/*
 * Builds a vote result board inside a popup. updateTickets takes a game info bean, or the JSON
 * copy of one saved in SharedPreferences, and groups the selected seats by the seat each of them
 * voted for. It then fills one row for each voted-for seat, plus a row for selected seats without
 * a recorded vote. Each row holds a four-column grid of voter avatars whose height weight grows by
 * one for every four voters, along with the voted-for seat's own avatar, frame and number. The
 * constructor wires the close button so that a click dismisses the popup until the activity is
 * destroyed. ticketsBean is kept between calls, so a later call with an unknown flag redraws the
 * last data.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.TicketAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.EffectActions;
import com.zalterix.avalon.databinding.TicketsViewBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Owns no views of its own. Every widget comes from the passed binding, and every image load goes
 * through Glide with the host's activity or context. Because Android views may only be touched on
 * the main thread, construction and updateTickets belong there, while the host activity is alive.
 */
public class VoteBoardController {

    /**
     * Last vote data drawn. It is replaced when the flag is "1" (the passed bean) or "0" (the
     * stored copy), and reused unchanged for any other flag, which then redraws the previous
     * result.
     */
    SocketGetInfoAllBean ticketsBean;
    /**
     * Host that supplies the activity, used for lifecycle binding, preferences and Glide, and the
     * context handed to each grid layout manager.
     */
    EffectActions.PlayHost activity;
    /**
     * Popup that contains the board. This class only dismisses it and never shows it, so showing
     * is left to whoever created it.
     */
    PopupWindow popup;
    /**
     * Generated binding holding the twelve seat rows, the unvoted row, the header image, the
     * stored-data tag and the close button that this class drives.
     */
    private TicketsViewBinding binding;
    private rx.Subscription subscriptions;
    List<Map<String, String>> seatVotes;
    /**
     * Distinct vote values of the current update, rebuilt on every call that gets past the null
     * checks. Its iteration order later decides the order of the rows.
     */
    Set<String> votedSet;
    /**
     * Seat numbers taken directly from the bean's select list, in the bean's order. The same list
     * object is read again when the unvoted seats are collected.
     */
    List<Integer> selectedSeats;
    List<Map<String, String>> voterMaps;
    /**
     * Subscribes the close button immediately, so the binding's views must already be inflated
     * when this is constructed.
     */
    public VoteBoardController(EffectActions.PlayHost activity, TicketsViewBinding binding, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
        this.binding = binding;
        observeDestroyDismiss();
    }

    /**
     * Called once from the constructor. Each further call adds another click subscription on the
     * same button, and every live subscription runs its own dismiss on a click.
     */
    public void observeDestroyDismiss() {
        // close button dismisses the popup, clicks throttled and bound to the activity's lifecycle
        com.jakewharton.rxbinding.view.RxView.clicks(binding.voteCloseImgBtn)
                .compose(activity.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        // RxView click events carry no payload, so the cast to Void only satisfies
                        // the helper's parameter type.
                        dismissPopup((Void) object);
                    }

                    public void dismissPopup(Void aVoid) {
                        // Only dismisses the popup. The fields and bound views stay as they are,
                        // so a later updateTickets call still finds them.
                        popup.dismiss();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable o) {
                        // By Rx rules an error ends the click stream, and nothing here
                        // resubscribes, so after an error the close button stops dismissing the
                        // popup.
                        handleError(o);
                    }

                    public void handleError(Throwable throwable) {

                    }
                });
    }


    // flag "1" shows and stores the given data, flag "0" shows the last stored data
    public void updateTickets(String flag, SocketGetInfoAllBean bean) {
        // Every row starts hidden, so rows from an earlier call disappear unless this call's data
        // shows them again. On any early return below, the board is left with no rows at all.
        binding.voteRowNone.setVisibility(View.GONE);
        binding.voteRow12.setVisibility(View.GONE);
        binding.voteRow11.setVisibility(View.GONE);
        binding.voteRow10.setVisibility(View.GONE);
        binding.voteRow9.setVisibility(View.GONE);
        binding.voteRow8.setVisibility(View.GONE);
        binding.voteRow7.setVisibility(View.GONE);
        binding.voteRow6.setVisibility(View.GONE);
        binding.voteRow5.setVisibility(View.GONE);
        binding.voteRow4.setVisibility(View.GONE);
        binding.voteRow3.setVisibility(View.GONE);
        binding.voteRow2.setVisibility(View.GONE);
        binding.voteRow1.setVisibility(View.GONE);
        // The preferences are opened on every call, but the editor created from them is only used
        // on the flag "1" path.
        SharedPreferences userPreferences = activity.getActivity().getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE);
        SharedPreferences.Editor userPreferencesEditor = userPreferences.edit();
        // Flag "1" both shows the new bean and saves it as JSON, so a later flag "0" call can
        // redraw the same result even when a new controller is created.
        if (flag.equals("1")) {
            ticketsBean = bean;
            Gson gson = new Gson();
            // The JSON form is exactly what the flag "0" branch parses back with fromJson into
            // SocketGetInfoAllBean, so any field the board reads must survive Gson serialization.
            String ticketsJson = gson.toJson(bean);
            userPreferencesEditor.putString("ticketsBeanData", ticketsJson.toString());
            // commit writes synchronously and returns whether it succeeded. The result is ignored,
            // so a failed write only shows up later, as a missing or older stored copy.
            userPreferencesEditor.commit();
        } else if (flag.equals("0")) {
            // Flag "0" redraws the stored copy. It replaces ticketsBean with whatever was saved
            // last, even if the field already holds newer data.
            Gson mygson = new Gson();

            // Reads through the activity's own preferences field rather than the userPreferences
            // opened above. The string "none" is the default that marks nothing was saved.
            String data = activity.getActivity().preferences.getString("ticketsBeanData", "none");
            if (data.equals("none")) {
                // With no stored copy, the method returns after hiding every row and leaves
                // ticketsBean unchanged.
                return;
            }
            // Gson throws JsonSyntaxException on a stored string it cannot parse, and nothing here
            // catches it.
            ticketsBean = mygson.fromJson(data, SocketGetInfoAllBean.class);
        }
        // A missing list, votedMap or select list skips all drawing. This also covers a flag other
        // than "1" or "0" arriving before any bean has been set.
        if (ticketsBean == null || ticketsBean.getList() == null
                || ticketsBean.getVotedMap() == null
                || ticketsBean.getSelectList() == null) {
            return;
        }
        // The collections are rebuilt on each call so that groups from the previous vote never mix
        // into this one.
        votedSet = new HashSet<>();
        selectedSeats = ticketsBean.getSelectList();
        seatVotes = new ArrayList<>();
        // resultMap holds comma-joined strings. Key "voted" lists the distinct vote targets, keys
        // "1" to "12" list the voters for each target, and key "0" lists the voters with no
        // recorded vote.
        Map<String, String> resultMap = new HashMap<>();
        // One accumulator per possible target seat, from 1 to 12. Each one ends with a trailing
        // comma until it is copied into resultMap.
        String rs1 = "";
        String rs2 = "";
        String rs3 = "";
        String rs4 = "";
        String rs5 = "";
        String rs6 = "";
        String rs7 = "";
        String rs8 = "";
        String rs9 = "";
        String rs10 = "";
        String rs11 = "";
        String rs12 = "";
        // checkList records the voter seats that were placed into one of the twelve groups. It
        // later decides which seats fall into key "0".
        List<String> checkList = new ArrayList<>();
        // For each selected seat, the vote it cast decides which rsN string gains it. Example:
        // select list [2,5,7] with votedMap 2→"4" and 5→"4", and no entry for 7, gives rs4 =
        // "2,5," and leaves 7 out of checkList.
        for (int i = 0; i < selectedSeats.size(); i++) {
            // The voter's own seat number as text, which is what the groups and checkList store.
            String key = selectedSeats.get(i).toString();
            // votedMap is looked up with the Integer seat from the select list. A seat with no
            // entry is skipped here and later lands in key "0".
            if (ticketsBean.getVotedMap().get(selectedSeats.get(i)) != null) {
                String value = ticketsBean.getVotedMap().get(selectedSeats.get(i)).toString();
                // Every vote value goes into votedSet, even one outside "1" to "12". Such a value
                // builds no group and leaves its voter out of checkList, so that voter appears in
                // the "0" row, while the row lookup for that value finds nothing.
                votedSet.add(value);
                // The comparisons are exact string matches, so a value like "04" or " 4" matches
                // no branch.
                if (value.toString().equals("1")) {
                    rs1 = rs1 + key + ",";
                    checkList.add(key);
                } else if (value.toString().equals("2")) {
                    rs2 = rs2 + key + ",";
                    checkList.add(key);
                } else if (value.toString().equals("3")) {
                    rs3 = rs3 + key + ",";
                    checkList.add(key);
                } else if (value.toString().equals("4")) {
                    rs4 = rs4 + key + ",";
                    checkList.add(key);
                } else if (value.toString().equals("5")) {
                    rs5 = rs5 + key + ",";
                    checkList.add(key);
                } else if (value.toString().equals("6")) {
                    rs6 = rs6 + key + ",";
                    checkList.add(key);
                } else if (value.toString().equals("7")) {
                    rs7 = rs7 + key + ",";
                    checkList.add(key);
                } else if (value.toString().equals("8")) {
                    rs8 = rs8 + key + ",";
                    checkList.add(key);
                } else if (value.toString().equals("9")) {
                    rs9 = rs9 + key + ",";
                    checkList.add(key);
                } else if (value.toString().equals("10")) {
                    rs10 = rs10 + key + ",";
                    checkList.add(key);
                } else if (value.toString().equals("11")) {
                    rs11 = rs11 + key + ",";
                    checkList.add(key);
                } else if (value.toString().equals("12")) {
                    rs12 = rs12 + key + ",";
                    checkList.add(key);
                }
            }

        }
        // HashSet iteration order is not insertion order, so the rows built from "voted" follow
        // the set's order rather than seat order or vote order.
        List<String> allVotedList = new ArrayList<>(votedSet);
        // Joins the distinct targets the same way as the groups. With the earlier example this
        // yields "4,".
        String rsAll = "";
        for (int i = 0; i < allVotedList.size(); i++) {
            rsAll = rsAll + allVotedList.get(i).toString() + ",";
        }
        // Dropping the last character removes the trailing comma, so "4,9," becomes "4,9". The
        // empty check keeps substring from running on an empty string, where an end index of -1
        // would throw.
        if (!rsAll.equals("")) {
            resultMap.put("voted", rsAll.substring(0, rsAll.length() - 1));
        }
        // Keys "1" to "12" map a voted-for seat to its comma-separated voters, and each one exists
        // only when that seat got at least one vote.
        if (!rs1.equals("")) {
            resultMap.put("1", rs1.substring(0, rs1.length() - 1));
        }
        // Each group is trimmed the same way as rs1. For example, "3," becomes "3".
        if (!rs2.equals("")) {
            resultMap.put("2", rs2.substring(0, rs2.length() - 1));
        }
        if (!rs3.equals("")) {
            resultMap.put("3", rs3.substring(0, rs3.length() - 1));
        }
        if (!rs4.equals("")) {

            resultMap.put("4", rs4.substring(0, rs4.length() - 1));
        }
        if (!rs5.equals("")) {
            resultMap.put("5", rs5.substring(0, rs5.length() - 1));
        }
        if (!rs6.equals("")) {

            resultMap.put("6", rs6.substring(0, rs6.length() - 1));
        }
        if (!rs7.equals("")) {

            resultMap.put("7", rs7.substring(0, rs7.length() - 1));
        }
        if (!rs8.equals("")) {
            resultMap.put("8", rs8.substring(0, rs8.length() - 1));
        }
        if (!rs9.equals("")) {

            resultMap.put("9", rs9.substring(0, rs9.length() - 1));
        }
        if (!rs10.equals("")) {

            resultMap.put("10", rs10.substring(0, rs10.length() - 1));
        }
        if (!rs11.equals("")) {

            resultMap.put("11", rs11.substring(0, rs11.length() - 1));
        }
        if (!rs12.equals("")) {

            resultMap.put("12", rs12.substring(0, rs12.length() - 1));
        }
        // key "0" collects the selected players without a recorded vote
        List<Integer> allSelectList = ticketsBean.getSelectList();
        String rs0 = "";
        for (int i = 0; i < allSelectList.size(); i++) {
            // A seat counts as unvoted when its string form is missing from checkList. Continuing
            // the example, seat 7 gives rs0 = "7,", which is stored as "7".
            if (!checkList.contains(allSelectList.get(i) + "")) {
                rs0 = rs0 + String.valueOf(ticketsBean.getSelectList().get(i)) + ",";
            }
        }
        if (!rs0.equals("")) {
            resultMap.put("0", rs0.substring(0, rs0.length() - 1));
        }
        // The header image is loaded on every call, whichever rows end up visible.
        Glide.with(activity.getActivity()).load(R.drawable.show_popview_type_one).into(binding.popTypeImage);
        // The tag marks that the board shows the stored copy rather than fresh data. Any flag
        // other than "0" hides the tag but keeps its space, because INVISIBLE still takes part in
        // layout.
        if (flag.equals("0")) {
            binding.storedTicketsTag.setVisibility(View.VISIBLE);
        } else {
            binding.storedTicketsTag.setVisibility(View.INVISIBLE);
        }
        // avatarList is indexed by seat minus one below, so the board relies on getList being
        // ordered by seat with seat 1 first. A null avatar makes toString throw here.
        List<String> avatarList = new ArrayList<String>();
        for (int i = 0; i < ticketsBean.getList().size(); i++) {
            avatarList.add(ticketsBean.getList().get(i).getAvatar().toString());
        }
        if (resultMap.get("0") != null) {
        }
        String[] votedMapedSeats = null;
        // Turns the "voted" value back into an array of vote targets. A single target has no comma
        // and becomes a one-element array. No votes at all leaves the array null, so only the "0"
        // row can appear.
        String originValedList = resultMap.get("voted") != null ? resultMap.get("voted") : "";
        if (originValedList.contains(",")) {
            votedMapedSeats = originValedList.split("\\,");
        } else if (!originValedList.equalsIgnoreCase("")) {
            votedMapedSeats = new String[]{originValedList};
        } else {
            votedMapedSeats = null;
        }

        // Null when every selected seat has a vote in the range 1 to 12. In that case no unvoted
        // row is added.
        String zeroVoters = resultMap.get("0");

        List<String> newKeyList = new ArrayList<String>();
        List<Map<String, String>> dataList = new ArrayList<>();
        // dataList gets one entry per voted-for seat, in votedMapedSeats order, and then the "0"
        // entry, so the unvoted row is always the last one processed.
        if (votedMapedSeats != null) {
            for (int i = 0; i < votedMapedSeats.length; i++) {
                // Integer.valueOf throws NumberFormatException for a vote value that is not a
                // decimal number. Values outside 1 to 12 reach default and add no row.
                switch (Integer.valueOf(votedMapedSeats[i])) {
                    case 1:
                        // For a target that came from votedSet in this range, the group always
                        // exists, because the loop that added the target to votedSet also appended
                        // its voter.
                        if (resultMap.get("1") != null) {
                            // Each entry pairs the target seat ("seatnum") with its voters
                            // ("voterList"), which are the only two keys the row loop reads.
                            Map<String, String> seatMap = new HashMap<>();
                            seatMap.put("seatnum", "1");
                            seatMap.put("voterList",resultMap.get("1"));
                           dataList.add(seatMap);
                            int voterNum = originValedList.split("\\,").length;
                            if (voterNum % 4 == 0) {
                                float heightCount = voterNum / 4;
                            } else {
                                float heightCount = voterNum / 4 + 1;
                            }
                        }
                        break;
                    case 2:
                        // Same shape as case 1. The target seat and the voter string are copied
                        // into a new two-key map.
                        if (resultMap.get("2") != null) {
                            Map<String, String> seatMap = new HashMap<>();
                            seatMap.put("seatnum", "2");
                            seatMap.put("voterList", resultMap.get("2"));
                            dataList.add(seatMap);


                        }
                        break;
                    case 3:
                        if (resultMap.get("3") != null) {
                            Map<String, String> seatMap = new HashMap<>();
                            seatMap.put("seatnum", "3");
                            seatMap.put("voterList", resultMap.get("3"));
                            dataList.add(seatMap);

                        }
                        break;
                    case 4:
                        if (resultMap.get("4") != null) {
                            Map<String, String> seatMap = new HashMap<>();
                            seatMap.put("seatnum", "4");
                            seatMap.put("voterList", resultMap.get("4"));
                            dataList.add(seatMap);

                        }
                        break;
                    case 5:
                        if (resultMap.get("5") != null) {
                            Map<String, String> seatMap = new HashMap<>();
                            seatMap.put("seatnum", "5");
                            seatMap.put("voterList", resultMap.get("5"));
                            dataList.add(seatMap);

                        }
                        break;
                    case 6:
                        if (resultMap.get("6") != null) {
                            Map<String, String> seatMap = new HashMap<>();
                            seatMap.put("seatnum", "6");
                            seatMap.put("voterList", resultMap.get("6"));
                            dataList.add(seatMap);

                        }
                        break;
                    case 7:
                        if (resultMap.get("7") != null) {
                            Map<String, String> seatMap = new HashMap<>();
                            seatMap.put("seatnum", "7");
                            seatMap.put("voterList", resultMap.get("7"));
                            dataList.add(seatMap);

                        }
                        break;
                    case 8:
                        if (resultMap.get("8") != null) {
                            Map<String, String> seatMap = new HashMap<>();
                            seatMap.put("seatnum", "8");
                            seatMap.put("voterList", resultMap.get("8"));
                            dataList.add(seatMap);

                        }
                        break;
                    case 9:
                        if (resultMap.get("9") != null) {
                            Map<String, String> seatMap = new HashMap<>();
                            seatMap.put("seatnum", "9");
                            seatMap.put("voterList", resultMap.get("9"));
                            dataList.add(seatMap);

                        }
                        break;
                    case 10:
                        if (resultMap.get("10") != null) {
                            Map<String, String> seatMap = new HashMap<>();
                            seatMap.put("seatnum", "10");
                            seatMap.put("voterList", resultMap.get("10"));
                            dataList.add(seatMap);

                        }
                        break;
                    case 11:
                        if (resultMap.get("11") != null) {
                            Map<String, String> seatMap = new HashMap<>();
                            seatMap.put("seatnum", "11");
                            seatMap.put("voterList", resultMap.get("11"));
                            dataList.add(seatMap);

                        }
                        break;
                    case 12:
                        if (resultMap.get("12") != null) {
                            Map<String, String> seatMap = new HashMap<>();
                            seatMap.put("seatnum", "12");
                            seatMap.put("voterList", resultMap.get("12"));
                            dataList.add(seatMap);

                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // The unvoted entry uses seat number 0, which no seat branch matches, so the row loop
        // sends it to the final else branch.
        if (zeroVoters != null) {
            Map<String, String> seatMap = new HashMap<>();
            seatMap.put("seatnum", "0");
            seatMap.put("voterList",zeroVoters);
            dataList.add(seatMap);
        }

        int rt = dataList.size();
        for (int i = 0; i < dataList.size(); i++) {
            // seatnum is the target seat as text. It is compared as an integer in each branch
            // below.
            String seatnum = dataList.get(i).get("seatnum");
            // Splitting "2,5" gives two voters. Values here never end with a comma, so the split
            // produces no empty element.
            String[] voterarr = dataList.get(i).get("voterList").split("\\,");
            int voterNum = voterarr.length;
            // row weight: one grid line per four voters
            int heightNum = 0;
            // Ceiling of voterNum / 4. For example, 5 voters give 5 / 4 + 1 = 2, 8 voters give
            // exactly 2, and 1 voter gives 1.
            if (voterNum % 4 == 0) {
                heightNum = voterNum / 4;
            } else {
                heightNum = voterNum / 4 + 1;
            }
            // Both specs are UNSPECIFIED with size 0, which lets a view measure to its content.
            // They are only passed to measure in the seat 4 branch and the unvoted branch.
            int itemWitdh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int itemHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // Integer.valueOf runs again for every comparison in this chain. Seat 1's row shows
            // seat 1's avatar, found at avatarList index 0.
            if (Integer.valueOf(seatnum) == 1) {
                // A height of 0 with a weight of heightNum lets a vertical LinearLayout parent
                // share out its height in proportion. A row with 2 grid lines gets twice the share
                // of a row with 1.
                binding.voteRow1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, heightNum));
                binding.voteRow1.setVisibility(View.VISIBLE);
                // A new adapter is created on each call, replacing whatever this list showed
                // before.
                TicketAdapter adapter1 = new TicketAdapter();
                binding.voterList1.setHasFixedSize(true);
                binding.voterList1.setAdapter(adapter1);
                // Four columns match the divide-by-four used for heightNum, so each unit of weight
                // holds one full grid line of avatars.
                binding.voterList1.setLayoutManager(new GridLayoutManager(activity.getContext(), 4));
                List<Map<String, String>> data = new ArrayList<>();
                // Each cell holds the voter's seat string and that seat's avatar, looked up at
                // seat minus one, so voter "5" reads avatarList index 4. A voter seat beyond the
                // list size throws IndexOutOfBoundsException.
                for (int m = 0; m < voterNum; m++) {
                    Map<String, String> seatMap = new HashMap<>();
                    seatMap.put("seat", voterarr[m]);
                    seatMap.put("headicon", avatarList.get(Integer.valueOf(voterarr[m]) - 1));
                    data.add(seatMap);
                }
                // The cell data is handed over only after the adapter and layout manager are
                // attached. Each cell map has just the keys "seat" and "headicon".
                adapter1.setTickets(data);

                // A one-character avatar value selects a bundled drawable, where "1" to "6" pick
                // the six defaults and any other single character leaves res at 0. Longer values
                // are passed to Glide as a load source.
                if (avatarList.get(0).toString().length() == 1) {
                    int res = 0;
                    if (avatarList.get(0).toString().equalsIgnoreCase("1")) {
                        res = R.drawable.reg_default_avatar_1;
                    } else if (avatarList.get(0).toString().equalsIgnoreCase("2")) {
                        res = R.drawable.reg_default_avatar_2;
                    } else if (avatarList.get(0).toString().equalsIgnoreCase("3")) {
                        res = R.drawable.reg_default_avatar_3;
                    } else if (avatarList.get(0).toString().equalsIgnoreCase("4")) {
                        res = R.drawable.reg_default_avatar_4;
                    } else if (avatarList.get(0).toString().equalsIgnoreCase("5")) {
                        res = R.drawable.reg_default_avatar_5;
                    } else if (avatarList.get(0).toString().equalsIgnoreCase("6")) {
                        res = R.drawable.reg_default_avatar_6;
                    }

                    // Defaults for seats 1 to 3 and 7 load with centerCrop and the SOURCE disk
                    // cache strategy, the same settings as the other fixed drawables.
                    Glide.with(activity.getContext()).load(res).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatAvatar1);
                } else {
                    // Avatars given as a load source are downsized to 100 by 100 pixels before
                    // cropping. SOURCE caches the unmodified original on disk.
                    Glide.with(activity.getContext()).load(avatarList.get(0)).override(100, 100).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatAvatar1);
                }
                // Background, arrow and frame are fixed drawables, and they are reloaded for every
                // row that is shown.
                Glide.with(activity.getContext()).load(R.drawable.vote_list_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteBg1);
                Glide.with(activity.getContext()).load(R.drawable.vote_arrow).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteArrow1);
                Glide.with(activity.getContext()).load(R.drawable.board_player_frame).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatFrame1);
                // The row labels the voted-for seat, not the voters, who appear only as grid
                // cells.
                binding.seatNumber1.setText("1");
                // The shared typeface comes from the application object and is reapplied on every
                // draw.
                binding.seatNumber1.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            } else if (Integer.valueOf(seatnum) == 2) {
                // Seat 2 repeats the seat 1 layout, with weight heightNum from this entry's voter
                // count.
                binding.voteRow2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, heightNum));
                binding.voteRow2.setVisibility(View.VISIBLE);
                TicketAdapter adapter1 = new TicketAdapter();
                binding.voterList2.setHasFixedSize(true);
                binding.voterList2.setAdapter(adapter1);
                binding.voterList2.setLayoutManager(new GridLayoutManager(activity.getContext(), 4));
                List<Map<String, String>> data = new ArrayList<>();
                for (int m = 0; m < voterNum; m++) {
                    Map<String, String> seatMap = new HashMap<>();
                    seatMap.put("seat", voterarr[m]);
                    // Voter lookup again uses seat minus one, so voter "2" reads avatarList index
                    // 1, which is also this row's own avatar.
                    seatMap.put("headicon", avatarList.get(Integer.valueOf(voterarr[m]) - 1));
                    data.add(seatMap);
                }
                adapter1.setTickets(data);

                // Index 1 is seat 2's own avatar, which goes into the row header next to the voter
                // grid.
                if (avatarList.get(1).toString().length() == 1) {
                    int res = 0;
                    if (avatarList.get(1).toString().equalsIgnoreCase("1")) {
                        res = R.drawable.reg_default_avatar_1;
                    } else if (avatarList.get(1).toString().equalsIgnoreCase("2")) {
                        res = R.drawable.reg_default_avatar_2;
                    } else if (avatarList.get(1).toString().equalsIgnoreCase("3")) {
                        res = R.drawable.reg_default_avatar_3;
                    } else if (avatarList.get(1).toString().equalsIgnoreCase("4")) {
                        res = R.drawable.reg_default_avatar_4;
                    } else if (avatarList.get(1).toString().equalsIgnoreCase("5")) {
                        res = R.drawable.reg_default_avatar_5;
                    } else if (avatarList.get(1).toString().equalsIgnoreCase("6")) {
                        res = R.drawable.reg_default_avatar_6;
                    }

                    Glide.with(activity.getContext()).load(res).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatAvatar2);
                } else {
                    Glide.with(activity.getContext()).load(avatarList.get(1)).override(100, 100).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatAvatar2);
                }
                Glide.with(activity.getContext()).load(R.drawable.vote_list_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteBg2);
                Glide.with(activity.getContext()).load(R.drawable.vote_arrow).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteArrow2);
                Glide.with(activity.getContext()).load(R.drawable.board_player_frame).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatFrame2);
                binding.seatNumber2.setText("2");
                binding.seatNumber2.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            } else if (Integer.valueOf(seatnum) == 3) {
                // Seat 3 repeats the same steps with its own views. For example, three voters give
                // weight 1.
                binding.voteRow3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, heightNum));
                binding.voteRow3.setVisibility(View.VISIBLE);
                TicketAdapter adapter1 = new TicketAdapter();
                binding.voterList3.setHasFixedSize(true);
                binding.voterList3.setAdapter(adapter1);
                binding.voterList3.setLayoutManager(new GridLayoutManager(activity.getContext(), 4));
                List<Map<String, String>> data = new ArrayList<>();
                for (int m = 0; m < voterNum; m++) {
                    Map<String, String> seatMap = new HashMap<>();
                    seatMap.put("seat", voterarr[m]);
                    seatMap.put("headicon", avatarList.get(Integer.valueOf(voterarr[m]) - 1));
                    data.add(seatMap);
                }
                adapter1.setTickets(data);

                // Index 2 holds seat 3's avatar, under the same one-character rule for defaults.
                if (avatarList.get(2).toString().length() == 1) {
                    int res = 0;
                    if (avatarList.get(2).toString().equalsIgnoreCase("1")) {
                        res = R.drawable.reg_default_avatar_1;
                    } else if (avatarList.get(2).toString().equalsIgnoreCase("2")) {
                        res = R.drawable.reg_default_avatar_2;
                    } else if (avatarList.get(2).toString().equalsIgnoreCase("3")) {
                        res = R.drawable.reg_default_avatar_3;
                    } else if (avatarList.get(2).toString().equalsIgnoreCase("4")) {
                        res = R.drawable.reg_default_avatar_4;
                    } else if (avatarList.get(2).toString().equalsIgnoreCase("5")) {
                        res = R.drawable.reg_default_avatar_5;
                    } else if (avatarList.get(2).toString().equalsIgnoreCase("6")) {
                        res = R.drawable.reg_default_avatar_6;
                    }

                    Glide.with(activity.getContext()).load(res).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatAvatar3);
                } else {
                    Glide.with(activity.getContext()).load(avatarList.get(2)).override(100, 100).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatAvatar3);
                }
                Glide.with(activity.getContext()).load(R.drawable.vote_list_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteBg3);
                Glide.with(activity.getContext()).load(R.drawable.vote_arrow).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteArrow3);
                Glide.with(activity.getContext()).load(R.drawable.board_player_frame).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatFrame3);
                binding.seatNumber3.setText("3");
                binding.seatNumber3.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            } else if (Integer.valueOf(seatnum) == 4) {
                // Seat 4 row. The measure call below works on the unvoted list's view, not on this
                // row's list.
                binding.voteRow4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, heightNum));
                binding.voteRow4.setVisibility(View.VISIBLE);
                TicketAdapter adapter1 = new TicketAdapter();
                binding.voterList4.setHasFixedSize(true);
                binding.voterList4.setAdapter(adapter1);
                binding.voterList4.setLayoutManager(new GridLayoutManager(activity.getContext(), 4));
                binding.voterListNone.measure(itemWitdh, itemHeight);
                // The measured value lands in a local and is not read afterwards, so nothing in
                // this row depends on it.
                int realWidth = binding.voterListNone.getMeasuredHeight();
                List<Map<String, String>> data = new ArrayList<>();
                for (int m = 0; m < voterNum; m++) {
                    Map<String, String> seatMap = new HashMap<>();
                    seatMap.put("seat", voterarr[m]);
                    seatMap.put("headicon", avatarList.get(Integer.valueOf(voterarr[m]) - 1));
                    data.add(seatMap);
                }
                adapter1.setTickets(data);

                // Index 3 holds seat 4's avatar.
                if (avatarList.get(3).toString().length() == 1) {
                    int res = 0;
                    if (avatarList.get(3).toString().equalsIgnoreCase("1")) {
                        res = R.drawable.reg_default_avatar_1;
                    } else if (avatarList.get(3).toString().equalsIgnoreCase("2")) {
                        res = R.drawable.reg_default_avatar_2;
                    } else if (avatarList.get(3).toString().equalsIgnoreCase("3")) {
                        res = R.drawable.reg_default_avatar_3;
                    } else if (avatarList.get(3).toString().equalsIgnoreCase("4")) {
                        res = R.drawable.reg_default_avatar_4;
                    } else if (avatarList.get(3).toString().equalsIgnoreCase("5")) {
                        res = R.drawable.reg_default_avatar_5;
                    } else if (avatarList.get(3).toString().equalsIgnoreCase("6")) {
                        res = R.drawable.reg_default_avatar_6;
                    }

                    // From seat 4 onward, apart from seat 7, the default drawable loads without
                    // centerCrop or a disk cache strategy. Only the load-source branch adds them.
                    Glide.with(activity.getContext()).load(res).into(binding.seatAvatar4);
                } else {
                    Glide.with(activity.getContext()).load(avatarList.get(3)).override(100, 100).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatAvatar4);
                }
                Glide.with(activity.getContext()).load(R.drawable.vote_list_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteBg4);
                Glide.with(activity.getContext()).load(R.drawable.vote_arrow).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteArrow4);
                Glide.with(activity.getContext()).load(R.drawable.board_player_frame).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatFrame4);
                binding.seatNumber4.setText("4");
                binding.seatNumber4.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            } else if (Integer.valueOf(seatnum) == 5) {
                // Seat 5 row. Nine voters, for example, give 9 / 4 + 1 = 3 grid lines of weight.
                binding.voteRow5.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, heightNum));
                binding.voteRow5.setVisibility(View.VISIBLE);
                TicketAdapter adapter1 = new TicketAdapter();
                binding.voterList5.setHasFixedSize(true);
                binding.voterList5.setAdapter(adapter1);
                binding.voterList5.setLayoutManager(new GridLayoutManager(activity.getContext(), 4));
                List<Map<String, String>> data = new ArrayList<>();
                for (int m = 0; m < voterNum; m++) {
                    Map<String, String> seatMap = new HashMap<>();
                    seatMap.put("seat", voterarr[m]);
                    seatMap.put("headicon", avatarList.get(Integer.valueOf(voterarr[m]) - 1));
                    data.add(seatMap);
                }
                adapter1.setTickets(data);

                // Index 4 holds seat 5's avatar.
                if (avatarList.get(4).toString().length() == 1) {
                    int res = 0;
                    if (avatarList.get(4).toString().equalsIgnoreCase("1")) {
                        res = R.drawable.reg_default_avatar_1;
                    } else if (avatarList.get(4).toString().equalsIgnoreCase("2")) {
                        res = R.drawable.reg_default_avatar_2;
                    } else if (avatarList.get(4).toString().equalsIgnoreCase("3")) {
                        res = R.drawable.reg_default_avatar_3;
                    } else if (avatarList.get(4).toString().equalsIgnoreCase("4")) {
                        res = R.drawable.reg_default_avatar_4;
                    } else if (avatarList.get(4).toString().equalsIgnoreCase("5")) {
                        res = R.drawable.reg_default_avatar_5;
                    } else if (avatarList.get(4).toString().equalsIgnoreCase("6")) {
                        res = R.drawable.reg_default_avatar_6;
                    }
                    Glide.with(activity.getContext()).load(res).into(binding.seatAvatar5);
                } else {
                    Glide.with(activity.getContext()).load(avatarList.get(4)).override(100, 100).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatAvatar5);
                }
                Glide.with(activity.getContext()).load(R.drawable.vote_list_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteBg5);
                Glide.with(activity.getContext()).load(R.drawable.vote_arrow).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteArrow5);
                Glide.with(activity.getContext()).load(R.drawable.board_player_frame).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatFrame5);
                binding.seatNumber5.setText("5");
                binding.seatNumber5.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            } else if (Integer.valueOf(seatnum) == 6) {
                // Seat 6 row, built the same way, with a fresh adapter and a four-column grid.
                binding.voteRow6.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, heightNum));
                binding.voteRow6.setVisibility(View.VISIBLE);
                TicketAdapter adapter1 = new TicketAdapter();
                binding.voterList6.setHasFixedSize(true);
                binding.voterList6.setAdapter(adapter1);
                binding.voterList6.setLayoutManager(new GridLayoutManager(activity.getContext(), 4));
                List<Map<String, String>> data = new ArrayList<>();
                for (int m = 0; m < voterNum; m++) {
                    Map<String, String> seatMap = new HashMap<>();
                    seatMap.put("seat", voterarr[m]);
                    seatMap.put("headicon", avatarList.get(Integer.valueOf(voterarr[m]) - 1));
                    data.add(seatMap);
                }
                adapter1.setTickets(data);

                // Index 5 holds seat 6's avatar.
                if (avatarList.get(5).toString().length() == 1) {
                    int res = 0;
                    if (avatarList.get(5).toString().equalsIgnoreCase("1")) {
                        res = R.drawable.reg_default_avatar_1;
                    } else if (avatarList.get(5).toString().equalsIgnoreCase("2")) {
                        res = R.drawable.reg_default_avatar_2;
                    } else if (avatarList.get(5).toString().equalsIgnoreCase("3")) {
                        res = R.drawable.reg_default_avatar_3;
                    } else if (avatarList.get(5).toString().equalsIgnoreCase("4")) {
                        res = R.drawable.reg_default_avatar_4;
                    } else if (avatarList.get(5).toString().equalsIgnoreCase("5")) {
                        res = R.drawable.reg_default_avatar_5;
                    } else if (avatarList.get(5).toString().equalsIgnoreCase("6")) {
                        res = R.drawable.reg_default_avatar_6;
                    }

                    Glide.with(activity.getContext()).load(res).into(binding.seatAvatar6);
                } else {
                    Glide.with(activity.getContext()).load(avatarList.get(5)).override(100, 100).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatAvatar6);
                }
                Glide.with(activity.getContext()).load(R.drawable.vote_list_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteBg6);
                Glide.with(activity.getContext()).load(R.drawable.vote_arrow).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteArrow6);
                Glide.with(activity.getContext()).load(R.drawable.board_player_frame).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatFrame6);
                binding.seatNumber6.setText("6");
                binding.seatNumber6.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            } else if (Integer.valueOf(seatnum) == 7) {
                // Seat 7 row. Its default avatar load matches seats 1 to 3, with centerCrop and
                // the SOURCE cache.
                binding.voteRow7.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, heightNum));
                binding.voteRow7.setVisibility(View.VISIBLE);
                TicketAdapter adapter1 = new TicketAdapter();
                binding.voterList7.setHasFixedSize(true);
                binding.voterList7.setAdapter(adapter1);
                binding.voterList7.setLayoutManager(new GridLayoutManager(activity.getContext(), 4));
                List<Map<String, String>> data = new ArrayList<>();
                for (int m = 0; m < voterNum; m++) {
                    Map<String, String> seatMap = new HashMap<>();
                    seatMap.put("seat", voterarr[m]);
                    seatMap.put("headicon", avatarList.get(Integer.valueOf(voterarr[m]) - 1));
                    data.add(seatMap);
                }
                adapter1.setTickets(data);

                // Index 6 holds seat 7's avatar.
                if (avatarList.get(6).toString().length() == 1) {
                    int res = 0;
                    if (avatarList.get(6).toString().equalsIgnoreCase("1")) {
                        res = R.drawable.reg_default_avatar_1;
                    } else if (avatarList.get(6).toString().equalsIgnoreCase("2")) {
                        res = R.drawable.reg_default_avatar_2;
                    } else if (avatarList.get(6).toString().equalsIgnoreCase("3")) {
                        res = R.drawable.reg_default_avatar_3;
                    } else if (avatarList.get(6).toString().equalsIgnoreCase("4")) {
                        res = R.drawable.reg_default_avatar_4;
                    } else if (avatarList.get(6).toString().equalsIgnoreCase("5")) {
                        res = R.drawable.reg_default_avatar_5;
                    } else if (avatarList.get(6).toString().equalsIgnoreCase("6")) {
                        res = R.drawable.reg_default_avatar_6;
                    }

                    Glide.with(activity.getContext()).load(res).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatAvatar7);
                } else {
                    Glide.with(activity.getContext()).load(avatarList.get(6)).override(100, 100).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatAvatar7);
                }
                Glide.with(activity.getContext()).load(R.drawable.vote_list_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteBg7);
                Glide.with(activity.getContext()).load(R.drawable.vote_arrow).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteArrow7);
                Glide.with(activity.getContext()).load(R.drawable.board_player_frame).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatFrame7);
                binding.seatNumber7.setText("7");
                binding.seatNumber7.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            } else if (Integer.valueOf(seatnum) == 8) {
                // Seat 8 row. avatarList must have at least eight entries once this seat is voted
                // for.
                binding.voteRow8.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, heightNum));
                binding.voteRow8.setVisibility(View.VISIBLE);
                TicketAdapter adapter1 = new TicketAdapter();
                binding.voterList8.setHasFixedSize(true);
                binding.voterList8.setAdapter(adapter1);
                binding.voterList8.setLayoutManager(new GridLayoutManager(activity.getContext(), 4));
                List<Map<String, String>> data = new ArrayList<>();
                for (int m = 0; m < voterNum; m++) {
                    Map<String, String> seatMap = new HashMap<>();
                    seatMap.put("seat", voterarr[m]);
                    seatMap.put("headicon", avatarList.get(Integer.valueOf(voterarr[m]) - 1));
                    data.add(seatMap);
                }
                adapter1.setTickets(data);

                // Index 7 holds seat 8's avatar.
                if (avatarList.get(7).toString().length() == 1) {
                    int res = 0;
                    if (avatarList.get(7).toString().equalsIgnoreCase("1")) {
                        res = R.drawable.reg_default_avatar_1;
                    } else if (avatarList.get(7).toString().equalsIgnoreCase("2")) {
                        res = R.drawable.reg_default_avatar_2;
                    } else if (avatarList.get(7).toString().equalsIgnoreCase("3")) {
                        res = R.drawable.reg_default_avatar_3;
                    } else if (avatarList.get(7).toString().equalsIgnoreCase("4")) {
                        res = R.drawable.reg_default_avatar_4;
                    } else if (avatarList.get(7).toString().equalsIgnoreCase("5")) {
                        res = R.drawable.reg_default_avatar_5;
                    } else if (avatarList.get(7).toString().equalsIgnoreCase("6")) {
                        res = R.drawable.reg_default_avatar_6;
                    }

                    Glide.with(activity.getContext()).load(res).into(binding.seatAvatar8);
                } else {
                    Glide.with(activity.getContext()).load(avatarList.get(7)).override(100, 100).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatAvatar8);
                }
                Glide.with(activity.getContext()).load(R.drawable.vote_list_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteBg8);
                Glide.with(activity.getContext()).load(R.drawable.vote_arrow).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteArrow8);
                Glide.with(activity.getContext()).load(R.drawable.board_player_frame).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatFrame8);
                binding.seatNumber8.setText("8");
                binding.seatNumber8.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            } else if (Integer.valueOf(seatnum) == 9) {
                // Seat 9 row, reached only when some selected player voted for seat 9.
                binding.voteRow9.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, heightNum));
                binding.voteRow9.setVisibility(View.VISIBLE);
                TicketAdapter adapter1 = new TicketAdapter();
                binding.voterList9.setHasFixedSize(true);
                binding.voterList9.setAdapter(adapter1);
                binding.voterList9.setLayoutManager(new GridLayoutManager(activity.getContext(), 4));
                List<Map<String, String>> data = new ArrayList<>();
                for (int m = 0; m < voterNum; m++) {
                    Map<String, String> seatMap = new HashMap<>();
                    seatMap.put("seat", voterarr[m]);
                    seatMap.put("headicon", avatarList.get(Integer.valueOf(voterarr[m]) - 1));
                    data.add(seatMap);
                }
                adapter1.setTickets(data);

                // Index 8 holds seat 9's avatar.
                if (avatarList.get(8).toString().length() == 1) {
                    int res = 0;
                    if (avatarList.get(8).toString().equalsIgnoreCase("1")) {
                        res = R.drawable.reg_default_avatar_1;
                    } else if (avatarList.get(8).toString().equalsIgnoreCase("2")) {
                        res = R.drawable.reg_default_avatar_2;
                    } else if (avatarList.get(8).toString().equalsIgnoreCase("3")) {
                        res = R.drawable.reg_default_avatar_3;
                    } else if (avatarList.get(8).toString().equalsIgnoreCase("4")) {
                        res = R.drawable.reg_default_avatar_4;
                    } else if (avatarList.get(8).toString().equalsIgnoreCase("5")) {
                        res = R.drawable.reg_default_avatar_5;
                    } else if (avatarList.get(8).toString().equalsIgnoreCase("6")) {
                        res = R.drawable.reg_default_avatar_6;
                    }

                    Glide.with(activity.getContext()).load(res).into(binding.seatAvatar9);
                } else {
                    Glide.with(activity.getContext()).load(avatarList.get(8)).override(100, 100).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatAvatar9);
                }
                Glide.with(activity.getContext()).load(R.drawable.vote_list_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteBg9);
                Glide.with(activity.getContext()).load(R.drawable.vote_arrow).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteArrow9);
                Glide.with(activity.getContext()).load(R.drawable.board_player_frame).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatFrame9);
                binding.seatNumber9.setText("9");
                binding.seatNumber9.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            } else if (Integer.valueOf(seatnum) == 10) {
                // Seat 10 row. Two-digit seat strings parse the same way as single digits.
                binding.voteRow10.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, heightNum));
                binding.voteRow10.setVisibility(View.VISIBLE);
                TicketAdapter adapter1 = new TicketAdapter();
                binding.voterList10.setHasFixedSize(true);
                binding.voterList10.setAdapter(adapter1);
                binding.voterList10.setLayoutManager(new GridLayoutManager(activity.getContext(), 4));
                List<Map<String, String>> data = new ArrayList<>();
                for (int m = 0; m < voterNum; m++) {
                    Map<String, String> seatMap = new HashMap<>();
                    seatMap.put("seat", voterarr[m]);
                    seatMap.put("headicon", avatarList.get(Integer.valueOf(voterarr[m]) - 1));
                    data.add(seatMap);
                }
                adapter1.setTickets(data);

                // Index 9 holds seat 10's avatar.
                if (avatarList.get(9).toString().length() == 1) {
                    int res = 0;
                    if (avatarList.get(9).toString().equalsIgnoreCase("1")) {
                        res = R.drawable.reg_default_avatar_1;
                    } else if (avatarList.get(9).toString().equalsIgnoreCase("2")) {
                        res = R.drawable.reg_default_avatar_2;
                    } else if (avatarList.get(9).toString().equalsIgnoreCase("3")) {
                        res = R.drawable.reg_default_avatar_3;
                    } else if (avatarList.get(9).toString().equalsIgnoreCase("4")) {
                        res = R.drawable.reg_default_avatar_4;
                    } else if (avatarList.get(9).toString().equalsIgnoreCase("5")) {
                        res = R.drawable.reg_default_avatar_5;
                    } else if (avatarList.get(9).toString().equalsIgnoreCase("6")) {
                        res = R.drawable.reg_default_avatar_6;
                    }

                    Glide.with(activity.getContext()).load(res).into(binding.seatAvatar10);
                } else {
                    Glide.with(activity.getContext()).load(avatarList.get(9)).override(100, 100).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatAvatar10);
                }
                Glide.with(activity.getContext()).load(R.drawable.vote_list_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteBg10);
                Glide.with(activity.getContext()).load(R.drawable.vote_arrow).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteArrow10);
                Glide.with(activity.getContext()).load(R.drawable.board_player_frame).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatFrame10);
                binding.seatNumber10.setText("10");
                binding.seatNumber10.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            } else if (Integer.valueOf(seatnum) == 11) {
                // Seat 11 row, with the same avatar, frame and label steps as the other seats.
                binding.voteRow11.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, heightNum));
                binding.voteRow11.setVisibility(View.VISIBLE);
                TicketAdapter adapter1 = new TicketAdapter();
                binding.voterList11.setHasFixedSize(true);
                binding.voterList11.setAdapter(adapter1);
                binding.voterList11.setLayoutManager(new GridLayoutManager(activity.getContext(), 4));
                List<Map<String, String>> data = new ArrayList<>();
                for (int m = 0; m < voterNum; m++) {
                    Map<String, String> seatMap = new HashMap<>();
                    seatMap.put("seat", voterarr[m]);
                    seatMap.put("headicon", avatarList.get(Integer.valueOf(voterarr[m]) - 1));
                    data.add(seatMap);
                }
                adapter1.setTickets(data);

                // Index 10 holds seat 11's avatar.
                if (avatarList.get(10).toString().length() == 1) {
                    int res = 0;
                    if (avatarList.get(10).toString().equalsIgnoreCase("1")) {
                        res = R.drawable.reg_default_avatar_1;
                    } else if (avatarList.get(10).toString().equalsIgnoreCase("2")) {
                        res = R.drawable.reg_default_avatar_2;
                    } else if (avatarList.get(10).toString().equalsIgnoreCase("3")) {
                        res = R.drawable.reg_default_avatar_3;
                    } else if (avatarList.get(10).toString().equalsIgnoreCase("4")) {
                        res = R.drawable.reg_default_avatar_4;
                    } else if (avatarList.get(10).toString().equalsIgnoreCase("5")) {
                        res = R.drawable.reg_default_avatar_5;
                    } else if (avatarList.get(10).toString().equalsIgnoreCase("6")) {
                        res = R.drawable.reg_default_avatar_6;
                    }

                    Glide.with(activity.getContext()).load(res).into(binding.seatAvatar11);
                } else {
                    Glide.with(activity.getContext()).load(avatarList.get(10)).override(100, 100).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatAvatar11);
                }
                Glide.with(activity.getContext()).load(R.drawable.vote_list_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteBg11);
                Glide.with(activity.getContext()).load(R.drawable.vote_arrow).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteArrow11);
                Glide.with(activity.getContext()).load(R.drawable.board_player_frame).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatFrame11);
                binding.seatNumber11.setText("11");
                binding.seatNumber11.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            } else if (Integer.valueOf(seatnum) == 12) {
                // Seat 12 row, the highest target that has a group of its own.
                binding.voteRow12.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, heightNum));
                binding.voteRow12.setVisibility(View.VISIBLE);
                TicketAdapter adapter1 = new TicketAdapter();
                binding.voterList12.setHasFixedSize(true);
                binding.voterList12.setAdapter(adapter1);
                binding.voterList12.setLayoutManager(new GridLayoutManager(activity.getContext(), 4));
                List<Map<String, String>> data = new ArrayList<>();
                for (int m = 0; m < voterNum; m++) {
                    Map<String, String> seatMap = new HashMap<>();
                    seatMap.put("seat", voterarr[m]);
                    seatMap.put("headicon", avatarList.get(Integer.valueOf(voterarr[m]) - 1));
                    data.add(seatMap);
                }
                adapter1.setTickets(data);

                // Index 11 holds seat 12's avatar, so a voted-for seat 12 needs a twelve-entry
                // player list.
                if (avatarList.get(11).toString().length() == 1) {
                    int res = 0;
                    if (avatarList.get(11).toString().equalsIgnoreCase("1")) {
                        res = R.drawable.reg_default_avatar_1;
                    } else if (avatarList.get(11).toString().equalsIgnoreCase("2")) {
                        res = R.drawable.reg_default_avatar_2;
                    } else if (avatarList.get(11).toString().equalsIgnoreCase("3")) {
                        res = R.drawable.reg_default_avatar_3;
                    } else if (avatarList.get(11).toString().equalsIgnoreCase("4")) {
                        res = R.drawable.reg_default_avatar_4;
                    } else if (avatarList.get(11).toString().equalsIgnoreCase("5")) {
                        res = R.drawable.reg_default_avatar_5;
                    } else if (avatarList.get(11).toString().equalsIgnoreCase("6")) {
                        res = R.drawable.reg_default_avatar_6;
                    }

                    Glide.with(activity.getContext()).load(res).into(binding.seatAvatar12);
                } else {
                    Glide.with(activity.getContext()).load(avatarList.get(11)).override(100, 100).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatAvatar12);
                }
                Glide.with(activity.getContext()).load(R.drawable.vote_list_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteBg12);
                Glide.with(activity.getContext()).load(R.drawable.vote_arrow).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteArrow12);
                Glide.with(activity.getContext()).load(R.drawable.board_player_frame).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatFrame12);
                binding.seatNumber12.setText("12");
                binding.seatNumber12.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
            } else {
                // Reached only for seat number 0, the selected seats without a recorded vote. This
                // row has no seat avatar or number, only the voter grid.
                binding.voteRowNone.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, heightNum));
                binding.voteRowNone.setVisibility(View.VISIBLE);
                TicketAdapter adapter1 = new TicketAdapter();
                binding.voterListNone.setHasFixedSize(true);
                // The list is measured with both specs before its adapter is attached, so the
                // measurement sees none of the new cells.
                binding.voterListNone.measure(itemWitdh, itemHeight);
                binding.voterListNone.setAdapter(adapter1);
                binding.voterListNone.setLayoutManager(new GridLayoutManager(activity.getContext(), 4));
                List<Map<String, String>> data = new ArrayList<>();
                for (int m = 0; m < voterNum; m++) {
                    Map<String, String> seatMap = new HashMap<>();
                    seatMap.put("seat", voterarr[m]);
                    // The same seat-minus-one lookup as in the seat rows, so every unvoted seat
                    // must also be within the player list.
                    seatMap.put("headicon", avatarList.get(Integer.valueOf(voterarr[m]) - 1));
                    data.add(seatMap);
                }
                adapter1.setTickets(data);

                // Only background, arrow and frame are loaded for this row. The frame is drawn
                // with no avatar inside it.
                Glide.with(activity.getContext()).load(R.drawable.vote_list_bg).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteBgNone);
                Glide.with(activity.getContext()).load(R.drawable.vote_arrow).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.voteArrowNone);
                Glide.with(activity.getContext()).load(R.drawable.board_player_frame).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.seatFrameNone);
            }
        }

    }
}
