/*
 * Holds one page of the home response: banner entries, paging info and video items, each read from
 * its own JSON key. Either list, or the paging object, stays null when its key is missing from the
 * response.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 轻松一刻首页
 */
public class TidbitsHomeModel {

    @JSONField(name = "banner")
    private List<BannerModel> banner;
    @JSONField(name = "paging")
    private PageInfoModel paging;
    @JSONField(name = "videos")
    private List<TidbitsItemModel> videos;

    public List<BannerModel> getBanner() {
        return banner;
    }

    public PageInfoModel getPaging() {
        return paging;
    }

    public List<TidbitsItemModel> getVideos() {
        return videos;
    }

    public void setBanner(List<BannerModel> banner) {
        this.banner = banner;
    }

    public void setPaging(PageInfoModel paging) {
        this.paging = paging;
    }

    public void setVideos(List<TidbitsItemModel> videos) {
        this.videos = videos;
    }
}
