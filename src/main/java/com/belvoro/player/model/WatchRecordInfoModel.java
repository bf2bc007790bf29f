/*
 * Groups watch records parsed from JSON into two lists, one under the mouth key and one under the
 * week key, each holding WatchRecordModel entries.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class WatchRecordInfoModel {
    /**
     * The Java name mouth matches the JSON key exactly; each list is null when its key is absent.
     */
    @JSONField(name = "mouth")
    private List<WatchRecordModel> mouth;

    @JSONField(name = "week")
    private List<WatchRecordModel> week;

    public List<WatchRecordModel> getMouth() {
        return mouth;
    }

    public List<WatchRecordModel> getWeek() {
        return week;
    }

    public void setMouth(List<WatchRecordModel> mouth) {
        this.mouth = mouth;
    }

    public void setWeek(List<WatchRecordModel> week) {
        this.week = week;
    }
}
