package cn.callazo.jucat.app.activity;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.store.UserManager;

import com.tencent.smtt.sdk.WebView;

/**
 * H5 page for an ActionBean ("bean": name and h5_url), on the WmWebViewActivity web view set-up.
 * The WebView is made here and put into layoutWebView. "isW" 1 sends back to the main screen;
 * otherwise leaving sets RESULT_OK, which the callers waiting on request 111 take as "page seen".
 * A "type" extra (a game page) shows the page without the action bar.
 */
public class Html5Activity extends WmWebViewActivity {
    @BindView(R.id.layoutWebView)
    LinearLayout layoutWebView;

    @Override
    public int layoutId() {
        return R.layout.a_html5_layout;
    }

    @Override
    public boolean supportActionbar() {
        return getIntent().getStringExtra("type") == null;
    }

    @Override
    public void init() {
        mWebView = new WebView(this);
        layoutWebView.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.init();
    }

    @Override
    public void onBackPressedSupport() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        if (getIntent().getIntExtra("isW", 0) == 1) {
            UserManager.toMain(mActivity);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }
}
