/*
 * Stand-in for PictureSelector's com.luck.picture.lib.config.PictureMimeType (com.github.LuckSiege
 * PictureSelector, not usable as served): the kinds of media to choose, and the kind of a media's
 * pictureType ("image/jpeg", "video/mp4", "audio/mpeg" ...).
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** 1 for an image, 2 for a video, 3 for audio. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null) {
            if (pictureType.startsWith("video")) {
                return 2;
            }
            if (pictureType.startsWith("audio")) {
                return 3;
            }
        }
        return 1;
    }
}
