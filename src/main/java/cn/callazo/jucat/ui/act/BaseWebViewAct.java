package cn.callazo.jucat.ui.act;

import cn.callazo.jucat.app.activity.WmWebViewActivity;
import cn.callazo.jucat.app.entity.ActionBean;

/**
 * The WebView screen opened with a "url" extra (agreements, shop pages, Taobao authorisation): the
 * page is shown by WmWebViewActivity, which reads it from a "bean" extra.
 */
public class BaseWebViewAct extends WmWebViewActivity {

    @Override
    public void init() {
        ActionBean bean = new ActionBean();
        bean.setH5_url(getIntent().getStringExtra("url"));
        getIntent().putExtra("bean", bean);
        super.init();
    }
}
