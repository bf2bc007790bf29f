/*
 * Holds one item decoded by fastjson from its annotated keys. A three-argument constructor also
 * builds an item directly in code.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描    述：花絮
 */

public class RecommendTidbitsModel {

    @JSONField(name = "mid")
    private String mid;
    @JSONField(name = "vid")
    private String vid;
    @JSONField(name = "subject")
    private String subject;
    /**
     * cover is filled from the "hcover" key, not from "cover".
     */
    @JSONField(name = "hcover")
    private String cover;
    @JSONField(name = "name_chs")
    private String mname;
    @JSONField(name = "sec")
    private String sec;

    public RecommendTidbitsModel() {
    }

    /**
     * Sets only cover, subject and mname; mid, vid and sec stay null until their setters are
     * called. All three parameters are Strings, so passing them in the wrong order still compiles
     * and silently swaps values.
     */
    public RecommendTidbitsModel(String cover, String subject, String mname) {
        this.cover = cover;
        this.subject = subject;
        this.mname = mname;
    }

    public String getCover() {
        return cover;
    }

    public String getMid() {
        return mid;
    }

    public String getMname() {
        return mname;
    }

    public String getSec() {
        return sec;
    }

    public String getSubject() {
        return subject;
    }

    public String getVid() {
        return vid;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Returns this so that, for example, new RecommendTidbitsModel().setMid(m).setMname(n) chains;
     * setCover, setSec, setSubject and setVid return void.
     */
    public RecommendTidbitsModel setMid(String mid) {
        this.mid = mid;
        return this;
    }

    public RecommendTidbitsModel setMname(String mname) {
        this.mname = mname;
        return this;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
