/*
 * Wraps a paged list response: fastjson fills list from the "list" array as InsightListItemModel
 * entries and paging from the "paging" object. Each stays null when its key is absent.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 描    述：列表响应主实体
 */

public class RecommendHomeModel {

    @JSONField(name = "list")
    private List<InsightListItemModel> list;
    @JSONField(name = "paging")
    private PageInfoModel paging;

    public List<InsightListItemModel> getList() {
        return list;
    }

    public PageInfoModel getPaging() {
        return paging;
    }

    public void setList(List<InsightListItemModel> list) {
        this.list = list;
    }

    public void setPaging(PageInfoModel paging) {
        this.paging = paging;
    }
}
