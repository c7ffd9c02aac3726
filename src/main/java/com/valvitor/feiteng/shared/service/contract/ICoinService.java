/*
 * Retrofit contract for the coin activities: rule config, carve-up and DuoBao periods, past
 * periods, rankings, activity records, and receiving a prize. A period is named by an activityId
 * and periodsId pair. Paged lists take page and pageSize and come back as PaginationEntity.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.CoinActivityRecord;
import com.valvitor.feiteng.shared.bean.CoinActivityRecordDetail;
import com.valvitor.feiteng.shared.bean.CoinCarveUpActivity;
import com.valvitor.feiteng.shared.bean.CoinCarveUpActivityPeriods;
import com.valvitor.feiteng.shared.bean.CoinDaLeTou;
import com.valvitor.feiteng.shared.bean.CoinDuoBao;
import com.valvitor.feiteng.shared.bean.CoinDuoBaoBanner;
import com.valvitor.feiteng.shared.bean.CoinRule;
import com.valvitor.feiteng.shared.bean.CoinUser;
import com.valvitor.feiteng.shared.bean.DuoBaoPeriodsDetail;
import com.valvitor.feiteng.shared.bean.SortConfig;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ICoinService {
    /**
     * type chooses which activity's rules come back as a CoinRule.
     */
    @GET("coin/getCoinActivityConfig")
    Observable<RequestResult<CoinRule>> getCoinActivityConfig(@Query("type") String type);

    @GET("coin/getCoinCarveUpActivity")
    Observable<RequestResult<List<CoinCarveUpActivity>>> getCoinCarveUpActivity();

    /**
     * Both ids name one period of one activity; the joinCoinCarveUpActivity request below sends
     * the same pair.
     */
    @GET("coin/getCoinCarveUpActivityPeriods")
    Observable<RequestResult<CoinCarveUpActivityPeriods>> getCoinCarveUpActivityPeriods(@Query("activityId") String activityId, @Query("periodsId") String periodsId);

    /**
     * Joining returns untyped data, so success is known only from code 0, which APIManager checks.
     */
    @FormUrlEncoded
    @POST("coin/joinCoinCarveUpActivity")
    Observable<RequestResult<Object>> joinCoinCarveUpActivity(@Field("activityId") String activityId, @Field("periodsId") String periodsId);

    /**
     * Lists the users returned for one carve-up activity, unpaged.
     */
    @GET("coin/getCarveUpSuccessList")
    Observable<RequestResult<List<CoinUser>>> getCarveUpSuccessList(@Query("activityId") String activityId);

    @GET("coin/getCoinDuoBaoActivity")
    Observable<RequestResult<List<CoinDuoBao>>> getCoinDuoBaoActivity();

    @GET("coin/getCoinDuoBaoBannerList")
    Observable<RequestResult<List<CoinDuoBaoBanner>>> getCoinDuoBaoBannerList();

    /**
     * Uses the same activityId and periodsId pair as getDuoBaoPeriodsDetail, and the reply data is
     * untyped.
     */
    @FormUrlEncoded
    @POST("coin/joinDuoBaoPeriods")
    Observable<RequestResult<Object>> joinDuoBaoPeriods(@Field("activityId") String activityId, @Field("periodsId") String periodsId);

    /**
     * Pages of past periods for one activity; both type arguments of PaginationEntity are
     * CoinDuoBao.
     */
    @GET("coin/getCoinDuoBaoActivityHistory")
    Observable<RequestResult<PaginationEntity<CoinDuoBao, CoinDuoBao>>> getCoinDuoBaoActivityHistory(@Query("page") int page, @Query("pageSize") int pageSize, @Query("activityId") String activityId);

    @GET("coin/getDuoBaoPeriodsDetail")
    Observable<RequestResult<DuoBaoPeriodsDetail>> getDuoBaoPeriodsDetail(@Query("activityId") String activityId, @Query("periodsId") String periodsId);

    /**
     * Takes no id, so it returns a single CoinDaLeTou object instead of a list.
     */
    @GET("coin/getLottoActivity")
    Observable<RequestResult<CoinDaLeTou>> getLottoActivity();

    @GET("coin/getSortConfig")
    Observable<RequestResult<List<SortConfig>>> getSortConfig();

    /**
     * Pages of one ranking, which type chooses; both type arguments are CoinUser.
     */
    @GET("coin/getSortList")
    Observable<RequestResult<PaginationEntity<CoinUser, CoinUser>>> getSortList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("type") String type);

    /**
     * activityType is an Integer, so null can be passed, and Retrofit then leaves the parameter
     * out of the URL.
     */
    @GET("coin/getCoinActivityRecord")
    Observable<RequestResult<PaginationEntity<CoinActivityRecord, Object>>> getCoinActivityRecord(@Query("page") int page, @Query("pageSize") int pageSize, @Query("activityType") Integer activityType);

    /**
     * logId names one record; receive sends the same logId.
     */
    @GET("coin/getCoinActivityRecordDetail")
    Observable<RequestResult<CoinActivityRecordDetail>> getCoinActivityRecordDetail(@Query("logId") String logId);

    /**
     * Form POST that sends the record's logId with the addressId of the address chosen for
     * delivery.
     */
    @FormUrlEncoded
    @POST("coin/receive")
    Observable<RequestResult<Object>> receive(@Field("logId") String logId, @Field("addressId") String addressId);
}
