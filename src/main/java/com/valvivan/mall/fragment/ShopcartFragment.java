/*
 * Shows the user's shopping cart as a swipeable list with quantity buttons, per-item checkboxes, a
 * check-all toggle, a total and a checkout button. The list comes from the server through
 * loadShopcartList, which runs on resume, when the fragment becomes visible, on pull-to-refresh
 * and after a delete. Each load replaces the adapter's items, then redraws the check-all icon and
 * asks the server to price the checked items. The adapter's item objects are the shared state:
 * check flags and quantities are changed on them in place, and the comma-joined ids of checked
 * rows feed both pricing and checkout. Several network callbacks return early when getView() is
 * null, because a response can arrive after the view is gone.
 */
package com.valvivan.mall.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.MainActivity;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.activity.order.ConfirmOrderActivity;
import com.valvivan.mall.adapter.ShopcartRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.dialog.CustomAlertDialog;
import com.valvivan.mall.dialog.ShopcartCouponAlertDialog;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.entity.response.CartConfirmResponse;
import com.valvivan.mall.entity.response.CartCountPriceResponse;
import com.valvivan.mall.entity.response.CartListResponse;
import com.valvivan.mall.entity.response.CouponListInShopcartResponse;
import com.valvivan.mall.utils.DisplayUtils;
import com.valvivan.mall.utils.DrawableUtils;
import com.valvivan.mall.widget.LinearSpacesItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Cart rows carry two ids: id, the cart row, is used for quantity updates and deletes, while
 * product_id is used for the goods detail page and the coupon lookup.
 */
public class ShopcartFragment extends BaseFragment {

    /**
     * Defaults to showing the title bar; onCreate overwrites it from the arguments when they
     * exist.
     */
    boolean titleFlag = true;

    @BindView(R.id.cTitleBar) View cTitleBar;

    @BindView(R.id.refresh) SmartRefreshLayout refresh;
    @BindView(R.id.shopcartRV) SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.needLoginRoot) LinearLayout needLoginRoot;

    @BindView(R.id.checkAll) TextView checkAll;
    @BindView(R.id.totalMoney) TextView totalMoney;
    @BindView(R.id.calcShopcartAction) Button calcShopcartAction;

    ShopcartRecyclerAdapter mAdapter;

    Unbinder unbinder;

    /**
     * The flag goes into the arguments Bundle rather than a field, so the platform restores it
     * when it recreates the fragment.
     */
    public static ShopcartFragment newInstance(boolean titleFlag) {
        ShopcartFragment fragment = new ShopcartFragment();
        // Whether the title bar is shown.
        Bundle args = new Bundle();
        args.putBoolean("titleFlag", titleFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key also yields true, matching the field's default.
            titleFlag = getArguments().getBoolean("titleFlag", true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shopcart, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        if (!titleFlag) {
            cTitleBar.setVisibility(View.GONE);
        } else {
            cTitleBar.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        LinearSpacesItemDecoration decoration = new LinearSpacesItemDecoration(14);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(layoutManager);
        // ----------------------- 设置监听器和Adapter ----------------------- //
        mAdapter = new ShopcartRecyclerAdapter(null, new ShopcartRecyclerAdapter.OnShopcartItemCountChangeCallback() {
            @Override
            public void onCountChangeCallback(String type, String productId) {
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        // The 90dp delete button width is turned into pixels once and captured by the menu creator
        // below.
        int width = DisplayUtils.dip2px(90);
        // Every row gets the same single red delete item on its right side; viewType is not
        // consulted.
        mRecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setBackgroundColor(getResources().getColor(R.color.red))
                        .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setTextColorResource(R.color.white)
                        .setText("删除");
                swipeRightMenu.addMenuItem(deleteItem);
            }
        });
        // The menu is closed before the dialog opens, and only the position is passed on; the cart
        // item itself is read when the user confirms.
        mRecyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPos) {
                menuBridge.closeMenu();
                showDeleteCartItemDialog(adapterPos);
            }
        });
        mAdapter.bindToRecyclerView(mRecyclerView);
        View emptyView = inflater.inflate(R.layout.layout_empty_shopcart, null);
        emptyView.findViewById(R.id.naviToShopStore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab switch happens only when the host is MainActivity; any other host
                // ignores the tap.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity)getActivity()).changeCurrentTab(1);
                }
            }
        });
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // 按钮点击等事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View adapterView, int position) {
                if (adapterView.getId() == R.id.button_add) {
                    // The quantity changes locally first and the redraw happens at once; the
                    // server is told afterwards, and the total is only recomputed once it accepts,
                    // e.g. num 2 becomes 3 and "3" is sent for that cart row id.
                    mAdapter.getItem(position).num = mAdapter.getItem(position).num + 1;
                    mAdapter.notifyDataSetChanged();

                    updateCartNum(mAdapter.getItem(position).id + "", mAdapter.getItem(position).num + "");
                }
                if (adapterView.getId() == R.id.button_sub) {
                    // The count never drops below 1: tapping minus at 1 sends nothing, so removal
                    // goes through the swipe delete.
                    if (mAdapter.getItem(position).num > 1) {
                        mAdapter.getItem(position).num = mAdapter.getItem(position).num - 1;
                        mAdapter.notifyDataSetChanged();

                        updateCartNum(mAdapter.getItem(position).id + "", mAdapter.getItem(position).num + "");
                    }
                }

                if (adapterView.getId() == R.id.checkbox) {
                    reverseCheckStatus(position);
                }

                if (adapterView.getId() == R.id.image) {
                    // Uses product_id, not the cart row id.
                    GoodsDetailActivity.startGoodsDetailActivity(getActivity(), mAdapter.getItem(position).product_id + "");
                }

                if (adapterView.getId() == R.id.coupon) {
                    showCouponDialog(position);
                }
            }
        });

        // ----------------------- 设置刷新 ----------------------- //
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadShopcartList();
            }
        });

        return rootView;
    }

    // 获取某商品的优惠券列表
    public void showCouponDialog(int position) {
        String productId = mAdapter.getItem(position).product_id + "";
        Api api = new Api(getActivity());
        String providerId = LocalPreference.getProviderId();
        api.productCoupon(providerId, productId, new JsonCallback<CouponListInShopcartResponse>() {
            @Override
            public void onSuccess(Response<CouponListInShopcartResponse> response) {
                if (getView() == null) return;
                if (response.body().ok == 1) {

                    new ShopcartCouponAlertDialog(getActivity(), response.body().getData()).show();
                } else {
                    ToastUtils.showShort("暂无优惠券");
                }
            }
        });
    }

    /**
     * pos is captured here and resolved to a cart item only when the right button is pressed, so
     * the item at that position at confirm time is the one deleted.
     */
    public void showDeleteCartItemDialog(int pos) {
        CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), "确认要删除所选商品吗?", "取消", "确定");
        dialog.setOnCustomAlertDialogClick(new CustomAlertDialog.OnCustomAlertDialogClick() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();

                deleteShopcart(mAdapter.getItem(pos).id + "");
            }
        });
        dialog.show();
    }

    /**
     * Check state stays local; after flipping it the check-all icon is refreshed and the new set
     * of checked ids is sent for pricing, in that order so the icon and total both match the new
     * flag.
     */
    public void reverseCheckStatus(int position) {
        mAdapter.getItem(position).isChecked = !mAdapter.getItem(position).isChecked;
        mAdapter.notifyDataSetChanged();
        ensureCheckAllStatus(); // 当每个单独条目的check变化时，全选check也发生相应的变化
        calcAllCheckPrice(getAllCheckedIds());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            loadShopcartList();
        }
        if (checkIsLogin()) {
            needLoginRoot.setVisibility(View.GONE);
        } else {
            needLoginRoot.setVisibility(View.VISIBLE);
            mAdapter.setNewData(null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadShopcartList();
        }
    }

    /**
     * Fetches the cart for the stored provider id; success replaces the list, and a 401 error
     * empties it.
     */
    public void loadShopcartList() {
        String providerId = LocalPreference.getProviderId();

        Api api = new Api(getActivity());
        api.cartIndex(providerId, new JsonCallback<CartListResponse>() {
            @Override
            public void onSuccess(Response<CartListResponse> response) {
                if (getView() == null) return;
                // Replaces all items, so any local check state from before is lost; the check-all
                // icon and the total are then recomputed for the new list.
                mAdapter.setNewData(response.body().data.getList());
                ensureCheckAllStatus();
                calcAllCheckPrice(getAllCheckedIds());
            }

            @Override
            public void onError(Response<CartListResponse> response) {
                super.onError(response);
                if (response.code() == 401) {
                    mAdapter.setNewData(null);
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or error, so the pull-to-refresh spinner stops either way.
                super.onFinish();
                if (getView() == null) return;
                refresh.finishRefresh();
            }
        });
    }

    // 删除购物车
    public void deleteShopcart(String id) {
        Api api = new Api(getActivity());
        api.ajaxDelCart(id, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if (response.body().ok == 1) {
                    ToastUtils.showLong("删除成功");
                    loadShopcartList();

                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity)getActivity()).getShopcartCount();
                    }
                } else {
                    ToastUtils.showLong("删除失败");
                }
            }
        });
    }

    // 更新购物车的某商品的数量
    public void updateCartNum(String id, String num) {
        // Sends the new quantity as a string; only an ok reply triggers repricing, so a rejected
        // update leaves the old total shown while the row displays the new count.
        Api api = new Api(getActivity());
        api.ajaxUpdateNum(id, num, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if (response.body().ok == 1) {
                    calcAllCheckPrice(getAllCheckedIds());
                }
            }
        });
    }

    /**
     * Returns 0 when there is no adapter or no items, otherwise the number of rows whose isChecked
     * is set.
     */
    public int getAllCheckedCount() {
        if (mAdapter == null || mAdapter.getData().size() == 0) {
            return 0;
        } else {
            int count = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getItem(i).isChecked)
                    count = count + 1;
            }
            return count;
        }
    }

    /**
     * Builds a comma-separated list of checked cart row ids, skipping null rows; e.g. checked ids
     * 5 and 9 give "5,9", and nothing checked gives "".
     */
    public String getAllCheckedIds() {
        if (mAdapter == null || mAdapter.getData().size() == 0) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getItem(i) != null && mAdapter.getItem(i).isChecked) {
                    builder.append(mAdapter.getItem(i).id);
                    builder.append(",");
                }
            }
            // Drops the comma appended after the last id; without the guard an empty builder would
            // throw.
            if (builder.length() > 0)
                builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }
    }

    // 确保全选的状态
    public void ensureCheckAllStatus() {
        int checkedCount = getAllCheckedCount();
        if (mAdapter.getData().size() == 0 || checkedCount != mAdapter.getData().size()) {
            DrawableUtils.setDrawableLeft(getActivity(), R.drawable.ic_check_shopcart_no, checkAll);
        } else {
            DrawableUtils.setDrawableLeft(getActivity(), R.drawable.ic_check_shopcart_yes, checkAll);
        }
    }

    // 点击全选的反转动作
    public void reverseCheckAll() {
        int checkedCount = getAllCheckedCount();
        if (mAdapter.getData().size() == 0 || checkedCount != mAdapter.getData().size()) {
            DrawableUtils.setDrawableLeft(getActivity(), R.drawable.ic_check_shopcart_yes, checkAll);
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getItem(i).isChecked = true;
            }
        } else {
            DrawableUtils.setDrawableLeft(getActivity(), R.drawable.ic_check_shopcart_no, checkAll);
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getItem(i).isChecked = false;
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    // 计算所有选中商品的价格 和 数量
    public void calcAllCheckPrice(String ids) {
        Api api = new Api(getActivity());
        String providerId = LocalPreference.getProviderId();
        api.ajaxCountPrice(ids, providerId, new JsonCallback<CartCountPriceResponse>() {
            @Override
            public void onSuccess(Response<CartCountPriceResponse> response) {
                if (getView() == null) return;
                if (response.body().ok == 1) {
                    totalMoney.setText("￥" + response.body().data.totalPrice);
                    String count = response.body().data.num;
                    calcShopcartAction.setText("去结算" + "(" + count + ")");
                } else {
                    calcShopcartAction.setText("去结算");
                }
            }
        });
    }

    /**
     * Checkout needs at least one checked row; the server's session_data from an ok reply is
     * passed to the order confirmation screen, and other replies do nothing.
     */
    public void confirmAction() {
        String ids = getAllCheckedIds();
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.showShort("请选择至少一件商品");
        } else {
            Api api = new Api(getActivity());
            api.ajaxGoConfirm(ids, new JsonCallback<CartConfirmResponse>() {
                @Override
                public void onSuccess(Response<CartConfirmResponse> response) {
                    if (getView() == null) return;
                    if (response.body().ok == 1) {
                        ConfirmOrderActivity.startConfirmOrderActivity(getActivity(), response.body().data.session_data);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners; callbacks that come later must
        // not use them.
        unbinder.unbind();
    }

    /**
     * Both login views open the login screen. For check-all on an empty list only the icon is
     * toggled and no price request is sent.
     */
    @OnClick({R.id.needLoginRoot, R.id.needLoginBtn, R.id.calcShopcartAction, R.id.checkAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.needLoginBtn:
            case R.id.needLoginRoot:
                LoginActivity.startLoginAndCloseSelf(getActivity());
                break;
            case R.id.calcShopcartAction:
                confirmAction();
                break;
            case R.id.checkAll:
                if (mAdapter == null || mAdapter.getData().size() == 0) {
                    reverseCheckAll();
                    return;
                }
                reverseCheckAll();
                calcAllCheckPrice(getAllCheckedIds());
                break;
        }
    }
}
