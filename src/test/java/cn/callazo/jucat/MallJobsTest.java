/*
 * Drives the app's own mall end to end under Robolectric against a stub server. Each test logs in,
 * opens a screen from the main screen, clicks and types through the flow, and checks shown texts,
 * toasts and, after payments, the balance and score that a fresh login reports. Every navigation
 * step pairs a click with show(started()): started reads the intent the app last fired, and show
 * builds that screen and records its controller in screens. closeScreens then tears the screens
 * down after the test. freshServer runs before each test, so each test gets the address that
 * StubServer.start() returns and a DBManager.destory() call.
 */
package cn.callazo.jucat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.callazo.jucat.app.DBManager;
import cn.callazo.jucat.app.activity.AddressEditActivity;
import cn.callazo.jucat.app.activity.AdressActivity;
import cn.callazo.jucat.app.activity.AfterSaleActivity;
import cn.callazo.jucat.app.activity.ApplyForRefundActivity;
import cn.callazo.jucat.app.activity.ConfirmOrderActivity;
import cn.callazo.jucat.app.activity.GoodsDetailActivity;
import cn.callazo.jucat.app.activity.LogisticsActivity;
import cn.callazo.jucat.app.activity.MainActivity;
import cn.callazo.jucat.app.activity.MyCartActivity;
import cn.callazo.jucat.app.activity.OrderDetailActivity;
import cn.callazo.jucat.app.activity.OrderListActivity;
import cn.callazo.jucat.app.activity.PaySuccessActivity;
import cn.callazo.jucat.app.activity.PayTypeActivity;
import cn.callazo.jucat.app.activity.RefundGoodsChooseActivity;
import cn.callazo.jucat.app.activity.ReturnGoodsDetailsActivity;
import cn.callazo.jucat.app.activity.ProprietaryMallActivity;
import cn.callazo.jucat.app.activity.SearchActivity;
import cn.callazo.jucat.app.fragment.ProprietaryFragment;
import cn.callazo.jucat.ui.act.OrderIndexAct;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import jucat.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the app's own mall: browse, cart, checkout, addresses, orders and refunds, at a phone's size. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /**
     * Runs before every test in this order: Host.server(), then the jucat.server system property
     * is set to whatever StubServer.start() returns, then DBManager.destory().
     */
    @Before
    public void freshServer() {
        Host.server();
        System.setProperty("jucat.server", StubServer.start());
        DBManager.destory();
    }

    /**
     * Controllers of the screens built through show in the current test, in build order. JUnit
     * creates a new instance for each test method, so the list starts empty every time.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Shows the screen an intent names, as Host.show does, and keeps it to close after the test. */
    @SuppressWarnings("unchecked")
    private <A extends Activity> A show(Intent intent) {
        try {
            // Class.forName on the component's class name turns any intent from started() back
            // into an activity class. setup() drives the new screen through create, start, resume
            // and visible. An intent with no component would throw NullPointerException here,
            // which is why started() skips such intents.
            ActivityController<A> screen = Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            screens.add(screen);
            Host.settle();
            return screen.get();
        } catch (ClassNotFoundException e) {
            // The checked exception is rethrown unchecked, so the test methods need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    /** Destroys the test's screens, so that their event subscriptions end with it. */
    @After
    public void closeScreens() {
        // Walks backwards, newest screen first, so each screen is paused, stopped and destroyed
        // before the screen that opened it.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
    }

    private MainActivity main() {
        // Built from the application context and recorded in screens like any other screen, so it
        // is also destroyed after the test.
        return show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The app's screen started last (from an activity or the application), the earlier ones dropped. */
    private static Intent started() {
        Intent last = null;
        // getNextStartedActivity removes each intent it returns. The loop therefore empties the
        // application's queue, and a second call with no new start in between returns null.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // An intent with a null component keeps the previous result, so only intents that name
            // a screen count. If nothing was started, the method returns null.
            last = i.getComponent() == null ? last : i;
        }
        return last;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The view with the id in the list row (cart line, order card) that shows text. */
    private static View in(View root, String text, int id) {
        // Begins at the view that Host.find matches by text and climbs parents until one contains
        // the id. A button is therefore taken from the same cart line or order card as the text.
        // If no ancestor holds the id, the climb ends in an exception rather than a null result.
        View row = Host.find(root, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static List<String> shown(View root) {
        // Trims each text but keeps the order of Host.texts, which the exact list comparisons and
        // get(0) checks below rely on.
        return Host.texts(root).stream().map(String::trim).collect(Collectors.toList());
    }

    private static View dialog(FragmentActivity a, String tag) {
        // Finds the DialogFragment by its tag and returns its dialog's window content. An unknown
        // tag makes the lookup return null, and the cast chain then throws NullPointerException.
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** The Mine page's "my orders", as the logged-in user opens it from the main screen. */
    private OrderIndexAct myOrders() {
        MainActivity main = main();
        // The Mine tab must be selected first; the orders row is clicked only after that.
        Host.click(main.findViewById(R.id.a_main_rbtMine));
        Host.click(main.findViewById(R.id.rltMyOrder));
        return show(started());
    }

    /** The mall, as the logged-in user opens it from the home page. */
    private ProprietaryMallActivity mall() {
        MainActivity main = main();
        Host.click(main.findViewById(R.id.a_main_rbtHome));
        Host.click(main.findViewById(R.id.layout_home_top_jfsc));
        return show(started());
    }

    /** The goods grid of the mall's tab (0 the picks, then the categories). */
    private static View tab(ProprietaryMallActivity mall, int index) {
        // Keeps only ProprietaryFragment instances and skips index of them, so index counts tabs
        // in the order the fragment manager lists them. An index past the last tab makes get()
        // throw NoSuchElementException.
        return mall.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ProprietaryFragment)
                .skip(index).findFirst().get().getView();
    }

    /** A goods item's detail, as the user taps it in the mall's first tab. */
    private GoodsDetailActivity goods(String name) {
        // Taps the goods by its name in tab 0 of a mall freshly opened from the home page.
        Host.tap(tab(mall(), 0), name);
        return show(started());
    }

    private static void confirmDialog() {
        // Acts on whichever dialog was shown last, so it must directly follow the click that
        // opened the confirmation.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btnSumbit));
    }

    @Test
    public void browseAndSearchTheMall() {
        Host.login();
        ProprietaryMallActivity mall = mall();
        // Tab 0 shows the picks and the category titles. The exchange goods 猫币兑换抽纸10包 is not among
        // them.
        assertTrue(shown(root(mall)).containsAll(List.of("精选", "个护家电", "家居日用", "全返购电动牙刷", "猫币兑换洗衣凝珠", "猫币抵400")));
        assertFalse(shown(root(mall)).contains("猫币兑换抽纸10包"));
        // The cart badge count comes from the logged-in user's cart; the same 3 shows on the goods
        // detail at the start of the next test.
        assertEquals("3", text(mall, R.id.layout_card_tvcNu));
        // The banner view's first child holds the slides, and its first child is the first slide.
        // Clicking that slide starts a goods screen with goods_id 1.
        ViewGroup banner = (ViewGroup) ((ViewGroup) mall.findViewById(R.id.a_proprietary_banner)).getChildAt(0);
        Host.click(banner.getChildAt(0));
        assertEquals(1, started().getIntExtra("goods_id", 0));

        // Tapping the category title selects the grid at index 2: index 0 is the picks, and 家居日用
        // comes second among the categories.
        Host.tap(root(mall), "家居日用");
        View homeTab = tab(mall, 2);
        assertTrue(shown(homeTab).containsAll(List.of("全返购保温杯", "自营精选大米5kg")));
        assertFalse(shown(homeTab).contains("全返购电动牙刷"));

        Host.click(mall.findViewById(R.id.rltSearch));
        SearchActivity search = show(started());
        View hot = search.findViewById(R.id.hotRv);
        // Hot words are compared as an exact list, so both their order and their count are
        // checked.
        assertEquals(List.of("牙刷", "抽纸", "保温杯", "大米"), shown(hot));
        ((EditText) search.findViewById(R.id.a_search_tvSearch)).setText("兑换");
        Host.click(search.findViewById(R.id.ibtSearch));
        // A single tap on the price sort puts 猫币兑换数据线 first among the 兑换 results.
        Host.click(search.findViewById(R.id.a_search_tvPrice));
        assertEquals("猫币兑换数据线", shown(search.findViewById(R.id.searchResultList)).get(0));
        // A second tap on the same sort reorders the same results, and 猫币兑换洗衣凝珠 comes first.
        Host.click(search.findViewById(R.id.a_search_tvPrice));
        assertEquals("猫币兑换洗衣凝珠", shown(search.findViewById(R.id.searchResultList)).get(0));
        ((EditText) search.findViewById(R.id.a_search_tvSearch)).setText("手机");
        Host.click(search.findViewById(R.id.ibtSearch));
        // A search with no results still shows a toast rather than an empty list.
        assertEquals("没有内容", toast());
        // History keeps both searches in the order they were entered, including the one that found
        // nothing.
        assertEquals(List.of("兑换", "手机"), shown(search.findViewById(R.id.historyRv)));
        Host.tap(hot, "保温杯");
        // Tapping a hot word runs its search. The first two texts of the first result are its name
        // and its price.
        assertEquals(List.of("全返购保温杯", "￥59.00"), shown(search.findViewById(R.id.searchResultList)).subList(0, 2));
    }

    @Test
    public void pickASpecificationAndAddToTheCart() {
        Host.login();
        GoodsDetailActivity detail = goods("全返购电动牙刷");
        assertTrue(shown(root(detail)).containsAll(List.of("全返购电动牙刷", "￥99.00", "限购1件")));
        assertEquals("3", text(detail, R.id.layout_card_tvcNu));

        Host.click(detail.findViewById(R.id.a_good_detail_layoutAddCart));
        View specs = dialog(detail, "规格");
        // The spec dialog opens with the first option of each group selected, so the summary reads
        // white, standard at ￥99.00.
        assertTrue(shown(specs).containsAll(List.of("颜色", "白色", "黑色", "套餐", "标准装", "豪华装", "已选： 白色 标准装", "￥99.00")));
        Host.tap(specs, "豪华装");
        // Choosing 豪华装 changes both the summary and the price, from ￥99.00 to ￥129.00.
        assertTrue(shown(specs).containsAll(List.of("已选： 白色 豪华装", "￥129.00")));
        Host.tap(specs, "确定");
        assertEquals("加入购物车成功！", toast());
        // The badge goes from 3 to 4 once the add succeeds.
        assertEquals("4", text(detail, R.id.layout_card_tvcNu));

        Host.click(detail.findViewById(R.id.a_good_detail_layoutAddCart));
        Host.tap(dialog(detail, "规格"), "确定");
        // The same goods a second time hits the 1-piece limit, and the badge stays at 4.
        assertEquals("该商品限购1件", toast());
        assertEquals("4", text(detail, R.id.layout_card_tvcNu));
        Host.click(detail.findViewById(R.id.a_good_detail_layoutAddCart));
        specs = dialog(detail, "规格");
        Host.tap(specs, "黑色");
        Host.tap(specs, "豪华装");
        // The plus button on black deluxe is refused at quantity 1, and confirming then reports
        // zero stock.
        Host.click(specs.findViewById(R.id.dialog_guige_btnAdd));
        assertEquals("已达到上限", toast());
        Host.tap(specs, "确定");
        assertEquals("库存不足，仅剩0件", toast());
    }

    @Test
    public void changeCheckAndDeleteInTheCart() {
        Host.login();
        Host.click(mall().findViewById(R.id.layout_card_layout));
        MyCartActivity cart = show(started());
        assertTrue(shown(root(cart)).containsAll(List.of("聚猫自营", "猫币兑换馆", "猫币兑换抽纸10包", "全返购保温杯", "350ml", "失效商品1件", "已下架")));
        // Worked total: two checked lines. After one 保温杯 is removed the total falls by 59.00
        // (147.90 − 59.00 = 88.90), so it was two thermoses at 59.00 plus 29.90 of tissue.
        assertEquals("¥147.90", text(cart, R.id.a_cart_tvTotalMoney));
        assertEquals("删除(2)", text(cart, R.id.a_cart_tvDele));

        Host.click(in(root(cart), "全返购保温杯", R.id.item_shopcart_btnMinus));
        assertEquals("¥88.90", text(cart, R.id.a_cart_tvTotalMoney));
        Host.click(in(root(cart), "全返购保温杯", R.id.item_shopcart_btnMinus));
        // At quantity 1 the minus button is refused with a toast instead of going to 0.
        assertEquals("购买量不能为0", toast());
        Host.click(in(root(cart), "全返购保温杯", R.id.item_shopcart_CheckBox));
        // Unchecking the thermos leaves only the tissue line counted: 88.90 − 59.00 = 29.90. The
        // delete count drops from 2 to 1.
        assertEquals("¥29.90", text(cart, R.id.a_cart_tvTotalMoney));
        assertEquals("删除(1)", text(cart, R.id.a_cart_tvDele));

        Host.click(cart.findViewById(R.id.a_cat_tvEdit));
        // In edit mode, delete removes only the checked lines, which here is just the tissue.
        Host.click(cart.findViewById(R.id.a_cart_tvDele));
        assertEquals("删除成功", toast());
        assertFalse(shown(root(cart)).contains("猫币兑换抽纸10包"));
        Host.click(in(root(cart), "全返购保温杯", R.id.item_shopcart_btnAdd));
        assertEquals("2", ((TextView) in(root(cart), "全返购保温杯", R.id.item_shopcart_imvNum)).getText().toString());
        Host.click(in(root(cart), "全返购保温杯", R.id.item_shopcart_btnAdd));
        // From 1 the plus goes to 2, then the next plus is refused with the 2-piece limit.
        assertEquals("该商品限购2件", toast());
        Host.click(cart.findViewById(R.id.a_cart_gqi_tvClean));
        assertEquals("清除成功", toast());
        // Clearing removes the invalid, off-shelf group shown as 已下架.
        assertFalse(shown(root(cart)).contains("已下架"));
    }

    @Test
    public void checkOutAndPayFromTheBalance() {
        // This user is the one whose balance and score are checked at the end, and in the unpaid
        // test.
        Host.login("13800000020", "123456");
        GoodsDetailActivity detail = goods("全返购保温杯");
        Host.click(detail.findViewById(R.id.a_good_detail_layouBuy));
        View specs = dialog(detail, "规格");
        Host.tap(specs, "500ml");
        Host.tap(specs, "确定");
        ConfirmOrderActivity confirm = show(started());
        assertEquals("赵六 138****0002", text(confirm, R.id.a_confirm_tvName));
        assertEquals("浙江省杭州市西湖区文一西路9号", text(confirm, R.id.a_confirm_tvAdr));
        // Worked total: 75.50 = 69.00 for the 500ml cup + 8.0 shipping − 1.50 for 150 coins.
        assertEquals("+￥8.0", text(confirm, R.id.a_confirm_tvYunfei));
        assertEquals("可用150.00个猫币抵扣1.50元", text(confirm, R.id.a_confirm_tvPayMaoGuize));
        assertEquals("￥75.50", text(confirm, R.id.a_confirm_tvTotalMoney));

        Host.click(confirm.findViewById(R.id.a_confirm_tvSumbit));
        assertEquals("订单创建成功", toast());
        PayTypeActivity pay = show(started());
        assertEquals("确认支付￥75.50", text(pay, R.id.a_paytype_btnKnow));
        Host.click(pay.findViewById(R.id.a_paytype_rbBlance));
        // The balance radio must be chosen before pressing pay; the default choice is the WeChat
        // path that the unpaid test shows failing.
        Host.click(pay.findViewById(R.id.a_paytype_btnKnow));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ds_pwd_edtPws)).setText("135790");
        // No submit button is pressed. Typing the six-digit password and settling is enough to
        // pay, and the same happens in the unpaid test.
        Host.settle();
        assertEquals("支付成功", toast());
        PaySuccessActivity done = show(started());
        // The success screen prints the amount without the trailing zero, while the order detail
        // below prints ￥75.50.
        assertEquals("￥75.5", text(done, R.id.a_paysuccess_tvTotalMoney));
        Host.click(done.findViewById(R.id.a_paysuccess_tvGoOrDetail));
        OrderDetailActivity order = show(started());
        assertEquals("待发货", text(order, R.id.a_order_detail_tvOrderState));
        assertEquals("-￥1.50", text(order, R.id.a_order_detail_tvMaobidkMoney));
        assertEquals("￥75.50", text(order, R.id.a_order_detail_tvTotalMoney));
        // Logging in again returns the server's user: 100.00 − 75.50 = 24.50 left, and 500 − 150
        // coins = 350 score, the starting figures being those the unpaid test still finds
        // afterwards.
        assertEquals("24.50", Host.login("13800000020", "123456").getBalance());
        assertEquals("350", App.get().getUser_2().getScore());
    }

    @Test
    public void addEditAndDeleteAddresses() {
        Host.login();
        OrderIndexAct orders = myOrders();
        // The address list is reached from the orders screen by its 收货地址 entry.
        Host.tap(root(orders), "收货地址");
        AdressActivity list = show(started());
        assertTrue(shown(root(list)).containsAll(List.of("张三 138****0001", "广东省深圳市南山区粤海街道科技园路88号")));

        Host.click(list.findViewById(R.id.a_adress_edt_tvSave));
        AddressEditActivity add = show(started());
        Host.click(add.findViewById(R.id.a_adress_tvAdd));
        // Saving is checked field by field in this order: consignee, then an 11-digit phone, then
        // the area. Each empty or wrong field stops the save with its own toast.
        assertEquals("请输入收货人", toast());
        ((EditText) add.findViewById(R.id.a_adr_edt_edtName)).setText("李四");
        ((EditText) add.findViewById(R.id.a_adr_edt_edtPhone)).setText("1391234");
        Host.click(add.findViewById(R.id.a_adress_tvAdd));
        assertEquals("请输入11位正确手机号", toast());
        ((EditText) add.findViewById(R.id.a_adr_edt_edtPhone)).setText("13912345678");
        Host.click(add.findViewById(R.id.a_adress_tvAdd));
        assertEquals("请选择地区", toast());
        Host.click(add.findViewById(R.id.a_adr_edt_tvArea));
        // The area dialog tagged Area is stepped through four levels; each tap loads the next
        // level in the same dialog.
        for (String place : List.of("浙江省", "杭州市", "西湖区", "西溪街道")) {
            Host.tap(dialog(add, "Area"), place);
        }
        assertEquals("浙江省-杭州市-西湖区-西溪街道", text(add, R.id.a_adr_edt_tvArea));
        ((EditText) add.findViewById(R.id.a_adr_edt_edtAdreDes)).setText("文三路100号");
        // The checkbox is ticked before saving, and the new address then lists ahead of the
        // existing one.
        Host.click(add.findViewById(R.id.a_adr_edt_checBox));
        Host.click(add.findViewById(R.id.a_adress_tvAdd));
        assertEquals("保存成功！", toast());
        // The first four texts are the new row's name line, its full address, its 编辑 button, and
        // then the next row's name line. The phone is shown masked as 139****5678.
        assertEquals(List.of("李四 139****5678", "浙江省杭州市西湖区西溪街道文三路100号", "编辑", "张三 138****0001"),
                shown(list.findViewById(R.id.a_adress_list)).subList(0, 4));

        Host.click(in(root(list), "张三 138****0001", R.id.item_adress_tvEdt));
        AddressEditActivity edit = show(started());
        // The edit screen opens with the existing area filled in the same dash-joined form that
        // the picker produced.
        assertEquals("广东省-深圳市-南山区-粤海街道", text(edit, R.id.a_adr_edt_tvArea));
        ((EditText) edit.findViewById(R.id.a_adr_edt_edtName)).setText("张三丰");
        Host.click(edit.findViewById(R.id.a_adress_tvAdd));
        // The list screen built earlier is checked again without being rebuilt, so it must refresh
        // on its own after the edit saves.
        assertTrue(shown(root(list)).contains("张三丰 138****0001"));

        Host.click(in(root(list), "李四 139****5678", R.id.item_adress_tvEdt));
        AddressEditActivity delete = show(started());
        // Deleting asks for confirmation in a dialog, and only the submit button in that dialog
        // removes the address.
        Host.click(delete.findViewById(R.id.a_adr_edt_tvDel));
        confirmDialog();
        assertEquals("删除成功！", toast());
        assertFalse(shown(root(list)).contains("李四 139****5678"));
        assertTrue(shown(root(list)).contains("张三丰 138****0001"));
    }

    @Test
    public void followOrdersByStateToTheReceipt() {
        Host.login();
        Host.tap(root(myOrders()), "待收货");
        OrderListActivity list = show(started());
        // The 待收货 list shows only orders in that state, so the rice order, which is in another
        // state, is absent.
        assertTrue(shown(root(list)).containsAll(List.of("聚猫自营", "待收货", "全返购保温杯", "x1", "￥67.00", "共1件商品")));
        assertFalse(shown(root(list)).contains("自营精选大米5kg"));

        Host.tap(root(list), "全返购保温杯");
        OrderDetailActivity order = show(started());
        assertEquals("待收货", text(order, R.id.a_order_detail_tvOrderState));
        assertEquals("张三 138****0001", text(order, R.id.a_order_detail_tvName));
        // The detail shows the newest logistics entry, which is also the first line of the full
        // trace below.
        assertEquals("快件已到达深圳南山营业点", text(order, R.id.a_order_detail_tvKuaiDes));
        Host.click(order.findViewById(R.id.a_order_detail_tvLookQuliu));
        LogisticsActivity parcel = show(started());
        assertTrue(shown(root(parcel)).containsAll(List.of("运单号：SF1400220033", "快件已到达深圳南山营业点", "快件已从杭州发出")));

        // The order screen is still alive under the logistics screen, and its receipt button is
        // clicked directly.
        Host.click(order.findViewById(R.id.a_order_detail_tvShouhuo));
        confirmDialog();
        assertEquals("确认成功", toast());
        // After confirming, the same detail screen shows 已完成 without being reopened.
        assertEquals("已完成", text(order, R.id.a_order_detail_tvOrderState));
        // The list's 已完成 tab now shows the just-received thermos at ￥67.00 next to the rice order.
        Host.click(list.findViewById(R.id.a_order_list_rbtOver));
        assertTrue(shown(root(list)).containsAll(List.of("￥67.00", "自营精选大米5kg", "￥53.00")));
        // Buying again from a finished order puts its goods into the cart and opens the cart.
        Host.click(in(root(list), "自营精选大米5kg", R.id.item_order_list_tvPayAgain));
        MyCartActivity cart = show(started());
        assertTrue(shown(root(cart)).contains("自营精选大米5kg"));
    }

    @Test
    public void requestARefundAndSendGoodsBack() {
        Host.login();
        OrderIndexAct orders = myOrders();
        Host.tap(root(orders), "待收货");
        OrderListActivity list = show(started());
        Host.tap(root(list), "全返购保温杯");
        OrderDetailActivity order = show(started());
        Host.click(order.findViewById(R.id.a_order_detail_tvTuiKuanA));
        RefundGoodsChooseActivity choose = show(started());
        // The goods chooser shows the thermos with its spec and its 已发货 state.
        assertTrue(shown(root(choose)).containsAll(List.of("全返购保温杯", "350ml", "已发货")));
        // Submitting with nothing chosen still opens the apply screen; only that screen's own
        // submit is refused.
        Host.click(choose.findViewById(R.id.a_refund_choose_goods_tvSumbit));
        ApplyForRefundActivity none = show(started());
        Host.click(none.findViewById(R.id.a_apply_refund_tvSumbit));
        assertEquals("请选择要退款的商品", toast());

        Host.click(in(root(choose), "全返购保温杯", R.id.item_goods_c_layoutImv));
        Host.click(choose.findViewById(R.id.a_refund_choose_goods_tvSumbit));
        ApplyForRefundActivity apply = show(started());
        Host.click(apply.findViewById(R.id.a_apply_refund_tvSumbit));
        assertEquals("请选择退款原因", toast());
        Host.click(apply.findViewById(R.id.a_apply_refund_tvTkYy));
        // The reason dialog's second option is chosen, then the dialog is closed with its own
        // close button before submitting.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_state_rbt2));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_state_tvClose));
        Host.click(apply.findViewById(R.id.a_apply_refund_tvSumbit));
        assertEquals("提交成功", toast());
        // A successful submit finishes the apply screen.
        assertTrue(apply.isFinishing());

        // The orders screen from the start of the test is still alive and opens the after-sale
        // list.
        Host.tap(root(orders), "退款/售后");
        AfterSaleActivity afterSale = show(started());
        assertTrue(shown(root(afterSale)).containsAll(List.of("全返购保温杯", "自营精选大米5kg")));
        Host.tap(root(afterSale), "自营精选大米5kg");
        ReturnGoodsDetailsActivity goodsBack = show(started());
        // The rice return is already approved and shows the shop's return address to send the
        // goods to.
        assertEquals("审核通过", text(goodsBack, R.id.a_return_detail_tvState));
        assertEquals("王店长 075586000001 广东省 深圳市 南山区 科技园路1号售后部", text(goodsBack, R.id.a_return_detail_tvAdress));
        Host.click(goodsBack.findViewById(R.id.a_return_detail_tvSumbitKd));
        // The courier company is checked first; the tracking number is filled only after this
        // refusal.
        assertEquals("请填写物流公司", toast());
        ((EditText) goodsBack.findViewById(R.id.a_return_detail_edtKdCompany)).setText("顺丰");
        ((EditText) goodsBack.findViewById(R.id.a_return_detail_edtKdNo)).setText("SF5566778899");
        Host.click(goodsBack.findViewById(R.id.a_return_detail_tvSumbitKd));
        // After both fields are sent, the state and description change on the same screen.
        assertEquals("提交成功", text(goodsBack, R.id.a_return_detail_tvState));
        assertEquals("提交成功，等待平台审核", text(goodsBack, R.id.a_return_detail_tvDes));

        Host.tap(root(afterSale), "全返购保温杯");
        ReturnGoodsDetailsActivity refund = show(started());
        assertEquals("退款", text(refund, R.id.a_return_detail_tvState));
        // The thermos refund carries the 59.00 price of one piece.
        assertEquals("59.00", text(refund, R.id.a_return_detail_tvMonryTk));
        Host.click(refund.findViewById(R.id.a_return_detail_tvCxsq));
        confirmDialog();
        assertEquals("撤销申请成功", toast());
    }

    @Test
    public void paymentsThatEndUnpaidAndTheOrderCancelled() {
        Host.login("13800000020", "123456");
        GoodsDetailActivity detail = goods("全返购保温杯");
        Host.click(detail.findViewById(R.id.a_good_detail_layouBuy));
        View specs = dialog(detail, "规格");
        Host.tap(specs, "500ml");
        // One plus makes two pieces; at the default address shipping then shows +￥0.0.
        Host.click(specs.findViewById(R.id.dialog_guige_btnAdd));
        Host.tap(specs, "确定");
        ConfirmOrderActivity confirm = show(started());
        assertEquals("+￥0.0", text(confirm, R.id.a_confirm_tvYunfei));
        Host.click(confirm.findViewById(R.id.a_confim_layoutAdress));
        AdressActivity pick = show(started());
        Host.tap(root(pick), "新疆维吾尔自治区乌鲁木齐市天山区人民路6号");
        // Choosing a Xinjiang address on the picker updates the confirm screen that is still open:
        // shipping becomes +￥12.0.
        assertEquals("+￥12.0", text(confirm, R.id.a_confirm_tvYunfei));
        // Worked total: 2 × 69.00 + 12.0 − 1.50 = 148.50.
        assertEquals("￥148.50", text(confirm, R.id.a_confirm_tvTotalMoney));
        Host.click(confirm.findViewById(R.id.a_confirm_tvSumbit));
        PayTypeActivity pay = show(started());

        Host.click(pay.findViewById(R.id.a_paytype_btnKnow));
        // With no radio chosen, pay takes the WeChat path, which is refused with a toast because
        // WeChat is not installed.
        assertEquals("请先安装微信", toast());
        Host.click(pay.findViewById(R.id.a_paytype_rbBlance));
        Host.click(pay.findViewById(R.id.a_paytype_btnKnow));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ds_pwd_edtPws)).setText("111111");
        Host.settle();
        // A wrong password keeps the dialog open and shows its error inside the dialog, not as a
        // toast.
        assertEquals("支付密码错误，请重新输入", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ds_pwd_tvSrcs)).getText().toString());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ds_pwd_edtPws)).setText("135790");
        Host.settle();
        // With the right password, the 100.00 balance is below 148.50, so the pay screen shows the
        // shortfall.
        assertEquals("余额不足，请选择其他支付方式", text(pay, R.id.a_paytype_tvYebz));
        Host.click(pay.findViewById(R.id.a_paytype_rbAiPay));
        Host.click(pay.findViewById(R.id.a_paytype_btnKnow));
        // The Alipay result arrives later, so the test idles until the failure toast appears
        // instead of checking at once.
        assertTrue(Host.idleUntil(() -> "支付失败".equals(toast())));

        // The unpaid order is opened directly by the order_id that the pay screen received.
        OrderDetailActivity order = show(new Intent(pay, OrderDetailActivity.class).putExtra("order_id", pay.getIntent().getStringExtra("order_id")));
        assertEquals("待付款", text(order, R.id.a_order_detail_tvOrderState));
        assertEquals("￥148.50", text(order, R.id.a_order_detail_tvTotalMoney));
        Host.click(order.findViewById(R.id.a_order_detail_tvCancel));
        confirmDialog();
        // Cancelling needs the confirmation dialog; deleting the cancelled order needs its own
        // confirmation.
        assertEquals("订单取消成功", toast());
        assertEquals("已取消", text(order, R.id.a_order_detail_tvOrderState));
        Host.click(order.findViewById(R.id.a_order_detail_tvDele));
        confirmDialog();
        assertEquals("订单删除成功", toast());
        // Nothing was paid, so the balance is still 100.00 and the score still 500, with no coins
        // used.
        assertEquals("100.00", Host.login("13800000020", "123456").getBalance());
        assertEquals("500", App.get().getUser_2().getScore());
    }
}
