// Stand-in for cn.sharesdk.onekeyshare.OnekeyShare (ShareSDK), written from the app's calls.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares a web page straight to the set platform: builds the parameters, lets the customize
 * callback change them, and shares through that platform, which fails on this device (no WeChat)
 * and, with no listener on it, only logs.
 */
public class OnekeyShare {
    private String title, text, url, imageUrl, platform;
    private ShareContentCustomizeCallback customizeCallback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Kept only for the log: the page is shared without a picture. */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void show(Context context) {
        // With no platform set, ShareSDK's OnekeyShare shows a list of platforms to pick from;
        // this stub shares nothing.
        if (platform == null) {
            Log.w("OnekeyShare", "no platform set; nothing shared");
            return;
        }
        Platform p = ShareSDK.getPlatform(platform);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        if (customizeCallback != null) customizeCallback.onShare(p, params);
        Log.i("OnekeyShare", "sharing " + url + " (image " + imageUrl + ") to " + platform);
        p.share(params);
    }
}
