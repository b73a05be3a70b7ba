/*
 * Wires HomeFragment's layout into the fragment's view fields and click handling, and reverses
 * that wiring in unbind. The constructor looks up each view by id in the source view, casts it to
 * the field type when one is needed, and writes it into the target's fields. Thirteen clickable
 * views get a debouncing listener that sends every click to the one target.onViewClicked method.
 * The constructor must run before unbind, and unbind may run only once per instance: the target
 * field doubles as the "still bound" flag.
 */
package com.valvivan.mall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvivan.mall.R;
import com.valvivan.mall.widget.MyWebView;

import ezy.ui.view.NoticeView;

/**
 * Binds the views and click handlers of HomeFragment and undoes them in unbind(); each viewXxx
 * field keeps a clicked view so its listener can be cleared later.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null value means the bindings were
   * already cleared, and a second unbind then throws.
   */
  private HomeFragment target;

  /**
   * Holds the same view as target.cityTv, so unbind can still remove its listener after the
   * fragment's field has been nulled.
   */
  private View viewCity;

  /**
   * Search has no fragment field, so this is the only reference unbind can use to detach its
   * listener.
   */
  private View viewSearch;

  private View viewViewShop;

  private View viewLearnKnowledge;

  private View viewSeeWorkingPlace;

  private View viewEffectPic;

  private View viewValvivanAsk;

  private View viewCoupon;

  private View viewPromotionActivity;

  private View viewRakingList;

  private View viewFindGoodsIndex;

  private View viewServiceNetLocations;

  private View viewNavEffectImageActivity;

  /**
   * Each findRequiredView call throws if the id is missing from source, and each cast throws on a
   * type mismatch. The quoted description names the field or method in that error, so a layout
   * change that drops or retypes a view fails here rather than later with a null field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view; its value is copied into the matching viewXxx
    // field right after each lookup.
    View view;
    // The city view is both a bound field and a click source, which is why its description names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.city, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.city, "field 'cityTv'", TextView.class);
    viewCity = view;
    // ButterKnife's debouncing listener drops a click that arrives before clicks are re-enabled
    // after the previous one, so a fast double tap opens at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All thirteen listeners call the same method, so onViewClicked must tell the sources
        // apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // These lookups find and cast in one step and attach no listener; they are nulled in unbind
    // but have no viewXxx field.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.sectionDajuhuiWebView = Utils.findRequiredViewAsType(source, R.id.section_dajuhui, "field 'sectionDajuhuiWebView'", MyWebView.class);
    target.sectionBrandlistWebView = Utils.findRequiredViewAsType(source, R.id.section_brandlist, "field 'sectionBrandlistWebView'", MyWebView.class);
    target.sectionGongChengWebView = Utils.findRequiredViewAsType(source, R.id.section_gongcheng, "field 'sectionGongChengWebView'", MyWebView.class);
    target.sectionShopGuideWebView = Utils.findRequiredViewAsType(source, R.id.section_shopguide, "field 'sectionShopGuideWebView'", MyWebView.class);
    target.indexSlideBanner = Utils.findRequiredViewAsType(source, R.id.indexSlideBanner, "field 'indexSlideBanner'", BGABanner.class);
    // Bound as a plain View with no cast, so any view type with this id satisfies the binding.
    target.indexExpressNoticeRoot = Utils.findRequiredView(source, R.id.indexExpressNoticeRoot, "field 'indexExpressNoticeRoot'");
    target.indexExpressNotice = Utils.findRequiredViewAsType(source, R.id.indexExpressNotice, "field 'indexExpressNotice'", NoticeView.class);
    target.indexCenter1 = Utils.findRequiredViewAsType(source, R.id.indexCenter1, "field 'indexCenter1'", ImageView.class);
    target.indexCenter2Banner = Utils.findRequiredViewAsType(source, R.id.indexCenter2Banner, "field 'indexCenter2Banner'", BGABanner.class);
    target.effectImageRV = Utils.findRequiredViewAsType(source, R.id.effectImageRV, "field 'effectImageRV'", RecyclerView.class);
    target.comfortExpress0 = Utils.findRequiredViewAsType(source, R.id.comfortExpress0, "field 'comfortExpress0'", TextView.class);
    target.comfortExpress1 = Utils.findRequiredViewAsType(source, R.id.comfortExpress1, "field 'comfortExpress1'", TextView.class);
    target.guessYouLikeRV = Utils.findRequiredViewAsType(source, R.id.guessYouLikeRV, "field 'guessYouLikeRV'", RecyclerView.class);
    // From here on, each lookup binds only a click handler. The description therefore names just
    // the method.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewShop, "method 'onViewClicked'");
    viewViewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.learnKnowledge, "method 'onViewClicked'");
    viewLearnKnowledge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeWorkingPlace, "method 'onViewClicked'");
    viewSeeWorkingPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.effectPic, "method 'onViewClicked'");
    viewEffectPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.valvivanAsk, "method 'onViewClicked'");
    viewValvivanAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon, "method 'onViewClicked'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.promotionActivity, "method 'onViewClicked'");
    viewPromotionActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rakingList, "method 'onViewClicked'");
    viewRakingList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.findGoodsIndex, "method 'onViewClicked'");
    viewFindGoodsIndex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceNetLocations, "method 'onViewClicked'");
    viewServiceNetLocations = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last clickable view, and the last of the thirteen that unbind detaches in turn.
    view = Utils.findRequiredView(source, R.id.navEffectImageActivity, "method 'onViewClicked'");
    viewNavEffectImageActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind, or an unbind on a binding whose target was already cleared, fails fast here
    // instead of calling methods on nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so even if a later step throws, a repeat call
    // is still rejected.
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be collected while the
    // fragment instance lives on.
    target.cityTv = null;
    target.titleTV = null;
    target.refreshLayout = null;
    target.scrollview = null;
    target.sectionDajuhuiWebView = null;
    target.sectionBrandlistWebView = null;
    target.sectionGongChengWebView = null;
    target.sectionShopGuideWebView = null;
    target.indexSlideBanner = null;
    target.indexExpressNoticeRoot = null;
    target.indexExpressNotice = null;
    target.indexCenter1 = null;
    target.indexCenter2Banner = null;
    target.effectImageRV = null;
    target.comfortExpress0 = null;
    target.comfortExpress1 = null;
    target.guessYouLikeRV = null;

    // Each listener is an anonymous class that captures the target. Removing the listeners drops
    // that reference from the views, and each field is nulled after its view is detached.
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewViewShop.setOnClickListener(null);
    viewViewShop = null;
    viewLearnKnowledge.setOnClickListener(null);
    viewLearnKnowledge = null;
    viewSeeWorkingPlace.setOnClickListener(null);
    viewSeeWorkingPlace = null;
    viewEffectPic.setOnClickListener(null);
    viewEffectPic = null;
    viewValvivanAsk.setOnClickListener(null);
    viewValvivanAsk = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewPromotionActivity.setOnClickListener(null);
    viewPromotionActivity = null;
    viewRakingList.setOnClickListener(null);
    viewRakingList = null;
    viewFindGoodsIndex.setOnClickListener(null);
    viewFindGoodsIndex = null;
    viewServiceNetLocations.setOnClickListener(null);
    viewServiceNetLocations = null;
    viewNavEffectImageActivity.setOnClickListener(null);
    viewNavEffectImageActivity = null;
  }
}
