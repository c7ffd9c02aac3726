package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.User;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IUserService {
    @FormUrlEncoded
    @POST("user/login")
    Observable<RequestResult<User>> login(@Field("phone") String phone, @Field("password") String password);
}
