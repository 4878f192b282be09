/*
 * Shows the user's game profile: a blurred avatar, a circular avatar, a level badge, the nickname,
 * the total game time and a list of per-game statistics. Each resume, when App holds a user, first
 * fills the header from that cached user and then requests the game profile from the server. The
 * reply goes through initData, which redraws the header and hands the game list to the adapter.
 * Tapping a row opens the history screen for that game type, and the edit label opens the
 * personal-info screen. A check box shows or hides the game-time text.
 */
package cn.callazo.jucat.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.GlideApp;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.GlideCircleTransform;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.GameUserInfo;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.GameHistoricalRecordActivity;
import cn.callazo.jucat.ui.act.PersonalInfoAct;
import cn.callazo.jucat.utils.BlurTransformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import crossoverone.statuslib.StatusUtil;

public class GamePersonActivity extends BaseActivity {
    @BindView(R.id.a_g_p_actionbar)
    Toolbar mToolbar;
    @BindView(R.id.a_g_p_imvT)
    ImageView aGPImvT;
    @BindView(R.id.f_game_tvGameTime)
    TextView fGameTvGameTime;
    @BindView(R.id.f_game_rbtCheck)
    CheckBox fGameRbtCheck;
    @BindView(R.id.a_g_p_imvHead)
    ImageView aGPImvHead;

    @BindView(R.id.a_g_p_tvName)
    TextView aGPTvName;

    @BindView(R.id.a_g_p_ivVip)
    ImageView aGPIvVip;

    @BindView(R.id.a_game_person_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * CommonAdapter is built in initVIew from a row layout and a binder lambda, and initData
     * replaces its rows through setNewData.
     */
    CommonAdapter mAdapter;

    @Override
    public boolean supportActionbar() {
        return false;
    }

    @Override
    public int layoutId() {
        return R.layout.a_game_person_layout;
    }

    @Override
    public void init() {
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.c_00000000), Color.parseColor("#33000000"));
        StatusUtil.setSystemStatus(this, true, false);

        initVIew();
        // Pull-to-refresh is turned off and any spinner is cleared, so data reloads only from
        // onResume and never from a swipe.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setRefreshing(false);
    }

    private void initVIew() {
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        fGameRbtCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The check state only changes visibility. INVISIBLE, unlike GONE, keeps the
                // text's space, so the layout does not shift.
                if (isChecked) {
                    fGameTvGameTime.setVisibility(View.VISIBLE);
                } else {
                    fGameTvGameTime.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The binder runs for each bound row. The views are looked up before the null check, so a
        // null item returns early and leaves that row's views as they were.
        mAdapter = new CommonAdapter<GameUserInfo.GameListBean>(R.layout.item_game_person_layout, (holder, bean) -> {
            LinearLayout layout = holder.getView(R.id.a_game_p_layouyt);
            ImageView imvHead = holder.getView(R.id.item_game_p_cImvHead);
            TextView tvTitle = holder.getView(R.id.item_game_p_tvTitle);
            TextView tvZcs = holder.getView(R.id.item_g_p_tvZcs);
            TextView tvTdzsl = holder.getView(R.id.item_g_p_tvTdzsl);
            TextView tvJlmbNum = holder.getView(R.id.item_g_p_tvJlmbNum);
            if (bean == null) return;
            // The type picks the background, icon and title: 1 uses the snake resources and 2 the
            // brother resources. Any other type leaves those three as the row showed them before.
            if (bean.getType() == 1) {
                layout.setBackgroundResource(R.mipmap.bg_snake_big);
                imvHead.setImageResource(R.mipmap.ic_snake);
                tvTitle.setText(getString(R.string.game_center_tcs));
            } else if (bean.getType() == 2) {
                layout.setBackgroundResource(R.mipmap.bg_cut_my);
                imvHead.setImageResource(R.mipmap.ic_brother);
                tvTitle.setText(getString(R.string.game_center_brother));
            }
            tvZcs.setText(String.format(getString(R.string.game_center_zcs_num), bean.getMatch_num()));
            // The percent sign is added after String.format, so the format pattern needs no
            // escaped %%.
            tvTdzsl.setText(String.format(getString(R.string.game_center_tdxzsl), bean.getMatch_team()) + "%");

            // Adding an empty string turns the score into text. A bare int passed to setText would
            // be read as a string resource id.
            tvJlmbNum.setText(bean.getMatch_score() + "");
        });

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read at the clicked position, and its type is passed as the "type"
                // extra. This is the same value that chose the row's resources above.
                GameUserInfo.GameListBean gameListBean = (GameUserInfo.GameListBean) adapter.getItem(position);
                startActivity(new Intent(mActivity, GameHistoricalRecordActivity.class).putExtra("type", gameListBean.getType()));
            }
        });
    }

    /**
     * Fills the screen from a server reply. With data, the header comes from the reply and the
     * list is replaced. With null data, the header falls back to the user held by App when there
     * is one, the game time reads 0, and the list keeps its earlier rows.
     */
    private void initData(GameUserInfo data) {
        if (data != null) {


            // The same avatar URL is loaded twice: once blurred into the top background, and once
            // cropped to a circle with a white border for the head view.
            GlideApp.with(mActivity)
                    .load(data.getAvatar())
                    .placeholder(R.mipmap.ic_login_logo)
                    .error(R.mipmap.ic_login_logo)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(mActivity, 22, 1)))
                    .into(aGPImvT);//模糊的

            GlideApp.with(mActivity)
                    .load(data.getAvatar())
                    .placeholder(R.mipmap.ic_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideCircleTransform(4, getResources().getColor(R.color.c_ffffff)))//圆形的
                    .into(aGPImvHead);
            UserManager.getInstance().loadGoodsHeadImage(mActivity.getApplicationContext(), aGPIvVip, data.getLevel_lcon());
            aGPTvName.setText(data.getNickname());

            // game_time is turned into a string so that the same format pattern works here and in
            // the null branch, which passes "0".
            fGameTvGameTime.setText(String.format(getString(R.string.game_center_yxsj_d), data.getGame_time() + ""));

            mAdapter.setNewData(data.getGame_list());
        } else {
            if (App.get().getUser_2() != null) {


                GlideApp.with(mActivity)
                        .load(App.get().getUser_2().getAvatar())
                        .placeholder(R.mipmap.ic_login_logo)
                        .error(R.mipmap.ic_login_logo)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(mActivity, 22, 1)))
                        .into(aGPImvT);//模糊的

                GlideApp.with(mActivity)
                        .load(App.get().getUser_2().getAvatar())
                        .placeholder(R.mipmap.ic_avatar)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new GlideCircleTransform(4, getResources().getColor(R.color.c_ffffff)))//圆形的
                        .into(aGPImvHead);
                UserManager.getInstance().loadGoodsHeadImage(mActivity.getApplicationContext(), aGPIvVip, App.get().getUser_2().getLevel_lcon());
                aGPTvName.setText(App.get().getUser_2().getNickname());
            }

            // This runs even when no user is held, so the game time always reads 0 after a null
            // reply.
            fGameTvGameTime.setText(String.format(getString(R.string.game_center_yxsj_d), "0"));

        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Nothing is drawn or requested when App holds no user. Otherwise the header is filled at
        // once from the cached user, before the server reply arrives and overwrites it through
        // initData. This repeats on every resume, including the return from the edit screen.
        if (App.get().getUser_2() != null) {
            GlideApp.with(mActivity)
                    .load(App.get().getUser_2().getAvatar())
                    .placeholder(R.mipmap.ic_login_logo)
                    .error(R.mipmap.ic_login_logo)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(mActivity, 22, 1)))
                    .into(aGPImvT);//模糊的

            GlideApp.with(mActivity)
                    .load(App.get().getUser_2().getAvatar())
                    .placeholder(R.mipmap.ic_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideCircleTransform(4, getResources().getColor(R.color.c_ffffff)))//圆形的
                    .into(aGPImvHead);
            UserManager.getInstance().loadGoodsHeadImage(mActivity.getApplicationContext(), aGPIvVip, App.get().getUser_2().getLevel_lcon());
            aGPTvName.setText(App.get().getUser_2().getNickname());

            getGameUserInfo();
        }

    }

    /**
     * Requests the game profile for the current user's uid, or "0" when App holds none. The
     * loading dialog shown in onStart is dismissed in onFinish. Only onSuccess passes the model to
     * initData, so a request that does not succeed never reaches initData from here.
     */
    public void getGameUserInfo() {
        Api.api().getGameUserInfo(App.get().getUser_2()!=null?App.get().getUser_2().getUid():"0", 1, new SimpleRequestListener<GameUserInfo>() {
            @Override
            public void onSuccess(GameUserInfo model) {
                initData(model);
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


    @OnClick(R.id.a_g_p_tvEdit)
    public void onViewClicked(View view) {
        // The binding routes only the edit label here, so the switch has a single case, which
        // opens the personal-info screen.
        switch (view.getId()) {
            case R.id.a_g_p_tvEdit:
                startActivity(
                        new Intent(mActivity, PersonalInfoAct.class)
                );
                break;
        }
    }
}
