/*
 * Binds HomeMenu entries to menu cells in a RecyclerView and decides what a tap on each cell does.
 * Each item's numeric id is used twice. In onBindViewHolder it picks which badges appear: two text
 * labels and a small corner image, plus a fixed icon for one id. In the click listener it picks
 * where the tap leads: an activity, a web address opened through TaobaoUtil, a toast, or a coupon
 * request. App.get().getUser_2() being null counts as logged out, and several ids send such users
 * to LoginAct. The context and list passed to the constructor are shared by every bind and
 * callback, and the two getAttestationPayStatus methods cast that context to Activity.
 */
package cn.callazo.jucat.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.CatCoinActCenterActivity;
import cn.callazo.jucat.app.activity.ProprietaryMallActivity;
import cn.callazo.jucat.app.activity.RealNameAuthenticationActivity;
import cn.callazo.jucat.app.activity.WmWebViewActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ActionUtil;
import cn.callazo.jucat.app.utill.DensityUtil;
import cn.callazo.jucat.app.utill.TaobaoUtil;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.entities.HomeMenu;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.ui.act.BeautyAct;
import cn.callazo.jucat.ui.act.FindCouponAct;
import cn.callazo.jucat.ui.act.GoodStoreAct;
import cn.callazo.jucat.ui.act.InviteFriendAct;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.act.PlatformJDAct;
import cn.callazo.jucat.ui.act.PlatformPDDAct;
import cn.callazo.jucat.ui.act.SubTbAct;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps the caller's list by reference. Changes the caller makes to that list appear
 * only after the caller notifies the adapter.
 */
public class NewHomeMenuAdapter extends RecyclerView.Adapter {
    private List<HomeMenu> homeMenuList;
    /**
     * Used to inflate views, read resources and start activities. It must be an Activity when
     * either getAttestationPayStatus method runs, because both cast it.
     */
    private Context context;

    public NewHomeMenuAdapter(Context context, List<HomeMenu> list) {
        this.context = context;
        homeMenuList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the item take layout params from the
        // RecyclerView without being added to it, because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_menu, parent, false);
        GuessLikeHolder selectHolder = new GuessLikeHolder(view);
        return selectHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        GuessLikeHolder selectHolder = (GuessLikeHolder) holder;
        // The position indexes homeMenuList directly. An out-of-range position throws
        // IndexOutOfBoundsException.
        HomeMenu homeMenu = homeMenuList.get(position);
        // All three image ids start as the item's own image. Only id 15 replaces them, with the
        // fixed more icon.
        int imageRes = homeMenu.getImgId();
        int placeholderRes = homeMenu.getImgId();
        int errorRes = homeMenu.getImgId();
        // Holders are recycled, so every badge is hidden first. Without this, a corner image left
        // from an id 8 cell would stay on a recycled cell now showing id 9, because the id 9
        // branch never touches imvTop.
        selectHolder.item_memu_tvF.setVisibility(View.GONE);
        selectHolder.item_memu_tvF2.setVisibility(View.GONE);
        selectHolder.imvTop.setVisibility(View.GONE);
        // Ids 1 to 5 show the first text badge with its layout text. Ids 6, 16 and 17 show the
        // second badge with their own string. Ids 8, 10, 12, 13 and 14 show a corner image. Ids 7,
        // 9, 11, 15 and any id not listed keep all badges hidden.
        if (homeMenu.getId() == 1) {
            selectHolder.item_memu_tvF.setVisibility(View.VISIBLE);
            selectHolder.item_memu_tvF2.setVisibility(View.GONE);
        } else if (homeMenu.getId() == 2) {
            selectHolder.item_memu_tvF.setVisibility(View.VISIBLE);
            selectHolder.item_memu_tvF2.setVisibility(View.GONE);
        } else if (homeMenu.getId() == 3) {
            selectHolder.item_memu_tvF.setVisibility(View.VISIBLE);
            selectHolder.item_memu_tvF2.setVisibility(View.GONE);
        } else if (homeMenu.getId() == 4) {
            selectHolder.item_memu_tvF.setVisibility(View.VISIBLE);
            selectHolder.item_memu_tvF2.setVisibility(View.GONE);
        } else if (homeMenu.getId() == 5) {
            selectHolder.item_memu_tvF.setVisibility(View.VISIBLE);
            selectHolder.item_memu_tvF2.setVisibility(View.GONE);
        } else if (homeMenu.getId() == 6) {
            selectHolder.item_memu_tvF.setVisibility(View.GONE);
            selectHolder.item_memu_tvF2.setVisibility(View.VISIBLE);
            selectHolder.item_memu_tvF2.setText(context.getString(R.string.feature_gradview_sh));
        } else if (homeMenu.getId() == 7) {
            selectHolder.item_memu_tvF.setVisibility(View.GONE);
            selectHolder.item_memu_tvF2.setVisibility(View.GONE);
        } else if (homeMenu.getId() == 8) {
            selectHolder.imvTop.setVisibility(View.VISIBLE);
            selectHolder.imvTop.setImageResource(R.drawable.ic_proprietary);
            selectHolder.item_memu_tvF.setVisibility(View.GONE);
            selectHolder.item_memu_tvF2.setVisibility(View.GONE);
        } else if (homeMenu.getId() == 9) {
            selectHolder.item_memu_tvF.setVisibility(View.GONE);
            selectHolder.item_memu_tvF2.setVisibility(View.GONE);
        } else if (homeMenu.getId() == 10) {
            selectHolder.imvTop.setVisibility(View.VISIBLE);
            selectHolder.imvTop.setImageResource(R.drawable.ic_beautiful);
            selectHolder.item_memu_tvF.setVisibility(View.GONE);
            selectHolder.item_memu_tvF2.setVisibility(View.GONE);
        } else if (homeMenu.getId() == 11) {
            selectHolder.item_memu_tvF.setVisibility(View.GONE);
            selectHolder.item_memu_tvF2.setVisibility(View.GONE);
        } else if (homeMenu.getId() == 12) {
            selectHolder.imvTop.setVisibility(View.VISIBLE);
            selectHolder.imvTop.setImageResource(R.drawable.ic_cpa);
            selectHolder.item_memu_tvF.setVisibility(View.GONE);
            selectHolder.item_memu_tvF2.setVisibility(View.GONE);
        } else if (homeMenu.getId() == 13) {
            selectHolder.imvTop.setVisibility(View.VISIBLE);
            selectHolder.imvTop.setImageResource(R.drawable.ic_new);
            selectHolder.item_memu_tvF.setVisibility(View.GONE);
            selectHolder.item_memu_tvF2.setVisibility(View.GONE);
        } else if (homeMenu.getId() == 14) {
            selectHolder.imvTop.setVisibility(View.VISIBLE);
            selectHolder.imvTop.setImageResource(R.mipmap.ic_qian_xiaobiaoqian);
            selectHolder.item_memu_tvF.setVisibility(View.GONE);
            selectHolder.item_memu_tvF2.setVisibility(View.GONE);
        } else if (homeMenu.getId() == 15) {
            // Only id 15 overrides the icon; the other ids always show the image from getImgId.
            imageRes = R.mipmap.ic_home_more;
            placeholderRes = R.mipmap.ic_home_more;
            errorRes = R.mipmap.ic_home_more;

        } else if (homeMenu.getId() == 16) {
            selectHolder.item_memu_tvF.setVisibility(View.GONE);
            selectHolder.item_memu_tvF2.setVisibility(View.VISIBLE);
            selectHolder.item_memu_tvF2.setText(context.getString(R.string.feature_gradview_cz));
        } else if (homeMenu.getId() == 17) {
            selectHolder.item_memu_tvF.setVisibility(View.GONE);
            selectHolder.item_memu_tvF2.setVisibility(View.VISIBLE);
            selectHolder.item_memu_tvF2.setText(context.getString(R.string.feature_gradview_lq));
        }

        // The icon loads with the image ids chosen above, so id 15 shows the more icon even while
        // its image is loading or if loading fails.
        UserManager.getInstance().loadMinHeadImage(context, selectHolder.ivMenuImg, imageRes, placeholderRes, errorRes);
        selectHolder.tvwName.setText(homeMenu.getName());
        // Cells at adapter position 5 and beyond get a 35dp icon, and the first five get 40dp. For
        // example, position 4 gives 40dp and position 5 gives 35dp. Both branches set width and
        // height, so a recycled holder never keeps the other size.
        if (holder.getAdapterPosition() >= 5) {
            // The cast needs ivMenuImg to sit inside a LinearLayout in item_home_menu. Any other
            // parent throws ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) selectHolder.ivMenuImg.getLayoutParams();
            lp.width = DensityUtil.dip2px(context, 35);
            lp.height = DensityUtil.dip2px(context, 35);
            selectHolder.ivMenuImg.setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) selectHolder.ivMenuImg.getLayoutParams();
            lp.width = DensityUtil.dip2px(context, 40);
            lp.height = DensityUtil.dip2px(context, 40);
            selectHolder.ivMenuImg.setLayoutParams(lp);
        }
        // The tag holds the bound HomeMenu, so the listener reads back the item the cell currently
        // shows instead of a captured position.
        selectHolder.itemView.setTag(homeMenu);
        selectHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeMenu typeL = (HomeMenu) v.getTag();
                // The tap is dispatched on the same ids used for the badges. An id not listed here
                // does nothing when tapped.
                if (typeL.getId() == 1) {
                    context.startActivity(new Intent(context, SubTbAct.class));
                } else if (typeL.getId() == 2) {
                    context.startActivity(new Intent(context, PlatformJDAct.class));
                } else if (typeL.getId() == 3) {
                    TaobaoUtil.startOpen(context, "https://jhs.m.taobao.com/");

                } else if (typeL.getId() == 4) {
                    ToastUtil.makeToast(context.getString(R.string.feature_gradview_cz_des));
                } else if (typeL.getId() == 5) {
                    // A null getUser_2() means no one is logged in. Ids 5, 12, 14 and 17 send that
                    // case to LoginAct with no extras.
                    if (App.get().getUser_2() == null) {
                        context.startActivity(new Intent(context, LoginAct.class));
                    } else {
                        context.startActivity(new Intent(context, PlatformPDDAct.class));
                    }
                } else if (typeL.getId() == 6) {
                    TaobaoUtil.startOpen(context, "https://chaoshi.m.tmall.com/");
                } else if (typeL.getId() == 7) {
                    TaobaoUtil.startOpen(context, "https://pages.tmall.com/wow/z/import/tmg-rax-home/tmallimportHomewupr-index");
                } else if (typeL.getId() == 8) {
                    if (App.get().getUser_2() != null) {
                        context.startActivity(new Intent(context, ProprietaryMallActivity.class));
                    } else {
                        // Only ids 8 and 13 add the "flag" extra with value "1" when redirecting
                        // to login.
                        context.startActivity(new Intent(context, LoginAct.class).putExtra("flag", "1"));
                    }
                } else if (typeL.getId() == 9) {
                    context.startActivity(new Intent(context, GoodStoreAct.class));
                } else if (typeL.getId() == 10) {
                    context.startActivity(new Intent(context, BeautyAct.class));
                } else if (typeL.getId() == 11) {
                    ActionUtil.toJuCatGame(context);
                } else if (typeL.getId() == 12) {
                    if (App.get().getUser_2() == null) {
                        context.startActivity(new Intent(context, LoginAct.class));
                    }
                } else if (typeL.getId() == 13) {
                    if (App.get().getUser_2() != null) {
                        context.startActivity(new Intent(context, InviteFriendAct.class));
                    } else {
                        context.startActivity(new Intent(context, LoginAct.class).putExtra("flag", "1"));
                    }
                } else if (typeL.getId() == 14) {
                    if (App.get().getUser_2() == null) {
                        context.startActivity(new Intent(context, LoginAct.class));
                    } else {
                        // The "type" extra is 1 only when is_new_task equals 1; any other value,
                        // such as 0 or 2, sends 0.
                        int type1 = App.get().getUser_2().getIs_new_task() == 1 ? 1 : 0;
                        context.startActivity(new Intent(context, CatCoinActCenterActivity.class).putExtra("type", type1));
                    }
                } else if (typeL.getId() == 15) {
                    context.startActivity(new Intent(context, FindCouponAct.class));
                } else if (typeL.getId() == 16) {
                    ToastUtil.makeToast(context.getString(R.string.feature_gradview_cz_des));
                } else if (typeL.getId() == 17) {
                    if (App.get().getUser_2() == null) {
                        context.startActivity(new Intent(context, LoginAct.class));
                    } else {
                        // Only reached when a user is logged in, so the request below carries a
                        // real uid here.
                        getWaimai_coupon_url("1");
                    }
                }
            }
        });
    }

    /**
     * Asks the API for a coupon page address and, when the reply holds one, opens it in
     * WmWebViewActivity. The userid is "0" when no user is logged in. The call returns at once and
     * the result arrives through the listener.
     */
    public void getWaimai_coupon_url(String type) {

        String userid = "0";
        if (App.get().getUser_2() != null) {
            userid = App.get().getUser_2().getUid();
        }


        // The type argument is passed through unchanged. The only caller in this adapter passes
        // "1".
        Api.api().getWaimai_coupon_url(userid, type, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String result) {
                // Nothing opens unless the reply is a JSON object that has a "url" key. Errors
                // go to the shared handler, which toasts them; start and finish are ignored.
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (jsonObject.containsKey("url")) {
                    String url = jsonObject.getString("url");

                    ActionBean actionBean = new ActionBean();
                    actionBean.setH5_url(url);
                    // The page title comes from a string resource, not from the reply. The
                    // ActionBean goes to the web view under the "bean" extra.
                    actionBean.setName(context.getResources().getString(R.string.feature_gradview_mtwm));

                    Intent wbH5Activity = new Intent(context, WmWebViewActivity.class).
                            putExtra("type", "type").putExtra("bean", actionBean);
                    context.startActivity(wbH5Activity);
                }
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });

    }

    /**
     * Nothing happens unless ischeck equals 1. Otherwise it shows a confirm and cancel dialog
     * whose message comes from a string resource and whose confirm button is colored from
     * R.color.c_ffef1d33.
     */
    public void getAttestationPayStatus(int ischeck) {

        if (ischeck == 1) {
            // Both buttons dismiss dialogList.get(0). They therefore rely on showDialogViewWindow
            // putting the dialog into this list; if the list is still empty at click time, the tap
            // throws IndexOutOfBoundsException.
            List<Dialog> dialogList = new ArrayList<>();
            View dialogView = UtilsPopWindow.showDialogViewWindow((Activity) context
                    , "", context.getResources().getString(R.string.title_smrz_wsmrz_des), dialogList);
            Button dialog_btnSumbit = dialogView.findViewById(R.id.dialog_btnSumbit);
            Button dialog_btnCancel = dialogView.findViewById(R.id.dialog_btnCancel);
            dialog_btnCancel.setText(context.getResources().getString(R.string.title_smrz_qx));
            dialog_btnSumbit.setText(context.getResources().getString(R.string.title_smrz_qrz));
            dialog_btnSumbit.setTextColor(context.getResources().getColor(R.color.c_ffef1d33));
            dialog_btnSumbit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before the new activity starts, so it does not stay
                    // over the returning screen.
                    dialogList.get(0).dismiss();
                    context.startActivity(new Intent(context, RealNameAuthenticationActivity.class));
                }
            });
            dialog_btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogList.get(0).dismiss();
                }
            });
        }
    }

    /**
     * Needs a logged-in user, because it calls getUid on getUser_2() with no null check. Any
     * successful reply, whatever its body, opens RealNameAuthenticationActivity.
     */
    public void getAttestationPayStatus_() {
        Api.api().getAttestationPayStatus(App.get().getUser_2().getUid(), new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String result) {
                context.startActivity(new Intent(context, RealNameAuthenticationActivity.class));
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                // Joining with an empty string turns a null errorMsg into the text "null" instead
                // of throwing.
                ToastUtil.makeToast("" + error.errorMsg);
                List<Dialog> dialogList = new ArrayList<>();
                // A fresh list is passed to the popup helper and is not read afterward.
                UtilsPopWindow.showSmrzPopUpWindow((Activity) context, dialogList);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count always matches the current size of the shared list.
        return homeMenuList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever items before it are added
        // or removed.
        return position;
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. It looks up its five views
     * once per inflated item, and binds reuse them from then on.
     */
    class GuessLikeHolder extends RecyclerView.ViewHolder {
        ImageView ivMenuImg, imvTop;
        TextView tvwName, item_memu_tvF, item_memu_tvF2;

        public GuessLikeHolder(View itemView) {
            super(itemView);
            ivMenuImg = (ImageView) itemView.findViewById(R.id.ivMenuImg);
            tvwName = (TextView) itemView.findViewById(R.id.tvwName);
            imvTop = (ImageView) itemView.findViewById(R.id.imvTop);
            item_memu_tvF = (TextView) itemView.findViewById(R.id.item_memu_tvF);
            item_memu_tvF2 = (TextView) itemView.findViewById(R.id.item_memu_tvF2);
        }
    }
}
