package jucat.stubserver;

import static jucat.stubserver.Data.d;
import static jucat.stubserver.Data.money;
import static jucat.stubserver.Data.n;
import static jucat.stubserver.Data.s;
import static jucat.stubserver.StubServer.fail;
import static jucat.stubserver.StubServer.ok;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Goods of the three platforms (shop_type B Tmall, C Taobao, J JD, P PDD) with coupons and
 * commissions, their categories, and the app's own mall goods.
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
            case "volume" -> Comparator.comparingDouble(g -> -d(g, "sales"));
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

    /** column hot (marked hot), jiu (9.9 or less after the coupon) or index (all); cid 0 is every category. */
    static JsonObject column(Req r) {
        String cid = r.p("cid");
        String column = r.p("column");
        List<JsonObject> goods = views(r, g -> (cid.isEmpty() || cid.equals("0") || cid.equals(s(g, "cid")))
                && (!column.equals("hot") || n(g, "hot") == 1), "volume");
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
        return ok(r.page(goods, n(r.data.config, "goods_page_size")));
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
