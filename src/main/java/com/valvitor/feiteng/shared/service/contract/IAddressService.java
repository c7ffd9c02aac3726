/*
 * Retrofit contract for the user's shipping addresses: listing, saving, deleting and choosing a
 * default. Every call reaches the server through ServiceManager, which adds the token header.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.Address;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface IAddressService {
    /**
     * Returns every address in a single unpaged list.
     */
    @GET("address/getAddressList")
    Observable<RequestResult<List<Address>>> getAddressList();

    /**
     * Adds the address, or changes it when addressId is given.
     */
    @FormUrlEncoded
    @POST("address/saveAddress")
    Observable<RequestResult<Address>> saveAddress(@Field("addressId") String addressId, @Field("name") String name,
                                                   @Field("phone") String phone, @Field("province") String province,
                                                   @Field("city") String city, @Field("district") String district,
                                                   @Field("detail") String detail, @Field("isDefault") int isDefault);

    /**
     * A form POST whose only field is addressId. The reply data is typed Object and carries
     * nothing the client reads.
     */
    @FormUrlEncoded
    @POST("address/deleteAddress")
    Observable<RequestResult<Object>> deleteAddress(@Field("addressId") String addressId);

    /**
     * Takes only the address id, so which address was the default before is left to the server.
     */
    @FormUrlEncoded
    @POST("address/setDefaultAddress")
    Observable<RequestResult<Object>> setDefaultAddress(@Field("addressId") String addressId);
}
