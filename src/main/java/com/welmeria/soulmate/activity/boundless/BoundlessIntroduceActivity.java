/*
 * Shows an introduction page: eleven local images are loaded into image views, and a counselor
 * list is loaded from the server. A diagnose button sends a request through the presenter.
 * Presenter results come back through resultSuccess, which picks a branch by its type argument.
 * Type 0 parses the list response and replaces the adapter's data. Type 1 shows a dialog once the
 * diagnose request succeeds. The loading, retry and failure callbacks are empty, so a failed
 * request shows nothing.
 */
package com.welmeria.soulmate.activity.boundless;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.adapter.CounselorBoundlessAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.counselor.CounselorBean;
import com.welmeria.soulmate.bean.counselor.CounselorListHomeRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab01Presenter;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.dialog.DiagnoseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own IView, so the presenter calls back into resultSuccess and the other
 * callbacks below.
 */
public class BoundlessIntroduceActivity extends BaseActivity<IView<Object>, Tab01Presenter> implements IView<Object> {

    @BindView(R.id.iv_introduce_01)
    ImageView ivIntroduce01;
    @BindView(R.id.iv_introduce_02)
    ImageView ivIntroduce02;
    @BindView(R.id.iv_introduce_03)
    ImageView ivIntroduce03;
    @BindView(R.id.iv_introduce_04)
    ImageView ivIntroduce04;
    @BindView(R.id.iv_introduce_05)
    ImageView ivIntroduce05;
    @BindView(R.id.iv_introduce_06)
    ImageView ivIntroduce06;
    @BindView(R.id.iv_introduce_08)
    ImageView ivIntroduce08;
    @BindView(R.id.iv_introduce_09)
    ImageView ivIntroduce09;
    @BindView(R.id.iv_introduce_10a_01)
    ImageView ivIntroduce10a;
    @BindView(R.id.iv_introduce_10a_02)
    ImageView ivIntroduce10a2;
    @BindView(R.id.iv_introduce_10b)
    ImageView ivIntroduce10b;
    @BindView(R.id.iv_time_limit_diagnose)
    ImageView ivTimeLimitDiagnose;

    /**
     * Starts the page with a plain Intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BoundlessIntroduceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Tab01Presenter createPresenter() {
        return new Tab01Presenter();
    }

    @Override
    public void initView() {
        // The adapter starts with the empty list from the field initializer, which has already run
        // at construction, so it is not null here.
        boundlessAdapter = new CounselorBoundlessAdapter(boundlessData, context);
        boundlessRecycleView.setLayoutManager(new LinearLayoutManager(context));
        boundlessRecycleView.setAdapter(boundlessAdapter);
        boundlessRecycleView.setNestedScrollingEnabled(false);
        // The parsed response of this request is handled in resultSuccess under type 0.
        getPresenter().CounselorHomeRequestList(0, 1, "8");
        boundlessAdapter.setNewData(boundlessData);
        page_name = "infinite";

        // Glide loads these drawables asynchronously, tied to the context's lifecycle.
        Glide.with(context).load(R.drawable.bg_boundless_introduce_01).into(ivIntroduce01);
        Glide.with(context).load(R.drawable.bg_boundless_introduce_02).into(ivIntroduce02);
        Glide.with(context).load(R.drawable.bg_boundless_introduce_03).into(ivIntroduce03);
        Glide.with(context).load(R.drawable.bg_boundless_introduce_04).into(ivIntroduce04);
        Glide.with(context).load(R.drawable.bg_boundless_introduce_05).into(ivIntroduce05);
        Glide.with(context).load(R.drawable.bg_boundless_introduce_06).into(ivIntroduce06);
        Glide.with(context).load(R.drawable.bg_boundless_introduce_08).into(ivIntroduce08);
        Glide.with(context).load(R.drawable.bg_boundless_introduce_09).into(ivIntroduce09);
        Glide.with(context).load(R.drawable.bg_boundless_introduce_10_a_01).into(ivIntroduce10a);
        Glide.with(context).load(R.drawable.bg_boundless_introduce_10_a_02).into(ivIntroduce10a2);
        Glide.with(context).load(R.drawable.bg_boundless_introduce_10_b).into(ivIntroduce10b);
    }


    @Override
    public void initListener() {
        super.initListener();
        // An item click only logs; nothing is opened.
        boundlessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes boundlessData, which matches the adapter because
                // resultSuccess hands the adapter that same list. For example, a user id of 42
                // gives {"talent_id":"42"}.
                String getpram = "{\"talent_id\":\"" + boundlessData.get(position).getUser_id() + "\"}";
                logParameter("home_talent_boundless", getpram);
            }
        });
    }

    @BindView(R.id.recycleview)
    RecyclerView boundlessRecycleView;

    CounselorBoundlessAdapter boundlessAdapter;


    /**
     * The dialog is created on the first successful diagnose response and then reused.
     */
    private DiagnoseDialog diagnoseDialog;

    @Override
    public void resultSuccess(int type, Object data) {
        switch (type) {
            case 0:
                // The data is cast to String. If parsing returns null, the branch does nothing and
                // shows no message.
                CounselorListHomeRequest counselorListHomeRequest = UtilsGson.getModelfromJson((String) data, CounselorListHomeRequest.class);
                if (counselorListHomeRequest != null) {
                    // Only code "002" counts as success; any other code shows the server's msg as
                    // a toast.
                    if (counselorListHomeRequest != null && "002".equals(counselorListHomeRequest.getCode())) {
                        // The field is reassigned before setNewData, so later item clicks index
                        // the list the adapter now shows.
                        boundlessData = counselorListHomeRequest.getData().getTalent_list();
                        boundlessAdapter.setNewData(boundlessData);
                    } else {
                        UtilsToast.showToast(counselorListHomeRequest.getMsg());
                    }
                }
                break;
            case 1:
                BaseEntity baseEntity = UtilsGson.getModelfromJson((String) data, BaseEntity.class);
                // Only a successful diagnose response opens the dialog; failures show nothing.
                if (UtilsGson.isSuccess(baseEntity)) {
                    if (diagnoseDialog == null) {
                        diagnoseDialog = new DiagnoseDialog(context);
                    }
                    diagnoseDialog.show();
                }
                break;

        }
    }

    /**
     * The list starts empty and is replaced, not appended to, when a list response arrives.
     */
    private List<CounselorBean> boundlessData = new ArrayList<>();

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void resultFailure(String error) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_boundless_introduce;
    }


    @OnClick({R.id.iv_time_limit_diagnose})
    public void onViewClicked() {
        // The nested check repeats the same isLoad call, so the branch runs only when it returns
        // true.
        if (UtilsIntent.isLoad(context)) {
            if (UtilsIntent.isLoad(context)) {
                // Identity 0 sends diagnosePush(1) and logs the button; any other identity gets a
                // warning snack instead.
                if (Global.getUserInfoBeanX().getIdentity() == 0) {
                    getPresenter().diagnosePush(1);
                    logParameter("infinite_button_01");
                } else {
                    UtilsSnack.getInstance(activity).showWaring("疏解师不能进行诊断！");
                }
            }
        }
    }
}
