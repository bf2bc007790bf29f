/*
 * Carries the two lists parsed for a collection home screen: banner entries under the JSON key
 * "banner" and featured collection items under "fav_list", each with a plain getter and setter.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 电影集首页列表数据
 */

public class MovieHomeListModel {
    /**
     * banner信息
     */
    @JSONField(name = "banner")
    private List<BannerModel> banner;
    /**
     * 精选列表
     */
    @JSONField(name = "fav_list")
    private List<MovieListItem> favList;

    public List<BannerModel> getBanner() {
        return banner;
    }

    public List<MovieListItem> getFavList() {
        return favList;
    }

    public void setBanner(List<BannerModel> banner) {
        this.banner = banner;
    }

    public void setFavList(List<MovieListItem> favList) {
        this.favList = favList;
    }
}
