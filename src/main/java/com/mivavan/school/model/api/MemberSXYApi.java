/*
 * Fetches the user's coupons through two paged GETs whose payload is CouponSXYBean. One is
 * filtered by status and businessType; the other lists the coupons usable at payment for a
 * businessType and vipType.
 */
package com.mivavan.school.model.api;

import basic.common.model.BaseSXYBean;

import com.mivavan.school.ui.mine.bean.CouponSXYBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Neither path has a leading slash, so Retrofit appends both to the base URL's own path.
 */
public interface MemberSXYApi {

    //个人中心  我的优惠券
    @GET("api/User/Coupons")
    Observable<BaseSXYBean<CouponSXYBean>> getCoupons(@Query("status") int status,
                                                      @Query("businessType") int businessType,
                                                      @Query("pageIndex") int pageIndex,
                                                      @Query("pageSize") int pageSize);

    //个人中心  立即支付 可用的优惠券
    @GET("api/User/CanUseCoupons")
    Observable<BaseSXYBean<CouponSXYBean>> getSelectedCoupons(@Query("businessType") int businessType,
                                                              @Query("vipType") int vipType,
                                                              @Query("pageIndex") int pageIndex,
                                                              @Query("pageSize") int pageSize);
}
