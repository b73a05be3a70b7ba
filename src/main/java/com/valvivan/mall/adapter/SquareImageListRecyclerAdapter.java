/*
 * Shows a list of image addresses as square image cells. Each String in the data list is one image
 * source, and convert loads it into the cell's ImageView.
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

import java.util.List;

public class SquareImageListRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SquareImageListRecyclerAdapter(@Nullable List<String> data) {
        super(R.layout.recyclerview_item_square_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Unlike the card adapters, no corner rounding is applied. centerCrop fills the square
        // cell and crops the overflow, and the square-style placeholder and error drawables match
        // that shape. DiskCacheStrategy.ALL lets cells that scroll back into view load from disk
        // instead of fetching again.
        Glide.with(mContext)
                .load(item)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_square)
                        .error(R.drawable.unable_show_img_for_square)
                        .centerCrop())
                .into((ImageView) helper.getView(R.id.image));

    }
}
