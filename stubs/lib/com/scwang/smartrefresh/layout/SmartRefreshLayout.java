// Stand-in for SmartRefreshLayout 1.1.x com.scwang.smartrefresh.layout.SmartRefreshLayout, written from the app's calls.
// Built on the support library's SwipeRefreshLayout: pulling the content down refreshes; reaching the end of the
// content (scrolling to it, or pulling up there) loads more, once per load, and not after finishLoadMoreWithNoMoreData
// until a refresh starts or ends (finishRefresh clears that state, as the library's does).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // qualified: SwipeRefreshLayout has a nested OnRefreshListener of its own
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean noMoreData;
    private boolean contentAtEnd;
    private boolean pullUpHandled;
    private float downY;
    private final int touchSlop;
    private View content;
    private boolean watching;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::checkContentEnd;

    /**
     * Only the inflation constructor exists here; the library also has
     * SmartRefreshLayout(Context).
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(this::startRefresh);
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        noMoreData = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    private void startRefresh() {
        if (refreshListener == null) {
            setRefreshing(false);
            return;
        }
        noMoreData = false;
        refreshListener.onRefresh(this);
    }

    private void tryLoadMore() {
        if (loadMoreListener == null || loading || noMoreData || isRefreshing()) return;
        // Nothing is drawn while loading more or after no more data, whereas the library shows its
        // footer for both.
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    /** The wrapped content view (the first child that is not the refresh spinner). */
    private View content() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (!(getChildAt(i) instanceof ImageView)) {
                    content = getChildAt(i);
                    break;
                }
            }
        }
        return content;
    }

    /** Loads more when the content has just been scrolled to its end. */
    private void checkContentEnd() {
        View c = content();
        if (c == null) return;
        boolean atEnd = !c.canScrollVertically(1) && c.canScrollVertically(-1);
        if (atEnd && !contentAtEnd) tryLoadMore();
        contentAtEnd = atEnd;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View c = content();
        if (c instanceof RecyclerView) {
            if (watching) return;
            watching = true;
            ((RecyclerView) c).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    checkContentEnd();
                }
            });
        } else {
            getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    /** A pull up on content that cannot scroll further down loads more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullUpHandled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View c = content();
                if (!pullUpHandled && c != null && downY - ev.getY() > touchSlop && !c.canScrollVertically(1)) {
                    pullUpHandled = true;
                    tryLoadMore();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
