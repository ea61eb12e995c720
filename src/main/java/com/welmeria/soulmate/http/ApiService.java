package com.welmeria.soulmate.http;

import com.example.soul_base_library.base.BaseEntity;
import com.welmeria.soulmate.bean.WeatherBean;
import com.welmeria.soulmate.bean.bespeakfilter.BespeakFilterRequest;
import com.welmeria.soulmate.bean.counselor.CounselorDetailRequest;
import com.welmeria.soulmate.bean.counselor.CounselorStatueRequest;
import com.welmeria.soulmate.bean.counselor.DateFilterRequest;
import com.welmeria.soulmate.bean.coupon.CouponRequest;
import com.welmeria.soulmate.bean.edit.TrainItem;
import com.welmeria.soulmate.bean.home.HomeCounselorRequest;
import com.welmeria.soulmate.bean.home.HomeTestBean;
import com.welmeria.soulmate.bean.rongyun.TokenImRequest;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * 获取天气
     */
    @GET("data/cityinfo/{cityId}.html")
    Call<WeatherBean> requestWeather(@Path("cityId") String cityId);


    @FormUrlEncoded
    @POST
    Call<ResponseBody> getConfig(@Url String url, @FieldMap Map<String, String> params);
    /**
     * 验证验证码
     */
    @FormUrlEncoded
    @POST("Login/verify")
    Call<BaseEntity> requestVerifyCode(@Field("type") String type, @FieldMap Map<String, String> params);



    /**
     * 咨询师 详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("User/intro")
    Call<CounselorDetailRequest> requestCounselor(@FieldMap Map<String, String> params);



    /**
     * 预约 筛选
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Timer/filter")
    Call<BespeakFilterRequest> requestBespeakFilter(@FieldMap Map<String, String> params);

    /**
     * tab01预约 咨询师 列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Timer/confide")
    Call<BespeakFilterRequest> tab01CounselorList(@FieldMap Map<String, String> params);



    /**
     * 预约咨询状态
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("User/status")
    Call<CounselorStatueRequest> requestCounselorStatue(@FieldMap Map<String, String> params);

    /**
     * 添加订单  请求
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> requestAddOrder(@Url String url, @FieldMap Map<String, String> params);


    /**
     * 首页  banner
     * @param url
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> requestHomeBanner(@Url String url, @FieldMap Map<String, String> params);

    /**
     * @param url
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> requestLoad(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 获取 选择咨询师  日期
     * @param url
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<DateFilterRequest> requestCounselorDate(@Url String url, @FieldMap Map<String, String> params);


    /**
     * ids： 标签组合
     * @return
     */
    @POST
    Call<ResponseBody> getUploadTagIds(@Url String url, @Query("api_name") String api_name, @Query("app_version") String app_version, @Query("deviceId") String deviceId, @Query("token") String token, @Query("key") String key, @Query("is_encrypt") String is_encrypt, @Query("uuid") String uuid, @Query("tag_ids[]") String[] ids);



    @POST
    Call<ResponseBody> getUploadTrain(@Url String url, @Query("api_name") String api_name, @Query("app_version") String app_version, @Query("deviceId") String deviceId, @Query("token") String token, @Query("key") String key, @Query("is_encrypt") String is_encrypt, @Query("uuid") String uuid, @Query("train_list[]") TrainItem... items);


    /**
     * 首页 获取  标签
     * @return
     */
    @FormUrlEncoded
    @POST("User/do_field")
    Call<ResponseBody> getUploadMsg(@FieldMap Map<String, String> params);




    /**
     * 取消订单
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Order/cancel")
    Call<ResponseBody> escOrder(@FieldMap Map<String, String> params);


    /**
     * 确认完成订单
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Order/confirm")
    Call<ResponseBody> orderConfirm(@FieldMap Map<String, String> params);


    /**
     * @param url
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> otherUser(@Url String url, @FieldMap Map<String, String> params);


    /**
     * 传统 热音
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Mood/getMoodColumn")
    Call<ResponseBody> audioColumnList(@FieldMap Map<String, String> params);




    /**
     * 热音 查询
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Mood/getArticleList")
    Call<ResponseBody> audioList(@FieldMap Map<String, String> params);

    /**
     * 正在播放
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Mood/getAutoMediaList")
    Call<ResponseBody> audioPlayList(@FieldMap Map<String, String> params);



    /**
     * 热音兴趣列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Mood/setFavorite")
    Call<ResponseBody> audioInterest(@FieldMap Map<String, String> params);


    /**
     * 传统列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Wallet/balance_list")
    Call<ResponseBody> traditionRecord(@FieldMap Map<String, String> params);


    /**
     * 文档详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getEssayDetail(@Url String url, @FieldMap Map<String, String> params);


    /**
     * 热音 文章 另一种请求
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postCommonData(@Url String url, @FieldMap Map<String, String> params);


    /**
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> getCommonData(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 兴趣 筛选
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Mood/getArticleRecommend")
    Call<ResponseBody> getFindAudioList(@FieldMap Map<String, String> params);


    /**
     * 订单详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Order/orderInfo")
    Call<ResponseBody> getOrderDetail(@FieldMap Map<String, String> params);


    /**
     * 订单详情 内部通话
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Call/bind")
    Call<ResponseBody> orderDetailCall(@FieldMap Map<String, String> params);

    /**
     * 获取 余额
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Wallet/balance")
    Call<ResponseBody> walletDetail(@FieldMap Map<String, String> params);

    /**
     * 提交提现申请
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Wallet/cash")
    Call<ResponseBody> walletDeposit(@FieldMap Map<String, String> params);


    /**
     * 获取融云 token
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<TokenImRequest> rongYunToken(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Observable return types need an RxJava 2 call adapter on the Retrofit instance. The
     * Observable is cold: every subscription sends a new request.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getLastMsg(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Subscribe once per message, because a second subscription posts the same message again.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> sendMsg(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 评论
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Discuss/add")
    Call<ResponseBody> commentOrder(@FieldMap Map<String, String> params);


    /**
     * 评论记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Discuss/my_discuss")
    Call<ResponseBody> commentRecord(@FieldMap Map<String, String> params);

    /**
     * 咨询中 评论
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Discuss/discuss_list")
    Call<ResponseBody> counselorComment(@FieldMap Map<String, String> params);


    /**
     * 咨询中 提问
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Questions/lists")
    Call<ResponseBody> counselorWenda(@FieldMap Map<String, String> params);

    /**
     * 取消订单
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Order/cancel")
    Call<ResponseBody> orderCancel(@FieldMap Map<String, String> params);

    /**
     * 优惠券列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Ticket/usable")
    Call<CouponRequest> requestCouponList(@FieldMap Map<String, String> params);

    /**
     * 提现记录 发送支付宝 提款
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> payZfb(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 支付结果 查询
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Order/respond")
    Call<ResponseBody> payCheck(@FieldMap Map<String, String> params);

    /**
     * 支付结果 查询
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Order/respond")
    Observable<ResponseBody> payCheckNew(@FieldMap Map<String, String> params);



    /**
     * 获取  首页 推荐
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("User/plus")
    Call<HomeCounselorRequest> requestHomeCounselor(@FieldMap Map<String, String> params);

    /**
     * The only GET here that expects a list body. The params go in the query string. The
     * configured converter must be able to read a top-level array into List<HomeTestBean>.
     */
    @GET("home/hot")
    Call<List<HomeTestBean>> requestHomeTest(@QueryMap Map<String, String> params);

    /**
     * 提问
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Questions/lists")
    Call<ResponseBody> requestQuestionList(@FieldMap Map<String, String> params);


    /**
     *意见反馈
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Discuss/feedback")
    Call<ResponseBody> userFeedback(@FieldMap Map<String, String> params);

    /**
     * 心情开关
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("User/switches")
    Call<BaseEntity> requestSwitch(@FieldMap Map<String, String> params);

    /**
     * 问答中心 提问
     * @param params
     * @param body
     * @param file
     * @return
     */
    @FormUrlEncoded
    @POST("Questions/reply")
    Call<ResponseBody> wenDaReply(@FieldMap Map<String, String> params, @Part("audio")RequestBody body, @Part MultipartBody.Part file);



    /**
     * 问答中心 点赞
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Questions/hug")
    Call<ResponseBody> zanQuestion(@FieldMap Map<String, String> params);

    /**
     *问答中心 回复点赞
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Questions/praise")
    Call<ResponseBody> zanReply(@FieldMap Map<String, String> params);

    /**
     * 问答列表 详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Questions/detail")
    Call<ResponseBody> wenDaDetail(@FieldMap Map<String, String> params);


    /**
     * 设置 答案 最佳
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Questions/best")
    Call<ResponseBody> setAnswerBest(@FieldMap Map<String, String> params);


    /**
     * 用户留言回复
     * @param part
     * @param mediaBody
     * @return
     */
    @POST
    @Multipart
    Call<ResponseBody> replay(@Url String url, @PartMap Map< String, RequestBody> part, @Part MultipartBody.Part mediaBody);



    /**
     * Like getUploadTrain, all values go in the query string, in parameter order, with an empty
     * body. Each int in ids is sent as its own opts[] entry. An empty array sends no entries, and
     * a null array omits opts[] entirely. HttpUtils.getCommitTest fills the fixed values.
     */
    @POST
    Observable<ResponseBody> getCommitTest(@Url String url, @Query("api_name") String api_name, @Query("app_version") String app_version, @Query("deviceId") String deviceId, @Query("token") String token, @Query("key") String key, @Query("is_encrypt") String is_encrypt, @Query("uuid") String uuid, @Query("show_type") String show_type, @Query("id")String id, @Query("opts[]") int[] ids);



}
