package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.Address;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import java.util.List;

import retrofit2.http.GET;

public interface IAddressService {
    @GET("address/getAddressList")
    Observable<RequestResult<List<Address>>> getAddressList();
}
