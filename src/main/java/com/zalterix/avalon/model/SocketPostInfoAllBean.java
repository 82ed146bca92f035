/*
 * Holds a flat, mutable set of game and room values as properties: action picks such as kill, vote
 * and executeTask, chat, report and gift text, sharing and media flags, player-index lists and
 * maps, and the nested RBean room record. Accessors store and return values directly with no
 * validation, and setters keep the caller's list, map and array references rather than copies.
 * Several String fields also have int overloads that convert through String.valueOf, and
 * setTimer(int) also multiplies by 1000, so which overload is called changes what the matching
 * getter reports.
 */
package com.zalterix.avalon.model;

import com.zalterix.avalon.model.SocketGetInfoAllBean.MyBean;

import java.util.List;
import java.util.Map;

public class SocketPostInfoAllBean {
    /**
     * kill, vote and role are primitive ints, so they read back 0 when never set, and an unset
     * value cannot be told apart from a real 0.
     */
    private int kill;
    private int vote;
    private int[] executeTask; //选择行动的任务
    /**
     * endData embeds a whole SocketGetInfoAllBean, so one instance of this class can carry another
     * bean's full content along with its own fields.
     */
    private SocketGetInfoAllBean endData;
    private List<Integer> cupidList;
    /**
     * count is kept as text; no parsing or range check happens here, so callers convert it and
     * must handle an empty or non-numeric string themselves.
     */
    private String count; //战绩页面分页数目
    private String userNo;
    private String comment; //"{战绩评论:String}"
    private String remark; //"{战绩标注:String}"
    private String reportText;
    private String gameId;
    private String propsIndex;//"{使用的技能:int型转String}"
    private int role;
    private String gift_id; //礼物id
    private String giftNum; //	礼物数量
    /**
     * receiverNo holds a whole MyBean object, not a number, so callers pass the target bean
     * itself.
     */
    private MyBean receiverNo; //要发送到的UserBean

    /**
     * The four flag fields use the Boolean wrapper, so they read back null until set; assigning a
     * getter result to a plain boolean before that throws NullPointerException.
     */
    private Boolean videoFlag;
    private Boolean shareFlag; //	分享的结果（true为成功，false为失败）
    private Boolean voiceFlag;
    private String room_model;
    private Boolean invitationFriends;
    private String playIndex;

    /**
     * child, guard, prophet and werewolf are plain String properties with no conversion or checks
     * in their accessors.
     */
    private String child;
    private String guard;
    private String prophet;
    private String werewolf;

    /**
     * msg is a free String with no length limit or check in its setter.
     */
    private String msg;
    private String myFriendUserNo;
    private String roleMissionState;
    private String password;//房间密码
    private String option;//操作id  投票 杀人
    /**
     * type and option are Strings here, with no mapping to numeric codes inside this class.
     */
    private String type;
    private String no;
    private String cookie;
    private String finish;
    private String sequence;
    private String abstained;//有无弃票，全部弃票:"all" 
    /**
     * This field name begins with a capital letter; its setter writes it without this. because the
     * lowercase parameter name differs and so does not hide it.
     */
    private String SocketResponseType;
    private String timer;//倒计时
    private String state;
    private String account;//用户名
    private String avatar;//头像
    private String nickname;//昵称
    private String room;
    /**
     * waitTime is stored as text; no unit conversion happens here, unlike setTimer(int).
     */
    private String waitTime;//上一轮游戏耗时
    private String dayState;
    private String time;

    /**
     * r holds the nested RBean defined below and is null until setR runs.
     */
    private RBean r;

    private String speakIndexA;
    private String speakIndexB;
    private String playaddressMain;
    private String livingA;
    private String livingB;
    private String dayOneSave;
    private String lastNightGuard;
    private String killed;
    private String antidote;
    private String poison;
    /**
     * progress maps String keys to Integer values and votedMap maps String keys to String values;
     * both are kept by reference, so later changes by the caller show through the getters.
     */
    private Map<String, Integer> progress;
    private Map<String, String> votedMap;
    /**
     * The four Integer lists are likewise stored as given, not copied, and stay null until their
     * setters are called.
     */
    private List<Integer> speakList;
    private List<Integer> votedList;
    private List<Integer> selectList; //任务选人列表
    private List<Integer> deadList;
    private MyBean my;
    /**
     * list holds many entries of the same MyBean type used by receiverNo.
     */
    private List<MyBean> list;

    public int getKill() {
        return kill;
    }

    public void setKill(int kill) {
        this.kill = kill;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    /**
     * Returns the stored array itself, so writing into the result changes this bean's executeTask.
     */
    public int[] getExecuteTask() {
        return executeTask;
    }

    /**
     * Keeps the caller's array reference; passing null makes getExecuteTask return null.
     */
    public void setExecuteTask(int[] executeTask) {
        this.executeTask = executeTask;
    }

    public SocketGetInfoAllBean getEndData() {
        return endData;
    }

    public void setEndData(SocketGetInfoAllBean endData) {
        this.endData = endData;
    }

    public List<Integer> getCupidList() {
        return cupidList;
    }

    public void setCupidList(List<Integer> cupidList) {
        this.cupidList = cupidList;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReportText() {
        return reportText;
    }

    public void setReportText(String reportText) {
        this.reportText = reportText;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getPropsIndex() {
        return propsIndex;
    }

    public void setPropsIndex(String propsIndex) {
        this.propsIndex = propsIndex;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public MyBean getReceiverNo() {
        return receiverNo;
    }

    public void setReceiverNo(MyBean receiverNo) {
        this.receiverNo = receiverNo;
    }

    public Boolean getVideoFlag() {
        return videoFlag;
    }

    public void setVideoFlag(Boolean videoFlag) {
        this.videoFlag = videoFlag;
    }

    /**
     * A null result here means no value was set, which is a third state beside the true and false
     * outcomes.
     */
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

    public String getRoom_model() {
        return room_model;
    }

    public void setRoom_model(String room_model) {
        this.room_model = room_model;
    }

    public String getMyFriendUserNo() {
        return myFriendUserNo;
    }

    public void setMyFriendUserNo(String myFriendUserNo) {
        this.myFriendUserNo = myFriendUserNo;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getAbstained() {
        return abstained;
    }

    public void setAbstained(String abstained) {
        this.abstained = abstained;
    }

    public String getSocketResponseType() {
        return SocketResponseType;
    }

    /**
     * Writes the capitalized field directly; an empty or null string is stored as given.
     */
    public void setSocketResponseType(String socketResponseType) {
        SocketResponseType = socketResponseType;
    }

    /**
     * Stores the text unchanged; unlike setTimer(int), no scaling is applied, so setTimer("15")
     * stores "15" while setTimer(15) stores "15000".
     */
    public void setTimer(String timer) {
        this.timer = timer;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the password text exactly as given; no encoding or check is applied here.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getRoleMissionState() {
        return roleMissionState;
    }

    /**
     * Both overloads write the same String field, so whichever is called last decides what
     * getRoleMissionState returns.
     */
    public void setRoleMissionState(String roleMissionState) {
        this.roleMissionState = roleMissionState;
    }
    /**
     * Converts through String.valueOf: setRoleMissionState(3) stores "3", and -1 stores "-1".
     */
    public void setRoleMissionState(int roleMissionState) {
        this.roleMissionState = String.valueOf(roleMissionState);
    }

    public String getWerewolf() {
        return werewolf;
    }

    public void setWerewolf(String werewolf) {
        this.werewolf = werewolf;
    }

    public String getProphet() {
        return prophet;
    }

    public void setProphet(String prophet) {
        this.prophet = prophet;
    }

    public String getGuard() {
        return guard;
    }

    public void setGuard(String guard) {
        this.guard = guard;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public String getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(String playIndex) {
        this.playIndex = playIndex;
    }

    public Boolean getInvitationFriends() {
        return invitationFriends;
    }

    public void setInvitationFriends(Boolean invitationFriends) {
        this.invitationFriends = invitationFriends;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    /**
     * Returns the live map reference, so adding entries through the result changes this bean's
     * progress.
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

    public String getState() {
        return state;
    }

    /**
     * Converts the int with String.valueOf, so setState(2) leaves getState returning "2"; it
     * shares the field with the String overload below.
     */
    public void setState(int state) {
        this.state = String.valueOf(state);
    }

    /**
     * Stores the text as given, including null, which makes getState return null.
     */
    public void setState(String state) {
        this.state = state;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
    /**
     * Converts without scaling: setTime(30) stores "30", whereas setTimer(30) would store "30000".
     */
    public void setTime(int time) {
        this.time = String.valueOf(time);
    }

    public String getTimer() {
        return timer;
    }

    /**
     * Multiplies by 1000 before converting, so setTimer(15) stores "15000". The product is
     * computed in int, so inputs above 2147483 overflow and wrap, storing a wrong and possibly
     * negative number.
     */
    public void setTimer(int timer) {
        this.timer = String.valueOf(timer * 1000);
    }

    public RBean getR() {
        return r;
    }

    public void setR(RBean r) {
        this.r = r;
    }

    public String getSpeakIndexA() {
        return speakIndexA;
    }

    public void setSpeakIndexA(String speakIndexA) {
        this.speakIndexA = speakIndexA;
    }

    public String getSpeakIndexB() {
        return speakIndexB;
    }

    public void setSpeakIndexB(String speakIndexB) {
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

    public String getDayOneSave() {
        return dayOneSave;
    }

    public void setDayOneSave(String dayOneSave) {
        this.dayOneSave = dayOneSave;
    }

    public String getLastNightGuard() {
        return lastNightGuard;
    }

    /**
     * Converts the int to text, so setLastNightGuard(4) stores "4"; this and the String overload
     * share one field, and the later call wins.
     */
    public void setLastNightGuard(int lastNightGuard) {
        this.lastNightGuard = String.valueOf(lastNightGuard);
    }

    public void setLastNightGuard(String lastNightGuard) {
        this.lastNightGuard = lastNightGuard;
    }

    public String getKilled() {
        return killed;
    }

    public void setKilled(String killed) {
        this.killed = killed;
    }

    public String getAntidote() {
        return antidote;
    }

    public void setAntidote(String antidote) {
        this.antidote = antidote;
    }

    public String getPoison() {
        return poison;
    }

    public void setPoison(String poison) {
        this.poison = poison;
    }

    /**
     * Returns the stored map as is; it is null until setVotedMap runs.
     */
    public Map<String, String> getVotedMap() {
        return votedMap;
    }

    public void setVotedMap(Map<String, String> votedMap) {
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

    public List<MyBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list; a null argument makes getList return null.
     */
    public void setList(List<MyBean> list) {
        this.list = list;
    }

    /**
     * RBean is a static nested class, so it can be created without an outer instance; its ints and
     * boolean default to 0 and false and its Strings to null.
     */
    public static class RBean {

        private String name;
        /**
         * type and room_model are ints here, while the outer class stores fields of the same names
         * as Strings, so moving a value between them needs an explicit conversion.
         */
        private int type;
        private int room_model;
        /**
         * state is a primitive boolean read through isState, unlike the String state of the outer
         * class.
         */
        private boolean state;
        /**
         * num and cur_num are set independently; nothing here keeps cur_num within num or either
         * of them non-negative.
         */
        private int num;
        private int cur_num;
        private String password;
        private String voice_ip;
        /**
         * voice_port is kept as a String, so no numeric port range is enforced when it is set.
         */
        private String voice_port;
        private String voice_password;
        private String voice_roomid;
        private String no;
        private String living; //早返用的流地址
        private String living_b;//早返用的流地址B

        private String playaddress;//主流流地址
        private String playaddress_b;//主流流地址B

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

        /**
         * playaddress and playaddress_b are independent fields; setting one never fills the other.
         */
        public void setPlayaddress(String playaddress) {
            this.playaddress = playaddress;
        }

        public String getPlayaddress_b() {
            return playaddress_b;
        }

        public void setPlayaddress_b(String playaddress_b) {
            this.playaddress_b = playaddress_b;
        }
    }
}
