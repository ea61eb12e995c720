/*
 * Gathers home, discovery, counselor-list, coupon, article, push and audio requests behind six
 * models. Most methods tag the reply with the caller's type and pass it on. BannerRequest instead
 * parses the banner through an inline IView and forwards only a successful bean, and TestRequest
 * uses beanCallBack. interruptHttp stops the base and every model.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.bean.home.BannerRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.AudioModel;
import com.welmeria.soulmate.mvp.model.CouponModel;
import com.welmeria.soulmate.mvp.model.EssayModel;
import com.welmeria.soulmate.mvp.model.MainModel;
import com.welmeria.soulmate.mvp.model.PushModel;
import com.welmeria.soulmate.mvp.model.Tab01Model;

/**
 * 首页、发现页、疏解师列表、音频的presenter
 * The view takes Object: the banner arrives parsed as a BannerRequest under type 0 and the hot
 * tests as a List under type 1; every other reply is the raw body text.
 */
public class Tab01Presenter extends BasePresenter<IView<Object>> {

    /**
     * Page size of the counselor lists.
     */
    private static final int PAGE_SIZE = 10;

    private Tab01Model tab01Model = new Tab01Model();
    private MainModel mainModel = new MainModel();
    private AudioModel audioModel = new AudioModel();
    private PushModel pushModel = new PushModel();
    private CouponModel couponModel = new CouponModel();
    private EssayModel essayModel = new EssayModel();

    /**
     * 配置信息
     */
    public String configRequest(final int type) {
        return mainModel.getConfig(callBack(type));
    }

    /**
     * 广告位，结果类型为 0
     */
    public void BannerRequest() {
        // callBack(0, ...) sends the raw reply to this anonymous view first, which parses it
        // before the screen's view sees anything.
        tab01Model.getBanner(callBack(0, new IView<String>() {
            // The banner load signals no loading state to the screen.
            @Override
            public void requestLoading() {
            }

            @Override
            public void resultSuccess(int type, String json) {
                BannerRequest data = UtilsGson.getModelfromJson(json, BannerRequest.class);
                // Only a successful reply reaches the screens, which read its data at once.
                if (UtilsGson.isSuccess(data)) {
                    getIBaseView().resultSuccess(type, data);
                } else {
                    // When parsing yields null, the failure carries an empty message; otherwise it
                    // carries the reply's own msg.
                    resultFailure(data == null ? "" : data.getMsg());
                }
            }

            @Override
            public void resultFailure(String msg) {
                // Failures, including those raised above, go to whichever view getIBaseView()
                // returns when the reply arrives.
                getIBaseView().resultFailure(msg);
            }
        }));
    }

    /**
     * 热门测试，结果类型为 1
     */
    public void TestRequest() {
        tab01Model.getTest(beanCallBack(1));
    }

    /**
     * 疏解师列表（筛选）
     */
    public String CounselorRequestList(final int type, String showType, String sex, String callFee, String education,
                                       String tagId, String orderType, int page, String isPlus) {
        // Every list request asks for PAGE_SIZE items, and isPlus moves before orderType in the
        // model call.
        return tab01Model.getCounselorList(showType, sex, callFee, education, tagId, isPlus, orderType, page, PAGE_SIZE, callBack(type));
    }

    /**
     * 疏解师列表，不筛选
     */
    public String CounselorRequestList(final int type, int page, String showType) {
        // Fills sex, callFee, education, tagId, orderType and isPlus with "0", so only showType
        // and page vary.
        return CounselorRequestList(type, showType, "0", "0", "0", "0", "0", page, "0");
    }

    /**
     * 首页各栏目的疏解师
     */
    public String CounselorHomeRequestList(final int type, int page, String showType) {
        // Delegates unchanged to the unfiltered list, so home sections and the list screen send
        // identical requests for the same page and showType.
        return CounselorRequestList(type, page, showType);
    }

    /**
     * 滚动消息
     */
    public void getRollingMsg(final int type) {
        tab01Model.getRollingMsg(callBack(type));
    }

    public void getQuestionNum(final int type) {
        tab01Model.getQuestionNum(callBack(type));
    }

    public String getCouponListNew(final int type, String couponType, String status) {
        return couponModel.getCouponNew(couponType, status, callBack(type));
    }

    public void getEssayList(final int type, String authorId, int page, String size) {
        essayModel.getEssayList(authorId, page, size, callBack(type));
    }

    /**
     * 请求诊断推送
     */
    public void diagnosePush(final int type) {
        pushModel.diagnosePush(callBack(type));
    }

    /**
     * 音频
     */
    public void getFindAudioList(final int type) {
        audioModel.getFindAudi0List(callBack(type));
    }

    public String audioList(final int type, int page) {
        return audioModel.audioList(page, callBack(type));
    }

    public String audioList(final int type, String configId, int page) {
        return audioModel.audioList(page, configId, callBack(type));
    }

    public String audioPlayList(final int type, String articleId) {
        return audioModel.audioIPlayList(articleId, callBack(type));
    }

    public String audioColumnList(final int type) {
        return audioModel.audioColumnList(callBack(type));
    }

    @Override
    public void interruptHttp() {
        // Each of the six models holds its own requests, so every one is interrupted after the
        // base.
        super.interruptHttp();
        tab01Model.interruptHttp();
        mainModel.interruptHttp();
        audioModel.interruptHttp();
        pushModel.interruptHttp();
        couponModel.interruptHttp();
        essayModel.interruptHttp();
    }
}
