/*
 * Fetches one work order by workId and shows its details, fetching it again on pull-to-refresh,
 * and opens two follow-up screens for the same workId. initView makes the first getWorkOrderDetail
 * call. On success its callback stores the response data in entity, and bindInfo copies those
 * fields into the text views. If the server's ok flag is anything other than 1, a toast is shown
 * and the screen closes.
 */
package com.valvivan.mall.activity.mine.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvivan.mall.R;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.response.MyWorkOrderResponse;

public class MyWorkOrderDetailActivity extends BaseActivity {

    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.createdAt)
    TextView createdAt;
    @BindView(R.id.node)
    TextView node;
    @BindView(R.id.userNameAndContractName)
    TextView userNameAndContractName;
    @BindView(R.id.workerName)
    TextView workerName;
    @BindView(R.id.supName)
    TextView supName;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    public static final String ARG_WORKID = "workId";


    public static void startMyWorkOrderDetailActivity(Context context, String workId) {
        Intent intent = new Intent(context, MyWorkOrderDetailActivity.class);
        intent.putExtra(ARG_WORKID, workId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_work_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {
        enabledBackButton();
        setTitleBarTitle("工单详情");
        // This value is sent with the detail request and passed on to both screens that
        // onViewClicked opens.
        workId = getIntent().getStringExtra(ARG_WORKID);
    }

    @Override
    public void initView() {
        // Pull-to-refresh simply runs the same request again. The header is closed in the
        // callback's onFinish.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getWorkOrderDetail();
            }
        });
        getWorkOrderDetail();

    }

    String workId;

    /**
     * Holds the last order loaded with ok equal to 1 and is replaced on each such success.
     * bindInfo reads it, so bindInfo must only run after it has been set.
     */
    MyWorkOrderResponse.WorkOrderEntity entity;

    public void getWorkOrderDetail() {
        Api api = new Api(this);
        api.myWorkView(workId, new JsonCallback<MyWorkOrderResponse>() {

            @Override
            public void onSuccess(Response<MyWorkOrderResponse> response) {
                MyWorkOrderResponse body = response.body();
                // Any ok value other than 1 closes the screen, even during a refresh, and the
                // details already shown are dropped.
                if (body.ok == 1) {
                    entity = body.data;
                    bindInfo();
                } else {
                    ToastUtils.showLong("获取详情失败");
                    finish();
                }
            }

            @Override
            public void onFinish() {
                // OkGo calls onFinish once the request ends, whether it succeeded or failed, so
                // the refresh header closes in both cases.
                super.onFinish();
                refreshLayout.finishRefresh();
            }
        });
    }

    public void bindInfo() {
        // Plain string concatenation: userName "A" and contractName "B" give "A-B", and a null
        // field shows as the text "null".
        userNameAndContractName.setText(entity.userName + "-" + entity.contractName);
        createdAt.setText(entity.createdAt);
        workerName.setText("工长" + ":" + entity.workerName);
        supName.setText("监理" + ":" + entity.supName);
        category.setText(entity.category);
        node.setText("施工进度" + ":" + entity.node);
        // desc holds HTML markup, which Html.fromHtml turns into styled text.
        desc.setText(Html.fromHtml(entity.desc));
    }

    @OnClick({R.id.yanshou, R.id.extraList})
    public void onViewClicked(View view) {
        // Both targets get the same workId. Ids not listed in @OnClick never reach this method.
        switch (view.getId()) {
            case R.id.yanshou:
                MyProjectManagerCheckActivity.startMyProjectManagerCheckActivity(this, workId);
                break;
            case R.id.extraList:
                MyWorkOrderAddActivity.startMyWorkOrderAddActivity(this, workId);
                break;
        }
    }
}
