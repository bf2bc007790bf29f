/*
 * Wraps one page of watch records: the list key fills the WatchRecordModel entries and paging
 * fills the PageInfoModel for that page.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class WatchRecordListModel {
    /**
     * Null when the list key is absent; paging is set independently of it.
     */
    @JSONField(name = "list")
    private List<WatchRecordModel> list;

    @JSONField(name = "paging")
    private PageInfoModel paging;

    public List<WatchRecordModel> getList() {
        return list;
    }

    public PageInfoModel getPaging() {
        return paging;
    }

    public void setList(List<WatchRecordModel> list) {
        this.list = list;
    }

    public void setPaging(PageInfoModel paging) {
        this.paging = paging;
    }
}
