/*
 * Backs the level-clearing game mode. Level data, ranking and user game state are GETs built from
 * a query map. Coin rewards are sent as a form map, and the finished result is posted as a
 * prebuilt JSON body that returns PassSXYResult.
 */
package com.mivavan.school.model.api;

import basic.common.model.BaseSXYBean;

import com.mivavan.school.model.pass.PassInfoSXYBean;
import com.mivavan.school.model.pass.PassRankSXYBean;
import com.mivavan.school.model.pass.PassSXYResult;
import com.mivavan.school.model.pass.PassSXYState;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Every path here is relative to the base URL's path. addCoin uses a raw BaseSXYBean, so its
 * payload has no declared type. Retrofit rejects any of these query or field maps that holds a
 * null value.
 */
public interface PassSXYApi {

    //通关结果
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/game/Save")
    Observable<BaseSXYBean<PassSXYResult>> passSave(@Body RequestBody requestBody);

    //通关模式  分关版
    @GET("api/game/Get")
    Observable<BaseSXYBean<PassInfoSXYBean>> getPass(@QueryMap Map<String, String> params);

    //通关模式 排行榜
    @GET("api/game/GetRankingBoard")
    Observable<BaseSXYBean<PassRankSXYBean>> getRankingBoard(@QueryMap Map<String, String> params);

    //通关模式 通关成功加金币
    @FormUrlEncoded
    @POST("api/game/AddCoin")
    Observable<BaseSXYBean> addCoin(@FieldMap Map<String, String> params);

    //通关模式 业务状态
    @GET("api/game/GetUserGameState")
    Observable<BaseSXYBean<PassSXYState>> getUserGameState(@QueryMap Map<String, String> params);

}
