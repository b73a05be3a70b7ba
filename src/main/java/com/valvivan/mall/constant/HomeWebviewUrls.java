/*
 * Holds fixed web page addresses for home screen entries; the fields are static but not final, so
 * any code can reassign them at run time.
 */
package com.valvivan.mall.constant;

public class HomeWebviewUrls {

    //首页的近期有超大惊喜，大家齐来参与
    public static String HOME_DAJUHUI = "https://api.mall.example/app/site/great-benefit";

    //项目品牌列表
    public static String HOME_BRAND_LIST = "https://api.mall.example/app/site/index-brand-list";

    //项目百科列表
    public static String HOME_GUIDANCE = "https://api.mall.example/app/site/guidance";

    //官方大数据网址
    public static String HOME_PROJECT_DATA = "https://api.mall.example/app/site/index-project-data";
}
