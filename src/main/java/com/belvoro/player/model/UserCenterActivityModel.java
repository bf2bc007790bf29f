/*
 * Holds one activity entry for the user center list, read from JSON and passed between Android
 * components as a Parcel. The seven string fields (aid, uuid, subject, summary, image, h5Url and
 * redirect) each map to one JSON key, and they are written to and read from a Parcel in one fixed
 * order.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 个人中心活动列表
 */
public class UserCenterActivityModel implements Parcelable {
    @JSONField(name = "aid")
    private String aid;
    @JSONField(name = "uuid")
    private String uuid;
    @JSONField(name = "subject")
    private String subject;
    @JSONField(name = "summary")
    private String summary;
    @JSONField(name = "image")
    private String image;
    @JSONField(name = "h5_url")
    private String h5Url;
    @JSONField(name = "redirect")
    private String redirect;

    public UserCenterActivityModel() {
    }

    /**
     * Reads in the same order writeToParcel writes (aid, uuid, subject, summary, image, h5Url,
     * redirect); reordering either side would shift every later value into the wrong field.
     */
    protected UserCenterActivityModel(Parcel in) {
        aid = in.readString();
        uuid = in.readString();
        subject = in.readString();
        summary = in.readString();
        image = in.readString();
        h5Url = in.readString();
        redirect = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel; newArray only
     * allocates an array of the given size.
     */
    public static final Creator<UserCenterActivityModel> CREATOR = new Creator<UserCenterActivityModel>() {
        @Override
        public UserCenterActivityModel createFromParcel(Parcel in) {
            return new UserCenterActivityModel(in);
        }

        @Override
        public UserCenterActivityModel[] newArray(int size) {
            return new UserCenterActivityModel[size];
        }
    };

    public String getAid() {
        return aid;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getImage() {
        return image;
    }

    public String getRedirect() {
        return redirect;
    }

    public String getSubject() {
        return subject;
    }

    public String getSummary() {
        return summary;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Null strings are allowed here, since readString returns them as null on the reading
        // side.
        parcel.writeString(aid);
        parcel.writeString(uuid);
        parcel.writeString(subject);
        parcel.writeString(summary);
        parcel.writeString(image);
        parcel.writeString(h5Url);
        parcel.writeString(redirect);
    }
}
