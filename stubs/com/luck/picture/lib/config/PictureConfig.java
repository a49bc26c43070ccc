/*
 * Stand-in for PictureSelector's com.luck.picture.lib.config.PictureConfig (com.github.LuckSiege
 * PictureSelector; its served v2.7.3 lacks called members and needs androidx): selection modes.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** Extra of the result Intent holding the chosen LocalMedia list. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
