/*
 * Holds one tag with a Chinese name, an id and a background image, read by fastjson from name_chs,
 * tagid and back_img. It is Parcelable, so the tag lists inside MovieListItemModel can be
 * parcelled.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class MovieTagModel implements Parcelable {

	/**
	 * name_chs : 动作
	 * tagid : 46
	 */

	@JSONField(name = "name_chs")
	private String tname;
	@JSONField(name = "tagid")
	private String tid;
	@JSONField(name = "back_img")
	private String backImg;

	public MovieTagModel() {
	}

	public String getBackImg() {
		return backImg;
	}

	public String getTid() {
		return tid;
	}

	public String getTname() {
		return tname;
	}

	public void setBackImg(String backImg) {
		this.backImg = backImg;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public void setTname(String tname) {
		this.tname = tname;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the name, id and image in this order; the Parcel constructor reads them in the
		// same order, so both must change together.
		dest.writeString(this.tname);
		dest.writeString(this.tid);
		dest.writeString(this.backImg);
	}

	protected MovieTagModel(Parcel in) {
		this.tname = in.readString();
		this.tid = in.readString();
		this.backImg = in.readString();
	}

	/**
	 * MovieListItemModel passes this to createTypedArrayList to rebuild each tag.
	 */
	public static final Parcelable.Creator<MovieTagModel> CREATOR = new Parcelable.Creator<MovieTagModel>() {
		@Override
		public MovieTagModel createFromParcel(Parcel source) {
			return new MovieTagModel(source);
		}

		@Override
		public MovieTagModel[] newArray(int size) {
			return new MovieTagModel[size];
		}
	};
}
