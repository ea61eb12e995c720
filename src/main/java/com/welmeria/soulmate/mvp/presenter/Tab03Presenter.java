package com.welmeria.soulmate.mvp.presenter;

import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.UsersModel;

/**
 * 消息（会话列表）的presenter
 */
public class Tab03Presenter extends BasePresenter<IView<String>> {

    private UsersModel usersModel = new UsersModel();

    /**
     * 通过id获取用户信息
     * The result goes to the given iView, but only while this presenter's own view is still
     * attached.
     */
    public void getOtherUser(final int type, String id, IView<String> iView) {
        usersModel.getOtherUser(id, callBack(type, iView));
    }

    /**
     * 通过以逗号分隔的id批量获取用户信息，结果交给本presenter的view
     */
    public void getOtherUsers(final int type, String ids) {
        usersModel.getOtherUsers(ids, callBack(type));
    }

    @Override
    public void interruptHttp() {
        super.interruptHttp();
        usersModel.interruptHttp();
    }
}
