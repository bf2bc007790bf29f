/*
 * Describes one movie or episode from the server and lets it travel between Android components.
 * fastjson fills the fields from snake_case keys, while writeToParcel and the Parcel constructor
 * copy all seventeen fields in one fixed order, and CREATOR rebuilds instances from a Parcel. The
 * tags are MovieTagModel objects, which are Parcelable themselves, so the list can go through
 * writeTypedList.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MovieListItemModel implements Parcelable {

	/**
	 * mid : 3614
	 * name_chs : 杰克·瑞恩：潜伏]
	 * on_year : 2016
	 * sec : 5632129
	 * duration : 1:32:37
	 * rank : 654
	 * tags : [{"name_chs":"巨蟹","tagid":"34"},{"name_chs":"浪漫","tagid":"22"},{"name_chs":"温情","tagid":"125"}]
	 * is_mov : 1
	 * typeid : 2
	 * subject :
	 * trid : 160
	 * vid : 4627
	 */

	@JSONField(alternateNames={"mid","trid"})
	private String mid;
	@JSONField(name = "name_chs")
	private String mname;
	@JSONField(name = "on_year")
	private String myear;
	@JSONField(name = "sec")
	private String sec;
	@JSONField(name = "duration")
	private String mdur;
	/**
	 * Accepts either the vcover or the cover key, just as mid above also accepts trid, so lists
	 * from different endpoints fill the same field.
	 */
	@JSONField(alternateNames = {"vcover","cover"})
	private String vcover;
	@JSONField(name = "rank")
	private String rank;
	@JSONField(name = "hcover")
	private String hcover;
	@JSONField(name = "tags")
	private List<MovieTagModel> tags;
	/**
	 * Unlike the string fields, which stay null when their key is missing, these int fields
	 * default to 0.
	 */
	@JSONField(name = "is_mov")
	private int isMov;
	@JSONField(name = "typeid")
	private int typeid;
	@JSONField(name = "subject")
	private String subject;
	@JSONField(name = "vid")
	private String vid;

	@JSONField(name = "look_over")
	private int lookOver;

	/**
	 * 2没赞过，1赞过
	 */
	@JSONField(name = "is_praise")
	private int isPraise = 2;

	/**
	 * episode and season default to 0 when the JSON omits them, which readers cannot tell apart
	 * from an explicit 0.
	 */
	@JSONField(name = "episode")
	private int episode;
	@JSONField(name = "season")
	private int season;


	/**
	 * No-argument constructor that fastjson needs to create instances before setting fields;
	 * isPraise keeps its default of 2 unless the JSON supplies is_praise.
	 */
	public MovieListItemModel() {
	}

	public int getEpisode() {
		return episode;
	}

	public String getHcover() {
		return hcover;
	}

	public int getIsMov() {
		return isMov;
	}

	public int getIsPraise() {
		return isPraise;
	}

	public int getLookOver() {
		return lookOver;
	}

	public String getMdur() {
		return mdur;
	}

	public String getMid() {
		return mid;
	}

	public String getMname() {
		return mname;
	}

	public String getMyear() {
		return myear;
	}

	public String getRank() {
		return rank;
	}

	public int getSeason() {
		return season;
	}

	public String getSec() {
		return sec;
	}

	public String getSubject() {
		return subject;
	}

	public List<MovieTagModel> getTags() {
		return tags;
	}

	public int getTypeid() {
		return typeid;
	}

	public String getVcover() {
		return vcover;
	}

	public String getVid() {
		return vid;
	}

	public void setEpisode(int episode) {
		this.episode = episode;
	}

	public void setHcover(String hcover) {
		this.hcover = hcover;
	}

	public void setIsMov(int isMov) {
		this.isMov = isMov;
	}

	public void setIsPraise(int isPraise) {
		this.isPraise = isPraise;
	}

	public void setLookOver(int lookOver) {
		this.lookOver = lookOver;
	}

	public void setMdur(String mdur) {
		this.mdur = mdur;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setMname(String mname) {
		this.mname = mname;
	}

	public void setMyear(String myear) {
		this.myear = myear;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setSeason(int season) {
		this.season = season;
	}

	public void setSec(String sec) {
		this.sec = sec;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTags(List<MovieTagModel> tags) {
		this.tags = tags;
	}

	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}

	public void setVcover(String vcover) {
		this.vcover = vcover;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in the Parcel constructor field for
		// field; adding a field in one place only shifts every later read, so for example vid
		// would come back in mname.
		dest.writeString(this.mid);
		dest.writeString(this.vid);
		dest.writeString(this.mname);
		dest.writeString(this.myear);
		dest.writeString(this.sec);
		dest.writeString(this.mdur);
		dest.writeString(this.vcover);
		dest.writeString(this.rank);
		dest.writeString(this.hcover);
		// A null tags list is written as a marker and read back as null by createTypedArrayList,
		// so null survives the round trip.
		dest.writeTypedList(this.tags);
		dest.writeInt(this.isMov);
		dest.writeInt(this.typeid);
		dest.writeString(this.subject);
		dest.writeInt(this.lookOver);
		dest.writeInt(this.isPraise);
		dest.writeInt(this.episode);
		dest.writeInt(this.season);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them; it is protected, so outside
	 * code goes through CREATOR.
	 */
	protected MovieListItemModel(Parcel in) {
		this.mid = in.readString();
		this.vid = in.readString();
		this.mname = in.readString();
		this.myear = in.readString();
		this.sec = in.readString();
		this.mdur = in.readString();
		this.vcover = in.readString();
		this.rank = in.readString();
		this.hcover = in.readString();
		// Uses MovieTagModel.CREATOR to rebuild each tag.
		this.tags = in.createTypedArrayList(MovieTagModel.CREATOR);
		this.isMov = in.readInt();
		this.typeid = in.readInt();
		this.subject = in.readString();
		this.lookOver = in.readInt();
		this.isPraise = in.readInt();
		this.episode = in.readInt();
		this.season = in.readInt();
	}

	/**
	 * Android looks up this static field by name when unparcelling, so it must stay public, static
	 * and named CREATOR.
	 */
	public static final Parcelable.Creator<MovieListItemModel> CREATOR = new Parcelable.Creator<MovieListItemModel>() {
		@Override
		public MovieListItemModel createFromParcel(Parcel source) {
			return new MovieListItemModel(source);
		}

		@Override
		public MovieListItemModel[] newArray(int size) {
			return new MovieListItemModel[size];
		}
	};
}
