/*
 * Carries a sign string and a list of video entries, and parcels both so the list can be handed
 * between Android components. VideoListBean writes its list with writeList, which tags each
 * element so readList can rebuild it using MessageBean's class loader. Each MessageBean writes and
 * reads its eighteen string fields in one fixed order. UserInfoBean.ArrBean also parcels
 * MessageBean, as a typed list through its CREATOR, so that field order serves both paths.
 */
package com.zalterix.avalon.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VideoListBean implements Parcelable {

    private String sign;
    /**
     * Element order survives parcelling, because writeList and readList walk the list front to
     * back.
     */
    private List<MessageBean> message;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sign);
        // writeList writes a type marker per element and, for a Parcelable, its class name too.
        // This layout differs from writeTypedList and cannot be read back with
        // createTypedArrayList.
        dest.writeList(this.message);
    }

    public VideoListBean() {
    }

    protected VideoListBean(Parcel in) {
        this.sign = in.readString();
        // readList fills an existing list instead of returning one, so a fresh ArrayList is
        // created first. After unparcelling the field holds this list, possibly empty.
        this.message = new ArrayList<MessageBean>();
        // MessageBean's class loader lets readList resolve the class names that writeList stored.
        in.readList(this.message, MessageBean.class.getClassLoader());
    }

    /**
     * Looked up by name when a VideoListBean is read back from a Parcel; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Parcelable.Creator<VideoListBean> CREATOR = new Parcelable.Creator<VideoListBean>() {
        @Override
        public VideoListBean createFromParcel(Parcel source) {
            return new VideoListBean(source);
        }

        @Override
        public VideoListBean[] newArray(int size) {
            return new VideoListBean[size];
        }
    };

    /**
     * One video entry. All eighteen fields are Strings, so its parcel layout is a flat run of
     * strings with no nested objects.
     */
    public static class MessageBean implements Parcelable {

        private String type;
        private String title;
        private String shareNo;
        private String showUserNo;
        private String showIcon;
        private String showName;
        private String videoUserNo;
        private String videoIcon;
        private String videoName;
        private String id1;
        private String id2;
        private String showBg;
        private String playtimes;
        private String uploaderFavorite;
        private String cdnUrl;
        private String videoType;
        private String isVip;
        private String isAnchor;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShareNo() {
            return shareNo;
        }

        public void setShareNo(String shareNo) {
            this.shareNo = shareNo;
        }

        public String getShowUserNo() {
            return showUserNo;
        }

        public void setShowUserNo(String showUserNo) {
            this.showUserNo = showUserNo;
        }

        public String getShowIcon() {
            return showIcon;
        }

        public void setShowIcon(String showIcon) {
            this.showIcon = showIcon;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getVideoUserNo() {
            return videoUserNo;
        }

        public void setVideoUserNo(String videoUserNo) {
            this.videoUserNo = videoUserNo;
        }

        public String getVideoIcon() {
            return videoIcon;
        }

        public void setVideoIcon(String videoIcon) {
            this.videoIcon = videoIcon;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getId1() {
            return id1;
        }

        public void setId1(String id1) {
            this.id1 = id1;
        }

        public String getId2() {
            return id2;
        }

        public void setId2(String id2) {
            this.id2 = id2;
        }

        public String getShowBg() {
            return showBg;
        }

        public void setShowBg(String showBg) {
            this.showBg = showBg;
        }

        public String getPlaytimes() {
            return playtimes;
        }

        public void setPlaytimes(String playtimes) {
            this.playtimes = playtimes;
        }

        public String getUploaderFavorite() {
            return uploaderFavorite;
        }

        public void setUploaderFavorite(String uploaderFavorite) {
            this.uploaderFavorite = uploaderFavorite;
        }

        public String getCdnUrl() {
            return cdnUrl;
        }

        public void setCdnUrl(String cdnUrl) {
            this.cdnUrl = cdnUrl;
        }

        public String getVideoType() {
            return videoType;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getIsAnchor() {
            return isAnchor;
        }

        public void setIsAnchor(String isAnchor) {
            this.isAnchor = isAnchor;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order defines the layout, and the Parcel constructor reads the same eighteen
            // strings in the same order. Any added field must go in at the same position in both
            // methods, or both VideoListBean and UserInfoBean.ArrBean will read shifted values.
            dest.writeString(this.type);
            dest.writeString(this.title);
            dest.writeString(this.shareNo);
            dest.writeString(this.showUserNo);
            dest.writeString(this.showIcon);
            dest.writeString(this.showName);
            dest.writeString(this.videoUserNo);
            dest.writeString(this.videoIcon);
            dest.writeString(this.videoName);
            dest.writeString(this.id1);
            dest.writeString(this.id2);
            dest.writeString(this.showBg);
            dest.writeString(this.playtimes);
            dest.writeString(this.uploaderFavorite);
            dest.writeString(this.cdnUrl);
            dest.writeString(this.videoType);
            dest.writeString(this.isVip);
            dest.writeString(this.isAnchor);
        }

        /**
         * No-arg constructor for creating entries field by field through the setters.
         */
        public MessageBean() {
        }

        protected MessageBean(Parcel in) {
            this.type = in.readString();
            this.title = in.readString();
            this.shareNo = in.readString();
            this.showUserNo = in.readString();
            this.showIcon = in.readString();
            this.showName = in.readString();
            this.videoUserNo = in.readString();
            this.videoIcon = in.readString();
            this.videoName = in.readString();
            this.id1 = in.readString();
            this.id2 = in.readString();
            this.showBg = in.readString();
            this.playtimes = in.readString();
            this.uploaderFavorite = in.readString();
            this.cdnUrl = in.readString();
            this.videoType = in.readString();
            this.isVip = in.readString();
            this.isAnchor = in.readString();
        }

        /**
         * UserInfoBean.ArrBean's createTypedArrayList calls this CREATOR directly, while
         * VideoListBean's readList reaches it through the stored class name.
         */
        public static final Parcelable.Creator<MessageBean> CREATOR = new Parcelable.Creator<MessageBean>() {
            @Override
            public MessageBean createFromParcel(Parcel source) {
                return new MessageBean(source);
            }

            @Override
            public MessageBean[] newArray(int size) {
                return new MessageBean[size];
            }
        };
    }
}
