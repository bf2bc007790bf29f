/*
 * Plain data object filled by fastjson from a coupon answer and passed between screens as a
 * Parcelable. The discount stays a string, exactly as the server sends it, so whoever uses it must
 * parse it according to type. The parcel layout is the eight fields in declaration order, with
 * strings and ints interleaved exactly as writeToParcel writes them.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A coupon of the user. Type 1 takes discount off the price as an amount, type 2 is a rate in
 * tenths (8 means 80 % of the price). Status is the list row kind: 0 usable, 1 used, 2 expired.
 */
public class CouponsModel implements Parcelable {

    @JSONField(name = "cid")
    private String cid;
    @JSONField(name = "type")
    private int type;
    /**
     * Kept as text; for type 1 it is an amount, and for type 2 a rate in tenths, so "8" on a price
     * of 50 means paying 40.
     */
    @JSONField(name = "discount")
    private String discount;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "describes")
    private String describes;
    /**
     * start_at and end_at are kept as the server's strings; no date parsing happens here.
     */
    @JSONField(name = "start_at")
    private String startAt;
    @JSONField(name = "end_at")
    private String endAt;
    @JSONField(name = "status")
    private int status;

    public String getCid() {
        return cid;
    }

    public int getType() {
        return type;
    }

    public String getDiscount() {
        return discount;
    }

    public String getName() {
        return name;
    }

    public String getDescribes() {
        return describes;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getEndAt() {
        return endAt;
    }

    public int getStatus() {
        return status;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Needed by Parcelable to rebuild instances; newArray serves typed array reads.
     */
    public static final Creator<CouponsModel> CREATOR = new Creator<CouponsModel>() {
        public CouponsModel createFromParcel(Parcel source) {
            return new CouponsModel(source);
        }

        public CouponsModel[] newArray(int size) {
            return new CouponsModel[size];
        }
    };

    public CouponsModel() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes string, int, string, string, string, string, string, int; readers must use the same
     * sequence, because a Parcel carries no field names.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cid);
        dest.writeInt(this.type);
        dest.writeString(this.discount);
        dest.writeString(this.name);
        dest.writeString(this.describes);
        dest.writeString(this.startAt);
        dest.writeString(this.endAt);
        dest.writeInt(this.status);
    }

    /**
     * Mirrors writeToParcel step for step; swapping a readInt and a readString here would shift
     * every field that follows.
     */
    protected CouponsModel(Parcel in) {
        this.cid = in.readString();
        this.type = in.readInt();
        this.discount = in.readString();
        this.name = in.readString();
        this.describes = in.readString();
        this.startAt = in.readString();
        this.endAt = in.readString();
        this.status = in.readInt();
    }
}
