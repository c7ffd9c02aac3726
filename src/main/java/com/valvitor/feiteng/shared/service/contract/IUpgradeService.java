/*
 * Reads the user's upgrade progress and the achievement list, both without parameters.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.Achievement;
import com.valvitor.feiteng.shared.bean.UpgradeProgress;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface IUpgradeService {
    /**
     * A single UpgradeProgress object for the logged-in user.
     */
    @GET("upgrade/getUpgradeProgress")
    Observable<RequestResult<UpgradeProgress>> getUpgradeProgress();

    /**
     * The achievements come back unpaged.
     */
    @GET("upgrade/getAchievementList")
    Observable<RequestResult<List<Achievement>>> getAchievementList();
}
