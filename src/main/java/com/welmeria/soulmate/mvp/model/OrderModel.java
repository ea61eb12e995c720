/*
 * Builds and sends the app's order, payment, call, comment and blacklist requests. Each public
 * method fills a TreeMap of string parameters, passes it to UtilsMd5.createSign, hands the result
 * to an ApiService method from the RetrofitFactory singleton, and enqueues the call with the
 * caller's callback, so results arrive asynchronously. Most methods merge Global.getBaseMap();
 * addOrderQuestion, addOrderTest and addOrderQingSuTxt put fields such as app_version, token and
 * uuid one by one instead. Each created Call is kept in a field so that interruptHttp can cancel
 * it, and some methods also return their parameters as a JSON string.
 */
package com.welmeria.soulmate.mvp.model;

import android.text.TextUtils;

import com.example.soul_base_library.utils.UtilsGson;
import com.google.gson.Gson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.http.ApiService;
import com.welmeria.soulmate.retrofit.RetrofitFactory;
import com.welmeria.soulmate.util.UtilsMd5;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Its only state is the last Call of each request kind, so interruptHttp only reaches calls
 * started through the same instance.
 */
public class OrderModel {


    /**
     * Last call from getImSign.
     */
    Call<ResponseBody> getSignCall;

    /**
     * Shared by every add_order method except publishMind, so a new order request replaces the
     * reference to the previous one and only the latest can be cancelled.
     */
    Call<ResponseBody> addOrderCall;

    /**
     * Requests api_name get_usersig with only the base map added; the response goes straight to
     * callback without parsing here.
     */
    public void getImSign(Callback<ResponseBody> callback) {

        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "get_usersig");
        // putAll runs after the explicit put, so a base-map key with the same name would replace
        // it; in methods that put keys after putAll, those later keys win instead.
        params.putAll(Global.getBaseMap());

        // The base URL is passed on each call rather than fixed in the Retrofit instance, and the
        // value createSign returns for the sorted map is the argument getCommonData receives.
        getSignCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.consult.example/", UtilsMd5.createSign(params));
        getSignCall.enqueue(callback);
    }

    /**
     * Sends add_order with type 3 and order_from 4, carrying the question text, category,
     * visibility, talent flag, reward and coupon exactly as the caller passes them.
     */
    public void addOrderQuestion(String title, String content, String catId, String isPublic, String isTalent, String lucky_money, String couponId, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "add_order");
        params.put("app_version", Global.getApp_version());
        // is_encrypt is the literal "0" here and in several other request builders.
        params.put("is_encrypt", "0");
        params.put("deviceId", Global.getDeviceId());
        params.put("order_from", "4");
        params.put("sys_version", Global.getSys_version());
        params.put("token", Global.getToken());
        params.put("type", "3");

        params.put("uuid", Global.getUuid());
        params.put("coupon_id", couponId);
        params.put("title", title);
        params.put("content", content);
        params.put("is_public", isPublic);
        params.put("is_talent", isTalent);
        // lucky_money is sent under the key reward_money.
        params.put("reward_money", lucky_money);
        params.put("cat_id", catId);
        addOrderCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).requestAddOrder("https://api.consult.example/", UtilsMd5.createSign(params));
        addOrderCall.enqueue(callback);
    }

    /**
     * Sends the same add_order type 3, order_from 4 request as addOrderQuestion but with no coupon
     * ("0"), is_talent "0" and reward "0.0", and adds tag_id; privateMind is passed unchanged as
     * is_public.
     */
    public void publishMind(String title, String content, String catId, String labelId, String privateMind, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "add_order");
        params.put("order_from", "4");
        params.put("type", "3");
        params.put("coupon_id", "0");
        params.put("title", title);
        params.put("content", content);
        params.put("is_public", privateMind);
        params.put("is_talent", "0");
        params.put("reward_money", "0.0");
        params.put("tag_id", labelId);//标签
        params.put("cat_id", catId);
        // Merged last, so a base-map key with the same name overrides the fixed values above.
        params.putAll(Global.getBaseMap());
        // Stored in publishMindCall rather than addOrderCall, so it does not displace a pending
        // order request.
        publishMindCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).requestAddOrder("https://api.consult.example/", UtilsMd5.createSign(params));
        publishMindCall.enqueue(callback);
    }


    /**
     * Sends add_order with type 5 and order_from 1; uId goes out under type_id.
     */
    public void addOrderTest(String uId, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "add_order");
        params.put("app_version", Global.getApp_version());
        params.put("is_encrypt", "0");
        params.put("deviceId", Global.getDeviceId());
        params.put("sys_version", Global.getSys_version());
        params.put("token", Global.getToken());
        params.put("type", "5");
        params.put("order_from", "1");
        params.put("uuid", Global.getUuid());
        params.put("type_id", uId);
        addOrderCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).requestAddOrder("https://api.consult.example/", UtilsMd5.createSign(params));
        addOrderCall.enqueue(callback);
    }

    /**
     * Caller chooses type, order_from and coupon; uId is sent as talent_id.
     */
    public void addOrderQingSuTxt(String type, String from, String tag, String uId, String couponId, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "add_order");
        params.put("app_version", Global.getApp_version());
        params.put("is_encrypt", "0");
        params.put("deviceId", Global.getDeviceId());
        params.put("order_from", from);
        params.put("sys_version", Global.getSys_version());
        params.put("token", Global.getToken());
        params.put("talent_id", uId);
        params.put("type", type);
        params.put("uuid", Global.getUuid());
        params.put("coupon_id", couponId);
        // TextUtils.isEmpty treats null and "" alike, so tag is always present: null or "" becomes
        // "", while "5" stays "5".
        if (!TextUtils.isEmpty(tag)) {
            params.put("tag", tag);
        } else {
            params.put("tag", "");
        }
        addOrderCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).requestAddOrder("https://api.consult.example/", UtilsMd5.createSign(params));
        addOrderCall.enqueue(callback);

    }


    /**
     * Sends add_order for a scheduled session: w_id, timer and date pass through unchanged and
     * mLength goes out as mediate_lenght. Unlike the overload below, it puts no is_encrypt or
     * special_sale itself.
     */
    public void addOrderDate(String type, String from, String tag, String remarks, String uId, String wid, String timer, String data, String coupon_id, String mLength, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "add_order");
        params.put("order_from", from);
        params.put("sys_version", Global.getSys_version());
        params.put("talent_id", uId);
        params.put("type", type);
        params.put("uuid", Global.getUuid());
        params.put("w_id", wid);
        params.put("timer", timer);
        params.put("date", data);
        // A coupon id of "0" is sent as "", while "12" stays "12"; null stays null, and because
        // equals is called on the literal, a null argument does not throw.
        params.put("coupon_id", "0".equals(coupon_id) ? "" : coupon_id);
        params.put("mediate_lenght", mLength);
        // Merged before tag and remarks, so those two keys take precedence over any base-map entry
        // of the same name.
        params.putAll(Global.getBaseMap());
        if (!TextUtils.isEmpty(tag)) {
            params.put("tag", tag);
        } else {
            params.put("tag", "");
        }
        // remarks is left out entirely when it is null or empty, unlike tag, which is always sent.
        if (!TextUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }
        addOrderCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).requestAddOrder("https://api.consult.example/", UtilsMd5.createSign(params));
        addOrderCall.enqueue(callback);

    }

    /**
     * Same request as the other addOrderDate, plus is_encrypt "0" and special_sale; it does not
     * put sys_version or uuid itself.
     */
    public void addOrderDate(String type, String from, String tag, String remarks, String uId, String wid, String timer, String data, String coupon_id, String mLength, String special_sale, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "add_order");
        params.put("is_encrypt", "0");
        params.put("order_from", from);
        params.put("talent_id", uId);
        params.put("type", type);
        params.put("w_id", wid);
        params.put("timer", timer);
        params.put("date", data);
        params.put("coupon_id", "0".equals(coupon_id) ? "" : coupon_id);
        params.put("mediate_lenght", mLength);
        params.putAll(Global.getBaseMap());
        if (!TextUtils.isEmpty(tag)) {
            params.put("tag", tag);
        } else {
            params.put("tag", "");
        }
        if (!TextUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
        }
        // Put after the base map, so the caller's special_sale overrides any same-named base-map
        // key.
        params.put("special_sale", special_sale);
        addOrderCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).requestAddOrder("https://api.consult.example/", UtilsMd5.createSign(params));
        addOrderCall.enqueue(callback);

    }

    /**
     * Sends add_order with order_from 11 and is_talent_add 1, adding fee for addUserId; schedule,
     * coupon, tag and remarks are sent as empty strings rather than left out.
     */
    public void addOrderDateSelf(String type, String uId, String addUserId, String mediate_length, String fee, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "add_order");
        params.put("is_encrypt", "0");
        params.put("order_from", "11");
        params.put("talent_id", uId);
        params.put("type", type);
        params.put("w_id", "");
        params.put("timer", "");
        params.put("date", "");
        params.put("coupon_id", "");
        params.put("mediate_lenght", mediate_length);
        // tag, remarks and the three add fields are put after this merge, so they override the
        // base map.
        params.putAll(Global.getBaseMap());
        params.put("tag", "");
        params.put("remarks", "");
        params.put("is_talent_add", "1");
        params.put("add_payment_fee", fee);
        params.put("add_user_id", addUserId);
        addOrderCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).requestAddOrder("https://api.consult.example/", UtilsMd5.createSign(params));
        addOrderCall.enqueue(callback);

    }

    /**
     * Sends add_order with the source page, talent, type and reward_money; money is passed through
     * as given, with no formatting.
     */
    public void addOrderAdmire(String type, String source, String uId, String money, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "add_order");
        params.put("source_page_name", source);
        params.put("talent_id", uId);
        params.put("type", type);
        params.put("reward_money", money);
        params.putAll(Global.getBaseMap());
        addOrderCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).requestAddOrder("https://api.consult.example/", UtilsMd5.createSign(params));
        addOrderCall.enqueue(callback);
    }

    /**
     * Last call from payZfb.
     */
    Call<ResponseBody> zfbRequestCall;

    /**
     * Requests api_name pay for orderId, sent as type_id, with the chosen pay_type through the
     * ApiService.payZfb endpoint.
     */
    public void payZfb(String type, String payType, String orderId, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "pay");
        params.put("type", type);
        params.put("type_id", orderId);
        params.put("pay_type", payType);
        params.put("is_encrypt", "0");
        params.putAll(Global.getBaseMap());

        zfbRequestCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).payZfb("https://api.consult.example/", UtilsMd5.createSign(params));
        zfbRequestCall.enqueue(callback);
    }

    /**
     * Last call from payCheck.
     */
    Call<ResponseBody> payCheckCall;

    /**
     * Puts no api_name and uses the dedicated payCheck endpoint with no URL argument; orId is sent
     * as type and id as order_id.
     */
    public void payCheck(String id, String orId, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("order_id", id);
        params.put("type", orId);
        params.put("is_encrypt", "0");
        params.putAll(Global.getBaseMap());
        payCheckCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).payCheck(UtilsMd5.createSign(params));
        payCheckCall.enqueue(callback);
    }

    Call<ResponseBody> orderDetailCall;

    /**
     * Fetches detail for orderId, sent as type_id, for the given identity, and returns the request
     * parameters as JSON.
     */
    public String orderDetail(String type, String orderId, String role, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("type_id", orderId);
        params.put("type", type);
        params.put("identity", role);
        params.putAll(Global.getBaseMap());
        orderDetailCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getOrderDetail(UtilsMd5.createSign(params));
        orderDetailCall.enqueue(callback);
        // Gson serializes the TreeMap as a JSON object in its sorted key order, and this happens
        // after the call is enqueued.
        return new Gson().toJson(params);
    }

    Call<ResponseBody> orderDetailCallPhoneCall;

    /**
     * Goes through the dedicated orderDetailCall endpoint with camel-case keys (callId, OrderId,
     * auPhone), unlike the snake-case call requests below.
     */
    public void orderDetailCallPhone(String callId, String orderId, String recording_status, String auoId, Callback<ResponseBody> callback) {


        SortedMap<String, String> params = new TreeMap<>();
        params.put("callId", callId);  //通话ID
        params.put("OrderId", orderId); //订单号
        params.put("recording", recording_status);
        params.put("auPhone", auoId);
        params.putAll(Global.getBaseMap());

        orderDetailCallPhoneCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).orderDetailCall(UtilsMd5.createSign(params));
        orderDetailCallPhoneCall.enqueue(callback);
    }

    Call<ResponseBody> orderDetailCallPhoneNewCall;

    /**
     * Sends api_name call with call_type from Global.getCall_type(); concatenation with "" turns
     * it into text, so a value 2 becomes "2". Returns the parameters via
     * UtilsGson.simpleMapToJsonStr.
     */
    public String orderDetailCallNewPhone(String callId, String orderId, String phone, Callback<ResponseBody> callback) {

        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "call");
        params.put("call_id", callId);  //通话ID
        params.put("au_phone", phone);
        params.put("call_type", Global.getCall_type() + "");
        params.putAll(Global.getBaseMap());

        orderDetailCallPhoneNewCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.consult.example/", UtilsMd5.createSign(params));
        orderDetailCallPhoneNewCall.enqueue(callback);
        return UtilsGson.simpleMapToJsonStr(params);
    }

    /**
     * Same request with call_type supplied by the caller instead of Global; both overloads store
     * into orderDetailCallPhoneNewCall, so only the latest can be cancelled.
     */
    public String orderDetailCallNewPhone(String callId, String orderId, String phone, String type, Callback<ResponseBody> callback) {

        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "call");
        params.put("call_id", callId);  //通话ID
        params.put("au_phone", phone);
        params.put("call_type", type);
        params.putAll(Global.getBaseMap());

        orderDetailCallPhoneNewCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.consult.example/", UtilsMd5.createSign(params));
        orderDetailCallPhoneNewCall.enqueue(callback);
        return UtilsGson.simpleMapToJsonStr(params);
    }


    /**
     * orderReturnMoneyCall is set by orderCancel.
     */
    Call<ResponseBody> orderConfirmCall, orderReturnMoneyCall;

    /**
     * role comes from Global.getRole() and is converted to text by concatenation; the call uses
     * the dedicated orderConfirm endpoint.
     */
    public void orderConfirm(String orderId, Callback<ResponseBody> callback) {

        SortedMap<String, String> params = new TreeMap<>();
        params.put("orderId", orderId);
        params.put("role", Global.getRole() + "");
        params.putAll(Global.getBaseMap());

        orderConfirmCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).orderConfirm(UtilsMd5.createSign(params));
        orderConfirmCall.enqueue(callback);
    }

    /**
     * reason is sent as cancel_msg and cancelMsg as cancel_content, through the dedicated
     * orderCancel endpoint.
     */
    public void orderCancel(String orderId, String reason, String cancelMsg, Callback<ResponseBody> callback) {

        SortedMap<String, String> params = new TreeMap<>();
        params.put("orderId", orderId);
        params.put("cancel_msg", reason);
        params.put("cancel_content", cancelMsg);
        params.putAll(Global.getBaseMap());

        orderReturnMoneyCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).orderCancel(UtilsMd5.createSign(params));
        orderReturnMoneyCall.enqueue(callback);
    }

    Call<ResponseBody> orderReturnMoneyReasonCall;

    /**
     * Requests get_cancle_msg with only the base map added and returns those parameters as JSON.
     */
    public String orderCancelReason(String orderId, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "get_cancle_msg");
        params.putAll(Global.getBaseMap());
        orderReturnMoneyReasonCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.consult.example/", UtilsMd5.createSign(params));
        orderReturnMoneyReasonCall.enqueue(callback);
        return new Gson().toJson(params);
    }

    Call<ResponseBody> orderListCall;

    /**
     * orderStatus is sent under role, orderType under type, and page as text, so 3 becomes "3";
     * returns the parameters as JSON. Shares orderListCall with orderListO2O, so the later call
     * replaces the earlier one.
     */
    public String orderList(String orderStatus, String orderType, int page, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "get_order_list");
        params.put("role", orderStatus);

        params.put("type", orderType);
        params.put("page", page + ""); //页码

        params.putAll(Global.getBaseMap());

        orderListCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.consult.example/", UtilsMd5.createSign(params));
        orderListCall.enqueue(callback);
        return new Gson().toJson(params);
    }

    /**
     * Same list request, with accId added as to_user_id.
     */
    public String orderListO2O(String accId, String orderStatus, String orderType, int page, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "get_order_list");
        params.put("role", orderStatus);

        params.put("type", orderType);
        params.put("page", page + ""); //页码
        params.put("to_user_id", accId);

        params.putAll(Global.getBaseMap());

        orderListCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.consult.example/", UtilsMd5.createSign(params));
        orderListCall.enqueue(callback);
        return new Gson().toJson(params);
    }

    Call<ResponseBody> orderEscEscCall;

    /**
     * Requests cancel_cancel_order for orderId, sent as type_id, with the given type.
     */
    public void orderEscEsc(String orderId, String type, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "cancel_cancel_order");
        params.put("type_id", orderId);
        params.put("type", type);
        params.putAll(Global.getBaseMap());
        orderEscEscCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.consult.example/", UtilsMd5.createSign(params));
        orderEscEscCall.enqueue(callback);

    }

    Call<ResponseBody> orderEscCall;

    /**
     * Uses the dedicated escOrder endpoint with only orderId and the base map.
     */
    public void orderEsc(String orderId, Callback<ResponseBody> callback) {

        SortedMap<String, String> params = new TreeMap<>();
        params.put("orderId", orderId);
        params.putAll(Global.getBaseMap());

        orderEscCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).escOrder(UtilsMd5.createSign(params));
        orderEscCall.enqueue(callback);
    }

    Call<ResponseBody> orderCommentCall;

    /**
     * level_choose is sent as level_tags; star, description and is_public pass through unchanged
     * as strings.
     */
    public void orderComment(String orderId, String star, String description, String is_public, String level_choose, Callback<ResponseBody> callback) {

        SortedMap<String, String> params = new TreeMap<>();
        params.put("orderId", orderId);
        params.put("star", star);
        params.put("description", description);
        params.put("is_public", is_public);
        params.put("level_tags", level_choose);
        params.putAll(Global.getBaseMap());

        orderCommentCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).commentOrder(UtilsMd5.createSign(params));
        orderCommentCall.enqueue(callback);
    }

    Call<ResponseBody> orderGetTimeCall;

    /**
     * Requests get_can_call_time; the value passed as orderId goes out under call_id.
     */
    public void orderGetTimeLeave(String orderId, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "get_can_call_time");
        params.put("call_id", orderId);
        params.putAll(Global.getBaseMap());
        orderGetTimeCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.consult.example/", UtilsMd5.createSign(params));
        orderGetTimeCall.enqueue(callback);
    }

    Call<ResponseBody> getChatMsgCall;

    /**
     * Requests get_rongcloud_msg, with userId sent as talent_id.
     */
    public void chatGetMsg(String userId, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "get_rongcloud_msg");
        params.put("talent_id", userId);
        params.putAll(Global.getBaseMap());
        getChatMsgCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.consult.example/", UtilsMd5.createSign(params));
        getChatMsgCall.enqueue(callback);
    }


    Call<ResponseBody> addBlackCall;

    /**
     * Both blacklist methods send type "1" with the user under user_id; they differ only in
     * api_name and in which field keeps the call.
     */
    public void addBlackList(String accId, Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "add_blacklist");
        params.put("type", "1");
        params.put("user_id", accId);
        params.putAll(Global.getBaseMap());
        addBlackCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.consult.example/", UtilsMd5.createSign(params));
        addBlackCall.enqueue(callback);
    }

    Call<ResponseBody> delBlackCall;

    public void delBlackList(String accId, Callback<ResponseBody> callback) {//del_blacklist
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "del_blacklist");
        params.put("type", "1");
        params.put("user_id", accId);
        params.putAll(Global.getBaseMap());
        delBlackCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.consult.example/", UtilsMd5.createSign(params));
        delBlackCall.enqueue(callback);
    }


    /**
     * Set by publishMind.
     */
    Call<ResponseBody> publishMindCall;

    /**
     * Cancels each stored call that exists and is not already cancelled; the null checks cover
     * requests never started on this instance. Because each field holds only the latest call of
     * its kind, earlier calls that shared a field are not reached. Retrofit reports a cancelled
     * pending call to its callback's onFailure.
     */
    public void interruptHttp() {
        if (addOrderCall != null && !addOrderCall.isCanceled()) {
            addOrderCall.cancel();
        }
        if (zfbRequestCall != null && !zfbRequestCall.isCanceled()) {
            zfbRequestCall.cancel();
        }
        if (payCheckCall != null && !payCheckCall.isCanceled()) {
            payCheckCall.cancel();
        }
        if (orderDetailCall != null && !orderDetailCall.isCanceled()) {
            orderDetailCall.cancel();
        }
        if (orderDetailCallPhoneCall != null && !orderDetailCallPhoneCall.isCanceled()) {
            orderDetailCallPhoneCall.cancel();
        }
        if (orderConfirmCall != null && !orderConfirmCall.isCanceled()) {
            orderConfirmCall.cancel();
        }
        if (orderReturnMoneyCall != null && !orderReturnMoneyCall.isCanceled()) {
            orderReturnMoneyCall.cancel();
        }
        if (orderReturnMoneyReasonCall != null && !orderReturnMoneyReasonCall.isCanceled()) {
            orderReturnMoneyReasonCall.cancel();
        }
        if (orderDetailCallPhoneNewCall != null && !orderDetailCallPhoneNewCall.isCanceled()) {
            orderDetailCallPhoneNewCall.cancel();
        }
        if (orderListCall != null && !orderListCall.isCanceled()) {
            orderListCall.cancel();
        }
        if (orderEscEscCall != null && !orderEscEscCall.isCanceled()) {
            orderEscEscCall.cancel();
        }
        if (orderEscCall != null && !orderEscCall.isCanceled()) {
            orderEscCall.cancel();
        }
        if (orderCommentCall != null && !orderCommentCall.isCanceled()) {
            orderCommentCall.cancel();
        }
        if (orderGetTimeCall != null && !orderGetTimeCall.isCanceled()) {
            orderGetTimeCall.cancel();
        }


        if (getChatMsgCall != null && !getChatMsgCall.isCanceled()) {
            getChatMsgCall.cancel();
        }


        if (addBlackCall != null && !addBlackCall.isCanceled()) {
            addBlackCall.cancel();
        }
        if (delBlackCall != null && !delBlackCall.isCanceled()) {
            delBlackCall.cancel();
        }
        if (publishMindCall != null && !publishMindCall.isCanceled()) {
            publishMindCall.cancel();
        }
        if (getSignCall != null && !getSignCall.isCanceled()) {
            getSignCall.cancel();
        }
    }
}
