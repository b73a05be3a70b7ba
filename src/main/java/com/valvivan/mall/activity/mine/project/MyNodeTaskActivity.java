/*
 * Shows the details of one node: a status marker, its name, finished and unfinished markers, an
 * image counter and a list of the node's tasks. startMyNodeTaskActivity puts the node id into the
 * intent, and onCreate reads it back into nodeId, which must be set before getNodeTaskList sends
 * it. initView builds the list and attaches pull-to-refresh, and both the first load and every
 * pull go through getNodeTaskList. A successful reply is stored in data, and then bindInfo draws
 * the header and hands the task list to the adapter.
 */
package com.valvivan.mall.activity.mine.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.common.ImageViewPagerActivity;
import com.valvivan.mall.adapter.MyNodeTaskRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.response.MyNodeTaskResponse;

import java.util.ArrayList;
import java.util.List;

public class MyNodeTaskActivity extends BaseActivity {
    /**
     * Intent extra key for the node id, written by the launcher and read back in onCreate.
     */
    public static final String ARG_NODEID = "nodeId";

    /**
     * Puts the node id into the intent so that getNodeTaskList can send it.
     */
    public static void startMyNodeTaskActivity(Context mActivity, String nodeId) {
        Intent intent = new Intent(mActivity, MyNodeTaskActivity.class);
        intent.putExtra(ARG_NODEID, nodeId);
        mActivity.startActivity(intent);
    }

    @BindView(R.id.status)
    View status;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.is_show_finished_pic)
    ImageView isShowFinishedPic;
    @BindView(R.id.is_show_no_finish_text)
    TextView isShowNoFinishText;
    @BindView(R.id.node_img_count_blue)
    TextView nodeImgCountBlue;
    @BindView(R.id.node_img_count_gray)
    TextView nodeImgCountGray;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built in initRV with no items and filled in bindInfo by each successful load.
     */
    MyNodeTaskRecyclerAdapter mAdapter;

    String nodeId;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_node_task;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View mContentView) {
        enabledBackButton();
        setTitleBarTitle("节点明细");
        // getStringExtra returns null when the extra is missing, and that null is what the request
        // then sends.
        nodeId = getIntent().getStringExtra(ARG_NODEID);
    }

    @Override
    public void initView() {
        initRV();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getNodeTaskList();
            }
        });

        // Loads once straight away, so the screen fills without the user having to pull.
        getNodeTaskList();
    }

    public void initRV() {
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);

        // Starts with no data, so the empty-view layout is what shows until the first reply
        // arrives.
        mAdapter = new MyNodeTaskRecyclerAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // The layout-id form of setEmptyView inflates into the bound RecyclerView, so the adapter
        // is bound to the list first.
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.layout_empty_default_image);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                }
            }
        });
    }

    public void getNodeTaskList() {
        Api api = new Api(this);
        api.myNodeTask(nodeId, new JsonCallback<MyNodeTaskResponse>() {
            @Override
            public void onSuccess(Response<MyNodeTaskResponse> response) {
                // Only an ok value of 1 replaces data and redraws; any other reply leaves the
                // screen as it was.
                if (response.body().ok == 1) {
                    data = response.body().data;
                    bindInfo();

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and after failure, so the refresh spinner stops in
                // both cases.
                refreshLayout.finishRefresh();
            }
        });
    }

    public void bindInfo() {
        // node_is_dark picks the gray ripple background; otherwise the background is blue.
        if (data.node_is_dark) {
            status.setBackgroundResource(R.drawable.ic_ripple_gray);
        } else {
            status.setBackgroundResource(R.drawable.ic_ripple_blue);
        }
        name.setText(data.nodeName);
        isShowFinishedPic.setVisibility(data.is_show_finished_pic ? View.VISIBLE : View.GONE);
        isShowNoFinishText.setVisibility(data.is_show_no_finish_text ? View.VISIBLE : View.GONE);

        // Both counters get the same number, and the check below shows only one of them.
        nodeImgCountBlue.setText("" + data.node_img_count);
        nodeImgCountGray.setText("" + data.node_img_count);

        // With a count of 3 the blue counter shows and the gray one is hidden; with a count of 0
        // only the gray counter shows.
        if (data.node_img_count > 0) {
            nodeImgCountBlue.setVisibility(View.VISIBLE);
            nodeImgCountGray.setVisibility(View.GONE);
        } else {
            nodeImgCountBlue.setVisibility(View.GONE);
            nodeImgCountGray.setVisibility(View.VISIBLE);
        }

        // The preview listener goes only on the blue counter, so the images open only when the
        // count is above zero.
        nodeImgCountBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview always opens at the first image.
                MyNodeTaskActivity.startImagePreviewActivity(MyNodeTaskActivity.this, data.getNode_img_list(), 0);
            }
        });


        // setNewData replaces the whole task list with the one from this reply.
        mAdapter.setNewData(data.getTaskList());

    }

    /**
     * The node from the latest successful reply; it is assigned before bindInfo runs, and bindInfo
     * reads it.
     */
    MyNodeTaskResponse.NodeTaskEntity data;

    /**
     * Copies the URLs into an ArrayList, because putStringArrayListExtra takes only that type, and
     * passes the start index under the key "position".
     */
    public static void startImagePreviewActivity(Context mActivity, List<String> imageUrls, int position) {
        Intent intent = new Intent(mActivity, ImageViewPagerActivity.class);
        ArrayList<String> data = new ArrayList<>();
        data.addAll(imageUrls);
        intent.putStringArrayListExtra("imageUrls", data);
        intent.putExtra("position", position);
        mActivity.startActivity(intent);
    }
}
