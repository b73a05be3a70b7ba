/*
 * Renders the user's order list; each row holds the order number, status, total, item count, a
 * nested product list and a set of action buttons. On every bind, convert creates a fresh
 * OrderListProductListRecyclerAdapter for the order's products and attaches it to the row's inner
 * RecyclerView. Tapping a product opens its detail page. The five buttons are shown or hidden from
 * flags on the order, and their clicks are forwarded to the item-child listener the owner sets.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.entity.entity.ProductsEntity;
import com.valvivan.mall.entity.response.OrderListResponse;

import java.util.List;

/**
 * 描述：【我的订单】列表
 */
public class OrderListRecyclerAdapter extends BaseQuickAdapter<OrderListResponse.OrderEntity, BaseViewHolder> {

    public OrderListRecyclerAdapter(@Nullable List<OrderListResponse.OrderEntity> data) {
        super(R.layout.recyclerview_item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListResponse.OrderEntity item) {
        helper.setText(R.id.orderNo, item.sn);
        helper.setText(R.id.orderStatus, item.stateRemark);
        helper.setText(R.id.price, "￥" + item.total_price);
        // A count of 3 reads "共3件商品，合计:", shown ahead of the total in the price view.
        helper.setText(R.id.count, "共" + item.count + "件商品，合计:");

        // 设置里面的图片列表
        RecyclerView view = helper.getView(R.id.productRV);
        // A new inner adapter on every bind means a recycled row never shows the previous order's
        // products. It is final so the click listener below can read from it.
        final OrderListProductListRecyclerAdapter  mAdpater = new OrderListProductListRecyclerAdapter(item.getProducts());
        view.setHasFixedSize(true);
        view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // bindToRecyclerView also sets this adapter on the inner view, so no separate setAdapter
        // call is needed.
        mAdpater.bindToRecyclerView(view);
        mAdpater.setOnItemClickListener(new OnItemClickListener() {  // 点击了某一个商品
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes this order's product list, so the product is read from the
                // inner adapter, not the outer row. Appending "" turns product_id into a String
                // before it is passed.
                GoodsDetailActivity.startGoodsDetailActivity(mContext, mAdpater.getItem(position).product_id + ""); // 商品id
            }
        });


        // setGone shows each button when its flag is true and hides it with GONE when false.
        helper.setGone(R.id.cancelOrder, item.cancelButton);
        helper.setGone(R.id.payNow, item.goPay);
        helper.setGone(R.id.viewComment, item.lookComment);
        helper.setGone(R.id.commentGoods, item.goComment);
        helper.setGone(R.id.viewDetail, item.viewButton);
        // Clicks are only registered here; handling them is up to the listener the adapter's owner
        // installs.
        helper.addOnClickListener(R.id.cancelOrder);
        helper.addOnClickListener(R.id.payNow);
        helper.addOnClickListener(R.id.viewComment);
        helper.addOnClickListener(R.id.commentGoods);
        helper.addOnClickListener(R.id.viewDetail);
    }

}
