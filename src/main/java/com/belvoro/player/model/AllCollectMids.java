/*
 * Holds the list parsed from the answer's mids array; the list is null when that key is missing,
 * and ListCache treats that case as an empty list.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Answer of the request for the ids of all movies the user collected.
 */
public class AllCollectMids {
    @JSONField(name = "mids")
    private List<String> mids;

    public List<String> getMids() {
        return mids;
    }

    public void setMids(List<String> mids) {
        this.mids = mids;
    }
}
