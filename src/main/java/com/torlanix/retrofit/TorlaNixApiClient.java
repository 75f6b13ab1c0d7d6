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

    // shop
    /** The shop's information: its introduction, customer service and shopping notice. */
    public static Observable getShopInformation(int shopId, String option) {
        return io(webApi.getShopInformation(shopId, option));
    }

    /** A page of the shop's promotions of a type ("All"), in the order of sortType. */
    public static Observable getPromotionList(int shopId, String sortType, int startIndex, int maxCount, String type) {
        return io(webApi.getPromotionList(shopId, sortType, startIndex, maxCount, type));
    }
}
