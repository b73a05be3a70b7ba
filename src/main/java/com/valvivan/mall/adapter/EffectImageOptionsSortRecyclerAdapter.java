/*
 * Shows the sort options of the album and project list response as name labels, using the same row
 * layout as the house-type and system option adapters. A label is blue only when current equals 1.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.AlbumAndProjectListResponse;

import java.util.List;

public class EffectImageOptionsSortRecyclerAdapter extends BaseQuickAdapter<AlbumAndProjectListResponse.AlbumAndProjectListEntity.SortEntity, BaseViewHolder> {

    public EffectImageOptionsSortRecyclerAdapter(@Nullable List<AlbumAndProjectListResponse.AlbumAndProjectListEntity.SortEntity> data) {
        super(R.layout.recyclerview_item_article_top_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumAndProjectListResponse.AlbumAndProjectListEntity.SortEntity item) {
        helper.setText(R.id.name,item.name);
        // Any current other than 1, such as 0 or 2, gives mid grey. The colour is reapplied on
        // every bind, so recycled rows never keep a stale highlight.
        helper.setTextColor(R.id.name,mContext.getResources().getColor(item.current==1?R.color.blue:R.color.mid_grey));
    }
}
