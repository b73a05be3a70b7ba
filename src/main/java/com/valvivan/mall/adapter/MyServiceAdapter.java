/*
 * Fills each row of the user's customer-service message list with its creation time, title and
 * cut_content text. It uses the base holder's id lookups instead of a custom holder.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.MyServiceMessageEntity;

import java.util.List;

/**
 * 描述：我的客服消息
 */
public class MyServiceAdapter extends BaseQuickAdapter<MyServiceMessageEntity, BaseViewHolder> {

    public MyServiceAdapter(@Nullable List<MyServiceMessageEntity> data) {
        super(R.layout.recyclerview_item_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyServiceMessageEntity item) {
        // Each field goes straight to setText, so it is shown exactly as received.
        helper.setText(R.id.time, item.createdAt);
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.content, item.cut_content);
    }
}
