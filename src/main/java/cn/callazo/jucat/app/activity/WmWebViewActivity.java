/*
 * Shows a web page described by an ActionBean passed in the launching intent, using the
 * com.tencent.smtt WebView. init reads the bean's name and H5 URL and sets the title. initView
 * then loads the URL and sets up JavaScript, zoom, DOM storage, no caching and a progress bar. Its
 * client keeps http links in the view and hands other schemes to an installed app. Back presses
 * walk the page history first, and onDestroy tears the view down. createLinkMap is a standalone
 * helper that splits a query string into key/value pairs.
 */
package cn.callazo.jucat.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.utils.LogUtils;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

/**
 * WebView 界面
 */
public class WmWebViewActivity extends BaseActivity {
    @BindView(R.id.a_wy_webView)
    WebView mWebView;
    @BindView(R.id.a_wm_progressBar)
    ProgressBar progressBar;

    String title;
    private String loadUrl;
    ActionBean bean;

    @Override
    public void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // If the extra is missing, title and loadUrl stay null.
        bean = (ActionBean) getIntent().getSerializableExtra("bean");
        if (bean!=null){
            title=bean.getName();
            loadUrl=bean.getH5_url();
        }
        setTitle(title);
        initView();
    }

    public void initView() {
        mWebView.loadUrl(loadUrl);
        Log.e("URL", String.valueOf(loadUrl));
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);

        //允许存储数据库
        settings.setDatabaseEnabled(true);

        // Exposes a JavaScriptObject to page script under the name android.
        mWebView.addJavascriptInterface(new JavaScriptObject(this), "android");

        //关闭缓存
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String uri) {
                if (uri == null) {
                    return false;
                }

                LogUtils.e("打印web请求地址：" + uri);

                // URLs starting with http are loaded in this same view and reported as handled.
                // Any other scheme goes to openApp, and its result decides whether the view still
                // tries the load itself.
                if (uri.startsWith("http") ||
                        uri.startsWith("https") ) {
                    view.loadUrl(uri);
                    return true;
                }else{
                    return openApp(uri);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
                // Any certificate error cancels the load, so the page is not shown.
                handler.cancel();//证书无效时不加载
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                //网页加载完成时的回调，此时页面元素显示出来
            }
        });
    }

    //判断是否安装了某APP
    private boolean isInstall(Intent intent) {
        // True when at least one activity that accepts default-category intents can handle this
        // one.
        return App.get().getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    //该方法的作用就是将intent uri中的scheme和包名拆开，最后封装到Intent中，用于调起第三方应用的界面
    private boolean openApp(String url) {
        if(TextUtils.isEmpty(url)){
            return false;
        }
        try {
            if(url.startsWith("http") &&  url.startsWith("https") && url.startsWith("ftp") ){
                return false;
            }
            Uri uri = Uri.parse(url);
            String host = uri.getHost();//包名
            String scheme= uri.getScheme();
            if(TextUtils.isEmpty(host) || TextUtils.isEmpty(scheme)){
                return false;
            }
            // The activity is started only when isInstall finds a handler, so a missing app
            // returns false instead of failing on startActivity.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if(isInstall(intent)){
                startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public class JavaScriptObject {
        public JavaScriptObject(Activity activity) {

        }

        @JavascriptInterface
        public void definedShare(String data) {

        }

        @JavascriptInterface
        public void setToken(String data) {


        }
    }

    @Override
    public int layoutId() {
        return R.layout.a_wy_webview;
    }

    @Override
    public void onDestroy() {
        // The page is replaced by an empty document and the history cleared before destroy. The
        // field is then nulled so the destroyed view is not reused.
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // Back first steps through the web view's history and leaves the screen only when there is
        // nothing left to go back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            // The bar is shown on every update and hidden once its progress reaches its own max,
            // so a finished page leaves it gone.
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(i);
                if (progressBar.getProgress() == progressBar.getMax()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            super.onProgressChanged(webView, i);
        }
    }

    /**
     * 将查询串参数解析成map
     */
    public static HashMap<String, String> createLinkMap(String linkContent) {
        // Splits on '&', then on the first '=' in each part. For "a=1&&b=&c", the empty part and
        // "c" (no '=') are skipped, giving a to 1 and b to an empty string. Everything before the
        // first '=' becomes the key, so any URL path in front joins the first key.
        HashMap<String, String> linkMap = new HashMap<String, String>();
        if (linkContent != null) {
            String[] args = linkContent.split("&");
            if (args != null) {
                for (String arg : args) {
                    if (arg != null && arg.trim().length() > 0) {
                        int index = arg.indexOf("=");
                        if (index > -1) {
                            String key = arg.substring(0, index);
                            String value = index + 1 <= arg.length() ? arg.substring(index + 1) : "";
                            // A repeated key keeps the last value seen.
                            linkMap.put(key, value);
                        }
                    }
                }
            }
        }
        return linkMap;
    }

    /**
     * Runs the parser on a sample link and prints the value stored under id; the empty part from
     * "&&" just before it is skipped.
     */
    public static void main(String[] args) {
        HashMap<String, String> linkMap
                = createLinkMap("https://detail.tmall.com/item.htm?spm=a3204.12691414/a.m-guess-u-like-v2.d0itemtab153&&id=583088863304&locType=B2C&scm=1007.26066.140576.0.FF-hyhsfZA-725677994_C-HD_D-583088863304_E-D_G-0.0_H-A_I-recallhm_IsNegativeControl-false_Q-0fe02c09-3b76-4d28-b824-575005e9a981_R-0_S-other_T-ITEM_UIScore-0.0_appId-26066_businessType-B2C_channel-tmcs_filterCateWeight-0.0_flowScore-0.0_fulfillmentType-default_isInclined-N_newScore-0.0_reRankWeight-0.0_scene-tmcsHotRec-FF&pic=//img.alicdn.com/imgextra/i4/6000000000867/O1CN01Pm2n6y1IH7uMcKpVl_!!6000000000867-0-at.jpg_560x840Q50s50.jpg_.webp&itemTitle=%E5%85%89%E6%98%8E%E7%BA%AF%E5%A5%B624%E7%9B%92%E8%8B%97%E6%9D%A1%E8%A3%85&price=59.8&");

        System.out.println(linkMap.get("id"));
    }
}
