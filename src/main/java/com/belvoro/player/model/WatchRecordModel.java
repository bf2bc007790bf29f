/*
 * A single watch-history entry parsed by fastjson. It identifies the movie and the watched video
 * and holds cover images, the episode label, the last modify time, the duration, the rank and the
 * subtitle field. All accessors are plain getters and setters, so values come back as parsed, and
 * the int fields read 0 when their keys are missing.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class WatchRecordModel {
    /**
     * Int here, while VideoUrlModel keeps typeid as a String, so values from the two models must
     * be converted before comparing.
     */
    @JSONField(name = "typeid")
    private int typeid;
    //影视id
    @JSONField(name = "mid")
    private String mid;
    //片名
    @JSONField(name = "name_chs")
    private String mname;
    //年份
    @JSONField(name = "on_year")
    private String onYear;
    //日期
    @JSONField(name = "on_date")
    private String onDate;

    //观看视频id
    @JSONField(name = "vid")
    private String vid;
    //纵向封面
    @JSONField(name = "vcover")
    private String vcover;
    //横向封面
    @JSONField(name = "hcover")
    private String hcover;
    //季集名称
    @JSONField(name = "episode")
    private String episode;
    /**
     * Int here, while VideoUrlModel keeps tail as a String.
     */
    @JSONField(name = "tail")
    private int tail;
    /**
     * Int here, while VideoUrlModel keeps sec as a String; a missing key gives 0.
     */
    @JSONField(name = "sec")
    private int sec;
    //最后修改时间
    @JSONField(name = "modify_at")
    private String modifyAt;
    //观看时长
    @JSONField(name = "duration")
    private int duration;
    //分数
    @JSONField(name = "rank")
    private String rank;
    //字幕
    @JSONField(name = "subject")
    private String subject;

    public int getDuration() {
        return duration;
    }

    public String getEpisode() {
        return episode;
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

    public String getModifyAt() {
        return modifyAt;
    }

    public String getOnDate() {
        return onDate;
    }

    public String getOnYear() {
        return onYear;
    }

    public String getRank() {
        return rank;
    }

    public int getSec() {
        return sec;
    }

    public String getSubject() {
        return subject;
    }

    public int getTail() {
        return tail;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getVcover() {
        return vcover;
    }

    public String getVid() {
        return vid;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public void setHcover(String hcover) {
        this.hcover = hcover;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public void setModifyAt(String modifyAt) {
        this.modifyAt = modifyAt;
    }

    public void setOnDate(String onDate) {
        this.onDate = onDate;
    }

    public void setOnYear(String onYear) {
        this.onYear = onYear;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSec(int sec) {
        this.sec = sec;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTail(int tail) {
        this.tail = tail;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public void setVcover(String vcover) {
        this.vcover = vcover;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
