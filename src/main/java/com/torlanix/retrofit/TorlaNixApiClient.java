package com.torlanix.retrofit;

import com.torlanix.data.model.ecoupon.ECouponListData;
import com.torlanix.data.model.ecoupon.ECouponMemberData;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.WebApiService;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's API calls. Each runs on the I/O scheduler and delivers on the main thread.
 */
public final class TorlaNixApiClient {
    private static WebApiService webApi;
    private static Api2Service api2;
    private static ECouponService eCoupon;
    private static CdnService cdn;
    private static FacebookApiService facebook;
    private static LoginApiService login;

    public static void init(WebApiService webApiService, Api2Service api2Service, ECouponService eCouponService,
                            CdnService cdnService, FacebookApiService facebookApiService, LoginApiService loginApiService) {
        webApi = webApiService;
        api2 = api2Service;
        eCoupon = eCouponService;
        cdn = cdnService;
        facebook = facebookApiService;
        login = loginApiService;
    }

    private static <T> Observable<T> io(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The shop's configuration entries, as JSON. */
    public static Observable fetchConfig() {
        return io(webApi.getConfig(1457));
    }

    // [launch] launch screen: member data, shop contract, push device registration, auto login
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

    public static Observable autoLogin(String auth) {
        return io(login.autoLogin(1457, auth));
    }

    // [login] the member's login, account check and the registration steps after a login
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
    public static Observable<String> getApi(int shopId, boolean isEnableVip) {
        return io(webApi.saveMemberData(shopId, isEnableVip));
    }

    /** The member's trace list, as JSON. */
    public static Observable<String> getApiObservable() {
        return io(webApi.getTraceList());
    }

    public static Observable<String> mergeTraceList(String traceList) {
        return io(webApi.mergeTraceList(traceList));
    }

    // [ecoupon] the shop's e-coupons, the member's statuses and taking a coupon
    public static Observable<ECouponListData> getECouponList(int shopId) {
        return io(eCoupon.getShopECouponList(shopId));
    }

    public static Observable<ECouponStatusList> getMemberECouponStatusList(int shopId) {
        return io(eCoupon.getMemberECouponStatusList(shopId));
    }

    public static Observable<ECouponStatusList> takeECoupon(int eCouponId) {
        return io(eCoupon.takeECoupon(eCouponId));
    }

    public static Observable<ECouponMemberData> getECouponMemberData() {
        return io(eCoupon.getMemberData());
    }

    // [fanpage]
    /** A page of the fan page's posts (raw JSON), from the given cursor on (null: the first). */
    public static Observable fetchFanPagePosts(String pageId, String after) {
        return io(facebook.getPosts(pageId, "message,created_time,name,picture,link", 10, after));
    }

    // shop
    /** The shop's information: its introduction, customer service and shopping notice. */
    public static Observable getShopInformation(int shopId, String option) {
        return io(webApi.getShopInformation(shopId, option));
    }

    /** A page of the shop's promotions of a type ("All"), in the order of sortType. */
    public static Observable getPromotionList(int shopId, String sortType, int startIndex, int maxCount, String type) {
        return io(webApi.getPromotionList(shopId, sortType, startIndex, maxCount, type));
    }

    // salepage
    /** A sale page's content list and tabs. */
    public static Observable<app.torlanix.ui.ContentData> getSalePageContent(int salePageId, int salePageGroupSeq) {
        return io(webApi.getSalePageContent(1457, salePageId, salePageGroupSeq));
    }

    public static Observable<com.torlanix.data.model.salepage.SalePagePrice> getSalePagePrice(int salePageId) {
        return io(webApi.getSalePagePrice(1457, salePageId));
    }

    /** The logged-in member's VIP data. */
    public static Observable<com.torlanix.data.model.memberzone.VipMemberDataRoot> getVipMemberData(int shopId) {
        return io(webApi.getVipMemberData(shopId));
    }

    // [home] home screen: current announcement, version check
    public static Observable getAnnouncement() {
        return io(webApi.getAnnouncement(1457));
    }

    public static Observable checkVersion(String appVer) {
        return io(webApi.checkVersion(1457, appVer));
    }

    // [location]
    /** The logged-in member's CRM info for the location wizard. */
    public static Observable getLocationWizardMemberInfo() {
        return io(webApi.getLocationWizardMemberInfo(1457));
    }

    /** Whether the location's beacon is registered. */
    public static Observable getLocationWizardBeaconInfo(int locationId) {
        return io(webApi.getLocationWizardBeaconInfo(1457, locationId));
    }

    /** Redeems the coupon at the location whose beacon the member stands at. */
    public static Observable beaconCouponRedeem(String uuid, String major, String minor, String secondMinor, String code,
                                                String action, int couponId, int locationId) {
        return io(webApi.beaconCouponRedeem(uuid, major, minor, secondMinor, code, action, couponId, locationId));
    }

    /** The shop's locations. */
    public static Observable getLocationList() {
        return io(webApi.getLocationList(1457));
    }

    /** Ends the member's session on the server. */
    public static Observable logout(int memberId, String guid, String token) {
        return io(webApi.logout(memberId, guid, token));
    }

    // [notify] notification settings
    public static Observable<String> getGuidInfo(String guid) {
        return io(webApi.getGuidInfo(guid));
    }

    public static Observable<com.torlanix.data.model.notify.NotifyProfileReturnCode> getNotifyProfile(int shopId) {
        return io(webApi.getNotifyProfile(shopId));
    }

    public static Observable<com.torlanix.data.model.notify.NotifyProfileReturnCode> updateNotifyProfile(com.torlanix.data.model.notify.NotifyProfileReturnCode profile) {
        return io(webApi.updateNotifyProfile(profile));
    }

    public static Observable<com.torlanix.data.model.notify.EmailNotificationData> getEmailNotifyData(int shopId) {
        return io(webApi.getEmailNotifyData(shopId));
    }

    public static Observable<com.torlanix.data.model.notify.EmailNotificationData> updateEmailNotifyData(int shopId, com.torlanix.data.model.notify.EmailNotificationData data) {
        return io(webApi.updateEmailNotifyData(shopId, data));
    }

    public static Observable<String> logoutMember() {
        return io(webApi.logoutMember());
    }

    // [cart] and [checkout]: the cart, its lines, shipping and promotions
    private static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /** The number of pieces in the cart, as text. */
    public static Observable<String> getShoppingCartCount(int shopId) {
        return io(webApi.getShoppingCartCount(shopId));
    }

    /** The member's cart, as JSON. */
    public static Observable<String> getShoppingCart(int shopId, String key) {
        return io(webApi.getShoppingCart(shopId, key));
    }

    public static Observable<ShopShipping> getShopShipping(int shopId, String key) {
        return io(webApi.getShopShipping(shopId, key));
    }

    /** Sends the cart's Data as the member's cart; answers the cart as JSON. */
    public static Observable<String> syncShoppingCart(String data, String key) {
        return io(webApi.syncShoppingCart(json(data), key));
    }

    public static Observable<ReturnCode> updateShoppingCartQty(String value) {
        return io(webApi.updateShoppingCartQty(json(value)));
    }

    public static Observable<String> removeShoppingCartItem(String line) {
        return io(webApi.removeShoppingCartItem(json(line)));
    }

    public static Observable<String> addShoppingCartItem(String line) {
        return io(webApi.addShoppingCartItem(json(line)));
    }

    /** A SKU's stock and price, as text. */
    public static Observable<String> getSalePageInfo(int shopId, int salePageId, int skuId, int groupSeq) {
        return io(webApi.getSalePageInfo(shopId, salePageId, skuId, groupSeq));
    }

    public static Observable<String> getSalePageDetail(int salePageId, int shopId) {
        return io(webApi.getSalePageDetail(salePageId, shopId));
    }

    /** A reach-quantity promotion with the first page of its sale pages. */
    public static Observable<PromotionDetail> getPromotionDetail(int promotionId) {
        return io(webApi.getPromotionDetail(promotionId));
    }

    public static Observable<PromotionDetail> getPromotionSalePages(int promotionId, int start, int count) {
        return io(webApi.getPromotionSalePages(promotionId, start, count));
    }
}
