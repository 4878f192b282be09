package cn.callazo.jucat.app.activity;

/**
 * The return-score ("券返购") H5 page: an Html5Activity page (bean, isW), whose purchase links are
 * handed to the shopping apps by WmWebViewActivity's non-http scheme handling.
 */
public class Html_All_Return_purchaseActivity extends Html5Activity {
}
