/*
 * Holds one record decoded by fastjson from annotated keys and passes it between Android
 * components as a Parcelable. Decoding fills fields through the setters. Parceling writes ten
 * strings in writeToParcel and reads them back in the Parcel constructor, which CREATOR calls. The
 * two sequences must stay in the same order, because a Parcel carries no names.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描    述：关联影片
 */

public class RelationMovieModel implements Parcelable {

    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "name_chs")
    private String mname;
    @JSONField(name = "vid")
    private String vid;
    /**
     * cover holds the "vcover" key, while hcover and hcoverBig hold their own keys, so getCover
     * does not return the value of any key named "cover".
     */
    @JSONField(name = "vcover")
    private String cover;
    @JSONField(name = "subject")
    private String subject;
    @JSONField(name = "sec")
    private String sec;
    @JSONField(name = "on_date")
    private String onDate;
    @JSONField(name = "hcover")
    private String hcover;
    @JSONField(name = "summary")
    private String summary;
    /**
     * hcoverBig comes from a separate key from hcover; neither falls back to the other.
     */
    @JSONField(name = "hcover_big")
    private String hcoverBig;

    public String getCover() {
        return cover;
    }

    public String getHcover() {
        return hcover;
    }

    public String getHcoverBig() {
        return hcoverBig;
    }

    public String getMid() {
        return mid;
    }

    public String getMname() {
        return mname;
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

    public String getSummary() {
        return summary;
    }

    public String getVid() {
        return vid;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHcover(String hcover) {
        this.hcover = hcover;
    }

    public void setHcoverBig(String hcoverBig) {
        this.hcoverBig = hcoverBig;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMname(String mname) {
        this.mname = mname;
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

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Android looks this field up by name; createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls.
     */
    public static final Creator<RelationMovieModel> CREATOR = new Creator<RelationMovieModel>() {
        public RelationMovieModel createFromParcel(Parcel source) {
            return new RelationMovieModel(source);
        }

        public RelationMovieModel[] newArray(int size) {
            return new RelationMovieModel[size];
        }
    };

    /**
     * Leaves all fields null, for callers that fill the object through setters.
     */
    public RelationMovieModel() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field as a string; null values are allowed, because writeString records null
     * and readString returns it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mid);
        dest.writeString(this.mname);
        dest.writeString(this.vid);
        dest.writeString(this.cover);
        dest.writeString(this.subject);
        dest.writeString(this.sec);
        dest.writeString(this.onDate);
        dest.writeString(this.hcover);
        dest.writeString(this.summary);
        // hcoverBig is written last, so a new field is added after it here and at the same
        // position in the constructor.
        dest.writeString(this.hcoverBig);
    }

    /**
     * Reads in write order; swapping two reads would not fail but would, for example, put the vid
     * string into mname.
     */
    protected RelationMovieModel(Parcel in) {
        this.mid = in.readString();
        this.mname = in.readString();
        this.vid = in.readString();
        this.cover = in.readString();
        this.subject = in.readString();
        this.sec = in.readString();
        this.onDate = in.readString();
        this.hcover = in.readString();
        this.summary = in.readString();
        this.hcoverBig = in.readString();
    }
}
