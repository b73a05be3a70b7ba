/*
 * Shows a paged list of the user's questions filtered by a type taken from the fragment arguments,
 * with pull-to-refresh, load-more and a swipe menu to delete or edit a row. onCreateView binds the
 * views, then initContent wires adapter, menu and listeners and fires the first refresh. getList
 * sends type, page and PAGESIZE to Api.myAskList, and its callback hands the rows to setData,
 * which replaces or appends them and decides whether more pages exist. Delete runs through a
 * confirm dialog and then reloads from page 1; edit first fetches the question and opens
 * AskQuestionActivity only on success.
 */
package com.valvivan.mall.fragment.mine.myask;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.home.ask.AskQuestionActivity;
import com.valvivan.mall.adapter.MineAskListDetailAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.dialog.CustomAlertDialog;
import com.valvivan.mall.entity.entity.AskListEntity;
import com.valvivan.mall.entity.response.AskMyListResponse;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.utils.DisplayUtils;
import com.valvivan.mall.widget.LinearSpacesItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class MyAskDetailFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    SwipeMenuRecyclerView rv;
    /**
     * onCreateView reads "type" back from the arguments, so instances must come from here rather
     * than from the bare constructor.
     */
    public static MyAskDetailFragment newInstance(int type) {
        MyAskDetailFragment fragment = new MyAskDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Sent to the list request as text; MyAskFragment creates one instance each for 0, 1 and 2.
     */
    public int type;//0全部 1未解决 2已解决
    MineAskListDetailAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        View view = inflater.inflate(R.layout.fragment_ask_list_home, container, false);
        // Binding fills rv and refreshLayout, which initContent uses right away, so it has to come
        // before that call.
        unbinder = ButterKnife.bind(this, view);
        initContent();
        return view;
    }

    /**
     * page is 1-based and shared by refresh, load-more and the error path; PAGESIZE is both the
     * requested row count and the threshold setData uses to detect the last page.
     */
    int page=1,PAGESIZE=6;

    private void initContent() {
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        LinearSpacesItemDecoration line = new LinearSpacesItemDecoration(14);
        rv.addItemDecoration(line);


        // Starts with no rows; the first refresh fills it through setNewData.
        mAdapter = new MineAskListDetailAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);

        // Computed once and captured by the creator below, so both buttons of every row share this
        // width.
        final int btn_width = DisplayUtils.dip2px(90);

        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // The creator runs per row, so every row gets the same two right-side buttons.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setBackgroundColor(getResources().getColor(R.color.red))
                        .setWidth(btn_width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setTextColorResource(R.color.white)
                        .setText("删除");
                rightMenu.addMenuItem(deleteItem);
                SwipeMenuItem editItem = new SwipeMenuItem(getActivity())
                        .setBackgroundColor(getResources().getColor(R.color.blue))
                        .setWidth(btn_width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setTextColorResource(R.color.white)
                        .setText("编辑");
                rightMenu.addMenuItem(editItem);
            }
        };
        rv.setSwipeMenuCreator(mSwipeMenuCreator);
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // 先关闭菜单
                menuBridge.closeMenu();

                // 点击的菜单项位置：
                int menuPosition = menuBridge.getPosition();
                // The index of the tapped menu item; it relies on the order set in onCreateMenu.
                if (menuPosition == 0){
                    //删除
                    showConfirmDeleteDialog("" + mAdapter.getItem(adapterPosition).id);
                }
                // Edit does not open the editor directly: getAskUpdateInfo first asks the server
                // and navigates only if that succeeds.
                if (menuPosition == 1) {
                    //编辑状态
                    getAskUpdateInfo(mAdapter.getItem(adapterPosition).id + "");
                }
            }
        };

        rv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // setEmptyView with a layout id inflates into the bound RecyclerView, so the adapter must
        // be bound before the next line.
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.layout_empty_default_image);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Only taps on card_view react; any other child id that reaches this listener is
            // ignored.
            if (view.getId() == R.id.card_view) {
                ToastUtils.showShort( "详情动作");

            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                LogUtils.i("触发加载更多------------");
                // The page is raised before the request. A failed load-more rolls it back, so the
                // next attempt asks for the same page.
                page++;
                getList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                LogUtils.i("触发刷新------------");
                // A refresh always restarts at the first page, discarding how far load-more had
                // gone.
                page=1;
                getList(true);

            }

        });


        // The first load takes the refresh path, so the adapter's load-more stays off until the
        // first page arrives.
        page=1;
        getList(true);


    }
    /**
     * isRefresh chooses between replacing and appending rows and decides which indicator the
     * callbacks finish. During a refresh the adapter's load-more is turned off and both callbacks
     * turn it back on, so no next-page request can start before page 1 returns.
     */
    public void getList(boolean isRefresh){
        if (isRefresh) {
            mAdapter.setEnableLoadMore(false);
        }
        // page is read at call time, so callers set it before calling; all three values are sent
        // as strings.
        new Api(getActivity()).myAskList(type+"", page+"", PAGESIZE+"", new JsonCallback<AskMyListResponse>() {
            @Override
            public void onSuccess(Response<AskMyListResponse> response) {

                if (isRefresh){
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }
                // getData turns a missing list into an empty one, so setData sees size 0 here
                // instead of null.
                List<AskListEntity> data=response.body().getData();
                setData(isRefresh,data);


            }

            @Override
            public void onError(Response<AskMyListResponse> response) {
                super.onError(response);
                // A failed refresh keeps the rows already shown and leaves page at 1.
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }else {
                    page--;
                    refreshLayout.finishLoadMore();
                    mAdapter.loadMoreFail();
                }
            }

        });


    }

    /**
     * With PAGESIZE 6: a load-more returning 6 rows appends them and keeps paging open; returning
     * 4 appends them and marks no more data; returning 0 adds nothing and also ends paging. On
     * refresh the list is replaced even by an empty or null result, leaving no rows shown.
     */
    private void setData(boolean isRefresh, List data) {
        int size = (data == null) ? 0 : data.size();

        if (isRefresh){
            mAdapter.setNewData(data);
        }else {
            if (size>0){
                mAdapter.addData(data);
            }
        }

        if (size < PAGESIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            refreshLayout.finishLoadMore();
        }

    }


    //  -------------------------------------------------   下面是  编辑 删除   -------------------------------------------------------

    //显示确认  删除弹窗
    public void showConfirmDeleteDialog(String id){
        CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), "确认删除该条记录吗？", "取消", "确定");

        dialog.setOnCustomAlertDialogClick(new CustomAlertDialog.OnCustomAlertDialogClick() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();

            }

            @Override
            public void onRightClick() {
                // Both buttons close the dialog, but only this one goes on to delete.
                dialog.dismiss();
                deleteAskAction(id);
            }
        });
        dialog.show();
    }

    //删除问题
    public void deleteAskAction(String id){
        // Only ok == 1 counts as success; a success reloads from page 1 so the removed row
        // disappears and paging starts over.
        new Api(getActivity()).myAskDelete(id, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if (response.body().ok == 1){
                    ToastUtils.showShort("删除成功");
                    page=1;
                    getList(true);
                }else {
                    ToastUtils.showShort("删除失败");
                }
            }
        });
    }

    //点击编辑 请求编辑信息，成功后进入提问界面
    public void getAskUpdateInfo(String askId){
        new Api(getActivity()).myAskUpdateGet(askId, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {

                // Here ok == 0 means refusal and the server's error text is shown; any other value
                // counts as success, unlike the delete check, which needs exactly 1.
                if (response.body().ok == 0) {
                    ToastUtils.showShort(response.body().error);
                } else {
                    //响应没问题，逻辑到提问页
                    ToastUtils.showShort("跳转逻辑 此处TODO");
                    AskQuestionActivity.startAskQuestionActivity(getActivity(),true,askId);
                }
            }
        });
    }

}
