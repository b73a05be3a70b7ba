/*
 * Shows the question home screen. initView builds a header holding a slide pager and a horizontal
 * category row, and adds it to the top of the question list. getAskIndex fills the header, and
 * getAskList pages questions in through setData using page and PAGESIZE. A pull to refresh reloads
 * both; a load more asks for the next page only. The activity registers on EventBus in onCreate
 * and unregisters in onDestroy, so onAskDeleted can drop a removed question while the screen is
 * alive.
 */
package com.valvivan.mall.activity.home.ask;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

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
import com.valvivan.mall.adapter.AskCateRecyclerAdapter;
import com.valvivan.mall.adapter.AskIndexRecyclerAdapter;
import com.valvivan.mall.adapter.AskIndexTopInfinitePagerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.entity.AskCategoryEntity;
import com.valvivan.mall.entity.entity.MyAskListEntity;
import com.valvivan.mall.entity.response.AskIndexResponse;
import com.valvivan.mall.entity.response.AskListResponse;
import com.valvivan.mall.event.RefreshAskListWithAskIDEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答首页: slides (ask/index), the question categories, and all questions paged from ask/list;
 * the bottom button asks a new question.
 */
public class AskActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    ViewPager topVP;
    AskIndexTopInfinitePagerAdapter mTopAdapter;
    /**
     * mTopAdapter holds this same list instance, so getAskIndex changes it in place rather than
     * replacing it.
     */
    List<AskIndexResponse.AskIndexEntity.SlideEntity> slideList = new ArrayList<>();
    AskCateRecyclerAdapter mCateAdapter;
    AskIndexRecyclerAdapter mAdapter;

    /**
     * Pages start at 1. onLoadMore increments page before the request, and a failed load more
     * decrements it again.
     */
    int page = 1;
    /**
     * A returned page shorter than this marks the end of the list in setData.
     */
    int PAGESIZE = 6;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_ask_index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("问答");
        // This must pair with the unregister in onDestroy, or the bus keeps a reference to a
        // finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // The header becomes the first row of mAdapter, so the slides and categories scroll
        // together with the questions.
        View header = LayoutInflater.from(this).inflate(R.layout.section_ask_index_top, null);
        topVP = header.findViewById(R.id.topVP);
        mTopAdapter = new AskIndexTopInfinitePagerAdapter(this, slideList);
        topVP.setAdapter(mTopAdapter);

        RecyclerView cateRV = header.findViewById(R.id.cateRV);
        cateRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Both adapters start empty; the ask/index and ask/list responses fill them.
        mCateAdapter = new AskCateRecyclerAdapter(null);
        mCateAdapter.bindToRecyclerView(cateRV);

        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AskIndexRecyclerAdapter(null);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.addHeaderView(header);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is turned into a string to match the detail screen's parameter, the same
                // form onAskDeleted compares against.
                AskDetailActivity.startAskDetailActivity(AskActivity.this, "" + mAdapter.getItem(position).id);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getAskList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads the header as well as page 1 of the list.
                getAskIndex();
                page = 1;
                getAskList(true);
            }
        });

        // The first load uses the refresh path, so the list is replaced and not appended.
        getAskIndex();
        getAskList(true);
    }

    @OnClick(R.id.askQuestion)
    public void onAskQuestionClicked() {
        AskQuestionActivity.startAskQuestionActivity(this, false, "");
    }

    /**
     * 问答首页: slides and categories
     */
    public void getAskIndex() {
        new Api(this).askIndex(LocalPreference.getProviderId(), "", new JsonCallback<AskIndexResponse>() {
            @Override
            public void onSuccess(Response<AskIndexResponse> response) {
                // A non-ok answer or null data leaves the current slides and categories on screen.
                if (response.body().ok != 1 || response.body().data == null) {
                    return;
                }
                slideList.clear();
                // Clearing and refilling the list keeps the instance shared with mTopAdapter.
                slideList.addAll(response.body().data.getSlide());
                mTopAdapter.notifyDataSetChanged();
                // With no slides the pager is removed from the header, taking no space.
                topVP.setVisibility(slideList.isEmpty() ? View.GONE : View.VISIBLE);
                List<AskCategoryEntity> cate = response.body().data.getCate();
                mCateAdapter.setNewData(cate);
            }
        });
    }

    /**
     * 问答列表, all questions whatever their solved state
     */
    public void getAskList(final boolean isRefresh) {
        new Api(this).askList(LocalPreference.getProviderId(), page + "", PAGESIZE + "", "", new JsonCallback<AskListResponse>() {
            @Override
            public void onSuccess(Response<AskListResponse> response) {
                if (isRefresh) {
                    // Only the refresh spinner is stopped here; setData settles the load-more
                    // state for both paths.
                    refreshLayout.finishRefresh();
                }
                if (response.body().ok != 1 || response.body().data == null) {
                    LogUtils.i("ask/list: " + response.body().error);
                    // A failed answer is handled as an empty page. On refresh it empties the list;
                    // on load more it shows the no-more-data toast.
                    setData(isRefresh, null);
                    return;
                }
                setData(isRefresh, response.body().data.getList());
            }

            @Override
            public void onError(Response<AskListResponse> response) {
                super.onError(response);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    // Stepping page back means the next load more asks for the same page again.
                    // For example, if page 3 fails, page returns to 2 and the next pull requests
                    // 3.
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void setData(boolean isRefresh, List<MyAskListEntity> data) {
        // A null list counts as zero items, so it reaches the end-of-data branch below.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else if (size > 0) {
            mAdapter.addData(data);
        }
        // With PAGESIZE 6, a page of 4 items ends loading and, on load more, shows a toast. A full
        // page of 6 keeps load more enabled. A refresh that ends early shows no toast.
        if (size < PAGESIZE) {
            if (!isRefresh) {
                ToastUtils.showShort(R.string.no_more_data);
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * A question deleted in AskDetailActivity leaves this list.
     */
    @Subscribe
    public void onAskDeleted(RefreshAskListWithAskIDEvent event) {
        // Removes the question from the adapter's own data list and then redraws the whole list.
        List<MyAskListEntity> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Ids are compared as strings. Only the first match is removed, and nothing happens if
            // the id is not shown.
            if (("" + data.get(i).id).equals(event.id)) {
                data.remove(i);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
