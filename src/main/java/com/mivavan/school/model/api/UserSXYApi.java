package com.mivavan.school.model.api;

import basic.common.model.BaseSXYBean;

import com.mivavan.school.model.FavorSXYBean;
import com.mivavan.school.model.course.CourseResulrBeanSXYNew;
import com.mivavan.school.model.mine.AddressInfoSXYBean;
import com.mivavan.school.model.mine.BankCardInfoSXYBean;
import com.mivavan.school.model.mine.BindPhoneSXYBean;
import com.mivavan.school.model.mine.CECTokenSXYBean;
import com.mivavan.school.model.mine.CourseOrderListSXYBean;
import com.mivavan.school.model.mine.ErrorBookInfoListSXYBean;
import com.mivavan.school.model.mine.ErrorBookListSXYBean;
import com.mivavan.school.model.mine.FeedbackSXYBean;
import com.mivavan.school.model.mine.GoldRuleSXYBean;
import com.mivavan.school.model.mine.IdiomErrorBookListSXYBean;
import com.mivavan.school.model.mine.LogisticsInfoSXYBean;
import com.mivavan.school.model.mine.MemberCenterInfoSXYBean;
import com.mivavan.school.model.mine.MineCoinChangeSXYBean;
import com.mivavan.school.model.mine.MineCourseListSXYBean;
import com.mivavan.school.model.mine.MineMessageSXYBean;
import com.mivavan.school.model.mine.VersionInfoSXYBean;
import com.mivavan.school.model.mine.VipBuySXYBean;
import com.mivavan.school.model.mine.WrongTitleSXYBean;
import com.mivavan.school.model.user.TestSXYSubject;
import com.mivavan.school.model.user.TestSXYType;
import com.mivavan.school.model.user.UserSXYInfo;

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
import retrofit2.http.QueryMap;

/**
 * 用户相关网络接口
 */
public interface UserSXYApi {

    // 一键登录或注册
    @GET("/api/User/OnekeyLoginOrRegister/{token}")
    Observable<BaseSXYBean<String>> oauth(@Path("token") String token, @Query("os") int phoneSource);

    // 发送验证码
    @GET("/api/User/SmsCode/{phone}")
    Observable<BaseSXYBean<String>> getVerifyCode(@Path("phone") String phone);

    // 验证码登录
    @GET("/api/User/LoginOrRegister/{phone},{code}")
    Observable<BaseSXYBean<String>> phoneLogin(@Path("phone") String phone,
                                               @Path("code") String code);

    // 2FA登录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/User/TryLoginWith2fa")
    Observable<BaseSXYBean<String>> tryLoginWith2fa(@Body RequestBody body);

    // 2FA绑定登录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/User/LoginWith2faBind")
    Observable<BaseSXYBean<String>> loginWith2faBind(@Body RequestBody body);

    // 保存用户学段数据
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/UserCollege/SetUserCollege")
    Observable<BaseSXYBean<String>> setUserCollege(@Body RequestBody body);

    // 登录
    @FormUrlEncoded
    @POST("index.php")
    Observable<BaseSXYBean<UserSXYInfo>> login(@FieldMap Map<String, String> map);

    // 获取考试科目
    @GET("index.php?m=api&c=register&a=exam_subject")
    Observable<BaseSXYBean<TestSXYSubject>> getTestSubject();

    // 获取考试类型
    @GET("index.php?m=api&c=register&a=exam_type")
    Observable<BaseSXYBean<List<TestSXYType>>> getTestType();

    // 保存用户考试科目
    @GET("index.php?m=api&c=register&a=save_user_exam_subject")
    Observable<BaseSXYBean<UserSXYInfo>> updateInfo(@QueryMap Map<String, String> map);

    // 注册
    @FormUrlEncoded
    @POST("index.php")
    Observable<BaseSXYBean<UserSXYInfo>> signUp(@FieldMap Map<String, String> map);

    // 获取验证码手机是否存在
    @GET("index.php?m=api&c=register&a=mobile_verification")
    Observable<BaseSXYBean<String>> getPhoneStatus(@Query("mobile") String phone);

    // 获取验证码手机号是否存在
    @GET("/api/User/GetPhoneExist")
    Observable<BaseSXYBean<String>> getPhoneExist(@Query("code") String code, @Query("type") int type);

    // 获取省份
    @GET("index.php?m=api&c=register&a=get_privince")
    Observable<BaseSXYBean<Object>> getCity();

    // 获取用户信息
    @GET("/api/User/Get")
    Observable<BaseSXYBean<UserSXYInfo>> getUserInfo();

    // 更新头像
    @Multipart
    @POST("/api/User/SetHeadImg")
    Observable<BaseSXYBean<String>> uploadFile(@Part List<MultipartBody.Part> files);

    // 编辑用户信息
    @FormUrlEncoded
    @POST("/api/User/EditUser")
    Observable<BaseSXYBean<String>> updatePersonalInfo(@FieldMap Map<String,String> personalInfoMap);

    // 我的收藏
    @GET("index.php?m=api&c=user&a=get_user_favor_questions")
    Observable<BaseSXYBean<List<FavorSXYBean>>> getFavorList(@Query("user") String user);

    // 删除收藏试题
    @GET("index.php?m=api&c=user&a=del_user_favor_question")
    Observable<BaseSXYBean> delFavor(@Query("user") String user, @Query("question") String question);

    // 清除用户缓存
    @GET("/api/User/ClearUserCache")
    Observable<BaseSXYBean<String>> clearUserCache();

    // 提交Log.login
    @FormUrlEncoded
    @POST("/api/Log/login")
    Observable<BaseSXYBean<String>> submitlogLogin(@FieldMap Map<String, Object> map);

    // 获取用户地址信息
    @GET("/api/User/GetAddress")
    Observable<BaseSXYBean<AddressInfoSXYBean>> getAddressInfo();

    // 获取用户银行卡信息
    @GET("/api/User/GetBank")
    Observable<BaseSXYBean<BankCardInfoSXYBean>> getBankCardInfo();

    // 获取绑定信息
    @GET("/api/User/GetThreeParty")
    Observable<BaseSXYBean<BindPhoneSXYBean>> getBindListInfo();

    // 获取系统消息
    @GET("/api/User/GetMyMsg")
    Observable<BaseSXYBean<MineMessageSXYBean>> getMyMsg(@Query("pageIndex") int index, @Query("pageSize") int size);

    // 标记已读/全部已读
    @FormUrlEncoded
    @POST("/api/User/ReadInformation")
    Observable<BaseSXYBean<Object>> handleMsgAlreadyRead(@FieldMap Map<String, Integer> map);

    // 标记单条系统消息已读
    @POST("/api/User/ReadInformation")
    Observable<BaseSXYBean<Object>> handleMsgAlreadyRead(@Query("Id") int id);

    // 更新绑定手机号
    @FormUrlEncoded
    @POST("/api/User/SetPhoneBind")
    Observable<BaseSXYBean<String>> bindPhone(@FieldMap Map<String,String> map);

    // 获取我的课程
    @GET("/api/User/GetMyCourseList")
    Observable<BaseSXYBean<MineCourseListSXYBean>> GetMyCourseList(@Query("type") int type, @Query("pageIndex") int index, @Query("pageSize") int size);

    // 获取我的订单列表
    @GET("/api/User/GetMyOrderList")
    Observable<BaseSXYBean<CourseOrderListSXYBean>> getMyOrderList(@Query("orderType") int orderType, @Query("pageIndex") int index, @Query("pageSize") int size);

    // 添加用户地址信息
    @FormUrlEncoded
    @POST("/api/User/AddAddress")
    Observable<BaseSXYBean<String>> AddAddressInfo(@FieldMap Map<String, String> map);

    // 添加银行卡信息
    @Multipart
    @POST("/api/User/EditBank")
    Observable<BaseSXYBean<String>> addBankCard(@Part("userName") String userName, @Part("bankcode") String bankcode ,@Part("bankphone") String bankphone);

    // 获取物流信息
    @GET("/api/User/GetMyOrderLog")
    Observable<BaseSXYBean<LogisticsInfoSXYBean>> getMyOrderLog(@Query("orderId") String orderId, @Query("LogisticsId") String LogisticsId);

    // 上传反馈的图片
    @Multipart
    @POST("/api/Files/OrgUploadFiles")
    Observable<BaseSXYBean<String>> uploadFeedbackFile(@Part List<MultipartBody.Part> files);

    // 发表用户反馈
    @POST("/api/User/AddUserFeedback")
    Observable<BaseSXYBean<String>> feedback(@Body RequestBody body);

    // 获取用户反馈列表
    @GET("/api/User/GetFeedback")
    Observable<BaseSXYBean<FeedbackSXYBean>> getFeedBack();

    // 保存课程用户答题数据
    @POST("/api/Course/SaveCourseUserItem")
    Observable<BaseSXYBean<CourseResulrBeanSXYNew>> saveCourseUserItem(@Query("courseChildId") int courseChildId, @Body RequestBody body);

    // 获取获取版本更新信息
    @GET("/api/User/GetVersionCode")
    Observable<BaseSXYBean<VersionInfoSXYBean>> getVersionInfo();

    // 获取错题本信息
    @GET("/api/User/GetMyErrBookList")
    Observable<BaseSXYBean<ErrorBookListSXYBean>> getErrorBook(@Query("errBookType") String errBookType, @Query("pageIndex") int index, @Query("pageSize") int size);

    // 获取错题本列表
    @GET("/api/User/MyErrBookBankList")
    Observable<BaseSXYBean<ErrorBookInfoListSXYBean>> getMyErrBookBankList(@Query("errId") String errId);

    // 标记删除/恢复错题本列表
    @POST("/api/User/SetMyErrBook")
    Observable<BaseSXYBean<String>> getRemoveErrorBook(@Query("errBookIds") String errBookIds, @Query("IsTrue") int IsTrue);

    // 成语接龙：根据题库Id获取题库数据
    @GET("/api/idiomgame/GetItemBank")
    Observable<BaseSXYBean<List<IdiomErrorBookListSXYBean>>> getItemBank(@Query("ItemBankId") String ItemBankId);

    // 统计错题本信息
    @POST("/api/User/SetMyErrBookCount")
    Observable<BaseSXYBean<WrongTitleSXYBean>> getStatisticsErrorBook(@Query("errBookStr") String errBookStr);

    // 获取订单列表信息
    @GET("/api/Orders/{businessType}")
    Observable<BaseSXYBean<CourseOrderListSXYBean>> getOrderList(@Path("businessType") int businessType, @Query("status") int status, @Query("pageIndex") int index, @Query("pageSize") int size);

    // 取消/退款订单信息
    @POST("/api/User/SetMyOrderRefund")
    Observable<BaseSXYBean<String>> refund(@Query("orderId") String orderId);

    // 获取我的金币
    @GET("/api/User/GetCoin")
    Observable<BaseSXYBean<MineCoinChangeSXYBean>> getCoin(@Query("userId") String userId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("includeChangeFlow") boolean includeChangeFlow);

    // 获取用户金币规则
    @GET("/api/Ad/{type}/{tag}")
    Observable<BaseSXYBean<GoldRuleSXYBean>> getGoldRule(@Path("type") String type, @Path("tag") String tag);

    // 获取VIP购买信息
    @GET("/api/VipService/{size}")
    Observable<BaseSXYBean<VipBuySXYBean>> getVipInfo(@Path("size") int subjectGrade);

    // 获取会员中心信息
    @GET("/api/Vip/UserCenter/{size}")
    Observable<BaseSXYBean<MemberCenterInfoSXYBean>> getVipInfoByType(@Path("size") int type);

    // 获取CEC token
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/{orgName}/{appName}/token")
    Observable<CECTokenSXYBean> getCECToken(@Path("orgName") String orgName, @Path("appName") String appName, @Body RequestBody body);

}
