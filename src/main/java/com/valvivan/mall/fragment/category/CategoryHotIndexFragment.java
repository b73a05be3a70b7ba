/*
 * Shows the hot tab of the category screen: an image carousel on top and three grids below
 * (special, groom and brand items), each filled from a server request. onCreateView binds the
 * views, sets up the carousel's adapter and click delegate, and builds the three grid adapters
 * empty. Only then does it start getSlider and getCategoryIndex, whose callbacks fill the carousel
 * and the adapters. Tapping a grid cell opens GoodsListActivity with that item's code and
 * belong_id, and tapping a slide may open a web page depending on its type. refresh repeats both
 * requests, and onDestroyView releases the bound views.
 */
package com.valvivan.mall.fragment.category;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.activity.goods.GoodsListActivity;
import com.valvivan.mall.adapter.CategoryHotBrandRecyclerAdapter;
import com.valvivan.mall.adapter.CategoryHotGroomRecyclerAdapter;
import com.valvivan.mall.adapter.CategoryHotSpecialRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.CategoryIndexResponse;
import com.valvivan.mall.entity.response.CategorySlideResponse;

import java.util.List;

public class CategoryHotIndexFragment extends BaseFragment{

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound view
     * fields.
     */
    Unbinder unbinder;
    @BindView(R.id.carousel)
    BGABanner carousel;
    /**
     * Slides from the last successful getSlider response; each reload replaces the whole list.
     */
    List<CategorySlideResponse.CategorySlideEntity> carouselList;

    /**
     * Takes no arguments; the empty Bundle only gives the fragment a non-null arguments object.
     */
    public static CategoryHotIndexFragment newInstance() {
        CategoryHotIndexFragment fragment = new CategoryHotIndexFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_hot_index, container, false);
        // Binding must come first: carousel and the three RecyclerView fields stay null until this
        // call fills them, and every setup step below uses them.
        unbinder = ButterKnife.bind(this, view);
        initAdImage();
        carousel.setAdapter(new BGABanner.Adapter<ImageView, CategorySlideResponse.CategorySlideEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, CategorySlideResponse.CategorySlideEntity model, int position) {
                // Loads each slide's pic into its ImageView with disk caching. A loading image
                // shows until the load finishes and an error image shows if it fails, and the
                // result is cropped to fill the view.
                Glide.with(getActivity())
                        .load(model.pic)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.img_loading_for_viewpager)// 设置占位图
                                .error(R.drawable.unable_show_img_for_viewpager) // 设置错误图片
                                .centerCrop()
                        ).into(itemView);
            }
        });
        carousel.setDelegate(new BGABanner.Delegate<ImageView, CategorySlideResponse.CategorySlideEntity>() {
            // Only slide types 6 and 7 react to a tap, each starting a different WebviewActivity
            // page; any other type is ignored.
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, CategorySlideResponse.CategorySlideEntity model, int position) {
                //跳转点击事件
                if(model.type == 6) {
                    WebviewActivity.startWebviewActivity_midea(getActivity());
                }else if(model.type == 7) {
                    WebviewActivity.startWebviewActivity_SalesIndex(getActivity());
                }
            }
        });

        // A fixed size lets the grid skip re-measuring itself when adapter contents change. Nested
        // scrolling is turned off so the grid does not take part in nested scrolling with its
        // parents.
        specialRV.setHasFixedSize(true);
        // Two columns for special items, where the groom and brand grids use three.
        specialRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        specialRV.setNestedScrollingEnabled(false);
        // Starts with no data. getCategoryIndex supplies the items once the server answers, so the
        // adapter must exist before that call.
        mSpecialAdapter = new CategoryHotSpecialRecyclerAdapter(null);
        mSpecialAdapter.bindToRecyclerView(specialRV);
        mSpecialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.i("热门---" + mSpecialAdapter.getItem(position));
                String code = mSpecialAdapter.getItem(position).code;
                // Appending an empty string turns belong_id into the String this local variable
                // needs.
                String belong_id = mSpecialAdapter.getItem(position).belong_id+"";
                GoodsListActivity.startGoodsListActivity(getContext(), code, belong_id);
            }
        });

        groomRV.setHasFixedSize(true);
        groomRV.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        groomRV.setNestedScrollingEnabled(false);
        mGroomAdapter = new CategoryHotGroomRecyclerAdapter(null);
        mGroomAdapter.bindToRecyclerView(groomRV);
        // Same click path as the special grid: the tapped item's code and belong_id open the goods
        // list.
        mGroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.i("推荐---" + mGroomAdapter.getItem(position));
                String code = mGroomAdapter.getItem(position).code;
                String belong_id = mGroomAdapter.getItem(position).belong_id+"";
                GoodsListActivity.startGoodsListActivity(getContext(), code, belong_id);
            }
        });

        brandRV.setHasFixedSize(true);
        brandRV.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        brandRV.setNestedScrollingEnabled(false);
        mBrandAdapter = new CategoryHotBrandRecyclerAdapter(null);
        mBrandAdapter.bindToRecyclerView(brandRV);
        mBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.i("品牌---" + mBrandAdapter.getItem(position));
                String code = mBrandAdapter.getItem(position).code;
                String belong_id = mBrandAdapter.getItem(position).belong_id+"";
                GoodsListActivity.startGoodsListActivity(getContext(), code, belong_id);
            }
        });
        // Both requests start after every adapter exists, since their callbacks write into the
        // carousel and the adapters.
        getSlider();
        getCategoryIndex();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a later onCreateView binds fresh ones.
        unbinder.unbind();
    }

    public void initAdImage() {

    }

    public void initCarousel() {

    }

    /**
     * Requests carousel slides for the stored provider id and hands them to the banner. Any
     * exception inside the callback, such as a null body or data list, is caught and printed
     * instead of ending the app.
     */
    public void getSlider() {
        String providerId = LocalPreference.getProviderId();
        new Api(getActivity()).categorySlides(providerId, new JsonCallback< CategorySlideResponse >() {
            @Override
            public void onSuccess(Response< CategorySlideResponse > response) {
                try {
                    carouselList = response.body().data;
                    carousel.setData(carouselList, null);
                    // 只有一张图时不自动轮播
                    if (carouselList.size() == 1){
                        carousel.setAutoPlayAble(false);
                    } else {
                        // Reached for any count other than exactly 1, an empty list included: 0 or
                        // 3 slides both turn autoplay on.
                        carousel.setAutoPlayAble(true);
                    }

                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    CategoryHotSpecialRecyclerAdapter mSpecialAdapter;
    @BindView(R.id.specialRV)
    RecyclerView specialRV;

    CategoryHotGroomRecyclerAdapter mGroomAdapter;
    @BindView(R.id.groomRV)
    RecyclerView groomRV;

    CategoryHotBrandRecyclerAdapter mBrandAdapter;
    @BindView(R.id.brandRV)
    RecyclerView brandRV;


    /**
     * Fetches the hot index for the stored provider id and gives each of its three lists to the
     * matching adapter. setNewData replaces that adapter's items, so a reload never appends to old
     * entries.
     */
    public void getCategoryIndex() {
        String providerId = LocalPreference.getProviderId();
        new Api(getActivity()).categoryIndex(providerId, new JsonCallback<CategoryIndexResponse>() {
            @Override
            public void onSuccess(Response<CategoryIndexResponse> response) {
                List<CategoryIndexResponse.CategoryIndexEntity.HotSpecialEntity> hot_special = response.body().data.hot_special;
                List<CategoryIndexResponse.CategoryIndexEntity.HotGroomEntity> hot_groom = response.body().data.hot_groom;
                List<CategoryIndexResponse.CategoryIndexEntity.HotBrandEntity> hot_brand = response.body().data.hot_brand;
                mSpecialAdapter.setNewData(hot_special);
                mGroomAdapter.setNewData(hot_groom);
                mBrandAdapter.setNewData(hot_brand);
            }
        });
    }

    /**
     * Reloads both the slides and the three grids.
     */
    public void refresh() {
        getSlider();
        getCategoryIndex();
    }
}
