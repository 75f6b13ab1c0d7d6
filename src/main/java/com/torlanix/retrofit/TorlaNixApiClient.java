/*
 * Gives the app one static entry point to the Retrofit services. init stores the services in
 * static fields, each method makes one service call and passes it through io, and subscribers get
 * the answer on the main thread. Some calls send the fixed value 1457 as shopId, while others take
 * it from the caller. Raw Observable methods hand subscribers the service's declared item type,
 * typed only as Object.
 */
package com.torlanix.retrofit;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.ecoupon.ECouponListData;
import com.torlanix.data.model.ecoupon.ECouponMemberData;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.notify.EmailNotificationData;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePagePrice;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.WebApiService;

import app.torlanix.ui.ContentData;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The app's API calls. Each runs on the I/O scheduler and delivers on the main thread. */
public final class TorlaNixApiClient {
    /**
     * Shared by every static call and null until init runs, so any call made before init throws
     * NullPointerException when it builds its request.
     */
    private static WebApiService webApi;
    private static ECouponService eCoupon;
    private static FacebookApiService facebook;
    private static LoginApiService login;

    /**
     * Calling init again replaces the services only for later calls; an Observable that was
     * already built stays tied to the service object it came from.
     */
    public static void init(WebApiService webApiService, Api2Service api2Service, ECouponService eCouponService,
                            CdnService cdnService, FacebookApiService facebookApiService, LoginApiService loginApiService) {
        webApi = webApiService;
        eCoupon = eCouponService;
        facebook = facebookApiService;
        login = loginApiService;
    }

    /**
     * subscribeOn runs the HTTP request on an I/O thread, and observeOn moves onNext, onError and
     * onCompleted to the main thread so subscribers can touch views. Retrofit's Rx adapter sends
     * nothing until subscription and sends the request again for each further subscriber.
     */
    private static <T> Observable<T> io(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The service answers a String, which subscribers receive as Object through the raw Observable
     * and must cast.
     */
    public static Observable fetchConfig() {
        return io(webApi.getConfig(1457));
    }

    public static Observable getMemberData() {
        return io(webApi.getMemberData(1457));
    }

    public static Observable getShopContractSetting() {
        return io(webApi.getShopContractSetting(1457));
    }

    public static Observable registerDevice(String userId, int shopId, String token) {
        return io(webApi.registerDevice(userId, shopId, token));
    }

    public static Observable updateGuid(String guid, String token) {
        return io(webApi.updateGuid(guid, token));
    }

    /**
     * The LoginReturnCode is delivered whatever its ReturnCode says, so the subscriber must tell
     * success from refusal; HTTP and network failures arrive through onError instead.
     */
    public static Observable<LoginReturnCode> loginTorlaNixMember(String account, String password, int shopId,
                                                                  String source, String device, String token) {
        return io(login.loginTorlaNixMember(account, password, shopId, source, device, token));
    }

    public static Observable<LoginReturnCode> checkAccount(String account, int shopId) {
        return io(login.checkAccount(account, shopId));
    }

    public static Observable<LoginReturnCode> sendVerificationCode(String action) {
        return io(login.sendVerificationCode(action));
    }

    public static Observable<LoginReturnCode> postAppLogin(String facebookToken, int shopId, String token, String source,
                                                           String device, String appVer) {
        return io(login.postAppLogin(facebookToken, shopId, token, source, device, appVer));
    }

    public static Observable<LoginReturnCode> postThirdPartyLogin(String openId, int shopId, String type, String accessToken) {
        return io(login.postThirdPartyLogin(openId, shopId, type, accessToken));
    }

    /** Saves the member's data for the shop. */
    public static Observable<String> saveMemberData(int shopId, boolean isEnableVip) {
        return io(webApi.saveMemberData(shopId, isEnableVip));
    }

    /** The member's trace list, as JSON. */
    public static Observable<String> getTraceList() {
        return io(webApi.getTraceList());
    }

    /**
     * traceList travels as one form field, so the caller must turn the list into a single string
     * first.
     */
    public static Observable<String> mergeTraceList(String traceList) {
        return io(webApi.mergeTraceList(traceList));
    }

    public static Observable<ECouponListData> getECouponList(int shopId) {
        return io(eCoupon.getShopECouponList(shopId));
    }

    public static Observable<ECouponStatusList> getMemberECouponStatusList(int shopId) {
        return io(eCoupon.getMemberECouponStatusList(shopId));
    }

    /**
     * The answer reuses ECouponStatusList, so ReturnCode and Message report how taking the coupon
     * went.
     */
    public static Observable<ECouponStatusList> takeECoupon(int eCouponId) {
        return io(eCoupon.takeECoupon(eCouponId));
    }

    public static Observable<ECouponMemberData> getECouponMemberData() {
        return io(eCoupon.getMemberData());
    }

    // A page of posts from the cursor after (null: the first)
    public static Observable fetchFanPagePosts(String pageId, String after) {
        // Asks for 10 posts per page and only the fields that FBData maps. The answer is raw JSON
        // text, and Retrofit leaves a null after out of the query.
        return io(facebook.getPosts(pageId, "message,created_time,name,picture,link", 10, after));
    }

    // shop
    public static Observable getShopInformation(int shopId, String option) {
        return io(webApi.getShopInformation(shopId, option));
    }

    public static Observable getPromotionList(int shopId, String sortType, int startIndex, int maxCount, String type) {
        return io(webApi.getPromotionList(shopId, sortType, startIndex, maxCount, type));
    }

    // salepage
    public static Observable<ContentData> getSalePageContent(int salePageId, int salePageGroupSeq) {
        // Unlike the calls that take a shop id, this one fixes shopId at 1457, while the sale page
        // and group sequence come from the caller.
        return io(webApi.getSalePageContent(1457, salePageId, salePageGroupSeq));
    }

    public static Observable<SalePagePrice> getSalePagePrice(int salePageId) {
        return io(webApi.getSalePagePrice(1457, salePageId));
    }

    public static Observable<VipMemberDataRoot> getVipMemberData(int shopId) {
        return io(webApi.getVipMemberData(shopId));
    }

    public static Observable getAnnouncement() {
        return io(webApi.getAnnouncement(1457));
    }

    public static Observable checkVersion(String appVer) {
        // appVer travels with the fixed shopId 1457, and the String answer is left to the
        // subscriber to parse.
        return io(webApi.checkVersion(1457, appVer));
    }

    public static Observable getLocationWizardMemberInfo() {
        return io(webApi.getLocationWizardMemberInfo(1457));
    }

    public static Observable getLocationWizardBeaconInfo(int locationId) {
        return io(webApi.getLocationWizardBeaconInfo(1457, locationId));
    }

    /** Redeems the coupon at the location whose beacon the member stands at. */
    public static Observable beaconCouponRedeem(String uuid, String major, String minor, String secondMinor, String code,
                                                String action, int couponId, int locationId) {
        return io(webApi.beaconCouponRedeem(uuid, major, minor, secondMinor, code, action, couponId, locationId));
    }

    public static Observable getLocationList() {
        return io(webApi.getLocationList(1457));
    }

    public static Observable logout(int memberId, String guid, String token) {
        // Ends the location wizard session by member id, guid and token; logoutMember is a
        // separate call that takes no arguments.
        return io(webApi.logout(memberId, guid, token));
    }

    public static Observable<String> getGuidInfo(String guid) {
        return io(webApi.getGuidInfo(guid));
    }

    public static Observable<NotifyProfileReturnCode> getNotifyProfile(int shopId) {
        return io(webApi.getNotifyProfile(shopId));
    }

    public static Observable<NotifyProfileReturnCode> updateNotifyProfile(NotifyProfileReturnCode profile) {
        // Sends the whole profile as the request body, so switches edited in a fetched profile go
        // back in one request.
        return io(webApi.updateNotifyProfile(profile));
    }

    public static Observable<EmailNotificationData> getEmailNotifyData(int shopId) {
        return io(webApi.getEmailNotifyData(shopId));
    }

    public static Observable<EmailNotificationData> updateEmailNotifyData(int shopId, EmailNotificationData data) {
        return io(webApi.updateEmailNotifyData(shopId, data));
    }

    public static Observable<String> logoutMember() {
        return io(webApi.logoutMember());
    }

    private static RequestBody json(String json) {
        // Wraps text that already holds JSON with the content type application/json;
        // charset=utf-8, so the server reads it as JSON rather than form data. The text goes out
        // unchanged and is not parsed here.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public static Observable<String> getShoppingCartCount(int shopId) {
        return io(webApi.getShoppingCartCount(shopId));
    }

    public static Observable<String> getShoppingCart(int shopId, String key) {
        return io(webApi.getShoppingCart(shopId, key));
    }

    public static Observable<ShopShipping> getShopShipping(int shopId, String key) {
        return io(webApi.getShopShipping(shopId, key));
    }

    public static Observable<String> syncShoppingCart(String data, String key) {
        // data must already be JSON text, because json only wraps it; key is sent in the query.
        return io(webApi.syncShoppingCart(json(data), key));
    }

    public static Observable<ReturnCode> updateShoppingCartQty(String value) {
        // The one cart write with a typed ReturnCode answer; sync, remove and add answer Strings.
        return io(webApi.updateShoppingCartQty(json(value)));
    }

    public static Observable<String> removeShoppingCartItem(String line) {
        return io(webApi.removeShoppingCartItem(json(line)));
    }

    public static Observable<String> addShoppingCartItem(String line) {
        return io(webApi.addShoppingCartItem(json(line)));
    }

    public static Observable<String> getSalePageInfo(int shopId, int salePageId, int skuId, int groupSeq) {
        return io(webApi.getSalePageInfo(shopId, salePageId, skuId, groupSeq));
    }

    public static Observable<String> getSalePageDetail(int salePageId, int shopId) {
        // Takes salePageId before shopId, the reverse of getSalePageInfo. Swapping two ints still
        // compiles but asks for another page.
        return io(webApi.getSalePageDetail(salePageId, shopId));
    }

    public static Observable<PromotionDetail> getPromotionDetail(int promotionId) {
        return io(webApi.getPromotionDetail(promotionId));
    }

    public static Observable<PromotionDetail> getPromotionSalePages(int promotionId, int start, int count) {
        // start and count go into the query as given and choose which of the promotion's sale
        // pages come back.
        return io(webApi.getPromotionSalePages(promotionId, start, count));
    }
}
