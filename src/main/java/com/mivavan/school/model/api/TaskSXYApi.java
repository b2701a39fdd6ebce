package com.mivavan.school.model.api;

import basic.common.model.BaseSXYBean;

import com.mivavan.school.model.homepage.HomepageCourseBannerSXYBean;
import com.mivavan.school.model.task.TaskInfoSXYBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 任务系统相关接口
 */

public interface TaskSXYApi {

    //首页课程广告
    @GET("/api/Ad/types/{type}")
    Observable<BaseSXYBean<List<HomepageCourseBannerSXYBean>>> homepageCourseAd(@Path("type") int type, @Query("action") int action);

    //任务信息  任务大厅和首页 用同一个接口
    @FormUrlEncoded
    @POST("api/MyTasks/TaskIndexInfo")
    Observable<BaseSXYBean<TaskInfoSXYBean>> getHomepageTaskIndexInfo(@FieldMap Map<String, Object> parms);

    //任务信息
    @FormUrlEncoded
    @POST("api/MyTasks/TaskIndexInfo")
    Observable<BaseSXYBean<TaskInfoSXYBean>> getTaskIndexInfo(@FieldMap Map<String, String> parms);

    //领取任务奖励
    @FormUrlEncoded
    @POST("/api/MyTasks/FinishMyTask")
    Observable<BaseSXYBean<String>> finishMyTask(@FieldMap Map<String, Integer> parms);

    //领宝箱
    @FormUrlEncoded
    @POST("api/MyTasks/AddCoinandExp")
    Observable<BaseSXYBean<TaskInfoSXYBean>> awardBox(@FieldMap Map<String, Integer> parms);

    //提交任务
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/MyTasks/save")
    Observable<BaseSXYBean<TaskInfoSXYBean>> awardTask(@Body RequestBody requestBody);
}
