// Stand-in for the push service (no push SDK in the app's code); written from BaseActivity.setAlias/setTags.
package standin.push;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the push alias and tags it is given, in memory, for the running process. */
public final class PushStandIn {
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    private PushStandIn() {
    }

    public static synchronized void setAlias(Context context, String alias) {
        PushStandIn.alias = alias;
    }

    public static synchronized void setTags(Context context, Set<String> tags) {
        PushStandIn.tags = tags == null ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }
}
