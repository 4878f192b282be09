/*
 * Drives the app's shopping screens end to end under Robolectric against the server that Host
 * starts once for the class, and checks what each list, detail, share, search and order screen
 * shows after real clicks, taps and drags. Most tests begin with main(), which logs a user in,
 * grants permissions, builds MainActivity, keeps its controller in the static field and clicks a
 * bottom-bar tab; endMain tears that controller down after each test. Tests move from screen to
 * screen with follow, which shows the Intent that Host.opened reports for the previous activity.
 * The fragment, titles and count helpers read fragment trees and RecyclerView adapters, and drag
 * sends touch gestures that set off refresh and paging. The last test calls the service interface
 * directly to check the server's refusals.
 */
package cn.callazo.jucat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.callazo.jucat.app.activity.MainActivity;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.dialog.NavDialog;
import cn.callazo.jucat.app.errors.ResultException;
import cn.callazo.jucat.app.fragment.NewMineFragment;
import cn.callazo.jucat.common.AppConfig;
import cn.callazo.jucat.core.JuCatService;
import cn.callazo.jucat.ui.act.BaseWebViewAct;
import cn.callazo.jucat.ui.act.CategoryListAct;
import cn.callazo.jucat.ui.act.GoodsDetailAct;
import cn.callazo.jucat.ui.act.GoodsShareAct;
import cn.callazo.jucat.ui.act.HighBackMoneyAct;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.MyCollectAct;
import cn.callazo.jucat.ui.act.MyFootprintAct;
import cn.callazo.jucat.ui.act.MyOrderAct;
import cn.callazo.jucat.ui.act.OrderIndexAct;
import cn.callazo.jucat.ui.act.PinkageAct;
import cn.callazo.jucat.ui.act.PlatformAct;
import cn.callazo.jucat.ui.act.PlatformJDAct;
import cn.callazo.jucat.ui.act.PlatformPDDAct;
import cn.callazo.jucat.ui.act.SearchAct;
import cn.callazo.jucat.ui.act.SeckillAct;
import cn.callazo.jucat.ui.act.SubTbAct;
import cn.callazo.jucat.ui.frag.NewHomeFragment;
import cn.callazo.jucat.ui.frag.NewHomeTitleFragment;
import cn.callazo.jucat.store.UserManager;

import com.youth.banner.Banner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;

/**
 * The affiliate shopping jobs from the home page: lists and paging, channels, special lists, goods
 * detail, favourites, buying, sharing, search, the pasted link, and the Mine page's goods lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest {

    /** The seeded user whose Taobao and PDD accounts are authorised for promotion. */
    private static final String BUYER = "13800000019";

    /** The main screen of the test, ended after it so that it takes no events of the next one. */
    private static ActivityController<MainActivity> main;

    /**
     * Runs once, before any test logs a user in, so that every request of the class reaches the
     * same server.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    @After
    public void endMain() {
        // The controller is null for tests that never build a main screen, such as
        // serverChecksGoodsLinksAndLists, and clearing it keeps a later test from ending an
        // activity twice.
        if (main != null) {
            // Pause, stop and destroy are driven in lifecycle order, so the activity is fully
            // ended before the next test builds its own.
            main.pause().stop().destroy();
            main = null;
        }
    }

    /**
     * The recommended list starts at one page of 20, grows to 24 when dragged up at its end, and
     * drops back to 20 when pulled down at the top, so a refresh replaces the list rather than
     * adding to it.
     */
    @Test
    public void homeShowsServerListsAndPages() {
        MainActivity main = main(Host.PHONE, R.id.a_main_rbtHome);
        View home = home(main);
        assertTrue(Host.texts(home).containsAll(List.of("淘宝", "京东", "拼多多", "聚划算", "新版本任务大厅上线", "抢购中")));
        assertEquals(3, ((Banner<?, ?>) home.findViewById(R.id.banner1)).getRealCount());
        RecyclerView goods = home.findViewById(R.id.rlvRecommendGoodsList);
        assertEquals(20, goods.getAdapter().getItemCount());
        // The scroll view is reached as the list's grandparent, so this depends on how the home
        // layout nests the list.
        NestedScrollView scroll = (NestedScrollView) goods.getParent().getParent();
        // Scrolling by the full height of the scroll view's only child puts it at its end, so the
        // upward drag that follows counts as reaching the bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        drag(home.findViewById(R.id.swipeRefresh), -300);
        assertEquals(24, goods.getAdapter().getItemCount());
        scroll.scrollTo(0, 0);
        drag(home.findViewById(R.id.swipeRefresh), 600);
        assertEquals(20, goods.getAdapter().getItemCount());
        ViewPager2 banner = ((Banner<?, ?>) home.findViewById(R.id.banner1)).getViewPager2();
        // The banner's ViewPager2 keeps its pages in a RecyclerView that is its first child, and
        // the holder at getCurrentItem is the slide that is showing now.
        Host.click(((RecyclerView) banner.getChildAt(0)).findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView);
        String page = ((ActionBean) Host.opened(main).getSerializableExtra("bean")).getH5_url();
        // Any one of the three banner ids may be showing, so the id is matched as 1, 2 or 3, while
        // the uid query value must be that of the logged-in user.
        assertTrue(page, page.matches("https://www\\.shop\\.example/m/activity/index/id/[123]\\?view=android&uid=10001"));
    }

    @Test
    public void categoryTabListsItsSubCategoriesAndGoods() {
        MainActivity main = main(Host.PHONE, R.id.a_main_rbtHome);
        View title = fragment(main.getSupportFragmentManager(), NewHomeTitleFragment.class).getView();
        Host.tap(title, "美食");
        Host.frame(main);
        // Tapping a category tab loads both its sub-category names and its goods onto the same
        // page, which the frame then lays out.
        assertTrue(Host.texts(title).containsAll(List.of("零食", "水果", "每日坚果礼盒30袋")));
        Host.tap(title, "零食");
        CategoryListAct list = follow(main);
        assertEquals(List.of("每日坚果礼盒30袋", "辣条大礼包网红零食", "纯牛奶250ml×24盒", "手撕面包整箱2斤"), titles(list, R.id.rlvCategoryList));
        Host.click(list.findViewById(R.id.lltPrice));
        // After the price header is clicked, the first row changes, so the list is re-sorted
        // rather than only re-filtered.
        assertEquals("纯牛奶250ml×24盒", titles(list, R.id.rlvCategoryList).get(0));
        Host.click(list.findViewById(R.id.lltFilter1));
        Host.frame(list);
        ((EditText) list.findViewById(R.id.etPriceLow)).setText("10");
        ((EditText) list.findViewById(R.id.etPriceHigh)).setText("40");
        Host.click(list.findViewById(R.id.btnFilter));
        // The 10 to 40 price range drops two of the four goods and keeps the others in their
        // earlier order.
        assertEquals(List.of("每日坚果礼盒30袋", "手撕面包整箱2斤"), titles(list, R.id.rlvCategoryList));
        Host.tap(title, "猜你喜欢");
        Host.frame(main);
        // The last tab shows its own list of 20 goods in the title fragment, not in a separate
        // activity.
        assertEquals(20, ((RecyclerView) title.findViewById(R.id.guessLikeList)).getAdapter().getItemCount());
        Host.tap(title.findViewById(R.id.guessLikeList), "羽绒服轻薄短款");
        GoodsDetailAct detail = follow(main);
        assertTrue(Host.texts(detail.getWindow().getDecorView()).contains("100元优惠券"));
    }

    /** A rotation rebuilds the category pages; the open one keeps asking for its own category. */
    @Test
    public void categoryTabKeepsItsCategoryWhenRecreated() {
        // The returned activity is not kept, because recreate replaces it; main.get() on the
        // stored controller gives the new instance.
        main(Host.PHONE, R.id.a_main_rbtHome);
        Host.tap(fragment(main.get().getSupportFragmentManager(), NewHomeTitleFragment.class).getView(), "美食");
        main.recreate();
        Host.settle();
        // The frame lets the rebuilt pages lay out before their texts are read.
        Host.frame(main.get());
        List<String> shown = Host.texts(fragment(main.get().getSupportFragmentManager(), NewHomeTitleFragment.class).getView());
        assertTrue(shown.containsAll(List.of("零食", "水果")));
        // A title from a different category must not appear, which shows that the rebuilt page did
        // not fall back to another category.
        assertFalse(shown.contains("连衣裙"));
    }

    @Test
    public void platformChannelsListTheirGoods() {
        MainActivity main = main(Host.PHONE, R.id.a_main_rbtHome);
        View home = home(main);
        Host.tap(home, "淘宝");
        SubTbAct tb = follow(main);
        // Compared as a set, so only which goods are shown is checked, not their order.
        assertEquals(Set.of("法式碎花连衣裙春季新款", "加绒连帽卫衣宽松百搭", "每日坚果礼盒30袋", "蓝牙耳机降噪运动款", "补水保湿面膜20片"),
                new HashSet<>(titles(tb, R.id.rlv_recommend_goods_list)));
        Host.tap(home, "京东");
        PlatformJDAct jd = follow(main);
        assertTrue(Host.texts(jd.getWindow().getDecorView()).containsAll(List.of("女装", "家居", "羽绒服轻薄短款")));
        // A category tab on the channel screen reloads the goods in place, in the same activity.
        Host.tap(jd.getWindow().getDecorView(), "数码");
        Host.frame(jd);
        assertTrue(Host.texts(jd.getWindow().getDecorView()).contains("20000毫安快充充电宝"));
        Host.tap(home, "拼多多");
        PlatformPDDAct pdd = follow(main);
        assertTrue(Host.texts(pdd.getWindow().getDecorView()).contains("现摘丑橘10斤装"));
        // This channel raises its authorisation dialog on opening for a user who is not
        // authorised, before anything is tapped.
        assertTrue(Host.dialogTexts().containsAll(List.of("请先授权拼多多", "去拼多多授权")));
        Host.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去拼多多授权");
        // The dialog's button opens an outside link, and only that link's host is checked.
        assertEquals("a.app.qq.com", Host.opened(pdd).getData().getHost());
        Host.tap(home, "生活购物");
        // The nav dialog is a DialogFragment, so its views are reached through
        // getDialog().getWindow() and not through getView.
        View nav = fragment(main.getSupportFragmentManager(), NavDialog.class).getDialog().getWindow().getDecorView();
        Host.tap(nav, "蘑菇街");
        PlatformAct all = follow(main);
        assertTrue(Host.texts(all.getWindow().getDecorView()).containsAll(List.of("美妆", "纯棉袜子10双装")));
    }

    @Test
    public void specialListsBySlotCommissionAndPrice() {
        MainActivity main = main(Host.PHONE, R.id.a_main_rbtHome);
        View home = home(main);
        Host.click(home.findViewById(R.id.f_feature_layoutJdJ));
        PinkageAct pinkage = follow(main);
        // Only the number of rows is checked for this list, not their titles.
        assertEquals(7, count(pinkage, R.id.rlvCategoryList));
        Host.click(home.findViewById(R.id.f_feature_layoutCjfl));
        HighBackMoneyAct high = follow(main);
        assertEquals(List.of("补水保湿面膜20片", "每日坚果礼盒30袋", "辣条大礼包网红零食"), titles(high, R.id.rlvCategoryList));
        Host.click(high.findViewById(R.id.btnPDD));
        // The button switches the platform on the same screen, and the list reloads to four rows.
        assertEquals(4, count(high, R.id.rlvCategoryList));
        Host.tap(home, "抢购中");
        SeckillAct seckill = follow(main);
        ((RecyclerView) seckill.findViewById(R.id.rlvTimeList)).scrollToPosition(4);
        Host.settle();
        Host.tap(seckill.getWindow().getDecorView(), "20:00");
        assertTrue(titles(seckill, R.id.rlvRecommendGoodsList).contains("新疆阿克苏苹果5斤"));
        ((RecyclerView) seckill.findViewById(R.id.rlvTimeList)).scrollToPosition(2);
        Host.settle();
        Host.tap(seckill.getWindow().getDecorView(), "12:00");
        List<String> noon = titles(seckill, R.id.rlvRecommendGoodsList);
        // Choosing a different slot replaces the goods, so the evening item must be gone from the
        // noon list.
        assertTrue(noon.contains("乳胶枕头一对装") && !noon.contains("新疆阿克苏苹果5斤"));
    }

    @Test
    public void goodsDetailShowsEachPlatformAndIsKeptInFootprints() {
        MainActivity main = main(Host.PHONE, R.id.a_main_rbtHome);
        View home = home(main);
        GoodsDetailAct tb = detail(main, home, "补水保湿面膜20片");
        // The title is a Spanned whose first character carries an ImageSpan badge.
        Spanned title = (Spanned) ((TextView) tb.findViewById(R.id.tvwGoodsTitle)).getText(); // the badge, then the whole title
        // The text from the end of that first ImageSpan to the end of the title must be the plain
        // goods title, so the badge covers only the leading part.
        assertEquals("补水保湿面膜20片", title.subSequence(title.getSpanEnd(title.getSpans(0, 1, ImageSpan.class)[0]), title.length()).toString());
        assertTrue(Host.texts(tb.getWindow().getDecorView()).containsAll(List.of("1/3", "￥59.00", "￥89.00", "30元优惠券", "￥16.52", "￥11.80", "￥41.80")));
        // Each platform's detail fills a different list, the recommended goods here and the image
        // list for the second platform, so the counts are checked per platform.
        assertEquals(2, count(tb, R.id.rlvRecommendGoodsList));
        GoodsDetailAct jd = detail(main, home, "纯牛奶250ml×24盒");
        assertTrue(Host.texts(jd.getWindow().getDecorView()).containsAll(List.of("1/1", "￥50.00", "15元优惠券", "￥2.10", "￥1.50")));
        assertEquals(2, count(jd, R.id.rlvGoodsImgList));
        GoodsDetailAct pdd = detail(main, home, "现摘丑橘10斤装");
        assertTrue(Host.texts(pdd.getWindow().getDecorView()).containsAll(List.of("1/3", "￥21.80", "5元优惠券", "￥3.05", "￥2.18")));
        assertEquals(5, count(pdd, R.id.rlvRecommendGoodsList));
        MyFootprintAct footprints = mine(main, R.id.ivMyFootprint);
        // Footprints list the newest first, and each row's first text carries the "x" prefix; only
        // the first three rows are compared, so footprints that existed before this test do not
        // matter.
        assertEquals(List.of("x现摘丑橘10斤装", "x纯牛奶250ml×24盒", "x补水保湿面膜20片"), titles(footprints, R.id.rvFootprintList).subList(0, 3));
    }

    @Test
    public void savedGoodsAreListedUntilUnsavedOrCleared() {
        MainActivity main = main(Host.PHONE, R.id.a_main_rbtHome);
        View home = home(main);
        GoodsDetailAct spicy = detail(main, home, "辣条大礼包网红零食");
        Host.click(spicy.findViewById(R.id.lltCollect));
        GoodsDetailAct socks = detail(main, home, "纯棉袜子10双装");
        Host.click(socks.findViewById(R.id.lltCollect));
        MyCollectAct saved = mine(main, R.id.rltCollect);
        // The last saved goods comes first, as with footprints.
        assertEquals(List.of("x纯棉袜子10双装", "x辣条大礼包网红零食"), titles(saved, R.id.rvFootprintList).subList(0, 2));
        // The first detail activity is still alive, and a second click on its collect button
        // unsaves it; the Mine screen is opened again so that its list reloads.
        Host.click(spicy.findViewById(R.id.lltCollect));
        saved = mine(main, R.id.rltCollect);
        assertFalse(titles(saved, R.id.rvFootprintList).contains("x辣条大礼包网红零食"));
        Host.click(saved.findViewById(R.id.btnAction));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the clear, a freshly opened list must have no rows at all.
        assertEquals(0, count(mine(main, R.id.rltCollect), R.id.rvFootprintList));
    }

    @Test
    public void footprintsAndSavedGoodsLoadTheirNextPage() throws IOException {
        MainActivity main = main(BUYER, R.id.a_main_rbtHome);
        JuCatService jc = App.get().getJuCatService();
        // Twelve goods are added to both footprints and favourites, which is more than the first
        // page of 10, so each list has a second page.
        for (String id : List.of("610001", "610003", "610004", "610005", "610006", "610007", "610008",
                "100012", "100013", "100014", "100015", "100016")) {
            // execute() sends each request synchronously, so every insert is done before the lists
            // are opened.
            jc.footprints_get_request_insert(Map.of("uid", "10019", "goodsId", id)).execute();
            jc.favorite_get_request_addGoods(Map.of("uid", "10019", "goodsId", id)).execute();
        }
        // The same paging checks run on both Mine entries, which share the list and refresh view
        // ids.
        for (int entry : new int[]{R.id.ivMyFootprint, R.id.rltCollect}) {
            Activity list = mine(main, entry);
            RecyclerView rows = list.findViewById(R.id.rvFootprintList);
            assertEquals(10, rows.getAdapter().getItemCount());
            // The last row of the first page is scrolled into view so that the upward drag counts
            // as reaching the end.
            rows.scrollToPosition(9);
            Host.settle();
            drag(list.findViewById(R.id.swipeRefresh), -300);
            List<String> titles = titles(list, R.id.rvFootprintList);
            assertTrue(titles.toString(), titles.size() > 10);
            // Set size equal to list size means no goods appears on both pages.
            assertEquals(titles.size(), new HashSet<>(titles).size());
        }
    }

    @Test
    public void buyingWithoutAuthorisationOpensTheAuthorisationPages() {
        // Host.PHONE's user has no authorised accounts, so each buy path stops at authorisation.
        MainActivity main = main(Host.PHONE, R.id.a_main_rbtHome);
        View home = home(main);
        GoodsDetailAct tb = detail(main, home, "补水保湿面膜20片");
        Host.click(tb.findViewById(R.id.lltBuy));
        assertTrue(Host.dialogTexts().containsAll(List.of("请先授权淘宝", "去淘宝授权")));
        Host.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去淘宝授权");
        Intent auth = Host.opened(tb);
        assertEquals(BaseWebViewAct.class.getName(), auth.getComponent().getClassName());
        // The authorisation page is opened in BaseWebViewAct, and its state parameter carries the
        // user's uid.
        assertEquals("https://oauth.taobao.example/authorize?state=10001", auth.getStringExtra("url"));
        GoodsDetailAct jd = detail(main, home, "纯牛奶250ml×24盒");
        Host.click(jd.findViewById(R.id.lltBuy));
        // Without the shopping app installed, a toast is shown and the link is opened in the app
        // instead.
        assertEquals("您未安装京东app，已为你收到能够打开链接", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.opened(jd).getStringExtra("url").startsWith("https://union-click.jd.example/jdc?sku=100014"));
        GoodsDetailAct pdd = detail(main, home, "现摘丑橘10斤装");
        // The coupon button checks authorisation too, not only the buy button.
        Host.click(pdd.findViewById(R.id.lltGetCoupon));
        assertTrue(Host.dialogTexts().contains("请先授权拼多多"));
    }

    @Test
    public void authorisedBuyerFallsBackWithoutTheShoppingApps() {
        // BUYER is authorised, so these buttons reach the step that opens a shopping app, which
        // Robolectric does not have, and each shows its fallback toast or link.
        MainActivity main = main(BUYER, R.id.a_main_rbtHome);
        View home = home(main);
        GoodsDetailAct tb = detail(main, home, "补水保湿面膜20片");
        Host.click(tb.findViewById(R.id.lltBuy));
        assertEquals("唤端失败，失败模式为none", ShadowToast.getTextOfLatestToast());
        Host.click(tb.findViewById(R.id.lltGetCoupon));
        assertEquals("Taobao app not installed", ShadowToast.getTextOfLatestToast());
        GoodsDetailAct pdd = detail(main, home, "现摘丑橘10斤装");
        Host.click(pdd.findViewById(R.id.lltBuy));
        // This platform falls back to a web link whose host is checked.
        assertEquals("app.yangkeduo.com", Host.opened(pdd).getData().getHost());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharingCopiesTheTextAndSavesThePoster() {
        MainActivity main = main(Host.PHONE, R.id.a_main_rbtHome);
        GoodsDetailAct detail = detail(main, home(main), "补水保湿面膜20片");
        Host.click(detail.findViewById(R.id.lltShare));
        GoodsShareAct share = follow(detail);
        String taoKey = ((TextView) share.findViewById(R.id.tvwTbCode)).getText().toString();
        // The key inside the currency signs comes from the server, so it is matched as any run of
        // word characters.
        assertTrue(taoKey, taoKey.matches("【补水保湿面膜20片】复制这条￥\\w+￥，打开【手机淘宝】即可抢购"));
        Host.click(share.findViewById(R.id.cbTbCode));
        // After both check boxes are clicked, the copied text must hold the key, the after-coupon
        // price and the invite code.
        Host.click(share.findViewById(R.id.cbInviteCode));
        Host.click(share.findViewById(R.id.tvwCopyTbCode));
        String copied = clipboard().getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith(taoKey) && copied.contains("【券后价】￥59.00") && copied.contains("【邀请码】888888"));
        // listFiles gives null while the folder does not exist yet, which is then counted as zero
        // files.
        File[] before = new File(AppConfig.JUCAT_CACHE_PIC_PATH).listFiles();
        Host.click(share.findViewById(R.id.lltSave));
        assertEquals("文件保存成功", ShadowToast.getTextOfLatestToast());
        // Saving must add exactly one file to the picture folder; for example, 4 files before
        // means 5 after.
        assertEquals((before == null ? 0 : before.length) + 1, new File(AppConfig.JUCAT_CACHE_PIC_PATH).listFiles().length);
        Host.click(share.findViewById(R.id.lltWechat));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        Host.click(detail.findViewById(R.id.btnShare));
        // The detail screen's own share button fails with a different toast than the share
        // screen's button.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("is not installed"));
    }

    @Test
    public void searchOnEachPlatformKeepsTheHistory() {
        MainActivity main = main(Host.PHONE, R.id.a_main_rbtHome);
        Host.click(fragment(main.getSupportFragmentManager(), NewHomeTitleFragment.class).getView().findViewById(R.id.layoutSearch));
        SearchAct search = follow(main);
        assertTrue(Host.texts(search.findViewById(R.id.tflAllSearch)).containsAll(List.of("连衣裙", "坚果", "耳机")));
        Host.click(search.findViewById(R.id.tvwAction));
        // An empty query is refused with a toast before any list is filled.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.edtSearch)).setText("面");
        Host.click(search.findViewById(R.id.tvwAction));
        assertEquals(List.of("补水保湿面膜20片"), titles(search, R.id.rlvGoodsList));
        // Changing the platform runs the same query again on that platform.
        Host.click(search.findViewById(R.id.rbJD));
        assertEquals(List.of("氨基酸洗面奶150g"), titles(search, R.id.rlvGoodsList));
        Host.click(search.findViewById(R.id.rbPDD));
        assertEquals(List.of("手撕面包整箱2斤", "手机支架桌面懒人款"), titles(search, R.id.rlvGoodsList));
        // Searching on this platform also raises the authorisation dialog for an unauthorised
        // user.
        assertTrue(Host.dialogTexts().contains("请先授权拼多多"));
        // A new SearchAct shows the history kept by the earlier search, holding only the one
        // query.
        SearchAct again = Host.show(new Intent(main, SearchAct.class));
        assertEquals(List.of("面"), Host.texts(again.findViewById(R.id.tflSearchHistory)));
        Host.click(again.findViewById(R.id.lltDel));
        assertEquals("搜索记录已清空", ShadowToast.getTextOfLatestToast());
        // Clearing empties the history chips on the screen at once.
        assertEquals(List.of(), Host.texts(again.findViewById(R.id.tflSearchHistory)));
    }

    @Test
    public void pastedTaobaoLinkOffersTheGoods() {
        MainActivity main = main(Host.PHONE, R.id.a_main_rbtHome);
        clipboard().setPrimaryClip(ClipData.newPlainText("tb", "【蓝牙耳机降噪运动款】https://m.tb.cn/h.5xYz 点击链接直接打开"));
        // The pasted text is read when the main screen resumes, so pausing and resuming the stored
        // controller makes it check the clipboard again.
        ShoppingJobsTest.main.pause().resume();
        Host.settle();
        // The dialog shows the title taken from the brackets together with the goods' rebate.
        assertTrue(Host.dialogTexts().containsAll(List.of("蓝牙耳机降噪运动款", "返￥10.43")));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_btnLook));
        Intent detail = Host.opened(main);
        // The look button opens the detail of the matched goods.
        assertEquals(GoodsDetailAct.class.getName(), detail.getComponent().getClassName());
        clipboard().setPrimaryClip(ClipData.newPlainText("tb", "【没有这件商品】https://m.tb.cn/h.0Abc 点击链接直接打开"));
        ShoppingJobsTest.main.pause().resume();
        Host.settle();
        assertTrue(Host.dialogTexts().contains("没有这件商品"));
        // When no goods matches, the right button searches with the pasted title, passed as
        // searchContent.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_bt));
        assertEquals("没有这件商品", Host.opened(main).getStringExtra("searchContent"));
        String closedFirst = "】先看这个【蓝牙耳机 https://m.tb.cn/h.5xYz"; // no 【…】 title: the whole text is offered
        clipboard().setPrimaryClip(ClipData.newPlainText("tb", closedFirst));
        ShoppingJobsTest.main.pause().resume();
        Host.settle();
        assertTrue(Host.dialogTexts().contains(closedFirst));
        // On the search screen, the pasted title is searched on the platform that is checked.
        clipboard().setPrimaryClip(ClipData.newPlainText("tb", "【面】https://m.tb.cn/h.1Def 点击链接直接打开"));
        SearchAct search = Host.show(new Intent(main, SearchAct.class));
        Host.click(search.findViewById(R.id.rbJD));
        // The dialog shown on the search screen has its own button ids, and its search fills the
        // list of the platform that is checked.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_btnPay));
        assertEquals(List.of("氨基酸洗面奶150g"), titles(search, R.id.rlvGoodsList));
    }

    @Test
    public void mineOrdersListTheUsersOrdersByPlatformAndState() {
        MainActivity main = main(Host.PHONE, R.id.a_main_rbtMine);
        OrderIndexAct orders = mine(main, R.id.rltMyOrder);
        Host.tap(orders.findViewById(R.id.rlvMenus), "全部订单");
        MyOrderAct list = follow(orders);
        // The first list holds all three orders of this user, and one of them is checked field by
        // field.
        assertEquals(3, count(list, R.id.rlvOrderList));
        assertTrue(Host.texts(list.findViewById(R.id.rlvOrderList)).containsAll(List.of("拼多多", "订单号：2612080003", "付款21.80元", "预估赚：￥2.18")));
        Host.click(list.findViewById(R.id.btnSettled));
        // The settled button narrows the list to settled orders.
        assertTrue(Host.texts(list.findViewById(R.id.rlvOrderList)).containsAll(List.of("订单号：2612010001", "已结算")));
        Host.tap(list.getWindow().getDecorView(), "京东");
        // A platform with no orders shows the empty block in place of the list.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rltNoGuessLike).getVisibility());
    }

    @Test
    public void guestIsSentToLoginForCollectBuyAndShare() {
        // The user is logged out first, so main() is not used, since it logs a user in.
        UserManager.getInstance().onLoginOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The controller is still stored in the static field, so endMain ends this activity as
        // well.
        MainActivity main = (ShoppingJobsTest.main = Robolectric.buildActivity(MainActivity.class).setup()).get();
        Host.settle();
        Host.click(main.findViewById(R.id.a_main_rbtHome));
        GoodsDetailAct detail = detail(main, home(main), "纯棉袜子10双装");
        // Each of the three buttons, clicked in turn on the same detail, must open LoginAct.
        for (int id : new int[]{R.id.lltCollect, R.id.lltBuy, R.id.lltShare}) {
            Host.click(detail.findViewById(id));
            assertEquals(LoginAct.class.getName(), Host.opened(detail).getComponent().getClassName());
        }
    }

    @Test
    public void serverChecksGoodsLinksAndLists() throws IOException {
        Host.login(BUYER);
        JuCatService jc = App.get().getJuCatService();
        // An unknown id and a known id both answer the same message, so these goods count as gone
        // as well.
        assertEquals("商品已下架", jc.goods_details_get_request_index(Map.of("id", "999")).execute().body().msg);
        assertEquals("商品已下架", jc.goods_details_get_request_index(Map.of("id", "100011")).execute().body().msg);
        // For a user who has not authorised, the call fails with a ResultException, which refusal
        // turns into its message.
        assertEquals("请先完成淘宝授权", refusal(jc.get_goods_coupon("10001", "610001")));
        assertTrue(jc.get_goods_coupon("10019", "610001").execute().body().data.endsWith("itemId=610001&relationId=2718281"));
        // The map is copied into a HashMap, so the request gets a mutable map and not the
        // immutable one Map.of gives.
        Map<String, String> key = new HashMap<>(Map.of("uid", "10019", "id", "610001", "couponId", "c999"));
        assertEquals("该商品暂无优惠券", jc.common_get_request_getTaoKeys(key).execute().body().msg);
        assertEquals("未收藏该商品", jc.favorite_get_request_removeGoods(Map.of("uid", "10019", "goodsId", "610002")).execute().body().msg);
        // An empty query is refused by the server too, not only by the search screen.
        assertEquals("请输入搜索内容", jc.search_jd(Map.of("wd", "")).execute().body().msg);
    }

    /** MainActivity as StartAct opens it for the user, on the page of the bottom-bar button. */
    private static MainActivity main(String phone, int button) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Host.login(phone);
        // The controller is kept in the static field so that endMain can end it and tests can
        // recreate, pause or resume it.
        MainActivity main = (ShoppingJobsTest.main = Robolectric.buildActivity(MainActivity.class).setup()).get();
        Host.settle();
        // Clicking the bottom-bar button is how the page is chosen, as a user would.
        Host.click(main.findViewById(button));
        return main;
    }

    private static View home(MainActivity main) {
        // The home fragment may sit inside another fragment, so fragment searches the tree rather
        // than only the top level.
        return fragment(main.getSupportFragmentManager(), NewHomeFragment.class).getView();
    }

    /** Taps the goods in the home list and shows the detail it opens. */
    private static GoodsDetailAct detail(MainActivity main, View home, String title) {
        // Host.tap finds the title's text inside the home list, and follow then shows the detail
        // this opened.
        Host.tap(home.findViewById(R.id.rlvRecommendGoodsList), title);
        return follow(main);
    }

    /** Shows the screen the Mine page's entry opens. */
    private static <A extends Activity> A mine(MainActivity main, int entry) {
        // The Mine tab is clicked first so that its fragment is added and its entries can be
        // clicked.
        Host.click(main.findViewById(R.id.a_main_rbtMine));
        Host.click(fragment(main.getSupportFragmentManager(), NewMineFragment.class).getView().findViewById(entry));
        return follow(main);
    }

    private static <A extends Activity> A follow(Activity from) {
        Intent next = Host.opened(from);
        // Fails the test with a message when the previous screen opened nothing, instead of
        // passing null on to Host.show.
        assertNotNull("no screen opened", next);
        return Host.show(next);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        // A depth-first search: each fragment is checked itself before its children, and null is
        // returned when nothing at any depth matches.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
            // Only added fragments are searched further, because getChildFragmentManager throws
            // for a fragment that is not attached to a host.
            F inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static int count(Activity activity, int list) {
        // Counts the adapter's items, not the child views, so rows that are off screen count too.
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    /** The goods titles a list shows, each item's first text, as its adapter draws every item. */
    @SuppressWarnings("unchecked")
    private static List<String> titles(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = view.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is created and bound for each position outside layout, so rows that the
            // RecyclerView never laid out are read as well.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // The first text in each row is taken as its title; a row with no text makes get(0)
            // throw.
            titles.add(Host.texts(holder.itemView).get(0));
        }
        return titles;
    }

    /** The server's message refusing a call that answers a BaseEntity. */
    private static String refusal(Call<?> call) throws IOException {
        try {
            // Returns null when the call succeeds, so a test can tell that no refusal came.
            call.execute();
            return null;
        } catch (ResultException e) {
            return e.getApiError().errorMsg;
        }
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** A vertical drag over the view: down (dy > 0) pulls to refresh, up at the end loads more. */
    private static void drag(View view, float dy) {
        // Every event of a gesture shares the same down time t, which MotionEvent needs to treat
        // them as one gesture.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // A downward drag starts 10 pixels below the top and an upward one 10 pixels above the
        // bottom, so the whole move stays over the view.
        float y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // The move is split into five equal steps 10 ms apart; for example, dy = -300 on a
            // view 800 high starts at y = 790 and moves to 730, 670, 610, 550 and 490.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        // The gesture is ended at the full offset, 60 ms after it started, and is then settled so
        // that any refresh or page load finishes before the caller checks the list.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        Host.settle();
    }
}
