/*
 * Shows an article feed as a vertical list. Its header holds a slide banner, four category
 * shortcuts and two sort radio buttons. onCreateView builds the adapter and header, wires all the
 * listeners, and starts the banner and article requests; pull-to-refresh repeats both. The
 * sortType field is shared by the radio listeners and getArticleList and selects the server sort.
 * Each response replaces the shown data, and the article request's completion is what ends the
 * refresh animation, if the view still exists.
 */
package com.valvivan.mall.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.article.ArticleListActivity;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.adapter.ArticleIndexRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.entity.ArticleEntity;
import com.valvivan.mall.entity.entity.HomeADEntity;
import com.valvivan.mall.entity.response.ArticleIndexResponse;
import com.valvivan.mall.entity.response.IndexSlideResponse;

import java.util.List;

public class KnowledgeFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and released in onDestroyView, so the bound fields are valid only
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ArticleIndexRecyclerAdapter mAdapter;

    /**
     * Lives in the list header, not in the fragment layout, so ButterKnife cannot bind it;
     * onCreateView finds it by hand.
     */
    BGABanner indexSlideBanner;

    public static KnowledgeFragment newInstance() {
        KnowledgeFragment fragment = new KnowledgeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_knowledge_recyclerview, container, false);
        // Binding must come before the rv and refreshLayout calls below, since both fields are
        // null until then.
        unbinder = ButterKnife.bind(this, view);


        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        // The adapter starts with no data and fills on the first response. It is bound to the
        // RecyclerView before setEmptyView, because the layout-id form of setEmptyView inflates
        // against the bound list.
        mAdapter = new ArticleIndexRecyclerAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.layout_empty_default);

        View header = inflater.inflate(R.layout.layout_header_top_knowledge,null);
        indexSlideBanner = header.findViewById(R.id.indexSlideBanner);
        // The banner adapter is set before the request starts, so the response's setData has a way
        // to fill each item.
        initIndexSlideAd();
        getIndexSlideAd();
        View articleType1 = header.findViewById(R.id.articleType1);
        View articleType2 = header.findViewById(R.id.articleType2);
        View articleType3 = header.findViewById(R.id.articleType3);
        View articleType4 = header.findViewById(R.id.articleType4);
        // The four shortcuts pass the fixed article types 1 to 4 to ArticleListActivity.
        articleType1.setOnClickListener(v -> {
            ArticleListActivity.startArticleListActivity(getActivity(), 1);
        });
        articleType2.setOnClickListener(v -> {
            ArticleListActivity.startArticleListActivity(getActivity(), 2);
        });
        articleType3.setOnClickListener(v -> {
            ArticleListActivity.startArticleListActivity(getActivity(), 3);
        });
        articleType4.setOnClickListener(v -> {
            ArticleListActivity.startArticleListActivity(getActivity(), 4);
        });

        RadioButton newest =  header.findViewById(R.id.newest);
        RadioButton hotest = header.findViewById(R.id.hotest);

        newest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching buttons fires both listeners, one unchecking and one checking. The
                // guard keeps that to one request: going to "hottest" ignores newest(false) and
                // runs hotest(true), which sets sortType to 1.
                if(!isChecked) return;
                sortType = 0;
                getArticleList();
            }
        });
        hotest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) return;
                sortType = 1;
                getArticleList();
            }
        });
        mAdapter.setHeaderView(header);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked article's numeric id is turned into a string by concatenation with
                // an empty string before it is handed to the web view screen.
                ArticleEntity article = mAdapter.getItem(position);
                WebviewActivity.startWebviewActivity_ArticleView(getContext(), article.id+"");
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // The refresh reloads both banner and list, but only the list request's onFinish calls
        // finishRefresh, so the spinner stops when the articles return.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getIndexSlideAd();
                getArticleList();
            }
        });
        // The first load runs with sortType still 0, the "newest" order.
        getArticleList();
        return view;
    }

    /**
     * The banner adapter loads each slide's pic through Glide with full disk caching and
     * placeholder and error images. The delegate opens the tapped slide's id in the article web
     * view.
     */
    private void initIndexSlideAd(){

        indexSlideBanner.setAdapter(new BGABanner.Adapter<ImageView,HomeADEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, HomeADEntity model, int position) {
                Glide.with(getActivity()).load(model.pic)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.img_loading_for_viewpager)
                                .error(R.drawable.unable_show_img_for_viewpager)
                                .centerInside())
                        .into(itemView);
            }
        });
        indexSlideBanner.setDelegate(new BGABanner.Delegate<ImageView, HomeADEntity>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeADEntity slide, int position) {
                WebviewActivity.startWebviewActivity_ArticleView(getContext(), slide.id+"");
            }
        });

    }

    private void getIndexSlideAd() {
        // The provider id from local preferences scopes the slides; getArticleList sends the same
        // id.
        String providerId = LocalPreference.getProviderId();

        new Api(getActivity()).articleSlides(providerId, new JsonCallback<IndexSlideResponse>() {
            @Override
            public void onSuccess(Response<IndexSlideResponse> response) {
                List<HomeADEntity> list = response.body().data;
                // The returned list replaces every slide; the second argument passes no tip texts.
                indexSlideBanner.setData(list,null);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 0 selects the default order and 1 the "hot" order; the radio listeners write it, and
     * getArticleList reads it on each call.
     */
    int sortType = 0;
    public void getArticleList() {
        // Only 1 maps to "hot"; any other value sends an empty sort string.
        String sort = (1== sortType)?"hot":"";
        new Api(getActivity()).articleIndex(LocalPreference.getProviderId(),
                sort, new JsonCallback<ArticleIndexResponse>() {
            @Override
            public void onSuccess(Response<ArticleIndexResponse> response) {
                // setNewData replaces the whole list, so each refresh or sort change shows a fresh
                // first result set and appends nothing.
                mAdapter.setNewData(response.body().data.getList());
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish also runs after failures and may arrive after onDestroyView has unbound
                // refreshLayout; with no view it returns before touching that field.
                if (getView() == null) return;
                refreshLayout.finishRefresh();
            }
        });
    }

}
