// Stand-in for cn.sharesdk.framework.PlatformActionListener (ShareSDK), written from the app's calls.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Told how a platform action (e.g. Platform.ACTION_SHARE) ended. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
