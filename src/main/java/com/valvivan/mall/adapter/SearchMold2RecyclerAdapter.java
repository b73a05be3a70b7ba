/*
 * Binds search-result article entries to card rows in a RecyclerView through BaseQuickAdapter.
 * BaseQuickAdapter inflates the card layout given to the super constructor and calls convert once
 * for each bound row with that row's entity. Each card shows the entity's first picture, its
 * category name, its title and its summary.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.SearchMold2Response;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SearchMold2RecyclerAdapter extends BaseQuickAdapter<SearchMold2Response.Mold2Entity.ArticleEntity, BaseViewHolder> {
    public SearchMold2RecyclerAdapter(@Nullable List<SearchMold2Response.Mold2Entity.ArticleEntity> data) {
        super(R.layout.recyclerview_item_search_result_card_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMold2Response.Mold2Entity.ArticleEntity item) {
        // RoundedCornersTransformation(45, 0) rounds the corners with radius 45 and no margin, and
        // centerCrop fills the frame. DiskCacheStrategy.ALL keeps both the source and the
        // transformed image on disk, so rows scrolled back into view load from cache. The
        // placeholder shows while the load runs and the error drawable replaces a failed load.
        Glide.with(mContext)
                .load(item.firstPic)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransformation(45, 0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_viewpager)
                        .error(R.drawable.unable_show_img_for_viewpager)
                        .centerCrop())
                .into((ImageView) helper.getView(R.id.image));

        helper.setText(R.id.categoryName, item.categoryName);
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.summary, item.summary);

    }
}
