package com.welmeria.soulmate.mvp.presenter;

import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.Tab04Model;

/**
 * 预约（筛选）列表的presenter
 */
public class Tab04Presenter extends BasePresenter<IView<Object>> {

    private Tab04Model tab04Model = new Tab04Model();

    /**
     * 预约列表筛选。The parsed BespeakFilterRequest goes to the view under type 0, null for a
     * non-2xx reply.
     */
    public void BespeakRequest(int page, String type, String city, String role, String tagId, String reqGetCity) {
        tab04Model.getBespeak(page, type, city, role, tagId, reqGetCity, beanCallBack(0));
    }

    @Override
    public void interruptHttp() {
        super.interruptHttp();
        tab04Model.interruptHttp();
    }
}
