/*
 * Carries a share's values as final fields, so a built object cannot change. Its Builder gathers
 * the values through chained setters, and build copies them into a new instance. Fields that were
 * never set stay null, or 0 for the icon.
 */
package com.quanenix.social.model;

/**
 * What a share sends: title, text, the link it opens, a picture address, and the app's icon (drawable
 * resource, used as the thumbnail) and name. Made with its Builder.
 */
public class ShareContent {

    public final String title;
    public final String text;
    public final String targetUrl;
    public final String iconUrl;
    public final int appIcon;
    public final String appName;

    /**
     * Copying happens only at build time, so setters called on the builder afterwards do not reach
     * an object already built.
     */
    private ShareContent(Builder builder) {
        title = builder.title;
        text = builder.text;
        targetUrl = builder.targetUrl;
        iconUrl = builder.iconUrl;
        appIcon = builder.appIcon;
        appName = builder.appName;
    }

    public static class Builder {
        private String title;
        private String text;
        private String targetUrl;
        private String iconUrl;
        /**
         * The value stays 0 unless setAppIcon is called.
         */
        private int appIcon;
        private String appName;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        public Builder setIcon(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setAppIcon(int appIcon) {
            this.appIcon = appIcon;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values, so one builder can
         * produce several contents.
         */
        public ShareContent build() {
            return new ShareContent(this);
        }
    }
}
