/*
 * Holds five string fields for one achievement and lets Android pass it between components as a
 * Parcelable by writing and reading those fields as strings. The no-argument constructor plus the
 * setters build an instance by hand, while the Parcel constructor and CREATOR rebuild one from the
 * data that writeToParcel produced.
 */
package com.zalterix.avalon.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AchievementBean implements Parcelable{
	private String achievement_id;
	private String achievement_name;
	private String achievement_imageurl;
	private String achievement_remark;
	private String achievement_state;
	public String getAchievement_id() {
		return achievement_id;
	}

	public void setAchievement_id(String achievement_id) {
		this.achievement_id = achievement_id;
	}

	public String getAchievement_name() {
		return achievement_name;
	}

	public void setAchievement_name(String achievement_name) {
		this.achievement_name = achievement_name;
	}

	public String getAchievement_imageurl() {
		return achievement_imageurl;
	}

	public void setAchievement_imageurl(String achievement_imageurl) {
		this.achievement_imageurl = achievement_imageurl;
	}

	public String getAchievement_remark() {
		return achievement_remark;
	}

	public void setAchievement_remark(String achievement_remark) {
		this.achievement_remark = achievement_remark;
	}

	public String getAchievement_state() {
		return achievement_state;
	}

	public void setAchievement_state(String achievement_state) {
		this.achievement_state = achievement_state;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in the Parcel constructor, because Parcel
		// strings carry no names; swapping two lines would put each value into the wrong field.
		dest.writeString(this.achievement_id);
		dest.writeString(this.achievement_name);
		dest.writeString(this.achievement_imageurl);
		dest.writeString(this.achievement_remark);
		dest.writeString(this.achievement_state);
	}

	public AchievementBean() {
	}

	protected AchievementBean(Parcel in) {
		this.achievement_id = in.readString();
		this.achievement_name = in.readString();
		this.achievement_imageurl = in.readString();
		this.achievement_remark = in.readString();
		this.achievement_state = in.readString();
	}

	/**
	 * Android looks up this public static CREATOR field by name when unparceling; newArray only
	 * allocates an array of nulls.
	 */
	public static final Parcelable.Creator<AchievementBean> CREATOR = new Parcelable.Creator<AchievementBean>() {
		@Override
		public AchievementBean createFromParcel(Parcel source) {
			return new AchievementBean(source);
		}

		@Override
		public AchievementBean[] newArray(int size) {
			return new AchievementBean[size];
		}
	};
}
