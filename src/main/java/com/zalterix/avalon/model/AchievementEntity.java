/*
 * Wraps a sign string and a list of AchievementBean items so both can cross a Parcel together,
 * with each item written through its own writeToParcel.
 */
package com.zalterix.avalon.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AchievementEntity implements Parcelable {
    private String sign;
    private List<AchievementBean> achievement;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public List<AchievementBean> getAchievement() {
        return achievement;
    }

    public void setAchievement(List<AchievementBean> achievement) {
        this.achievement = achievement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sign);
        // The list is written as typed entries and read back with AchievementBean.CREATOR; the
        // rebuilt list is a new ArrayList, not the instance that was written.
        dest.writeTypedList(this.achievement);
    }

    public AchievementEntity() {
    }

    protected AchievementEntity(Parcel in) {
        // Reads must follow the write order: sign first, then the list.
        this.sign = in.readString();
        this.achievement = in.createTypedArrayList(AchievementBean.CREATOR);
    }

    public static final Parcelable.Creator<AchievementEntity> CREATOR = new Parcelable.Creator<AchievementEntity>() {
        @Override
        public AchievementEntity createFromParcel(Parcel source) {
            return new AchievementEntity(source);
        }

        @Override
        public AchievementEntity[] newArray(int size) {
            return new AchievementEntity[size];
        }
    };
}
