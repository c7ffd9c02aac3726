/*
 * Retrofit endpoints for the guide and splash-ad content. Each replies with a RequestResult that
 * APIManager unpacks.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.GuideModel;
import com.valvitor.feiteng.shared.bean.Splash;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface IAdService {
    @GET("ad/getGuide")
    Observable<RequestResult<GuideModel>> getGuide();

    /**
     * Takes no parameters; any targeting rests on the token header alone.
     */
    @GET("ad/getSplashAd")
    Observable<RequestResult<Splash>> getSplashAd();
}
