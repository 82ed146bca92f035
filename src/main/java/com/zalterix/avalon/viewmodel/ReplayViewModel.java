/*
 * Turns a finished game's replay data into display-ready content for the replay screen's view.
 * setPlayers sorts the seat list and hands it to the view in two halves. parseReplayLog splits an
 * encoded log into phase titles and HTML-styled event lines, grouped by phase. While formatting
 * election and public-vote events, formatEvent stores each round's ballots in votes and tags the
 * line with a running round number, which showVoteRound later uses to open the vote popup together
 * with the stored players. The popup manager singleton is bound to the view in the constructor and
 * released in close.
 */
package com.zalterix.avalon.viewmodel;

import android.widget.Toast;

import com.zalterix.avalon.contract.ReplayActions;
import com.zalterix.avalon.databinding.GameReplayBinding;
import com.zalterix.avalon.utils.ReplayVotedPopupManager;
import com.zalterix.avalon.utils.ui.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplayViewModel implements ReplayActions.Presenter {

    private ReplayActions.GameReplayVoteContract view;
    private GameReplayBinding game;
    /**
     * Running round number appended as "V<n>" to election and public-vote lines; it goes up once
     * per such line and is never reset, so it keeps counting across repeated parseReplayLog calls.
     */
    private int voteIndex = 0;//第几轮投票 index

    /**
     * One entry per parsed vote round, in log order, each holding "selectList" and "voteMap";
     * showVoteRound indexes it by the round tag.
     */
    private List<Map<String, Object>> votes = new ArrayList<>();//保存投票结果信息
    /**
     * Appended to on every setPlayers call and never cleared; the whole list is also passed to the
     * vote popup.
     */
    private List<Map<String, Object>> players = new ArrayList<>();//保存玩家列表按座位排好序的

    public ReplayViewModel(ReplayActions.GameReplayVoteContract view, GameReplayBinding replayBinding) {
        this.view = view;
        this.game = replayBinding;
        // The popup manager is a shared singleton bound to this view here; close releases it, so
        // close is the matching call when the screen ends.
        ReplayVotedPopupManager.getInstance().init(view);
    }

    @Override
    public void destory() {

    }

    public void setPlayers(List<Map<String, String>> list) {
        // The size check is always true, so only a null list takes the toast branch; an empty list
        // goes through and yields two empty halves.
        if (list != null && list.size() >= 0){
            //将玩家信息复制一份，按座位排序好
            List<Map<String, Integer>> pIndexs = new ArrayList<>();
            for (int i = 0; i < list.size(); i++){
                Map<String, Integer> map = new HashMap<>();
                // Seat and role arrive as strings and are parsed here; a missing or non-numeric
                // value throws NumberFormatException.
                map.put("playerIndex", Integer.parseInt(list.get(i).get("index")));
                map.put("playerRole", Integer.parseInt(list.get(i).get("role")));
                pIndexs.add(map);
            }
            // Sorts ascending by seat, e.g. seats 5, 1, 3 become 1, 3, 5.
            Collections.sort(pIndexs, new Comparator<Map<String, Integer>>() {

                @Override
                public int compare(Map<String, Integer> o1, Map<String, Integer> o2) {
                    return o1.get("playerIndex").compareTo(o2.get("playerIndex"));
                }
            });
            //保存总玩家信息一份
            for (int i = 0; i < pIndexs.size(); i++){//已经排好序
                // For each sorted seat, scans the raw list for entries with the same seat to pick
                // up userNo and avatar. The == compares an unboxed Integer with an int, so the
                // comparison is numeric. A seat listed twice matches twice for each of its two
                // sorted copies and is added more than once.
                for (int j = 0; j < list.size(); j++){
                    if (pIndexs.get(i).get("playerIndex") == Integer.parseInt(list.get(j).get("index"))){
                        Map<String, Object> player = new HashMap<>();
                        player.put("playerIndex", pIndexs.get(i).get("playerIndex"));
                        player.put("playerRole",pIndexs.get(i).get("playerRole"));
                        player.put("playerNo", list.get(j).get("userNo"));
                        player.put("playerIcon", list.get(j).get("avatar"));
                        players.add(player);
                    }
                }
            }
            //已经排好序，分成两份
            List<List<Map<String, Object>>> splitPlayers = splitHalves(players);
            List<Map<String, Object>> list1 = splitPlayers.get(0);
            List<Map<String, Object>> list2 = splitPlayers.get(1);

            view.showFirstHalfPlayers(list1);
            view.showSecondHalfPlayers(list2);
        }else {
            ToastUtil.makeText(view.getContext().getApplicationContext(), "复盘数据异常", Toast.LENGTH_SHORT).show();
        }
    }

    public void parseReplayLog(String log){
        if (log != null && log.length() > 0) {
            // Entries are separated by '#', and each is read as a phase code and an event split on
            // '>'. For example "[N1>1:[4]" gives phase "N1" and event "1:[4]".
            String[] middle = log.split("#");//总信息大块
            List<String> topList = new ArrayList<>();//存放每轮的话，方便后面处理
            List<String> combList = new ArrayList<>();//例如，"第一天-夜晚" + "#" + "信息"
            for (int i = 0; i < middle.length; i++) {
                String[] bottom = middle[i].split(">");//最小信息
                // Drops the first character, the opening bracket, before the phase code is
                // decoded.
                String s = bottom[0].substring(1);//把“["去掉
                String topString = getPhaseName(s);
                topList.add(topString);
                // Each event is kept as title#text so it can be regrouped by title below;
                // formatEvent also fills votes and advances voteIndex as a side effect.
                combList.add(topString + "#" + formatEvent(bottom[1]));
            }

            //remove the repeat title
            for (int i = 0; i < topList.size(); i++) {
                // Keeps the first occurrence of each title in order of appearance. The reference
                // comparison matches equal titles because getPhaseName returns only string
                // literals, which Java interns, so equal titles share one instance.
                for (int j = topList.size() - 1; j > i; j--) {
                    if (topList.get(i) == topList.get(j)) {
                        topList.remove(j);
                    }
                }
            }

            List<Map<String, Object>> infos = new ArrayList<>();//最终返回的信息
            for (int j = 0; j < topList.size(); j++) {
                Map<String, Object> map = new HashMap<>();
                map.put("replayTitle", topList.get(j));
                List<String> list = new ArrayList<>();//信息
                for (int i = 0; i < combList.size(); i++) {
                    // Collects every event whose title prefix matches, in log order. An empty
                    // title from an unknown phase code also forms its own group, so its events are
                    // still shown.
                    if (topList.get(j).equals(combList.get(i).split("#")[0])) {
                        // The -1 limit keeps an empty trailing part, so an event that formatted to
                        // an empty string still yields element 1 instead of throwing.
                        list.add(combList.get(i).split("#", -1)[1]);
                    }
                }
                map.put("replayContent", list);
                infos.add(map);
            }
            view.showReplayInfo(infos);
        }else {
            ToastUtil.makeText(view.getContext().getApplicationContext(), "复盘数据异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Releases the popup singleton first, then finishes the hosting activity.
     */
    public void close() {
        ReplayVotedPopupManager.getInstance().release();
        view.getActivity().finish();
    }

    /**
     * Maps a phase code to its display title. A code containing N gives a night title from the
     * number after the last N, where 0 is the first night. A code containing D gives a day title
     * for 1 to 11. Anything else containing CS gives the sheriff election. For example "N2" gives
     * 第二天-夜晚 and "D3" gives 第三天-白天. A number outside the listed cases leaves the title empty, and
     * a non-numeric tail after N or D throws NumberFormatException.
     */
    private String getPhaseName(String s) {
        String returnString = "";
        if (s.contains("N")){
            String[] split = s.split("N");
            // E.g. "N10" splits into ["", "10"], so the last part gives 10.
            int day = Integer.parseInt(split[split.length - 1]);
            switch (day){
                case 0:
                    returnString = "首夜";
                    break;
                case 1:
                    returnString = "第一天-夜晚";
                    break;
                case 2:
                    returnString = "第二天-夜晚";
                    break;
                case 3:
                    returnString = "第三天-夜晚";
                    break;
                case 4:
                    returnString = "第四天-夜晚";
                    break;
                case 5:
                    returnString = "第五天-夜晚";
                    break;
                case 6:
                    returnString = "第六天-夜晚";
                    break;
                case 7:
                    returnString = "第七天-夜晚";
                    break;
                case 8:
                    returnString = "第八天-夜晚";
                    break;
                case 9:
                    returnString = "第九天-夜晚";
                    break;
                case 10:
                    returnString = "第十天-夜晚";
                    break;
                case 11:
                    returnString = "第十一天-夜晚";
                    break;
            }
        }
        //夜晚已匹配时不再判断白天和竞选
        if (returnString.isEmpty() && s.contains("D")){
            String[] split = s.split("D");
            int day = Integer.parseInt(split[split.length - 1]);

            switch (day){
                case 1:
                    returnString = "第一天-白天";
                    break;
                case 2:
                    returnString = "第二天-白天";
                    break;
                case 3:
                    returnString = "第三天-白天";
                    break;
                case 4:
                    returnString = "第四天-白天";
                    break;
                case 5:
                    returnString = "第五天-白天";
                    break;
                case 6:
                    returnString = "第六天-白天";
                    break;
                case 7:
                    returnString = "第七天-白天";
                    break;
                case 8:
                    returnString = "第八天-白天";
                    break;
                case 9:
                    returnString = "第九天-白天";
                    break;
                case 10:
                    returnString = "第十天-白天";
                    break;
                case 11:
                    returnString = "第十一天-白天";
                    break;
            }
        }
        // Reached only when neither the night nor the day switch produced a title, so a code such
        // as "CS" maps to the election phase.
        if (returnString.isEmpty() && s.contains("CS")) {
            returnString = "竞选警长";
        }

        return returnString;
    }

    /**
     * 获取单条复盘信息内容
     */
    private String formatEvent(String s) {
        // The event code comes before the first ':' and the payload after it. Only event[1] is
        // used, so any text after a second ':' is dropped, and a non-numeric code throws
        // NumberFormatException. Payload seats get the seat suffix through replace, e.g. "[4]"
        // becomes "[4号]". Results carry img and font tags for the view, and an unlisted code
        // returns an empty string.
        String[] event = s.split(":");

        String result = "";
        switch (Integer.parseInt(event[0])) {
            case 1://杀人
                if (event.length > 1) {
                    result = "<img src='1'><font>:杀死" + event[1].replace("]", "号]") + "</font>";
                } else {
                    result = "<img src='1'><font>:没有操作</font>";
                }
                break;
            case 2://验
                if (event.length > 1) {
                    if (event[1].contains("G")) {
                        // The last payload character is a flag and is always stripped. G marks a
                        // good result, anything else a wolf, e.g. "[5]G" becomes "验[5号]是好人".
                        result = "<img src='2'><font>:验" + event[1].substring(0, event[1].length() - 1).replace("]", "号]") + "是好人</font>";
                    } else {
                        result = "<img src='2'><font>:验" + event[1].substring(0, event[1].length() - 1).replace("]", "号]") + "是狼人</font>";
                    }
                } else {
                    result = "<img src='2'><font>:没有操作</font>";
                }
                break;
            case 3://女巫
                if (event.length > 1) {
                    // P marks poison and anything else a save; the trailing flag character is
                    // stripped as in the check case.
                    if (event[1].contains("P")) {
                        result = "<img src='3'><font>:毒" + event[1].substring(0, event[1].length() - 1).replace("]", "号]") + "</font>";
                    } else {
                        result = "<img src='3'><font>:救" + event[1].substring(0, event[1].length() - 1).replace("]", "号]") + "</font>";
                    }
                } else {
                    result = "<img src='3'><font>:没有操作</font>";
                }
                break;
            case 6:
                if (event.length > 1) {
                    result = "<img src='6'><font>:守护" + event[1].replace("]", "号]") + "</font>";
                } else {
                    result = "<img src='6'><font>:没有操作</font>";
                }
                break;

            case 8:
                if (event.length > 1) {
                    result = "<img src='8'><font>:指定" + event[1].replace("]", "号]") + "成为情侣</font>";
                } else {
                    result = "<img src='8'><font>:没有操作</font>";
                }
                break;
            case 9:
                // Expects "[a],[b]-[c]", with three role numbers passed to getRoleName and read as
                // "from a and b, chose c". E.g. "[1],[4]-[4]" reads 从狼人和猎人中选择了猎人. Without both a
                // comma and a dash, the result stays empty.
                if (event.length > 1 && event[1].contains(",") && event[1].contains("-")) {
                    int srcIndex = Integer.parseInt(event[1].split(",")[0].replace("[", "").replace("]", ""));
                    int dSrcIndex = Integer.parseInt(event[1].split(",")[1].split("-")[0].replace("[", "").replace("]", ""));

                    int choose = Integer.parseInt(event[1].split(",")[1].split("-")[1].replace("[", "").replace("]", ""));

                    result = "<img src='9'><font>:从" + getRoleName(srcIndex) + "和" + getRoleName(dSrcIndex) + "中选择了" + getRoleName(choose) + "</font>";
                }
                break;
            case 14:
                if (event.length > 1) {
                    // G in the payload means no roar; any other payload means a roar.
                    if (event[1].contains("G")) {
                        result = "<img src='14'><font>:没有咆哮</font>";
                    } else {
                        result = "<img src='14'><font>:咆哮了</font>";
                    }
                } else {
                    result = "<img src='14'><font>:没有操作</font>";
                }
                break;
            case 15:
                if (event.length > 1) {
                    result = "<img src='15'><font>:指定" + event[1].replace("]", "号]") + "互换号码</font>";
                } else {
                    result = "<img src='15'><font>:没有操作</font>";
                }
                break;


            case 94://退水的

                // Without a payload this code returns an empty string.
                if (event.length > 1){
                    result = "<font>退水玩家:" + event[1].replace("]", "号]") + "</font>";
                }
                break;
            case 95:
                if (event.length > 1) {
                    // Each comma-separated seat gets the suffix and the list is re-joined without
                    // the trailing comma: "[2],[7]" becomes "[2号],[7号]".
                    if (event[1].contains(",")) {
                        String[] idsList = event[1].split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < idsList.length; i++) {
                            sb.append(idsList[i].replace("]", "号]") + ",");
                        }
                        result = "<font>参与竞选:" + sb.substring(0, sb.length() - 1) + "</font>";
                    } else {
                        result = "<font>参与竞选:" + event[1].replace("]", "号]") + "</font>";
                    }
                } else {
                    result = "<font>警长竞选:无人参与警长竞选</font>";
                }
                break;
            case 96:

                if (event.length > 1) {
                    // V separates the winner seats from the vote data, and an empty part before V
                    // means a tie. The line ends with "V" plus the current round number, parseVote
                    // stores the ballots, and voteIndex then advances, so the first tagged round
                    // is V0. showVoteRound later uses that number to index votes.
                    if (event[1].contains("V")) {

                        if (event[1].split("V")[0].length() > 0) {//有人当选警长
                            result = "<font>竞选结果:" + event[1].split("V")[0].replace("]", "号]") + "当选警长</font>V" + voteIndex;

                            parseVote(event[1].split("V")[1]);
                            voteIndex++;
                        } else {
                            result = "<font>竞选结果:平票PK</font>V" + voteIndex;
                            parseVote(event[1].split("V")[1]);
                            voteIndex++;
                        }
                    } else {
                        result = "<font>竞选结果:" + event[1].replace("]", "号]") + "当选警长</font>";
                    }
                } else {
                    result = "<font>竞选结果:无人当选警长</font>";
                }
                break;
            case 97:
                // Reads event[1] without a length check, so this code expects a payload.
                result = "<font>自曝讯息:" + event[1].replace("]", "号]") + "自曝</font>";
                break;
            case 98:
                if (event.length > 1) {
                    // Flags are tested in this order: I, then CO, R and W. A payload containing
                    // several of them takes the first branch that matches, and a payload with none
                    // of them is read as a badge transfer to that seat.
                    if (event[1].contains("I")) {//白痴发动技能
                        result = "<font>发动技能:" + event[1].substring(0, event[1].length() - 1).replace("]", "号]") + "白痴发动技能</font>";
                    } else if(event[1].contains("CO")){//发动技能带走

                        // Before CO is the acting seat; after it is the seat taken along.
                        String[] split = event[1].split("CO");
                        result = "<font>发动技能:" + split[0].replace("]", "号]") + "发动技能带走" + split[1].replace("]", "号]") + "</font>";
                    }else if(event[1].contains("R")){//骑士发动技能
                        String[] split = event[1].split("R");
                        // After R comes the target seat plus a trailing flag character. F means
                        // the target is good and the knight at split[0] falls. Otherwise the
                        // target is a wolf, and the target falls.
                        if (event[1].contains("F")) {//验证好人
                            result = "<font>发动技能:" + split[0].replace("]", "号]") + "骑士发动技能，验证" + split[1].substring(0, split[1].length() - 1).replace("]", "号]") + "为好人," + split[0].replace("]","号]") + "倒牌</font>";

                        }else{//验证狼人
                            result = "<font>发动技能:" + split[0].replace("]", "号]") + "骑士发动技能，验证" + split[1].substring(0, split[1].length() - 1).replace("]", "号]") + "为狼人," + split[1].substring(0, split[1].length() - 1).replace("]", "号]") + "倒牌</font>";

                        }

                    }else if(event[1].contains("W")){//白狼王发动技能
                        String[] split = event[1].split("W");
                        result = "<font>发动技能:" + split[0].replace("]", "号]") + "白狼王发动技能带走" + split[1].replace("]", "号]") + "</font>";

                    } else {//移交警徽
                        result = "<font>警长:移交警徽给" + event[1].replace("]", "号]") + "</font>";
                    }
                } else {
                    result = "<font>警长:撕毁警徽</font>";
                }
                break;
            case 99:
                if (event.length > 1) {
                    // Same V handling as the election case: the part before V names the seat voted
                    // out, an empty part means a tie, and the vote data goes to parseVote with the
                    // round tag appended.
                    if (event[1].contains("V")) {
                        if (event[1].split("V")[0].length() > 0) {//有人被公投出局
                            result = "<font>公投信息:" + event[1].split("V")[0].replace("]", "号]") + "被公投出局</font>V" + voteIndex;

                            parseVote(event[1].split("V")[1]);
                            voteIndex++;
                        } else {
                            result = "<font>公投信息:平票PK</font>V" + voteIndex;
                            parseVote(event[1].split("V")[1]);
                            voteIndex++;
                        }
                    } else {
                        result = "<font>公投信息:" + event[1].replace("]", "号]") + "被公投出局</font>";
                    }
                } else {
                    result = "<font>公投信息:无人出局，今日平安日</font>";
                }
                break;
            case 100:
                if (event.length > 1){
                    if (event[1].contains(",")){
                        String[] idsDie = event[1].split(",");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < idsDie.length; i++) {
                            sb.append(idsDie[i].replace("]","号]") + ",");
                        }
                        result = "<font>死亡讯息:" + sb.substring(0,sb.length()-1) + "死亡</font>";
                    }else {
                        result = "<font>死亡讯息:" + event[1].replace("]","号]") + "死亡</font>";
                    }

                }else {
                    result = "<font>死亡讯息:无人死亡，昨夜平安夜</font>";
                }
                break;
        }
        return result;
    }

    //将列表分成两半，奇数时前一半多一条
    private static List<List<Map<String, Object>>> splitHalves(List<Map<String, Object>> list) {

        List<List<Map<String, Object>>> splitList = new ArrayList<>();
        int sl_i_2_min = 0;//当前部分的起始位置
        int sl_i_2_max = 0;//当前部分的结束位置（不含）
        for (int i = 0; i < 2; i++) {
            List<Map<String, Object>> sl_i = new ArrayList<>();

            // Even size n: the first half is [0, n/2) and the second is [n/2, n), since the end
            // formula reduces to n/2*(i+1). E.g. n=6 gives [0,3) and [3,6), and n=0 gives two
            // empty halves.
            if (list.size() % 2 == 0) {//偶数
                sl_i_2_min = list.size() * i / 2;
                sl_i_2_max = list.size() / 2 - 1 + list.size() / 2 * i + 1;

                sl_i = list.subList(sl_i_2_min, sl_i_2_max);
                splitList.add(sl_i);
            } else {//奇数
                // Odd size n: the first half is [0, n/2+1) and the second is [n/2+1, n). E.g. n=7
                // gives [0,4) and [4,7).
                sl_i_2_min = i * (list.size() / 2 + 1);
                sl_i_2_max = (list.size() / 2) * (i + 1) + 1;

                sl_i = list.subList(sl_i_2_min, sl_i_2_max);
                splitList.add(sl_i);
            }
        }
        return splitList;
    }

    //在竞选结束时保存投票信息，在玩家点击“查看投票详情时”显示
    private void parseVote(String s) {
        // Expects "selected;pairs". For example "3,5;1-3,2-5" stores selectList ["3","5"] and
        // voteMap [{1=3},{2=5}]. Only the first two ';' parts are read. Without a ';' a toast is
        // shown and no round is added to votes.
        if (s.contains(";")){
            Map<String, Object> vote = new HashMap<>();

            String selectString = s.split(";")[0];
            String mapString = s.split(";")[1];

            String[] selected = selectString.split(",");
            List<String> is = new ArrayList<>();
            for (int i = 0; i < selected.length; i++) {
                is.add(selected[i]);
            }
            vote.put("selectList", is);

            String[] maps = mapString.split(",");
            List<Map<String, String>> vt = new ArrayList<>();
            for (int i = 0; i < maps.length; i++){
                Map<String, String> map = new HashMap<>();
                // Each pair becomes a single-entry map keyed by the part before '-'. A pair
                // without '-' throws ArrayIndexOutOfBoundsException.
                map.put(maps[i].split("-")[0], maps[i].split("-")[1]);
                vt.add(map);
            }
            vote.put("voteMap", vt);

            votes.add(vote);

        }else {
            ToastUtil.makeText(view.getContext().getApplicationContext(), "复盘数据异常", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * tag is the number after V in a formatted line. votes.get throws if tag is not a stored round
     * index, and the whole players list is handed over with that round.
     */
    public void showVoteRound(int tag) {
        ReplayVotedPopupManager.getInstance().showVoted(players, votes.get(tag));

    }

    /**
     * Maps role numbers 0 to 15 to their names; any other number falls to the default, which gives
     * the same name as 1.
     */
    private String getRoleName(int srcIndex) {
        String getValue = "";
        switch (srcIndex) {
            case 0:
                getValue = "平民";
                break;
            case 1:
                getValue = "狼人";
                break;
            case 2:
                getValue = "预言家";
                break;
            case 3:
                getValue = "女巫";
                break;
            case 4:
                getValue = "猎人";
                break;
            case 5:
                getValue = "白痴";
                break;
            case 6:
                getValue = "守卫";
                break;
            case 7:
                getValue = "长老";
                break;
            case 8:
                getValue = "丘比特";
                break;
            case 9:
                getValue = "盗贼";
                break;
            case 10:
                getValue = "白狼";
                break;
            case 11:
                getValue = "野孩子";
                break;
            case 12:
                getValue = "大野狼";
                break;
            case 13:
                getValue = "骑士";
                break;
            case 14:
                getValue = "熊";
                break;
            case 15:
                getValue = "魔术师";
                break;
            default:
                getValue = "狼人";
                break;
        }

        return getValue;
    }

}
