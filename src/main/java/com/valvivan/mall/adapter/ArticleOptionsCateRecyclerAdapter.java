/*
 * Lists top-level article category names, one per row. An entry whose current flag is 1 shows in
 * blue and all others show in mid grey.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.ArticleOptionsResponse;

import java.util.List;

public class ArticleOptionsCateRecyclerAdapter extends BaseQuickAdapter<ArticleOptionsResponse.ArticleOptionsEntity.CateEntity, BaseViewHolder> {

  public ArticleOptionsCateRecyclerAdapter(@Nullable List<ArticleOptionsResponse.ArticleOptionsEntity.CateEntity> data) {
    super(R.layout.recyclerview_item_article_top_category, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ArticleOptionsResponse.ArticleOptionsEntity.CateEntity item) {
    helper.setText(R.id.name, item.name);
    // Both branches assign a colour because recycled rows keep the previous colour otherwise. For
    // example, current 1 gives blue and any other value, including 0, gives grey.
    helper.setTextColor(R.id.name, mContext.getResources().getColor(item.current == 1 ? R.color.blue : R.color.mid_grey));
  }
}
