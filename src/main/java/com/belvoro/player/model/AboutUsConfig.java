/*
 * Holds four contact strings that fastjson fills through the no-argument constructor and the
 * setters, and writes them to or reads them from a Parcel for the cache. The parcel form is only
 * the four strings in a fixed order, with no marker or version. writeToParcel and the Parcel
 * constructor must therefore stay in step.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Contact rows of the about page. Parcelable so the last answer can be kept in the disk cache.
 */
public class AboutUsConfig implements Parcelable {

    /**
     * The JSON key is spelled offical_wechat, the same as the field; the annotation is what ties
     * the field to that key.
     */
    @JSONField(name = "offical_wechat")
    private String officalWechat;
    @JSONField(name = "hotline")
    private String hotline;
    @JSONField(name = "customer_service_email")
    private String customerServiceEmail;
    @JSONField(name = "wechat_public_account")
    private String wechatPublicAccount;

    public String getOfficalWechat() {
        return officalWechat;
    }

    public String getHotline() {
        return hotline;
    }

    public String getCustomerServiceEmail() {
        return customerServiceEmail;
    }

    public String getWechatPublicAccount() {
        return wechatPublicAccount;
    }

    public void setOfficalWechat(String officalWechat) {
        this.officalWechat = officalWechat;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public void setCustomerServiceEmail(String customerServiceEmail) {
        this.customerServiceEmail = customerServiceEmail;
    }

    public void setWechatPublicAccount(String wechatPublicAccount) {
        this.wechatPublicAccount = wechatPublicAccount;
    }

    /**
     * Used by Parcel readers to rebuild instances; createFromParcel delegates to the Parcel
     * constructor, which reads in the order writeToParcel wrote.
     */
    public static final Creator<AboutUsConfig> CREATOR = new Creator<AboutUsConfig>() {
        public AboutUsConfig createFromParcel(Parcel source) {
            return new AboutUsConfig(source);
        }

        public AboutUsConfig[] newArray(int size) {
            return new AboutUsConfig[size];
        }
    };

    /**
     * Lets JSON parsing create an empty instance and then fill it through the setters.
     */
    public AboutUsConfig() {
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Writes officalWechat, hotline, customerServiceEmail and wechatPublicAccount in that order; a
     * new field must be added at the same position here and in the Parcel constructor, or a stored
     * parcel is read back into the wrong fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.officalWechat);
        dest.writeString(this.hotline);
        dest.writeString(this.customerServiceEmail);
        dest.writeString(this.wechatPublicAccount);
    }

    /**
     * Reads the strings back in the writing order; a null string written with writeString comes
     * back as null.
     */
    protected AboutUsConfig(Parcel in) {
        this.officalWechat = in.readString();
        this.hotline = in.readString();
        this.customerServiceEmail = in.readString();
        this.wechatPublicAccount = in.readString();
    }
}
