/*
 * Lists the user's own questions with title, category, reply count and creation time. Taps on the
 * card are routed to the adapter's child-click listener with the row's position.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.MyAskListEntity;

import java.util.List;

public class MineAskListDetailAdapter extends BaseQuickAdapter<MyAskListEntity,BaseViewHolder> {
    public MineAskListDetailAdapter(@Nullable List<MyAskListEntity> data) {
        super(R.layout.recyclerview_item_asklist_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAskListEntity item) {
        helper.setText(R.id.title,item.title);
        helper.setText(R.id.tag, item.askCategoryName);
        // Concatenating with an empty string hands setText text instead of a number.
        helper.setText(R.id.count, item.replyNum+"");
        helper.setText(R.id.time, item.createdAt);
        helper.addOnClickListener(R.id.card_view);
    }
}
