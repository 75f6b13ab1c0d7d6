package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.shopapp.ShopContractSetting;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface WebApiService {

    @GET("webapi/AppConfig/GetConfig")
    Observable<String> getConfig(@Query("shopId") int shopId);

    // [launch] launch screen
    @GET("webapi/Member/GetMemberData")
    Observable<String> getMemberData(@Query("shopId") int shopId);

    @GET("webapi/ShopContract/GetSetting")
    Observable<ShopContractSetting> getShopContractSetting(@Query("shopId") int shopId);

    @FormUrlEncoded
    @POST("webapi/Device/Register")
    Observable<String> registerDevice(@Field("userId") String userId, @Field("shopId") int shopId, @Field("token") String token);

    @FormUrlEncoded
    @POST("webapi/Device/UpdateGuid")
    Observable<String> updateGuid(@Field("guid") String guid, @Field("token") String token);

    // [home] home screen
    @GET("webapi/Announcement/GetCurrent")
    Observable<Announcement> getAnnouncement(@Query("shopId") int shopId);

    @GET("webapi/AppVersion/Check")
    Observable<String> checkVersion(@Query("shopId") int shopId, @Query("appVer") String appVer);
}
