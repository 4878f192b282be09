/*
 * Exposes the social library's WeChat callback activity under this package's wxapi entry class.
 */
package cn.callazo.jucat.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
