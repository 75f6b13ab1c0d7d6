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
}
