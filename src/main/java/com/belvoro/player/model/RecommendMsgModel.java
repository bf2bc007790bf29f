/*
 * Holds one record with an id, a title and a subtitle, two cover addresses and a creation time.
 * All of these are strings, bound to JSON keys for fastjson and exposed through plain accessors.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描    述：推荐公告
 */

public class RecommendMsgModel {

    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "subtitle")
    private String subtitle;
    /**
     * hcover and vcover are separate keys, so each cover variant is stored on its own and either
     * may be null.
     */
    @JSONField(name = "hcover")
    private String hcover;
    @JSONField(name = "vcover")
    private String vcover;
    /**
     * createAt keeps "create_at" as raw text; no parsing or time-zone handling happens here.
     */
    @JSONField(name = "create_at")
    private String createAt;

    public String getCreateAt() {
        return createAt;
    }

    public String getHcover() {
        return hcover;
    }

    public String getMid() {
        return mid;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getVcover() {
        return vcover;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setHcover(String hcover) {
        this.hcover = hcover;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVcover(String vcover) {
        this.vcover = vcover;
    }
}
