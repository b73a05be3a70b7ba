/*
 * Lists question categories by name. It marks the entry whose current flag is 1 in blue and leaves
 * the others mid grey.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.AskCategoryEntity;

import java.util.List;

public class AskCateRecyclerAdapter extends BaseQuickAdapter<AskCategoryEntity, BaseViewHolder> {

  public AskCateRecyclerAdapter(@Nullable List<AskCategoryEntity> data) {
    super(R.layout.recyclerview_item_article_top_category, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, AskCategoryEntity item) {
    helper.setText(R.id.name, item.name);
    // Both cases set a colour so a recycled row drops the highlight it had before.
    helper.setTextColor(R.id.name, mContext.getResources().getColor(item.current == 1 ? R.color.blue : R.color.mid_grey));
  }
}
