/*
 * Shows team statistics for the signed-in user, or for the user whose uid arrives in the intent,
 * plus the inviter's details when the server returns them. init reads the extras, wires the period
 * radio group, starts the network request and toggles the invite button. The response stores a
 * Team in the team field, which both initDataToView and the radio listener read. Until the
 * response arrives team is null, so the radio listener shows zeros and initDataToView does
 * nothing. The count rows open fan lists with a type code; other views show a dialog, open
 * invitations or copy the inviter's wx value.
 */
package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.Interface.DataCallBack;
import cn.callazo.jucat.app.activity.TeamFansActivity;
import cn.callazo.jucat.app.dialog.JsDialog;
import cn.callazo.jucat.app.errors.ResultException;
import cn.callazo.jucat.app.utill.StringUtils;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.app.utill.TxtUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.core.RetrofitClient;
import cn.callazo.jucat.entities.team.Team;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MyTeamActivity extends BaseActivity {

    @BindView(R.id.a_myteam_tvTeamPersonNums)
    TextView tvwTeamNums;
    @BindView(R.id.tvwQzNums)
    TextView tvwQzNums;
    @BindView(R.id.tvwDirectNums)
    TextView tvwDirectNums;
    @BindView(R.id.tvwOtherNums)
    TextView tvwOtherNums;

    @BindView(R.id.tvwDirectNumsBottom)
    TextView tvwDirectNumsBottom;
    @BindView(R.id.tvwOtherNumsBottom)
    TextView tvwOtherNumsBottom;

    @BindView(R.id.lltInviteNotice)
    LinearLayout lltInviteNotice;
    @BindView(R.id.tvwNjs)
    TextView tvwNjs;
    @BindView(R.id.rltInvite)
    RelativeLayout rltInvite;
    @BindView(R.id.ivUserImg)
    ImageView ivUserImg;
    @BindView(R.id.ivUserLevel)
    ImageView ivUserLevel;
    @BindView(R.id.tvwUserName)
    TextView tvwUserName;
    @BindView(R.id.tvwUserPhone)
    TextView tvwUserPhone;
    @BindView(R.id.tvwUserWx)
    TextView tvwUserWx;
    @BindView(R.id.tvwUserCopyWx)
    TextView tvwUserCopyWx;

    @BindView(R.id.btnInvite)
    TextView btnInvite;
    @BindView(R.id.rgTrade)
    RadioGroup rgTrade;
    @BindView(R.id.btnToday)
    RadioButton btnToday;
    @BindView(R.id.btnYesterday)
    RadioButton btnYesterday;
    @BindView(R.id.btnSeven)
    RadioButton btnSeven;
    @BindView(R.id.btnMonth)
    RadioButton btnMonth;

    @BindView(R.id.a_myteam_layoutDirectNumsBottom)
    LinearLayout layoutDirectNumsBottom;
    @BindView(R.id.a_myteam_layoutOtherNumsBottom)
    LinearLayout layoutOtherNumsBottom;
    @BindView(R.id.a_myteam_lltDirectFans)
    LinearLayout lltDirectFans;
    @BindView(R.id.a_myteam_lltSecondHand)
    LinearLayout lltSecondHand;
    @BindView(R.id.a_myteam_lltQzFans)
    LinearLayout lltQzFans;

    /**
     * Value of the FANS_Z extra. When it is 12 the invite button is hidden; it is also forwarded
     * unchanged to the potential-fans screen.
     */
    int typeZ = 0;
    /**
     * User whose team is shown; 0, which is also the value when the extra is missing, means the
     * signed-in user (see getData).
     */
    int uid;

    Team team;

    /**
     * Period chosen in the radio group: 1 for btnToday, 2 for btnYesterday, 3 for btnSeven, 4 for
     * btnMonth.
     */
    int time = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.a_my_team_layout;
    }

    @Override
    public void init() {
        // Both extras default to 0 when absent.
        uid = getIntent().getIntExtra("uid", 0);
        typeZ = getIntent().getIntExtra("FANS_Z", 0);
        setTitle(getString(R.string.title_my_team));

        initView();

        getData();

        // For FANS_Z 12 the direct-fans row stays clickable, while the second-hand row is disabled
        // so its click handler does not fire.
        if (typeZ == 12) {
            btnInvite.setVisibility(View.GONE);
            lltDirectFans.setEnabled(true);
            lltSecondHand.setEnabled(false);
        } else {
            btnInvite.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // Each button selects the matching period of both the under and intermedium counts, so the
        // two bottom counters always change together.
        rgTrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.btnToday) {
                    time = 1;
                    // No response has been stored yet, so placeholder zeros are shown.
                    if (team != null) {
                        tvwDirectNumsBottom.setText(team.getUnder().getToday());
                        tvwOtherNumsBottom.setText(team.getIntermedium().getToday());
                    } else {
                        tvwDirectNumsBottom.setText("0");
                        tvwOtherNumsBottom.setText("0");
                    }
                } else if (i == R.id.btnYesterday) {
                    time = 2;
                    if (team != null) {
                        tvwDirectNumsBottom.setText(team.getUnder().getYesterday());
                        tvwOtherNumsBottom.setText(team.getIntermedium().getYesterday());
                    } else {
                        tvwDirectNumsBottom.setText("0");
                        tvwOtherNumsBottom.setText("0");
                    }
                } else if (i == R.id.btnSeven) {
                    time = 3;
                    if (team != null) {
                        tvwDirectNumsBottom.setText(team.getUnder().getSday());
                        tvwOtherNumsBottom.setText(team.getIntermedium().getSday());
                    } else {
                        tvwDirectNumsBottom.setText("0");
                        tvwOtherNumsBottom.setText("0");
                    }
                } else if (i == R.id.btnMonth) {
                    time = 4;
                    if (team != null) {
                        tvwDirectNumsBottom.setText(team.getUnder().getTday());
                        tvwOtherNumsBottom.setText(team.getIntermedium().getTday());
                    } else {
                        tvwDirectNumsBottom.setText("0");
                        tvwOtherNumsBottom.setText("0");
                    }
                }
            }
        });
    }

    /**
     * Called only from the request callback. It fills the totals and sets the bottom counters to
     * today's figures.
     */
    private void initDataToView() {
        if (team == null)
            return;
        tvwTeamNums.setText(team.getTotal());
        tvwQzNums.setText(team.getPotential() + "");
        tvwDirectNums.setText(team.getUnder().getTotal());
        tvwOtherNums.setText(team.getIntermedium().getTotal());

        tvwDirectNumsBottom.setText(team.getUnder().getToday());
        tvwOtherNumsBottom.setText(team.getIntermedium().getToday());

        // The copy button starts hidden and is shown below only when there is an inviter with a
        // non-empty wx value.
        tvwUserCopyWx.setVisibility(View.GONE);
        if (team.getInvited() != null) {
            //被邀请人显示徒弟上级信息
            lltInviteNotice.setVisibility(View.VISIBLE);
            rltInvite.setVisibility(View.VISIBLE);
            UserManager.getInstance().loadHeadImage(getApplicationContext(), ivUserImg, team.getInvited().avatar);
            tvwUserName.setText(team.getInvited().username);
            // The mobile number passes through StringUtils.getHidePhone before it is displayed.
            tvwUserPhone.setText(StringUtils.getHidePhone(team.getInvited().getMobile()) + "");
            tvwUserWx.setText(team.getInvited().getWx());
            if (TextUtils.isEmpty(team.getInvited().getWx())) {
                tvwUserCopyWx.setVisibility(View.GONE);
            } else {
                tvwUserCopyWx.setVisibility(View.VISIBLE);
            }
            ivUserLevel.setVisibility(View.GONE);
        } else {
            lltInviteNotice.setVisibility(View.GONE);
            rltInvite.setVisibility(View.GONE);
        }
    }

    /**
     * The loading dialog opened here is dismissed in both callbacks, so it closes whether the
     * request succeeds or fails.
     */
    private void getData() {
        showLoadingDialog(mActivity, true);

        Map<String, String> map = new HashMap<>();
        // An explicit uid from the intent wins; otherwise the signed-in user's uid is sent. For
        // example, uid 0 from a missing extra falls back to the current user. Token and loginTime
        // always come from the signed-in user.
        if (uid > 0) {
            map.put("uid", uid + "");
        } else {
            map.put("uid", App.get().getUser_2().getUid() + "");
        }
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        RetrofitClient.getService_(mActivity).user_get_request_user_team_(map).enqueue(new DataCallBack<Team>() {
            @Override
            public void onResponse(Call<BaseEntity<Team>> call, Response<BaseEntity<Team>> response) {
                super.onResponse(call, response);
                dismissLoadingDialog();

                BaseEntity entity = response.body();
                // A null body means no usable payload, so only an error toast is shown and team
                // keeps its previous value.
                if (entity != null) {
                    team = (Team) entity.data;
                    initDataToView();
                } else {
                    ToastUtil.makeToast(getString(R.string.intenet_recived_des_hqxisb));
                }

            }

            @Override
            public void onFailure(Call<BaseEntity<Team>> call, Throwable t) {
                super.onFailure(call, t);
                dismissLoadingDialog();
                LogUtils.e(t);
                // Only ResultException failures reach the user, as a toast with the API error
                // message; other throwables are only logged.
                if (t instanceof ResultException) {
                    ResultException resultException = (ResultException) t;
                    Log.e("ApiError", GsonUtil.toJson(resultException.getApiError()));
                    if (resultException != null) {
                        ToastUtil.makeToast(resultException.getApiError().getErrorShowMsg());
                    }
                }
            }
        });
    }

    @OnClick({R.id.a_myteam_lltDirectFans, R.id.a_myteam_lltSecondHand, R.id.a_myteam_lltQzFans, R.id.btnInvite, R.id.tvwNjs, R.id.tvwUserCopyWx, 2131296515, 2131296516, 2131300145})
    public void onViewClicked(View view) {
        // The three count rows open fan lists with type 1 (direct), 2 (second-hand) and 3
        // (potential), each with time 0 and the shown uid; only the potential list also receives
        // FANS_Z.
        switch (view.getId()) {
            case R.id.a_myteam_lltDirectFans:
                startActivity(new Intent(MyTeamActivity.this, TeamFansActivity.class).putExtra("uid", uid).putExtra("time", 0).putExtra("type", 1));
                break;
            case R.id.a_myteam_lltSecondHand:
                startActivity(new Intent(MyTeamActivity.this, TeamFansActivity.class).putExtra("uid", uid).putExtra("time", 0).putExtra("type", 2));
                break;
            case R.id.a_myteam_lltQzFans:
                startActivity(new Intent(MyTeamActivity.this, PotentialFansActivity.class).putExtra("FANS_Z", typeZ).putExtra("uid", uid).putExtra("time", 0).putExtra("type", 3));
                break;
            case R.id.btnInvite:
                startActivity(new Intent(mActivity, InviteFriendAct.class));
                break;
            case R.id.tvwNjs: {
                // Before show, the dialog window is centred, stripped of decor padding and
                // stretched to full width; the dialog cannot be cancelled.
                final JsDialog dialog = new JsDialog(this);
                //调整dialog背景大小
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                dialog.setIsCancelable(false).setChooseListener(new JsDialog.ChooseListener() {
                    @Override
                    public void onChoose(int type) {
                    }
                }).show();
            }
            break;
            case R.id.tvwUserCopyWx: {
                // Checks the displayed text rather than team, so an empty value ends with a toast
                // before anything is copied.
                if (TextUtils.isEmpty(tvwUserWx.getText())) {
                    App.toast(this, getString(R.string.title_my_team_copy_wxwk));
                    return;
                }
                TxtUtil.copy(this, tvwUserWx.getText().toString());
            }
            break;
        }
    }
}
