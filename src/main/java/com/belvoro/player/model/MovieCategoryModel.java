/*
 * Describes a movie category with its movies. fastjson fills it through @JSONField keys, and it
 * can also be sent across Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle fields in the same order, seq, tname, movlist, tagid and then type. Any
 * change to the field set has to be made on both sides.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 源文件描述：电影分类的model类
 */
public class MovieCategoryModel implements Parcelable {
	@JSONField(name = "seq")
	private String seq;
	/**
	 * The category name is bound from "name_chs" and stored as tname.
	 */
	@JSONField(name = "name_chs")
	private String tname;
	@JSONField(name = "movlist")
	private List<MovieListItemModel> movlist;
	@JSONField(name = "tagid")
	private String tagid;

	@JSONField(name = "type")
	private int type;

	public List<MovieListItemModel> getMovlist() {
		return movlist;
	}

	public String getSeq() {
		return seq;
	}

	public String getTagid() {
		return tagid;
	}

	public String getTname() {
		return tname;
	}

	public int getType() {
		return type;
	}

	public void setMovlist(List<MovieListItemModel> movlist) {
		this.movlist = movlist;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public void setTagid(String tagid) {
		this.tagid = tagid;
	}

	public void setTname(String tname) {
		this.tname = tname;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * This public no-argument constructor lets fastjson create an instance, since the only other
	 * constructor needs a Parcel.
	 */
	public MovieCategoryModel() {

	}

	public static final Parcelable.Creator<MovieCategoryModel> CREATOR = new Parcelable.Creator<MovieCategoryModel>() {
		@Override
		public MovieCategoryModel createFromParcel(Parcel source) {
			return new MovieCategoryModel(source);
		}

		@Override
		public MovieCategoryModel[] newArray(int size) {
			return new MovieCategoryModel[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.seq);
		dest.writeString(this.tname);
		// writeTypedList needs MovieListItemModel to be Parcelable. A null list is written as a
		// marker, and createTypedArrayList reads it back as null.
		dest.writeTypedList(this.movlist);
		dest.writeString(this.tagid);
		dest.writeInt(this.type);
	}

	protected MovieCategoryModel(Parcel in) {
		this.seq = in.readString();
		this.tname = in.readString();
		// Reads each element with MovieListItemModel.CREATOR, which must stay in step with how
		// that class writes itself.
		this.movlist = in.createTypedArrayList(MovieListItemModel.CREATOR);
		this.tagid = in.readString();
		this.type = in.readInt();
	}
}
