/*
 * Shows one activity's coupons as a list that loads page by page, with pull to refresh, and lets
 * the user claim or use a coupon. The activity entity comes in through the arguments set by
 * newInstance, and its id keys every list request. getCouponIndex fetches one page, and setData
 * either replaces the list with it or appends it; page and PAGESIZE are shared by the listeners,
 * the callbacks and setData. Claiming goes through ajaxGiveCoupon, which reloads page 1 after a
 * success. Network callbacks stop early once the view is gone, because onDestroyView releases the
 * bound views.
 */
package com.valvivan.mall.fragment.home.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.home.activityGoods.ActivityGoodsActivity;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.adapter.CouponRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.dialog.CouponFailedAlertDialog;
import com.valvivan.mall.dialog.CouponSuccessAlertDialog;
import com.valvivan.mall.entity.entity.CouponEntity;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.entity.response.CouponListResponse;

import java.util.List;

/**
 * Description:优惠券列表
 */

public class CouponListFragment extends Fragment {

    /**
     * Read back from the arguments in onCreateView; only its id is used, and it is sent as the
     * first key of each coupon list request.
     */
    CouponListResponse.CouponDataEntity.ActivityEntity activityEntity;

    /**
     * Stores the entity under the "entity" key that onCreateView reads back, so the fragment has
     * to be built here; built any other way, getArguments() is null when the view is created.
     */
    public static CouponListFragment newInstance(CouponListResponse.CouponDataEntity.ActivityEntity entity) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    CouponRecyclerAdapter mCouponAdapter;

    /**
     * One-based page number sent with each request. Refresh and the first load set it to 1,
     * load-more raises it, and a failed load-more lowers it again.
     */
    int page = 1;
    /**
     * Both the page size asked of the server and the cut-off in setData: any page shorter than
     * this marks the end of the list.
     */
    int PAGESIZE = 6;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_coupon_list, container, false);

        unbinder = ButterKnife.bind(this, view);
        activityEntity = (CouponListResponse.CouponDataEntity.ActivityEntity) getArguments().getSerializable("entity");

        rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        //设置为垂直布局，这也是默认的
        rv.setLayoutManager(manager);
        // Starts with no data; each successful getCouponIndex fills it through setData.
        mCouponAdapter = new CouponRecyclerAdapter(null);
        mCouponAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mCouponAdapter.bindToRecyclerView(rv);//必须加，否则ID获取不到
        mCouponAdapter.setEmptyView(R.layout.layout_empty_coupon);
        mCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Only clicks on child views that the adapter registers arrive here, and the coupon's type
        // picks the action; any type other than 1 or 2 does nothing.
        mCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int type = mCouponAdapter.getItem(position).type;


                // Type 1 claims the coupon by its id, while type 2 uses that same id to open the
                // activity goods page.
                if (type == 1) {
                    ajaxGiveCoupon(mCouponAdapter.getItem(position).id);
                }
                if (type == 2) {
                    ActivityGoodsActivity.startActivityGoodsActivity(getActivity(),mCouponAdapter.getItem(position).id);
                }
            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                LogUtils.i("触发加载更多------------");
                // The page is moved up before the request and stepped back in onError, so a retry
                // asks for the same page.
                page++;
                getCouponIndex(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                LogUtils.i("触发刷新------------");
                page = 1;
                getCouponIndex(true);
            }
        });

        // The first load takes the refresh path, so page 1 replaces the adapter's data and the
        // empty view can show.
        page = 1;
        getCouponIndex(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the views are released, callbacks that arrive later see getView() return null and
        // return before touching them.
        unbinder.unbind();
    }


    /**
     * 领取优惠券
     * @param coupon_id
     */
    public void ajaxGiveCoupon(final String coupon_id) {
        // Without a stored token nothing is sent, and the login screen opens instead.
        if (TextUtils.isEmpty(LocalPreference.getToken())) {
            LoginActivity.startLoginAndCloseSelf(getActivity());
        } else {
            new Api(getActivity()).ajaxGiveCoupon(
                   coupon_id,
                    new JsonCallback<BaseSimpleResponse>() {
                        @Override
                        public void onSuccess(Response<BaseSimpleResponse> response) {
                            if (getView() == null) return;
                            // An ok value of 1 counts as a successful claim: the list is fetched
                            // again from page 1, and then the success dialog appears.
                            if (response.body().ok == 1) {
                                page = 1;
                                getCouponIndex(true);

                                new CouponSuccessAlertDialog(getActivity(), "", "立即使用", "关闭", new CouponSuccessAlertDialog.OnCouponAlertDialogClick() {
                                    @Override
                                    public void onLeftClick() {
                                        // The left button opens the goods page keyed by the
                                        // claimed coupon's id, the same route that type 2 items
                                        // take.
                                        ActivityGoodsActivity.startActivityGoodsActivity(getActivity(),coupon_id);
                                    }

                                    @Override
                                    public void onRightClick() {
                                    }
                                }).show();

                            } else {
                                // Any ok value other than 1 shows the failure dialog, and its
                                // button callback adds no further action.
                                new CouponFailedAlertDialog(getActivity(), "", "确定", new CouponFailedAlertDialog.OnCouponAlertDialogClick() {
                                    @Override
                                    public void onOKClick() {
                                    }
                                }).show();
                            }
                        }
                    }
            );
        }
    }


    public void getCouponIndex(final boolean isRefresh) {

        if (isRefresh) {
            // The adapter's own load-more is switched off for the length of a refresh; both
            // callbacks switch it back on.
            mCouponAdapter.setEnableLoadMore(false);
        }

        String providerId = LocalPreference.getProviderId();
        // Every argument is sent as a string built by concatenation, e.g. page 2 and PAGESIZE 6
        // become "2" and "6". The provider id is read fresh on each call.
        new Api(getActivity()).couponIndex("" + activityEntity.id, providerId, "" + page, "" + PAGESIZE, new JsonCallback<CouponListResponse>() {
            @Override
            public void onSuccess(Response<CouponListResponse> response) {
                if (getView() == null) return;

                if (isRefresh) {
                    mCouponAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }

                List<CouponEntity> list = response.body().data.getList();
                setData(isRefresh, list);
            }

            @Override
            public void onError(Response<CouponListResponse> response) {
                super.onError(response);
                if (getView() == null) return;
                // A failed refresh keeps the items already shown and only stops the refresh
                // spinner.
                if (isRefresh) {
                    mCouponAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                } else {// load more
                    page--;
                    refreshLayout.finishLoadMore();
                    // Puts the adapter's load-more footer into its failed state.
                    mCouponAdapter.loadMoreFail();
                }
            }
        });
    }

    private void setData(boolean isRefresh, List list) {

        // A null list counts as size 0, so it is handled the same way as an empty page.
        int size = list == null ? 0 : list.size();

        if (isRefresh) {
            mCouponAdapter.setNewData(list);

        } else {// load more

            // An empty load-more page leaves the existing items as they are.
            if (size > 0) {
                mCouponAdapter.addData(list);
            }
        }

        // With PAGESIZE 6, a page of 4, 0 or null is marked as having no more data. A full page of
        // 6 leaves load-more open; if the next page then comes back empty, this check closes it
        // there.
        if (size < PAGESIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }


}
