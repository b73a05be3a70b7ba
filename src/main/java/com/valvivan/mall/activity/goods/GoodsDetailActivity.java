/*
 * Shows one product's details. The product id is read from the data Uri of the intent, and three
 * tabs (introduction, web detail, evaluations) are built as fragments inside a view pager.
 * initView creates the fragments before calling getGoodsDetail. The detail response is pushed into
 * the first two fragments and selects one of three bottom bars by product type. The bottom bar
 * drives customer service, cart, add-to-cart and appointment actions, each a separate server call,
 * and the cart badge is refreshed on every resume. A title-bar button fetches WeChat share
 * parameters for the product and opens a share picker.
 */
package com.valvivan.mall.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.valvivan.mall.R;
import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.activity.shopcart.ShopcartActivity;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.dialog.AppointmentAlertDialog;
import com.valvivan.mall.dialog.ShareAlertDialog;
import com.valvivan.mall.entity.entity.ProductDetailEntity;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.entity.response.CartAddResponse;
import com.valvivan.mall.entity.response.CartNumResponse;
import com.valvivan.mall.entity.response.ProductDetailResponse;
import com.valvivan.mall.entity.response.ShangqiaoURLResponse;
import com.valvivan.mall.entity.response.WeixinShareParamResponse;
import com.valvivan.mall.fragment.goods.GoodsDetailWebViewFragment;
import com.valvivan.mall.fragment.goods.GoodsEvaluationFragment;
import com.valvivan.mall.fragment.goods.GoodsIntroFragment;
import com.valvivan.mall.widget.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsDetailActivity extends BaseActivity {

    /**
     * Same text as the query parameter name used in the URI built below and parsed in onCreate.
     */
    public static final String ARG_ID = "goodsId";

    /**
     * 跳转到商品详情页
     */
    public static void startGoodsDetailActivity(Context context, String goodsId) {
        // Opens the page through a custom-scheme URI rather than an explicit class, so Android
        // hands it to whichever activity registers for that URI. For goods 88 the query is
        // goodsId=88, which onCreate reads back.
        String url = "valvivan://app/goodsDetail?goodsId=" + goodsId;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Stays empty until onCreate parses it. It is then used by the evaluation fragment and by the
     * detail, share, cart and booking requests.
     */
    String id = "";
    /**
     * Read once when the activity object is created. getGoodsDetail uses this snapshot, while
     * sharing and booking read LocalPreference again at call time.
     */
    String pid = LocalPreference.getProviderId();

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
        enabledBackButton();
        setTitleBarTitle("商品详情");
        try {
            // getData() is null when the activity starts without a Uri, so this line throws; the
            // catch closes the activity and id keeps its empty value. A Uri without goodsId gives
            // null instead of throwing.
            id = getIntent().getData().getQueryParameter("goodsId");
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_goods_detail;
    }


    @BindView(R.id.topSlideTabLayout)
    SlidingTabLayout topSlideTabLayout;
    @BindView(R.id.viewpager)
    CustomScrollViewPager viewpager;
    /**
     * getPageTitle looks these up by position, so they must keep the same order and count as the
     * fragments added in initFragments.
     */
    private String[] mTitles = {"商品介绍", "图文详情", "商品评价"};

    private ArrayList<BaseFragment> mList = new ArrayList<>();

    @Override
    public void initView() {

        // Every product gets a share button, unlike the web page screen, where only articles get
        // one.
        setRightBtnWithImage(R.drawable.ic_share, "", new BaseActivity.OnTitleBarBtnCallback() {
            @Override
            public void performAction() {
                getShareContent();
            }
        });

        // The fragments must exist before the adapter is set, because getCount and getItem read
        // mList directly.
        initFragments();

        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Keeps all three tabs alive so intro and web view keep their views when data arrives and
        // tabs are switched.
        viewpager.setOffscreenPageLimit(mList.size());	//关键一句，设置viewPage可加载的最大数量

        // Titles are passed explicitly here, so the tab labels come from mTitles.
        topSlideTabLayout.setViewPager(viewpager, mTitles);

        // Runs after initFragments, because the success callback writes into both fragments.
        getGoodsDetail();
    }

    //=====================分享===================
    public void getShareContent() {
        Api api = new Api(this);
        // Unlike the article share, this request also sends the provider id, read fresh from
        // LocalPreference. The picker opens only when ok is 1.
        api.productWeixinShare(id, LocalPreference.getProviderId(), new JsonCallback<WeixinShareParamResponse>() {
            @Override
            public void onSuccess(Response<WeixinShareParamResponse> response) {
                if(response.body().ok == 1) {
                    final WeixinShareParamResponse.WeixinShareParamEntity shareInfo = response.body().data;

                    ShareAlertDialog dialog = new ShareAlertDialog(GoodsDetailActivity.this, new ShareAlertDialog.OnSharePlatformCallback() {
                        @Override
                        public void onWechat() {
                            shareWechat(shareInfo);
                        }

                        @Override
                        public void onWechatMoment() {
                            shareWechatMoment(shareInfo);
                        }

                        @Override
                        public void onWeibo() {

                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Builds a web-page share to a WeChat chat from the server's title and android_url.
     * Concatenating with "" turns a null title into the text "null".
     */
    public void shareWechat(WeixinShareParamResponse.WeixinShareParamEntity shareParam) {
        Platform.ShareParams sp_wechat = new Platform.ShareParams();
        sp_wechat.setShareType(Platform.SHARE_WEBPAGE);
        sp_wechat.setText("" + shareParam.title);
        sp_wechat.setTitle("" + shareParam.title);
        sp_wechat.setUrl(shareParam.android_url);

        //设置回流
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        // The result of the share is shown only as a short toast.
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showShort("分享取消");
            }
        });
        weChat.share(sp_wechat);
    }


    /**
     * Same as shareWechat, except that the target platform is WeChat Moments.
     */
    public void shareWechatMoment(WeixinShareParamResponse.WeixinShareParamEntity shareParam) {
        Platform.ShareParams sp_wechat = new Platform.ShareParams();
        sp_wechat.setShareType(Platform.SHARE_WEBPAGE);
        sp_wechat.setText("" + shareParam.title);
        sp_wechat.setTitle("" + shareParam.title);
        sp_wechat.setUrl(shareParam.android_url);

        //设置回流
        Platform weChat = ShareSDK.getPlatform(WechatMoments.NAME);
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShort("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showShort("分享取消");
            }
        });

        weChat.share(sp_wechat);
    }

    //================tapb--viewpager=================
    GoodsIntroFragment introFragment;
    GoodsDetailWebViewFragment webViewFragment ;
    /**
     * Order matters here. addShopcartAction casts mList.get(0) to GoodsIntroFragment, and the
     * detail response reaches introFragment and webViewFragment through the fields set here.
     */
    private void initFragments() {
        // Clearing first keeps the list at exactly three entries if this runs again.
        mList.clear();
        introFragment = GoodsIntroFragment.newInstance();
        mList.add(introFragment);
        webViewFragment = GoodsDetailWebViewFragment.newInstance();
        mList.add(webViewFragment);
        // The evaluation fragment receives the product id at creation, so id must already be
        // parsed when this runs; it needs no detail data.
        mList.add(GoodsEvaluationFragment.newInstance(id));
    }

    /**
     * Serves the fragments from mList by position; count and titles follow mList and mTitles.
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

    //==========================底部信息展示===========================
    @BindView(R.id.bottomTypeNormal)
    LinearLayout bottomTypeNormal;

    @BindView(R.id.bottomTypeNoSell)
    LinearLayout bottomTypeNoSell;

    @BindView(R.id.bottomTypeNotShow)
    LinearLayout bottomTypeNotShow;

    @OnClick({R.id.kefuTV, R.id.addShopcart, R.id.appointment, R.id.appointmentNotice, R.id.shopcartTV})
    public void onViewClicked(View view) {
        // Routes the five bottom-bar taps; a kefuTV tap goes through shangqiaoURL.
        switch (view.getId()) {
            case R.id.kefuTV:
                shangqiaoURL();
                break;

            case R.id.shopcartTV:
                startActivity(ShopcartActivity.class);
                break;

            case R.id.addShopcart://加入购物车
                addShopcartAction();
                break;
            case R.id.appointment://现在预约
                showAppointmentDialog();
                break;
            case R.id.appointmentNotice:
                ToastUtils.showLong("appointmentNotice");
                break;
        }
    }

    /**
     * The last product detail from the server. It is null until getGoodsDetail succeeds and is
     * read by confirmBottomUI.
     */
    ProductDetailEntity data;

    /**
     * Jumps straight to a tab without animation, unlike changePage, which scrolls smoothly.
     */
    public void switchToTab(int index) {
        viewpager.setCurrentItem(index);
    }

    //获取商品详情
    public void getGoodsDetail() {

        Api api = new Api(this);
        // Uses the pid snapshot taken at construction. The loading dialog is shown in onStart and
        // hidden in onFinish.
        api.productView(id, pid, new JsonCallback<ProductDetailResponse>() {
            @Override
            public void onStart(Request<ProductDetailResponse, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ProductDetailResponse> response) {
                // An ok of 0 or missing data closes the screen; any other ok value is treated as
                // success.
                if(response.body().ok == 0) {
                    finish();
                } else {
                    data = response.body().data;
                    if(data == null) {
                        finish();
                    } else {
                        LogUtils.i(data);

                        //底部数据
                        confirmBottomUI();

                        //绑定数据到视图
                        introFragment.setDataAndBind(data);

                        // Both fragment fields were set in initFragments before this request was
                        // sent from initView.
                        webViewFragment.setDataAndBind(data);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideDialog();
            }
        });
    }

    public void changePage(int index) {
        viewpager.setCurrentItem(index, true);
    }

    /**
     * Exactly one of the three bottom bars becomes visible for the types normal, no_sell and
     * not_show. Any other type leaves the bars as they were.
     */
    public void confirmBottomUI() {
        if("normal".equals(data.type)) {
            bottomTypeNormal.setVisibility(View.VISIBLE);
            bottomTypeNoSell.setVisibility(View.GONE);
            bottomTypeNotShow.setVisibility(View.GONE);
        } else if("no_sell".equals(data.type)) {
            bottomTypeNormal.setVisibility(View.GONE);
            bottomTypeNoSell.setVisibility(View.VISIBLE);
            bottomTypeNotShow.setVisibility(View.GONE);
        } else if("not_show".equals(data.type)) {
            bottomTypeNormal.setVisibility(View.GONE);
            bottomTypeNoSell.setVisibility(View.GONE);
            bottomTypeNotShow.setVisibility(View.VISIBLE);
        }
    }

    //========================购物车===========================
    @BindView(R.id.shopcartCount)
    TextView shopcartCount;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume so the badge reflects changes made elsewhere, for example after
        // returning from ShopcartActivity.
        getShopcartCount();
    }

    public void getShopcartCount() {
        Api api = new Api(this);
        api.productCartNum(new JsonCallback<CartNumResponse>() {
            @Override
            public void onSuccess(Response<CartNumResponse> response) {
                CartNumResponse.CartNumEntity data = response.body().data;

                // The badge is shown only when the server asks for it; null data or a false
                // is_show_num hides it and resets the text to 0.
                if(data != null && data.is_show_num) {
                    shopcartCount.setVisibility(View.VISIBLE);
                    shopcartCount.setText(data.num + "");

                } else {
                    shopcartCount.setVisibility(View.GONE);
                    shopcartCount.setText("0");
                }
            }
        });
    }

    public void addShopcartAction() {
        // Without login the user goes to login; the login screen closes itself afterwards and this page
        // stays.
        if(!checkIsLogin()) {
            LoginActivity.startLoginAndCloseSelf(this);
            return;
        }

        // The quantity comes from the intro tab, which must sit at index 0 of mList; the product
        // id is the one parsed from the Uri.
        String productId = id;
        String num = ((GoodsIntroFragment) mList.get(0)).getProductNum();

        Api api = new Api(this);
        api.ajaxAddCart(productId, num, new JsonCallback<CartAddResponse>() {
            @Override
            public void onSuccess(Response<CartAddResponse> response) {
                try {
                    // On ok 1 the badge shows the cart count the server returns, without waiting
                    // for the next resume.
                    if(response.body().ok == 1) {
                        showSuccessDialog("添加成功!\n在购物车等您哦");

                        shopcartCount.setVisibility(View.VISIBLE);
                        shopcartCount.setText(response.body().data.num + "");
                    }
                } catch(Exception e) {

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //================预约===========
    public void showAppointmentDialog() {
        // The dialog collects a mobile number and passes it to bookingProductingAction.
        AppointmentAlertDialog dialog = new AppointmentAlertDialog(this, new AppointmentAlertDialog.OnAppointmentAlertDialogClick() {
            @Override
            public void onAppointmentClick(String mobile) {
                bookingProductingAction(mobile);
            }
        });
        dialog.show();
    }

    public void bookingProductingAction(String mobile) {
        String providerId = LocalPreference.getProviderId();
        String productId = id;
        String type = "1";

        Api api = new Api(this);
        // Books this product with the stored provider id. The toast only tells ok 1 apart from any
        // other result.
        api.productBooking(mobile, providerId, productId, type, new JsonCallback<BaseSimpleResponse>() {
            @Override
            public void onSuccess(Response<BaseSimpleResponse> response) {
                if(response.body().ok == 1) {
                    ToastUtils.showShort("预约成功");
                } else {
                    ToastUtils.showShort("预约失败");
                }
            }
        });
    }

    /**
     * 获取商桥URL
     */
    public void shangqiaoURL() {
        Api api = new Api(this);
        // The server supplies the customer-service page URL. An empty URL shows an error toast,
        // and an ok other than 1 does nothing.
        api.shangqiaoURL(new JsonCallback<ShangqiaoURLResponse>() {
            @Override
            public void onSuccess(Response<ShangqiaoURLResponse> response) {
                if(response.body().ok == 1) {
                    String url = response.body().data.url;
                    if(TextUtils.isEmpty(url)) {
                        ToastUtils.showLong("客服异常，请稍后重试");
                    } else {
                        // Reuses the generic web page screen, so this page has no share button.
                        WebviewActivity.startWebviewActivity(GoodsDetailActivity.this, url, "客服");
                    }
                }
            }
        });
    }

}
