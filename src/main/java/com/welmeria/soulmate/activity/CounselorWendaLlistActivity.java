/*
 * Shows a counselor's answered questions as a paged, pull-to-refresh list under a header that
 * holds an answer count and a wrap of category chips. initView sends two presenter requests tagged
 * 0 and 1, and resultSuccess routes each response by that tag: 0 fills the question list and 1
 * fills the header. The fields page, selIndex and cat_id are shared by refresh, load-more, retry
 * and chip clicks, which all resend request 0 with the current values. Tapping a row opens the
 * question detail screen for that item's question id.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.mindsocial.NewWenDaDetailActivity;
import com.welmeria.soulmate.adapter.CounselorWendaAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.counselor.WenDaRequest;
import com.welmeria.soulmate.bean.wenda.WendaTypeBean;
import com.welmeria.soulmate.bean.wenda.WendaTypeRequest;
import com.welmeria.soulmate.inter.CustomerOnItemClickListener;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.ConversationPresenter;
import com.welmeria.soulmate.view.customer.KeySelWordLayout;
import com.welmeria.soulmate.view.customer.RefreshHeadView;
import com.welmeria.soulmate.view.statueview.SimpleMultiStateView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CounselorWendaLlistActivity extends BaseActivity<IView<Object>,ConversationPresenter> implements IView<Object> {


    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    @BindView(R.id.SimpleMultiStateView)
    SimpleMultiStateView SimpleMultiStateView;
    private View headView;
    CounselorWendaAdapter adapter;
    private WenDaRequest commentRequest;


    private KeySelWordLayout keyWordLayout;
    private String userId;
    private List<WendaTypeBean> keyData1 = new ArrayList<>();
    private List<WendaTypeBean> keyData = new ArrayList<>();
    private TextView tvTitleNum;
    private RelativeLayout rlMore;
    private ImageView ivMore;
    /**
     * Next page to request, starting at 1. It advances only after a "002" response and is reset to
     * 1 by refresh and by chip clicks.
     */
    int page = 1;
    /**
     * Index into keyData of the highlighted chip, kept so that redraws after expanding or
     * collapsing the chip wrap keep the same selection.
     */
    int selIndex = 0;
    /**
     * Category filter sent with request 0. It is empty until a chip is tapped, and after that it
     * holds that chip's config id as text.
     */
    private String cat_id = "";

    /**
     * Starts this screen with the given string under the "id" extra, which initView reads back as
     * userId.
     */
    public static void launch(Context context, String cat_id) {
        Intent intent = new Intent(context, CounselorWendaLlistActivity.class);
        intent.putExtra("id", cat_id);
        context.startActivity(intent);
    }

    List<WenDaRequest.CounselorWenDaBean> data1 = new ArrayList<>();
    List<WenDaRequest.CounselorWenDaBean> data = new ArrayList<>();


    @Override
    public void resultSuccess(int requestType, Object result) {
        // Tag 0 is the question-list request, sent with userId, page and cat_id.
        if (requestType == 0) {
            commentRequest = UtilsGson.getModelfromJson(result.toString(), WenDaRequest.class);
            // An unparseable body returns early, so the loading state and the pull-to-refresh
            // header are left as they were.
            if (commentRequest == null) {
                return;
            }
            //申请成功
            showSuccess();
            // Code "002" carries a page of results. On page 1 the list is replaced, for example
            // after a refresh or a chip change. On later pages an empty list ends load-more, and
            // any other list is appended.
            if ("002".equals(commentRequest.getCode())) {
                data1 = commentRequest.getList();
                if (page == 1) {
                    data.clear();
                    data.addAll(data1);
                    adapter.setNewData(data);
                } else {
                    if (data1.size() != 0) {
                        data.addAll(data1);
                        adapter.notifyDataSetChanged();
                        adapter.notifyLoadMoreToLoading();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
                // Incremented after every "002" response, empty ones included. Once load-more has
                // ended, further requests wait until a refresh or chip click resets page to 1.
                page++;
                adapter.loadMoreComplete();
            } else if ("005".equals(commentRequest.getCode())) {
                if (commentRequest.getTotal().equals("0")) {
                    data.clear();
                    adapter.setNewData(data);
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreEnd();
                }
            }
            // Runs for both codes, so the pull-to-refresh header closes whether or not the rows
            // changed.
            refreshLayout.refreshComplete();
        } else if (requestType == 1) {
            // Tag 1 fills the header with the answer-count text and the category chips.
            WendaTypeRequest wendaTypeRequest = UtilsGson.getModelfromJson((String) result, WendaTypeRequest.class);
            if (UtilsGson.isSuccess(wendaTypeRequest)) {
                tvTitleNum.setText("该疏解师回答了" + wendaTypeRequest.getData().getAnswer_num() + "条问答");
                //上部分数据
                keyData1 = wendaTypeRequest.getData().getList();
                // An "all" chip built from the total answer count is prepended, so chip index 0 is
                // that entry and the server categories start at index 1.
                keyData.add(new WendaTypeBean(wendaTypeRequest.getData().getAnswer_num(), 0, "全部"));
                keyData.addAll(keyData1);
                keyWordLayout.setData(keyData, R.layout.item_key_wrap_42, selIndex);
            }
        }
    }

    @Override
    public void resultFailure(String result) {
        showFaild();
    }


    @Override
    public void onRetry() {
        showLoading();
        // Retries with the current page and cat_id, so a failure part-way through paging retries
        // that same page.
        getPresenter().getCounselorWenDa(0, userId, page, cat_id);
    }

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    @Override
    public void initView() {
        headTitle.setText("问答列表");
        userId = this.getIntent().getStringExtra("id");
        adapter = new CounselorWendaAdapter(data, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));

        headView = LayoutInflater.from(context).inflate(R.layout.top_wenda_counselor, null);
        keyWordLayout = headView.findViewById(R.id.key_layout);
        tvTitleNum = headView.findViewById(R.id.tv_title_num);
        rlMore = headView.findViewById(R.id.rl_select_more);
        ivMore = headView.findViewById(R.id.iv_arrow);
        adapter.setHeaderView(headView);
        recycleview.setAdapter(adapter);
        showLoading();
        // Both requests are sent here, and resultSuccess tells their responses apart by the tags 0
        // and 1.
        parameter = getPresenter().getCounselorWenDa(0, userId, page, cat_id);
        getPresenter().getWenDaTypeNum(userId, 1);
        // Draws the chip wrap with the still-empty keyData and index 0 until the tag 1 response
        // fills it.
        keyWordLayout.setData(keyData, R.layout.item_key_wrap_42, 0);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setHeaderView(new RefreshHeadView(context));
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //刷新数据
                page = 1;
                getPresenter().getCounselorWenDa(0, userId, page, cat_id);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {  //添加底部去加载布局
            @Override
            public void onLoadMoreRequested() {
                // Uses page as the last "002" response left it, which already points at the next
                // page.
                getPresenter().getCounselorWenDa(0, userId, page, cat_id);
            }
        }, recycleview);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                outLog();
                NewWenDaDetailActivity.launch(context, data.get(position).getQuestionId());
            }
        });


        rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the chip wrap between two lines and a limit of 100 lines. It redraws
                // with selIndex so the highlighted chip stays selected, and it flips the arrow
                // icon to match.
                if (keyWordLayout.getMaxLine() == 2) {
                    keyWordLayout.setMaxLine(100);
                    keyWordLayout.setData(keyData, R.layout.item_key_wrap_42, selIndex);
                    ivMore.setImageResource(R.drawable.ic_arrow_up_blue);
                } else {
                    keyWordLayout.setMaxLine(2);
                    keyWordLayout.setData(keyData, R.layout.item_key_wrap_42, selIndex);
                    ivMore.setImageResource(R.drawable.ic_arrow_down_blue);
                }
            }
        });

        keyWordLayout.setCustomerOnItemClickListener(new CustomerOnItemClickListener() {
            @Override
            public void onItemClick(final int selIndex) {
                // Records the chip, resets to page 1 and sets cat_id from that chip's config id,
                // so the next response replaces the list with that category's questions. Refresh
                // and load-more keep using this cat_id afterward.
                keyWordLayout.setDateSel(selIndex);
                CounselorWendaLlistActivity.this.selIndex = selIndex;
                page = 1;
                showLoading();
                cat_id = keyData.get(selIndex).getConfig_id() + "";
                //点击了分类 更新数据
                getPresenter().getCounselorWenDa(0, userId, page, cat_id);

            }
        });

    }


    @OnClick(R.id.head_back)
    public void onViewClicked() {
        outLogFinish();
    }

    @Override
    public void requestLoading() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }
}
