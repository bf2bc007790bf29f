/*
 * Describes one entry in a list of collected movie lists, parsed from JSON by fastjson through
 * @JSONField keys. Every field is a String, including ones that look numeric or boolean, so
 * callers must convert them before comparing or doing arithmetic.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 源文件描述：我收藏的片单model
 */
public class MineCollectListItem {
	

	 @JSONField(name = "cover")
	 private String cover;
	    /**
	     * Filled from the "owner_id" key, not from "cuid"; renaming the annotation value would
	     * leave this field null.
	     */
	    @JSONField(name = "owner_id")   // 所属用户id
	 private String cuid;
	    @JSONField(name = "favid")
	 private String favid;
	    @JSONField(name = "image")
	 private String image;
	    /**
	     * "is_default" is held as text, so code must compare string values rather than test a
	     * boolean, and an absent key gives null.
	     */
	    @JSONField(name = "is_default")   // 是否默认片单
	 private String isDefault;
	    @JSONField(name = "nick")        // 昵称
	 private String nick;
	    /**
	     * The movie count arrives from "mov_num" as a string; parse it before using it as a number
	     * and expect null when the key is missing.
	     */
	    @JSONField(name = "mov_num")    //片单电影数量
	 private String num;
	    @JSONField(name = "subject")  // 片单名
	 private String subject;
	    @JSONField(name = "typeid")    //分类
	 private String typeid;
    public String getCover() {
        return cover;
    }
    public String getCuid() {
        return cuid;
    }
    public String getFavid() {
        return favid;
    }
    public String getImage() {
        return image;
    }
    public String getIsDefault() {
        return isDefault;
    }
    public String getNick() {
        return nick;
    }
    public String getNum() {
        return num;
    }
    public String getSubject() {
        return subject;
    }
    public String getTypeid() {
        return typeid;
    }
    public void setCover(String cover) {
        this.cover = cover;
    }
    public void setCuid(String cuid) {
        this.cuid = cuid;
    }
    public void setFavid(String favid) {
        this.favid = favid;
    }
    public void setImage(String image) {
        this.image = image;
    }
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
    public void setNick(String nick) {
        this.nick = nick;
    }
    public void setNum(String num) {
        this.num = num;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
	 

}
