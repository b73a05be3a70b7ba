/*
 * Lists the user's replies with the question's category and title, the reply content and its
 * creation time. The whole card is registered for child clicks, so the owner's child-click
 * listener receives the tapped row's position.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.MyReplyListEntity;

import java.util.List;

public class MineAskReplyListDetailAdapter extends BaseQuickAdapter<MyReplyListEntity,BaseViewHolder> {
    public MineAskReplyListDetailAdapter(@Nullable List<MyReplyListEntity> data) {
        super(R.layout.recyclerview_item_my_ask_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReplyListEntity item) {
        helper.setText(R.id.tag, item.askCateName);
        helper.setText(R.id.title, item.askTitle);
        helper.setText(R.id.content, item.content);
        helper.setText(R.id.time, item.createdAt);
        helper.addOnClickListener(R.id.card_view);
    }
}
