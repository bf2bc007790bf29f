/*
 * Holds one listing entry decoded by fastjson. Each field is bound to a key by its annotation and
 * read through plain accessors. Every value, counts included, is kept as a string.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描    述：电影单列表
 */

public class RecommendMovieListModel {

    /**
     * fav holds the "collect_num" value, so the Java name and the key differ.
     */
    @JSONField(name = "collect_num")
    private String fav;
    @JSONField(name = "nick")
    private String nick;
    @JSONField(name = "subject")
    private String subject;
    /**
     * movNum arrives as text from "mov_num" and must be parsed before it is used as a number.
     */
    @JSONField(name = "mov_num")
    private String movNum;
    /**
     * alternateNames lets fastjson fill cover from either "cover" or "web_cover"; if a payload
     * carries both, the field ends up with whichever value fastjson sets last.
     */
    @JSONField(alternateNames = {"cover", "web_cover"})
    private String cover;
    @JSONField(name = "image")
    private String image;
    @JSONField(name = "favid")
    private String favid;

    public String getCover() {
        return cover;
    }

    public String getFav() {
        return fav;
    }

    public String getFavid() {
        return favid;
    }

    public String getImage() {
        return image;
    }

    public String getMovNum() {
        return movNum;
    }

    public String getNick() {
        return nick;
    }

    public String getSubject() {
        return subject;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }

    public void setFavid(String favid) {
        this.favid = favid;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMovNum(String movNum) {
        this.movNum = movNum;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
