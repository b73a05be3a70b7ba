/*
 * Shows a paged product list for the category code passed in the Intent, as either a vertical list
 * or a two-column grid, with three condition panels (product type, sort, property filter) opened
 * from tabs above it. initView fetches the three condition lists, and each successful fetch swaps
 * that panel's fragment into the shared container; it then requests page 1 of goods. A choice in a
 * panel arrives through one of the callback methods, which stores it in type, sort or property,
 * resets page to 1 and reloads. getGoodsList sends page, PAGESIZE and those three values, setData
 * feeds the same items to both adapters, and any flagship ads in the response fill a ViewPager
 * header on each. conditionFlag records which panel is open, so a second tap on the same tab
 * closes it.
 */
package com.valvivan.mall.activity.goods;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.goods.conditionFragment.GoodsConditionFliterFragment;
import com.valvivan.mall.activity.goods.conditionFragment.GoodsConditionProductTypeFragment;
import com.valvivan.mall.activity.goods.conditionFragment.GoodsConditionSortFragment;
import com.valvivan.mall.activity.goods.listTop.GoodsListTopFragment;
import com.valvivan.mall.adapter.GoodsConditionProductPropertyRecyclerAdapter;
import com.valvivan.mall.adapter.ProductIndexGridRecyclerAdapter;
import com.valvivan.mall.adapter.ProductIndexListRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.entity.ProductEntity;
import com.valvivan.mall.entity.response.ProductIndexResponse;
import com.valvivan.mall.entity.response.ProductPropertyResponse;
import com.valvivan.mall.entity.response.ProductSortResponse;
import com.valvivan.mall.entity.response.ProductTypesResponse;
import com.valvivan.mall.utils.DrawableUtils;
import com.valvivan.mall.widget.TitleBar;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity {


    /**
     * Intent extra keys: the code extra is sent with both the property and the goods requests, and
     * the property extra both pre-checks matching property children and acts as the first property
     * filter.
     */
    public static final String ARG_CODE = "code";
    public static final String ARG_PROPERTY = "property";


    /**
     * Puts both values under the keys above; either may be null, which onCreate reads back as
     * null.
     */
    public static void startGoodsListActivity(Context context, String code, String property) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra(ARG_CODE, code);
        intent.putExtra(ARG_PROPERTY, property);
        context.startActivity(intent);
    }

    @BindView(R.id.productTypeTV)
    AppCompatTextView productTypeTV;
    @BindView(R.id.sortTV)
    AppCompatTextView sortTV;
    @BindView(R.id.fliterTV)
    AppCompatTextView fliterTV;
    @BindView(R.id.goodsRV_list)
    RecyclerView goodsRVList;
    @BindView(R.id.goodsRV_grid)
    RecyclerView goodsRVGrid;
    @BindView(R.id.FliterChooseContainer)
    FrameLayout fliterChooseContainer;
    /**
     * One adapter per RecyclerView; setData always hands both the same items, so either view can
     * be shown at any time.
     */
    ProductIndexListRecyclerAdapter mProductListAdapter;
    ProductIndexGridRecyclerAdapter mProductGridAdapter;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    GoodsConditionProductPropertyRecyclerAdapter mPropertyAdapter;

    /**
     * Read from the Intent in onCreate and never changed afterwards; getStringExtra gives null
     * when the extra is absent.
     */
    String code = "";

    /**
     * Query filters for the goods request. They start empty and change only through the panel
     * callbacks, except property, which onCreate may also set from the Intent.
     */
    String type = "";
    String sort = "";
    String property = "";
    /**
     * Page numbers start at 1. The value is reset to 1 for a refresh or a new condition, raised
     * before a load-more, and lowered again when a load-more fails.
     */
    int page = 1;
    /**
     * Sent as the page size, and also used by setData: a page with fewer than 6 items is treated
     * as the last one.
     */
    int PAGESIZE = 6;
    /**
     * True while the list view is the one shown. It decides which adapter's load-more is switched
     * off and on around a refresh.
     */
    boolean isListStatus = true;


    /**
     * Index 0 is the type panel, 1 is sort and 2 is the filter panel. The check methods set at
     * most one entry to true, and hideFliterContainer clears all three.
     */
    public boolean[] conditionFlag = new boolean[]{false, false, false};
    /**
     * These three lists stay null until their fetch succeeds; the check methods fetch again while
     * a list is null or empty.
     */
    List<ProductTypesResponse.ProductTypeEntity> productTypeList;
    List<ProductSortResponse.ProductSortEntity> productSortList;
    List<ProductPropertyResponse.PropertyEntity> productPropertyList;


    @Override
    public void onCreate(Bundle savedInstanceState, View rootView) {
        enabledBackButton();
        setTitleBarTitle("商品列表");
        // Must run before initView, because getProductPropertyList and getGoodsList both read code
        // and property.
        code = getIntent().getStringExtra(ARG_CODE);
        property = getIntent().getStringExtra(ARG_PROPERTY);
        if (!TextUtils.isEmpty(property)) {

        }
    }

    @Override
    public void initView() {
        initTopChangeListOrGrid();
        initProductRV_List();
        initProductRV_Grid();

        // These three requests are asynchronous, and each success replaces the container's
        // fragment. Whichever finishes last decides which panel is loaded, but none of them
        // changes the container's visibility.
        getProductTypes();
        getProductSort();
        getProductPropertyList();


        // A fresh load of the first page; setData replaces the contents of both adapters rather
        // than appending.
        page = 1;
        getGoodsList(true);
    }

    /**
     * Adds two title-bar actions, of which only one is visible at a time: the grid icon is shown
     * in list mode and switches to the grid, and the list icon switches back.
     */
    public void initTopChangeListOrGrid() {

        typeList = mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.ic_type_grid) {
            @Override
            public void performAction(View view) {
                isListStatus = false;

                typeGrid.setVisibility(View.VISIBLE);
                typeList.setVisibility(View.GONE);

                // Each adapter holds one header view and the same items, so a position maps
                // straight across. For example, if list row 5 is the first one visible, the grid
                // scrolls to its position 5.
                int position = ((LinearLayoutManager) (goodsRVList.getLayoutManager())).findFirstVisibleItemPosition();

                goodsRVGrid.setVisibility(View.VISIBLE);
                goodsRVList.setVisibility(View.GONE);
                goodsRVGrid.scrollToPosition(position);
            }
        });
        typeGrid = mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.ic_type_list) {
            @Override
            public void performAction(View view) {
                isListStatus = true;

                typeGrid.setVisibility(View.GONE);
                typeList.setVisibility(View.VISIBLE);

                int position = ((GridLayoutManager) (goodsRVGrid.getLayoutManager())).findFirstVisibleItemPosition();

                goodsRVList.setVisibility(View.VISIBLE);
                goodsRVGrid.setVisibility(View.GONE);
                goodsRVList.scrollToPosition(position);
            }
        });
        // Starts in list mode, so only the action that switches to the grid is shown.
        typeGrid.setVisibility(View.GONE);
    }


    /**
     * Takes 0 for product type, 1 for sort or 2 for filter. replace removes whatever fragment was
     * in the container, and commitAllowingStateLoss lets the commit run even after the activity
     * state is saved, since network callbacks can arrive then; such a commit can be lost on
     * restore.
     */
    public void changeTopFliterContainer(int type) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        BaseFragment fragment = null;
        String tag = null;
        switch (type) {
            case 0: {
                tag = "productType";
                fragment = GoodsConditionProductTypeFragment.newInstance(productTypeList);
                break;
            }
            case 1: {
                tag = "sort";
                fragment = GoodsConditionSortFragment.newInstance(productSortList);
                break;
            }
            case 2: {
                tag = "fliter";
                fragment = GoodsConditionFliterFragment.newInstance(productPropertyList);
                break;
            }
        }
        ft.replace(R.id.FliterChooseContainer, fragment, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Returns all three tabs to black text and the type and sort tabs to the down arrow. The
     * filter tab's drawable is not touched here.
     */
    public void resetAllTopUIStatus() {
        productTypeTV.setTextColor(getResources().getColor(R.color.text_black));
        sortTV.setTextColor(getResources().getColor(R.color.text_black));
        fliterTV.setTextColor(getResources().getColor(R.color.text_black));
        DrawableUtils.setDrawableRight(this, R.drawable.ic_arrow_down_s, productTypeTV);
        DrawableUtils.setDrawableRight(this, R.drawable.ic_arrow_down_s, sortTV);
    }

    public void showFliterContainer() {
        fliterChooseContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing every flag means the next tap on any tab opens its panel instead of closing it.
     */
    public void hideFliterContainer() {
        fliterChooseContainer.setVisibility(View.GONE);
        resetAllTopUIStatus();
        conditionFlag[0] = false;
        conditionFlag[1] = false;
        conditionFlag[2] = false;
    }


    public void getProductTypes() {
        new Api(this).productTypes("", new JsonCallback<ProductTypesResponse>() {
            @Override
            public void onSuccess(Response<ProductTypesResponse> response) {
                // The list is stored before the fragment is built, because
                // changeTopFliterContainer passes this field to newInstance.
                productTypeList = response.body().getData();
                changeTopFliterContainer(0);
            }
        });
    }

    /**
     * If the list has not loaded, this fetches it and returns with no visible change; the fetch
     * only swaps the fragment, so the user has to tap again. Otherwise it toggles. From all-false,
     * a tap sets [true,false,false] and shows the panel; a second tap closes it. A tap on sort
     * while this panel is open replaces the fragment and leaves the container visible.
     */
    public void checkProductTypeConditionUI() {
        if (productTypeList == null || productTypeList.size() == 0) {
            getProductTypes();
            return;
        }
        // When the panel is closing, this highlight is undone right away, because
        // hideFliterContainer resets the tabs to black.
        resetAllTopUIStatus();
        productTypeTV.setTextColor(getResources().getColor(R.color.blue));
        DrawableUtils.setDrawableRight(this, R.drawable.ic_arrow_down_s_blue, productTypeTV);
        if (conditionFlag[0]) {
            hideFliterContainer();
        } else {
            conditionFlag = new boolean[]{true, false, false};
            showFliterContainer();
            changeTopFliterContainer(0);
        }
    }

    public void getProductSort() {
        new Api(this).productSorts("", new JsonCallback<ProductSortResponse>() {
            @Override
            public void onSuccess(Response<ProductSortResponse> response) {
                productSortList = response.body().getData();
                changeTopFliterContainer(1);
            }
        });
    }

    public void checkProductSortConditionUI() {
        if (productSortList == null || productSortList.size() == 0) {
            getProductSort();
            return;
        }
        resetAllTopUIStatus();
        sortTV.setTextColor(getResources().getColor(R.color.blue));
        DrawableUtils.setDrawableRight(this, R.drawable.ic_arrow_down_s_blue, sortTV);
        if (conditionFlag[1]) {
            hideFliterContainer();
        } else {
            conditionFlag = new boolean[]{false, true, false};
            showFliterContainer();
            changeTopFliterContainer(1);
        }
    }

    public void getProductPropertyList() {
        // Unlike the type and sort requests, this one is scoped to the category code.
        new Api(this).productProperty(code, "", new JsonCallback<ProductPropertyResponse>() {
            @Override
            public void onSuccess(Response<ProductPropertyResponse> response) {
                productPropertyList = response.body().getData();
                // Walks every group's children and marks each child whose id equals property as
                // checked. A match in more than one group checks all of them, so the filter
                // fragment opens with the Intent's property already chosen.
                if (!TextUtils.isEmpty(property)) {
                    for (int i = 0; i < productPropertyList.size(); i++) {
                        List<ProductPropertyResponse.PropertyEntity.PropertyChildEntity> cList = productPropertyList.get(i).getChild();
                        for (int j = 0; j < cList.size(); j++) {
                            if (property.equals(cList.get(j).id)) {
                                productPropertyList.get(i).getChild().get(j).isChecked = true;
                            }
                        }
                    }
                }
                changeTopFliterContainer(2);
            }
        });
    }

    /**
     * Same toggle as the type and sort tabs, except that this tab is reset but never given the
     * blue colour or arrow.
     */
    public void checkProductFliterConditionUI() {
        if (productPropertyList == null || productPropertyList.size() == 0) {
            getProductPropertyList();
            return;
        }
        resetAllTopUIStatus();
        if (conditionFlag[2]) {
            hideFliterContainer();
        } else {
            conditionFlag = new boolean[]{false, false, true};
            showFliterContainer();
            changeTopFliterContainer(2);
        }
    }

    public void initProductRV_List() {
        goodsRVList.setHasFixedSize(true);
        // A vertical, non-reversed layout; the grid toggle casts it to LinearLayoutManager to read
        // the first visible position.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        goodsRVList.setLayoutManager(layoutManager);

        mProductListAdapter = new ProductIndexListRecyclerAdapter(null);
        mProductListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        mProductListAdapter.bindToRecyclerView(goodsRVList);

        // Lets the ad header and the empty view be shown together, so an empty result still shows
        // the header above the empty layout.
        mProductListAdapter.setHeaderAndEmpty(true);
        mHeadMeidiHeader1 = getLayoutInflater().inflate(R.layout.section_goods_list_top_meidi, null);
        mHeadVP1 = mHeadMeidiHeader1.findViewById(R.id.vp);
        // Hidden until a response carries at least one flagship ad.
        mHeadVP1.setVisibility(View.GONE);
        mProductListAdapter.addHeaderView(mHeadMeidiHeader1);

        // A loading placeholder that lasts until the first request finishes; onFinish then
        // replaces it with the empty-goods layout.
        mProductListAdapter.setEmptyView(R.layout.layout_loading);

        mProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity.startGoodsDetailActivity(GoodsListActivity.this, "" + mProductListAdapter.getItem(position).id);
            }
        });

        // This listener belongs to the one SmartRefreshLayout, so it drives loading for both views
        // and is registered only here.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发加载更多------------");
                // Raised before the request so getGoodsList asks for the next page; onError lowers
                // it again if that page fails.
                page++;
                getGoodsList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发刷新------------");
                page = 1;
                getGoodsList(true);
            }
        });
    }

    public void initProductRV_Grid() {
        goodsRVGrid.setHasFixedSize(true);
        // Two columns; positions still line up one-to-one with the list adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        goodsRVGrid.setLayoutManager(layoutManager);

        mProductGridAdapter = new ProductIndexGridRecyclerAdapter(null);
        mProductGridAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mProductGridAdapter.bindToRecyclerView(goodsRVGrid);

        mProductGridAdapter.setHeaderAndEmpty(true);
        mHeadMeidiHeader2 = getLayoutInflater().inflate(R.layout.section_goods_list_top_meidi, null);
        mHeadVP2 = mHeadMeidiHeader2.findViewById(R.id.vp);
        // Its own id: pager fragments are added to the view found by the pager's id, and the
        // list's pager has R.id.vp too.
        mHeadVP2.setId(View.generateViewId());
        mHeadVP2.setVisibility(View.GONE);
        mProductGridAdapter.addHeaderView(mHeadMeidiHeader2);

        // Same loading placeholder as the list, replaced in onFinish with its own empty view.
        mProductGridAdapter.setEmptyView(R.layout.layout_loading);

        mProductGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailActivity.startGoodsDetailActivity(GoodsListActivity.this, "" + mProductGridAdapter.getItem(position).id);
            }
        });


    }

    View mHeadMeidiHeader1;
    ViewPager mHeadVP1;

    /**
     * Builds one GoodsListTopFragment per ad, in the order given, and shows them in the list
     * header's pager. An empty list leaves the pager with no pages, although getGoodsList only
     * calls this when there is at least one ad.
     */
    public void addMeidiHeaderAction_ForList(List<ProductIndexResponse.ProductIndexEntity.FlagshipAdEntity> adEntities) {

        List<Fragment> listFragment = new ArrayList<>();
        for (int i = 0; i < adEntities.size(); i++) {
            listFragment.add(GoodsListTopFragment.newInstance(adEntities.get(i)));
        }
        // The pager adapter uses the activity's fragment manager, and a new adapter is set on
        // every successful load; it keeps its own fragments, so a reload shows the new ads.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return listFragment.get(position);
            }

            @Override
            public int getCount() {
                return listFragment.size();
            }
        };
        mHeadVP1.setAdapter(adapter);
        mHeadVP1.setVisibility(View.VISIBLE);

    }

    View mHeadMeidiHeader2;
    ViewPager mHeadVP2;

    /**
     * Grid counterpart of addMeidiHeaderAction_ForList. It builds a separate set of fragments for
     * the grid header's pager from the same ads, because one fragment instance cannot sit in two
     * pagers.
     */
    public void addMeidiHeaderAction_ForGrid(List<ProductIndexResponse.ProductIndexEntity.FlagshipAdEntity> adEntities) {
        List<Fragment> listFragment = new ArrayList<>();
        for (int i = 0; i < adEntities.size(); i++) {
            listFragment.add(GoodsListTopFragment.newInstance(adEntities.get(i)));
        }
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return listFragment.get(position);
            }

            @Override
            public int getCount() {
                return listFragment.size();
            }
        };

        mHeadVP2.setAdapter(adapter);
        mHeadVP2.setVisibility(View.VISIBLE);

    }

    /**
     * isFresh means the result replaces the current items, so the caller sets page to 1 first;
     * otherwise the result is appended. During a refresh, load-more is switched off on the visible
     * adapter only.
     */
    public void getGoodsList(boolean isFresh) {

        if (isFresh) {
            if (isListStatus) {
                mProductListAdapter.setEnableLoadMore(false);
            } else {
                mProductGridAdapter.setEnableLoadMore(false);
            }
        }
        String providerId = LocalPreference.getProviderId();
        // page and PAGESIZE go out as decimal strings; for example page 2 with size 6 sends "2"
        // and "6".
        new Api(this).productIndex(providerId, code, "" + page, "" + PAGESIZE, type, sort, property, new JsonCallback<ProductIndexResponse>() {

            @Override
            public void onSuccess(Response<ProductIndexResponse> response) {
                // The refresh ends here only on success; a failed refresh ends it in onError.
                if (isFresh) {
                    if (isListStatus) {
                        mProductListAdapter.setEnableLoadMore(true);
                    } else {
                        mProductGridAdapter.setEnableLoadMore(true);
                    }
                    refreshLayout.finishRefresh();
                }
                List<ProductEntity> list = response.body().data.getList();
                setData(isFresh, list);


                List<ProductIndexResponse.ProductIndexEntity.FlagshipAdEntity> adList = response.body().data.getFlagshipAd();

                // When ads are present, the empty view is switched off so the header alone stands
                // above any items. With no ads, both pagers are hidden and the empty view comes
                // back for a page with no goods.
                if (adList.size() > 0) {
                    mProductListAdapter.isUseEmpty(false);
                    mProductGridAdapter.isUseEmpty(false);

                    addMeidiHeaderAction_ForList(adList);
                    addMeidiHeaderAction_ForGrid(adList);

                } else {
                    mProductListAdapter.isUseEmpty(true);
                    mProductGridAdapter.isUseEmpty(true);

                    mHeadVP1.setVisibility(View.GONE);
                    mHeadVP2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<ProductIndexResponse> response) {
                super.onError(response);
                if (isFresh) {
                    if (isListStatus) {
                        mProductListAdapter.setEnableLoadMore(true);
                    } else {
                        mProductGridAdapter.setEnableLoadMore(true);
                    }
                    refreshLayout.finishRefresh();
                } else {
                    if (isListStatus) {
                        mProductListAdapter.loadMoreFail();
                    } else {
                        mProductGridAdapter.loadMoreFail();
                    }
                    // The failed page is asked for again on the next load-more.
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                View emptyView = LayoutInflater.from(GoodsListActivity.this).inflate(R.layout.layout_empty_goods, null);
                emptyView.findViewById(R.id.askService).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onClick(View view) {
                        // Asks for the CALL_PHONE runtime permission on each tap and places the
                        // call only once it is granted. The lint suppression is needed because the
                        // check happens inside this callback.
                        AndPermission
                                .with(GoodsListActivity.this)
                                .runtime()
                                .permission(Manifest.permission.CALL_PHONE)
                                .onGranted(permissions -> {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                                    startActivity(intent);
                                })
                                .onDenied(permissions -> {
                                    // On denial the user gets a short toast and no call is placed.
                                    ToastUtils.showShort("请允许拨号权限后再试");
                                })
                                .start();

                    }
                });
                mProductListAdapter.setEmptyView(emptyView);

                View emptyView2 = LayoutInflater.from(GoodsListActivity.this).inflate(R.layout.layout_empty_goods, null);
                emptyView2.findViewById(R.id.askService).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onClick(View view) {
                        // Same permission flow as the list's empty view, for the grid's own copy
                        // of the layout.
                        AndPermission
                                .with(GoodsListActivity.this)
                                .runtime()
                                .permission(Manifest.permission.CALL_PHONE)
                                .onGranted(permissions -> {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                                    startActivity(intent);
                                })
                                .onDenied(permissions -> {
                                    ToastUtils.showShort("请允许拨号权限后再试");
                                })
                                .start();
                    }
                });
                mProductGridAdapter.setEmptyView(emptyView2);

            }
        });
    }

    /**
     * A null page counts as size 0. For example, a fresh page of 6 replaces both adapters and
     * leaves load-more open (6 is not below PAGESIZE). A later page of 4 is appended to both and
     * ends loading with no more data, because 4 < 6.
     */
    @SuppressWarnings("unchecked")
    final void setData(final boolean isFresh, List data) {
        final int size = data == null ? 0 : data.size();

        if (isFresh) {
            // Both adapters always get the same items, each in its own list (each adds the later
            // pages to its own), so switching between list and grid shows the same items at the
            // same positions without another request.
            mProductListAdapter.setNewData(data);
            mProductGridAdapter.setNewData(data == null ? null : new ArrayList<ProductEntity>(data));
        } else {
            if (size > 0) {
                // An empty page is not appended to either adapter, but it still reaches the
                // no-more-data check below.
                mProductListAdapter.addData(data);
                mProductGridAdapter.addData(data);
            }
        }


        if (size < PAGESIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }


    View typeGrid;
    View typeList;


    /**
     * ButterKnife routes taps on the three tab roots to the matching check method, which toggles
     * that panel.
     */
    @OnClick({R.id.sortRoot, R.id.productTypeRoot, R.id.fliterRoot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sortRoot: {
                checkProductSortConditionUI();
                break;
            }
            case R.id.productTypeRoot: {
                checkProductTypeConditionUI();
                break;
            }
            case R.id.fliterRoot: {
                checkProductFliterConditionUI();
                break;
            }
        }
    }

    /**
     * Called by the type panel. It marks the chosen entry, shows its name on the tab, closes the
     * panel and reloads from page 1 with type set to that entry's code.
     */
    public void callbackProductType(int position, ProductTypesResponse.ProductTypeEntity item) {
        productTypeList.get(position).isChecked = true;
        productTypeTV.setText(item.name);
        hideFliterContainer();
        type = productTypeList.get(position).code;
        page = 1;
        getGoodsList(true);
    }

    /**
     * For the entry whose name matches the literal, each choice flips isPriceDesc and adds a
     * suffix to the tab text. While isPriceDesc is true, sort is sent as "-" plus the code: with
     * code X, the choice that flips it to true sends "-X" and the next choice sends "X". Every
     * other entry sends its code as is.
     */
    public void callbackProductSort(int position, ProductSortResponse.ProductSortEntity item) {
        productSortList.get(position).isChecked = true;
        sortTV.setText(item.name);
        if ("价格".equals(item.name)) {
            productSortList.get(position).isPriceDesc = !productSortList.get(position).isPriceDesc;
            String sortTips = productSortList.get(position).isPriceDesc ? "升序" : "降序";
            sortTV.setText(item.name + sortTips);
        }
        hideFliterContainer();
        sort = productSortList.get(position).code;
        if ("价格".equals(productSortList.get(position).name)) {
            if (productSortList.get(position).isPriceDesc) {
                sort = "-" + productSortList.get(position).code;
            }
        }
        page = 1;
        getGoodsList(true);

    }

    /**
     * Called by the filter panel. Its string replaces property outright, which also replaces any
     * value taken from the Intent, and then the list reloads from page 1.
     */
    public void callbackProductPorperty(String fliterProperty) {
        hideFliterContainer();
        property = fliterProperty;
        page = 1;
        getGoodsList(true);

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_goods_list;
    }
}
