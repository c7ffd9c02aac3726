/*
 * A single GET for the coupons that apply to a product.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.Coupon;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ICouponService {
    /**
     * Takes a productId, not a skuId, so every sku of a product shares one coupon list.
     */
    @GET("coupon/getProductCouponList")
    Observable<RequestResult<List<Coupon>>> getProductCouponList(@Query("productId") String productId);
}
