/*
 * Shows a paged, pull-to-refresh list of counselor comment records. initView sets the empty
 * layout, title and adapter, then sends the first request for page 1. initListener wires
 * pull-to-refresh, which resets page to 1, and load-more, which requests the current page, to the
 * same presenter call. Replies come back through resultSuccess, which parses the JSON, replaces or
 * appends into data, advances page and switches between the empty and content states. The field
 * page is shared by every request path and only moves forward on a "002" reply.
 */
package com.welmeria.soulmate.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.adapter.CounselorCommentAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.counselor.CommentRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.CommentPresenter;
import com.welmeria.soulmate.view.customer.RefreshHeadView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：评价记录
 */
public class CommentActivity extends BaseActivity<IView<String>, CommentPresenter> implements IView<String> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    CounselorCommentAdapter adapter;
    /**
     * Holds only the items of the latest reply; data is the list the adapter shows and collects
     * across pages.
     */
    private List<CommentRequest.CounselorCommentBean> data1 = new ArrayList<>();
    private List<CommentRequest.CounselorCommentBean> data = new ArrayList<>();
    /**
     * Next page to request, starting at 1; refresh and retry reset it, and resultSuccess
     * increments it after a "002" reply.
     */
    private int page = 1;

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void initView() {
        //空布局
        stateView.setEmptyResource(R.layout.view_empty_comment);
        headTitle.setText("评价记录");
        refreshLayout.setHeaderView(new RefreshHeadView(context));
        // The adapter is given the same data list that resultSuccess later fills and passes back
        // through setNewData.
        adapter = new CounselorCommentAdapter(data,context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        showLoading();
        page_name="discuss_list";
        // The first request asks for page 1; its return value is kept in the inherited parameter
        // field next to page_name.
        parameter=getPresenter().getCommentList(0,page);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Going back to 1 makes resultSuccess replace data instead of appending to it.
                page = 1;
                getPresenter().getCommentList(0,page);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page has already been advanced past the last loaded page, so this asks for the
                // next one.
                getPresenter().getCommentList(0,page);
            }
        },recycleview);
    }


    @Override
    public void resultSuccess(int fiag, String m) {
        showSuccess();
                if (fiag == 0) {
                    CommentRequest bean = UtilsGson.getModelfromJson(m, CommentRequest.class);
                    data1.clear();
                    // Only a "002" code changes data and page; "005" ends load-more; a null parse
                    // or any other code leaves both unchanged.
                    if (bean != null && "002".equals(bean.getCode())) {
                        data1 = bean.getList();
                        // Example: the first load with page 1 replaces data with 10 items and page
                        // becomes 2; load-more then requests page 2, appends its items, and page
                        // becomes 3.
                        if (page != 1) {
                            data.addAll(data1);
                        } else {
                            data.clear();
                            data.addAll(data1);
                        }
                        adapter.setNewData(data);
                        adapter.loadMoreComplete();
                        page++;
                    } else if (bean != null && "005".equals(bean.getCode())) {
                        adapter.loadMoreEnd();
                    }
                    // The refresh indicator is stopped for every flag-0 reply, then the state view
                    // follows the size of the whole accumulated list.
                    refreshLayout.refreshComplete();
                    if(data.size()==0){
                        showEmpty();
                    }else{
                        showSuccess();
                    }
                }
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        outLogFinish();
    }

    @Override
    public void resultFailure(String failure) {
        // Switches to the failure state; page and data keep their values.
        showFaild();
    }

    @Override
    public void onRetry() {
        // Retry starts again at page 1, so the reply replaces data.
        page=1;
        getPresenter().getCommentList(0,page);
    }

    @Override
    public void requestLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }
}
