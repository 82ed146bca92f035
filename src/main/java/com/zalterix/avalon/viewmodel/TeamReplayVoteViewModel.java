/*
 * Displays the result of one vote, grouped by target: seats 1 to 12 each have a section listing
 * the players who voted for that seat, and a waiver section lists selectable players who cast no
 * vote. The constructor sets up fonts, one four-column grid adapter per section and a throttled
 * close button. bindVoteData turns the raw vote data into two parallel lists, targets and voter
 * groups, then shows only the sections that received votes, sizes each by its grid row count and
 * hands each adapter its voters. Avatar lookups read the player list that bindVoteData stores
 * first, and closing goes through VotedPopupManager.
 */
package com.zalterix.avalon.viewmodel;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.TeamReplayVotePlayerAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.TeamContract;
import com.zalterix.avalon.databinding.TeamReplayVotedViewBinding;
import com.zalterix.avalon.utils.VotedPopupManager;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * One instance drives one inflated binding. Its thirteen adapters are created once and reused, so
 * calling bindVoteData again replaces each visible section's data in place instead of building new
 * lists.
 */
public class TeamReplayVoteViewModel {

    /**
     * Supplies the Context for the layout managers and Glide, and the activity whose DESTROY event
     * ends the close-button subscription. It is also passed to every adapter.
     */
    private TeamContract.View2 view;//界面
    /**
     * Generated binding of the popup layout. Every section's container, icon, frame, arrow and
     * recycler is reached through it, so layout ids and these field names must stay in step.
     */
    private TeamReplayVotedViewBinding binding;//布局绑定
    /**
     * player1Adapter to player12Adapter feed the sections for seat labels "1" to "12", and
     * player0Adapter feeds the waiver section. All are created once in initViews and only receive
     * data from bindVoteData.
     */
    private TeamReplayVotePlayerAdapter player1Adapter, player2Adapter,player3Adapter,player4Adapter,player5Adapter,player6Adapter,
                player7Adapter, player8Adapter, player9Adapter, player10Adapter, player11Adapter, player12Adapter, player0Adapter;
    /**
     * Assigned only by bindVoteData and read by getPlayerAvatar through the keys playerIndex and
     * playerIcon. It is null until the first bind, and avatar lookups then fall back to "0".
     */
    private List<Map<String, Object>> playerList;

    //构造器
    public TeamReplayVoteViewModel(TeamReplayVotedViewBinding binding, TeamContract.View2 view) {
        // Both fields must be assigned before initViews runs, because initViews reads view for its
        // Context and activity and binding for every child view. Reordering these lines would make
        // initViews dereference null.
        this.binding = binding;
        this.view = view;
        // Setting views up in the constructor leaves the object ready for bindVoteData as soon as
        // it exists, with no separate setup call for callers to remember.
        initViews();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        // Runs once per instance. It fixes the background, the seat label fonts, an empty adapter
        // and grid for each section, and close handling. No section shows any players until
        // bindVoteData calls setData on the adapters.
        binding.votedBg.setImageResource(R.drawable.show_popview_type_one);
        //设置字体
        binding.itemOneIndex.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
        // The same secondary typeface from the application singleton is applied to the twelve seat
        // index labels. Nothing here sets a font for the waiver section.
        binding.itemTwoIndex.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
        binding.itemThreeIndex.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
        binding.itemFourIndex.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
        binding.itemFiveIndex.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
        binding.itemSixIndex.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
        binding.itemSevenIndex.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
        binding.itemEightIndex.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
        binding.itemNineIndex.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
        binding.itemTenIndex.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
        binding.itemElevenIndex.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
        binding.itemTwelveIndex.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
        //初始化Adapter
        player1Adapter = new TeamReplayVotePlayerAdapter(view);
        // With fixed size set, adapter content changes do not make the RecyclerView resize itself.
        // The section's height instead comes from the layout weight that bindVoteData sets from
        // the row count.
        binding.itemOneRecycler.setHasFixedSize(true);
        binding.itemOneRecycler.setAdapter(player1Adapter);
        // The span count of 4 must match the divisor used for the row count in bindVoteData. If
        // only one is changed, the section weights no longer reflect how many rows each grid
        // actually draws.
        binding.itemOneRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 4, LinearLayoutManager.VERTICAL,false));
        // Each following block repeats this pattern for the next seat. The number in the adapter
        // field's name matches the seat label that bindVoteData routes to it, so for example
        // player7Adapter only ever receives voters for seat "7".
        player2Adapter = new TeamReplayVotePlayerAdapter(view);
        binding.itemTwoRecycler.setHasFixedSize(true);
        binding.itemTwoRecycler.setAdapter(player2Adapter);
        binding.itemTwoRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 4, LinearLayoutManager.VERTICAL,false));
        player3Adapter = new TeamReplayVotePlayerAdapter(view);
        binding.itemThreeRecycler.setHasFixedSize(true);
        binding.itemThreeRecycler.setAdapter(player3Adapter);
        binding.itemThreeRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 4, LinearLayoutManager.VERTICAL,false));
        player4Adapter = new TeamReplayVotePlayerAdapter(view);
        binding.itemFourRecycler.setHasFixedSize(true);
        binding.itemFourRecycler.setAdapter(player4Adapter);
        binding.itemFourRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 4, LinearLayoutManager.VERTICAL,false));
        player5Adapter = new TeamReplayVotePlayerAdapter(view);
        binding.itemFiveRecycler.setHasFixedSize(true);
        binding.itemFiveRecycler.setAdapter(player5Adapter);
        binding.itemFiveRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 4, LinearLayoutManager.VERTICAL,false));
        player6Adapter = new TeamReplayVotePlayerAdapter(view);
        binding.itemSixRecycler.setHasFixedSize(true);
        binding.itemSixRecycler.setAdapter(player6Adapter);
        binding.itemSixRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 4, LinearLayoutManager.VERTICAL,false));
        player7Adapter = new TeamReplayVotePlayerAdapter(view);
        binding.itemSevenRecycler.setHasFixedSize(true);
        binding.itemSevenRecycler.setAdapter(player7Adapter);
        binding.itemSevenRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 4, LinearLayoutManager.VERTICAL,false));
        player8Adapter = new TeamReplayVotePlayerAdapter(view);
        binding.itemEightRecycler.setHasFixedSize(true);
        binding.itemEightRecycler.setAdapter(player8Adapter);
        binding.itemEightRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 4, LinearLayoutManager.VERTICAL,false));
        player9Adapter = new TeamReplayVotePlayerAdapter(view);
        binding.itemNineRecycler.setHasFixedSize(true);
        binding.itemNineRecycler.setAdapter(player9Adapter);
        binding.itemNineRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 4, LinearLayoutManager.VERTICAL,false));
        player10Adapter = new TeamReplayVotePlayerAdapter(view);
        binding.itemTenRecycler.setHasFixedSize(true);
        binding.itemTenRecycler.setAdapter(player10Adapter);
        binding.itemTenRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 4, LinearLayoutManager.VERTICAL,false));
        player11Adapter = new TeamReplayVotePlayerAdapter(view);
        binding.itemElevenRecycler.setHasFixedSize(true);
        binding.itemElevenRecycler.setAdapter(player11Adapter);
        binding.itemElevenRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 4, LinearLayoutManager.VERTICAL,false));
        player12Adapter = new TeamReplayVotePlayerAdapter(view);
        binding.itemTwelveRecycler.setHasFixedSize(true);
        binding.itemTwelveRecycler.setAdapter(player12Adapter);
        binding.itemTwelveRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 4, LinearLayoutManager.VERTICAL,false));
        // Serves the waiver section, which receives the abstaining players under the synthetic
        // target "0" that bindVoteData appends after the real vote targets.
        player0Adapter = new TeamReplayVotePlayerAdapter(view);
        binding.waiverRecycler.setHasFixedSize(true);
        binding.waiverRecycler.setAdapter(player0Adapter);
        binding.waiverRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 4, LinearLayoutManager.VERTICAL,false));
        //关闭
        RxView.clicks(binding.closeBtn).compose(view.getActivity().bindUntilEvent(ActivityEvent.DESTROY)).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    // throttleFirst passes only the first tap in each one-second window, so quick
                    // repeated taps call dismiss once. bindUntilEvent(DESTROY) ends the
                    // subscription when the activity is destroyed, so the click stream does not
                    // outlive the screen that owns the button.
                    @Override
                    public void call(Void aVoid) {
                        // Closing is delegated to releaseResources, which dismisses through the
                        // shared VotedPopupManager rather than holding a reference to the popup
                        // here.
                        releaseResources();
                    }
                }, new Action1<Throwable>() {
                    // Supplying an error action means a failure in the click stream is swallowed.
                    // In RxJava 1, subscribing without one turns an error into
                    // OnErrorNotImplementedException.
                    @Override
                    public void call(Throwable throwable) {
                        //忽略错误
                    }
                });
    }

    /**
     * 绑定投票数据
     * @param players 玩家列表
     * @param data 投票数据
     */
    public void bindVoteData(List<Map<String, Object>> players, Map<String, Object> data) {
        // The stored list is used by getPlayerAvatar and passed to every adapter. data must hold
        // "selectList", the seats that could vote, and "voteMap", a list of maps from voter seat
        // to target seat, all as Strings. If either key is missing, the first size() call on it
        // throws NullPointerException.
        playerList = players;
        //获取选择列表
        List selectList = (List)data.get("selectList");
        //获取投票列表
        List voteMap = (List)data.get("voteMap");
        //获取被投的人
        List voteTo = new ArrayList<String>();
        //每个投票列表
        List<List> votePlayers = new ArrayList<List>();
        //把投票人逐个添加进列表
        List voteFrom = new ArrayList<String>();
        // Collects every key of every map, in list order, as the voter seats. For voteMap
        // [{"1":"3"},{"2":"3"},{"4":"5"}], voteFrom becomes ["1","2","4"]. Within a map, the order
        // follows that map's keySet iteration.
        for (int i = 0; i < voteMap.size(); i++) {
            Set<String> s = ((Map<String, Object>)voteMap.get(i)).keySet();
            for (String str : s) {
                voteFrom.add(str);
            }
        }
        //去重得到被投人列表
        for (int i = 0; i < voteFrom.size(); i++) {
            // This reads voteMap at the same index as voteFrom, pairing the i-th voter with the
            // i-th map, which lines up when each map holds one voter key. Targets are kept in
            // first-seen order and repeats are skipped, so the example above yields ["3","5"].
            if (!voteTo.contains(((Map<String, Object>)voteMap.get(i)).get(voteFrom.get(i)))) {
                voteTo.add(((Map<String, Object>)voteMap.get(i)).get(voteFrom.get(i)));
            }
        }
        // For each distinct target, all voters are rescanned and those who chose it are collected.
        // This keeps votePlayers.get(i) as the voter group for voteTo.get(i), and the fill loop
        // below relies on that shared index. The example gives [["1","2"],["4"]].
        for (int i = 0; i < voteTo.size(); i++) {
            List<String> temp = new ArrayList();
            for (int j = 0; j < voteFrom.size(); j++) {
                // Every vote value must be a String. Any other type throws ClassCastException on
                // this cast, and the voteTo element on the next line is cast the same way.
                // Matching uses equals, so "3" and "03" count as different targets.
                String s = (String)((Map<String, Object>)voteMap.get(j)).get(voteFrom.get(j));
                if (((String)voteTo.get(i)).equals(s)) {
                    temp.add((String)voteFrom.get(j));
                }
            }
            votePlayers.add(temp);
        }
        // Accumulates the abstaining seats as comma-separated text, each one followed by a comma.
        String s = "";
        //未投人，弃权
        for (int i = 0; i < selectList.size(); i++) {
            // An abstainer is a selectable seat that never appears as a voter key. contains uses
            // equals, so selectList entries must be Strings identical to the voter keys, and the
            // cast on the next line throws for any other type.
            if (!voteFrom.contains(selectList.get(i))) {
                // With selectList ["1","2","4","6","7"] and the voters above, s becomes "6,7,".
                s += (String) selectList.get(i) + ",";
            }
        }
        //弃权人列表
        if (!"".equals(s)) {
            // A non-empty s means at least one selectable player did not vote. The target "0" is
            // appended so the waiver section goes through the same visibility and fill steps as
            // the seats, and its group is added at the end of this block so the lists stay
            // index-aligned.
            voteTo.add("0");
            // Drops the trailing comma left by the loop above, turning "6,7," into "6,7" so split
            // yields no extra element.
            s = s.substring(0, s.length() - 1);
            // Splits the text back into seats. A seat listed twice in selectList appears twice
            // here, and the loop below keeps only its first occurrence, so ["6","6"] becomes
            // ["6"].
            String[] strings = s.split(",");
            List<String> temp = new ArrayList();
            for (int i = 0; i < strings.length; i++) {
                if (!temp.contains(strings[i])) {
                    temp.add(strings[i]);
                }
            }
            // Added last, matching the "0" appended last to voteTo, so the waiver group and its
            // target share the final index.
            votePlayers.add(temp);
        }
        //初始化整个界面的显示状态
        if (voteTo.contains("1")) {
            // Each section is VISIBLE only when its seat label is among the targets. GONE removes
            // it from layout, so only visible sections share the height by weight. A hidden
            // section's adapter keeps whatever it last received, and targets outside "0" to "12"
            // are grouped but have no section.
            binding.itemOneLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemOneLayout.setVisibility(View.GONE);
        }
        if (voteTo.contains("2")) {
            binding.itemTwoLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemTwoLayout.setVisibility(View.GONE);
        }
        if (voteTo.contains("3")) {
            binding.itemThreeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemThreeLayout.setVisibility(View.GONE);
        }
        if (voteTo.contains("4")) {
            binding.itemFourLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemFourLayout.setVisibility(View.GONE);
        }
        if (voteTo.contains("5")) {
            binding.itemFiveLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemFiveLayout.setVisibility(View.GONE);
        }
        if (voteTo.contains("6")) {
            binding.itemSixLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemSixLayout.setVisibility(View.GONE);
        }
        if (voteTo.contains("7")) {
            binding.itemSevenLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemSevenLayout.setVisibility(View.GONE);
        }
        if (voteTo.contains("8")) {
            binding.itemEightLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemEightLayout.setVisibility(View.GONE);
        }
        if (voteTo.contains("9")) {
            binding.itemNineLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemNineLayout.setVisibility(View.GONE);
        }
        if (voteTo.contains("10")) {
            binding.itemTenLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemTenLayout.setVisibility(View.GONE);
        }
        if (voteTo.contains("11")) {
            binding.itemElevenLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemElevenLayout.setVisibility(View.GONE);
        }
        if (voteTo.contains("12")) {
            binding.itemTwelveLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemTwelveLayout.setVisibility(View.GONE);
        }
        // The waiver section appears only when the abstainer block above appended "0", which means
        // at least one selectable seat did not vote.
        if (voteTo.contains("0")) {
            binding.waiverLayout.setVisibility(View.VISIBLE);
        } else {
            binding.waiverLayout.setVisibility(View.GONE);
        }
        //填充数据
        for (int i = 0; i < voteTo.size(); i++) {
            //每行4个，计算行数
            int length = 0;
            // Row count is the ceiling of voters divided by 4, the grid's span count. For example,
            // 5 voters gives 5 % 4 = 1, so 5 / 4 + 1 = 2 rows, and 8 voters gives exactly 2 rows.
            // Every group holds at least one seat, since each target came from a vote and the
            // waiver group from a non-empty list, so length is at least 1.
            if (votePlayers.get(i).size() % 4 == 0) {
                length = votePlayers.get(i).size() / 4;
            } else {
                length = votePlayers.get(i).size() / 4 + 1;
            }
            // Each seat label is tested with its own if rather than else-if. Vote targets were
            // deduplicated, so each seat's block runs at most once per bind, and only for seats
            // that received votes.
            if ("1".equals(voteTo.get(i))) {
                //头像
                if (getPlayerAvatar("1").equalsIgnoreCase("1")) {
                    // An icon value of "1" to "6" selects one of the bundled default avatar
                    // drawables, and anything else is handed to Glide as a load model. Each test
                    // calls getPlayerAvatar again, so one seat can rescan playerList up to seven
                    // times.
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_1).into(binding.itemOneIcon);
                } else if (getPlayerAvatar("1").equalsIgnoreCase("2")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_2).into(binding.itemOneIcon);
                } else if (getPlayerAvatar("1").equalsIgnoreCase("3")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_3).into(binding.itemOneIcon);
                } else if (getPlayerAvatar("1").equalsIgnoreCase("4")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_4).into(binding.itemOneIcon);
                } else if (getPlayerAvatar("1").equalsIgnoreCase("5")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_5).into(binding.itemOneIcon);
                } else if (getPlayerAvatar("1").equalsIgnoreCase("6")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_6).into(binding.itemOneIcon);
                } else {
                    // Non-default icons are decoded at 100 by 100 and cached with
                    // DiskCacheStrategy.ALL, which keeps both the source and the resized result on
                    // disk. When the seat is not in playerList, the fallback "0" also reaches this
                    // branch and is passed to Glide unchanged.
                    Glide.with(view.getContext().getApplicationContext()).load(getPlayerAvatar("1"))
                            .override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.itemOneIcon);
                }
                // The row count becomes the layout weight and the height is set to 0, so the
                // parent LinearLayout shares height among the visible sections in proportion to
                // their weights. For example, a 2-row section next to a 1-row section gets two
                // thirds of the space.
                binding.itemOneLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0,
                        length));
                // The frame and arrow images are reloaded on every bind. Using the application
                // context ties these Glide requests to the application rather than to the
                // activity.
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.itemOneFrame);
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.vote_arrow).into(binding.itemOneArrow);
                // The adapter receives the full player list plus only this seat's voter seats, for
                // example ["1","2"] for seat "3" in the earlier example.
                player1Adapter.setData(playerList, votePlayers.get(i));
            }
            // Seat 2 repeats the seat 1 block against the itemTwo views and player2Adapter. A
            // change to one seat's block needs the same change in all twelve to keep the sections
            // consistent.
            if ("2".equals(voteTo.get(i))) {
                //头像
                if (getPlayerAvatar("2").equalsIgnoreCase("1")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_1).into(binding.itemTwoIcon);
                } else if (getPlayerAvatar("2").equalsIgnoreCase("2")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_2).into(binding.itemTwoIcon);
                } else if (getPlayerAvatar("2").equalsIgnoreCase("3")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_3).into(binding.itemTwoIcon);
                } else if (getPlayerAvatar("2").equalsIgnoreCase("4")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_4).into(binding.itemTwoIcon);
                } else if (getPlayerAvatar("2").equalsIgnoreCase("5")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_5).into(binding.itemTwoIcon);
                } else if (getPlayerAvatar("2").equalsIgnoreCase("6")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_6).into(binding.itemTwoIcon);
                } else {
                    Glide.with(view.getContext().getApplicationContext()).load(getPlayerAvatar("2"))
                            .override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.itemTwoIcon);
                }
                binding.itemTwoLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0,
                        length));
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.itemTwoFrame);
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.vote_arrow).into(binding.itemTwoArrow);
                // Seat 2's voters go only to player2Adapter. Adapters are never shared between
                // sections, so each grid shows its own group.
                player2Adapter.setData(playerList, votePlayers.get(i));
            }
            if ("3".equals(voteTo.get(i))) {
                //头像
                if (getPlayerAvatar("3").equalsIgnoreCase("1")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_1).into(binding.itemThreeIcon);
                } else if (getPlayerAvatar("3").equalsIgnoreCase("2")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_2).into(binding.itemThreeIcon);
                } else if (getPlayerAvatar("3").equalsIgnoreCase("3")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_3).into(binding.itemThreeIcon);
                } else if (getPlayerAvatar("3").equalsIgnoreCase("4")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_4).into(binding.itemThreeIcon);
                } else if (getPlayerAvatar("3").equalsIgnoreCase("5")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_5).into(binding.itemThreeIcon);
                } else if (getPlayerAvatar("3").equalsIgnoreCase("6")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_6).into(binding.itemThreeIcon);
                } else {
                    // As with every seat, a playerIcon that is not "1" to "6" is treated as a
                    // loadable image, here drawn into itemThreeIcon.
                    Glide.with(view.getContext().getApplicationContext()).load(getPlayerAvatar("3"))
                            .override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.itemThreeIcon);
                }
                binding.itemThreeLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0,
                        length));
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.itemThreeFrame);
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.vote_arrow).into(binding.itemThreeArrow);
                player3Adapter.setData(playerList, votePlayers.get(i));
            }
            if ("4".equals(voteTo.get(i))) {
                //头像
                if (getPlayerAvatar("4").equalsIgnoreCase("1")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_1).into(binding.itemFourIcon);
                } else if (getPlayerAvatar("4").equalsIgnoreCase("2")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_2).into(binding.itemFourIcon);
                } else if (getPlayerAvatar("4").equalsIgnoreCase("3")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_3).into(binding.itemFourIcon);
                } else if (getPlayerAvatar("4").equalsIgnoreCase("4")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_4).into(binding.itemFourIcon);
                } else if (getPlayerAvatar("4").equalsIgnoreCase("5")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_5).into(binding.itemFourIcon);
                } else if (getPlayerAvatar("4").equalsIgnoreCase("6")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_6).into(binding.itemFourIcon);
                } else {
                    Glide.with(view.getContext().getApplicationContext()).load(getPlayerAvatar("4"))
                            .override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.itemFourIcon);
                }
                binding.itemFourLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0,
                        length));
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.itemFourFrame);
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.vote_arrow).into(binding.itemFourArrow);
                // Seat 4's block is reached only when "4" is in voteTo, which also made
                // itemFourLayout visible above, so the views filled here are always the ones on
                // screen.
                player4Adapter.setData(playerList, votePlayers.get(i));
            }
            if ("5".equals(voteTo.get(i))) {
                //头像
                if (getPlayerAvatar("5").equalsIgnoreCase("1")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_1).into(binding.itemFiveIcon);
                } else if (getPlayerAvatar("5").equalsIgnoreCase("2")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_2).into(binding.itemFiveIcon);
                } else if (getPlayerAvatar("5").equalsIgnoreCase("3")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_3).into(binding.itemFiveIcon);
                } else if (getPlayerAvatar("5").equalsIgnoreCase("4")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_4).into(binding.itemFiveIcon);
                } else if (getPlayerAvatar("5").equalsIgnoreCase("5")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_5).into(binding.itemFiveIcon);
                } else if (getPlayerAvatar("5").equalsIgnoreCase("6")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_6).into(binding.itemFiveIcon);
                } else {
                    Glide.with(view.getContext().getApplicationContext()).load(getPlayerAvatar("5"))
                            .override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.itemFiveIcon);
                }
                binding.itemFiveLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0,
                        length));
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.itemFiveFrame);
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.vote_arrow).into(binding.itemFiveArrow);
                // The weight set on itemFiveLayout above is the only size control for this
                // section. Its grid itself has a fixed size.
                player5Adapter.setData(playerList, votePlayers.get(i));
            }
            if ("6".equals(voteTo.get(i))) {
                //头像
                if (getPlayerAvatar("6").equalsIgnoreCase("1")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_1).into(binding.itemSixIcon);
                } else if (getPlayerAvatar("6").equalsIgnoreCase("2")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_2).into(binding.itemSixIcon);
                } else if (getPlayerAvatar("6").equalsIgnoreCase("3")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_3).into(binding.itemSixIcon);
                } else if (getPlayerAvatar("6").equalsIgnoreCase("4")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_4).into(binding.itemSixIcon);
                } else if (getPlayerAvatar("6").equalsIgnoreCase("5")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_5).into(binding.itemSixIcon);
                } else if (getPlayerAvatar("6").equalsIgnoreCase("6")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_6).into(binding.itemSixIcon);
                } else {
                    Glide.with(view.getContext().getApplicationContext()).load(getPlayerAvatar("6"))
                            .override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.itemSixIcon);
                }
                binding.itemSixLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0,
                        length));
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.itemSixFrame);
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.vote_arrow).into(binding.itemSixArrow);
                player6Adapter.setData(playerList, votePlayers.get(i));
            }
            if ("7".equals(voteTo.get(i))) {
                //头像
                if (getPlayerAvatar("7").equalsIgnoreCase("1")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_1).into(binding.itemSevenIcon);
                } else if (getPlayerAvatar("7").equalsIgnoreCase("2")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_2).into(binding.itemSevenIcon);
                } else if (getPlayerAvatar("7").equalsIgnoreCase("3")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_3).into(binding.itemSevenIcon);
                } else if (getPlayerAvatar("7").equalsIgnoreCase("4")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_4).into(binding.itemSevenIcon);
                } else if (getPlayerAvatar("7").equalsIgnoreCase("5")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_5).into(binding.itemSevenIcon);
                } else if (getPlayerAvatar("7").equalsIgnoreCase("6")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_6).into(binding.itemSevenIcon);
                } else {
                    Glide.with(view.getContext().getApplicationContext()).load(getPlayerAvatar("7"))
                            .override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.itemSevenIcon);
                }
                binding.itemSevenLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0,
                        length));
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.itemSevenFrame);
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.vote_arrow).into(binding.itemSevenArrow);
                // Like the other seats, seat 7's data replaces whatever player7Adapter held from
                // an earlier bind.
                player7Adapter.setData(playerList, votePlayers.get(i));
            }
            if ("8".equals(voteTo.get(i))) {
                //头像
                if (getPlayerAvatar("8").equalsIgnoreCase("1")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_1).into(binding.itemEightIcon);
                } else if (getPlayerAvatar("8").equalsIgnoreCase("2")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_2).into(binding.itemEightIcon);
                } else if (getPlayerAvatar("8").equalsIgnoreCase("3")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_3).into(binding.itemEightIcon);
                } else if (getPlayerAvatar("8").equalsIgnoreCase("4")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_4).into(binding.itemEightIcon);
                } else if (getPlayerAvatar("8").equalsIgnoreCase("5")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_5).into(binding.itemEightIcon);
                } else if (getPlayerAvatar("8").equalsIgnoreCase("6")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_6).into(binding.itemEightIcon);
                } else {
                    Glide.with(view.getContext().getApplicationContext()).load(getPlayerAvatar("8"))
                            .override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.itemEightIcon);
                }
                binding.itemEightLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0,
                        length));
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.itemEightFrame);
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.vote_arrow).into(binding.itemEightArrow);
                player8Adapter.setData(playerList, votePlayers.get(i));
            }
            if ("9".equals(voteTo.get(i))) {
                //头像
                if (getPlayerAvatar("9").equalsIgnoreCase("1")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_1).into(binding.itemNineIcon);
                } else if (getPlayerAvatar("9").equalsIgnoreCase("2")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_2).into(binding.itemNineIcon);
                } else if (getPlayerAvatar("9").equalsIgnoreCase("3")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_3).into(binding.itemNineIcon);
                } else if (getPlayerAvatar("9").equalsIgnoreCase("4")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_4).into(binding.itemNineIcon);
                } else if (getPlayerAvatar("9").equalsIgnoreCase("5")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_5).into(binding.itemNineIcon);
                } else if (getPlayerAvatar("9").equalsIgnoreCase("6")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_6).into(binding.itemNineIcon);
                } else {
                    Glide.with(view.getContext().getApplicationContext()).load(getPlayerAvatar("9"))
                            .override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.itemNineIcon);
                }
                binding.itemNineLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0,
                        length));
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.itemNineFrame);
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.vote_arrow).into(binding.itemNineArrow);
                player9Adapter.setData(playerList, votePlayers.get(i));
            }
            // Two-digit labels are compared as whole strings with equals, so "10" never matches
            // seat 1's test and "1" never matches seat 10's.
            if ("10".equals(voteTo.get(i))) {
                //头像
                if (getPlayerAvatar("10").equalsIgnoreCase("1")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_1).into(binding.itemTenIcon);
                } else if (getPlayerAvatar("10").equalsIgnoreCase("2")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_2).into(binding.itemTenIcon);
                } else if (getPlayerAvatar("10").equalsIgnoreCase("3")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_3).into(binding.itemTenIcon);
                } else if (getPlayerAvatar("10").equalsIgnoreCase("4")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_4).into(binding.itemTenIcon);
                } else if (getPlayerAvatar("10").equalsIgnoreCase("5")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_5).into(binding.itemTenIcon);
                } else if (getPlayerAvatar("10").equalsIgnoreCase("6")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_6).into(binding.itemTenIcon);
                } else {
                    Glide.with(view.getContext().getApplicationContext()).load(getPlayerAvatar("10"))
                            .override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.itemTenIcon);
                }
                binding.itemTenLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0,
                        length));
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.itemTenFrame);
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.vote_arrow).into(binding.itemTenArrow);
                player10Adapter.setData(playerList, votePlayers.get(i));
            }
            if ("11".equals(voteTo.get(i))) {
                //头像
                if (getPlayerAvatar("11").equalsIgnoreCase("1")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_1).into(binding.itemElevenIcon);
                } else if (getPlayerAvatar("11").equalsIgnoreCase("2")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_2).into(binding.itemElevenIcon);
                } else if (getPlayerAvatar("11").equalsIgnoreCase("3")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_3).into(binding.itemElevenIcon);
                } else if (getPlayerAvatar("11").equalsIgnoreCase("4")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_4).into(binding.itemElevenIcon);
                } else if (getPlayerAvatar("11").equalsIgnoreCase("5")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_5).into(binding.itemElevenIcon);
                } else if (getPlayerAvatar("11").equalsIgnoreCase("6")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_6).into(binding.itemElevenIcon);
                } else {
                    Glide.with(view.getContext().getApplicationContext()).load(getPlayerAvatar("11"))
                            .override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.itemElevenIcon);
                }
                binding.itemElevenLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0,
                        length));
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.itemElevenFrame);
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.vote_arrow).into(binding.itemElevenArrow);
                // Seat 11 follows the same order as every seat block: avatar, weight, frame,
                // arrow, then adapter data.
                player11Adapter.setData(playerList, votePlayers.get(i));
            }
            if ("12".equals(voteTo.get(i))) {
                //头像
                if (getPlayerAvatar("12").equalsIgnoreCase("1")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_1).into(binding.itemTwelveIcon);
                } else if (getPlayerAvatar("12").equalsIgnoreCase("2")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_2).into(binding.itemTwelveIcon);
                } else if (getPlayerAvatar("12").equalsIgnoreCase("3")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_3).into(binding.itemTwelveIcon);
                } else if (getPlayerAvatar("12").equalsIgnoreCase("4")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_4).into(binding.itemTwelveIcon);
                } else if (getPlayerAvatar("12").equalsIgnoreCase("5")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_5).into(binding.itemTwelveIcon);
                } else if (getPlayerAvatar("12").equalsIgnoreCase("6")) {
                    Glide.with(view.getContext().getApplicationContext()).load(
                            R.drawable.reg_default_avatar_6).into(binding.itemTwelveIcon);
                } else {
                    Glide.with(view.getContext().getApplicationContext()).load(getPlayerAvatar("12"))
                            .override(100, 100).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.itemTwelveIcon);
                }
                binding.itemTwelveLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0,
                        length));
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.board_player_frame).into(binding.itemTwelveFrame);
                Glide.with(view.getContext().getApplicationContext()).load(R.drawable.vote_arrow).into(binding.itemTwelveArrow);
                // Last seat block. After it, only the waiver target "0" can still match in this
                // iteration.
                player12Adapter.setData(playerList, votePlayers.get(i));
            }
            // The waiver group has no single target player, so it gets no avatar, frame or arrow.
            // Only its weight and its list of non-voting seats are set.
            if ("0".equals(voteTo.get(i))) {
                //弃权不用处理头像
                binding.waiverLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0,
                        length));
                // Receives the deduplicated abstainers, for example ["6","7"] from selectList
                // ["1","2","4","6","7"] when only 1, 2 and 4 voted.
                player0Adapter.setData(playerList, votePlayers.get(i));
            }
        }
    }

    /**
     * 获取头像
     * @param str 玩家序号
     * @return 头像
     */
    private String getPlayerAvatar(String str) {
        // Returns the icon of the player whose playerIndex matches str, or "0" when playerList is
        // null, empty or has no match. The scan runs over the whole list without breaking, so if
        // two entries share an index, the last one wins.
        String string = "0";
        if (playerList != null) {
            // A full linear scan on each call. With at most a dozen players this stays cheap, even
            // though bindVoteData calls it repeatedly for every visible seat.
            for (int i = 0; i < playerList.size(); i++) {
                // String.valueOf lets playerIndex be stored as a number or a String, so 3 and "3"
                // both match "3". A matching entry with a non-String playerIcon throws
                // ClassCastException here. A null playerIcon is returned as null, and the
                // equalsIgnoreCase calls in bindVoteData then throw NullPointerException.
                string = String.valueOf(playerList.get(i).get("playerIndex")).equals(str) ? (String)playerList.get(i).get("playerIcon") : string;
            }
        }
        // The default "0" is not one of the bundled avatar codes, so a seat missing from
        // playerList takes the image-loading branch in bindVoteData.
        return string;
    }

    //释放资源
    private void releaseResources() {
        // Dismissal goes through the VotedPopupManager singleton, so it closes whatever popup that
        // manager currently holds. This method changes none of this object's fields or adapters.
        VotedPopupManager.getInstance().dismiss();
    }
}
