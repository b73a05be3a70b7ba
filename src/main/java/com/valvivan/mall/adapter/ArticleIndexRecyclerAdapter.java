/*
 * Renders knowledge-article rows. Each row shows the first picture, loaded by Glide, plus the
 * category name, title and summary.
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
import com.valvivan.mall.entity.entity.ArticleEntity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 小知识 模块首页 适配器
 */
public class ArticleIndexRecyclerAdapter extends BaseQuickAdapter<ArticleEntity, BaseViewHolder> {

  public ArticleIndexRecyclerAdapter(@Nullable List<ArticleEntity> data) {
    super(R.layout.recyclerview_item_knowledge, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ArticleEntity item) {
    ImageView image = helper.getView(R.id.image);

    // Glide shows the loading drawable until the picture arrives and the fallback drawable if it
    // fails. It caches both source and transformed images on disk, so rebinding a recycled row
    // does not refetch. The rounded-corner radius is 45 with margin 0.
    Glide.with(mContext)
        .load(item.firstPic)
        .apply(new RequestOptions()
            .transform(new RoundedCornersTransformation(45, 0))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.img_loading_for_viewpager)
            .error(R.drawable.unable_show_img_for_viewpager)
            .centerCrop())
        .into(image);

    helper.setText(R.id.categoryName, item.categoryName);
    helper.setText(R.id.title, item.title);
    helper.setText(R.id.summary, item.summary);
  }
}
