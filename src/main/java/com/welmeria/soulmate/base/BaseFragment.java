/*
 * Fragment counterpart of the activity base. onCreateView inflates the subclass layout, binds it
 * with ButterKnife, registers for EventBus, builds the loading dialog and attaches the presenter
 * before initView(view) and initListener run, and onDestroyView reverses the binding, presenter
 * and EventBus steps. The presenter survives view recreation and is only reattached. Visit logs
 * use codes 100 and 101; the subclass must call enterLog to start the clock, and onPause sends the
 * exit log only while the fragment is not hidden. State pages mirror the activity base, while
 * permission denials only show a toast.
 */
package com.welmeria.soulmate.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.util.UtilsNet;
import com.welmeria.soulmate.util.permission.Permission;
import com.welmeria.soulmate.util.permission.RxPermissions;
import com.welmeria.soulmate.view.LoadingTranslucentDialog;
import com.welmeria.soulmate.view.statueview.MultiStateView;
import com.welmeria.soulmate.view.statueview.SimpleMultiStateView;
import com.umeng.analytics.MobclickAgent;
import com.ypy.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * As in the activity base, subclasses must implement V, because the presenter receives an
 * unchecked (V) this.
 */
public abstract class BaseFragment<V extends IBaseView, P extends BasePresenter<V>> extends Fragment implements IBaseView,StateView{

    /**
     * Created on the first onCreateView and kept across view recreations; each new view only
     * reattaches it.
     */
    private P presenter;
    public Context context;
    /**
     * Root view returned from onCreateView; initStateView searches inside it for the state view.
     */
    public View view;
    public LoadingTranslucentDialog loadingDialog;


    public SimpleMultiStateView stateView;

    protected abstract int setLayoutId();
    public String source_page_name = "";
    public String page_name = getClass().getSimpleName();
    public String visit_time = "0";
    public String parameter = "";
    public RxPermissions rxPermissions;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(setLayoutId(), container, false);
        // Kept so that onDestroyView can release the bindings of this view instance.
        unbinder = ButterKnife.bind(this, view);
        // The host context also feeds the loading dialog and the network check made on retry.
        context = getContext();
        // Registered once per view and balanced by the unregister in onDestroyView, so a recreated
        // view registers again.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingTranslucentDialog(context);
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter == null) {
            throw new NullPointerException("presenter 不能为空!");
        }
        presenter.attachMvpView((V) this);
        initStateView();
        initView(view);
        initListener();
        return view;
    }

    Unbinder unbinder;


    protected abstract P createPresenter();

    public abstract void initView(View view);

    public void onEventMainThread(Event eventBusEvent) {

    }

    public void initListener() {

    }

    public void doWhat() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing for the analytics SDK is keyed by page_name and paired with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart(page_name);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(page_name);
        // isHidden starts true and changes only in onHiddenChanged, so a fragment that was never
        // shown or hidden through show/hide sends no exit log here.
        if (isHidden == false){
            outLog();
            // The fragment's name becomes the source page for the next screen.
            Global.setSourcePageName(page_name);
        }
    }

    /**
     * Subclasses must call this to start the visit clock. It reads the source page directly from
     * Global and sends a visit time of "0" under code 100.
     */
    public void enterLog(){
        if (getPresenter() == null){
            return;
        }
        startStamp = System.currentTimeMillis();
        getPresenter().sendLog(100,1,Global.getSourcePageName(),page_name,"0",parameter);
    }
    public void outLog(int code){
        if (getPresenter() == null){
            return;
        }
        endStamp = System.currentTimeMillis();
        // If enterLog never ran, startStamp is 0 and the result is the number of seconds since the
        // epoch; otherwise, for example, 4,300 ms gives "4".
        visit_time = (endStamp - startStamp)/1000 + "";
        getPresenter().sendLog(code,2,Global.getSourcePageName(),page_name,visit_time,parameter);
    }
    /**
     * Default exit log with code 101, sent from onPause.
     */
    public void outLog(){
        if (getPresenter() == null){
            return;
        }
        endStamp = System.currentTimeMillis();
        visit_time = (endStamp - startStamp)/1000 + "";
        getPresenter().sendLog(101,2,Global.getSourcePageName(),page_name,visit_time,parameter);
    }
    /**
     * Logs the exit under the given page name instead of page_name.
     */
    public void outLog(String pageName){
        if (getPresenter() == null){
            return;
        }
        endStamp = System.currentTimeMillis();
        visit_time = (endStamp - startStamp)/1000 + "";
        getPresenter().sendLog(101,2,Global.getSourcePageName(),pageName,visit_time,parameter);
    }

    /**
     * The parameter log reuses code 101 with page type 1; this page is the source and str the page
     * name.
     */
    public void logParameter(String str){
        if (getPresenter() == null){
            return;
        }
        getPresenter().sendLog(101,1,page_name,str,"","");
    }
    /**
     * pageName goes in as the page name and str as the parameter.
     */
    public void logParameter(String pageName,String str){
        if (getPresenter() == null){
            return;
        }
        getPresenter().sendLog(101,1,page_name,pageName,"",str);
    }

    public P getPresenter() {
        return presenter;
    }
    public long startStamp, endStamp;

    @Override
    public void goShop() {
    }
    /**
     * Searches only this fragment's view; without a SimpleMultiStateView, the show* methods only
     * close the loading dialog.
     */
    private void initStateView() {
        stateView = view.findViewById(R.id.SimpleMultiStateView);
        if (stateView == null) {
            return;
        }
        stateView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        stateView.setEmptyResource(R.layout.view_empty)
                .setRetryResource(R.layout.view_retry)
                .setLoadingResource(R.layout.view_loading)
                .setNoNetResource(R.layout.view_nonet)
                .setGoShopResource(R.layout.view_go_shop)
                .build()
                .setonGoShoplistener(new MultiStateView.onGoShoplistener() {
                    @Override
                    public void onGoShop() {
                        BaseFragment.this.goShop();
                    }
                })
                .setonReLoadlistener(new MultiStateView.onReLoadlistener() {
                    @Override
                    public void onReload() {
                        // Retry reloads only when a network is available; otherwise it toasts the
                        // network error.
                        if (UtilsNet.isNetworkAvailable(context)) {
                            showLoading();
                            onRetry();
                        } else {
                            UtilsToast.LoadNetError();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases this view's bindings before the presenter is detached and the EventBus
        // registration from onCreateView is undone.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachMvpView();
            presenter.interruptHttp();
        }
        hideLoading();
        EventBus.getDefault().unregister(this);
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // loadingDialog exists only after onCreateView, so this must not be called earlier.
        if (!loadingDialog.isShowing()) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }

        }
    }

    @Override
    public void showSuccess() {
        hideLoading();
        if (stateView != null) {
            stateView.showContent();
        }
    }

    @Override
    public boolean showFaild() {
        hideLoading();
        if (stateView != null) {
            return stateView.showErrorView();
        }
        return false;
    }

    @Override
    public void showEmpty() {
        hideLoading();
        if (stateView != null) {
            stateView.showEmptyView();
        }
    }

    @Override
    public void showNoNet() {
        hideLoading();
        if (stateView != null) {
            stateView.showNoNetView();
        }
    }

    @Override
    public void showGoShop() {
        hideLoading();
        if (stateView != null) {
            stateView.showGoShop();
        }
    }

    /**
     * Unlike the activity base, a never-ask-again denial here only shows a toast; no settings
     * dialog is offered.
     */
    public void requestPermission(final String name) {
        if (rxPermissions == null) {
            // Built on the host activity, so the fragment must be attached when this runs.
            rxPermissions = new RxPermissions(getActivity());
        }
        rxPermissions.requestEach(name).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // `permission.name` is granted !
                    doWhat();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    UtilsToast.showToast("已拒绝权限" + permission.name);
                } else {
                    // Denied permission with ask never again
                    UtilsToast.showToast("已拒绝权限" + permission.name + "并不再询问");
                }
            }
        });
    }

    /**
     * 逐个申请多个权限
     *
     * @param permissions
     */
    public void requestPermissionList( String... permissions) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(getActivity());
        }
        // Each emitted Permission is handled on its own, so doWhat can run once for every granted
        // emission.
        rxPermissions.requestEach(permissions).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // `permission.name` is granted !
                    doWhat();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    UtilsToast.showToast("已拒绝权限" + permission.name);
                } else {
                    // Denied permission with ask never again
                    UtilsToast.showToast("已拒绝权限" + permission.name + "并不再询问");
                }
            }
        });
    }

    Map<String, String> keyMap = new HashMap<>();

    /**
     * Starts true and follows only onHiddenChanged; onPause sends the exit log only when this is
     * false.
     */
    public boolean isHidden = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
    }
}
