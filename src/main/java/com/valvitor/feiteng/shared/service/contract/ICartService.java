/*
 * Retrofit contract for the logged-in user's cart: reading it, adding a sku, and deleting rows.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.CartItem;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ICartService {
    /**
     * The whole cart in one list; CartManager.getAmount sums each item's quantity for the badge.
     */
    @GET("cart/getCartList")
    Observable<RequestResult<List<CartItem>>> getCartList();

    /**
     * Sends quantity for one sku as a form field; the reply data is untyped.
     */
    @FormUrlEncoded
    @POST("cart/addCart")
    Observable<RequestResult<Object>> addCart(@Field("skuId") String skuId, @Field("quantity") int quantity);

    /**
     * skuIds comma separated.
     */
    @FormUrlEncoded
    @POST("cart/deleteItems")
    Observable<RequestResult<Object>> deleteItems(@Field("skuIds") String skuIds);
}
