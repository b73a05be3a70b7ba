/*
 * Shows short product reviews as text-only rows with the reviewer's name, the time, a star score
 * and the review text. BaseQuickAdapter builds the ButterKnife-bound CommentViewHolder for each
 * row and calls convert to copy the entity's fields into its views.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.ProductDetailEntity;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class ProductCommentSimpleRecyclerAdapter extends BaseQuickAdapter<ProductDetailEntity.CommentEntity.InfoEntity, ProductCommentSimpleRecyclerAdapter.CommentViewHolder> {

    public ProductCommentSimpleRecyclerAdapter(@Nullable List<ProductDetailEntity.CommentEntity.InfoEntity> data) {
        super(R.layout.recyclerview_item_goods_detail_evaluation_simple, data);
    }

    @Override
    protected void convert(CommentViewHolder helper, ProductDetailEntity.CommentEntity.InfoEntity item) {
        helper.name.setText(item.name);
        // created_at is shown as the raw text it holds; no date formatting happens here.
        helper.time.setText(item.created_at);
        // Cast because setRating takes a float.
        helper.simpleRatingBar.setRating((float) item.score);
        helper.title.setText(item.content);
    }

    /**
     * Package-private fields so the binding class can assign them. The simple row layout must
     * contain all four ids, or binding throws.
     */
    public static class CommentViewHolder extends BaseViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.simpleRatingBar)
        ScaleRatingBar simpleRatingBar;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;

        CommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
