/*
 * A single endpoint that changes whether a sku is collected, at a URL the caller passes in.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.SkuInfo;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ICollectService {
    @FormUrlEncoded
    @POST
    Observable<RequestResult<PaginationEntity<SkuInfo, Object>>> changeCollect(@Url String url, @Field("skuId") String skuId);
}
