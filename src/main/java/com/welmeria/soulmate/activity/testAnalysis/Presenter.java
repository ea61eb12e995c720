/*
 * Runs each test-screen request: it calls the Model, applies the provider's schedulers, turns the
 * response body into a string or a Gson bean, and calls the matching View callback. Every
 * subscription goes into one CompositeDisposable, so depose cancels any request still in flight.
 * Payment is chained: createOrder reads the new order's id and passes it to payWx or payZfb, whose
 * success hands the prepay data and that id to the View; the two pay checks are separate entry
 * points.
 */
package com.welmeria.soulmate.activity.testAnalysis;

import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.bean.counselor.CounselorListHomeRequest;
import com.welmeria.soulmate.bean.order.OrderCheckRequest;
import com.welmeria.soulmate.bean.order.OrderTestRequest;
import com.welmeria.soulmate.bean.order.PayZfbRequest;
import com.welmeria.soulmate.bean.wx.PayWxResult;
import com.welmeria.soulmate.http.schedulers.BaseSchedulerProvider;
import com.welmeria.soulmate.http.schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class Presenter implements Contract.Presenter {

    private BaseSchedulerProvider schedulerProvider;
    private Contract.View mView;
    private Model mModel;
    /**
     * Holds every subscription made here; once disposed, RxJava disposes anything added to it at
     * once, so requests started after depose never reach the View.
     */
    private CompositeDisposable mDisposable;

    public Presenter(Model model, Contract.View view, SchedulerProvider schedulerProvider) {
        mModel = model;
        mView = view;
        this.schedulerProvider = schedulerProvider;
        mDisposable = new CompositeDisposable();
    }

    /**
     * Call when the View goes away so no callback reaches it afterwards; the presenter cannot be
     * reused, since the CompositeDisposable stays disposed.
     */
    public void depose() {
        mDisposable.dispose();
    }

    @Override
    public void getTestDetail(String id) {
        // Only getTestDetail, lookResult and createOrder call showLoading; the pay, check and
        // counselor calls do not.
        mView.showLoading();
        final Disposable disposable = mModel.getTestDetail(id)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(responseBody -> {
                    // bytes() reads the whole body; if it throws, RxJava passes the exception to
                    // the error consumer below.
                    mView.successQuestionDetail(new String(responseBody.bytes()));
                }, throwable -> {
                    mView.errorQuestionDetail(throwable.toString());
                });
        mDisposable.add(disposable);
    }

    @Override
    public void lookResult(String id, int[] answer) {
        mView.showLoading();
        final Disposable disposable = mModel.lookResult(id, answer)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(responseBody -> {
                    mView.successResult(new String(responseBody.bytes()));
                }, throwable -> {
                    mView.errorResult(throwable.toString());
                });
        mDisposable.add(disposable);
    }

    @Override
    public void createOrder(String typeId, boolean isWx) {
        mView.showLoading();
        final Disposable disposable = mModel.createOrder(typeId)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(responseBody -> {
                    // The reply is parsed and checked with isSuccess before anything else; the id
                    // of the new order, not the test typeId, is what the prepay call receives.
                    OrderTestRequest orderTestRequest = (OrderTestRequest) UtilsGson.jsonToBean(new String(responseBody.bytes()), OrderTestRequest.class);
                    if (UtilsGson.isSuccess(orderTestRequest)) {
                        // Joining with "" turns the id into a string whatever its type; a null
                        // data or order_info would throw here, and RxJava delivers that to the
                        // error consumer, so errorPay gets the exception text.
                        String outTradeNo = orderTestRequest.getData().getOrder_info().getId() + "";
                        if (isWx) {
                            //调用微信支付
                            payWx(outTradeNo);
                        }else {
                            //调用支付宝支付
                            payZfb(outTradeNo);
                        }
                    } else {
                        mView.errorPay("创建订单失败！");
                    }
                }, throwable -> {
                    mView.errorPay(throwable.toString());
                });
        mDisposable.add(disposable);
    }

    @Override
    public void payZfb(String typeId) {
        final Disposable disposable = mModel.payZfb(typeId)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(responseBody -> {
                    PayZfbRequest payZfbRequest = (PayZfbRequest) UtilsGson.jsonToBean(new String(responseBody.bytes()), PayZfbRequest.class);
                    // Success is recognized only by the code "002"; typeId, which here is the
                    // order id, goes back to the View unchanged with the pay result string.
                    if ("002".equals(payZfbRequest.getCode())) {
                        mView.successZfbPay(payZfbRequest.getData().getPay_result(),typeId);
                    } else {
                        if (payZfbRequest != null) {
                            mView.errorPay("支付宝支付失败！");
                        }
                    }

                }, throwable -> {
                    // Network and parse errors are reported through errorResult, not errorPay.
                    mView.errorResult(throwable.toString());
                });
        mDisposable.add(disposable);
    }

    @Override
    public void payWx(String typeId) {
        final Disposable disposable = mModel.payWx(typeId)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(responseBody -> {
                    // Parsed straight into PayWxResult, so the View gets the pay result bean
                    // rather than text as on the Zfb path.
                    PayWxResult payWxRequest = (PayWxResult) UtilsGson.jsonToBean(new String(responseBody.bytes()), PayWxResult.class);
                    if ("002".equals(payWxRequest.getCode())) {
                        PayWxResult.DataBean.PayResultBean payResultBean = payWxRequest.getData().getPay_result();
                        mView.successWxPay(payResultBean,typeId);
                    }
                }, throwable -> {
                    mView.errorResult(throwable.toString());
                });
        mDisposable.add(disposable);
    }

    @Override
    public void payZfbCheck(String out_trade_no) {
        final Disposable disposable = mModel.payZfbCheck(out_trade_no)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(responseBody -> {
                    // getModelfromJson returns the bean without a cast; the check passes only when
                    // UtilsGson.isSuccess accepts it.
                    OrderCheckRequest orderCheckRequest = UtilsGson.getModelfromJson(new String(responseBody.bytes()), OrderCheckRequest.class);
                    if (UtilsGson.isSuccess(orderCheckRequest)) {
                        //验证成功
                        mView.successPayCheck("检查支付成功！");
                    } else {
                        mView.errorPayCheck("检查支付失败！");
                    }
                }, throwable -> {
                    mView.errorResult(throwable.toString());
                });
        mDisposable.add(disposable);
    }

    @Override
    public void payWxCheck(String outtradeNo) {
        final Disposable disposable = mModel.payWxCheck(outtradeNo)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(responseBody -> {
                    // Same handling as payZfbCheck; only the Model request differs, by its type
                    // value.
                    OrderCheckRequest orderCheckRequest = UtilsGson.getModelfromJson(new String(responseBody.bytes()), OrderCheckRequest.class);

                    if (UtilsGson.isSuccess(orderCheckRequest)) {
                        //验证成功
                        mView.successPayCheck("检查支付成功！");
                    } else {
                        mView.errorPayCheck("检查支付失败！");
                    }

                }, throwable -> {
                    mView.errorResult(throwable.toString());
                });
        mDisposable.add(disposable);
    }

    @Override
    public void counselorLoad() {
        final Disposable disposable = mModel.counselorLoad()
                .compose(schedulerProvider.applySchedulers())
                .subscribe(responseBody -> {
                    // Only talent_list from the response data reaches the View; when isSuccess
                    // fails, a fixed message goes to errorCounselorList instead.
                    CounselorListHomeRequest publicRequest = UtilsGson.getModelfromJson(new String(responseBody.bytes()), CounselorListHomeRequest.class);
                    if (UtilsGson.isSuccess(publicRequest)) {
                        mView.successCounselorList(publicRequest.getData().getTalent_list());
                    } else {
                        mView.errorCounselorList("请求失败！");
                    }
                }, throwable -> {
                    mView.errorCounselorList(throwable.toString());
                });
        mDisposable.add(disposable);
    }
}
