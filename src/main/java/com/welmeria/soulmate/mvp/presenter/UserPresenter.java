/*
 * Sends profile reads and edits, tag updates, an avatar upload, feedback and two kinds of remarks
 * through one UsersModel, tagging replies with the caller's type.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.UsersModel;

import java.io.File;

/**
 * 用户资料编辑的presenter；结果是原始的返回文本
 */
public class UserPresenter extends BasePresenter<IView<String>> {

    private UsersModel usersModel = new UsersModel();

    /**
     * 获取用户信息
     */
    public String getUserMsg(final int type) {
        return usersModel.getUserMsg(callBack(type));
    }

    /**
     * 编辑用户信息的一个字段
     */
    public void userEditMsg(final int type, String field, String value) {
        usersModel.userEditMsg(field, value, callBack(type));
    }

    /**
     * 擅长领域
     */
    public void userEditTagIds(final int type, String[] tagIds) {
        usersModel.upTagIds(tagIds, callBack(type));
    }

    /**
     * 上传头像；the upload answers the view directly under type.
     */
    public void uploadImg(final int type, String userType, File file) {
        // No callBack wrapper is built: getIBaseView() is read when the upload starts, so the view
        // attached at that moment is the one that receives the answer.
        usersModel.upLoadImg(type, userType, file, getIBaseView());
    }

    /**
     * 意见反馈
     */
    public void userFeedback(final int type, String description) {
        usersModel.userFeedback(description, callBack(type));
    }

    /**
     * 用户备注
     */
    public void remarkMsgCommit(final int type, String userId, String remarkName, String ageRange, String questionType, String remark) {
        // Arguments reach the model in the same order as this method's parameters.
        usersModel.remarkMsgCommit(userId, remarkName, ageRange, questionType, remark, callBack(type));
    }

    /**
     * 订单记录
     */
    public void remarkOrder(final int type, String userName, String orderId, String age, String area, String questionType, String mediateContent) {
        // The model takes orderId before userName, the reverse of this method's parameters.
        usersModel.remarkOrder(orderId, userName, age, area, questionType, mediateContent, callBack(type));
    }

    @Override
    public void interruptHttp() {
        // usersModel is the only model here, so interrupting it after the base covers every
        // request this presenter made.
        super.interruptHttp();
        usersModel.interruptHttp();
    }
}
