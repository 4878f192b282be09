/*
 * Bottom sheet dialog where a shopper picks one value in each spec group of a goods item, sets a
 * quantity and confirms. newInstance stores the goods bean in the arguments, onAttach reads it
 * back, and initLazyView fills the header and builds one single-select tag group per spec. Each
 * tag selection updates the shared map, key, goodsPriceBean and scoreG. onViewClicked reads that
 * state to limit quantity and price the order. On confirm it fills the reused cartGoodBean and
 * posts it as an ON_CHOOSE_GUIGE event before dismissing.
 */
package cn.callazo.jucat.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.entity.CartGoodBean;
import cn.callazo.jucat.app.entity.GoodsDetailbean;
import cn.callazo.jucat.app.entity.SpecGoodsPriceBean;
import cn.callazo.jucat.app.entity.SpecValueBean;
import cn.callazo.jucat.app.fragment.BaseDialogFragment;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.base.Maps;
import cn.callazo.jucat.entities.SearchTag;
import cn.callazo.jucat.response.SearchTagResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.LogUtils;

import com.alibaba.fastjson.JSONArray;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择某个商品的规格
 */

public class GoodsGuigeDialog extends BaseDialogFragment {

    @BindView(R.id.dialog_guige_imvClose)
    ImageView dialogGuigeImvClose;
    @BindView(R.id.dialog_guige_imvHead)
    ImageView imvHead;
    @BindView(R.id.dialog_guige_tvPrice)
    TextView dialogGuigeTvPrice;
    @BindView(R.id.dialog_guige_tvDes)
    TextView dialogGuigeTvDes;
    @BindView(R.id.dialog_guige_tvDlpi)
    TextView dialogGuigeTvDlpi;
    @BindView(R.id.dialog_guige_btnMinus)
    Button dialogGuigeBtnMinus;
    @BindView(R.id.dialog_guige_imvNum)
    TextView dialogGuigeImvNum;
    @BindView(R.id.dialog_guige_btnAdd)
    Button dialogGuigeBtnAdd;
    @BindView(R.id.dialog_guige_tvSumbit)
    TextView dialogGuigeTvSumbit;
    @BindView(R.id.dialog_guige_layoutAdd)
    LinearLayout layoutAdd;
    @BindView(R.id.dialog_guige_layoutNum)
    LinearLayout layoutNum;
    @BindView(R.id.dialog_guige_scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.layoutDialog)
    RelativeLayout layoutDialog;

    /**
     * Spec groups, each with a name and its selectable values; non-empty means the spec path is
     * used everywhere below.
     */
    private List<GoodsDetailbean.FilterSpecBean> filter_spec;
    /**
     * Priced variants, each matched by an underscore-joined key of sorted item ids.
     */
    private List<SpecGoodsPriceBean> spec_goods_price;
    /**
     * Reassigned once per spec group in initTagFloyout, so after the loop it holds only the last
     * group's adapter.
     */
    TagAdapter<SpecValueBean> tagAdapter;


    /**
     * The bean goes into the fragment arguments as a Serializable, which onAttach reads back under
     * the same "bean" key.
     */
    public static GoodsGuigeDialog newInstance(GoodsDetailbean detailbean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", detailbean);

        GoodsGuigeDialog fragment = new GoodsGuigeDialog();
        fragment.setArguments(bundle);

        return fragment;
    }

    GoodsDetailbean detailbean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before the views are built, so initLazyView can rely on detailbean; it needs the
        // arguments set by newInstance.
        detailbean = (GoodsDetailbean) getArguments().getSerializable("bean");
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // Stretches the window to the full display width.
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        params.gravity = Gravity.BOTTOM;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        if (params.gravity == Gravity.BOTTOM) {
            params.y = 0;
        }

        // Assignment, not OR, so every other window flag is replaced and only fullscreen remains.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(params);

        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

    }

    @Override
    public int layoutId() {
        return R.layout.dialog_guige_layout;
    }


    @Override
    public void initLazyView() {
        // Back press and outside touches do not close the dialog; in this class only the close
        // icon and a successful submit call dismiss.
        setCancelable(false);
        if (detailbean != null) {
            // When is_on_sale is 0 the submit button is disabled, so its click handler cannot fire
            // for goods taken off sale.
            if (detailbean.getIs_on_sale() == 0) {
                //下架商品
                dialogGuigeTvSumbit.setEnabled(false);
                dialogGuigeTvSumbit.setText(getString(R.string.goods_detail_spyjxj));
                dialogGuigeTvSumbit.setBackgroundResource(R.drawable.withdraw_btn_rect_c7c7c7);
            } else {
                //上架商品
                dialogGuigeTvSumbit.setEnabled(true);
                dialogGuigeTvSumbit.setText(getString(R.string.tv_sure));
                dialogGuigeTvSumbit.setBackgroundResource(R.drawable.withdraw_btn_rect);
            }

            detailbean.getGrade();
            // Starting score shown and submitted when no variant has matched yet; a full spec
            // selection overwrites it.
            scoreG = detailbean.getScore();

            UserManager.getInstance().loadImage(App.get(), imvHead, detailbean.getGoods_image(), 5);
            dialogGuigeTvDlpi.setText(String.format(getString(R.string.shape_des_tv_mbdi_num), scoreG));
            // Shows the base shop price in black; a matched variant's price replaces it in
            // onSelected.
            String html = "<font color=\"#000000\">￥" + detailbean.getShop_price() + "</font>";
            dialogGuigeTvPrice.setText(Html.fromHtml(html));
            filter_spec = detailbean.getFilter_spec();//规格数据
            spec_goods_price = detailbean.getSpec_goods_price();//详细商品规格
            if (Lists.isNotEmpty(filter_spec)) {
                layoutAdd.setVisibility(View.VISIBLE);
                dialogGuigeTvDes.setVisibility(View.VISIBLE);
                // With spec groups present the tag area is capped at 250dp tall so the groups
                // scroll inside it.
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.dip2px(_mActivity, 250)));

                initTagFloyout();
            } else {
                layoutAdd.setVisibility(View.GONE);
                dialogGuigeTvDes.setVisibility(View.GONE);
            }

        }

        getDialog().getWindow().getAttributes();
        Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams layoutParams = layoutDialog.getLayoutParams();
        // full screen width, two thirds of the screen height
        layoutParams.width = display.getWidth();
        // For example, a 2400px-tall display gives a 1600px dialog root.
        layoutParams.height = display.getHeight() * 2 / 3;
        // The root's own layout params, resized; the window attributes don't fit its parent.
        layoutDialog.setLayoutParams(layoutParams);

    }


    @Override
    public boolean autoBindEvent() {
        return true;
    }

    List<SearchTag> searchTagList;
    TagAdapter<SearchTag> searchTagTagAdapter;
    /**
     * Chosen value per spec group, keyed by the group's index; picking another value in the same
     * group replaces its entry, so the size counts groups that have a choice.
     */
    Map<Integer, SpecValueBean> map = Maps.newHashMap();
    private List<Integer> integerList = new ArrayList<>();
    /**
     * Empty until every group has a choice; submit treats empty as no spec selected.
     */
    String key = "";
    private String scoreG = "0";

    private void getSearchTag() {
        App.get().getJuCatService().common_get_request_getTags().enqueue(new Callback<SearchTagResponse>() {
            @Override
            public void onResponse(Call<SearchTagResponse> call, Response<SearchTagResponse> response) {
                SearchTagResponse tagResponse = response.body();
                if (tagResponse != null) {
                    List<SearchTag> searchTags = tagResponse.searchTags;
                    if (tagResponse.searchTags != null && tagResponse.searchTags.size() > 0) {
                        initSearchTagToView(searchTags);
                    }
                } else {
                    App.toast(App.get(), App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<SearchTagResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(App.get(), App.get().getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }

    private void initSearchTagToView(List<SearchTag> searchTagList) {
    }

    /**
     * Builds one inflated title plus TagFlowLayout per spec group. Each adapter captures its own
     * specValues and specIndex, so selections from different groups land under different map keys.
     */
    private void initTagFloyout() {
        layoutAdd.removeAllViews();
        for (int i = 0; i < filter_spec.size(); i++) {
            final GoodsDetailbean.FilterSpecBean bean = filter_spec.get(i);
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tagflow_layout, null, false);

            final TagFlowLayout flowLayout = view.findViewById(R.id.layout_tagFlow_tablayout);
            final TextView tv = view.findViewById(R.id.layout_tagFlow_tvTitle);
            layoutAdd.addView(view);
            tv.setText(bean.getSpec_name());
            final List<SpecValueBean> specValues = bean.getSpec_value();
            final int specIndex = i;
            tagAdapter = new TagAdapter<SpecValueBean>(specValues) {

                @Override
                public View getView(FlowLayout parent, int position, SpecValueBean s) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_add_p, flowLayout, false);
                    TextView tvName = (TextView) view.findViewById(R.id.layout_comment_tvName);
                    tvName.setText(s.getItem());
                    return view;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    ((TextView) view).setBackgroundResource(R.drawable.shape_dialog_tv_tag_c);
                    SpecValueBean specValueBean = specValues.get(position);
                    specValueBean.setCheck(true);

                    // Records this group's choice; the summary text and key below are rebuilt from
                    // the whole map each time.
                    map.put(specIndex, specValueBean);

                    String s = "已选：";
                    // Reset on every selection so the id list and key reflect only the choices
                    // currently in the map.
                    integerList = new ArrayList<>();
                    key = "";
                    if (!TextUtils.isEmpty(specValues.get(position).getSrc())) {
                        UserManager.getInstance().loadImage(App.get(), imvHead, specValues.get(position).getSrc(), 5);
                    }
                    // A value with its own image (src) swaps the header picture. The loop appends
                    // each chosen item name to the summary text and collects every item id.
                    List<SpecValueBean> values = new ArrayList<>(map.values());
                    for (SpecValueBean specValue : values) {
                        s += " " + specValue.getItem();
                        integerList.add(specValue.getItem_id());
                    }
                    // The variant lookup runs only when every group has a choice, i.e. the map
                    // holds one entry per spec group.
                    if (map.size() == filter_spec.size()) {//所有规格都选中了
                        if (integerList.size() > 0) {
                            // The map's value order is not the group order, so ids are sorted to
                            // get a stable key. For example ids 12 and 5 become 5,12, giving
                            // "5_12_" and then "5_12" after the trailing underscore is cut.
                            Collections.sort(integerList);
                        }
                        for (Integer integer : integerList) {
                            key += integer.toString() + "_";
                        }
                        if (key.length() > 0) {
                            key = key.substring(0, key.length() - 1);
                        }

                        // Cleared first so that, when no variant key matches, it stays null and
                        // the add and submit handlers report a spec error.
                        goodsPriceBean = null;
                        for (SpecGoodsPriceBean priceBean : spec_goods_price) {
                            if (TextUtils.equals(priceBean.getKey(), key)) {


                                DecimalFormat df = new DecimalFormat("0.00");
                                // Commission_new is parsed as a JSON array of percentage strings
                                // indexed by the user's agent type.
                                JSONArray array = JSONArray.parseArray(detailbean.getCommission_new());
                                if (array != null) {
                                    String commissionstr = (String) array.get(App.get().getUser_2().getAgent_type());
                                    // Commission is price times percent over 100, formatted to two
                                    // decimals; for example "10" on a price of 59.90 gives 0.1 ×
                                    // 59.90 = 5.990, shown as "5.99".
                                    priceBean.setCommission(df.format(new BigDecimal(commissionstr).divide(new BigDecimal(100)).multiply(new BigDecimal(priceBean.getPrice()))));
                                }
                                String html = "<font color=\"#000000\">￥" + priceBean.getPrice() + "</font>";
                                dialogGuigeTvPrice.setText(Html.fromHtml(html));

                                detailbean.getGrade();
                                String score = priceBean.getScore();
                                dialogGuigeTvDlpi.setText(String.format(getString(R.string.shape_des_tv_mbdi_num), score));
                                scoreG = score;
                                // Remembered for the quantity buttons and submit, which use this
                                // variant's price, stock, key and item id.
                                goodsPriceBean = priceBean;
                                if (StringUtils.isGreater(score, "0")) {
                                    dialogGuigeTvDlpi.setVisibility(View.VISIBLE);
                                } else {
                                    dialogGuigeTvDlpi.setVisibility(View.GONE);
                                }
                                break;
                            }
                        }
                    }

                    // Updated on every selection, even when not all groups are chosen yet; submit
                    // copies this text as the spec key name.
                    dialogGuigeTvDes.setText(s);
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    ((TextView) view).setBackgroundResource(R.drawable.shape_dialog_tv_tag_n);
                    specValues.get(position).setCheck(false);
                    // Drops this group's choice. Clearing the key makes submit stop with a prompt
                    // until a full selection rebuilds it.
                    map.remove(specIndex);
                    key = "";
                }
            };


            flowLayout.setAdapter(tagAdapter);
            // One value per group, matching the single map entry each group index holds.
            flowLayout.setMaxSelectCount(1);
            // Marks the first value of each group as selected.
            tagAdapter.setSelectedList(0);


        }
    }


    /**
     * Orders entries by item id in descending order, comparing the ids as strings, so 9 sorts
     * before 12 because "9" is greater than "12" character by character. The LinkedHashMap keeps
     * that sorted order.
     */
    public static <K, V extends Comparable<? super V>> Map<Integer, SpecValueBean> sortByItemIdDescending(Map<Integer, SpecValueBean> map) {
        // 1. 将map.entrySet()转换成list
        List<Map.Entry<Integer, SpecValueBean>> list = new LinkedList<>(map.entrySet());
        // 2. 通过比较器来实现排序
        Collections.sort(list, new Comparator<Map.Entry<Integer, SpecValueBean>>() {
            // 降序排序
            @Override
            public int compare(Map.Entry<Integer, SpecValueBean> o1,
                               Map.Entry<Integer, SpecValueBean> o2) {
                return (o2.getValue().getItem_id() + "").compareTo(o1.getValue().getItem_id() + "");
            }

        });

        Map<Integer, SpecValueBean> sortedMap = new LinkedHashMap<>();
        for (Map.Entry<Integer, SpecValueBean> entry : list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        return sortedMap;
    }

    /**
     * Copies the set's integers into an array in the set's iteration order; an empty set gives an
     * empty array.
     */
    public int[] toInt(Set<Integer> keySet) {
        int[] array = new int[keySet.size()];
        Iterator<Integer> iterator = keySet.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            array[i] = iterator.next();
            i++;
        }
        return array;
    }

    int maxNUm;
    /**
     * Quantity starts at 1; the handlers re-read it from the displayed count before changing it.
     */
    int num = 1;
    List<CartGoodBean> list = Lists.newArrayList();
    /**
     * One instance is reused across clicks, so fields set by the quantity buttons persist until
     * submit overwrites them.
     */
    CartGoodBean cartGoodBean = new CartGoodBean();
    BigDecimal totalPrice;
    private SpecGoodsPriceBean goodsPriceBean;

    @OnClick({R.id.dialog_guige_imvClose, R.id.dialog_guige_btnMinus, R.id.dialog_guige_btnAdd, R.id.dialog_guige_tvSumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_guige_imvClose:
                dismiss();

                break;
            case R.id.dialog_guige_btnMinus:
                String trim = dialogGuigeImvNum.getText().toString().trim();
                // The count is read back from the text view, which the buttons alone update.
                num = Integer.parseInt(trim);
                // The count never goes below 1; at 1 a toast is shown instead. For example, at a
                // price of 20.00, going from 3 to 2 gives a total of 40.00.
                if (num > 1) {
                    num = num - 1;
                    // Uses the matched variant's price when one exists, otherwise the goods' shop
                    // price.
                    if (goodsPriceBean != null) {
                        totalPrice = new BigDecimal(goodsPriceBean.getPrice()).multiply(new BigDecimal(num));
                    } else {
                        totalPrice = new BigDecimal(detailbean.getShop_price()).multiply(new BigDecimal(num));
                    }

                    dialogGuigeImvNum.setText(num + "");

                    cartGoodBean.setGoods_num(Integer.parseInt(dialogGuigeImvNum.getText().toString().trim()));
                    cartGoodBean.setShowNum(new BigDecimal(num));
                    cartGoodBean.setTotalPrice(totalPrice);
                } else {
                    ToastUtil.makeToast("购买量不能为0");
                }
                break;
            case R.id.dialog_guige_btnAdd:

                trim = dialogGuigeImvNum.getText().toString().trim();
                num = Integer.parseInt(trim);

                // With specs, the stock limit comes from the matched variant. If none matched yet,
                // the increase is refused before any price is computed.
                if (Lists.isNotEmpty(filter_spec)) {
                    if (goodsPriceBean != null) {
                        maxNUm = goodsPriceBean.getStore_count();
                    } else {
                        ToastUtil.makeToast("规格异常！");
                        break;
                    }

                } else {
                    maxNUm = detailbean.getStore_count();
                }
                // The count can grow only while below stock; with stock 5 and count 5 the limit
                // toast is shown.
                if (num < maxNUm) {
                    num = num + 1;
                    if (Lists.isNotEmpty(filter_spec)) {
                        // goodsPriceBean is non-null here because the spec case with no match
                        // already left the switch.
                        totalPrice = new BigDecimal(goodsPriceBean.getPrice()).multiply(new BigDecimal(num));
                    } else {
                        totalPrice = new BigDecimal(detailbean.getShop_price()).multiply(new BigDecimal(num));
                    }
                    dialogGuigeImvNum.setText(num + "");
                    cartGoodBean.setGoods_num(Integer.parseInt(dialogGuigeImvNum.getText().toString().trim()));
                    cartGoodBean.setShowNum(new BigDecimal(num));
                    cartGoodBean.setTotalPrice(totalPrice);
                } else {

                    ToastUtil.makeToast("已达到上限");
                }

                break;
            case R.id.dialog_guige_tvSumbit:
                //确定提交

                if (Lists.isNotEmpty(filter_spec)) {
                    if (TextUtils.isEmpty(key)) {
                        ToastUtil.makeToast("请选择规格");
                        return;
                    } else {
                        // Rejects a key with fewer ids than there are chosen groups.
                        if (key.split("_").length < map.size()) {
                            ToastUtil.makeToast("商品规格未选全");
                            return;
                        }

                        if (goodsPriceBean == null) {
                            ToastUtil.makeToast("规格异常");
                            return;
                        } else {
                            // The spec path takes key, item id, price and commission from the
                            // matched variant and the summary text as the key name.
                            cartGoodBean.setSpec_key(goodsPriceBean.getKey() + "");
                            cartGoodBean.setItem_id(goodsPriceBean.getItem_id());

                            totalPrice = new BigDecimal(goodsPriceBean.getPrice()).multiply(new BigDecimal(num));
                            cartGoodBean.setTotalPrice(totalPrice);
                            cartGoodBean.setSpec_key_name(dialogGuigeTvDes.getText().toString());
                            cartGoodBean.setGoods_price(goodsPriceBean.getPrice());
                            cartGoodBean.setCommission(goodsPriceBean.getCommission());
                        }
                    }
                } else {
                    // Only the no-spec path needs this check; filter_spec is only filled when
                    // detailbean was non-null, so the spec path already has it.
                    if (detailbean == null) return;
                    cartGoodBean.setGoods_price(detailbean.getShop_price());
                    totalPrice = new BigDecimal(detailbean.getShop_price()).multiply(new BigDecimal(num));
                    cartGoodBean.setTotalPrice(totalPrice);
                    cartGoodBean.setCommission(detailbean.getCommission());
                }

                cartGoodBean.setScore(scoreG);
                cartGoodBean.setGoods_id(detailbean.getGoods_id());
                cartGoodBean.setGoods_img(detailbean.getGoods_image());
                cartGoodBean.setGoods_name(detailbean.getGoods_name());
                // The total is recomputed from whichever goods price was stored above; for example
                // price 35.50 with count 2 gives 71.00.
                totalPrice = new BigDecimal(cartGoodBean.getGoods_price()).multiply(new BigDecimal(num));
                cartGoodBean.setTotalPrice(totalPrice);
                // Quantity is taken from the displayed count so the posted bean matches what the
                // user sees.
                num = Integer.parseInt(dialogGuigeImvNum.getText().toString().trim());
                cartGoodBean.setGoods_num(Integer.parseInt(dialogGuigeImvNum.getText().toString().trim()));
                cartGoodBean.setShowNum(new BigDecimal(num));

                // The filled bean goes out as an ON_CHOOSE_GUIGE event, and the dialog closes only
                // after posting.
                EventMamager.getInstance().postObjEvent(SimpleEventType.ON_CHOOSE_GUIGE, cartGoodBean);
                dismiss();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent simpleEvent) {
    }

}
