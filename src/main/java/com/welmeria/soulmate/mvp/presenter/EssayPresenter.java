package com.welmeria.soulmate.mvp.presenter;

import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.EssayModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文章的presenter：列表、详情、评论、评论点赞；结果是原始的返回文本
 */
public class EssayPresenter extends BasePresenter<IView<String>> {

    private EssayModel essayModel = new EssayModel();

    /**
     * 文章列表，authorId 为空时不按作者筛选
     */
    public void getEssayList(final int type, String authorId, int page, String size) {
        essayModel.getEssayList(authorId, page, size, callBack(type, null));
    }

    public void getEssayDetail(final int type, String essayId) {
        essayModel.getEssayDetail(essayId, callBack(type, null));
    }

    public void essayCommentList(final int type, String essayId, int page, int size) {
        essayModel.essayCommentList(essayId, page, size, callBack(type, null));
    }

    public void essayComment(final int type, String essayId, String content) {
        essayModel.essayComment(essayId, content, callBack(type, null));
    }

    /**
     * 评论点赞；the given view shows loading and gets the reply instead of the screen.
     */
    public void essayAddPrise(final int type, String commentId, IView<String> iView) {
        iView.requestLoading();
        essayModel.essayAddPrise(commentId, callBack(type, iView));
    }

    /**
     * 取消评论点赞
     */
    public void essayDelPrise(final int type, String commentId, IView<String> iView) {
        iView.requestLoading();
        essayModel.essayDelPrise(commentId, callBack(type, iView));
    }

    /**
     * The raw body text goes to iView, or to the screen when iView is null, only while the screen
     * is attached; a body that cannot be read is a failure.
     */
    private Callback<ResponseBody> callBack(final int type, final IView<String> iView) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    IView<String> view = iView != null ? iView : getIBaseView();
                    try {
                        view.resultSuccess(type, new String(response.body().bytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.resultFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getIBaseView() != null) {
                    UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                    (iView != null ? iView : getIBaseView()).resultFailure(t.getMessage());
                }
            }
        };
    }

    @Override
    public void interruptHttp() {
        super.interruptHttp();
        essayModel.interruptHttp();
    }
}
