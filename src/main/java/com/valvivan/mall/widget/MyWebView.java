/*
 * A WebView that lets pages inside the app open native screens. Each constructor calls init, which
 * sets up the page settings and installs a WebViewClient that sends every requested URL to
 * naviLogic. naviLogic looks for known keywords in the URL and opens the matching activity,
 * returning true so the WebView does not load the URL itself. A URL with no known keyword returns
 * false and loads normally. The "showfavoritepop" keyword opens a dialog instead, and confirming
 * it calls bookingProductingAction, which sends a booking request and shows a toast with the
 * result.
 */
package com.valvivan.mall.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.activity.goods.GoodsDetailActivity;
import com.valvivan.mall.activity.goods.GoodsListActivity;
import com.valvivan.mall.activity.home.ask.AskDetailActivity;
import com.valvivan.mall.activity.home.coupon.CouponListActivity;
import com.valvivan.mall.activity.home.effectImageAndProject.EffectImageAndProjectListActivity;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.dialog.AppointmentAlertDialog;
import com.valvivan.mall.entity.response.BaseSimpleResponse;

/**
 * h5调原生跳转
 * */

public class MyWebView extends WebView {

    public void init() {
        WebSettings webSettings = this.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        //不拦截图片
        webSettings.setBlockNetworkImage(false);

        // Mixed-content mode exists only from Lollipop on, so older devices skip the call;
        // NEVER_ALLOW stops an HTTPS page from loading HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Returning true from this override cancels the WebView's own load of the URL, and
        // returning false lets the load go ahead.
        this.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return naviLogic(url);
            }
        });
    }


    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs after super, so the settings object it configures already exists.
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyWebView(Context context) {
        super(context);
        init();
    }

    /**
     * 处理自己内部的url
     *
     * @param url 跳转的url
     * @return 是否处理了跳转
     */
    public boolean naviLogic(String url) {
        System.out.println("跳转Sort：" + url);
        // The checks are plain substring tests run in this order, so the first keyword found
        // decides the screen; for example, "product-view" is tested before "product-list".
        if (url.contains("product-view")) {
            //页面路径公共规则为 /元素id
            String goodsId = url.substring(url.lastIndexOf("/") + 1);
            // The id is everything after the last slash: ".../product-view/42" gives "42", a
            // trailing slash gives an empty id, and any query string with no slash stays attached.
            LogUtils.i("商品id----" + goodsId);
            GoodsDetailActivity.startGoodsDetailActivity(getContext(), goodsId);
            return true;
        }
        if (url.contains("product-list")) {
            //页面路径公共规则为 product-list/s/b
            String[] urlArr = url.split("/");
            // For ".../product-list/3/7" this gives code = "3" and property = "7", the last two segments.
            String code = urlArr[urlArr.length - 2];
            String property = urlArr[urlArr.length - 1];
            GoodsListActivity.startGoodsListActivity(getContext(), code, property);
            return true;
        }
        if (url.contains("article-view")) {
            String articleId = url.substring(url.lastIndexOf("/") + 1);
            LogUtils.i("文章id----" + articleId);
            WebviewActivity.startWebviewActivity_ArticleView(getContext(), articleId);
            return true;
        }
        if (url.contains("ask-view")) {
            String askId = url.substring(url.lastIndexOf("/") + 1);
            LogUtils.i("问答id----" + askId);
            AskDetailActivity.startAskDetailActivity(getContext(), askId);
            return true;
        }
        // The coupon list opens with no extras, so nothing from the URL reaches that screen.
        if (url.contains("coupon-index")) {
            Intent intent = new Intent(getContext(), CouponListActivity.class);
            getContext().startActivity(intent);
            return true;
        }
        if (url.contains("project-list")) {
            // A project list reuses the effect-image list screen and passes "project" as its type
            // argument.
            EffectImageAndProjectListActivity.startEffectImageListActivity(getContext(), "project");
            return true;
        }
        if (url.contains("project-view")) {
            String projectId = url.substring(url.lastIndexOf("/") + 1);
            LogUtils.i("项目id----" + projectId);
            WebviewActivity.startWebviewActivity_ProjectView(getContext(), projectId);
            return true;
        }

        if (url.contains("goodthing-view")) {
            String goodsId = url.substring(url.lastIndexOf("/") + 1);
            LogUtils.i("发现好物id----" + goodsId);
            WebviewActivity.startWebviewActivity_FindView(getContext(), goodsId);
            return true;
        }

        // This keyword opens no screen; the booking request is sent only after the user confirms
        // the dialog with a mobile number.
        if (url.contains("showfavoritepop")) {
            new AppointmentAlertDialog(getContext(), new AppointmentAlertDialog.OnAppointmentAlertDialogClick() {
                @Override
                public void onAppointmentClick(String mobile) {
                    bookingProductingAction(mobile);
                }
            }).show();
            return true;
        }

        // No keyword matched, so false hands the URL back to the WebView to load.
        LogUtils.i("其他跳转逻辑----让页面进行跳转动作");
        return false;
    }

    /**
     * 预约
     */
    public void bookingProductingAction(String mobile) {
        // The provider id is read from local preferences each time a booking is made.
        String providerId = LocalPreference.getProviderId();
        Api api = new Api(getContext());
        // Sends the mobile number and provider id with a fixed empty third argument and "5". Only
        // onSuccess is overridden here: ok equal to 1 shows the success toast, and any other value
        // shows the failure toast.
        api.productBooking(mobile, providerId, "", "5", new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if (response.body().ok == 1) {
                    ToastUtils.showShort("预约成功");
                } else {
                    ToastUtils.showShort("预约失败");
                }
            }
        });
    }
}
