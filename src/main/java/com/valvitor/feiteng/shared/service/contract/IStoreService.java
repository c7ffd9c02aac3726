/*
 * Reads the store list, or one store found by an invitation code.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.Store;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IStoreService {
    /**
     * The full list, unpaged.
     */
    @GET("store/getStoreList")
    Observable<RequestResult<List<Store>>> getStoreList();

    /**
     * Finds one store from an invitation code, such as the one IInviteService returns.
     */
    @GET("store/getByInvitationCode")
    Observable<RequestResult<Store>> getByInvitationCode(@Query("invitationCode") String invitationCode);
}
