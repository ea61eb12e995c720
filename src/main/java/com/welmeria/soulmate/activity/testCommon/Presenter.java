/*
 * Drives the paid test screen by subscribing to each Model request, parsing the body and calling
 * back into the View. Every subscription goes into one shared CompositeDisposable, so a single
 * depose call cancels all of them. Order creation chains into a payment: createOrder parses the
 * new order id and calls payWx or payZfb itself, and the view later asks for the matching check
 * with the order id it received. Only getTestDetail, lookResult and createOrder call showLoading;
 * the chained payment calls rely on the loading state already shown by createOrder.
 */
package com.welmeria.soulmate.activity.testCommon;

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

    private Contract.View mView;
    private CompositeDisposable mDisposable;
    private Model mModel;
    private BaseSchedulerProvider schedulerProvider;

    /**
     * The scheduler provider supplies the transformer each call applies with compose, so tests can
     * pass a provider that runs on the current thread.
     */
    public Presenter(Model mModel, Contract.View mView, SchedulerProvider schedulerProvider) {
        this.mModel = mModel;
        this.mView = mView;
        this.schedulerProvider = schedulerProvider;

        mDisposable = new CompositeDisposable();
    }

    /**
     * After dispose the composite also disposes anything added later, so calls made after this
     * never reach the view.
     */
    public void depose() {
        mDisposable.dispose();
    }

    @Override
    public void getTestDetail(String id) {

        mView.showLoading();
        Disposable disposable = mModel.getTestDetail(id)

                .compose(schedulerProvider.applySchedulers())
                .subscribe(
                ResponseBody -> mView.successQuestionDetail(new String(ResponseBody.bytes())),
                throwable -> {
                    mView.errorQuestionDetail(throwable.toString());
                }
        );
        mDisposable.add(disposable);
    }

    @Override
    public void lookResult(String id, int[] answers) {

        mView.showLoading();
        Disposable disposable = mModel.lookResult(id,answers)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(
                        ResponseBody -> mView.successResult(new String(ResponseBody.bytes())),
                        throwable -> mView.errorResult(throwable.toString())
                );
        mDisposable.add(disposable);
    }

    @Override
    public void createOrder(String id, boolean isWx) {
        mView.showLoading();
        Disposable disposable = mModel.createOrder(id)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(
                        ResponseBody -> {
                            // A failed parse or an unsuccessful response takes the errorPay branch
                            // below instead of starting a payment.
                            OrderTestRequest mOrderTestRequest = (OrderTestRequest) UtilsGson.jsonToBean(new String(ResponseBody.bytes()),OrderTestRequest.class);
                            if (UtilsGson.isSuccess(mOrderTestRequest)){
                                // Concatenation turns the numeric id into text, for example 42
                                // becomes "42".
                                String order_id = "" + mOrderTestRequest.getData().getOrder_info().getId();
                                if (isWx){
                                    // The payment request starts from inside this success callback
                                    // and is tracked as its own subscription.
                                    payWx(order_id);
                                }else {
                                    payZfb(order_id);
                                }
                            }else{
                                mView.errorPay("创建订单失败！");
                            }
                        },
                        throwable -> mView.errorPay(throwable.toString())
                );
        mDisposable.add(disposable);
    }

    @Override
    public void payZfb(String order_id) {
        Disposable disposable = mModel.payZfb(order_id)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(
                        ResponseBody -> {
                            PayZfbRequest mPayZfbRequest = (PayZfbRequest) UtilsGson.jsonToBean(new String(ResponseBody.bytes()), PayZfbRequest.class);
                            // successZfbPay fires only when the code is exactly "002".
                            if ("002".equals(mPayZfbRequest.getCode())){
                                mView.successZfbPay(mPayZfbRequest.getData().getPay_result(),order_id);
                            }else if (mPayZfbRequest != null){
                                mView.errorPay("支付宝支付失败！");
                            }
                        },
                        throwable -> mView.errorResult(throwable.toString())
                );
        mDisposable.add(disposable);
    }

    @Override
    public void payWx(String order_id) {
        Disposable disposable = mModel.payWx(order_id)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(
                        ResponseBody -> {
                            PayWxResult mPayWxResult = (PayWxResult) UtilsGson.jsonToBean(new String(ResponseBody.bytes()),PayWxResult.class);
                            // As with the other channel, the result is forwarded only when the
                            // code equals "002", along with the order id for the later check.
                            if ("002".equals(mPayWxResult.getCode())){
                                PayWxResult.DataBean.PayResultBean mPayWxResultBean = mPayWxResult.getData().getPay_result();
                                mView.successWxPay(mPayWxResultBean,order_id);
                            }
                        },
                        throwable -> mView.errorResult(throwable.toString())
                );
        mDisposable.add(disposable);
    }


    @Override
    public void payZfbCheck(String orderId) {
        Disposable disposable = mModel.payZfbCheck(orderId)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(
                        ResponseBody -> {
                            OrderCheckRequest mOrderCheckRequest = UtilsGson.getModelfromJson(new String(ResponseBody.bytes()), OrderCheckRequest.class);
                            // Success is decided by UtilsGson.isSuccess on the parsed response.
                            if (UtilsGson.isSuccess(mOrderCheckRequest)){
                                mView.successPayCheck("检查支付成功！");
                            }else{
                                mView.errorPayCheck("检查支付失败！");
                            }
                        },
                        throwable -> mView.errorResult(throwable.toString())
                );
        mDisposable.add(disposable);
    }

    @Override
    public void payWxCheck(String orderId) {
        Disposable disposable = mModel.payWxCheck(orderId)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(
                        ResponseBody -> {
                            OrderCheckRequest mOrderCheckRequest = UtilsGson.getModelfromJson(new String(ResponseBody.bytes()), OrderCheckRequest.class);
                            // The view is called here only when the check succeeds.
                            if (UtilsGson.isSuccess(mOrderCheckRequest)){
                                mView.successPayCheck("检查支付成功！");
                            }
                        },
                        throwable -> mView.errorResult(throwable.toString())
                );
        mDisposable.add(disposable);
    }

    @Override
    public void counselorLoad() {
        Disposable disposable = mModel.counselorLoad()
                .compose(schedulerProvider.applySchedulers())
                .subscribe(
                        ResponseBody -> {
                            CounselorListHomeRequest mCounselorListHomeRequest = UtilsGson.getModelfromJson(new String(ResponseBody.bytes()), CounselorListHomeRequest.class);
                            if (UtilsGson.isSuccess(mCounselorListHomeRequest)){
                                // The list comes from the data block of the parsed response.
                                mView.successCounselorList(mCounselorListHomeRequest.getData().getTalent_list());
                            }else{
                                mView.errorCounselorList("请求失败！");
                            }
                        },
                        throwable -> mView.errorCounselorList(throwable.toString())
                );
        mDisposable.add(disposable);
    }
}
