/*
 * Activity that fills a text view with the mail address from App's getUser_2() record and, when
 * the copy icon is clicked, passes that view's current text to TxtUtil.copy together with
 * mActivity.
 */
package cn.callazo.jucat.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.utill.TxtUtil;
import cn.callazo.jucat.base.BaseActivity;

public class BusinessActivity extends BaseActivity {
    @BindView(R.id.a_busniee_tvEmail)
    TextView aBusnieeTvEmail;
    @BindView(R.id.a_busniee_tvCopy)
    ImageView aBusnieeTvCopy;

    @Override
    public int layoutId() {
        return R.layout.a_business_layout;
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        // With no such user the view keeps its layout text, and that text is what a later copy
        // click passes on.
        if (App.get().getUser_2() != null){
            aBusnieeTvEmail.setText(App.get().getUser_2().getMail());
        }
    }

    @OnClick(R.id.a_busniee_tvCopy)
    public void onViewClicked() {
        TxtUtil.copy(mActivity,aBusnieeTvEmail.getText().toString());
    }
}
