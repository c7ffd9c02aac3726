package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.User;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IUserService {
    @FormUrlEncoded
    @POST("user/login")
    Observable<RequestResult<User>> login(@Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/getCaptcha")
    Observable<RequestResult<Object>> getCaptcha(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("user/bindPhone")
    Observable<RequestResult<Object>> bindPhone(@Field("phone") String phone, @Field("captcha") String captcha, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/setPassword")
    Observable<RequestResult<Object>> setPassword(@Field("captcha") String captcha, @Field("password") String password);

    /**
     * Fields left null are not sent: password (NewRegister, WxRegister), invitationCode (NewRegister),
     * storeId (Register, WxRegister), nickName and headImage (WeChat's, WxRegister only).
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<RequestResult<User>> register(@Field("phone") String phone, @Field("captcha") String captcha,
                                             @Field("password") String password, @Field("invitationCode") String invitationCode,
                                             @Field("storeId") String storeId, @Field("nickName") String nickName,
                                             @Field("headImage") String headImage);

    @FormUrlEncoded
    @POST("user/updateNickname")
    Observable<RequestResult<Object>> updateNickname(@Field("nickName") String nickName);

    /**
     * image: the picture's bytes in Base64; the reply holds its new headImage URL.
     */
    @FormUrlEncoded
    @POST("user/updateAvatar")
    Observable<RequestResult<User>> updateAvatar(@Field("image") String image);

    @GET("user/getMemberInfo")
    Observable<RequestResult<User>> getMemberInfo(@Query("key") String phoneOrCode);

    @GET("user/getAgreement")
    Observable<RequestResult<String>> getAgreement();
}
