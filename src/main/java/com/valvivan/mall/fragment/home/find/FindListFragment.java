/*
 * Shows the entries for one category as a list that loads page by page, with a header banner of
 * ads whose items open a goods page. The category entity comes in through the arguments set by
 * newInstance, and its code keys each request made by getFindIndex. Every successful response
 * refills the shared ad list and banner, then setData replaces the list items or appends to them.
 * Refresh resets page to 1 and load-more raises it. Tapping a row opens a web view for that row's
 * id.
 */
package com.valvivan.mall.fragment.home.find;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.adapter.FindIndexRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.response.FindResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:发现列表
 */

public class FindListFragment extends Fragment {

    /**
     * Read back from the arguments in onCreateView; only its code is used, and it is sent as the
     * second key of each request.
     */
    FindResponse.FindEntity.CatesEntity catesEntity;

    /**
     * Stores the entity under the "entity" key that onCreateView reads back; without these
     * arguments, getArguments() would be null there.
     */
    public static FindListFragment newInstance(FindResponse.FindEntity.CatesEntity entity) {
        FindListFragment fragment = new FindListFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity",entity);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    FindIndexRecyclerAdapter mFindAdapter;

    /**
     * The header is inflated without a parent and set on the adapter as its header view; it is
     * shown or hidden by whether the latest response had any ads.
     */
    View mHeaderView;
    BGABanner mAdView;
    /**
     * Shared by the banner and its click delegate. The delegate looks up the tapped ad here by
     * position, so this list has to hold the same items that were handed to mAdView.setData.
     */
    List<FindResponse.FindEntity.AdEntity> ad = new ArrayList<>();

    int page = 1;
    int PAGESIZE = 6;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_home_find, container, false);

        unbinder = ButterKnife.bind(this, view);

        catesEntity = (FindResponse.FindEntity.CatesEntity) getArguments().getSerializable("entity");

        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.section_find_top, null);
        mAdView = mHeaderView.findViewById(R.id.carousel);

        mAdView.setAdapter(new BGABanner.Adapter<ImageView, FindResponse.FindEntity.AdEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, FindResponse.FindEntity.AdEntity model, int position) {
                // Each ad image is fitted whole inside its view and loaded by Glide with full disk
                // caching, a loading placeholder and an error image.
                itemView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(getActivity())
                        .load(model.pic)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.img_loading_for_viewpager)
                                .error(R.drawable.unable_show_img_for_viewpager))
                        .into(itemView);
            }
        });
        mAdView.setDelegate(new BGABanner.Delegate<ImageView, FindResponse.FindEntity.AdEntity>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, FindResponse.FindEntity.AdEntity model, int position) {
                // The ad's belong_id is turned into a string and used as the goods detail key.
                GoodsDetailActivity.startGoodsDetailActivity(getActivity(),""+ad.get(position).belong_id);

            }
        });

        rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        //设置为垂直布局，这也是默认的
        rv.setLayoutManager(manager);
        mFindAdapter = new FindIndexRecyclerAdapter(null);
        mFindAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mFindAdapter.bindToRecyclerView(rv);//必须加，否则ID获取不到
        mFindAdapter.setEmptyView(R.layout.layout_empty_default);
        mFindAdapter.setHeaderView(mHeaderView);
        mFindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's id is turned into a string and used as the web view's key.
                WebviewActivity.startWebviewActivity_FindView(getActivity(), "" + mFindAdapter.getItem(position).id);

            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                LogUtils.i("触发加载更多------------");
                // The page is moved up before the request and stepped back in onError, so a retry
                // asks for the same page.
                page++;
                getFindIndex(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                LogUtils.i("触发刷新------------");
                page = 1;
                getFindIndex(true);
            }
        });

        // The first load takes the refresh path, so it both fills the list and decides whether the
        // ad header shows.
        page = 1;
        getFindIndex(true);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public void getFindIndex(final boolean isRefresh) {

        if (isRefresh) {
            // The adapter's own load-more stays off until this refresh answers; both callbacks
            // switch it back on.
            mFindAdapter.setEnableLoadMore(false);
        }

        String providerId = LocalPreference.getProviderId();

        // The provider id, the category code, the page and the page size all go over as strings,
        // e.g. page 3 becomes "3".
        new Api(getActivity()).findIndex(providerId, catesEntity.code,"" + page, "" + PAGESIZE, new JsonCallback<FindResponse>() {
            @Override
            public void onSuccess(Response<FindResponse> response) {
                if (getView() == null) return;

                if (isRefresh) {
                    mFindAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }

                List<FindResponse.FindEntity.ListEntity> list = response.body().data.getList();

                // Every successful response replaces the ad list, load-more pages included, so the
                // banner shows the ads from the latest page fetched.
                ad.clear();
                ad.addAll(response.body().data.getAd());
                mAdView.setData(ad, null);

                // No ads hides the whole header (GONE); one or more ads shows it (VISIBLE).
                if (ad.size() == 0) {
                    mHeaderView.setVisibility(View.GONE);
                } else {
                    mHeaderView.setVisibility(View.VISIBLE);
                }

                setData(isRefresh, list);
            }

            @Override
            public void onError(Response<FindResponse> response) {
                super.onError(response);
                if (getView() == null) return;
                if (isRefresh) {
                    mFindAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                } else {// load more
                    // A failed load-more steps page back and ends the load-more animation; the
                    // items already shown stay in place.
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void setData(boolean isRefresh, List list) {

        // A null list is treated as 0 items.
        int size = list == null ? 0 : list.size();

        if (isRefresh) {
            // Refresh makes the new page the whole data set; with no items, the adapter can show
            // the default empty view.
            mFindAdapter.setNewData(list);

        } else {// load more

            // An empty load-more page adds nothing.
            if (size > 0) {
                mFindAdapter.addData(list);
            }
        }

        // With PAGESIZE 6, a page of 5 or fewer is marked as having no more data, while a page of
        // 6 keeps load-more available.
        if (size < PAGESIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }


}
