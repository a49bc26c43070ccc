package io.rong.imlib.model;

/**
 * Stand-in for RongCloud IMLib's io.rong.imlib.model.CSCustomServiceInfo: what the customer
 * service chat is told about the user (nickname, portrait), built with its Builder.
 */
public class CSCustomServiceInfo {
    private String nickName;
    private String portraitUrl;

    public static class Builder {
        private String nickName;
        private String portraitUrl;

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder portraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
            return this;
        }

        public CSCustomServiceInfo build() {
            CSCustomServiceInfo info = new CSCustomServiceInfo();
            info.nickName = nickName;
            info.portraitUrl = portraitUrl;
            return info;
        }
    }
}
