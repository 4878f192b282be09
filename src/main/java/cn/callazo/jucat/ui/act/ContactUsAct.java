package cn.callazo.jucat.ui.act;

import android.widget.ImageView;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.utils.QRCodeUtil;

/**
 * 联系客服: the service QQ group on the user's record as a code to scan (Api.getContact makes no
 * request). Logged out, the code stays empty.
 */
public class ContactUsAct extends BaseActivity {

    @BindView(R.id.a_contact_ivBarcode)
    ImageView ivBarcode;

    @Override
    public int layoutId() {
        return R.layout.act_contact_us;
    }

    @Override
    public void init() {
        setTitle("联系客服");
        if (App.get().getUser_2() != null) {
            ivBarcode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(App.get().getUser_2().getQq_group(), 600, 600));
        }
    }
}
