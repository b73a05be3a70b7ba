/*
 * Fills one recyclerview_item_activity row per ActivityMessageEntity: BaseQuickAdapter calls
 * convert for each row it shows or recycles, and the creation time, title and content go into
 * three text views.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.ActivityMessageEntity;
import com.valvivan.mall.utils.MyGlide;

import java.util.List;

public class MyActivityAdapter extends BaseQuickAdapter<ActivityMessageEntity, BaseViewHolder> {


    public MyActivityAdapter(@Nullable List<ActivityMessageEntity> data) {
        super(R.layout.recyclerview_item_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityMessageEntity item) {
        helper.setText(R.id.time, item.createdAt);
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.content, item.content);
        // mContext is the context BaseQuickAdapter keeps for this adapter, and the picture URL and
        // the row's image view are passed to MyGlide together.
        MyGlide.loadImageView(mContext, item.picUrl, helper.getView(R.id.image));
    }
}
