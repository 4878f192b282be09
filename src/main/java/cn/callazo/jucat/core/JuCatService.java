/*
 * Declares the app's HTTP API as a Retrofit interface: each method maps one server endpoint to a
 * typed Call, and Retrofit builds the implementation from the annotations. Callers build a Map of
 * string parameters, or pass individual @Query values, and run the returned Call with execute() or
 * enqueue(). A converter turns the response body into the declared response class. Several paths
 * are declared more than once with different return types, so a caller can read the same endpoint
 * either as a dedicated response class or as a generic BaseEntity<T> wrapper. Methods hold no
 * state, and no call order is required.
 */
package cn.callazo.jucat.core;

import cn.callazo.jucat.app.entity.GoldChangeBean;
import cn.callazo.jucat.app.entity.PddUserAuthBean;
import cn.callazo.jucat.entities.CommissionInfo;
import cn.callazo.jucat.entities.FansPersonBean;
import cn.callazo.jucat.entities.GameBean;
import cn.callazo.jucat.entities.Goods;
import cn.callazo.jucat.entities.JdCodeBean;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.entities.VersionNetworkBean;
import cn.callazo.jucat.entities.body.ThirdLoginBody;
import cn.callazo.jucat.entities.task.TaskDetail;
import cn.callazo.jucat.entities.task.TaskManage;
import cn.callazo.jucat.entities.task.TaskModel;
import cn.callazo.jucat.entities.task.TaskOrder;
import cn.callazo.jucat.entities.team.Team;
import cn.callazo.jucat.response.ActivityGoodsInfoResponse;
import cn.callazo.jucat.response.ActivitySaleInfoResponse;
import cn.callazo.jucat.response.ActivityTopCateResponse;
import cn.callazo.jucat.response.AddressResponse;
import cn.callazo.jucat.response.Arbitrationbean;
import cn.callazo.jucat.response.AuthResponse;
import cn.callazo.jucat.response.BannerResponse;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.response.CatCoinListResponse;
import cn.callazo.jucat.response.CatCoinResponse;
import cn.callazo.jucat.response.CategoryMenuResponse;
import cn.callazo.jucat.response.CategoryResponse;
import cn.callazo.jucat.response.CommissionResponse;
import cn.callazo.jucat.response.DirectUserResponse;
import cn.callazo.jucat.response.FansResponse;
import cn.callazo.jucat.response.GoodSelectResponse;
import cn.callazo.jucat.response.GoodStoreResponse;
import cn.callazo.jucat.response.GoodsDetailImgResponse;
import cn.callazo.jucat.response.GoodsDetailResponse;
import cn.callazo.jucat.response.GoodsJDDetailResponse;
import cn.callazo.jucat.response.GoodsJDResponse;
import cn.callazo.jucat.response.GoodsPDDDetailResponse;
import cn.callazo.jucat.response.GoodsResponse;
import cn.callazo.jucat.response.GroupListResponse;
import cn.callazo.jucat.response.HighBackResponse;
import cn.callazo.jucat.response.MessageIndexResponse;
import cn.callazo.jucat.response.MessageResponse;
import cn.callazo.jucat.response.MessageSystemResponse;
import cn.callazo.jucat.response.MiaoshaResponse;
import cn.callazo.jucat.response.MyEarningResponse;
import cn.callazo.jucat.response.NinePackageResponse;
import cn.callazo.jucat.response.OpperationResponse;
import cn.callazo.jucat.response.OrderListResponse;
import cn.callazo.jucat.response.ReportResponse;
import cn.callazo.jucat.response.SchoolListResponse;
import cn.callazo.jucat.response.SchoolMenuResponse;
import cn.callazo.jucat.response.SearchContentNewResponse;
import cn.callazo.jucat.response.SearchContentResponse;
import cn.callazo.jucat.response.SearchTagResponse;
import cn.callazo.jucat.response.TeamResponse;
import cn.callazo.jucat.response.TopCategoryResponse;
import cn.callazo.jucat.response.UpgradeResponse;
import cn.callazo.jucat.response.UploadImgResponse;
import cn.callazo.jucat.response.UserInfoResponse;
import cn.callazo.jucat.response.UserResponse;
import cn.callazo.jucat.response.WithDrawListResponse;
import cn.callazo.jucat.response.WxPayResponse;
import cn.callazo.jucat.response.task.TaoKeyResponse;
import cn.callazo.jucat.response.task.TaskDetailResponse;
import cn.callazo.jucat.response.task.TaskListResponse;
import cn.callazo.jucat.response.task.TaskManageResponse;
import cn.callazo.jucat.response.task.TaskModelResponse;
import cn.callazo.jucat.response.task.TaskOrderResponse;
import cn.callazo.jucat.response.task.TaskPubResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface JuCatService {
    /**
     * 首次切换匹配公众号
     */
    @GET("api/channel_get_request/index")
    Call<AuthResponse> channel_get_request_index(@QueryMap Map<String, String> params);

    /**
     * 获取手机验证码
     */
    @GET("api/mobile_verify_code_get_request/index")
    Call<BaseResponse> mobile_verify_code_get_request_index(@QueryMap Map<String, String> params);

    /**
     * 极速登录
     */
    @GET("api/user_get_request/fastLogin")
    Call<UserResponse> user_get_request_fastLogin(@QueryMap Map<String, String> params);

    /**
     * 手机注册
     */
    @POST("api/user_get_request/register")
    Call<UserResponse> user_get_request_register(@Body Map<String, String> params);

    /**
     * 登陆
     */
    @POST("api/user_get_request/login")
    Call<UserResponse> user_get_request_login(@QueryMap Map<String, String> params);

    /**
     * 找回密码
     */
    @POST("api/user_signin_get_request/back_password")
    Call<BaseResponse> user_signin_get_request_password(@Body Map<String, String> params);

    /**
     * 获取banner
     */
    @GET("api/index_get_request/getBanner")
    Call<BannerResponse> index_get_request_getBanner();

    /**
     * 好货抢购
     */
    @GET("api/index_get_request/getHotGoodList")
    Call<GoodSelectResponse> goods_select(@QueryMap Map<String, String> params);

    /**
     * The three shopping searches use paths under "m/" rather than "api/" and share
     * SearchContentNewResponse, so one result parser serves Pinduoduo, Taobao and JD searches.
     * Each one differs only in the path, and all three take the same kind of parameter map.
     * Although the path ends in ".html", the body is still handed to the converter, so the server
     * must answer in the format the converter expects.
     */
    @GET("m/pdd_so/index.html")
    Call<SearchContentNewResponse> search_pdd(@QueryMap Map<String, String> params);

    /**
     * Taobao search variant. It uses the same map-to-query encoding and the same
     * SearchContentNewResponse model as the Pinduoduo and JD searches beside it.
     */
    @GET("m/so/index.html")
    Call<SearchContentNewResponse> search_tao_bao(@QueryMap Map<String, String> params);

    /**
     * JD search variant. It sends the same kind of parameter map as the other two searches, and
     * its results arrive in the same SearchContentNewResponse type.
     */
    @GET("m/jd_so/index.html")
    Call<SearchContentNewResponse> search_jd(@QueryMap Map<String, String> params);

    /**
     * Unlike the three "m/" searches, this endpoint returns the older SearchContentResponse. That
     * model is also used by the favorites list and the footprints list, so those screens can share
     * result handling.
     */
    @GET("api/super_search_get_request/index")
    Call<SearchContentResponse> super_search_get_request_index(@QueryMap Map<String, String> params);

    /**
     * 随机用户手机号
     */
    @GET("m/index/getrandusermobile")
    Call<ReportResponse> getrandusermobile(@QueryMap Map<String, String> params);
    /**
     * 猫币明细
     */
    @GET("api/task/log_currency")
    Call<CatCoinResponse> log_currency(@QueryMap Map<String, String> params);

    /**
     * Same path and parameters as log_currency, but the body is parsed into CatCoinListResponse
     * instead of CatCoinResponse. Given the same map, both methods send an identical request, and
     * the caller picks the model it needs.
     */
    @GET("api/task/log_currency")
    Call<CatCoinListResponse> log_currency_list(@QueryMap Map<String, String> params);

    /**
     * 商品详情获取图片
     */
    @GET("api/goods_details_get_request/getGoodsImages")
    Call<GoodsDetailImgResponse> goods_details_get_request_getGoodsImages(@QueryMap Map<String, String> params);

    /**
     * 商品详情猜你喜欢
     */
    @GET("api/goods_details_get_request/get_goods_like")
    Call<GoodsResponse> goods_details_get_request_get_goods_like(@QueryMap Map<String, String> params);

    /**
     * 任务接口
     */
    @GET("api/task/task")
    Call<TaskListResponse> task_task(@QueryMap Map<String, String> params);
    /**
     * 任务奖池模型
     */
    @GET("api/task/task_model")
    Call<TaskModelResponse> task_task_model();

    /**
     * Same request as task_task_model, with no parameters, but Retrofit passes the full generic
     * return type to the converter. The body is therefore read as a BaseEntity whose payload is a
     * List of TaskModel, rather than as the dedicated TaskModelResponse.
     */
    @GET("api/task/task_model")
    Call<BaseEntity<List<TaskModel>>> task_task_model_();
    /**
     * 设置用户微信
     */
    @GET("api/welfare/set_user_wx")
    Call<BaseEntity> get_request_set_user_wx(
            @Query("uid") String uid,
            @Query("wx") String wx);
    /**
     * 获取游戏列表
     */
    @GET("api/games/index")
    Call<BaseEntity<List<GameBean>>> get_request_game(
            @Query("type") String type,
            @Query("page") int page,
            @Query("is_show") int is_show
    );
    /**
     * 用户个人信息
     */
    @POST("api/user_get_request/index")
    Call<UserInfoResponse> user_get_request_index(@QueryMap Map<String, String> params);

    @POST("api/user_get_request/index")
    Call<BaseEntity<UserInfo>> user_get_request_index_(@QueryMap Map<String, String> params);

    /**
     * 我的绑定第三方接口
     */
    @GET("api/user_get_request/getAlipay")
    Call<UserInfoResponse> user_get_request_getAlipay(@QueryMap Map<String, String> params);

    /**
     * 修改支付宝信息
     */
    @POST("api/user_get_request/setField")
    Call<BaseResponse> user_get_request_setField(@Body Map<String, String> params);

    /**
     * 修改性别
     */
    @GET("api/user_get_request/editClass")
    Call<BaseResponse> user_get_request_editClass(@QueryMap Map<String, String> params);

    /**
     * 删除分类
     */
    @GET("api/user_get_request/deleteClass")
    Call<BaseResponse> user_get_request_deleteClass(@QueryMap Map<String, String> params);

    /**
     * 修改微信
     */
    @GET("api/user_get_request/wechat")
    Call<BaseResponse> user_get_request_wechat(@QueryMap Map<String, String> params);

    /**
     * 修改QQ
     */
    @GET("api/user_get_request/qq")
    Call<BaseResponse> user_get_request_qq(@QueryMap Map<String, String> params);

    /**
     * 修改邮箱
     */
    @GET("api/user_get_request/email")
    Call<BaseResponse> user_get_request_email(@QueryMap Map<String, String> params);

    /**
     * 修改昵称
     */
    @GET("api/user_get_request/username")
    Call<BaseResponse> user_get_request_username(@QueryMap Map<String, String> params);

    /**
     * 修改密码
     */
    @POST("api/user_get_request/password")
    Call<BaseResponse> user_get_request_password(@Body Map<String, String> params);

    /**
     * 上传头像
     */
    @POST("api/user_signin_get_request/user_head")
    Call<UploadImgResponse> user_signin_get_request_user_head(@Body Map<String, String> params);

    /**
     * 商品收藏
     */
    @GET("api/favorite_get_request/index")
    Call<BaseResponse> favorite_get_request_index(@QueryMap Map<String, String> params);

    /**
     * 用户任务分组
     */
    @GET("api/task/get_user_task_group")
    Call<GroupListResponse> task_get_user_task_group(@QueryMap Map<String, String> params);
    /**
     * 商品收藏加购
     */
    @GET("api/favorite_get_request/addGoods")
    Call<BaseResponse> favorite_get_request_addGoods(@QueryMap Map<String, String> params);

    /**
     * 商品收藏取消
     */
    @GET("api/favorite_get_request/removeGoods")
    Call<BaseResponse> favorite_get_request_removeGoods(@QueryMap Map<String, String> params);

    /**
     * 商品收藏取消删除
     */
    @GET("api/favorite_get_request/removeDelect")
    Call<BaseResponse> favorite_get_request_removeDelect(@QueryMap Map<String, String> params);

    /**
     * 收藏商品列表
     */
    @GET("api/favorite_get_request/shopGoods")
    Call<SearchContentResponse> favorite_get_request_shopGoods(@QueryMap Map<String, String> params);

    /**
     * 获取淘口令
     */
    @GET("api/common_get_request/getTaoKeys")
    Call<TaoKeyResponse> common_get_request_getTaoKeys(@QueryMap Map<String, String> params);

    /**
     * 添加收货地址
     */
    @POST("api/user_address/add")
    Call<BaseResponse> user_address_add(@Body Map<String, String> params);

    /**
     * 修改
     */
    @GET("api/User_modify_get_requset/index")
    Call<BaseResponse> User_modify_get_requset_index(@QueryMap Map<String, String> params);

    /**
     * 邀请码的识别
     */
    @GET("api/user_get_request/intro")
    Call<BaseResponse> user_get_request_intro(@QueryMap Map<String, String> params);

    /**
     * 点赞分享
     */
    @GET("api/circle_get_request/cate")
    Call<ActivityTopCateResponse> circle_get_request_cate(@QueryMap Map<String, String> params);

    /**
     * 点赞分享-文章列表
     */
    @GET("api/circle_get_request/cateList")
    Call<ActivityGoodsInfoResponse> circle_get_request_cateList(@QueryMap Map<String, String> params);

    /**
     * Same endpoint and parameters as circle_get_request_cateList, but parsed into
     * ActivitySaleInfoResponse instead of ActivityGoodsInfoResponse. Both methods send the same
     * request, so which list model a screen gets depends only on the method it calls.
     */
    @GET("api/circle_get_request/cateList")
    Call<ActivitySaleInfoResponse> circle_get_request_cateList_sale(@QueryMap Map<String, String> params);

    /**
     * 搜索标签
     */
    @GET("api/common_get_request/getTags")
    Call<SearchTagResponse> common_get_request_getTags();

    /**
     * 品牌团品牌分类接口
     */
    @GET("api/brand_topic/category")
    Call<TopCategoryResponse> brand_topic_category();

    /**
     * 品牌团列表
     */
    @GET("api/brand_topic/index")
    Call<GoodStoreResponse> brand_topic_index(@QueryMap Map<String, String> params);

    /**
     * 足迹
     */
    @GET("api/footprints_get_request/insert")
    Call<BaseResponse> footprints_get_request_insert(@QueryMap Map<String, String> params);

    /**
     * 足迹
     */
    @GET("api/footprints_get_request/index")
    Call<SearchContentResponse> footprints_get_request_index(@QueryMap Map<String, String> params);

    /**
     * 足迹
     */
    @GET("api/footprints_get_request/delete")
    Call<BaseResponse> footprints_get_request_delete(@QueryMap Map<String, String> params);

    /**
     * 佣金详情
     */
    @GET("api/performance_thr_get_request/index3")
    Call<MyEarningResponse> performance_thr_get_request_index(@QueryMap Map<String, String> params);

    /**
     * 我的收益
     */
    @GET("api/user_get_request/profit")
    Call<MyEarningResponse> user_get_request_profit(@QueryMap Map<String, String> params);

    /**
     * 收货地址
     */
    @GET("api/user_get_request/address")
    Call<AddressResponse> user_get_request_address(@QueryMap Map<String, String> params);

    /**
     * 意见反馈
     */
    @GET("api/user_get_request/feedback")
    Call<BaseResponse> user_get_request_feedback(@QueryMap Map<String, String> params);

    /**
     * 等级升级
     */
    @GET("api/member_upgrade/upgradeResult")
    Call<BaseResponse> leve_up_get_request_up_level(@QueryMap Map<String, String> params);

    /**
     * 等级设置
     */
    @GET("api/member_upgrade/up_setting")
    Call<UpgradeResponse> leve_up_get_request_up_setting(@QueryMap Map<String, String> params);

    /**
     * 加入私塾
     */
    @GET("api/user_get_request/insert_msg")
    Call<BaseResponse> user_get_request_insert_msg(@QueryMap Map<String, String> params);

    /**
     * 我的推广下级-直属粉丝
     */
    @GET("api/user_get_request/get_fans")
    Call<DirectUserResponse> user_get_request_user_fans(@QueryMap Map<String, String> params);

    /**
     * 消息首页获取新消息数
     */
    @GET("api/user_get_request/get_new_msg_count")
    Call<MessageIndexResponse> system_msg_index(@QueryMap Map<String, String> params);

    /**
     * Reads the system message list as MessageSystemResponse. The next method hits the same path
     * and parameters but parses into MessageResponse.
     */
    @GET("api/user_get_request/system_msg")
    Call<MessageSystemResponse> system_msg_system(@QueryMap Map<String, String> params);

    /**
     * Same request as system_msg_system, parsed into MessageResponse. That is the same type on_msg
     * returns, so system messages and "on_msg" messages can share one handler.
     */
    @GET("api/user_get_request/system_msg")
    Call<MessageResponse> system_msg(@QueryMap Map<String, String> params);

    /**
     * Shares MessageResponse with system_msg. Only the path and the keys the caller puts in the
     * map separate the two message feeds.
     */
    @GET("api/user_get_request/on_msg")
    Call<MessageResponse> on_msg(@QueryMap Map<String, String> params);

    /**
     * 获取提现任务金额
     */
    @GET("api/pay_log_get_request/conutMoney")
    Call<BaseResponse> pay_log_get_request_conutMoney(@QueryMap Map<String, String> params);


    /**
     * 提现列表
     */
    @GET("api/pay_log_get_request/index")
    Call<WithDrawListResponse> pay_log_get_request_index(@QueryMap Map<String, String> params);

    /**
     * 提现
     */
    @POST("api/user_get_request/extract")
    Call<BaseResponse> user_get_request_extract(@Body Map<String, String> params);

    /**
     * 提现
     */
    @POST("api/user_get_request/extract")
    Call<BaseEntity<String>> user_get_request_extract_(@Body Map<String, String> params);

    /**
     * 我的推广下级-团队粉丝
     */
    @GET("api/user_get_request/user_team")
    Call<TeamResponse> user_get_request_user_team(@QueryMap Map<String, String> params);
    /**
     * Generic-wrapper twin of user_get_request_user_team: same path and parameters, with the body
     * read as BaseEntity<Team> instead of TeamResponse.
     */
    @GET("api/user_get_request/user_team")
    Call<BaseEntity<Team>> user_get_request_user_team_(@QueryMap Map<String, String> params);


    /**
     * Separate path from user_team, with its own FansResponse model. It is not interchangeable
     * with the two user_team methods above, even when the same map is passed.
     */
    @GET("api/user_get_request/user_team_new")
    Call<FansResponse> user_get_request_user_team_new(@QueryMap Map<String, String> params);

    /**
     * 收益至零钱
     */
    @POST("api/user_get_request/extract2")
    Call<BaseResponse> user_get_request_extract2(@Body Map<String, String> params);

    /**
     * 我的佣金
     */
    @GET("api/user_get_request/extract_commission")
    Call<CommissionResponse> my_commission(@QueryMap Map<String, String> params);

    /**
     * Same request as my_commission, with the result read as BaseEntity<CommissionInfo> instead of
     * CommissionResponse.
     */
    @GET("api/user_get_request/extract_commission")
    Call<BaseEntity<CommissionInfo>> my_commission_(@QueryMap Map<String, String> params);

    /**
     * 九块九包邮数据
     */
    @GET("m/jiu/index")
    Call<NinePackageResponse> jiu_index(@QueryMap Map<String, String> params);

    /**
     * 获取推荐商品列表
     */
    @GET("m/index/clist")
    Call<BaseEntity<List<Goods>>> goods_list_get_request_Clist(@QueryMap Map<String, String> params);

    /**
     * 获取拼多多分类
     */
    @GET("api/pdd_get_request/index")
    Call<CategoryMenuResponse> pdd_get_request_index();

    /**
     * 获取拼多多分类下列表
     */
    @GET("api/pdd_goods_get_request/index")
    Call<GoodsJDResponse> pdd_goods_get_request_index(@QueryMap Map<String, String> params);

    /**
     * 获取拼多多商品详情
     */
    @GET("api/pdd_goods_details_get_request/index")
    Call<GoodsPDDDetailResponse> pdd_goods_details_get_request_index(@QueryMap Map<String, String> params);

    /**
     * 获取商品列表
     */
    @GET("api/goods_list_get_request/index2")
    Call<GoodsResponse> goods_list_get_request_index2(@QueryMap Map<String, String> params);

    @GET("api/union_order_thr_get_request/index")
    Call<OrderListResponse> union_order_thr_get_request_index(@QueryMap Map<String, String> params);

    /**
     * 积分商品支付
     */
    @POST("api/integral_goods_get_request/pay_score")
    Call<WxPayResponse> integral_goods_get_request_pay_score(@QueryMap Map<String, String> params);

    /**
     * 获取京东分类
     */
    @GET("api/jing_dong_get_request/index")
    Call<CategoryMenuResponse> jing_dong_get_request_index();

    /**
     * 获取京东分类下列表
     */
    @GET("api/jing_dong_goods_get_request/index")
    Call<GoodsJDResponse> jing_dong_goods_get_request_index(@QueryMap Map<String, String> params);

    /**
     * 获取京东商品详情
     */
    @GET("api/jing_dong_goods_details_get_request/index")
    Call<GoodsJDDetailResponse> jing_dong_goods_details_get_request_index(@QueryMap Map<String, String> params);

    /**
     * 获取一级栏目
     */
    @GET("api/business_school_get_request/school_column")
    Call<SchoolMenuResponse> business_school_get_request_school_column(@QueryMap Map<String, String> params);

    /**
     * 获取文章列表
     */
    @GET("api/business_school_get_request/article_list")
    Call<SchoolListResponse> business_school_get_request_article_list(@QueryMap Map<String, String> params);

    /**
     * 获取京东转链
     */
    @GET("m/jd/coupon_app")
    Call<BaseEntity<JdCodeBean>> getCouponApp(@Query("uid") String uid,
                                              @Query("goods_id") String sku_id);
    /**
     * 拼多多授权
     */
    @POST("api/pdd_goods_get_request/userAuth")
    Call<BaseEntity<PddUserAuthBean>> getPddUserAuthApp(@Query("uid") String uid);


    /**
     * 淘宝超级转链
     */
    @POST("api/goods_details_get_request/get_goods_coupon")
    Call<BaseEntity<String>> get_goods_coupon(@Query("uid") String uid,
                                              @Query("goods_id") String goods_id);


    /**
     * 获取用户收益
     */
    @GET("api/user_get_request/get_user_profit")
    Call<BaseEntity<FansPersonBean>> get_user_profit(@Query("uid") String uid,
                                                     @Query("type") String goods_id);


    /**
     * 获取金币
     */
    @GET
    Call<BaseEntity> getGoldChange_(@Url String url);

    /**
     * 金币兑换
     */
    @GET
    Call<GoldChangeBean> getGoldChange(@Url String url,
                                       @Query("app_id") String appid,
                                       @Query("request_id") String request_id);


    /**
     * 检查更新
     */
    @GET("api/app_version/getVersionAZ")
    Call<VersionNetworkBean> get_upgrade(@QueryMap Map<String, String> params);

    /**
     * 一键绑定微信公众号
     */
    @POST("api/user_bind_get_request/bind")
    Call<UserResponse> user_bind_get_request_bind(@Body ThirdLoginBody params);

    /**
     * 关联手机号
     */
    @POST("api/user_bind_get_request/bindMobileRelation")
    Call<UserResponse> user_bind_get_request_bindMobileRelation(@QueryMap Map<String, String> params);

    /**
     * 提交订单号
     */
    @GET("api/task/commit_task")
    Call<BaseResponse> task_commit_task(@QueryMap Map<String, String> params);
    /**
     * 编辑|发布任务
     */
    @POST("api/task/edit_task")
    Call<TaskPubResponse> task_edit_task(@Body Map<String, String> params);

    /**
     * Uses a separate path from edit_task, but both send their map as a serialized request body
     * and both parse into TaskPubResponse, so the same result handling covers editing and
     * releasing a task.
     */
    @POST("api/task/release_task")
    Call<TaskPubResponse> task_release_task(@Body Map<String, String> params);
    /**
     * 任务列表|我的任务列表
     */
    @GET("api/task/my_task")
    Call<TaskOrderResponse> task_my_task(@QueryMap Map<String, String> params);

    /**
     * Generic-wrapper twin of task_my_task: the same query-string request, read as
     * BaseEntity<List<TaskOrder>>. Retrofit keeps the list element type from this signature, so
     * the converter can build TaskOrder items directly.
     */
    @GET("api/task/my_task")
    Call<BaseEntity<List<TaskOrder>>> task_my_task_(@QueryMap Map<String, String> params);

    /**
     * 失败任务
     */
    @GET("api/task/fail_task")
    Call<BaseResponse> task_fail_task(@QueryMap Map<String, String> params);
    /**
     * 获取验证结果时间
     */
    @GET("api/task/operation")
    Call<OpperationResponse> task_operation(@QueryMap Map<String, String> params);
    /**
     * 用户点击任务获取接口
     */
    @GET("api/task/see_task")
    Call<TaskManageResponse> task_see_task(@QueryMap Map<String, String> params);

    /**
     * Same see_task request as task_see_task, but the body is read as BaseEntity<List<TaskManage>>
     * instead of TaskManageResponse.
     */
    @GET("api/task/see_task")
    Call<BaseEntity<List<TaskManage>>> task_see_task_(@QueryMap Map<String, String> params);

    /**
     * Identical path, parameter style and return type to task_see_task, so both send the same
     * request and yield the same model. Only the method name differs, which lets call sites be
     * told apart.
     */
    @GET("api/task/see_task")
    Call<TaskManageResponse> task_see_task_check(@QueryMap Map<String, String> params);

    /**
     * 任务详情
     */
    @GET("api/task/task_details")
    Call<TaskDetailResponse> task_task_details(@QueryMap Map<String, String> params);

    /**
     * Generic-wrapper twin of task_task_details: the same query-string request, with the body read
     * as BaseEntity<TaskDetail> instead of TaskDetailResponse.
     */
    @GET("api/task/task_details")
    Call<BaseEntity<TaskDetail>> task_task_details_(@QueryMap Map<String, String> params);
    /**
     * 死任务
     */
    @GET("api/task/die_task")
    Call<BaseResponse> task_die_task(@QueryMap Map<String, String> params);

    /**
     * 接收任务
     */
    @GET("api/task/receive_task")
    Call<BaseResponse> task_receive_task(@QueryMap Map<String, String> params);
    /**
     * 仲裁接口
     */
    @GET("api/task/appeal_list")
    Call<BaseEntity<List<Arbitrationbean>>> task_appeal_list(
             @Query("uid") String uid,
             @Query("page") String page,
             @Query("state") String state);

    /**
     * 仲裁接口 提交仲裁
     */
    @GET("api/task/appeal_task")
    Call<BaseResponse> task_appeal_task(@QueryMap Map<String, String> params);

    /**
     * 审核任务
     */
    @GET("api/task/examine_task")
    Call<BaseResponse> task_examine_task(@QueryMap Map<String, String> params);

    /**
     * 结算
     */
    @GET("api/task/settlement_task")
    Call<BaseResponse> task_settlement_task(@QueryMap Map<String, String> params);
    /**
     * 疯抢
     */
    @GET("api/tb_buying_goods_get_request/index")
    Call<MiaoshaResponse> tb_buying_goods_get_request_index(@QueryMap Map<String, String> params);
    /**
     * 金刚区
     */
    @GET("api/goods_cate_list_get_request/index")
    Call<CategoryMenuResponse> goods_cate_list_get_request_index();
    /**
     * 金刚区|顶部分类
     */
    @GET("api/goods_cate_list_get_request/cateAll")
    Call<CategoryResponse> goods_cate_list_get_request_cateAll();

    /**
     * Returns the same CategoryResponse model as goods_cate_list_get_request_cateAll, but from a
     * different path and with a caller-supplied parameter map. Code that parses categories can
     * handle either source.
     */
    @GET("api/index_home_cate_request/index")
    Call<CategoryResponse> index_home_cate_request_index(@QueryMap Map<String, String> params);
    /**
     * 淘宝商品详情页
     */
    @GET("api/goods_details_get_request/index")
    Call<GoodsDetailResponse> goods_details_get_request_index(@QueryMap Map<String, String> params);
    /**
     * Same path and return type as goods_details_get_request_get_goods_like, so both send the same
     * request when given the same map. The two names let separate call sites point at one
     * endpoint.
     */
    @GET("api/goods_details_get_request/get_goods_like")
    Call<GoodsResponse> get_goods_like_tao_bao(@QueryMap Map<String, String> params);

    /**
     * Same path as goods_select, but the body is parsed into GoodsResponse instead of
     * GoodSelectResponse. The caller's choice of method decides which model the hot-goods list
     * fills.
     */
    @GET("api/index_get_request/getHotGoodList")
    Call<GoodsResponse> index_get_request_getHotGoodList(@QueryMap Map<String, String> params);

    /**
     * 高佣商品
     */
    @GET("m/index/high_commission")
    Call<HighBackResponse> high_commission(@QueryMap Map<String, String> params);
}
