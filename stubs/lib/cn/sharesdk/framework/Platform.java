// Stand-in for cn.sharesdk.framework.Platform (ShareSDK), written from the app's calls.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A share target. Sharing needs the platform's client app (WeChat), which is not on this device,
 * so every share ends in the listener's onError, posted to the main thread (only a log when no
 * listener is set).
 */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    /** The action reported to the listener for share(). */
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final Throwable error = new IllegalStateException(name + " client is not installed on this device");
        final PlatformActionListener l = listener;
        if (l == null) {
            Log.w("ShareSDK", "share to " + name + " failed: " + error.getMessage());
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> l.onError(this, ACTION_SHARE, error));
    }

    /** What to share. */
    public static class ShareParams {
        private int shareType;
        private String title, text, url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
