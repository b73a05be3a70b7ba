// Stand-in for ezy.ui.view.NoticeView, written from the app's calls.
package ezy.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A one-line TextView that shows the given notices one at a time, moving on every few seconds. */
public class NoticeView extends TextView {
    private static final long INTERVAL_MS = 3000;
    private final List<String> notices = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % notices.size();
            setText(notices.get(index));
            postDelayed(this, INTERVAL_MS);
        }
    };

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void start(List<String> list) {
        removeCallbacks(next);
        notices.clear();
        notices.addAll(list);
        index = 0;
        setText(notices.isEmpty() ? "" : notices.get(0));
        if (notices.size() > 1) postDelayed(next, INTERVAL_MS);
    }

    /** Position in the started list of the notice being shown. */
    public int getIndex() {
        return index;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (notices.size() > 1) postDelayed(next, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
