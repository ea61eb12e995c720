/*
 * Defines the three roles of the test screen: the UI calls the Presenter, the Presenter asks the
 * Model for raw response observables, and outcomes come back through the View callbacks. Payment
 * runs as a chain in the Presenter: create an order, then a Wx or Zfb prepay call with that
 * order's id, then a separate check of the order.
 */
package com.welmeria.soulmate.activity.testAnalysis;

import com.welmeria.soulmate.bean.counselor.CounselorBean;
import com.welmeria.soulmate.bean.wx.PayWxResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class Contract {

    public interface View {
        /**
         * loading
         */
        void showLoading();
        /**
         * Receives the whole response body as text, unparsed.
         */
        void successQuestionDetail(String result);//拿到所有的测试题目

        void errorQuestionDetail(String errorMes);

        void successResult(String result);//拿到测试结果

        void errorResult(String errorMes);

        /**
         * typeId here carries the order id the Presenter got from createOrder, not the test type
         * id.
         */
        void successWxPay(PayWxResult.DataBean.PayResultBean result, String typeId);

        /**
         * Unlike successWxPay, the pay result arrives as a string, with the order id as typeId.
         */
        void successZfbPay(String result, String typeId);


        void errorPay(String errorMes);
        void successPayCheck(String result);

        void errorPayCheck(String errorMes);

        void successCounselorList(List<CounselorBean> data);

        void errorCounselorList(String errorMes);
    }

    public interface Presenter {
        void getTestDetail(String id);//获取测试题目
        void lookResult(String typeId, int[] selectIndex);//查看测试结果

        /**
         * isWx picks the prepay call made after the order is created: payWx when true, payZfb when
         * false.
         */
        void createOrder(String typeId,boolean isWx);//创建订单
        void payZfb(String typeId);
        void payWx(String typeId);
        /**
         * Takes the order id, which the Model sends as order_id.
         */
        void payZfbCheck(String out_trade_no);//支付验证接口支付宝
        void payWxCheck(String outtradeNo);//微信支付验证接口

        void counselorLoad();//加载咨询师列表
    }

    public interface Model {

        Observable<ResponseBody> getTestDetail(String id);

        Observable<ResponseBody> lookResult(String typeId, int[] selectIndex);//获取测试结果

        /**
         * Takes no payment choice; the Presenter applies isWx only after the order reply comes
         * back.
         */
        Observable<ResponseBody> createOrder(String typeId);//创建订单

        Observable<ResponseBody> payZfb(String typeId);//支付宝预支付

        Observable<ResponseBody> payWx(String typeId);//微信预支付

        Observable<ResponseBody> payZfbCheck(String out_trade_no);//支付宝支付验证

        Observable<ResponseBody> payWxCheck(String outtradeNo);//微信支付状态验证

        Observable<ResponseBody> counselorLoad();//加载咨询师列表
    }


}
