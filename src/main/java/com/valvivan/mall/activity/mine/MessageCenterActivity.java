package com.valvivan.mall.activity.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.adapter.MyActivityAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.NaviByCode;
import com.valvivan.mall.entity.entity.ActivityMessageEntity;
import com.valvivan.mall.entity.response.IsLightResponse;
import com.valvivan.mall.entity.response.MyActivityMessageResponse;

import java.util.List;

/**
 * 消息中心: the service-message entry (lit while there are unread ones) and the activity messages.
 */
public class MessageCenterActivity extends BaseActivity {
    @BindView(R.id.serviceLight)
    View serviceLight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    MyActivityAdapter mAdapter;
    int page = 1;
    int PAGESIZE = 6;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("消息中心");
    }

    @Override
    public void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyActivityAdapter(null);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.layout_empty_default_image);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityMessageEntity item = mAdapter.getItem(position);
                NaviByCode.navi(MessageCenterActivity.this, item.type, item.url, item.title);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList(true);
            }
        });
        getList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        getServiceLight();
    }

    @OnClick(R.id.serviceMessage)
    public void onServiceMessageClicked() {
        if (!checkIsLogin()) {
            LoginActivity.startLoginAndCloseSelf(this);
            return;
        }
        startActivity(MyServiceActivity.class);
    }

    /**
     * 服务消息是否有未读
     */
    public void getServiceLight() {
        if (!checkIsLogin()) {
            serviceLight.setVisibility(View.GONE);
            return;
        }
        new Api(this).messageIsLight(new JsonCallback<IsLightResponse>() {
            @Override
            public void onSuccess(Response<IsLightResponse> response) {
                boolean isLight = response.body() != null && response.body().data != null && response.body().data.is_light;
                serviceLight.setVisibility(isLight ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 活动消息列表
     */
    public void getList(final boolean isRefresh) {
        new Api(this).myActivityMessageList(page + "", PAGESIZE + "", new JsonCallback<MyActivityMessageResponse>() {
            @Override
            public void onSuccess(Response<MyActivityMessageResponse> response) {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                setData(isRefresh, response.body().ok == 1 ? response.body().getData() : null);
            }

            @Override
            public void onError(Response<MyActivityMessageResponse> response) {
                super.onError(response);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void setData(boolean isRefresh, List<ActivityMessageEntity> data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else if (size > 0) {
            mAdapter.addData(data);
        }
        if (size < PAGESIZE) {
            if (!isRefresh) {
                ToastUtils.showShort(R.string.no_more_data);
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
