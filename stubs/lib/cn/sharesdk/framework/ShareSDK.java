// Stand-in for cn.sharesdk.framework.ShareSDK, written from the app's calls.
package cn.sharesdk.framework;

/** Gives a share platform by name (e.g. Wechat.NAME); each call gives a new Platform. */
public final class ShareSDK {
    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
