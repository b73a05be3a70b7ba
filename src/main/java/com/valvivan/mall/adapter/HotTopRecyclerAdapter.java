/*
 * Shows hot-selling goods in rows with a picture, name, optional tag, price and a buy button. It
 * uses a custom holder whose fields are bound by ButterKnife. convert fills those fields directly
 * and registers the buy button for the adapter's child-click listener, so buy taps reach whoever
 * set that listener.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.HotTopResponse;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HotTopRecyclerAdapter extends BaseQuickAdapter<HotTopResponse.HotTopEntity.ProductEntity, HotTopRecyclerAdapter.HotTopViewHolder> {
    public HotTopRecyclerAdapter(@Nullable List<HotTopResponse.HotTopEntity.ProductEntity> data) {
        super(R.layout.recyclerview_item_hottop_goods, data);
    }

    @Override
    protected void convert(HotTopViewHolder helper, HotTopResponse.HotTopEntity.ProductEntity item) {
        helper.name.setText(item.title);
        helper.tag.setText(item.tag_name);
        // An empty or null tag is hidden with INVISIBLE rather than GONE, so it keeps its space
        // and the row layout does not shift.
        if (TextUtils.isEmpty(item.tag_name)) {
            helper.tag.setVisibility(View.INVISIBLE);
        } else helper.tag.setVisibility(View.VISIBLE);
        helper.price.setText("￥" + item.price);
        // Center-crop makes the picture fill the view, cutting whatever does not fit its aspect
        // ratio.
        Glide.with(mContext)
                .load(item.pic_url)
                .apply(new RequestOptions().transform(new RoundedCornersTransformation(45, 0)).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.img_loading_for_square).error(R.drawable.unable_show_img_for_square).centerCrop())
                .into(helper.image);
        // A tap on buyNow goes to the adapter's child-click listener with this row's position.
        helper.addOnClickListener(R.id.buyNow);
    }


    /**
     * Fields are package-visible so the binding class can assign them.
     */
    static class HotTopViewHolder extends BaseViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.buyNow)
        Button buyNow;

        HotTopViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field once per holder, before any convert
            // call.
            ButterKnife.bind(this, itemView);
        }
    }

}
