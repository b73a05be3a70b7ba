// Stand-in for BGABanner-Android cn.bingoogolapple.bgabanner.BGABanner, written from the app's calls:
// a ViewPager that shows one ImageView page per model, filled by the app's Adapter, with item clicks, optional
// auto paging, and (for a guide) enter/skip views found in the same window.
package cn.bingoogolapple.bgabanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class BGABanner extends ViewPager {
    private static final long AUTO_PLAY_INTERVAL = 3000;

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private List<?> models = new ArrayList<>();
    private List<String> tips;
    private Adapter adapter;
    private Delegate delegate;
    private boolean autoPlayAble = true;
    private int enterResId;
    private int skipResId;
    private View enterView;
    private View skipView;
    private GuideDelegate guideDelegate;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            int count = models.size();
            if (count > 1) setCurrentItem((getCurrentItem() + 1) % count);
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    private final PagerAdapter pages = new PagerAdapter() {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView itemView = new ImageView(getContext());
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final Object model = models.get(position);
            if (tips != null && position < tips.size()) itemView.setContentDescription(tips.get(position));
            if (adapter != null) adapter.fillBannerItem(BGABanner.this, itemView, model, position);
            itemView.setOnClickListener(v -> {
                if (delegate != null) delegate.onBannerItemClick(BGABanner.this, itemView, model, position);
            });
            container.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE; // new models: every page is made again
        }
    };

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateGuideViews();
            }
        });
    }

    /** Fills each page's ImageView with its model. */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        pages.notifyDataSetChanged();
    }

    /** Told of clicks on a page. */
    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** One page per model, from the first; tips (may be null) become the pages' content descriptions. */
    public void setData(List<? extends Object> models, List<String> tips) {
        this.models = models == null ? new ArrayList<>() : models;
        this.tips = tips;
        if (getAdapter() != pages) super.setAdapter(pages);
        else pages.notifyDataSetChanged();
        setCurrentItem(0, false);
        updateGuideViews();
        restartAutoPlay();
    }

    /** Whether the banner pages on by itself every few seconds (on by default). */
    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    /** The enter view (shown on the last page only) and the skip view (hidden there) both call the delegate. */
    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, GuideDelegate delegate) {
        this.enterResId = enterResId;
        this.skipResId = skipResId;
        this.guideDelegate = delegate;
        enterView = null;
        skipView = null;
        updateGuideViews();
    }

    private View findInWindow(int id) {
        if (id == 0) return null;
        View view = getRootView().findViewById(id);
        if (view != null) return view;
        for (Context c = getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) return ((Activity) c).findViewById(id);
        }
        return null;
    }

    private void updateGuideViews() {
        if (guideDelegate == null) return;
        if (enterView == null && (enterView = findInWindow(enterResId)) != null) {
            enterView.setOnClickListener(v -> guideDelegate.onClickEnterOrSkip());
        }
        if (skipView == null && (skipView = findInWindow(skipResId)) != null) {
            skipView.setOnClickListener(v -> guideDelegate.onClickEnterOrSkip());
        }
        boolean last = !models.isEmpty() && getCurrentItem() == models.size() - 1;
        if (enterView != null) enterView.setVisibility(last ? View.VISIBLE : View.GONE);
        if (skipView != null) skipView.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    private void restartAutoPlay() {
        removeCallbacks(autoPlay);
        if (autoPlayAble && models.size() > 1 && isAttachedToWindow()) postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateGuideViews();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
