package com.torlanix.retrofit.apiservice;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface WebApiService {

    @GET("webapi/AppConfig/GetConfig")
    Observable<String> getConfig(@Query("shopId") int shopId);

    // [login]
    @GET("webapi/Member/SaveMemberData")
    Observable<String> saveMemberData(@Query("shopId") int shopId, @Query("isEnableVip") boolean isEnableVip);

    @GET("webapi/TraceList/GetList")
    Observable<String> getTraceList();

    @FormUrlEncoded
    @POST("webapi/TraceList/Merge")
    Observable<String> mergeTraceList(@Field("traceList") String traceList);
}
