/*
 * Retrofit interface for tenant data: one call fetches a tenant's info and the other fetches a
 * page of its courses. Each result comes back wrapped in BaseSXYBean inside an RxJava Observable.
 */
package com.mivavan.school.model.api;

import basic.common.model.BaseSXYBean;

import com.mivavan.school.model.campus.CampusCourseInfoSXYBean;
import com.mivavan.school.model.campus.CampusInfoSXYBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CampusSXYApi {
    @GET("/api/Tenants/{tenantid}")
    Observable<BaseSXYBean<CampusInfoSXYBean>> getTenantsInfo(@Path("tenantid") int tenantid);
    /**
     * The tenant id fills the path segment, and the page index and page size go in the query
     * string.
     */
    @GET("/api/Tenants/course/{tenantid}")
    Observable<BaseSXYBean<CampusCourseInfoSXYBean>> getTenantsCourseDes(@Path("tenantid") int tenantid, @Query("pageIndex")int pageIndex,
                                                                         @Query("pageSize")int pageSize);
}
