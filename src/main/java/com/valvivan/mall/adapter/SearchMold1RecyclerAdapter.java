/*
 * Fills the goods cards in a search result, one GoodsEntity per card, with the title, the price
 * behind a yuan sign, and a picture that Glide loads with rounded corners and square loading and
 * error drawables.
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
import com.valvivan.mall.entity.response.SearchMold1Response;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SearchMold1RecyclerAdapter extends BaseQuickAdapter<SearchMold1Response.Mold1Entity.GoodsEntity, BaseViewHolder> {

    public SearchMold1RecyclerAdapter(@Nullable List<SearchMold1Response.Mold1Entity.GoodsEntity> data) {
        super(R.layout.recyclerview_item_search_result_card_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMold1Response.Mold1Entity.GoodsEntity item) {
        helper.setText(R.id.title, item.title);
        // Joining builds the text, so 8 reads ￥8 and a null price reads ￥null.
        helper.setText(R.id.price, "￥" + item.price);

        // The URL comes from the entity's pic_url. Cached on disk in both original and transformed
        // form, scaled with fitCenter, and replacing any older request on a recycled card's
        // ImageView.
        Glide.with(mContext)
                .load(item.pic_url)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransformation(45,0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_square)
                        .error(R.drawable.unable_show_img_for_square)
                        .fitCenter()
                )
                .into((ImageView) helper.getView(R.id.image));
    }
}
