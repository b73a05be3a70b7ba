package com.valvivan.mall.fragment.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvivan.mall.R;
import com.valvivan.mall.base.BaseFragment;
import com.valvivan.mall.entity.entity.ProductDetailEntity;
import com.valvivan.mall.widget.MyWebView;

/**
 * The "图文详情" tab of GoodsDetailActivity: the product's HTML introduction in a MyWebView, so
 * links to the app's own pages open native screens.
 */
public class GoodsDetailWebViewFragment extends BaseFragment {

    @BindView(R.id.webView)
    MyWebView webView;

    Unbinder unbinder;
    ProductDetailEntity data;

    public static GoodsDetailWebViewFragment newInstance() {
        return new GoodsDetailWebViewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_detail_webview, container, false);
        // bindIntroduce() runs once the web view is bound, so data set before the view existed is
        // shown now.
        unbinder = ButterKnife.bind(this, view);
        bindIntroduce();
        return view;
    }

    /**
     * May come before the view exists (the detail request can answer first); the data is then
     * kept and shown when the view is created.
     */
    public void setDataAndBind(ProductDetailEntity data) {
        this.data = data;
        bindIntroduce();
    }

    private void bindIntroduce() {
        // Does nothing until both the view and the data exist; whichever arrives second does the
        // loading.
        if (webView == null || data == null) {
            return;
        }
        // The viewport tag makes the page as wide as the device. Images are scaled down to fit
        // that width, and a null introduce gives an empty body.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;padding:8px;}</style></head><body>"
                + (data.introduce == null ? "" : data.introduce) + "</body></html>";
        // With a null base URL, relative links in introduce have no host to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets webView to null, so a later setDataAndBind() only stores the data. It is
        // shown again when the view is recreated.
        unbinder.unbind();
    }
}
