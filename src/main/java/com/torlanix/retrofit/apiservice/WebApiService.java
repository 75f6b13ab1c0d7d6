package com.torlanix.retrofit.apiservice;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface WebApiService {

    @GET("webapi/AppConfig/GetConfig")
    Observable<String> getConfig(@Query("shopId") int shopId);

    // salepage
    @GET("webapi/SalePage/GetContent")
    Observable<app.torlanix.ui.ContentData> getSalePageContent(@Query("shopId") int shopId, @Query("salePageId") int salePageId,
                                               @Query("salePageGroupSeq") int salePageGroupSeq);

    @GET("webapi/SalePage/GetPrice")
    Observable<com.torlanix.data.model.salepage.SalePagePrice> getSalePagePrice(@Query("shopId") int shopId, @Query("salePageId") int salePageId);

    @GET("webapi/VipMember/GetVipMemberData")
    Observable<com.torlanix.data.model.memberzone.VipMemberDataRoot> getVipMemberData(@Query("shopId") int shopId);
}
