/*
 * Generic page holder in which T is the item type; the paging block is parsed into a PageInfoModel
 * that a screen can pass to its own cursor's update.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page of a list answer: the items and where the page sits.
 */
public class ListPageModel<T> {

    /**
     * Null when the answer has no list key.
     */
    @JSONField(name = "list")
    private List<T> list;

    @JSONField(name = "paging")
    private PageInfoModel paging;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public PageInfoModel getPaging() {
        return paging;
    }

    public void setPaging(PageInfoModel paging) {
        this.paging = paging;
    }
}
