/*
 * Holds one record decoded by fastjson, with each field bound to the JSON key named in its
 * annotation, and lets that record travel between Android components as a Parcelable. Decoding and
 * manual building go through the no-argument constructor and the setters. Parceling writes values
 * in writeToParcel and reads them back through CREATOR, which calls the Parcel constructor. Those
 * two methods share one fixed sequence and must be edited together.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class PrevueModel implements Parcelable {

    @JSONField(name = "subject")
    private String subject;
    @JSONField(name = "describes")
    private String describes;
    @JSONField(name = "vid")
    private String vid;
    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "mp4")
    private String mp4;
    @JSONField(name = "cover")
    private String cover;
    /**
     * color is an int, so an absent "color" key leaves it at 0, while the String fields stay null.
     */
    @JSONField(name = "color")
    private int color;
    @JSONField(name = "m_vid")
    private String mVid;
    /**
     * The annotation binds the key "cricle" exactly as spelled, and the field and accessors use
     * the same spelling.
     */
    @JSONField(name = "cricle")
    private String cricle;
    @JSONField(name = "size")
    private String size;
    @JSONField(name = "tag_country_year")
    private String tagCountryYear;

    public int getColor() {
        return color;
    }

    public String getCover() {
        return cover;
    }

    public String getCricle() {
        return cricle;
    }

    public String getDescribes() {
        return describes;
    }

    /**
     * The accessors for mVid use "MVid" casing; the value comes from the "m_vid" key.
     */
    public String getMVid() {
        return mVid;
    }

    public String getMid() {
        return mid;
    }

    public String getMp4() {
        return mp4;
    }

    public String getSize() {
        return size;
    }

    public String getSubject() {
        return subject;
    }

    public String getTagCountryYear() {
        return tagCountryYear;
    }

    public String getVid() {
        return vid;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCricle(String cricle) {
        this.cricle = cricle;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setMVid(String mVid) {
        this.mVid = mVid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTagCountryYear(String tagCountryYear) {
        this.tagCountryYear = tagCountryYear;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel delegates to
     * the protected Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<PrevueModel> CREATOR = new Creator<PrevueModel>() {
        public PrevueModel createFromParcel(Parcel source) {
            return new PrevueModel(source);
        }

        public PrevueModel[] newArray(int size) {
            return new PrevueModel[size];
        }
    };

    /**
     * Leaves every field at its default (null, or 0 for color), for callers that fill the object
     * through setters.
     */
    public PrevueModel() {
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in a fixed order that the Parcel constructor reads back with the same
     * types; a Parcel carries no field names, so one mismatch shifts every later value.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subject);
        dest.writeString(this.describes);
        dest.writeString(this.vid);
        dest.writeString(this.mid);
        dest.writeString(this.mp4);
        dest.writeString(this.cover);
        // color is the only int in the sequence, so it must be read back with readInt at the same
        // position.
        dest.writeInt(this.color);
        dest.writeString(this.mVid);
        dest.writeString(this.cricle);
        dest.writeString(this.size);
    }

    /**
     * Reads the values in the order writeToParcel wrote them; any field not read here keeps its
     * default.
     */
    protected PrevueModel(Parcel in) {
        this.subject = in.readString();
        this.describes = in.readString();
        this.vid = in.readString();
        this.mid = in.readString();
        this.mp4 = in.readString();
        this.cover = in.readString();
        this.color = in.readInt();
        this.mVid = in.readString();
        this.cricle = in.readString();
        this.size = in.readString();
    }
}
