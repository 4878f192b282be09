/*
 * Fetches the reward configuration once, when init runs, and shows the returned text in the
 * screen's TextView.
 */
package cn.callazo.jucat.app.activity;

import android.text.Html;
import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.base.BaseActivity;

/**
 * Reward help: shows the reward rules the server sends (reward_config, HTML text).
 */
public class RewardHelpActivity extends BaseActivity {

    @Override
    public int layoutId() {
        return R.layout.a_reward_help_layout;
    }

    @Override
    public void init() {
        setTitle("打赏说明");
        // Html.fromHtml turns the server's markup into styled text; the empty-string prefix makes
        // the argument a String even when data is null.
        Api.api().get_reward_config(new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                ((TextView) findViewById(R.id.a_reward_help_tvCont)).setText(Html.fromHtml("" + data));
            }
        });
    }
}
