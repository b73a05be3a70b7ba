/*
 * Lists the user's saved addresses and lets them delete one through a swipe menu, edit one, or add
 * a new one. When opened from the order-confirmation screen, it also lets them pick one and return
 * it. Callers launch it through startAddressListActivity, which uses startActivityForResult with
 * REQUEST_CODE_ADDRESS and records the caller's name under ARG_FROM. The list is reloaded from the
 * server on every onResume and on each pull-to-refresh, so changes made on the add or edit screen
 * appear on return. A delete is confirmed in a dialog, sent to the server, and followed by a
 * reload.
 */
package com.valvivan.mall.activity.mine.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.order.ConfirmOrderActivity;
import com.valvivan.mall.adapter.AddressIndexRecyclerAdapter;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.dialog.CustomAlertDialog;
import com.valvivan.mall.entity.entity.AddressEntity;
import com.valvivan.mall.entity.response.AddressResponse;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.utils.DisplayUtils;
import com.valvivan.mall.widget.LinearSpacesItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 地址管理
 */
public class AddressListActivity extends BaseActivity {

    /**
     * This intent key holds the caller's simple class name. Picking an address returns a result
     * only when the value equals ConfirmOrderActivity's simple name.
     */
    public static final String ARG_FROM = "fromActivity";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.addressRV)
    SwipeMenuRecyclerView addressRV;
    @BindView(R.id.addAddress)
    AppCompatTextView addAddress;


    /**
     * An Activity is required because startActivityForResult is used. A chosen address comes back
     * as RESULT_OK with the entity under ARG_RET_ADDRESS.
     */
    public static void startAddressListActivity(Activity context, String from) {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra(ARG_FROM, from);
        context.startActivityForResult(intent, REQUEST_CODE_ADDRESS);
    }

    /**
     * This is null when the extra was not given. In that case, tapping an address's left side does
     * nothing.
     */
    String from;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, View view) {
        enabledBackButton();
        setTitleBarTitle("地址管理");

        from = getIntent().getStringExtra(ARG_FROM);
    }

    AddressIndexRecyclerAdapter mAdapter;

    @Override
    public void initView() {
        addressRV.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        addressRV.setLayoutManager(linearLayoutManager);
        addressRV.addItemDecoration(new LinearSpacesItemDecoration(14));

        // The adapter starts with no data and is filled by getAddressList.
        mAdapter = new AddressIndexRecyclerAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);//设置展示动画

        // The 90dp swipe button width is converted to pixels once and captured by the menu
        // creator.
        final int widthPx = DisplayUtils.dip2px(90);

        // 设置菜单创建器。
        addressRV.setSwipeMenuCreator(new SwipeMenuCreator() {
            // Called for each item position. Every row gets a single delete button in its
            // right-side menu.
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // 各种文字和图标属性设置。
                SwipeMenuItem deleteItem = new SwipeMenuItem(AddressListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.red))
                        .setWidth(widthPx)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setTextColorResource(R.color.white)
                        .setText("删除");

                rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
            }
        });

        // 监听菜单点击事件
        addressRV.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) { // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();

                // The swipe position indexes the adapter's data, and the entity id is passed on as
                // a string.
                AddressEntity addressEntity = mAdapter.getItem(position);
                deleteAddressAction(addressEntity.id + "");
            }
        });

        // Binding comes before setEmptyView because the empty layout is inflated against the bound
        // RecyclerView.
        mAdapter.bindToRecyclerView(addressRV);
        mAdapter.setEmptyView(R.layout.layout_empty_default);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.leftContent) {//点击地址左侧，选择该地址
                    // The selected entity is returned with RESULT_OK and the screen finishes. When
                    // started from any other caller, the tap is ignored.
                    if (!TextUtils.isEmpty(from)
                            && ConfirmOrderActivity.class.getSimpleName().equals(from)) {
                        //如果从确认订单页打开，则选择某个地址
                        Intent data = new Intent();
                        data.putExtra(ARG_RET_ADDRESS, mAdapter.getItem(position));
                        setResult(RESULT_OK, data);
                        finish();
                    }

                }

                if (view.getId() == R.id.edit) {//点击修改按钮
                    AddressEntity addressEntity = mAdapter.getItem(position);
                    // Opens the add screen in edit mode with this entity, so it prefills the form
                    // and calls the update API.
                    AddressAddActivity.startAddressAddActivity(AddressListActivity.this, true, addressEntity);
                }
            }
        });


        // A pull-to-refresh triggers the same server reload as onResume.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAddressList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also performs the first load, and it runs again after returning from the add or
        // edit screen.
        getAddressList();
    }

    @OnClick(R.id.addAddress)
    public void onAddAddressClicked() {
        startActivity(AddressAddActivity.class);
    }

    /**
     * The request code is used by startAddressListActivity. The result key is used to carry the
     * chosen AddressEntity back to the caller.
     */
    public static final int REQUEST_CODE_ADDRESS = 7654;

    public static final String ARG_RET_ADDRESS = "Address";

    /**
     * 获取地址列表
     */
    public void getAddressList() {
        new Api(this).addressIndex(
                "",
                new JsonCallback<AddressResponse>() {
                    @Override
                    public void onSuccess(Response<AddressResponse> response) {
                        // The adapter's data is replaced as a whole, and the empty view shows when
                        // the list is empty.
                        mAdapter.setNewData(response.body().getData());
                    }

                    // OkGo calls onFinish after both success and failure, so the refresh indicator
                    // always stops.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 删除地址
     */
    public void deleteAddressAction(final String id) {
        // The left button cancels, and the right button confirms the delete.
        final CustomAlertDialog alertDialog = new CustomAlertDialog(this, "确认要删除该地址么?",
                "取消",
                "确定");
        alertDialog.setOnCustomAlertDialogClick(new CustomAlertDialog.OnCustomAlertDialogClick() {
            @Override
            public void onLeftClick() {
                alertDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                // The dialog is closed before the request, so the delete result is reported only
                // by toast.
                alertDialog.dismiss();

                new Api(AddressListActivity.this).addressDelete(
                        id,
                        new JsonCallback<BaseSimpleResponse>() {
                            @Override
                            public void onSuccess(Response<BaseSimpleResponse> response) {
                                // On ok == 1, the list is reloaded from the server. Otherwise a
                                // generic failure toast is shown, not the server's error text.
                                if (response.body().ok == 1) {
                                    ToastUtils.showShort("删除成功");
                                    getAddressList();
                                } else {
                                    ToastUtils.showShort("删除失败");
                                }
                            }
                        });
            }
        });
        alertDialog.show();
    }
}
