/*
 * Declares the dictation and idiom-dictation endpoints as Retrofit methods. Each returns an RxJava
 * Observable that emits the server's BaseSXYBean wrapper around a typed payload. Lesson lists and
 * history are paged, while saving a dictation score sends the lesson codding with total, correct
 * and error counts as form fields. The idiom game goes from the homepage, to per-stage content
 * chosen by version, gameId and stageid, to JSON bodies for wrongly written idioms and the final
 * result, and then to a form map that adds coins.
 */
package com.mivavan.school.model.api;

import basic.common.model.BaseSXYBean;

import com.mivavan.school.model.homepage.CoinChangeIdiomDictationSXYBean;
import com.mivavan.school.model.homepage.DictationHistorySXYBean;
import com.mivavan.school.model.homepage.DictationNewWordSXYBean;
import com.mivavan.school.model.homepage.DictationPatternSXYBean;
import com.mivavan.school.model.homepage.DictationRankingSXYBean;
import com.mivavan.school.model.homepage.DictationResultSXYBean;
import com.mivavan.school.model.homepage.DictationSXYUserInfo;
import com.mivavan.school.model.homepage.IdiomContentSXYBean;
import com.mivavan.school.model.homepage.IdiomDictationHomepageSXYBean;
import com.mivavan.school.model.homepage.IdiomDictationOverSXYBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DictationSXYApi {

    //获取课文默  接口
    @GET("/api/Dictation/GetLesson")
    Observable<BaseSXYBean<List<DictationPatternSXYBean>>> getLesson(@Query("userId") int userId,
                                                                     @Query("grade") String grade,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize);

    //获取生字  接口
    @GET("/api/Dictation/GetChars")
    Observable<BaseSXYBean<DictationNewWordSXYBean>> getChars(@Query("codding") String codding);

    //默写结果  接口
    @FormUrlEncoded
    @POST("/api/Dictation/Save")
    Observable<BaseSXYBean<DictationResultSXYBean>> dictationResult(
            @Field("codding") String codding,
            @Field("sum") int sum,
            @Field("correctsum") int correctsum,
            @Field("errorsum") int errorsum,
            @Field("userid") int userid);

    //默写历史  接口
    @GET("/api/Dictation/HistorySave")
    Observable<BaseSXYBean<List<DictationHistorySXYBean>>> getDictationHistory(
            @Query("userId") int userId,
            @Query("pageindex") int pageindex,
            @Query("pagesize") int pagesize);

    //默写总览
    @GET("/api/Dictation/GetRankingBoard")
    Observable<BaseSXYBean<DictationRankingSXYBean>> getRankingBoard(@Query("userId") String userId);

    //获取默写 用户信息
    @GET("/api/Dictation/GetUserInfo")
    Observable<BaseSXYBean<DictationSXYUserInfo>> dictationUserInfo(@Query("userId") int userId);

    //获取成语默写首页数据
    @GET("/api/idiomgame/Index")
    Observable<BaseSXYBean<List<IdiomDictationHomepageSXYBean>>> getIdiomDictationHomepage(
            @Query("version") String version,
            @Query("userId") int userId);

    //获取成语默写关数据
    @GET("/api/idiomgame/Get")
    Observable<BaseSXYBean<IdiomContentSXYBean>> getIdiomDictationContent(
            @Query("version") String version,
            @Query("gameId") String gameId,
            @Query("stageid") String stageid);

    //更新默写错误的成语
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/idiomgame/UpdateItemError")
    Observable<BaseSXYBean<String>> addErrorIdiomDictation(@Body RequestBody requestBody);

    //保存成语默写结果
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/idiomgame/Save")
    Observable<BaseSXYBean<IdiomDictationOverSXYBean>> idiomSave(@Body RequestBody requestBody);

    //通关并加金币
    @FormUrlEncoded
    @POST("/api/idiomgame/AddCoin")
    Observable<BaseSXYBean<CoinChangeIdiomDictationSXYBean>> addClearCoin(@FieldMap Map<String, Object> params);

    //手写识别
    @FormUrlEncoded
    @POST("fcgi-bin/ocr/ocr_handwritingocr")
    Observable<String> ocrHandwriting(@FieldMap Map<String, String> params);


}
