package com.torlanix.retrofit.apiservice;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface WebApiService {

    @GET("webapi/AppConfig/GetConfig")
    Observable<String> getConfig(@Query("shopId") int shopId);
}
