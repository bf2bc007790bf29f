/*
 * Wraps the "rent" array of a response: fastjson fills discontinueList with RentModel entries, and
 * the list stays null when the key is absent.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 描    述：租赁价格列表
 */

public class RentListModel {
    @JSONField(name = "rent")
    private List<RentModel> discontinueList ;

    public List<RentModel> getDiscontinueList() {
        return discontinueList;
    }

    public void setDiscontinueList(List<RentModel> discontinueList) {
        this.discontinueList = discontinueList;
    }
}
