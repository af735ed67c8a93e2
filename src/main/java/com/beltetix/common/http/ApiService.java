/*
 * Declares the backend endpoints as a Retrofit interface. Each method maps to an HTTP verb and a
 * path relative to the base URL of the Retrofit that creates the proxy, and returns a Flowable of
 * Response wrapping the body parsed by Gson. Methods marked FormUrlEncoded send their arguments as
 * form fields in the request body. The rest send them in the query string, and that includes some
 * POST, PUT and DELETE calls. Several methods share one path and differ only in which parameters
 * they send, such as live/list, user/info, user/task/daily, live/room/speak and
 * game/abquiz/betting.
 */
package com.beltetix.common.http;

import com.beltetix.common.bean.ActivityBean;
import com.beltetix.common.bean.AnalyseDataListBean;
import com.beltetix.common.bean.AppUpdateBean;
import com.beltetix.common.bean.BannedBean;
import com.beltetix.common.bean.CompetitionBean;
import com.beltetix.common.bean.ConfigurationBean;
import com.beltetix.common.bean.DanmakuBean;
import com.beltetix.common.bean.ExpandBean;
import com.beltetix.common.bean.ExpertBean;
import com.beltetix.common.bean.ExpertInfoBean;
import com.beltetix.common.bean.ExpertInfoHistoryBean;
import com.beltetix.common.bean.ExpertListBean;
import com.beltetix.common.bean.ExpertTabBean;
import com.beltetix.common.bean.FollowMatchBean;
import com.beltetix.common.bean.FollowsAnchorBean;
import com.beltetix.common.bean.GetGiftLogBean;
import com.beltetix.common.bean.GetNavBean;
import com.beltetix.common.bean.GiftIncomeBean;
import com.beltetix.common.bean.GuessingBean;
import com.beltetix.common.bean.HistoryWatchBean;
import com.beltetix.common.bean.HomeLiveBean;
import com.beltetix.common.bean.ImgUpBean;
import com.beltetix.common.bean.LiveOnlineUserBean;
import com.beltetix.common.bean.LiveRedHandSelBean;
import com.beltetix.common.bean.LoginBean;
import com.beltetix.common.bean.MainLiveTabBean;
import com.beltetix.common.bean.NoticeBean;
import com.beltetix.common.bean.PlayCoinBean;
import com.beltetix.common.bean.PlayRecordBean;
import com.beltetix.common.bean.PlaySiteBean;
import com.beltetix.common.bean.PlayStateBean;
import com.beltetix.common.bean.QQServiceBean;
import com.beltetix.common.bean.QRLoginBean;
import com.beltetix.common.bean.RankBean;
import com.beltetix.common.bean.RedHandselBannerBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.ResponseListBean;
import com.beltetix.common.bean.RoomInfoBean;
import com.beltetix.common.bean.RoomManageBean;
import com.beltetix.common.bean.RoomPowerBean;
import com.beltetix.common.bean.SMSCodeBean;
import com.beltetix.common.bean.SchemeBean;
import com.beltetix.common.bean.SchemeDetailsBean;
import com.beltetix.common.bean.SearchAllBean;
import com.beltetix.common.bean.SearchBean;
import com.beltetix.common.bean.SearchLiveBean;
import com.beltetix.common.bean.SearchUserBean;
import com.beltetix.common.bean.SendGiftBean;
import com.beltetix.common.bean.TaskBean;
import com.beltetix.common.bean.TaskStateBean;
import com.beltetix.common.bean.TodayCompetitionBean;
import com.beltetix.common.bean.UserConfigBean;
import com.beltetix.common.bean.UserGiftLogBean;
import com.beltetix.common.bean.UserInfoBean;
import com.beltetix.common.bean.UserPropertyInfo;
import com.beltetix.common.bean.UserSignBean;
import com.beltetix.common.bean.live.AnchorBean;
import com.beltetix.common.bean.live.GiftListBean;
import com.beltetix.common.bean.live.LiveGiftBean;
import com.beltetix.common.bean.live.RecommendLiveBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * No request is made until the returned Flowable is subscribed. Retrofit leaves out any Query or
 * Field whose String argument is null, so passing null omits that parameter. Int arguments are
 * always sent; for example, getCompetitionList always sends match_status, and -1 is documented as
 * all states. The three user/info PUT methods each send a single profile field, so the other
 * fields are not part of that request. anteA and anteB post to the same betting path but send a_
 * or b_ fields respectively, alongside the shared abquiz_id and switch fields.
 */
public interface ApiService {

    /**
     * 获取左侧tab
     */
    @GET("common/left-nav")
    Flowable<Response<List<MainLiveTabBean>>> getMainLiveTab();

    /**
     * 获取导航
     */
    @GET("live/class/list")
    Flowable<Response<List<GetNavBean>>> getGetNav();

    /**
     * 获取直播列表(分页模式)
     */
    @GET("live/list")
    Flowable<Response<HomeLiveBean>> getHomeLiveList(@Query("class_id") String classId,
                                                     @Query("room_type") String roomType,
                                                     @Query("is_hot") String isHot,
                                                     @Query("page") int page,
                                                     @Query("per_page") int perPage);

    /**
     * 获取直播列表(列表模式)
     */
    @GET("live/list")
    Flowable<Response<HomeLiveBean>> getLiveList(@Query("class_id") String classId,
                                                 @Query("league_id") String leagueId,
                                                 @Query("room_type") String roomType);

    /**
     * 获取直播主播
     *
     * @param matchId 赛事ID
     */
    @GET("live/list")
    Flowable<Response<HomeLiveBean>> getLiveMatchAnchor(@Query("room_type") String roomType,
                                                        @Query("match_id") String matchId);

    /**
     * 首页直播间--猜比分推送--正在直播列表
     */
    @GET("live/room/list-article")
    Flowable<Response<LiveRedHandSelBean>> getLiveRedHandSelList2(@Query("room_id") String roomId,
                                                                  @Query("page") int page,
                                                                  @Query("per_page") int perPage);

    /**
     * 获取红人精选列表
     */
    @GET("live/list-today-article")
    Flowable<Response<LiveRedHandSelBean>> getLiveRedHandSelList(@Query("class_id") String classId,
                                                                 @Query("page") int page,
                                                                 @Query("per_page") int perPage);

    /**
     * 推荐主播
     */
    @GET("live/home-rec-live")
    Flowable<Response<AnchorBean>> getRecommendList(@Query("t_") String t,
                                                    @Query("d_") String d);

    /**
     * 精彩活动
     */
    @GET("live/home-activ-live")
    Flowable<Response<List<ActivityBean>>> getEventList();

    /**
     * 热门直播
     */
    @GET("live/rec-list")
    Flowable<Response<List<RecommendLiveBean>>> getRecommendLiveList();

    /**
     * 排行榜
     */
    @GET("live/ranks-vote")
    Flowable<Response<List<RankBean>>> getRichRank(@Query("type") String time);

    /**
     * 排行榜主播
     */
    @GET("live/ranks-anchor")
    Flowable<Response<List<RankBean>>> getAnchorRank(@Query("type") String time);

    /**
     * 获取热搜词
     */
    @GET("live/hot-word")
    Flowable<Response<List<String>>> getHotWordList();

    /**
     * 获取专家分类
     */
    @GET("hc/experts-type")
    Flowable<Response<List<ExpertTabBean>>> getExpertTabList(@Query("t_") String t,
                                                             @Query("d_") String d);

    /**
     * 获取专家列表(预测列表)
     *
     * @param classCode 分类编号
     */
    @GET("hc/experts")
    Flowable<Response<ExpertListBean>> getExpertPredictionList(@Query("page") int page,
                                                               @Query("per_page") int perPage,
                                                               @Query("class_code") String classCode,
                                                               @Query("t_") String t,
                                                               @Query("d_") String d);

    /**
     * 获取专家列表
     *
     * @param classType 所属类型（2:足 1:篮）
     */
    @GET("hc/experts-home")
    Flowable<Response<List<ExpertBean>>> getExpertList(@Query("class_type") String classType,
                                                       @Query("t_") String t,
                                                       @Query("d_") String d);

    /**
     * 查看专家详情
     *
     * @param userId 用户ID
     */
    @GET("hc/experts-info")
    Flowable<Response<ExpertInfoBean>> getExpertInfo(@Query("user_id") String userId,
                                                     @Query("t_") String t,
                                                     @Query("d_") String d);

    /**
     * 专家文章列表
     *
     * @param type 类型
     */
    @GET("hc/article")
    Flowable<Response<ExpertInfoHistoryBean>> getArticleList(@Query("page") int page,
                                                             @Query("per_page") int perPage,
                                                             @Query("alias") String alias,
                                                             @Query("type") int type,
                                                             @Query("t_") String t,
                                                             @Query("d_") String d);

    /**
     * 获取专家-预测分析列表
     */
    @GET("hc/article-plan")
    Flowable<Response<AnalyseDataListBean>> getAnalysePredictionList(@Query("page") int page,
                                                                     @Query("per_page") int perPage,
                                                                     @Query("t_") String t,
                                                                     @Query("d_") String d);

    /**
     * 获取专家--文章详情
     */
    @GET("hc/article-info")
    Flowable<Response<SchemeDetailsBean>> getSchemeDetails(@Query("article_id") String id,
                                                           @Query("t_") String t,
                                                           @Query("d_") String d);

    /**
     * 获取方案战绩
     */
    @GET("hc/article-record")
    Flowable<Response<List<SchemeBean>>> getSchemeList(@Query("alias") String alias,
                                                       @Query("t_") String t,
                                                       @Query("d_") String d);


    /**
     * 获取轮播图
     *
     * @param display 展示位置(Home：热门竞猜,LiveRedHand:红人精选,LiveDataStage:战力场,LiveSchemeStage:方案场,LiveVr:房间文章)
     */
    @GET("hc/ad-list")
    Flowable<Response<List<RedHandselBannerBean>>> getBanner(
            @Query("display") String display,
            @Query("t_") String t,
            @Query("d_") String d);

    /**
     * 获取搜索记录
     */
    @GET("common/live-search-record")
    Flowable<Response<List<String>>> getHotSearch();

    /**
     * 查找全部
     */
    @GET("common/all-search")
    Flowable<Response<SearchAllBean>> searchAll(@Query("keywords") String keywords);

    /**
     * 搜索主播
     */
    @GET("common/live-search")
    Flowable<Response<ResponseListBean<SearchLiveBean>>> searchLive(@Query("keywords") String keywords);

    /**
     * 搜索用户
     */
    @GET("common/user-search")
    Flowable<Response<ResponseListBean<SearchUserBean>>> searchUser(@Query("keywords") String keywords);

    /**
     * 获取用户的充值列表
     */
    @GET("payment/recharge-list")
    Flowable<Response<List<PlayCoinBean>>> getCoinList();

    /**
     * 获取充值记录
     */
    @GET("user/recharge-record")
    Flowable<Response<PlayRecordBean>> getPlayRecord();

    /**
     * 获取充值地址
     *
     * @param payType      支付类型[微信：1,支付宝：2,苹果应用内付款：4]
     * @param rechargeType 充值方式[naive_pay：扫码支付,app_pay：app支付,wap_pay：wap支付,web_pay：pc网页支付,js_pay：JSAPI付款]
     * @param rechargeId   充值ID[从充值列表获取]
     * @param money        金额[人民分]
     */
    @FormUrlEncoded
    @POST("payment/order")
    Flowable<Response<PlaySiteBean>> getPlaySiteUrl(@Field("pay_type") String payType,
                                                    @Field("recharge_type") String rechargeType,
                                                    @Field("recharge_id") int rechargeId,
                                                    @Field("money") String money);

    /**
     * 查询订单状态
     *
     * @param no 交易订单号
     */
    @GET("payment/order")
    Flowable<Response<PlayStateBean>> getPlayState(@Query("no") String no);

    /**
     * 获取扫码登录
     *
     * @param uuid 用户id《从webSocket获取》
     */
    @GET("sso/qrcode-scan")
    Flowable<Response<QRLoginBean>> checkQRCodeLogin(@Query("uuid") String uuid);

    /**
     * 检查版本更新
     *
     * @param platform 平台
     */
    @GET("common/version")
    Flowable<Response<AppUpdateBean>> checkVersion(@Query("platform") String platform);

    /**
     * 获取客服QQ
     */
    @Headers("url:http://api.example")
    @POST("appapi/?service=Home.GetServicqq")
    Flowable<Response<QQServiceBean>> getServiceQQ();

    /**
     * 绑定极光ID与用户
     *
     * @param pushId 推送ID
     */
    @FormUrlEncoded
    @POST("common/jpush-bind")
    Flowable<Response<Object>> jPushBind(@Field("pushid") String pushId);

    /**
     * 获取公告列表
     */
    @GET("common/notice")
    Flowable<Response<List<NoticeBean>>> getNoticeList();

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("sso-authorize")
    Flowable<Response<LoginBean>> toLogin(@Field("phone") String phone,
                                          @Field("password") String password,
                                          @Field("type") String type,
                                          @Field("sms_code") String smsCode,
                                          @Field("sms_key") String smsKey);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("sso-authorize/register")
    Flowable<Response<Object>> register(
            @Field("nickname") String nickname,
            @Field("phone") String phone,
            @Field("pass") String pass,
            @Field("pass_two") String passTwo,
            @Field("code") String code,
            @Field("sms_key") String smsKey,
            @Field("invite_code") String inviteCode);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("common/reset-password")
    Flowable<Response<Object>> findPwd(@Field("phone") String phone,
                                       @Field("new_pwd") String newPwd,
                                       @Field("sms_code") String smsCode,
                                       @Field("sms_key") String smsKey);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("common/verify-code")
    Flowable<Response<SMSCodeBean>> getSMSCode(@Field("phone") String phone);

    /**
     * Pc端扫码登录
     */
    @POST("sso/qrcode-confirm")
    Flowable<Response<Object>> loginPc(@Query("uuid") String uuid,
                                       @Query("token") String token);

    /**
     * 获取弹幕列表 不需要传TOKEN
     *
     * @param roomId 房间ID
     */
    @GET("live/chat-history")
    Flowable<Response<List<DanmakuBean>>> getHistoryDanmakuList(@Query("room_id") String roomId,
                                                                @Query("t_") String t,
                                                                @Query("d_") String d);

    /**
     * 获取礼物列表
     */
    @GET("live/giftes")
    Flowable<Response<List<LiveGiftBean>>> getLiveGiftList();

    /**
     * 上传base64
     */
    @FormUrlEncoded
    @POST("common/up-img")
    Flowable<Response<ImgUpBean>> upImg(@Field("img_base64") String img,
                                        @Field("type") String type);

    /**
     * 修改头像
     */
    @FormUrlEncoded
    @PUT("user/info")
    Flowable<Response<Object>> changeAvatar(@Field("avatar") String img);

    /**
     * 修改昵称
     */
    @FormUrlEncoded
    @PUT("user/info")
    Flowable<Response<Object>> changeName(@Field("nickname") String nickname);

    /**
     * 修改签名
     */
    @FormUrlEncoded
    @PUT("user/info")
    Flowable<Response<Object>> changeSignText(@Field("signature") String signature);

    /**
     * 意见反馈
     */
    @PUT("user/opinion")
    Flowable<Response<Object>> feedback(@Query("depict") String depict);

    /**
     * 获取意见反馈的选项列表
     */
    @GET("user/opinion-list")
    Flowable<Response<List<String>>> getFeedbackList();

    /**
     * 删除历史观看记录
     */
    @DELETE("user/history")
    Flowable<Response<Object>> deleteHistory();

    /**
     * 获取历史观看
     */
    @GET("user/view-history")
    Flowable<Response<HistoryWatchBean>> getHistoryWatch();

    /**
     * 修改消息提醒设置
     *
     * @param livePush     开播提醒
     * @param startWarn    开播微信提醒
     * @param smsWarn      防封预警短信提醒
     * @param appPush      APP消息推送
     * @param barrageColor 聊天消息颜色
     */
    @FormUrlEncoded
    @POST("user/config")
    Flowable<Response<UserConfigBean>> setUserConfig(@Field("live_push") String livePush,
                                                     @Field("start_warn") String startWarn,
                                                     @Field("sms_warn") String smsWarn,
                                                     @Field("app_push") String appPush,
                                                     @Field("barrage_color") String barrageColor);

    /**
     * 获取消息提醒设置
     */
    @GET("user/config")
    Flowable<Response<UserConfigBean>> getUserConfig();

    /**
     * 获取礼物榜单列表
     */
    @GET("live/ranks")
    Flowable<Response<GiftListBean>> getGiftList(@Query("room_id") String roomId);

    /**
     * 热门竞猜
     */
    @GET("game/abquiz")
    Flowable<Response<List<GuessingBean>>> getGuessingList(@Query("room_id") String roomId,
                                                           @Query("stream") String stream);

    /**
     * 更新用户信息
     */
    @GET("user/info")
    Flowable<Response<UserInfoBean>> getUserInfo();

    /**
     * 获取程序配置
     */
    @GET("common/site-conf")
    Flowable<Response<ConfigurationBean>> getConfiguration();

    /**
     * 获取登录（注册）用户信息
     */
    @GET("user/property")
    Flowable<Response<UserPropertyInfo>> getUserPropertyInfo();

    /**
     * 获取用户礼物收支记录
     *
     * @param type          请求类型[EXPENSE：支出,INCOME：收入]
     * @param coin_type     币种类型[1：游币,2：鱼翅]
     * @param page          页数
     * @param perPage       每页数
     */
    @GET("user/consumer")
    Flowable<Response<GiftIncomeBean>> getConsumer(@Query("type") int type,
                                                   @Query("coin_type") int coin_type,
                                                   @Query("page") int page,
                                                   @Query("per_page") int perPage);

    /**
     * 七日签到
     */
    @GET("user/signin-bonus")
    Flowable<Response<UserSignBean>> getSignInfo();

    /**
     * 连续签到
     */
    @POST("user/signin-bonus")
    Flowable<Response<Object>> sign();

    /**
     * 获取任务中心
     */
    @GET("user/task/center")
    Flowable<Response<List<TaskBean>>> getTaskCenter();

    /**
     * 每日任务
     *
     * @param mark 任务标识
     */
    @GET("user/task/daily")
    Flowable<Response<TaskStateBean>> doEverydayTask(@Query("mark") String mark);

    /**
     * 新手任务
     *
     * @param mark 任务标识
     */
    @GET("user/task/novice")
    Flowable<Response<TaskStateBean>> doSprogTask(@Query("mark") String mark);


    /**
     * 每日聊天任务
     */
    @GET("user/task/daily")
    Flowable<Response<TaskStateBean>> doEverydayChatTask(@Query("mark") String mark,
                                                         @Query("room_id") String room_id,
                                                         @Query("msg") String msg);


    /**
     * 获取邀请列表
     */
    @GET("user/invite")
    Flowable<Response<ExpandBean>> getExpandList(@Query("page") int page, @Query("per_page") int per_page);

    /**
     * 关注赛事
     *
     * @param matchId 赛事ID
     */
    @FormUrlEncoded
    @POST("live/match-follow")
    Flowable<Response<Object>> followMatch(@Field("match_id") int matchId);

    /**
     * 获取关注赛事列表
     */
    @GET("user/match-follow")
    Flowable<Response<FollowMatchBean>> getMatchFollowList();

    /**
     * 查询当前登录用户的房间管理权限
     */
    @GET("live/room/check-permission")
    Flowable<Response<RoomPowerBean>> getRoomPower(@Query("room_id") String roomId);

    /**
     * 获取当前用户管理的房间列表
     */
    @GET("live/room/my-room")
    Flowable<Response<List<RoomManageBean>>> getRoomManageList();


    /**
     * 关注主播
     */
    @POST("live/follow")
    Flowable<Response<Object>> follow(@Query("aid") String aid);

    /**
     * 获取房间信息
     */
    @GET("live/room")
    Flowable<Response<RoomInfoBean>> getRoomInfo(@Query("room_id") String room_id);

    /**
     * 赠送礼物
     */
    @FormUrlEncoded
    @POST("live/gift")
    Flowable<Response<SendGiftBean>> sendGift(@Field("to_uid") String to_uid,
                                              @Field("gift_id") String gift_id,
                                              @Field("gift_count") int gift_count);

    /**
     * 主播设置禁言
     */
    @FormUrlEncoded
    @PUT("live/room/speak")
    Flowable<Response<Object>> setSpeak(@Field("room_id") String room_id,
                                        @Field("to_uid") String to_uid);

    /**
     * 查询房间禁言名单
     */
    @GET("live/room/shutlist")
    Flowable<Response<List<BannedBean>>> getBannedList(@Query("liveuid") int liveuid);

    /**
     * 禁言用户开关
     */
    @FormUrlEncoded
    @PUT("live/room/speak")
    Flowable<Response<Object>> bannedSwitch(@Field("room_id") int room_id,
                                            @Field("to_uid") int to_uid);

    /**
     * 查询房间踢出名单
     */
    @GET("live/room/kicklist")
    Flowable<Response<List<BannedBean>>> getkickList(@Query("liveuid") int liveuid);

    /**
     * 踢出用户开关
     */
    @FormUrlEncoded
    @PUT("live/room/kick")
    Flowable<Response<Object>> kickSwitch(@Field("room_id") int room_id,
                                          @Field("to_uid") int to_uid);

    /**
     * 获取在线列表
     */
    @GET("live/room/onlines")
    Flowable<Response<LiveOnlineUserBean>> getOnLinesUser(@Query("room_id") String room_id,
                                                          @Query("p") int p);


    /**
     * 红人精选竞猜下注A
     *
     * @param abquiz_id 竞猜文章ID
     * @param A_ball    客队的上注值
     * @param A_nop     客队提交结果<(0主胜,1主负,2平)>
     * @param switchAB  竞猜下注的方向<(0：主队，1：客队)>
     */
    @FormUrlEncoded
    @POST("game/abquiz/betting")
    Flowable<Response<Object>> anteA(@Field("abquiz_id") String abquiz_id,
                                     @Field("switch") String switchAB,
                                     @Field("a_ball") String A_ball,
                                     @Field("a_nop") String A_nop);

    /**
     * 红人精选竞猜下注B
     *
     * @param abquiz_id 竞猜文章ID
     * @param B_ball    客队的上注值
     * @param B_nop     客队提交结果<(0主胜,1主负,2平)>
     * @param switchAB  竞猜下注的方向<(0：主队，1：客队)>
     */
    @FormUrlEncoded
    @POST("game/abquiz/betting")
    Flowable<Response<Object>> anteB(@Field("abquiz_id") String abquiz_id,
                                     @Field("switch") String switchAB,
                                     @Field("b_ball") String B_ball,
                                     @Field("b_nop") String B_nop);

    /**
     * 获取礼物记录
     */
    @Headers("url:http://api.example")
    @POST("appapi/?service=Live.GetGiftLog")
    Flowable<Response<List<GetGiftLogBean>>> getShowGetGiftLog(@Query("uid") String uid,
                                                               @Query("token") String token,
                                                               @Query("type") int type);

    /**
     * 获取用户礼物记录
     */
    @Headers("url:http://api.example")
    @POST("appapi/?service=Live.GetUserGiftLogs")
    Flowable<Response<UserGiftLogBean>> getUserGiftLogs(@Query("uid") String uid,
                                                        @Query("token") String token);

    /**
     * 搜索
     */
    @Headers("url:http://api.example")
    @POST("appapi/?service=Home.GetSearch")
    Flowable<Response<List<SearchBean>>> getSearch(@Query("key") String key, @Query("p") int p);


    /**
     * 取消关注主播
     */
    @DELETE("live/follow")
    Flowable<Response<Object>> cancelFollow(@Query("aid") String aid);

    /**
     * 取消关注赛事
     *
     * @param matchId 赛事ID
     */
    @DELETE("live/match-follow")
    Flowable<Response<Object>> cancelFollowMatch(@Query("match_id") int matchId);

    /**
     * 获取关注主播列表
     *
     * @param type : 全部为空 ，正在直播为 live
     */
    @GET("user/follow")
    Flowable<Response<FollowsAnchorBean>> getFollowAnchorList(@Query("type") String type);

    /**
     * 获取今日赛事
     */
    @GET("live/list-today")
    Flowable<Response<List<TodayCompetitionBean>>> getTodayCompetition(@Query("class_id") String classId);

    /**
     * 获取赛事
     *
     * @param type        赛事类型
     * @param is_hot      是否热门
     * @param sub_type    子类别
     * @param chooseDate  选择日期
     * @param match_status 赛事状态[-1: 默认所有,0: 未开赛,1: 进行中,2:完场]
     * @param page        页数
     * @param perPage     每页数量
     */
    @GET("match/all-match")
    Flowable<Response<CompetitionBean>> getCompetitionList(@Query("type") String type,
                                                           @Query("is_hot") String is_hot,
                                                           @Query("sub_type") String sub_type,
                                                           @Query("chooseDate") String chooseDate,
                                                           @Query("match_status") int match_status,
                                                           @Query("page") int page,
                                                           @Query("per_page") int perPage);

}
