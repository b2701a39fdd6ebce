/*
 * Wraps the PK battle endpoints in two groups: plain PkCollect calls and idiom-dictation
 * IdiomPkCollect calls. Each group has a save, a match list and a rule-text call, and both saves
 * return PKSXYResult. Save bodies are prebuilt JSON RequestBody objects, while the match, rank,
 * index and coin requests are form maps. The rules come back as a plain String payload.
 */
package com.mivavan.school.model.api;

import basic.common.model.BaseSXYBean;

import com.mivavan.school.model.pk.ChineseDictationPKMatchSXYBean;
import com.mivavan.school.model.pk.PKMatchSXYBean;
import com.mivavan.school.model.pk.PKRankSXYBean;
import com.mivavan.school.model.pk.PKSXYResult;
import com.mivavan.school.model.pk.PkIndexInfoSXYBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * PkCollect paths are relative to the base URL's path, while IdiomPkCollect paths start with a
 * slash and resolve from the host root. addCoin declares BaseSXYBean without a type argument, so
 * no payload type is fixed for it.
 */
public interface PKSXYApi {

    //描述:PK相关接口

    //PK 结果
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("api/PkCollect/Save")
    Observable<BaseSXYBean<PKSXYResult>> pkSave(@Body RequestBody requestBody);

    //开始匹配
    @FormUrlEncoded
    @POST("api/PkCollect/PkBatteList")
    Observable<BaseSXYBean<PKMatchSXYBean>> getPkBatteList(@FieldMap Map<String, String> parms);

    //加金币
    @FormUrlEncoded
    @POST("api/PkCollect/AddCoin")
    Observable<BaseSXYBean> addCoin(@FieldMap Map<String, String> parms);

    //获取排行
    @FormUrlEncoded
    @POST("api/PkCollect/PkRankList")
    Observable<BaseSXYBean<PKRankSXYBean>> getPkRankList(@FieldMap Map<String, String> parms);

    //PK 首页数据
    @FormUrlEncoded
    @POST("api/PkCollect/PkIndexInfo")
    Observable<BaseSXYBean<PkIndexInfoSXYBean>> getPkIndexInfo(@FieldMap Map<String, String> parms);

    //获取PK规则
    @GET("api/PkCollect/PkRuleInfo")
    Observable<BaseSXYBean<String>> getPkRuleInfo();

    //描述:成语默写PK相关接口

    //成语默写结果提交
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/IdiomPkCollect/Save")
    Observable<BaseSXYBean<PKSXYResult>> ChineseDictationPkSave(@Body RequestBody requestBody);

    //开始匹配
    @FormUrlEncoded
    @POST("/api/IdiomPkCollect/PkBatteList")
    Observable<BaseSXYBean<ChineseDictationPKMatchSXYBean>> getChineseDictationPkBatteList(@FieldMap Map<String, String> parms);

    //获取PK规则
    @GET("/api/IdiomPkCollect/PkRuleInfo")
    Observable<BaseSXYBean<String>> getChineseDictationPkRuleInfo();

}
