/*
 * Shows one filtered list of the user's asks in a swipe-menu list, with pull-to-refresh and paged
 * load-more. onCreateView reads the type argument, sets up the list, adapter, swipe buttons and
 * listeners, then loads page 1. getList requests the current page, and setData either replaces or
 * appends the rows. The page field is shared by the refresh, load-more and error paths. Swiping a
 * row shows two buttons. The first asks for confirmation, deletes the ask and reloads page 1. The
 * second checks the ask with the server before opening AskQuestionActivity.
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
import com.valvivan.mall.activity.home.ask.AskDetailActivity;
import com.valvivan.mall.activity.home.ask.AskQuestionActivity;
import com.valvivan.mall.adapter.MineAskListDetailAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.dialog.CustomAlertDialog;
import com.valvivan.mall.entity.entity.MyAskListEntity;
import com.valvivan.mall.entity.response.AskUpdateResponse;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.entity.response.MyAskListResponse;
import com.valvivan.mall.utils.DisplayUtils;
import com.valvivan.mall.widget.LinearSpacesItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class MyAskListFragment extends BaseFragment {
    @BindView(R.id.rv)
    SwipeMenuRecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    MineAskListDetailAdapter mAdapter;
    /**
     * Filter sent with every list request; it is read from the arguments each time the view is
     * created.
     */
    public int type;
    /**
     * One-based number of the last page requested: refresh resets it to 1 and load-more raises it.
     */
    int page = 1;
    /**
     * Rows requested per call; a reply with fewer rows than this ends load-more (see setData).
     */
    int PAGESIZE = 6;

    /**
     * The type is stored in the arguments, so it is still there when the system recreates the
     * fragment.
     */
    public static MyAskListFragment newInstance(int type) {
        MyAskListFragment fragment = new MyAskListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        View view = inflater.inflate(R.layout.fragment_ask_list_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        LinearSpacesItemDecoration linearSpacesItemDecoration = new LinearSpacesItemDecoration(14);
        rv.addItemDecoration(linearSpacesItemDecoration);
        // The adapter starts with no data; the getList call at the end of this method fills it.
        mAdapter = new MineAskListDetailAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // Width in pixels, computed once and shared by both swipe buttons.
        int width = DisplayUtils.dip2px(90);
        rv.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Buttons are added in this order, so this one gets menu position 0 and the next
                // one 1, matching the click listener below.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setBackgroundColor(getResources().getColor(R.color.red))
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setTextColorResource(R.color.white)
                        .setText("删除");
                swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧。
                SwipeMenuItem editItem = new SwipeMenuItem(getActivity())
                        .setBackgroundColor(getResources().getColor(R.color.blue))
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setTextColorResource(R.color.white)
                        .setText("编辑");
                swipeRightMenu.addMenuItem(editItem);// 添加一个按钮到右侧。
            }
        });
        rv.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                // position is the row's adapter position and is used to look up the ask id; menu
                // position 0 is the first button added above, 1 the second.
                if (menuPosition == 0) {
                    showConfirmDeleteDialog(mAdapter.getItem(position).id + "");
                }
                if (menuPosition == 1) {
                    getAskUpdateInfo(mAdapter.getItem(position).id + "");
                }
            }
        });
        // The adapter is bound before setEmptyView, because the empty view is inflated against the
        // RecyclerView the adapter is bound to.
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.layout_empty_default_image);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.card_view:
                        // Tapping the card opens the detail screen with the row's id.
                        AskDetailActivity.startAskDetailActivity(getActivity(), mAdapter.getItem(position).id + "");
                        break;
                    default:
                        break;
                }
            }

        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发加载更多------------");
                // The page is raised before the request is made and lowered again if it fails.
                page++;
                // Example: after page 1 has loaded, this call requests page 2; if it fails,
                // onError sets page back to 1 and the next load-more requests page 2 again.
                getList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发刷新------------");
                page = 1;
                getList(true);
            }
        });
        // The first load follows the same path as a pull-to-refresh, starting at page 1.
        page = 1;
        getList(true);
        return view;
    }


    /**
     * Requests the current page for this fragment's type. A refresh turns load-more off while it
     * runs, so the two requests cannot overlap, and turns it back on when the reply or the error
     * arrives.
     */
    public void getList(final boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(false);
        }
        new Api(getActivity()).myAskList(type + "", page + "", PAGESIZE + "", new JsonCallback<MyAskListResponse>() {
            @Override
            public void onSuccess(Response<MyAskListResponse> response) {
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }
                // Rows for this page; setData counts a null list as zero rows.
                List<MyAskListEntity> list = response.body().getData();
                setData(isRefresh, list);
            }

            @Override
            public void onError(Response<MyAskListResponse> response) {
                super.onError(response);
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                } else {
                    // Only load-more raised page, so only this branch lowers it; a failed refresh
                    // leaves page at 1.
                    page--;
                    refreshLayout.finishLoadMore();
                    mAdapter.loadMoreFail();
                }
            }
        });
    }


    /**
     * Replaces the rows on refresh and appends them on load-more, then uses the row count to
     * decide whether more pages may exist. Example with PAGESIZE 6: a page of 4 rows calls
     * finishLoadMoreWithNoMoreData and load-more stops. A full page of 6 allows another request;
     * if that returns 0 rows, nothing is appended and load-more stops then.
     */
    private void setData(boolean isRefresh, List data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // On refresh the new data replaces the old rows even when it is empty, so rows from
            // earlier pages are dropped.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < PAGESIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        } else {
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * Only the right button deletes; the left button just closes the dialog.
     */
    public void showConfirmDeleteDialog(String id) {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), "确认删除该条记录吗？", "取消", "确定");
        customAlertDialog.setOnCustomAlertDialogClick(new CustomAlertDialog.OnCustomAlertDialogClick() {
            @Override
            public void onLeftClick() {
                customAlertDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                customAlertDialog.dismiss();
                deleteAskAction(id);
            }
        });
        customAlertDialog.show();
    }

    /**
     * When the reply has ok == 1, the list reloads from page 1 so the removed row disappears; any
     * other value only shows a toast.
     */
    public void deleteAskAction(String id) {
        new Api(getActivity()).myAskDelete(id, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if (response.body().ok == 1) {
                    ToastUtils.showShort("删除成功");
                    page = 1;
                    getList(true);
                } else {
                    ToastUtils.showShort("删除失败");
                }
            }
        });
    }

    /**
     * Asks the server about this ask first. ok == 0 shows the server's error text and stays on
     * this screen; any other value opens AskQuestionActivity with true and the id.
     */
    public void getAskUpdateInfo(String finalId) {
        new Api(getActivity()).myAskUpdateGet(finalId, new JsonCallback<AskUpdateResponse>() {
            @Override
            public void onSuccess(Response<AskUpdateResponse> response) {
                if (response.body().ok == 0) {
                    ToastUtils.showShort(response.body().error);
                } else {
                    AskQuestionActivity.startAskQuestionActivity(getActivity(), true, finalId);
                }
            }
        });
    }
}
