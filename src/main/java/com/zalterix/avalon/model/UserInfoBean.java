/*
 * Holds a response made of a sign string and one nested ArrBean record, and lets both travel
 * between Android components as a Parcel. UserInfoBean writes its sign and then hands the whole
 * ArrBean to writeParcelable. ArrBean in turn writes its scalar fields one by one and then three
 * typed lists, whose element classes AchievementBean, RecordBean.RecordArrayBean and
 * VideoListBean.MessageBean each supply their own CREATOR. Reading goes through the static CREATOR
 * fields, which call the protected Parcel constructors. Each constructor must read values in
 * exactly the order its writeToParcel wrote them.
 */
package com.zalterix.avalon.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserInfoBean implements Parcelable {

    /**
     * Kept as a plain string and passed through unchanged; nothing in this class interprets it.
     */
    private String sign;
    /**
     * The nested record. writeToParcel hands it to writeParcelable, so when reading, its class is
     * resolved by name before ArrBean's CREATOR rebuilds it.
     */
    private ArrBean arr;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public ArrBean getArr() {
        return arr;
    }

    public void setArr(ArrBean arr) {
        this.arr = arr;
    }

    @Override
    public int describeContents() {
        // Zero means no special flag such as CONTENTS_FILE_DESCRIPTOR is set; every value written
        // here is a string, an int or another Parcelable.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sign goes first because the Parcel constructor reads it first. Swapping these two
        // writes without swapping the reads would hand the sign bytes to readParcelable.
        dest.writeString(this.sign);
        dest.writeParcelable(this.arr, flags);
    }

    /**
     * Empty constructor for building the bean field by field through the setters.
     */
    public UserInfoBean() {
    }

    protected UserInfoBean(Parcel in) {
        this.sign = in.readString();
        // ArrBean's class loader is passed so the class name stored by writeParcelable can be
        // resolved to an app class.
        this.arr = in.readParcelable(ArrBean.class.getClassLoader());
    }

    /**
     * Android finds this field by its exact name CREATOR when unparcelling, so it must stay
     * public, static and named this way.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            // Only allocates the array; its slots start null and are filled by the caller.
            return new UserInfoBean[size];
        }
    };

    /**
     * Parcelable record of one user's profile values, mostly strings, plus lists of achievements,
     * records and videos.
     */
    public static class ArrBean implements Parcelable {

        private String userNo;
        private String nickname;
        private String headicon;
        private String friendsState;
        private String followState;
        private String level;
        private String level_init;
        private String win;
        private String lose;
        private String exp;
        private String isV;
        private String isHost;
        /**
         * The only numeric scalar. It goes through writeInt and readInt, so unlike the string
         * fields it cannot hold null and starts at 0.
         */
        private int follow;
        private String follower;
        private String charmcount;
        private List<?> frames;
        private List<AchievementBean> achievement;
        private List<RecordBean.RecordArrayBean> record;
        private List<VideoListBean.MessageBean>  video;

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadicon() {
            return headicon;
        }

        public void setHeadicon(String headicon) {
            this.headicon = headicon;
        }

        public String getFriendsState() {
            return friendsState;
        }

        public void setFriendsState(String friendsState) {
            this.friendsState = friendsState;
        }

        public String getFollowState() {
            return followState;
        }

        public void setFollowState(String followState) {
            this.followState = followState;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel_init() {
            return level_init;
        }

        public void setLevel_init(String level_init) {
            this.level_init = level_init;
        }

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
        }

        public String getLose() {
            return lose;
        }

        public void setLose(String lose) {
            this.lose = lose;
        }

        public String getExp() {
            return exp;
        }

        public void setExp(String exp) {
            this.exp = exp;
        }

        public String getIsV() {
            return isV;
        }

        public void setIsV(String isV) {
            this.isV = isV;
        }

        public String getIsHost() {
            return isHost;
        }

        public void setIsHost(String isHost) {
            this.isHost = isHost;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public String getFollower() {
            return follower;
        }

        public void setFollower(String follower) {
            this.follower = follower;
        }

        public String getCharmcount() {
            return charmcount;
        }

        public void setCharmcount(String charmcount) {
            this.charmcount = charmcount;
        }

        public List<?> getFrames() {
            return frames;
        }

        public void setFrames(List<?> frames) {
            this.frames = frames;
        }

        public List<AchievementBean> getAchievement() {
            return achievement;
        }

        public void setAchievement(List<AchievementBean> achievement) {
            this.achievement = achievement;
        }

        public List<RecordBean.RecordArrayBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean.RecordArrayBean> record) {
            this.record = record;
        }

        public List<VideoListBean.MessageBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoListBean.MessageBean> video) {
            this.video = video;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Scalars are written in declaration order. A Parcel holds no field names, so the
            // constructor below must mirror this sequence exactly; a read shifted by one slot
            // would put nickname into userNo.
            dest.writeString(this.userNo);
            dest.writeString(this.nickname);
            dest.writeString(this.headicon);
            dest.writeString(this.friendsState);
            dest.writeString(this.followState);
            dest.writeString(this.level);
            dest.writeString(this.level_init);
            dest.writeString(this.win);
            dest.writeString(this.lose);
            dest.writeString(this.exp);
            dest.writeString(this.isV);
            dest.writeString(this.isHost);
            // follow sits between isHost and follower as an int, so moving it changes the layout
            // of every value read after it.
            dest.writeInt(this.follow);
            dest.writeString(this.follower);
            dest.writeString(this.charmcount);
            // writeTypedList stores the list size and each element's own writeToParcel output
            // without class names. That is why the reader must name each element type's CREATOR
            // explicitly.
            dest.writeTypedList(this.achievement);
            dest.writeTypedList(this.record);
            dest.writeTypedList(this.video);
        }

        /**
         * Reads the fifteen scalar values in the written order, using readInt at the position
         * where follow was written.
         */
        protected ArrBean(Parcel in) {
            this.userNo = in.readString();
            this.nickname = in.readString();
            this.headicon = in.readString();
            this.friendsState = in.readString();
            this.followState = in.readString();
            this.level = in.readString();
            this.level_init = in.readString();
            this.win = in.readString();
            this.lose = in.readString();
            this.exp = in.readString();
            this.isV = in.readString();
            this.isHost = in.readString();
            this.follow = in.readInt();
            this.follower = in.readString();
            this.charmcount = in.readString();
            // Each list is rebuilt into a new ArrayList through the element type's CREATOR, in the
            // same achievement, record, video order used when writing.
            this.achievement = in.createTypedArrayList(AchievementBean.CREATOR);
            this.record = in.createTypedArrayList(RecordBean.RecordArrayBean.CREATOR);
            this.video = in.createTypedArrayList(VideoListBean.MessageBean.CREATOR);
        }

        /**
         * Used by createFromParcel and also reached through readParcelable when UserInfoBean is
         * read back.
         */
        public static final Creator<ArrBean> CREATOR = new Creator<ArrBean>() {
            @Override
            public ArrBean createFromParcel(Parcel source) {
                return new ArrBean(source);
            }

            @Override
            public ArrBean[] newArray(int size) {
                return new ArrBean[size];
            }
        };
    }
}
