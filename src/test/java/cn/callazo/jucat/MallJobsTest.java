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
import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.app.DBManager;
import cn.callazo.jucat.app.activity.ConfirmOrderActivity;
import cn.callazo.jucat.app.activity.GoodsDetailActivity;
import cn.callazo.jucat.app.activity.MyCartActivity;
import cn.callazo.jucat.app.activity.OrderDetailActivity;
import cn.callazo.jucat.app.activity.PaySuccessActivity;
import cn.callazo.jucat.app.activity.PayTypeActivity;
import cn.callazo.jucat.app.activity.ProprietaryMallActivity;
import cn.callazo.jucat.app.activity.SearchActivity;

import java.util.List;

import jucat.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    @Before
    public void freshServer() {
        Host.server();
        System.setProperty("jucat.server", StubServer.start());
        DBManager.destory();
    }

    private static <A extends Activity> A open(Class<A> screen, String key, int value) {
        return Host.show(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value));
    }

    /** The screen started last (from an activity or the application), the earlier ones dropped. */
    private static Intent started() {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The visible text view under root showing text (spaces around it ignored). */
    private static TextView find(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what shows text: the text itself or the row or button holding it. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("no " + text, v != null);
        while (!v.hasOnClickListeners() && !v.isClickable()) {
            v = (View) v.getParent();
        }
        Host.click(v);
    }

    /** The list row (or cart line) holding text. */
    private static View row(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static List<String> shown(View root) {
        return Host.texts(root).stream().map(String::trim).collect(java.util.stream.Collectors.toList());
    }

    private static View dialog(FragmentActivity a, String tag) {
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    @Test
    public void browseAndSearchTheMall() {
        Host.login();
        ProprietaryMallActivity mall = open(ProprietaryMallActivity.class, "", 0);
        assertTrue(shown(root(mall)).containsAll(List.of("精选", "个护家电", "家居日用", "全返购电动牙刷", "猫币兑换洗衣凝珠", "猫币抵400")));
        assertFalse(shown(root(mall)).contains("猫币兑换抽纸10包"));
        assertEquals("3", text(mall, R.id.layout_card_tvcNu));
        ViewGroup banner = (ViewGroup) ((ViewGroup) mall.findViewById(R.id.a_proprietary_banner)).getChildAt(0);
        Host.click(banner.getChildAt(0));
        assertEquals(1, started().getIntExtra("goods_id", 0));

        tap(root(mall), "家居日用");
        View homeTab = mall.getSupportFragmentManager().getFragments().get(2).getView();
        assertTrue(shown(homeTab).containsAll(List.of("全返购保温杯", "自营精选大米5kg")));
        assertFalse(shown(homeTab).contains("全返购电动牙刷"));

        Host.click(mall.findViewById(R.id.rltSearch));
        SearchActivity search = Host.show(started());
        View hot = search.findViewById(R.id.hotRv);
        assertEquals(List.of("牙刷", "抽纸", "保温杯", "大米"), shown(hot));
        ((EditText) search.findViewById(R.id.a_search_tvSearch)).setText("兑换");
        Host.click(search.findViewById(R.id.ibtSearch));
        Host.click(search.findViewById(R.id.a_search_tvPrice));
        assertEquals("猫币兑换数据线", shown(search.findViewById(R.id.searchResultList)).get(0));
        Host.click(search.findViewById(R.id.a_search_tvPrice));
        assertEquals("猫币兑换洗衣凝珠", shown(search.findViewById(R.id.searchResultList)).get(0));
        ((EditText) search.findViewById(R.id.a_search_tvSearch)).setText("手机");
        Host.click(search.findViewById(R.id.ibtSearch));
        assertEquals("没有内容", toast());
        assertEquals(List.of("兑换", "手机"), shown(search.findViewById(R.id.historyRv)));
        tap(hot, "保温杯");
        assertEquals(List.of("全返购保温杯", "￥59.00"), shown(search.findViewById(R.id.searchResultList)).subList(0, 2));
    }

    @Test
    public void pickASpecificationAndAddToTheCart() {
        Host.login();
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, "goods_id", 1);
        assertTrue(shown(root(detail)).containsAll(List.of("全返购电动牙刷", "￥99.00", "限购1件")));
        assertEquals("3", text(detail, R.id.layout_card_tvcNu));

        Host.click(detail.findViewById(R.id.a_good_detail_layoutAddCart));
        View specs = dialog(detail, "规格");
        assertTrue(shown(specs).containsAll(List.of("颜色", "白色", "黑色", "套餐", "标准装", "豪华装", "已选： 白色 标准装", "￥99.00")));
        tap(specs, "豪华装");
        assertTrue(shown(specs).containsAll(List.of("已选： 白色 豪华装", "￥129.00")));
        tap(specs, "确定");
        assertEquals("加入购物车成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("4", text(detail, R.id.layout_card_tvcNu));

        Host.click(detail.findViewById(R.id.a_good_detail_layoutAddCart));
        tap(dialog(detail, "规格"), "确定");
        assertEquals("该商品限购1件", ShadowToast.getTextOfLatestToast());
        assertEquals("4", text(detail, R.id.layout_card_tvcNu));
    }

    @Test
    public void changeCheckAndDeleteInTheCart() {
        Host.login();
        MyCartActivity cart = open(MyCartActivity.class, "", 0);
        assertTrue(shown(root(cart)).containsAll(List.of("聚猫自营", "猫币兑换馆", "猫币兑换抽纸10包", "全返购保温杯", "350ml", "失效商品1件", "已下架")));
        assertEquals("¥147.90", text(cart, R.id.a_cart_tvTotalMoney));
        assertEquals("删除(2)", text(cart, R.id.a_cart_tvDele));

        Host.click(row(root(cart), "全返购保温杯").findViewById(R.id.item_shopcart_btnMinus));
        assertEquals("¥88.90", text(cart, R.id.a_cart_tvTotalMoney));
        Host.click(row(root(cart), "全返购保温杯").findViewById(R.id.item_shopcart_btnMinus));
        assertEquals("购买量不能为0", toast());
        Host.click(row(root(cart), "全返购保温杯").findViewById(R.id.item_shopcart_CheckBox));
        assertEquals("¥29.90", text(cart, R.id.a_cart_tvTotalMoney));
        assertEquals("删除(1)", text(cart, R.id.a_cart_tvDele));

        Host.click(cart.findViewById(R.id.a_cat_tvEdit));
        Host.click(cart.findViewById(R.id.a_cart_tvDele));
        assertEquals("删除成功", toast());
        assertFalse(shown(root(cart)).contains("猫币兑换抽纸10包"));
        Host.click(row(root(cart), "全返购保温杯").findViewById(R.id.item_shopcart_btnAdd));
        assertEquals("2", ((TextView) row(root(cart), "全返购保温杯").findViewById(R.id.item_shopcart_imvNum)).getText().toString());
        Host.click(row(root(cart), "全返购保温杯").findViewById(R.id.item_shopcart_btnAdd));
        assertEquals("该商品限购2件", toast());
        Host.click(cart.findViewById(R.id.a_cart_gqi_tvClean));
        assertEquals("清除成功", toast());
        assertFalse(shown(root(cart)).contains("已下架"));
    }

    @Test
    public void checkOutAndPayFromTheBalance() {
        Host.login("13800000020", "123456");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, "goods_id", 2);
        Host.click(detail.findViewById(R.id.a_good_detail_layouBuy));
        View specs = dialog(detail, "规格");
        tap(specs, "500ml");
        tap(specs, "确定");
        ConfirmOrderActivity confirm = Host.show(started());
        assertEquals("赵六 138****0002", text(confirm, R.id.a_confirm_tvName));
        assertEquals("浙江省杭州市西湖区文一西路9号", text(confirm, R.id.a_confirm_tvAdr));
        assertEquals("+￥8.0", text(confirm, R.id.a_confirm_tvYunfei));
        assertEquals("可用150.00个猫币抵扣1.50元", text(confirm, R.id.a_confirm_tvPayMaoGuize));
        assertEquals("￥75.50", text(confirm, R.id.a_confirm_tvTotalMoney));

        Host.click(confirm.findViewById(R.id.a_confirm_tvSumbit));
        assertEquals("订单创建成功", toast());
        PayTypeActivity pay = Host.show(started());
        assertEquals("确认支付￥75.50", text(pay, R.id.a_paytype_btnKnow));
        Host.click(pay.findViewById(R.id.a_paytype_rbBlance));
        Host.click(pay.findViewById(R.id.a_paytype_btnKnow));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ds_pwd_edtPws)).setText("135790");
        Host.settle();
        assertEquals("支付成功", toast());
        PaySuccessActivity done = Host.show(started());
        assertEquals("￥75.5", text(done, R.id.a_paysuccess_tvTotalMoney));
        Host.click(done.findViewById(R.id.a_paysuccess_tvGoOrDetail));
        OrderDetailActivity order = Host.show(started());
        assertEquals("待发货", text(order, R.id.a_order_detail_tvOrderState));
        assertEquals("-￥1.50", text(order, R.id.a_order_detail_tvMaobidkMoney));
        assertEquals("￥75.50", text(order, R.id.a_order_detail_tvTotalMoney));
        assertEquals("24.50", Host.login("13800000020", "123456").getBalance());
        assertEquals("350", App.get().getUser_2().getScore());
    }
}
