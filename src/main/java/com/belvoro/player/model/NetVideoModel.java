/*
 * Describes one online video source with a name, a description, two image fields and a list of
 * URLs, parsed by fastjson and passed between Android components as a Parcelable. The index field
 * has no JSON key annotation but is written to the parcel with the rest, so its value survives the
 * round trip.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class NetVideoModel implements Parcelable
{

	/**
	 * name : UCC乐居 网络名称
	 * des : UCC乐居是国内最大的原创视频社区，感谢UCC乐居给我们网友提供丰富的原创视频，我们为您推荐UCC乐居的视频。
	 */

	@JSONField(name = "name")
	private String             name;
	@JSONField(name = "imgurl")
	private String             imgurl;
	@JSONField(name = "des")
	private String             des;
	@JSONField(name = "img")
	private String             img;
	@JSONField(name = "urls")
	private List<String>       urls;
	/**
	 * Public and defaulted to 0; it also has a getter and setter, so code may use either the field
	 * or the accessors.
	 */
	public        int          index = 0;

	public NetVideoModel()
	{
	}

	public String getDes() {
		return des;
	}

	public String getImg() {
		return img;
	}

	public String getImgurl() {
		return imgurl;
	}

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public List<String> getUrls() {
		return urls;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrls(List<String> urls) {
		this.urls = urls;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.imgurl);
		dest.writeString(this.des);
		dest.writeString(this.img);
		// A null urls list is written as a marker and comes back null from createStringArrayList;
		// otherwise the strings are restored in order.
		dest.writeStringList(this.urls);
		dest.writeInt(this.index);
	}

	/**
	 * Reads in the order writeToParcel wrote: name, imgurl, des, img, urls, index; changing one
	 * side alone misaligns every later field.
	 */
	protected NetVideoModel(Parcel in) {
		this.name = in.readString();
		this.imgurl = in.readString();
		this.des = in.readString();
		this.img = in.readString();
		this.urls = in.createStringArrayList();
		this.index = in.readInt();
	}

	public static final Parcelable.Creator<NetVideoModel> CREATOR = new Parcelable.Creator<NetVideoModel>() {
		@Override
		public NetVideoModel createFromParcel(Parcel source) {
			return new NetVideoModel(source);
		}

		@Override
		public NetVideoModel[] newArray(int size) {
			return new NetVideoModel[size];
		}
	};
}
