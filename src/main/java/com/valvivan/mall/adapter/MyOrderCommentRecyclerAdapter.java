/*
 * Fills one row of the user's own product reviews and opens a full-screen viewer for a review's
 * photos. BaseQuickAdapter inflates recyclerview_item_my_evaluation_order for each row and calls
 * convert with a MyCommentViewHolder whose fields ButterKnife has bound. convert writes the
 * reviewer, rating, time, text and reviewed product into those fields. Each review's photo list
 * drives a BGABanner whose click delegate hands the same list and the tapped position to
 * startImagePreviewActivity. Taps on the product area are only registered here; they reach
 * whatever item-child listener the owner sets on the adapter.
 */
package com.valvivan.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.common.ImageViewFragment;
import com.valvivan.mall.activity.common.ImageViewPagerActivity;
import com.valvivan.mall.entity.response.MyReviewViewResponse;
import com.valvivan.mall.utils.GlideRoundTransform;
import com.willy.ratingbar.ScaleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价列表适配器
 */
public class MyOrderCommentRecyclerAdapter extends BaseQuickAdapter<MyReviewViewResponse.ReviewViewEntity, MyOrderCommentRecyclerAdapter.MyCommentViewHolder> {

    /**
     * The data list may be null; it goes straight to BaseQuickAdapter together with the row
     * layout.
     */
    public MyOrderCommentRecyclerAdapter(@Nullable List<MyReviewViewResponse.ReviewViewEntity> data) {
        super(R.layout.recyclerview_item_my_evaluation_order, data);
    }

    @Override
    protected void convert(MyCommentViewHolder helper, final MyReviewViewResponse.ReviewViewEntity item) {
        // The default avatar drawable shows both while loading and on failure.
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
        Glide.with(mContext).load(item.userPic).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default).centerCrop()).into(helper.avatar);
        // Appending an empty string hands setText a String whatever the field's type, so a numeric
        // value cannot be taken as a string resource id.
        helper.userName.setText(item.userName + "");
        helper.simpleRatingBar.setRating(item.score);
        helper.time.setText(item.time + "");
        helper.content.setText(item.content);
        // 处理商品部分布局
        helper.title.setText(item.title);
        // The price gets a yuan sign prefix, so a price of 99.5 appears as "￥99.5".
        helper.price.setText("￥" + item.price);
        Glide.with(mContext).load(item.picUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.img_loading_for_square).error(R.drawable.unable_show_img_for_square).centerCrop()).into(helper.picUrl);
        // 设置轮播图
        helper.picBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {   // 实现轮播图
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Each banner slide is a photo URL loaded with rounded corners and a 300 ms
                // cross-fade. The square loading and failure images stand in until it arrives.
                Glide.with(mContext)
                        .load(model)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.img_loading_for_square)
                                .error(R.drawable.unable_show_img_for_square)
                                .centerCrop())
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 8)))
                        .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300)
                                .setCrossFadeEnabled(true).build()))
                        .into(itemView);
            }
        });
        helper.picBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {   // 当点击轮播图
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // This reads item.getReviewPics() again, so the banner's index lines up with the
                // list handed to the viewer.
                startImagePreviewActivity(mContext, item.getReviewPics(), position);
            }
        });
        // The banner models are the review photo URLs; the null second argument gives no caption
        // per slide.
        helper.picBanner.setData(item.getReviewPics(), null);
        // A review without photos hides the banner with GONE, so it takes no space. The else
        // branch is needed because a recycled row may have been hidden for an earlier review.
        if (item.getReviewPics().size() == 0) {
            helper.picBanner.setVisibility(View.GONE);   // 有就显示，没有就不显示
        } else {
            helper.picBanner.setVisibility(View.VISIBLE);   // 有就显示，没有就不显示
        }
        // Registers the product area for item-child clicks; the handling is left to the listener
        // the adapter's owner installs.
        helper.addOnClickListener(R.id.goodsRoot);
    }

    /**
     * 打开图片预览
     */
    public void startImagePreviewActivity(Context context, List<String> photoUrlList, int index) {
        // The URLs are copied into an ArrayList because putStringArrayListExtra accepts only that
        // type. The viewer gets the list under "imageUrls" and the start index under "position".
        // For example, tapping the second of three photos passes the three URLs and index 1.
        Intent intent = new Intent(context, ImageViewPagerActivity.class);
        ArrayList<String> photoUrls = new ArrayList<>();
        photoUrls.addAll(photoUrlList);
        intent.putStringArrayListExtra("imageUrls", photoUrls);
        intent.putExtra("position", index);
        context.startActivity(intent);
    }

    /**
     * Holder whose package-private fields are filled by ButterKnife from the row view.
     */
    static class MyCommentViewHolder extends BaseViewHolder {
        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.simpleRatingBar)
        ScaleRatingBar simpleRatingBar;
        @BindView(R.id.picBanner)
        BGABanner picBanner;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.picUrl)
        ImageView picUrl;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.price)
        TextView price;

        MyCommentViewHolder(View view) {
            super(view);
            // Fields are bound right after the base holder is built, so convert never sees them
            // null.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Pager adapter that serves a list of image fragments by position. The page count and each
     * page come straight from the list passed in, which it keeps by reference.
     */
    static class MyPagerAdapter extends FragmentStatePagerAdapter {

        List<ImageViewFragment> list;

        public MyPagerAdapter(FragmentManager fm, List<ImageViewFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

    }
}
