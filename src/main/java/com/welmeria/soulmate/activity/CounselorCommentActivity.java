/*
 * Shows one counselor's comments as a paged list, under a header with satisfaction counts and
 * filter toggles. initView reads the "id" extra, sends the first request and builds the header and
 * empty views. Pull-to-refresh, load-more, the filter taps and onRetry all call the presenter with
 * the shared page, isMyComment and level fields, and the reply comes back to resultSuccess.
 * resultSuccess parses the JSON, then either replaces the list (page 1) or appends to it (later
 * pages), and after a "002" reply it advances page. Refresh and the filter taps set page to 1
 * before requesting, so their reply replaces the list instead of appending to it.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.welmeria.soulmate.mvp.presenter.ConversationPresenter;
import com.welmeria.soulmate.view.customer.RefreshHeadView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CounselorCommentActivity extends BaseActivity<IView<Object>, ConversationPresenter> implements IView<Object> {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    /**
     * Next page to request. It starts at 1, goes back to 1 on refresh and on each filter tap, and
     * goes up after every "002" reply.
     */
    int page = 1;
    CommentRequest commentRequest;
    /**
     * Holds only the items of the latest reply, while commentData is the list the adapter shows,
     * built up across pages.
     */
    List<CommentRequest.CounselorCommentBean> commentData1 = new ArrayList<>();
    List<CommentRequest.CounselorCommentBean> commentData = new ArrayList<>();
    CounselorCommentAdapter mAdapter;
    private View headView;
    private View emptyView;
    private LinearLayout llPleaseYes;
    private LinearLayout llPleaseNo;
    private ImageView ivPleaseYes;
    private ImageView ivPleaseNo;
    private ImageView ivPleaseYesMore;
    private TextView tvPleaseDegree;
    private TextView tvPleaseMoreNum;
    private TextView tvPleaseNum;
    private TextView tvPleaseNoNum;
    private TextView tvPleaseName;
    private RelativeLayout llPleaseYesMore;
    private String userId;
    private TextView tvTitleNum;
    private LinearLayout llMyComment;
    private ImageView iv_my_comment;
    /**
     * Either 0 or 1, flipped by the my-comment row and sent with each request.
     */
    private int isMyComment = 0;
    /**
     * Rating filter sent with requests: -1 means none, and 3, 2 or 1 is set by the three header
     * icons; tapping the selected icon again sets it back to -1.
     */
    private int level=-1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    /**
     * Puts the counselor id under the "id" extra, which initView reads back into userId.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, CounselorCommentActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void requestLoading() {

    }

    /**
     * Only code 0 is handled, and then the reply's own code picks the branch: "002" brings data
     * and "005" brings none. If parsing yields null, nothing changes and the refresh animation is
     * not ended.
     */
    @Override
    public void resultSuccess(int code, Object data) {
        if (code == 0) {
            showSuccess();
            commentRequest = UtilsGson.getModelfromJson(data.toString(), CommentRequest.class);
            if (commentRequest != null) {
                if ("002".equals(commentRequest.getCode())) {
                    // Removes the empty footer that an earlier page-1 "005" reply may have added.
                    mAdapter.removeFooterView(emptyView);
                    tvTitleNum.setText("（" + commentRequest.getTotal() + "条）");
                    commentData1 = commentRequest.getList();
                    // On page 1 the header is refreshed only with no rating filter, and its counts
                    // only outside my-comment mode, so a filtered reply keeps the full totals.
                    // Example: level totals 3→5, 2→0, 1→2 show "5", hide the middle count and show
                    // "2".
                    if (page == 1) {
                        if (level==-1) {
                            tvPleaseName.setText(commentRequest.getUser_info().getTrue_name());
                            tvPleaseDegree.setText(commentRequest.getUser_info().getUser_satisfy());
                            if (isMyComment == 0) {
                                // Each count is hidden when it is zero rather than shown as 0.
                                if (commentRequest.getLevel_total().get_$3() != 0) {
                                    tvPleaseMoreNum.setText(commentRequest.getLevel_total().get_$3() + "");
                                    tvPleaseMoreNum.setVisibility(View.VISIBLE);
                                } else {
                                    tvPleaseMoreNum.setVisibility(View.GONE);
                                }
                                if (commentRequest.getLevel_total().get_$2() != 0) {
                                    tvPleaseNum.setText(commentRequest.getLevel_total().get_$2() + "");
                                    tvPleaseNum.setVisibility(View.VISIBLE);
                                } else {
                                    tvPleaseNum.setVisibility(View.GONE);
                                }
                                if (commentRequest.getLevel_total().get_$1() != 0) {
                                    tvPleaseNoNum.setText(commentRequest.getLevel_total().get_$1() + "");
                                    tvPleaseNoNum.setVisibility(View.VISIBLE);
                                } else {
                                    tvPleaseNoNum.setVisibility(View.GONE);
                                }
                            }
                        }

                        tvPleaseName.setText("的用户对疏解师" + commentRequest.getUser_info().getTrue_name() + "的服务感到满意");
                        commentData.clear();
                        commentData.addAll(commentData1);
                        // The same list object is refilled and handed back, so commentData and the
                        // adapter keep sharing one list.
                        mAdapter.setNewData(commentData);
                    } else {
                        // On later pages a non-empty result is appended and an empty one ends
                        // load-more.
                        if (commentData1.size() != 0) {
                            commentData.addAll(commentData1);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                    // Advances after every "002" reply, even an empty later page. Example: once
                    // page 1 loads, page becomes 2, so the next load-more asks for page 2.
                    page++;
                    mAdapter.loadMoreComplete();
                } else if ("005".equals(commentRequest.getCode())) {
                    // Past page 1 with a total of 0 the current list is kept and paging stops.
                    // Otherwise a page-1 reply clears the list and shows the empty footer.
                    if (commentRequest.getTotal() == 0 && page != 1) {
                        mAdapter.setNewData(commentData);
                        mAdapter.loadMoreEnd();
                    } else {
                        if (page == 1) {
                            commentData.clear();
                            mAdapter.setNewData(commentData);
                            mAdapter.setFooterView(emptyView);
                        }
                        mAdapter.loadMoreEnd();
                    }
                }
                // Ends the pull-to-refresh animation after either "002" or "005", whatever started
                // the request.
                refreshLayout.refreshComplete();
            }
        }
    }

    @Override
    public void resultFailure(String msg) {
        showFaild();
    }

    /**
     * Sends the request again with the current page and filters after the failure view was shown.
     */
    @Override
    public void onRetry() {
        showLoading();
        getPresenter().getCounselorComment(0, userId, page, isMyComment, level);
    }

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    /**
     * resultSuccess and initListener use the header views and emptyView found here. The first
     * request always asks for level -1.
     */
    @Override
    public void initView() {
        headTitle.setText("评价记录");
        showLoading();
        page_name="discuss_list";
        userId = getIntent().getStringExtra("id");
        // parameter and page_name are fields inherited from BaseActivity; the value the presenter
        // returns is kept in parameter.
        parameter=getPresenter().getCounselorComment(0, userId, page, isMyComment, -1);
        mAdapter = new CounselorCommentAdapter(commentData, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(mAdapter);
        // Inflated with no parent, then attached as the adapter's header below.
        headView = LayoutInflater.from(context).inflate(R.layout.top_comment_counselor, null);
        tvPleaseDegree = headView.findViewById(R.id.tv_please_degree);
        tvPleaseMoreNum = headView.findViewById(R.id.tv_please_yes_more_num);
        tvPleaseNum = headView.findViewById(R.id.tv_please_yes_num);
        tvPleaseNoNum = headView.findViewById(R.id.tv_please_no_num);
        llMyComment = headView.findViewById(R.id.ll_my_comment);
        iv_my_comment = headView.findViewById(R.id.iv_my_comment);
        tvPleaseName = headView.findViewById(R.id.tv_please_name);
        ivPleaseYesMore = headView.findViewById(R.id.iv_please_yes_more);
        ivPleaseYes = headView.findViewById(R.id.iv_please_yes);
        ivPleaseNo = headView.findViewById(R.id.iv_please_no);
        tvTitleNum = headView.findViewById(R.id.tv_title_num);
        mAdapter.setHeaderView(headView);
        // Stays detached until a page-1 "005" reply sets it as the footer.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_comment, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the head_back click through
        // CounselorCommentActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        outLogFinish();
    }

    /**
     * The handlers use header views that initView found, so they need initView to have run first.
     */
    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setHeaderView(new RefreshHeadView(context));
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets to page 1 so the reply replaces the list rather than appending to it.
                page = 1;
                getPresenter().getCounselorComment(0, userId, page, isMyComment, level);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the current page, which resultSuccess has already moved past the last
                // page loaded.
                getPresenter().getCounselorComment(0, userId, page, isMyComment, level);
            }
        }, recycleview);
        llMyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between 0 and 1 and mirrors the state on the icon. Example: 0 becomes 1
                // and selects iv_my_comment. The list then reloads from page 1.
                if (isMyComment == 0) {
                    isMyComment = 1;
                    iv_my_comment.setSelected(true);
                } else {
                    isMyComment = 0;
                    iv_my_comment.setSelected(false);
                }
                showLoading();
                page = 1;
                getPresenter().getCounselorComment(0, userId, page, isMyComment, level);
            }
        });
        ivPleaseYesMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselects all three icons first, so at most one stays selected. Example: with
                // level 2, tapping this icon again leaves none selected and level -1.
                clear();
                if (level!=3) {
                    ivPleaseYesMore.setSelected(true);
                    level=3;
                }else{
                    level=-1;
                }
                page = 1;
                getPresenter().getCounselorComment(0, userId, page, isMyComment, level);
            }
        });
        ivPleaseYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the icon above, for level 2.
                clear();
                if (level!=2) {
                    ivPleaseYes.setSelected(true);
                    level=2;
                }else{
                    level=-1;
                }
                page = 1;
                getPresenter().getCounselorComment(0, userId, page, isMyComment, level);
            }
        });
        ivPleaseNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the icon above, for level 1.
                clear();
                if (level!=1) {
                    ivPleaseNo.setSelected(true);
                    level=1;
                }else{
                    level=-1;
                }
                page = 1;
                getPresenter().getCounselorComment(0, userId, page, isMyComment, level);
            }
        });
    }

    /**
     * Deselects the three rating icons; each filter tap calls it before selecting its own icon.
     */
    private void clear() {
        ivPleaseYesMore.setSelected(false);
        ivPleaseYes.setSelected(false);
        ivPleaseNo.setSelected(false);
    }
}
