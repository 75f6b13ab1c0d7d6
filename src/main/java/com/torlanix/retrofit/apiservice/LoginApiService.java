package com.torlanix.retrofit.apiservice;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface LoginApiService {
    // [launch] auto login with the stored auth cookie
    @FormUrlEncoded
    @POST("webapi/Login/AutoLogin")
    Observable<String> autoLogin(@Field("shopId") int shopId, @Field("auth") String auth);
}
