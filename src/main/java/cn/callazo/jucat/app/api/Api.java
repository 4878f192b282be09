/*
 * Wraps the RetrofitApi service so that a screen can start a request with one call and hear back
 * through a SimpleRequestListener. Most public methods build the call, sometimes adding a full URL
 * string, constant arguments, the logged-in user's uid or a parameter map, and hand the resulting
 * Observable to apiWrapper or apiNoMapWrapper. Those wrappers run the request on an io thread and
 * report onStart, onFinish and then onSuccess or onError on the Android main thread. Failures go
 * through the injected RxNetErrorProcessor. The two injected fields are filled in the constructor,
 * and api() hands out one lazily created shared instance.
 */
package cn.callazo.jucat.app.api;

import android.text.TextUtils;

import cn.callazo.jucat.App;
import cn.callazo.jucat.app.entity.AddressSaveBean;
import cn.callazo.jucat.app.entity.CardAddSaveBean;
import cn.callazo.jucat.app.entity.GoodgetInputBean;
import cn.callazo.jucat.app.entity.OrderCreateBean;
import cn.callazo.jucat.app.entity.RealNameBean;
import cn.callazo.jucat.app.errors.RxNetErrorProcessor;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.response.BaseEntity;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps no per-request state beyond the two injected collaborators and the static instance below,
 * so one object can serve every caller of the request methods.
 */
public class Api {

    /**
     * Source of every Observable built in this class; the calls used here return BaseEntity
     * streams, which is what the wrappers at the end expect. It must be injected before any
     * request method runs.
     */
    @Inject
    RetrofitApi retrofitApi;

    /**
     * Converts a failed request's throwable into an apiError handed to the callback given in the
     * wrappers; this is the only route by which a listener's onError is reached.
     */
    @Inject
    RxNetErrorProcessor netErrorProcessor;


    public Api() {
        App.get().appComponent().apiComponent().inject(this);
    }

    public void getUserAgreement(Observable.Transformer transformer, Integer page, Integer pageSize,
                             SimpleRequestListener listener) {
    }

    public void getQuestionList(Observable.Transformer transformer, Integer page, Integer pageSize, SimpleRequestListener listener) {
    }


    /**
     * 联系我们
     */
    public void getContact(Observable.Transformer transformer, SimpleRequestListener listener) {


    }

    public void getVersion(Observable.Transformer transformer, SimpleRequestListener listener) {

    }

    public void getCollectionArticle(Observable.Transformer transformer,int id, SimpleRequestListener listener) {

    }

    /**
     * The caller's transformer is composed onto the raw service Observable before apiWrapper adds
     * ResultFunc and threading, so whatever it does works on the BaseEntity stream, not on the
     * unwrapped value. The transformer is a raw type, so its fit with that stream is not checked
     * at compile time.
     */
    public void getUpdateUserNews(Observable.Transformer transformer, MultipartBody.Part file, String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.uploadUerNews(file, uid).compose(transformer), listener);
    }

    /**
     * No transformer is taken here, so nothing from the caller is composed in; the request runs
     * with only the wrapper's threading and error handling.
     */
    public void resetPassword(String password, String phone, String code, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.resetPassword(password, phone, code), listener);
    }


    public void uploadFile(Observable.Transformer transformer, MultipartBody.Part file, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.uploadFile(file).compose(transformer), listener);

    }

    public void exitLogin(Observable.Transformer transformer, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.exitLpgin().compose(transformer), listener);
    }

    public void getUserDemand(Observable.Transformer transformer, List<String> idList, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getUserDemand(idList).compose(transformer), listener);
    }

    public void getWechatLogin(Observable.Transformer transformer, String id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getWechatLogin(id).compose(transformer), listener);
    }


    public void getOtherLogin(Observable.Transformer transformer, String ouid, String unionid, String code, int type, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getOtherLogin(ouid, unionid, code, type).compose(transformer), listener);
    }

    public void getShare(Observable.Transformer transformer, int code, int pid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getShare(code, pid).compose(transformer), listener);
    }

    public void getVote(Observable.Transformer transformer, int code, int pid, int uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getVote(code, pid, uid).compose(transformer), listener);
    }


    /**
     * Unlike most methods this uses apiNoMapWrapper, so ResultFunc is skipped and the listener's
     * onSuccess receives the whole BaseEntity. All seven profile values are passed through as
     * given, alongside the avatar part.
     */
    public void uploadHead(Observable.Transformer transformer, String uid, MultipartBody.Part avatar,String nickname,String sex,String birthday,String address,String signature, SimpleRequestListener listener) {
        apiNoMapWrapper(retrofitApi.uploadHead(uid,avatar,nickname,sex,birthday,address,signature).compose(transformer), listener);
    }

    public void getAgreement(Observable.Transformer transformer, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getAgreement().compose(transformer), listener);
    }

    public void getArticleDetailComment(Observable.Transformer transformer, int articleId, String page, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getArticleDetailComment(articleId, page).compose(transformer), listener);
    }

    public void getUpdateOrderState(Observable.Transformer transformer, int orderId, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getUpdateOrderState(orderId).compose(transformer), listener);
    }

    public void getCollectionAdd(Observable.Transformer transformer, int articleId, int uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getCollectionAdd(articleId, uid).compose(transformer), listener);
    }

    public void getUpdateUserInfo(Observable.Transformer transformer, String uid, String filed, String value, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getUpdateUserInfo(uid, filed, value).compose(transformer), listener);
    }

    public void getSettleArrears(Observable.Transformer transformer, int rid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getSettleArrears(rid).compose(transformer), listener);
    }

    public void checkUpdate(String version, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.checkUpdate(version), listener);
    }

    public void sweepCode(Observable.Transformer transformer, String id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.sweepCode(id).compose(transformer), listener);
    }

    /**
     * A full URL string is handed to the service as its first argument, followed by page, limit
     * and cid; the other methods below that pass a URL follow the same pattern.
     */
    public void getGameList(int page, int limit, int cid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getGameList("https://api.shop.example/api/games/index", page, limit, cid), listener);
    }

    public void getCategoryList(int page, int limit, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getCategoryList(page, limit), listener);
    }

    public void getHomeThirdPartCategoryList( SimpleRequestListener listener) {
        apiWrapper(retrofitApi.goods_cate_list_get_request_index("https://api.shop.example/api/goods_cate_list_get_request/index"), listener);
    }


    /**
     * Writes the user id into the caller's bean before sending: the logged-in user's uid, or the
     * string "0" when getUser_2() returns null. The bean is changed in place, so a bean reused
     * across calls keeps the id set by the latest one.
     */
    public void getGoodsList(GoodgetInputBean getInputBean, SimpleRequestListener listener) {
        getInputBean.setUser_id(App.get().getUser_2()==null?"0":App.get().getUser_2().getUid());
        apiWrapper(retrofitApi.getGoodsList(getInputBean), listener);

    }

    public void getRegionList(int leve, int parent_id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getRegionList(leve, parent_id), listener);
    }

    /**
     * Bean-based overload; the map-based overload below reaches a different service method,
     * getAddressSave_, so the two share a name but not a service call.
     */
    public void getAddressSave(AddressSaveBean addressSaveBean, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getAddressSave(addressSaveBean), listener);
    }

    /**
     * The map is sent exactly as the caller built it; no keys are added here.
     */
    public void getAddressSave(HashMap<String, Object> map, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getAddressSave_(map), listener);
    }

    public void getAddressDetsil(String address_id, String user_id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getAddressDetsil(address_id, user_id), listener);
    }

    public void getAddressDel(String address_id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getAddressDel(address_id), listener);
    }

    public void getAdressList(String user_id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getAdressList(user_id), listener);
    }

    public void getAdressDetails(String uid, String goods_id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getAdressDetails(uid, goods_id), listener);
    }

    public void getGoodsDetails(String user_id, int goods_id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getGoodsDetails(user_id, goods_id), listener);
    }

    public void getCartList(String user_id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getCartList(user_id), listener);
    }

    public void getCartChangeNum(int num, int id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getCartChangeNum(num, id), listener);
    }

    /**
     * The caller's map is passed straight through; this class adds no keys to it.
     */
    public void getCartDelete(HashMap<String, Object> map, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getCartDelete(map), listener);
    }

    public void getCartAddCart(int goods_id, String sku, String user_id, int num, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getCartAddCart(goods_id, sku, user_id, num), listener);
    }


    public void getUserScore(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getUserScore(uid), listener);
    }

    /**
     * Bean-based overload; the map overload below passes its Map<String, String> to the service
     * unchanged.
     */
    public void getOrderCreate(OrderCreateBean orderCreateBean, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getOrderCreate(orderCreateBean), listener);
    }

    public void getOrderCreate(Map<String, String> map, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getOrderCreate(map), listener);
    }

    public void getOrderList(String uid, int type, int page, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getOrderList(uid, type, page), listener);
    }

    public void getOrderDetails(String uid, String order_id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getOrderDetails(uid, order_id), listener);
    }

    /**
     * type picks the payment route: 1 sends orderNum alone, 0 sends uid, orderNum and type, and 2
     * pays from balance and is the only branch that uses pwd. Any other type sends nothing, so the
     * listener gets no callback at all.
     */
    public void getPayOrder(String uid, String orderNum, int type, String pwd, SimpleRequestListener listener) {
        if (type == 1) {
            apiWrapper(retrofitApi.getPayAlipayOrder("https://api.shop.example/api/integral_goods_get_request/" + "alipay_pay_zy", orderNum), listener);
        } else if (type == 0) {
            apiWrapper(retrofitApi.getWeixinOrder("https://api.shop.example/api/integral_goods_get_request/" + "pay_zy_order", uid, orderNum, type), listener);
        } else if (type == 2) {
            apiWrapper(retrofitApi.getPayBalanceOrder("https://api.shop.example/api/integral_goods_get_request/" + "pay_zy_order_money", uid, orderNum, pwd), listener);
        }
    }


    public void getQueryExpress(String express_com, String express_num, String phone, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getQueryExpress("https://api.shop.example/api/juhe/getExp", express_com, express_num, phone), listener);
    }


    /**
     * Nests the list under goods_ids, so the service gets one map holding two strings and a list
     * of maps; for user_id "7" and address_id "3" the map has those two entries plus the list
     * under goods_ids.
     */
    public void getOrderFreight(String user_id, String address_id, List<HashMap<String, String>> list, SimpleRequestListener listener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", user_id);
        hashMap.put("address_id", address_id);
        hashMap.put("goods_ids", list);
        apiWrapper(retrofitApi.getOrderFreight(hashMap), listener);
    }

    public void getAddressDefault(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getAddressDefault(uid), listener);
    }

    public void getCartCount(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getCartCount(uid), listener);
    }

    public void getUserOrderCount(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getUserOrderCount(uid), listener);
    }

    public void getOrderDelReceipt(String uid, String orderId, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getOrderDelReceipt(uid, orderId), listener);
    }


    public void getOrderCancelReceipt(String uid, String orderId, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getOrderCancelReceipt(uid, orderId), listener);
    }

    public void getOrderReceipt(String uid, String orderId, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getOrderReceipt(uid, orderId), listener);
    }

    /**
     * List overload sends uid plus the list; the overload below sends a single CardAddSaveBean to
     * a different service method.
     */
    public void getAddCartList(String uid, List<CardAddSaveBean> list,SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getAddCartList(uid,list), listener);
    }

    public void getAddCartList(CardAddSaveBean cardAddSaveBean,SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getAddCartList(cardAddSaveBean), listener);
    }

    public void getHotSearch(SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getHotSearch(), listener);
    }

    public void getBanner(SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getBanner(), listener);
    }

    public void getReturnGoodsList(String uid, int page, int type, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getReturnGoodsList(uid, page, type), listener);

    }

    public void getOrderDelReturn(String uid, String id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getOrderDelReturn(uid, id), listener);
    }


    public void getOrderCancelReturn(String uid, String id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getOrderCancelReturn(uid, id), listener);
    }

    public void getOrderReturnGoods(String uid, String orderId, String cartId, int num, String reason, String price, String imgs, SimpleRequestListener listener){
        apiWrapper(retrofitApi.getOrderReturnGoods(uid, orderId, cartId, num, reason, price, imgs), listener);
    }

    public void uploadImgFile(MultipartBody.Part multipartBody, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.uploadImgFile(multipartBody), listener);
    }

    /**
     * uid and type are written into the URL's query string and are also passed as separate
     * arguments; for uid "42" and type 3 the query part reads uid=42&type=3.
     */
    public void uploadImgFileNew(String uid, int type, MultipartBody.Part multipartBody, SimpleRequestListener listener) {
        String url = "https://api.shop.example/api/upload_file/uploadImgApp?uid=" + uid + "&type=" + type;
        apiWrapper(retrofitApi.uploadImgFileNew(url, uid, type, multipartBody), listener);
    }

    public void getSuppliersAddress(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getSuppliersAddress(uid), listener);
    }

    public void getSetReturnGoods(String uid, String orderId, String cartId, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getSetReturnGoods(uid, orderId, cartId), listener);
    }

    public void getReturnGoodsDetails(String uid, String id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getReturnGoodsDetails(uid, id), listener);
    }

    /**
     * The third argument is always the constant "mobile"; only uid and id vary between calls.
     */
    public void getReturnPrivacy(String uid, int id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getReturnPrivacy("https://api.shop.example/api/user_get_request/" + "privacy", uid, "mobile", id), listener);
    }

    public void getPrivacy_list(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getPrivacy_list("https://api.shop.example/api/user_get_request/" + "privacy_list", uid), listener);
    }


    /**
     * All seven filter and paging values go through unchanged after the URL; none is defaulted
     * here.
     */
    public void getFans_new(String uid, String keyword, String time_type, String excel, int page, String field, String user_type, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getFans_new("https://api.shop.example/api/user_get_request/" + "get_fans", uid, keyword, time_type, excel, page, field, user_type), listener);

    }

    public void get_fans_total(String uid, int parent, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_fans_total("https://api.shop.example/api/user_get_request/" + "get_fans_total", uid, parent), listener);
    }

    public void getActivityAction(String uid, int type, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getActivityAction("https://api.shop.example/api/activity/" + "getActivity"), listener);
    }

    public void getIndexPopUp(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getIndexPopUp("https://api.shop.example/api/activity/" + "getIndexPopUp", uid), listener);
    }

    public void getOn_msg_all(String uid, int id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getOn_msg_all("https://api.shop.example/api/user_get_request/" + "on_msg_all", uid, id), listener);
    }

    /**
     * The map is sent as given, without the ByteUtills processing used by the register and login
     * calls.
     */
    public void getJiuList(Map<String, String> hashMap, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getJiuList("https://api.shop.example/api/activity/" + "goodsList", hashMap), listener);
    }

    public void getScoreGoods(String user_id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getScoreGoods(user_id), listener);
    }

    public void getInviteInfo(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getInviteInfo("https://api.shop.example/api/user_get_request/" + "getInviteInfo", uid), listener);
    }


    public void get_user_sign(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_user_sign("https://api.shop.example/api/welfare/" + "get_user_sign", uid), listener);
    }

    public void getTaskList(Map<String, String> hashMap, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getTaskList("https://api.shop.example/api/task/" + "task", hashMap), listener);
    }


    public void get_sign_config(SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_sign_config("https://api.shop.example/api/welfare/" + "get_sign_config"), listener);
    }

    public void get_money_list(String uid, String month, int page, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_money_list("https://api.shop.example/api/user_money/" + "get_money_list", uid, month, page), listener);
    }


    /**
     * Reads the uid from App.get().getUser_2(), so a user must be set; if getUser_2() returns null
     * this throws NullPointerException before any request starts and the listener is never called.
     */
    public void get_user_node_log(int page, int pageNum, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_user_node_log("https://api.shop.example/api/rankin/" + "get_user_node_log", App.get().getUser_2().getUid(), page, pageNum), listener);
    }

    public void pay_log_get_request_index(HashMap<String, String> hashMap, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.pay_log_get_request_index("https://api.shop.example/api/pay_log_get_request/" + "index", hashMap), listener);

    }

    public void get_user_new(String uid, int id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_user_new("https://api.shop.example/api/welfare/" + "get_user_new", uid, id), listener);
    }

    public void get_user_new_task(String uid, String id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_user_new_task(id, uid), listener);
    }

    public void get_share_log(String uid, int page, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_share_log("https://api.shop.example/api/welfare/" + "share_log", uid, page), listener);
    }

    public void tb_buying_goods_get_request_index(Map<String, String> hashMap, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.tb_buying_goods_get_request_index("https://api.shop.example/api/tb_buying_goods_get_request/" + "index", hashMap), listener);
    }


    /**
     * Only types 1 and 0 send a request, each to its own path with the same uid, order_id,
     * pay_score2 and goods_id; any other type leaves the listener without a callback.
     */
    public void getWeixinOrderPay_score2(String uid, String order_id, String pay_score2, int goods_id, int type, SimpleRequestListener listener) {
        if (type == 1) {
            apiWrapper(retrofitApi.getPayAlipayOrderPay_score2("https://api.shop.example/api/integral_goods_get_request/" + "alipay_pay", uid, order_id, pay_score2, goods_id), listener);
        } else if (type == 0) {
            apiWrapper(retrofitApi.getWeixinOrderPay_score2("https://api.shop.example/api/integral_goods_get_request/" + "pay_score2", uid, order_id, pay_score2, goods_id), listener);
        }
    }


    /**
     * Packs the four strings into a RealNameBean so the service receives them as one object rather
     * than separate arguments.
     */
    public void getRealNameAuthentication(String uid, String idcard, String realname, String image, SimpleRequestListener listener) {
        RealNameBean realNameBean = new RealNameBean();
        realNameBean.setIdcard(idcard);
        realNameBean.setRealname(realname);
        realNameBean.setImage(image);
        realNameBean.setUid(uid);

        apiWrapper(retrofitApi.getRealNameAuthentication("https://api.shop.example/api/user_get_request/" + "realNameAuthentication", realNameBean), listener);
    }


    public void getAttestationPayStatus(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getAttestationPayStatus("https://api.shop.example/api/user_get_request/" + "attestationPayStatus", uid), listener);
    }

    /**
     * This overload also sends code; the two-argument overload below hits the same URL with only
     * uid and token.
     */
    public void getUserCenterDetails(String uid, String token, String code, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getUserCenterDetails("https://api.shop.example/api/user_get_request/" + "getUserCenterDetails", uid, token, code), listener);
    }

    public void getUserCenterDetails(String uid, String token, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getUserCenterDetails("https://api.shop.example/api/user_get_request/" + "getUserCenterDetails", uid, token), listener);
    }

    public void getCheckUserUpgradeResult(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getCheckUserUpgradeResult("https://api.shop.example/api/user_get_request/" + "checkUserUpgradeResult", uid), listener);
    }

    public void getTopVipResult(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getTopVipResult("https://api.shop.example/api/user_get_request/" + "setUserUpgradeUpTime", uid), listener);
    }

    public void getChangePhone(String uid, String mobile, String code, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getChangePhone("https://api.shop.example/api/user_get_request/" + "setUserUpgradeUpTime", uid, mobile, code), listener);
    }

    public void geTask_algorithm(String uid, String mobile, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.geTask_algorithm("https://api.shop.example/api/task/" + "task_algorithm", uid, mobile), listener);
    }

    public void getCheckInviter(String promo, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getCheckInviter("https://api.shop.example/api/user_get_request/" + "checkInviter", promo), listener);
    }

    /**
     * The map is first passed through ByteUtills.getMapFromGet and the result replaces it. If that
     * throws UnsupportedEncodingException the stack trace is printed and the caller's map is sent
     * as it was, so the request still goes out.
     */
    public void getRegister(HashMap<String, String> hashMap, SimpleRequestListener listener) {
        try {
            hashMap = ByteUtills.getMapFromGet(hashMap);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        apiWrapper(retrofitApi.getRegister("https://api.shop.example/api/user_get_request/" + "register", hashMap), listener);
    }

    /**
     * After the same map processing as getRegister, loginType 1 sends to the login path and 2 to
     * the fastLogin path with the same map; any other value sends nothing and the listener hears
     * nothing.
     */
    public void getLoginType(HashMap<String, String> hashMap, int loginType, SimpleRequestListener listener) {
        try {
            hashMap = ByteUtills.getMapFromGet(hashMap);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (loginType == 1) {
            apiWrapper(retrofitApi.getLogin("https://api.shop.example/api/user_get_request/" + "login", hashMap), listener);
        } else if (loginType == 2) {
            apiWrapper(retrofitApi.getCodeLogin("https://api.shop.example/api/user_get_request/" + "fastLogin", hashMap), listener);
        }
    }

    public void getTask_release_task(Map<String, String> hashMap, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getTask_release_task("https://api.shop.example/api/task/" + "release_task", hashMap), listener);
    }

    /**
     * Uses the same service method as getTask_release_task but with a different path, and the map
     * goes out without ByteUtills processing.
     */
    public void getTask_release_task_order(HashMap<String, String> hashMap, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getTask_release_task("https://api.shop.example/api/task/" + "release_task_order", hashMap), listener);
    }

    /**
     * The map is processed as in getRegister; then type 0 and type 1 reach the same URL through
     * two different service methods that each take a map. Other types send nothing.
     */
    public void getTask_task_order_money(int type, HashMap<String, String> hashMap, SimpleRequestListener listener) {
        try {
            hashMap = ByteUtills.getMapFromGet(hashMap);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (type == 0) {
            apiWrapper(retrofitApi.getWeixinOrder("https://api.shop.example/api/task/" + "task_order_money", hashMap), listener);
        } else if (type == 1) {

            apiWrapper(retrofitApi.getPayAlipayOrder("https://api.shop.example/api/task/" + "task_order_money", hashMap), listener);
        }
    }

    /**
     * Unlike getTask_task_order_money, this map is sent without ByteUtills processing. Types
     * outside 0 to 2 send nothing.
     */
    public void getTask_pay_task_order(int type, HashMap<String, String> hashMap, SimpleRequestListener listener) {
        if (type == 0) {
            apiWrapper(retrofitApi.getWeixinOrder("https://api.shop.example/api/integral_goods_get_request/" + "pay_task_order", hashMap), listener);
        } else if (type == 1) {
            apiWrapper(retrofitApi.getPayAlipayOrder("https://api.shop.example/api/integral_goods_get_request/" + "pay_task_order", hashMap), listener);
        } else if (type == 2) {
            apiWrapper(retrofitApi.getPayAlipayOrder("https://api.shop.example/api/integral_goods_get_request/" + "pay_task_order", hashMap), listener);
        }
    }

    /**
     * keywords are only sent when field equals "seeBook"; for any other field an empty string goes
     * instead. TextUtils.equals returns false for a null field against "seeBook", so a null field
     * also sends "".
     */
    public void getSee_video(String uid, String field, String keywords, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getSee_video("https://api.shop.example/api/task_new/" + "see_video", uid, field, TextUtils.equals("seeBook", field) ? keywords : ""), listener);
    }


    /**
     * The third argument is always the constant 1.
     */
    public void getGg_banner(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getGg_banner("https://api.shop.example/api/task/" + "get_banner", uid, 1), listener);
    }

    public void getSysMsg(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getSysMsg("https://api.shop.example/api/push_log_get_request/" + "getSysMsg"), listener);
    }

    public void get_user_task_count(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_user_task_count("https://api.shop.example/api/task/" + "get_user_task_count", uid), listener);
    }


    public void get_rankin(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_rankin("https://api.shop.example/api/rankin/" + "get_rankin", uid), listener);
    }

    public void get_awards(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_awards("https://api.shop.example/api/rankin/" + "get_awards", uid), listener);
    }

    public void get_day_red_envelope(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_day_red_envelope("https://api.shop.example/api/rankin/" + "day_red_envelope", uid), listener);
    }


    public void get_user_node(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_user_node("https://api.shop.example/api/rankin/" + "get_user_node", uid), listener);

    }

    /**
     * Reaches the same URL as get_user_node, but through a separate service method.
     */
    public void get_new_user_node(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_new_user_node("https://api.shop.example/api/rankin/" + "get_user_node", uid), listener);

    }

    public void get_envelope(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_envelope("https://api.shop.example/api/rankin/" + "get_envelope", uid), listener);
    }

    /**
     * Sends the logged-in user's uid first and the argument uid second, so getUser_2() must not be
     * null; get_JieDian_envelope reaches the same path with only the argument uid.
     */
    public void receive_node(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_envelope("https://api.shop.example/api/rankin/" + "receive_node", App.get().getUser_2().getUid(), uid), listener);
    }

    /**
     * Takes no uid argument and reads it from getUser_2(), which must not be null or the call
     * throws before a request is made.
     */
    public void get_xianwan_money(SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_xianwan_money("https://api.shop.example/api/rankin/" + "get_xianwan_money", App.get().getUser_2().getUid()), listener);
    }

    /**
     * Same uid source and precondition as get_xianwan_money, with a different path and service
     * method.
     */
    public void set_xianwan_money(SimpleRequestListener listener) {
        apiWrapper(retrofitApi.set_xianwan_money("https://api.shop.example/api/rankin/" + "set_xianwan_money", App.get().getUser_2().getUid()), listener);
    }

    public void get_JieDian_envelope(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_envelope("https://api.shop.example/api/rankin/" + "receive_node", uid), listener);

    }


    /**
     * Reaches the same receive_node path through get_envelope_, adding a second id as an int.
     */
    public void get_JieDian_envelope_(String uid, int uid2, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_envelope_("https://api.shop.example/api/rankin/" + "receive_node", uid, uid2), listener);

    }

    public void get_set_user_pay_pass(String token, String pwd, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_set_user_pay_pass("https://api.shop.example/api/user_money/" + "set_user_pay_pass", token, pwd), listener);
    }

    /**
     * Changes the pay password with the old and new values and a token; the variant below sends
     * uid, mobile, code and new_pwd instead of a token.
     */
    public void get_up_user_pay_pass(String token, String pwd, String new_pwd, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_up_user_pay_pass("https://api.shop.example/api/user_money/" + "up_user_pay_pass", token, pwd, new_pwd), listener);
    }

    public void get_up_user_pay_pass_sms(String uid, String mobile, String code, String new_pwd, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_up_user_pay_pass_sms("https://api.shop.example/api/user_money/" + "up_user_pay_pass_sms", uid, mobile, code, new_pwd), listener);
    }


    /**
     * Builds a raw HashMap of five entries; reward_user is concatenated with "" so a null becomes
     * the four-character string "null", while the other values go in as given, nulls included. The
     * map is then processed with the same fallback as getRegister.
     */
    public void get_reward_user(String uid, String reward_user, String pay_pass, String score, String code, SimpleRequestListener listener) {
        HashMap map = new HashMap();
        map.put("uid", uid);
        map.put("reward_user", "" + reward_user);
        map.put("pay_pass", pay_pass);
        map.put("score", score);
        map.put("code", code);
        try {
            map = ByteUtills.getMapFromGet(map);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        apiWrapper(retrofitApi.get_reward_user_("https://api.shop.example/api/reward/" + "reward_user", map), listener);
    }

    /**
     * Same pattern as get_reward_user with three entries, sent through the same service method
     * get_reward_user_ but to a different path.
     */
    public void get_score_money(String uid, String pay_pass, String score, SimpleRequestListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("pay_pass", pay_pass);
        map.put("score", score);
        try {
            map = ByteUtills.getMapFromGet(map);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        apiWrapper(retrofitApi.get_reward_user_("https://api.shop.example/api/user_get_request/" + "score_money", map), listener);
    }


    public void get_reward_config(SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_reward_config("https://api.shop.example/api/reward/" + "reward_config"), listener);
    }

    public void get_search_user(String keyword, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_search_user("https://api.shop.example/api/rankin/" + "search_user", keyword), listener);
    }


    public void get_reward_user_list(String uid, String user_id, int page, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_reward_user_list("https://api.shop.example/api/reward/" + "reward_user_list", uid, user_id, page), listener);
    }

    public void get_reward_count(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_reward_count("https://api.shop.example/api/reward/" + "get_reward_count", uid), listener);
    }

    public void get_reward_count_(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_reward_count_("https://api.shop.example/api/task/" + "test", uid), listener);

    }


    public void get_daily_tasks(String uid, int c_count, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_daily_tasks("https://api.shop.example/api/task/" + "get_daily_tasks", uid, c_count), listener);
    }


    /**
     * Reads the uid from getUser_2(), which must not be null here.
     */
    public void getCoupons(SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_game_getCoupons("https://api.shop.example/api/game/" + "getCoupons", App.get().getUser_2().getUid()), listener);
    }


//=================================押注================================================================================

    public void getGameBuyCoupons(int buy_num, int id, String pay_pass, SimpleRequestListener listener) {
        // Fills the map from the logged-in uid and the three arguments turned into strings;
        // buy_num 3 and id 12 become "3" and "12", and a null pay_pass becomes "null". getUser_2()
        // must not be null, and the map is then processed like getRegister's.
        HashMap map = new HashMap<>();
        map.put("uid", App.get().getUser_2().getUid());
        map.put("buy_num", "" + buy_num);
        map.put("c_id", "" + id);
        map.put("pay_pass", "" + pay_pass);
        try {
            map = ByteUtills.getMapFromGet(map);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        apiWrapper(retrofitApi.get_game_buy_coupons_("https://api.shop.example/api/game/" + "buy_coupons", map), listener);
    }

    /**
     * Sends the logged-in uid with the page, so getUser_2() must not be null.
     */
    public void getCouponsLists(int page, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.coupons_list("https://api.shop.example/api/game/" + "coupons_list", App.get().getUser_2().getUid(), page), listener);
    }

    /**
     * Sends the logged-in uid with both paging values; getUser_2() must not be null.
     */
    public void get_Match_list(int page, int pageNum, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.match_list("https://api.shop.example/api/game/" + "match_list", App.get().getUser_2().getUid(), page, pageNum), listener);

    }

    public void get_match_detail(String pid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.match_detail("https://api.shop.example/api/game/" + "match_detail", pid), listener);
    }


    public void getCenterBanner(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getCenterBanner("https://api.shop.example/api/activity/" + "getCenterBanner", uid), listener);
    }

    public void getGoldChange(String key, String uid, SimpleRequestListener listener) {
        // This call goes to a different host and uses apiNoMapWrapper. The listener gets the raw
        // BaseEntity.
        apiNoMapWrapper(retrofitApi.getGoldChange("https://book.reader.example/sdk/open/" + "goldChange", key, uid), listener);
    }

    public void getGoodsDesc(String url, String goods_id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getGoodsDesc("https://api.shop.example/m/jd/" + "goodsDesc", url, goods_id), listener);

    }

    public void getBindAlipay(String uid, String mobile, String merch_id, String alipay, String repay, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getBindAlipay("https://api.shop.example/api/user_get_request/" + "alipay", uid, mobile, merch_id, alipay, repay), listener);
    }

    public void getPayType(SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getPayType("https://api.shop.example/api/user_get_request/" + "payType"), listener);
    }

    /**
     * The last argument is always the constant "android".
     */
    public void getTask_package_list(int page, String source, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getTask_package_list("https://api.shop.example/api/task_package/" + "lists", page, source, "android"), listener);
    }


    public void getTask_package_receive_package(int type, String type_id, String source, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getTask_package_receive_package("https://api.shop.example/api/task_package/" + "receive_package", type, type_id, source), listener);
    }

    public void getTask_package_see_log(String mobile, int type, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getTask_package_see_log("https://api.shop.example/api/task_package/" + "see_log", mobile, type), listener);
    }


    /**
     * Puts the mobile argument under the key uid and price, as a string, under buy_num, so price
     * 50 becomes "50"; the map is then processed like getRegister's.
     */
    public void getTask_package_exchange_active(int price, String mobile, String password, SimpleRequestListener listener) {
        HashMap map = new HashMap();
        map.put("uid", mobile);
        map.put("buy_num", "" + price);
        map.put("pay_pass", password);
        try {
            map = ByteUtills.getMapFromGet(map);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        apiWrapper(retrofitApi.getTask_package_exchange_active_("https://api.shop.example/api/task_package/" + "exchange_active", map), listener);
    }


    /**
     * Returns s with its characters sorted by char value, then trimmed. Every char that trim
     * removes (U+0020 or lower) sorts before all others, so trim drops all of them, not only those
     * at the ends: "b a\n" sorts to newline, space, a, b and comes back as "ab". Sorting is by
     * UTF-16 unit, so a surrogate pair is split apart. A null s throws NullPointerException.
     */
    public static String ASCIISort(String s) {
        int len = s.length();
        StringBuilder strBuilder = new StringBuilder();
        char[] strArray = new char[len];
        for (int i = 0; i < s.length(); i++) {
            strArray[i] = s.charAt(i);
        }
        Arrays.sort(strArray);
        for (int i = 0; i < len; i++) {
            strBuilder.append(strArray[i]);
        }
        return strBuilder.toString().trim();
    }

    public void getTask_package_rand_task(String mobile, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getTask_package_rand_task("https://api.shop.example/api/task_package/" + "rand_task", mobile), listener);

    }

    public void getTask_package_dailyPackage(SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getTask_package_dailyPackage("https://api.shop.example/api/task_package/" + "dailyPackage"), listener);

    }

    public void getFinishPackage(String mobile, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getFinishPackage("https://api.shop.example/api/task_package/" + "getFinishPackage", mobile), listener);

    }

    public void getGiveUpTask(String mobile, String task_id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getGiveUpTask("https://api.shop.example/api/task_package/" + "giveUpTask", mobile, task_id), listener);

    }

    public void getWaimai_coupon_url(String mobile, String raward_id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getWaimai_coupon_url("https://api.shop.example/api/task_new/" + "waimai_coupon_url", mobile, raward_id), listener);

    }

    public void task_order_money_list(String mobile, int page, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.task_order_money_list("https://api.shop.example/api/task/" + "task_order_money_list", mobile, page), listener);

    }


    public void getAppStart(String v2, int id, int page, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getAppStart("https://api.shop.example/api/app_version/" + "AppStart", v2, id, page), listener);
    }


    public void getUserDevice(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getUserDevice("https://api.shop.example/api/user_get_request/" + "getUserDevice", uid), listener);
    }

    /**
     * device_id is turned into a string by concatenation, so a null becomes "null"; the map is
     * then processed like getRegister's.
     */
    public void getDelUserDevice(String uid, String device_id, String code, SimpleRequestListener listener) {
        HashMap map = new HashMap();
        map.put("uid", uid);
        map.put("device_id", "" + device_id);
        map.put("code", code);
        try {
            map = ByteUtills.getMapFromGet(map);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        apiWrapper(retrofitApi.DelUserDevice_("https://api.shop.example/api/user_get_request/" + "DelUserDevice", map), listener);
    }


    public void getGameUserInfo(String uid, int type_id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getGameUserInfo("https://api.shop.example/api/game/" + "getUserInfo", uid, type_id), listener);
    }


    public void getCompletionTimes(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getCompletionTimes("https://api.shop.example/api/task_new/" + "getCompletionTimes", uid), listener);
    }


    public void getPhoneCodeYzm(String mobile, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getPhoneCodeYzm("https://api.shop.example/api/mobile_verify_code_get_request/" + "get_captcha", mobile), listener);
    }


    public void getHomeTopBanner(SimpleRequestListener listener) {
        apiWrapper(retrofitApi.index_get_request_getBanner("https://api.shop.example/api/index_get_request/" + "getBanner"), listener);
    }

    /**
     * geHomeNav, geHomeFastNav and geHomeNavDialog all send the map to the same URL, each through
     * its own service method.
     */
    public void geHomeNav(HashMap<String, String> map, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.geHomeNav("https://api.shop.example/api/app_version/" + "geHomeNav", map), listener);
    }

    public void geHomeFastNav(HashMap<String, String> map, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.geHomeFastNav("https://api.shop.example/api/app_version/" + "geHomeNav", map), listener);
    }


    public void geHomeNavDialog(HashMap<String, String> map, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.geHomeNavDialog("https://api.shop.example/api/app_version/" + "geHomeNav", map), listener);
    }

    public void getExchangeGoods(SimpleRequestListener listener) {
        // This URL uses a different host from the neighbouring calls.
        apiWrapper(retrofitApi.getExchangeGoods("https://back.shop.example/api/goods/" + "getExchangeGoods"), listener);
    }

    public void get_weeks(String uid, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_weeks("https://api.shop.example/api/new_rankin/" + "get_weeks", uid), listener);
    }


    public void get_new_rankin(String uid, int id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_new_rankin("https://api.shop.example/api/new_rankin/" + "get_new_rankin", uid, id), listener);
    }

    /**
     * type 2 uses the one-argument service overload with uid only; any other type sends uid, type
     * and id.
     */
    public void get_my_friends(String uid, int type, int id, SimpleRequestListener listener) {
        if (type == 2) {
            apiWrapper(retrofitApi.get_my_friends("https://api.shop.example/api/new_rankin/" + "get_my_friends", uid), listener);
        } else {
            apiWrapper(retrofitApi.get_my_friends("https://api.shop.example/api/new_rankin/" + "get_my_friends", uid, type, id), listener);
        }
    }

    public void get_authenticationPay(String uid, String id, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_authenticationPay("https://api.shop.example/api/user_get_request/" + "authenticationPay", uid, id), listener);
    }


    public void get_log(String uid, String date, int type, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.get_log("https://api.shop.example/api/income/" + "get_log", uid, date, type), listener);
    }

    public void getUser_income(HashMap<String, String> map, SimpleRequestListener listener) {
        apiWrapper(retrofitApi.getUser_income("https://api.shop.example/api/income/" + "user_income", map), listener);
    }

    /**
     * ResultFunc turns each BaseEntity<T> into the T that onSuccess receives. The first
     * subscribeOn puts the network call on the io scheduler; the second only moves the
     * subscription step, so listener.onStart from doOnSubscribe runs on the main thread. Without
     * that second subscribeOn, onStart would run on whatever thread called this method. observeOn
     * then delivers success and error callbacks on the main thread.
     */
    private <T> void apiWrapper(Observable<BaseEntity<T>> observable, RequestListener<T> listener) {
        observable.map(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(listener::onStart)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    // onFinish comes before onSuccess, so a listener that hides a progress view in
                    // onFinish has done so before it handles the data.
                    listener.onFinish();
                    listener.onSuccess(t);
                }, throwable -> netErrorProcessor.tryWithApiError(throwable, apiError -> {
                    listener.onFinish();
                    listener.onError(apiError);
                }));
    }
    private  void  apiNoMapWrapperString(Observable<BaseEntity<String>> observable, RequestListener<BaseEntity> listener) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(listener::onStart)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    listener.onFinish();
                    listener.onSuccess(value);
                }, throwable -> netErrorProcessor.tryWithApiError(throwable, apiError -> {
                    listener.onFinish();
                    listener.onError(apiError);
                }));
    }
    /**
     * Same threading and callback order as apiWrapper, but without ResultFunc, so the listener
     * gets the BaseEntity itself and is left to read its contents.
     */
    private  void  apiNoMapWrapper(Observable<BaseEntity> observable, RequestListener<BaseEntity> listener) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(listener::onStart)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    listener.onFinish();
                    listener.onSuccess(value);
                }, throwable -> netErrorProcessor.tryWithApiError(throwable, apiError -> {
                    listener.onFinish();
                    listener.onError(apiError);
                }));
    }



    /**
     * Shared instance kept by api(); null until the first call.
     */
    private static Api api;

    /**
     * Creates the instance on the first call and returns that same one afterwards. Because the
     * constructor runs injection, the first call must come after the app component is ready.
     */
    public static Api api() {
        if (api == null) {
            api = new Api();
        }
        return api;
    }



}
