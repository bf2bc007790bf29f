/*
 * Holds one item decoded by fastjson from the keys named in its annotations; several Java names
 * differ from those keys. setMid, setRdate and setRyear return this so they can be chained, while
 * every other setter returns void. A chain therefore has to end at a void setter or avoid the void
 * setters entirely.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描    述：首页 - 推荐内实体（预告实体）
 */

public class RecommendPreviewModel {

    @JSONField(name = "mid")
    private String mid;
    /**
     * rdate is bound to "on_date", and ryear below to "on_year"; both stay unparsed strings.
     */
    @JSONField(name = "on_date")
    private String rdate;
    @JSONField(name = "subject")
    private String subject;
    @JSONField(name = "on_year")
    private String ryear;
    /**
     * mname is filled from the "name_chs" key.
     */
    @JSONField(name = "name_chs")
    private String mname;
    @JSONField(name = "cover")
    private String cover;
    @JSONField(name = "vcover")
    private String vcover;
    @JSONField(name = "hcover")
    private String hcover;
    /**
     * sec is kept as text; no unit or numeric form is enforced here.
     */
    @JSONField(name = "sec")
    private String sec;
    @JSONField(name = "vid")
    private String vid;
    public String getCover() {
        return cover;
    }

    public String getHcover() {
        return hcover;
    }

    public String getMid() {
        return mid;
    }

    public String getMname() {
        return mname;
    }

    public String getRdate() {
        return rdate;
    }

    public String getRyear() {
        return ryear;
    }

    public String getSec() {
        return sec;
    }

    public String getSubject() {
        return subject;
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

    public void setHcover(String hcover) {
        this.hcover = hcover;
    }

    /**
     * Returns this so calls can chain, for example new
     * RecommendPreviewModel().setMid(a).setRdate(b).setRyear(c). Calling setMname or setCover ends
     * the chain because they return void.
     */
    public RecommendPreviewModel setMid(String mid) {
        this.mid = mid;
        return this;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    /**
     * Chainable in the same way as setMid.
     */
    public RecommendPreviewModel setRdate(String rdate) {
        this.rdate = rdate;
        return this;
    }

    public RecommendPreviewModel setRyear(String ryear) {
        this.ryear = ryear;
        return this;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setVcover(String vcover) {
        this.vcover = vcover;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
