/*
 * Presents orders in a ViewPager driven by a SlidingTabLayout whose titles are mTitles, opening on
 * the tab index passed to the starter method. Fragments are created once in initFragments and
 * served in list order by the pager adapter, so titles and fragments pair by index. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy. Cancelling an order goes
 * through a confirm dialog, then an API call whose success posts both the list and the detail
 * refresh events.
 */
package com.valvivan.mall.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.dialog.CustomAlertDialog;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.event.RefreshOrderDetail;
import com.valvivan.mall.event.RefreshOrderList;
import com.valvivan.mall.fragment.order.OrderListFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts four OrderListFragment tabs by order status and relays order-change events to every
 * tab.
 */
public class OrderListActivity extends BaseActivity {

    @BindView(R.id.stl)
    SlidingTabLayout stl;

    @BindView(R.id.vp)
    ViewPager vp;

    public static final String ARG_DEFAULT_POS = "default_pos";
    /**
     * Index of the tab shown first. It is 0 when the extra is missing, and it indexes mTitles, so
     * it is expected to be 0 to 3.
     */
    public int mDefaultPos = 0;

    public static void startOrderListActivity(Context context, int pos) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra(ARG_DEFAULT_POS, pos);
        context.startActivity(intent);
    }

    /**
     * The title at index i belongs to the fragment added i-th in initFragments.
     */
    private String[] mTitles = {
            "全部", "待付款", "已完成", "已取消"
    };
    private ArrayList<OrderListFragment> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("订单列表");
        // Registered before any view setup, so events posted while the screen is open reach
        // refreshEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        mDefaultPos = getIntent().getIntExtra(ARG_DEFAULT_POS, 0);
    }

    @Override
    public void onDestroy() {
        // Unregistering keeps EventBus from holding this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        initFragments();
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // The limit equals the tab count, so every tab's fragment stays alive and can be refreshed
        // by events even when it is not visible.
        vp.setOffscreenPageLimit(mList.size());
        stl.setViewPager(vp, mTitles);
        stl.setCurrentTab(mDefaultPos);
    }

    private void initFragments() {
        // The first tab, titled for all orders, gets an empty status.
        mList.add(OrderListFragment.newInstance(""));
        mList.add(OrderListFragment.newInstance("paying"));
        mList.add(OrderListFragment.newInstance("paid"));
        mList.add(OrderListFragment.newInstance("cancel"));
    }

    /**
     * Returns the prebuilt fragments instead of creating new ones, so mList and the pager share
     * the same instances.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }
    }

    @Subscribe
    public void refreshEvent(RefreshOrderList event) {
        // Every tab is refreshed, since an order that changes state moves between tabs.
        for (OrderListFragment fragment : mList) {
            fragment.refreshEvent();
        }
    }

    /**
     * Only asks for confirmation. The left button just closes the dialog; the right one closes it
     * and calls cancelOrderAction.
     */
    public void cancelOrder(final String orderID) {
        final CustomAlertDialog dialog = new CustomAlertDialog(this, "确认取消该笔订单么？", "取消", "确认");
        dialog.setOnCustomAlertDialogClick(new CustomAlertDialog.OnCustomAlertDialogClick() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
                cancelOrderAction(orderID);
            }
        });
        dialog.show();
    }

    public void cancelOrderAction(String orderID) {
        new Api(this).orderCancel(orderID, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if (response.body().ok == 1) {
                    ToastUtils.showShort("取消成功");
                    // Two events are posted: the list event reaches this activity's refreshEvent,
                    // and the detail event reaches any subscriber showing a single order.
                    EventBus.getDefault().post(new RefreshOrderList());
                    EventBus.getDefault().post(new RefreshOrderDetail());
                } else {
                    // Any ok value other than 1 only shows a failure toast.
                    ToastUtils.showShort("取消失败");
                }
            }
        });
    }
}
