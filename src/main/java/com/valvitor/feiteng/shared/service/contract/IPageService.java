/*
 * Retrofit contract for the server-built pages: home tabs and the Element lists that make up a
 * store page or another page.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.HomeTab;
import com.valvitor.feiteng.shared.page.bean.Element;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IPageService {
    /**
     * Returns a store's page as an ordered Element list.
     */
    @GET("page/getPageStoreConfig")
    Observable<RequestResult<List<Element>>> getPageStoreConfig(@Query("storeId") String storeId);

    @GET("page/getHomeTabs")
    Observable<RequestResult<List<HomeTab>>> getHomeTabs();

    /**
     * Has the same shape as getPageStoreConfig, but a pageId picks the page.
     */
    @GET("page/getPageConfig")
    Observable<RequestResult<List<Element>>> getPageConfig(@Query("pageId") String pageId);
}
