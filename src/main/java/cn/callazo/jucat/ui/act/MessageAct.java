package cn.callazo.jucat.ui.act;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.MessageIndexResponse;
import cn.callazo.jucat.response.UserInfoResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.LogUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ClassName :MessageAct
 * Des : 消息
 **/

public class MessageAct extends BaseActivity {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.rltYJ)
    RelativeLayout rltYJ;
    @BindView(R.id.tvwYongJin)
    TextView tvwYongJin;
    @BindView(R.id.rltSystem)
    RelativeLayout rltSystem;
    @BindView(R.id.tvwSystem)
    TextView tvwSystem;
    @BindView(R.id.rltCPA)
    RelativeLayout rltCPA;
    @BindView(R.id.tvwCPA)
    TextView tvwCPA;
    @BindView(R.id.ivDot1)
    ImageView ivDot1;
    @BindView(R.id.ivDot2)
    ImageView ivDot2;
    @BindView(R.id.ivDot3)
    ImageView ivDot3;
    @BindView(R.id.ivUserImg1)
    ImageView ivUserImg1;
    @BindView(R.id.rltUserImg2)
    RelativeLayout rltUserImg2;
    @BindView(R.id.ivCPARight)
    ImageView ivCPARight;
    @BindView(R.id.main)
    RelativeLayout main;
    UserInfo userInfo;

    // 订阅者方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent simpleEvent) {
        if (simpleEvent.type == SimpleEventType.ON_MESSAGE_REFLU_NUM) {
            getData();
        }
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (App.get().getUser_2() != null) {
            requestUserInfo(App.get().getUser_2().getUid());
            getData();
        }
    }

    private void requestUserInfo(String uid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        App.get().getJuCatService().user_get_request_index(map).enqueue(new retrofit2.Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                UserInfoResponse userInfoResponse = response.body();
                if (userInfoResponse != null && userInfoResponse.userInfo != null) {
                    userInfo = userInfoResponse.userInfo;
                    UserManager.getInstance().setSaveUser(userInfoResponse.userInfo);
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", App.get().getUser_2().getUid() + "");
        map.put("token", App.get().getUser_2().getToken());
        map.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        App.get().getJuCatService().system_msg_index(map).enqueue(new retrofit2.Callback<MessageIndexResponse>() {
            @Override
            public void onResponse(Call<MessageIndexResponse> call, Response<MessageIndexResponse> response) {
                MessageIndexResponse messageIndexResponse = response.body();
                if (messageIndexResponse != null) {
                    if (messageIndexResponse.getMessageIndex() != null) {
                        if (messageIndexResponse.getMessageIndex().getType_2() != null) {
                            if (messageIndexResponse.getMessageIndex().getType_2().is_new == 1) {
                                tvwYongJin.setText("您有新的佣金消息");
                                ivDot1.setVisibility(View.VISIBLE);
                            } else if (messageIndexResponse.getMessageIndex().getType_2().is_new == 0) {
                                tvwYongJin.setText("暂无新的佣金消息");
                                ivDot1.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            tvwYongJin.setText("暂无新的佣金消息");
                            ivDot1.setVisibility(View.INVISIBLE);
                        }

                        if (messageIndexResponse.getMessageIndex().getType_1() != null) {
                            if (messageIndexResponse.getMessageIndex().getType_1().is_new == 1) {
                                tvwSystem.setText("您有新的系统消息");
                                ivDot2.setVisibility(View.VISIBLE);
                            } else if (messageIndexResponse.getMessageIndex().getType_1().is_new == 0) {
                                tvwSystem.setText("暂无新的系统消息");
                                ivDot2.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            tvwSystem.setText("暂无新的系统消息");
                            ivDot2.setVisibility(View.INVISIBLE);
                        }
                        if (messageIndexResponse.getMessageIndex().getType_3() != null) {
                            if (messageIndexResponse.getMessageIndex().getType_3().is_new == 1) {
                                tvwCPA.setText("您有新的CPA消息");
                                ivDot3.setVisibility(View.VISIBLE);
                            } else if (messageIndexResponse.getMessageIndex().getType_3().is_new == 0) {
                                tvwCPA.setText("暂无新的CPA消息");
                                ivDot3.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            tvwCPA.setText("暂无新的CPA消息");
                            ivDot3.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        tvwSystem.setText("暂无新的系统消息");
                        ivDot1.setVisibility(View.INVISIBLE);
                        tvwYongJin.setText("暂无新的佣金消息");
                        ivDot2.setVisibility(View.INVISIBLE);
                        tvwCPA.setText("暂无新的CPA消息");
                        ivDot3.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvwSystem.setText("暂无新的系统消息");
                    ivDot1.setVisibility(View.INVISIBLE);
                    tvwYongJin.setText("暂无新的佣金消息");
                    ivDot2.setVisibility(View.INVISIBLE);
                    tvwCPA.setText("暂无新的CPA消息");
                    ivDot3.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(Call<MessageIndexResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                tvwSystem.setText("暂无新的系统消息");
                ivDot1.setVisibility(View.INVISIBLE);
                tvwYongJin.setText("暂无新的佣金消息");
                ivDot2.setVisibility(View.INVISIBLE);
                tvwCPA.setText("暂无新的CPA消息");
                ivDot3.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    private void initView() {

    }

    @Override
    public boolean supportActionbar() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.act_message;
    }

    @OnClick({R.id.btnBack, R.id.rltYJ, R.id.rltSystem, R.id.rltCPA})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.rltYJ:
                startActivity(new Intent(MessageAct.this, CommissionAct.class));
                break;
            case R.id.rltSystem:
                startActivity(new Intent(MessageAct.this, SystemMessageAct.class));
                break;
            case R.id.rltCPA:
                startActivity(new Intent(this, CpaMessageAct.class).putExtra("userInfo", userInfo));
                break;
            default:
                break;
        }
    }
}
