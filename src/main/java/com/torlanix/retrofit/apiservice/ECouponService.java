/*
 * Declares the e-coupon endpoints: GET reads of the shop's coupon list, the member's status per
 * coupon and the member's e-coupon data, plus one form post that takes a coupon by id.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.ecoupon.ECouponListData;
import com.torlanix.data.model.ecoupon.ECouponMemberData;
import com.torlanix.data.model.ecoupon.ECouponStatusList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface ECouponService {
    @GET("api/ECoupon/GetShopECouponList")
    Observable<ECouponListData> getShopECouponList(@Query("shopId") int shopId);

    @GET("api/ECoupon/GetMemberECouponStatusList")
    Observable<ECouponStatusList> getMemberECouponStatusList(@Query("shopId") int shopId);

    @FormUrlEncoded
    @POST("api/ECoupon/TakeECoupon")
    Observable<ECouponStatusList> takeECoupon(@Field("eCouponId") int eCouponId);

    @GET("api/ECoupon/GetMemberData")
    Observable<ECouponMemberData> getMemberData();
}
