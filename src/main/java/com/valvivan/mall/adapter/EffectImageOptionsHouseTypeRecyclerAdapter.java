/*
 * Shows the house-type options of the album and project list response as name labels. A label is
 * blue when current equals 1 and mid grey otherwise, so any other value, such as 0 or 2, counts as
 * not selected.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.AlbumAndProjectListResponse;

import java.util.List;

public class EffectImageOptionsHouseTypeRecyclerAdapter extends BaseQuickAdapter<AlbumAndProjectListResponse.AlbumAndProjectListEntity.HouseTypeEntity, BaseViewHolder> {


    public EffectImageOptionsHouseTypeRecyclerAdapter(@Nullable List<AlbumAndProjectListResponse.AlbumAndProjectListEntity.HouseTypeEntity> data) {
        super(R.layout.recyclerview_item_article_top_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumAndProjectListResponse.AlbumAndProjectListEntity.HouseTypeEntity item) {
        helper.setText(R.id.name,item.name);
        // The colour is set on every bind, so a recycled label takes the selection state of its
        // new item and not its old one.
        helper.setTextColor(R.id.name,mContext.getResources().getColor(item.current==1?R.color.blue:R.color.mid_grey));
    }
}
