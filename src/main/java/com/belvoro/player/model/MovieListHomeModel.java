/*
 * Holds the collection home payload, banners and category entries, parsed by fastjson from
 * "banner" and "tlist" and made Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor handle the two lists in the same order, banner first,
 * and CREATOR rebuilds instances through that constructor.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 电影集首页
 */

public class MovieListHomeModel implements Parcelable {
    @JSONField(name = "banner")
    private List<BannerModel> banner;

    @JSONField(name = "tlist")
    private List<MovieCategoryModel> tlist;

    public List<BannerModel> getBanner() {
        return banner;
    }

    public List<MovieCategoryModel> getTlist() {
        return tlist;
    }

    public void setBanner(List<BannerModel> banner) {
        this.banner = banner;
    }

    public void setTlist(List<MovieCategoryModel> tlist) {
        this.tlist = tlist;
    }

    public MovieListHomeModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores a null list as a marker, so a null banner or tlist comes back from
        // createTypedArrayList as null rather than as an empty list.
        dest.writeTypedList(this.banner);
        dest.writeTypedList(this.tlist);
    }

    protected MovieListHomeModel(Parcel in) {
        this.banner = in.createTypedArrayList(BannerModel.CREATOR);
        this.tlist = in.createTypedArrayList(MovieCategoryModel.CREATOR);
    }

    public static final Creator<MovieListHomeModel> CREATOR = new Creator<MovieListHomeModel>() {
        @Override
        public MovieListHomeModel createFromParcel(Parcel source) {
            return new MovieListHomeModel(source);
        }

        @Override
        public MovieListHomeModel[] newArray(int size) {
            return new MovieListHomeModel[size];
        }
    };
}
