package com.welmeria.soulmate.mvp.presenter;

import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.Tab02Model;

/**
 * 心事圈（问答列表）的presenter
 */
public class MindPresenter extends BasePresenter<IView<Object>> {

    private Tab02Model tab02Model = new Tab02Model();

    /**
     * 问题列表。requestType is both the list type sent to the server and the type the reply comes
     * back under, as the raw body text.
     */
    public void questionListRequest(int page, String tagId, final int requestType) {
        tab02Model.getQuestionList(page, requestType, tagId, callBack(requestType));
    }

    /**
     * 不分心事圈的问题列表
     */
    public void questionListRequest(int page, final int requestType) {
        questionListRequest(page, "", requestType);
    }

    @Override
    public void interruptHttp() {
        super.interruptHttp();
        tab02Model.interruptHttp();
    }
}
