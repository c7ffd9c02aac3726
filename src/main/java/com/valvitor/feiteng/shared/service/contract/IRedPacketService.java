/*
 * Pages of the user's red packets.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.RedPacketModel;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IRedPacketService {
    /**
     * Takes only paging; the user comes from the token header.
     */
    @GET("redPacket/getRedPacketList")
    Observable<RequestResult<PaginationEntity<RedPacketModel, Object>>> getRedPacketList(@Query("page") int page, @Query("pageSize") int pageSize);
}
