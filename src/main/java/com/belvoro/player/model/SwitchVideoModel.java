/*
 * Mutable value with fluent setters, for example new
 * SwitchVideoModel().setUrl(u).setTitle(t).setLocalCache(true). Nothing is checked, so any field
 * left unset stays null or false.
 */
package com.belvoro.player.model;

/**
 * One playable source of a video: a stream of one definition, or the downloaded local file. The
 * player lists these to switch sources; setters return this so a source is built in one line.
 */
public class SwitchVideoModel {

    private String url;
    private String title;
    /**
     * Kept as text, not as a number.
     */
    private String fileSize;
    /**
     * True for the downloaded file, and false, the default, for a stream.
     */
    private boolean localCache;

    public String getUrl() {
        return url;
    }

    public SwitchVideoModel setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public SwitchVideoModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getFileSize() {
        return fileSize;
    }

    public SwitchVideoModel setFileSize(String fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public boolean isLocalCache() {
        return localCache;
    }

    public SwitchVideoModel setLocalCache(boolean localCache) {
        this.localCache = localCache;
        return this;
    }
}
