/*
 * Binds `ArticleListActivity`'s six view fields and three header click handlers to views found
 * under a source view, and `unbind` releases them. The one-argument constructor uses the activity
 * window's decor view as that source. Each header root forwards its clicks to `onViewClicked`,
 * which dispatches on the view id. `unbind` nulls the fields and click listeners, and it may run
 * only once per binding.
 */
package com.valvivan.mall.activity.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvivan.mall.R;

public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  /**
   * The header root views are kept so `unbind` can detach their click listeners.
   */
  private View viewCateRoot;

  private View viewSystemRoot;

  private View viewCate2Root;

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is missing from the layout or the view has the
    // wrong type. The description string names the field in that error.
    target.cateTV = Utils.findRequiredViewAsType(source, R.id.cateTV, "field 'cateTV'", AppCompatTextView.class);
    target.systemTV = Utils.findRequiredViewAsType(source, R.id.systemTV, "field 'systemTV'", AppCompatTextView.class);
    target.cate2TV = Utils.findRequiredViewAsType(source, R.id.cate2TV, "field 'cate2TV'", AppCompatTextView.class);
    target.articleRV = Utils.findRequiredViewAsType(source, R.id.articleRV, "field 'articleRV'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.optionsChooseContainer = Utils.findRequiredViewAsType(source, R.id.optionsChooseContainer, "field 'optionsChooseContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cateRoot, "method 'onViewClicked'");
    viewCateRoot = view;
    // `DebouncingOnClickListener` drops repeated clicks that arrive in quick succession, so one
    // tap opens the panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.systemRoot, "method 'onViewClicked'");
    viewSystemRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cate2Root, "method 'onViewClicked'");
    viewCate2Root = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListActivity target = this.target;
    // A second `unbind` call fails here, because `target` was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cateTV = null;
    target.systemTV = null;
    target.cate2TV = null;
    target.articleRV = null;
    target.refreshLayout = null;
    target.optionsChooseContainer = null;

    // Removing the listener drops the view's reference to the activity through the anonymous click
    // handler.
    viewCateRoot.setOnClickListener(null);
    viewCateRoot = null;
    viewSystemRoot.setOnClickListener(null);
    viewSystemRoot = null;
    viewCate2Root.setOnClickListener(null);
    viewCate2Root = null;
  }
}
