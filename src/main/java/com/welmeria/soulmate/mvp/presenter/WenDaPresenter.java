/*
 * Forwards question-and-answer actions to one WenDaModel: listing and reading questions, locking
 * them, answering, replies between friends, choosing the best answer, likes and deletes. Most
 * calls pass callBack(type) to the model. The text, audio and intro uploads instead give the model
 * the type and the view from getIBaseView. The detail and lock calls return whatever the model
 * returns, and interruptHttp stops the base requests before the model's.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.WenDaModel;

import java.io.File;

/**
 * 问答的presenter：列表、详情、回答、小伙伴回复、最佳答案、点赞、锁定；结果是原始的返回文本
 */
public class WenDaPresenter extends BasePresenter<IView<String>> {

    private WenDaModel wenDaModel = new WenDaModel();

    /**
     * 问答列表，categoryType 为问题类型（抢答、已接受、已回答）
     */
    public void getWenDaList(final int type, String userId, int page, String categoryType) {
        wenDaModel.getWendaList(userId, page, categoryType, callBack(type));
    }

    public String getWenDaDetail(final int type, String questionId) {
        // The model's return value is handed straight back to the caller.
        return wenDaModel.getWendaDetail(questionId, callBack(type));
    }

    /**
     * 锁定、解锁问题
     */
    public String lockQuestion(final int type, String questionId) {
        return wenDaModel.lockQuestion(questionId, callBack(type));
    }

    public String unLockQuestion(final int type, String questionId) {
        return wenDaModel.unLockQuestion(questionId, callBack(type));
    }

    /**
     * 文字、语音回答；the upload answers the view directly under type.
     */
    public void replyText(final int type, String questionId, String description) {
        wenDaModel.WendaReplyTxt(type, questionId, description, getIBaseView());
    }

    public void replyAudio(final int type, String questionId, String mediaId, String answerTime, File file) {
        // mediaId, answerTime and file go to the model unchanged; the presenter never reads the
        // file itself.
        wenDaModel.WendaReplyAudio(type, questionId, mediaId, answerTime, file, getIBaseView());
    }

    /**
     * 语音介绍
     */
    public void audioIntro(final int type, File file) {
        wenDaModel.audioIntro(type, file, getIBaseView());
    }

    /**
     * 设置最佳回答
     */
    public void setBestAnswer(final int type, String questionId, String answerId) {
        wenDaModel.setBestAnswer(questionId, answerId, callBack(type));
    }

    /**
     * 小伙伴回答列表、小伙伴之间的回复列表
     */
    public void getFriendReplyList(final int type, String questionId, int page, int perNum) {
        // Paged by page and perNum. This list is keyed by question, while the friend-to-friend
        // list below is keyed by the answer id questionUserId.
        wenDaModel.getFriendReplyList(questionId, page, perNum, callBack(type));
    }

    public void getFriendToFriendReplyList(final int type, String questionUserId, int page, int perNum) {
        wenDaModel.getFriendToFriendReplyList(questionUserId, page, perNum, callBack(type));
    }

    /**
     * 小伙伴回答问题，不回复任何人的回答
     */
    public void friendReply(final int type, String questionId, String content) {
        // "0" in the last place marks a reply to the question itself; friendReplyToFriend passes
        // the answer id in that same place.
        wenDaModel.friendReply(questionId, content, "0", callBack(type));
    }

    /**
     * 回复小伙伴的回答，questionUserId 为被回复的回答
     */
    public void friendReplyToFriend(final int type, String questionId, String questionUserId, String content) {
        wenDaModel.friendReply(questionId, content, questionUserId, callBack(type));
    }

    public void deleteReply(final int type, String questionUserId) {
        // Takes questionUserId, the id that friendReplyToFriend uses for the answer being replied
        // to.
        wenDaModel.deleteReply(questionUserId, callBack(type));
    }

    /**
     * 回答点赞、问题点赞
     */
    public void zanReply(final int type, String answerId) {
        wenDaModel.zanReply(answerId, callBack(type));
    }

    public void zanQuestion(final int type, String questionId) {
        wenDaModel.zanQuestion(questionId, callBack(type));
    }

    @Override
    public void interruptHttp() {
        super.interruptHttp();
        wenDaModel.interruptHttp();
    }
}
