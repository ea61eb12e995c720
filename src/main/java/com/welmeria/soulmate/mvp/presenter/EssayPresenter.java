/*
 * Forwards article list, detail, comment and comment-like requests to one EssayModel, tagging each
 * reply with the caller's type.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.EssayModel;

/**
 * 文章的presenter：列表、详情、评论、评论点赞；结果是原始的返回文本
 */
public class EssayPresenter extends BasePresenter<IView<String>> {

    private EssayModel essayModel = new EssayModel();

    /**
     * 文章列表，authorId 为空时不按作者筛选
     */
    public void getEssayList(final int type, String authorId, int page, String size) {
        essayModel.getEssayList(authorId, page, size, callBack(type));
    }

    public void getEssayDetail(final int type, String essayId) {
        essayModel.getEssayDetail(essayId, callBack(type));
    }

    public void essayCommentList(final int type, String essayId, int page, int size) {
        essayModel.essayCommentList(essayId, page, size, callBack(type));
    }

    public void essayComment(final int type, String essayId, String content) {
        essayModel.essayComment(essayId, content, callBack(type));
    }

    /**
     * 评论点赞；the given view shows loading and gets the reply instead of the screen.
     */
    public void essayAddPrise(final int type, String commentId, IView<String> iView) {
        // requestLoading runs on the passed view before the request is sent, so a null iView
        // throws before anything reaches the server.
        iView.requestLoading();
        essayModel.essayAddPrise(commentId, callBack(type, iView));
    }

    /**
     * 取消评论点赞
     */
    public void essayDelPrise(final int type, String commentId, IView<String> iView) {
        // Mirrors essayAddPrise: the passed view gets requestLoading first and then the reply
        // through callBack(type, iView).
        iView.requestLoading();
        essayModel.essayDelPrise(commentId, callBack(type, iView));
    }

    @Override
    public void interruptHttp() {
        // Only essayModel holds requests in this presenter, so it is the one interrupted after the
        // base.
        super.interruptHttp();
        essayModel.interruptHttp();
    }
}
