/*
 * Shows a paged, pull-to-refresh list of question posts for one request type and an optional tag,
 * loaded through MindPresenter. initView reads the arguments, picks the empty-view text, wires
 * pull-to-refresh, builds the row adapter over the shared `data` list and requests the first page.
 * initListener, which relies on the adapter built in initView, adds load-more and row clicks.
 * Refresh, load-more, retry and event 15 all call questionListRequest with the current `page`.
 * resultSuccess parses the JSON reply and, by response code, replaces or extends `data`, advances
 * `page`, or ends loading and shows the empty view.
 */
package com.welmeria.soulmate.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.TagConfigDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.mindsocial.MindSocialActivity;
import com.welmeria.soulmate.activity.mindsocial.NewWenDaDetailActivity;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.adjustsoul.QuestionListRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.MindPresenter;
import com.welmeria.soulmate.util.L;
import com.welmeria.soulmate.util.UtilsIntent;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 社区  fragment
 */
public class NewTab02ChildFragment extends BaseFragment<IView<Object>, MindPresenter> implements IView<Object> {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Next page number to request. It starts at 1, is reset to 1 by refresh and by event 15, and
     * is incremented only after a "002" reply in cases 6, 0, 2 and 7.
     */
    private int page = 1;
    /**
     * Overwritten from the arguments in initView. It chooses the empty-view text, and in
     * onEventMainThread it decides whether to reload.
     */
    private int requestType = 6;
    /**
     * Stays "" when the one-argument newInstance is used, because initView reads it with a ""
     * fallback.
     */
    private String tag_id = "";//分类id
    /**
     * Holds the list from the latest reply, while `data` is the list the adapter was built on and
     * the one pages are appended to.
     */
    private List<QuestionListRequest.QuestionBean> data1 = new ArrayList<>();
    List<QuestionListRequest.QuestionBean> data = new ArrayList<>();


    BaseQuickAdapter adapter;
    View emptyView;
    TextView tvEmpty;

    /**
     * Packs the type and tag id into the arguments that initView reads back.
     */
    public static NewTab02ChildFragment newInstance(int type, String tag_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("requestType", type);
        bundle.putString("tag_id", tag_id);
        NewTab02ChildFragment fragment = new NewTab02ChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static NewTab02ChildFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("requestType", type);
        NewTab02ChildFragment fragment = new NewTab02ChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_swiprefresh;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected MindPresenter createPresenter() {
        return new MindPresenter();
    }

    @Override
    public void initView(View view) {
        isCreated=true;
        // Without arguments the method stops here, before the refresh listener, the adapter and
        // the first request are set up.
        if (getArguments() == null) {
            return;
        }
        requestType = getArguments().getInt("requestType");
        tag_id = getArguments().getString("tag_id", "");
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_wenda, null);
        tvEmpty = emptyView.findViewById(R.id.tv_msg);
        // Types with no case here, such as -1, keep the text from the layout.
        switch (requestType) {
            case 2:
                tvEmpty.setText("你还没有说过心事哦！");
                break;
            case 7:
                tvEmpty.setText("暂时没有故事！");
                break;
            case 0:
                tvEmpty.setText("暂时没有最新问答！");
                break;
            case 6:
                tvEmpty.setText("暂时没有精选问答！");
                break;
        }
        /**
         * 下拉刷新
         */
        swipeRefresh.setColorSchemeResources(R.color.colorBlue);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so resultSuccess clears and replaces `data` instead
                // of appending to it.
                page = 1;
                getPresenter().questionListRequest(page, tag_id, requestType);
            }
        });

        /**
         * 初始化adapter
         */
        adapter = new BaseQuickAdapter<QuestionListRequest.QuestionBean, BaseViewHolder>(R.layout.item_adjust_soul, data) {
            @Override
            protected void convert(BaseViewHolder holder, final QuestionListRequest.QuestionBean item) {
                holder.setText(R.id.item_content, item.getQuestionDes());
                holder.setText(R.id.item_num, item.getAnswerTotal());
                holder.setText(R.id.item_time, item.getReply_time());
                holder.setText(R.id.item_title, item.getQuestionTitle());
                // Tag ids "0" to "3" each set a label and a colour. Any other value sets nothing
                // here.
                switch (item.getTag_id()) {
                    case "0":
                        holder.setText(R.id.item_type, "[心事]");
                        holder.setTextColor(R.id.item_type, context.getResources().getColor(R.color.colorOrange2));
                        break;
                    case "1":
                        //求助
                        holder.setText(R.id.item_type, "[求助]");
                        holder.setTextColor(R.id.item_type, context.getResources().getColor(R.color.colorOrange1));
                        break;
                    case "2":
                        //故事
                        holder.setText(R.id.item_type, "[故事]");
                        holder.setTextColor(R.id.item_type, context.getResources().getColor(R.color.colorBlue));
                        break;
                    case "3":
                        holder.setText(R.id.item_type, "[讨论]");
                        holder.setTextColor(R.id.item_type, context.getResources().getColor(R.color.colorGreen2));
                        break;
                }

                // The category text is shown only when the category is non-empty; otherwise it
                // is cleared, so a recycled row keeps no old text.
                if (!TextUtils.isEmpty(item.getQuestionCat())) {
                    holder.setText(R.id.item_tag_name, "#" + item.getQuestionCat() + "#");
                } else {
                    holder.setText(R.id.item_tag_name, "");
                }

                // The category opens MindSocialActivity only if the item has a cat id and the
                // local LitePal TagConfigDao table holds a row with that config_id. An empty
                // result makes get(0) throw IndexOutOfBoundsException, which is caught and ends
                // the click. A NullPointerException is only logged, and the launch still happens.
                holder.setOnClickListener(R.id.item_tag_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(item.getCat_id())) {
                            return;
                        }

                        try {
                            TagConfigDao bean = DataSupport.where("config_id = ?", item.getCat_id()).find(TagConfigDao.class).get(0);
                            if (bean == null) {
                                return;
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                            return;
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                        MindSocialActivity.launch(context, item.getCat_id());
                    }
                });

                // The count is joined with "" so that setText gets a String rather than an int,
                // which it would read as a resource id.
                holder.setText(R.id.item_read_num, item.getReading_number() + "");
                //item.getIs_recommend()==1为被精选 0 为正常
                if (1 == item.getIs_recommend()) {
                    holder.getView(R.id.iv_jing).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_jing).setVisibility(View.GONE);
                }

            }
        };
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        getPresenter().questionListRequest(page, tag_id, requestType);
    }

    private boolean isCreated = false;

    @Override
    public void initListener() {
        // Load-more asks for `page`, which already points past the last loaded page. For example,
        // after page 1 loads, `page` is 2, so reaching the bottom requests page 2.
        adapter.setEnableLoadMore(true);
        //上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().questionListRequest(page, tag_id, requestType);

            }
        }, recycleview);

        /**
         * 跳转到问答详情
         */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Users for whom isLoad is false stay on the list. Others open the detail with the
                // question id and request code 0, and the result comes back in onActivityResult.
                if (!UtilsIntent.isLoad(context)) {
                    return;
                }
                Intent intent = new Intent(context, NewWenDaDetailActivity.class);
                intent.putExtra("id", ((QuestionListRequest.QuestionBean) adapter.getItem(position)).getQuestionId());
                startActivityForResult(intent, 0);
            }
        });
    }

    /**
     * 回调
     *
     * @param type   请求码
     * @param object 返回结果
     */
    @Override
    public void resultSuccess(int type, Object object) {
        // The spinner is stopped before parsing, so it also stops when the reply cannot be parsed
        // and the method returns early.
        showSuccess();
        swipeRefresh.setRefreshing(false);
        // The reply object is cast to a String and parsed as JSON.
        QuestionListRequest model = UtilsGson.getModelfromJson((String) object, QuestionListRequest.class);
        if (model == null) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        // Codes handled: "002" is a page of data, "001" and "005" mean nothing more to load, and
        // "003" shows the empty view. Trace for type 0 on page 1 with "002" and 10 items: the
        // footer is removed, `data` is cleared and refilled with 10 rows, loadMoreComplete runs
        // and `page` becomes 2. A later "001" with rows present only calls loadMoreEnd(), and
        // `page` stays 2.
        switch (type) {
            //问答模块
            case 6: //精选
                if (model.getCode().equals("002")) {
                    data1 = model.getList();
                    // Page 1 clears `data` first to drop rows from before a refresh. It also
                    // removes the empty footer that an earlier "001" may have added.
                    if (page != 1) {
                        data.addAll(data1);
                        adapter.setNewData(data);
                    } else {
                        adapter.removeFooterView(emptyView);
                        data.clear();
                        data.addAll(data1);
                        adapter.setNewData(data);
                    }
                    adapter.loadMoreComplete();
                    // The page moves on only after a successful reply, so a failed or empty
                    // request asks for the same page again.
                    page++;
                } else if (model.getCode().equals("001")) {
                    // With nothing loaded, the empty view is added as a footer and
                    // loadMoreEnd(true) hides the load-more end view. With rows present, the end
                    // view stays.
                    if (data.size() == 0) {
                        adapter.setFooterView(emptyView);
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreEnd();
                    }
                    return;
                } else if ("005".equals(model.getCode())) {
                    if (data.size() == 0) {
                        adapter.setEmptyView(emptyView);
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreEnd();

                    }
                } else if ("003".equals(model.getCode())) {
                    adapter.setEmptyView(emptyView);
                    return;
                }
                break;
            // Case -1 points `data` at the reply's own list and leaves `page` unchanged, so it
            // never appends.
            case -1:
                if (model.getCode().equals("002")) {
                    data = (model.getList());
                    adapter.setNewData(data);
                    adapter.loadMoreComplete();
                } else if (model.getCode().equals("001")) {
                    if (data.size() == 0) {
                        adapter.setFooterView(emptyView);
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreEnd();
                    }
                    return;
                } else if ("005".equals(model.getCode())) {
                    if (data.size() == 0) {
                        adapter.setEmptyView(emptyView);
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else if ("003".equals(model.getCode())) {
                    adapter.setEmptyView(emptyView);
                    return;
                }
                break;
            // These three types share the same page handling as case 6.
            case 0://最新
            case 2://我的
            case 7://故事墙
                if (model.getCode().equals("002")) {
                    data1 = (model.getList());
                    if (page != 1) {
                        data.addAll(data1);
                        adapter.setNewData(data);
                    } else {
                        adapter.removeFooterView(emptyView);
                        data.clear();
                        data.addAll(data1);
                        adapter.setNewData(data);
                    }
                    adapter.loadMoreComplete();
                    page++;
                } else if (model.getCode().equals("001")) {
                    if (data.size() == 0) {
                        adapter.setFooterView(emptyView);
                        adapter.loadMoreEnd(true);

                    } else {
                        adapter.loadMoreEnd();
                    }
                    return;
                } else if ("005".equals(model.getCode())) {
                    if (data.size() == 0) {
                        adapter.setEmptyView(emptyView);
                        adapter.loadMoreEnd(true);

                    } else {
                        adapter.loadMoreEnd();
                    }
                } else if ("003".equals(model.getCode())) {
                    adapter.setEmptyView(emptyView);
                    return;
                }
                break;
        }
    }

    @Override
    public void resultFailure(String message) {
        // A failure only stops the spinner. `page` is unchanged, so onRetry or load-more asks for
        // the same page.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRetry() {
        getPresenter().questionListRequest(page, tag_id, requestType);
    }

    @Override
    public void onEventMainThread(Event event) {
        // Event code 15 reloads from page 1 only for types 0 and 2. Other types ignore it.
        if (event.getCode() == 15) {
            if (requestType == 0 || requestType == 2) {
                page = 1;
                getPresenter().questionListRequest(page, tag_id, requestType);
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        L.i("res", "问答子页======" + hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            isCreated = false;
        }
    }

    @Override
    public void requestLoading() {

    }
}
