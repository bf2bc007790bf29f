/*
 * Holds a cast or crew member parsed from JSON, with name read from name_chs and rid from stfid.
 * It is Parcelable, so it can be passed between Android components.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

/**
 * 演职人员/导演
 */
@Setter
@Getter
public class DirectorModel implements Parcelable {

    @JSONField(name = "name_chs")
    private String name;

    @JSONField(name = "stfid")
    private String rid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Written as name then rid. The Parcel constructor reads them in the same order, so both
        // must change together.
        parcel.writeString(this.name);
        parcel.writeString(this.rid);
    }

    public static final Parcelable.Creator<DirectorModel> CREATOR=new Parcelable.Creator<DirectorModel>() {
        public DirectorModel createFromParcel(Parcel source) {
            return new DirectorModel(source);
        }

        public DirectorModel[] newArray(int size) {
            return new DirectorModel[size];
        }
    };

    protected DirectorModel(Parcel parcel){
        this.name = parcel.readString();
        this.rid = parcel.readString();
    }

    public DirectorModel() {
    }
}
