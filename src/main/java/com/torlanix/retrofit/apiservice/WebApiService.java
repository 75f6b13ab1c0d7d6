package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardResultRoot;
import com.torlanix.data.model.newo2o.LocationListRoot;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface WebApiService {

    @GET("webapi/AppConfig/GetConfig")
    Observable<String> getConfig(@Query("shopId") int shopId);

    // [location]
    @GET("webapi/LocationWizard/GetMemberInfo")
    Observable<LocationWizardMemberInfoRoot> getLocationWizardMemberInfo(@Query("shopId") int shopId);

    @GET("webapi/LocationWizard/GetBeaconInfo")
    Observable<LocationWizardBeaconInfoRoot> getLocationWizardBeaconInfo(@Query("shopId") int shopId, @Query("locationId") int locationId);

    @FormUrlEncoded
    @POST("webapi/LocationWizard/BeaconCouponRedeem")
    Observable<LocationWizardResultRoot> beaconCouponRedeem(@Field("uuid") String uuid, @Field("major") String major, @Field("minor") String minor,
                                                            @Field("secondMinor") String secondMinor, @Field("code") String code, @Field("action") String action,
                                                            @Field("couponId") int couponId, @Field("locationId") int locationId);

    @GET("webapi/Location/GetLocationList")
    Observable<LocationListRoot> getLocationList(@Query("shopId") int shopId);

    @FormUrlEncoded
    @POST("webapi/LocationWizard/Logout")
    Observable<LocationWizardResultRoot> logout(@Field("memberId") int memberId, @Field("guid") String guid, @Field("token") String token);
}
