/*
 * Shows a paged list of system messages with pull-to-refresh and load-more. The presenter is asked
 * for pages through getMsg(0, page). Each JSON reply comes back to resultSuccess with tag 0, where
 * it is parsed and either replaces the list (page 1) or is appended to it. The page field is
 * shared by refresh, load-more and the result handler: refresh resets it to 1, and it advances
 * only after a non-empty successful page. Tapping a message opens a screen chosen by the message's
 * type.
 */
package com.welmeria.soulmate.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.mindsocial.NewWenDaDetailActivity;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.msg.MsgRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.MsgPresenter;
import com.welmeria.soulmate.view.customer.RefreshHeadView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MsgSystemActivity extends BaseActivity<IView<String>, MsgPresenter> implements IView<String> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;

    /**
     * Adapter over data; each row shows the update time, title and value of one message.
     */
    BaseQuickAdapter<MsgRequest.DataBean.MessageItemBean, BaseViewHolder> adapter;
    /**
     * Holds only the latest response page; each parsed message list replaces it.
     */
    private List<MsgRequest.DataBean.MessageItemBean> data1 = new ArrayList<>();
    /**
     * Backing list of the adapter, so positions passed to the item click handler index into it.
     */
    private List<MsgRequest.DataBean.MessageItemBean> data = new ArrayList<>();
    /**
     * Next page to request, starting at 1. Example: after page 1 returns items, page becomes 2 and
     * the next load-more asks for page 2.
     */
    private int page = 1;
    View emptyView;

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void initView() {
        showSuccess();
        headTitle.setText("系统消息");
        // Starts the first load for page 1 as soon as the view is set up; the reply arrives in
        // resultSuccess.
        parameter = getPresenter().getMsg(0, page);

        //设置适配器
        adapter = new BaseQuickAdapter<MsgRequest.DataBean.MessageItemBean, BaseViewHolder>(R.layout.item_msg_layout, data) {
            @Override
            protected void convert(BaseViewHolder helper, MsgRequest.DataBean.MessageItemBean item) {
                helper.setText(R.id.item_date, item.getUpdated_time());
                helper.setText(R.id.item_title, item.getTitle());
                helper.setText(R.id.item_content, item.getValue());
            }
        };
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        // Inflated once and reused whenever the list ends up empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_comment, null);
        TextView tvMsg = (TextView) emptyView.findViewById(R.id.tv_msg);
        tvMsg.setText("你还没有系统信息！");
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setHeaderView(new RefreshHeadView(context));
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes resultSuccess replace the list instead of appending to it.
                page = 1;
                getPresenter().getMsg(0, page);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current page without changing it, so after a failure the same page is
                // requested again.
                getPresenter().getMsg(0, page);
            }
        }, recycleview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                outLog();
                // Type 1 opens NewWenDaDetailActivity with type_id, type 2 opens
                // OrderDetailActivity with "3" and type_id, and type 3 opens CouponListActivity;
                // any other type does nothing.
                switch (data.get(position).getType()) {
                    case 1:
                        NewWenDaDetailActivity.launch(context, data.get(position).getType_id()+"");
                        break;
                    case 2:
                        OrderDetailActivity.launch(context, "3", data.get(position).getType_id()+"");
                        break;
                    case 3:
                        startActivity(new Intent(context, CouponListActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int tag, String data) {
        // Only tag 0, the message-list request, is handled; replies with other tags are ignored.
        if (tag == 0) {
            MsgRequest request = UtilsGson.getModelfromJson(data, MsgRequest.class);
            data1.clear();
            // Ends the pull-to-refresh animation for every tag-0 reply, whatever its code.
            refreshLayout.refreshComplete();
            // Code "002" carries a page of messages and "005" ends load-more. Any other code, or a
            // reply that fails to parse, leaves the list unchanged.
            if (request != null && "002".equals(request.getCode())) {
                data1 = request.getData().getMessage_list();

                // An empty page ends paging and returns before page advances. On page 1 it also
                // clears the list and shows the empty view.
                if (data1.size() == 0) {
                    if (page == 1) {
                        this.data.clear();
                        adapter.setNewData(this.data);
                        adapter.setEmptyView(emptyView);
                    }
                    adapter.loadMoreEnd();
                    return;
                }
                // Later pages are appended, while page 1 replaces the whole list, so a refresh
                // drops earlier pages.
                if (page != 1) {
                    this.data.addAll(data1);
                } else {
                    this.data.clear();
                    this.data.addAll(data1);
                }
                adapter.setNewData(this.data);
                adapter.loadMoreComplete();
                // Advances only after a non-empty page is shown, so the next load-more asks for
                // the following page.
                page++;
            } else if (request != null && "005".equals(request.getCode())) {
                adapter.loadMoreEnd();
            }
            // Shows the empty view whenever nothing has loaded, including after a "005" or an
            // unknown code on a first load.
            if (this.data.size() == 0) {
                adapter.setEmptyView(emptyView);
            } else {
                showSuccess();
            }
        }

    }

    @Override
    public void resultFailure(String str) {
        // Stops the refresh animation and marks load-more as failed. The page number is left as it
        // was.
        refreshLayout.refreshComplete();
        adapter.loadMoreFail();
        showFaild();
    }


    @Override
    public void onRetry() {

    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        outLogFinish();
    }
}
