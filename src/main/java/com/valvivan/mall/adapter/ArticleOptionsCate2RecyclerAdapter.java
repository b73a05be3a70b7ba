/*
 * Lists second-level article category names, one per row. An entry whose current flag is 1 shows
 * in blue and every other entry in mid grey.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.ArticleOptionsResponse;

import java.util.List;

public class ArticleOptionsCate2RecyclerAdapter extends BaseQuickAdapter<ArticleOptionsResponse.ArticleOptionsEntity.Cate2Entity, BaseViewHolder> {

  public ArticleOptionsCate2RecyclerAdapter(@Nullable List<ArticleOptionsResponse.ArticleOptionsEntity.Cate2Entity> data) {
    super(R.layout.recyclerview_item_article_top_category, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ArticleOptionsResponse.ArticleOptionsEntity.Cate2Entity item) {
    helper.setText(R.id.name, item.name);
    // Both colours are set explicitly because rows are recycled; setting only the selected one
    // would leave blue on reused rows. Example: current 1 gives blue, current 0 or 2 gives grey.
    helper.setTextColor(R.id.name, mContext.getResources().getColor(item.current == 1 ? R.color.blue : R.color.mid_grey));
  }
}
