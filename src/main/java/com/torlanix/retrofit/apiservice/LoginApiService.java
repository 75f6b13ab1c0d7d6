/*
 * Declares the member login endpoints. Each is a form post under webapi/Login/ with @Field
 * parameters and answers a LoginReturnCode, so callers check ReturnCode, Message and Data the same
 * way whichever login path was used.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.login.LoginReturnCode;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface LoginApiService {
    /**
     * The password travels as a form field in the POST body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("webapi/Login/LoginTorlaNixMember")
    Observable<LoginReturnCode> loginTorlaNixMember(@Field("account") String account, @Field("password") String password,
                                                    @Field("shopId") int shopId, @Field("source") String source,
                                                    @Field("device") String device, @Field("token") String token);

    /**
     * Checks an account for a shop without a password; the outcome is in ReturnCode and Message.
     */
    @FormUrlEncoded
    @POST("webapi/Login/CheckAccount")
    Observable<LoginReturnCode> checkAccount(@Field("account") String account, @Field("shopId") int shopId);

    @FormUrlEncoded
    @POST("webapi/Login/SendVerificationCode")
    Observable<LoginReturnCode> sendVerificationCode(@Field("action") String action);

    /**
     * Exchanges a Facebook token for a member login and sends the app version along with it.
     */
    @FormUrlEncoded
    @POST("webapi/Login/AppLogin")
    Observable<LoginReturnCode> postAppLogin(@Field("facebookToken") String facebookToken, @Field("shopId") int shopId,
                                             @Field("token") String token, @Field("source") String source,
                                             @Field("device") String device, @Field("appVer") String appVer);

    @FormUrlEncoded
    @POST("webapi/Login/ThirdPartyLogin")
    Observable<LoginReturnCode> postThirdPartyLogin(@Field("openId") String openId, @Field("shopId") int shopId,
                                                    @Field("type") String type, @Field("accessToken") String accessToken);
}
