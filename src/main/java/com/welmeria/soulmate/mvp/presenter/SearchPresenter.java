/*
 * Sends search text and a numeric search type to one SearchModel, with an optional page, and
 * reports the reply under the caller's type.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.SearchModel;

/**
 * 搜索的presenter；结果是原始的返回文本
 */
public class SearchPresenter extends BasePresenter<IView<String>> {

    private SearchModel searchModel = new SearchModel();

    /**
     * 按类型搜索，searchType 作为搜索类型发送
     */
    public void searchByValue(final int type, String value, int searchType) {
        // searchType is sent as its decimal string, so 2 becomes "2"; this overload sends no page.
        searchModel.searchByInput(value, searchType + "", callBack(type));
    }

    /**
     * 按类型分页搜索
     */
    public void searchByValue(final int type, String value, int searchType, int page) {
        // Same conversion as above, with page passed to the model between the search type and the
        // callback.
        searchModel.searchByInput(value, searchType + "", page, callBack(type));
    }

    @Override
    public void interruptHttp() {
        super.interruptHttp();
        searchModel.interruptHttp();
    }
}
