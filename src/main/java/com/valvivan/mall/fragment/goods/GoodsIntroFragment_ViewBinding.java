/*
 * Fills a GoodsIntroFragment's view fields with the views found by id under a root view, and sends
 * clicks on three further views to the fragment's onViewClicked. The constructor does every lookup
 * and attaches every listener in one pass. unbind undoes that work: it nulls each field the
 * constructor set and detaches the three listeners. Construct first, then call unbind once; a
 * second call throws IllegalStateException.
 */
package com.valvivan.mall.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.com.cesgroup.numpickerview.NumberPickerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvivan.mall.R;

@SuppressWarnings("unchecked")
public class GoodsIntroFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private GoodsIntroFragment target;

  /**
   * These three click views are kept only so unbind can remove their listeners; they are not
   * fields on the fragment.
   */
  private View viewAllCommentView;

  private View couponMoreView;

  private View lowPriceForAppointmentView;

  /**
   * A ButterKnife required lookup throws if the id is missing under source, and the AsType form
   * also throws if the view is not of the given class; the quoted string names the field or method
   * in that error. A layout change that drops or retypes any of these ids therefore fails here,
   * when the fragment binds.
   */
  @UiThread
  public GoodsIntroFragment_ViewBinding(final GoodsIntroFragment target, View source) {
    this.target = target;

    // Reused as a scratch holder for each clickable view before its listener is attached.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeNormal = Utils.findRequiredViewAsType(source, R.id.typeNormal, "field 'typeNormal'", LinearLayout.class);
    target.typeNoSellAndNoShow = Utils.findRequiredViewAsType(source, R.id.typeNoSellAndNoShow, "field 'typeNoSellAndNoShow'", LinearLayout.class);
    target.topSlideBanner = Utils.findRequiredViewAsType(source, R.id.topSlideBanner, "field 'topSlideBanner'", BGABanner.class);
    target.curTopIndexShow = Utils.findRequiredViewAsType(source, R.id.curTopIndexShow, "field 'curTopIndexShow'", TextView.class);
    target.topActivityIV = Utils.findRequiredViewAsType(source, R.id.topActivityIV, "field 'topActivityIV'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.marketPrice = Utils.findRequiredViewAsType(source, R.id.market_price, "field 'marketPrice'", TextView.class);
    // couponRoot and recommendRoot are bound as plain View, so no type check is made on them.
    target.couponRoot = Utils.findRequiredView(source, R.id.couponRoot, "field 'couponRoot'");
    target.coupon1 = Utils.findRequiredViewAsType(source, R.id.coupon1, "field 'coupon1'", TextView.class);
    target.coupon2 = Utils.findRequiredViewAsType(source, R.id.coupon2, "field 'coupon2'", TextView.class);
    target.callTV = Utils.findRequiredViewAsType(source, R.id.call, "field 'callTV'", TextView.class);
    target.purchaseNum = Utils.findRequiredViewAsType(source, R.id.purchase_num, "field 'purchaseNum'", NumberPickerView.class);
    target.transCity = Utils.findRequiredViewAsType(source, R.id.transCity, "field 'transCity'", TextView.class);
    target.transFee = Utils.findRequiredViewAsType(source, R.id.transFee, "field 'transFee'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    target.ratingScore = Utils.findRequiredViewAsType(source, R.id.ratingScore, "field 'ratingScore'", TextView.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", RecyclerView.class);
    target.recommendRoot = Utils.findRequiredView(source, R.id.recommendRoot, "field 'recommendRoot'");
    target.recommendInfo = Utils.findRequiredViewAsType(source, R.id.recommendInfo, "field 'recommendInfo'", TextView.class);
    // Here the field names differ from the ids: pickList, pickStrategyList and recommendList feed
    // chooseListRV, strategyListRV and recommendViewInfoListRV.
    target.chooseListRV = Utils.findRequiredViewAsType(source, R.id.pickList, "field 'chooseListRV'", RecyclerView.class);
    target.strategyListRV = Utils.findRequiredViewAsType(source, R.id.pickStrategyList, "field 'strategyListRV'", RecyclerView.class);
    target.recommendViewInfoListRV = Utils.findRequiredViewAsType(source, R.id.recommendList, "field 'recommendViewInfoListRV'", RecyclerView.class);
    target.oneImage = Utils.findRequiredViewAsType(source, R.id.oneImage, "field 'oneImage'", ImageView.class);
    target.noSellNoShowTip = Utils.findRequiredViewAsType(source, R.id.noSell_noShow_tip, "field 'noSellNoShowTip'", TextView.class);
    target.maybeLikeList = Utils.findRequiredViewAsType(source, R.id.maybeLikeList, "field 'maybeLikeList'", RecyclerView.class);
    // All three click views call the same onViewClicked with the clicked view, so the fragment has
    // to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.viewAllComment, "method 'onViewClicked'");
    viewAllCommentView = view;
    // The debouncing listener suppresses repeat clicks that come in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.couponMore, "method 'onViewClicked'");
    couponMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lowPrice_forAppointment, "method 'onViewClicked'");
    lowPriceForAppointmentView = view;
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
    GoodsIntroFragment target = this.target;
    // Nulling this.target before the field clears means a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the fragment can outlive its views without holding them, but it must not use
    // these fields until it binds again.
    target.refreshLayout = null;
    target.typeNormal = null;
    target.typeNoSellAndNoShow = null;
    target.topSlideBanner = null;
    target.curTopIndexShow = null;
    target.topActivityIV = null;
    target.title = null;
    target.subTitle = null;
    target.price = null;
    target.marketPrice = null;
    target.couponRoot = null;
    target.coupon1 = null;
    target.coupon2 = null;
    target.callTV = null;
    target.purchaseNum = null;
    target.transCity = null;
    target.transFee = null;
    target.note = null;
    target.commentCount = null;
    target.ratingScore = null;
    target.commentList = null;
    target.recommendRoot = null;
    target.recommendInfo = null;
    target.chooseListRV = null;
    target.strategyListRV = null;
    target.recommendViewInfoListRV = null;
    target.oneImage = null;
    target.noSellNoShowTip = null;
    target.maybeLikeList = null;

    // Each listener captures target, so it is detached before the view reference is dropped.
    viewAllCommentView.setOnClickListener(null);
    viewAllCommentView = null;
    couponMoreView.setOnClickListener(null);
    couponMoreView = null;
    lowPriceForAppointmentView.setOnClickListener(null);
    lowPriceForAppointmentView = null;
  }
}
