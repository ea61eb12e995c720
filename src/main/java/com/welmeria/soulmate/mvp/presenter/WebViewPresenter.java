/*
 * Sends the web view screens' requests to two models: WebModel for the test list and hot list, and
 * OrderModel for placing a test order, paying and checking payment. Each method hands its type to
 * callBack with the request, and interruptHttp stops the base requests first and then both models.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.OrderModel;
import com.welmeria.soulmate.mvp.model.WebModel;

/**
 * 测试列表与H5页面（测试下单、支付）的presenter；结果都是原始的返回文本
 */
public class WebViewPresenter extends BasePresenter<IView<Object>> {

    private WebModel webModel = new WebModel();
    private OrderModel orderModel = new OrderModel();

    /**
     * 测试列表
     */
    public void getTestList(final int type, String testType, String cat, int page) {
        webModel.getTestList(testType, cat, page, callBack(type));
    }

    /**
     * 热门测试
     */
    public void getTestListHot(final int type, int page) {
        webModel.getTestHotList(page, callBack(type));
    }

    /**
     * 测试下单
     */
    public void createOrderTest(final int type, String testId) {
        orderModel.addOrderTest(testId, callBack(type));
    }

    public void payRequest(final int type, String orderType, String orderId, String payType) {
        // The argument order changes here: payZfb takes payType before orderId, while this method
        // takes orderId first.
        orderModel.payZfb(orderType, payType, orderId, callBack(type));
    }

    public void payCheck(final int type, String orderId, String orderType) {
        orderModel.payCheck(orderId, orderType, callBack(type));
    }

    @Override
    public void interruptHttp() {
        super.interruptHttp();
        webModel.interruptHttp();
        orderModel.interruptHttp();
    }
}
