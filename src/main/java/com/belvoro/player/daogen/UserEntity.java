package com.belvoro.player.daogen;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;

/**
 * Signed-in account kept in LOCAL_USER_MODEL (see LocalUserModelDao). The row flagged isLastUser is
 * the current user: RequestModel signs requests with its uid and token.
 */
@Entity(nameInDb = "LOCAL_USER_MODEL")
public class UserEntity {

    @Id
    private Long id;

    @NotNull
    private String uid;

    private String phone;

    private Integer unread;

    private String nick;

    private String pwd;

    private Integer state;

    private Boolean isLastUser;

    /** avatar url */
    private String image;

    /** 1 when a WeChat account is bound */
    private Integer weixin;

    /** 1 when a QQ account is bound */
    private Integer qq;

    /** 1 when a Weibo account is bound */
    private Integer weibo;

    /** membership end date as sent by the server */
    private String rentExp;

    private Integer rentDays;

    private Integer isExpire;

    private String email;

    private String token;

    private Integer continuePay;

    @Generated
    public UserEntity(Long id, String uid, String phone, Integer unread, String nick, String pwd, Integer state, Boolean isLastUser, String image, Integer weixin, Integer qq, Integer weibo, String rentExp, Integer rentDays, Integer isExpire, String email, String token, Integer continuePay) {
        this.id = id;
        this.uid = uid;
        this.phone = phone;
        this.unread = unread;
        this.nick = nick;
        this.pwd = pwd;
        this.state = state;
        this.isLastUser = isLastUser;
        this.image = image;
        this.weixin = weixin;
        this.qq = qq;
        this.weibo = weibo;
        this.rentExp = rentExp;
        this.rentDays = rentDays;
        this.isExpire = isExpire;
        this.email = email;
        this.token = token;
        this.continuePay = continuePay;
    }

    @Generated
    public UserEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getUnread() {
        return this.unread;
    }

    public void setUnread(Integer unread) {
        this.unread = unread;
    }

    public String getNick() {
        return this.nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPwd() {
        return this.pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public Integer getState() {
        return this.state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Boolean getIsLastUser() {
        return this.isLastUser;
    }

    public void setIsLastUser(Boolean isLastUser) {
        this.isLastUser = isLastUser;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getWeixin() {
        return this.weixin;
    }

    public void setWeixin(Integer weixin) {
        this.weixin = weixin;
    }

    public Integer getQq() {
        return this.qq;
    }

    public void setQq(Integer qq) {
        this.qq = qq;
    }

    public Integer getWeibo() {
        return this.weibo;
    }

    public void setWeibo(Integer weibo) {
        this.weibo = weibo;
    }

    public String getRentExp() {
        return this.rentExp;
    }

    public void setRentExp(String rentExp) {
        this.rentExp = rentExp;
    }

    public Integer getRentDays() {
        return this.rentDays;
    }

    public void setRentDays(Integer rentDays) {
        this.rentDays = rentDays;
    }

    public Integer getIsExpire() {
        return this.isExpire;
    }

    public void setIsExpire(Integer isExpire) {
        this.isExpire = isExpire;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getContinuePay() {
        return this.continuePay;
    }

    public void setContinuePay(Integer continuePay) {
        this.continuePay = continuePay;
    }

}
