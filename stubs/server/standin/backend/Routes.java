/*
 * Stand-in for the real backend of com.valvivan.mall, which can't be had: the route handlers and
 * the in-memory state behind StandinServer. The state is loaded from seed.json at start; every
 * answer is computed from it (filters, paging by page/pageSize, who is logged in). JSON follows
 * the app's entity classes: {ok (1 = success, 0 = refused), error, data}.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Routes {

    static final class Req {
        String method, path, token;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileTypes = new HashMap<>();

        /** A parameter, "" when missing or the literal "null" the app sends for null values. */
        String get(String k) {
            String v = params.get(k);
            return v == null || "null".equals(v) ? "" : v.trim();
        }

        double dbl(String k, double dflt) {
            try {
                return Double.parseDouble(get(k));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        int num(String k, int dflt) {
            return (int) dbl(k, dflt);
        }
    }

    static final class Upload {
        final byte[] bytes;
        final String type;
        final int user;

        Upload(byte[] bytes, String type, int user) {
            this.bytes = bytes;
            this.type = type;
            this.user = user;
        }
    }

    private static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private interface Handler {
        JsonObject handle(Req r);
    }

    private static final String[] MOLDS = {"商品", "文章", "效果图", "案例", "问答"};
    private static final String[] STATES = {"待付款", "已付款", "已完成", "已取消"};

    private final Map<String, Handler> table = new HashMap<>();
    private final JsonObject db;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Set<String> likes = new HashSet<>();
    private final Map<Integer, LinkedList<Integer>> viewed = new HashMap<>();
    private final Map<Integer, String> lastConfirm = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();
    private int uploadSeq;

    Routes(InputStream seed) {
        db = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        registerSite();
        registerGoods();
        registerCartOrder();
        registerAsk();
        registerMine();
    }

    synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    synchronized Upload upload(String id) {
        return uploads.get(id);
    }

    /** The answer to one request; an error answer carries its HTTP status in "status". */
    synchronized JsonObject answer(Req r) {
        String path = r.path.replaceAll("^/+", "");
        Handler h = table.get(r.method + " " + path);
        if (h == null && "GET".equals(r.method) && path.matches("(albums|project)/.*")) h = x -> effects(path, x);
        try {
            if (h == null) throw new HttpError(404, "Page not found.");
            return h.handle(r);
        } catch (HttpError e) {
            return o("name", e.status == 401 ? "Unauthorized" : "Not Found", "message", e.getMessage(), "code", 0,
                    "status", e.status, "ok", 0, "error", e.getMessage());
        }
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        JsonArray a = new JsonArray();
        for (Object x : (Collection<?>) v) a.add(el(x));
        return a;
    }

    static JsonObject ok(Object data) {
        return o("ok", 1, "error", "", "data", data);
    }

    static JsonObject ok() {
        return o("ok", 1, "error", "");
    }

    static JsonObject fail(String error, Object data) {
        return o("ok", 0, "error", error, "data", data);
    }

    /** These fields of j, as they are. */
    static JsonObject pick(JsonObject j, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) c.add(k, j.get(k));
        return c;
    }

    static String s(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject j, String k) {
        try {
            return Double.parseDouble(s(j, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int n(JsonObject j, String k) {
        return (int) d(j, k);
    }

    static boolean b(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static List<String> strs(JsonObject j, String k) {
        List<String> out = new ArrayList<>();
        for (JsonElement x : j.getAsJsonArray(k)) out.add(x.getAsString());
        return out;
    }

    static String pic(JsonObject goods) {
        return strs(goods, "pics").get(0);
    }

    static <T, R> List<R> map(Collection<T> in, Function<T, R> f) {
        return in.stream().map(f).collect(Collectors.toList());
    }

    /** Largest first: numbers by value, other text (dates) by text. */
    static Comparator<JsonObject> desc(String k) {
        return (x, y) -> s(x, k).matches("-?[\\d.]+") && s(y, k).matches("-?[\\d.]+") ? Double.compare(d(y, k), d(x, k))
                : s(y, k).compareTo(s(x, k));
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    static boolean has(String hay, String needle) {
        return hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
    }

    /** Whether the item belongs to the city (a provider_id): none is chosen, the item has no "cities", or they hold it. */
    static boolean local(JsonObject x, String city) {
        return city.isEmpty() || !x.has("cities") || strs(x, "cities").contains(city);
    }

    static boolean mobile(String m) {
        return m.matches("1\\d{10}");
    }

    /** The objects of one seeded collection, live (changes go into the state). */
    List<JsonObject> all(String coll) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(coll)) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        return all(coll).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject find(String coll, String key, Object value) {
        for (JsonObject j : all(coll)) if (s(j, key).equals(String.valueOf(value))) return j;
        return null;
    }

    JsonObject byId(String coll, Object id) {
        return find(coll, "id", id);
    }

    /** Adds a row with a new id (ids are never reused, even after a delete). */
    JsonObject insert(String coll, JsonObject j) {
        int max = lastIds.getOrDefault(coll, 0);
        for (JsonObject x : all(coll)) max = Math.max(max, n(x, "id"));
        lastIds.put(coll, max + 1);
        j.addProperty("id", max + 1);
        db.getAsJsonArray(coll).add(j);
        return j;
    }

    void remove(String coll, Predicate<JsonObject> p) {
        JsonArray a = db.getAsJsonArray(coll);
        for (int i = a.size() - 1; i >= 0; i--) if (p.test(a.get(i).getAsJsonObject())) a.remove(i);
    }

    static <T> List<T> page(List<T> list, Req r) {
        int size = Math.max(1, r.num("pageSize", 10)), from = Math.min(list.size(), (Math.max(1, r.num("page", 1)) - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private void on(String key, Handler h) {
        table.put(key, h);
    }

    JsonObject userOrNull(Req r) {
        Integer id = r.token == null ? null : sessions.get(r.token);
        return id == null ? null : byId("users", id);
    }

    JsonObject user(Req r) {
        JsonObject u = userOrNull(r);
        if (u == null) throw new HttpError(401, "请先登录");
        return u;
    }

    static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the multipart part "Pic" and answers its id, or null when none came. */
    String saveUpload(Req r, JsonObject u) {
        byte[] bytes = r.files.get("Pic");
        if (bytes == null || bytes.length == 0) return null;
        String id = String.valueOf(++uploadSeq);
        uploads.put(id, new Upload(bytes, r.fileTypes.getOrDefault("Pic", "image/jpeg"), n(u, "id")));
        return id;
    }

    /** URLs of the user's uploads among comma-joined ids; other ids ("null" for a failed upload) are left out. */
    List<String> uploadUrls(String ids, JsonObject u) {
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) if (uploads.containsKey(id.trim()) && uploads.get(id.trim()).user == n(u, "id")) out.add("@/upload/" + id.trim());
        return out;
    }

    String nick(int userId) {
        return s(byId("users", userId), "nickname");
    }

    String userPic(int userId) {
        return s(byId("users", userId), "picUrl");
    }

    // ---------------------------------------------------------------- shared shapes

    JsonObject provider(JsonObject p) {
        return o("name", s(p, "name"), "provider_id", n(p, "provider_id"), "cityGroup", "city_" + n(p, "provider_id"),
                "provinceGroup", "prov_" + n(p, "province_id"), "allGroup", "all");
    }

    /** Ads of one place (boot, start, slide, express, center1, center2, category, article, hottop, find, flagship, ask, top) in the city; missing fields are 0 or "", but no price for an ad without one. */
    List<JsonObject> ads(String place, Req r) {
        return map(where("ads", a -> s(a, "place").equals(place) && local(a, r.get("provider_id"))), a -> {
            JsonObject j = o("desc", "", "pic", "", "url", "", "belong_id", "0", "code", 0, "category_id", 0);
            for (String k : new String[]{"id", "title", "type", "typeName"}) j.add(k, a.get(k));
            for (String k : j.keySet().toArray(new String[0])) if (a.has(k)) j.add(k, a.get(k));
            if (a.has("price")) j.add("price", a.get("price"));
            return j;
        });
    }

    JsonObject goodsItem(JsonObject g) {
        JsonObject j = pick(g, "id", "title", "price");
        j.addProperty("picUrl", pic(g));
        return j;
    }

    JsonObject hotProduct(JsonObject g) {
        JsonObject j = pick(g, "id", "title", "market_price", "price", "tag_name");
        j.addProperty("pic_url", pic(g));
        j.addProperty("url", "@/product-view/" + n(g, "id"));
        return j;
    }

    List<JsonObject> selling(Req r, Predicate<JsonObject> p) {
        return where("goods", g -> "normal".equals(s(g, "type")) && local(g, r.get("provider_id")) && p.test(g));
    }

    JsonObject article(JsonObject a) {
        JsonObject j = pick(a, "id", "firstPic", "createdAt", "title", "summary", "view_count");
        j.addProperty("categoryName", s(find("articleSystems", "code", s(a, "system")), "name"));
        j.addProperty("articleCateName", s(find("articleCate2", "code", s(a, "code")), "name"));
        return j;
    }

    /** Question categories (the children of ask/options), each with its system's id. */
    List<JsonObject> askCates() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sys : all("askOptions"))
            for (JsonElement c : sys.getAsJsonArray("child")) {
                JsonObject x = c.getAsJsonObject().deepCopy();
                x.addProperty("system", n(sys, "id"));
                out.add(x);
            }
        return out;
    }

    String askCateName(JsonObject q) {
        for (JsonObject c : askCates()) if (n(c, "id") == n(q, "cate")) return s(c, "name");
        return "";
    }

    List<JsonObject> replies(JsonObject q) {
        return where("replies", x -> n(x, "ask_id") == n(q, "id"));
    }

    JsonObject askItem(JsonObject q) {
        JsonObject j = pick(q, "id", "title", "createdAt", "view_count");
        j.addProperty("replyNum", replies(q).size());
        j.addProperty("askCategoryName", askCateName(q));
        j.addProperty("userName", nick(n(q, "user_id")));
        return j;
    }

    /** How many of this user's replies were accepted as best. */
    int acceptNum(int userId) {
        return (int) all("asks").stream().filter(q -> n(byId("replies", n(q, "best")), "user_id") == userId).count();
    }

    JsonObject replyItem(JsonObject rp) {
        JsonObject q = byId("asks", n(rp, "ask_id")), j = pick(rp, "id", "content", "createdAt", "ask_id", "like_count");
        j.addProperty("askTitle", s(q, "title"));
        j.addProperty("askCateName", askCateName(q));
        j.addProperty("userPic", userPic(n(rp, "user_id")));
        j.addProperty("userName", nick(n(rp, "user_id")));
        return j;
    }

    JsonObject effectItem(JsonObject x) {
        JsonObject j = pick(x, "id", "title", "picUrl");
        j.add("tags", el(Arrays.asList(s(byId("filterSystems", n(x, "system")), "name"), s(byId("filterHouseTypes", n(x, "houseType")), "name"))));
        return j;
    }

    static JsonObject share(String title, String pic, String url) {
        return o("title", title, "pic", pic, "android_url", url);
    }

    // coupons

    static boolean expired(JsonObject c) {
        return s(c, "end_time").compareTo(today()) < 0;
    }

    JsonObject claim(JsonObject u, int couponId) {
        for (JsonObject c : all("claims")) if (u != null && n(c, "user_id") == n(u, "id") && n(c, "coupon_id") == couponId) return c;
        return null;
    }

    /** A coupon as this user sees it: type 1 claimable, 2 claimed and usable, 3 used or expired. */
    JsonObject coupon(JsonObject c, JsonObject u) {
        JsonObject cl = claim(u, n(c, "id")), j = pick(c, "id", "full", "cut", "region", "all_region", "start_time", "end_time");
        boolean used = b(cl, "used");
        int type = expired(c) || used ? 3 : cl == null ? 1 : 2;
        j.addProperty("button", expired(c) ? "已过期" : cl == null ? "立即领取" : used ? "已使用" : "去使用");
        j.addProperty("type", type);
        j.addProperty("getFlag", type == 1);
        return j;
    }

    List<JsonObject> couponsFor(int productId, JsonObject u, String city) {
        return map(where("coupons", c -> !b(c, "xinren") && !expired(c) && fits(c, productId) && local(c, city)), c -> coupon(c, u));
    }

    static boolean fits(JsonObject c, int productId) {
        List<String> ids = strs(c, "product_ids");
        return ids.isEmpty() || ids.contains("" + productId);
    }

    JsonObject giveCoupon(Req r) {
        JsonObject u = user(r), c = byId("coupons", r.get("coupon_id"));
        if (c == null || expired(c)) return fail("优惠券不存在或已过期", null);
        if (claim(u, n(c, "id")) != null) return fail("您已领取过该优惠券", null);
        db.getAsJsonArray("claims").add(o("user_id", n(u, "id"), "coupon_id", n(c, "id"), "used", false));
        return ok();
    }

    // cart: session_data and product_data are "productId:num,productId:num"

    static List<int[]> items(String data) {
        List<int[]> out = new ArrayList<>();
        for (String part : data.split(","))
            if (part.trim().matches("\\d+:\\d+")) out.add(Arrays.stream(part.trim().split(":")).mapToInt(Integer::parseInt).toArray());
        return out;
    }

    double subtotal(List<int[]> items, Predicate<Integer> which) {
        double t = 0;
        for (int[] it : items) if (which.test(it[0])) t += d(byId("goods", it[0]), "price") * it[1];
        return t;
    }

    /** The user's unused, unexpired coupon of this id if it applies to these items, else null. */
    JsonObject usableCoupon(JsonObject u, String couponId, List<int[]> items) {
        JsonObject c = byId("coupons", couponId), cl = c == null || expired(c) ? null : claim(u, n(c, "id"));
        if (cl == null || b(cl, "used")) return null;
        double fit = subtotal(items, pid -> fits(c, pid));
        return fit > 0 && fit >= d(c, "full") ? c : null;
    }

    List<JsonObject> cartOf(JsonObject u) {
        return where("cart", c -> n(c, "user_id") == n(u, "id"));
    }

    int cartCount(JsonObject u) {
        return cartOf(u).stream().mapToInt(c -> n(c, "num")).sum();
    }

    List<JsonObject> pickLines(JsonObject u, String ids) {
        List<String> set = map(Arrays.asList(ids.split(",")), String::trim);
        return cartOf(u).stream().filter(c -> set.contains(s(c, "id"))).collect(Collectors.toList());
    }

    double linesTotal(List<JsonObject> lines) {
        return lines.stream().mapToDouble(c -> d(byId("goods", n(c, "product_id")), "price") * n(c, "num")).sum();
    }

    // addresses

    /** {province, city} of a city id, or null. */
    JsonObject[] district(String cityId) {
        for (JsonObject prov : all("districts"))
            for (JsonElement c : prov.getAsJsonArray("child"))
                if (s(c.getAsJsonObject(), "id").equals(cityId)) return new JsonObject[]{prov, c.getAsJsonObject()};
        return null;
    }

    JsonObject address(JsonObject a) {
        JsonObject[] pc = district(s(a, "district_id"));
        String parent = pc == null ? "" : s(pc[0], "name"), city = pc == null ? "" : s(pc[1], "name");
        JsonObject j = pick(a, "id", "code", "name", "cut_address", "district_id", "mobile", "current");
        j.addProperty("parentName", parent);
        j.addProperty("cityName", city);
        j.addProperty("address", parent + city + s(a, "cut_address"));
        return j;
    }

    List<JsonObject> addressesOf(JsonObject u) {
        List<JsonObject> list = where("addresses", a -> n(a, "user_id") == n(u, "id"));
        list.sort(desc("current"));
        return list;
    }

    JsonObject myAddress(Req r, JsonObject u) {
        JsonObject a = byId("addresses", r.get("id"));
        return a != null && n(a, "user_id") == n(u, "id") ? a : null;
    }

    JsonObject saveAddress(Req r, JsonObject a) {
        if (r.get("name").isEmpty()) return fail("请输入收货人姓名", null);
        if (!mobile(r.get("mobile"))) return fail("手机号码格式不正确", null);
        if (district(r.get("district_id")) == null) return fail("请选择所在地区", null);
        if (r.get("address").isEmpty()) return fail("请输入详细地址", null);
        for (String k : new String[]{"name", "mobile", "code", "district_id"}) a.addProperty(k, r.get(k));
        a.addProperty("cut_address", r.get("address"));
        return ok();
    }

    // orders

    List<JsonObject> orderProducts(JsonObject order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject(), g = byId("goods", n(it, "product_id")), j = pick(it, "price", "num", "product_id");
            j.addProperty("title", s(g, "title"));
            j.addProperty("picUrl", pic(g));
            out.add(j);
        }
        return out;
    }

    double orderAmount(JsonObject order) {
        return orderProducts(order).stream().mapToDouble(p -> d(p, "price") * n(p, "num")).sum();
    }

    JsonObject orderOf(JsonObject u, String idOrSn) {
        for (JsonObject x : all("orders"))
            if (n(x, "user_id") == n(u, "id") && (s(x, "id").equals(idOrSn) || s(x, "sn").equals(idOrSn))) return x;
        return null;
    }

    /** The signed order string handed to the Alipay SDK. */
    String orderSign(JsonObject order) {
        // The app_id here is a fixed word, and the sign below is a plain SHA-256 hex digest of the
        // content with no key and no sign_type. This differs from the RSA-signed order string that
        // the Alipay SDK checks, so it only carries the order number and amount through to the
        // app.
        String content = "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + s(order, "sn") + "&total_amount="
                + money(orderAmount(order) - d(order, "cut")) + "&subject=" + s(order, "sn");
        return content + "&sign=" + sha256(content);
    }

    // project records: contract -> work orders -> nodes -> tasks, each checked against the user

    JsonObject contractOf(JsonObject u, int id) {
        JsonObject c = byId("contracts", id);
        return c != null && n(c, "user_id") == n(u, "id") ? c : null;
    }

    JsonObject workOf(JsonObject u, int id) {
        JsonObject w = byId("works", id);
        return w != null && contractOf(u, n(w, "contract_id")) != null ? w : null;
    }

    JsonObject nodeOf(JsonObject u, int id) {
        JsonObject nd = byId("nodes", id);
        return nd != null && workOf(u, n(nd, "work_id")) != null ? nd : null;
    }

    List<JsonObject> tasks(JsonObject node) {
        return where("tasks", t -> n(t, "node_id") == n(node, "id"));
    }

    boolean finished(JsonObject node) {
        return !tasks(node).isEmpty() && tasks(node).stream().allMatch(t -> b(t, "finished"));
    }

    boolean started(JsonObject node) {
        return tasks(node).stream().anyMatch(t -> b(t, "finished"));
    }

    JsonObject nodeComment(JsonObject node) {
        return find("nodeComments", "node_id", n(node, "id"));
    }

    List<JsonObject> nodes(JsonObject work) {
        return where("nodes", x -> n(x, "work_id") == n(work, "id"));
    }

    /** The first node not finished yet, or null when the work is done. */
    JsonObject currentNode(JsonObject work) {
        return nodes(work).stream().filter(x -> !finished(x)).findFirst().orElse(null);
    }

    String workTitle(JsonObject w) {
        return s(byId("contracts", n(w, "contract_id")), "name") + " · " + s(w, "name");
    }

    List<JsonObject> workComments(JsonObject work) {
        return map(nodes(work), this::nodeComment).stream().filter(Objects::nonNull).collect(Collectors.toList());
    }

    List<JsonObject> addItems(Predicate<JsonObject> p) {
        return map(where("adds", p), a -> {
            JsonObject c = byId("contracts", n(a, "contract_id")), j = pick(a, "id", "typeName", "amount");
            j.addProperty("contractName", s(c, "name"));
            j.addProperty("userName", nick(n(c, "user_id")));
            return j;
        });
    }

    // ---------------------------------------------------------------- site, home, find, coupons, search, categories, articles

    JsonObject login(JsonObject u) {
        String token = sha256(rnd.nextLong() + ":" + System.nanoTime()).substring(0, 32);
        sessions.put(token, n(u, "id"));
        int cut = 0;
        boolean send = !b(u, "xinren");
        if (send) {
            for (JsonObject c : where("coupons", c -> b(c, "xinren") && !expired(c) && claim(u, n(c, "id")) == null)) {
                db.getAsJsonArray("claims").add(o("user_id", n(u, "id"), "coupon_id", n(c, "id"), "used", false));
                cut += n(c, "cut");
            }
            u.addProperty("xinren", true);
        }
        return o("token", token, "user_id", n(u, "id"), "isSend", send, "couponCutTotal", "" + cut);
    }

    /** Checks and uses up the SMS code made for this mobile. */
    boolean takeCode(Req r) {
        if (r.get("code").isEmpty() || !r.get("code").equals(smsCodes.get(r.get("username")))) return false;
        smsCodes.remove(r.get("username"));
        return true;
    }

    private void registerSite() {
        on("POST site/login", r -> {
            JsonObject u = find("users", "mobile", r.get("username"));
            if (u == null || r.get("password").isEmpty() || !s(u, "password").equals(r.get("password"))) return fail("手机号或密码错误", o());
            return ok(login(u));
        });
        on("POST site/login-by-code", r -> {
            JsonObject u = find("users", "mobile", r.get("username"));
            if (u == null) return fail("该手机号未注册", o());
            return takeCode(r) ? ok(login(u)) : fail("验证码错误", o());
        });
        on("POST site/signup", r -> {
            String m = r.get("username");
            if (!mobile(m)) return fail("手机号格式不正确", o());
            if (find("users", "mobile", m) != null) return fail("该手机号已注册", o());
            if (r.get("password").length() < 6) return fail("密码至少6位", o());
            if (r.get("checkbox").matches("0|false")) return fail("请先同意用户协议", o());
            if (!takeCode(r)) return fail("验证码错误", o());
            return ok(login(insert("users", o("mobile", m, "password", r.get("password"), "nickname", "用户" + m.substring(7),
                    "picUrl", "@/img/avatar0.png", "createdAt", now(), "xinren", false))));
        });
        on("POST site/reset", r -> {
            JsonObject u = find("users", "mobile", r.get("username"));
            if (u == null) return fail("该手机号未注册", null);
            if (r.get("password").length() < 6) return fail("密码至少6位", null);
            if (!takeCode(r)) return fail("验证码错误", null);
            u.addProperty("password", r.get("password"));
            sessions.values().removeIf(id -> id == n(u, "id"));
            return ok();
        });
        on("POST site/ajax-code", r -> {
            if (!mobile(r.get("mobile"))) return fail("手机号格式不正确", null);
            // The six-digit code is only kept in smsCodes and printed to this process's standard
            // output on the next lines, never sent as a text message, so a tester has to read it
            // from the server log (or through lastSmsCode) before calling login-by-code, signup,
            // reset or my/reset.
            String code = String.format("%06d", rnd.nextInt(1000000));
            smsCodes.put(r.get("mobile"), code);
            System.out.println("[standin-backend][sms] to " + r.get("mobile") + " (" + r.get("type") + "): " + code);
            return ok();
        });
        on("GET site/logout", r -> {
            user(r);
            sessions.remove(r.token);
            return ok();
        });
        on("GET site/location", r -> {
            double lng = r.dbl("lng", 0), lat = r.dbl("lat", 0);
            JsonObject best = all("providers").get(0);
            for (JsonObject p : all("providers"))
                if ((lng != 0 || lat != 0) && Math.hypot(d(p, "lng") - lng, d(p, "lat") - lat) < Math.hypot(d(best, "lng") - lng, d(best, "lat") - lat)) best = p;
            JsonObject data = provider(best);
            data.add("district_id", best.get("district_id"));
            data.add("province_id", best.get("province_id"));
            return ok(data);
        });
        on("GET site/district", r -> {
            JsonObject list = new JsonObject();
            List<String> initials = new ArrayList<>();
            for (char c : "ABCDEFGHJKLMNPQRSTWXYZ".toCharArray()) {
                List<JsonObject> ps = map(where("providers", p -> s(p, "letter").equals("" + c)), this::provider);
                list.add("" + c, el(ps));
                if (!ps.isEmpty()) initials.add("" + c);
            }
            return ok(o("initials", initials, "list", list));
        });
        on("GET site/hot-city", r -> ok(map(where("providers", p -> b(p, "hot")), this::provider)));
        on("GET site/city-search", r -> ok(page(map(where("providers", p -> has(s(p, "name"), r.get("search"))
                || s(p, "letter").equalsIgnoreCase(r.get("search"))), this::provider), r)));
        on("GET site/boot-page", r -> ok(ads("boot", r)));
        on("GET site/start-ad", r -> ok(ads("start", r).get(0)));
        on("GET site/index-slide", r -> ok(ads("slide", r)));
        on("GET site/index-express", r -> ok(ads("express", r)));
        on("GET site/index-center1", r -> ok(ads("center1", r).get(0)));
        on("GET site/index-center2", r -> ok(ads("center2", r)));
        on("GET site/index-albums-data", r -> ok(map(first(sorted(all("albums"), desc("view_count")), 4), this::effectItem)));
        on("GET site/comfort-and-express", r -> ok(map(first(sorted(where("articles", a -> local(a, r.get("provider_id"))), desc("view_count")), 2), a -> pick(a, "id", "title"))));
        on("GET site/guess-you-like", r -> ok(map(first(sorted(selling(r, g -> true), desc("sales")), 6), this::hotProduct)));
        on("GET find/index", r -> {
            String code = r.get("code");
            List<JsonObject> cates = map(all("findCates"), c -> with(pick(c, "id", "name", "code"), "current", s(c, "code").equals(code) ? 1 : 0));
            List<JsonObject> list = map(page(where("finds", f -> code.isEmpty() || s(f, "code").equals(code)), r), f -> {
                List<String> urls = strs(f, "pics");
                List<JsonObject> pics = new ArrayList<>();
                for (int i = 0; i < urls.size(); i++) pics.add(o("id", i + 1, "picUrl", urls.get(i)));
                return with(pick(f, "id", "type", "view_count", "title", "sub_title", "time"), "goodThingPic", pics);
            });
            return ok(o("ad", ads("find", r), "cates", cates, "list", list));
        });
        on("GET expr/index", r -> ok(page(map(where("serviceNet", x -> (r.num("provider_id", 0) == 0 || n(x, "provider_id") == r.num("provider_id", 0))
                && has(s(x, "name") + s(x, "address"), r.get("search"))), x -> pick(x, "name", "address", "lng", "lat")), r)));
        on("GET coupon/index", r -> {
            JsonObject u = userOrNull(r);
            int pid = r.num("promotion_id", n(all("promotions").get(0), "id"));
            return ok(o("list", map(page(where("coupons", c -> !b(c, "xinren") && !expired(c) && n(c, "promotion_id") == pid && local(c, r.get("provider_id"))), r), c -> coupon(c, u)),
                    "activity", map(all("promotions"), p -> with(pick(p, "id", "name"), "current", n(p, "id") == pid ? 1 : 0))));
        });
        on("GET coupon/ajax-give-coupon", this::giveCoupon);
        on("GET coupon/xinren", r -> {
            JsonObject u = userOrNull(r);
            return ok(map(page(where("coupons", c -> b(c, "xinren") && !expired(c) && local(c, r.get("provider_id"))), r), c -> coupon(c, u)));
        });
        on("GET sale/index", r -> {
            JsonObject c = byId("coupons", r.get("coupon_id"));
            String code = r.get("code");
            return ok(o("category", categories(x -> s(x, "code").equals(code)),
                    "list", map(page(selling(r, g -> (c == null || fits(c, n(g, "id"))) && (code.isEmpty() || s(g, "code").equals(code))), r), this::hotProduct)));
        });
        on("GET hot-top/index", r -> {
            String id = r.get("category_id");
            String code = s(byId("categories", id), "code");
            return ok(o("slide", ads("hottop", r), "category", categories(x -> id.isEmpty() ? x == all("categories").get(0) : s(x, "id").equals(id)),
                    "product", map(page(sorted(where("goods", g -> b(g, "hot") && (code.isEmpty() || s(g, "code").equals(code)) && local(g, r.get("provider_id"))), desc("sales")), r), this::hotProduct)));
        });
        on("GET search/index", r -> ok(o("hot_keywords", db.get("hotKeywords"))));
        on("GET search/to-do", r -> {
            int mold = Math.max(1, Math.min(5, r.num("mold", 1)));
            String q = r.get("search");
            List<JsonObject> types = new ArrayList<>();
            for (int i = 0; i < MOLDS.length; i++) types.add(o("id", i + 1, "current", i + 1 == mold ? 1 : 0, "name", MOLDS[i]));
            List<JsonObject> list;
            if (mold == 1) list = map(page(where("goods", g -> has(s(g, "title") + s(g, "sub_title"), q) && local(g, r.get("provider_id"))), r), g -> with(with(hotProduct(g),
                    "price", n(g, "price")), "market_price", n(g, "market_price")));
            else if (mold == 2) list = map(page(where("articles", a -> has(s(a, "title") + s(a, "summary"), q) && local(a, r.get("provider_id"))), r), this::article);
            else if (mold == 3) list = map(page(where("albums", a -> has(s(a, "title"), q)), r), a -> pick(a, "id", "picUrl", "title"));
            else if (mold == 4) list = map(page(where("projects", a -> has(s(a, "title") + s(a, "sub_title"), q)), r), a -> pick(a, "id", "picUrl", "title", "sub_title"));
            else list = map(page(where("asks", a -> has(s(a, "title") + s(a, "desc"), q) && local(a, r.get("provider_id"))), r), this::askItem);
            return ok(o("search", q, "mold", "" + mold, "types", types, "list", list));
        });
        on("GET category/category", r -> ok(map(all("categories"), c -> pick(c, "id", "name", "code"))));
        on("GET category/slides", r -> ok(ads("category", r)));
        on("GET category/index", r -> {
            // Property tiles: brands, the first choice of each other property, and the rest.
            List<JsonObject> special = new ArrayList<>(), groom = new ArrayList<>(), brand = new ArrayList<>();
            for (JsonObject p : all("properties")) {
                JsonArray kids = p.getAsJsonArray("child");
                for (int i = 0; i < kids.size(); i++) (b(p, "brand") ? brand : i == 0 ? special : groom).add(tile(p, kids.get(i).getAsJsonObject()));
            }
            return ok(o("hot_special", special, "hot_groom", groom, "hot_brand", brand));
        });
        on("GET category/list", r -> {
            String code = s(byId("categories", r.get("category_id")), "code");
            List<JsonObject> house = new ArrayList<>(), brand = new ArrayList<>();
            for (JsonObject p : where("properties", p -> s(p, "code").equals(code)))
                for (JsonElement c : p.getAsJsonArray("child")) (b(p, "brand") ? brand : house).add(tile(p, c.getAsJsonObject()));
            return ok(o("cate_house", house, "cate_brand", brand));
        });
        // The app opens an article or question slide by its id (KnowledgeFragment, AskIndexTopInfinitePagerAdapter).
        on("GET article/slides", r -> ok(map(ads("article", r), a -> with(a, "id", n(a, "belong_id")))));
        on("GET article/index", r -> {
            String sort = "hot".equals(r.get("sort")) ? "hot" : "";
            return ok(o("cate", map(all("articleTypes"), t -> pick(t, "id", "name", "pic_url")),
                    "sorts", Arrays.asList(o("current", sort.isEmpty() ? 1 : 0, "name", "最新", "url", ""), o("current", sort.isEmpty() ? 0 : 1, "name", "最热", "url", "hot")),
                    "list", map(sorted(where("articles", a -> local(a, r.get("provider_id"))), desc(sort.isEmpty() ? "createdAt" : "view_count")), this::article)));
        });
        on("GET article/options", r -> {
            // queryParams: a cate option starts a new type; system and cate2 options keep the other choice.
            int type = r.num("type", 1);
            String sys = r.get("system"), code = r.get("code"), q = "type=" + type + "&system=";
            List<JsonObject> systems = new ArrayList<>(), cate2 = new ArrayList<>();
            systems.add(o("id", 0, "code", "", "name", "全部"));
            systems.addAll(all("articleSystems"));
            cate2.add(o("code", "", "name", "全部"));
            cate2.addAll(where("articleCate2", x -> n(x, "type") == type));
            return ok(o("cate", map(all("articleTypes"), t -> with(with(pick(t, "id", "name"), "current", n(t, "id") == type ? 1 : 0), "queryParams", "type=" + n(t, "id"))),
                    "system", map(systems, x -> with(with(pick(x, "id", "code", "name"), "current", s(x, "code").equals(sys) ? 1 : 0),
                            "queryParams", q + s(x, "code") + "&code=" + code)),
                    "cate2", map(cate2, x -> with(with(pick(x, "code", "name"), "current", s(x, "code").equals(code) ? 1 : 0),
                            "queryParams", q + sys + "&code=" + s(x, "code")))));
        });
        on("GET article/list", r -> ok(map(page(sorted(where("articles", a -> (r.get("type").isEmpty() || s(a, "type").equals(r.get("type")))
                && (r.get("system").isEmpty() || s(a, "system").equals(r.get("system"))) && (r.get("code").isEmpty() || s(a, "code").equals(r.get("code")))),
                desc("createdAt")), r), this::article)));
        on("GET article/weixin-share-params", r -> {
            user(r);
            JsonObject a = byId("articles", r.get("id"));
            return a == null ? fail("文章不存在", o()) : ok(share(s(a, "title"), s(a, "firstPic"), "valvivan://app/articleDetail?id=" + n(a, "id") + "&providerId="));
        });
    }

    static JsonObject with(JsonObject j, String k, Object v) {
        j.add(k, el(v));
        return j;
    }

    static <T> List<T> first(List<T> list, int k) {
        return list.subList(0, Math.min(k, list.size()));
    }

    static List<JsonObject> sorted(List<JsonObject> list, Comparator<JsonObject> c) {
        list.sort(c);
        return list;
    }

    List<JsonObject> categories(Predicate<JsonObject> current) {
        return map(all("categories"), c -> with(pick(c, "id", "name", "code"), "current", current.test(c) ? 1 : 0));
    }

    /** A property choice as a category tile: a click opens the goods list with code and belong_id as the property filter. */
    JsonObject tile(JsonObject prop, JsonObject child) {
        JsonObject cat = find("categories", "code", s(prop, "code"));
        return o("id", n(child, "id"), "title", s(child, "name"), "type", 1, "typeName", s(prop, "name"), "desc", s(cat, "name"),
                "pic", "@/img/p" + s(child, "id") + ".png", "url", "@/product-list/" + s(prop, "code") + "/" + s(child, "id"),
                "belong_id", s(child, "id"), "price", 0, "code", s(prop, "code"), "category_id", n(cat, "id"));
    }

    // ---------------------------------------------------------------- goods, albums and projects

    List<JsonObject> comments(int productId, boolean withPics) {
        return sorted(where("comments", c -> n(c, "product_id") == productId && (!withPics || c.getAsJsonArray("pics").size() > 0)), desc("created_at"));
    }

    static double avgScore(List<JsonObject> list) {
        return list.stream().mapToInt(c -> n(c, "score")).average().orElse(5);
    }

    JsonObject comment(JsonObject c) {
        return with(with(pick(c, "id", "pics", "content", "created_at", "score"), "name", nick(n(c, "user_id"))), "userPic", userPic(n(c, "user_id")));
    }

    private void registerGoods() {
        on("GET product/index", r -> {
            String code = r.get("code"), type = r.get("type"), sort = r.get("sort");
            // property: one choice id, or ids joined by any separator; goods must have them all.
            Set<String> props = new HashSet<>();
            for (String t : r.get("property").split("[^0-9.]+")) if (t.matches("\\d+(\\.0)?") && !t.startsWith("0")) props.add(t.replace(".0", ""));
            List<JsonObject> list = where("goods", g -> (code.isEmpty() || s(g, "code").equals(code)) && (type.isEmpty() || s(g, "ptype").equals(type))
                    && strs(g, "props").containsAll(props) && local(g, r.get("provider_id")));
            // "price" lists dearest first and "-price" cheapest first: the app labels "-price" as ascending.
            if (sort.matches("-?price|sales|new")) list.sort(sort.equals("-price") ? desc("price").reversed() : desc(sort.equals("new") ? "created" : sort));
            return ok(o("list", map(page(list, r), this::goodsItem), "flagshipAd", ads("flagship", r), "type", type, "property", r.get("property")));
        });
        on("GET product/types", r -> ok(map(all("types"), t -> with(pick(t, "name", "code"), "current", s(t, "code").equals(r.get("curr")) ? 1 : 0))));
        on("GET product/sorts", r -> ok(map(all("sorts"), t -> with(pick(t, "name", "code"), "current", s(t, "code").equals(r.get("curr")) ? 1 : 0))));
        on("GET product/property", r -> ok(map(where("properties", p -> r.get("code").isEmpty() || s(p, "code").equals(r.get("code"))), p -> {
            List<JsonObject> kids = new ArrayList<>();
            for (JsonElement c : p.getAsJsonArray("child"))
                kids.add(with(with(pick(c.getAsJsonObject(), "id", "name"), "pid", n(p, "id")), "current", s(c.getAsJsonObject(), "id").equals(r.get("curr")) ? 1 : 0));
            return o("id", n(p, "id"), "name", s(p, "name"), "child", kids);
        })));
        on("GET product/view", r -> {
            JsonObject g = byId("goods", r.get("id")), u = userOrNull(r);
            if (g == null) return o("ok", 0, "error", "商品不存在", "data", o());
            int id = n(g, "id");
            List<JsonObject> cs = comments(id, false), viewInfo = new ArrayList<>(), same = where("goods", x -> s(x, "code").equals(s(g, "code")) && local(x, r.get("provider_id")));
            if (u != null) {
                LinkedList<Integer> seen = viewed.computeIfAbsent(n(u, "id"), k -> new LinkedList<>());
                seen.remove(Integer.valueOf(id));
                for (int v : seen) viewInfo.add(with(pick(byId("goods", v), "id", "title", "price"), "picUrl", pic(byId("goods", v))));
                seen.addFirst(id);
            }
            JsonObject data = with(goodsItem(g), "type", s(g, "type"));
            for (String k : new String[]{"sub_title", "market_price", "is_free", "introduce", "pics", "note"}) data.add(k, g.get(k));
            data.addProperty("commentTotal", "" + cs.size());
            data.add("comment", o("score", avgScore(cs), "info", map(first(cs, 2), this::comment)));
            data.add("coupon", el(couponsFor(id, u, r.get("provider_id"))));
            data.add("choose", el(map(all("projects"), x -> pick(x, "id", "title", "sub_title", "picUrl"))));
            data.add("strategy", el(map(where("articles", a -> s(a, "product_code").equals(s(g, "code")) && local(a, r.get("provider_id"))), this::article)));
            data.add("viewInfo", el(viewInfo));
            data.add("like", el(map(first(sorted(selling(r, x -> n(x, "id") != id), desc("sales")), 4), this::hotProduct)));
            data.add("recommends", el(map(same, x -> with(pick(x, "id", "title"), "current", n(x, "id") == id ? "1" : "0"))));
            data.add("top", el(ads("top", r)));
            return o("ok", 1, "data", data);
        });
        on("GET product-comment/index", r -> {
            List<JsonObject> cs = comments(r.num("id", 0), "1".equals(r.get("pic")));
            return ok(o("averageScore", Math.round(avgScore(comments(r.num("id", 0), false))), "list", map(page(cs, r), this::comment)));
        });
        on("GET product/captcha", r -> {
            String code = String.format("%04d", rnd.nextInt(10000));
            return ok(o("code", code, "base64", "data:image/png;base64," + Base64.getEncoder().encodeToString(StandinServer.digits(code))));
        });
        on("POST product/booking", r -> {
            if (!mobile(r.get("mobile"))) return fail("请输入正确的手机号", null);
            JsonObject g = byId("goods", r.get("product_id")), u = userOrNull(r);
            String text = "您预约的" + (g == null ? "上门测量设计" : s(g, "title")) + "已提交，客服将联系 " + r.get("mobile") + "。";
            insert("bookings", o("user_id", u == null ? 0 : n(u, "id"), "mobile", r.get("mobile"), "provider_id", r.get("provider_id"),
                    "product_id", r.get("product_id"), "type", r.get("type"), "createdAt", now()));
            if (u != null) insert("serviceMessages", o("user_id", n(u, "id"), "title", "预约已提交", "state", 0, "stateName", "待处理",
                    "content", text, "createdAt", now(), "normalTime", now(), "read", false));
            return ok();
        });
        on("GET product/cart-num", r -> {
            JsonObject u = userOrNull(r);
            return ok(o("is_show_num", u != null, "num", "" + (u == null ? 0 : cartCount(u))));
        });
        on("GET product/ajax-open-im", r -> ok(o("uid", "u" + n(user(r), "id"), "password", sha256(r.token).substring(0, 12), "appKey", "standin", "touId", "service")));
        on("GET product/ajax-shangqiao-url", r -> ok(o("url", "@/site/customer-service")));
        on("GET product/weixin-share-params", r -> {
            user(r);
            JsonObject g = byId("goods", r.get("id"));
            return g == null ? fail("商品不存在", o()) : ok(share(s(g, "title"), pic(g), "valvivan://app/goodsDetail?goodsId=" + n(g, "id")));
        });
    }

    /** albums/ and project/ lists, filtered by a path spec s<system>-h<houseType>-o<sort>/ that the option urls carry; albums/g-<id> is one picture. */
    JsonObject effects(String path, Req r) {
        List<JsonObject> list = all(path.startsWith("albums") ? "albums" : "projects");
        if (path.startsWith("albums/g-")) {
            for (int i = 0; i < list.size(); i++)
                if (path.equals("albums/g-" + s(list.get(i), "id")) || path.equals("albums/g-" + s(list.get(i), "id") + "/"))
                    return ok(o("preImg", i > 0 ? pick(list.get(i - 1), "id", "title", "picUrl") : null, "current", pick(list.get(i), "id", "title", "picUrl"),
                            "nextImg", i + 1 < list.size() ? pick(list.get(i + 1), "id", "title", "picUrl") : null));
            return fail("图片不存在", o());
        }
        Matcher m = Pattern.compile("s(\\d+)-h(\\d+)-o(\\d+)").matcher(path);
        int[] f = m.find() ? new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))} : new int[3];
        list = sorted(list.stream().filter(x -> (f[0] == 0 || n(x, "system") == f[0]) && (f[1] == 0 || n(x, "houseType") == f[1]))
                .collect(Collectors.toList()), desc(f[2] == 2 ? "view_count" : "createdAt"));
        String url = "/app/" + path.substring(0, path.indexOf('/')) + "/s%d-h%d-o%d/";
        List<JsonObject> system = new ArrayList<>(), house = new ArrayList<>(), sorts = new ArrayList<>();
        system.add(o("current", f[0] == 0 ? 1 : 0, "name", "全部", "url", String.format(url, 0, f[1], f[2])));
        house.add(o("current", f[1] == 0 ? 1 : 0, "name", "全部", "url", String.format(url, f[0], 0, f[2])));
        for (JsonObject x : all("filterSystems"))
            system.add(o("current", n(x, "id") == f[0] ? 1 : 0, "name", s(x, "name"), "url", String.format(url, n(x, "id"), f[1], f[2])));
        for (JsonObject x : all("filterHouseTypes"))
            house.add(o("current", n(x, "id") == f[1] ? 1 : 0, "name", s(x, "name"), "url", String.format(url, f[0], n(x, "id"), f[2])));
        for (JsonObject x : all("filterSorts"))
            sorts.add(o("current", n(x, "id") == Math.max(1, f[2]) ? 1 : 0, "name", s(x, "name"), "url", String.format(url, f[0], f[1], n(x, "id"))));
        return ok(o("system", system, "houseType", house, "sort", sorts, "list", map(page(list, r), this::effectItem)));
    }

    // ---------------------------------------------------------------- cart, confirm, pay, orders, addresses, reviews

    JsonObject cartLine(JsonObject c, String city) {
        JsonObject g = byId("goods", n(c, "product_id"));
        boolean sellable = "normal".equals(s(g, "type"));
        return o("id", n(c, "id"), "product_id", n(g, "id"), "productTitle", s(g, "title"), "productPrice", s(g, "price"), "num", n(c, "num"),
                "productPic", pic(g), "tip", sellable ? "" : "该商品暂不销售", "productTypeName", s(find("types", "code", s(g, "ptype")), "name"),
                "type", sellable ? 1 : 0, "showCoupon", !couponsFor(n(g, "id"), null, city).isEmpty());
    }

    JsonObject orderItem(JsonObject x) {
        int st = n(x, "state");
        return o("id", n(x, "id"), "sn", s(x, "sn"), "stateRemark", STATES[st], "state", st, "total_price", money(orderAmount(x) - d(x, "cut")),
                "count", "" + orderProducts(x).stream().mapToInt(p -> n(p, "num")).sum(), "goPay", st == 0, "cancelButton", st == 0, "viewButton", true,
                "goComment", st == 2 && !b(x, "reviewed"), "lookComment", b(x, "reviewed"), "products", orderProducts(x));
    }

    private void registerCartOrder() {
        on("GET cart/index", r -> {
            JsonObject u = user(r);
            return ok(o("list", map(cartOf(u), c -> cartLine(c, r.get("provider_id"))), "num", cartCount(u), "total", money(linesTotal(cartOf(u)))));
        });
        on("POST cart/ajax-add-cart", r -> {
            JsonObject u = user(r), g = byId("goods", r.get("product_id"));
            if (g == null || !"normal".equals(s(g, "type"))) return fail("该商品暂不销售", o("num", "" + cartCount(u)));
            JsonObject line = cartOf(u).stream().filter(c -> n(c, "product_id") == n(g, "id")).findFirst().orElse(null);
            if (line == null) insert("cart", o("user_id", n(u, "id"), "product_id", n(g, "id"), "num", Math.max(1, r.num("product_num", 1))));
            else line.addProperty("num", n(line, "num") + Math.max(1, r.num("product_num", 1)));
            return ok(o("num", "" + cartCount(u)));
        });
        on("POST cart/ajax-del-cart", r -> {
            List<JsonObject> lines = pickLines(user(r), r.get("id"));
            remove("cart", lines::contains);
            return lines.isEmpty() ? fail("请选择要删除的商品", null) : ok();
        });
        on("POST cart/ajax-update-num", r -> {
            List<JsonObject> lines = pickLines(user(r), r.get("id"));
            if (lines.isEmpty() || r.num("count", 0) < 1) return fail("数量不正确", null);
            lines.get(0).addProperty("num", r.num("count", 1));
            return ok();
        });
        on("POST cart/ajax-count-price", r -> {
            List<JsonObject> lines = pickLines(user(r), r.get("ids"));
            return ok(o("num", "" + lines.stream().mapToInt(c -> n(c, "num")).sum(), "totalPrice", money(linesTotal(lines))));
        });
        on("POST cart/go-confirm", r -> {
            List<JsonObject> lines = pickLines(user(r), r.get("ids"));
            return lines.isEmpty() ? fail("请选择商品", o("session_data", ""))
                    : ok(o("session_data", lines.stream().map(c -> n(c, "product_id") + ":" + n(c, "num")).collect(Collectors.joining(","))));
        });
        on("GET cart/product-coupon", r -> {
            List<JsonObject> list = couponsFor(r.num("product_id", 0), user(r), r.get("provider_id"));
            return list.isEmpty() ? fail("暂无优惠券", list) : ok(list);
        });
        on("GET cart/ajax-give-coupon", this::giveCoupon);
        on("POST confirm/index", r -> {
            JsonObject u = user(r), addr = null;
            String data = r.get("session_data");
            List<int[]> items = items(data);
            lastConfirm.put(n(u, "id"), data);
            for (JsonObject a : addressesOf(u)) if (addr == null || s(a, "id").equals(r.get("address_id"))) addr = a;
            List<JsonObject> products = new ArrayList<>();
            boolean sellable = !items.isEmpty(), free = true;
            for (int[] it : items) {
                JsonObject g = byId("goods", it[0]);
                sellable &= "normal".equals(s(g, "type"));
                free &= b(g, "is_free");
                if (g != null) products.add(o("picUrl", pic(g), "title", s(g, "title"), "price", s(g, "price"), "num", "" + it[1]));
            }
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonObject c : all("coupons")) if (usableCoupon(u, s(c, "id"), items) != null) coupons.add(coupon(c, u));
            return ok(o("total", money(subtotal(items, pid -> true)), "coupon_id", "0", "couponLabel", coupons.isEmpty() ? "暂无可用优惠券" : coupons.size() + "张可用",
                    "isOk", sellable, "product_data", data, "is_free_post", free ? "1" : "0", "address", addr == null ? null : address(addr),
                    "product", products, "couponList", coupons));
        });
        on("POST confirm/ajax-valid-coupon", r -> {
            // product_data "0" (no coupon chosen) means the items of the user's last confirm/index.
            JsonObject u = user(r);
            List<int[]> items = items(r.get("product_data").matches("0?") ? lastConfirm.getOrDefault(n(u, "id"), "") : r.get("product_data"));
            double sub = subtotal(items, pid -> true);
            JsonObject none = o("coupon_id", "0", "couponLabel", "不使用优惠券", "total", money(sub));
            if (r.get("coupon_id").matches("0?")) return ok(none);
            JsonObject c = usableCoupon(u, r.get("coupon_id"), items);
            return c == null ? fail("该优惠券不可用", none) : ok(o("coupon_id", s(c, "id"), "couponLabel", "满" + s(c, "full") + "减" + s(c, "cut"), "total", money(sub - d(c, "cut"))));
        });
        on("POST confirm/save", r -> {
            JsonObject u = user(r), addr = byId("addresses", r.get("address_id")), c = null;
            List<int[]> items = items(r.get("product_data"));
            if (addr == null || n(addr, "user_id") != n(u, "id")) return fail("请填写地址", o());
            if (items.isEmpty() || items.stream().anyMatch(it -> !"normal".equals(s(byId("goods", it[0]), "type")))) return fail("商品暂不销售", o());
            if ("2".equals(r.get("invoice_type")) && (r.get("invoice_header").isEmpty() || r.get("invoice_identify").isEmpty())) return fail("请填写发票信息", o());
            if (!r.get("coupon_id").matches("0?")) {
                if ((c = usableCoupon(u, r.get("coupon_id"), items)) == null) return fail("该优惠券不可用", o());
                claim(u, n(c, "id")).addProperty("used", true);
            }
            JsonArray its = new JsonArray();
            for (int[] it : items) its.add(o("product_id", it[0], "price", s(byId("goods", it[0]), "price"), "num", it[1]));
            remove("cart", x -> n(x, "user_id") == n(u, "id") && items.stream().anyMatch(it -> it[0] == n(x, "product_id")));
            JsonObject a = address(addr), order = insert("orders", o("user_id", n(u, "id"), "state", 0, "createdAt", now(), "payTime", "", "items", its,
                    "coupon_id", c == null ? 0 : n(c, "id"), "cut", money(c == null ? 0 : d(c, "cut")), "name", s(a, "name"), "mobile", s(a, "mobile"),
                    "address", s(a, "address"), "invoice_header", "2".equals(r.get("invoice_type")) ? r.get("invoice_header") : "",
                    "invoice_identify", r.get("invoice_identify"), "note", r.get("note"), "reviewed", false));
            order.addProperty("sn", "SN" + today().replace("-", "") + String.format("%04d", n(order, "id") % 10000));
            return ok(o("orderSign", orderSign(order), "orderId", "" + n(order, "id")));
        });
        on("GET pay/index", r -> {
            JsonObject x = orderOf(user(r), r.get("sn"));
            if (x == null || n(x, "state") != 0) return fail("该订单无需支付", o("orderSign", "", "orderId", s(x, "id")));
            return ok(o("orderSign", orderSign(x), "orderId", s(x, "id")));
        });
        on("GET my/order", r -> {
            JsonObject u = user(r);
            String type = r.get("type");
            int[] states = "paying".equals(type) ? new int[]{0} : "paid".equals(type) ? new int[]{1, 2} : "cancel".equals(type) ? new int[]{3} : new int[]{0, 1, 2, 3};
            return ok(map(page(sorted(where("orders", x -> n(x, "user_id") == n(u, "id") && Arrays.stream(states).anyMatch(st -> st == n(x, "state"))),
                    desc("createdAt")), r), this::orderItem));
        });
        on("GET my/order-view", r -> {
            JsonObject x = orderOf(user(r), r.get("id"));
            if (x == null) return fail("订单不存在", o("products", new ArrayList<>()));
            JsonObject j = orderItem(x);
            for (String k : new String[]{"name", "mobile", "address", "invoice_header", "payTime", "createdAt"}) j.add(k, x.get(k));
            j.addProperty("payAmount", n(x, "state") == 1 || n(x, "state") == 2 ? s(j, "total_price") : "0.00");
            j.addProperty("amount", money(orderAmount(x) - d(x, "cut")));
            j.addProperty("full_cut_price", money(d(x, "cut")));
            j.addProperty("is_free_post", orderProducts(x).stream().allMatch(p -> b(byId("goods", n(p, "product_id")), "is_free")) ? 1 : 0);
            return ok(j);
        });
        on("GET my/ajax-order-cancel", r -> {
            JsonObject u = user(r), x = orderOf(u, r.get("id"));
            if (x == null || n(x, "state") != 0) return fail("该订单不能取消", null);
            x.addProperty("state", 3);
            JsonObject cl = claim(u, n(x, "coupon_id"));
            if (cl != null) cl.addProperty("used", false);
            return ok();
        });
        on("GET address/index", r -> ok(map(addressesOf(user(r)), this::address)));
        on("POST address/create", r -> {
            JsonObject u = user(r), a = o("user_id", n(u, "id"), "current", addressesOf(u).isEmpty() ? 1 : 0), res = saveAddress(r, a);
            if (n(res, "ok") == 1) insert("addresses", a);
            return res;
        });
        on("POST address/update", r -> {
            JsonObject a = myAddress(r, user(r)), copy = a == null ? null : a.deepCopy(), res = a == null ? fail("地址不存在", null) : saveAddress(r, copy);
            if (n(res, "ok") == 1) for (Map.Entry<String, JsonElement> e : copy.entrySet()) a.add(e.getKey(), e.getValue());
            return res;
        });
        on("DELETE address/delete", r -> {
            JsonObject u = user(r), a = myAddress(r, u);
            if (a == null) return fail("地址不存在", null);
            remove("addresses", x -> x == a);
            if (n(a, "current") == 1 && !addressesOf(u).isEmpty()) addressesOf(u).get(0).addProperty("current", 1);
            return ok();
        });
        on("GET address/district-options", r -> ok(db.get("districts")));
        on("GET review/create", r -> {
            JsonObject x = orderOf(user(r), r.get("order_id"));
            if (x == null || n(x, "state") != 2 || b(x, "reviewed")) return fail("该订单不能评价", new ArrayList<>());
            Map<Integer, JsonObject> one = new LinkedHashMap<>();
            for (JsonObject p : orderProducts(x)) one.putIfAbsent(n(p, "product_id"), pick(p, "product_id", "picUrl", "title", "price"));
            return ok(one.values());
        });
        on("POST review/review-save", r -> {
            JsonObject u = user(r), x = orderOf(u, r.get("order_id"));
            if (x == null || n(x, "state") != 2 || b(x, "reviewed")) return fail("该订单不能评价", null);
            List<JsonObject> made = new ArrayList<>();
            for (int i = 0; r.params.containsKey("ReviewForm[" + i + "][product_id]"); i++) {
                String k = "ReviewForm[" + i + "]";
                int pid = r.num(k + "[product_id]", 0);
                if (orderProducts(x).stream().noneMatch(p -> n(p, "product_id") == pid)) return fail("评价的商品不在该订单中", null);
                made.add(o("product_id", pid, "order_id", n(x, "id"), "user_id", n(u, "id"), "score", Math.max(1, Math.min(5, r.num(k + "[score]", 5))),
                        "content", r.get(k + "[content]").isEmpty() ? "这个人很懒，什么都没留下" : r.get(k + "[content]"), "pics", uploadUrls(r.get(k + "[pics]"), u), "created_at", now()));
            }
            if (made.isEmpty()) return fail("请填写评价", null);
            for (JsonObject c : made) insert("comments", c);
            x.addProperty("reviewed", true);
            return ok();
        });
        on("POST review/upload", this::uploadAnswer);
        on("DELETE review/pic-del", r -> {
            Upload up = uploads.get(r.get("id"));
            if (up == null || up.user != n(user(r), "id")) return fail("图片不存在", null);
            uploads.remove(r.get("id"));
            return ok();
        });
        on("GET review/view", r -> {
            JsonObject u = user(r), x = orderOf(u, r.get("order_id"));
            return x == null ? fail("订单不存在", new ArrayList<>()) : ok(reviews(c -> n(c, "order_id") == n(x, "id") && n(c, "user_id") == n(u, "id")));
        });
        on("GET review/list", r -> {
            JsonObject u = user(r);
            return ok(reviews(c -> n(c, "user_id") == n(u, "id")));
        });
    }

    JsonObject uploadAnswer(Req r) {
        String id = saveUpload(r, user(r));
        return id == null ? fail("请选择图片", o()) : ok(o("id", id, "picUrl", "@/upload/" + id));
    }

    List<JsonObject> reviews(Predicate<JsonObject> p) {
        return map(sorted(where("comments", p), desc("created_at")), c -> {
            JsonObject g = byId("goods", n(c, "product_id"));
            return o("score", n(c, "score"), "picUrl", pic(g), "product_id", s(g, "id"), "userName", nick(n(c, "user_id")), "userPic", userPic(n(c, "user_id")),
                    "reviewPics", c.get("pics"), "price", s(g, "price"), "title", s(g, "title"), "content", s(c, "content"), "time", s(c, "created_at"));
        });
    }

    // ---------------------------------------------------------------- questions and replies

    JsonObject ownAsk(JsonObject u, String id) {
        JsonObject q = byId("asks", id);
        return q != null && n(q, "user_id") == n(u, "id") ? q : null;
    }

    static List<JsonObject> askSorts(String sort) {
        return Arrays.asList(o("current", sort.isEmpty() ? 1 : 0, "name", "最新", "url", ""), o("current", "hot".equals(sort) ? 1 : 0, "name", "最热", "url", "hot"),
                o("current", "unsolved".equals(sort) ? 1 : 0, "name", "待解决", "url", "unsolved"));
    }

    /** Questions newest (or most viewed) first; solve 0 all, 1 unsolved, 2 solved. */
    List<JsonObject> asks(String sort, int solve, Predicate<JsonObject> p) {
        return sorted(where("asks", q -> p.test(q) && (solve == 0 || (solve == 1) == (n(q, "best") == 0))), desc("hot".equals(sort) ? "view_count" : "createdAt"));
    }

    /** Title, desc, system and cate from the form into the question; answers an error text or null. */
    String fillAsk(Req r, JsonObject q) {
        if (r.get("title").isEmpty()) return "请输入问题标题";
        if (askCates().stream().noneMatch(c -> n(c, "id") == r.num("cate", 0) && n(c, "system") == r.num("system", 0))) return "请选择问题分类";
        q.addProperty("title", r.get("title"));
        q.addProperty("desc", r.get("desc"));
        q.addProperty("system", r.num("system", 0));
        q.addProperty("cate", r.num("cate", 0));
        return null;
    }

    JsonObject updateAsk(Req r, boolean upload) {
        JsonObject u = user(r), q = ownAsk(u, r.get("id"));
        if (q == null || n(q, "best") != 0) return fail(q == null ? "只能修改自己的问题" : "已解决的问题不能修改", null);
        String err = fillAsk(r, q.deepCopy());
        if (err != null) return fail(err, null);
        String pic = upload ? saveUpload(r, u) : null;
        fillAsk(r, q);
        if (pic != null || "1".equals(r.get("pic_del"))) q.addProperty("picUrl", pic == null ? "" : "@/upload/" + pic);
        return ok();
    }

    JsonObject deleteAsk(Req r) {
        JsonObject q = ownAsk(user(r), r.get("id"));
        if (q == null) return fail("只能删除自己的问题", null);
        remove("asks", x -> x == q);
        remove("replies", x -> n(x, "ask_id") == n(q, "id"));
        return ok();
    }

    private void registerAsk() {
        on("GET ask/index", r -> ok(o("cate", map(askCates(), c -> with(pick(c, "id", "name"), "current", 0)), "slide", map(ads("ask", r), a -> with(a, "id", n(a, "belong_id"))),
                "sorts", askSorts(r.get("sort")), "list", map(asks(r.get("sort"), "unsolved".equals(r.get("sort")) ? 1 : 0, q -> local(q, r.get("provider_id"))), this::askItem))));
        // id: the city (AskActivity sends the provider_id under this key); every category.
        on("GET ask/list", r -> ok(o("askCate", o("id", 0, "name", "全部", "current", 1), "cate2", new ArrayList<>(), "sorts", askSorts(""),
                "list", map(page(asks("", r.num("is_solve", 0), q -> local(q, r.get("id"))), r), this::askItem),
                "cate", map(all("askOptions"), x -> with(pick(x, "id", "name"), "current", 0)))));
        on("GET ask/view", r -> {
            JsonObject q = byId("asks", r.get("id")), u = userOrNull(r);
            if (q == null) return fail("问题不存在", o());
            boolean mine = u != null && n(u, "id") == n(q, "user_id");
            q.addProperty("view_count", n(q, "view_count") + 1);
            JsonObject best = byId("replies", n(q, "best")), main = askItem(q);
            List<JsonObject> rs = replies(q), others = new ArrayList<>();
            main.addProperty("picUrl", s(q, "picUrl"));
            for (JsonObject x : rs) {
                JsonObject j = with(with(pick(x, "id", "content", "createdAt", "like_count"), "userPic", userPic(n(x, "user_id"))), "userName", nick(n(x, "user_id")));
                j.addProperty("AcceptNum", acceptNum(n(x, "user_id")));
                j.addProperty("replyNum", rs.size());
                if (x != best) others.add(with(j, "acceptButton", mine && best == null));
                else best = with(with(j, "askTitle", s(q, "title")), "askCateName", askCateName(q));
            }
            return ok(o("main", main, "best", best, "otherReply", o("label", best == null ? "全部回答" : "其他回答", "count", others.size(), "list", others),
                    "related", map(first(asks("", 0, x -> n(x, "system") == n(q, "system") && x != q), 3), this::askItem),
                    "deleteButton", mine, "updateButton", mine && best == null, "bottomReplyButton", !mine, "is_show_otherReply", !others.isEmpty()));
        });
        on("GET ask/update", r -> {
            JsonObject q = ownAsk(user(r), r.get("id"));
            return q == null || n(q, "best") != 0 ? fail(q == null ? "只能修改自己的问题" : "已解决的问题不能修改", null) : ok();
        });
        on("POST ask/update", r -> updateAsk(r, true));
        on("GET ask/options", r -> ok(db.get("askOptions")));
        on("GET ask/accept", r -> {
            JsonObject q = ownAsk(user(r), r.get("id")), rp = byId("replies", r.get("rid"));
            if (q == null || rp == null || n(rp, "ask_id") != n(q, "id") || n(q, "best") != 0) return fail("不能采纳该回答", null);
            q.addProperty("best", n(rp, "id"));
            return ok();
        });
        on("DELETE ask/delete", this::deleteAsk);
        on("POST ask/create", r -> {
            JsonObject u = user(r), q = o("user_id", n(u, "id"), "picUrl", "", "createdAt", now(), "view_count", 0, "best", 0);
            String err = fillAsk(r, q), pic = err == null ? saveUpload(r, u) : null;
            if (err != null) return fail(err, null);
            if (pic != null) q.addProperty("picUrl", "@/upload/" + pic);
            insert("asks", q);
            return ok();
        });
        on("GET ask/reply", r -> {
            JsonObject u = user(r), q = byId("asks", r.get("id"));
            return q == null ? fail("问题不存在", o()) : ok(o("ask", askItem(q),
                    "replier", o("nickname", s(u, "nickname"), "picUrl", s(u, "picUrl"), "time", now())));
        });
        on("POST ask/reply", r -> {
            JsonObject u = user(r), q = byId("asks", r.get("id"));
            if (q == null || r.get("content").isEmpty()) return fail(q == null ? "问题不存在" : "请输入回答内容", null);
            insert("replies", o("ask_id", n(q, "id"), "user_id", n(u, "id"), "content", r.get("content"), "createdAt", now(), "like_count", 0));
            return ok();
        });
        on("GET ask/praise", r -> {
            // One like a day per user and reply.
            JsonObject u = user(r), rp = byId("replies", r.get("rid"));
            if (rp == null) return fail("回答不存在", o("num", 0));
            if (!likes.add(n(u, "id") + ":" + n(rp, "id") + ":" + today())) return fail("今天已经赞过了", o("num", n(rp, "like_count")));
            rp.addProperty("like_count", n(rp, "like_count") + 1);
            return ok(o("num", n(rp, "like_count")));
        });
    }

    // ---------------------------------------------------------------- mine: profile, my questions, coupons, project records, messages

    private void registerMine() {
        on("GET my/index", r -> ok(pick(user(r), "id", "picUrl", "nickname", "mobile", "createdAt")));
        on("POST my/reset", r -> {
            // Changes the password, ends every session of the user and answers a new token.
            JsonObject u = user(r);
            if (!s(u, "mobile").equals(r.get("username"))) return fail("手机号与当前账号不符", o());
            if (r.get("password").length() < 6) return fail("密码至少6位", o());
            if (!takeCode(r)) return fail("验证码错误", o());
            u.addProperty("password", r.get("password"));
            sessions.values().removeIf(id -> id == n(u, "id"));
            return ok(pick(login(u), "token"));
        });
        on("POST my/update-nickname", r -> {
            JsonObject u = user(r);
            if (r.get("nickname").isEmpty()) return fail("请输入昵称", null);
            u.addProperty("nickname", r.get("nickname"));
            return ok();
        });
        on("POST my/update-userpic", r -> {
            JsonObject u = user(r);
            String id = saveUpload(r, u);
            if (id == null) return fail("请选择图片", null);
            u.addProperty("picUrl", "@/upload/" + id);
            return ok();
        });
        on("GET my/ask", r -> {
            JsonObject u = user(r);
            return ok(map(page(asks("", r.num("is_solve", 0), q -> n(q, "user_id") == n(u, "id")), r), this::askItem));
        });
        on("GET my/ask-reply", r -> {
            // accept_state: "" all, "1" accepted, "0" not accepted.
            JsonObject u = user(r);
            String st = r.get("accept_state");
            return ok(map(page(sorted(where("replies", x -> n(x, "user_id") == n(u, "id")
                    && (st.isEmpty() || "1".equals(st) == (n(byId("asks", n(x, "ask_id")), "best") == n(x, "id")))), desc("createdAt")), r), this::replyItem));
        });
        on("GET my/ask-update", r -> {
            JsonObject q = ownAsk(user(r), r.get("id"));
            if (q == null || n(q, "best") != 0) return fail(q == null ? "只能修改自己的问题" : "已解决的问题不能修改", o());
            return ok(with(with(pick(q, "id", "picUrl", "title", "cate", "system", "desc"), "cateName", askCateName(q)),
                    "systemName", s(byId("askOptions", n(q, "system")), "name")));
        });
        on("POST my/ask-update", r -> updateAsk(r, "1".equals(r.get("pic_del"))));
        on("DELETE my/ask-delete", this::deleteAsk);
        on("GET my/coupon", r -> {
            // type: "" usable, "used", "invalid" (expired).
            JsonObject u = user(r);
            return ok(page(map(where("claims", cl -> n(cl, "user_id") == n(u, "id") && r.get("type").equals(b(cl, "used") ? "used"
                    : expired(byId("coupons", n(cl, "coupon_id"))) ? "invalid" : "")), cl -> coupon(byId("coupons", n(cl, "coupon_id")), u)), r));
        });
        on("GET my/contract", r -> {
            JsonObject u = user(r);
            return ok(map(page(sorted(where("contracts", c -> n(c, "user_id") == n(u, "id")), desc("createdAt")), r),
                    c -> o("id", n(c, "id"), "title", s(c, "name"), "createdAt", s(c, "createdAt"), "categoryName", c.get("category"))));
        });
        on("GET my/contract-view", r -> {
            JsonObject c = contractOf(user(r), r.num("id", 0));
            if (c == null) return fail("合同不存在", o());
            return ok(with(pick(c, "id", "name", "code", "amount", "supName", "salesName", "house", "area", "sign_time", "category"),
                    "work", map(where("works", w -> n(w, "contract_id") == n(c, "id")), w -> {
                        JsonObject cur = currentNode(w), task = cur == null ? null : tasks(cur).stream().filter(t -> !b(t, "finished")).findFirst().orElse(null);
                        return with(with(pick(w, "id", "name", "supName", "workerName", "created_at"), "node", cur == null ? "已完工" : s(cur, "name")), "task", s(task, "name"));
                    })));
        });
        on("GET my/contract-add", r -> {
            JsonObject c = contractOf(user(r), r.num("contract_id", 0));
            return c == null ? fail("合同不存在", new ArrayList<>()) : ok(page(addItems(a -> n(a, "contract_id") == n(c, "id")), r));
        });
        on("GET my/work-view", r -> {
            JsonObject w = workOf(user(r), r.num("id", 0));
            if (w == null) return fail("工单不存在", o());
            JsonObject c = byId("contracts", n(w, "contract_id")), cur = currentNode(w);
            return ok(o("id", n(w, "id"), "contractName", s(c, "name"), "userName", nick(n(c, "user_id")), "category", s(w, "category"),
                    "node", cur == null ? "已完工" : s(cur, "name"), "createdAt", s(w, "created_at"), "desc", s(w, "desc"),
                    "supName", s(w, "supName"), "workerName", s(w, "workerName")));
        });
        on("GET my/work-add", r -> {
            JsonObject w = workOf(user(r), r.num("id", 0));
            return w == null ? fail("工单不存在", new ArrayList<>()) : ok(page(addItems(a -> n(a, "work_id") == n(w, "id")), r));
        });
        on("GET my/project", r -> {
            // The acceptance nodes of one work order; token is its share token (my/comment-share).
            JsonObject w = workOf(user(r), r.num("id", 0));
            if (w == null) return fail("工单不存在", o("list", new ArrayList<>()));
            return ok(o("title", workTitle(w), "token", s(w, "token"), "is_show_share_comment", !workComments(w).isEmpty(), "list", map(nodes(w), nd -> {
                boolean fin = finished(nd), commented = nodeComment(nd) != null;
                return o("id", n(nd, "id"), "name", s(nd, "name"), "node_img_count", nd.getAsJsonArray("imgs").size(), "is_show_comment", fin && !commented,
                        "is_show_look_comment", commented, "is_show_finished_pic", fin, "is_show_no_finish_text", !fin, "node_is_dark", !started(nd),
                        "node_img_list", nd.get("imgs"));
            })));
        });
        on("GET my/node-task", r -> {
            JsonObject nd = nodeOf(user(r), r.num("node_id", 0));
            if (nd == null) return fail("节点不存在", o("taskList", new ArrayList<>(), "node_img_list", new ArrayList<>()));
            return ok(o("node_img_count", nd.getAsJsonArray("imgs").size(), "nodeName", s(nd, "name"), "node_is_dark", !started(nd),
                    "is_show_no_finish_text", !finished(nd), "is_show_finished_pic", finished(nd), "node_img_list", nd.get("imgs"),
                    "taskList", map(tasks(nd), t -> o("id", n(t, "id"), "name", s(t, "name"), "note", s(t, "note"), "submitTime", s(t, "submitTime"),
                            "is_finished", b(t, "finished"), "task_is_dark", !b(t, "finished")))));
        });
        on("POST my/save-comment", r -> {
            JsonObject u = user(r), nd = nodeOf(u, r.num("node_id", 0));
            if (nd == null || !finished(nd)) return fail("节点完成后才能评价", null);
            if (nodeComment(nd) != null) return fail("该节点已评价", null);
            db.getAsJsonArray("nodeComments").add(o("node_id", n(nd, "id"), "user_id", n(u, "id"), "score", Math.max(1, Math.min(5, r.num("score", 5))),
                    "content", r.get("content"), "pics", uploadUrls(r.get("pics"), u), "createdAt", now()));
            return ok();
        });
        on("POST my/comment-pic-create", this::uploadAnswer);
        on("GET my/look-comment", r -> {
            JsonObject nd = nodeOf(user(r), r.num("node_id", 0)), c = nd == null ? null : nodeComment(nd);
            return c == null ? fail("该节点还没有评价", o()) : ok(o("nodeName", s(nd, "name"), "cateName", s(byId("works", n(nd, "work_id")), "category"),
                    "score", n(c, "score"), "content", s(c, "content"), "commentImg", c.get("pics")));
        });
        on("GET my/comment-share", r -> {
            // Public: the share token, not a session, names the work order.
            JsonObject w = r.get("token").isEmpty() ? null : find("works", "token", r.get("token"));
            if (w == null) return fail("分享已失效", o());
            List<JsonObject> pics = new ArrayList<>();
            for (JsonObject c : workComments(w)) for (String p : strs(c, "pics")) pics.add(o("id", "" + (pics.size() + 1), "picUrl", p));
            return ok(o("pics", pics, "title", workTitle(w), "score", Math.round(avgScore(workComments(w)))));
        });
        on("GET my/weixin-share-params", r -> {
            user(r);
            JsonObject w = r.get("token").isEmpty() ? null : find("works", "token", r.get("token"));
            if (w == null) return fail("分享已失效", o());
            List<String> pics = workComments(w).stream().flatMap(c -> strs(c, "pics").stream()).collect(Collectors.toList());
            return ok(share(workTitle(w) + " 验收评价", pics.isEmpty() ? "@/img/share.png" : pics.get(0), "valvivan://app/commentShare?token=" + s(w, "token")));
        });
        on("GET my/service-message-is-light", r -> {
            JsonObject u = user(r);
            boolean light = !where("serviceMessages", m -> n(m, "user_id") == n(u, "id") && !b(m, "read")).isEmpty();
            return o("ok", 1, "error", "", "is_light", light, "data", o("ok", 1, "error", "", "is_light", light));
        });
        on("GET my/activity-message-list", r -> {
            user(r);
            return ok(page(sorted(all("activityMessages"), desc("createdAt")), r));
        });
        on("GET my/service-message-list", r -> {
            JsonObject u = user(r);
            return ok(map(page(sorted(where("serviceMessages", m -> n(m, "user_id") == n(u, "id")), desc("createdAt")), r), m -> with(
                    pick(m, "id", "title", "state", "stateName", "createdAt"), "cut_content", s(m, "content").length() > 20 ? s(m, "content").substring(0, 20) + "…" : s(m, "content"))));
        });
        on("GET my/ajax-service-message-state", r -> {
            // Marks the message read; the answer is flat (no data).
            JsonObject u = user(r), m = byId("serviceMessages", r.get("id"));
            if (m == null || n(m, "user_id") != n(u, "id")) return o("ok", 0, "error", "消息不存在");
            m.addProperty("read", true);
            JsonObject j = pick(m, "id", "title", "stateName", "normalTime", "state", "content");
            j.addProperty("ok", 1);
            j.addProperty("error", "");
            return j;
        });
    }
}
