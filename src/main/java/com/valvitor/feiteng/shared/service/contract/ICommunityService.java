/*
 * Retrofit contract for community posts and courses: paged lists plus publishing a post.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.CommunityPost;
import com.valvitor.feiteng.shared.bean.Course;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ICommunityService {
    /**
     * type filters the posts; paging uses page and pageSize, as in the other list calls.
     */
    @GET("community/getPostList")
    Observable<RequestResult<PaginationEntity<CommunityPost, Object>>> getPostList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("type") String type);

    /**
     * Publishing sends the same type string that getPostList filters on, with the post's text in
     * content.
     */
    @FormUrlEncoded
    @POST("community/publish")
    Observable<RequestResult<Object>> publish(@Field("type") String type, @Field("content") String content);

    /**
     * Pages of courses, with no filter.
     */
    @GET("community/getCourseList")
    Observable<RequestResult<PaginationEntity<Course, Object>>> getCourseList(@Query("page") int page, @Query("pageSize") int pageSize);
}
