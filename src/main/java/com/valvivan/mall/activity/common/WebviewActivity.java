/*
 * Shows a single web page in the app's MyWebView, taking the URL and title from intent extras that
 * the static starters fill in. Each starter builds the page URL from a WebViewUrls base plus query
 * or path parts, usually including the stored provider id. Only the two article starters also mark
 * the page as an article and pass its id. For articles, initView adds a share button that asks the
 * server for WeChat share parameters before a platform picker appears. Both the title-bar back
 * arrow and the system back key step back through web history before leaving.
 */
package com.valvivan.mall.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.valvivan.mall.R;
import com.valvivan.mall.api.okgo.Api;
import com.valvivan.mall.api.okgo.JsonCallback;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.constant.WebViewUrls;
import com.valvivan.mall.dialog.ShareAlertDialog;
import com.valvivan.mall.entity.response.WeixinShareParamResponse;
import com.valvivan.mall.widget.MyWebView;

import java.util.HashMap;

public class WebviewActivity extends BaseActivity {

    /**
     * Intent extra keys shared by the starters below and initView; a starter that omits
     * IS_ARTICLE_ARG yields false there, so that page gets no share button.
     */
    public static final String TITLE_ARG = "TITLE_ARG";
    public static final String URL_ARG = "URL_ARG";
    public static final String IS_ARTICLE_ARG = "IS_ARTICLE_ARG";
    public static final String ARTICLE_ID_ARG = "ARTICLE_ID_ARG";

    /**
     * Generic entry point that opens any URL under a title chosen by the caller, with no share
     * button because IS_ARTICLE_ARG is not set.
     */
    public static void startWebviewActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra(URL_ARG, url);
        intent.putExtra(TITLE_ARG, title);
        context.startActivity(intent);
    }

    public static void startWebviewActivity_ArticleView(Context context, String articleId) {
        Intent intent = new Intent(context, WebviewActivity.class);
        // The query is built by plain concatenation: for article 42 and stored provider 7 the page
        // is ARTICLE_URL followed by ?id=42&provider_id=7.
        intent.putExtra(URL_ARG, WebViewUrls.ARTICLE_URL + "?id=" + articleId + "&provider_id=" + LocalPreference.getProviderId());
        intent.putExtra(TITLE_ARG, "文章详情");
        // The flag and the raw id let initView show the share button and request share data for
        // this same article.
        intent.putExtra(IS_ARTICLE_ARG, true);
        intent.putExtra(ARTICLE_ID_ARG, articleId);
        context.startActivity(intent );
    }

    /**
     * Same as the article starter above, except that the provider id comes from the caller instead
     * of LocalPreference.
     */
    public static void startWebviewActivity_ArticleView_Jump(Context context, String articleId, String providerId) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra(URL_ARG, WebViewUrls.ARTICLE_URL + "?id=" + articleId + "&provider_id=" + providerId);
        intent.putExtra(TITLE_ARG, "文章详情");
        intent.putExtra(IS_ARTICLE_ARG, true);
        intent.putExtra(ARTICLE_ID_ARG, articleId);
        context.startActivity(intent);
    }

    public static void startWebviewActivity_ProjectView(Context context, String projectId) {
        Intent intent = new Intent(context, WebviewActivity.class);
        // The project id goes into the path rather than the query: id 15 gives PROJECT_VIEW_URL
        // followed by 15/.
        intent.putExtra(URL_ARG, WebViewUrls.PROJECT_VIEW_URL + projectId + "/");
        intent.putExtra(TITLE_ARG, "工程案例详情");
        context.startActivity(intent);
    }

    public static void startWebviewActivity_FindView(Context context, String id) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra(URL_ARG, WebViewUrls.FIND_VIEW_URL + "?id=" + id + "&provider_id=" + LocalPreference.getProviderId());
        intent.putExtra(TITLE_ARG, "发现好物");
        context.startActivity(intent);
    }

    public static void startWebviewActivity_SalesIndex(Context context) {
        Intent intent = new Intent(context, WebviewActivity.class);
        // The sales and midea starters take no id; their only parameter is the stored provider id.
        intent.putExtra(URL_ARG, WebViewUrls.SALES_INDEX_URL + "?provider_id=" + LocalPreference.getProviderId());
        intent.putExtra(TITLE_ARG, "促销活动");
        context.startActivity(intent);
    }

    public static void startWebviewActivity_midea(Context context) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra(URL_ARG, WebViewUrls.MIDEA_URL + "?provider_id=" + LocalPreference.getProviderId());
        intent.putExtra(TITLE_ARG, "美的旗舰店");
        context.startActivity(intent);
    }

    /**
     * Set from the intent in initView; it is true only for pages opened by the two article
     * starters.
     */
    boolean isArticle = false;
    String articleID = "";

    @Override
    public void onCreate(Bundle savedInstanceState, View contentView) {
    }

    String url;
    String title;
    
    @BindView(R.id.webview)
    MyWebView webView;

    @Override
    public void initView() {
        enabledBackButton();

        // mTitleBar comes from BaseActivity and is null-checked here. When it is present, its back
        // arrow is rerouted so it behaves like the system back key in onBackPressed.
        if(mTitleBar != null) {
            mTitleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //处理可返回上个页面的逻辑
                    if(webView.canGoBack()){
                        webView.goBack();
                    }else{
                        goBack();
                    }
                }
            });
        }

        // Extras are read here because onCreate in this class does nothing.
        url = getIntent().getStringExtra(URL_ARG);
        title = getIntent().getStringExtra(TITLE_ARG);
        setTitleBarTitle(title);

        isArticle = getIntent().getBooleanExtra(IS_ARTICLE_ARG, false);

        if(isArticle) {
            // Captured as a final local so the share callback, which may run much later, uses the
            // id this page was opened with.
            final String articleId = getIntent().getStringExtra(ARTICLE_ID_ARG);
            setRightBtnWithImage(R.drawable.ic_share, "", new BaseActivity.OnTitleBarBtnCallback() {
                @Override
                public void performAction() {
                    getShareContent(articleId);
                }
            });
        }

        LogUtils.i("wevbiew加载路径---------" + url);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first pops the web view's own history, so pages reached inside the site are
        // revisited before the activity closes.
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_webview;
    }

    //=====================分享===================

    public void getShareContent(String articleID) {
        // Share data is fetched from the server on each tap. The picker appears only when ok is 1;
        // otherwise the tap has no visible effect.
        Api api = new Api(this);
        api.articleWeixinShare(articleID, new JsonCallback<WeixinShareParamResponse>() {
            @Override
            public void onSuccess(Response<WeixinShareParamResponse> response) {
                if(response.body().ok == 1) {
                    // Final so the picker callbacks can read it; both WeChat targets use the same
                    // parameters.
                    final WeixinShareParamResponse.WeixinShareParamEntity shareInfo = response.body().data;

                    ShareAlertDialog dialog = new ShareAlertDialog(WebviewActivity.this, new ShareAlertDialog.OnSharePlatformCallback() {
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
     * Shares the server-provided android_url as a web page to a WeChat chat, using the title for
     * both text and title.
     */
    public void shareWechat(WeixinShareParamResponse.WeixinShareParamEntity shareParam) {
        Platform.ShareParams sp_wechat = new Platform.ShareParams();
        sp_wechat.setShareType(Platform.SHARE_WEBPAGE);
        // Concatenating with "" always gives a non-null String; a null title becomes the text
        // "null".
        sp_wechat.setText("" + shareParam.title);
        sp_wechat.setTitle("" + shareParam.title);
        sp_wechat.setUrl(shareParam.android_url);

        //设置回流
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        // The result of the share is shown only as a short toast for success, error or cancel.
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
     * Identical to shareWechat, except that the target platform is WeChat Moments.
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
}
