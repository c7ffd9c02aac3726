/*
 * One unpaged GET that returns the full category list.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.Category;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface ICategoryService {
    @GET("category/getCategoryList")
    Observable<RequestResult<List<Category>>> getCategoryList();
}
