/*
 * Holds one search response read from JSON: the matched results under "search", recommended items
 * under "recom", and the raw "hasReport" value kept as a string. Both lists use SearchResultModel,
 * and either stays null when its key is absent.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchResultListModel {
    @JSONField(name = "hasReport")
    private String hasReport;
    @JSONField(name = "recom")
    private List<SearchResultModel> recomList;  //推荐
    @JSONField(name = "search")
    private List<SearchResultModel> searchList;  //搜索结果



    public String getHasReport() {
        return hasReport;
    }

    public List<SearchResultModel> getRecomList() {
        return recomList;
    }

    public List<SearchResultModel> getSearchList() {
        return searchList;
    }

    public void setHasReport(String hasReport) {
        this.hasReport = hasReport;
    }

    public void setRecomList(List<SearchResultModel> recomList) {
        this.recomList = recomList;
    }

    public void setSearchList(List<SearchResultModel> searchList) {
        this.searchList = searchList;
    }
}
