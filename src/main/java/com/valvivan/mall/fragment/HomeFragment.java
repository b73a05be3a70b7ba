/*
 * Builds a home screen from several independent server requests and web pages, all keyed by the
 * provider id kept in LocalPreference. onCreateView binds the views, wires pull-to-refresh and
 * title double-tap, asks for a provider when none is stored, then calls loadAllData. loadAllData
 * sets up each adapter before starting the request whose callback fills it, so every section fills
 * in as its reply arrives, in any order. A location reply stores a new provider and calls
 * loadAllData again, and a RefreshHomeEvent on EventBus does the same while a view exists.
 */
package com.valvivan.mall.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.activity.home.ask.AskActivity;
import com.valvivan.mall.activity.home.cityChoose.CityChoose2Activity;
import com.valvivan.mall.activity.home.coupon.CouponListActivity;
import com.valvivan.mall.activity.home.effectImageAndProject.AlbumViewPagerActivity;
import com.valvivan.mall.activity.home.effectImageAndProject.EffectImageAndProjectListActivity;
import com.valvivan.mall.activity.home.find.FindGoodsActivity;
import com.valvivan.mall.activity.home.hotTopRankingList.HotTopActivity;
import com.valvivan.mall.activity.home.search.SearchActivity;
import com.valvivan.mall.activity.home.serviceNetLocation.ServiceNetLocationListActivity;
import com.valvivan.mall.adapter.EffectImageRecyclerAdapter;
import com.valvivan.mall.adapter.GuessYouLikeRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.constant.HomeWebviewUrls;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.entity.EffectImageAndProjectEntity;
import com.valvivan.mall.entity.entity.HomeADEntity;
import com.valvivan.mall.entity.entity.ProviderEntity;
import com.valvivan.mall.entity.response.ComfortAndExpressResponse;
import com.valvivan.mall.entity.response.EffectImageResponse;
import com.valvivan.mall.entity.response.GuessYouLikeResponse;
import com.valvivan.mall.entity.response.IndexCenter1Response;
import com.valvivan.mall.entity.response.IndexCenter2Response;
import com.valvivan.mall.entity.response.IndexExpressResponse;
import com.valvivan.mall.entity.response.IndexSlideResponse;
import com.valvivan.mall.entity.response.SiteLocationResponse;
import com.valvivan.mall.event.RefreshHomeEvent;
import com.valvivan.mall.utils.DisplayUtils;
import com.valvivan.mall.utils.SingleDoubleClickListener;
import com.valvivan.mall.widget.MyWebView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import ezy.ui.view.NoticeView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView, so each new view of the fragment gets its
     * own binder.
     */
    Unbinder unbinder;

    @SuppressLint("HandlerLeak")
    public Handler mIndexExressAutoChangeHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * The Bundle is empty, so onCreate finds no values in it.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        // Paired with unregister in onDestroy; without that, the bus would keep delivering
        // RefreshHomeEvent to a destroyed fragment.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Registration lasts from onCreate to onDestroy; an event that arrives while the view is gone
     * is dropped, as onCreateView loads everything again when the view is made.
     */
    @Subscribe
    public void onHandlerRefreshHomeEvent(RefreshHomeEvent event) {
        if (getView() == null) return;
        loadAllData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run before any @BindView field is touched below; until bound those fields are null.
        unbinder = ButterKnife.bind(this, view);

        //初始化标题栏UI
        titleTV.setOnClickListener(new SingleDoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                //返回顶部
                scrollview.smoothScrollTo(0, 0);
            }
        });

        // Runs before the first loadAllData, but its location lookup is asynchronous, so the first
        // load uses whatever provider id is already stored and a later reply reloads everything.
        getDefaultProvider();

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed at once rather than when the replies come back; sections
                // update later as each callback runs.
                refreshLayout.finishRefresh();
                loadAllData();
            }
        });

        // The initial load for a freshly created view; later loads come from pull-to-refresh,
        // RefreshHomeEvent or a location reply.
        loadAllData();

        return view;
    }

    /**
     * Safe to call repeatedly: each init step rebuilds its adapter or listener, and each fetch
     * reads the provider id afresh, so after a provider change every section points at the new
     * provider.
     */
    public void loadAllData() {
        //初始化WebView：大聚会
        initDajuhuiWebViewSetting();
        //初始化WebView：品牌连锁
        initBrandWebViewSetting();
        //初始化WebView：工程数比
        initGongChengWebViewSetting();
        //初始化WebView：导购
        initShopGuideWebViewSetting();
        //初始化首页滑动广告
        initIndexSlideAd();
        // Follows initIndexSlideAd so the banner already has an adapter and click delegate when
        // the reply calls setData.
        getIndexSlideAd();
        //初始化首页快车通告/走马灯
        getIndexExpressAd();
        //初始化首页中部广告
        initIndexCenterAd2();
        // Follows initIndexCenterAd2 for the same reason: the second center banner needs its
        // adapter before the reply sets its data.
        getIndexCenterAd1And2();
        //初始化首页精美影集的UI
        initIndexAlbumsUI();
        //获取首页精美影集的数据
        getIndexAlbumsData();
        //获取首页舒适快车的数据
        getComfortAndExpress();
        //初始化首页猜你喜欢的UI
        initGuessYouLikeUI();
        //获取首页猜你喜欢的数据
        getGuessYouLike();
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.title)
    TextView titleTV;
    @BindView(R.id.city)
    TextView cityTv;
    @BindView(R.id.indexSlideBanner)
    BGABanner indexSlideBanner;
    @BindView(R.id.indexExpressNoticeRoot)
    View indexExpressNoticeRoot;
    @BindView(R.id.indexExpressNotice)
    NoticeView indexExpressNotice;
    @BindView(R.id.indexCenter1)
    ImageView indexCenter1;
    @BindView(R.id.indexCenter2Banner)
    BGABanner indexCenter2Banner;
    @BindView(R.id.comfortExpress0)
    TextView comfortExpress0;
    @BindView(R.id.comfortExpress1)
    TextView comfortExpress1;

    @BindView(R.id.section_dajuhui)
    MyWebView sectionDajuhuiWebView;
    @BindView(R.id.section_brandlist)
    MyWebView sectionBrandlistWebView;
    @BindView(R.id.section_gongcheng)
    MyWebView sectionGongChengWebView;
    @BindView(R.id.section_shopguide)
    MyWebView sectionShopGuideWebView;
    /*
     *                  大聚会专区
     */
    private void initDajuhuiWebViewSetting() {
        // The provider id is read at each call, so the four web sections reload against the newly
        // stored provider after getLocationByLngLat.
        sectionDajuhuiWebView.loadUrl(HomeWebviewUrls.HOME_DAJUHUI + "?provider_id=" + LocalPreference.getProviderId());
    }
    /*
     *                  品牌连锁专区
     */
    private void initBrandWebViewSetting() {
        sectionBrandlistWebView.loadUrl(HomeWebviewUrls.HOME_BRAND_LIST + "?provider_id=" + LocalPreference.getProviderId());
    }
    /*
     *                  工程数比专区
     */
    private void initGongChengWebViewSetting() {
        sectionGongChengWebView.loadUrl(HomeWebviewUrls.HOME_PROJECT_DATA + "?provider_id=" + LocalPreference.getProviderId());
    }
    /*
     *                  导购专区
     */
    private void initShopGuideWebViewSetting() {
        sectionShopGuideWebView.loadUrl(HomeWebviewUrls.HOME_GUIDANCE + "?provider_id=" + LocalPreference.getProviderId());
    }

    /*
     *                  首页滑动广告
     */
    private void initIndexSlideAd() {
        // centerInside keeps the whole picture visible in the slide; the placeholder shows while
        // loading and the error image if loading fails.
        indexSlideBanner.setAdapter(new BGABanner.Adapter<ImageView, HomeADEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, HomeADEntity model, int position) {
                Glide.with(getActivity())
                        .load(model.pic)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.img_loading_for_viewpager)
                                .error(R.drawable.unable_show_img_for_viewpager)
                                .centerInside()
                        )
                        .into(itemView);
            }
        });
        // Every slide opens its own url in WebviewActivity under a fixed page title rather than
        // the ad's title.
        indexSlideBanner.setDelegate(new BGABanner.Delegate<ImageView, HomeADEntity>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeADEntity model, int position) {
                String navURL = model.url;
                WebviewActivity.startWebviewActivity(getActivity(), navURL, "网页浏览");
            }
        });
    }

    private void getIndexSlideAd() {
        String providerId = LocalPreference.getProviderId();
        new Api(getActivity()).indexSlide(providerId, new JsonCallback<IndexSlideResponse>() {
            @Override
            public void onSuccess(Response<IndexSlideResponse> response) {
                // After onDestroyView, unbind clears the bound fields, so a reply that arrives
                // late returns here instead of touching a cleared banner.
                if (getView() == null) return;
                List<HomeADEntity> carouselList = response.body().data;
                indexSlideBanner.setData(carouselList, null);
            }
        });
    }

    //首页快车通告/走马灯
    private void getIndexExpressAd() {
        String providerId = LocalPreference.getProviderId();
        new Api(getActivity()).indexExpress(providerId, new JsonCallback<IndexExpressResponse>() {
            @Override
            public void onSuccess(Response<IndexExpressResponse> response) {
                if (getView() == null) return;
                List<HomeADEntity> carouselList = response.body().data;
                List<String> items = new ArrayList<>();
                // Titles are collected in the same order as carouselList, so the notice's position
                // n always matches entry n of the list.
                for (int i = 0; i < carouselList.size(); i++) {
                    items.add(carouselList.get(i).title);
                }
                // An empty reply hides the whole notice row instead of showing an empty ticker.
                if (items.size() > 0) {
                    indexExpressNotice.start(items);
                    indexExpressNotice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index of the title on screen selects the entry; for titles [A,
                            // B, C] with B showing, getIndex is 1 and the page opened is
                            // carouselList.get(1).url with title B.
                            String navURL = carouselList.get(indexExpressNotice.getIndex()).url;
                            String navTitle = carouselList.get(indexExpressNotice.getIndex()).title;
                            WebviewActivity.startWebviewActivity(getActivity(), navURL, navTitle);

                        }
                    });
                    indexExpressNoticeRoot.setVisibility(View.VISIBLE);
                } else {
                    indexExpressNoticeRoot.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initIndexCenterAd2() {
        indexCenter2Banner.setAdapter(new BGABanner.Adapter<ImageView, HomeADEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, HomeADEntity model, int position) {
                // Each item is forced to full width and 90dp height, and centerCrop then fills
                // that box, cutting off edges that do not fit.
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DisplayUtils.dp2px(90)));

                Glide.with(getActivity())
                        .load(model.pic)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.img_loading_for_viewpager)
                                .error(R.drawable.unable_show_img_for_viewpager)
                                .centerCrop()
                        )
                        .into(itemView);
            }
        });
        indexCenter2Banner.setDelegate(new BGABanner.Delegate<ImageView, HomeADEntity>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeADEntity model, int position) {
                String navURL = model.url;
                WebviewActivity.startWebviewActivity(getActivity(), navURL, "网页浏览");
            }
        });
    }

    private void getIndexCenterAd1And2() {
        String providerId = LocalPreference.getProviderId();
        // The single center image and the center banner are requested separately, and neither
        // reply waits for the other.
        new Api(getActivity()).indexCenter1(providerId, new JsonCallback<IndexCenter1Response>() {
            @Override
            public void onSuccess(Response<IndexCenter1Response> response) {
                // With no ad for the provider, the image keeps what it showed.
                final HomeADEntity entity = response.body().data;
                if (getView() == null || entity == null) return;
                String pic = entity.pic;
                Glide.with(getActivity())
                        .load(pic)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.img_loading_for_viewpager)
                                .error(R.drawable.unable_show_img_for_viewpager)
                                .centerInside()
                        )
                        .into(indexCenter1);
                indexCenter1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entity is captured from this reply, so a later reload swaps the
                        // listener together with the image.
                        String navURL = entity.url;
                        WebviewActivity.startWebviewActivity(getActivity(), navURL, "网页浏览");
                    }
                });
            }
        });
        new Api(getActivity()).indexCenter2(providerId, new JsonCallback<IndexCenter2Response>() {
            @Override
            public void onSuccess(Response<IndexCenter2Response> response) {
                if (getView() == null) return;
                List<HomeADEntity> adList = response.body().data;
                indexCenter2Banner.setData(adList, null);
            }
        });
    }

    private void getComfortAndExpress() {
        String providerId = LocalPreference.getProviderId();
        new Api(getActivity()).comfortAndExpress(providerId, new JsonCallback<ComfortAndExpressResponse>() {
            @Override
            public void onSuccess(Response<ComfortAndExpressResponse> response) {
                List<ComfortAndExpressResponse.ComfortAndExpressEntity> list = response.body().getData();
                // A reply with fewer than two entries throws here and is caught: with one entry
                // only the first text changes, and neither text gets a click listener; a null list
                // leaves both views unchanged.
                try {
                    comfortExpress0.setText(list.get(0).title);
                    comfortExpress1.setText(list.get(1).title);
                    comfortExpress0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The numeric id is turned into a string by concatenating it onto an
                            // empty string.
                            WebviewActivity.startWebviewActivity_ArticleView(getActivity(), "" + list.get(0).id);
                        }
                    });
                    comfortExpress1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebviewActivity.startWebviewActivity_ArticleView(getActivity(), "" + list.get(1).id);
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    @BindView(R.id.effectImageRV)
    RecyclerView effectImageRV;
    EffectImageRecyclerAdapter mEffectImageRecyclerAdapter;

    private void initIndexAlbumsUI() {
        //set up recyclerview
        effectImageRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Each load builds a new empty adapter and replaces the field, so the data callback fills
        // whichever adapter is current when the reply arrives.
        mEffectImageRecyclerAdapter = new EffectImageRecyclerAdapter(new ArrayList<EffectImageAndProjectEntity>());
        mEffectImageRecyclerAdapter.bindToRecyclerView(effectImageRV);
        mEffectImageRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's id is passed as a string to open that album.
                AlbumViewPagerActivity.startAlbumViewPagerActivity(getActivity(), mEffectImageRecyclerAdapter.getItem(position).id + "");
            }
        });
    }

    private void getIndexAlbumsData() {
        String providerId = LocalPreference.getProviderId();
        new Api(getActivity()).indexAlbumsData(providerId, new JsonCallback<EffectImageResponse>() {
            @Override
            public void onSuccess(Response<EffectImageResponse> response) {
                List<EffectImageAndProjectEntity> effectImageAndProjectEntityList = response.body().getData();
                // setNewData replaces the whole list, so a reload never appends to the previous
                // albums.
                mEffectImageRecyclerAdapter.setNewData(effectImageAndProjectEntityList);
            }
        });
    }

    @BindView(R.id.guessYouLikeRV)
    RecyclerView guessYouLikeRV;
    GuessYouLikeRecyclerAdapter mGuessYouLikeAdapter;

    private void initGuessYouLikeUI() {
        //set up recyclerview
        guessYouLikeRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mGuessYouLikeAdapter = new GuessYouLikeRecyclerAdapter(new ArrayList<GuessYouLikeResponse.GuessYouLikeEntity>());
        mGuessYouLikeAdapter.bindToRecyclerView(guessYouLikeRV);
        mGuessYouLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the goods detail page for the clicked item's id, passed as a string.
                GoodsDetailActivity.startGoodsDetailActivity(getActivity(), mGuessYouLikeAdapter.getItem(position).id + "");
            }
        });
    }

    private void getGuessYouLike() {
        String providerId = LocalPreference.getProviderId();
        new Api(getActivity()).guessYouLike(providerId, new JsonCallback<GuessYouLikeResponse>() {

            @Override
            public void onSuccess(Response<GuessYouLikeResponse> response) {
                List<GuessYouLikeResponse.GuessYouLikeEntity> data = response.body().data;
                // As with the albums, the reply replaces the whole list shown in the grid.
                mGuessYouLikeAdapter.setNewData(data);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references bound in onCreateView; the callbacks' getView() checks exist
        // because replies can arrive after this.
        unbinder.unbind();
    }

    @OnClick({R.id.search, R.id.navEffectImageActivity, R.id.serviceNetLocations,
            R.id.coupon, R.id.valvivanAsk, R.id.rakingList,
            R.id.promotionActivity, R.id.learnKnowledge,
            R.id.findGoodsIndex, R.id.effectPic, R.id.seeWorkingPlace,
            R.id.viewShop, R.id.city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewShop:
                // Tab switching only works when the host is MainActivity; in any other host these
                // taps do nothing.
                if (getActivity() instanceof MainActivity)
                    ((MainActivity) getActivity()).changeCurrentTab(1);
                break;
            case R.id.coupon:
                startActivity(CouponListActivity.class);
                break;
            case R.id.city:
                startActivity(CityChoose2Activity.class);
                break;
            case R.id.rakingList:
                startActivity(HotTopActivity.class);
                break;
            case R.id.search:
                startActivity(SearchActivity.class);
                break;
            case R.id.effectPic:
            case R.id.seeWorkingPlace:
            case R.id.navEffectImageActivity:
                // Three buttons share one list screen: seeWorkingPlace opens it in "project" mode
                // and the other two in "effectImage" mode.
                EffectImageAndProjectListActivity.startEffectImageListActivity(getActivity(), view.getId() == R.id.seeWorkingPlace ? "project" : "effectImage");
                break;
            case R.id.valvivanAsk:
                startActivity(AskActivity.class);
                break;
            case R.id.findGoodsIndex:
                startActivity(FindGoodsActivity.class);
                break;
            case R.id.serviceNetLocations:
                startActivity(ServiceNetLocationListActivity.class);
                break;
            case R.id.promotionActivity:
                WebviewActivity.startWebviewActivity_SalesIndex(getActivity());
                break;
            case R.id.learnKnowledge:
                if (getActivity() instanceof MainActivity)
                    ((MainActivity) getActivity()).changeCurrentTab(2);
                break;
        }
    }


    /**
     * 据经纬度返回location
     *
     * @param longitude
     * @param latitude
     */
    public void getLocationByLngLat(double longitude, double latitude) {
        // The reply maps the coordinates to a provider, which becomes the provider id used by
        // every request and web section.
        new Api(getActivity()).getLocationByLngLat(longitude, latitude, new JsonCallback<SiteLocationResponse>() {
            @Override
            public void onSuccess(Response<SiteLocationResponse> response) {
                try {
                    ProviderEntity data = response.body().data;
                    LocalPreference.setProviderId(data.provider_id + "");
                    LocalPreference.setProviderName(data.name);
                    //存储company,pronvice,city
                    Set<String> tags = new HashSet<>();
                    // A HashSet drops repeated group names, so if two of the three groups are
                    // equal the stored set holds fewer than three tags.
                    tags.add(data.allGroup);
                    tags.add(data.provinceGroup);
                    tags.add(data.cityGroup);
                    LocalPreference.setLocalTagsInfo(tags);
                    Set<String> localTagsInfo = LocalPreference.getLocalTagsInfo();
                    ((BaseActivity) getActivity()).setTags(localTagsInfo);
                    cityTv.setText(response.body().data.name);
                    // Reloads every section with the provider id just stored.
                    loadAllData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getDefaultProvider() {
        // Runs only when no provider id is stored, so once a provider is known the permission
        // prompt and location lookup are skipped.
        if (TextUtils.isEmpty(LocalPreference.getProviderId())) {
            //检测定位权限
            AndPermission.with(this)
                    .runtime()
                    .permission(Permission.Group.LOCATION)
                    .onGranted(permissions -> {
                        ToastUtils.showShort("已授权定位权限");
                        // Location starts only after the permission is granted; the fix arrives
                        // through MyLocationListener.onReceiveLocation.
                        myApp.initLoc(new MyLocationListener());
                    })
                    .onDenied(permissions -> {
                        ToastUtils.showShort("没有授权定位权限，去开启");
                        // Without permission, the server is still asked for a provider, using 0
                        // for both coordinates, so a provider id can still be stored.
                        getLocationByLngLat(0, 0);
                    })
                    .start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a provider name stored while the fragment was paused appears
        // when it comes back; without a name the placeholder text is shown.
        String city = LocalPreference.getProviderName();
        if (!TextUtils.isEmpty(city)) {
            cityTv.setText(city);
        } else {
            cityTv.setText("暂无定位");
        }
    }

    /**
     * Receives each location fix and passes its coordinates to getLocationByLngLat, which stores
     * the provider and reloads the page.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            lat = bdLocation.getLatitude();
            lng = bdLocation.getLongitude();
            bdLocation.getRadius();
            bdLocation.getCoorType();
            LogUtils.i(bdLocation.getLocType() + "获取的经纬度-----" + lat + "," + lng);
            // The arguments are swapped relative to the fields' order on purpose:
            // getLocationByLngLat takes longitude first, so a fix at latitude 30, longitude 120 is
            // sent as (120, 30).
            getLocationByLngLat(lng, lat);
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            // Failures are only logged here; no provider lookup is made from a diagnostic message.
            LogUtils.i("获取的经纬度报错-----" + locType + ",---" + diagnosticType + "---" + diagnosticMessage);
        }

    }

    /**
     * Latest fix stored by MyLocationListener before each lookup; both start at 0 until a fix
     * arrives.
     */
    double lat = 0;
    double lng = 0;
}
