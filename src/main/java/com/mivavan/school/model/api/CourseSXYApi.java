package com.mivavan.school.model.api;

import basic.common.model.BaseSXYBean;

import com.mivavan.school.model.course.CourseAuditionSXYVideo;
import com.mivavan.school.model.course.CourseBannerSXYBean;
import com.mivavan.school.model.course.CourseCategeryBean;
import com.mivavan.school.model.course.CourseHomeSXYBean;
import com.mivavan.school.model.course.CourseHomeSXYClassify;
import com.mivavan.school.model.course.CourseListBean;
import com.mivavan.school.model.course.CourseSXYDetails;
import com.mivavan.school.model.course.CourseSXYOrder;
import com.mivavan.school.model.course.CourseVideoSXYBean;
import com.mivavan.school.model.course.FreeCourseSXYBean;
import com.mivavan.school.model.course.OrderSXYBean;
import com.mivavan.school.model.course.OrderSXYStatus;
import com.mivavan.school.model.course.PolyvPlaySXYParam;
import com.mivavan.school.model.course.RecommendCourseSXYBean;
import com.mivavan.school.model.course.VideoSXYHomework;
import com.mivavan.school.model.course.WxSXYPay;
import com.mivavan.school.model.course.WywTestSXYBean;
import com.mivavan.school.model.homepage.RecommendSXYCourse;
import com.mivavan.school.model.live.LiveSXYList;
import com.mivavan.school.ui.course.WxSXYOrder;
import com.mivavan.school.ui.mine.bean.ExChangeSXYBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 用    途 ：课程相关的API
 */

public interface CourseSXYApi {

    //获取分类列表
    @GET("/api/Course/GetCateoryList")
    Observable<BaseSXYBean<List<CourseCategeryBean>>> getCateoryList();

    /**
     * classType and pageIndex are the only query values sent, so the page size is left to the
     * server.
     */
    @GET("/api/Course/GetIndexList")
    Observable<BaseSXYBean<CourseHomeSXYClassify>> getCourseHomeClassify(@Query("classType") int classType, @Query("pageIndex") int pageIndex);

    /**
     * The same path is declared again by getCouerseList with other query keys and a different
     * result type; each method parses the response into its own type.
     */
    @GET("/api/Course/GetCouerseList")
    Observable<BaseSXYBean<CourseHomeSXYBean>> getCourseHomeList(@Query("classType") int classType,
                                                                      @Query("cateoryId") int cateoryId,
                                                                      @Query("selectType") int selectType,
                                                                      @Query("pageIndex") int pageIndex);

    /**
     * The isCollect argument is sent as the form field "collect" and courseId under its own name,
     * both as strings built from the int values.
     */
    @FormUrlEncoded
    @POST("/api/Course/SetCourseCollect")
    Observable<BaseSXYBean<Object>> setCourseCollect(@Field("courseId") int courseId, @Field("collect") int isCollect);
    //获取课程列表
    @GET("/api/Course/GetCouerseList")
    Observable<BaseSXYBean<CourseListBean>> getCouerseList(@Query("cateoryId") int cateoryId, @Query("selectType") int selectType,
                                                            @Query("pageIndex") int page, @Query("pageSize") int pageSize, @Query("userId") int userId);
    //获取课程详情(无需token)
    @GET("/api/Course/GetDetailed")
    Observable<BaseSXYBean<CourseSXYDetails>> getCourseDetailsNoToken(@Query("couerseId") int couerseId);

    //获取课程详情（需要token）
    @GET("/api/Course/GetAuthDetailed")
    Observable<BaseSXYBean<CourseSXYDetails>> getCourseDetails(@Query("couerseId") int couerseId);


    //获取课程的订单的信息
    @GET("/api/Course/GetOrder")
    Observable<BaseSXYBean<CourseSXYOrder>> getCourseOrder(@Query("courseId") int couerseId,
                                                              @Query("device") int device);

    //获取免费课程的订单的信息
    @GET("/api/Course/GetFreeOrder")
    Observable<BaseSXYBean<FreeCourseSXYBean>> getFreeOrder(@Query("courseId") int couerseId);

    //获取微信二次签名
    @GET("/api/Pay/SetPayWxOrder")
    Observable<BaseSXYBean<WxSXYOrder>> getWxOrder(@Query("courseId") int couerseId,
                                                        @Query("orderNo") String orderNo);


    /**
     * The type goes into the path and action into the query string, so one method serves each
     * banner type through its number.
     */
    @GET("/api/Ad/types/{type}")
    Observable<BaseSXYBean<List<CourseBannerSXYBean>>> getCourseBanner(@Path("type") int type,@Query("action") int action);

    //获取聚到的视频id
    @GET("/api/Course/GetVideoLiveInfo")
    Observable<BaseSXYBean<PolyvPlaySXYParam>> getPolyvPlayParam(@Query("type") int type, @Query("courseld") int courseld, @Query("courseChildId") int courseChildId);

    /**
     * The query key "Timestamp" is capitalised, unlike the other keys, and is sent exactly as
     * written; it carries an int value.
     */
    @GET("/api/Course/SetCourseWatchTime")
    Observable<BaseSXYBean<String>> setWatchTime(@Query("courseId") int courseId,@Query("courseChildId") int courseChildId,
                                                      @Query("Timestamp") int Timestamp);

    //获取推荐课程
    @GET("/api/Course/GetHomeCouerseList")
    Observable<BaseSXYBean<RecommendSXYCourse>> getHomeCourse(@Query("classType") int classType,
                                                           @Query("pageIndex") int pageIndex,
                                                           @Query("pageSize") int pageSize,
                                                              @Query("livePageSize") int livePageSize);


    //获取订单完成的状态
    @GET("/api/Course/GetOrderDetailed")
    Observable<BaseSXYBean<OrderSXYStatus>> getOrderStatus(@Query("OrderNo") String orderNo);


    //获取使用优惠券后的订单信息
    @GET("/api/Course/GetCourseCoupon")
    Observable<BaseSXYBean<ExChangeSXYBean>> getAfterCouponOrderDetail(@Query("courseId") int couerseId,
                                    @Query("orderNo") String orderNo,
                                    @Query("UserCouponId") int couponId
                                    );
    //获取免费课程
    @GET("/api/Course/ExchangeOrder")
    Observable<BaseSXYBean<ExChangeSXYBean>> getFreeCourse(@Query("courseId") int couerseId,
                                                                  @Query("orderNo") String orderNo,
                                                                  @Query("UserCouponId") int couponId
    );
    //获视频列表
    @GET("/api/Course/GetCourseItemList")
    Observable<BaseSXYBean<CourseVideoSXYBean>> getVideoList(@Query("courseId") int courseId,
                                                           @Query("pageIndex") int pageIndex
    );
    //获取订单结果
    @GET("/api/Order/{orderId}")
    Observable<BaseSXYBean<OrderSXYBean>> getOrderDetail(@Path("orderId") String orderId);

    //获取听课后的练习
    @GET("/api/Course/GetCourseItemBankList")
    Observable<BaseSXYBean<VideoSXYHomework>> getVideoHomework(@Query("courseId") int couerseId,
                                                               @Query("courseChildId") int courseChildId,
                                                               @Query("alreadyDone") int alreadyDone
    );

    //获取试听视频
    @GET("/api/Course/GetCourseChild")
    Observable<BaseSXYBean<CourseAuditionSXYVideo>> getAuditionVideo(@Query("pid") int pid
    );

    //获取测试列表
    @GET("/api/course/cctest")
    Observable<BaseSXYBean<WywTestSXYBean>> getWYWTestData();

    //提交测试
    @FormUrlEncoded
    @POST("/api/course/cctest")
    Observable<BaseSXYBean<List<RecommendCourseSXYBean>>> submitWYWTestData(@FieldMap Map<String, Object> options);

    //直播列表
    @GET("index.php?m=api&c=course&a=get_live_broadcast_list")
    Observable<BaseSXYBean<LiveSXYList>> getLiveList();

    /**
     * No Content-Type header is set here, so the request uses whatever media type the caller's
     * RequestBody carries; the response is parsed into the nested progress type.
     */
    @POST("/api/Course/SetCourseChildWatchTime")
    Observable<BaseSXYBean<CourseVideoSXYBean.CourseItemListBean.UserChildProgess>> setCourseChildWatchTime(@Body RequestBody body);


    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path, whereas
     * paths starting with a slash resolve from the host root; the map takes only String values.
     */
    @FormUrlEncoded
    @POST("bank/payGameGoods/")
    Observable<BaseSXYBean<WxSXYPay>> gameGoodsPay(@FieldMap Map<String, String> options);//调起支付

    /**
     * Form fields come from an Object-valued map, with each value sent as its string form; the
     * result is a plain string wrapped in BaseSXYBean.
     */
    @FormUrlEncoded
    @POST("/api/User/MyCourseListIshide")
    Observable<BaseSXYBean<String>> clearCourseIsBuy(@FieldMap Map<String, Object> options);

}
