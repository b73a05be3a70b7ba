/*
 * Shows the system options of the album and project list response as name labels in the shared
 * top-category row layout. A label is blue only when current equals 1.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.AlbumAndProjectListResponse;

import java.util.List;

public class EffectImageOptionsSystemRecyclerAdapter extends BaseQuickAdapter<AlbumAndProjectListResponse.AlbumAndProjectListEntity.SystemEntity, BaseViewHolder> {


    public EffectImageOptionsSystemRecyclerAdapter(@Nullable List<AlbumAndProjectListResponse.AlbumAndProjectListEntity.SystemEntity> data) {
        super(R.layout.recyclerview_item_article_top_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumAndProjectListResponse.AlbumAndProjectListEntity.SystemEntity item) {
        helper.setText(R.id.name,item.name);
        // Every value of current other than 1 gives mid grey. Setting the colour on each bind
        // keeps recycled rows in step with their item.
        helper.setTextColor(R.id.name,mContext.getResources().getColor(item.current==1?R.color.blue:R.color.mid_grey));
    }
}
