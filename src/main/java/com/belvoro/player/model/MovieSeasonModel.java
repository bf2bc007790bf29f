/*
 * Describes one episode of a series, parsed by fastjson and passed between Android components as a
 * Parcelable. Server values such as vid, episode number, watch flag, size and timestamps come from
 * snake_case keys. hasLocalCache is never read from or written to JSON, so only app code sets it.
 * writeToParcel and the Parcel constructor move all eleven fields in one shared order.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class MovieSeasonModel implements Parcelable {

	/**
	 * vid : 998
	 * episode : 1
	 * is_look : 1 是否观看过
	 * subject : 斗罗大陆动画版
	 * describes :
	 * modify_at : 1477891875
	 * sec : 5376053
	 * mp4_size : 1.35G
	 */
	
	@JSONField(deserialize = false, serialize = false)
	private boolean hasLocalCache = false;
	
	@JSONField(name = "vid")
	private String vid;
	@JSONField(name = "episode")
	private int episode;
	/**
	 * is_look stays a string rather than a boolean, so comparisons must use the string values the
	 * server sends.
	 */
	@JSONField(name = "is_look")
	private String isLook;
	@JSONField(name = "subject")
	private String subject;
	@JSONField(name = "describes")
	private String describes;
	@JSONField(name = "cover")
	private String cover;
	/**
	 * modify_at and sec are kept as strings; callers convert them to numbers when needed.
	 */
	@JSONField(name = "modify_at")
	private String modifyAt;
	@JSONField(name = "sec")
	private String sec;
	@JSONField(name = "mp4_size")
	private String mp4Size;
	
	@JSONField(name = "on_date")
	private String onDate;

	/**
	 * No-argument constructor for fastjson; hasLocalCache starts false.
	 */
	public MovieSeasonModel() {
	}

	public String getCover() {
		return cover;
	}

	public String getDescribes() {
		return describes;
	}

	public int getEpisode() {
		return episode;
	}

	public String getIsLook() {
		return isLook;
	}

	public String getModifyAt() {
		return modifyAt;
	}

	public String getMp4Size() {
		return mp4Size;
	}
	
	public String getOnDate() {
		return onDate;
	}

	public String getSec() {
		return sec;
	}

	public String getSubject() {
		return subject;
	}

	public String getVid() {
		return vid;
	}

	/**
	 * Named isHasLocalCache because the boolean field is called hasLocalCache and the getter adds
	 * the usual "is" prefix.
	 */
	public boolean isHasLocalCache() {
		return hasLocalCache;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setDescribes(String describes) {
		this.describes = describes;
	}

	public void setEpisode(int episode) {
		this.episode = episode;
	}

	public void setHasLocalCache(boolean hasLocalCache) {
		this.hasLocalCache = hasLocalCache;
	}

	public void setIsLook(String isLook) {
		this.isLook = isLook;
	}

	public void setModifyAt(String modifyAt) {
		this.modifyAt = modifyAt;
	}

	public void setMp4Size(String mp4Size) {
		this.mp4Size = mp4Size;
	}
	
	public void setOnDate(String onDate) {
		this.onDate = onDate;
	}

	public void setSec(String sec) {
		this.sec = sec;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here must match the Parcel constructor exactly; onDate comes after the
		// hasLocalCache byte, so a new field must go in the same slot in both methods.
		dest.writeString(this.vid);
		dest.writeInt(this.episode);
		dest.writeString(this.isLook);
		dest.writeString(this.subject);
		dest.writeString(this.describes);
		dest.writeString(this.cover);
		dest.writeString(this.modifyAt);
		dest.writeString(this.sec);
		dest.writeString(this.mp4Size);
		// The flag is stored as a byte, 1 for true and 0 for false, and the constructor treats any
		// nonzero byte as true.
		dest.writeByte(this.hasLocalCache ? (byte) 1 : (byte) 0);
		dest.writeString(this.onDate);
	}

	protected MovieSeasonModel(Parcel in) {
		this.vid = in.readString();
		this.episode = in.readInt();
		this.isLook = in.readString();
		this.subject = in.readString();
		this.describes = in.readString();
		this.cover = in.readString();
		this.modifyAt = in.readString();
		this.sec = in.readString();
		this.mp4Size = in.readString();
		this.hasLocalCache = in.readByte() != 0;
		this.onDate = in.readString();
	}

	/**
	 * Public static CREATOR that Android requires to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<MovieSeasonModel> CREATOR = new Parcelable.Creator<MovieSeasonModel>() {
		@Override
		public MovieSeasonModel createFromParcel(Parcel source) {
			return new MovieSeasonModel(source);
		}

		@Override
		public MovieSeasonModel[] newArray(int size) {
			return new MovieSeasonModel[size];
		}
	};
}
