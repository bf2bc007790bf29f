/*
 * Groups NetVideoModel entries under a category name, parsed by fastjson from the name and list
 * keys. It is Parcelable, so a whole category can be handed between components.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class NetVideoTypeModel implements Parcelable
{

	/**
	 * name : 原创视频网络
	 */

	@JSONField(name = "name")
	private String               name;
	@JSONField(name = "list")
	private List<NetVideoModel> list;

	public NetVideoTypeModel()
	{
	}

	public List<NetVideoModel> getList() {
		return list;
	}

	public String getName() {
		return name;
	}

	public void setList(List<NetVideoModel> list) {
		this.list = list;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		// Each element is written with its own writeToParcel, and the constructor rebuilds them
		// through NetVideoModel.CREATOR; a null list comes back as null.
		dest.writeTypedList(this.list);
	}

	protected NetVideoTypeModel(Parcel in) {
		this.name = in.readString();
		this.list = in.createTypedArrayList(NetVideoModel.CREATOR);
	}

	public static final Parcelable.Creator<NetVideoTypeModel> CREATOR = new Parcelable.Creator<NetVideoTypeModel>() {
		@Override
		public NetVideoTypeModel createFromParcel(Parcel source) {
			return new NetVideoTypeModel(source);
		}

		@Override
		public NetVideoTypeModel[] newArray(int size) {
			return new NetVideoTypeModel[size];
		}
	};
}
