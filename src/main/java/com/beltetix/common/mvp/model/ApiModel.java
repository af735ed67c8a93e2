/*
 * Adapts the model contracts of the app's MVP screens onto one shared Api instance. Each method
 * takes the screen's arguments and forwards them to the matching Api method, sometimes adding
 * fixed literals or values read from CommonAppContext and CommonAppConfig, then returns the
 * resulting Flowable. Every returned stream subscribes on RxJava's io scheduler and delivers on
 * the Android main thread, so presenters can update views from their callbacks. The only state is
 * the ApiProvider built once in the constructor from BaseUrl, and no method caches results. A few
 * methods choose between two Api calls or derive arguments before forwarding.
 */
package com.beltetix.common.mvp.model;

import android.content.Context;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.CommonAppContext;
import com.beltetix.common.base.BaseModel;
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
import com.beltetix.common.bean.live.GiftListBean;
import com.beltetix.common.bean.live.LiveGiftBean;
import com.beltetix.common.bean.live.RecommendLiveBean;
import com.beltetix.common.http.Api;
import com.beltetix.common.http.ApiProvider;
import com.beltetix.common.mvp.contract.GiftInfo;
import com.beltetix.common.mvp.contract.IAnchorLeave;
import com.beltetix.common.mvp.contract.IBanned;
import com.beltetix.common.mvp.contract.ICompetition;
import com.beltetix.common.mvp.contract.ICompetitionList;
import com.beltetix.common.mvp.contract.IConsume;
import com.beltetix.common.mvp.contract.IEditName;
import com.beltetix.common.mvp.contract.IEditProfile;
import com.beltetix.common.mvp.contract.IEditSign;
import com.beltetix.common.mvp.contract.IEvent;
import com.beltetix.common.mvp.contract.IExpert;
import com.beltetix.common.mvp.contract.IExpertInfo;
import com.beltetix.common.mvp.contract.IExpertList;
import com.beltetix.common.mvp.contract.IFindPassword;
import com.beltetix.common.mvp.contract.IFollow;
import com.beltetix.common.mvp.contract.IGuessing;
import com.beltetix.common.mvp.contract.IHistoryWatch;
import com.beltetix.common.mvp.contract.IHome;
import com.beltetix.common.mvp.contract.ILauncher;
import com.beltetix.common.mvp.contract.ILiveAnchor;
import com.beltetix.common.mvp.contract.ILiveAudience;
import com.beltetix.common.mvp.contract.ILiveChat;
import com.beltetix.common.mvp.contract.ILiveGift;
import com.beltetix.common.mvp.contract.ILiveHot;
import com.beltetix.common.mvp.contract.ILiveRedHandSel;
import com.beltetix.common.mvp.contract.ILiveUserMange;
import com.beltetix.common.mvp.contract.ILoginAndRegister;
import com.beltetix.common.mvp.contract.IMain;
import com.beltetix.common.mvp.contract.IMainLivePage;
import com.beltetix.common.mvp.contract.IMainLiveTab;
import com.beltetix.common.mvp.contract.IMatchAnchor;
import com.beltetix.common.mvp.contract.IMyExpandList;
import com.beltetix.common.mvp.contract.IMyInfo;
import com.beltetix.common.mvp.contract.IMyLevel;
import com.beltetix.common.mvp.contract.IMyPayCoin;
import com.beltetix.common.mvp.contract.INotice;
import com.beltetix.common.mvp.contract.IOpinionFeedback;
import com.beltetix.common.mvp.contract.IPayment;
import com.beltetix.common.mvp.contract.IQrCodeCheck;
import com.beltetix.common.mvp.contract.IRanking;
import com.beltetix.common.mvp.contract.IRedHandselList;
import com.beltetix.common.mvp.contract.IRedhandsel;
import com.beltetix.common.mvp.contract.IRegister;
import com.beltetix.common.mvp.contract.IRoomManage;
import com.beltetix.common.mvp.contract.IScannerLogin;
import com.beltetix.common.mvp.contract.ISchemeDetails;
import com.beltetix.common.mvp.contract.ISetting;
import com.beltetix.common.mvp.contract.Search;
import com.beltetix.common.mvp.contract.Service;
import com.beltetix.common.utils.ALog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Implements each listed IModel contract with the same forwarding pattern, so a presenter for any
 * of those screens can be handed an ApiModel. Adding a contract means adding it to this list and
 * writing an override below; an abstract method left without an override stops compilation.
 */
public class ApiModel extends BaseModel implements IHome.IModel, IRedhandsel.IModel, IExpert.IModel, IExpertList.IModel, IExpertInfo.IModel, ISchemeDetails.IModel, ICompetition.IModel, ILiveAnchor.IModel, ILiveGift.IModel, IMyInfo.IModel, GiftInfo.IModel, IPayment.IModel, IFollow.IModel, ILiveHot.IModel, IAnchorLeave.IModel, ILiveAudience.IModel, Service.IModel, Search.IModel, IMain.IModel, INotice.IModel,
        IEditProfile.IModel, IScannerLogin.IModel, IQrCodeCheck.IModel, IMyLevel.IModel, IConsume.IModel, IHistoryWatch.IModel, ILiveChat.IModel, ILoginAndRegister.IModel, IFindPassword.IModel, IRegister.IModel, IMainLivePage.IModel, IMainLiveTab.IModel, IEditSign.IModel, IEditName.IModel, IOpinionFeedback.IModel, IMyPayCoin.IModel, IRoomManage.IModel, IBanned.IModel, IRanking.IModel, ICompetitionList.IModel, ISetting.IModel, ILauncher.IModel, ILiveUserMange.IModel, ILiveRedHandSel.IModel, IGuessing.IModel, IMatchAnchor.IModel, IRedHandselList.IModel,IEvent.IModel,IMyExpandList.IModel {
    /**
     * Final and assigned only in the constructor, so every override below reads the same provider
     * and calls getApi() on it for each request.
     */
    private final ApiProvider mProvider;
    /**
     * Read once when the class is initialised: the JVM system property api.url wins, otherwise the
     * built-in default is used. Because the field is static final, setting the property after the
     * class has loaded has no effect on later ApiModel instances.
     */
    public static final String BaseUrl = System.getProperty("api.url", "https://api.streamapp.example/");

    /**
     * The Context goes to BaseModel. The provider is assigned before any override can be called on
     * this object, so mProvider is never null inside them.
     */
    public ApiModel(Context c) {
        super(c);
        mProvider = Api.with(BaseUrl);
    }

    /**
     * Nothing to release: this class keeps no Disposable, because each Flowable goes to the
     * caller, who owns subscribing to it and disposing it.
     */
    @Override
    protected void innerRelease() {

    }


    /**
     * posit is followed by getT_() and CommonAppConfig.device. That trailing pair recurs in the
     * expert, scheme and danmaku calls below, and it is read each time a method runs, so a change
     * to either value shows up in the next request.
     */
    @Override
    public Flowable<Response<List<RedHandselBannerBean>>> getBanner(String posit) {
        // subscribeOn(Schedulers.io()) keeps subscription work off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) moves emissions and errors back onto it. Every
        // method here repeats this pair; without observeOn, results would arrive on an io thread,
        // where views must not be touched.
        return mProvider.getApi().getBanner(posit, CommonAppContext.sInstance.getT_(), CommonAppConfig.device).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Has no arguments of its own, so the request carries only the shared getT_()/device pair.
     */
    @Override
    public Flowable<Response<List<ExpertTabBean>>> getExpertTabList() {
        return mProvider.getApi().getExpertTabList(CommonAppContext.sInstance.getT_(), CommonAppConfig.device).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Response<AnalyseDataListBean>> getAnalysePredictionList(int page, int perPage) {
        // page and perPage are passed straight through ahead of the shared getT_()/device pair.
        return mProvider.getApi().getAnalysePredictionList(page, perPage, CommonAppContext.sInstance.getT_(), CommonAppConfig.device).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * expertType is forwarded unchanged, and a null value is not checked here.
     */
    @Override
    public Flowable<Response<List<ExpertBean>>> getExpertList(String expertType) {
        return mProvider.getApi().getExpertList(expertType, CommonAppContext.sInstance.getT_(), CommonAppConfig.device).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Response<ExpertListBean>> getExpertPredictionList(int page, int perPage, String classCode) {
        // Same argument order as getAnalysePredictionList plus classCode, then the shared pair.
        return mProvider.getApi().getExpertPredictionList(page, perPage, classCode, CommonAppContext.sInstance.getT_(), CommonAppConfig.device).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * userId goes ahead of the shared getT_()/device pair.
     */
    @Override
    public Flowable<Response<ExpertInfoBean>> getExpertInfo(String userId) {
        return mProvider.getApi().getExpertInfo(userId, CommonAppContext.sInstance.getT_(), CommonAppConfig.device).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Response<ExpertInfoHistoryBean>> getArticleList(int pageNum, int pageSize, String alias, int type) {
        // pageNum and pageSize come before alias and type, matching the Api method's parameter
        // order. All four ints and strings pass through unchanged.
        return mProvider.getApi().getArticleList(pageNum, pageSize, alias, type, CommonAppContext.sInstance.getT_(), CommonAppConfig.device).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * alias is forwarded unchanged ahead of the shared pair.
     */
    @Override
    public Flowable<Response<List<SchemeBean>>> getSchemeList(String alias) {
        return mProvider.getApi().getSchemeList(alias, CommonAppContext.sInstance.getT_(), CommonAppConfig.device).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The scheme id is forwarded as a string ahead of the shared pair.
     */
    @Override
    public Flowable<Response<SchemeDetailsBean>> getSchemeDetails(String id) {
        return mProvider.getApi().getSchemeDetails(id, CommonAppContext.sInstance.getT_(), CommonAppConfig.device).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the expert and scheme calls, this adds no getT_()/device pair; only roomId is sent.
     */
    @Override
    public Flowable<Response<GiftListBean>> getGiftList(String roomId) {
        return mProvider.getApi().getGiftList(roomId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments and adds nothing, so the request has no parameters from this layer.
     */
    @Override
    public Flowable<Response<UserPropertyInfo>> getUserPropertyInfo() {
        return mProvider.getApi().getUserPropertyInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The side literal "a" is placed between guessId and amount, and anteB puts "b" in the same
     * slot. The two methods differ only in that literal and in which Api method they call. amount
     * and nop stay strings and are not checked here.
     */
    @Override
    public Flowable<Response<Object>> anteA(String guessId, String amount, String nop) {
        return mProvider.getApi().anteA(guessId, "a", amount, nop).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Mirror of anteA, sending "b" as the side literal.
     */
    @Override
    public Flowable<Response<Object>> anteB(String guessId, String amount, String nop) {
        return mProvider.getApi().anteB(guessId, "b", amount, nop).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no input, so every call sends the same parameterless request.
     */
    @Override
    public Flowable<Response<Object>> sign() {
        return mProvider.getApi().sign().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * mark is forwarded unchanged. doSprogTask has the same shape but calls a separate Api method.
     */
    @Override
    public Flowable<Response<TaskStateBean>> doEverydayTask(String mark) {
        return mProvider.getApi().doEverydayTask(mark).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same single-argument shape as doEverydayTask, routed to the doSprogTask endpoint.
     */
    @Override
    public Flowable<Response<TaskStateBean>> doSprogTask(String mark) {
        return mProvider.getApi().doSprogTask(mark).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends mark, roomId and msg in that order; the message text is not trimmed or checked here.
     */
    @Override
    public Flowable<Response<TaskStateBean>> doEverydayChatTask(String mark, String roomId, String msg) {
        return mProvider.getApi().doEverydayChatTask(mark, roomId, msg).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The contract name getBaseUserInfo maps to the Api's getUserInfo.
     */
    @Override
    public Flowable<Response<UserInfoBean>> getBaseUserInfo() {
        return mProvider.getApi().getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * uid and token come from the caller here, unlike loginPc, which reads the token from
     * CommonAppConfig itself; type is forwarded as an int.
     */
    @Override
    public Flowable<Response<List<GetGiftLogBean>>> getShowGetGiftLog(String uid, String token, int type) {
        return mProvider.getApi().getShowGetGiftLog(uid, token, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * uid and token are supplied by the caller, as in getShowGetGiftLog, but no type argument is
     * sent.
     */
    @Override
    public Flowable<Response<UserGiftLogBean>> getUserGiftLogs(String uid, String token) {
        return mProvider.getApi().getUserGiftLogs(uid, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The literal "home" is fixed, so every caller receives the same list variant whichever screen
     * it is on.
     */
    @Override
    public Flowable<Response<FollowsAnchorBean>> getFollowsAnchor() {
        return mProvider.getApi().getFollowAnchorList("home").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * follow true calls follow and false calls cancelFollow with the same userId. The ALog lines
     * only record which branch ran. Both branches apply the same scheduler pair, so callers see
     * identical threading either way.
     */
    @Override
    public Flowable<Response<Object>> setFollow(String userId, boolean follow) {
        if (follow) {
            ALog.i("setFollows", "去关注");
            return mProvider.getApi().follow(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        } else {
            ALog.i("setFollow", "取关调用");
            return mProvider.getApi().cancelFollow(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        }
    }

    /**
     * The contract name getFollowMatchList maps to the Api's getMatchFollowList.
     */
    @Override
    public Flowable<Response<FollowMatchBean>> getFollowMatchList() {
        return mProvider.getApi().getMatchFollowList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * roomId is the only value sent; no shared pair is added.
     */
    @Override
    public Flowable<Response<RoomInfoBean>> getRoomInfo(String roomId) {
        return mProvider.getApi().getRoomInfo(roomId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * roomId goes ahead of the shared getT_()/device pair, like the expert calls above.
     */
    @Override
    public Flowable<Response<List<DanmakuBean>>> getHistoryDanmakuList(String roomId) {
        return mProvider.getApi().getHistoryDanmakuList(roomId, CommonAppContext.sInstance.getT_(), CommonAppConfig.device).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Takes no arguments and returns the nav list as delivered.
     */
    @Override
    public Flowable<Response<List<GetNavBean>>> getGetNav() {
        return mProvider.getApi().getGetNav().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Takes no arguments and forwards nothing beyond the call itself.
     */
    @Override
    public Flowable<Response<QQServiceBean>> getServiceQQ() {
        return mProvider.getApi().getServiceQQ().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * searchUser, searchLive and searchAll each send only the query string; empty or null names
     * are forwarded unchanged.
     */
    @Override
    public Flowable<Response<ResponseListBean<SearchUserBean>>> searchUser(String name) {
        return mProvider.getApi().searchUser(name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());


    }

    /**
     * Same query-only shape as searchUser, wrapped in a ResponseListBean of live results.
     */
    @Override
    public Flowable<Response<ResponseListBean<SearchLiveBean>>> searchLive(String name) {
        return mProvider.getApi().searchLive(name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Same query-only shape, returning a single SearchAllBean rather than a list wrapper.
     */
    @Override
    public Flowable<Response<SearchAllBean>> searchAll(String name) {
        return mProvider.getApi().searchAll(name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Takes no arguments; the list comes back as delivered by the Api.
     */
    @Override
    public Flowable<Response<List<RecommendLiveBean>>> getRecommendLiveList() {
        return mProvider.getApi().getRecommendLiveList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Takes no arguments and returns plain strings.
     */
    @Override
    public Flowable<Response<List<String>>> getHotSearch() {
        return mProvider.getApi().getHotSearch().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * No identifier is passed, so the request carries no selection of entries.
     */
    @Override
    public Flowable<Response<Object>> deleteHistory() {
        return mProvider.getApi().deleteHistory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The literal "A" is always sent, and callers cannot pass another value.
     */
    @Override
    public Flowable<Response<AppUpdateBean>> checkVersion() {
        return mProvider.getApi().checkVersion("A").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Reads the settings that setUserConfig writes, with no arguments.
     */
    @Override
    public Flowable<Response<UserConfigBean>> getUserConfig() {
        return mProvider.getApi().getUserConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Flowable<Response<UserConfigBean>> setUserConfig(String livePush, String startWarn, String smsWarn) {
        // The last two settings are always sent as "0" and "black". Every call from here submits
        // those values together with the three given settings; callers cannot choose them.
        return mProvider.getApi().setUserConfig(livePush, startWarn, smsWarn, "0","black").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Response<UserSignBean>> getSignInfo() {
        return mProvider.getApi().getSignInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Takes no arguments, and no paging is applied here.
     */
    @Override
    public Flowable<Response<List<NoticeBean>>> getNoticeList() {
        return mProvider.getApi().getNoticeList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The token is read from CommonAppConfig.getInstance() each time this runs and sent together
     * with id, so a login or logout in between changes what is sent.
     */
    @Override
    public Flowable<Response<Object>> loginPc(String id) {
        return mProvider.getApi().loginPc(id, CommonAppConfig.getInstance().getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Response<QRLoginBean>> checkQRCodeLogin(String uuid, String token) {
        // Only uuid is sent to the Api call.
        return mProvider.getApi().checkQRCodeLogin(uuid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments; paging, if any, is not controlled here.
     */
    @Override
    public Flowable<Response<HistoryWatchBean>> getHistoryWatch() {
        return mProvider.getApi().getHistoryWatch().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All five fields pass through in the declared order, and nothing is trimmed or checked here.
     */
    @Override
    public Flowable<Response<LoginBean>> toLogin(String phone, String password, String type, String smsCode, String smsKey) {
        return mProvider.getApi().toLogin(phone, password, type, smsCode, smsKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * phone is forwarded unchanged, with no format check.
     */
    @Override
    public Flowable<Response<SMSCodeBean>> getSMSCode(String phone) {
        return mProvider.getApi().getSMSCode(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * phone and password are each sent twice, so the Api receives seven values. For example, phone
     * "p" and password "x" become p, p, x, x, smsCode, smsKey, inviteCode. A caller cannot supply
     * a separate confirmation value.
     */
    @Override
    public Flowable<Response<Object>> register(String phone, String password, String smsCode, String smsKey,String inviteCode) {
        return mProvider.getApi().register(phone, phone, password, password, smsCode, smsKey,inviteCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The contract's bindRegister maps to jPushBind, forwarding the registration id unchanged.
     */
    @Override
    public Flowable<Response<Object>> bindRegister(String RegistrationId) {
        return mProvider.getApi().jPushBind(RegistrationId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Sends four values in the order phone, newPassword, smsCode, smsKey.
     */
    @Override
    public Flowable<Response<Object>> findPwd(String phone, String newPassword, String smsCode, String smsKey) {
        return mProvider.getApi().findPwd(phone, newPassword, smsCode, smsKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments.
     */
    @Override
    public Flowable<Response<List<MainLiveTabBean>>> getMainLiveTab() {
        return mProvider.getApi().getMainLiveTab().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The contract name changeSign maps to the Api's changeSignText.
     */
    @Override
    public Flowable<Response<Object>> changeSign(String sign) {
        return mProvider.getApi().changeSignText(sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The nickname is forwarded as given, with no length or empty check here.
     */
    @Override
    public Flowable<Response<Object>> changeName(String nickname) {
        return mProvider.getApi().changeName(nickname).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * file is passed as a String, so any encoding or path handling happens before this call or
     * inside the Api.
     */
    @Override
    public Flowable<Response<ImgUpBean>> upImg(String file, String module) {
        /**
         file：文件
         module：业务类型
         */
        return mProvider.getApi().upImg(file, module).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The avatar value is forwarded as a string, with no upload step in this method.
     */
    @Override
    public Flowable<Response<Object>> changeAvatar(String avatar) {
        return mProvider.getApi().changeAvatar(avatar).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * content is sent as given; an empty string is not rejected here.
     */
    @Override
    public Flowable<Response<Object>> feedback(String content) {
        return mProvider.getApi().feedback(content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Takes no arguments and returns plain strings.
     */
    @Override
    public Flowable<Response<List<String>>> getFeedbackList() {
        return mProvider.getApi().getFeedbackList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The contract name getCoin maps to the Api's getCoinList.
     */
    @Override
    public Flowable<Response<List<PlayCoinBean>>> getCoin() {
        return mProvider.getApi().getCoinList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The contract name getPlaySite maps to the Api's getPlaySiteUrl. playMonitorType is the only
     * int among the four values and stays third.
     */
    @Override
    public Flowable<Response<PlaySiteBean>> getPlaySite(String type, String videoId, int playMonitorType, String userId) {
        return mProvider.getApi().getPlaySiteUrl(type, videoId, playMonitorType, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * videoId is the only value sent.
     */
    @Override
    public Flowable<Response<PlayStateBean>> getPlayState(String videoId) {
        return mProvider.getApi().getPlayState(videoId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments.
     */
    @Override
    public Flowable<Response<PlayRecordBean>> getPlayRecord() {
        return mProvider.getApi().getPlayRecord().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Takes no arguments; the room list comes back as delivered.
     */
    @Override
    public Flowable<Response<List<RoomManageBean>>> getRoomManageList() {
        return mProvider.getApi().getRoomManageList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * liveUid is forwarded as-is; getkickList takes the same argument.
     */
    @Override
    public Flowable<Response<List<BannedBean>>> getBannedList(int liveUid) {
        return mProvider.getApi().getBannedList(liveUid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Flowable<Response<Object>> bannedSwitch(int roomId, int toUid) {
        // roomId and toUid are forwarded unchanged; kickSwitch uses the same argument pair.
        return mProvider.getApi().bannedSwitch(roomId, toUid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Same shape as getBannedList, routed to the kick endpoint.
     */
    @Override
    public Flowable<Response<List<BannedBean>>> getkickList(int liveUid) {
        return mProvider.getApi().getkickList(liveUid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Same shape as bannedSwitch, routed to the kick endpoint.
     */
    @Override
    public Flowable<Response<Object>> kickSwitch(int roomId, int toUid) {
        return mProvider.getApi().kickSwitch(roomId, toUid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Only the exact, case-sensitive string "ANCHOR_RANKING" selects getAnchorRank; any other
     * type, for example "RICH", falls through to getRichRank. A null type throws
     * NullPointerException from equals before any request is built. time goes to whichever
     * endpoint is chosen.
     */
    @Override
    public Flowable<Response<List<RankBean>>> getRankList(String type, String time) {
        if (type.equals("ANCHOR_RANKING")) {
            return mProvider.getApi().getAnchorRank(time).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        } else {
            return mProvider.getApi().getRichRank(time).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        }
    }

    /**
     * classId is forwarded unchanged, with no derived flag, unlike getHomeLiveList.
     */
    @Override
    public Flowable<Response<List<TodayCompetitionBean>>> getTodayCompetition(String classId) {
        return mProvider.getApi().getTodayCompetition(classId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Flowable<Response<HomeLiveBean>> getHomeLiveList(String classId, String roomType) {
        // The third argument is derived from classId. "0" sends "1", and any other class, e.g. "3",
        // sends "0". Page is fixed at 1 and size at 8, so this returns only the first eight
        // entries. A null classId throws before any request is built.
        return mProvider.getApi().getHomeLiveList(classId, roomType, classId.equals("0") ? "1" : "0", 1, 8).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * roomId is the only value sent.
     */
    @Override
    public Flowable<Response<RoomPowerBean>> getRoomPower(String roomId) {
        return mProvider.getApi().getRoomPower(roomId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Takes no arguments.
     */
    @Override
    public Flowable<Response<List<String>>> getHotWordList() {
        return mProvider.getApi().getHotWordList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Takes no room id, unlike getGiftList(roomId) above.
     */
    @Override
    public Flowable<Response<List<LiveGiftBean>>> getLiveGiftList() {
        return mProvider.getApi().getLiveGiftList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * giftNumber is sent as given; this model does not check it against the gift list or the
     * balance.
     */
    @Override
    public Flowable<Response<SendGiftBean>> sendGift(String anchorId, String giftId, int giftNumber) {
        return mProvider.getApi().sendGift(anchorId, giftId, giftNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Unlike getHomeLiveList, no paging or derived flag is added; the three filters go straight
     * through.
     */
    @Override
    public Flowable<Response<HomeLiveBean>> getLiveList(String classId, String leagueId, String roomType) {
        return mProvider.getApi().getLiveList(classId, leagueId, roomType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Takes no arguments.
     */
    @Override
    public Flowable<Response<List<TaskBean>>> getTaskCenter() {
        return mProvider.getApi().getTaskCenter().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * All seven filters are forwarded unchanged and in this order. Swapping matchStatus and page, or
     * page and perPage, compiles without error because they are all int.
     */
    @Override
    public Flowable<Response<CompetitionBean>> getCompetitionList(String type, String isHot, String subType, String chooseDate, int matchStatus, int page, int perPage) {
        return mProvider.getApi().getCompetitionList(type, isHot, subType, chooseDate, matchStatus, page, perPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * followMatch and cancelFollowMatch are separate calls, while setFollow picks an endpoint from
     * a boolean.
     */
    @Override
    public Flowable<Response<Object>> followMatch(int id) {
        return mProvider.getApi().followMatch(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Sends the same int id as followMatch, routed to the cancel endpoint.
     */
    @Override
    public Flowable<Response<Object>> cancelFollowMatch(int id) {
        return mProvider.getApi().cancelFollowMatch(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Takes no arguments.
     */
    @Override
    public Flowable<Response<ConfigurationBean>> getConfiguration() {
        return mProvider.getApi().getConfiguration().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * page is forwarded unchanged to the Api call, so the caller decides what to pass on the
     * first request.
     */
    @Override
    public Flowable<Response<LiveOnlineUserBean>> getOnLinesUser(String roomId, int page) {
        return mProvider.getApi().getOnLinesUser(roomId, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * roomId and toUid are strings here, while bannedSwitch and kickSwitch take ints.
     */
    @Override
    public Flowable<Response<Object>> setSpeak(String roomId, String toUid) {
        return mProvider.getApi().setSpeak(roomId, toUid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * roomId comes before stream, and both are forwarded unchanged.
     */
    @Override
    public Flowable<Response<List<GuessingBean>>> getGuessingList(String roomId, String stream) {
        return mProvider.getApi().getGuessingList(roomId, stream).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * roomType comes before matchId, the reverse of the order in the method name.
     */
    @Override
    public Flowable<Response<HomeLiveBean>> getLiveMatchAnchor(String roomType, String matchId) {
        return mProvider.getApi().getLiveMatchAnchor(roomType, matchId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keyed by classId, with page and pageSize forwarded unchanged.
     */
    @Override
    public Flowable<Response<LiveRedHandSelBean>> getLiveRedHandSelList(String classId, int page, int pageSize) {
        return mProvider.getApi().getLiveRedHandSelList(classId, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Response<GiftIncomeBean>> getGiftIncome(int type, int coinType, int page, int perPage) {
        // Gift income is read through the Api's getConsumer endpoint. type, coinType, page and
        // perPage are passed in that order.
        return mProvider.getApi().getConsumer(type, coinType, page, perPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no paging arguments, so the whole event list is requested in one call.
     */
    @Override
    public Flowable<Response<List<ActivityBean>>> getEventList() {
        return mProvider.getApi().getEventList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keyed by roomId where getLiveRedHandSelList is keyed by classId. Both use the same paging
     * pair and return LiveRedHandSelBean.
     */
    @Override
    public Flowable<Response<LiveRedHandSelBean>> getLiveRedHandSelList2(String roomId, int page, int pageSize) {
        return mProvider.getApi().getLiveRedHandSelList2(roomId, page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only page and pageSize, with no shared getT_()/device pair.
     */
    @Override
    public Flowable<Response<ExpandBean>> getExpandList(int page, int pageSize) {
        return mProvider.getApi().getExpandList(page, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
