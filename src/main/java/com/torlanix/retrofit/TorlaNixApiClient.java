package com.torlanix.retrofit;

import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.WebApiService;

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
}
