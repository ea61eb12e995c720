/*
 * Routes conversation and counselor-page requests to four models, tagging each reply with the
 * caller's type so that one view can tell the answers apart. callBack(type) passes the body
 * through. beanCallBack(type) is used where the model hands back a parsed bean. interruptHttp
 * forwards to the base class and then to all four models.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.CallModel;
import com.welmeria.soulmate.mvp.model.CounselorModel;
import com.welmeria.soulmate.mvp.model.EssayModel;
import com.welmeria.soulmate.mvp.model.OrderModel;

/**
 * 会话、疏解师详情相关的presenter
 * The view takes Object: replies the model already parses (counselor detail, time slots, status)
 * go through as beans, every other reply as the raw body text.
 */
public class ConversationPresenter extends BasePresenter<IView<Object>> {

    /**
     * Each model instance is reused for every request this presenter makes, and all of them are
     * interrupted together in interruptHttp.
     */
    private OrderModel orderModel = new OrderModel();
    private CounselorModel counselorModel = new CounselorModel();
    private CallModel callModel = new CallModel();
    private EssayModel essayModel = new EssayModel();

    /**
     * 订单剩余通话时间
     */
    public void getTimeLeave(final int type, String userId) {
        orderModel.orderGetTimeLeave(userId, callBack(type));
    }

    /**
     * 拨打电话，callType 为通话方式，phone 为回拨号码
     */
    public String orderDetailCallPhoneNew(final int type, String callId, String orderId, String callType, String phone) {
        // The model takes phone before callType, which is the reverse of this method's parameter
        // order.
        return orderModel.orderDetailCallNewPhone(callId, orderId, phone, callType, callBack(type));
    }

    public String orderDetailCallPhoneNew(final int type, String callId, String orderId, String phone) {
        // This overload has no callType, for callers that only pass the callback number.
        return orderModel.orderDetailCallNewPhone(callId, orderId, phone, callBack(type));
    }

    /**
     * 疏解师（用户）信息
     */
    public String getCounselorByIdNew(final int type, String id) {
        return counselorModel.getCounselorByIdNew(id, callBack(type));
    }

    public void getCounselorById(final int type, String id) {
        // Uses beanCallBack, so the view gets the parsed counselor bean instead of the text that
        // getCounselorByIdNew delivers.
        counselorModel.getCounselorById(id, beanCallBack(type));
    }

    public void getCounselorDateById(final int type, String id, String dateType) {
        counselorModel.getCounselorDateById(id, dateType, beanCallBack(type));
    }

    public String getCounselorStatueById(final int type, String id) {
        return counselorModel.getCounselorStatueById(id, beanCallBack(type));
    }

    /**
     * 疏解师的问答列表
     */
    public String getCounselorWenDa(final int type, String id, int page, String topicId) {
        return counselorModel.getWenda(id, page, topicId, callBack(type));
    }

    public void getWenDaTypeNum(String id, final int type) {
        // Unlike the other methods here, id comes before type, so callers must keep the argument
        // order straight.
        counselorModel.getWenDaTypeNum(id, callBack(type));
    }

    /**
     * 评价列表，status 传 -1 不按等级筛选
     */
    public String getCounselorComment(final int type, String id, int page, int isMyComment, int status) {
        return counselorModel.getComment(id, page, isMyComment, status, callBack(type));
    }

    /**
     * 详情页的评价：全部评价，不筛选等级
     */
    public String getCounselorComment(final int type, String id, int page) {
        // Passes isMyComment 0 and status -1, so the detail page lists every comment whatever its
        // rating.
        return getCounselorComment(type, id, page, 0, -1);
    }

    /**
     * 疏解师作品集
     */
    public void getEssayList(final int type, String authorId, int page, String size) {
        essayModel.getEssayList(authorId, page, size, callBack(type));
    }

    /**
     * 与某用户之间的订单记录
     */
    public String getRecordO2OList(final int type, String userId, String role, String orderType, int page) {
        return orderModel.orderListO2O(userId, role, orderType, page, callBack(type));
    }

    /**
     * 通话结束、通话状态上报
     */
    public void callEndUpload(String callId, final int type) {
        callModel.callEnd(callId, callBack(type));
    }

    public void callStatueUpload(String callId, String callStatus, String streamId, final int type) {
        callModel.callStatueUpload(callId, callStatus, streamId, callBack(type));
    }

    public void payRequest(final int type, String orderType, String orderId, String payType) {
        // payType goes to the model ahead of orderId, the reverse of this method's parameter
        // order.
        orderModel.payZfb(orderType, payType, orderId, callBack(type));
    }

    public void payCheck(final int type, String orderId, String orderType) {
        orderModel.payCheck(orderId, orderType, callBack(type));
    }

    /**
     * 疏解师给用户下单
     */
    public void createOrderSelf(final int type, String orderType, String userId, String addUserId, String mediateLength, String fee) {
        orderModel.addOrderDateSelf(orderType, userId, addUserId, mediateLength, fee, callBack(type));
    }

    public void addBlack(final int type, String userId) {
        orderModel.addBlackList(userId, callBack(type));
    }

    public void delBlack(final int type, String userId) {
        orderModel.delBlackList(userId, callBack(type));
    }

    public void sendHelloMsg(final int type, String userId) {
        counselorModel.sendHelloMsg(userId, callBack(type));
    }

    @Override
    public void interruptHttp() {
        // Each model holds its own requests, so all four must be interrupted here; any model field
        // added above has to be added to this list as well.
        super.interruptHttp();
        orderModel.interruptHttp();
        counselorModel.interruptHttp();
        callModel.interruptHttp();
        essayModel.interruptHttp();
    }
}
