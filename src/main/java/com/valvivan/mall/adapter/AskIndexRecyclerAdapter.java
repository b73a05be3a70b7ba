/*
 * Fills question list rows with the title, category tag, answer count and creation time.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.MyAskListEntity;

import java.util.List;

public class AskIndexRecyclerAdapter extends BaseQuickAdapter<MyAskListEntity, BaseViewHolder> {

  public AskIndexRecyclerAdapter(@Nullable List<MyAskListEntity> data) {
    super(R.layout.recyclerview_item_ask, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, MyAskListEntity item) {
    helper.setText(R.id.title, item.title);
    helper.setText(R.id.tag, item.askCategoryName);
    // The count becomes text with the answer suffix, e.g. 3 gives "3个回答".
    helper.setText(R.id.count, item.replyNum + "个回答");
    helper.setText(R.id.time, item.createdAt);
  }
}
