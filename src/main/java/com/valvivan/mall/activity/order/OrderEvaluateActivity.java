/*
 * Builds a review form for one order. It fetches the order's reviewable products, creates one
 * OrderEvaluateItemFragment per product inside a freshly made FrameLayout, and on submit collects
 * each fragment's post info into a single save request. The order id arrives through the starting
 * Intent and is read in onCreate, before initView triggers the fetch. allFragments links the two
 * phases, so its order is the order of items sent to the server. Activity results are forwarded to
 * the fragment tagged curFragmentTag, and a successful save broadcasts RefreshOrderList before the
 * screen closes.
 */
package com.valvivan.mall.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valvivan.mall.R;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.entity.request.ReviewPoseEntity;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.entity.response.OrderReviewCreateResponse;
import com.valvivan.mall.event.RefreshOrderList;
import com.valvivan.mall.fragment.order.OrderEvaluateItemFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderEvaluateActivity extends BaseActivity {

    /**
     * Intent extra key shared by the starter method and onCreate.
     */
    public static String ARG_ORDER_ID = "orderID";

    /**
     * Static, so one value is shared by every instance of this activity. onActivityResult uses it
     * to choose which item fragment receives a result.
     */
    public static String curFragmentTag = "";

    @BindView(R.id.container)
    LinearLayout container;

    String orderId;

    /**
     * Starting the screen through this method puts the order id under ARG_ORDER_ID, where onCreate
     * reads it.
     */
    public static void startOrderEvaluateActivity(Context context, String orderID) {
        Intent intent = new Intent(context, OrderEvaluateActivity.class);
        intent.putExtra(ARG_ORDER_ID, orderID);
        context.startActivity(intent);
    }

    /**
     * Filled in response order by getReviewCreateInfo and read by onSubmitClicked.
     */
    List<OrderEvaluateItemFragment> allFragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("发表评价");
        // Null if the extra is absent; it is passed on unchanged to both API calls.
        orderId = getIntent().getStringExtra(ARG_ORDER_ID);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    public void initView() {
        getReviewCreateInfo();
    }

    public void getReviewCreateInfo() {
        // Empties the list before refetching, so a repeated call does not submit stale fragments
        // alongside new ones. The container's existing child views are not touched here.
        allFragments.clear();
        new Api(this).myReviewCreate(orderId, new JsonCallback<OrderReviewCreateResponse>() {
            @Override
            public void onSuccess(Response<OrderReviewCreateResponse> response) {
                // Any ok value other than 1 adds no items and shows nothing.
                if (response.body().ok == 1) {
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        FrameLayout frameLayout = new FrameLayout(OrderEvaluateActivity.this);
                        int pid = response.body().getData().get(i).product_id;
                        // The product id serves as the FrameLayout's view id and, as a string, as
                        // the fragment's tag. For a product with id 12, the fragment goes into the
                        // view with id 12 under the tag "12".
                        frameLayout.setId(pid);

                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        OrderEvaluateItemFragment fragment = OrderEvaluateItemFragment.newInstance(response.body().getData().get(i));
                        allFragments.add(fragment);
                        transaction.replace(pid, fragment, pid + "");
                        // commit is deferred, so the FrameLayout added just below is already in
                        // the container when the transaction runs and looks up its id. Allowing
                        // state loss lets the transaction go through even if the network reply
                        // arrives after the activity has saved its state.
                        transaction.commitAllowingStateLoss();

                        //addItemToContainer
                        container.addView(frameLayout);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handed on only to the fragment registered under curFragmentTag; with no
        // match it is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(curFragmentTag);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.submit)
    public void onSubmitClicked() {
        // One entry per item fragment, in the same order as allFragments.
        List<ReviewPoseEntity> list = new ArrayList<>();
        for (int i = 0; i < allFragments.size(); i++) {
            list.add(allFragments.get(i).getPostInfo());
        }

        new Api(this).myReviewSave(orderId, list, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onStart(Request<BaseSimpleResponse, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog is shown as soon as the request starts.
                showLoadingDialog("正在发表");
            }

            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if (response.body().ok == 1) {
                    showSuccessDialog("评价成功", new OnSuccessDialogFinishCallback() {
                        @Override
                        public void callback() {
                            // Posted before finish, so order lists that are listening reload.
                            EventBus.getDefault().post(new RefreshOrderList());
                            finish();
                        }
                    });
                } else {
                    // Concatenating with an empty string turns a null error into the text "null"
                    // rather than throwing.
                    showErrorDialog(response.body().error + "");
                }
            }

            @Override
            public void onError(Response<BaseSimpleResponse> response) {
                super.onError(response);
                showErrorDialog("评价失败");
            }
        });
    }
}
