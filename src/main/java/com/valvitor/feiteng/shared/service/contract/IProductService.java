/*
 * Retrofit contract for products and skus: a single sku, product details, reviews, view history,
 * view reporting, sku lists, hot keywords and search. ProductService.addViewRecord is the wrapper
 * shown for these calls.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.Product;
import com.valvitor.feiteng.shared.bean.ProductComment;
import com.valvitor.feiteng.shared.bean.SkuInfo;
import com.valvitor.feiteng.shared.bean.ViewHistory;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IProductService {
    /**
     * One sku by id, the kind of SkuInfo that CartManager.buyNow reads skuId from.
     */
    @GET("product/getSkuById")
    Observable<RequestResult<SkuInfo>> getSkuById(@Query("skuId") String skuId);

    /**
     * Product details take the productId, not a skuId.
     */
    @GET("product/getDetailById")
    Observable<RequestResult<Product>> getDetailById(@Query("productId") String productId);

    /**
     * Reviews are paged per product.
     */
    @GET("product/getProductComment")
    Observable<RequestResult<PaginationEntity<ProductComment, Object>>> getProductComment(@Query("productId") String productId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Takes no parameters; the user comes from the token header.
     */
    @GET("product/getViewHistory")
    Observable<RequestResult<ViewHistory>> getViewHistory();

    /**
     * Unlike the other calls, userId is sent explicitly next to the token header.
     */
    @FormUrlEncoded
    @POST("product/addViewRecord")
    Observable<RequestResult<Object>> addViewRecord(@Field("userId") String userId, @Field("skuId") String skuId);

    /**
     * The skus on sale of a store or a category, or all skus of a product.
     */
    @GET("product/getSkuList")
    Observable<RequestResult<PaginationEntity<SkuInfo, Object>>> getSkuList(@Query("storeId") String storeId, @Query("categoryId") String categoryId,
                                                                            @Query("productId") String productId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * A flat list of keyword strings.
     */
    @GET("product/getHotKeywords")
    Observable<RequestResult<List<String>>> getHotKeywords();

    /**
     * Pages of skus matching the keyword, with the same reply shape as getSkuList.
     */
    @GET("product/search")
    Observable<RequestResult<PaginationEntity<SkuInfo, Object>>> search(@Query("keyword") String keyword, @Query("page") int page, @Query("pageSize") int pageSize);
}
