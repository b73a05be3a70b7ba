// Stand-in for cn.sharesdk.wechat.moments.WechatMoments (ShareSDK), written from the app's calls.
package cn.sharesdk.wechat.moments;

/** Name of the WeChat Moments share platform. */
public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
