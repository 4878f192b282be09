/*
 * Shows the user's order hub: a one-row grid of five order-source menus, a grid of six order-state
 * shortcuts with count badges, and a title-bar text button that opens the address screen. init
 * builds both grids and then requests the order counts. The reply writes three counts into items 1
 * to 3 of the shortcut list and refreshes it. The item binder then shows or hides one of three
 * shared badge views on those cells. An ON_ORDER_NUM event repeats the request, and tapping a
 * shortcut opens either the order list at the matching tab or the after-sale screen.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.adapter.OrderHomeMenuAdapter;
import cn.callazo.jucat.app.activity.AdressActivity;
import cn.callazo.jucat.app.activity.AfterSaleActivity;
import cn.callazo.jucat.app.activity.OrderListActivity;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.OrdercountBean;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.entities.HomeMenu;
import cn.callazo.jucat.view.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class OrderIndexAct extends BaseActivity {
    @BindView(R.id.rlvMenus)
    RecyclerView rlvMenus;
    @BindView(R.id.zyinList)
    RecyclerView zyList;
    List<HomeMenu> homeMenuList;
    OrderHomeMenuAdapter orderHomeMenuAdapter;
    List<HomeMenu> list;
    CommonAdapter mAdapter;
    /**
     * There are three badge views, one for each counted shortcut at positions 1, 2 and 3. Each is
     * created once and attached to its cell again whenever that cell is bound with a positive
     * count.
     */
    QBadgeView qBadgeView1;
    QBadgeView qBadgeView2;
    QBadgeView qBadgeView3;

    /**
     * Runs on the main thread, so the refresh can touch the adapter directly; other event types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_ORDER_NUM) {
            getUserOrderCount();
        }
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }


    @Override
    public int layoutId() {
        return R.layout.act_order_index;
    }

    private void initView() {
        // Inflated with no parent and handed to addRightMenu; the address screen opens with
        // address_id 0.
        TextView view = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_text, null, false);
        addRightMenu(view);
        view.setText(getString(R.string.title_shdz));
        view.setOnClickListener(v -> startActivity(new Intent(mActivity, AdressActivity.class).putExtra("address_id", 0)));
        qBadgeView1 = new QBadgeView(this);
        qBadgeView2 = new QBadgeView(this);
        qBadgeView3 = new QBadgeView(this);
        // All three badges share the same background drawable.
        qBadgeView1.setBadgeBackground(getResources().getDrawable(R.drawable.shape_circle_s_w_ffef1d33));
        qBadgeView2.setBadgeBackground(getResources().getDrawable(R.drawable.shape_circle_s_w_ffef1d33));
        qBadgeView3.setBadgeBackground(getResources().getDrawable(R.drawable.shape_circle_s_w_ffef1d33));
        setTitle("我的订单");
        initCategory();
        initViewZy();
        // Order matters: getUserOrderCount reads mAdapter, which initViewZy creates, so the
        // request must come after it.
        getUserOrderCount();
    }

    private void initCategory() {
        homeMenuList = new ArrayList<>();
        HomeMenu my = new HomeMenu();
        my.setName(mActivity.getResources().getString(R.string.order_state_all_order));
        // Ids run 1, 2, 3, 4 and then 7 rather than 5.
        my.setId(1);

        HomeMenu my1 = new HomeMenu();
        my1.setName(mActivity.getResources().getString(R.string.syjl_tb));
        my1.setId(2);

        HomeMenu my2 = new HomeMenu();
        my2.setName(mActivity.getResources().getString(R.string.syjl_jd));
        my2.setId(3);

        HomeMenu my3 = new HomeMenu();
        my3.setName(mActivity.getResources().getString(R.string.syjl_pdd));
        my3.setId(4);

        HomeMenu my4 = new HomeMenu();
        my4.setName(mActivity.getResources().getString(R.string.feature_gradview_mtwm));
        my4.setId(7);

        homeMenuList.add(my);
        homeMenuList.add(my1);
        homeMenuList.add(my2);
        homeMenuList.add(my3);
        homeMenuList.add(my4);
        orderHomeMenuAdapter = new OrderHomeMenuAdapter(this, homeMenuList);
        // Five columns for five items keeps this menu on one row.
        rlvMenus.setLayoutManager(new GridLayoutManager(this, 5));
        rlvMenus.addItemDecoration(new GridSpacingItemDecoration(5, 15, false));
        rlvMenus.setAdapter(orderHomeMenuAdapter);
    }

    private void initViewZy() {

        list = new ArrayList<>();
        HomeMenu my = new HomeMenu();
        my.setName(getString(R.string.order_state_all_order));
        my.setId(1);
        my.setImgId(R.mipmap.icon_order);

        HomeMenu my2 = new HomeMenu();
        my2.setName(getString(R.string.order_state_no_dzf));
        my2.setId(2);
        my2.setImgId(R.mipmap.icon_unpaid_def);

        HomeMenu my3 = new HomeMenu();
        my3.setName(getString(R.string.order_state_no_send));
        my3.setId(3);
        my3.setImgId(R.mipmap.icon_unfilledorders);

        HomeMenu my4 = new HomeMenu();
        my4.setName(getString(R.string.order_state_no_recive));
        my4.setId(4);
        my4.setImgId(R.mipmap.icon_tobereceived);

        HomeMenu my5 = new HomeMenu();
        my5.setName(getString(R.string.order_state_over));
        my5.setId(5);
        my5.setImgId(R.mipmap.icon_completed_def);

        HomeMenu my6 = new HomeMenu();
        my6.setName(getString(R.string.order_state_y_tk_sh));
        my6.setId(6);
        my6.setImgId(R.mipmap.icon_service_def);

        // Position in this list matters: getUserOrderCount writes counts by positions 1, 2 and 3,
        // and the binder attaches badges by the same positions.
        list.add(my);
        list.add(my2);
        list.add(my3);
        list.add(my4);
        list.add(my5);
        list.add(my6);

        mAdapter = new CommonAdapter<HomeMenu>(R.layout.item_home_order_menu, (helper, item) -> {
                    View layoutImg = helper.getView(R.id.layoutImg);
                    ImageView imageView = helper.getView(R.id.ivMenuImg);
                    TextView texView = helper.getView(R.id.tvwName);
                    TextView tvNum = helper.getView(R.id.tvNum);
                    imageView.setImageResource(item.getImgId());
                    texView.setText(item.getName());
                    // Glide loads the same resource id and uses it as the placeholder too, so the
                    // icon set just above stays visible while the load runs.
                    GlideApp.with(getApplicationContext()).load(item.getImgId()).placeholder(item.getImgId()).into(imageView);
                    // Positions 1 to 3 each own one badge view. With a count above zero, the badge
                    // is attached to the icon container and shown at its top end with that count;
                    // setExactMode(false) makes counts over 99 show as 99+. A count of zero or
                    // less hides it. Positions 0, 4 and 5 never get a badge.
                    if (helper.getAdapterPosition() == 1) {
                        if (item.getNum() > 0) {
                            qBadgeView1.bindTarget(layoutImg);
                            qBadgeView1.hide(false);
                            qBadgeView1.setExactMode(false);
                            qBadgeView1.setBadgeNumber(item.getNum());
                            qBadgeView1.setBadgeTextColor(mActivity.getResources().getColor(R.color.c_ffef1d33));
                            qBadgeView1.setBadgeGravity(Gravity.END | Gravity.TOP);
                        } else {
                            qBadgeView1.hide(true);
                        }
                    }
                    if (helper.getAdapterPosition() == 2) {
                        if (item.getNum() > 0) {
                            qBadgeView2.bindTarget(layoutImg);
                            qBadgeView2.hide(false);
                            qBadgeView2.setExactMode(false);
                            qBadgeView2.setBadgeNumber(item.getNum());
                            qBadgeView2.setBadgeTextColor(mActivity.getResources().getColor(R.color.c_ffef1d33));
                            qBadgeView2.setBadgeGravity(Gravity.END | Gravity.TOP);
                        } else {
                            qBadgeView2.hide(true);
                        }
                    }
                    if (helper.getAdapterPosition() == 3) {
                        if (item.getNum() > 0) {
                            qBadgeView3.bindTarget(layoutImg);
                            qBadgeView3.hide(false);
                            qBadgeView3.setExactMode(false);
                            qBadgeView3.setBadgeNumber(item.getNum());
                            qBadgeView3.setBadgeTextColor(mActivity.getResources().getColor(R.color.c_ffef1d33));
                            qBadgeView3.setBadgeGravity(Gravity.END | Gravity.TOP);
                        } else {
                            qBadgeView3.hide(true);
                        }
                    }
                }
        );

        // Six items in five columns wrap to two rows: five, then one.
        zyList.setLayoutManager(new GridLayoutManager(this, 5));
        zyList.addItemDecoration(new GridSpacingItemDecoration(5, 15, false));
        zyList.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeMenu item = (HomeMenu) adapter.getItem(position);
                // map the menu id to the order list tab; tab 5 is after-sale
                int tab_id = 0;
                if (item.getId() == 1) {
                    tab_id = 0;
                } else if (item.getId() == 2) {
                    tab_id = 1;
                } else if (item.getId() == 3) {
                    tab_id = 2;
                } else if (item.getId() == 4) {
                    tab_id = 3;
                } else if (item.getId() == 5) {
                    tab_id = 4;
                } else if (item.getId() == 6) {
                    tab_id = 5;
                }
                // Ids 1 to 6 become tabs 0 to 5, so the id 4 shortcut opens OrderListActivity with
                // tab_id 3. An unknown id keeps tab_id 0. Only tab 5 opens a different screen and
                // sends no tab extra.
                if (tab_id == 5) {
                    startActivity(new Intent(
                            getApplicationContext(), AfterSaleActivity.class));
                } else {
                    startActivity(new Intent(
                            getApplicationContext(), OrderListActivity.class
                    ).putExtra("tab_id", tab_id));
                }
            }
        });
    }

    /**
     * Public so the event handler can run it again. When getUser_2() is null, the uid is sent as
     * "0".
     */
    public void getUserOrderCount() {
        Api.api()
                .getUserOrderCount(
                        App.get().getUser_2() == null ?
                                "0" : App.get().getUser_2().getUid(),
                        new SimpleRequestListener<OrdercountBean>() {
                            @Override
                            public void onSuccess(OrdercountBean result) {

                                // The three counts land on list positions 1, 2 and 3, which hold
                                // ids 2, 3 and 4. For example, unpaid 3 gives position 1 a badge
                                // showing 3.
                                int unpaid = result.getUnpaid();
                                int paid = result.getPaid();
                                int not_received = result.getNot_received();
                                HomeMenu homeMenu1 = (HomeMenu) mAdapter.getItem(1);
                                HomeMenu homeMenu2 = (HomeMenu) mAdapter.getItem(2);
                                HomeMenu homeMenu3 = (HomeMenu) mAdapter.getItem(3);
                                homeMenu1.setNum(unpaid);
                                homeMenu2.setNum(paid);
                                homeMenu3.setNum(not_received);
                                // Rebinds every cell so the badge logic in the binder sees the new
                                // numbers.
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onStart() {
                                // A loading dialog spans the request: onStart shows it and
                                // onFinish dismisses it.
                                showLoadingDialog(mActivity, false);
                            }

                            @Override
                            public void onFinish() {
                                dismissLoadingDialog();
                            }
                        });
    }

}
