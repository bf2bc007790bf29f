/*
 * Stand-in of the image picker's image item (com.bilibili.boxing) for this project.
 */
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;

import java.io.File;

public class ImageMedia extends BaseMedia {

    public ImageMedia(File file) {
        super(file.getAbsolutePath(), file.getAbsolutePath());
    }
}
