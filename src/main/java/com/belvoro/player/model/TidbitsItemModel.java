/*
 * Holds one short video item read from JSON, with movie and video ids, a name, two cover images
 * and a length split into minute and second strings.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 轻松一刻model
 */
public class TidbitsItemModel {
    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "vid")
    private String vid;
    /**
     * min and sec arrive as separate strings and are stored as given; nothing here combines or
     * checks them, so "3" and "05" stay two values.
     */
    @JSONField(name = "min")
    private String min;
    @JSONField(name = "sec")
    private String sec;
    @JSONField(name = "name_chs")
    private String nameChs;
    @JSONField(name = "cover")
    private String cover;
    /**
     * Read from its own key next to cover; this class does not choose between the two images.
     */
    @JSONField(name = "vcover")
    private String vcover;

    public String getCover() {
        return cover;
    }

    public String getMid() {
        return mid;
    }

    public String getMin() {
        return min;
    }

    public String getNameChs() {
        return nameChs;
    }

    public String getSec() {
        return sec;
    }

    public String getVcover() {
        return vcover;
    }

    public String getVid() {
        return vid;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setNameChs(String nameChs) {
        this.nameChs = nameChs;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public void setVcover(String vcover) {
        this.vcover = vcover;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
