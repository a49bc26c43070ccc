/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (MobTech ShareSDK, not served on Maven Central).
 * Only the members that the app calls. The sharing service behind a platform isn't installed here: a
 * share answers on the main thread with the listener's onError (client not installed).
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    /** The action reported to the listener for a share. */
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener mListener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(ShareParams params) {
        final PlatformActionListener listener = mListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(Platform.this, ACTION_SHARE,
                        new Throwable(getName() + " client is not installed"));
            }
        });
    }

    /** What is shared: its kind (SHARE_WEBPAGE, ...), texts, image and links. */
    public static class ShareParams {
        private int shareType;
        private String imageUrl;
        private String text;
        private String title;
        private String url;
        private String titleUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }
    }
}
