/*
 * Fire-and-forget helpers that wrap IProductService calls in APIManager.
 */
package com.valvitor.feiteng.shared.service;

import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IProductService;

public class ProductService {

    /**
     * 浏览商品时进行数据上报; a failed report is silent.
     */
    public static void addViewRecord(String userId, String skuId) {
        IProductService service = ServiceManager.getInstance().createService(IProductService.class);
        // The empty onError override drops failures, and the reply's data is never read.
        APIManager.startRequest(service.addViewRecord(userId, skuId), new BaseRequestListener<Object>() {
            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
