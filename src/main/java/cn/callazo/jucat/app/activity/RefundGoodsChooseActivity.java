/*
 * Lets the user pick which goods of a return order to send on to a refund request. init reads a
 * ReturnGoodsDetailsBean from the "bean" intent extra and shows its SiteGoodsBean list in a
 * RecyclerView. Tapping a row's check area toggles that item's check flag, and the select-all
 * CheckBox sets the flag on every item. On submit, checked items are copied into a new
 * ReturnGoodsDetailsBean and sent under the same "bean" key to ApplyForRefundActivity. Row taps,
 * select-all and submit share no other selection state than each item's check flag.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.entity.ReturnGoodsDetailsBean;
import cn.callazo.jucat.app.entity.SiteGoodsBean;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import java.util.List;

public class RefundGoodsChooseActivity extends BaseActivity {


    @BindView(R.id.a_refund_choose_goods_gqilist)
    RecyclerView mRecyclerView;
    @BindView(R.id.a_refund_choose_goods_CheckBox)
    CheckBox aRefundChooseGoodsCheckBox;
    @BindView(R.id.a_refund_choose_goods_tvSumbit)
    TextView aRefundChooseGoodsTvSumbit;

    /**
     * Starts empty and is replaced in init by the list from the intent extra.
     */
    List<SiteGoodsBean> list = Lists.newArrayList();
    CommonAdapter mAdapter;
    ReturnGoodsDetailsBean bean;

    @Override
    public int layoutId() {
        return R.layout.a_refund_choose_food_layout;
    }

    @Override
    public void init() {
        // The "bean" extra is required; without it bean is null and the next line throws.
        bean = (ReturnGoodsDetailsBean) getIntent().getSerializableExtra("bean");
        list = bean.getList();

        // Row binder; its bean parameter is the row's item and shadows the field of the same name.
        mAdapter = new CommonAdapter<SiteGoodsBean>(R.layout.item_goods_c_layout, (helper, bean) -> {
            //布局
            LinearLayout imvLayout = helper.getView(R.id.item_goods_c_layoutImv);
            //对勾
            ImageView imv = helper.getView(R.id.item_goods_c_Imv);
            //图片
            ImageView ImvPic = helper.getView(R.id.item_goods_c_imvPiccture);
            //商品名
            TextView tvName = helper.getView(R.id.item_goods_c_tvName);
            //价格
            TextView tvPrice = helper.getView(R.id.item_goods_c_tvPrice);
            //规格
            TextView tvGuige = helper.getView(R.id.item_goods_c_tvGuige);
            //数量
            TextView tvNum = helper.getView(R.id.item_goods_c_imvNum);
            //状态
            TextView tvZt = helper.getView(R.id.item_goods_c_tvState);
            if (bean == null)
                return;
            tvName.setText(bean.getGoods_name() + " ");
            tvPrice.setText("¥ " + bean.getGoods_price());
            tvGuige.setText(bean.getSpec_key_name());
            tvNum.setText("x" + bean.getGoods_num());
            UserManager.getInstance().loadImage(mActivity, ImvPic, bean.getOriginal_img(), 5);

            // State 0 shows "未发货"; any other value shows "已发货".
            if (bean.getState() == 0) {
                tvZt.setText("未发货");
            } else {
                tvZt.setText("已发货");
            }
            // The icon is redrawn from the flag on every bind, so notifyDataSetChanged after
            // select-all refreshes all rows.
            if (bean.isCheck()) {
                imv.setImageResource(R.mipmap.ic_car_selected);
            } else {
                imv.setImageResource(R.mipmap.ic_car_uncheck);
            }

            imvLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips only this item's flag and updates this row's icon directly, without
                    // notifying the adapter.
                    bean.setCheck(!bean.isCheck());
                    if (bean.isCheck()) {
                        imv.setImageResource(R.mipmap.ic_car_selected);
                    } else {
                        imv.setImageResource(R.mipmap.ic_car_uncheck);
                    }

                }
            });

        });

        mRecyclerView.addItemDecoration(new ListSpacingItemDecoration(14));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setNewData(list);

        aRefundChooseGoodsCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the box's new state to every item; e.g. with three items and one checked,
                // ticking sets all three, unticking clears all three. Single-row toggles do not
                // update the box.
                boolean isC = aRefundChooseGoodsCheckBox.isChecked();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    ((SiteGoodsBean) mAdapter.getData().get(i)).setCheck(isC);
                }

                mAdapter.notifyDataSetChanged();

            }
        });
    }

    @OnClick({R.id.a_refund_choose_goods_tvSumbit, R.id.a_refund_choose_goods_CheckBox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_refund_choose_goods_CheckBox:
                // Select-all is handled by the listener set in init.
                break;
            case R.id.a_refund_choose_goods_tvSumbit:
                // Keeps adapter order; e.g. items A, B, C with only B checked yields a list of
                // just B. With nothing checked, a bean with an empty list is still sent.
                List<SiteGoodsBean> data = mAdapter.getData();
                List<SiteGoodsBean> list = Lists.newArrayList();
                for (SiteGoodsBean bean : data) {
                    if (bean.isCheck()) {
                        list.add(bean);
                    }
                }

                // The new bean carries only the chosen list; no other field of the incoming bean
                // is set on it.
                ReturnGoodsDetailsBean bean = new ReturnGoodsDetailsBean();
                bean.setList(list);

                startActivity(new Intent(mActivity, ApplyForRefundActivity.class)
                        .putExtra("bean", bean));
                break;
        }
    }
}
