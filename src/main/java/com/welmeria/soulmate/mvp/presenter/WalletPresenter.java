/*
 * Turns wallet actions into TraditionModel requests: the wallet detail, one page of income and
 * expense records, and a withdrawal. Each method hands its type to callBack along with the
 * request, and interruptHttp stops the base requests before the model's.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.TraditionModel;

/**
 * 钱包的presenter：余额、收支记录、提现；结果是原始的返回文本
 */
public class WalletPresenter extends BasePresenter<IView<String>> {

    private TraditionModel traditionModel = new TraditionModel();

    /**
     * 钱包详情
     */
    public String getWalletDetail(final int type) {
        // The value wallDetail returns is handed straight back to the caller, unlike the void
        // request methods.
        return traditionModel.wallDetail(callBack(type));
    }

    /**
     * 收支记录，recordType 0 为全部
     */
    public void getTraditionList(final int type, int page, int recordType) {
        // The page goes out as text, so page 2 is sent as "2".
        traditionModel.traditionRecord(page + "", recordType, callBack(type));
    }

    public void getTraditionList(final int type, int page) {
        getTraditionList(type, page, 0);
    }

    /**
     * 钱包提现
     */
    public void getWalletDeposit(final int type, String account, String name, String fee, String share) {
        traditionModel.wallDeposit(account, name, fee, share, callBack(type));
    }

    @Override
    public void interruptHttp() {
        super.interruptHttp();
        traditionModel.interruptHttp();
    }
}
