/*
 * Shows one category's page: an image carousel plus a house grid and a brand grid, both filled by
 * a server request for the category id given to newInstance. onCreateView binds the views, reads
 * categoryId from the arguments, and sets up the carousel and both grid adapters. It then starts
 * getSlider and getCategoryIndex, whose callbacks fill them. Tapping a grid cell opens
 * GoodsListActivity with the item's code and belong_id. refresh reloads only the two grids, not
 * the slides.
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
import com.valvivan.mall.adapter.CategoryBrandRecyclerAdapter;
import com.valvivan.mall.adapter.CategoryHouseRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.CategoryListResponse;
import com.valvivan.mall.entity.response.CategorySlideResponse;

import java.util.List;

public class CategoryListFragment extends BaseFragment{

    /**
     * Read from the arguments in onCreateView and sent with every getCategoryIndex request.
     */
    String categoryId;
    Unbinder unbinder;
    @BindView(R.id.carousel)
    BGABanner carousel;
    List<CategorySlideResponse.CategorySlideEntity> carouselList;

    /**
     * Stores categoryId in the arguments under the key onCreateView reads, so the id survives the
     * system recreating the fragment.
     */
    public static CategoryListFragment newInstance(String categoryId) {
        CategoryListFragment fragment = new CategoryListFragment();
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Relies on the arguments set by newInstance. The id must be in place before
        // getCategoryIndex runs below.
        categoryId = getArguments().getString("categoryId");
        initAdImage();
        carousel.setAdapter(new BGABanner.Adapter<ImageView, CategorySlideResponse.CategorySlideEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, CategorySlideResponse.CategorySlideEntity model, int position) {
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
        // Taps are handled as in the hot index fragment: types 6 and 7 each open a different
        // WebviewActivity page, and other types do nothing.
        carousel.setDelegate(new BGABanner.Delegate<ImageView, CategorySlideResponse.CategorySlideEntity>() {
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

        // Both grids use three columns, a fixed size and no nested scrolling. Their adapters start
        // empty and get their data from getCategoryIndex.
        houseRV.setHasFixedSize(true);
        houseRV.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        houseRV.setNestedScrollingEnabled(false);
        mHouseAdapter = new CategoryHouseRecyclerAdapter(null);
        mHouseAdapter.bindToRecyclerView(houseRV);
        mHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.i("户型---" + mHouseAdapter.getItem(position));
                String code = mHouseAdapter.getItem(position).code;
                // Appending an empty string makes belong_id a String here, while the brand handler
                // passes its belong_id unchanged.
                String belong_id = mHouseAdapter.getItem(position).belong_id+"";
                GoodsListActivity.startGoodsListActivity(getActivity(), code, belong_id);
            }
        });

        brandRV.setHasFixedSize(true);
        brandRV.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        brandRV.setNestedScrollingEnabled(false);
        mBrandAdapter = new CategoryBrandRecyclerAdapter(null);
        mBrandAdapter.bindToRecyclerView(brandRV);
        mBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.i("品牌---" + mBrandAdapter.getItem(position));
                String code = mBrandAdapter.getItem(position).code;
                String belong_id = mBrandAdapter.getItem(position).belong_id;
                GoodsListActivity.startGoodsListActivity(getActivity(), code, belong_id);
            }
        });
        // Started last, after categoryId and both adapters are set, because the callbacks write to
        // the adapters and the carousel.
        getSlider();
        getCategoryIndex();
        return view;
    }

    /**
     * Adapter and grid for house entries; the adapter is created and bound in onCreateView.
     */
    CategoryHouseRecyclerAdapter mHouseAdapter;
    @BindView(R.id.houseRV)
    RecyclerView houseRV;

    CategoryBrandRecyclerAdapter mBrandAdapter;
    @BindView(R.id.brandRV)
    RecyclerView brandRV;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls carousel, houseRV and brandRV; onCreateView binds fresh ones if the view is
        // recreated.
        unbinder.unbind();
    }

    public void initAdImage() {

    }

    /**
     * Same slide request as the hot index fragment, for the stored provider id. Exceptions in the
     * callback, such as a null body, are caught and dropped without logging.
     */
    public void getSlider() {
        String providerId = LocalPreference.getProviderId();
        new Api(getActivity()).categorySlides(providerId, new JsonCallback<CategorySlideResponse>() {
            @Override
            public void onSuccess(Response<CategorySlideResponse> response) {
                try {
                    carouselList = response.body().data;
                    carousel.setData(carouselList, null);
                    // 只有一张图时不自动轮播
                    if (carouselList.size() == 1){
                        carousel.setAutoPlayAble(false);
                    } else {
                        // Any count other than exactly 1, an empty list included, turns autoplay
                        // on: 0 or 4 slides autoplay, and 1 does not.
                        carousel.setAutoPlayAble(true);
                    }

                } catch (Exception e){

                }

            }
        });
    }

    /**
     * Calls categoryList rather than the hot index, passing the provider id and this fragment's
     * categoryId. It then replaces the house and brand adapters' items with the returned lists.
     */
    public void getCategoryIndex() {
        String providerId = LocalPreference.getProviderId();
        new Api(getActivity()).categoryList(providerId, categoryId, new JsonCallback<CategoryListResponse>() {
            @Override
            public void onSuccess(Response<CategoryListResponse> response) {
                List<CategoryListResponse.CategoryListEntity.CateBrandEntity> cate_brand = response.body().data.cate_brand;
                List<CategoryListResponse.CategoryListEntity.CateHouseEntity> cate_house = response.body().data.cate_house;
                mHouseAdapter.setNewData(cate_house);
                mBrandAdapter.setNewData(cate_brand);
            }
        });
    }

    /**
     * Reloads only the grids; the carousel keeps its slides until the view is recreated.
     */
    public void refresh() {
        getCategoryIndex();
    }
}
