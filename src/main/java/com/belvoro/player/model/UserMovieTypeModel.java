/*
 * Wraps one page of movie-type results from JSON: the list key fills a List of MovieTypeModel, and
 * paging fills the PageInfoModel that describes that page.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserMovieTypeModel {
    /**
     * Null when the list key is absent, and an empty list when it is present but empty.
     */
    @JSONField(name = "list")
    private List<MovieTypeModel> list;


    /**
     * Both properties are set independently during parsing.
     */
    @JSONField(name = "paging")
    private PageInfoModel paging;

    public List<MovieTypeModel> getList() {
        return list;
    }

    public PageInfoModel getPaging() {
        return paging;
    }

    public void setList(List<MovieTypeModel> list) {
        this.list = list;
    }

    public void setPaging(PageInfoModel paging) {
        this.paging = paging;
    }
}
