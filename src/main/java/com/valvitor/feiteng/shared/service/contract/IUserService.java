/*
 * Retrofit contract for accounts: login, captcha, phone binding, password, registration, profile
 * edits, member lookup, sign-in, record pages, profile links and the agreement text.
 * ServiceManager adds the session user's token to every request.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.MeLink;
import com.valvitor.feiteng.shared.bean.User;
import com.valvitor.feiteng.shared.bean.UserRecord;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IUserService {
    /**
     * Replies with a User; ServiceManager sends a user's token only once the session holds that
     * User.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<RequestResult<User>> login(@Field("phone") String phone, @Field("password") String password);

    /**
     * Asks the server for a captcha for the phone; the reply data is untyped.
     */
    @FormUrlEncoded
    @POST("user/getCaptcha")
    Observable<RequestResult<Object>> getCaptcha(@Field("phone") String phone);

    /**
     * Binds a phone, checked by the captcha, and sets its password in the same call.
     */
    @FormUrlEncoded
    @POST("user/bindPhone")
    Observable<RequestResult<Object>> bindPhone(@Field("phone") String phone, @Field("captcha") String captcha, @Field("password") String password);

    /**
     * No phone field is sent, so the user is known only from the token header.
     */
    @FormUrlEncoded
    @POST("user/setPassword")
    Observable<RequestResult<Object>> setPassword(@Field("captcha") String captcha, @Field("password") String password);

    /** Null fields are not sent; nickName and headImage are WeChat's. */
    @FormUrlEncoded
    @POST("user/register")
    Observable<RequestResult<User>> register(@Field("phone") String phone, @Field("captcha") String captcha,
                                             @Field("password") String password, @Field("invitationCode") String invitationCode,
                                             @Field("storeId") String storeId, @Field("nickName") String nickName,
                                             @Field("headImage") String headImage);

    /**
     * Replies with no typed data, so the new nickname has to be kept on the client.
     */
    @FormUrlEncoded
    @POST("user/updateNickname")
    Observable<RequestResult<Object>> updateNickname(@Field("nickName") String nickName);

    /** image: the picture in Base64; the reply holds its headImage URL. */
    @FormUrlEncoded
    @POST("user/updateAvatar")
    Observable<RequestResult<User>> updateAvatar(@Field("image") String image);

    /**
     * key accepts either a phone number or a code, as the parameter name says.
     */
    @GET("user/getMemberInfo")
    Observable<RequestResult<User>> getMemberInfo(@Query("key") String phoneOrCode);

    /**
     * Reads the full profile of the token's user.
     */
    @GET("user/getUserInfo")
    Observable<RequestResult<User>> getUserInfo();

    /** The daily sign-in; the reply holds the new score. */
    @POST("user/sign")
    Observable<RequestResult<User>> sign();

    /** type: score, point, peach or balance. */
    @GET("user/getRecordList")
    Observable<RequestResult<PaginationEntity<UserRecord, Object>>> getRecordList(@Query("type") String type, @Query("page") int page,
                                                                                 @Query("pageSize") int pageSize);

    /**
     * Returns the links shown on the profile screen, as MeLink entries.
     */
    @GET("user/getMeLinks")
    Observable<RequestResult<List<MeLink>>> getMeLinks();

    /**
     * The agreement comes back as a single String.
     */
    @GET("user/getAgreement")
    Observable<RequestResult<String>> getAgreement();
}
