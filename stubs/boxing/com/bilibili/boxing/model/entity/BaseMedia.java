/*
 * Stand-in of the image picker's media item (com.bilibili.boxing) for this project: a file on the
 * device, identified by its path.
 */
package com.bilibili.boxing.model.entity;

public abstract class BaseMedia {

    protected final String id;
    protected final String path;

    public BaseMedia(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
