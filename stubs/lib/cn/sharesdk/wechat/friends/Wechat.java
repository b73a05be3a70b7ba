// Stand-in for cn.sharesdk.wechat.friends.Wechat (ShareSDK), written from the app's calls.
package cn.sharesdk.wechat.friends;

/** Name of the WeChat chat share platform. */
public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
