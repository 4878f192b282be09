/*
 * Shows one fan's details in a dialog. The caller builds it with a fan level and then fills it
 * through setUI.
 */
package cn.callazo.jucat.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.entities.FansPersonBean;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.AppUtil;

/**
 * One fan's profile: avatar, name, fan level (type 1 direct, 2 indirect), sign-up date, the
 * figures the server returns and the contacts. The close icon dismisses it.
 */
public class FansPersonDialog extends Dialog {

    /**
     * Fan level chosen by the caller: 1 shows the direct-fan label, and any other value shows the
     * indirect one.
     */
    private final int type;

    public FansPersonDialog(Context context, int type) {
        super(context, R.style.mDialog);
        this.type = type;
        // The layout must be set before any findViewById call here or in setUI, or those lookups
        // find nothing.
        setContentView(R.layout.dlg_fans_person);
        findViewById(R.id.dlg_fans_ivClose).setOnClickListener(v -> dismiss());
    }

    /**
     * Call after construction and before or while showing; each call overwrites every field with
     * the new bean's values.
     */
    public void setUI(FansPersonBean bean) {
        Context context = getContext();
        // The avatar load goes through UserManager, so any placeholder or caching behaviour comes
        // from there.
        UserManager.getInstance().loadHeadImage(context, findViewById(R.id.dlg_fans_ivHead), bean.getAvatar());
        setText(R.id.dlg_fans_tvName, bean.getUsername());
        // Only the value 1 selects the direct label, so a type of 0 or 3 also shows the indirect
        // one.
        setText(R.id.dlg_fans_tvType, context.getString(type == 1 ? R.string.title_my_team_zsfs : R.string.title_my_team_jsfs));
        // reg_time is in seconds
        setText(R.id.dlg_fans_tvTime, String.format(context.getString(R.string.my_team_qzfs_zcrq),
                AppUtil.formatDateToString(bean.getReg_time() * 1000L, "yyyy-MM-dd")));
        // Money figures are appended as returned, with no rounding or formatting, so a value of
        // 12.5 shows exactly as 12.5.
        setText(R.id.dlg_fans_tvPredict, "预估收益：￥" + bean.getPredict_money());
        setText(R.id.dlg_fans_tvProfit, "本月贡献：￥" + bean.getProfit());
        setText(R.id.dlg_fans_tvLastProfit, "上月贡献：￥" + bean.getLast_profit());
        setText(R.id.dlg_fans_tvMobile, "手机号：" + bean.getMobile());
        setText(R.id.dlg_fans_tvWx, "微信号：" + bean.getWx());
    }

    /**
     * The cast throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * Returns this, so the call can be chained after the constructor, for example new
     * FansPersonDialog(context, 1).setIsCancelable(false).
     */
    public FansPersonDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }
}
