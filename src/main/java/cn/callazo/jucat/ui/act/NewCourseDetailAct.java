/*
 * Shows a full-screen tutorial screen with a title bar and a vertical list, and lets the user
 * share a web link through a bottom share dialog. onCreate reads an int "type" extra and then
 * calls initView. initView wires both title-bar buttons to onClick and builds the dialog and the
 * list. Tapping the action button runs popShareDialog, which pins the dialog to the bottom edge.
 * When the chosen share kind is the link kind, it builds a UMWeb whose description is picked by a
 * second number and passes it to ShareUtill.
 */
package cn.callazo.jucat.ui.act;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.adapter.NewImgAdapter;
import cn.callazo.jucat.app.utill.ShareUtill;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.StatusBarUtil;
import cn.callazo.jucat.view.ListSpacingItemDecoration;
import cn.callazo.jucat.view.ShareContentDialog;

import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class NewCourseDetailAct extends BaseAct {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.btnAction)
    TextView btnAction;
    @BindView(R.id.rlvMenus)
    RecyclerView rlvMenus;
    int type = 0;
    List<Integer> homeMenuList;
    NewImgAdapter newImgAdapter;
    ShareContentDialog shareContentDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.HideSystemStatusBar(this);
        setContentView(R.layout.act_new_course_detail);
        // Binding must follow setContentView, because the binder looks the four views up in the
        // window's decor view; the fields stay null until this call.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        // A missing extra defaults to 0 and is treated as invalid. finish() only asks for the
        // activity to close, so onCreate still goes on to initView afterwards.
        if (type == 0) {
            App.toast(this, "参数错误");
            finish();
        }
        initView();
    }

    private void initView() {

        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_high_back);
        // Both buttons use the activity itself as their listener, so their taps arrive in onClick,
        // where they are told apart by view id.
        btnBack.setOnClickListener(this);
        btnAction.setOnClickListener(this);
        tvwTitle.setText("图文教程");
        // The dialog is built once here. Every popShareDialog call reuses it and sets its window
        // layout and choose listener again.
        shareContentDialog = new ShareContentDialog(this);
        initCategory();
    }


    private void initCategory() {
        homeMenuList = new ArrayList<>();
        homeMenuList.clear();
        newImgAdapter = new NewImgAdapter(this, homeMenuList);
        rlvMenus.addItemDecoration(new ListSpacingItemDecoration(0));
        rlvMenus.setLayoutManager(new LinearLayoutManager(this));
        rlvMenus.setAdapter(newImgAdapter);
    }


    /**
     * This and the following lifecycle overrides only delegate to the base class.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    private void popShareDialog() {
        // The window is pinned to the bottom, its decor padding is removed and its width matches
        // the parent, so the sheet spans the full screen width while its height follows its
        // content.
        Window window = shareContentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        shareContentDialog
                .setIsCancelable(false)
                .setChooseListener(new ShareContentDialog.ChooseListener() {
                    @Override
                    public void onChoose(int shareType, int shashType) {

                        // Only the link share kind does anything; other kinds are ignored.
                        // shashType 1 to 7 selects the description, and any other value leaves the
                        // description unset while the title is still set.
                        if (shareType == ShareContentDialog.ChooseListener.WHICH_FUN) {
                            //分享链接
                            UMWeb web = new UMWeb("http://api.shop.example/m/user/wxLogin");
                            web.setTitle("图文教程");
                            if (shashType == 1) {
                                web.setDescription("新用户省钱购物领券指南");
                            } else if (shashType == 2) {
                                web.setDescription("如何领取及发布任务");
                            } else if (shashType == 3) {
                                web.setDescription("如何查询订单流程指南");
                            } else if (shashType == 4) {
                                web.setDescription("如何查询收益教程指南");
                            } else if (shashType == 5) {
                                web.setDescription("如何收益体现教程指南");
                            } else if (shashType == 6) {
                                web.setDescription("如何邀请好友");
                            } else if (shashType == 7) {
                                web.setDescription("橘猫会员身份等级");
                            }

                            // The same shashType is passed on together with the built link and the
                            // hosting activity.
                            ShareUtill.newInstance(getApplication()).getShapeType(shashType, web, mActivity);
                        }

                    }
                }).show();
    }


    @Override
    public void onClick(View v) {
        // Any id other than the two buttons falls through without action.
        switch (v.getId()) {
            case R.id.btnAction:
                popShareDialog();
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }


}
