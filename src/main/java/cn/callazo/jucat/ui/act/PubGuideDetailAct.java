/*
 * Shows a web page in a WebView, choosing the page from the "type" extra. init reads the type, and
 * initView then configures the WebView and maps type 1 to 5 to a page address. For type 5 the
 * address also carries the signed-in user's uid. The back key steps back through the WebView's
 * history before it leaves the screen.
 */
package cn.callazo.jucat.ui.act;

import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.base.BaseActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PubGuideDetailAct extends BaseActivity {
    @BindView(R.id.tvwContent)
    WebView tvwContent;

    /**
     * Set from the intent in init and read by initView. A value of 0 means the extra was missing.
     */
    int type = 0;

    @Override
    public int layoutId() {
        return R.layout.a_pub_guide_detail_layout;
    }

    @Override
    public void init() {
        // PubGuideAct passes 1, 2 or 3 here, so types 4 and 5 can only come from other callers.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            App.toast(this, "参数错误");
            finish();
        }
        initView();
    }

    private void initView() {
        WebSettings webseting = tvwContent.getSettings();
        webseting.setJavaScriptEnabled(true);
        webseting.setJavaScriptEnabled(true);
        // No caching, so each time the screen opens it fetches the page again.
        webseting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webseting.setDefaultTextEncodingName("utf-8");
        // TEXT_AUTOSIZING exists only from KitKat (API 19), so older devices use NORMAL instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webseting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webseting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        String url = "";
        if (type == 1) {
            url = "http://api.taskguide.example//task/index/issue_rule.html";//发布规则
        } else if (type == 2) {
            url = "http://api.taskguide.example//task/index/issue_explain.html";
        } else if (type == 3) {
            url = "http://api.taskguide.example//task/index/task_reward.html";
        } else if (type == 4) {
            url = "http://api.taskguide.example/m/user/strategy.html";
        } else if (type == 5) {
            // With no signed-in user, the uid parameter is still present but left empty.
            url = "https://api.taskguide.example/m/task/course?view=android&uid=" + (App.get().getUser_2() != null ? App.get().getUser_2().getUid() : "");//操作指南
        }
        // Loaded after all the settings above, so JavaScript and the chosen layout apply to the
        // first page.
        tvwContent.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history. On the first page it falls through
        // to the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && tvwContent.canGoBack()) {
            tvwContent.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    private void readFromAssets(String fileName) {
        try {
            InputStream input = this.getAssets().open(fileName);
            String text = readText(input);
            String content;
            if (TextUtils.isEmpty(text)) {
                content = "";
            } else {
                String paragraph;
                String regex = "<body[^>]*>([\\s\\S]*)<\\/body>";
                Pattern pattern = Pattern.compile(regex);
                Matcher mather = pattern.matcher(text);
                if (mather.find()) {
                    paragraph = mather.group();
                    content = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                            " <style>img{max-width: 100%; width:auto; height:auto;} body{word-break:break-all;}</style></head>" + paragraph + "</html>";
                } else {
                    content = "";
                }
            }
            tvwContent.loadDataWithBaseURL("", content, "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取文档
     */
    private String readText(InputStream fis) throws Exception{
        InputStreamReader isr = new InputStreamReader(fis);
        BufferedReader bufferedReader = new BufferedReader(isr);
        StringBuffer stringBuffer  = new StringBuffer("");
        String line;
        while((line = bufferedReader.readLine()) != null){
            stringBuffer.append(line);
            stringBuffer.append("\n");
        }
        return stringBuffer.toString();
    }
}
