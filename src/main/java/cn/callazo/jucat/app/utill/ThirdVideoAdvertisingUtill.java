/*
 * Per-activity helper for rewarded video ads and reward reporting. newInstance stores the
 * activity, showRewardVideo shows the host's loading dialog, and showBanner clears the banner
 * container. getGoldChange_ asks a remote reward-check endpoint about an event id. When that
 * endpoint answers code 0, it calls getSee_video, which reports the view for the current user and
 * posts ON_REF_VIEDO so listeners can refresh.
 */
package cn.callazo.jucat.app.utill;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EntityMannager;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.activity.MainActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ShenshiModel;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.ui.BaseAct;
import cn.callazo.jucat.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThirdVideoAdvertisingUtill {
    /**
     * Set by newInstance. getGoldChange_ takes its own activity parameter, which shadows this
     * field inside that method.
     */
    Activity mActivity;
    TextView tvNum;
    List<Dialog> popupWindowList = new ArrayList<>();
    protected float gold = 0.0f;

    public static ThirdVideoAdvertisingUtill newInstance(Activity activity) {
        Bundle bundle = new Bundle();
        ThirdVideoAdvertisingUtill adUtil = new ThirdVideoAdvertisingUtill();
        adUtil.mActivity = activity;

        return adUtil;
    }

    public void showEntry(Activity activity) {
        List<ShenshiModel> list = EntityMannager.getUpDownList();
        if (Lists.isNotEmpty(list)) {
            // numLeft is getNumToall() minus getNumD() of the first model; the Lists check keeps
            // an empty list from reaching get(0).
            ShenshiModel model = list.get(0);
            int numLeft = model.getNumToall() - model.getNumD();

        }
    }

    public void showRewardVideo(Activity activity, String videoId, int type) {

        // The loading dialog is requested through whichever of these host classes the activity
        // extends; an activity of none of them gets no dialog.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoadingDialog(activity,true);
        }
        if (activity instanceof BaseAct) {
            ((BaseAct) activity).showLoadingDialog(activity,true);
        }
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showLoadingDialog(activity,true);
        }
    }

    public void showBanner(Activity activity, String bannerId, FrameLayout container) {
        // Removes every child view from the container, so an earlier banner does not remain.
        container.removeAllViews();
    }

    public void showInsert(Activity activity, String insertId) {
    }

    public void getGoldChange_(String event_id, int type, Activity mActivity) {
        // The event id is appended to the path, so it must be non-null and URL-safe.
        String url = "http://open-set-api.shenshiads.com/reward/check/" + event_id;
        App.get().getJuCatService().getGoldChange_(url).enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                BaseEntity baseEntity = response.body();
                if (baseEntity != null) {
                    // Only code 0 leads on: type 0 and type 1 pick different reporting keys, and
                    // any other type is ignored. A non-zero code ends silently, while a null body
                    // shows a toast.
                    if (baseEntity.getCode() == 0) {
                        if (type == 0) {
                            getSee_video("shenshi_video", "0", mActivity);
                        } else if (type == 1) {
                            getSee_video("shenshi_video2", "0", mActivity);
                        }
                    }

                } else {
                    ToastUtil.makeToast(mActivity.getResources().getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Network failures show a different toast from the null-body case.
                ToastUtil.makeToast(mActivity.getResources().getString(R.string.intenet_recived_des_sjhusb));
            }
        });


    }

    public void getSee_video(String key, String see_num, Activity mAvtivity) {
        // getUser_2 must be non-null here because its uid is read without a check. see_num is
        // passed through as given, and both callers in getGoldChange_ send "0".
        Api.api().getSee_video(App.get().getUser_2().getUid(), key, see_num, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String model) {
                // Posted only after the server accepts the report, so listeners refresh against
                // updated data.
                EventMamager.getInstance().postEvent(SimpleEventType.ON_REF_VIEDO);
            }

            @Override
            public void onError(ApiError ex) {
                // Errors go to the SimpleRequestListener default handling, and no refresh event is
                // posted.
                super.onError(ex);
            }
        });
    }

}
