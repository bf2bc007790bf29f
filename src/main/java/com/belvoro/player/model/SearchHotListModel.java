/*
 * Wraps the list of search keyword entries read from the JSON key "searchList"; it has no logic
 * beyond its getter and setter.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 热搜榜数据类
 */
public class SearchHotListModel {

    @JSONField(name = "searchList")
    private List<SearchKeyModel> searchList;

    public List<SearchKeyModel> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<SearchKeyModel> searchList) {
        this.searchList = searchList;
    }
}
