/*
 * Maps a numeric target code to a screen: 1 opens a plain web page, 2 opens an article web view,
 * and 3 opens the goods list with the url and title; any other code does nothing. title is used
 * only in case 3.
 */
package com.valvivan.mall.constant;

import android.content.Context;

import com.valvivan.mall.activity.common.WebviewActivity;
import com.valvivan.mall.activity.goods.GoodsListActivity;

public class NaviByCode {

    public static void navi(Context context, int code, String url, String title) {
        switch (code) {
            case 1:
                WebviewActivity.startWebviewActivity(context, url, "网页浏览");
                return;
            case 2:
                WebviewActivity.startWebviewActivity_ArticleView(context, url);
                return;
            case 3:
                GoodsListActivity.startGoodsListActivity(context,url,title);
                return;
        }
    }
}
