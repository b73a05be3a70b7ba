/*
 * Shows a paged list of articles that can be narrowed by three filter rows: category, system and
 * second-level category. The intent extra picks the starting type and the query string, and
 * `initView` then fetches the filter options and the first page. Tapping a filter header opens a
 * fragment listing that row's options in `optionsChooseContainer`. The public `callbackOptions*`
 * methods take the chosen entry, replace `queryParams` with that entry's own string, refetch the
 * options and reload page 1. `queryParams` is shared by both requests, while `page` and `PAGESIZE`
 * drive paging together with the SmartRefreshLayout footer.
 */
package com.valvivan.mall.activity.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.article.optionsFragment.ArticleOptionsCate2Fragment;
import com.valvivan.mall.activity.article.optionsFragment.ArticleOptionsCateFragment;
import com.valvivan.mall.activity.article.optionsFragment.ArticleOptionsSystemFragment;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.adapter.ArticleIndexRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.entity.entity.ArticleEntity;
import com.valvivan.mall.entity.response.ArticleListResponse;
import com.valvivan.mall.entity.response.ArticleOptionsResponse;
import com.valvivan.mall.entity.response.ArticleOptionsResponse.ArticleOptionsEntity.Cate2Entity;
import com.valvivan.mall.entity.response.ArticleOptionsResponse.ArticleOptionsEntity.CateEntity;
import com.valvivan.mall.entity.response.ArticleOptionsResponse.ArticleOptionsEntity.SystemEntity;
import com.valvivan.mall.utils.DrawableUtils;

import java.util.List;

public class ArticleListActivity extends BaseActivity {
    public static String ARG_TYPE = "type";

    /**
     * The `atype` value is stored under `ARG_TYPE`, and `onCreate` reads it back, using 4 when it
     * is absent.
     */
    public static void startArticleListActivity(Context context, int atype) {
        Intent intent = new Intent(context, ArticleListActivity.class);
        intent.putExtra(ARG_TYPE, atype);
        context.startActivity(intent);
    }

    @BindView(R.id.cateTV)
    AppCompatTextView cateTV;
    @BindView(R.id.systemTV)
    AppCompatTextView systemTV;
    @BindView(R.id.cate2TV)
    AppCompatTextView cate2TV;
    @BindView(R.id.articleRV)
    RecyclerView articleRV;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.optionsChooseContainer)
    FrameLayout optionsChooseContainer;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_article_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {
        enabledBackButton();
        // Only 1 to 4 set a title and query. Any other value, say 7, leaves the title unset and
        // `queryParams` at its field initializer "type=4", because that initializer ran at
        // construction while `type` was still 4.
        type = getIntent().getIntExtra(ARG_TYPE, 4);
        switch (type) {
            case 1:
                setTitleBarTitle("系统知识");
                queryParams = "type=1";
                break;
            case 2:
                setTitleBarTitle("选购指南");
                queryParams = "type=2";
                break;
            case 3:
                setTitleBarTitle("资讯");
                queryParams = "type=3";
                break;
            case 4:
                setTitleBarTitle("帮选购");
                queryParams = "type=4";
                break;

        }
    }

    @Override
    public void initView() {
        // Both requests read the `queryParams` set in `onCreate`. `initAticleRV` creates
        // `mListAdapter` before `getArticleList` uses it.
        getArticleOptions();
        initAticleRV();
    }

    @OnClick({R.id.cateRoot, R.id.systemRoot, R.id.cate2Root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cateRoot:
                checkCateTypeConditionUI();
                break;
            case R.id.systemRoot:
                checkSystemTypeConditionUI();
                break;
            case R.id.cate2Root:
                checkCate2TypeConditionUI();
                break;
        }

    }

    /**
     * A null or empty option list sends an options request instead of opening the panel, so the
     * user taps again once the response has filled the lists. The else branch clears the system
     * and cate2 lists and filter codes, so opening those panels falls back to `getArticleOptions`
     * until a later response refills them.
     */
    public void checkCateTypeConditionUI() {
        if (cateList == null || cateList.size() == 0) {
            getArticleOptions();
        } else {
            systemList.clear();
            cate2List.clear();
            system = "";
            code = "";
            resetAllTopUIStatus();
            cateTV.setTextColor(getResources().getColor(R.color.blue));
            DrawableUtils.setDrawableRight(this, R.drawable.ic_arrow_down_s_blue, cateTV);
            showOptionsContainer();
            changeTopFliterContainer(0);
        }
    }

    /**
     * Same rule: with no system options loaded, this tap only sends an options request.
     */
    public void checkSystemTypeConditionUI() {
        if (systemList == null || systemList.size() == 0) {
            getArticleOptions();
        } else {
            resetAllTopUIStatus();
            systemTV.setTextColor(getResources().getColor(R.color.blue));
            DrawableUtils.setDrawableRight(this, R.drawable.ic_arrow_down_s_blue, systemTV);
            showOptionsContainer();
            changeTopFliterContainer(1);
        }

    }


    /**
     * Same rule for second-level categories: with none loaded, this tap only sends an options
     * request.
     */
    public void checkCate2TypeConditionUI() {
        if (cate2List == null || cate2List.size() == 0) {
            getArticleOptions();
        } else {
            resetAllTopUIStatus();
            cate2TV.setTextColor(getResources().getColor(R.color.blue));
            DrawableUtils.setDrawableRight(this, R.drawable.ic_arrow_down_s_blue, cate2TV);
            showOptionsContainer();
            changeTopFliterContainer(2);
        }
    }

    /**
     * `which` maps 0 to category, 1 to system and 2 to cate2. The check methods in this class pass
     * only these three values. `replace` keeps at most one options fragment in the container at a
     * time.
     */
    public void changeTopFliterContainer(int which) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        String tag = null;
        BaseFragment fragment = null;
        if (which == 0) {
            tag = "cate";
            fragment = ArticleOptionsCateFragment.newInstance(cateList);
        } else if (which == 1) {
            tag = "system";
            fragment = ArticleOptionsSystemFragment.newInstance(systemList);
        } else if (which == 2) {
            tag = "cate2";
            fragment = ArticleOptionsCate2Fragment.newInstance(cate2List);
        }
        ft.replace(R.id.optionsChooseContainer, fragment, tag);
        // `commitAllowingStateLoss` lets the swap go through even after the activity has saved its
        // state, at the cost of the change not being restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Puts all three headers back to black text and the plain arrow. The check methods call this
     * first and then highlight one header in blue.
     */
    public void resetAllTopUIStatus() {
        cateTV.setTextColor(getResources().getColor(R.color.text_black));
        systemTV.setTextColor(getResources().getColor(R.color.text_black));
        cate2TV.setTextColor(getResources().getColor(R.color.text_black));
        DrawableUtils.setDrawableRight(this, R.drawable.ic_arrow_down_s, cateTV);
        DrawableUtils.setDrawableRight(this, R.drawable.ic_arrow_down_s, systemTV);
        DrawableUtils.setDrawableRight(this, R.drawable.ic_arrow_down_s, cate2TV);
    }

    public void showOptionsContainer() {
        optionsChooseContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding the panel also clears the highlight, so no header stays blue once the choice is made.
     */
    public void hideOptionsContainer() {
        optionsChooseContainer.setVisibility(View.GONE);
        resetAllTopUIStatus();
    }

    /**
     * `type` starts as the intent's article type. `callbackOptionsCate` later overwrites it with
     * the chosen category's id.
     */
    int type = 4;
    String system = "";
    String code = "";
    /**
     * Evaluated at construction while `type` is 4. It stays "type=4" until `onCreate` or a
     * callback replaces it.
     */
    String queryParams = "type=" + type;//文章前筛选条件查询参数

    public List<CateEntity> cateList;//文章分类列表
    public List<SystemEntity> systemList;//文章适用系统列表
    public List<Cate2Entity> cate2List;//文章二级分类列表

    //获取文章列表附加选项条件
    public void getArticleOptions() {
        Api api = new Api(this);
        api.articleOptions(queryParams, new JsonCallback<ArticleOptionsResponse>() {
            @Override
            public void onSuccess(Response<ArticleOptionsResponse> response) {
                if (response.body().ok == 1) {
                    cateList = response.body().data.getCate();
                    systemList = response.body().data.getSystem();
                    cate2List = response.body().data.getCate2();
                    for (int i = 0; i < cateList.size(); i++) {
                        if (cateList.get(i).current == 1) {
                            cateTV.setText(cateList.get(i).name);
                        }
                    }
                    for (int i = 0; i < systemList.size(); i++) {
                        if (systemList.get(i).current == 1) {
                            systemTV.setText(systemList.get(i).name);
                        }
                    }
                    for (int i = 0; i < cate2List.size(); i++) {
                        if (cate2List.get(i).current == 1) {
                            cate2TV.setText(cate2List.get(i).name);
                        }
                    }
                } else {
                    ToastUtils.showShort("未获取到相关数据~");
                }
            }
        });
    }

    /**
     * The entry's `queryParams` replaces the whole query, so the server-provided string carries
     * every active filter. Options are then refetched so the headers and lists match the new
     * choice, and the list reloads from page 1. `position` must index `cateList`, the list the
     * entry came from.
     */
    public void callbackOptionsCate(int position, CateEntity cateEntity) {
        queryParams = cateEntity.queryParams;
        LogUtils.i(cateEntity);
        cateTV.setText(cateEntity.name);
        hideOptionsContainer();
        type = cateList.get(position).id;
        getArticleOptions();
        page = 1;
        getArticleList(true);
    }

    /**
     * Same flow as `callbackOptionsCate`, except that it records the system's `code` taken from
     * `systemList` at `position`.
     */
    public void callbackOptionsSystem(int position, SystemEntity systemEntity) {
        queryParams = systemEntity.queryParams;
        LogUtils.i(systemEntity);
        systemTV.setText(systemEntity.name);
        hideOptionsContainer();
        system = systemList.get(position).code;
        getArticleOptions();
        page = 1;
        getArticleList(true);
    }

    /**
     * Same flow again; here the second-level category's `code` from `cate2List` at `position` is
     * kept.
     */
    public void callbackOptionsCate2(int position, Cate2Entity cate2Entity) {
        queryParams = cate2Entity.queryParams;
        LogUtils.i(cate2Entity);
        cate2TV.setText(cate2Entity.name);
        hideOptionsContainer();
        code = cate2List.get(position).code;
        getArticleOptions();
        page = 1;
        getArticleList(true);
    }

    ArticleIndexRecyclerAdapter mListAdapter;

    /**
     * The adapter starts with no data and shows the loading layout until the first response
     * arrives.
     */
    public void initAticleRV() {
        articleRV.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        articleRV.setLayoutManager(linearLayoutManager);
        mListAdapter = new ArticleIndexRecyclerAdapter(null);
        mListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mListAdapter.bindToRecyclerView(articleRV);
        mListAdapter.setEmptyView(R.layout.layout_loading);

        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the article in a web view, passing its numeric id as a string.
                WebviewActivity.startWebviewActivity_ArticleView(ArticleListActivity.this, mListAdapter.getItem(position).id + "");
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发加载更多------------");
                // page goes up before the request and is rolled back in onError, so a retry asks
                // for the same page.
                page++;
                // `false` means the response is appended, not used to replace the list.
                getArticleList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发刷新------------");
                // A pull-to-refresh always starts again from page 1 and replaces the list.
                page = 1;
                getArticleList(true);
            }
        });
        page = 1;
        getArticleList(true);
    }

    /**
     * `page` is 1-based. `PAGESIZE` is both the request size and the threshold `setData` uses to
     * decide whether more pages exist.
     */
    int page = 1;
    int PAGESIZE = 6;

    /**
     * With `isRefresh` set, load-more is switched off during the request so a footer load cannot
     * run alongside it. `onStart` then empties the list and shows the loading view. Success or
     * failure switches load-more back on and ends the refresh animation. A failed load-more
     * decrements `page` instead.
     */
    public void getArticleList(final boolean isRefresh) {
        if (isRefresh) {
            mListAdapter.setEnableLoadMore(false);
        }
        Api api = new Api(this);
        api.articleList(queryParams, page + "", PAGESIZE + "", new JsonCallback<ArticleListResponse>() {
            @Override
            public void onStart(Request<ArticleListResponse, ? extends Request> request) {
                super.onStart(request);
                LogUtils.i("开始----" + TimeUtils.getNowString());
                if (isRefresh) {
                    mListAdapter.setEmptyView(R.layout.layout_loading);
                    mListAdapter.setNewData(null);
                }
            }

            @Override
            public void onSuccess(Response<ArticleListResponse> response) {
                LogUtils.i("结束----" + TimeUtils.getNowString());
                if (isRefresh) {
                    mListAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }
                // `data` may be null; `setData` treats that as zero items.
                List<ArticleEntity> data = response.body().data;
                setData(isRefresh, data);
            }

            @Override
            public void onError(Response<ArticleListResponse> response) {
                super.onError(response);
                if (isRefresh) {
                    mListAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Once the request ends, the empty view switches from the loading layout to the
                // default image, so an empty result shows that image.
                mListAdapter.setEmptyView(R.layout.layout_empty_default_image);
            }
        });

    }

    /**
     * Chooses the footer state from the item count. For example, page 3 returning 4 items (fewer
     * than 6) is appended and marked as having no more data. A refresh returning 6 items only ends
     * loading, so scrolling can fetch page 2. A refresh returning null clears the list and also
     * marks no more data. With exactly 12 articles, page 3 returns 0 items, so nothing is appended
     * and the footer stops.
     */
    private void setData(boolean isRefresh, List data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mListAdapter.addData(data);
            }
        }

        if (size < PAGESIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
