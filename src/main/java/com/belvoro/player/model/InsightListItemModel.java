/*
 * Holds one list item parsed from JSON by fastjson, with each field bound through @JSONField to
 * the key of the same name and read or written through plain getters and setters. The item nests a
 * VideoUrlModel under "play". typeid is an int, and every other field except play is a string. No
 * logic runs beyond storing values.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 源文件描述：速看电影的列表项model类
 */
public class InsightListItemModel {
    @JSONField(name = "arid")
    private String arid;
    @JSONField(name = "cover")
    private String cover;
    @JSONField(name = "describes")
    private String describes;
    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "play")
    private VideoUrlModel play;
    @JSONField(name = "subject")
    private String subject;
    @JSONField(name = "summary")
    private String summary;
    @JSONField(name = "typeid")
    private int typeid;
    @JSONField(name = "url")
    private String url;
    @JSONField(name = "vid")
    private String vid;

    public String getArid() {
        return arid;
    }

    public void setArid(String arid) {
        this.arid = arid;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public VideoUrlModel getPlay() {
        return play;
    }

    public void setPlay(VideoUrlModel play) {
        this.play = play;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
