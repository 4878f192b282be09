/*
 * Shows the game center: a header with the user's avatar and game statistics, and a list of games
 * whose rows open a game in a web page. On each resume with a signed-in user, getGameUserInfo
 * requests the data, and its success callback passes it to initData, which fills the header views
 * and hands the game list to mAdapter. mAdapter is created in initDoList, reached from
 * initLazyView, so it has to exist before a response arrives. Row taps and most header taps send
 * signed-out users to LoginAct. Signed-in users get popups, the ticket or profile screen, a share
 * dialog or an ad page.
 */
package cn.callazo.jucat.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.MiitHelper;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.GamePersonActivity;
import cn.callazo.jucat.app.activity.Html5Activity;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.GameUserInfo;
import cn.callazo.jucat.app.entity.RedEnvelopeBean;
import cn.callazo.jucat.app.utill.TimeUtil;
import cn.callazo.jucat.app.view.VpSwipeRefreshLayout;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.GameEntranceTicketActivity;
import cn.callazo.jucat.ui.act.LoginAct;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;

import java.util.ArrayList;
import java.util.List;

public class GameFragment extends BaseFragment {
    @BindView(R.id.f_game_menuView_right)
    LinearLayout fGameMenuViewRight;
    /**
     * Adapter for the game rows, filled by initData from the response's game list.
     */
    CommonAdapter mAdapter;
    @BindView(R.id.f_game_ivAvatar)
    ImageView fGameIvAvatar;
    @BindView(R.id.f_game_tvYxzcs)
    TextView fGameTvYxzcs;
    @BindView(R.id.f_game_tvLjjbNum)
    TextView fGameTvLjjbNum;
    @BindView(R.id.f_game_tvGameTime)
    TextView fGameTvGameTime;
    @BindView(R.id.f_game_tvKh)
    TextView fGameTvKh;
    @BindView(R.id.f_game_tvRcq)
    TextView fGameTvRcq;
    @BindView(R.id.f_game_tvPlayGame)
    TextView tvPlayGame;
    @BindView(R.id.f_game_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.f_game_imvPank)
    ImageView fGameImvPank;
    @BindView(R.id.f_game_swipeRefresh)
    VpSwipeRefreshLayout swipeRefresh;

    boolean isPre = false;

    /**
     * Holds the last value passed to initData, including null.
     */
    GameUserInfo gameUserInfo;

    CommonAdapter mLookAdapter;
    CommonAdapter mDoAdapter;
    List<RedEnvelopeBean> list;
    int type = 0;

    /**
     * Create the fragment through this factory: onAttach reads the "type" argument from
     * getArguments() without a null check.
     */
    public static GameFragment newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("type", position);
        GameFragment fragment = new GameFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int layoutId() {
        return R.layout.f_game_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        type = getArguments().getInt("type", 0);
    }

    /**
     * Builds the game list adapter, then turns the pull-to-refresh layout off so a swipe never
     * starts a refresh. setRefreshing(false) also clears any spinner already showing.
     */
    @Override
    public void initLazyView() {
        initView();
        swipeRefresh.setEnabled(false);
        swipeRefresh.setRefreshing(false);

    }

    /**
     * Runs on every return to this screen, so coming back from login or the ticket screen reloads
     * the statistics. When signed out, only the avatar is reset to the default, and the text views
     * keep whatever they showed before.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (App.get().getUser_2() != null) {
            UserManager.getInstance().loadHeadImage(getActivity().getApplicationContext(), fGameIvAvatar, App.get().getUser_2().getAvatar());
            getGameUserInfo();
        } else
            fGameIvAvatar.setImageResource(R.mipmap.ic_avatar);


    }

    /**
     * With a null bean, every counter shows "0" and the avatar falls back to the signed-in user's.
     * The game list is not touched, so the rows from the last successful load stay.
     */
    private void initData(GameUserInfo bean) {
        gameUserInfo = bean;
        if (bean != null) {
            UserManager.getInstance().loadHeadImage(getActivity().getApplicationContext(), fGameIvAvatar, bean.getAvatar());
            // Without statistics, the match count and score show "0", and the other fields still
            // come from bean.
            if (bean.getStatistics() != null) {
                fGameTvYxzcs.setText(String.format(getString(R.string.game_center_yxcs), bean.getStatistics().getMatch_num()));
                fGameTvLjjbNum.setText(bean.getStatistics().getMatch_score());
            } else {
                fGameTvYxzcs.setText(String.format(getString(R.string.game_center_yxcs), "0"));
                fGameTvLjjbNum.setText("0");
            }
            // Prefixing "" turns the game time and coupon count into strings whatever their type,
            // so setText receives a CharSequence.
            fGameTvGameTime.setText(String.format(getString(R.string.game_center_yxsj), "" + bean.getGame_time()));
            fGameTvRcq.setText("" + bean.getMy_coupons());

            tvPlayGame.setText(bean.getPlay_time());

            mAdapter.setNewData(bean.getGame_list());
        } else {
            if (App.get().getUser_2() != null) {
                UserManager.getInstance().loadHeadImage(getActivity().getApplicationContext(), fGameIvAvatar, App.get().getUser_2().getAvatar());
            }
            fGameTvYxzcs.setText(String.format(getString(R.string.game_center_yxcs), "0"));
            fGameTvLjjbNum.setText("0");
            fGameTvGameTime.setText(String.format(getString(R.string.game_center_yxsj), "0"));
            fGameTvRcq.setText("0");
        }
    }

    private void initView() {
        initDoList();
        initViewList();
    }

    private void initDoList() {
        // Row binder: type 1 and type 2 each set their own background, icon, title and
        // description. A null item, or a row of any other type, leaves the views as they were
        // previously bound.
        mAdapter = new CommonAdapter<GameUserInfo.GameListBean>(R.layout.item_game_center_layout, (helper, item) -> {
            LinearLayout layout = helper.getView(R.id.item_game_c_layouyt);
            ImageView head = helper.getView(R.id.item_game_cImvHead);
            TextView l_title = helper.getView(R.id.item_game_c_tvTitle);
            TextView txt_des = helper.getView(R.id.item_game_c_tvDes);
            if (item == null) return;
            if (item.getType() == 1) {
                layout.setBackgroundResource(R.mipmap.bg_gluttonous_snake);
                head.setImageResource(R.mipmap.ic_snake);
                l_title.setText(getString(R.string.game_center_tcs));
                txt_des.setText(getString(R.string.game_center_tcs_des));
            } else if (item.getType() == 2) {
                layout.setBackgroundResource(R.mipmap.bg_brother_came_to_me);
                head.setImageResource(R.mipmap.ic_brother);
                l_title.setText(getString(R.string.game_center_brother));
                txt_des.setText(getString(R.string.game_center_brother_des));
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // A tap resolves in this order: a signed-out user gets LoginAct for result 100; is_start
        // false shows a popup with the row's play_time; surplus 0 offers the ticket screen;
        // otherwise the game opens in Html5Activity.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GameUserInfo.GameListBean bean = (GameUserInfo.GameListBean) adapter.getItem(position);
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                    return;
                }
                // The game flow continues only when TimeUtil.isClickAllowed() returns true; otherwise
                // the tap does nothing.
                if (TimeUtil.isClickAllowed()) {
                    if (bean.getIs_start()) {
                        if (bean.getSurplus() == 0) {
                            // no entry tickets left: offer to go get one
                            List<Dialog> list = new ArrayList<>();
                            RelativeLayout popupView = UtilsPopWindow.showGameYhqPopUpWindow(getActivity(), list);
                            TextView tvDo = (TextView) popupView.findViewById(R.id.d_game_yhq_tvDo);
                            tvDo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    list.get(0).dismiss();
                                    startActivity(new Intent(mActivity, GameEntranceTicketActivity.class));

                                }
                            });
                        } else {
                            ActionBean actionBean = new ActionBean();


                            // The query is appended with "?". For example, a url value U with uid
                            // 42 and token t becomes U?view=android&uid=42&token=t.
                            actionBean.setH5_url(bean.getUrl() + "?view=android" + "&uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "") + "&token=" + App.get().getUser_2().getToken());
                            actionBean.setName(bean.getName());
                            // Html5Activity receives the built ActionBean under "bean" and the
                            // literal string "type" under "type".
                            mActivity.startActivity(new Intent(mActivity, Html5Activity.class).putExtra("type", "type").putExtra("bean", actionBean));
                        }

                    } else {
                        List<Dialog> list = new ArrayList<>();
                        UtilsPopWindow.showGameNcPopUpWindow(getActivity(), bean.getPlay_time(), list);
                    }
                }
            }
        });

    }

    /**
     * Builds an HTML snippet from three string resources, with the middle one colored #248ce3 and
     * the outer two #333333. It passes the snippet to inintGameSmrzWindow as the second argument.
     */
    void initSmreDialog() {
        inintGameSmrzWindow("", "<font color=\"#333333\">" + getString(R.string.game_center_smre_des1) + "</font><font color=\"#248ce3\">" + getString(R.string.game_center_smre_des2) + "</font><font color=\"#333333\">" + getString(R.string.game_center_smre_des3) + "</font>");
    }

    private void initViewList() {

    }

    /**
     * The uid falls back to "0" when no user is signed in. The loading dialog is shown in onStart
     * and dismissed in onFinish. Only onSuccess calls initData, so a failed request leaves the
     * views as they were.
     */
    public void getGameUserInfo() {
        Api.api().getGameUserInfo(App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "0", 2, new SimpleRequestListener<GameUserInfo>() {
            @Override
            public void onSuccess(GameUserInfo response) {
                initData(response);
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onStart() {
                showLoadingDialog(mActivity, true);
            }
        });
    }


    /**
     * f_game_tvKh and f_game_imvPank open the same popup without any login check. Every other
     * target first requires a signed-in user.
     */
    @OnClick({R.id.f_game_tvKh, R.id.f_game_imvPank, R.id.f_game_tvRcq, R.id.f_game_menuView_right, R.id.f_game_imvG,R.id.f_game_layoutUsetInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_game_tvKh:
            case R.id.f_game_imvPank:
                List<Dialog> list = new ArrayList<>();
                UtilsPopWindow.showGameJqqdPopUpWindow(getActivity(), list);
                break;
            case R.id.f_game_tvRcq:
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                    return;
                }
                startActivity(new Intent(mActivity, GameEntranceTicketActivity.class));
                break;
            case R.id.f_game_menuView_right:
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                    return;
                }
                // The inviter, or nothing when it is absent, becomes the channel parameter of the
                // shared link. The link is wrapped in a UMWeb with the game app name, a
                // description and the logo, then handed to popShareDialog.
                String url = "https://api.gamehall.example/m/user/wxLogin?channel=" + (App.get().getUser_2() != null && App.get().getUser_2().getInviter() != null ? App.get().getUser_2().getInviter() : "") + "&redirect_url=/m/game/hall";
                UMWeb web = new UMWeb(url);
                web.setTitle(getString(R.string.app_name_game));
                web.setDescription(getString(R.string.feature_gradview_yxzx_des));
                web.setThumb(new UMImage(mActivity, R.drawable.ic_logo_share));
                popShareDialog(web);
                break;
            case R.id.f_game_layoutUsetInfo:
                if (App.get().getUser_2() == null) {
                    startActivityForResult(new Intent(getActivity(), LoginAct.class), 100);
                    return;
                }
                startActivity(new Intent(mActivity, GamePersonActivity.class));
                break;
            case R.id.f_game_imvG:


                // Unlike the other targets, this one opens LoginAct with plain startActivity, so
                // no result with code 100 comes back.
                if (App.get().getUser_2() == null) {
                    startActivity(new Intent(mActivity, LoginAct.class));
                    return;
                }
                // the ad page needs the device OAID, which the MSA SDK delivers asynchronously
                MdidSdkHelper.InitSdk(mActivity, true, new MiitHelper(new MiitHelper.AppIdsUpdater() {
                    @Override
                    public void OnIdsAvalid(String oaid) {
                        // This runs whenever the SDK reports the OAID. The user and the resources
                        // are therefore read at that moment, not at tap time, and nothing opens
                        // once this screen is gone or the user has signed out.
                        if (!isAdded() || App.get().getUser_2() == null) {
                            return;
                        }
                        XWADPage.jumpToAD(new XWADPageConfig.Builder(App.get().getUser_2().getUid())
                                .pageType(0)
                                .actionBarBgColor("#FA6B24")
                                .actionBarBackImageRes(R.mipmap.ic_back_w)
                                .actionBarTitle(getResources().getString(R.string.app_name_game))
                                .actionBarTitleColor("#FFFFFF")
                                .msaOAID(oaid)
                                .build());
                    }
                }));


                break;
        }
    }
}
