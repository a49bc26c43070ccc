/*
 * Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (com.github.LuckSiege
 * PictureSelector, not usable as served): one chosen file with its path, type and duration (ms). Nothing
 * is compressed here, so isCompressed is false.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private final long duration;
    private final String pictureType;

    public LocalMedia(String path, long duration, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public String getPictureType() {
        return pictureType;
    }

    /** The stand-in does not compress. */
    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }
}
