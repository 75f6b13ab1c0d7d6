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
}
