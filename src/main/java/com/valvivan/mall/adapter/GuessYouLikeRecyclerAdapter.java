/*
 * Shows recommended goods as a title, a price after a currency sign, and a rounded-corner picture
 * loaded with Glide.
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
import com.valvivan.mall.entity.response.GuessYouLikeResponse;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GuessYouLikeRecyclerAdapter extends BaseQuickAdapter<GuessYouLikeResponse.GuessYouLikeEntity, BaseViewHolder> {

    public GuessYouLikeRecyclerAdapter(@Nullable List<GuessYouLikeResponse.GuessYouLikeEntity> data) {
        super(R.layout.recyclerview_item_home_guessyoulike, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessYouLikeResponse.GuessYouLikeEntity item) {
        helper.setText(R.id.title, item.title);
        // The price is shown as stored after the currency sign, with no formatting or rounding.
        helper.setText(R.id.price, "￥" + item.price);
        // New options are built on each bind: radius-45 corners with no margin, full disk caching,
        // square loading and error drawables, and the picture scaled to fit inside the view.
        Glide.with(mContext)
                .load(item.pic_url)
                .apply(new RequestOptions().transform(new RoundedCornersTransformation(45, 0)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.img_loading_for_square).error(R.drawable.unable_show_img_for_square).fitCenter())
                .into((ImageView) helper.getView(R.id.image));
    }
}
