/*
 * Holds one preview source as four strings read by fastjson, and makes it Parcelable so it can be
 * passed between components.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class PreviewItemModel implements Parcelable
{

	/**
	 * subject : 原始抓取的page url
	 * addr : 片源cdn
	 * size : 文件大小
	 * vid : vid
	 */

	@JSONField(name = "subject")
	private String subject;
	@JSONField(name = "addr")
	private String addr;
	@JSONField(name = "size")
	private String size;
	@JSONField(name = "vid")
	private String vid;

	public PreviewItemModel()
	{
	}

	public String getAddr() {
		return addr;
	}

	public String getSize() {
		return size;
	}

	public String getSubject() {
		return subject;
	}

	public String getVid() {
		return vid;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setSize(String size) {
		this.size = size;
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
		// The parcel order is subject, vid, addr, size, which differs from the declaration order;
		// the Parcel constructor follows the same sequence, and the two must stay in step or addr
		// and vid would swap on read.
		dest.writeString(this.subject);
		dest.writeString(this.vid);
		dest.writeString(this.addr);
		dest.writeString(this.size);
	}

	protected PreviewItemModel(Parcel in) {
		this.subject = in.readString();
		this.vid = in.readString();
		this.addr = in.readString();
		this.size = in.readString();
	}

	/**
	 * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
	 * empty array of the given size.
	 */
	public static final Parcelable.Creator<PreviewItemModel> CREATOR = new Parcelable.Creator<PreviewItemModel>() {
		@Override
		public PreviewItemModel createFromParcel(Parcel source) {
			return new PreviewItemModel(source);
		}

		@Override
		public PreviewItemModel[] newArray(int size) {
			return new PreviewItemModel[size];
		}
	};
}
