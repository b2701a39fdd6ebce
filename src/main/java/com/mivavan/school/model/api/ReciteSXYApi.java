/*
 * Drives the recitation feature. It covers a personal summary and paged history filtered by
 * gradeId and term, lesson lists that also take lessonType and version, lesson content by id,
 * rankings, sharing, upload, result comparison and likes. A recording is submitted as multipart,
 * with its metadata in a @PartMap and the audio file as one separate part. The result is then
 * looked up by taskId and lessonId, and the share call takes the same pair.
 */
package com.mivavan.school.model.api;

import basic.common.model.BaseSXYBean;

import com.mivavan.school.model.recite.ReciteCompareSXYBean;
import com.mivavan.school.model.recite.ReciteShareSXYBean;
import com.mivavan.school.ui.homepage.recite.bean.ClassInOrOutSXYBean;
import com.mivavan.school.ui.homepage.recite.bean.ReciteContentSXYBean;
import com.mivavan.school.ui.homepage.recite.bean.ReciteHistorySXYBean;
import com.mivavan.school.ui.homepage.recite.bean.RecitePersonalSXYBean;
import com.mivavan.school.ui.homepage.recite.bean.ReciteRankSXYBean;
import com.mivavan.school.ui.homepage.recite.bean.ReciteZanSXYBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReciteSXYApi {

    //获取背书个人数据
    @GET("api/recite")
    Observable<BaseSXYBean<RecitePersonalSXYBean>> getPersonalReciteData(@Query("gradeId") int gradeId,
                                                                         @Query("term") int term);

    //获取背书历史数据
    @GET("api/recite/history")
    Observable<BaseSXYBean<List<ReciteHistorySXYBean>>> getPersonalHistoryData(@Query("gradeId") int gradeId,
                                                                               @Query("term") int term,
                                                                               @Query("pageIndex") int pageIndex,
                                                                               @Query("pageSize") int pageSize);

    //获取课文列表
    @GET("api/recite/lessons")
    Observable<BaseSXYBean<ClassInOrOutSXYBean>> getClassInOrOutData(@Query("gradeId") int gradeId,
                                                                     @Query("term") int term,
                                                                     @Query("lessonType") int lessonType,
                                                                     @Query("version") int version,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize);

    //获取背诵内容
    @GET("api/recite/lesson/{lessonId}")
    Observable<BaseSXYBean<ReciteContentSXYBean>> getContentData(@Path("lessonId") String id);

    //获取背诵排行
    @GET("api/recite/rank/{type}")
    Observable<BaseSXYBean<ReciteRankSXYBean>> getContentRankData(@Path("type") int orderType,

                                                                  @Query("pageIndex") int pageIndex,

                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("lessonId") String lessonId,
                                                                  @Query("addressStr") String addressStr,
                                                                  @Query("grade") String grade

    );

    //获取背诵分享
    @GET("/api/recite/Share")
    Observable<BaseSXYBean<ReciteShareSXYBean>> getReciteShare(@Query("lessonId") String lessonId,
                                                               @Query("taskId") String taskId);

    //提交背诵上传
    @Multipart
    @POST("/api/recite/Save")
    Observable<BaseSXYBean<String>> reciteUpload(@PartMap Map<String, Object> params, @Part MultipartBody.Part pcmFilePart);

    //背诵结果
    @GET("/api/recite/Result")
    Observable<BaseSXYBean<ReciteCompareSXYBean>> reciteResult(@Query("taskId") String taskId,
                                                               @Query("lessonId") String lessonId);

    //背诵点赞
    @FormUrlEncoded
    @POST("api/recite/Like/{type}?")
    Observable<BaseSXYBean<ReciteZanSXYBean>> clickZan(@Path("type") int type, @FieldMap Map<String, String> params);

}
