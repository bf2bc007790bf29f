/*
 * Holds the single "unlook" count parsed from JSON, which stays 0 when the key is absent.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CacheTaskNumModel {

    @JSONField(name = "unlook")
    private int unlook;

    public int getUnlook() {
        return unlook;
    }

    public void setUnlook(int unlook) {
        this.unlook = unlook;
    }
}
