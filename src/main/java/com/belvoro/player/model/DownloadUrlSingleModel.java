/*
 * Holds a single download url parsed from JSON under the key mp4.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 下载地址
 */
public class DownloadUrlSingleModel {

    @JSONField(name = "mp4")
    private String mp4;


    public String getMp4() {
        return mp4;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }
}
