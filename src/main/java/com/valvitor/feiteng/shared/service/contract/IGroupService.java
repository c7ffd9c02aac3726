/*
 * Reads one group-buy by its groupCode.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.module.groupBuy.GroupBuyModel;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IGroupService {
    /**
     * groupCode is the same code that createOrder sends with groupType 2 to join a group.
     */
    @GET("group/getGroupDetail")
    Observable<RequestResult<GroupBuyModel>> getGroupDetail(@Query("groupCode") String groupCode);
}
