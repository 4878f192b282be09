/*
 * Supplies a base for app fragments built on SupportFragment. onCreateView inflates layoutId()
 * into mView. onViewCreated binds ButterKnife views, registers with EventBus when autoBindEvent is
 * true, then calls the subclass's initLazyView. It also offers shared helpers: a progress HUD, a
 * cached RxPermissions, task-name lookup from the task models cached on App, a bottom share sheet
 * and several popups built through UtilsPopWindow. The real-name flow runs from the
 * inintGameSmrzWindow popup to getAttestationPayStatus_, which queries the server and opens
 * RealNameAuthenticationActivity on success.
 */
package cn.callazo.jucat.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.RealNameAuthenticationActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ShareUtill;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.IUI;
import cn.callazo.jucat.entities.User;
import cn.callazo.jucat.entities.task.Task;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.view.ShareContentDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.umeng.socialize.media.UMWeb;
import com.yatatsu.autobundle.AutoBundle;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends SupportFragment implements IUI {

    /**
     * Most recent HUD, kept so the next show or dismissLoadingDialog can close it.
     */
    public KProgressHUD mLoadingDialog;
    /**
     * Host activity captured in onAttach; the share and popup helpers use it for resources and
     * intents.
     */
    public Activity mActivity;
    private Unbinder unbinder;
    public BaseQuickAdapter mAdapter;
    private RxPermissions mRxPermission;
    /**
     * Root view inflated from layoutId(); it stays null when layoutId() returns 0.
     */
    public View mView;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutId() != 0) {
            mView = inflater.inflate(layoutId(), container, false);
            // With no saved state, AutoBundle fills fields from the arguments; otherwise it fills
            // them from the saved bundle.
            bindBundle(savedInstanceState);
            return mView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    /**
     * Returning 0 hands view creation to the superclass and leaves mView unset.
     */
    public abstract int layoutId();

    public boolean autoBindViews() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Runs last in onViewCreated, after view binding and EventBus registration.
     */
    public abstract void initLazyView();

    /**
     * Does nothing while the activity is finishing. It first closes any HUD still showing, so only
     * one is on screen. The new HUD spins at 72 by 72 with no dim, and isCanCancel decides whether
     * the user can cancel it.
     */
    public void showLoadingDialog(Activity activity, boolean isCanCancel) {
        if (!activity.isFinishing()) {
            dismissLoadingDialog();
            mLoadingDialog = KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(isCanCancel)
                    .setSize(72, 72)
                    .setAnimationSpeed(2)
                    .setDimAmount(0F)
                    .show();
        }
    }

    /**
     * 获取任务名称
     */
    public String getTName(Task item) {
        // Stays the empty string when the task model list is null or empty or when no id matches.
        String name = "";
        if (App.get().taskModels != null && App.get().taskModels.size() > 0) {

            for (TaskModel t : App.get().taskModels) {
                // ty_id is parsed as an int on every pass, so a non-numeric id throws
                // NumberFormatException; for example, ty_id "3" stops at the first model whose id
                // is 3 and returns its name.
                if (Integer.parseInt(item.getTy_id()) == t.getId()) {
                    name = t.getName();
                    break;
                }
            }
        }
        return name;
    }

    /**
     * 根据任务找到相应的去做
     */
    public void initRHDo(String tyName) {
        if (tyName.equalsIgnoreCase(getString(R.string.rank_txt_rang_mrrw))) {//每日任务
        } else if (tyName.equalsIgnoreCase(getString(R.string.rank_txt_rang_zqrwj))) {//周请任务界
        } else if (tyName.equalsIgnoreCase(getString(R.string.rank_txt_rang_ds))) {//猜一猜
        } else if (tyName.equalsIgnoreCase(getString(R.string.rank_txt_rang_mrqdj))) {//每日签到
        } else if (tyName.equalsIgnoreCase(getString(R.string.rank_txt_rang_qfg))) {//签分狗
        }
    }

    /**
     * 权限请求框架
     *
     * @return RxPermissions
     */
    public RxPermissions getRxPermission() {
        // Created on first use with the host activity and reused after that; call it only while
        // attached.
        if (mRxPermission == null) {
            mRxPermission = new RxPermissions(getActivity());
        }
        return mRxPermission;
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // getView() already returns the inflated view here, so ButterKnife binds it before
        // initLazyView uses the fields.
        bindView();
        super.onViewCreated(view, savedInstanceState);
        bindEvent();
        initLazyView();
    }

    public void popShareDialog(final UMWeb umWeb) {
        ShareContentDialog shareContentDialog = new ShareContentDialog(mActivity);
        Window dialogWindow = shareContentDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Zero decor padding together with MATCH_PARENT width and bottom gravity makes the sheet
        // span the screen edge to edge at the bottom.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        shareContentDialog.setIsCancelable(false).setChooseListener(new ShareContentDialog.ChooseListener() {
            @Override
            public void onChoose(int postion, int actionId) {
                // Only the WHICH_FUN position forwards the chosen actionId and the web content to
                // ShareUtill; other positions do nothing here.
                if (postion == ShareContentDialog.ChooseListener.WHICH_FUN) {

                    ShareUtill.newInstance(mActivity.getApplication()).getShapeType(actionId, umWeb, mActivity);

                }
            }
        }).show();
    }


    /**
     * 弹出提示窗口
     */
    public void inintUpWindow(String title, String content) {
        final List<Dialog> dialog = new ArrayList<Dialog>();
        View view = UtilsPopWindow.showVIewPopUpWindow(getActivity(), dialog);
        TextView ty_title = (TextView) view.findViewById(R.id.dialog_view_tvTitle);
        TextView ty_content = (TextView) view.findViewById(R.id.dialog_view_vip_tvCont);
        ty_title.setText(title);
        // Hides the title when it equals the dialog_view_mc_mcjs string and shows it for any other
        // title.
        if (TextUtils.equals(title, getString(R.string.dialog_view_mc_mcjs))) {
            ty_title.setVisibility(View.GONE);
        } else {
            ty_title.setVisibility(View.VISIBLE);
        }
        ty_content.setText(content);
    }


    /**
     * 弹出提示窗口，type 决定内容的颜色和图标
     */
    public void inintUpWindow(String title, String content, int type) {
        final List<Dialog> dialog = new ArrayList<Dialog>();
        View view = UtilsPopWindow.showVIewPopUpWindow(getActivity(), dialog);
        TextView ty_title = (TextView) view.findViewById(R.id.dialog_view_tvTitle);
        TextView ty_content = (TextView) view.findViewById(R.id.dialog_view_vip_tvCont);
        ty_title.setText(title);
        // Content is parsed as HTML and kept to one line whatever the type.
        ty_content.setText(Html.fromHtml(content));
        ty_content.setSingleLine(true);
        // Type 1 shows the text in the c_fcc317 colour with the cat coin icon on its left. Type 2
        // uses c_ff2929 and clears any icon. Other values keep the layout's default colour.
        if (type == 1) {
            ty_content.setTextColor(mActivity.getResources().getColor(R.color.c_fcc317));
            ty_content.setSingleLine(true);
            Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.ic_cat_coin_new);
            ty_content.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (type == 2) {
            ty_content.setTextColor(mActivity.getResources().getColor(R.color.c_ff2929));
            ty_content.setSingleLine(true);
            ty_content.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * 活跃结束对话框
     */
    public void inintUpHyWindow(String title, String content, int type) {
        final List<Dialog> dialog = new ArrayList<Dialog>();
        View view = UtilsPopWindow.showVIewHyPopUpWindow(getActivity(), dialog);
        TextView ty_title = (TextView) view.findViewById(R.id.dialog_view_tvTitle);
        TextView ty_content = (TextView) view.findViewById(R.id.dialog_view_vip_tvCont);
        ty_title.setText(title);
        // The title is set but always hidden in this popup.
        ty_title.setVisibility(View.GONE);
        ty_content.setText(Html.fromHtml(content));
    }

    /**
     * 实名认证弹框
     */
    public void inintGameSmrzWindow(String title, String content) {
        final List<Dialog> dialog = new ArrayList<Dialog>();
        View view = UtilsPopWindow.showGameSmrzPopUpWindow(getActivity(), dialog);
        TextView ty_do = (TextView) view.findViewById(R.id.d_game_smrz_tvDo);
        TextView ty_des = (TextView) view.findViewById(R.id.d_game_smrz_des);
        ty_des.setText(Html.fromHtml(content));
        ty_do.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on UtilsPopWindow having put the shown dialog at index 0 of the list; an
                // empty list would throw here.
                dialog.get(0).dismiss();
                getAttestationPayStatus_();
            }
        });
    }

    /**
     * type 为 1 时提示未实名认证，确认后进入实名认证页面
     */
    public void getAttestationPayStatus(int type) {
        // Any type other than 1 shows nothing.
        if (type == 1) {
            final List<Dialog> dialog = new ArrayList<Dialog>();
            View view = UtilsPopWindow.showDialogViewWindow(mActivity, "", (getResources().getString(R.string.title_smrz_wsmrz_des)), dialog);
            Button btnSubmit = (Button) view.findViewById(R.id.dialog_btnSumbit);
            Button btnCancel = (Button) view.findViewById(R.id.dialog_btnCancel);
            btnCancel.setText(getResources().getString(R.string.title_smrz_qx));
            btnSubmit.setText(getResources().getString(R.string.title_smrz_qrz));
            btnSubmit.setTextColor(getResources().getColor(R.color.c_ffef1d33));
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.get(0).dismiss();
                    Intent intent = new Intent(mActivity, RealNameAuthenticationActivity.class);
                    // Confirming opens the real-name authentication screen; cancelling below only
                    // closes the dialog.
                    startActivity(intent);
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.get(0).dismiss();

                }
            });
        }
    }

    /**
     * 查询认证支付状态，成功后进入实名认证页面
     */
    public void getAttestationPayStatus_() {
        // Uses the uid of App's current user, so a user must be set before this runs.
        Api.api().getAttestationPayStatus(App.get().getUser_2().getUid(), new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String string) {
                Intent intent = new Intent(mActivity, RealNameAuthenticationActivity.class);
                startActivity(intent);
            }

            public void onStart() {
            }

            @Override
            public void onError(ApiError e) {
                super.onError(e);
                // Appending "" turns a null errorMsg into the text "null" instead of passing null
                // on.
                ToastUtil.makeToast(e.errorMsg + "");
                final List<Dialog> dialog = new ArrayList<Dialog>();
                // After the toast, a separate real-name popup is shown through UtilsPopWindow.
                UtilsPopWindow.showSmrzPopUpWindow(mActivity, dialog);
            }

            public void onFinish() {
            }
        });
    }


    public void setSaveUser(User _u) {
        // Persists the user through UserManager's shared instance.
        UserManager.getInstance().saveLoginUser(_u);

    }

    @Override
    public void bindView() {
        // Uses getView(), so it must run after onCreateView has returned a view.
        if (autoBindViews())
            unbinder = ButterKnife.bind(this, getView());
    }

    @Override
    public void unBindView() {
        // Skips unbinding when binding is disabled or never happened.
        if (autoBindViews() && null != unbinder)
            unbinder.unbind();
    }

    @Override
    public void setUpView(int loadingResId) {

    }

    @Override
    public void bindEvent() {
        if (autoBindEvent()) {
            // Registers at most once, even if bindEvent is called again.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The values saved here are what bindBundle reads back when the fragment is recreated.
        if (autoBindBundle())
            AutoBundle.pack(this, outState);

    }

    @Override
    public void bindBundle(Bundle savedInstanceState) {
        if (autoBindBundle()) {
            if (savedInstanceState == null) {
                AutoBundle.bind(this);
            } else {
                AutoBundle.bind(this, savedInstanceState);
            }
        }
    }

    @Override
    public void unBindEvent() {
        // Checks isRegistered first, so calling it when no registration happened does nothing.
        if (autoBindEvent() && EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void gc() {
        // Undoes bindView and bindEvent in that order.
        unBindView();
        unBindEvent();
    }

    /**
     * Protected so subclasses can return true to have AutoBundle restore fields when the view is
     * created and save them in onSaveInstanceState.
     */
    protected boolean autoBindBundle() {
        return false;
    }

    /**
     * Override to true to register in onViewCreated and unregister in gc.
     */
    public boolean autoBindEvent() {
        return false;
    }
}
