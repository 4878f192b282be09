package jucat.stubserver;

import static jucat.stubserver.Data.d;
import static jucat.stubserver.Data.money;
import static jucat.stubserver.Data.n;
import static jucat.stubserver.Data.s;
import static jucat.stubserver.StubServer.fail;
import static jucat.stubserver.StubServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Goods of the three platforms (shop_type B Tmall, C Taobao, J JD, P PDD) with coupons and
 * commissions, their categories and details, the links to buy them, the users' favourites,
 * footprints and affiliate orders, search tags, and the app's own mall goods.
 */
final class Goods {

    private Goods() {
    }

    static void routes(Map<String, StubServer.Handler> t) {
        t.put("api/goods_cate_list_get_request/index", r -> ok(Data.array(r.data.list("categories").stream().filter(c -> n(c, "pid") == 0))));
        t.put("api/index_home_cate_request/index", Goods::category);
        t.put("api/goods_list_get_request/index2", Goods::column);
        t.put("api/goods_details_get_request/get_goods_like", r -> goodsList(r, views(r, g -> true, "quan")));
        t.put("api/tb_buying_goods_get_request/index", Goods::flashSale);
        t.put("m/so/index.html", r -> search(r, "BCT"));
        t.put("m/jd_so/index.html", r -> search(r, "J"));
        t.put("m/pdd_so/index.html", r -> search(r, "P"));
        t.put("api/getGoodsList", Goods::mall);
        t.put("api/goods/getExchangeGoods", r -> ok(Data.array(r.data.list("mall_goods").stream()
                .filter(g -> d(g, "score") > 0 && n(g, "store_count") > 0).sorted(Comparator.comparingDouble(g -> d(g, "score"))))));
        t.put("api/jing_dong_get_request/index", r -> ok(platformCategories(r.data, "J", "id", "name")));
        t.put("api/pdd_get_request/index", r -> ok(platformCategories(r.data, "P", "opt_id", "opt_name")));
        t.put("api/jing_dong_goods_get_request/index", r -> platformGoods(r, "J"));
        t.put("api/pdd_goods_get_request/index", r -> platformGoods(r, "P"));
        t.put("m/index/clist", Goods::subCategory);
        t.put("m/index/high_commission", Goods::highCommission);
        t.put("m/jiu/index", r -> ok(r.page(priced(views(r, g -> true, r.p("sort")), "", "9.9"), n(r.data.config, "goods_page_size"))));
        t.put("api/goods_details_get_request/index", r -> detail(r, "BCT", "details", "likeGoods"));
        t.put("api/jing_dong_goods_details_get_request/index", r -> detail(r, "J", "goods", "like"));
        t.put("api/pdd_goods_details_get_request/index", r -> detail(r, "P", "goods", "like"));
        t.put("m/jd/goodsDesc", Goods::description);
        t.put("api/common_get_request/getTags", r -> ok(Data.array(r.data.list("search_tags").stream()
                .sorted(Comparator.comparingInt(x -> -n(x, "search_count"))).limit(n(r.data.config, "hot_tags")))));
        t.put("api/favorite_get_request/index", r -> mark(r, "favorites", false));
        t.put("api/favorite_get_request/addGoods", r -> mark(r, "favorites", true));
        t.put("api/favorite_get_request/removeGoods", Goods::unsave);
        t.put("api/favorite_get_request/removeDelect", r -> clear(r, "favorites"));
        t.put("api/favorite_get_request/shopGoods", r -> marked(r, "favorites"));
        t.put("api/footprints_get_request/insert", r -> mark(r, "footprints", true));
        t.put("api/footprints_get_request/index", r -> marked(r, "footprints"));
        t.put("api/footprints_get_request/delete", r -> clear(r, "footprints"));
        t.put("api/channel_get_request/index", r -> ok(s(r.data.config, "tb_auth_url") + "?state=" + s(r.needUser(), "uid")));
        t.put("api/pdd_goods_get_request/userAuth", Goods::pddAuth);
        t.put("m/jd/coupon_app", Goods::jdLink);
        t.put("api/goods_details_get_request/get_goods_coupon", Goods::tbCoupon);
        t.put("api/common_get_request/getTaoKeys", Goods::taoKey);
        t.put("api/welfare/share_log", Goods::shareLog);
        t.put("api/union_order_thr_get_request/index", Goods::orders);
    }

    /**
     * The goods as the app reads them, priced for the user: the coupon taken off, the commission
     * at the goods' rate, the user's share of it (earn) and the next level's share (up_earn).
     */
    static JsonObject view(JsonObject g, JsonObject user, Data data) {
        double price = d(g, "price");
        double last = Math.max(price - d(g, "coupon_price"), 0);
        double commission = last * d(g, "rate") / 100;
        int level = user == null ? 0 : n(user, "agent_type");
        JsonObject o = g.deepCopy();
        o.addProperty("discount_price", money(last));
        o.addProperty("commission", money(commission));
        o.addProperty("earn", money(commission * data.share(level) / 100));
        o.addProperty("up_earn", money(commission * data.share(level + 1) / 100));
        if (!o.has("score")) {
            o.addProperty("score", "0");
        }
        o.addProperty("zhe", String.format(Locale.ROOT, "%.1f", price == 0 ? 10 : last / price * 10));
        o.addProperty("volume", s(g, "sales"));
        return o;
    }

    /** The goods passing the filter, priced for the uid's level, in the order of sort (volume, price, minPrice, quan). */
    static List<JsonObject> views(Req r, Predicate<JsonObject> filter, String sort) {
        JsonObject user = r.data.find("users", "uid", r.p("uid"));
        Stream<JsonObject> goods = r.data.list("goods").stream().filter(filter).map(g -> view(g, user, r.data));
        Comparator<JsonObject> order = switch (sort) {
            case "volume", "sale" -> Comparator.comparingDouble(g -> -d(g, "sales"));
            case "minVolume" -> Comparator.comparingDouble(g -> d(g, "sales"));
            case "commission" -> Comparator.comparingDouble(g -> -d(g, "commission"));
            case "price" -> Comparator.comparingDouble(g -> -d(g, "discount_price"));
            case "minPrice" -> Comparator.comparingDouble(g -> d(g, "discount_price"));
            case "quan" -> Comparator.comparingDouble(g -> -d(g, "coupon_price"));
            default -> null;
        };
        return (order == null ? goods : goods.sorted(order)).collect(Collectors.toList());
    }

    private static JsonObject goodsList(Req r, List<JsonObject> goods) {
        JsonObject o = new JsonObject();
        o.add("goodsList", r.page(goods, n(r.data.config, "goods_page_size")));
        return ok(o);
    }

    /** A home category page: its banner, sub-categories, three best sellers and a page of its goods. */
    static JsonObject category(Req r) {
        String cid = r.p("cid");
        JsonObject cat = r.data.find("categories", "id", cid);
        if (cat == null) {
            throw fail("分类不存在");
        }
        List<JsonObject> goods = views(r, g -> cid.equals(s(g, "cid")), "volume");
        JsonObject recommend = new JsonObject();
        recommend.addProperty("total", goods.size());
        recommend.add("list", Data.array(goods.stream().limit(3)));
        JsonObject o = new JsonObject();
        o.addProperty("banner", s(cat, "banner"));
        o.add("cateList", Data.array(r.data.list("categories").stream().filter(c -> cid.equals(s(c, "pid")))));
        o.add("recommendGoods", recommend);
        o.add("goodsList", r.page(goods, n(r.data.config, "goods_page_size")));
        return ok(o);
    }

    /** column hot (Taobao and Tmall goods marked hot), jiu (9.9 or less after the coupon) or index (all); cid 0 is every category. */
    static JsonObject column(Req r) {
        String cid = r.p("cid");
        String column = r.p("column");
        List<JsonObject> goods = views(r, g -> (cid.isEmpty() || cid.equals("0") || cid.equals(s(g, "cid")))
                && (!column.equals("hot") || n(g, "hot") == 1 && "BCT".contains(s(g, "shop_type"))), "volume");
        if (column.equals("jiu")) {
            goods.removeIf(g -> d(g, "discount_price") > 9.9);
        }
        return goodsList(r, goods);
    }

    /** The flash-sale goods of the slot starting at start_time (seconds), as Miaosha. */
    static JsonObject flashSale(Req r) {
        int hour = Instant.ofEpochSecond(r.num("start_time", 0)).atZone(ZoneId.systemDefault()).getHour();
        List<JsonObject> items = views(r, g -> g.getAsJsonArray("flash_hours").contains(new JsonPrimitive(hour)), "volume")
                .stream().map(g -> {
                    JsonObject m = new JsonObject();
                    m.addProperty("num_iid", s(g, "goods_id"));
                    m.addProperty("title", s(g, "title"));
                    m.addProperty("pic_url", s(g, "img"));
                    m.addProperty("zk_final_price", s(g, "discount_price"));
                    m.addProperty("reserve_price", s(g, "price"));
                    m.addProperty("sold_num", s(g, "sales"));
                    m.addProperty("total_amount", String.valueOf((n(g, "sales") / 10000 + 1) * 10000));
                    m.addProperty("earn", s(g, "earn"));
                    m.addProperty("up_earn", s(g, "up_earn"));
                    return m;
                }).collect(Collectors.toList());
        return ok(r.page(items, n(r.data.config, "page_size")));
    }

    /** Goods of the platforms (shop types) whose title or intro holds wd. */
    static JsonObject search(Req r, String shopTypes) {
        String wd = r.p("wd");
        if (wd.isEmpty()) {
            throw fail("请输入搜索内容");
        }
        List<JsonObject> goods = views(r, g -> shopTypes.contains(s(g, "shop_type"))
                && (s(g, "title").contains(wd) || s(g, "intro").contains(wd)), r.p("sort"));
        JsonObject tag = r.data.find("search_tags", "name", wd);
        if (tag == null) {
            tag = new JsonObject();
            tag.addProperty("name", wd);
            r.data.seed.getAsJsonArray("search_tags").add(tag);
        }
        tag.addProperty("search_count", n(tag, "search_count") + 1);
        return ok(r.page(goods, n(r.data.config, "goods_page_size")));
    }

    /** The top categories that hold goods of the shop type, under the key names the platform's screen reads. */
    static JsonArray platformCategories(Data data, String shopType, String idKey, String nameKey) {
        JsonArray out = new JsonArray();
        for (JsonObject c : data.list("categories")) {
            if (n(c, "pid") == 0 && data.list("goods").stream().anyMatch(g -> shopType.equals(s(g, "shop_type")) && s(c, "id").equals(s(g, "cid")))) {
                JsonObject o = new JsonObject();
                o.addProperty(idKey, n(c, "id"));
                o.addProperty(nameKey, s(c, "name"));
                out.add(o);
            }
        }
        return out;
    }

    /** The goods whose price after the coupon lies within the bounds (either may be empty). */
    static List<JsonObject> priced(List<JsonObject> goods, String min, String max) {
        goods.removeIf(g -> !min.isEmpty() && d(g, "discount_price") < Double.parseDouble(min)
                || !max.isEmpty() && d(g, "discount_price") > Double.parseDouble(max));
        return goods;
    }

    /** A JD or PDD channel page: cid, coupon 1 for goods with a coupon, minprice/maxprice after the coupon. */
    static JsonObject platformGoods(Req r, String shopType) {
        String cid = r.p("cid");
        List<JsonObject> goods = views(r, g -> shopType.equals(s(g, "shop_type")) && (cid.isEmpty() || cid.equals(s(g, "cid")))
                && (r.num("coupon", 0) == 0 || d(g, "coupon_price") > 0), r.p("sort"));
        return ok(r.page(priced(goods, r.p("minprice"), r.p("maxprice")), n(r.data.config, "goods_page_size")));
    }

    /** A category list (id of a top or a sub-category), sorted and bounded by price. */
    static JsonObject subCategory(Req r) {
        String id = r.p("id");
        if (r.data.find("categories", "id", id) == null) {
            throw fail("分类不存在");
        }
        List<JsonObject> goods = views(r, g -> id.equals(s(g, "cid")) || id.equals(s(g, "scid")), r.p("sort"));
        return ok(r.page(priced(goods, r.p("discount_price_start"), r.p("discount_price_end")), n(r.data.config, "goods_page_size")));
    }

    /** Goods of the platform (tb, jd, pdd) paying at least the high commission rate; by default the best paid first. */
    static JsonObject highCommission(Req r) {
        String types = Map.of("tb", "BCT", "jd", "J", "pdd", "P").getOrDefault(r.p("platform"), "BCT");
        String sort = r.p("sort").equals("default") ? "commission" : r.p("sort");
        List<JsonObject> goods = views(r, g -> types.contains(s(g, "shop_type")) && d(g, "rate") >= d(r.data.config, "high_rate"), sort);
        return ok(r.page(goods, n(r.data.config, "goods_page_size")));
    }

    /**
     * The detail of a goods item of the shop types: its images, coupon (valid from today for the
     * configured days) and share link, and related goods of its category, under the keys the
     * platform's response reads.
     */
    static JsonObject detail(Req r, String shopTypes, String goodsKey, String likeKey) {
        JsonObject user = r.user();
        JsonObject g = r.data.find("goods", "goods_id", r.p("id"));
        if (g == null || !shopTypes.contains(s(g, "shop_type"))) {
            throw fail("商品已下架");
        }
        JsonObject o = view(g, user, r.data);
        JsonArray images = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            images.add(i == 1 ? s(g, "img") : s(g, "img").replace(".png", "_" + i + ".png"));
        }
        long start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        o.addProperty("start_time", String.valueOf(start));
        o.addProperty("end_time", String.valueOf(start + n(r.data.config, "coupon_days") * 86400L));
        String uid = user == null ? "0" : s(user, "uid");
        o.addProperty("share_url", s(r.data.config, "share_url") + "?id=" + s(g, "goods_id") + "&uid=" + uid);
        String coupon = couponLink(r.data, g, user);
        if (s(g, "shop_type").equals("J")) {
            o.addProperty("couponList", coupon);
        } else {
            o.addProperty("coupon_url", coupon);
        }
        if (s(g, "shop_type").equals("P")) {
            o.add("goods_gallery_urls", images);
            o.addProperty("prom_url", coupon);
        } else {
            o.add("images", images);
        }
        JsonObject out = new JsonObject();
        out.add(goodsKey, o);
        out.add(likeKey, Data.array(views(r, x -> s(x, "cid").equals(s(g, "cid")) && !x.equals(g), "volume").stream()
                .limit(n(r.data.config, "related_goods"))));
        return ok(out);
    }

    /** The description pictures of a goods item, each as the JSON text of an object with its url. */
    static JsonObject description(Req r) {
        JsonObject g = r.data.find("goods", "goods_id", r.p("goods_id"));
        if (g == null) {
            throw fail("商品已下架");
        }
        JsonArray out = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject pic = new JsonObject();
            pic.addProperty("url", s(g, "img").replace(".png", "_desc" + i + ".png"));
            out.add(pic.toString());
        }
        return ok(out);
    }

    /**
     * The user's record of a goods item in the list (favorites, footprints): add moves it to the
     * end, the latest (code 1); otherwise code 1 only when the list holds it.
     */
    static JsonObject mark(Req r, String list, boolean add) {
        String uid = s(r.needUser(), "uid");
        String id = r.p("goodsId");
        JsonArray items = r.data.seed.getAsJsonArray(list);
        JsonObject mine = find(items, uid, id);
        if (!add) {
            if (mine == null) {
                throw fail("未收藏");
            }
            return ok(null);
        }
        JsonObject g = r.data.find("goods", "goods_id", id);
        if (g == null) {
            throw fail("商品已下架");
        }
        items.remove(mine);
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("goods_id", id);
        o.addProperty("add_time", Data.now());
        items.add(o);
        return ok(null);
    }

    private static JsonObject find(JsonArray items, String uid, String goodsId) {
        for (int i = 0; i < items.size(); i++) {
            JsonObject o = items.get(i).getAsJsonObject();
            if (uid.equals(s(o, "uid")) && goodsId.equals(s(o, "goods_id"))) {
                return o;
            }
        }
        return null;
    }

    static JsonObject unsave(Req r) {
        JsonObject mine = find(r.data.seed.getAsJsonArray("favorites"), s(r.needUser(), "uid"), r.p("goodsId"));
        if (mine == null) {
            throw fail("未收藏该商品");
        }
        r.data.seed.getAsJsonArray("favorites").remove(mine);
        return ok(null);
    }

    static JsonObject clear(Req r, String list) {
        String uid = s(r.needUser(), "uid");
        r.data.seed.add(list, Data.array(r.data.list(list).stream().filter(o -> !uid.equals(s(o, "uid")))));
        return ok(null);
    }

    /** The goods of the user's list, the latest added first, priced for the user. */
    static JsonObject marked(Req r, String list) {
        JsonObject u = r.needUser();
        List<JsonObject> goods = r.data.list(list).stream().filter(o -> s(u, "uid").equals(s(o, "uid")))
                .map(o -> r.data.find("goods", "goods_id", s(o, "goods_id"))).filter(g -> g != null)
                .map(g -> view(g, u, r.data)).collect(Collectors.toList());
        Collections.reverse(goods);
        return ok(r.page(goods, n(r.data.config, "page_size")));
    }

    /** The link that takes the user to the goods with its coupon: the user's Taobao relation, JD union or PDD promotion id in it. */
    static String couponLink(Data data, JsonObject g, JsonObject user) {
        String id = s(g, "goods_id");
        return switch (s(g, "shop_type")) {
            case "J" -> s(data.config, "jd_union_url") + "?sku=" + id + "&coupon=" + s(g, "coupon_id")
                    + "&uid=" + (user == null ? "0" : s(user, "uid"));
            case "P" -> s(data.config, "pdd_prom_url") + "?goods_sign=" + s(g, "goods_sign")
                    + "&pid=" + (user == null ? "" : s(user, "pdd_pid"));
            default -> s(data.config, "tb_coupon_url") + "?activityId=" + s(g, "coupon_id") + "&itemId=" + id
                    + "&relationId=" + (user == null ? "" : s(user, "relation_id"));
        };
    }

    /** Whether the user has authorised PDD promotion (state 1), else the authorisation page (state 0). */
    static JsonObject pddAuth(Req r) {
        JsonObject u = r.needUser();
        JsonObject o = new JsonObject();
        o.addProperty("state", n(u, "pdd_auth"));
        o.addProperty("url", s(r.data.config, "pdd_auth_url") + "?state=" + s(u, "uid"));
        return ok(o);
    }

    static JsonObject jdLink(Req r) {
        JsonObject u = r.needUser();
        JsonObject g = r.data.find("goods", "goods_id", r.p("goods_id"));
        if (g == null || !s(g, "shop_type").equals("J")) {
            throw fail("商品已下架");
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", couponLink(r.data, g, u));
        return ok(o);
    }

    /** The Taobao coupon link, for a user whose Taobao account is authorised (relation_id). */
    static JsonObject tbCoupon(Req r) {
        JsonObject u = r.needUser();
        JsonObject g = r.data.find("goods", "goods_id", r.p("goods_id"));
        if (g == null || !"BCT".contains(s(g, "shop_type"))) {
            throw fail("商品已下架");
        }
        if (s(u, "relation_id").isEmpty()) {
            throw fail("请先完成淘宝授权");
        }
        return ok(couponLink(r.data, g, u));
    }

    /** The Taobao password of a goods item with a coupon: the title and a code made from the goods and the user. */
    static JsonObject taoKey(Req r) {
        JsonObject u = r.needUser();
        JsonObject g = r.data.find("goods", "goods_id", r.p("id"));
        if (g == null || !s(g, "coupon_id").equals(r.p("couponId"))) {
            throw fail("该商品暂无优惠券");
        }
        String code = Integer.toString(Math.abs((s(g, "goods_id") + s(u, "uid")).hashCode()), 36);
        return ok("【" + s(g, "title") + "】复制这条￥" + code + "￥，打开【手机淘宝】即可抢购");
    }

    /** Counts the user's shares. */
    static JsonObject shareLog(Req r) {
        JsonObject u = r.needUser();
        u.addProperty("share_count", n(u, "share_count") + 1);
        return ok("已分享" + n(u, "share_count") + "次");
    }

    /**
     * The user's affiliate orders: type all, tao, jd, pdd or mt; orderStatus all, payment (paid,
     * not settled) or complete (settled); the commission at the user's share.
     */
    static JsonObject orders(Req r) {
        JsonObject u = r.needUser();
        String types = Map.of("tao", "BCT", "jd", "J", "pdd", "P", "mt", "MT").getOrDefault(r.p("type"), "");
        String status = r.p("orderStatus");
        List<JsonObject> mine = r.data.list("union_orders").stream()
                .filter(o -> s(u, "uid").equals(s(o, "uid")) && (types.isEmpty() || types.contains(s(o, "shop_type"))))
                .filter(o -> status.isEmpty() || status.equals("all") || status.equals(s(o, "state")))
                .sorted(Comparator.comparingLong(o -> -(long) d(o, "create_time")))
                .map(o -> {
                    JsonObject x = o.deepCopy();
                    x.addProperty("order_status", s(o, "state").equals("complete") ? "已结算" : "已付款");
                    x.addProperty("commission", money(d(o, "pay_price") * d(o, "rate") / 100 * r.data.share(n(u, "agent_type")) / 100));
                    return x;
                }).collect(Collectors.toList());
        return ok(r.page(mine, n(r.data.config, "goods_page_size")));
    }

    /**
     * The own mall's goods on sale (GoodgetInputBean): rebate, category_id, recommend and hot ("1"
     * filters), search, order_key/order_value (descending unless "asc").
     */
    static JsonObject mall(Req r) {
        Stream<JsonObject> goods = r.data.list("mall_goods").stream().filter(g -> n(g, "is_on_sale") == 1);
        int rebate = r.num("rebate", 0);
        if (rebate > 0) {
            goods = goods.filter(g -> n(g, "rebate") == rebate);
        }
        if (!r.p("category_id").isEmpty()) {
            goods = goods.filter(g -> r.p("category_id").equals(s(g, "category_id")));
        }
        for (String key : List.of("recommend", "hot")) {
            if (r.p(key).equals("1")) {
                goods = goods.filter(g -> s(g, key).equals("1"));
            }
        }
        if (!r.p("search").isEmpty()) {
            goods = goods.filter(g -> s(g, "goods_name").contains(r.p("search")));
        }
        String key = Map.of("integral_new", "score", "virtual_sales_sum", "sales_sum").getOrDefault(r.p("order_key"), r.p("order_key"));
        if (List.of("shop_price", "sales_sum", "score").contains(key)) {
            Comparator<JsonObject> order = Comparator.comparingDouble(g -> d(g, key));
            goods = goods.sorted(r.p("order_value").equalsIgnoreCase("asc") ? order : order.reversed());
        }
        return ok(r.page(goods.collect(Collectors.toList()), n(r.data.config, "page_size")));
    }
}
