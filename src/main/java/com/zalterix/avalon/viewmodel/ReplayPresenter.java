/*
 * Builds the post-game replay popup. `bindData` takes an `EndDataBean` and attaches five
 * RecyclerViews in the binding to new adapters. It then turns the player list into sorted maps
 * spread over two or four columns, and turns the note string into titled groups of HTML-like event
 * lines for the content adapter. While the note is formatted, every vote result with a "V" part
 * gets the running `voteIndex` appended and its ballot detail handed to `parseVotes`, which stores
 * it in `voteRecords`. `showVote(i)` later opens `VotedPopupManager` with record i and the shared
 * `playerList`. A throttled click on the binding's hidden button dismisses the
 * `ReplayPopupManager` popup until the activity is destroyed.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Toast;

import com.zalterix.avalon.adapter.TeamReplayContentAdapter;
import com.zalterix.avalon.adapter.TeamReplayLeftOneAdapter;
import com.zalterix.avalon.adapter.TeamReplayLeftOneAdapter;
import com.zalterix.avalon.adapter.TeamReplayRightOneAdapter;
import com.zalterix.avalon.adapter.TeamReplayRightOneAdapter;
import com.zalterix.avalon.contract.TeamContract;
import com.zalterix.avalon.contract.TitleContract;
import com.zalterix.avalon.databinding.TeamReplayPopupWindowBinding;
import com.zalterix.avalon.model.EndDataBean;
import com.zalterix.avalon.utils.ReplayPopupManager;
import com.zalterix.avalon.utils.VotedPopupManager;
import com.zalterix.avalon.utils.ui.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ReplayPresenter implements TitleContract.Presenter {

    private String note;
    /**
     * Counter appended after "V" to each vote-result line that `formatEvent` builds, in the order
     * the note is parsed. It starts at 0 and is never reset, so it matches the position in
     * `voteRecords` only while each `parseVotes` call adds a record.
     */
    private int voteIndex = 0;
    /**
     * One map per parsed vote: "selectList" holds the candidate strings and "voteMap" holds a list
     * of single-entry voter-to-target maps; `showVote` reads them by index.
     */
    private List<Map<String, Object>> voteRecords = new ArrayList<>();
    /**
     * Filled by `showPlayers` with index, role, number and avatar maps and also handed to
     * `VotedPopupManager`; `showPlayers` appends to it without clearing, so every call adds
     * another full set.
     */
    private List<Map<String, Object>> playerList = new ArrayList<>();
    private List<EndDataBean.MyBean> players;
    private TeamContract.View2 view;
    private Context context;
    private TeamReplayRightOneAdapter rightTwoAdapter;
    private TeamReplayRightOneAdapter rightOneAdapter;
    private TeamReplayLeftOneAdapter leftTwoAdapter;
    private TeamReplayLeftOneAdapter leftOneAdapter;
    private TeamReplayContentAdapter contentAdapter;
    private TeamReplayPopupWindowBinding binding;
    private rx.Subscription subscription;

    /**
     * The click subscription and the popup manager setup run at construction, so the binding and
     * `view.getActivity()` must already be usable here.
     */
    public ReplayPresenter(Context context, TeamContract.View2 view, TeamReplayPopupWindowBinding binding) {
        this.context = context;
        this.view = view;
        this.binding = binding;
        subscribeClear();
        VotedPopupManager.getInstance().init(view);
    }

    /**
     * 绑定数据
     */
    public void bindData(EndDataBean dataBean) {
        // A null bean is ignored entirely, so the adapters are only created after a non-null
        // `bindData`; `showPlayers` and `showReplayLog` depend on those adapters.
        if (dataBean != null) {
            players = dataBean.getList();
            note = dataBean.getNote();
            setupAdapters();
        }
    }

    private void subscribeClear() {
        // `bindUntilEvent(DESTROY)` ends the click stream with the activity, and `throttleFirst`
        // keeps only the first click in any one-second window, so rapid taps dismiss the popup
        // once. The error callback does nothing.
        com.jakewharton.rxbinding.view.RxView.clicks(binding.hiddenBtn).compose(view.getActivity().bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY)).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object pVoid) {
                        clearCache();
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {

                    }
                });
    }

    private void clearCache() {
        ReplayPopupManager.getInstance().dismissPopup();
    }

    /**
     * Creates the content adapter and four player-column adapters, each on a one-column
     * `GridLayoutManager`, which lays items out as a plain vertical list. Filling must come after
     * this because `showPlayers` and `showReplayLog` call into these adapters.
     */
    private void setupAdapters() {
        contentAdapter = new TeamReplayContentAdapter(view);
        binding.contentRecycler.setHasFixedSize(true);
        binding.contentRecycler.setAdapter(contentAdapter);
        binding.contentRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 1));

        // The player-column adapters are given this presenter rather than the view, unlike the
        // content adapter.
        leftOneAdapter = new TeamReplayLeftOneAdapter(this);
        binding.playerRecyclerOne.setHasFixedSize(true);
        binding.playerRecyclerOne.setAdapter(leftOneAdapter);
        binding.playerRecyclerOne.setLayoutManager(new GridLayoutManager(view.getContext(), 1));
        leftTwoAdapter = new TeamReplayLeftOneAdapter(this);
        binding.playerRecyclerTwo.setHasFixedSize(true);
        binding.playerRecyclerTwo.setAdapter(leftTwoAdapter);
        binding.playerRecyclerTwo.setLayoutManager(new GridLayoutManager(view.getContext(), 1));
        rightOneAdapter = new TeamReplayRightOneAdapter(this);
        binding.playerRecyclerThree.setHasFixedSize(true);
        binding.playerRecyclerThree.setAdapter(rightOneAdapter);
        binding.playerRecyclerThree.setLayoutManager(new GridLayoutManager(view.getContext(), 1));
        rightTwoAdapter = new TeamReplayRightOneAdapter(this);
        binding.playerRecyclerFour.setHasFixedSize(true);
        binding.playerRecyclerFour.setAdapter(rightTwoAdapter);
        binding.playerRecyclerFour.setLayoutManager(new GridLayoutManager(view.getContext(), 1));
        showPlayers(players);
        showReplayLog(note);
    }

    /**
     * 显示用户
     *
     * @param players 用户
     */
    public void showPlayers(List<EndDataBean.MyBean> players) {
        // A null list shows the data-error toast instead of filling any column.
        if (players != null && players.size() >= 0) {
            // First pass keeps only each player's index and role so the list can be ordered by
            // index.
            List<Map<String, Object>> tmpList = new ArrayList<>();
            for (int i = 0; i < players.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("playerIndex", players.get(i).getIndex());
                map.put("playerRole", players.get(i).getRole());
                tmpList.add(map);
            }
            // Sorts ascending by `playerIndex`; the cast assumes each value was stored as an
            // Integer, which holds because the maps above are filled from `getIndex()`.
            Collections.sort(tmpList, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> map, Map<String, Object> map1) {
                    return ((Integer) map.get("playerIndex")).compareTo((Integer) map1.get("playerIndex"));
                }
            });

            // Second pass walks the sorted entries and looks up the player with the same index to
            // add number and avatar. Each match adds a map, so two players sharing index 3 give
            // four entries instead of two.
            for (int i = 0; i < tmpList.size(); i++) {
                for (int j = 0; j < players.size(); j++) {
                    if ((int) tmpList.get(i).get("playerIndex") == players.get(j).getIndex()) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("playerIndex", tmpList.get(i).get("playerIndex"));
                        map.put("playerRole", tmpList.get(i).get("playerRole"));
                        map.put("playerNo", players.get(j).getUserNo());
                        map.put("playerIcon", players.get(j).getAvatar());
                        playerList.add(map);
                    }
                }
            }

            // More than six players are split into halves and each half split again, filling four
            // columns in order left one, left two, right one, right two. Example with 10: halves
            // of 5 and 5, each split 3 and 2, giving columns of 3, 2, 3, 2.
            if (playerList.size() > 6) {
                List<List<Map<String, Object>>> groups = splitHalves(playerList);
                List<Map<String, Object>> group1 = groups.get(0);
                List<Map<String, Object>> group2 = groups.get(1);

                List<List<Map<String, Object>>> half1 = splitHalves(group1);
                List<List<Map<String, Object>>> half2 = splitHalves(group2);

                List<Map<String, Object>> g1List1 = half1.get(0);
                List<Map<String, Object>> g1List2 = half1.get(1);
                List<Map<String, Object>> g2List1 = half2.get(0);
                List<Map<String, Object>> g2List2 = half2.get(1);
                leftOneAdapter.setItems(g1List1);
                leftTwoAdapter.setItems(g1List2);
                rightOneAdapter.setItems(g2List1);
                rightTwoAdapter.setItems(g2List2);
            } else {
                List<List<Map<String, Object>>> groups = splitHalves(playerList);
                List<Map<String, Object>> leftList = groups.get(0);
                List<Map<String, Object>> rightList = groups.get(1);
                leftOneAdapter.setItems(leftList);
                rightOneAdapter.setItems(rightList);
            }
        } else {
            ToastUtil.makeText(context.getApplicationContext(), "复盘数据异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示复盘记录
     *
     * @param replayLog 复盘记录
     */
    public void showReplayLog(String replayLog) {
        // A null or empty note shows the data-error toast and leaves the content list unset.
        if (replayLog != null && replayLog.length() > 0) {
            // Records are separated by "#". Each record is split at ">": the part before it loses
            // its first character and becomes the round marker, and the part after it is the
            // event. A record with no ">" makes index 1 fail with
            // `ArrayIndexOutOfBoundsException`.
            String[] logs = replayLog.split("#");
            List<String> logsOne = new ArrayList<>();
            List<String> logsTwo = new ArrayList<>();
            for (int i = 0; i < logs.length; i++) {
                String[] log_replay = logs[i].split(">");
                String roundLab = describeRound(log_replay[0].substring(1));
                logsOne.add(roundLab);
                // The title and formatted event are joined with "#" so the grouping step below can
                // split them apart again.
                String logsLab = roundLab + "#" + formatEvent(log_replay[1]);
                logsTwo.add(logsLab);
            }

            // Removes later repeats of a title. The `==` comparison works for titles because
            // `describeRound` only returns string literals, which Java interns, so equal titles
            // are the same object.
            for (int i = 0; i < logsOne.size(); i++)
                for (int j = logsOne.size() - 1; j > i; j--) {
                    if (logsOne.get(i) == logsOne.get(j)) {
                        logsOne.remove(j);
                    }
                }

            // Builds one map per distinct title, in order of first appearance, with "replayTitle"
            // and a "replayContent" list of the events whose title part equals it.
            List<Map<String, Object>> data = new ArrayList<>();
            for (int i = 0; i < logsOne.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("replayTitle", logsOne.get(i));
                List<String> values = new ArrayList<>();
                for (int j = 0; j < logsTwo.size(); j++) {
                    if (logsOne.get(i).equals(logsTwo.get(j).split("#")[0])) {
                        // The -1 limit keeps a trailing empty string, so an event that formatted
                        // to "" still yields index 1. Only the text up to the next "#" is kept.
                        values.add(logsTwo.get(j).split("#", -1)[1]);
                    }
                }
                map.put("replayContent", values);
                data.add(map);
            }
            contentAdapter.setContents(data);
        } else {
            ToastUtil.makeText(context.getApplicationContext(), "复盘数据异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 将回合标记转换为回合标题
     */
    private String describeRound(String round) {
        // Reads the number after the last "N" or "D" and maps it to a night label (0 to 11) or a
        // day label (1 to 11). For example, "N2" splits to ["", "2"] and gives the second-day
        // night label. An out-of-range number falls through to the later checks, then to "". A
        // non-numeric tail throws `NumberFormatException`.
        if (round.contains("N")) {
            String[] roundData_Night = round.split("N");
            int index_round = Integer.parseInt(roundData_Night[roundData_Night.length - 1]);
            switch (index_round) {
                case 0:
                    return "首夜";
                case 1:
                    return "第一天-夜晚";
                case 2:
                    return "第二天-夜晚";
                case 3:
                    return "第三天-夜晚";
                case 4:
                    return "第四天-夜晚";
                case 5:
                    return "第五天-夜晚";
                case 6:
                    return "第六天-夜晚";
                case 7:
                    return "第七天-夜晚";
                case 8:
                    return "第八天-夜晚";
                case 9:
                    return "第九天-夜晚";
                case 10:
                    return "第十天-夜晚";
                case 11:
                    return "第十一天-夜晚";
                default:
                    break;
            }
        }
        if (round.contains("D")) {
            String roundData_Day[] = round.split("D");
            int index_round = Integer.parseInt(roundData_Day[roundData_Day.length - 1]);
            switch (index_round) {
                case 1:
                    return "第一天-白天";
                case 2:
                    return "第二天-白天";
                case 3:
                    return "第三天-白天";
                case 4:
                    return "第四天-白天";
                case 5:
                    return "第五天-白天";
                case 6:
                    return "第六天-白天";
                case 7:
                    return "第七天-白天";
                case 8:
                    return "第八天-白天";
                case 9:
                    return "第九天-白天";
                case 10:
                    return "第十天-白天";
                case 11:
                    return "第十一天-白天";
                default:
                    break;
            }
        }
        // Checked only after the N and D branches, so a marker containing "CS" gets this label
        // only when it has no N or D number in range.
        if (round.contains("CS")) return "竞选警长";
        return "";
    }

    /**
     * 将一条操作记录转换为 HTML 文本
     */
    private String formatEvent(String event) {
        // The text before the first ":" must parse as an int action code, or `parseInt` throws.
        // Codes with a "<img src='code'>" prefix describe one player's action, and the rest are
        // plain `<font>` lines. Unknown codes, and case 9 with malformed data, return "".
        String action_H5 = "";
        String[] data = event.split(":");
        int index_act = Integer.parseInt(data[0]);
        switch (index_act) {
            case 1:
                if (data.length > 1) {
                    // `replace("]", "号]")` inserts a suffix before every closing bracket, for
                    // example "[3]" becomes "[3号]".
                    action_H5 = "<img src='1'><font>:杀死" + data[1].replace("]", "号]") + "</font>";
                } else {
                    action_H5 = "<img src='1'><font>:没有操作</font>";
                }
                break;
            case 2:
                if (data.length > 1) {
                    if (data[1].contains("G")) {
                        // The last character is a flag letter and is cut off before display. For
                        // example, "[5]G" shows as "[5号]" and takes the "G" branch.
                        action_H5 = "<img src='2'><font>:验" + data[1].substring(0, data[1].length() - 1).replace("]", "号]") + "是好人</font>";
                    } else {
                        action_H5 = "<img src='2'><font>:验" + data[1].substring(0, data[1].length() - 1).replace("]", "号]") + "是狼人</font>";
                    }
                } else {
                    action_H5 = "<img src='2'><font>:没有操作</font>";
                }
                break;
            case 3:
                if (data.length > 1) {
                    // Same trimming as above; a "P" anywhere in the text chooses the first
                    // wording, and any other text chooses the second.
                    if (data[1].contains("P")) {
                        action_H5 = "<img src='3'><font>:毒" + data[1].substring(0, data[1].length() - 1).replace("]", "号]") + "</font>";
                    } else {
                        action_H5 = "<img src='3'><font>:救" + data[1].substring(0, data[1].length() - 1).replace("]", "号]") + "</font>";
                    }
                } else {
                    action_H5 = "<img src='3'><font>:没有操作</font>";
                }
                break;
            case 6:
                if (data.length > 1) {
                    action_H5 = "<img src='6'><font>:守护" + data[1].replace("]", "号]") + "</font>";
                } else {
                    action_H5 = "<img src='6'><font>:没有操作</font>";
                }
                break;
            case 8:
                if (data.length > 1) {
                    action_H5 = "<img src='8'><font>:指定" + data[1].replace("]", "号]") + "成为情侣</font>";
                } else {
                    action_H5 = "<img src='8'><font>:没有操作</font>";
                }
                break;
            case 9:
                // Expects "a,b-c", three numbers in optional brackets, each mapped through
                // `roleName`. For example, "[1],[2]-[2]" names roles 1, 2 and 2. Text without both
                // "," and "-" leaves the result empty.
                if (data.length > 1 && data[1].contains(",") && data[1].contains("-")) {
                    int killed = Integer.parseInt(data[1].split(",")[0].replace("[", "").replace("]", ""));
                    int original = Integer.parseInt(data[1].split(",")[1].split("-")[0].replace("[", "").replace("]", ""));
                    int insteadOf = Integer.parseInt(data[1].split(",")[1].split("-")[1].replace("[", "").replace("]", ""));
                    action_H5 = "<img src='9'><font>:从" + roleName(killed) + "和" + roleName(original) + "中选择了" + roleName(insteadOf) + "</font>";
                }
                break;
            case 14:
                if (data.length > 1) {
                    if (data[1].contains("G")) {
                        action_H5 = "<img src='14'><font>:没有咆哮</font>";
                    } else {
                        action_H5 = "<img src='14'><font>:咆哮了</font>";
                    }
                } else {
                    action_H5 = "<img src='14'><font>:没有操作</font>";
                }
                break;
            case 15:
                if (data.length > 1) {
                    action_H5 = "<img src='15'><font>:指定" + data[1].replace("]", "号]") + "互换号码</font>";
                } else {
                    action_H5 = "<img src='15'><font>:没有操作</font>";
                }
                break;
            case 94:
                if (data.length > 1) {
                    action_H5 = "<font>退水玩家:" + data[1].replace("]", "号]") + "</font>";
                }
                break;
            case 95:
                if (data.length > 1) {
                    // Each comma-separated entry gets the bracket suffix and the commas are
                    // rejoined, with the final extra comma cut off by the substring.
                    if (data[1].contains(",")) {
                        String[] list = data[1].split(",");
                        StringBuilder role = new StringBuilder();
                        for (int i = 0; i < list.length; i++) {
                            String s = list[i].replace("]", "号]") + ",";
                            role.append(s);
                        }
                        action_H5 = "<font>参与竞选:" + role.substring(0, role.length() - 1) + "</font>";
                    } else {
                        action_H5 = "<font>参与竞选:" + data[1].replace("]", "号]") + "</font>";
                    }
                } else {
                    action_H5 = "<font>警长竞选:无人参与警长竞选</font>";
                }
                break;
            case 96:
                if (data.length > 1) {
                    if (data[1].contains("V")) {
                        // Text before "V" names the winner, and an empty part selects the tie
                        // wording. The text after "V" goes to `parseVotes`, and "V" plus the
                        // current counter is appended after `</font>` so the line can be tied to
                        // its vote record. A trailing "V" with nothing after it throws on index 1.
                        if (data[1].split("V")[0].length() > 0) {
                            action_H5 = "<font>竞选结果:" + data[1].split("V")[0].replace("]", "号]") + "当选警长</font>V" + voteIndex;
                            parseVotes(data[1].split("V")[1]);
                            voteIndex++;
                        } else {
                            action_H5 = "<font>竞选结果:平票PK</font>V" + voteIndex;
                            parseVotes(data[1].split("V")[1]);
                            voteIndex++;
                        }
                    } else {
                        action_H5 = "<font>竞选结果:" + data[1].replace("]", "号]") + "当选警长</font>";
                    }
                } else {
                    action_H5 = "<font>竞选结果:无人当选警长</font>";
                }
                break;

            case 97:
                // Unlike the other cases, this reads `data[1]` without a length check, so a bare
                // "97" throws `ArrayIndexOutOfBoundsException`.
                action_H5 = "<font>自曝讯息:" + data[1].replace("]", "号]") + "自曝</font>";
                break;
            case 98:
                if (data.length > 1) {
                    // Flags are tested in the order I, CO, R, W, and the first match wins, so a
                    // value containing "I" never reaches the later branches. With no flag, the
                    // text is treated as the badge recipient.
                    if (data[1].contains("I")) {
                        action_H5 = "<font>发动技能:" + data[1].substring(0, data[1].length() - 1).replace("]", "号]") + "白痴发动技能</font>";
                    } else if (data[1].contains("CO")) {
                        String[] str = data[1].split("CO");
                        action_H5 = "<font>发动技能:" + str[0].replace("]", "号]") + "发动技能带走" + str[1].replace("]", "号]") + "</font>";
                    } else if (data[1].contains("R")) {
                        String[] str = data[1].split("R");
                        // Inside the "R" branch, an "F" anywhere picks the wording where the
                        // player before "R" falls; otherwise the checked player falls. Either way,
                        // the last character of the part after "R" is dropped.
                        if (data[1].contains("F")) {
                            action_H5 = "<font>发动技能:" + str[0].replace("]", "号]") + "骑士发动技能，验证" + str[1].substring(0, str[1].length() - 1).replace("]", "号]") + "为好人," + str[0].replace("]", "号]") + "倒牌</font>";
                        } else {
                            action_H5 = "<font>发动技能:" + str[0].replace("]", "号]") + "骑士发动技能，验证" + str[1].substring(0, str[1].length() - 1).replace("]", "号]") + "为狼人," + str[1].substring(0, str[1].length() - 1).replace("]", "号]") + "倒牌</font>";
                        }
                    } else if (data[1].contains("W")) {
                        String[] str = data[1].split("W");
                        action_H5 = "<font>发动技能:" + str[0].replace("]", "号]") + "白狼王发动技能带走" + str[1].replace("]", "号]") + "</font>";
                    } else {
                        action_H5 = "<font>警长:移交警徽给" + data[1].replace("]", "号]") + "</font>";
                    }
                } else {
                    action_H5 = "<font>警长:撕毁警徽</font>";
                }
                break;
            case 99:
                if (data.length > 1) {
                    // Same layout as case 96: winner or empty before "V", ballot detail after it,
                    // and "V" plus the counter appended to the line.
                    if (data[1].contains("V")) {
                        if (data[1].split("V")[0].length() > 0) {
                            action_H5 = "<font>公投信息:" + data[1].split("V")[0].replace("]", "号]") + "被公投出局</font>V" + voteIndex;
                            parseVotes(data[1].split("V")[1]);
                            voteIndex++;
                        } else {
                            action_H5 = "<font>公投信息:平票PK</font>V" + voteIndex;
                            parseVotes(data[1].split("V")[1]);
                            voteIndex++;
                        }
                    } else {
                        action_H5 = "<font>公投信息:" + data[1].replace("]", "号]") + "被公投出局</font>";
                    }
                } else {
                    action_H5 = "<font>公投信息:无人出局，今日平安日</font>";
                }
                break;
            case 100:
                if (data.length > 1) {
                    // Same comma handling as case 95.
                    if (data[1].contains(",")) {
                        String[] list = data[1].split(",");
                        StringBuilder role = new StringBuilder();
                        for (int i = 0; i < list.length; i++) {
                            String s = list[i].replace("]", "号]") + ",";
                            role.append(s);
                        }
                        action_H5 = "<font>死亡讯息:" + role.substring(0, role.length() - 1) + "死亡</font>";
                    } else {
                        action_H5 = "<font>死亡讯息:" + data[1].replace("]", "号]") + "死亡</font>";
                    }
                } else {
                    action_H5 = "<font>死亡讯息:无人死亡，昨夜平安夜</font>";
                }
                break;
            default:
                break;
        }
        return action_H5;
    }

    /**
     * 将列表分成前后两半，奇数个时前一半多一个
     */
    private static List<List<Map<String, Object>>> splitHalves(List<Map<String, Object>> list) {
        List<List<Map<String, Object>>> maps = new ArrayList<>();
        int total = 2;
        for (int i = 0; i < total; i++) {
            int start;
            int end;
            if (list.size() % 2 == 0) {
                start = (list.size() * i) / total;
                end = list.size() / 2 - 1 + (list.size() / 2 * i) + 1;
            } else {
                start = i * (list.size() / total + 1);
                end = (list.size() / total) * (i + 1) + 1;
            }
            List<Map<String, Object>> subgroup = list.subList(start, end);
            maps.add(subgroup);
        }
        return maps;
    }

    @Override
    public String getTitle() {
        return view.getActivity().preferences.getString("userNo", "none");
    }

    /**
     * 存储投票数据
     *
     * @param votingInfo 投票数据
     */
    private void parseVotes(String votingInfo) {
        if (votingInfo.contains(";")) {
            Map<String, Object> votes = new HashMap<>();
            String candidate = votingInfo.split(";")[0];
            String voting = votingInfo.split(";")[1];
            String[] candidates = candidate.split(",");
            List<String> candidateList = new ArrayList<>();
            for (int i = 0; i < candidates.length; i++) {
                candidateList.add(candidates[i]);
            }
            votes.put("selectList", candidateList);
            String[] votings = voting.split(",");
            List<Map<String, String>> voteList = new ArrayList<>();
            for (int i = 0; i < votings.length; i++) {
                Map<String, String> voteMap = new HashMap<>();
                voteMap.put(votings[i].split("-")[0], votings[i].split("-")[1]);
                voteList.add(voteMap);
            }
            votes.put("voteMap", voteList);
            voteRecords.add(votes);
        } else {
            ToastUtil.makeText(context.getApplicationContext(), "复盘数据异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示投票数据
     */
    public void showVote(int i) {
        // Index i must be below the record count; when no records exist the call does nothing.
        if (voteRecords != null && !voteRecords.isEmpty()) {
            VotedPopupManager.getInstance().show(playerList, voteRecords.get(i));
        }
    }

    @Override
    public void destory() {
    }

    /**
     * 角色编号对应的角色名称
     */
    static String roleName(int x) {
        String roleName = "";
        switch (x) {
            case 0:
                roleName = "平民";
                break;
            case 1:
                roleName = "狼人";
                break;
            case 2:
                roleName = "预言家";
                break;
            case 3:
                roleName = "女巫";
                break;
            case 4:
                roleName = "猎人";
                break;
            case 5:
                roleName = "白痴";
                break;
            case 6:
                roleName = "守卫";
                break;
            case 7:
                roleName = "长老";
                break;
            case 8:
                roleName = "丘比特";
                break;
            case 9:
                roleName = "盗贼";
                break;
            case 10:
                roleName = "白狼";
                break;
            case 11:
                roleName = "野孩子";
                break;
            case 12:
                roleName = "大野狼";
                break;
            case 13:
                roleName = "骑士";
                break;
            case 14:
                roleName = "熊";
                break;
            case 15:
                roleName = "魔术师";
                break;
            default:
                roleName = "狼人";
                break;
        }
        return roleName;
    }

}
