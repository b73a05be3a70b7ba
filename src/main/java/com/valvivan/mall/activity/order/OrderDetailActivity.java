/*
 * Shows one order's status, address, products, prices, invoice, number and times, and offers
 * cancel, pay and review actions. The order id from the intent is fetched in onResume, on
 * pull-to-refresh and on each RefreshOrderDetail event. Each successful fetch stores the entity,
 * and bindInfo redraws the whole screen from it. Cancel asks for confirmation, calls the server
 * and, on success, posts refresh events for this screen and the order list; pay opens
 * ConfirmPayActivity with the order number and amount. The EventBus registration made in onCreate
 * is removed in onDestroy.
 */
package com.valvivan.mall.activity.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.adapter.OrderListProductListRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.dialog.CustomAlertDialog;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.entity.response.OrderDetailResponse;
import com.valvivan.mall.event.RefreshOrderDetail;
import com.valvivan.mall.event.RefreshOrderList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:订单详情
 *
 */
public class OrderDetailActivity extends BaseActivity {
    /**
     * Intent key under which startOrderDetailActivity stores the order id that onCreate reads
     * back.
     */
    public static String ARG_ORDER_ID = "orderID";

    public static void startOrderDetailActivity(Context context, String orderID) {
        Intent orderIntent = new Intent(context, OrderDetailActivity.class);
        orderIntent.putExtra(ARG_ORDER_ID, orderID);
        context.startActivity(orderIntent);
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.orderStatus_IV)
    ImageView orderStatusIV;
    @BindView(R.id.orderStatus_TV)
    TextView orderStatusTV;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.productRV)
    RecyclerView productRV;

    @BindView(R.id.totalPrice)
    TextView totalPrice;
    @BindView(R.id.feePrice)
    TextView feePrice;
    @BindView(R.id.couponPriceValue)
    TextView couponPriceValue;
    @BindView(R.id.payWay)
    TextView payWay;

    @BindView(R.id.invoiceHeader)
    TextView invoiceHeader;
    @BindView(R.id.invoiceType)
    TextView invoiceType;
    @BindView(R.id.invoiceContent)
    TextView invoiceContent;

    @BindView(R.id.orderSN)
    TextView orderSN;
    @BindView(R.id.copySN)
    TextView copySN;
    @BindView(R.id.orderTime)
    TextView orderTime;

    @BindView(R.id.payAmountRoot)
    View payAmountRoot;
    @BindView(R.id.payAmount)
    TextView payAmount;

    @BindView(R.id.payTimeRoot)
    View payTimeRoot;
    @BindView(R.id.payTime)
    TextView payTime;

    @BindView(R.id.needPayPrice)
    TextView needPayPrice;
    @BindView(R.id.bottomRoot)
    View bottomRoot;
    @BindView(R.id.cancelOrder)
    TextView cancelOrder;
    @BindView(R.id.payNow)
    TextView payNow;
    @BindView(R.id.viewComment)
    TextView viewComment;
    @BindView(R.id.commentGoods)
    TextView commentGoods;

    /**
     * Read once from the intent and sent with every detail request.
     */
    String orderId;

    /**
     * Latest server copy of the order, null until the first successful load. The click listeners
     * built in bindInfo read this field at click time, so they always act on the most recent load.
     */
    OrderDetailResponse.OrderDetailEntity orderDetailEntity;

    @Override
    public void onCreate(Bundle savedInstanceState, View rootView) {
        enabledBackButton();
        setTitleBarTitle("订单详情");
        orderId = getIntent().getStringExtra(ARG_ORDER_ID);
        // Registering here lets refreshEvent fire even while another screen is on top. For
        // example, a result from ConfirmPayActivity triggers a load before onResume triggers
        // another.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Only wires pull-to-refresh, because the first load comes from onResume, which also reloads
     * on return from the payment or review screens.
     */
    @Override
    public void initView() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getOrderDetail();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        getOrderDetail();
    }
    /**
     * Each call sends a fresh request, so overlapping calls, such as an event plus onResume, each
     * rebind the screen when they succeed.
     */
    public void getOrderDetail() {
        new Api(this).myOrderDetail(orderId, new JsonCallback<OrderDetailResponse>() {
            @Override
            public void onSuccess(Response<OrderDetailResponse> response) {
                orderDetailEntity = response.body().data;
                bindInfo();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Redraws everything from orderDetailEntity after each successful load. State 0 shows the
     * waiting-payment icon, shows the bottom bar and hides the paid amount and pay time. States 1
     * and 2 show the done icon with all three visible, and states 3 and 4 show the cancelled icon
     * with all three hidden. Any other state keeps the icon and visibility from the layout or the
     * previous bind.
     */
    public void bindInfo() {

        // 顶部状态栏
        if (orderDetailEntity.state == 0) {
            orderStatusIV.setImageResource(R.drawable.ic_orderstatus_waitpay);
            bottomRoot.setVisibility(View.VISIBLE);
            payAmountRoot.setVisibility(View.GONE);
            payTimeRoot.setVisibility(View.GONE);
        } else if (orderDetailEntity.state == 1 || orderDetailEntity.state == 2) {
            orderStatusIV.setImageResource(R.drawable.ic_orderstatus_done);
            bottomRoot.setVisibility(View.VISIBLE);
            payAmountRoot.setVisibility(View.VISIBLE);
            payTimeRoot.setVisibility(View.VISIBLE);
        } else if (orderDetailEntity.state == 3 || orderDetailEntity.state == 4) {
            orderStatusIV.setImageResource(R.drawable.ic_orderstatus_cancel);
            bottomRoot.setVisibility(View.GONE);
            payAmountRoot.setVisibility(View.GONE);
            payTimeRoot.setVisibility(View.GONE);
        }
        // The status text comes from the server's stateRemark whatever the state number is.
        orderStatusTV.setText(orderDetailEntity.stateRemark);
        name.setText(orderDetailEntity.name);
        mobile.setText(orderDetailEntity.mobile);
        address.setText(orderDetailEntity.address);

        //商品
        productRV.setHasFixedSize(true);
        // A new layout manager and adapter are created on every bind, replacing the previous ones
        // rather than updating their data.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        productRV.setLayoutManager(linearLayoutManager);

        final OrderListProductListRecyclerAdapter mProductAdapter = new OrderListProductListRecyclerAdapter(orderDetailEntity.getProducts());
        mProductAdapter.bindToRecyclerView(productRV);
        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Concatenating with an empty string turns product_id into the text id the goods
                // detail starter takes.
                GoodsDetailActivity.startGoodsDetailActivity(mContext, mProductAdapter.getItem(position).product_id + "");
            }
        });

        //信息
        totalPrice.setText(orderDetailEntity.total_price);
        // is_free_post 0 shows "pay on delivery" for the freight, and any other value shows ￥0.
        if (orderDetailEntity.is_free_post == 0) {
            feePrice.setText("货到付款");
        } else {
            feePrice.setText("￥0");
        }
        couponPriceValue.setText(orderDetailEntity.full_cut_price);
        // A null or empty invoice header is shown as an empty string.
        invoiceHeader.setText(TextUtils.isEmpty(orderDetailEntity.invoice_header) ? "" : orderDetailEntity.invoice_header);
        orderSN.setText(orderDetailEntity.sn);
        copySN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the order number of the latest loaded entity to the system clipboard and
                // confirms it with a toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(orderDetailEntity.sn);
                ToastUtils.showShort("已复制" + orderDetailEntity.sn);
            }
        });
        orderTime.setText(orderDetailEntity.createdAt);
        payAmount.setText(orderDetailEntity.payAmount);
        payTime.setText(orderDetailEntity.payTime);
        needPayPrice.setText(orderDetailEntity.amount);

        //按钮
        cancelOrder.setVisibility(orderDetailEntity.cancelButton ? View.VISIBLE : View.GONE);
        // Each button's visibility follows its own server flag, independently of the state
        // branches above.
        payNow.setVisibility(orderDetailEntity.goPay ? View.VISIBLE : View.GONE);
        viewComment.setVisibility(orderDetailEntity.lookComment ? View.VISIBLE : View.GONE);
        commentGoods.setVisibility(orderDetailEntity.goComment ? View.VISIBLE : View.GONE);
        // These listeners are set again on every bind, each replacing the one from the previous
        // bind.
        cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(orderDetailEntity.id+"");
            }
        });
        payNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the order number and the same amount shown as needPayPrice, which
                // ConfirmPayActivity displays as the sum to pay.
                ConfirmPayActivity.startConfirmPayActivity(OrderDetailActivity.this, orderDetailEntity.sn, orderDetailEntity.amount);
            }
        });
        viewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderEvaluateListActivity.startOrderEvaluateListActivity(OrderDetailActivity.this, orderDetailEntity.id+"");
            }
        });
        commentGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderEvaluateActivity.startOrderEvaluateActivity(OrderDetailActivity.this, orderDetailEntity.id+"");
            }
        });
    }

    /**
     * Fired by this screen's own successful cancel and by ConfirmPayActivity after any payment
     * result, and reloads the order from the server.
     */
    @Subscribe
    public void refreshEvent(RefreshOrderDetail event) {
        getOrderDetail();
    }

    public void cancelOrder(final String id) {
        // The left button only closes the dialog, while the right button closes it and then sends
        // the cancel request.
        final CustomAlertDialog dialog = new CustomAlertDialog(this, "确认取消该笔订单么？", "取消", "确认");
        dialog.setOnCustomAlertDialogClick(new CustomAlertDialog.OnCustomAlertDialogClick() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
                cancelOrderAction(id);
            }
        });
        dialog.show();
    }

    /**
     * A response with ok == 1 counts as success and posts both refresh events, so this screen
     * reloads through refreshEvent and the order list reloads too. Any other value only shows a
     * failure toast, and nothing reloads.
     */
    public void cancelOrderAction(String id) {
        new Api(this).orderCancel(id, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if (response.body().ok == 1) {
                    ToastUtils.showShort("取消成功");
                    EventBus.getDefault().post(new RefreshOrderList());
                    EventBus.getDefault().post(new RefreshOrderDetail());
                } else {
                    ToastUtils.showShort("取消失败");
                }
            }
        });
    }

}
