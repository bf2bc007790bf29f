/*
 * Carries the user record from a login response, with fields bound by @JSONField to the server's
 * snake_case keys. genLocalUserModel copies that record into a UserEntity, either updating one the
 * caller passes or creating a new one. Fourteen of the seventeen fields are copied; continuePay,
 * isOld and unreadNotice stay only on this model. The other methods only get and set values.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.belvoro.player.daogen.UserEntity;

/**
 * 源文件描述：用户登录model
 */
public class LoginUserModel {
    @JSONField(name = "continue_pay")
    private int continuePay;
    @JSONField(name = "email")
    private String email;
    @JSONField(name = "image")
    private String image;
    @JSONField(name = "is_expire")
    private int isExpire;
    @JSONField(name = "is_old")
    private int isOld;
    @JSONField(name = "nick")
    private String nick;
    @JSONField(name = "phone")
    private String phone;
    /**
     * qq, weibo and weixin are ints here and are copied to the entity as boxed Integers, so an
     * absent key becomes 0.
     */
    @JSONField(name = "qq")
    private int qq;
    @JSONField(name = "rent_days")
    private int rentDays;
    /**
     * rentExp is kept as the raw string from the JSON, with no date parsing, and is passed to the
     * entity unchanged.
     */
    @JSONField(name = "rent_exp")
    private String rentExp;
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "token")
    private String token;
    @JSONField(name = "uid")
    private String uid;
    /**
     * The Java name is unread while the JSON key is unread_num; the key in the annotation is what
     * binds.
     */
    @JSONField(name = "unread_num")
    private int unread;
    @JSONField(name = "unread_notice")
    private int unreadNotice;
    @JSONField(name = "weibo")
    private int weibo;
    @JSONField(name = "weixin")
    private int weixin;

    /**
     * Overwrites the copied fields of the given entity in place and returns that same instance. A
     * null argument gets a fresh UserEntity instead, so the return value is never null.
     */
    public UserEntity genLocalUserModel(UserEntity userEntity) {
        if (null == userEntity) {
            userEntity = new UserEntity();
        }
        userEntity.setUid(getUid());
        userEntity.setPhone(getPhone());
        // Each int is wrapped with Integer.valueOf before it reaches the entity, so a JSON key
        // that was missing arrives as 0, never null.
        userEntity.setUnread(Integer.valueOf(getUnread()));
        userEntity.setNick(getNick());
        // The JSON "status" value is stored under the entity's state property, not under a status
        // property.
        userEntity.setState(Integer.valueOf(getStatus()));
        userEntity.setImage(getImage());
        userEntity.setWeibo(Integer.valueOf(getWeibo()));
        userEntity.setWeixin(Integer.valueOf(getWeixin()));
        userEntity.setQq(Integer.valueOf(getQq()));
        userEntity.setRentExp(getRentExp());
        userEntity.setRentDays(Integer.valueOf(getRentDays()));
        userEntity.setToken(getToken());
        userEntity.setEmail(getEmail());
        userEntity.setIsExpire(Integer.valueOf(getIsExpire()));
        // Every conversion marks the entity as the last user, replacing whatever flag it held
        // before.
        userEntity.setIsLastUser(Boolean.valueOf(true));

        return userEntity;
    }

    public int getContinuePay() {
        return continuePay;
    }

    public void setContinuePay(int continuePay) {
        this.continuePay = continuePay;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }

    public int getIsOld() {
        return isOld;
    }

    public void setIsOld(int isOld) {
        this.isOld = isOld;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getQq() {
        return qq;
    }

    public void setQq(int qq) {
        this.qq = qq;
    }

    public int getRentDays() {
        return rentDays;
    }

    public void setRentDays(int rentDays) {
        this.rentDays = rentDays;
    }

    public String getRentExp() {
        return rentExp;
    }

    public void setRentExp(String rentExp) {
        this.rentExp = rentExp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public int getUnreadNotice() {
        return unreadNotice;
    }

    public void setUnreadNotice(int unreadNotice) {
        this.unreadNotice = unreadNotice;
    }

    public int getWeibo() {
        return weibo;
    }

    public void setWeibo(int weibo) {
        this.weibo = weibo;
    }

    public int getWeixin() {
        return weixin;
    }

    public void setWeixin(int weixin) {
        this.weixin = weixin;
    }
}
