/*
 * A presenter with no requests of its own; interruptHttp only defers to the base class.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;

public class EmptyPresenter extends BasePresenter<IView<String>> {


    @Override
    public void interruptHttp() {
        super.interruptHttp();
    }
}
