/*
 * Lists the nodes of one project for acceptance and sends each node to its task, image,
 * review-viewing or review-writing screen. The project id comes from the launching intent.
 * getMyProjectManagerDetail fetches the project on every onResume and on pull-to-refresh, stores
 * it in data, and bindInfo shows the title, the share link and the node list. The adapter is
 * created empty in initView and gets rows only through bindInfo.
 */
package com.valvivan.mall.activity.mine.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.common.ImageViewPagerActivity;
import com.valvivan.mall.adapter.MyProjectManagerCheckRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.response.MyProjectManagerCheckResponse;

import java.util.ArrayList;
import java.util.List;

public class MyProjectManagerCheckActivity extends BaseActivity {
    /**
     * Extra key shared by startMyProjectManagerCheckActivity and onCreate.
     */
    public static final String ARG_WORKID = "workId";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.share)
    TextView share;
    MyProjectManagerCheckRecyclerAdapter mAdapter;
    /**
     * Last loaded project; each successful fetch replaces it, and the share button reads it when
     * clicked.
     */
    MyProjectManagerCheckResponse.ProjectEntity data;
    String workId;

    public static void startMyProjectManagerCheckActivity(Context context, String work_id){
        Intent intent = new Intent(context,MyProjectManagerCheckActivity.class);
        intent.putExtra(ARG_WORKID,work_id);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_project_manager_check;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {

        enabledBackButton();
        setTitleBarTitle("工程管理验收");
        // Read once here and reused for every reload, including the ones from onResume.
        workId = getIntent().getStringExtra(ARG_WORKID);
    }

    @Override
    public void initView() {
        initRV();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMyProjectManagerDetail();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume brings the node state up to date after returning from the task
        // or review screens started from this list.
        getMyProjectManagerDetail();
    }

    public void initRV(){
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rv.setLayoutManager(layoutManager);

        // Created with null data, so the list starts empty and the empty view shows until bindInfo
        // supplies rows.
        mAdapter = new MyProjectManagerCheckRecyclerAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mAdapter.bindToRecyclerView(rv);
        // Inflating the empty layout by id needs the RecyclerView the adapter is bound to, so this
        // call must come after bindToRecyclerView.
        mAdapter.setEmptyView(R.layout.layout_empty_default_image);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyProjectManagerCheckResponse.ProjectEntity.ProjectManagerCheckEntity item = mAdapter.getItem(position);
                // Node ids are turned into strings with "" + because the started screens take
                // String ids.
                MyNodeTaskActivity.startMyNodeTaskActivity(MyProjectManagerCheckActivity.this,""+item.id);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The three ids are checked independently, and child clicks arrive only for views
                // the adapter registers. The node image viewer always opens at index 0.
                if(view.getId() == R.id.node_img_count_blue){
                    MyProjectManagerCheckResponse.ProjectEntity.ProjectManagerCheckEntity item = mAdapter.getItem(position);
                    MyProjectManagerCheckActivity.startImagePreviewActivity(MyProjectManagerCheckActivity.this,item.getNode_img_list(),0);
                }
                if(view.getId() == R.id.is_show_look_comment){
                    MyProjectManagerCheckResponse.ProjectEntity.ProjectManagerCheckEntity item = mAdapter.getItem(position);
                    MyNodeTaskCommentLookActivity.startMyNodeTaskCommentLookActivity(MyProjectManagerCheckActivity.this,""+item.id);
                }
                if(view.getId() == R.id.is_show_comment){
                    MyProjectManagerCheckResponse.ProjectEntity.ProjectManagerCheckEntity item = mAdapter.getItem(position);
                    MyNodeTaskCommentSaveActivity.startMyNodeTaskCommentSaveActivity(MyProjectManagerCheckActivity.this,""+item.id);
                }
            }
        });
    }

    /**
     * When ok equals 1, replaces data and rebinds. Any other result leaves the previous list on
     * screen.
     */
    public void getMyProjectManagerDetail(){
        Api api = new Api(this);
        api.myProject(workId, new JsonCallback<MyProjectManagerCheckResponse>() {
            @Override
            public void onSuccess(Response<MyProjectManagerCheckResponse> response) {
                if(response.body().ok==1){
                    data = response.body().data;
                    bindInfo();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
            }
        });
    }

    public void bindInfo(){
        title.setText(data.title);
        // The share link shows only when the server sets is_show_share_comment.
        share.setVisibility(data.is_show_share_comment?View.VISIBLE:View.GONE);
        // Each bind replaces the previous listener. It reads data.token at click time, so it
        // always uses the latest loaded project.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyNodeTaskCommentShareActivity.startMyNodeTaskCommentShareActivity(MyProjectManagerCheckActivity.this,data.token);
            }
        });
        // setNewData replaces every row instead of appending.
        mAdapter.setNewData(data.getList());
    }

    /**
     * 启动 画廊
     * @param context
     * @param imageUrls
     * @param position
     */
    public static void startImagePreviewActivity(Context context, List<String> imageUrls, int position){
        // putStringArrayListExtra needs an ArrayList, hence the copy. The extra keys must match
        // what ImageViewPagerActivity reads.
        Intent intent = new Intent(context,ImageViewPagerActivity.class);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(imageUrls);
        intent.putStringArrayListExtra("imageUrls",arrayList);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }
}
