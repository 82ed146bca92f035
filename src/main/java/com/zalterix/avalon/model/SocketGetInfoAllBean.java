/*
 * Holds one socket message as a large set of optional fields. Nested Parcelable types carry room
 * data, seat entries, a speech prompt and record rows, so the object can be filled by Gson and
 * then handed between Android components as a Parcel. The outer writeToParcel and the protected
 * Parcel constructor walk one fixed sequence of fields, and each nested type does the same for its
 * own fields. A Parcel stores no field names, so each value is found only by its position in that
 * sequence. Both outer constructors pre-create several maps and lists, so those start empty rather
 * than null until a setter or the parcel replaces them.
 */
package com.zalterix.avalon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Any field not set stays at null, 0 or false, apart from the containers made in the constructors.
 * For the int and boolean fields a reader therefore cannot tell a missing value from a real 0 or
 * false.
 */
public class SocketGetInfoAllBean implements Parcelable {

    /**
     * The field name keeps its capital S even though its accessors are getSocketResponseType and
     * setSocketResponseType. Anything that looks the field up by its exact name sees the
     * capitalised form. It is the third value written to the parcel, after roleMissionState and
     * isStartGame.
     */
    private String SocketResponseType;

    //房间号
    private String room;
    /**
     * waitTime and outIndex are held as Strings, so a seat number or duration in them has to be
     * parsed by the reader. Null means the value was never set.
     */
    private String waitTime;
    private String outIndex;//离开的索引
    private String alert;
    private String note;
    /**
     * Travels through the parcel as a single byte, 1 for true and 0 for false, and is turned back
     * into a boolean by testing for non-zero.
     */
    private boolean result;

    /**
     * This outer state is an int of its own. It is separate from the int state inside each seat
     * entry and the boolean state inside RBean; nothing here copies one into another.
     */
    private int state;

    //进入房间
    private String enterIndex;//进入的玩家的索引
    /**
     * An int here, while the seat types hold police as a boolean. The two values are independent,
     * and this class never converts one into the other.
     */
    private int police;

    /**
     * Kept as a String, so any number it carries has to be parsed by the reader.
     */
    private String addTimer;//增加计时器

    /**
     * reportId and gameId are plain Strings, and both are written to the parcel as strings.
     */
    private String reportId;
    private String gameId;


    //个人信息
    private String account;
    private String avatar;
    private String nickname;

    /**
     * Both constructors create this map empty, but it is not among the values written to a Parcel.
     * A copy rebuilt from a Parcel therefore holds an empty map here whatever the original held.
     */
    private Map<Integer, Integer> votedMap;

    /**
     * role and prophet are written near the end of the parcel sequence, prophet first and then
     * role, just after communication. The reader takes them back in that same order.
     */
    private int role;
    private int prophet;

    /**
     * The field name begins with "is", so its accessors are isStartGame and setStartGame. It is
     * the second value in the parcel sequence.
     */
    private boolean isStartGame;//游戏是否开始

    /**
     * Created empty by both constructors and not written to a Parcel, so an unparcelled copy
     * always holds an empty map here.
     */
    private Map<String, Integer> progress;

    private String msg;

    /**
     * The first value written to and read from the parcel, so any change to its type shifts every
     * value after it.
     */
    private int roleMissionState;

    //进入房间时的房间信息
    private RBean r;
    /**
     * speakIndexA and speakIndexB are written as consecutive ints right after the nested r object,
     * A before B.
     */
    private int speakIndexA;
    private int speakIndexB;


    //房间直播地址
    private String playaddressMain;
    /**
     * playaddressMain, livingA and livingB follow the two speak indexes in the parcel. They are
     * three separate strings from the living and playaddress strings inside RBean.
     */
    private String livingA;
    private String livingB;

    /**
     * These five ints and bearState below are written back to back in declaration order. Swapping
     * two of the writes, for example killed and antidote, would silently exchange their values
     * after a round trip, because both sides are ints.
     */
    private int dayOneSave;
    private int lastNightGuard;
    private int killed;
    private int antidote;
    private int poison;



    private int bearState;

    //个人信息
    private MyBean my;

    /**
     * Written as an int immediately before timeS, the only long in the outer sequence.
     */
    private int gameType; //游戏模式

    /**
     * None of these four lists is created by the constructors or written to a Parcel, so each is
     * null until a setter assigns it, including on every unparcelled copy.
     */
    private List<Integer> deadList;
    private List<Integer> selectList;
    private List<Integer> votedList;
    private List<Integer> speakList;

    /**
     * All three maps are created empty by both constructors and none is written to a Parcel, so
     * after a round trip each is an empty map.
     */
    private Map<String, Integer> prophetMap;
    private Map<String, Integer> turnMap;
    private Map<String, Integer> selectMap;

    /**
     * The one long in the outer parcel sequence. It is written with writeLong and must be read
     * with readLong; reading it as an int would leave half of it in the stream and misalign every
     * later value.
     */
    private long timeS;

    //结束
    private EndDataBean endData;

    /**
     * Starts as an empty list, but the Parcel constructor replaces it with the result of
     * createTypedArrayList. If a null list was written, the copy gets null here instead of an
     * empty list.
     */
    private List<MyBean> list;


    /**
     * Created empty by both constructors. Neither the list nor its maps are written to a Parcel.
     */
    private List<Map<String, Integer>> selectRole;


    private String myFriendUserNo;
    private String finish;

    /**
     * This type is a String, unlike the int type inside RBean. The two are unrelated values.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    /**
     * tipsContent travels through the parcel as a string between count and knightSkill.
     */
    private String tipsContent;

    /**
     * message and msg are two independent String fields with their own accessors and their own
     * places in the parcel. Setting one leaves the other unchanged.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    private String message;
    private String sign;

    public String getAddTimer() {
        return addTimer;
    }

    public void setAddTimer(String addTimer) {
        this.addTimer = addTimer;
    }

    /**
     * Despite its name, this returns a whole MyBean seat entry, not a number. It is null when no
     * entry was set.
     */
    public MyBean getReceiverNo() {
        return receiverNo;
    }

    public void setReceiverNo(MyBean receiverNo) {
        this.receiverNo = receiverNo;
    }

    /**
     * gift_id is an int while giftNum is a String, so the two must be read with different Parcel
     * calls. They are written in that order right after receiverNo.
     */
    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    /**
     * receiverNo uses the same MyBean type as my, info and the entries of list, so all four are
     * rebuilt through MyBean.CREATOR.
     */
    private MyBean receiverNo;
    private int gift_id;//道具
    private String giftNum;

    public MyBean getInfo() {
        return info;
    }

    public void setInfo(MyBean info) {
        this.info = info;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * info is written with writeParcelable just after giftNum. On the reading side it comes back
     * through MyBean's class loader, or as null if null was written.
     */
    private MyBean info;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(String playIndex) {
        this.playIndex = playIndex;
    }

    /**
     * playIndex is a String and sits between reportId and finish in the parcel sequence.
     */
    private String playIndex;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getMyFriendUserNo() {
        return myFriendUserNo;
    }

    public void setMyFriendUserNo(String myFriendUserNo) {
        this.myFriendUserNo = myFriendUserNo;
    }




    /**
     * These voice, address and password strings are separate from the voice fields inside RBean.
     * Setting one set does not change the other.
     */
    private String voice_id;
    private String voice_pwd;
    private String voice_ip;
    private String voice_port;
    private String ipv4;
    private String port;
    private String pwd;
    /**
     * timeDuration and timerDuration are ints written together right after value, and they are
     * separate from time and timer further down.
     */
    private int timeDuration;
    private int timerDuration;

    public String getTipsContent() {
        return tipsContent;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    //备注
    private String remark;

    /**
     * hack is an ordinary String field with no checks attached; it is written and read like the
     * other strings.
     */
    private String hack;

    //属性类型
    private String props_type;

    /**
     * Returns the stored KnightIndex object itself, not a copy, so changes made through it show up
     * in this bean.
     */
    public KnightIndex getKnightIndex() {
        return knightIndex;
    }

    public void setKnightIndex(KnightIndex knightIndex) {
        this.knightIndex = knightIndex;
    }

    public KnightPlayIndex getKnightPlayIndex() {
        return knightPlayIndex;
    }

    public void setKnightPlayIndex(KnightPlayIndex knightPlayIndex) {
        this.knightPlayIndex = knightPlayIndex;
    }

    //白狼王
    private WhiteWolfIndex whiteWolfIndex;
    private WhiteWolfPlayIndex whiteWolfPlayIndex;

    //赤胆忠心
    private KnightIndex knightIndex;
    private KnightPlayIndex knightPlayIndex;

    private String value;//礼物

    /**
     * Not created by the constructors. It is written with writeStringList and read back with
     * createStringArrayList, so a null list comes back as null.
     */
    private List<String> achieveList;

    /**
     * writeIntArray stores the length and then each element. For example {1, 0, 1} goes out as 3,
     * 1, 0, 1, while a null array goes out as length -1 and createIntArray turns that back into
     * null.
     */
    private int[] executeTask;//任务结果

    private String count;

    private String userNo;

    private String comment;

    /**
     * knightSkill is the last string of a run written after executeNum: comment, userNo, count,
     * tipsContent, then knightSkill.
     */
    private String knightSkill;

    public String getKnightSkill() {
        return knightSkill;
    }

    public void setKnightSkill(String knightSkill) {
        this.knightSkill = knightSkill;
    }


    public CommunicationBean getCommunication() {
        return communication;
    }

    public void setCommunication(CommunicationBean communication) {
        this.communication = communication;
    }

    /**
     * Written with writeParcelable between achieveList and prophet. It is read back through
     * CommunicationBean's class loader, which then uses that class's CREATOR.
     */
    private CommunicationBean communication;

    /**
     * Not created by any constructor and not written to a Parcel, so it is null until set and null
     * on every unparcelled copy.
     */
    private List<Integer> cupidList;


    //队长索引
    private int leaderIndex;

    /**
     * An int array, unlike votedMap, and it does travel through the parcel, between role and win.
     * Null is kept as null through the -1 length marker.
     */
    private int[] votedMapList;

    private int vote;
    private int gameover;

    /**
     * Created empty by both constructors but left out of the parcel sequence, so an unparcelled
     * copy has an empty map.
     */
    private Map<String, String> roleMap;

    /**
     * Despite the "is" prefix this is an int, and its accessors are getIsBuyRoleSuccess and
     * setIsBuyRoleSuccess. It is written right after list.
     */
    private int isBuyRoleSuccess;

    //游戏阶段
    private String dayState;

    //计时器
    private int time;

    //计时器
    private int timer;

    private int win;

    public int getRoleMissionState() {
        return roleMissionState;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setRoleMissionState(int roleMissionState) {
        this.roleMissionState = roleMissionState;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }

    public String getDayState() {
        return dayState;
    }

    public void setDayState(String dayState) {
        this.dayState = dayState;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public RBean getR() {
        return r;
    }

    public void setR(RBean r) {
        this.r = r;
    }

    public int getSpeakIndexA() {
        return speakIndexA;
    }

    public void setSpeakIndexA(int speakIndexA) {
        this.speakIndexA = speakIndexA;
    }

    public int getSpeakIndexB() {
        return speakIndexB;
    }

    public void setSpeakIndexB(int speakIndexB) {
        this.speakIndexB = speakIndexB;
    }

    public String getPlayaddressMain() {
        return playaddressMain;
    }

    public void setPlayaddressMain(String playaddressMain) {
        this.playaddressMain = playaddressMain;
    }

    public String getLivingA() {
        return livingA;
    }

    public void setLivingA(String livingA) {
        this.livingA = livingA;
    }

    public String getLivingB() {
        return livingB;
    }

    public void setLivingB(String livingB) {
        this.livingB = livingB;
    }

    public int getDayOneSave() {
        return dayOneSave;
    }

    public void setDayOneSave(int dayOneSave) {
        this.dayOneSave = dayOneSave;
    }

    public int getLastNightGuard() {
        return lastNightGuard;
    }

    public void setLastNightGuard(int lastNightGuard) {
        this.lastNightGuard = lastNightGuard;
    }

    public int getKilled() {
        return killed;
    }

    public void setKilled(int killed) {
        this.killed = killed;
    }

    public int getAntidote() {
        return antidote;
    }

    public void setAntidote(int antidote) {
        this.antidote = antidote;
    }

    public int getPoison() {
        return poison;
    }

    public void setPoison(int poison) {
        this.poison = poison;
    }

    /**
     * Returns the stored map itself, not a copy. Adding or removing entries through it changes
     * this bean directly.
     */
    public Map<Integer, Integer> getVotedMap() {
        return votedMap;
    }

    public void setVotedMap(Map<Integer, Integer> votedMap) {
        this.votedMap = votedMap;
    }

    public List<Integer> getSpeakList() {
        return speakList;
    }

    public void setSpeakList(List<Integer> speakList) {
        this.speakList = speakList;
    }

    public List<Integer> getVotedList() {
        return votedList;
    }

    public void setVotedList(List<Integer> votedList) {
        this.votedList = votedList;
    }

    public List<Integer> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<Integer> selectList) {
        this.selectList = selectList;
    }

    public List<Integer> getDeadList() {
        return deadList;
    }

    public void setDeadList(List<Integer> deadList) {
        this.deadList = deadList;
    }

    public MyBean getMy() {
        return my;
    }

    public void setMy(MyBean my) {
        this.my = my;
    }

    /**
     * Hands back the live list. After unparcelling it can be null instead of empty, as noted on
     * the field.
     */
    public List<MyBean> getList() {
        return list;
    }

    public void setList(List<MyBean> list) {
        this.list = list;
    }

    public String getOutIndex() {
        return outIndex;
    }

    public void setOutIndex(String outIndex) {
        this.outIndex = outIndex;
    }

    public String getEnterIndex() {
        return enterIndex;
    }

    public void setEnterIndex(String enterIndex) {
        this.enterIndex = enterIndex;
    }

    public String getSocketResponseType() {
        return SocketResponseType;
    }

    public void setSocketResponseType(String socketResponseType) {
        this.SocketResponseType = socketResponseType;
    }

    public String getVoice_id() {
        return voice_id;
    }

    public void setVoice_id(String voice_id) {
        this.voice_id = voice_id;
    }

    public String getVoice_pwd() {
        return voice_pwd;
    }

    public void setVoice_pwd(String voice_pwd) {
        this.voice_pwd = voice_pwd;
    }

    public String getVoice_ip() {
        return voice_ip;
    }

    public void setVoice_ip(String voice_ip) {
        this.voice_ip = voice_ip;
    }

    public String getVoice_port() {
        return voice_port;
    }

    public void setVoice_port(String voice_port) {
        this.voice_port = voice_port;
    }

    public String getIpv4() {
        return ipv4;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getProphet() {
        return prophet;
    }

    public void setProphet(int prophet) {
        this.prophet = prophet;
    }


    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    /**
     * Named in the boolean style because the field already starts with "is". Together with
     * setStartGame it forms the accessor pair for isStartGame.
     */
    public boolean isStartGame() {
        return isStartGame;
    }

    public void setStartGame(boolean startGame) {
        isStartGame = startGame;
    }

    /**
     * Returns the live map that the constructor pre-created, unless a setter replaced it. Callers
     * can rely on it being non-null only while no one has called setProgress with null.
     */
    public Map<String, Integer> getProgress() {
        return progress;
    }

    public void setProgress(Map<String, Integer> progress) {
        this.progress = progress;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getBearState() {
        return bearState;
    }

    public void setBearState(int bearState) {
        this.bearState = bearState;
    }

    public Map<String, Integer> getProphetMap() {
        return prophetMap;
    }

    public void setProphetMap(Map<String, Integer> prophetMap) {
        this.prophetMap = prophetMap;
    }

    public Map<String, Integer> getTurnMap() {
        return turnMap;
    }

    public void setTurnMap(Map<String, Integer> turnMap) {
        this.turnMap = turnMap;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    /**
     * Returns the raw long as set or unparcelled, with no unit conversion in this class.
     */
    public long getTimeS() {
        return timeS;
    }

    public void setTimeS(long timeS) {
        this.timeS = timeS;
    }

    public String getProps_type() {
        return props_type;
    }

    public void setProps_type(String props_type) {
        this.props_type = props_type;
    }

    public EndDataBean getEndData() {
        return endData;
    }

    public void setEndData(EndDataBean endData) {
        this.endData = endData;
    }

    public List<String> getAchieveList() {
        return achieveList;
    }

    public void setAchieveList(List<String> achieveList) {
        this.achieveList = achieveList;
    }

    /**
     * Returns the array itself, so writing into it changes this bean's data. It may be null, as
     * described on the field.
     */
    public int[] getExecuteTask() {
        return executeTask;
    }

    public void setExecuteTask(int[] executeTask) {
        this.executeTask = executeTask;
    }

    public int getLeaderIndex() {
        return leaderIndex;
    }

    public void setLeaderIndex(int leaderIndex) {
        this.leaderIndex = leaderIndex;
    }

    /**
     * Returns the live list. Its maps are never copied and never parcelled by this class.
     */
    public List<Map<String, Integer>> getSelectRole() {
        return selectRole;
    }

    public void setSelectRole(List<Map<String, Integer>> selectRole) {
        this.selectRole = selectRole;
    }

    public Map<String, Integer> getSelectMap() {
        return selectMap;
    }

    public void setSelectMap(Map<String, Integer> selectMap) {
        this.selectMap = selectMap;
    }


    /**
     * executeNum and round are declared below their accessors. They are written as round then
     * executeNum, right after executeTask.
     */
    public int getExecuteNum() {
        return executeNum;
    }

    public void setExecuteNum(int executeNum) {
        this.executeNum = executeNum;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    private int executeNum;
    private int round;

    public Map<String, String> getRoleMap() {
        return roleMap;
    }

    public void setRoleMap(Map<String, String> roleMap) {
        this.roleMap = roleMap;
    }

    /**
     * Returns the stored array directly, or null when none was set or a null array was parcelled.
     */
    public int[] getVotedMapList() {
        return votedMapList;
    }

    public void setVotedMapList(int[] votedMapList) {
        this.votedMapList = votedMapList;
    }

    public List<Integer> getCupidList() {
        return cupidList;
    }

    public void setCupidList(List<Integer> cupidList) {
        this.cupidList = cupidList;
    }


    public int getPolice() {
        return police;
    }

    public void setPolice(int police) {
        this.police = police;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    public int getGameover() {
        return gameover;
    }

    public void setGameover(int gameover) {
        this.gameover = gameover;
    }

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }


    /**
     * Accessor pair for the int isBuyRoleSuccess. It keeps the "Is" in its name because the field
     * is not a boolean.
     */
    public int getIsBuyRoleSuccess() {
        return isBuyRoleSuccess;
    }

    public void setIsBuyRoleSuccess(int isBuyRoleSuccess) {
        this.isBuyRoleSuccess = isBuyRoleSuccess;
    }

    public int getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(int timeDuration) {
        this.timeDuration = timeDuration;
    }

    public int getTimerDuration() {
        return timerDuration;
    }

    public void setTimerDuration(int timerDuration) {
        this.timerDuration = timerDuration;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getHack() {
        return hack;
    }

    public void setHack(String hack) {
        this.hack = hack;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public WhiteWolfPlayIndex getWhiteWolfPlayIndex() {
        return whiteWolfPlayIndex;
    }

    public void setWhiteWolfPlayIndex(WhiteWolfPlayIndex whiteWolfPlayIndex) {
        this.whiteWolfPlayIndex = whiteWolfPlayIndex;
    }

    public WhiteWolfIndex getWhiteWolfIndex() {
        return whiteWolfIndex;
    }

    public void setWhiteWolfIndex(WhiteWolfIndex whiteWolfIndex) {
        this.whiteWolfIndex = whiteWolfIndex;
    }

    /**
     * Nested room record that travels inside the outer bean through writeParcelable and
     * readParcelable. Its own parcel layout lists every one of its fields in declaration order, so
     * a new field must be added to both its writer and its reader at the same position.
     */
    public static class RBean implements Parcelable {
        private String no;


        private String name;
        /**
         * An int, unlike the outer bean's String type. It is written right after name.
         */
        private int type;
        private int room_model;
        private String living;
        private String living_b;
        private String playaddress;
        private String playaddress_b;
        /**
         * Stored in the parcel as one byte between playaddress_b and num.
         */
        private boolean state;


        /**
         * num and cur_num are plain ints with no relation enforced between them here.
         */
        private int num;
        private int cur_num;
        private String password;
        private String voice_ip;
        private String voice_port;
        private String voice_password;
        private String voice_roomid;

        /**
         * video_type is the last string before the long game_no in this record's parcel sequence.
         */
        private String video_type;//视频类型

        /**
         * The only long in this record. It must stay a writeLong and readLong pair, or server_type
         * and everything after it would be misread.
         */
        private long game_no;

        private int server_type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getRoom_model() {
            return room_model;
        }

        public void setRoom_model(int room_model) {
            this.room_model = room_model;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getCur_num() {
            return cur_num;
        }

        public void setCur_num(int cur_num) {
            this.cur_num = cur_num;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getVoice_ip() {
            return voice_ip;
        }

        public void setVoice_ip(String voice_ip) {
            this.voice_ip = voice_ip;
        }

        public String getVoice_port() {
            return voice_port;
        }

        public void setVoice_port(String voice_port) {
            this.voice_port = voice_port;
        }

        public String getVoice_password() {
            return voice_password;
        }

        public void setVoice_password(String voice_password) {
            this.voice_password = voice_password;
        }

        public String getVoice_roomid() {
            return voice_roomid;
        }

        public void setVoice_roomid(String voice_roomid) {
            this.voice_roomid = voice_roomid;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getLiving() {
            return living;
        }

        public void setLiving(String living) {
            this.living = living;
        }

        public String getLiving_b() {
            return living_b;
        }

        public void setLiving_b(String living_b) {
            this.living_b = living_b;
        }

        public String getPlayaddress() {
            return playaddress;
        }

        public void setPlayaddress(String playaddress) {
            this.playaddress = playaddress;
        }

        public String getPlayaddress_b() {
            return playaddress_b;
        }

        public void setPlayaddress_b(String playaddress_b) {
            this.playaddress_b = playaddress_b;
        }

        public String getVideo_type() {
            return video_type;
        }

        public void setVideo_type(String video_type) {
            this.video_type = video_type;
        }

        public long getGame_no() {
            return game_no;
        }

        public void setGame_no(long game_no) {
            this.game_no = game_no;
        }

        public int getServer_type() {
            return server_type;
        }

        public void setServer_type(int server_type) {
            this.server_type = server_type;
        }


        /**
         * Leaves every field at null, 0 or false, to be filled through the setters.
         */
        public RBean() {
        }


        /**
         * Returns 0 because this record carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all nineteen fields in declaration order: strings, ints, one byte for state and
         * one long. The Parcel constructor below must read the same types in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.no);
            dest.writeString(this.name);
            dest.writeInt(this.type);
            dest.writeInt(this.room_model);
            dest.writeString(this.living);
            dest.writeString(this.living_b);
            dest.writeString(this.playaddress);
            dest.writeString(this.playaddress_b);
            // true is written as 1 and false as 0, and the reader turns any non-zero byte back
            // into true.
            dest.writeByte(this.state ? (byte) 1 : (byte) 0);
            dest.writeInt(this.num);
            dest.writeInt(this.cur_num);
            dest.writeString(this.password);
            dest.writeString(this.voice_ip);
            dest.writeString(this.voice_port);
            dest.writeString(this.voice_password);
            dest.writeString(this.voice_roomid);
            dest.writeString(this.video_type);
            dest.writeLong(this.game_no);
            dest.writeInt(this.server_type);
        }


        /**
         * Reads the values in exactly the writer's order. It is protected, so outside the package
         * and subclasses a record is normally rebuilt through CREATOR rather than by calling this
         * directly.
         */
        protected RBean(Parcel in) {
            this.no = in.readString();
            this.name = in.readString();
            this.type = in.readInt();
            this.room_model = in.readInt();
            this.living = in.readString();
            this.living_b = in.readString();
            this.playaddress = in.readString();
            this.playaddress_b = in.readString();
            // Any non-zero byte counts as true; the writer only ever produces 1 or 0.
            this.state = in.readByte() != 0;
            this.num = in.readInt();
            this.cur_num = in.readInt();
            this.password = in.readString();
            this.voice_ip = in.readString();
            this.voice_port = in.readString();
            this.voice_password = in.readString();
            this.voice_roomid = in.readString();
            this.video_type = in.readString();
            this.game_no = in.readLong();
            this.server_type = in.readInt();
        }

        /**
         * When the outer bean calls readParcelable with RBean's class loader, Android finds this
         * public static CREATOR field by its name and calls createFromParcel. The field must keep
         * that exact name and modifiers.
         */
        public static final Creator<RBean> CREATOR = new Creator<RBean>() {
            @Override
            public RBean createFromParcel(Parcel source) {
                return new RBean(source);
            }

            @Override
            public RBean[] newArray(int size) {
                return new RBean[size];
            }
        };
    }

    /**
     * Seat entry used for my, info, receiverNo and the elements of list. The three Boolean flags
     * are not in its parcel layout, so after a round trip they are null even if they were set
     * before.
     */
    public static class MyBean implements Parcelable {

        private int index;
        private String nickname;
        private String userNo;
        private String avatar;
        private int camp;
        private int role;
        private int life;
        /**
         * example, police, ready and roomOwn are the booleans of this entry. Each travels as one
         * byte through the parcel.
         */
        private boolean example;
        private int couple;
        private boolean police;
        private int state;
        private int out;
        private String account;
        private boolean ready;
        private boolean roomOwn;

        /**
         * These are Boolean objects, so besides true and false they can be null. Code that unboxes
         * them without a null check throws NullPointerException, which is what happens on any
         * unparcelled copy.
         */
        private Boolean videoFlag;
        private Boolean voiceFlag;
        private Boolean shareFlag;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public boolean isReady() {
            return ready;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }

        public boolean isRoomOwn() {
            return roomOwn;
        }

        public void setRoomOwn(boolean roomOwn) {
            this.roomOwn = roomOwn;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getCamp() {
            return camp;
        }

        public void setCamp(int camp) {
            this.camp = camp;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getLife() {
            return life;
        }

        public void setLife(int life) {
            this.life = life;
        }

        public boolean isExample() {
            return example;
        }

        public void setExample(boolean example) {
            this.example = example;
        }

        public int getCouple() {
            return couple;
        }

        public void setCouple(int couple) {
            this.couple = couple;
        }

        public boolean isPolice() {
            return police;
        }

        public void setPolice(boolean police) {
            this.police = police;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getOut() {
            return out;
        }

        public void setOut(int out) {
            this.out = out;
        }

        public Boolean getVideoFlag() {
            return videoFlag;
        }

        public void setVideoFlag(Boolean videoFlag) {
            this.videoFlag = videoFlag;
        }

        public Boolean getShareFlag() {
            return shareFlag;
        }

        public void setShareFlag(Boolean shareFlag) {
            this.shareFlag = shareFlag;
        }

        public Boolean getVoiceFlag() {
            return voiceFlag;
        }

        public void setVoiceFlag(Boolean voiceFlag) {
            this.voiceFlag = voiceFlag;
        }

        /**
         * Leaves every field at its default, including null for the three Boolean flags.
         */
        public MyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fifteen values in declaration order, up to roomOwn. videoFlag, voiceFlag and
         * shareFlag are not written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.index);
            dest.writeString(this.nickname);
            dest.writeString(this.userNo);
            dest.writeString(this.avatar);
            dest.writeInt(this.camp);
            dest.writeInt(this.role);
            dest.writeInt(this.life);
            dest.writeByte(this.example ? (byte) 1 : (byte) 0);
            dest.writeInt(this.couple);
            dest.writeByte(this.police ? (byte) 1 : (byte) 0);
            dest.writeInt(this.state);
            dest.writeInt(this.out);
            dest.writeString(this.account);
            dest.writeByte(this.ready ? (byte) 1 : (byte) 0);
            dest.writeByte(this.roomOwn ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the fifteen written values in the same order. The Boolean flags keep their default
         * of null.
         */
        protected MyBean(Parcel in) {
            this.index = in.readInt();
            this.nickname = in.readString();
            this.userNo = in.readString();
            this.avatar = in.readString();
            this.camp = in.readInt();
            this.role = in.readInt();
            this.life = in.readInt();
            this.example = in.readByte() != 0;
            this.couple = in.readInt();
            this.police = in.readByte() != 0;
            this.state = in.readInt();
            this.out = in.readInt();
            this.account = in.readString();
            this.ready = in.readByte() != 0;
            this.roomOwn = in.readByte() != 0;
        }

        /**
         * Used in two ways: through readParcelable for my, receiverNo and info, and directly by
         * createTypedArrayList when the outer bean rebuilds list.
         */
        public static final Parcelable.Creator<MyBean> CREATOR = new Parcelable.Creator<MyBean>() {
            @Override
            public MyBean createFromParcel(Parcel source) {
                return new MyBean(source);
            }

            @Override
            public MyBean[] newArray(int size) {
                return new MyBean[size];
            }
        };
    }

    /**
     * Gives the nine containers empty starting values so callers can add to them without a null
     * check. When a deserializer calls this constructor and then fills only some fields, the
     * untouched containers stay empty.
     */
    public SocketGetInfoAllBean() {
        towerBeginVoteMap = new HashMap<>();
        roleMap = new HashMap<>();
        votedMap = new HashMap<>();
        progress = new HashMap<>();
        prophetMap = new HashMap<>();
        turnMap = new HashMap<>();
        selectMap = new HashMap<>();
        list = new ArrayList<>();
        selectRole = new ArrayList<>();
    }

    /**
     * Returns 0 because none of the parcelled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a fixed sequence of primitives, strings, arrays, lists, maps and nested Parcelables
     * that the Parcel constructor reads back one for one. A Parcel holds no field names, so a new
     * field has to go in at the same position on both sides; appending it after currentState in
     * both places is the simplest way to keep them aligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the first value, so the reader must also begin with readInt.
        dest.writeInt(this.roleMissionState);
        dest.writeByte(this.isStartGame ? (byte) 1 : (byte) 0);
        dest.writeString(this.SocketResponseType);
        dest.writeString(this.account);
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
        dest.writeString(this.room);
        dest.writeString(this.waitTime);
        dest.writeString(this.alert);
        dest.writeString(this.outIndex);
        dest.writeString(this.gameId);
        dest.writeString(this.note);
        dest.writeByte(this.result ? (byte) 1 : (byte) 0);
        dest.writeInt(this.leaderIndex);
        // Writes the length and then each element, with -1 as the length when the array is null.
        dest.writeIntArray(this.executeTask);
        dest.writeInt(this.round);
        dest.writeInt(this.executeNum);
        dest.writeString(this.comment);
        dest.writeString(this.userNo);
        dest.writeString(this.count);
        dest.writeString(this.tipsContent);
        dest.writeString(this.knightSkill);
        dest.writeInt(this.gameType);
        dest.writeLong(this.timeS);
        // writeParcelable first stores the object's class name and then lets the object write its
        // own fields. A null r is recorded as a null name, so the reader gets null back.
        dest.writeParcelable(this.r, flags);
        dest.writeInt(this.speakIndexA);
        dest.writeInt(this.speakIndexB);
        dest.writeString(this.playaddressMain);
        dest.writeString(this.livingA);
        dest.writeString(this.livingB);
        dest.writeInt(this.dayOneSave);
        dest.writeInt(this.lastNightGuard);
        dest.writeInt(this.killed);
        dest.writeInt(this.antidote);
        dest.writeInt(this.poison);
        dest.writeInt(this.bearState);
        // Same scheme as r: class name first, then MyBean's fifteen values.
        dest.writeParcelable(this.my, flags);
        // writeTypedList stores the size and then each element, with no class names. The reader
        // must therefore name MyBean.CREATOR itself, and a null list is stored as size -1.
        dest.writeTypedList(this.list);
        dest.writeInt(this.isBuyRoleSuccess);
        dest.writeString(this.dayState);
        dest.writeInt(this.time);
        dest.writeInt(this.timer);
        dest.writeString(this.msg);
        dest.writeInt(this.state);
        dest.writeString(this.enterIndex);
        dest.writeInt(this.police);
        dest.writeString(this.addTimer);
        dest.writeString(this.sign);
        dest.writeString(this.message);
        dest.writeString(this.type);
        dest.writeString(this.reportId);
        dest.writeString(this.playIndex);
        dest.writeString(this.finish);
        dest.writeString(this.myFriendUserNo);
        // receiverNo and info are MyBean objects written with their class names. The reader gets
        // them back through MyBean's class loader.
        dest.writeParcelable(this.receiverNo, flags);
        dest.writeInt(this.gift_id);
        dest.writeString(this.giftNum);
        dest.writeParcelable(this.info, flags);
        dest.writeString(this.remark);
        dest.writeString(this.props_type);
        dest.writeString(this.hack);
        // The four seat objects are written with their concrete class names. Even though their
        // layouts match, each comes back as the exact type that was written.
        dest.writeParcelable(this.whiteWolfIndex, flags);
        dest.writeParcelable(this.whiteWolfPlayIndex, flags);
        dest.writeParcelable(this.knightIndex, flags);
        dest.writeParcelable(this.knightPlayIndex, flags);
        dest.writeString(this.value);
        dest.writeInt(this.timeDuration);
        dest.writeInt(this.timerDuration);
        dest.writeString(this.voice_id);
        dest.writeString(this.voice_pwd);
        dest.writeString(this.voice_ip);
        dest.writeString(this.voice_port);
        dest.writeParcelable(this.endData, flags);
        // Writes the list size and each string, with -1 for a null list.
        dest.writeStringList(this.achieveList);
        dest.writeParcelable(this.communication, flags);
        dest.writeInt(this.prophet);
        dest.writeInt(this.role);
        dest.writeIntArray(this.votedMapList);
        dest.writeInt(this.win);
        dest.writeString(this.ipv4);
        dest.writeString(this.port);
        dest.writeString(this.pwd);
        dest.writeInt(this.vote);
        dest.writeInt(this.gameover);
        // missionRecord uses the same length-prefixed array format as executeTask and
        // votedMapList.
        dest.writeIntArray(this.missionRecord);
        // writeMap stores the entry count and then each key and value with a type tag. For example
        // {"1": 2} goes out as count 1, the String "1" and the Integer 2, and comes back with the
        // Integer intact.
        dest.writeMap(this.towerBeginVoteMap);
        // A typed list of TowerRecordBean written without class names, so the reader names
        // TowerRecordBean.CREATOR.
        dest.writeTypedList(this.towerRecord);
        dest.writeInt(this.assassinState);
        // The last value in the sequence. The Parcel constructor also ends with readInt for
        // currentState, and any new field should follow both of these.
        dest.writeInt(this.currentState);
    }

    /**
     * Creates the same nine empty containers as the no-argument constructor, then reads the values
     * in writer order. list and towerBeginVoteMap are then overwritten by what was read; the other
     * seven are never parcelled and stay empty.
     */
    protected SocketGetInfoAllBean(Parcel in) {
        this.towerBeginVoteMap = new HashMap<>();
        this.roleMap = new HashMap<>();
        this.votedMap = new HashMap<>();
        this.progress = new HashMap<>();
        this.prophetMap = new HashMap<>();
        this.turnMap = new HashMap<>();
        this.selectMap = new HashMap<>();
        this.list = new ArrayList<>();
        this.selectRole = new ArrayList<>();
        // Must start with readInt to match the writer's first value. Any mismatch here shifts
        // every later read.
        this.roleMissionState = in.readInt();
        this.isStartGame = in.readByte() != 0;
        this.SocketResponseType = in.readString();
        this.account = in.readString();
        this.avatar = in.readString();
        this.nickname = in.readString();
        this.room = in.readString();
        this.waitTime = in.readString();
        this.alert = in.readString();
        this.outIndex = in.readString();
        this.gameId = in.readString();
        this.note = in.readString();
        this.result = in.readByte() != 0;
        this.leaderIndex = in.readInt();
        this.executeTask = in.createIntArray();
        this.round = in.readInt();
        this.executeNum = in.readInt();
        this.comment = in.readString();
        this.userNo = in.readString();
        this.count = in.readString();
        this.tipsContent = in.readString();
        this.knightSkill = in.readString();
        this.gameType = in.readInt();
        this.timeS = in.readLong();
        // Uses RBean's class loader so the class name stored by writeParcelable can be resolved
        // and its CREATOR found. A stored null comes back as null.
        this.r = in.readParcelable(RBean.class.getClassLoader());
        this.speakIndexA = in.readInt();
        this.speakIndexB = in.readInt();
        this.playaddressMain = in.readString();
        this.livingA = in.readString();
        this.livingB = in.readString();
        this.dayOneSave = in.readInt();
        this.lastNightGuard = in.readInt();
        this.killed = in.readInt();
        this.antidote = in.readInt();
        this.poison = in.readInt();
        this.bearState = in.readInt();
        this.my = in.readParcelable(MyBean.class.getClassLoader());
        // Replaces the empty list created above. If a null list was written, the size is -1 and
        // this returns null, so list can be null after unparcelling.
        this.list = in.createTypedArrayList(MyBean.CREATOR);
        this.isBuyRoleSuccess = in.readInt();
        this.dayState = in.readString();
        this.time = in.readInt();
        this.timer = in.readInt();
        this.msg = in.readString();
        this.state = in.readInt();
        this.enterIndex = in.readString();
        this.police = in.readInt();
        this.addTimer = in.readString();
        this.sign = in.readString();
        this.message = in.readString();
        this.type = in.readString();
        this.reportId = in.readString();
        this.playIndex = in.readString();
        this.finish = in.readString();
        this.myFriendUserNo = in.readString();
        // receiverNo and info come back through MyBean's class loader in the same relative order
        // the writer used, with giftNum read between them.
        this.receiverNo = in.readParcelable(MyBean.class.getClassLoader());
        this.gift_id = in.readInt();
        this.giftNum = in.readString();
        this.info = in.readParcelable(MyBean.class.getClassLoader());
        this.remark = in.readString();
        this.props_type = in.readString();
        this.hack = in.readString();
        // Each seat object is resolved through its own class loader, using the class name stored
        // when it was written.
        this.whiteWolfIndex = in.readParcelable(WhiteWolfIndex.class.getClassLoader());
        this.whiteWolfPlayIndex = in.readParcelable(WhiteWolfPlayIndex.class.getClassLoader());
        this.knightIndex = in.readParcelable(KnightIndex.class.getClassLoader());
        this.knightPlayIndex = in.readParcelable(KnightPlayIndex.class.getClassLoader());
        this.value = in.readString();
        this.timeDuration = in.readInt();
        this.timerDuration = in.readInt();
        this.voice_id = in.readString();
        this.voice_pwd = in.readString();
        this.voice_ip = in.readString();
        this.voice_port = in.readString();
        this.endData = in.readParcelable(EndDataBean.class.getClassLoader());
        // Returns a new ArrayList of strings, or null when the writer stored a null list.
        this.achieveList = in.createStringArrayList();
        this.communication = in.readParcelable(CommunicationBean.class.getClassLoader());
        this.prophet = in.readInt();
        this.role = in.readInt();
        this.votedMapList = in.createIntArray();
        this.win = in.readInt();
        this.ipv4 = in.readString();
        this.port = in.readString();
        this.pwd = in.readString();
        this.vote = in.readInt();
        this.gameover = in.readInt();
        this.missionRecord = in.createIntArray();
        // readHashMap returns a raw HashMap, so the values are Integer only because the writer
        // stored Integers. This replaces the pre-created map and is null if a null map was
        // written.
        this.towerBeginVoteMap = in.readHashMap(HashMap.class.getClassLoader());
        // Uses TowerRecordBean.CREATOR because the typed list carries no class names.
        this.towerRecord = in.createTypedArrayList(TowerRecordBean.CREATOR);
        this.assassinState = in.readInt();
        // The final read, matching the writer's final writeInt.
        this.currentState = in.readInt();
    }

    /**
     * Android reaches this field by its name when the outer bean is read with readParcelable or
     * passed through an Intent. createFromParcel calls the protected Parcel constructor.
     */
    public static final Parcelable.Creator<SocketGetInfoAllBean> CREATOR = new Parcelable.Creator<SocketGetInfoAllBean>() {
        @Override
        public SocketGetInfoAllBean createFromParcel(Parcel source) {
            return new SocketGetInfoAllBean(source);
        }

        @Override
        public SocketGetInfoAllBean[] newArray(int size) {
            return new SocketGetInfoAllBean[size];
        }
    };

    /**
     * Static accessor that returns the same CREATOR instance and creates nothing new.
     */
    public static Parcelable.Creator<SocketGetInfoAllBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Has the same eighteen fields and the same fifteen-value parcel layout as MyBean, but is a
     * separate class. A MyBean cannot be assigned here, and an unparcelled copy always comes back
     * as WhiteWolfIndex.
     */
    public static class WhiteWolfIndex implements Parcelable {

        private int index;
        private String nickname;
        private String userNo;
        private String avatar;
        private int camp;
        private int role;
        private int life;
        private boolean example;
        private int couple;
        private boolean police;
        private int state;
        private int out;
        private String account;
        private boolean ready;
        private boolean roomOwn;
        /**
         * Boolean objects that are not parcelled, so they are null after a round trip and unsafe
         * to unbox without a check.
         */
        private Boolean videoFlag;
        private Boolean voiceFlag;
        private Boolean shareFlag;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getCamp() {
            return camp;
        }

        public void setCamp(int camp) {
            this.camp = camp;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getLife() {
            return life;
        }

        public void setLife(int life) {
            this.life = life;
        }

        public boolean isExample() {
            return example;
        }

        public void setExample(boolean example) {
            this.example = example;
        }

        public int getCouple() {
            return couple;
        }

        public void setCouple(int couple) {
            this.couple = couple;
        }

        public boolean isPolice() {
            return police;
        }

        public void setPolice(boolean police) {
            this.police = police;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getOut() {
            return out;
        }

        public void setOut(int out) {
            this.out = out;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public boolean isReady() {
            return ready;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }

        public boolean isRoomOwn() {
            return roomOwn;
        }

        public void setRoomOwn(boolean roomOwn) {
            this.roomOwn = roomOwn;
        }

        public Boolean getVideoFlag() {
            return videoFlag;
        }

        public void setVideoFlag(Boolean videoFlag) {
            this.videoFlag = videoFlag;
        }

        public Boolean getShareFlag() {
            return shareFlag;
        }

        public void setShareFlag(Boolean shareFlag) {
            this.shareFlag = shareFlag;
        }

        public Boolean getVoiceFlag() {
            return voiceFlag;
        }

        public void setVoiceFlag(Boolean voiceFlag) {
            this.voiceFlag = voiceFlag;
        }

        /**
         * All fields start at their defaults, and the Boolean flags start as null.
         */
        public WhiteWolfIndex() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the same fifteen values in the same order as MyBean.writeToParcel. The three
         * Boolean flags are not included.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.index);
            dest.writeString(this.nickname);
            dest.writeString(this.userNo);
            dest.writeString(this.avatar);
            dest.writeInt(this.camp);
            dest.writeInt(this.role);
            dest.writeInt(this.life);
            dest.writeByte(this.example ? (byte) 1 : (byte) 0);
            dest.writeInt(this.couple);
            dest.writeByte(this.police ? (byte) 1 : (byte) 0);
            dest.writeInt(this.state);
            dest.writeInt(this.out);
            dest.writeString(this.account);
            dest.writeByte(this.ready ? (byte) 1 : (byte) 0);
            dest.writeByte(this.roomOwn ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the fifteen values back in writer order.
         */
        protected WhiteWolfIndex(Parcel in) {
            this.index = in.readInt();
            this.nickname = in.readString();
            this.userNo = in.readString();
            this.avatar = in.readString();
            this.camp = in.readInt();
            this.role = in.readInt();
            this.life = in.readInt();
            this.example = in.readByte() != 0;
            this.couple = in.readInt();
            this.police = in.readByte() != 0;
            this.state = in.readInt();
            this.out = in.readInt();
            this.account = in.readString();
            this.ready = in.readByte() != 0;
            this.roomOwn = in.readByte() != 0;
        }

        /**
         * Found by readParcelable through WhiteWolfIndex's class loader when the outer bean reads
         * whiteWolfIndex.
         */
        public static final Parcelable.Creator<WhiteWolfIndex> CREATOR = new Parcelable.Creator<WhiteWolfIndex>() {
            @Override
            public WhiteWolfIndex createFromParcel(Parcel source) {
                return new WhiteWolfIndex(source);
            }

            @Override
            public WhiteWolfIndex[] newArray(int size) {
                return new WhiteWolfIndex[size];
            }
        };
    }

    /**
     * Another class with MyBean's field set and parcel layout. It is kept as its own type so the
     * outer bean's knightIndex is rebuilt as KnightIndex.
     */
    public static class KnightIndex implements Parcelable {

        private int index;
        private String nickname;
        private String userNo;
        private String avatar;
        private int camp;
        private int role;
        private int life;
        private boolean example;
        private int couple;
        private boolean police;
        private int state;
        private int out;
        private String account;
        private boolean ready;
        private boolean roomOwn;
        /**
         * Not part of the parcel layout, so these three are null after a round trip.
         */
        private Boolean videoFlag;
        private Boolean voiceFlag;
        private Boolean shareFlag;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getCamp() {
            return camp;
        }

        public void setCamp(int camp) {
            this.camp = camp;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getLife() {
            return life;
        }

        public void setLife(int life) {
            this.life = life;
        }

        public boolean isExample() {
            return example;
        }

        public void setExample(boolean example) {
            this.example = example;
        }

        public int getCouple() {
            return couple;
        }

        public void setCouple(int couple) {
            this.couple = couple;
        }

        public boolean isPolice() {
            return police;
        }

        public void setPolice(boolean police) {
            this.police = police;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getOut() {
            return out;
        }

        public void setOut(int out) {
            this.out = out;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public boolean isReady() {
            return ready;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }

        public boolean isRoomOwn() {
            return roomOwn;
        }

        public void setRoomOwn(boolean roomOwn) {
            this.roomOwn = roomOwn;
        }

        public Boolean getVideoFlag() {
            return videoFlag;
        }

        public void setVideoFlag(Boolean videoFlag) {
            this.videoFlag = videoFlag;
        }

        public Boolean getShareFlag() {
            return shareFlag;
        }

        public void setShareFlag(Boolean shareFlag) {
            this.shareFlag = shareFlag;
        }

        public Boolean getVoiceFlag() {
            return voiceFlag;
        }

        public void setVoiceFlag(Boolean voiceFlag) {
            this.voiceFlag = voiceFlag;
        }

        /**
         * Leaves every field at its default, with the three Boolean flags null.
         */
        public KnightIndex() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fifteen values in the same order as the other seat types, from index to
         * roomOwn.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.index);
            dest.writeString(this.nickname);
            dest.writeString(this.userNo);
            dest.writeString(this.avatar);
            dest.writeInt(this.camp);
            dest.writeInt(this.role);
            dest.writeInt(this.life);
            dest.writeByte(this.example ? (byte) 1 : (byte) 0);
            dest.writeInt(this.couple);
            dest.writeByte(this.police ? (byte) 1 : (byte) 0);
            dest.writeInt(this.state);
            dest.writeInt(this.out);
            dest.writeString(this.account);
            dest.writeByte(this.ready ? (byte) 1 : (byte) 0);
            dest.writeByte(this.roomOwn ? (byte) 1 : (byte) 0);
        }

        /**
         * Mirrors the writer above value for value, so the two must change together.
         */
        protected KnightIndex(Parcel in) {
            this.index = in.readInt();
            this.nickname = in.readString();
            this.userNo = in.readString();
            this.avatar = in.readString();
            this.camp = in.readInt();
            this.role = in.readInt();
            this.life = in.readInt();
            this.example = in.readByte() != 0;
            this.couple = in.readInt();
            this.police = in.readByte() != 0;
            this.state = in.readInt();
            this.out = in.readInt();
            this.account = in.readString();
            this.ready = in.readByte() != 0;
            this.roomOwn = in.readByte() != 0;
        }

        /**
         * Used when the outer constructor reads knightIndex with KnightIndex's class loader.
         */
        public static final Parcelable.Creator<KnightIndex> CREATOR = new Parcelable.Creator<KnightIndex>() {
            @Override
            public KnightIndex createFromParcel(Parcel source) {
                return new KnightIndex(source);
            }

            @Override
            public KnightIndex[] newArray(int size) {
                return new KnightIndex[size];
            }
        };
    }

    /**
     * Again MyBean's layout under a separate type, used for the outer whiteWolfPlayIndex field.
     * Its parcel format matches the other seat classes, but the class name written with it keeps
     * it distinct.
     */
    public static class WhiteWolfPlayIndex implements Parcelable {

        private int index;
        private String nickname;
        private String userNo;
        private String avatar;
        private int camp;
        private int role;
        private int life;
        private boolean example;
        private int couple;
        private boolean police;
        private int state;
        private int out;
        private String account;
        private boolean ready;
        private boolean roomOwn;
        /**
         * As in the other seat types, these Boolean flags can be null and do not survive
         * parcelling.
         */
        private Boolean videoFlag;
        private Boolean voiceFlag;
        private Boolean shareFlag;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getCamp() {
            return camp;
        }

        public void setCamp(int camp) {
            this.camp = camp;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getLife() {
            return life;
        }

        public void setLife(int life) {
            this.life = life;
        }

        public boolean isExample() {
            return example;
        }

        public void setExample(boolean example) {
            this.example = example;
        }

        public int getCouple() {
            return couple;
        }

        public void setCouple(int couple) {
            this.couple = couple;
        }

        public boolean isPolice() {
            return police;
        }

        public void setPolice(boolean police) {
            this.police = police;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getOut() {
            return out;
        }

        public void setOut(int out) {
            this.out = out;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public boolean isReady() {
            return ready;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }

        public boolean isRoomOwn() {
            return roomOwn;
        }

        public void setRoomOwn(boolean roomOwn) {
            this.roomOwn = roomOwn;
        }

        public Boolean getVideoFlag() {
            return videoFlag;
        }

        public void setVideoFlag(Boolean videoFlag) {
            this.videoFlag = videoFlag;
        }

        public Boolean getShareFlag() {
            return shareFlag;
        }

        public void setShareFlag(Boolean shareFlag) {
            this.shareFlag = shareFlag;
        }

        public Boolean getVoiceFlag() {
            return voiceFlag;
        }

        public void setVoiceFlag(Boolean voiceFlag) {
            this.voiceFlag = voiceFlag;
        }

        /**
         * Creates an entry with all defaults, to be filled through the setters.
         */
        public WhiteWolfPlayIndex() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fifteen values in declaration order; videoFlag, voiceFlag and shareFlag are left
         * out.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.index);
            dest.writeString(this.nickname);
            dest.writeString(this.userNo);
            dest.writeString(this.avatar);
            dest.writeInt(this.camp);
            dest.writeInt(this.role);
            dest.writeInt(this.life);
            dest.writeByte(this.example ? (byte) 1 : (byte) 0);
            dest.writeInt(this.couple);
            dest.writeByte(this.police ? (byte) 1 : (byte) 0);
            dest.writeInt(this.state);
            dest.writeInt(this.out);
            dest.writeString(this.account);
            dest.writeByte(this.ready ? (byte) 1 : (byte) 0);
            dest.writeByte(this.roomOwn ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the fifteen values back in the writer's order.
         */
        protected WhiteWolfPlayIndex(Parcel in) {
            this.index = in.readInt();
            this.nickname = in.readString();
            this.userNo = in.readString();
            this.avatar = in.readString();
            this.camp = in.readInt();
            this.role = in.readInt();
            this.life = in.readInt();
            this.example = in.readByte() != 0;
            this.couple = in.readInt();
            this.police = in.readByte() != 0;
            this.state = in.readInt();
            this.out = in.readInt();
            this.account = in.readString();
            this.ready = in.readByte() != 0;
            this.roomOwn = in.readByte() != 0;
        }

        /**
         * Resolved by readParcelable when the outer bean reads whiteWolfPlayIndex.
         */
        public static final Parcelable.Creator<WhiteWolfPlayIndex> CREATOR = new Parcelable.Creator<WhiteWolfPlayIndex>() {
            @Override
            public WhiteWolfPlayIndex createFromParcel(Parcel source) {
                return new WhiteWolfPlayIndex(source);
            }

            @Override
            public WhiteWolfPlayIndex[] newArray(int size) {
                return new WhiteWolfPlayIndex[size];
            }
        };
    }

    /**
     * The fourth copy of the seat layout, used for the outer knightPlayIndex field. It is rebuilt
     * as its own type.
     */
    public static class KnightPlayIndex implements Parcelable {

        private int index;
        private String nickname;
        private String userNo;
        private String avatar;
        private int camp;
        private int role;
        private int life;
        private boolean example;
        private int couple;
        private boolean police;
        private int state;
        private int out;
        private String account;
        private boolean ready;
        private boolean roomOwn;
        /**
         * Not written to the parcel, so these are null after unparcelling.
         */
        private Boolean videoFlag;
        private Boolean voiceFlag;
        private Boolean shareFlag;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getCamp() {
            return camp;
        }

        public void setCamp(int camp) {
            this.camp = camp;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getLife() {
            return life;
        }

        public void setLife(int life) {
            this.life = life;
        }

        public boolean isExample() {
            return example;
        }

        public void setExample(boolean example) {
            this.example = example;
        }

        public int getCouple() {
            return couple;
        }

        public void setCouple(int couple) {
            this.couple = couple;
        }

        public boolean isPolice() {
            return police;
        }

        public void setPolice(boolean police) {
            this.police = police;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getOut() {
            return out;
        }

        public void setOut(int out) {
            this.out = out;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public boolean isReady() {
            return ready;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }

        public boolean isRoomOwn() {
            return roomOwn;
        }

        public void setRoomOwn(boolean roomOwn) {
            this.roomOwn = roomOwn;
        }

        public Boolean getVideoFlag() {
            return videoFlag;
        }

        public void setVideoFlag(Boolean videoFlag) {
            this.videoFlag = videoFlag;
        }

        public Boolean getShareFlag() {
            return shareFlag;
        }

        public void setShareFlag(Boolean shareFlag) {
            this.shareFlag = shareFlag;
        }

        public Boolean getVoiceFlag() {
            return voiceFlag;
        }

        public void setVoiceFlag(Boolean voiceFlag) {
            this.voiceFlag = voiceFlag;
        }

        /**
         * Leaves all fields at defaults, with the Boolean flags null.
         */
        public KnightPlayIndex() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same fifteen-value order as every other seat type. Keeping these writers identical lets
         * any of them be checked against the others.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.index);
            dest.writeString(this.nickname);
            dest.writeString(this.userNo);
            dest.writeString(this.avatar);
            dest.writeInt(this.camp);
            dest.writeInt(this.role);
            dest.writeInt(this.life);
            dest.writeByte(this.example ? (byte) 1 : (byte) 0);
            dest.writeInt(this.couple);
            dest.writeByte(this.police ? (byte) 1 : (byte) 0);
            dest.writeInt(this.state);
            dest.writeInt(this.out);
            dest.writeString(this.account);
            dest.writeByte(this.ready ? (byte) 1 : (byte) 0);
            dest.writeByte(this.roomOwn ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads back exactly what the writer above stored, in the same order.
         */
        protected KnightPlayIndex(Parcel in) {
            this.index = in.readInt();
            this.nickname = in.readString();
            this.userNo = in.readString();
            this.avatar = in.readString();
            this.camp = in.readInt();
            this.role = in.readInt();
            this.life = in.readInt();
            this.example = in.readByte() != 0;
            this.couple = in.readInt();
            this.police = in.readByte() != 0;
            this.state = in.readInt();
            this.out = in.readInt();
            this.account = in.readString();
            this.ready = in.readByte() != 0;
            this.roomOwn = in.readByte() != 0;
        }

        /**
         * Used for the outer knightPlayIndex read, which passes KnightPlayIndex's class loader.
         */
        public static final Parcelable.Creator<KnightPlayIndex> CREATOR = new Parcelable.Creator<KnightPlayIndex>() {
            @Override
            public KnightPlayIndex createFromParcel(Parcel source) {
                return new KnightPlayIndex(source);
            }

            @Override
            public KnightPlayIndex[] newArray(int size) {
                return new KnightPlayIndex[size];
            }
        };
    }

    /**
     * Speech prompt record with three strings and one int, parcelled in declaration order. The
     * outer bean carries it in its communication field.
     */
    public static class CommunicationBean implements Parcelable {

        private String numStr;     // 发言号码
        private String identityStr; // 发言身份
        private String actionStr;  // 提醒文本
        /**
         * The only non-string field here, written last in this record's parcel.
         */
        private int myIndex;

        /**
         * Leaves the three strings null and myIndex at 0.
         */
        public CommunicationBean() {
        }

        public String getNumStr() {
            return numStr;
        }

        public void setNumStr(String numStr) {
            this.numStr = numStr;
        }

        public String getIdentityStr() {
            return identityStr;
        }

        public void setIdentityStr(String identityStr) {
            this.identityStr = identityStr;
        }

        public String getActionStr() {
            return actionStr;
        }

        public void setActionStr(String actionStr) {
            this.actionStr = actionStr;
        }

        public int getMyIndex() {
            return myIndex;
        }

        public void setMyIndex(int myIndex) {
            this.myIndex = myIndex;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes numStr, identityStr and actionStr as strings, then myIndex as an int. The Parcel
         * constructor must keep this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.numStr);
            dest.writeString(this.identityStr);
            dest.writeString(this.actionStr);
            dest.writeInt(this.myIndex);
        }

        /**
         * Reads the three strings and then the int, matching the writer.
         */
        protected CommunicationBean(Parcel in) {
            this.numStr = in.readString();
            this.identityStr = in.readString();
            this.actionStr = in.readString();
            this.myIndex = in.readInt();
        }

        /**
         * Found through CommunicationBean's class loader when the outer bean reads communication.
         */
        public static final Creator<CommunicationBean> CREATOR = new Creator<CommunicationBean>() {
            @Override
            public CommunicationBean createFromParcel(Parcel source) {
                return new CommunicationBean(source);
            }

            @Override
            public CommunicationBean[] newArray(int size) {
                return new CommunicationBean[size];
            }
        };
    }

    /**
     * currentState and assassinState are the last two ints in the outer parcel sequence, written
     * as assassinState then currentState.
     */
    private int currentState;

    private int assassinState;

    /**
     * Declared as HashMap rather than Map, so the setter only accepts a HashMap. Both outer
     * constructors start it as an empty HashMap.
     */
    private HashMap<String, Integer> towerBeginVoteMap;

    /**
     * Returns the live map, or null if a null map was parcelled or set.
     */
    public HashMap<String, Integer> getTowerBeginVoteMap() {
        return towerBeginVoteMap;
    }

    public void setTowerBeginVoteMap(HashMap<String, Integer> towerBeginVoteMap) {
        this.towerBeginVoteMap = towerBeginVoteMap;
    }


    /**
     * Parcelled as a length-prefixed int array just before towerBeginVoteMap. Null is kept as
     * null.
     */
    private int[] missionRecord;


    /**
     * Not created by the constructors, so it is null until set or read from a Parcel.
     */
    private List<TowerRecordBean> towerRecord;

    public int[] getMissionRecord() {
        return missionRecord;
    }

    public void setMissionRecord(int[] missionRecord) {
        this.missionRecord = missionRecord;
    }


    public List<TowerRecordBean> getTowerRecord() {
        return towerRecord;
    }

    public void setTowerRecord(List<TowerRecordBean> towerRecord) {
        this.towerRecord = towerRecord;
    }

    public int getAssassinState() {
        return assassinState;
    }

    public void setAssassinState(int assassinState) {
        this.assassinState = assassinState;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }


    /**
     * Record row with an int result and an int array of players. Its only constructor takes a
     * Parcel, so callers inside the program get one through CREATOR, or through deserialization
     * that does not need a public no-argument constructor.
     */
    public static class TowerRecordBean implements Parcelable {
        /**
         * Gson fills this field from the JSON key "result" and writes it back under that key,
         * because the Java name is resultX.
         */
        @SerializedName(value = "result")
        private int resultX;
        /**
         * Parcelled after resultX as a length-prefixed array, with -1 standing for null.
         */
        private int[] player;

        public int getResultX() {
            return resultX;
        }

        public void setResultX(int resultX) {
            this.resultX = resultX;
        }

        public int[] getPlayer() {
            return player;
        }

        public void setPlayer(int[] player) {
            this.player = player;
        }

        /**
         * Reads resultX and then the player array, in the writer's order.
         */
        protected TowerRecordBean(Parcel in) {
            this.resultX = in.readInt();
            this.player = in.createIntArray();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes resultX as an int and then the player array. The Parcel constructor above must
         * keep the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.resultX);
            dest.writeIntArray(this.player);
        }

        /**
         * Used by the outer constructor's createTypedArrayList call for towerRecord, since that
         * typed list stores no class names.
         */
        public static final Parcelable.Creator<TowerRecordBean> CREATOR = new Parcelable.Creator<TowerRecordBean>() {
            @Override
            public TowerRecordBean createFromParcel(Parcel source) {
                return new TowerRecordBean(source);
            }

            @Override
            public TowerRecordBean[] newArray(int size) {
                return new TowerRecordBean[size];
            }
        };

        /**
         * Plain holder for Gson, not Parcelable. It is nested inside TowerRecordBean but is not
         * referenced by that class's fields or parcel code.
         */
        public static class VotedMapBean {
            /**
             * Gson reads the JSON key "2" into this field, because a Java field name cannot be a
             * bare number.
             */
            @SerializedName("2")
            private int playerTwoVote;

            /**
             * No-argument constructor that leaves playerTwoVote at 0 until it is set.
             */
            public VotedMapBean() {
            }

            public int getPlayerTwoVote() {
                return playerTwoVote;
            }

            public void setPlayerTwoVote(int playerTwoVote) {
                this.playerTwoVote = playerTwoVote;
            }
        }
    }

}
