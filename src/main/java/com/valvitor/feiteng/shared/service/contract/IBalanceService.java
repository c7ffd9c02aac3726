/*
 * A single GET that reads the user's balance figures into a ProfitData.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.ProfitData;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Carries no parameters; the user comes from the token header.
 */
public interface IBalanceService {
    @GET("balance/get")
    Observable<RequestResult<ProfitData>> get();
}
