/*
 * Retrofit interface for shared calls covering ads, categories, grades, orders, payments,
 * marketing, the home page, login and coupons. Each method returns an RxJava Observable of
 * BaseSXYBean, so a request is only sent once the Observable is subscribed. Parameters reach the
 * server in three ways: path segments and query values, form fields taken from a map, or a raw
 * request body the caller builds.
 */
package com.mivavan.school.model.api;

import basic.common.model.BaseSXYBean;

import com.mivavan.school.model.homepage.HomePageDataSXYNew;
import com.mivavan.school.model.homepage.HomepageMarketSXYBean;
import com.mivavan.school.model.user.BannerSXYBean;
import com.mivavan.school.model.user.CanUseCouponSXYBean;
import com.mivavan.school.model.user.CategorySXYBean;
import com.mivavan.school.model.user.GradeSXYBean;
import com.mivavan.school.model.user.VipOrderSXYBean;
import com.mivavan.school.ui.course.WxSXYOrder;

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

public interface CommonSXYApi {

        @GET("/api/Ad")
        Observable<BaseSXYBean<List<BannerSXYBean>>> getAdList();

        @GET("/api/Ad/tagtype/{tag}")
        Observable<BaseSXYBean<List<BannerSXYBean>>> getAdListNew(@Path("tag") int tag);

        @GET("/api/Course/GetCateoryList")
        Observable<BaseSXYBean<List<CategorySXYBean>>> getCategoryList();

        /**
         * These headers declare JSON, so the caller must build the RequestBody from JSON content
         * for createOrder.
         */
        @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
        @POST("/api/Order")
        Observable<BaseSXYBean<VipOrderSXYBean>> createOrder(@Body RequestBody body);

        @GET("/api/Order/Status/{orderId}")
        Observable<BaseSXYBean<String>> getVipOrderStatus(@Path("orderId") String orderId);

        @GET("/api/User/GetGradeList")
        Observable<BaseSXYBean<List<GradeSXYBean>>> getGradeList(@Query("typeId") int typeId);

        /**
         * Each map entry becomes one form field, with its value converted to a string; Retrofit
         * rejects a map that holds a null key or value.
         */
        @FormUrlEncoded
        @POST("/api/Pay/WeChatPay")
        Observable<BaseSXYBean<WxSXYOrder>> vipWXPay(@FieldMap Map<String, Object> options);

        @FormUrlEncoded
        @POST("/api/Pay/AliPay")
        Observable<BaseSXYBean<String>> aliPay(@FieldMap Map<String, Object> options);

        @FormUrlEncoded
        @POST("/api/order/prices")
        Observable<BaseSXYBean<String>> getDiscountPrice(@FieldMap Map<String, Object> options);

        /**
         * isFrom fills the path here, while homepageMarketAddGold below sends it as a query value
         * and puts the marketing id in the path.
         */
        @GET("/api/marketing/markets/{isFrom}")
        Observable<BaseSXYBean<HomepageMarketSXYBean>> getMarkets(@Path("isFrom") int isFrom);
        @POST("/api/marketing/markets/{marketingId}")
        Observable<BaseSXYBean<String>> homepageMarketAddGold(@Path("marketingId") String marketingId,@Query("isFrom") int isFrom);
        @GET("/api/Home")
        Observable<BaseSXYBean<List<HomePageDataSXYNew>>> homepageDataNew();

        /**
         * Unlike the payment calls, this form map takes only String values.
         */
        @FormUrlEncoded
        @POST("/api/HxUser/Login")
        Observable<BaseSXYBean<String>> loginCEC(@FieldMap Map<String,String> options);

        /**
         * All four values are sent as query parameters; pageIndex and pageSize page through the
         * usable coupons.
         */
        @GET("/api/User/CanUseCoupons")
        Observable<BaseSXYBean<CanUseCouponSXYBean>> getCanUseCoupons(@Query("businessType") int businessType,@Query("vipType") int vipType,
                                                                               @Query("pageIndex") int pageIndex,@Query("pageSize") int pageSize);
}
