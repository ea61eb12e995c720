/*
 * Defines the screen contract for a paid test flow: the Model returns raw ResponseBody observables
 * for each request, and the Presenter methods return nothing, reporting every outcome through a
 * matching View success or error callback. A typical order is loading test details, submitting
 * answers, creating an order and paying, then checking the payment.
 */
package com.welmeria.soulmate.activity.testCommon;

import com.welmeria.soulmate.bean.counselor.CounselorBean;
import com.welmeria.soulmate.bean.wx.PayWxResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class Contract {

    public interface Model {
        Observable<ResponseBody> getTestDetail(String id);

        Observable<ResponseBody> lookResult(String id, int[] answers);      //获取测试结果

        Observable<ResponseBody> createOrder(String id);

        Observable<ResponseBody> payZfb(String order_id);

        Observable<ResponseBody> payWx(String order_id);

        Observable<ResponseBody> payZfbCheck(String orderId);

        Observable<ResponseBody> payWxCheck(String orderId);

        Observable<ResponseBody> counselorLoad();

    }

    public interface View {

        void showLoading();

        void successQuestionDetail(String detail);

        void errorQuestionDetail(String error);

        void successResult(String json);

        void errorResult(String error);

        void successZfbPay(String pay, String orderId);

        /**
         * The order id is passed back with the payment data so the view can hand it to the
         * matching check method later.
         */
        void successWxPay(PayWxResult.DataBean.PayResultBean mPayWxResultBean, String orderId);

        void errorPay(String error);

        void successPayCheck(String text);

        void errorPayCheck(String text);

        void successCounselorList(List<CounselorBean> talent_list);

        void errorCounselorList(String s);

    }

    public interface Presenter {

        void getTestDetail(String id);

        void lookResult(String id, int[] answers);

        /**
         * The flag picks which payment request follows a successfully created order.
         */
        void createOrder(String id, boolean isWx);

        void payZfb(String order_id);

        void payWx(String order_id);

        void payZfbCheck(String orderId);

        void payWxCheck(String orderId);

        void counselorLoad();

    }
}
