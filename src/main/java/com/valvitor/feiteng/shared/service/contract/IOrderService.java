/*
 * Retrofit contract for orders and refunds. An order is addressed by the orderCode that
 * createOrder returns, and a refund by its refundCode. Creating, paying state, shipping, refund
 * applications, approvals and return shipping are all form POSTs whose replies, apart from
 * createOrder, are untyped.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.Order;
import com.valvitor.feiteng.shared.bean.Refund;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IOrderService {
    /**
     * skuIds and amounts comma separated; cart 1 takes them out of the cart; groupType 1 starts a
     * group, 2 joins groupCode.
     */
    @FormUrlEncoded
    @POST("order/createOrder")
    Observable<RequestResult<Order>> createOrder(@Field("skuIds") String skuIds, @Field("amounts") String amounts, @Field("cart") int cart,
                                                 @Field("groupType") Integer groupType, @Field("groupCode") String groupCode);

    /**
     * Takes the orderCode from createOrder's Order, which CartManager passes to
     * OrderDetailActivity under the extra "orderCode".
     */
    @GET("order/getOrderDetail")
    Observable<RequestResult<Order>> getOrderDetail(@Query("orderCode") String orderCode);

    /**
     * status null lists all.
     */
    @GET("order/getOrderList")
    Observable<RequestResult<PaginationEntity<Order, Object>>> getOrderList(@Query("status") Integer status, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * The tracking information comes back as a plain String, not a parsed object.
     */
    @GET("order/getExpress")
    Observable<RequestResult<String>> getExpress(@Query("orderCode") String orderCode);

    /**
     * Each of these state changes sends only orderCode; whether a change is allowed is checked by
     * the server, and a refusal reaches the listener as an error.
     */
    @FormUrlEncoded
    @POST("order/cancelOrder")
    Observable<RequestResult<Object>> cancelOrder(@Field("orderCode") String orderCode);

    /**
     * Sends only orderCode, like cancelOrder.
     */
    @FormUrlEncoded
    @POST("order/finishOrder")
    Observable<RequestResult<Object>> finishOrder(@Field("orderCode") String orderCode);

    /**
     * Records shipment with the carrier name, tracking code and an optional remark.
     */
    @FormUrlEncoded
    @POST("order/ship")
    Observable<RequestResult<Object>> ship(@Field("orderCode") String orderCode, @Field("expressName") String expressName,
                                           @Field("expressCode") String expressCode, @Field("remark") String remark);

    /**
     * With a refundCode the application is edited.
     */
    @FormUrlEncoded
    @POST("order/applyRefundMoney")
    Observable<RequestResult<Object>> applyRefundMoney(@Field("orderCode") String orderCode, @Field("reason") String reason, @Field("money") long money,
                                                       @Field("remark") String remark, @Field("refundCode") String refundCode);

    /**
     * skuIds comma separated; with a refundCode the application is edited.
     */
    @FormUrlEncoded
    @POST("order/applyRefundGoods")
    Observable<RequestResult<Object>> applyRefundGoods(@Field("orderCode") String orderCode, @Field("skuIds") String skuIds, @Field("reason") String reason,
                                                       @Field("money") long money, @Field("remark") String remark, @Field("refundCode") String refundCode);

    /**
     * Reads one refund by the refundCode used in the application and approval calls.
     */
    @GET("order/getRefundDetail")
    Observable<RequestResult<Refund>> getRefundDetail(@Query("refundCode") String refundCode);

    /**
     * Pages every refund, with no status filter.
     */
    @GET("order/getRefundList")
    Observable<RequestResult<PaginationEntity<Refund, Object>>> getRefundList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Withdraws an application by its refundCode.
     */
    @FormUrlEncoded
    @POST("order/cancelRefund")
    Observable<RequestResult<Object>> cancelRefund(@Field("refundCode") String refundCode);

    /**
     * The money and goods flows each have their own approval endpoint; both take only refundCode.
     */
    @FormUrlEncoded
    @POST("order/agreeRefundMoney")
    Observable<RequestResult<Object>> agreeRefundMoney(@Field("refundCode") String refundCode);

    /**
     * Approval for a goods refund; after it, addRefundExpress records the return shipment.
     */
    @FormUrlEncoded
    @POST("order/agreeRefundGoods")
    Observable<RequestResult<Object>> agreeRefundGoods(@Field("refundCode") String refundCode);

    /**
     * Marks the returned goods as received.
     */
    @FormUrlEncoded
    @POST("order/receiveRefundGoods")
    Observable<RequestResult<Object>> receiveRefundGoods(@Field("refundCode") String refundCode);

    /**
     * Records the return shipment with the same fields ship uses for an order.
     */
    @FormUrlEncoded
    @POST("order/addRefundExpress")
    Observable<RequestResult<Object>> addRefundExpress(@Field("refundCode") String refundCode, @Field("expressName") String expressName,
                                                       @Field("expressCode") String expressCode, @Field("remark") String remark);
}
