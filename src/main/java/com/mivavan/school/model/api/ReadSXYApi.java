/*
 * Covers the read-aloud feature: home and recommendation feeds, categories and their content,
 * rankings, a user's works and their details, sharing, likes, comments, banners, VIP checks, audio
 * synthesis, task-guide flags and notices. Most calls are paged GETs, and ids are placed in the
 * path through @Path, which Retrofit URL-encodes. Recorded audio is posted as a list of multipart
 * parts to /api/Synthesis/{readId}, and getMergePCM reads a synthesis result by task id from the
 * same path pattern with GET. A finished work is saved as a prebuilt RequestBody under the
 * json-patch+json content type, not plain application/json.
 */
package com.mivavan.school.model.api;

import basic.common.model.BaseSXYBean;

import com.mivavan.school.model.read.AddImgSXYBean;
import com.mivavan.school.model.read.CreateCommentSXYBean;
import com.mivavan.school.model.read.ReadVipStatusSXYBean;
import com.mivavan.school.model.read.ReadingClassOneCommentSXYBean;
import com.mivavan.school.model.read.ReadingOverSXYBean;
import com.mivavan.school.model.read.ReadingPCMSXYBean;
import com.mivavan.school.model.read.ReadingPlayDetailsSXYBean;
import com.mivavan.school.ui.homepage.reading.bean.AloudListSXYBean;
import com.mivavan.school.ui.homepage.reading.bean.ClassifyContentSXYBean;
import com.mivavan.school.ui.homepage.reading.bean.ClassifySXYBean;
import com.mivavan.school.ui.homepage.reading.bean.MyReadingSXYBean;
import com.mivavan.school.ui.homepage.reading.bean.MyReadingWorksSXYBean;
import com.mivavan.school.ui.homepage.reading.bean.NoticeSXYBean;
import com.mivavan.school.ui.homepage.reading.bean.RankCategorySXYBean;
import com.mivavan.school.ui.homepage.reading.bean.RankOrInterestSXYBean;
import com.mivavan.school.ui.homepage.reading.bean.ReadBannerSXYBean;
import com.mivavan.school.ui.homepage.reading.bean.ReadBannerSXYBeanNew;
import com.mivavan.school.ui.homepage.reading.bean.RecommendDataSXYBean;
import com.mivavan.school.ui.homepage.reading.bean.ShareResultSXYBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReadSXYApi {

    //获取朗读首页数据
    @GET("api/Read/{classType}")
    Observable<BaseSXYBean<RecommendDataSXYBean>> getReadHomeData(@Path("classType") int classType,
                                                                  @Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("HotPageSize") int hotPageSize);

    //获取推荐列表
    @GET("api/Read/Type/{classType}/{readType}")
    Observable<BaseSXYBean<AloudListSXYBean>> getReadRecommendList(@Path("classType") int classType,
                                                                   @Path("readType") int readType,
                                                                   @Query("pageIndex") int pageIndex,
                                                                   @Query("pageSize") int pageSize);

    //根据不同年级获取分类
    @GET("api/Read/cate/{cateId}")
    Observable<BaseSXYBean<ClassifySXYBean>> getReadingClassify(@Path("cateId") int cateId);

    //获取分类下的内容
    @GET("api/Read/bank/{category}/{classType}")
    Observable<BaseSXYBean<ClassifyContentSXYBean>> getReadingClassifyContent(@Path("category") int category,
                                                                              @Path("classType") int classType,
                                                                              @Query("pageIndex") int pageIndex,
                                                                              @Query("pageSize") int pageSize);

    //获取背景图
    @GET("/api/Read/cate/BackImg/{categoryid}")
    Observable<BaseSXYBean<AddImgSXYBean>> goBackImgByCategory(@Path("categoryid") int categoryid);

    //朗读作品的分享
    @GET("api/Read/AloudShare/{userId}")
    Observable<BaseSXYBean<ShareResultSXYBean>> getShareData(@Path("userId") int userId,
                                                             @Query("workid") int workid);

    //获取我的 个人中心
    @GET("api/Read/MyCenter/{userId}")
    Observable<BaseSXYBean<MyReadingSXYBean>> getUserReadingData(@Path("userId") int userId);

    //获取我的 我的作品
    @GET("api/Read/MyWork/{userId}")
    Observable<BaseSXYBean<MyReadingWorksSXYBean>> getMyReadingWorksData(@Path("userId") int userId,
                                                                         @Query("operate") int operate,
                                                                         @Query("pageIndex") int pageIndex,
                                                                         @Query("pageSize") int pageSize);

    //删除当前用户下的某个作品
    @POST("api/Read/DeleteMyWork")
    Observable<BaseSXYBean<Object>> deleteWork(@Query("userId") int userId,
                                               @Query("id") int id);

    //获取当前时间段下的排行榜
    @GET("api/Read/uwrank/{classType}/{readType}")
    Observable<BaseSXYBean<RankCategorySXYBean>> getRankingData(@Path("classType") int classType,
                                                                @Path("readType") int readType,
                                                                @Query("userId") int userId,
                                                                @Query("pageIndex") int pageIndex,
                                                                @Query("pageSize") int pageSize);

    //获取当前时间段下的热度（兴趣），最新
    @GET("api/Read/uw/{classType}")
    Observable<BaseSXYBean<RankOrInterestSXYBean>> getRankOrInterestData(@Path("classType") int classType,
                                                                         @Query("readType") int readType,
                                                                         @Query("pageIndex") int pageIndex,
                                                                         @Query("pageSize") int pageSize);

    //获取当前时间段下的热度（兴趣），最新（未登录）
    @GET("api/Read/uwios/{classType}")
    Observable<BaseSXYBean<RankOrInterestSXYBean>> getRankOrInterestDataNoLogin(@Path("classType") int classType,
                                                                                @Query("readType") int readType,
                                                                                @Query("pageIndex") int pageIndex,
                                                                                @Query("pageSize") int pageSize);

    //提交作品
    @Headers({"Content-Type: application/json-patch+json", "Accept: application/json"})
    @POST("/api/Read/WorkSave")
    Observable<BaseSXYBean<String>> readingSave(@Body RequestBody requestBody);

    //获取当前用户，获取指定作品的详情
    @GET("/api/Read/GetUserWorkDetail")
    Observable<BaseSXYBean<ReadingPlayDetailsSXYBean>> getUserReadingDetail(@Query("userId") int userId,
                                                                            @Query("id") int id,
                                                                            @Query("type") int type);

    //获取朗读结果
    @GET("/api/Read/Aloud/{userId}")
    Observable<BaseSXYBean<ReadingOverSXYBean>> getReadingOver(@Path("userId") int userId,
                                                               @Query("Score") int score,
                                                               @Query("bankid") String bankid);

    //我的作品的点赞
    @POST("api/MyTasks/SetTaskReadType")
    Observable<BaseSXYBean<String>> clickZan(@Query("userId") int userId,
                                             @Query("workId") int workId,
                                             @Query("readtype") int readtype);

    //合成音频结果
    @GET("/api/Synthesis/{taskId}")
    Observable<BaseSXYBean<ReadingPCMSXYBean>> getMergePCM(@Path("taskId") String taskId);

    //标记是否已经点赞过
    @POST("/api/MyTasks/SetTaskCommReadType")
    Observable<BaseSXYBean<Object>> clickZanComment(@Query("userId") int userId,
                                                    @Query("workId") int workId,
                                                    @Query("readtype") int readtype,
                                                    @Query("targetuserid") int targetuserid);

    //获取一级评论
    @GET("/api/Comments/GetCommentsDetail")
    Observable<BaseSXYBean<ReadingClassOneCommentSXYBean>> getReadingClassOneComment(@Query("commentedObjectId") int commentedObjectId,
                                                                                     @Query("tenantTypeId") int tenantTypeId,//评论类型
                                                                                     @Query("pageIndex") int pageIndex,
                                                                                     @Query("pageSize") int pageSize);

    //创建朗读评论
    @FormUrlEncoded
    @POST("/api/Comments/CreateComment")
    Observable<BaseSXYBean<CreateCommentSXYBean>> createComment(@FieldMap Map<String, Object> params);

    //根据年级获取banner
    @GET("api/Read/type/{type}")
    Observable<BaseSXYBean<List<ReadBannerSXYBean>>> getClassifyBanner(@Path("type") int type, @Query("action") int action);

    //根据年级获取banner
    @GET("api/Read/typebank/{type}")
    Observable<BaseSXYBean<ReadBannerSXYBeanNew>> getClassifyBannerNew(@Path("type") int type, @Query("action") int action);

    //朗读校验是否开通VIP
    @GET("/api/Read/{userId}/{bankId}")
    Observable<BaseSXYBean<ReadVipStatusSXYBean>> getVipStatus(@Path("userId") int userId, @Path("bankId") String bankId);

    //上传音频文件
    @Multipart
    @POST("/api/Synthesis/{readId}")
    Observable<BaseSXYBean<String>> uploadPCMFile(@Path("readId") String readId,
                                                  @Part List<MultipartBody.Part> partList);

    //设置任务引导状态
    @POST("api/MyTasks/SetTaskGuidType")
    Observable<BaseSXYBean<String>> setIsGuided(@Query("userId") int userId,
                                                @Query("businesstype") int businesstype,
                                                @Query("operation") int operation,
                                                @Query("guidpage") int guidpage);

    //获取任务引导状态
    @POST("api/MyTasks/GetTaskGuidType")
    Observable<BaseSXYBean<String>> getIsGuided(@Query("userId") int userId,
                                                @Query("businesstype") int businesstype,
                                                @Query("guidpage") int guidpage);

    //消息通知
    @GET("api/msgnotice/noticecount")
    Observable<BaseSXYBean<String>> getMessageData(@Query("userId") int userId);

    //消息通知列表
    @GET("api/msgnotice/noticelist")
    Observable<BaseSXYBean<NoticeSXYBean>> getNoticeList(@Query("userId") int userId,
                                                         @Query("type") int type,
                                                         @Query("platform") int platform,
                                                         @Query("businesstype") int businesstype,
                                                         @Query("pageIndex") int pageIndex,
                                                         @Query("pageSize") int pageSize);

}
