/*
 * Stand-in of the image picker's configuration (com.bilibili.boxing) for this project: single or
 * multiple images, the camera tile's icon, the most images to pick and the crop option.
 */
package com.bilibili.boxing.model.config;

import java.io.Serializable;

public class BoxingConfig implements Serializable {

    public enum Mode {
        SINGLE_IMG,
        MULTI_IMG
    }

    public static final int DEFAULT_MAX_COUNT = 9;

    private final Mode mode;
    private int cameraRes;
    private int maxCount = DEFAULT_MAX_COUNT;
    private BoxingCropOption cropOption;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    /** Shows a camera tile first in the grid, with this icon. */
    public BoxingConfig needCamera(int cameraRes) {
        this.cameraRes = cameraRes;
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        if (count > 0) {
            this.maxCount = count;
        }
        return this;
    }

    /** The picked image (single mode) is cropped to the option's destination. */
    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        this.cropOption = cropOption;
        return this;
    }

    public Mode getMode() {
        return mode;
    }

    public boolean isSingleImageMode() {
        return mode == Mode.SINGLE_IMG;
    }

    public boolean isNeedCamera() {
        return cameraRes != 0;
    }

    public int getCameraRes() {
        return cameraRes;
    }

    public int getMaxCount() {
        return isSingleImageMode() ? 1 : maxCount;
    }

    public BoxingCropOption getCropOption() {
        return cropOption;
    }
}
