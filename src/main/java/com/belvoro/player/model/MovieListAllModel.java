/*
 * Wraps one page of a collection listing: the paging block under the JSON key "paging" and the
 * items under "allFavList", a camel-case key that maps to the field favList.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 发现下面的电影集整个接口
 */

public class MovieListAllModel {

    /**
     * 分页信息
     */
    @JSONField(name = "paging")
    private PageInfoModel paging;
    /**
     * 列表
     */
    @JSONField(name = "allFavList")
    private List<MovieListItem> favList;


    public PageInfoModel getPaging() {
        return paging;
    }

    public List<MovieListItem> getFavList() {
        return favList;
    }

    public void setFavList(List<MovieListItem> favList) {
        this.favList = favList;
    }

    public void setPaging(PageInfoModel paging) {
        this.paging = paging;
    }
}
