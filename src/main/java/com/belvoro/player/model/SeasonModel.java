/*
 * Holds one season entry read from JSON (movie id, a finished flag, and episode and season
 * numbers) and can be passed between Android components as a Parcel. The JSON side and the Parcel
 * side are independent: the annotations govern parsing, while writeToParcel and the Parcel
 * constructor must agree on field order.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class SeasonModel implements Parcelable {
    @JSONField(name = "mid")
    private String mid;
    /**
     * Kept as an int from "is_finished", so a missing key leaves it at 0.
     */
    @JSONField(name = "is_finished")
    private int isFinished;
    @JSONField(name = "episode")
    private int episode;
    @JSONField(name = "season")
    private int season;

    public SeasonModel() {
    }

    public int getEpisode() {
        return episode;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public String getMid() {
        return mid;
    }

    public int getSeason() {
        return season;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Written as mid, isFinished, episode, season; the Parcel constructor must read in this
        // same order, because a Parcel stores no field names.
        parcel.writeString(mid);
        parcel.writeInt(isFinished);
        parcel.writeInt(episode);
        parcel.writeInt(season);
    }

    protected SeasonModel(Parcel in) {
        mid = in.readString();
        isFinished = in.readInt();
        episode = in.readInt();
        season = in.readInt();
    }

    public static final Creator<SeasonModel> CREATOR = new Creator<SeasonModel>() {
        @Override
        public SeasonModel createFromParcel(Parcel in) {
            return new SeasonModel(in);
        }

        @Override
        public SeasonModel[] newArray(int size) {
            return new SeasonModel[size];
        }
    };
}
