/*
 * Declares the server calls that Retrofit turns into a client. Every method is a POST and returns
 * an RxJava 1 Observable; with Retrofit's RxJava adapter, the request is made when the Observable
 * is subscribed, and the parsed envelope or an error is emitted once. Most arguments go into the
 * URL query even on POST. A few calls send a @Body serialized by the configured converter, and the
 * @Multipart ones send file parts. Several names are overloaded so that a call can take either
 * named arguments or a ready map or bean.
 */
package cn.callazo.jucat.app.api;

import cn.callazo.jucat.app.entity.Action1Bean;
import cn.callazo.jucat.app.entity.ActionBean;
import cn.callazo.jucat.app.entity.AddressBean;
import cn.callazo.jucat.app.entity.AddressSaveBean;
import cn.callazo.jucat.app.entity.AlgorithmBean;
import cn.callazo.jucat.app.entity.AppStoreBean;
import cn.callazo.jucat.app.entity.Areabean;
import cn.callazo.jucat.app.entity.BlanceDetailBean;
import cn.callazo.jucat.app.entity.CardAddSaveBean;
import cn.callazo.jucat.app.entity.CardBean;
import cn.callazo.jucat.app.entity.CartGoodNumBean;
import cn.callazo.jucat.app.entity.CategoryBean;
import cn.callazo.jucat.app.entity.DSUserBean;
import cn.callazo.jucat.app.entity.DevicePhoneBean;
import cn.callazo.jucat.app.entity.ExpressBean;
import cn.callazo.jucat.app.entity.FansTotalBean;
import cn.callazo.jucat.app.entity.FeaturedGoodBean;
import cn.callazo.jucat.app.entity.GameUserInfo;
import cn.callazo.jucat.app.entity.GoodgetInputBean;
import cn.callazo.jucat.app.entity.GoodsBean;
import cn.callazo.jucat.app.entity.GoodsDetailbean;
import cn.callazo.jucat.app.entity.HistorySearchModel;
import cn.callazo.jucat.app.entity.InviteInfoBean;
import cn.callazo.jucat.app.entity.MemberVipBean;
import cn.callazo.jucat.app.entity.NavBean;
import cn.callazo.jucat.app.entity.OrderBean;
import cn.callazo.jucat.app.entity.OrderCreateBean;
import cn.callazo.jucat.app.entity.OrderReturnGoodBean;
import cn.callazo.jucat.app.entity.OrdercountBean;
import cn.callazo.jucat.app.entity.PrivacyBean;
import cn.callazo.jucat.app.entity.RankDetailbean;
import cn.callazo.jucat.app.entity.RankInviteMyFriendbean;
import cn.callazo.jucat.app.entity.RankInvitePersonSyBean;
import cn.callazo.jucat.app.entity.RealNameBean;
import cn.callazo.jucat.app.entity.RedBaoHongBean;
import cn.callazo.jucat.app.entity.ReturnGoodsDetailsBean;
import cn.callazo.jucat.app.entity.RewardUserBean;
import cn.callazo.jucat.app.entity.SuppliersAddressBean;
import cn.callazo.jucat.app.entity.SysMsgBean;
import cn.callazo.jucat.app.entity.TaskBannerBean;
import cn.callazo.jucat.app.entity.TaskPackageListBean;
import cn.callazo.jucat.app.entity.TaskZdBean;
import cn.callazo.jucat.app.entity.TaskDayBean;
import cn.callazo.jucat.app.entity.TaskRandBean;
import cn.callazo.jucat.app.entity.UserSignBean;
import cn.callazo.jucat.app.entity.TaskpPageLogBean;
import cn.callazo.jucat.app.entity.TeamFansBean;
import cn.callazo.jucat.app.entity.TopBannerBean;
import cn.callazo.jucat.app.entity.UploadBean;
import cn.callazo.jucat.app.entity.UserScoreBean;
import cn.callazo.jucat.app.entity.UserTaskBean;
import cn.callazo.jucat.app.entity.User_comeBean;
import cn.callazo.jucat.app.entity.User_task_countBean;
import cn.callazo.jucat.app.entity.WalletEarmDetailBean;
import cn.callazo.jucat.app.entity.WxOrderBean;
import cn.callazo.jucat.entities.BannerEntity;
import cn.callazo.jucat.entities.GameBean;
import cn.callazo.jucat.entities.GamePersonalRecordBean;
import cn.callazo.jucat.entities.GameHistoricalRecordBean;
import cn.callazo.jucat.entities.GameTicketDetailsBean;
import cn.callazo.jucat.entities.GameCouponsBean;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.entities.HomeMenuBean;
import cn.callazo.jucat.entities.HomeNavBean;
import cn.callazo.jucat.entities.Miaosha;
import cn.callazo.jucat.entities.PubTask;
import cn.callazo.jucat.entities.User;
import cn.callazo.jucat.entities.WithDraw;
import cn.callazo.jucat.entities.task.ETask;
import cn.callazo.jucat.response.BaseEntity;
import java.util.List;
import java.util.Map;
import okhttp3.MultipartBody;
import retrofit2.http.*;
import rx.Observable;

/**
 * The app server's endpoints as Api calls them; each answers a BaseEntity envelope. Calls given a
 * full URL go to it (through the configured server), the others to "api/<method>".
 */
public interface RetrofitApi {

    @Multipart @POST("api/uploadUerNews")
    Observable<BaseEntity<Object>> uploadUerNews(@Part MultipartBody.Part file, @Query("uid") String uid);

    /**
     * password, phone and code travel as query parameters, so they are part of the request URL,
     * not the body.
     */
    @POST("api/resetPassword")
    Observable<BaseEntity<Object>> resetPassword(@Query("password") String password, @Query("phone") String phone, @Query("code") String code);

    @Multipart @POST("api/uploadFile")
    Observable<BaseEntity<Object>> uploadFile(@Part MultipartBody.Part file);

    @POST("api/exitLpgin")
    Observable<BaseEntity<Object>> exitLpgin();

    /**
     * Retrofit expands the list into one idList parameter per element, in list order; an empty
     * list adds none.
     */
    @POST("api/getUserDemand")
    Observable<BaseEntity<Object>> getUserDemand(@Query("idList") List<String> idList);

    @POST("api/getWechatLogin")
    Observable<BaseEntity<Object>> getWechatLogin(@Query("id") String id);

    /**
     * A null String argument, such as an absent unionid, is left out of the query rather than sent
     * empty; the int type is always sent.
     */
    @POST("api/getOtherLogin")
    Observable<BaseEntity<Object>> getOtherLogin(@Query("ouid") String ouid, @Query("unionid") String unionid, @Query("code") String code, @Query("type") int type);

    @POST("api/getShare")
    Observable<BaseEntity<Object>> getShare(@Query("code") int code, @Query("pid") int pid);

    @POST("api/getVote")
    Observable<BaseEntity<Object>> getVote(@Query("code") int code, @Query("pid") int pid, @Query("uid") int uid);

    /**
     * The raw BaseEntity leaves the envelope's data untyped. The avatar is the only body part;
     * every profile field is a query parameter, and a null one is omitted.
     */
    @Multipart @POST("api/uploadHead")
    Observable<BaseEntity> uploadHead(@Query("uid") String uid, @Part MultipartBody.Part avatar, @Query("nickname") String nickname, @Query("sex") String sex, @Query("birthday") String birthday, @Query("address") String address, @Query("signature") String signature);

    @POST("api/getAgreement")
    Observable<BaseEntity<Object>> getAgreement();

    /**
     * page is a String here, while most paged endpoints take an int.
     */
    @POST("api/getArticleDetailComment")
    Observable<BaseEntity<Object>> getArticleDetailComment(@Query("articleId") int articleId, @Query("page") String page);

    @POST("api/getUpdateOrderState")
    Observable<BaseEntity<Object>> getUpdateOrderState(@Query("orderId") int orderId);

    @POST("api/getCollectionAdd")
    Observable<BaseEntity<Object>> getCollectionAdd(@Query("articleId") int articleId, @Query("uid") int uid);

    /**
     * Sends one filed/value pair for uid per call.
     */
    @POST("api/getUpdateUserInfo")
    Observable<BaseEntity<Object>> getUpdateUserInfo(@Query("uid") String uid, @Query("filed") String filed, @Query("value") String value);

    @POST("api/getSettleArrears")
    Observable<BaseEntity<Object>> getSettleArrears(@Query("rid") int rid);

    /**
     * version is passed as the caller's string, and the answer's data is an untyped Object.
     */
    @POST("api/checkUpdate")
    Observable<BaseEntity<Object>> checkUpdate(@Query("version") String version);

    @POST("api/sweepCode")
    Observable<BaseEntity<Object>> sweepCode(@Query("id") String id);

    /**
     * The caller's url becomes the request target; page, limit and cid are appended to any query
     * it already has.
     */
    @POST
    Observable<BaseEntity<List<GameBean>>> getGameList(@Url String url, @Query("page") int page, @Query("limit") int limit, @Query("cid") int cid);

    @POST("api/getCategoryList")
    Observable<BaseEntity<List<CategoryBean>>> getCategoryList(@Query("page") int page, @Query("limit") int limit);

    /**
     * Takes no parameters beyond the target url; the data comes back as an untyped Object.
     */
    @POST
    Observable<BaseEntity<Object>> goods_cate_list_get_request_index(@Url String url);

    /**
     * The converter serializes the whole GoodgetInputBean into the request body, so the search
     * filters are not in the URL.
     */
    @POST("api/getGoodsList")
    Observable<BaseEntity<List<GoodsBean>>> getGoodsList(@Body GoodgetInputBean getInputBean);

    @POST("api/getRegionList")
    Observable<BaseEntity<List<Areabean>>> getRegionList(@Query("leve") int leve, @Query("parent_id") int parent_id);

    /**
     * Typed save; the next method posts a free-form map to a separate path ending in an
     * underscore.
     */
    @POST("api/getAddressSave")
    Observable<BaseEntity<String>> getAddressSave(@Body AddressSaveBean addressSaveBean);

    /**
     * Each map entry is serialized into the body, and the keys are whatever the caller puts in.
     */
    @POST("api/getAddressSave_")
    Observable<BaseEntity<String>> getAddressSave_(@Body Map<String, Object> map);

    @POST("api/getAddressDetsil")
    Observable<BaseEntity<AddressSaveBean>> getAddressDetsil(@Query("user_id") String user_id, @Query("address_id") String address_id);

    @POST("api/getAddressDel")
    Observable<BaseEntity<String>> getAddressDel(@Query("address_id") String address_id);

    /**
     * Takes user_id, as getAddressDetsil, getGoodsDetails, getCartList and getCartAddCart do;
     * getAddressDefault and getCartCount take uid instead.
     */
    @POST("api/getAdressList")
    Observable<BaseEntity<List<AddressBean>>> getAdressList(@Query("user_id") String user_id);

    @POST("api/getAdressDetails")
    Observable<BaseEntity<Object>> getAdressDetails(@Query("uid") String uid, @Query("goods_id") String goods_id);

    /**
     * goods_id is an int here but a String in getAdressDetails.
     */
    @POST("api/getGoodsDetails")
    Observable<BaseEntity<GoodsDetailbean>> getGoodsDetails(@Query("user_id") String user_id, @Query("goods_id") int goods_id);

    @POST("api/getCartList")
    Observable<BaseEntity<CardBean>> getCartList(@Query("user_id") String user_id);

    @POST("api/getCartChangeNum")
    Observable<BaseEntity<String>> getCartChangeNum(@Query("id") int id, @Query("num") int num);

    /**
     * Deletion sends a map body, unlike getCartChangeNum, which sends id and num as query
     * parameters.
     */
    @POST("api/getCartDelete")
    Observable<BaseEntity<String>> getCartDelete(@Body Map<String, Object> map);

    @POST("api/getCartAddCart")
    Observable<BaseEntity<String>> getCartAddCart(@Query("goods_id") int goods_id, @Query("user_id") String user_id, @Query("item_id") String item_id, @Query("num") int num);

    @POST("api/getUserScore")
    Observable<BaseEntity<UserScoreBean>> getUserScore(@Query("uid") String uid);

    @POST("api/getOrderCreate")
    Observable<BaseEntity<String>> getOrderCreate(@Body OrderCreateBean orderCreateBean);

    @POST("api/getOrderCreate")
    Observable<BaseEntity<String>> getOrderCreate(@QueryMap Map<String, String> map);

    @POST("api/getOrderList")
    Observable<BaseEntity<List<OrderBean>>> getOrderList(@Query("uid") String uid, @Query("type") int type, @Query("page") int page);

    @POST("api/getOrderDetails")
    Observable<BaseEntity<OrderBean>> getOrderDetails(@Query("uid") String uid, @Query("order_id") String order_id);

    /**
     * Payment calls take their target from the caller, and orderNum names the order. The data is
     * untyped for Alipay but parsed as WxOrderBean for WeChat.
     */
    @POST
    Observable<BaseEntity<Object>> getPayAlipayOrder(@Url String url, @Query("orderNum") String orderNum);

    @POST
    Observable<BaseEntity<WxOrderBean>> getWeixinOrder(@Url String url, @Query("uid") String uid, @Query("orderNum") String orderNum, @Query("type") int type);

    /**
     * The balance-payment pwd is a query parameter, like the rest.
     */
    @POST
    Observable<BaseEntity<Object>> getPayBalanceOrder(@Url String url, @Query("uid") String uid, @Query("orderNum") String orderNum, @Query("pwd") String pwd);

    @POST
    Observable<BaseEntity<ExpressBean>> getQueryExpress(@Url String url, @Query("express_com") String express_com, @Query("express_num") String express_num, @Query("phone") String phone);

    @POST("api/getOrderFreight")
    Observable<BaseEntity<String>> getOrderFreight(@Body Map<String, Object> hashMap);

    @POST("api/getAddressDefault")
    Observable<BaseEntity<AddressBean>> getAddressDefault(@Query("uid") String uid);

    @POST("api/getCartCount")
    Observable<BaseEntity<CartGoodNumBean>> getCartCount(@Query("uid") String uid);

    @POST("api/getUserOrderCount")
    Observable<BaseEntity<OrdercountBean>> getUserOrderCount(@Query("uid") String uid);

    @POST("api/getOrderDelReceipt")
    Observable<BaseEntity<String>> getOrderDelReceipt(@Query("uid") String uid, @Query("orderId") String orderId);

    @POST("api/getOrderCancelReceipt")
    Observable<BaseEntity<String>> getOrderCancelReceipt(@Query("uid") String uid, @Query("orderId") String orderId);

    @POST("api/getOrderReceipt")
    Observable<BaseEntity<String>> getOrderReceipt(@Query("uid") String uid, @Query("orderId") String orderId);

    @POST("api/getAddCartList")
    Observable<BaseEntity<String>> getAddCartList(@Query("uid") String uid, @Body List<CardAddSaveBean> list);

    @POST("api/getAddCartList")
    Observable<BaseEntity<String>> getAddCartList(@Body CardAddSaveBean cardAddSaveBean);

    @POST("api/getHotSearch")
    Observable<BaseEntity<List<HistorySearchModel>>> getHotSearch();

    @POST("api/getBanner")
    Observable<BaseEntity<List<TopBannerBean>>> getBanner();

    @POST("api/getReturnGoodsList")
    Observable<BaseEntity<List<OrderReturnGoodBean>>> getReturnGoodsList(@Query("uid") String uid, @Query("type") int type, @Query("page") int page);

    @POST("api/getOrderDelReturn")
    Observable<BaseEntity<String>> getOrderDelReturn(@Query("uid") String uid, @Query("id") String id);

    @POST("api/getOrderCancelReturn")
    Observable<BaseEntity<String>> getOrderCancelReturn(@Query("uid") String uid, @Query("id") String id);

    /**
     * imgs is one String parameter, so any set of uploaded images reaches the server as the single
     * value the caller built; is_receive is an int.
     */
    @POST("api/getOrderReturnGoods")
    Observable<BaseEntity<String>> getOrderReturnGoods(@Query("uid") String uid, @Query("orderId") String orderId, @Query("rec_id") String rec_id, @Query("is_receive") int is_receive, @Query("reason") String reason, @Query("imgs") String imgs, @Query("describe") String describe);

    @Multipart @POST("api/uploadImgFile")
    Observable<BaseEntity<UploadBean>> uploadImgFile(@Part MultipartBody.Part multipartBody);

    @Multipart @POST("api/uploadImgFileNew")
    Observable<BaseEntity<UploadBean>> uploadImgFileNew(@Query("url") String url, @Query("uid") String uid, @Query("type") int type, @Part MultipartBody.Part multipartBody);

    @POST("api/getSuppliersAddress")
    Observable<BaseEntity<SuppliersAddressBean>> getSuppliersAddress(@Query("id") String id);

    @POST("api/getSetReturnGoods")
    Observable<BaseEntity<String>> getSetReturnGoods(@Query("id") String id, @Query("express_company") String express_company, @Query("express_sn") String express_sn);

    @POST("api/getReturnGoodsDetails")
    Observable<BaseEntity<ReturnGoodsDetailsBean>> getReturnGoodsDetails(@Query("uid") String uid, @Query("id") String id);

    @POST
    Observable<BaseEntity<String>> getReturnPrivacy(@Url String url, @Query("uid") String uid, @Query("type") String type, @Query("id") int id);

    @POST
    Observable<BaseEntity<PrivacyBean>> getPrivacy_list(@Url String url, @Query("uid") String uid);

    /**
     * Any null String among the filters is dropped from the query, while the int page is always
     * sent.
     */
    @POST
    Observable<BaseEntity<TeamFansBean>> getFans_new(@Url String url, @Query("uid") String uid, @Query("keyword") String keyword, @Query("time_type") String time_type, @Query("excel") String excel, @Query("page") int page, @Query("field") String field, @Query("user_type") String user_type);

    @POST
    Observable<BaseEntity<List<FansTotalBean>>> get_fans_total(@Url String url, @Query("uid") String uid, @Query("parent") int parent);

    @POST
    Observable<BaseEntity<Action1Bean>> getActivityAction(@Url String url);

    @POST
    Observable<BaseEntity<List<ActionBean>>> getIndexPopUp(@Url String url, @Query("uid") String uid);

    @POST
    Observable<BaseEntity<String>> getOn_msg_all(@Url String url, @Query("uid") String uid, @Query("id") int id);

    /**
     * Each map entry becomes one query parameter, in the map's iteration order; a HashMap gives no
     * fixed order.
     */
    @POST
    Observable<BaseEntity<List<Goods>>> getJiuList(@Url String url, @QueryMap Map<String, String> hashMap);

    @POST("api/getScoreGoods")
    Observable<BaseEntity<List<FeaturedGoodBean>>> getScoreGoods(@Query("user_id") String user_id);

    @POST
    Observable<BaseEntity<InviteInfoBean>> getInviteInfo(@Url String url, @Query("uid") String uid);

    @POST
    Observable<BaseEntity<UserSignBean>> get_user_sign(@Url String url, @Query("uid") String uid);

    /**
     * Task lists come back as one ETask object, not a list, even though the filters arrive through
     * a map.
     */
    @POST
    Observable<BaseEntity<ETask>> getTaskList(@Url String url, @QueryMap Map<String, String> hashMap);

    /**
     * The sign configuration arrives as a list of plain strings.
     */
    @POST
    Observable<BaseEntity<List<String>>> get_sign_config(@Url String url);

    /**
     * month is a String and page an int; each call returns one page of BlanceDetailBean.
     */
    @POST
    Observable<BaseEntity<List<BlanceDetailBean>>> get_money_list(@Url String url, @Query("uid") String uid, @Query("month") String month, @Query("page") int page);

    /**
     * Uses the same bean as get_money_list, but also sends pageNum along with page.
     */
    @POST
    Observable<BaseEntity<List<BlanceDetailBean>>> get_user_node_log(@Url String url, @Query("uid") String uid, @Query("page") int page, @Query("pageNum") int pageNum);

    @POST
    Observable<BaseEntity<List<WithDraw>>> pay_log_get_request_index(@Url String url, @QueryMap Map<String, String> hashMap);

    @POST
    Observable<BaseEntity<List<UserTaskBean>>> get_user_new(@Url String url, @Query("uid") String uid, @Query("id") int id);

    /**
     * Unlike get_user_new above, this one has a fixed path and takes id as a String, not an int.
     */
    @POST("api/get_user_new_task")
    Observable<BaseEntity<String>> get_user_new_task(@Query("id") String id, @Query("uid") String uid);

    @POST
    Observable<BaseEntity<String>> get_share_log(@Url String url, @Query("uid") String uid, @Query("page") int page);

    @POST
    Observable<BaseEntity<List<Miaosha>>> tb_buying_goods_get_request_index(@Url String url, @QueryMap Map<String, String> hashMap);

    /**
     * The Alipay variant returns its data as a String, while the WeChat one below parses
     * WxOrderBean; both send pay_score2 as a String and goods_id as an int.
     */
    @POST
    Observable<BaseEntity<String>> getPayAlipayOrderPay_score2(@Url String url, @Query("uid") String uid, @Query("order_id") String order_id, @Query("pay_score2") String pay_score2, @Query("goods_id") int goods_id);

    @POST
    Observable<BaseEntity<WxOrderBean>> getWeixinOrderPay_score2(@Url String url, @Query("uid") String uid, @Query("order_id") String order_id, @Query("pay_score2") String pay_score2, @Query("goods_id") int goods_id);

    /**
     * The RealNameBean is serialized into the body, and the target url comes from the caller.
     */
    @POST
    Observable<BaseEntity<String>> getRealNameAuthentication(@Url String url, @Body RealNameBean bean);

    @POST
    Observable<BaseEntity<String>> getAttestationPayStatus(@Url String url, @Query("uid") String uid);

    /**
     * Two overloads: the one below sends no code parameter. Passing a null code to this one gives
     * the same query, since Retrofit omits nulls.
     */
    @POST
    Observable<BaseEntity<MemberVipBean>> getUserCenterDetails(@Url String url, @Query("uid") String uid, @Query("token") String token, @Query("code") String code);

    @POST
    Observable<BaseEntity<MemberVipBean>> getUserCenterDetails(@Url String url, @Query("uid") String uid, @Query("token") String token);

    @POST
    Observable<BaseEntity<String>> getCheckUserUpgradeResult(@Url String url, @Query("uid") String uid);

    @POST
    Observable<BaseEntity<String>> getTopVipResult(@Url String url, @Query("uid") String uid);

    @POST
    Observable<BaseEntity<Object>> getChangePhone(@Url String url, @Query("uid") String uid, @Query("mobile") String mobile, @Query("code") String code);

    @POST
    Observable<BaseEntity<AlgorithmBean>> geTask_algorithm(@Url String url, @Query("uid") String uid, @Query("mobile") String mobile);

    @POST
    Observable<BaseEntity<String>> getCheckInviter(@Url String url, @Query("promo") String promo);

    /**
     * Register, password login and code login all send a String map and parse the answer's data as
     * User.
     */
    @POST
    Observable<BaseEntity<User>> getRegister(@Url String url, @QueryMap Map<String, String> hashMap);

    @POST
    Observable<BaseEntity<User>> getLogin(@Url String url, @QueryMap Map<String, String> hashMap);

    @POST
    Observable<BaseEntity<User>> getCodeLogin(@Url String url, @QueryMap Map<String, String> hashMap);

    /**
     * Publishing sends its fields as a map and gets back a PubTask.
     */
    @POST
    Observable<BaseEntity<PubTask>> getTask_release_task(@Url String url, @QueryMap Map<String, String> hashMap);

    /**
     * Map-based twins of the payment calls above, taking all parameters as one map instead of
     * named arguments.
     */
    @POST
    Observable<BaseEntity<WxOrderBean>> getWeixinOrder(@Url String url, @QueryMap Map<String, String> hashMap);

    @POST
    Observable<BaseEntity<Object>> getPayAlipayOrder(@Url String url, @QueryMap Map<String, String> hashMap);

    @POST
    Observable<BaseEntity<String>> getSee_video(@Url String url, @Query("uid") String uid, @Query("field") String field, @Query("keywords") String keywords);

    /**
     * type is an int chosen by the caller, and the data is a list of TaskBannerBean.
     */
    @POST
    Observable<BaseEntity<List<TaskBannerBean>>> getGg_banner(@Url String url, @Query("uid") String uid, @Query("type") int type);

    @POST
    Observable<BaseEntity<SysMsgBean>> getSysMsg(@Url String url);

    @POST
    Observable<BaseEntity<User_task_countBean>> get_user_task_count(@Url String url, @Query("uid") String uid);

    /**
     * get_rankin and get_awards below share RankDetailbean as their data type.
     */
    @POST
    Observable<BaseEntity<RankDetailbean>> get_rankin(@Url String url, @Query("uid") String uid);

    @POST
    Observable<BaseEntity<RankDetailbean>> get_awards(@Url String url, @Query("uid") String uid);

    /**
     * This call and the next leave their data untyped; get_new_user_node parses RedBaoHongBean.
     */
    @POST
    Observable<BaseEntity<Object>> get_day_red_envelope(@Url String url, @Query("uid") String uid);

    @POST
    Observable<BaseEntity<Object>> get_user_node(@Url String url, @Query("uid") String uid);

    @POST
    Observable<BaseEntity<RedBaoHongBean>> get_new_user_node(@Url String url, @Query("uid") String uid);

    /**
     * Two get_envelope overloads: the one below adds user_id to the query.
     */
    @POST
    Observable<BaseEntity<String>> get_envelope(@Url String url, @Query("uid") String uid);

    @POST
    Observable<BaseEntity<String>> get_envelope(@Url String url, @Query("uid") String uid, @Query("user_id") String user_id);

    /**
     * Reading and setting have the same argument shape, uid only, and both return their data as a
     * String.
     */
    @POST
    Observable<BaseEntity<String>> get_xianwan_money(@Url String url, @Query("uid") String uid);

    @POST
    Observable<BaseEntity<String>> set_xianwan_money(@Url String url, @Query("uid") String uid);

    /**
     * uid2 is an int while uid is a String.
     */
    @POST
    Observable<BaseEntity<Object>> get_envelope_(@Url String url, @Query("uid") String uid, @Query("uid2") int uid2);

    /**
     * Setting and changing the pay password identify the user by token; the SMS variant below uses
     * uid, mobile and code instead.
     */
    @POST
    Observable<BaseEntity<Object>> get_set_user_pay_pass(@Url String url, @Query("token") String token, @Query("pwd") String pwd);

    /**
     * Both the old pwd and new_pwd travel in the query.
     */
    @POST
    Observable<BaseEntity<Object>> get_up_user_pay_pass(@Url String url, @Query("token") String token, @Query("pwd") String pwd, @Query("new_pwd") String new_pwd);

    @POST
    Observable<BaseEntity<String>> get_up_user_pay_pass_sms(@Url String url, @Query("uid") String uid, @Query("mobile") String mobile, @Query("code") String code, @Query("new_pwd") String new_pwd);

    @POST
    Observable<BaseEntity<String>> get_reward_user_(@Url String url, @QueryMap Map<String, String> map);

    /**
     * The payload is a bare String rather than a bean.
     */
    @POST
    Observable<BaseEntity<String>> get_reward_config(@Url String url);

    @POST
    Observable<BaseEntity<DSUserBean>> get_search_user(@Url String url, @Query("keyword") String keyword);

    /**
     * Paged by page, with both uid and user_id sent.
     */
    @POST
    Observable<BaseEntity<List<RewardUserBean>>> get_reward_user_list(@Url String url, @Query("uid") String uid, @Query("user_id") String user_id, @Query("page") int page);

    @POST
    Observable<BaseEntity<Object>> get_reward_count(@Url String url, @Query("uid") String uid);

    @POST
    Observable<BaseEntity<Object>> get_reward_count_(@Url String url, @Query("uid") String uid);

    /**
     * c_count is an int sent with every request for the daily tasks.
     */
    @POST
    Observable<BaseEntity<List<TaskDayBean>>> get_daily_tasks(@Url String url, @Query("uid") String uid, @Query("c_count") int c_count);

    @POST
    Observable<BaseEntity<GameCouponsBean>> get_game_getCoupons(@Url String url, @Query("uid") String uid);

    /**
     * Buying coupons sends a String map, and the reply's data is untyped.
     */
    @POST
    Observable<BaseEntity<Object>> get_game_buy_coupons_(@Url String url, @QueryMap Map<String, String> map);

    @POST
    Observable<BaseEntity<GameTicketDetailsBean>> coupons_list(@Url String url, @Query("uid") String uid, @Query("page") int page);

    /**
     * match_list pages with page and pageNum, while match_detail below takes a single pid string.
     */
    @POST
    Observable<BaseEntity<List<GameHistoricalRecordBean>>> match_list(@Url String url, @Query("uid") String uid, @Query("page") int page, @Query("pageNum") int pageNum);

    @POST
    Observable<BaseEntity<List<GamePersonalRecordBean>>> match_detail(@Url String url, @Query("pid") String pid);

    @POST
    Observable<BaseEntity<Object>> getCenterBanner(@Url String url, @Query("uid") String uid);

    /**
     * Another raw BaseEntity: the data is untyped, and key is sent along with uid.
     */
    @POST
    Observable<BaseEntity> getGoldChange(@Url String url, @Query("key") String key, @Query("uid") String uid);

    /**
     * Here url is the target, while desc_url is sent as a query parameter that is also named url.
     */
    @POST
    Observable<BaseEntity<List<String>>> getGoodsDesc(@Url String url, @Query("url") String desc_url, @Query("goods_id") String goods_id);

    /**
     * Alipay binding sends the account details as query strings: uid, mobile, merch_id, alipay and
     * repay.
     */
    @POST
    Observable<BaseEntity<String>> getBindAlipay(@Url String url, @Query("uid") String uid, @Query("mobile") String mobile, @Query("merch_id") String merch_id, @Query("alipay") String alipay, @Query("repay") String repay);

    @POST
    Observable<BaseEntity<String>> getPayType(@Url String url);

    /**
     * page is an int; source and platform are strings chosen by the caller.
     */
    @POST
    Observable<BaseEntity<List<TaskPackageListBean>>> getTask_package_list(@Url String url, @Query("page") int page, @Query("source") String source, @Query("platform") String platform);

    /**
     * type is an int and type_id a String; the reply's data is untyped.
     */
    @POST
    Observable<BaseEntity<Object>> getTask_package_receive_package(@Url String url, @Query("type") int type, @Query("type_id") String type_id, @Query("source") String source);

    @POST
    Observable<BaseEntity<List<TaskpPageLogBean>>> getTask_package_see_log(@Url String url, @Query("mobile") String mobile, @Query("type") int type);

    /**
     * The exchange sends a String map, so every key and value must be non-null.
     */
    @POST
    Observable<BaseEntity<String>> getTask_package_exchange_active_(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Keyed by mobile rather than uid.
     */
    @POST
    Observable<BaseEntity<TaskRandBean>> getTask_package_rand_task(@Url String url, @Query("mobile") String mobile);

    @POST
    Observable<BaseEntity<Object>> getTask_package_dailyPackage(@Url String url);

    @POST
    Observable<BaseEntity<Object>> getFinishPackage(@Url String url, @Query("mobile") String mobile);

    @POST
    Observable<BaseEntity<Object>> getGiveUpTask(@Url String url, @Query("mobile") String mobile, @Query("task_id") String task_id);

    @POST
    Observable<BaseEntity<String>> getWaimai_coupon_url(@Url String url, @Query("mobile") String mobile, @Query("raward_id") String raward_id);

    /**
     * Paged with page and keyed by mobile.
     */
    @POST
    Observable<BaseEntity<List<TaskZdBean>>> task_order_money_list(@Url String url, @Query("mobile") String mobile, @Query("page") int page);

    /**
     * v2 is a String, id and page are ints, and the data is one AppStoreBean.
     */
    @POST
    Observable<BaseEntity<AppStoreBean>> getAppStart(@Url String url, @Query("v2") String v2, @Query("id") int id, @Query("page") int page);

    @POST
    Observable<BaseEntity<List<DevicePhoneBean>>> getUserDevice(@Url String url, @Query("uid") String uid);

    /**
     * Deleting a device sends a map, and its reply data is a String.
     */
    @POST
    Observable<BaseEntity<String>> DelUserDevice_(@Url String url, @QueryMap Map<String, String> map);

    @POST
    Observable<BaseEntity<GameUserInfo>> getGameUserInfo(@Url String url, @Query("uid") String uid, @Query("type_id") int type_id);

    @POST
    Observable<BaseEntity<String>> getCompletionTimes(@Url String url, @Query("uid") String uid);

    @POST
    Observable<BaseEntity<String>> getPhoneCodeYzm(@Url String url, @Query("mobile") String mobile);

    /**
     * The banner and navigation calls below take their target from the caller; the nav calls also
     * take a String map.
     */
    @POST
    Observable<BaseEntity<List<BannerEntity>>> index_get_request_getBanner(@Url String url);

    @POST
    Observable<BaseEntity<HomeNavBean>> geHomeNav(@Url String url, @QueryMap Map<String, String> map);

    @POST
    Observable<BaseEntity<List<HomeMenuBean>>> geHomeFastNav(@Url String url, @QueryMap Map<String, String> map);

    @POST
    Observable<BaseEntity<List<NavBean>>> geHomeNavDialog(@Url String url, @QueryMap Map<String, String> map);

    @POST
    Observable<BaseEntity<List<GoodsBean>>> getExchangeGoods(@Url String url);

    /**
     * Invitation ranking calls: get_my_friends has a uid-only form and one that adds type and id.
     */
    @POST
    Observable<BaseEntity<RankInvitePersonSyBean>> get_weeks(@Url String url, @Query("uid") String uid);

    @POST
    Observable<BaseEntity<Object>> get_new_rankin(@Url String url, @Query("uid") String uid, @Query("id") int id);

    @POST
    Observable<BaseEntity<RankInviteMyFriendbean>> get_my_friends(@Url String url, @Query("uid") String uid);

    @POST
    Observable<BaseEntity<RankInviteMyFriendbean>> get_my_friends(@Url String url, @Query("uid") String uid, @Query("type") int type, @Query("id") int id);

    @POST
    Observable<BaseEntity<Object>> get_authenticationPay(@Url String url, @Query("uid") String uid, @Query("id") String id);

    /**
     * date is a String and type an int; the reply is one WalletEarmDetailBean.
     */
    @POST
    Observable<BaseEntity<WalletEarmDetailBean>> get_log(@Url String url, @Query("uid") String uid, @Query("date") String date, @Query("type") int type);

    /**
     * Income figures come back as one User_comeBean, requested with a String map of parameters.
     */
    @POST
    Observable<BaseEntity<User_comeBean>> getUser_income(@Url String url, @QueryMap Map<String, String> map);
}
