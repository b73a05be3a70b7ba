/*
 * Holds web page addresses for web views; the fields are static but not final, so any code can
 * reassign them. PROJECT_VIEW_URL ends in "item-" and gets a project ID appended.
 */
package com.valvivan.mall.constant;

public class WebViewUrls {

    public static String MIDEA_URL = "https://api.mall.example/app/midea/index";

    //首页的微商城
    public static String SALES_INDEX_URL = "https://api.mall.example/app/sales/index";

    //项目详情请在后面拼接项目ID
    public static String PROJECT_VIEW_URL = "https://api.mall.example/app/project/item-";

    //发现详情页面
    public static String FIND_VIEW_URL = "https://api.mall.example/app/find/view/";

    //百科详情
    public static String ARTICLE_URL = "https://api.mall.example/app/article/view";
}
