/*
 * Shows the user's reviews, one row per ReviewViewEntity: star score, review text, goods title,
 * price and goods picture, plus a nested five-column grid of review photos. Each bind creates a
 * fresh SquareImageListRecyclerAdapter for that item's photos and attaches it to the row's inner
 * RecyclerView. One SpaceItemDecoration is shared by all rows and added to each inner RecyclerView
 * only once. Tapping a photo starts ImageViewPagerActivity with the item's whole photo list and
 * the tapped index, and taps on goodsRoot go to this adapter's child-click listener.
 */
package com.valvivan.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.valvivan.mall.activity.common.ImageViewPagerActivity;
import com.valvivan.mall.entity.response.MyReviewViewResponse;
import com.valvivan.mall.widget.SpaceItemDecoration;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class MyCommentRecyclerAdapter extends BaseQuickAdapter<MyReviewViewResponse.ReviewViewEntity, MyCommentRecyclerAdapter.MyCommentViewHolder> {

    /**
     * A single instance serves every row's photo grid, so no new decoration object is made on each
     * bind.
     */
    SpaceItemDecoration decoration = new SpaceItemDecoration(10, 3);
    public MyCommentRecyclerAdapter(@Nullable List<MyReviewViewResponse.ReviewViewEntity> data) {
        super(R.layout.recyclerview_item_my_evaluation, data);
    }

    @Override
    protected void convert(MyCommentViewHolder helper, MyReviewViewResponse.ReviewViewEntity item) {
        helper.simpleRatingBar.setRating(item.score);
        helper.content.setText(item.content);
        helper.title.setText(item.title);
        // The price is appended to the ￥ sign as is, so a price of 99.5 shows as ￥99.5.
        helper.price.setText("￥" + item.price);
        // DiskCacheStrategy.ALL keeps both the fetched and the transformed image on disk. A square
        // loading drawable shows while the image loads, a square error drawable shows on failure,
        // and the image is center-cropped into the goods picture view.
        Glide.with(mContext)
                .load(item.picUrl)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_loading_for_square)
                        .error(R.drawable.unable_show_img_for_square)
                        .centerCrop()
                )
                .into(helper.picUrl);

        // A new photo adapter is built on every bind, and bindToRecyclerView makes it the inner
        // RecyclerView's adapter. A recycled row therefore shows only the current item's photos.
        final SquareImageListRecyclerAdapter adapter = new SquareImageListRecyclerAdapter(item.getReviewPics());
        //使用GridLayoutManager


        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        // recycled holders already carry the decoration; add it only once
        if (helper.reviewPicsRV.getItemDecorationCount() == 0) {
            helper.reviewPicsRV.addItemDecoration(decoration);
        }

        // A new five-span GridLayoutManager is set on each bind, so five photos fill one grid row
        // and a sixth starts the next.
        helper.reviewPicsRV.setLayoutManager(manager);
        adapter.bindToRecyclerView(helper.reviewPicsRV);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is the tapped photo's index in item.getReviewPics(), which is the
                // same list the photo adapter shows. The viewer therefore opens on that photo.
                startImagePreviewActivity(mContext, item.getReviewPics(), position);

            }

        });
        // Registers goodsRoot so that a tap on it reaches the OnItemChildClickListener set on this
        // adapter.
        helper.addOnClickListener(R.id.goodsRoot);

    }

    /**
     * Copies the list into a new ArrayList because putStringArrayListExtra accepts only an
     * ArrayList. It then passes the copy as "imageUrls" and the start index as "position"; a null
     * list would make addAll throw.
     */
    public void startImagePreviewActivity(Context context, List<String> imageResList, int position) {
        Intent intent = new Intent(context, ImageViewPagerActivity.class);
        ArrayList<String> temp = new ArrayList<>();
        temp.addAll(imageResList);
        intent.putStringArrayListExtra("imageUrls", temp);
        intent.putExtra("position", position);

        context.startActivity(intent);
    }

    /**
     * Holds the row's views. ButterKnife.bind in the constructor fills the annotated fields from
     * the inflated recyclerview_item_my_evaluation row.
     */
    static class MyCommentViewHolder extends BaseViewHolder {
        @BindView(R.id.simpleRatingBar)
        ScaleRatingBar simpleRatingBar;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.reviewPics)
        RecyclerView reviewPicsRV;
        @BindView(R.id.picUrl)
        ImageView picUrl;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.price)
        TextView price;

        MyCommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
