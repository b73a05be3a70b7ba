/*
 * Shows a comment already submitted for a node, read-only: the category name, node name, star
 * score, text and the comment's images. onCreate reads the node id from the intent, and initView
 * first sets up the image banner and then asks myLookComment for the comment. A successful reply
 * is stored in data and drawn by bindInfo; a failed reply shows the server's error text and closes
 * the screen. Tapping a banner image opens a full-screen preview that starts at that image.
 */
package com.valvivan.mall.activity.mine.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.common.ImageViewPagerActivity;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.response.MyCommentLookResponse;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class MyNodeTaskCommentLookActivity extends BaseActivity {
    /**
     * Intent extra key for the node id, shared by the launcher and onCreate.
     */
    public static final String ARG_NODEID = "nodeId";

    public static void startMyNodeTaskCommentLookActivity(Context mActivity, String nodeId) {
        Intent intent = new Intent(mActivity, MyNodeTaskCommentLookActivity.class);
        intent.putExtra(ARG_NODEID, nodeId);
        mActivity.startActivity(intent);
    }

    @BindView(R.id.cateName)
    TextView cateName;
    @BindView(R.id.nodeName)
    TextView nodeName;
    @BindView(R.id.imageList)
    BGABanner imageListBGABanner;
    @BindView(R.id.score)
    ScaleRatingBar score;
    @BindView(R.id.content)
    TextView content;

    /**
     * Sent with the request; it is null if the intent carried no id.
     */
    String nodeId;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_node_task_comment_look;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View mContentView) {
        enabledBackButton();
        setTitleBarTitle("查看评价");
        nodeId = getIntent().getStringExtra(ARG_NODEID);
    }

    @Override
    public void initView() {
        // The banner's adapter and click delegate are set before any request, so they are ready
        // when bindInfo gives it images.
        initBanner();

        getLookComment();

    }

    public void getLookComment() {
        Api api = new Api(this);
        api.myLookComment(nodeId, new JsonCallback<MyCommentLookResponse>() {
            @Override
            public void onSuccess(Response<MyCommentLookResponse> response) {
                // Any value other than 1 shows the server's error text and finishes the activity,
                // so the user never sees an empty page.
                if (response.body().ok == 1) {
                    data = response.body().data;
                    bindInfo();
                } else {
                    ToastUtils.showShort(response.body().error);
                    MyNodeTaskCommentLookActivity.this.finish();
                }
            }
        });
    }

    public void initBanner() {
        // Each banner slot loads its URL with Glide: every cache layer on, a loading drawable and
        // an error drawable, the image fitted inside the view, and a 300 ms cross-fade.
        imageListBGABanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(MyNodeTaskCommentLookActivity.this).load(model)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.img_loading_for_viewpager)
                                .error(R.drawable.unable_show_img_for_viewpager)
                                .centerInside())
                        .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                        .into(itemView);
            }
        });
        imageListBGABanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Passes the tapped index, so the preview opens on the same image; data is already
                // set, since the banner gets items only from bindInfo.
                startImagePreviewActivity(MyNodeTaskCommentLookActivity.this, data.getCommentImg(), position);
            }
        });

    }

    public void bindInfo() {
        cateName.setText(data.cateName);
        nodeName.setText(data.nodeName);
        // The numeric score becomes the number of filled stars.
        score.setRating(data.score);
        content.setText(data.content);

        // Expects getCommentImg to return a list, possibly empty; an empty list hides the banner
        // entirely.
        if (data.getCommentImg().size() > 0) {
            // The second argument is the per-item tip list, and null means no tips are shown.
            imageListBGABanner.setData(data.getCommentImg(), null);
            imageListBGABanner.setVisibility(View.VISIBLE);
        } else {
            imageListBGABanner.setVisibility(View.GONE);
        }

    }

    /**
     * The comment from the latest successful reply; it is set before bindInfo and before the
     * banner can be clicked.
     */
    MyCommentLookResponse.LookCommentEntity data;

    /**
     * Copies the URLs into an ArrayList for the intent extra and passes the starting index under
     * the key "position".
     */
    public static void startImagePreviewActivity(Context mActivity, List<String> imageUrls, int position) {
        Intent intent = new Intent(mActivity, ImageViewPagerActivity.class);
        ArrayList<String> data = new ArrayList<>();
        data.addAll(imageUrls);
        intent.putStringArrayListExtra("imageUrls", data);
        intent.putExtra("position", position);
        mActivity.startActivity(intent);
    }
}
