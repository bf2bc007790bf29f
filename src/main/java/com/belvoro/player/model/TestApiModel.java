/*
 * Maps the three JSON keys just, abc and key to two strings and one int; abc stays 0 when its key
 * is absent. Only getters and setters follow.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * test model
 */
public class TestApiModel {

    @JSONField(name = "just")
    private String just;

    @JSONField(name = "abc")
    private int abc;

    @JSONField(name = "key")
    private String key;

    public int getAbc() {
        return abc;
    }

    public String getJust() {
        return just;
    }

    public String getKey() {
        return key;
    }

    public void setAbc(int abc) {
        this.abc = abc;
    }

    public void setJust(String just) {
        this.just = just;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
