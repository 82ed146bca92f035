/*
 * Builds the replay view of one recorded vote, grouping voters under the player each of them
 * chose, with twelve numbered groups and one extra group for selected players who cast no vote.
 * The constructor runs initViews at once. initViews styles the index labels, gives each of the
 * thirteen RecyclerViews its own GameReplayVotePlayerAdapter in a four-column grid, and makes the
 * close button dismiss the popup held by ReplayVotedPopupManager. showVotes turns the vote list
 * into chosen-player-to-voters groups and shows or hides each group's layout. It then sizes each
 * group by its row count, loads the chosen player's icon with Glide and hands the voters to that
 * group's adapter. The player list passed to showVotes is kept in a field so that getPlayerIcon
 * can look up icons while the groups are drawn.
 */
package com.zalterix.avalon.viewmodel;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalterix.avalon.R;
import com.zalterix.avalon.adapter.GameReplayVotePlayerAdapter;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.ReplayActions.GameReplayVoteContract;
import com.zalterix.avalon.databinding.GameReplayVotedBinding;
import com.zalterix.avalon.utils.ReplayVotedPopupManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Extends nothing and holds the binding and contract directly; every method changes views, so
 * calls have to come from the Android main thread.
 */
public class GameReplayVoteViewModel {

    /**
     * Supplies the Context for the layout managers and Glide, and the lifecycle provider that ends
     * the close-button subscription; the same object is also handed to every adapter.
     */
    private GameReplayVoteContract viewModel;
    /**
     * Generated binding for the vote layout; every view this class touches is reached through it,
     * and the field is not reassigned after construction.
     */
    private GameReplayVotedBinding binding;
    /**
     * One adapter per numbered group: playerAdapter1 to playerAdapter12 feed the recyclers for
     * chosen indexes "1" to "12", paired by name in initViews and in showVotes.
     */
    private GameReplayVotePlayerAdapter playerAdapter1;
    private GameReplayVotePlayerAdapter playerAdapter2;
    private GameReplayVotePlayerAdapter playerAdapter3;
    private GameReplayVotePlayerAdapter playerAdapter4;
    private GameReplayVotePlayerAdapter playerAdapter5;
    private GameReplayVotePlayerAdapter playerAdapter6;
    private GameReplayVotePlayerAdapter playerAdapter7;
    private GameReplayVotePlayerAdapter playerAdapter8;
    private GameReplayVotePlayerAdapter playerAdapter9;
    private GameReplayVotePlayerAdapter playerAdapter10;
    private GameReplayVotePlayerAdapter playerAdapter11;
    private GameReplayVotePlayerAdapter playerAdapter12;
    /**
     * Feeds the waiver recycler, which shows the group keyed "0", made of selected players with no
     * vote.
     */
    private GameReplayVotePlayerAdapter playerAdapter13;
    /**
     * Set by showVotes and read by getPlayerIcon, and also passed to every adapter's setData; it
     * stays null until the first showVotes call, and until then every icon lookup returns "0".
     */
    private List<Map<String, Object>> playerList;

    /**
     * Both arguments must be non-null, because initViews dereferences them straight away; once
     * construction finishes, every recycler already has its adapter, so showVotes may be called
     * immediately.
     */
    public GameReplayVoteViewModel(GameReplayVotedBinding binding, GameReplayVoteContract viewModel) {
        this.binding = binding;
        this.viewModel = viewModel;

        // Must run before showVotes, because showVotes calls setData on the playerAdapter fields
        // that are only assigned here.
        initViews();
    }

    /**
     * Asks the application singleton for the secondary typeface once per label; only groups one to
     * twelve have an index label, and the waiver group has none.
     */
    private void initViews() {
        binding.itemOneIndex.setTypeface(MegaAvalonApplication.getInstance().getSecondaryTypeface());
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

        // Each recycler gets its own adapter instance, and all of them share the contract. The
        // column count of 4 given to each GridLayoutManager is the same 4 that showVotes divides
        // by to get a group's row weight, so changing one without the other makes the group
        // heights stop matching their rows.
        playerAdapter1 = new GameReplayVotePlayerAdapter(viewModel);
        // Tells RecyclerView that changes to the adapter's items do not change the recycler's own
        // size, so it can skip measuring itself again; the group's height comes from the layout
        // weight set in showVotes.
        binding.itemOneRecycler.setHasFixedSize(true);
        binding.itemOneRecycler.setAdapter(playerAdapter1);
        // A vertical, non-reversed grid fills each row left to right with four voters before
        // starting the next row down.
        binding.itemOneRecycler.setLayoutManager(new GridLayoutManager(viewModel.getContext(), 4, GridLayoutManager.VERTICAL, false));

        playerAdapter2 = new GameReplayVotePlayerAdapter(viewModel);
        binding.itemTwoRecycler.setHasFixedSize(true);
        binding.itemTwoRecycler.setAdapter(playerAdapter2);
        binding.itemTwoRecycler.setLayoutManager(new GridLayoutManager(viewModel.getContext(), 4, GridLayoutManager.VERTICAL, false));

        playerAdapter3 = new GameReplayVotePlayerAdapter(viewModel);
        binding.itemThreeRecycler.setHasFixedSize(true);
        binding.itemThreeRecycler.setAdapter(playerAdapter3);
        binding.itemThreeRecycler.setLayoutManager(new GridLayoutManager(viewModel.getContext(), 4, GridLayoutManager.VERTICAL, false));

        playerAdapter4 = new GameReplayVotePlayerAdapter(viewModel);
        binding.itemFourRecycler.setHasFixedSize(true);
        binding.itemFourRecycler.setAdapter(playerAdapter4);
        binding.itemFourRecycler.setLayoutManager(new GridLayoutManager(viewModel.getContext(), 4, GridLayoutManager.VERTICAL, false));

        playerAdapter5 = new GameReplayVotePlayerAdapter(viewModel);
        binding.itemFiveRecycler.setHasFixedSize(true);
        binding.itemFiveRecycler.setAdapter(playerAdapter5);
        binding.itemFiveRecycler.setLayoutManager(new GridLayoutManager(viewModel.getContext(), 4, GridLayoutManager.VERTICAL, false));

        playerAdapter6 = new GameReplayVotePlayerAdapter(viewModel);
        binding.itemSixRecycler.setHasFixedSize(true);
        binding.itemSixRecycler.setAdapter(playerAdapter6);
        binding.itemSixRecycler.setLayoutManager(new GridLayoutManager(viewModel.getContext(), 4, GridLayoutManager.VERTICAL, false));

        playerAdapter7 = new GameReplayVotePlayerAdapter(viewModel);
        binding.itemSevenRecycler.setHasFixedSize(true);
        binding.itemSevenRecycler.setAdapter(playerAdapter7);
        binding.itemSevenRecycler.setLayoutManager(new GridLayoutManager(viewModel.getContext(), 4, GridLayoutManager.VERTICAL, false));

        playerAdapter8 = new GameReplayVotePlayerAdapter(viewModel);
        binding.itemEightRecycler.setHasFixedSize(true);
        binding.itemEightRecycler.setAdapter(playerAdapter8);
        binding.itemEightRecycler.setLayoutManager(new GridLayoutManager(viewModel.getContext(), 4, GridLayoutManager.VERTICAL, false));

        playerAdapter9 = new GameReplayVotePlayerAdapter(viewModel);
        binding.itemNineRecycler.setHasFixedSize(true);
        binding.itemNineRecycler.setAdapter(playerAdapter9);
        binding.itemNineRecycler.setLayoutManager(new GridLayoutManager(viewModel.getContext(), 4, GridLayoutManager.VERTICAL, false));

        playerAdapter10 = new GameReplayVotePlayerAdapter(viewModel);
        binding.itemTenRecycler.setHasFixedSize(true);
        binding.itemTenRecycler.setAdapter(playerAdapter10);
        binding.itemTenRecycler.setLayoutManager(new GridLayoutManager(viewModel.getContext(), 4, GridLayoutManager.VERTICAL, false));

        playerAdapter11 = new GameReplayVotePlayerAdapter(viewModel);
        binding.itemElevenRecycler.setHasFixedSize(true);
        binding.itemElevenRecycler.setAdapter(playerAdapter11);
        binding.itemElevenRecycler.setLayoutManager(new GridLayoutManager(viewModel.getContext(), 4, GridLayoutManager.VERTICAL, false));

        playerAdapter12 = new GameReplayVotePlayerAdapter(viewModel);
        binding.itemTwelveRecycler.setHasFixedSize(true);
        binding.itemTwelveRecycler.setAdapter(playerAdapter12);
        binding.itemTwelveRecycler.setLayoutManager(new GridLayoutManager(viewModel.getContext(), 4, GridLayoutManager.VERTICAL, false));

        // The thirteenth adapter goes to the waiver recycler, not to a numbered group.
        playerAdapter13 = new GameReplayVotePlayerAdapter(viewModel);
        binding.itemWaiverRecycler.setHasFixedSize(true);
        binding.itemWaiverRecycler.setAdapter(playerAdapter13);
        binding.itemWaiverRecycler.setLayoutManager(new GridLayoutManager(viewModel.getContext(), 4, GridLayoutManager.VERTICAL, false));

        // Clicks are delivered only until the activity reaches DESTROY, so the subscription ends
        // with the activity. throttleFirst passes a tap and then drops further taps for 1000 ms:
        // taps at 0 ms, 400 ms and 1200 ms let the first and third through.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.votedCloseBtn)
                .compose(viewModel.getLifecycleProvider().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        // Only dismisses the popup; playerList and the adapters keep their last
                        // data.
                        cleanup();
                    }
                }, new rx.functions.Action1<Throwable>() {

                    // An error consumer is supplied because in RxJava 1 a subscriber without one
                    // throws OnErrorNotImplementedException when an error reaches it.
                    @Override
                    public void call(Throwable throwable) {
                        // errors are ignored
                    }

                });

    }

    /**
     * playersOnline is stored as given and shared with every adapter. voteMap must hold
     * "selectList", a list of player strings, and "voteMap", a list of maps that each take one
     * voter key to the value that voter chose. That value is compared with "1" to "12" and looked
     * up as a playerIndex. Each call rebuilds the groups from scratch, but only the groups present
     * in the new data get new adapter contents.
     */
    public void showVotes(List<Map<String, Object>> playersOnline,
                          Map<String, Object> voteMap) {
        // Stored before any icon lookup below, because getPlayerIcon reads this field, not the
        // argument.
        playerList = playersOnline;

        // Unchecked casts: if a key is missing, the value is null and the size() call on it
        // further down throws NullPointerException.
        List selectList = (List)voteMap.get("selectList");
        List<Map<String, String>> viewVoteMap = (List<Map<String, String>>)voteMap.get("voteMap");

        // Distinct chosen values in first-seen order, later extended with "0" for the waiver
        // group; position i here pairs with position i in votedLists.
        List<String> voterLists = new ArrayList<String>();
        // Entry i holds the voter keys whose chosen value equals voterLists entry i.
        List<List> votedLists = new ArrayList<List>();
        // Every voter key from all vote maps, flattened in list order.
        List<String> votersList = new ArrayList<String>();

        // The loops that follow read viewVoteMap and votersList at the same index, so they line up
        // only when each map holds exactly one key; with that shape, votersList.get(i) is the only
        // key of viewVoteMap.get(i).
        for (int i = 0; i < viewVoteMap.size(); i++) {
            for (String key : viewVoteMap.get(i).keySet()) {
                votersList.add(key);
            }
        }

        // Keeps each chosen value once. Example: votes [{"1":"3"}, {"2":"5"}, {"4":"3"}] give
        // votersList [1, 2, 4] and voterLists [3, 5], because the second "3" is already present
        // and is skipped.
        for (int i = 0; i < votersList.size(); i++) {
            if (!voterLists.contains(viewVoteMap.get(i).get(votersList.get(i)))) {
                voterLists.add(viewVoteMap.get(i).get(votersList.get(i)));
            }
        }

        // Inverts the votes: for each chosen value, every voter is scanned and those who picked
        // that value are kept. With the example above, votedLists becomes [[1, 4], [2]]. Each
        // group built here holds at least the voter whose choice created it, so none is empty.
        for (int i = 0; i < voterLists.size(); i++) {
            List<String> votedPlayerList = new ArrayList<String>();
            for (int j = 0; j < votersList.size(); j++) {
                // The same one-key-per-map pairing: the value at j is the choice of voter j.
                String votedIndex = viewVoteMap.get(j).get(votersList.get(j));
                if (voterLists.get(i).equals(votedIndex)) {
                    votedPlayerList.add(votersList.get(j));
                }
            }
            // Added at the same position as its value in voterLists, which keeps the two lists
            // parallel.
            votedLists.add(votedPlayerList);
        }

        // selected players without a vote are grouped under "0"
        String waiverString = "";
        // Joins the selected players that are not voter keys into a comma-terminated string.
        // Example: selectList [1, 2, 3, 5] with voters [1, 2, 4] gives "3,5,".
        for (int i = 0; i < selectList.size(); i++) {
            // The check uses equals, so a selected entry must have exactly the same string form as
            // the voter key to count as having voted; duplicates are not removed until after the
            // split.
            if (!votersList.contains(selectList.get(i))) {
                waiverString += (String) selectList.get(i) + ",";
            }
        }
        // The waiver group is created only when at least one selected player did not vote;
        // otherwise "0" is never added and the waiver layout is hidden further down.
        if (!"".equals(waiverString)) {
            // Appended after the chosen values collected above, so it sits at the same index as
            // the waiverList added below.
            voterLists.add("0");
            // Drops the trailing comma before splitting, so "3,5," becomes "3,5" and then [3, 5];
            // a selected entry that itself contains a comma is split into separate pieces here.
            String[] waiverArray = waiverString.substring(0, waiverString.length() - 1).split(",");
            List<String> waiverList = new ArrayList<String>();
            for (int i = 0; i < waiverArray.length; i++) {
                // Removes repeats when selectList names the same non-voter more than once, keeping
                // first-seen order.
                if (!waiverList.contains(waiverArray[i])) {
                    waiverList.add(waiverArray[i]);
                }
            }
            // Lands at the index of the "0" just appended to voterLists, keeping the lists
            // parallel.
            votedLists.add(waiverList);
        }
        // Visibility is set for all thirteen layouts on every call, so a group shown by an earlier
        // call but absent now is hidden again. Only the values "0" to "12" have a layout; any
        // other chosen value still gets a group in the lists, but nothing on screen shows it.
        if (voterLists.contains("1")) {
            binding.itemOneLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemOneLayout.setVisibility(View.GONE);
        }
        if (voterLists.contains("2")) {
            binding.itemTwoLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemTwoLayout.setVisibility(View.GONE);
        }
        if (voterLists.contains("3")) {
            binding.itemThreeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemThreeLayout.setVisibility(View.GONE);
        }

        if (voterLists.contains("4")) {
            binding.itemFourLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemFourLayout.setVisibility(View.GONE);
        }

        if (voterLists.contains("5")) {
            binding.itemFiveLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemFiveLayout.setVisibility(View.GONE);
        }
        if (voterLists.contains("6")) {
            binding.itemSixLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemSixLayout.setVisibility(View.GONE);
        }

        if (voterLists.contains("7")) {
            binding.itemSevenLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemSevenLayout.setVisibility(View.GONE);
        }

        if (voterLists.contains("8")) {
            binding.itemEightLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemEightLayout.setVisibility(View.GONE);
        }

        if (voterLists.contains("9")) {
            binding.itemNineLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemNineLayout.setVisibility(View.GONE);
        }

        if (voterLists.contains("10")) {
            binding.itemTenLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemTenLayout.setVisibility(View.GONE);
        }

        if (voterLists.contains("11")) {
            binding.itemElevenLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemElevenLayout.setVisibility(View.GONE);
        }
        if (voterLists.contains("12")) {
            binding.itemTwelveLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemTwelveLayout.setVisibility(View.GONE);
        }

        // The waiver layout is shown exactly when the non-voter step above added "0", or when "0"
        // came in as a chosen value.
        if (voterLists.contains("0")) {
            binding.itemWaiverLayout.setVisibility(View.VISIBLE);
        } else {
            binding.itemWaiverLayout.setVisibility(View.GONE);
        }

        // Walks the parallel lists once. Each element can match at most one of the branches below,
        // because every branch compares it with a different literal.
        for (int i = 0; i < voterLists.size(); i++) {
            // number of grid rows (four players per row), used as layout weight
            int hight;
            // Rounds the voter count up to whole rows of four, matching the four-column grids from
            // initViews: 4 voters give 1 row, 5 give 2, 8 give 2 and 9 give 3.
            if (votedLists.get(i).size() % 4 == 0) {
                hight = votedLists.get(i).size() / 4;
            } else {
                hight = (votedLists.get(i).size() / 4) + 1;
            }
            // The icon shown for group one belongs to the player whose playerIndex is "1", meaning
            // the chosen player, not any of the voters.
            if ("1".equals(voterLists.get(i))) {
                // For groups one to four, icon values "1" to "4" pick the built-in default
                // pictures. Any other value, including "5", "6" and the "0" that getPlayerIcon
                // returns when nothing matches, reaches the last branch and goes to Glide as a
                // string model. Each test calls getPlayerIcon again, which scans playerList again.
                if(getPlayerIcon("1").equalsIgnoreCase("1")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic1)
                            .into(binding.itemOneIcon);
                } else if(getPlayerIcon("1").equalsIgnoreCase("2")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic2)
                            .into(binding.itemOneIcon);
                } else if(getPlayerIcon("1").equalsIgnoreCase("3")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic3)
                            .into(binding.itemOneIcon);
                } else if(getPlayerIcon("1").equalsIgnoreCase("4")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic4)
                            .into(binding.itemOneIcon);
                } else {
                    // The icon value is loaded as a string model, decoded at 100 by 100 pixels,
                    // and DiskCacheStrategy.ALL keeps both the source data and the resized result
                    // on disk.
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(getPlayerIcon("1"))
                            .override(100, 100)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.itemOneIcon);
                }
                // A height of 0 with a weight equal to the row count lets the parent LinearLayout
                // share its leftover space among the weighted groups by rows: a 2-row group next
                // to a 1-row group gets two thirds of that space and the other gets one third.
                binding.itemOneLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        hight
                ));
                // The frame and the arrow are fixed drawables that are loaded again on every call
                // for each group that is shown.
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.board_player_frame)
                        .into(binding.itemOneFrame);
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.vote_arrow)
                        .into(binding.itemOneArrow);

                // The adapter receives the full player list and this group's voter keys; a group
                // whose value is absent from voterLists gets no new data on this call and keeps
                // what it had.
                playerAdapter1.setData(playerList, votedLists.get(i));
            }

            // Groups two to four repeat the steps of group one with their own views and adapters,
            // and use the same four default pictures.
            if ("2".equals(voterLists.get(i))) {
                if(getPlayerIcon("2").equalsIgnoreCase("1")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic1)
                            .into(binding.itemTwoIcon);
                } else if(getPlayerIcon("2").equalsIgnoreCase("2")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic2)
                            .into(binding.itemTwoIcon);
                } else if(getPlayerIcon("2").equalsIgnoreCase("3")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic3)
                            .into(binding.itemTwoIcon);
                } else if(getPlayerIcon("2").equalsIgnoreCase("4")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic4)
                            .into(binding.itemTwoIcon);
                } else {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(getPlayerIcon("2"))
                            .override(100, 100)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.itemTwoIcon);
                }
                binding.itemTwoLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        hight
                ));
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.board_player_frame)
                        .into(binding.itemTwoFrame);
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.vote_arrow)
                        .into(binding.itemTwoArrow);

                playerAdapter2.setData(playerList, votedLists.get(i));
            }

            if ("3".equals(voterLists.get(i))) {
                if(getPlayerIcon("3").equalsIgnoreCase("1")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic1)
                            .into(binding.itemThreeIcon);
                } else if(getPlayerIcon("3").equalsIgnoreCase("2")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic2)
                            .into(binding.itemThreeIcon);
                } else if(getPlayerIcon("3").equalsIgnoreCase("3")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic3)
                            .into(binding.itemThreeIcon);
                } else if(getPlayerIcon("3").equalsIgnoreCase("4")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic4)
                            .into(binding.itemThreeIcon);
                } else {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(getPlayerIcon("3"))
                            .override(100, 100)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.itemThreeIcon);
                }
                binding.itemThreeLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        hight
                ));
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.board_player_frame)
                        .into(binding.itemThreeFrame);
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.vote_arrow)
                        .into(binding.itemThreeArrow);

                playerAdapter3.setData(playerList, votedLists.get(i));
            }

            if ("4".equals(voterLists.get(i))) {
                if(getPlayerIcon("4").equalsIgnoreCase("1")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic1)
                            .into(binding.itemFourIcon);
                } else if(getPlayerIcon("4").equalsIgnoreCase("2")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic2)
                            .into(binding.itemFourIcon);
                } else if(getPlayerIcon("4").equalsIgnoreCase("3")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic3)
                            .into(binding.itemFourIcon);
                } else if(getPlayerIcon("4").equalsIgnoreCase("4")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.avalon_default_pic4)
                            .into(binding.itemFourIcon);
                } else {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(getPlayerIcon("4"))
                            .override(100, 100)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.itemFourIcon);
                }
                binding.itemFourLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        hight
                ));
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.board_player_frame)
                        .into(binding.itemFourFrame);
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.vote_arrow)
                        .into(binding.itemFourArrow);

                playerAdapter4.setData(playerList, votedLists.get(i));
            }

            // From group five onward, icon values "1" to "6" map to the reg_default_avatar
            // drawables, not to the four default pictures of groups one to four; any other value
            // goes to Glide as a string model, as in group one.
            if ("5".equals(voterLists.get(i))) {
                if(getPlayerIcon("5").equalsIgnoreCase("1")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_1)
                            .into(binding.itemFiveIcon);
                } else if(getPlayerIcon("5").equalsIgnoreCase("2")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_2)
                            .into(binding.itemFiveIcon);
                } else if(getPlayerIcon("5").equalsIgnoreCase("3")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_3)
                            .into(binding.itemFiveIcon);
                } else if(getPlayerIcon("5").equalsIgnoreCase("4")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_4)
                            .into(binding.itemFiveIcon);
                } else if(getPlayerIcon("5").equalsIgnoreCase("5")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_5)
                            .into(binding.itemFiveIcon);
                } else if(getPlayerIcon("5").equalsIgnoreCase("6")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_6)
                            .into(binding.itemFiveIcon);
                } else {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(getPlayerIcon("5"))
                            .override(100, 100)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.itemFiveIcon);
                }
                binding.itemFiveLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        hight
                ));
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.board_player_frame)
                        .into(binding.itemFiveFrame);
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.vote_arrow)
                        .into(binding.itemFiveArrow);

                playerAdapter5.setData(playerList, votedLists.get(i));
            }

            if ("6".equals(voterLists.get(i))) {
                if(getPlayerIcon("6").equalsIgnoreCase("1")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_1)
                            .into(binding.itemSixIcon);
                } else if(getPlayerIcon("6").equalsIgnoreCase("2")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_2)
                            .into(binding.itemSixIcon);
                } else if(getPlayerIcon("6").equalsIgnoreCase("3")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_3)
                            .into(binding.itemSixIcon);
                } else if(getPlayerIcon("6").equalsIgnoreCase("4")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_4)
                            .into(binding.itemSixIcon);
                } else if(getPlayerIcon("6").equalsIgnoreCase("5")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_5)
                            .into(binding.itemSixIcon);
                } else if(getPlayerIcon("6").equalsIgnoreCase("6")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_6)
                            .into(binding.itemSixIcon);
                } else {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(getPlayerIcon("6"))
                            .override(100, 100)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.itemSixIcon);
                }
                binding.itemSixLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        hight
                ));
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.board_player_frame)
                        .into(binding.itemSixFrame);
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.vote_arrow)
                        .into(binding.itemSixArrow);

                playerAdapter6.setData(playerList, votedLists.get(i));
            }

            if ("7".equals(voterLists.get(i))) {
                if(getPlayerIcon("7").equalsIgnoreCase("1")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_1)
                            .into(binding.itemSevenIcon);
                } else if(getPlayerIcon("7").equalsIgnoreCase("2")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_2)
                            .into(binding.itemSevenIcon);
                } else if(getPlayerIcon("7").equalsIgnoreCase("3")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_3)
                            .into(binding.itemSevenIcon);
                } else if(getPlayerIcon("7").equalsIgnoreCase("4")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_4)
                            .into(binding.itemSevenIcon);
                } else if(getPlayerIcon("7").equalsIgnoreCase("5")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_5)
                            .into(binding.itemSevenIcon);
                } else if(getPlayerIcon("7").equalsIgnoreCase("6")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_6)
                            .into(binding.itemSevenIcon);
                } else {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(getPlayerIcon("7"))
                            .override(100, 100)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.itemSevenIcon);
                }
                binding.itemSevenLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        hight
                ));
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.board_player_frame)
                        .into(binding.itemSevenFrame);
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.vote_arrow)
                        .into(binding.itemSevenArrow);

                playerAdapter7.setData(playerList, votedLists.get(i));
            }

            if ("8".equals(voterLists.get(i))) {
                if(getPlayerIcon("8").equalsIgnoreCase("1")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_1)
                            .into(binding.itemEightIcon);
                } else if(getPlayerIcon("8").equalsIgnoreCase("2")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_2)
                            .into(binding.itemEightIcon);
                } else if(getPlayerIcon("8").equalsIgnoreCase("3")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_3)
                            .into(binding.itemEightIcon);
                } else if(getPlayerIcon("8").equalsIgnoreCase("4")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_4)
                            .into(binding.itemEightIcon);
                } else if(getPlayerIcon("8").equalsIgnoreCase("5")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_5)
                            .into(binding.itemEightIcon);
                } else if(getPlayerIcon("8").equalsIgnoreCase("6")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_6)
                            .into(binding.itemEightIcon);
                } else {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(getPlayerIcon("8"))
                            .override(100, 100)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.itemEightIcon);
                }
                binding.itemEightLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        hight
                ));
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.board_player_frame)
                        .into(binding.itemEightFrame);
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.vote_arrow)
                        .into(binding.itemEightArrow);

                playerAdapter8.setData(playerList, votedLists.get(i));
            }

            if ("9".equals(voterLists.get(i))) {
                if(getPlayerIcon("9").equalsIgnoreCase("1")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_1)
                            .into(binding.itemNineIcon);
                } else if(getPlayerIcon("9").equalsIgnoreCase("2")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_2)
                            .into(binding.itemNineIcon);
                } else if(getPlayerIcon("9").equalsIgnoreCase("3")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_3)
                            .into(binding.itemNineIcon);
                } else if(getPlayerIcon("9").equalsIgnoreCase("4")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_4)
                            .into(binding.itemNineIcon);
                } else if(getPlayerIcon("9").equalsIgnoreCase("5")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_5)
                            .into(binding.itemNineIcon);
                } else if(getPlayerIcon("9").equalsIgnoreCase("6")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_6)
                            .into(binding.itemNineIcon);
                } else {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(getPlayerIcon("9"))
                            .override(100, 100)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.itemNineIcon);
                }
                binding.itemNineLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        hight
                ));
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.board_player_frame)
                        .into(binding.itemNineFrame);
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.vote_arrow)
                        .into(binding.itemNineArrow);

                playerAdapter9.setData(playerList, votedLists.get(i));
            }

            if ("10".equals(voterLists.get(i))) {
                if(getPlayerIcon("10").equalsIgnoreCase("1")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_1)
                            .into(binding.itemTenIcon);
                } else if(getPlayerIcon("10").equalsIgnoreCase("2")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_2)
                            .into(binding.itemTenIcon);
                } else if(getPlayerIcon("10").equalsIgnoreCase("3")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_3)
                            .into(binding.itemTenIcon);
                } else if(getPlayerIcon("10").equalsIgnoreCase("4")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_4)
                            .into(binding.itemTenIcon);
                } else if(getPlayerIcon("10").equalsIgnoreCase("5")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_5)
                            .into(binding.itemTenIcon);
                } else if(getPlayerIcon("10").equalsIgnoreCase("6")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_6)
                            .into(binding.itemTenIcon);
                } else {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(getPlayerIcon("10"))
                            .override(100, 100)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.itemTenIcon);
                }
                binding.itemTenLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        hight
                ));
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.board_player_frame)
                        .into(binding.itemTenFrame);
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.vote_arrow)
                        .into(binding.itemTenArrow);

                playerAdapter10.setData(playerList, votedLists.get(i));
            }

            if ("11".equals(voterLists.get(i))) {
                if(getPlayerIcon("11").equalsIgnoreCase("1")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_1)
                            .into(binding.itemElevenIcon);
                } else if(getPlayerIcon("11").equalsIgnoreCase("2")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_2)
                            .into(binding.itemElevenIcon);
                } else if(getPlayerIcon("11").equalsIgnoreCase("3")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_3)
                            .into(binding.itemElevenIcon);
                } else if(getPlayerIcon("11").equalsIgnoreCase("4")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_4)
                            .into(binding.itemElevenIcon);
                } else if(getPlayerIcon("11").equalsIgnoreCase("5")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_5)
                            .into(binding.itemElevenIcon);
                } else if(getPlayerIcon("11").equalsIgnoreCase("6")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_6)
                            .into(binding.itemElevenIcon);
                } else {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(getPlayerIcon("11"))
                            .override(100, 100)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.itemElevenIcon);
                }
                binding.itemElevenLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        hight
                ));
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.board_player_frame)
                        .into(binding.itemElevenFrame);
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.vote_arrow)
                        .into(binding.itemElevenArrow);

                playerAdapter11.setData(playerList, votedLists.get(i));
            }

            if ("12".equals(voterLists.get(i))) {
                if(getPlayerIcon("12").equalsIgnoreCase("1")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_1)
                            .into(binding.itemTwelveIcon);
                } else if(getPlayerIcon("12").equalsIgnoreCase("2")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_2)
                            .into(binding.itemTwelveIcon);
                } else if(getPlayerIcon("12").equalsIgnoreCase("3")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_3)
                            .into(binding.itemTwelveIcon);
                } else if(getPlayerIcon("12").equalsIgnoreCase("4")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_4)
                            .into(binding.itemTwelveIcon);
                } else if(getPlayerIcon("12").equalsIgnoreCase("5")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_5)
                            .into(binding.itemTwelveIcon);
                } else if(getPlayerIcon("12").equalsIgnoreCase("6")) {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(R.drawable.reg_default_avatar_6)
                            .into(binding.itemTwelveIcon);
                } else {
                    Glide.with(viewModel.getContext().getApplicationContext())
                            .load(getPlayerIcon("12"))
                            .override(100, 100)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.itemTwelveIcon);
                }
                binding.itemTwelveLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        hight
                ));
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.board_player_frame)
                        .into(binding.itemTwelveFrame);
                Glide.with(viewModel.getContext().getApplicationContext())
                        .load(R.drawable.vote_arrow)
                        .into(binding.itemTwelveArrow);

                playerAdapter12.setData(playerList, votedLists.get(i));
            }

            // The waiver group gets only its weight and its voter list here; no icon, frame or
            // arrow is loaded for it.
            if ("0".equals(voterLists.get(i))) {
                binding.itemWaiverLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        hight
                ));
                // The waiver adapter gets the deduplicated non-voters, in the order they first
                // appeared in selectList.
                playerAdapter13.setData(playerList, votedLists.get(i));
            }

        }
    }

    /**
     * Returns "0" when playerList is null or when no entry matches. The loop does not stop at a
     * match, so the last matching entry wins. playerIndex goes through String.valueOf, so a
     * numeric index and its string form both match mIndex. A matching entry whose playerIcon is
     * null also gives "0", since the callers call equalsIgnoreCase on the result.
     */
    private String getPlayerIcon(String mPlayerIndex) {
        // "0" matches none of the default-picture codes the callers test, so an index with no
        // matching player ends in the Glide string branch.
        String playerIcon = "0";
        if (playerList != null) {
            Map<String, Object> map;
            for (int i = 0; i < playerList.size(); i++) {
                map = playerList.get(i);
                // String.valueOf turns a missing playerIndex into "null", which none of the "0" to
                // "12" arguments match; the (String) cast on the next line throws
                // ClassCastException if a matching playerIcon is stored as another type.
                if (String.valueOf(map.get("playerIndex")).equals(mPlayerIndex)) {
                    playerIcon = (String) map.get("playerIcon");
                }
            }
        }

        return playerIcon == null ? "0" : playerIcon;
    }

    /**
     * Called only from the close-button subscriber.
     */
    private void cleanup(){
        ReplayVotedPopupManager.getInstance().dismiss();
    }
}
