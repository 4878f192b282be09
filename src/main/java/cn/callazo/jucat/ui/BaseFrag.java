/*
 * Abstract base for the app's fragments: it caches the host activity and an inflater in onCreate
 * and offers a reusable spinner overlay, a lazily built permission helper and a set of popups
 * built through UtilsPopWindow. The popups are an earn-money menu, info text windows, a share
 * sheet and a real-name verification prompt. Each popup helper passes UtilsPopWindow an empty list
 * and later dismisses the list's first Dialog, so it relies on UtilsPopWindow putting the shown
 * dialog at index 0. EventBus registration follows the view lifecycle, from onViewCreated to
 * onDestroyView, but only when a subclass makes autoBindEvent return true.
 */
package cn.callazo.jucat.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.CatCoinActCenterActivity;
import cn.callazo.jucat.app.activity.Html_All_Return_purchaseActivity;
import cn.callazo.jucat.app.activity.RealNameAuthenticationActivity;
import cn.callazo.jucat.app.activity.RewardActivity;
import cn.callazo.jucat.app.activity.TaskDailyWelfareActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ActionUtil;
import cn.callazo.jucat.app.utill.ShareUtill;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.entities.User;
import cn.callazo.jucat.entities.task.Task;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.view.ShareContentDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFrag extends Fragment implements View.OnClickListener {
    /**
     * Taken from the runtime class, so each subclass gets its own simple name rather than
     * "BaseFrag".
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected View mRootView;
    protected LayoutInflater mLayoutInft;
    /**
     * Both this and mActivity hold the same host activity once onCreate has run; both are null
     * before then.
     */
    protected FragmentActivity mCtx;
    private Unbinder unbinder;
    /**
     * Never assigned in this class; it is left for subclasses that keep a list adapter.
     */
    protected BaseQuickAdapter mAdapter;
    private RxPermissions mRxPermission;
    public Activity mActivity;
    /**
     * Holds only the most recent HUD; showLoadingDialog dismisses the previous one before
     * replacing this reference.
     */
    public KProgressHUD mLoadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // By onCreate the fragment is attached, so getActivity() returns the host that is cached
        // here and used for the inflater lookup below.
        mCtx = getActivity();
        mActivity= getActivity();
        mLayoutInft = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Linear search over the app-wide task models, matching the task's ty_id parsed as an int
     * against each model id; for example ty_id "3" returns the name of the model whose id is 3. It
     * returns "" when the list is null, empty or has no match, and a ty_id that is not an integer
     * makes Integer.parseInt throw NumberFormatException.
     */
    public String  getTName(Task t){
        if(App.get().taskModels!=null && App.get().taskModels.size()>0){
            for(TaskModel m:App.get().taskModels){
                if(Integer.parseInt(t.getTy_id())==m.getId())
                    return m.getName();
            }
        }
        return "";
    }

    /**
     * Nothing is shown if the activity is finishing. Otherwise any current HUD is dismissed first
     * so two spinners never stack, then a 72 by 72 spinner is shown with no background dimming,
     * and isCancel decides whether the user can cancel it.
     */
    public void showLoadingDialog(Activity activity,boolean isCancel){
        if(!activity.isFinishing()){
            dismissLoadingDialog();
            mLoadingDialog = KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(isCancel)
                    .setSize(68 + 4, 68 + 4)
                    .setAnimationSpeed(2)
                    .setDimAmount(0f)
                    .show();
        }
    }

    /**
     * Created on the first call from the host activity and reused afterwards, so the first call
     * must happen while the fragment is attached.
     */
    public RxPermissions getRxPermission(){
        if(mRxPermission ==null){
            mRxPermission = new RxPermissions(this.getActivity());
        }
        return mRxPermission;
    }

    /**
     * Does nothing when no HUD was ever created or it is already hidden; the reference is kept
     * either way.
     */
    public void dismissLoadingDialog(){
        if(mLoadingDialog!=null&&mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
    }
    /**
     * 赚钱弹窗
     */
    public void inintMakeMoneyWindow(){
        // Every row handler first dismisses the popup at index 0 and then navigates. All rows
        // except the first need a logged-in user (getUser_2() non-null); without one they start
        // LoginAct with request code 100, whose result comes back to this fragment.
        List<Dialog> popupWindowList=new ArrayList<>();
        View view= UtilsPopWindow.showRankmakePopUpWindow(getActivity(),popupWindowList);
        //钱附馆
        ((LinearLayout) view.findViewById(R.id.dialog_rank_make_mb_layoutQfg)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowList.get(0).dismiss();
                ActionBean bean=new ActionBean();
                // The uid is appended when a user is logged in and an empty string otherwise, so
                // this row opens its page even without a login.
                bean.setH5_url("http://api.apphost.example/m/activity/return_score?view=android&uid="+(App.get().getUser_2()!=null?App.get().getUser_2().getUid():""));
                bean.setName(getString(R.string.title_task_qfg));
                startActivity(new Intent(mActivity, Html_All_Return_purchaseActivity.class).putExtra("bean",bean));
            }
        });

        //签到
        ((LinearLayout) view.findViewById(R.id.dialog_rank_make_mb_layoutQdDay)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowList.get(0).dismiss();
                if(App.get().getUser_2()==null){
                    startActivityForResult(new Intent(getActivity(), LoginAct.class),100);
                    return;
                }
                App.get().getUser_2().getIs_new_task();//1是新手
                // is_new_task equal to 1 gives type 1; any other value gives 0. It is passed to
                // the activity as the "type" extra.
                int type=App.get().getUser_2().getIs_new_task()==1?1:0;
                startActivity(new Intent(mActivity, CatCoinActCenterActivity.class).putExtra("type",type));
            }
        });

        //打赏
        ((LinearLayout) view.findViewById(R.id.dialog_rank_make_mb_layoutDs)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowList.get(0).dismiss();
                if(App.get().getUser_2()==null){
                    startActivityForResult(new Intent(getActivity(), LoginAct.class),100);
                    return;
                }
                // Only a value of 1 opens RewardActivity directly; 0 or any other value shows the
                // verification prompt through getAttestationPayStatus(1).
                if (App.get().getUser_2().getIs_attestation() == 1) {//1认证
                    //跳转到打赏
                    startActivity(new Intent(mActivity, RewardActivity.class));
                } else if (App.get().getUser_2().getIs_attestation() == 0) {//0未认证
                    getAttestationPayStatus(1);
                } else {
                   getAttestationPayStatus(1);
                }
            }
        });

        //聚猫任务
        ((LinearLayout) view.findViewById(R.id.dialog_rank_make_mb_layoutTaskMakeMoney)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowList.get(0).dismiss();
                if(App.get().getUser_2()==null){
                    startActivityForResult(new Intent(getActivity(), LoginAct.class),100);
                }else {
                    // The task screen is opened by ActionUtil from the host activity.
                    ActionUtil.toJuCatTask(mActivity);
                }
            }
        });

        //每日福利
        ((LinearLayout) view.findViewById(R.id.dialog_rank_make_mb_layoutTaskDay)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowList.get(0).dismiss();
                if(App.get().getUser_2()==null){
                    startActivityForResult(new Intent(getActivity(), LoginAct.class),100);
                }else {
                    startActivity(new Intent(mActivity, TaskDailyWelfareActivity.class));
                }
            }
        });
    }
    //自定通用View
    public void inintUpWindow(String mc,String cResult){
        // The title is hidden only when mc equals the dialog_view_mc_mcjs string, so that popup
        // shows the content alone; the content is set as plain text.
        ArrayList<Dialog> popupWindowList=new ArrayList<>();
        View view=UtilsPopWindow.showVIewPopUpWindow(getActivity(),popupWindowList);
        TextView title=(TextView) view.findViewById(R.id.dialog_view_tvTitle);
        TextView cont=(TextView) view.findViewById(R.id.dialog_view_vip_tvCont);
        title.setText(mc);
        if(TextUtils.equals(mc,getString(R.string.dialog_view_mc_mcjs))){
            title.setVisibility(View.GONE);
        }else {
            title.setVisibility(View.VISIBLE);
        }
        cont.setText(cResult);
    }
    //自定通用View
    public void inintUpWindow(String mc,String cResult,int isx){
        // isx is not read here. The title is always hidden and the content is parsed as HTML,
        // unlike the two-argument overload.
        ArrayList<Dialog> popupWindowList=new ArrayList<>();
        View view=UtilsPopWindow.showVIewPopUpWindow(getActivity(),popupWindowList);
        TextView title=(TextView) view.findViewById(R.id.dialog_view_tvTitle);
        TextView cont=(TextView) view.findViewById(R.id.dialog_view_vip_tvCont);
        title.setText(mc);
        title.setVisibility(View.GONE);
        cont.setText(Html.fromHtml(cResult));
    }
    //自定通用View,带确定按钮
    public void inintUpWindow_(String mc,String cResult,int isx){
        // The button only dismisses the popup. The content is one centered line of HTML. isx 1
        // colours it c_fcc317 with the coin icon on the left, isx 2 colours it c_ff2929 with no
        // drawable, and any other value keeps the layout's colour and drawables.
        List<Dialog> popupWindowList=new ArrayList<>();
        View view=UtilsPopWindow.showVIewPopUpWindow_(getActivity(),popupWindowList);
        TextView title=(TextView) view.findViewById(R.id.dialog_view_tvTitle);
        TextView cont=(TextView) view.findViewById(R.id.dialog_view_vip_tvCont);
        TextView bt=(TextView) view.findViewById(R.id.dialog_view_btnKnow);
        bt.setVisibility(View.VISIBLE);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowList.get(0).dismiss();
            }
        });
        title.setText(mc);
        cont.setText(Html.fromHtml(cResult));
        cont.setSingleLine(true);
        cont.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        if(isx==1){
            cont.setTextColor(mActivity.getResources().getColor(R.color.c_fcc317));
            cont.setSingleLine(true);
            cont.setCompoundDrawablesWithIntrinsicBounds(mActivity.getResources().getDrawable(R.mipmap.ic_cat_coin_new),null,null,null);
        }else if(isx==2){
            cont.setTextColor(mActivity.getResources().getColor(R.color.c_ff2929));
            cont.setSingleLine(true);
            cont.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }

    }

    //友盟分享
    public void popShareDialog(UMWeb umWeb) {
        // The window is pinned to the bottom at full width with zero decor padding so the sheet
        // spans the screen edge to edge; these attributes are set before show().
        ShareContentDialog shareDialog = new ShareContentDialog(mActivity);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The sheet cannot be cancelled by the user; the chosen target and umWeb go to ShareUtill
        // only for the WHICH_FUN action.
        shareDialog.setIsCancelable(false).setChooseListener(new ShareContentDialog.ChooseListener() {
            @Override
            public void onChoose(int action, int target) {
                // Only WHICH_FUN starts a share; other choices do nothing here.
                if (action == ShareContentDialog.ChooseListener.WHICH_FUN) {
                    ShareUtill.newInstance(mActivity.getApplication()).getShapeType(target, umWeb, mActivity);
                }
            }
        }).show();
    }

    //实名认证弹窗
    public void getAttestationPayStatus(int type){
        // Only type 1 does anything; other values return without showing a dialog. Confirm
        // dismisses and opens RealNameAuthenticationActivity, and cancel only dismisses.
        if(type==1){//1弹确定弹窗
            final List<Dialog> dialogList = new ArrayList<>();
            View view= UtilsPopWindow.showDialogViewWindow(mActivity,"",getResources().getString(R.string.title_smrz_wsmrz_des),dialogList);
            Button commit=(Button) view.findViewById(R.id.dialog_btnSumbit);
            Button cancle=(Button)view.findViewById(R.id.dialog_btnCancel);
            cancle.setText(getResources().getString(R.string.title_smrz_qx));
            commit.setText(getResources().getString(R.string.title_smrz_qrz));
            commit.setTextColor(getResources().getColor(R.color.c_ffef1d33));
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogList.get(0).dismiss();
                    startActivity(new Intent(mActivity, RealNameAuthenticationActivity.class));
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogList.get(0).dismiss();
                }
            });
        }
    }

    //实名认证支付状态
    public void getAttestationPayStatus_(){
      // A user must be logged in, because getUser_2() is dereferenced directly. Any successful
      // response opens RealNameAuthenticationActivity whatever its body. On error the message is
      // shown as a toast (a null errorMsg becomes the text "null") and the verification popup is
      // shown.
      Api.api().getAttestationPayStatus(App.get().getUser_2().getUid(), new SimpleRequestListener<String>() {
          @Override
          public void onStart() {
          }

          @Override
          public void onFinish() {
          }

          @Override
          public void onSuccess(String response) {
              startActivity(new Intent(mActivity, RealNameAuthenticationActivity.class));
          }

          @Override
          public void onError(ApiError error) {

              super.onError(error);
              ToastUtil.makeToast(""+error.errorMsg);
              ArrayList<Dialog> popupWindowList=new ArrayList<>();
              UtilsPopWindow.showSmrzPopUpWindow(mActivity,popupWindowList);

          }
      });
    }

    /**
     * Persistence of the logged-in user is delegated to UserManager.
     */
    public void setSaveUser(User u){
        UserManager.getInstance().saveLoginUser(u);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens once the view exists and is paired with unregistration in
        // onDestroyView, so subscribers only receive events while the view is alive.
        bindEvent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unBindEvent();
    }

    /**
     * The isRegistered check makes repeated calls harmless; EventBus throws if the same subscriber
     * is registered twice.
     */
    public void bindEvent() {
        if (autoBindEvent()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * Also guarded by autoBindEvent, so a subclass that switches its return value between calls
     * could leave a subscriber registered.
     */
    public void unBindEvent() {
        if (autoBindEvent()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * Only unregisters from EventBus; it offers subclasses a way to do that before onDestroyView.
     */
    public void gc() {
        unBindEvent();
    }

    public boolean autoBindEvent() {
        return false;
    }

    public static void main(String args[]){

    }

    /**
     * Redeclared as abstract, so every subclass must handle clicks for the views it wires to this
     * fragment as their listener.
     */
    @Override
    public abstract void onClick(View v);

}
