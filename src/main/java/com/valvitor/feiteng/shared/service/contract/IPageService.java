package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.page.bean.Element;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IPageService {
    @GET("page/getPageStoreConfig")
    Observable<RequestResult<List<Element>>> getPageStoreConfig(@Query("storeId") String storeId);
}
