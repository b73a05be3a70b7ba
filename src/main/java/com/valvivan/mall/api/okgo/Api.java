package com.valvivan.mall.api.okgo;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.valvivan.mall.activity.loginRegister.LoginActivity;
import com.valvivan.mall.base.BaseActivity;
import com.valvivan.mall.constant.LocalPreference;
import com.valvivan.mall.entity.request.ReviewPoseEntity;
import com.valvivan.mall.entity.response.ActivityGoodsResponse;
import com.valvivan.mall.entity.response.AddressResponse;
import com.valvivan.mall.entity.response.AlbumAndProjectListResponse;
import com.valvivan.mall.entity.response.AlbumImageDetailResponse;
import com.valvivan.mall.entity.response.ArticleIndexResponse;
import com.valvivan.mall.entity.response.ArticleListResponse;
import com.valvivan.mall.entity.response.ArticleOptionsResponse;
import com.valvivan.mall.entity.response.AskDetailResponse;
import com.valvivan.mall.entity.response.AskIndexResponse;
import com.valvivan.mall.entity.response.AskListResponse;
import com.valvivan.mall.entity.response.AskOptionsResponse;
import com.valvivan.mall.entity.response.AskReplyResponse;
import com.valvivan.mall.entity.response.AskUpdateResponse;
import com.valvivan.mall.entity.response.BaseSimpleResponse;
import com.valvivan.mall.entity.response.BootPageResponse;
import com.valvivan.mall.entity.response.CartAddResponse;
import com.valvivan.mall.entity.response.CartConfirmResponse;
import com.valvivan.mall.entity.response.CartCountPriceResponse;
import com.valvivan.mall.entity.response.CartListResponse;
import com.valvivan.mall.entity.response.CartNumResponse;
import com.valvivan.mall.entity.response.CategoryIndexResponse;
import com.valvivan.mall.entity.response.CategoryListResponse;
import com.valvivan.mall.entity.response.CategoryResponse;
import com.valvivan.mall.entity.response.CategorySlideResponse;
import com.valvivan.mall.entity.response.ComfortAndExpressResponse;
import com.valvivan.mall.entity.response.ConfirmIndexResponse;
import com.valvivan.mall.entity.response.CouponListInShopcartResponse;
import com.valvivan.mall.entity.response.CouponListResponse;
import com.valvivan.mall.entity.response.CouponValidResponse;
import com.valvivan.mall.entity.response.DistrictOptionsResponse;
import com.valvivan.mall.entity.response.EffectImageResponse;
import com.valvivan.mall.entity.response.FindResponse;
import com.valvivan.mall.entity.response.GuessYouLikeResponse;
import com.valvivan.mall.entity.response.HotSearchResponse;
import com.valvivan.mall.entity.response.HotTopResponse;
import com.valvivan.mall.entity.response.IndexCenter1Response;
import com.valvivan.mall.entity.response.IndexCenter2Response;
import com.valvivan.mall.entity.response.IndexExpressResponse;
import com.valvivan.mall.entity.response.IndexSlideResponse;
import com.valvivan.mall.entity.response.IsLightResponse;
import com.valvivan.mall.entity.response.LoginResponse;
import com.valvivan.mall.entity.response.MyActivityMessageResponse;
import com.valvivan.mall.entity.response.MyAskListResponse;
import com.valvivan.mall.entity.response.MyCommentLookResponse;
import com.valvivan.mall.entity.response.MyCommentPicCreateResponse;
import com.valvivan.mall.entity.response.MyCommentShareResponse;
import com.valvivan.mall.entity.response.MyContractAddResponse;
import com.valvivan.mall.entity.response.MyContractDetailResponse;
import com.valvivan.mall.entity.response.MyContractResponse;
import com.valvivan.mall.entity.response.MyCouponResponse;
import com.valvivan.mall.entity.response.MyIndexResponse;
import com.valvivan.mall.entity.response.MyNodeTaskResponse;
import com.valvivan.mall.entity.response.MyProjectManagerCheckResponse;
import com.valvivan.mall.entity.response.MyReplyListResponse;
import com.valvivan.mall.entity.response.MyResetResponse;
import com.valvivan.mall.entity.response.MyReviewUploadResponse;
import com.valvivan.mall.entity.response.MyReviewViewResponse;
import com.valvivan.mall.entity.response.MyServiceMessageResponse;
import com.valvivan.mall.entity.response.MyWorkAddResponse;
import com.valvivan.mall.entity.response.MyWorkOrderResponse;
import com.valvivan.mall.entity.response.OpenIMResponse;
import com.valvivan.mall.entity.response.OrderDetailResponse;
import com.valvivan.mall.entity.response.OrderListResponse;
import com.valvivan.mall.entity.response.OrderReviewCreateResponse;
import com.valvivan.mall.entity.response.OrderSignResponse;
import com.valvivan.mall.entity.response.ProductCaptchaResponse;
import com.valvivan.mall.entity.response.ProductCommentResponse;
import com.valvivan.mall.entity.response.ProductDetailResponse;
import com.valvivan.mall.entity.response.ProductIndexResponse;
import com.valvivan.mall.entity.response.ProductPropertyResponse;
import com.valvivan.mall.entity.response.ProductSortResponse;
import com.valvivan.mall.entity.response.ProductTypesResponse;
import com.valvivan.mall.entity.response.ReplyZanResponse;
import com.valvivan.mall.entity.response.SearchMold1Response;
import com.valvivan.mall.entity.response.SearchMold2Response;
import com.valvivan.mall.entity.response.SearchMold3Response;
import com.valvivan.mall.entity.response.SearchMold4Response;
import com.valvivan.mall.entity.response.SearchMold5Response;
import com.valvivan.mall.entity.response.ServiceDetailReponse;
import com.valvivan.mall.entity.response.ServiceNetLocationResponse;
import com.valvivan.mall.entity.response.ShangqiaoURLResponse;
import com.valvivan.mall.entity.response.SiteCitySearchResponse;
import com.valvivan.mall.entity.response.SiteDistrictListResponse;
import com.valvivan.mall.entity.response.SiteHotCityResponse;
import com.valvivan.mall.entity.response.SiteLocationResponse;
import com.valvivan.mall.entity.response.StartAdResponse;
import com.valvivan.mall.entity.response.WeixinShareParamResponse;
import com.valvivan.mall.entity.response.XinrenListResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps the app's HTTP endpoints. Each method puts its fields into a map and passes the path, this
 * instance, the map and the callback to OKGOHttpClient. Paths are relative, such as "site/login";
 * the albums and project lists are the only places that call OkGo directly.
 */
public class Api {

    /**
     * Kept only so the login-guarded methods can open the login screen; no request uses it.
     */
    private Context mContext;

    public Api(Context context) {
        this.mContext = context;
    }

    /**
     * 登录
     *
     * @param username 账号(使用手机号码)
     * @param password 密码
     * @param callback JsonCallback
     */
    public void login(String username, String password, JsonCallback<LoginResponse> callback) {
        // Values go into a HashMap, so the order of fields in the request is not fixed.
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        // Login is a POST with the username and password in the form body.
        OKGOHttpClient.postRequest("site/login", this, map, callback);
    }

    /**
     * 验证码登录
     *
     * @param username 手机号
     * @param code     验证码
     * @param callback JsonCallback
     */
    public void loginByCode(String username, String code, JsonCallback<LoginResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("code", code);
        // Code login uses the same LoginResponse as password login.
        OKGOHttpClient.postRequest("site/login-by-code", this, map, callback);
    }

    /**
     * 注册
     *
     * @param username 账号
     * @param code     验证码
     * @param password 密码
     * @param checkbox checkbox
     * @param callback JsonCallback
     */
    public void signup(String username, String code, String password, String checkbox, JsonCallback<LoginResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("code", code);
        map.put("password", password);
        map.put("checkbox", checkbox);
        // checkbox is passed through as given.
        OKGOHttpClient.postRequest("site/signup", this, map, callback);
    }

    /**
     * 重置密码
     *
     * @param username 账号
     * @param code     验证码
     * @param password 新密码
     * @param callback JsonCallback
     */
    public void reset(String username, String code, String password, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("code", code);
        map.put("password", password);
        // Sent to "site/reset"; myReset uses "my/reset".
        OKGOHttpClient.postRequest("site/reset", this, map, callback);
    }

    /**
     * 获取验证码
     *
     * @param mobile   手机号
     * @param type     验证码类型
     * @param callback JsonCallback
     */
    public void ajaxCode(String mobile, String type, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        // type selects which kind of code the server sends.
        OKGOHttpClient.postRequest("site/ajax-code", this, map, callback);
    }

    /**
     * 登出
     *
     * @param callback JsonCallback
     */
    public void logout(JsonCallback<BaseSimpleResponse> callback) {
        // Sends no parameters.
        OKGOHttpClient.getRequest("site/logout", this, new HashMap<>(), callback);
    }

    /**
     * 根据经纬度获取位置信息
     *
     * @param lng      经度
     * @param lat      纬度
     * @param callback JsonCallback
     */
    public void getLocationByLngLat(double lng, double lat, JsonCallback<SiteLocationResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // A coordinate of exactly 0 is treated as unknown and left out, so a point on the equator
        // or the prime meridian is sent without that field.
        if (lng != 0) map.put("lng", lng + "");
        // lat + "" uses Double.toString: 39.9 becomes "39.9", but very small magnitudes such as
        // 0.0001 become "1.0E-4".
        if (lat != 0) map.put("lat", lat + "");
        // With both values zero, the request carries no coordinates at all.
        OKGOHttpClient.getRequest("site/location", this, map, callback);
    }

    /**
     * 区县筛选
     *
     * @param callback JsonCallback
     */
    public void getDistrictList(JsonCallback<SiteDistrictListResponse> callback) {
        OKGOHttpClient.getRequest("site/district", this, new HashMap<>(), callback);
    }

    /**
     * 热门城市
     *
     * @param callback JsonCallback
     */
    public void getHotCity(JsonCallback<SiteHotCityResponse> callback) {
        OKGOHttpClient.getRequest("site/hot-city", this, new HashMap<>(), callback);
    }

    /**
     * 城市搜索
     *
     * @param search   搜索的城市
     * @param page     第几页
     * @param pageSize 每页展示多少条
     * @param callback JsonCallback
     */

    public void citySearch(String search, String page, String pageSize, JsonCallback<SiteCitySearchResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("search", search);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Paging values are strings and are passed through unchanged.
        OKGOHttpClient.getRequest("site/city-search", this, map, callback);
    }

    /**
     * 发现切换城市
     *
     * @param provider_id 地区
     * @param code        城市code
     * @param page        当前页
     * @param pageSize    每页个数
     * @param callback    JsonCallback
     */

    public void findIndex(String provider_id, String code, String page, String pageSize, JsonCallback<FindResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        map.put("code", code);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // provider_id and code both narrow the results.
        OKGOHttpClient.getRequest("find/index", this, map, callback);
    }

    /**
     * 网点列表
     *
     * @param provider_id 地区
     * @param search      检索
     * @param page        当前页
     * @param pageSize    每页个数
     * @param callback    JsonCallback
     */

    public void exprIndex(String provider_id, String search, String page, String pageSize, JsonCallback<ServiceNetLocationResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        map.put("search", search);
        map.put("page", page);
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("expr/index", this, map, callback);
    }

    /**
     * 领券中心
     *
     * @param promotion_id 活动id
     * @param provider_id  地区
     * @param page         当前页
     * @param pageSize     每页个数
     * @param callback     JsonCallback
     */

    public void couponIndex(String promotion_id, String provider_id, String page, String pageSize, JsonCallback<CouponListResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("promotion_id", promotion_id);
        map.put("provider_id", provider_id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("coupon/index", this, map, callback);
    }

    /**
     * 领取代金券/优惠券
     *
     * @param coupon_id 优惠券id
     * @param callback  JsonCallback
     */

    public void ajaxGiveCoupon(String coupon_id, JsonCallback<BaseSimpleResponse> callback) {
        // Returns early when not logged in: a toast is shown, the login screen opens, and the
        // callback is never invoked. Callers must not wait on it to end a loading state.
        if (!BaseActivity.checkIsLogin()) {
            ToastUtils.showShort("请先登录");
            LoginActivity.startLoginAndCloseSelf(mContext);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("coupon_id", coupon_id);
        // Reached only when logged in.
        OKGOHttpClient.getRequest("coupon/ajax-give-coupon", this, map, callback);
    }

    /**
     * 首页活动商品
     *
     * @param coupon_id   优惠券id
     * @param provider_id 服务商id
     * @param code        code
     * @param page        当前页
     * @param pageSize    每页个数
     * @param callback    JsonCallback
     */

    public void saleIndex(String coupon_id, String provider_id, String code, String page, String pageSize, JsonCallback<ActivityGoodsResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("coupon_id", coupon_id);
        map.put("provider_id", provider_id);
        map.put("code", code);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // Three filters are passed through as given.
        OKGOHttpClient.getRequest("sale/index", this, map, callback);
    }

    /**
     * 新人礼包
     *
     * @param provider_id 服务商id
     * @param page        当前页
     * @param pageSize    每页个数
     * @param callback    JsonCallback
     */

    public void couponXinren(String provider_id, String page, String pageSize, JsonCallback<XinrenListResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("coupon/xinren", this, map, callback);
    }

    /**
     * 推荐服务
     *
     * @param category_id 服务种类id
     * @param provider_id 服务商id
     * @param page        当前页
     * @param pageSize    每页个数
     * @param callback    JsonCallback
     */

    public void hotTopIndex(String category_id, String provider_id, String page, String pageSize, JsonCallback<HotTopResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("category_id", category_id);
        map.put("provider_id", provider_id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("hot-top/index", this, map, callback);
    }

    /**
     * 热门搜索
     *
     * @param provider_id 服务商id
     * @param callback    JsonCallback
     */

    public void searchIndex(String provider_id, JsonCallback<HotSearchResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        OKGOHttpClient.getRequest("search/index", this, map, callback);
    }

    /**
     * 搜索-模式1
     *
     * @param provider_id 服务商id
     * @param search      搜索
     * @param page        当前页
     * @param pageSize    每页个数
     * @param callback    JsonCallback
     */

    public void searchTodoMode1(String provider_id, String search, String page, String pageSize, JsonCallback<SearchMold1Response> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        map.put("search", search);
        // The mold value is fixed per method, and each mode maps to its own response class.
        // Sending a mold other than the one the response type expects would break parsing.
        map.put("mold", "1");
        map.put("page", page);
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("search/to-do", this, map, callback);
    }

    /**
     * 搜索-模式2
     *
     * @param provider_id 服务商id
     * @param search      搜索
     * @param page        当前页
     * @param pageSize    每页个数
     * @param callback    JsonCallback
     */

    public void searchTodoMode2(String provider_id, String search, String page, String pageSize, JsonCallback<SearchMold2Response> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        map.put("search", search);
        // mold "2" pairs with SearchMold2Response.
        map.put("mold", "2");
        map.put("page", page);
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("search/to-do", this, map, callback);
    }

    /**
     * 搜索-模式3
     *
     * @param provider_id 服务商id
     * @param search      搜索
     * @param page        当前页
     * @param pageSize    每页个数
     * @param callback    JsonCallback
     */

    public void searchTodoMode3(String provider_id, String search, String page, String pageSize, JsonCallback<SearchMold3Response> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        map.put("search", search);
        // mold "3" pairs with SearchMold3Response.
        map.put("mold", "3");
        map.put("page", page);
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("search/to-do", this, map, callback);
    }

    /**
     * 搜索-模式4
     *
     * @param provider_id 服务商id
     * @param search      搜索
     * @param page        当前页
     * @param pageSize    每页个数
     * @param callback    JsonCallback
     */

    public void searchTodoMode4(String provider_id, String search, String page, String pageSize, JsonCallback<SearchMold4Response> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        map.put("search", search);
        // mold "4" pairs with SearchMold4Response.
        map.put("mold", "4");
        map.put("page", page);
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("search/to-do", this, map, callback);
    }

    /**
     * 搜索-模式5
     *
     * @param provider_id 服务商id
     * @param search      搜索
     * @param page        当前页
     * @param pageSize    每页个数
     * @param callback    JsonCallback
     */

    public void searchTodoMode5(String provider_id, String search, String page, String pageSize, JsonCallback<SearchMold5Response> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        map.put("search", search);
        // mold "5" pairs with SearchMold5Response.
        map.put("mold", "5");
        map.put("page", page);
        map.put("pageSize", pageSize);
        // All five modes share the path "search/to-do"; only mold changes.
        OKGOHttpClient.getRequest("search/to-do", this, map, callback);
    }

    /**
     * 作品列表-设计师相册
     *
     * @param providerId 为空时请求默认列表，否则作为路径拼接到主机地址后请求
     * @param page       当前页
     * @param pageSize   每页个数
     * @param callback   JsonCallback
     */
    public void albums(String providerId, String page, String pageSize, JsonCallback<AlbumAndProjectListResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        if (TextUtils.isEmpty(providerId)) {
            OKGOHttpClient.getRequest("albums/", this, map, callback);
        } else {
            OkGo.<AlbumAndProjectListResponse>get(OKGOHttpClient.getBaseUrl().replace("/app/", "") + providerId).tag("albums").params(map).execute(callback);
        }

    }

    /**
     * 作品列表-设计师相册详情
     *
     * @param id       相册ID
     * @param callback JsonCallback
     */
    public void albumDetail(String id, JsonCallback<AlbumImageDetailResponse> callback) {
        HashMap<String, String> map = new HashMap<>();
        // The album id is appended after the fixed "g-" prefix; "12" requests "albums/g-12".
        OKGOHttpClient.getRequest("albums/g-" + id, this, map, callback);
    }

    /**
     * 作品列表-设计师项目案例
     *
     * @param providerId 为空时请求默认列表，否则作为路径拼接到主机地址后请求
     * @param page       当前页
     * @param pageSize   每页个数
     * @param callback   JsonCallback
     */
    public void projectList(String providerId, String page, String pageSize, JsonCallback<AlbumAndProjectListResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        if (TextUtils.isEmpty(providerId)) {
            OKGOHttpClient.getRequest("project/", this, map, callback);
        } else {
            OkGo.<AlbumAndProjectListResponse>get(OKGOHttpClient.getBaseUrl().replace("/app/", "") + providerId).tag("project").params(map).execute(callback);
        }
    }

    /**
     * 问答首页
     *
     * @param provider_id 网点ID
     * @param sort        分类
     */
    public void askIndex(String provider_id, String sort, JsonCallback<AskIndexResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        map.put("sort", sort);
        // sort is passed through as given.
        OKGOHttpClient.getRequest("ask/index", this, map, callback);
    }

    /**
     * 问答列表
     *
     * @param provider_id 网点ID
     * @param page        当前页
     * @param pageSize    每页个数
     * @param is_solve    解决状态
     * @param callback    JsonCallback
     */
    public void askList(String provider_id, String page, String pageSize, String is_solve, JsonCallback<AskListResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // The server takes the provider under the key "id" here, not "provider_id".
        map.put("id", provider_id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // is_solve filters by solved state.
        map.put("is_solve", is_solve);
        OKGOHttpClient.getRequest("ask/list", this, map, callback);
    }

    /**
     * 查看问题
     *
     * @param ask_id   问答id
     * @param callback JsonCallback
     */
    public void askView(String ask_id, JsonCallback<AskDetailResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // The question id is sent under the key "id".
        map.put("id", ask_id);
        OKGOHttpClient.getRequest("ask/view", this, map, callback);
    }

    /**
     * 修改问答-问题详情
     *
     * @param ask_id   问答id
     * @param callback JsonCallback
     */
    public void askUpdate(String ask_id, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // This overload only reads the question; the seven-argument overload posts the changes.
        map.put("id", ask_id);
        OKGOHttpClient.getRequest("ask/update", this, map, callback);
    }

    /**
     * 修改问答-提交修改
     *
     * @param id       问答id
     * @param title    标题
     * @param desc     描述
     * @param system   系统配套
     * @param cate     类目
     * @param pic      图片
     * @param pic_del  图片id
     * @param callback JsonCallback
     */
    public void askUpdate(String id, String title, String desc, String system, String cate, String pic, String pic_del, JsonCallback<BaseSimpleResponse> callback) {

        Map<String, String> map = new HashMap<>();
        // id is put in the body here and also appended to the URL below.
        map.put("id", id);
        map.put("title", title);
        map.put("desc", desc);
        map.put("system", system);
        map.put("cate", cate);
        // The key is capitalised "Pic", the same name the file uploads use for their part.
        map.put("Pic", pic);
        map.put("pic_del", pic_del);
        // id goes both in the query string and in the form body.
        OKGOHttpClient.postRequest("ask/update?id=" + id, this, map, callback);
    }

    /**
     * 添加问答-问答类目
     *
     * @param callback JsonCallback
     */
    public void askOptions(JsonCallback<AskOptionsResponse> callback) {
        Map<String, String> params = new HashMap<>();
        // No parameters.
        OKGOHttpClient.getRequest("ask/options", this, params, callback);
    }

    /**
     * 采纳方案
     *
     * @param ask_id   问答id
     * @param reply_id 回复id
     * @param callback JsonCallback
     */
    public void askAccept(String ask_id, String reply_id, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // The question is "id" and the chosen reply is "rid".
        map.put("id", ask_id);
        map.put("rid", reply_id);
        OKGOHttpClient.getRequest("ask/accept", this, map, callback);
    }

    /**
     * 删除问题
     *
     * @param ask_id   问答id
     * @param callback JsonCallback
     */
    public void askDelete(String ask_id, JsonCallback<BaseSimpleResponse> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The id is only in the URL and is concatenated as is, so it must already be URL-safe. The
        // params map stays empty.
        OKGOHttpClient.deleteRequest("ask/delete?id=" + ask_id, this, params, callback);
    }

    /**
     * 添加问题
     *
     * @param path     图片路径
     * @param title    标题
     * @param desc     描述
     * @param system   系统配套
     * @param cate     类目
     * @param callback JsonCallback
     */
    public void askCreate(String path, String title, String desc, String system, String cate, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("desc", desc);
        map.put("system", system);
        map.put("cate", cate);
        // No picture (AskQuestionActivity passes ""): the fields go as a plain form.
        if (TextUtils.isEmpty(path)) {
            OKGOHttpClient.postRequest("ask/create", this, map, callback);
            return;
        }
        // new File does not check that the path exists. A missing file surfaces only when the
        // upload runs, and a null path throws NullPointerException here.
        File file = new File(path);
        // Logs the absolute path resolved from the given path.
        LogUtils.i("pic path-----" + file.getAbsolutePath());
        // The image goes in the multipart part named "Pic", and the text fields travel alongside
        // it.
        OKGOHttpClient.postRequestWithFile("ask/create", this, map, "Pic", file, callback);
    }

    /**
     * 方案列表
     *
     * @param ask_id   问答id
     * @param callback JsonCallback
     */
    public void askReplyGet(String ask_id, JsonCallback<AskReplyResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", ask_id);
        // Fetches the replies for the given question id.
        OKGOHttpClient.getRequest("ask/reply", this, map, callback);
    }

    /**
     * 回复问答
     *
     * @param id       问答id
     * @param content  回复内容
     * @param callback JsonCallback
     */
    public void askReplyPost(String id, String content, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        // The reply content is in the body, while the question id is in the query string.
        OKGOHttpClient.postRequest("ask/reply?id=" + id, this, map, callback);
    }

    /**
     * 点赞
     *
     * @param rid      回复id
     * @param callback JsonCallback
     */
    public void askPraise(String rid, JsonCallback<ReplyZanResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("rid", rid);
        // Only the reply id is needed.
        OKGOHttpClient.getRequest("ask/praise", this, map, callback);
    }


    /**
     * 欢迎页
     *
     * @param provider_id 服务网点
     * @param callback    JsonCallback
     */
    public void bootPage(String provider_id, JsonCallback<BootPageResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        // Each home-screen call sends only provider_id.
        OKGOHttpClient.getRequest("site/boot-page", this, map, callback);
    }


    /**
     * 开屏广告
     *
     * @param provider_id 服务网点
     * @param callback    JsonCallback
     */
    public void startAd(String provider_id, JsonCallback<StartAdResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        OKGOHttpClient.getRequest("site/start-ad", this, map, callback);
    }

    /**
     * 首页顶图
     *
     * @param provider_id 服务网点
     * @param callback    JsonCallback
     */
    public void indexSlide(String provider_id, JsonCallback<IndexSlideResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        OKGOHttpClient.getRequest("site/index-slide", this, map, callback);
    }

    /**
     * 首页快递信息
     *
     * @param provider_id 服务网点
     * @param callback    JsonCallback
     */
    public void indexExpress(String provider_id, JsonCallback<IndexExpressResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        OKGOHttpClient.getRequest("site/index-express", this, map, callback);
    }

    /**
     * 首页中部入口1
     *
     * @param provider_id 服务网点
     * @param callback    JsonCallback
     */
    public void indexCenter1(String provider_id, JsonCallback<IndexCenter1Response> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        OKGOHttpClient.getRequest("site/index-center1", this, map, callback);
    }

    /**
     * 首页中部入口2
     *
     * @param provider_id 服务商ID
     * @param callback    JsonCallback
     */
    public void indexCenter2(String provider_id, JsonCallback<IndexCenter2Response> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        OKGOHttpClient.getRequest("site/index-center2", this, map, callback);
    }


    /**
     * 精彩案例
     *
     * @param provider_id 服务商ID
     * @param callback    JsonCallback
     */
    public void indexAlbumsData(String provider_id, JsonCallback<EffectImageResponse> callback) {

        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        OKGOHttpClient.getRequest("site/index-albums-data", this, map, callback);
    }


    /**
     * 舒适装修法则/包邮
     *
     * @param provider_id 服务商ID
     * @param callback    JsonCallback
     */

    public void comfortAndExpress(String provider_id, JsonCallback<ComfortAndExpressResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        OKGOHttpClient.getRequest("site/comfort-and-express", this, map, callback);

    }

    /**
     * 猜你喜欢
     *
     * @param provider_id 服务商ID
     * @param callback    JsonCallback
     */

    public void guessYouLike(String provider_id, JsonCallback<GuessYouLikeResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        OKGOHttpClient.getRequest("site/guess-you-like", this, map, callback);
    }


    /**
     * 分类列表
     *
     * @param callback JsonCallback
     */
    public void categoryCategory(JsonCallback<CategoryResponse> callback) {
        Map<String, String> map = new HashMap<>();
        OKGOHttpClient.getRequest("category/category", this, map, callback);
    }

    /**
     * 分类轮播图
     *
     * @param provider_id 服务商ID
     * @param callback    JsonCallback
     */
    public void categorySlides(String provider_id, JsonCallback<CategorySlideResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        OKGOHttpClient.getRequest("category/slides", this, map, callback);
    }


    /**
     * 分类首页
     *
     * @param provider_id 服务商ID
     * @param callback    JsonCallback
     */
    public void categoryIndex(String provider_id, JsonCallback<CategoryIndexResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        OKGOHttpClient.getRequest("category/index", this, map, callback);
    }

    /**
     * 分类列表详情
     *
     * @param provider_id 服务商ID
     * @param category_id 分类ID
     * @param callback    JsonCallback
     */
    public void categoryList(String provider_id, String category_id, JsonCallback<CategoryListResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        map.put("category_id", category_id);
        OKGOHttpClient.getRequest("category/list", this, map, callback);
    }

    /**
     * 商品列表
     *
     * @param provider_id 服务商ID
     * @param code        地区code
     * @param page        当前页
     * @param pageSize    每页个数
     * @param type        类型
     * @param sort        综合排序id
     * @param property    属性筛选
     * @param callback    JsonCallback
     */
    public void productIndex(String provider_id, String code, String page, String pageSize, String type, String sort, String property, JsonCallback<ProductIndexResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        map.put("code", code);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("type", type);
        map.put("sort", sort);
        // property is passed through as one string; HashMap keeps null values, so any of these
        // fields may be sent as null.
        map.put("property", property);
        OKGOHttpClient.getRequest("product/index", this, map, callback);
    }

    /**
     * 商品筛选分类类型
     *
     * @param curr     当前选中项
     * @param callback JsonCallback
     */
    public void productTypes(String curr, JsonCallback<ProductTypesResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("curr", curr);
        OKGOHttpClient.getRequest("product/types", this, map, callback);
    }

    /**
     * 商品筛选-综合排序
     *
     * @param curr     当前选中项
     * @param callback JsonCallback
     */
    public void productSorts(String curr, JsonCallback<ProductSortResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("curr", curr);
        OKGOHttpClient.getRequest("product/sorts", this, map, callback);
    }

    /**
     * 商品筛选-属性
     *
     * @param code     分类ID
     * @param curr     当前选中项
     * @param callback JsonCallback
     */
    public void productProperty(String code, String curr, JsonCallback<ProductPropertyResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // Despite the javadoc, the key sent is "code".
        map.put("code", code);
        map.put("curr", curr);
        OKGOHttpClient.getRequest("product/property", this, map, callback);
    }

    /**
     * 商品详情
     *
     * @param id          商品id
     * @param provider_id 服务商id
     * @param callback    JsonCallback
     */
    public void productView(String id, String provider_id, JsonCallback<ProductDetailResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("provider_id", provider_id);
        OKGOHttpClient.getRequest("product/view", this, map, callback);
    }

    /**
     * 商品评论
     *
     * @param id          商品id
     * @param provider_id 服务商id
     * @param pic         是否有图
     * @param page        当前页
     * @param pageSize    每页个数
     * @param callback    JsonCallback
     */
    public void productCommentIndex(String id, String provider_id, String pic, String page, String pageSize, JsonCallback<ProductCommentResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("provider_id", provider_id);
        map.put("pic", pic);
        map.put("page", page);
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("product-comment/index", this, map, callback);
    }

    /**
     * 服务预约-获取验证码
     *
     * @param callback JsonCallback
     */
    public void productCaptcha(JsonCallback<ProductCaptchaResponse> callback) {
        // Sends no parameters.
        OKGOHttpClient.getRequest("product/captcha", this, new HashMap<>(), callback);
    }

    /**
     * 服务预约-提交预约
     *
     * @param mobile      手机号
     * @param provider_id 服务商ID
     * @param product_id  商品ID，为空时不传
     * @param type        预约类型
     * @param callback    JsonCallback
     */
    public void productBooking(String mobile, String provider_id, String product_id, String type, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("provider_id", provider_id);
        // product_id is sent only when it is neither null nor empty; every other field is always
        // put, even if null.
        if (!TextUtils.isEmpty(product_id)) map.put("product_id", product_id);
        map.put("type", type);
        // Sent as a POST, unlike the other product endpoints, which are GETs.
        OKGOHttpClient.postRequest("product/booking", this, map, callback);
    }

    /**
     * 加入购物车
     *
     * @param product_id  商品ID
     * @param product_num 商品数量
     * @param callback    JsonCallback
     */
    public void ajaxAddCart(String product_id, String product_num, JsonCallback<CartAddResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("product_id", product_id);
        map.put("product_num", product_num);
        // Quantity is a string and is passed through unchanged.
        OKGOHttpClient.postRequest("cart/ajax-add-cart", this, map, callback);
    }


    /**
     * 获取购物车购物数量
     *
     * @param callback JsonCallback
     */
    public void productCartNum(JsonCallback<CartNumResponse> callback) {
        // Sends no parameters.
        OKGOHttpClient.getRequest("product/cart-num", this, new HashMap<>(), callback);
    }


    /**
     * 联系客服
     *
     * @param callback JsonCallback
     */
    public void openIM(JsonCallback<OpenIMResponse> callback) {
        // Sends no parameters.
        OKGOHttpClient.getRequest("product/ajax-open-im", this, new HashMap<>(), callback);
    }


    /**
     * 帮助中心(图文轮播)
     *
     * @param provider_id 网点ID
     * @param callback    JsonCallback
     */

    public void articleSlides(String provider_id, JsonCallback<IndexSlideResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        OKGOHttpClient.getRequest("article/slides", this, map, callback);
    }

    /**
     * 帮助中心(推荐阅读)
     *
     * @param provider_id 网点ID
     * @param sort        排序
     * @param callback    JsonCallback
     */

    public void articleIndex(String provider_id, String sort, JsonCallback<ArticleIndexResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        map.put("sort", sort);
        OKGOHttpClient.getRequest("article/index", this, map, callback);
    }

    /**
     * 帮助中心(文章分类)
     *
     * @param query    查询字符串
     * @param callback JsonCallback
     */

    public void articleOptions(String query, JsonCallback<ArticleOptionsResponse> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The query string is appended verbatim after '?', so it must already be in
        // "key=value&key2=value2" form and URL-safe. An empty query leaves a bare trailing '?'.
        OKGOHttpClient.getRequest("article/options?" + query, this, params, callback);
    }

    /**
     * 文章列表
     *
     * @param query    查询字符串
     * @param page     当前页
     * @param pageSize 每页个数
     * @param callback JsonCallback
     */

    public void articleList(String query, String page, String pageSize, JsonCallback<ArticleListResponse> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Builds the whole query by hand: page "1", pageSize "10" and query "cate=3" give
        // "article/list?page=1&pageSize=10&cate=3". The params map stays empty, and an empty query
        // leaves a trailing '&'.
        OKGOHttpClient.getRequest("article/list?page=" + page + "&pageSize=" + pageSize + "&" + query, this, params, callback);
    }

    /**
     * 购物车列表
     *
     * @param provider_id 网点ID
     * @param callback    JsonCallback
     */

    public void cartIndex(String provider_id, JsonCallback<CartListResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        OKGOHttpClient.getRequest("cart/index", this, map, callback);
    }

    /**
     * 删除购物车商品
     *
     * @param ids      购物车ID
     * @param callback JsonCallback
     */

    public void ajaxDelCart(String ids, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // Several cart ids are passed as one string under the singular key "id".
        map.put("id", ids);
        OKGOHttpClient.postRequest("cart/ajax-del-cart", this, map, callback);
    }

    /**
     * 修改购物车商品数量
     *
     * @param id       购物车本条ID
     * @param count    修改后的数量
     * @param callback JsonCallback
     */

    public void ajaxUpdateNum(String id, String count, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("count", count);
        // count is the new quantity, not a change to add.
        OKGOHttpClient.postRequest("cart/ajax-update-num", this, map, callback);
    }

    /**
     * 购物车内，计算价格
     *
     * @param ids         购物车字段IDs
     * @param provider_id 商家ID
     * @param callback    JsonCallback
     */

    public void ajaxCountPrice(String ids, String provider_id, JsonCallback<CartCountPriceResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // Unlike ajaxDelCart, the ids here use the key "ids".
        map.put("ids", ids);
        map.put("provider_id", provider_id);
        // provider_id is sent twice, in the query string and in the body.
        OKGOHttpClient.postRequest("cart/ajax-count-price?provider_id=" + provider_id, this, map, callback);
    }

    /**
     * 去结算
     *
     * @param ids      购物车字段ID集
     * @param callback JsonCallback
     */

    public void ajaxGoConfirm(String ids, JsonCallback<CartConfirmResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        // The cart ids are sent as one string under "ids".
        OKGOHttpClient.postRequest("cart/go-confirm", this, map, callback);
    }

    /**
     * 请求可用的优惠券
     *
     * @param provider_id 网点ID
     * @param product_id  产品ID
     * @param callback    JsonCallback
     */

    public void productCoupon(String provider_id, String product_id, JsonCallback<CouponListInShopcartResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("provider_id", provider_id);
        // Both ids are needed to list the coupons that apply to one product.
        map.put("product_id", product_id);
        OKGOHttpClient.getRequest("cart/product-coupon", this, map, callback);
    }

    /**
     * 购物车内 领取优惠
     *
     * @param coupon_id 优惠券ID
     * @param callback  JsonCallback
     */

    public void ajaxCartGiveCoupon(String coupon_id, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("coupon_id", coupon_id);
        // Same coupon_id key as ajaxGiveCoupon, but on the cart path and without the login guard.
        OKGOHttpClient.getRequest("cart/ajax-give-coupon", this, map, callback);
    }

    /**
     * 结算页
     *
     * @param provider_id  网点ID
     * @param address_id   地址ID
     * @param session_data session_data
     * @param callback     JsonCallback
     */

    public void confirmIndex(String provider_id, String address_id, String session_data, JsonCallback<ConfirmIndexResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // Only session_data is in the body; provider_id and address_id ride in the URL unencoded.
        map.put("session_data", session_data);
        // The URL is concatenated directly, so a null provider_id or address_id becomes the text
        // "null".
        OKGOHttpClient.postRequest("confirm/index?provider_id=" + provider_id + "&address_id=" + address_id, this, map, callback);
    }

    /**
     * 结算页优惠券使用
     *
     * @param provider_id  商家ID
     * @param coupon_id    优惠券ID
     * @param product_data 商品数据
     * @param callback     JsonCallback
     */

    public void ajaxValidCoupon(String provider_id, String coupon_id, String product_data, JsonCallback<CouponValidResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // coupon_id and product_data go in the body, and provider_id goes in the URL.
        map.put("coupon_id", coupon_id);
        map.put("product_data", product_data);
        OKGOHttpClient.postRequest("confirm/ajax-valid-coupon?provider_id=" + provider_id, this, map, callback);
    }

    /**
     * 结算页-提交订单
     *
     * @param provider_id      服务商ID
     * @param address_id       地址ID
     * @param product_data     product_data
     * @param invoice_type     发票类型
     * @param invoice_header   发票抬头
     * @param invoice_identify 纳税人识别号
     * @param note             用户相关备注
     * @param coupon_id        优惠券/代金券
     * @param callback         JsonCallback
     */

    public void confirmSave(String provider_id, String address_id, String product_data, String invoice_type, String invoice_header, String invoice_identify, String note, String coupon_id, JsonCallback<OrderSignResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // address_id appears in the body and again in the query string.
        map.put("address_id", address_id);
        map.put("product_data", product_data);
        map.put("invoice_type", invoice_type);
        map.put("invoice_header", invoice_header);
        map.put("invoice_identify", invoice_identify);
        map.put("note", note);
        map.put("coupon_id", coupon_id);
        // provider_id is only in the URL, while address_id is in both the URL and the body.
        OKGOHttpClient.postRequest("confirm/save?provider_id=" + provider_id + "&address_id=" + address_id, this, map, callback);
    }

    /**
     * 收货地址
     *
     * @param address_id 地址ID
     * @param callback   JsonCallback
     */

    public void addressIndex(String address_id, JsonCallback<AddressResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // Sends address_id even when it is null; the map accepts null values.
        map.put("address_id", address_id);
        OKGOHttpClient.getRequest("address/index", this, map, callback);
    }


    /**
     * 添加新地址
     *
     * @param name        收货人
     * @param mobile      手机号
     * @param code        邮编
     * @param district_id 区域
     * @param address     收货地址
     * @param callback    JsonCallback
     */

    public void addressCreate(String name, String mobile, String code, String district_id, String address, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("district_id", district_id);
        // The district is sent as district_id and the free-text address separately.
        map.put("address", address);
        OKGOHttpClient.postRequest("address/create", this, map, callback);
    }


    /**
     * 区域查询
     *
     * @param callback JsonCallback
     */

    public void districtOptions(JsonCallback<DistrictOptionsResponse> callback) {
        // Sends no parameters.
        OKGOHttpClient.getRequest("address/district-options", this, new HashMap<>(), callback);
    }


    /**
     * 编辑地址
     *
     * @param id          地址ID
     * @param name        收货人
     * @param mobile      收货人手机号
     * @param code        邮政编码
     * @param district_id 区域
     * @param address     收货地址
     * @param callback    JsonCallback
     */

    public void addressUpdate(String id, String name, String mobile, String code, String district_id, String address, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("district_id", district_id);
        map.put("address", address);
        // id is sent in both the query string and the body.
        OKGOHttpClient.postRequest("address/update?id=" + id, this, map, callback);
    }

    /**
     * 删除地址
     *
     * @param id       地址ID
     * @param callback JsonCallback
     */

    public void addressDelete(String id, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // id is sent in both the delete URL and the params.
        OKGOHttpClient.deleteRequest("address/delete?id=" + id, this, map, callback);
    }

    /**
     * 我的-首页
     *
     * @param callback JsonCallback
     */
    public void myIndex(JsonCallback<MyIndexResponse> callback) {
        // Sends no parameters.
        OKGOHttpClient.getRequest("my/index", this, new HashMap<>(), callback);
    }

    /**
     * 重设密码
     *
     * @param username 账号
     * @param password 密码
     * @param code     验证码
     * @param callback JsonCallback
     */
    public void myReset(String username, String password, String code, JsonCallback<MyResetResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("code", code);
        // The same field set as reset, posted to a different path under "my".
        OKGOHttpClient.postRequest("my/reset", this, map, callback);
    }

    /**
     * 修改昵称
     *
     * @param nickname 昵称
     * @param callback JsonCallback
     */
    public void myUpdateNickname(String nickname, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        // Only the nickname is sent.
        OKGOHttpClient.postRequest("my/update-nickname", this, map, callback);
    }

    /**
     * 修改头像
     *
     * @param path     图片路径
     * @param callback JsonCallback
     */
    public void myUpdateUserPic(String path, JsonCallback<BaseSimpleResponse> callback) {
        File file = new File(path);
        // No text fields are sent; the file is the only content, in part "Pic".
        OKGOHttpClient.postRequestWithFile("my/update-userpic", this, new HashMap<>(), "Pic", file, callback);
    }

    /**
     * 我的问题列表
     *
     * @param is_solve 解决状态（0：待解决 1：已解决）
     * @param page     当前页
     * @param pageSize 每页展示的个数
     * @param callback JsonCallback
     */
    public void myAskList(String is_solve, String page, String pageSize, JsonCallback<MyAskListResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // is_solve is passed through as a string, for example "0" or "1".
        map.put("is_solve", is_solve);
        map.put("page", page);
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("my/ask", this, map, callback);
    }

    /**
     * 收到的回复
     *
     * @param accept_state 采纳状态（0：未采纳 1 采纳 2 收回）
     * @param page         当前页
     * @param pageSize     每页展示的个数
     * @param callback     JsonCallback
     */
    public void myAskReplyList(String accept_state, String page, String pageSize, JsonCallback<MyReplyListResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // accept_state is passed through as a string, for example "0", "1" or "2".
        map.put("accept_state", accept_state);
        map.put("page", page);
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("my/ask-reply", this, map, callback);
    }


    /**
     * 修改问题--获取数据
     *
     * @param id       问题id
     * @param callback JsonCallback
     */
    public void myAskUpdateGet(String id, JsonCallback<AskUpdateResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Fetches the question's current data before editing.
        OKGOHttpClient.getRequest("my/ask-update", this, map, callback);
    }


    /**
     * 修改问题-提交修改
     *
     * @param id       问题id
     * @param title    标题
     * @param desc     描述
     * @param system   系统配套
     * @param cate     类目
     * @param pic      图片
     * @param pic_del  删除图片id
     * @param callback JsonCallback
     */
    public void myAskUpdatePost(String id, String title, String desc, String system, String cate, String pic, String pic_del, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("desc", desc);
        map.put("system", system);
        map.put("cate", cate);
        map.put("pic_del", pic_del);
        // A picked picture goes up as the multipart part "Pic", as in askCreate.
        if (!TextUtils.isEmpty(pic)) {
            OKGOHttpClient.postRequestWithFile("my/ask-update?id=" + id, this, map, "Pic", new File(pic), callback);
            return;
        }
        // The key is capitalised "Pic" like askUpdate. id is left out of the body and sent only in
        // the query string.
        map.put("Pic", pic);
        // id is appended to the path unencoded.
        OKGOHttpClient.postRequest("my/ask-update?id=" + id, this, map, callback);
    }

    /**
     * 删除问题
     *
     * @param id       问题id
     * @param callback JsonCallback
     */
    public void myAskDelete(String id, JsonCallback<BaseSimpleResponse> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Only the URL carries the id; params stay empty.
        OKGOHttpClient.deleteRequest("my/ask-delete?id=" + id, this, params, callback);
    }

    /**
     * 我的合同
     *
     * @param page     当前页
     * @param pageSize 每页展示的个数
     * @param callback JsonCallback
     */

    public void myContract(String page, String pageSize, JsonCallback<MyContractResponse> callback) {

        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("my/contract", this, map, callback);
    }

    /**
     * 我的合同详情
     *
     * @param id       合同id
     * @param callback JsonCallback
     */

    public void myContractDetail(String id, JsonCallback<MyContractDetailResponse> callback) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OKGOHttpClient.getRequest("my/contract-view", this, map, callback);
    }


    /**
     * 合同计划
     *
     * @param contract_id 合同id
     * @param page        当前页
     * @param pageSize    每页展示的个数
     * @param callback    JsonCallback
     */

    public void myContractAdd(String contract_id, String page, String pageSize, JsonCallback<MyContractAddResponse> callback) {

        Map<String, String> map = new HashMap<>();
        // The contract is sent as "contract_id", not "id".
        map.put("contract_id", contract_id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("my/contract-add", this, map, callback);
    }

    /**
     * 监理项目
     *
     * @param id       合同id
     * @param callback JsonCallback
     */

    public void myWorkView(String id, JsonCallback<MyWorkOrderResponse> callback) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OKGOHttpClient.getRequest("my/work-view", this, map, callback);
    }

    /**
     * 添加监理项目
     *
     * @param id       合同id
     * @param callback JsonCallback
     */

    public void myWorkAdd(String id, String page, String pageSize, JsonCallback<MyWorkAddResponse> callback) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("my/work-add", this, map, callback);
    }

    /**
     * 监理项目验证
     *
     * @param id       合同id
     * @param callback JsonCallback
     */

    public void myProject(String id, JsonCallback<MyProjectManagerCheckResponse> callback) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OKGOHttpClient.getRequest("my/project", this, map, callback);
    }

    /**
     * 计划任务
     *
     * @param node_id  计划节点ID
     * @param callback JsonCallback
     */

    public void myNodeTask(String node_id, JsonCallback<MyNodeTaskResponse> callback) {

        Map<String, String> map = new HashMap<>();
        // Tasks are looked up by plan node, not by contract.
        map.put("node_id", node_id);
        OKGOHttpClient.getRequest("my/node-task", this, map, callback);
    }

    /**
     * 服务评价
     *
     * @param node_id  计划节点ID
     * @param score    评分
     * @param content  评分内容
     * @param pics     服务评价图片
     * @param callback JsonCallback
     */

    public void mySaveComment(String node_id, String score, String content, String pics, JsonCallback<BaseSimpleResponse> callback) {

        Map<String, String> map = new HashMap<>();
        map.put("score", score);
        map.put("content", content);
        map.put("pics", pics);
        // node_id is in the query string, and the score, content and picture list are in the body.
        OKGOHttpClient.postRequest("my/save-comment?node_id=" + node_id, this, map, callback);
    }

    /**
     * 上传评论图
     *
     * @param path     图片路径
     * @param callback JsonCallback
     */

    public void myCommentPicCreate(String path, JsonCallback<MyCommentPicCreateResponse> callback) {
        File file = new File(path);
        // Uploads a single image under part "Pic"; the response type is
        // MyCommentPicCreateResponse.
        OKGOHttpClient.postRequestWithFile("my/comment-pic-create", this, new HashMap<>(), "Pic", file, callback);
    }

    /**
     * 查看评价
     *
     * @param node_id  计划节点ID
     * @param callback JsonCallback
     */

    public void myLookComment(String node_id, JsonCallback<MyCommentLookResponse> callback) {

        Map<String, String> map = new HashMap<>();
        map.put("node_id", node_id);
        OKGOHttpClient.getRequest("my/look-comment", this, map, callback);
    }

    /**
     * 分享验收通过页面
     *
     * @param token    token
     * @param callback JsonCallback
     */

    public void myCommentShare(String token, JsonCallback<MyCommentShareResponse> callback) {

        Map<String, String> map = new HashMap<>();
        // The token is passed through as given.
        map.put("token", token);
        OKGOHttpClient.getRequest("my/comment-share", this, map, callback);
    }

    /**
     * 优惠券列表
     *
     * @param type     优惠券类型
     * @param page     当前页
     * @param pageSize 每页个数
     * @param callback JsonCallback
     */

    public void myCoupons(String type, String page, String pageSize, JsonCallback<MyCouponResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // type is passed through as given.
        map.put("type", type);
        map.put("page", page);
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("my/coupon", this, map, callback);
    }

    /**
     * 订单列表
     *
     * @param type     订单类型
     * @param page     当前页
     * @param pageSize 每页个数
     * @param callback JsonCallback
     */

    public void myOrderList(String type, String page, String pageSize, JsonCallback<OrderListResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // type is passed through as given.
        map.put("type", type);
        map.put("page", page);
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("my/order", this, map, callback);
    }


    /**
     * 订单详情
     *
     * @param id       订单主键
     * @param callback JsonCallback
     */

    public void myOrderDetail(String id, JsonCallback<OrderDetailResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Looked up by primary key id, unlike genPayIndex, which uses sn.
        OKGOHttpClient.getRequest("my/order-view", this, map, callback);
    }



    /**
     * 根据订单号再次获取支付信息
     *
     * @param id       订单号(sn)
     * @param callback JsonCallback
     */

    public void genPayIndex(String id, JsonCallback<OrderSignResponse> callback) {

        Map<String, String> map = new HashMap<>();
        // The caller's id is sent as "sn", the order number, not as a primary key.
        map.put("sn", id);
        OKGOHttpClient.getRequest("pay/index", this, map, callback);
    }

    /**
     * 取消订单
     *
     * @param id       订单ID
     * @param callback JsonCallback
     */

    public void orderCancel(String id, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Cancelling is a GET with the order id.
        OKGOHttpClient.getRequest("my/ajax-order-cancel", this, map, callback);
    }

    /**
     * service message
     *
     * @param callback JsonCallback
     */
    public void messageIsLight(JsonCallback<IsLightResponse> callback) {
        // Sends no parameters.
        OKGOHttpClient.getRequest("my/service-message-is-light", this, new HashMap<>(), callback);
    }

    /**
     * 活动消息列表
     *
     * @param page     当前页
     * @param pageSize 每页个数
     * @param callback JsonCallback
     */

    public void myActivityMessageList(String page, String pageSize, JsonCallback<MyActivityMessageResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        // Paging is passed as strings.
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("my/activity-message-list", this, map, callback);
    }

    /**
     * 服务消息列表
     *
     * @param page     当前页
     * @param pageSize 每页个数
     * @param callback JsonCallback
     */

    public void myServiceMessageList(String page, String pageSize, JsonCallback<MyServiceMessageResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        // Paging is passed as strings.
        map.put("pageSize", pageSize);
        OKGOHttpClient.getRequest("my/service-message-list", this, map, callback);
    }


    /**
     * 服务消息状态
     *
     * @param id       消息ID
     * @param callback JsonCallback
     */

    public void myServiceMessageState(String id, JsonCallback<ServiceDetailReponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Reads the state of one message by its id.
        OKGOHttpClient.getRequest("my/ajax-service-message-state", this, map, callback);
    }

    /**
     * 创建评论订单
     *
     * @param order_id 订单ID
     * @param callback JsonCallback
     */

    public void myReviewCreate(String order_id, JsonCallback<OrderReviewCreateResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        // Fetches the review form data for one order via GET.
        OKGOHttpClient.getRequest("review/create", this, map, callback);
    }

    /**
     * 提交评论
     *
     * @param order_id 订单ID
     * @param data     各商品的评分、内容与图片
     * @param callback JsonCallback
     */

    public void myReviewSave(String order_id, List<ReviewPoseEntity> data, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();

        // Flattens the list into indexed form keys. Two items give ReviewForm[0][score] …
        // ReviewForm[1][pics], eight fields in all. An empty list posts no ReviewForm fields, and
        // a null list throws before any request is made.
        for (int i = 0; i < data.size(); i++) {
            // Index i must match across all four keys of one item, or the server would pair a
            // score with the wrong product.
            map.put("ReviewForm[" + i + "][score]", data.get(i).score);
            map.put("ReviewForm[" + i + "][product_id]", data.get(i).product_id);
            map.put("ReviewForm[" + i + "][content]", data.get(i).content);
            map.put("ReviewForm[" + i + "][pics]", data.get(i).pics);

        }
        // order_id travels in the query string, not with the ReviewForm fields in the body.
        OKGOHttpClient.postRequest("review/review-save?order_id=" + order_id, this, map, callback);
    }

    /**
     * 上传图片
     *
     * @param path     图片路径
     * @param callback JsonCallback
     */

    public void myReviewUpload(String path, JsonCallback<MyReviewUploadResponse> callback) {
        File file = new File(path);
        // Same single-file upload shape as the other "Pic" uploads.
        OKGOHttpClient.postRequestWithFile("review/upload", this, new HashMap<>(), "Pic", file, callback);
    }

    /**
     * 删除评论图片
     *
     * @param id       图片ID
     * @param callback JsonCallback
     */

    public void myReviewPicDel(String id, JsonCallback<BaseSimpleResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // id is sent in both the delete URL and the params.
        OKGOHttpClient.deleteRequest("review/pic-del?id=" + id, this, map, callback);
    }

    /**
     * 评论编辑详情
     *
     * @param order_id 订单ID
     * @param callback JsonCallback
     */

    public void myReviewView(String order_id, JsonCallback<MyReviewViewResponse> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        // Loads existing review content for editing by order_id.
        OKGOHttpClient.getRequest("review/view", this, map, callback);

    }

    /**
     * 评论列表
     *
     * @param callback JsonCallback
     */

    public void myReviewList(JsonCallback<MyReviewViewResponse> callback) {


        // Takes no parameters and parses into MyReviewViewResponse, the same type as myReviewView.
        OKGOHttpClient.getRequest("review/list", this, new HashMap<>(), callback);

    }


    /**
     * 获取商桥网址
     *
     * @param callback JsonCallback
     */

    public void shangqiaoURL(JsonCallback<ShangqiaoURLResponse> callback) {
        // Sends no parameters.
        OKGOHttpClient.getRequest("product/ajax-shangqiao-url", this, new HashMap<>(), callback);
    }

    /**
     * 我的分享
     *
     * @param token    token
     * @param callback JsonCallback
     */

    public void myWeixinShare(String token, JsonCallback<WeixinShareParamResponse> callback) {
        // This guard tests the stored token directly, not BaseActivity.checkIsLogin(). An empty or
        // null token stops the request, and the callback is never called.
        if (TextUtils.isEmpty(LocalPreference.getToken())) {
            ToastUtils.showShort("请先登录后分享");
            LoginActivity.startLoginAndCloseSelf(mContext);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The caller's token is sent as a parameter; it is separate from the stored token that the
        // guard checks.
        params.put("token", token);
        OKGOHttpClient.getRequest("my/weixin-share-params", this, params, callback);
    }

    /**
     * 文章分享
     *
     * @param id       文章ID
     * @param callback JsonCallback
     */

    public void articleWeixinShare(String id, JsonCallback<WeixinShareParamResponse> callback) {
        // Same token guard as myWeixinShare; the callback is not invoked when the token is empty.
        if (TextUtils.isEmpty(LocalPreference.getToken())) {
            ToastUtils.showShort("请先登录后分享");
            LoginActivity.startLoginAndCloseSelf(mContext);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OKGOHttpClient.getRequest("article/weixin-share-params", this, params, callback);
    }

    /**
     * 产品分享
     *
     * @param id          产品id
     * @param provider_id providerId
     * @param callback    JsonCallback
     */

    public void productWeixinShare(String id, String provider_id, JsonCallback<WeixinShareParamResponse> callback) {
        // Same token guard as the other share methods; the callback is skipped when logged out.
        if (TextUtils.isEmpty(LocalPreference.getToken())) {
            ToastUtils.showShort("请先登录后分享");
            LoginActivity.startLoginAndCloseSelf(mContext);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Both the product id and the provider are required for the share parameters.
        params.put("provider_id", provider_id);
        OKGOHttpClient.getRequest("product/weixin-share-params", this, params, callback);
    }

}
