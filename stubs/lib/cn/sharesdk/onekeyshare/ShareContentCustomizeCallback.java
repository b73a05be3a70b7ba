// Stand-in for cn.sharesdk.onekeyshare.ShareContentCustomizeCallback (ShareSDK OnekeyShare), written from the app's calls.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/** May change the parameters just before they are shared to the platform. */
public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
