/*
 * Holds the record-list reply: a sign value and a list of past games, each a flat set of text
 * fields that can also travel through an Android Parcel. writeToParcel writes the fields one by
 * one, and the protected constructor, called through CREATOR, reads them back in the same order.
 */
package com.zalterix.avalon.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of v1.0/getRecordList.php: sign and the player's game records.
 */
public class RecordBean {

    private String sign;
    private List<RecordArrayBean> recordArray;

    public String getSign() {
        return sign;
    }

    public List<RecordArrayBean> getRecordArray() {
        return recordArray;
    }

    /**
     * One past game. It is Parcelable because UserInfoBean.ArrBean parcels its "record" list of
     * these. Every value is text, win and escape included.
     */
    public static class RecordArrayBean implements Parcelable {

        private String gameNo;
        private String gameType;
        private String roleNo;
        private String starttime;
        private String win;
        private String escape;

        public RecordArrayBean() {
        }

        public String getGameNo() {
            return gameNo;
        }

        public String getGameType() {
            return gameType;
        }

        public String getRoleNo() {
            return roleNo;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getWin() {
            return win;
        }

        public String getEscape() {
            return escape;
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields go out in a fixed order, gameNo through escape, and the protected constructor
            // reads them back in exactly this order. Adding, removing or reordering a field here
            // without the same change there shifts every later value into the wrong field.
            dest.writeString(this.gameNo);
            dest.writeString(this.gameType);
            dest.writeString(this.roleNo);
            dest.writeString(this.starttime);
            dest.writeString(this.win);
            dest.writeString(this.escape);
        }

        protected RecordArrayBean(Parcel in) {
            this.gameNo = in.readString();
            this.gameType = in.readString();
            this.roleNo = in.readString();
            this.starttime = in.readString();
            this.win = in.readString();
            this.escape = in.readString();
        }

        /**
         * Android finds CREATOR by this exact static field name to rebuild parcelled instances;
         * newArray only sizes an array of nulls.
         */
        public static final Creator<RecordArrayBean> CREATOR = new Creator<RecordArrayBean>() {
            @Override
            public RecordArrayBean createFromParcel(Parcel source) {
                return new RecordArrayBean(source);
            }

            @Override
            public RecordArrayBean[] newArray(int size) {
                return new RecordArrayBean[size];
            }
        };
    }
}
