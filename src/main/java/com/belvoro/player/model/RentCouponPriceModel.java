/*
 * Groups a rent option, the user's coupon data, a count and a price string, decoded by fastjson
 * and passed between components as a Parcelable. Parceling nests the two objects with
 * writeParcelable and reads them back with the matching class loaders, so RentModel and
 * CouponsModel must both be Parcelable.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描    述：优惠券价格model
 */

public class RentCouponPriceModel implements Parcelable {


    @JSONField(name = "rent")
    private RentModel rent;
    @JSONField(name = "userCards")
    private CouponsModel userCards;
    /**
     * num is an int, so an absent "num" key leaves it at 0.
     */
    @JSONField(name = "num")
    private int num;
    /**
     * price stays a string; no arithmetic happens here.
     */
    @JSONField(name = "price")
    private String price;

    public int getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public RentModel getRent() {
        return rent;
    }

    public CouponsModel getUserCards() {
        return userCards;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRent(RentModel rent) {
        this.rent = rent;
    }

    public void setUserCards(CouponsModel userCards) {
        this.userCards = userCards;
    }

    public static final Creator<RentCouponPriceModel> CREATOR = new Creator<RentCouponPriceModel>() {
        public RentCouponPriceModel createFromParcel(Parcel source) {
            return new RentCouponPriceModel(source);
        }

        public RentCouponPriceModel[] newArray(int size) {
            return new RentCouponPriceModel[size];
        }
    };

    public RentCouponPriceModel() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes rent, userCards, num and price in that order, and the Parcel constructor reads them
     * in the same order. writeParcelable also records each object's class name, and a null rent or
     * userCards is written as null and read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.rent, flags);
        dest.writeParcelable(this.userCards, flags);
        dest.writeInt(this.num);
        dest.writeString(this.price);
    }

    protected RentCouponPriceModel(Parcel in) {
        // The loader passed here resolves the class name stored by writeParcelable; using
        // RentModel's own loader lets the app's classes be found.
        this.rent = in.readParcelable(RentModel.class.getClassLoader());
        this.userCards = in.readParcelable(CouponsModel.class.getClassLoader());
        this.num = in.readInt();
        this.price = in.readString();
    }
}
