/*
 * One parameterless GET fetches the live-broadcast list, with its query string fixed inside the
 * relative path.
 */
package com.mivavan.school.model.api;

import basic.common.model.BaseSXYBean;

import com.mivavan.school.model.live.LiveSXYList;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface LiveSXYApi {

    //直播列表接口
    @GET("index.php?m=api&c=course&a=get_live_broadcast_list")
    Observable<BaseSXYBean<LiveSXYList>> getLiveList();

}
