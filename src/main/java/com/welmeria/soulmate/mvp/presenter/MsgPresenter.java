/*
 * Fetches pages of system messages and platform notices through one MsgModel. It passes the
 * caller's type through so the view can tell the two lists apart, and returns the model's result
 * string to the caller.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.MsgModel;

/**
 * 系统消息与平台公告的presenter；结果是原始的返回文本
 */
public class MsgPresenter extends BasePresenter<IView<String>> {

    private MsgModel msgModel = new MsgModel();

    /**
     * 系统消息列表
     */
    public String getMsg(final int type, int page) {
        return msgModel.getMsg(page, callBack(type));
    }

    /**
     * 平台公告列表
     */
    public String getPublicNoticeMsg(final int type, int page) {
        return msgModel.getPublicNoticeMsg(page, callBack(type));
    }

    @Override
    public void interruptHttp() {
        super.interruptHttp();
        // msgModel is the only model here, so interrupting it after the base stops every request
        // this presenter started.
        msgModel.interruptHttp();
    }
}
