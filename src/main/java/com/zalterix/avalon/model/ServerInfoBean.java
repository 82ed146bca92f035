package com.zalterix.avalon.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of v1.0/getServer.php: sign and the server list. It is Parcelable because the login
 * screen passes it to the server picker as the "serverInfo" extra. The parcel layout is sign,
 * then server.
 */
public class ServerInfoBean implements Parcelable {

    private String sign;
    private List<ServerBean> server;

    public ServerInfoBean() {
    }

    public String getSign() {
        return sign;
    }

    public List<ServerBean> getServer() {
        return server;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sign);
        dest.writeTypedList(this.server);
    }

    protected ServerInfoBean(Parcel in) {
        this.sign = in.readString();
        this.server = in.createTypedArrayList(ServerBean.CREATOR);
    }

    public static final Creator<ServerInfoBean> CREATOR = new Creator<ServerInfoBean>() {
        @Override
        public ServerInfoBean createFromParcel(Parcel source) {
            return new ServerInfoBean(source);
        }

        @Override
        public ServerInfoBean[] newArray(int size) {
            return new ServerInfoBean[size];
        }
    };

    /**
     * One server (region). Every value is text: state "1" low, "2" mid, "3" high load, anything
     * else stopped; flag "1" enabled; cate "1" normal, "2" ladder, "3" experience; type is the
     * serverType sent to the other endpoints. It is also stored as JSON under "currentServer"
     * and posted on RxBus when picked.
     */
    public static class ServerBean implements Parcelable {

        private String id;
        private String name;
        private String state;
        private String flag;
        private String award;
        private String cate;
        private String type;
        private String videoType;

        public ServerBean() {
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }

        public String getFlag() {
            return flag;
        }

        public String getAward() {
            return award;
        }

        public String getCate() {
            return cate;
        }

        public String getType() {
            return type;
        }

        public String getVideoType() {
            return videoType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.state);
            dest.writeString(this.flag);
            dest.writeString(this.award);
            dest.writeString(this.cate);
            dest.writeString(this.type);
            dest.writeString(this.videoType);
        }

        protected ServerBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.state = in.readString();
            this.flag = in.readString();
            this.award = in.readString();
            this.cate = in.readString();
            this.type = in.readString();
            this.videoType = in.readString();
        }

        public static final Creator<ServerBean> CREATOR = new Creator<ServerBean>() {
            @Override
            public ServerBean createFromParcel(Parcel source) {
                return new ServerBean(source);
            }

            @Override
            public ServerBean[] newArray(int size) {
                return new ServerBean[size];
            }
        };
    }
}
