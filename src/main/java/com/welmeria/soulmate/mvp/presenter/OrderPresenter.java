/*
 * Forwards order, payment, coupon and counselor requests to three models, tagging each reply with
 * the caller's type. Methods that return a String hand back whatever the model returns for that
 * request. interruptHttp stops the base and all three models.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.CounselorModel;
import com.welmeria.soulmate.mvp.model.CouponModel;
import com.welmeria.soulmate.mvp.model.OrderModel;

/**
 * 订单模块的presenter：下单、支付、订单列表与详情、取消、评价
 * The view takes Object: the coupon list, time slots and counselor status arrive as beans, every
 * other reply as the raw body text.
 */
public class OrderPresenter extends BasePresenter<IView<Object>> {

    private OrderModel orderModel = new OrderModel();
    private CounselorModel counselorModel = new CounselorModel();
    private CouponModel couponModel = new CouponModel();

    /**
     * 支付，payType 1 支付宝 2 微信
     */
    public void payRequest(final int type, String orderType, String orderId, String payType) {
        // payType goes before orderId in the model call, the reverse of this method's parameter
        // order.
        orderModel.payZfb(orderType, payType, orderId, callBack(type));
    }

    /**
     * 支付结果查询
     */
    public void payCheck(final int type, String orderId, String orderType) {
        orderModel.payCheck(orderId, orderType, callBack(type));
    }

    /**
     * 订单列表
     */
    public String getOrderList(final int type, String role, String orderType, int page) {
        return orderModel.orderList(role, orderType, page, callBack(type));
    }

    public String orderDetail(final int type, String orderType, String orderId, String role) {
        return orderModel.orderDetail(orderType, orderId, role, callBack(type));
    }

    /**
     * 确认完成订单
     */
    public void orderConfirm(final int type, String orderId) {
        orderModel.orderConfirm(orderId, callBack(type));
    }

    /**
     * 取消订单
     */
    public void escOrder(final int type, String orderId) {
        orderModel.orderEsc(orderId, callBack(type));
    }

    /**
     * 撤销取消（退款）申请
     */
    public void escEscOrder(final int type, String orderId, String orderType) {
        // Unlike escOrder, withdrawing a cancel request also sends the orderType.
        orderModel.orderEscEsc(orderId, orderType, callBack(type));
    }

    public String orderCancelReason(final int type, String orderId) {
        return orderModel.orderCancelReason(orderId, callBack(type));
    }

    public void orderCancel(final int type, String orderId, String reason, String cancelMsg) {
        orderModel.orderCancel(orderId, reason, cancelMsg, callBack(type));
    }

    /**
     * 评价订单
     */
    public void commentOrder(final int type, String orderId, String star, String description, String isPublic, String levelTags) {
        orderModel.orderComment(orderId, star, description, isPublic, levelTags, callBack(type));
    }

    /**
     * 倾诉（文字/即时通话）下单，from 为下单来源
     */
    public void createOrderQingSuTxt(final int type, String from, String tag, String orderType, String counselorId, String couponId) {
        // The model takes orderType first and then from and tag, so its argument order differs
        // from this method's.
        orderModel.addOrderQingSuTxt(orderType, from, tag, counselorId, couponId, callBack(type));
    }

    /**
     * 预约下单，不带时长
     */
    public void createOrderCommon(final int type, String from, String tag, String remarks, String orderType, String counselorId, String wId, String timer, String date, String couponId) {
        // orderType moves to the front, and an empty string is passed as the last value before the
        // callback.
        orderModel.addOrderDate(orderType, from, tag, remarks, counselorId, wId, timer, date, couponId, "", callBack(type));
    }

    /**
     * 悬赏提问下单
     */
    public void createOrderQuestion(final int type, String title, String content, String catId, String isPublic, String isTalent, String luckyMoney, String couponId) {
        orderModel.addOrderQuestion(title, content, catId, isPublic, isTalent, luckyMoney, couponId, callBack(type));
    }

    /**
     * 赞赏下单
     */
    public void createOrderAdmire(final int type, String source, String orderType, String counselorId, String money) {
        // source and orderType swap places in the model call.
        orderModel.addOrderAdmire(orderType, source, counselorId, money, callBack(type));
    }

    /**
     * 发布心事：tagId 为心事圈，catId 为心事类型
     */
    public void publishMind(final int type, String title, String content, String tagId, String catId, String privateMind) {
        // catId and tagId are swapped relative to this method's parameters to match the model's
        // order.
        orderModel.publishMind(title, content, catId, tagId, privateMind, callBack(type));
    }

    /**
     * 优惠券
     */
    public String getCouponListNew(final int type, String couponType, String status) {
        return couponModel.getCouponNew(couponType, status, callBack(type));
    }

    public void getCouponList(final int type, String status) {
        // Unlike getCouponListNew, this sends no couponType and reports through beanCallBack.
        couponModel.getCoupon(status, beanCallBack(type));
    }

    /**
     * 疏解师信息、可预约时间、状态
     */
    public String getCounselorByIdNew(final int type, String id) {
        return counselorModel.getCounselorByIdNew(id, callBack(type));
    }

    public void getCounselorDateById(final int type, String id, String dateType) {
        counselorModel.getCounselorDateById(id, dateType, beanCallBack(type));
    }

    public String getCounselorStatueById(final int type, String id) {
        return counselorModel.getCounselorStatueById(id, beanCallBack(type));
    }

    @Override
    public void interruptHttp() {
        // Each of the three models is interrupted after the base; a model field added above must
        // also be interrupted here.
        super.interruptHttp();
        orderModel.interruptHttp();
        counselorModel.interruptHttp();
        couponModel.interruptHttp();
    }
}
