/*
 * Holds app-wide constants in one class: third-party SDK ids and keys, request and result codes,
 * intent and bundle key names, payment-failure messages, and a few app settings. Every member is
 * static final except isDebug, which is a plain static that any code can change at runtime.
 */
package cn.callazo.jucat.app;

public class Contant {

    public static final String TYPE = "type";
    /**
     * Three separate reward-video slot ids are kept so that each placement can use its own id.
     */
    public static final String DUONIU_ID_RewardVideo1 = "YOUR_DUONIU_REWARD_VIDEO1_ID";
    public static final String DUONIU_ID_RewardVideo2 = "YOUR_DUONIU_REWARD_VIDEO2_ID";
    public static final String DUONIU_ID_RewardVideo3 = "YOUR_DUONIU_REWARD_VIDEO3_ID";
    public static final String DUONIU_ID_VIDEOCONTENT = "YOUR_DUONIU_VIDEOCONTENT_ID";
    public static final String DUONIU_APP_KEY = "YOUR_DUONIU_APP_KEY";
    public static final String DUONIU_APP_ID_SPACH = "YOUR_DUONIU_SPLASH_ID";//开屏 广告位id



    public static final String XIANYU_APP_KEY = "YOUR_XIANYU_APP_KEY";

    public static final String PAY_PASS_KEY_ID = "YOUR_PAY_PASS_KEY";

    public static final String SHENSHI_APP_ID_SPACH = "YOUR_SHENSHI_SPLASH_ID";//开屏 广告位id

    public static final String ZF_APP_ID = "YOUR_ZF_APP_ID";

    public static final String SHENSHI_APP_KEY = "YOUR_SHENSHI_APP_KEY";

    public static final String SHENSHI_ID_RewardVideo = "YOUR_SHENSHI_REWARD_VIDEO_ID";

    public static final String SHENSHI_ID_VIDEOCONTENT = "YOUR_SHENSHI_VIDEOCONTENT_ID";

    public static final String MOGUSTYAR_APP_ID = "YOUR_MOGUSTYAR_APP_ID";

    public static final String MOGUSTYAR_APP_KEY = "YOUR_MOGUSTYAR_APP_KEY";

    public static final String JH = "jh";

    /**
     * The reward amount is stored as text, so callers must parse it before doing any arithmetic
     * with it.
     */
    public static final String ZC_APP_REWARD = "0.2";

    public static final String ZC_APP_UTIL = "猫币";

    public static final String FuNeng_APP_ID = "YOUR_FUNENG_APP_ID";

    public static final String Fu_JL_ID = "YOUR_FU_JL_ID";

    public static final String CPL_APP_ID = "YOUR_CPL_APP_ID";
    public static final String CPL_KEYCODE = "YOUR_CPL_KEYCODE";
    /**
     * The channel is a fixed literal, unlike the account-specific CPL values around it.
     */
    public static final String CPL_CHANNEL = "YS-FENBAO";
    public static final String QBAD_APP_ID = "YOUR_QBAD_APP_ID";

    /**
     * Failure messages are split by payment channel and by top-up versus order, so callers pick
     * the text that matches both.
     */
    public static final String ON_PAY_WX_FAIL_TOPUP_CONTET = "微信订单支付失败，本次充值未完成";
    public static final String ON_PAY_WX_FAIL_ORDER_CONTET = "微信订单支付失败，本次订单未完成";

    public static final String ON_PAY_ALIPAY_FAIL_TOPUP_CONTET = "支付宝订单支付失败，本次充值未完成";
    public static final String ON_PAY_ALIPAY_FAIL_ORDER_CONTET = "支付宝订单支付失败，本次订单未完成";

    /**
     * These are the shorter generic versions of the failure texts above.
     */
    public static final String ON_PAY_FAIL_TOPUP = "充值失败";
    public static final String ON_PAY_FAIL_ORDER = "订单支付失败";

    /**
     * 网络请求ERROR
     */
    public static final int ERROR = 402;
    /*登录失败*/
    public static final int ERROR_LOGIN_FAIL = 402;
    /*登录失效*/
    public static final int ERROR_LOGIN_SX = 403;
    /**
     * 没有登陆
     */
    public static final int ERROR_NOLOGIN = 401;

    /**
     * 帐号IP改变，需要重新登陆
     */
    public static final int ERROR_IP_CHANGE = 409;

    /**
     * The codes just above mean that ERROR and ERROR_LOGIN_FAIL share the value 402, so a Java
     * switch cannot list them as separate cases.
     */
    public static final String SIGNATURE = "YOUR_SIGNATURE";

    /**
     * FAIL_PWD_E and FAIL_PWD are distinct codes, 218 and 219, separate from the SUCCESS and FAIL
     * values 1 and 0.
     */
    public static final int FAIL_PWD_E = 218;
    public static final int FAIL_PWD = 219;
    public static final int SUCCESS = 1;
    public static final int FAIL = 0;

    /**
     * This flag is not final; readers see whatever value it holds at the time they check it,
     * starting from true.
     */
    public static boolean isDebug = true;
    /**
     * The version is the string "1", not a number, so comparing it as an int means parsing it
     * first.
     */
    public static final String APP_VERSION ="1";
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    /*****************************************************************************************************************************************/
    /**Bugly**/

    public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";

    public static final String BUGLY_APPKEY = "YOUR_BUGLY_APPKEY";

    /*****************************************************************************************************************************************/
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_MCH_ID = "YOUR_WX_MCH_ID";

    public static final String WX_SIGNATURE = "YOUR_WX_SIGNATURE";

    /**
     * A fixed literal, unlike the account-specific id and merchant values beside it.
     */
    public static final String PACKAGE="Sign=WXPay";

    /*****************************************************************************************************************************************/
    public static final String XW_APP_ID="YOUR_XW_APP_ID";
    public static final String XW_APP_SECRET_ID="YOUR_XW_APP_SECRET";

    /*****************************************************************************************************************************************/
    public static final String TITLE = "TITLE";
    /**
     * Extra and argument keys must match exactly between sender and receiver. The comparison is
     * case-sensitive, and TITLE's value is upper-case while the others are lower-case.
     */
    public static final String ID = "id";
    public static final String WHERE = "where";
    public static final String FIRST_OPEN = "isFirstOpen";
    public static final String POSITION = "position";

    /**
     * app参数key
     */
    public static final String KEY_ENTITY = "KEY_ENTITY";
    /**
     * Keys used to pass a single entity or a list between screens.
     */
    public static final String KEY_LIST = "KEY_LIST";



    /**
     * 美食外卖,大分类,二级分类,提交订单参数
     */
    public static final String FOOD_ENTRY = "food_entry";
    /**
     * Keys for the food-delivery entry, category and order-submission arguments.
     */
    public static final String FOOD_CLASSIFY = "food_classify";
    public static final String FOOD_ORDER = "food_order";

    /**
     * 默认领取的名字
     */
    public static final String NO_CORRNAME = "非系统用户";


    /**
     * 京东商品接口 key
     */
    public static final String appJdKey = "YOUR_JD_APP_KEY";

    /**
     * 京东商品接口 secret
     */
    public static final String keyJdSecret = "YOUR_JD_APP_SECRET";


    /**
     * 用户领取的优惠券
     */
    public static final String COUPONS = "coupons";

    /**
     * The apk name is a fixed string.
     */
    public static final String apkName="Wow-V";


}
