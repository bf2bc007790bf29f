/*
 * Carries one list entry as decoded by fastjson: each private field is bound to a JSON key by its
 * @JSONField annotation and exposed through plain getters and setters, with no logic between them.
 * Several Java names differ from their keys, so a search for a key has to go through the
 * annotations rather than the field names. Every field is a String, including counts and flags, so
 * any numeric or boolean handling is left to callers.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描    述：电影分析 - 列表实体
 */

public class RecommendCommentListModel {

    @JSONField(name = "stfid")
    private String stfid;
    /**
     * mcid is filled from the key "mcritic_id", not from a key named "mcid".
     */
    @JSONField(name = "mcritic_id")
    private String mcid;
    @JSONField(name = "avatar")
    private String avatar;
    @JSONField(name = "staff_nick")
    private String staffNick;
    @JSONField(name = "movie_cover")
    private String movieCover;
    /**
     * movieRank and rank come from separate keys, "movie_rank" and "rank", and are never merged.
     */
    @JSONField(name = "movie_rank")
    private String movieRank;
    @JSONField(name = "rank")
    private String rank;
    @JSONField(name = "cname")
    private String cname;
    /**
     * movieName ("movie_name") and nameChs ("name_chs") are separate keys; neither falls back to
     * the other when it is missing.
     */
    @JSONField(name = "movie_name")
    private String movieName;
    @JSONField(name = "name_chs")
    private String nameChs;
    @JSONField(name = "on_year")
    private String onYear;
    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "cover")
    private String cover;
    @JSONField(name = "subject")
    private String subject;
    /**
     * content is bound to the key "comment"; getContent and setContent are its accessors.
     */
    @JSONField(name = "comment")
    private String content;
    @JSONField(name = "source")
    private String source;
    /**
     * vcover, cover and movieCover hold three distinct image values from three different keys.
     */
    @JSONField(name = "vcover")
    private String vcover;
    /**
     * like holds the "like_num" count as text, so callers must parse it before doing arithmetic;
     * an absent key leaves it null rather than "0".
     */
    @JSONField(name = "like_num")
    private String like;
    /**
     * likeFlag comes from "is_like" and is also plain text; its values are not checked here.
     */
    @JSONField(name = "is_like")
    private String likeFlag;
    /**
     * ctime is bound to "create_at" and kept as the raw string, with no date parsing.
     */
    @JSONField(name = "create_at")
    private String ctime;
    @JSONField(name = "title")
    private String title;

    public String getAvatar() {
        return avatar;
    }

    public String getCname() {
        return cname;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getCtime() {
        return ctime;
    }

    public String getLike() {
        return like;
    }

    public String getLikeFlag() {
        return likeFlag;
    }

    public String getMcid() {
        return mcid;
    }

    public String getMid() {
        return mid;
    }

    public String getMovieCover() {
        return movieCover;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getMovieRank() {
        return movieRank;
    }

    public String getNameChs() {
        return nameChs;
    }

    public String getOnYear() {
        return onYear;
    }

    public String getRank() {
        return rank;
    }

    public String getSource() {
        return source;
    }

    public String getStaffNick() {
        return staffNick;
    }

    public String getStfid() {
        return stfid;
    }

    public String getSubject() {
        return subject;
    }

    public String getTitle() {
        return title;
    }

    public String getVcover() {
        return vcover;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setLikeFlag(String likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMovieCover(String movieCover) {
        this.movieCover = movieCover;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public void setMovieRank(String movieRank) {
        this.movieRank = movieRank;
    }

    public void setNameChs(String nameChs) {
        this.nameChs = nameChs;
    }

    public void setOnYear(String onYear) {
        this.onYear = onYear;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStaffNick(String staffNick) {
        this.staffNick = staffNick;
    }

    public void setStfid(String stfid) {
        this.stfid = stfid;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVcover(String vcover) {
        this.vcover = vcover;
    }
}
