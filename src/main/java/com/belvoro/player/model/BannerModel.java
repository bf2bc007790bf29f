/*
 * Describes a banner entry that can be filled from JSON and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the same eight fields. CREATOR is what
 * the platform calls to rebuild an instance from a parcel.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class BannerModel implements Parcelable {


    /**
     * Required by the Parcelable contract. newArray only allocates the array, so every slot starts
     * null.
     */
    public static final Creator<BannerModel> CREATOR = new Creator<BannerModel>() {
        @Override
        public BannerModel createFromParcel(Parcel in) {
            return new BannerModel(in);
        }

        @Override
        public BannerModel[] newArray(int size) {
            return new BannerModel[size];
        }
    };

    @JSONField(name = "id")
    private String id;
    @JSONField(name = "subject")
    private String subject;
    @JSONField(name = "describes")
    private String describes;
    @JSONField(name = "url")
    private String url;
    @JSONField(name = "cover")
    private String cover;
    @JSONField(name = "ext")
    private String ext;
    @JSONField(name = "vid")
    private String vid;
    /**
     * jump_type is the only non-String property, and it stays 0 when the key is absent.
     */
    @JSONField(name = "jump_type")
    private int jumpType;

    public BannerModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: jumpType, cover, id, url, ext, vid,
     * subject, describes. Parcel values carry no names, so reordering or adding a field on only
     * one side shifts every later value into the wrong field.
     */
    protected BannerModel(Parcel in) {
        jumpType = in.readInt();
        cover = in.readString();
        id = in.readString();
        url = in.readString();
        ext = in.readString();
        vid = in.readString();
        subject = in.readString();
        describes = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(jumpType);
        dest.writeString(cover);
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(ext);
        dest.writeString(vid);
        dest.writeString(subject);
        dest.writeString(describes);
    }

    public String getCover() {
        return cover;
    }

    public String getDescribes() {
        return describes;
    }

    public String getExt() {
        return ext;
    }

    public String getId() {
        return id;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getSubject() {
        return subject;
    }

    public String getUrl() {
        return url;
    }

    public String getVid() {
        return vid;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
