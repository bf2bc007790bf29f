/*
 * Holds one movie category parsed from JSON by fastjson: its id, its name read from key name_chs,
 * and its movie list. It is Parcelable, so it can be passed between Android components, and the
 * JSON keys come from the JSONField annotations.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CategoryMovieListModel implements Parcelable{

    @JSONField(name = "trid")
    private String trid;

    @JSONField(name = "name_chs")
    private String tname;

    @JSONField(name = "list")
    private List<MovieListItemModel> movlist;

    public List<MovieListItemModel> getMovlist() {
        return movlist;
    }

    public String getTname() {
        return tname;
    }

    public String getTrid() {
        return trid;
    }

    public void setMovlist(List<MovieListItemModel> movlist) {
        this.movlist = movlist;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in the order trid, tname, movlist. The Parcel constructor reads them
        // back in exactly this order, so any change must be made in both places.
        parcel.writeString(this.trid);
        parcel.writeString(this.tname);
        parcel.writeTypedList(this.movlist);
    }

    public static final Creator<CategoryMovieListModel> CREATOR=new Creator<CategoryMovieListModel>() {
        public CategoryMovieListModel createFromParcel(Parcel source) {
            return new CategoryMovieListModel(source);
        }

        public CategoryMovieListModel[] newArray(int size) {
            return new CategoryMovieListModel[size];
        }
    };

    protected CategoryMovieListModel(Parcel parcel){
        this.trid = parcel.readString();
        this.tname = parcel.readString();
        // Rebuilds the list with MovieListItemModel's CREATOR, so that class must stay Parcelable;
        // a null list written above comes back as null.
        this.movlist = parcel.createTypedArrayList(MovieListItemModel.CREATOR);
    }

    public CategoryMovieListModel() {
    }
}
