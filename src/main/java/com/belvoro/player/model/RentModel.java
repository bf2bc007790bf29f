/*
 * Holds one rental pricing option decoded by fastjson and passed between components as a
 * Parcelable. Two helpers derive a day count and a display string from duration. Prices, flags and
 * the duration all arrive as strings, except isRecom, which is an int. writeToParcel and the
 * Parcel constructor handle twelve values in one shared order and must be changed together.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.belvoro.player.utils.NumberUtils;

public class RentModel implements Parcelable {

    @JSONField(name = "rid")
    private String rid;
    /**
     * price is bound to "d_price", not "price"; sPrice below comes from "s_price", so the two
     * prices are kept apart.
     */
    @JSONField(name = "d_price")
    private String price;
    @JSONField(name = "duration")
    private String duration;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "content")
    private String content;
    @JSONField(name = "type")
    private String type;
    /**
     * isDiscount is text, and its values are not interpreted here.
     */
    @JSONField(name = "is_discount")
    private String isDiscount;
    @JSONField(name = "s_price")
    private String sPrice;
    /**
     * isRecom is an int, so an absent key leaves it at 0.
     */
    @JSONField(name = "is_recom")
    private int isRecom;
    @JSONField(name = "expires_date")
    private String expiresDate;
    @JSONField(name = "feature")
    private String feature;
    @JSONField(name = "desc")
    private String desc;

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }
    /**
     * @return 时长 =》 天数
     */
    public int getDurDay(){
        // Converts the duration string to a day count through NumberUtils.toInt; what comes
        // back for null or non-numeric text depends on that helper.
        return NumberUtils.toInt(duration);
    }

    /**
     * @return 时长 =》文字
     */
    public String getDurStr(){
        // Appends 天 to the raw duration text, so "30" becomes "30天". Duration must not be null,
        // because the StringBuilder(String) constructor throws NullPointerException on null.
        // Non-numeric text is appended unchanged, unlike in getDurDay, which goes through
        // NumberUtils.
        return new StringBuilder(getDuration()).append("天").toString();
    }

    public String getDuration() {
        return duration;
    }

    public String getExpiresDate() {
        return expiresDate;
    }

    public String getFeature() {
        return feature;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public int getIsRecom() {
        return isRecom;
    }

    public String getPrice() {
        return price;
    }

    public String getRid() {
        return rid;
    }

    /**
     * The accessor pair uses "SPrice" casing for the field sPrice.
     */
    public String getSPrice() {
        return sPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExpiresDate(String expiresDate) {
        this.expiresDate = expiresDate;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsRecom(int isRecom) {
        this.isRecom = isRecom;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setSPrice(String sPrice) {
        this.sPrice = sPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Android looks this field up by name; createFromParcel delegates to the protected Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<RentModel> CREATOR = new Creator<RentModel>() {
        public RentModel createFromParcel(Parcel source) {
            return new RentModel(source);
        }

        public RentModel[] newArray(int size) {
            return new RentModel[size];
        }
    };

    public RentModel() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve values in which isRecom is the only int, ninth in the sequence. The Parcel
     * constructor reads the same sequence, so inserting a field means adding it at the same
     * position in both places.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rid);
        dest.writeString(this.price);
        dest.writeString(this.duration);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeString(this.isDiscount);
        dest.writeString(this.sPrice);
        dest.writeInt(this.isRecom);
        dest.writeString(this.expiresDate);
        dest.writeString(this.feature);
        dest.writeString(this.desc);
    }

    protected RentModel(Parcel in) {
        this.rid = in.readString();
        this.price = in.readString();
        this.duration = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.type = in.readString();
        this.isDiscount = in.readString();
        this.sPrice = in.readString();
        // Must be readInt, to match the writeInt at the same position; reading a string here would
        // misalign every later value.
        this.isRecom = in.readInt();
        this.expiresDate = in.readString();
        this.feature = in.readString();
        this.desc = in.readString();
    }
}
