package com.zalterix.avalon.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * End-of-game data carried in the socket game state under "endData": the game type, the final
 * players and the replay note. It is Parcelable because it travels inside SocketGetInfoAllBean
 * and on its own as the "endBean" extra. The parcel layout is gameType, note, then list.
 */
public class EndDataBean implements Parcelable {

    private int gameType;
    private String note;
    private List<MyBean> list;

    public EndDataBean() {
    }

    public int getGameType() {
        return gameType;
    }

    public String getNote() {
        return note;
    }

    public List<MyBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.gameType);
        dest.writeString(this.note);
        // writeTypedList writes -1 for a null list, so a null list reads back as null.
        dest.writeTypedList(this.list);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected EndDataBean(Parcel in) {
        this.gameType = in.readInt();
        this.note = in.readString();
        this.list = in.createTypedArrayList(MyBean.CREATOR);
    }

    public static final Creator<EndDataBean> CREATOR = new Creator<EndDataBean>() {
        @Override
        public EndDataBean createFromParcel(Parcel source) {
            return new EndDataBean(source);
        }

        @Override
        public EndDataBean[] newArray(int size) {
            return new EndDataBean[size];
        }
    };

    /**
     * One player at the end of the game. As in the socket samples, userNo, nickname and avatar are
     * text while index, role, camp and life are numbers. avatar is either a URL or a digit string
     * naming a built-in picture.
     */
    public static class MyBean implements Parcelable {

        private String userNo;
        private String nickname;
        private String avatar;
        private int index;
        private int role;
        private int camp;
        private int life;

        public MyBean() {
        }

        public String getUserNo() {
            return userNo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIndex() {
            return index;
        }

        public int getRole() {
            return role;
        }

        public int getCamp() {
            return camp;
        }

        public int getLife() {
            return life;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userNo);
            dest.writeString(this.nickname);
            dest.writeString(this.avatar);
            dest.writeInt(this.index);
            dest.writeInt(this.role);
            dest.writeInt(this.camp);
            dest.writeInt(this.life);
        }

        protected MyBean(Parcel in) {
            this.userNo = in.readString();
            this.nickname = in.readString();
            this.avatar = in.readString();
            this.index = in.readInt();
            this.role = in.readInt();
            this.camp = in.readInt();
            this.life = in.readInt();
        }

        public static final Creator<MyBean> CREATOR = new Creator<MyBean>() {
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
}
