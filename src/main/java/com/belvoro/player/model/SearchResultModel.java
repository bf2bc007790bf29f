/*
 * Holds one search hit read from JSON, with a movie id, video id, cover image and name.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 搜索结果数据模型
 */
public class SearchResultModel {
    /**
     * alternateNames lets fastjson fill mid from either "mid" or "uuid", so responses using either
     * key land in the same field; vid and cover below work the same way.
     */
    @JSONField(alternateNames = {"mid", "uuid"})
    private String mid;  //电影id
    @JSONField(alternateNames = {"vid", "v_uuid"})
    private String vid;  // 视频id
    @JSONField(alternateNames = {"cover", "vcover"})
    private String cover;  //封面
    @JSONField(name = "name_chs")
    private String nameChs;  // 名称

    public String getCover() {
        return cover;
    }

    public String getMid() {
        return mid;
    }

    public String getNameChs() {
        return nameChs;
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

    public void setNameChs(String nameChs) {
        this.nameChs = nameChs;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
