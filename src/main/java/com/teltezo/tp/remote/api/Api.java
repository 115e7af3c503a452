/*
 * Retrofit interface for the app's backend. Every call returns the response body as a plain String
 * inside a Flowable, so parsing is left to the caller. Paths that begin with a slash resolve from
 * the host root and replace any path in the base URL. Paths without a leading slash resolve
 * relative to the base URL.
 */
package com.teltezo.tp.remote.api;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *
 * Api接口
 *
 */
public interface Api {

    //    微信登录
    @POST("/api/Account/WxLogin")
    Flowable<String> login(@Body RequestBody body);

    @POST("/api/Home/HomeData")
    Flowable<String> HomeData();

    @GET("/api/Home/GetPayment")
    Flowable<String> GetPayment();

    /**
     * The code query value is fixed in the path, so this call takes no arguments.
     */
    @GET("/api/Home/GetAboutConent?code=APP_PAYRULE")
    Flowable<String> GetAboutConent();

    //获取是否能用语音合成
    @GET("/api/Home/GetVoiceCanUse")
    Flowable<String> GetVoiceCanUse();

    //用户VIP信息
    @GET("/api/Mine/GetUserVipInfo")
    Flowable<String> GetUserVipInfo();

    @GET("/api/Home/GetMineMenuList_v2")
    Flowable<String> GetMineMenuList_v2();

    @GET("/api/Home/GetAppVersion")
    Flowable<String> getAppVersion();

    @POST("/api/Pay/Index")
    Flowable<String> payIndex(@Body RequestBody body);

    //获取支付列表
    @GET("/api/Pay/GetProductList")
    Flowable<String> GetProductList(@Query("type_code") String code);

    //支付宝创建订单
    @POST("/api/Alipay/Index")
    Flowable<String> Alipay(@Body RequestBody body);


    //注销用户
    @POST("api/Mine/LogOffUser")
    Flowable<String> LogOffUser(@Body RequestBody body);

    /**
     * With no leading slash, this path is appended to the base URL's own path.
     */
    @POST("common/initialization")
    Flowable<String> initialization(@Body RequestBody body);

    @POST("post")
    Flowable<String> post(@Body RequestBody body);


}
