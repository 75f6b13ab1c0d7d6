package com.torlanix.retrofit.apiservice;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface WebApiService {

    @GET("webapi/AppConfig/GetConfig")
    Observable<String> getConfig(@Query("shopId") int shopId);

    // [notify] notification settings
    @GET("webapi/AppNotification/GetGuidInfo")
    Observable<String> getGuidInfo(@Query("guid") String guid);

    @GET("webapi/AppNotification/GetPushProfile")
    Observable<com.torlanix.data.model.notify.NotifyProfileReturnCode> getNotifyProfile(@Query("shopId") int shopId);

    @retrofit2.http.POST("webapi/AppNotification/UpdatePushProfile")
    Observable<com.torlanix.data.model.notify.NotifyProfileReturnCode> updateNotifyProfile(@retrofit2.http.Body com.torlanix.data.model.notify.NotifyProfileReturnCode profile);

    @GET("webapi/AppNotification/GetEmailNotify")
    Observable<com.torlanix.data.model.notify.EmailNotificationData> getEmailNotifyData(@Query("shopId") int shopId);

    @retrofit2.http.POST("webapi/AppNotification/UpdateEmailNotify")
    Observable<com.torlanix.data.model.notify.EmailNotificationData> updateEmailNotifyData(@Query("shopId") int shopId, @retrofit2.http.Body com.torlanix.data.model.notify.EmailNotificationData data);

    @retrofit2.http.POST("webapi/Member/Logout")
    Observable<String> logoutMember();
}
