/*
 * Fills a product review list, one review entity per row, from the
 * recyclerview_item_goods_detail_evaluation layout. BaseQuickAdapter creates the holder type named
 * in its second type argument, whose constructor has ButterKnife fill the view fields, and then
 * calls convert with that row's entity. convert draws the avatar, name, score and text, and nests
 * a three-column grid of the review's pictures inside imagesRV. Tapping a picture passes the whole
 * picture list and the tapped index to startImagePreviewActivity, which opens
 * ImageViewPagerActivity.
 */
package com.valvivan.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.valvivan.mall.entity.response.ProductCommentResponse;
import com.valvivan.mall.widget.SpaceItemDecoration;
import com.valvivan.mall.widget.SquareImageView;
import com.willy.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProductCommentRecyclerAdapter extends BaseQuickAdapter<ProductCommentResponse.ProductCommentListEntity.ProductCommentEntity, ProductCommentRecyclerAdapter.CommentViewHolder> {

    /**
     * One spacing decoration, created in the constructor and shared by every row's picture grid.
     */
    SpaceItemDecoration decoration;


    public ProductCommentRecyclerAdapter(@Nullable List<ProductCommentResponse.ProductCommentListEntity.ProductCommentEntity> data) {
        super(R.layout.recyclerview_item_goods_detail_evaluation, data);
        decoration = new SpaceItemDecoration(10, 3);
    }

    @Override
    protected void convert(CommentViewHolder helper, final ProductCommentResponse.ProductCommentListEntity.ProductCommentEntity item) {
        // mContext is the context held by BaseQuickAdapter. The default avatar is shown while
        // loading and again if the load fails.
        Glide.with(mContext)
                .load(item.userPic)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_avatar_default)
                        .error(R.drawable.ic_avatar_default)
                        .centerCrop()
                )
                .into(helper.avatar);

        helper.name.setText(item.name);
        helper.simpleRatingBar.setRating(item.score);
        helper.title.setText(item.content);

        // A fresh adapter and grid layout manager are built on every bind, so a recycled row never
        // keeps the previous review's pictures.
        SquareImageListRecyclerAdapter adapter = new SquareImageListRecyclerAdapter(item.pics);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);

        // Holders are recycled, so convert runs many times on the same imagesRV. Adding the shared
        // decoration only when none is present keeps the spacing from stacking up with each
        // rebind.
        if (helper.imagesRV.getItemDecorationCount() == 0) {
            helper.imagesRV.addItemDecoration(decoration);
        }
        helper.imagesRV.setLayoutManager(manager);
        // bindToRecyclerView puts this new adapter on imagesRV, replacing the one from the row's
        // previous bind.
        adapter.bindToRecyclerView(helper.imagesRV);
        // item is final, so the listener opens the pictures of the review bound at that moment.
        // position is the index in item.pics: tapping the second thumbnail passes 1.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //放大查看图片
                startImagePreviewActivity(mContext, item.pics, position);
            }
        });
    }

    /**
     * 启动查看大图的activity
     *
     * @param context
     * @param imageUrls 图片Url列表
     * @param position  点击查看的图片位置
     */
    public void startImagePreviewActivity(Context context, List<String> imageUrls, int position) {
        Intent intent = new Intent(context, ImageViewPagerActivity.class);
        // The extra needs an ArrayList, so the URLs are copied into one whatever List type was
        // passed. A null list throws NullPointerException in addAll.
        ArrayList<String> imagesList = new ArrayList<>();
        imagesList.addAll(imageUrls);
        // The keys imageUrls and position must match what ImageViewPagerActivity reads.
        intent.putStringArrayListExtra("imageUrls", imagesList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }


    /**
     * The fields are package-private because the binding class in this package assigns them
     * directly. Binding throws if any of the ten ids is missing from the row layout.
     */
    public static class CommentViewHolder extends BaseViewHolder {

        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.simpleRatingBar)
        ScaleRatingBar simpleRatingBar;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.imagesRV)
        RecyclerView imagesRV;
        @BindView(R.id.image1)
        SquareImageView image1;
        @BindView(R.id.image2)
        SquareImageView image2;
        @BindView(R.id.image3)
        SquareImageView image3;
        @BindView(R.id.card_view)
        CardView cardView;

        CommentViewHolder(View view) {
            super(view);
            // Runs the matching CommentViewHolder_ViewBinding, which fills the fields above before
            // convert uses them.
            ButterKnife.bind(this, view);
        }
    }
}
