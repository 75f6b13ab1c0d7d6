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

    // [home] home screen: current announcement, version check
    public static Observable getAnnouncement() {
        return io(webApi.getAnnouncement(1457));
    }

    public static Observable checkVersion(String appVer) {
        return io(webApi.checkVersion(1457, appVer));
    }
}
