/*
 * Shows a bottom-anchored, full-screen dialog with a four-column grid of navigation entries loaded
 * from the server for a parent id. Each tapped entry is routed by its alias to an activity, a
 * nested NavDialog, an ad SDK page, a fetched coupon page, or a toast. newInstance stores pid and
 * alias as arguments and onAttach reads them back. onStart sizes the window, and initLazyView
 * styles the panel by alias, builds the adapter and click router, then calls geHomeNavDialog to
 * fill the grid. getSee_video credits a watched video, updates a locally stored ShenshiModel
 * counter and shows a reward popup whose Dialog and amount view are kept for reuse on later
 * rewards.
 */
package cn.callazo.jucat.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.app.EntityMannager;
import cn.callazo.jucat.app.MiitHelper;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.CatCoinActCenterActivity;
import cn.callazo.jucat.app.activity.Html_All_Return_purchaseActivity;
import cn.callazo.jucat.app.activity.TaskDailyWelfareActivity;
import cn.callazo.jucat.app.activity.TaskJlbjActivity;
import cn.callazo.jucat.app.activity.WmWebViewActivity;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.NavBean;
import cn.callazo.jucat.app.entity.ShenshiModel;
import cn.callazo.jucat.app.entity.SpecValueBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.fragment.BaseDialogFragment;
import cn.callazo.jucat.app.utill.ActionUtil;
import cn.callazo.jucat.app.utill.TaobaoUtil;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.base.Maps;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.PlatformAct;
import cn.callazo.jucat.ui.act.PlatformJDAct;
import cn.callazo.jucat.ui.act.PlatformPDDAct;
import cn.callazo.jucat.ui.act.SubTbAct;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.GridSpacingItemDecoration;

import com.alibaba.fastjson.JSONObject;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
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
 * ButterKnife fills the bound views from the layout named by layoutId. The remaining fields hold
 * state that the click router, the data load and the reward popup share.
 */
public class NavDialog extends BaseDialogFragment {
    @BindView(R.id.dialog_home_nav_tv_list)
    RecyclerView mRecyclerView;
    /**
     * initLazyView restyles these two background layouts and the title row from alias, so they
     * must be bound before it runs.
     */
    @BindView(R.id.dialog_home_nav_layoutBg_)
    LinearLayout dialog_home_nav_layoutBg_;
    @BindView(R.id.dialog_home_nav_layoutBg)
    LinearLayout dialog_home_nav_layoutBg;
    @BindView(R.id.dialog_home_nav_layoutTitle)
    LinearLayout dialog_home_nav_layoutTitle;
    /**
     * Created in initLazyView with a NavBean binder; geHomeNavDialog replaces its items, and the
     * click listener reads the tapped NavBean back from it by position.
     */
    CommonAdapter mAdapter;
    /**
     * Sent as the "pid" request parameter by geHomeNavDialog; a nested dialog receives the tapped
     * item's id converted to a string.
     */
    String pid;
    /**
     * Only the value "life" changes the styling in initLazyView; every other value, including
     * null, takes the white, title-less style.
     */
    String alias;
    /**
     * Holds the reward popup Dialog; getSee_video reuses element 0 when the list is non-empty and
     * otherwise builds a new popup through UtilsPopWindow.
     */
    List<Dialog> popupWindowList = new ArrayList<>();
    @BindView(R.id.dialog_home_nav_layoutDialog)
    View layoutDialog;

    /**
     * Arguments are the only channel for pid and alias, so they survive fragment recreation;
     * onAttach reads them back under the same keys.
     */
    public static NavDialog newInstance(String pid, String alias) {
        Bundle args = new Bundle();
        args.putString("pid", pid);
        args.putString("alias", alias);
        NavDialog fragment = new NavDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Relies on newInstance having set the arguments; a NavDialog built with the plain
        // constructor has no arguments bundle and fails here.
        pid = getArguments().getString("pid");
        alias = getArguments().getString("alias");
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again whenever the fragment restarts, so these window settings are
        // re-applied after returning from any activity launched by the grid.
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.take_photo_anim);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // This width is later replaced by MATCH_PARENT through setLayout below, so the final
        // window spans the screen either way.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;//可根据需要改变显示的位置
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // With bottom gravity, y is the offset from the bottom edge; 0 keeps the panel flush
        // against it.
        if (lp.gravity == Gravity.BOTTOM) {
            lp.y = 0;
        }
        // Assigning instead of OR-ing leaves FLAG_FULLSCREEN as the only window flag, replacing
        // whatever the dialog had set.
        lp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;//全屏

        window.setAttributes(lp);
        // Hides the status bar at the decor view level as well, so the full-screen window does not
        // show it over the panel.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Called after setAttributes, so both dimensions end as MATCH_PARENT regardless of the
        // width computed above.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initLazyView() {
        // "life" shows the title row and uses drawable backgrounds for both layers; any other
        // alias hides the title with GONE and paints the inner layer white.
        if (TextUtils.equals(alias, "life")) {
            dialog_home_nav_layoutBg.setBackgroundResource(R.drawable.dialog_content_nav_);
            dialog_home_nav_layoutTitle.setVisibility(View.VISIBLE);
            dialog_home_nav_layoutBg_.setBackgroundResource(R.drawable.dialog_content_nav);
        } else {
            dialog_home_nav_layoutBg.setBackgroundResource(R.drawable.dialog_content_nav_w_);
            dialog_home_nav_layoutTitle.setVisibility(View.GONE);
            dialog_home_nav_layoutBg_.setBackgroundColor(Color.parseColor("#ffffff"));

        }

        // Back presses and outside touches no longer dismiss the dialog; the cancel button handled
        // in onViewClicked is the way to close it.
        setCancelable(false);

        // 获取屏幕信息（宽高）
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();

        Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();

        ViewGroup.LayoutParams p = getDialog().getWindow().getAttributes();  //获取对话框当前的参值
        p.width = display.getWidth();
        // The panel takes two thirds of the screen height with integer division, e.g. a 1920 px
        // display gives 1920 * 2 / 3 = 1280 px, and the full display width.
        p.height = display.getHeight() * 2 / 3;


// 调整dialog的主界面布局参数
        layoutDialog.setLayoutParams(new android.widget.FrameLayout.LayoutParams(p.width, p.height));


        // Binds one NavBean per cell: Glide loads the icon, the title is set, and the label view
        // is shown only for a non-empty label, using GONE so an empty label takes no space. A null
        // item returns before any view is touched.
        mAdapter = new CommonAdapter<NavBean>(R.layout.item_dialog_nav, (helper, item) -> {
            ImageView itemNavIcon = helper.getView(R.id.item_d_nav_ivMenuImg);
            TextView itemNavName = helper.getView(R.id.item_d_nav_tvwName);
            TextView itemNavF2 = helper.getView(R.id.item_d_nav_tvF2);
            //传入时的bean
            if (item == null) {
                return;
            }
            GlideApp.with(_mActivity)
                    .load(item.getImg())
                    .into(itemNavIcon);
            itemNavName.setText(item.getTitle());
            if (!TextUtils.isEmpty(item.getLabel())) {
                itemNavF2.setVisibility(View.VISIBLE);
                itemNavF2.setText(item.getLabel());
            } else {
                itemNavF2.setVisibility(View.GONE);
            }
        });
        // Four columns per row; the spacing decoration is given the same column count so its
        // spacing matches the grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        mRecyclerView.setAdapter(mAdapter);
        // Routes a tap by the item's alias; the local alias shadows the field, so inside this
        // listener it is the tapped item's alias, not the dialog's. Aliases that match no branch
        // do nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NavBean navBean = (NavBean) adapter.getItem(position);
                String alias = navBean.getAlias();
                // An item with is_open equal to 1 only shows the in-development toast, whatever
                // its alias, because the routing below is never reached.
                if (navBean.getIs_open() == 1) {
                    ToastUtil.makeToast("功能开发中，敬请期待...");
                    return;
                }
                if (TextUtils.equals(alias, "return_score")) {
                    //全返购
                    ActionBean bean = new ActionBean();

                    // The uid query value is left empty when no user is logged in, so the page is
                    // opened either way.
                    bean.setH5_url("https://api.shopapp.example/m/activity/return_score?view=android&uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : ""));
                    bean.setName(getString(R.string.title_task_qfg));
                    startActivity(new Intent(_mActivity, Html_All_Return_purchaseActivity.class).putExtra("bean", bean));

                } else if (TextUtils.equals(alias, "sq")) {
                    ToastUtil.makeToast("功能开发中，敬请期待...");
                } else if (TextUtils.equals(alias, "life")) {
                    // Opens another NavDialog one level down, with this item's id as its pid;
                    // added through the child fragment manager, it is removed when this dialog is
                    // destroyed.
                    NavDialog.newInstance(navBean.getId() + "", navBean.getAlias()).show(getChildFragmentManager(), "sq");
                } else if (TextUtils.equals(alias, "game")) {
                    // Logged-out users go to LoginAct without a request code, and the click ends
                    // there.
                    if (App.get().getUser_2() == null) {
                        startActivity(new Intent(_mActivity, LoginAct.class));
                        return;
                    }
                    // MdidSdkHelper reports device ids through MiitHelper's AppIdsUpdater; the ids
                    // string becomes the msaOAID of the XWADPage config.
                    MdidSdkHelper.InitSdk(_mActivity, true, new MiitHelper(new MiitHelper.AppIdsUpdater() {
                        @Override
                        public void OnIdsAvalid(String ids) {
                            // The user is read again when the ids arrive, because the callback
                            // reads getUser_2 anew instead of reusing the click-time check.
                            if (App.get().getUser_2() == null) {
                                return;
                            }
                            // The page config is keyed by the user's uid; page type 0 and the
                            // fixed action-bar colours, back icon and title are identical to those
                            // in the "xianwan" branch.
                            XWADPageConfig config = new XWADPageConfig.Builder(App.get().getUser_2().getUid())
                                    .pageType(0)
                                    .actionBarBgColor("#FA6B24")
                                    .actionBarBackImageRes(R.mipmap.ic_back_w)
                                    .actionBarTitle(_mActivity.getResources().getString(R.string.app_name_game))
                                    .actionBarTitleColor("#FFFFFF")
                                    .msaOAID(ids)
                                    .build();
                            XWADPage.jumpToAD(config);
                        }

                    }));
                } else if (TextUtils.equals(alias, "activity")) {
                    ToastUtil.makeToast("功能开发中，敬请期待...");
                } else if (TextUtils.equals(alias, "xb")) {
                    ToastUtil.makeToast("功能开发中，敬请期待...");
                } else if (TextUtils.equals(alias, "rdzx")) {
                    ToastUtil.makeToast("功能开发中，敬请期待...");
                } else if (TextUtils.equals(alias, "shenshi_video2")) {
                    // showEntry only reads the locally stored ShenshiModel counter.
                    showEntry();
                } else if (TextUtils.equals(alias, "task")) {
                    // "task", "daily", "task_package" and "sign" send logged-out users to LoginAct
                    // for a result with request code 100, unlike the branches that use plain
                    // startActivity.
                    if (App.get().getUser_2() == null) {
                        startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                    } else {
                        ActionUtil.toJuCatTask(_mActivity);
                    }
                } else if (TextUtils.equals(alias, "daily")) {
                    if (App.get().getUser_2() == null) {
                        startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                    } else {
                        startActivity(new Intent(_mActivity, TaskDailyWelfareActivity.class));
                    }
                } else if (TextUtils.equals(alias, "sign")) {

                    if (App.get().getUser_2() != null) {
                        App.get().getUser_2().getIs_new_task();
                        // type is 1 only when is_new_task equals 1; any other value, e.g. 0 or 2,
                        // passes 0 to CatCoinActCenterActivity.
                        int type = App.get().getUser_2().getIs_new_task() == 1 ? 1 : 0;
                        startActivity(new Intent(_mActivity, CatCoinActCenterActivity.class).putExtra("type", type));
                    } else {
                        // This login launch alone adds the "flag" extra "1".
                        startActivityForResult(new Intent(getActivity(), LoginAct.class).putExtra("flag", "1"), 100);
                    }
                } else if (TextUtils.equals(alias, "task_package")) {
                    if (App.get().getUser_2() == null) {
                        startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                    } else {
                        startActivity(new Intent(_mActivity, TaskJlbjActivity.class));

                    }
                } else if (TextUtils.equals(alias, "xianwan")) {
                    if (App.get().getUser_2() == null) {
                        startActivity(new Intent(_mActivity, LoginAct.class));
                        return;
                    }

                    MdidSdkHelper.InitSdk(_mActivity, true, new MiitHelper(new MiitHelper.AppIdsUpdater() {
                        @Override
                        public void OnIdsAvalid(String ids) {
                            if (App.get().getUser_2() == null) {
                                return;
                            }
                            //直接使用oaid即可
                            XWADPageConfig config = new XWADPageConfig.Builder(App.get().getUser_2().getUid())
                                    .pageType(0)
                                    .actionBarBgColor("#FA6B24")
                                    .actionBarBackImageRes(R.mipmap.ic_back_w)
                                    .actionBarTitle(_mActivity.getResources().getString(R.string.app_name_game))
                                    .actionBarTitleColor("#FFFFFF")
                                    .msaOAID(ids)
                                    .build();

                            XWADPage.jumpToAD(config);
                        }

                    }));

                } else if (TextUtils.equals(alias, "jd")) {
                    // "jd", "tao" and "mgj" open without a login check, while "pdd" returns to
                    // LoginAct first when no user is logged in.
                    startActivity(new Intent(_mActivity, PlatformJDAct.class));
                } else if (TextUtils.equals(alias, "tao")) {
                    startActivity(new Intent(_mActivity, SubTbAct.class));

                } else if (TextUtils.equals(alias, "pdd")) {
                    if (App.get().getUser_2() == null) {
                        startActivity(new Intent(_mActivity, LoginAct.class));
                        return;
                    }
                    startActivity(new Intent(_mActivity, PlatformPDDAct.class));
                } else if (TextUtils.equals(alias, "mgj")) {
                    startActivity(new Intent(_mActivity, PlatformAct.class));
                } else if (TextUtils.equals(alias, "jhs")) {
                    // "jhs" hands a fixed page address to TaobaoUtil.startOpen instead of starting
                    // an activity of this app.
                    TaobaoUtil.startOpen(_mActivity, "https://jhs.m.taobao.com/");
                } else if (TextUtils.equals(alias, "mt")) {
                    if (App.get().getUser_2() == null) {
                        startActivity(new Intent(_mActivity, LoginAct.class));
                    } else {
                        // Coupon type "1" here and "2" for "elm" select both the server request
                        // and the title that getWaimai_coupon_url gives the page.
                        getWaimai_coupon_url("1");
                    }
                } else if (TextUtils.equals(alias, "elm")) {
                    if (App.get().getUser_2() == null) {
                        startActivity(new Intent(_mActivity, LoginAct.class));
                    } else {
                        getWaimai_coupon_url("2");
                    }
                } else if (TextUtils.equals(alias, "jp")) {
                    if (App.get().getUser_2() == null) {
                        startActivity(new Intent(_mActivity, LoginAct.class));
                    } else {
                        // "jp", "hf", "jy", "dyp", "sp", "dc" and "xyk" share this rule: item type
                        // 2 opens the item's own h5_url in WmWebViewActivity with an empty title,
                        // and any other type shows the in-development toast.
                        if (navBean.getType() == 2) {
                            ActionBean bean = new ActionBean();

                            bean.setH5_url(navBean.getH5_url());
                            bean.setName("");
                            // The "type" extra carries the literal string "type", the same value
                            // getWaimai_coupon_url passes to WmWebViewActivity.
                            _mActivity.startActivity(new Intent(_mActivity, WmWebViewActivity.class).putExtra("type", "type")
                                    .putExtra("bean", bean));
                        } else {
                            ToastUtil.makeToast("功能开发中，敬请期待...");
                        }
                    }
                } else if (TextUtils.equals(alias, "hf")) {
                    if (App.get().getUser_2() == null) {
                        startActivity(new Intent(_mActivity, LoginAct.class));
                    } else {
                        if (navBean.getType() == 2) {
                            ActionBean bean = new ActionBean();
                            bean.setH5_url(navBean.getH5_url());
                            bean.setName("");
                            _mActivity.startActivity(new Intent(_mActivity, WmWebViewActivity.class).putExtra("type", "type")
                                    .putExtra("bean", bean));
                        } else {
                            ToastUtil.makeToast("功能开发中，敬请期待...");
                        }
                    }
                } else if (TextUtils.equals(alias, "jy")) {
                    if (App.get().getUser_2() == null) {
                        startActivity(new Intent(_mActivity, LoginAct.class));
                    } else {
                        if (navBean.getType() == 2) {
                            ActionBean bean = new ActionBean();
                            bean.setH5_url(navBean.getH5_url());
                            bean.setName("");
                            _mActivity.startActivity(new Intent(_mActivity, WmWebViewActivity.class).putExtra("type", "type")
                                    .putExtra("bean", bean));
                        } else {
                            ToastUtil.makeToast("功能开发中，敬请期待...");
                        }
                    }
                } else if (TextUtils.equals(alias, "dyp")) {
                    if (App.get().getUser_2() == null) {
                        startActivity(new Intent(_mActivity, LoginAct.class));
                    } else {
                        if (navBean.getType() == 2) {
                            ActionBean bean = new ActionBean();
                            bean.setH5_url(navBean.getH5_url());
                            bean.setName("");
                            _mActivity.startActivity(new Intent(_mActivity, WmWebViewActivity.class).putExtra("type", "type")
                                    .putExtra("bean", bean));
                        } else {
                            ToastUtil.makeToast("功能开发中，敬请期待...");
                        }
                    }
                } else if (TextUtils.equals(alias, "sp")) {
                    if (App.get().getUser_2() == null) {
                        startActivity(new Intent(_mActivity, LoginAct.class));
                    } else {
                        if (navBean.getType() == 2) {
                            ActionBean bean = new ActionBean();
                            bean.setH5_url(navBean.getH5_url());
                            bean.setName("");
                            _mActivity.startActivity(new Intent(_mActivity, WmWebViewActivity.class).putExtra("type", "type")
                                    .putExtra("bean", bean));
                        } else {
                            ToastUtil.makeToast("功能开发中，敬请期待...");
                        }
                    }
                } else if (TextUtils.equals(alias, "dc")) {
                    if (App.get().getUser_2() == null) {
                        startActivity(new Intent(_mActivity, LoginAct.class));
                    } else {
                        if (navBean.getType() == 2) {
                            ActionBean bean = new ActionBean();
                            bean.setH5_url(navBean.getH5_url());
                            bean.setName("");
                            _mActivity.startActivity(new Intent(_mActivity, WmWebViewActivity.class).putExtra("type", "type")
                                    .putExtra("bean", bean));
                        } else {
                            ToastUtil.makeToast("功能开发中，敬请期待...");
                        }
                    }
                } else if (TextUtils.equals(alias, "xyk")) {
                    if (App.get().getUser_2() == null) {
                        startActivity(new Intent(_mActivity, LoginAct.class));
                    } else {
                        if (navBean.getType() == 2) {
                            ActionBean bean = new ActionBean();
                            bean.setH5_url(navBean.getH5_url());
                            bean.setName("");
                            _mActivity.startActivity(new Intent(_mActivity, WmWebViewActivity.class).putExtra("type", "type")
                                    .putExtra("bean", bean));
                        } else {
                            ToastUtil.makeToast("功能开发中，敬请期待...");
                        }
                    }
                }

            }
        });

        // Called last so mAdapter exists when the response arrives and setNewData is applied to
        // it.
        geHomeNavDialog();

    }


    /**
     * Fetches a coupon page URL and opens it in WmWebViewActivity. The uid falls back to "0" when
     * no user is logged in. The response must be a JSON object; if it has no "url" key nothing
     * opens. A request error is logged and shown as a toast.
     */
    public void getWaimai_coupon_url(String type) {
        Api.api().getWaimai_coupon_url(App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0", type, new SimpleRequestListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSONObject.parseObject(response);
                if (jsonObject.containsKey("url")) {
                    String url = jsonObject.getString("url");
                    ActionBean bean = new ActionBean();

                    bean.setH5_url(url);
                    // Type "2" takes one feature title and every other type, including "1", takes
                    // the other.
                    if (TextUtils.equals(type, "2")) {
                        bean.setName(_mActivity.getResources().getString(R.string.feature_gradview_elem));
                    } else {
                        bean.setName(_mActivity.getResources().getString(R.string.feature_gradview_mtwm));
                    }
                    _mActivity.startActivity(new Intent(_mActivity, WmWebViewActivity.class).putExtra("type", "type")
                            .putExtra("bean", bean));
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(ApiError error) {
                LogUtils.e(error.errorMsg);
                ToastUtil.makeToast(_mActivity.getString(R.string.intenet_recived_des_sjhusb));
            }
        });

    }


    /**
     * Looks up the stored ShenshiModel list from EntityMannager; with an empty list nothing is
     * read.
     */
    private void showEntry() {
        List<ShenshiModel> upDownList = EntityMannager.getUpDownList();
        if (Lists.isNotEmpty(upDownList)) {
            ShenshiModel shenshiModel = upDownList.get(0);
            int i = shenshiModel.getNumToall() - shenshiModel.getNumF();
        }
    }


    /**
     * Checks a reward by rewardId with a direct Retrofit call. On code 0, type 0 credits
     * "shenshi_video" and type 1 credits "shenshi_video2", both with type_id "0". Other types and
     * non-zero codes do nothing, a null body shows a toast, and a transport failure is logged and
     * shown as a toast.
     */
    public void getGoldChange_(String rewardId, final int type) {
        String requestId = rewardId;
        // The reward id is appended as the final path segment of the check address.
        String url = "http://open-set-api.shenshiads.com/reward/check/" + requestId;
        App.get().getJuCatService().getGoldChange_(url).enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                // body() is null for non-2xx responses or an empty body, which is what the else
                // branch reports.
                BaseEntity baseEntity = response.body();
                if (baseEntity != null) {
                    if (baseEntity.getCode() == 0) {
                        if (type == 0) {
                            getSee_video("shenshi_video", "0");
                        } else if (type == 1) {
                            getSee_video("shenshi_video2", "0");
                        }
                    }
                } else {
                    ToastUtil.makeToast(App.get().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                LogUtils.e(t.getMessage());
                ToastUtil.makeToast(App.get().getString(R.string.intenet_recived_des_sjhusb));

            }
        });
    }

    /**
     * Set when the reward popup is first built, then reused to update the amount each time the
     * cached popup is shown again.
     */
    TextView tvNum;

    /**
     * Reads getUser_2().getUid() without a null check, so callers must ensure a user is logged in
     * before calling.
     */
    public void getSee_video(String type, String type_id) {

        Api.api().getSee_video(App.get().getUser_2().getUid(), type, type_id, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String s) {
                // For "shenshi_video2", the first stored ShenshiModel counts watched videos. If
                // its keyword is "F", that record is incremented and saved. Otherwise a fresh "F"
                // record is saved with the first record's count plus 1, or 1 when none is stored.
                if (TextUtils.equals(type, "shenshi_video2")) {
                    List<ShenshiModel> upDownList = EntityMannager.getUpDownList();
                    if (Lists.isNotEmpty(upDownList) && TextUtils.equals(upDownList.get(0).getKeywords(), "F")) {
                        // Only element 0 is updated, e.g. a stored NumF of 3 becomes 4 and is
                        // saved back through EntityMannager.
                        upDownList.get(0).setNumF(upDownList.get(0).getNumF() + 1);
                        EntityMannager.saveShenshi(upDownList.get(0));
                    } else {
                        ShenshiModel shenshiModel = new ShenshiModel();
                        shenshiModel.setKeywords("F");
                        shenshiModel.setNumF((Lists.isNotEmpty(upDownList) ? upDownList.get(0).getNumF() : 0) + 1);
                        EntityMannager.saveShenshi(shenshiModel);
                    }

                }

                // s must be a plain decimal string for BigDecimal; it is rounded half-up to two
                // places, e.g. "2.345" gives "2.35" and "3" gives "3.00".
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                df.setRoundingMode(RoundingMode.HALF_UP); //四舍五入
                String num = df.format(new BigDecimal(s)); //返回的是String类型
                // When a popup already exists, the same Dialog is dismissed and shown again and
                // only tvNum changes, so repeated rewards reuse one popup.
                if (Lists.isNotEmpty(popupWindowList)) {
                    popupWindowList.get(0).dismiss();
                    popupWindowList.get(0).show();
                    tvNum.setText("" + num);
                } else {
                    // A fresh list is passed to showUserTaskPopUpWindow; tvDes and tvNum are then
                    // looked up in the returned layout, and tvNum is kept for the reuse branch.
                    popupWindowList = new ArrayList<>();
                    View layout = UtilsPopWindow.showUserTaskPopUpWindow(getActivity(), popupWindowList);
                    TextView tvDes = layout.findViewById(R.id.tvDes);
                    tvNum = layout.findViewById(R.id.tvNum);
                    tvDes.setText(getString(R.string.coin_center_my_coin_rwwc));
                    tvNum.setText("" + num);
                }

            }

            @Override
            public void onError(ApiError apiError) {

                // Only this exact daily-limit message clears the stored ShenshiModel list; any
                // other error leaves it untouched.
                if (TextUtils.equals(apiError.errorMsg, "今日已达上限")) {
                    EntityMannager.deleteUpDownList();
                }
            }
        });
    }

    /**
     * Requests the entries for pid; the loading dialog opens in onStart, closes in onFinish, and a
     * successful list replaces the adapter's current items.
     */
    private void geHomeNavDialog() {
        HashMap<String, String> map = Maps.newHashMap();
        map.put("pid", pid);
        Api.api().geHomeNavDialog(map, new SimpleRequestListener<List<NavBean>>() {
            @Override
            public void onStart() {
                showLoadingDialog(_mActivity, false);
            }

            @Override
            public void onSuccess(List<NavBean> data) {
                mAdapter.setNewData(data);
            }


            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

        });
    }

    /**
     * Orders a copy of the entries by item_id compared as text, descending, and returns them in a
     * LinkedHashMap that keeps that order; the input map is not modified. Text order differs from
     * numeric order: item ids 9, 10 and 2 come out as 9, 2, 10. Entries with equal ids keep their
     * input order because Collections.sort is stable.
     */
    public static <K, V extends Comparable<? super V>> Map<Integer, SpecValueBean>
    sortByItemIdDescending(Map<Integer, SpecValueBean> map) {
        List<Map.Entry<Integer, SpecValueBean>> list =
                new LinkedList<Map.Entry<Integer, SpecValueBean>>(map.entrySet());

// 自定义比较器来比较链表的每个节点
        Collections.sort(list, new Comparator<Map.Entry<Integer, SpecValueBean>>() {
            // 按 item_id 字符串降序排序
            @Override
            public int compare(Map.Entry<Integer, SpecValueBean> o1,
                               Map.Entry<Integer, SpecValueBean> o2) {
                // Comparing o2 to o1 reverses the natural String order, which is what makes the
                // result descending.
                return (o2.getValue().getItem_id() + "").compareTo(o1.getValue().getItem_id() + "");
            }
        });

// 准备一个新的LinkedHashMap 按链表顺序新增有序节点
        Map<Integer, SpecValueBean> sortedMap = new LinkedHashMap<Integer, SpecValueBean>();
        for (Map.Entry<Integer, SpecValueBean> entry : list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        return sortedMap;
    }

    /**
     * Copies the set into an int array in the set's iteration order; an empty set gives an empty
     * array, and a null element fails when unboxed.
     */
    public int[] toInt(Set<Integer> s) {
        int[] r = new int[s.size()];
        Iterator<Integer> it = s.iterator();

        // i and the iterator advance together, so each slot of r is filled exactly once for
        // set.size() elements.
        for (int i = 0; it.hasNext(); ++i) {
            r[i] = it.next();
        }
        return r;
    }

    /**
     * The cancel view is the only registered id; with setCancelable(false), this dismiss is how
     * the dialog is closed.
     */
    @OnClick({R.id.dialog_home_nav_tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_home_nav_tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_home_nav_d_layout;
    }
}
