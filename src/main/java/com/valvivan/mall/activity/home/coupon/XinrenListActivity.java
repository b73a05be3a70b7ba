/*
 * Lists the coupons returned by couponXinren in a RecyclerView inside a pull-to-refresh layout.
 * initView sets up the adapter and listeners and then loads page 1. A refresh resets page to 1 and
 * replaces the list; a load-more advances page and appends. The shared page counter and the
 * isRefresh flag tie each request, its callbacks and setData together. Tapping an item's child
 * view either claims a type-1 coupon through ajaxGiveCoupon, which needs a stored token and
 * reloads the list on success, or opens ActivityGoodsActivity for a type-2 item.
 */
package com.valvivan.mall.activity.home.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.home.activityGoods.ActivityGoodsActivity;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.adapter.CouponRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.dialog.CouponFailedAlertDialog;
import com.valvivan.mall.dialog.CouponSuccessAlertDialog;
import com.valvivan.mall.entity.entity.CouponEntity;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.entity.response.XinrenListResponse;
import com.valvivan.mall.utils.DisplayUtils;

import java.util.List;

/*******
 * 新人礼活动
 *
 *******/
public class XinrenListActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    CouponRecyclerAdapter mCouponAdapter;

    /**
     * 1-based page sent to the server as a string; refresh, load-more and a successful claim all
     * change it before they issue a request.
     */
    int page = 1;
    /**
     * Page size of the request, and also the threshold in setData: a page shorter than this means
     * there is no more data.
     */
    int PAGESIZE = 100;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_xinren_list;
    }

    @Override
    public int getImmersionColor() {
        return R.color.red;
    }

    @Override
    public int getBackgroundColor() {
        return DisplayUtils.getColor(R.color.red);
    }

    @Override
    public int getTitleBgColor() {
        return DisplayUtils.getColor(R.color.red);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();// 左上角显示返回按钮 必须的
        setTitleBarTitle("新人有礼");// 设置标题 必须的
    }

    @Override
    public void initView() {
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutmanger = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(layoutmanger);
        // The adapter starts without data; the empty layout stands in until a response fills it.
        mCouponAdapter = new CouponRecyclerAdapter(null);
        mCouponAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        mCouponAdapter.bindToRecyclerView(rv);
        // The layout-id form of setEmptyView inflates against the bound RecyclerView, so it must
        // come after bindToRecyclerView.
        mCouponAdapter.setEmptyView(R.layout.layout_empty_coupon);
        mCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // 点击按钮
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only types 1 and 2 act; any other type ignores the tap. For example, a type-1
                // item claims the coupon with its id, and a type-2 item opens the goods page with
                // that same id.
                int couponType = mCouponAdapter.getItem(position).type;

                if (couponType == 1) {
                    ajaxGiveCoupon(mCouponAdapter.getItem(position).id);
                }
                //type==2 跳转到立即拼团
                if (couponType == 2) {
                    ActivityGoodsActivity.startActivityGoodsActivity(XinrenListActivity.this, mCouponAdapter.getItem(position).id);
                }
            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发加载更多------------");
                // Incremented before the request and rolled back on failure, so a retry asks for
                // the same page again.
                page++;
                getXinrenCouponList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogUtils.i("触发刷新------------");
                // A refresh always restarts from the first page, whatever page load-more had
                // reached.
                page = 1;
                getXinrenCouponList(true);
            }
        });
        // The first load goes through the refresh path, so the list is replaced and load-more is
        // enabled again once it finishes.
        page = 1;
        getXinrenCouponList(true);
    }


    /**
     *  领取优惠券
     */
    public void ajaxGiveCoupon(String coupon_id) {
        // Without a token, no request is made; the login screen opens and this screen closes.
        if (TextUtils.isEmpty(LocalPreference.getToken())) {
            LoginActivity.startLoginAndCloseSelf(this);
            return;
        }

        new Api(this).ajaxGiveCoupon(coupon_id,new JsonCallback<BaseSimpleResponse>() {


            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                // Only ok equal to 1 counts as success; any other value shows the failure dialog.
                if (response.body().ok==1) {
                    page = 1;
                    // Reloads from page 1 so the list shows the server's state after the claim.
                    getXinrenCouponList(true);
                    //领取成功弹框提示
                    new CouponSuccessAlertDialog(XinrenListActivity.this, "", "立即使用", "关闭", new CouponSuccessAlertDialog.OnCouponAlertDialogClick() {
                        @Override
                        public void onLeftClick() {
                            // The left button opens the goods page for the coupon that was just
                            // claimed.
                            ActivityGoodsActivity.startActivityGoodsActivity(XinrenListActivity.this, coupon_id);
                        }

                        @Override
                        public void onRightClick() {
                        }
                    }).show();
                }else{
                    //领取失败弹框提示
                    new CouponFailedAlertDialog(XinrenListActivity.this, "", "确定", new CouponFailedAlertDialog.OnCouponAlertDialogClick() {
                        @Override
                        public void onOKClick() {

                        }

                    }


                    ).show();

                }
            }

        });
    }


    /**
     * 优惠券列表
     */
    public void getXinrenCouponList(boolean isRefresh) {
        if (isRefresh) {
            // Load-more is switched off while a refresh runs so the two cannot overlap; both
            // callbacks switch it back on.
            mCouponAdapter.setEnableLoadMore(false);
        }
        String providerId = LocalPreference.getProviderId();
        // page is read when the request is built, so for load-more it already holds the
        // incremented value.
        new Api(this).couponXinren( providerId,  page + "", PAGESIZE + "", new JsonCallback<XinrenListResponse>() {
            @Override
            public void onStart(Request<XinrenListResponse, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }


            @Override
            public void onSuccess(Response<XinrenListResponse> response) {
                hideDialog();
                // The refresh spinner is finished here; the load-more footer is finished in
                // setData.
                if (isRefresh) {
                    mCouponAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                }
                List<CouponEntity> data = response.body().data;
                setData(isRefresh, data);
            }

            @Override
            public void onError(Response<XinrenListResponse> response) {
                super.onError(response);
                hideDialog();
                // A failed refresh finishes the refresh; a failed load-more is reported to the
                // adapter, finished, and its page asked for again next time.
                if (isRefresh) {
                  mCouponAdapter.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                } else {
                  mCouponAdapter.loadMoreFail();
                    page--;
                    refreshLayout.finishLoadMore();
                }

            }
        });
    }


    private void setData(boolean isRefresh, List data) {
        // A null list counts as zero items.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
          // A refresh replaces the data even when it is empty or null, which brings back the empty
          // view.
          mCouponAdapter.setNewData(data);
        } else {
            if (size > 0) {
              mCouponAdapter.addData(data);
            }

        }
        // Example: a refresh that returns 40 items is below 100, so the footer shows no more data;
        // a full page of 100 leaves load-more open, and the next pull requests page 2.
        if (size < PAGESIZE) {
            //不足一页时显示没有更多数据
          refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
          refreshLayout.finishLoadMore();
        }
    }
}
