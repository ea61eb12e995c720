/*
 * Shows a paged, pull-to-refresh list of questions split across three tabs whose labels sit in a
 * list header, fetching pages through MindPresenter and drawing rows with a BaseQuickAdapter. Each
 * tab is keyed by a request type (6, 0 or 2) held in requestType, and each has its own page
 * counter and its own cached list. The adapter is always pointed at the list of the active tab.
 * Refresh, load-more, retry and tab clicks branch on requestType to pick a counter and send a
 * request. Responses come back through resultSuccess, which branches on the same three values to
 * fill the matching list, advance its counter and set the adapter's load state.
 */
package com.welmeria.soulmate.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.webview.WebViewActivity;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.adjustsoul.QuestionListRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.MindPresenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.view.customer.RefreshHeadView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the fragment and the presenter's view callback, so presenter results land in
 * resultSuccess and resultFailure below.
 */
public class TabAdjustFragment extends BaseFragment<IView<Object>, MindPresenter>
        implements IView<Object> {
    /**
     * List header inflated in initView that holds the three tab labels, so the tabs scroll away
     * with the rows instead of staying fixed.
     */
    View headView;
    @BindView(R.id.statue_bar_user)
    ImageView statueBar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    /**
     * Tab labels looked up in headView: tab_new is the view with id tab_choice and selects type 6,
     * tab_hot has id tab_new and selects type 0, and tab_me selects type 2.
     */
    TextView tab_new;
    TextView tab_hot;
    TextView tab_me;
    BaseQuickAdapter<QuestionListRequest.QuestionBean, BaseViewHolder> adapter;
    /**
     * Next page to request per tab: choicePage for type 6, newPage for 0, mePage for 2. Each
     * starts at 1, goes back to 1 on refresh or retry, and rises by one after every successful
     * page. For example, choicePage 1 loads and replaces dataChoice and becomes 2, then load-more
     * asks for page 2, appends it and makes it 3.
     */
    private int choicePage=1;
    private int newPage=1;
    private int mePage=1;
    /**
     * Active request type; 6 is the default, so the first request and the first highlighted tab
     * both belong to type 6.
     */
    private int requestType=6;
    @BindView(R.id.tv_quick_question)
    TextView tvRuickQuestion;
    /**
     * Initial backing list for the adapter; setNewData later swaps in a tab's own list.
     */
    List<QuestionListRequest.QuestionBean> data=new ArrayList<>();

    /**
     * The lists ending in 1 hold only the latest page of a response. The unsuffixed lists build up
     * all pages of a tab, and they are the lists the adapter shows and item clicks index into.
     */
    List<QuestionListRequest.QuestionBean> dataChoice1=new ArrayList<>();
    List<QuestionListRequest.QuestionBean> dataChoice=new ArrayList<>();
    List<QuestionListRequest.QuestionBean> dataNew1=new ArrayList<>();
    List<QuestionListRequest.QuestionBean> dataNew=new ArrayList<>();
    List<QuestionListRequest.QuestionBean> dataMe1=new ArrayList<>();
    List<QuestionListRequest.QuestionBean> dataMe=new ArrayList<>();
    public static TabAdjustFragment newInstance() {
        return new TabAdjustFragment();
    }

    Unbinder unbinder;

    @Override
    public void requestLoading() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tab_adjust;
    }


    @Override
    protected MindPresenter createPresenter() {
        return new MindPresenter();
    }

    @Override
    public void initView(View view) {
        // Sizes the status-bar placeholder to the status bar height, but only above API 19
        // (KitKat).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = statueBar.getLayoutParams();
            layoutParams.height = UtilsScreen.getStatusHeight(context);
            statueBar.setLayoutParams(layoutParams);
        }

        // Keeps the loading state up until the first result or failure arrives.
        showLoading();
        // Inflated without a parent so it can be handed to the adapter as its header view below.
        headView= LayoutInflater.from(getContext()).inflate(R.layout.top_layout_adjust,null);
        tab_new=headView.findViewById(R.id.tab_choice);
        tab_hot=headView.findViewById(R.id.tab_new);
        tab_me=headView.findViewById(R.id.tab_me);
         (adapter = new BaseQuickAdapter<QuestionListRequest.QuestionBean, BaseViewHolder>(R.layout.item_adjust_soul,data) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionListRequest.QuestionBean item) {
               helper.setText(R.id.item_title,item.getQuestionTitle());
               helper.setText(R.id.item_content,item.getQuestionDes());
               helper.setText(R.id.item_num,item.getAnswerTotal());
               helper.setText(R.id.item_time,item.getQuestionTimer());
                // Shows the lock icon and its text only when questionHasBuy equals "1"; equals is
                // called on the item's value, so that value must not be null.
                if (item.getQuestionHasBuy().equals("1")){
                    helper.setVisible(R.id.one_suo_img,true);
                    helper.setVisible(R.id.one_suo_txt,true);
                }else {
                    helper.setVisible(R.id.one_suo_img,false);
                    helper.setVisible(R.id.one_suo_txt,false);
                }
                // A null or empty user logo hides both the avatar and item_zuijia_img; otherwise
                // both are shown and ImgUtils loads the avatar.
                if (TextUtils.isEmpty(item.getUserLogo())) {
                    helper.setVisible(R.id.item_zuijia_img, false);
                    helper.setVisible(R.id.item_user_logo, false);
                } else {
                    helper.setVisible(R.id.item_zuijia_img, true);
                    helper.setVisible(R.id.item_user_logo, true);
                    ImgUtils.showImgHead(context, item.getUserLogo(), (CircleImageView) helper.getView(R.id.item_user_logo));
                }

            }
        }).setEnableLoadMore(true);
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The header takes the first adapter position, ahead of all question rows.
        adapter.setHeaderView(headView);
        recycleview.setAdapter(adapter);

        // Replaces the pull-to-refresh layout's default header with a custom view.
        refreshLayout.setHeaderView(new RefreshHeadView(context));

        // Highlights tab 0 (tab_new) to match the default request type 6.
        initColor(0);

    }

    @Override
    public void initListener() {
        super.initListener();
        // Loads the first page of the default type-6 list. It uses the three-argument overload,
        // while every later request passes only the page and the type.
        getPresenter().questionListRequest(choicePage,"",requestType);
        // Load-more asks for the active tab's next page using its counter; a requestType other
        // than 0, 2 or 6 sends no request. Passing recycleview ties the listener to that list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                switch (requestType){
                    case 0:
                        getPresenter().questionListRequest(newPage,requestType);
                        break;
                    case 2:
                        getPresenter().questionListRequest(mePage,requestType);
                        break;
                    case 6:
                        getPresenter().questionListRequest(choicePage,requestType);
                        break;
                }


            }
        }, recycleview);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Does nothing unless UtilsIntent.isLoad passes.
                if(!UtilsIntent.isLoad(context)){
                    return;
                }
                // Reads the clicked question by position from the active tab's list and opens its
                // detail page in WebViewActivity. The current time and the question's need-buy,
                // has-buy and id values go into the query string.
                switch (requestType){
                    case 0:
                        WebViewActivity.launch(context,"https://m.qa-site.example/speakQuestionD.html?id="+System.currentTimeMillis()+"&nb="+dataNew.get(position).getQuestionNeedBuy()+"&hb="+dataNew.get(position).getQuestionHasBuy()+"&qid="+dataNew.get(position).getQuestionId());
                        break;
                    case 2:
                        WebViewActivity.launch(context,"https://m.qa-site.example/speakQuestionD.html?id="+System.currentTimeMillis()+"&nb="+dataMe.get(position).getQuestionNeedBuy()+"&hb="+dataMe.get(position).getQuestionHasBuy()+"&qid="+dataMe.get(position).getQuestionId());
                        break;
                    case 6:
                        WebViewActivity.launch(context,"https://m.qa-site.example/speakQuestionD.html?id="+System.currentTimeMillis()+"&nb="+dataChoice.get(position).getQuestionNeedBuy()+"&hb="+dataChoice.get(position).getQuestionHasBuy()+"&qid="+dataChoice.get(position).getQuestionId());
                        break;
                }

            }
        });

        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Keeps the default check, which allows a pull only when the content is scrolled
                // to the top.
                return super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh resets only the active tab's counter to 1, so the result path clears and
                // replaces that tab's list instead of appending to it.
                switch (requestType){
                    case 0:
                        newPage=1;
                        getPresenter().questionListRequest(newPage,requestType);
                        break;
                    case 2:
                        mePage=1;
                        getPresenter().questionListRequest(mePage,requestType);
                        break;
                    case 6:
                        choicePage=1;
                        getPresenter().questionListRequest(choicePage,requestType);
                        break;
                }
            }
        });
        // Selects type 6. Any running refresh or load-more indicator is stopped first so it does
        // not carry over to the new tab.
        tab_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initColor(0);
                refreshLayout.refreshComplete();
                adapter.loadMoreComplete();
                // Clicking the tab that is already active only recolors it. Otherwise the cached
                // list shows at once, and a request goes out only when the cache is empty, using
                // the tab's current counter.
                if (requestType!=6){
                    requestType=6;
                    if (dataChoice.size()==0){
                        showLoading();
                        getPresenter().questionListRequest(choicePage,requestType);
                    }else {
                        adapter.setNewData(dataChoice);
                    }
                }
                // Clears an empty-state footer that another tab may have added.
                adapter.removeAllFooterView();
            }
        });
        // Same switching steps for type 0, highlighted as tab index 1.
        tab_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.refreshComplete();
                adapter.loadMoreComplete();
                initColor(1);
                if (requestType!=0){
                    requestType=0;
                    if (dataNew.size()==0){
                        showLoading();
                        getPresenter().questionListRequest(newPage,requestType);
                    }else {
                        adapter.setNewData(dataNew);
                    }
                }
                adapter.removeAllFooterView();
            }
        });
        // Same switching steps for type 2, highlighted as tab index 2.
        tab_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.refreshComplete();
                adapter.loadMoreComplete();
                initColor(2);
                if (requestType!=2){
                    requestType=2;
                    if (dataMe.size()==0){
                        showLoading();
                        getPresenter().questionListRequest(mePage,requestType);
                    }else {
                        adapter.setNewData(dataMe);
                    }
                }
                adapter.removeAllFooterView();
            }
        });



    }

    /**
     * Parses the JSON string into QuestionListRequest and branches on positing, whose cases 0, 2
     * and 6 match the request types. A response for a tab that is not active still updates that
     * tab's list and counter, but the guarded setNewData calls leave the adapter alone.
     */
    @Override
    public void resultSuccess(int positing, Object json) {
        showSuccess();
        // Reveals the quick-question view once any response has arrived.
        tvRuickQuestion.setVisibility(View.VISIBLE);
        QuestionListRequest entity=  UtilsGson.getModelfromJson((String)json,QuestionListRequest.class);
        switch (positing){
            case 0:
                // Code "002" carries a page. Page 1 clears and refills dataNew and ends the
                // refresh, later pages are appended, and then the counter advances.
                if (entity.getCode().equals("002")){
                    dataNew1=entity.getList();
                    if (newPage!=1){
                        dataNew.addAll(dataNew1);
                        if (requestType==0) adapter.setNewData(dataNew);
                    }else {
                        dataNew.clear();
                        dataNew.addAll(dataNew1);
                        if (requestType==0) adapter.setNewData(dataNew);
                        refreshLayout.refreshComplete();
                    }
                    adapter.loadMoreComplete();
                    newPage++;
                }else if (entity.getCode().equals("001")){
                    UtilsToast.showToast(entity.getMsg());
                    refreshLayout.refreshComplete();
                    if (dataNew.size()==0){
                        adapter.setFooterView(LayoutInflater.from(context).inflate(
                                R.layout.view_empty, null));
                        adapter.loadMoreEnd(true);

                    }else {
                        adapter.loadMoreEnd();
                    }
                }else if("005".equals(entity.getCode())){
                    UtilsToast.showToast(entity.getMsg());
                    refreshLayout.refreshComplete();
                    adapter.loadMoreEnd();
                }

                break;
            // Type 2 treats "002" the same way. Both "005" and "003" add the empty footer when
            // nothing is loaded, and any other code adds it no matter how much is loaded.
            case 2:
                if (entity.getCode().equals("002")){
                    dataMe1=entity.getList();
                    if (mePage!=1){
                        dataMe.addAll(dataMe1);
                        if (requestType==2) adapter.setNewData(dataMe);
                    }else {
                        dataMe.clear();
                        dataMe.addAll(dataMe1);
                        if (requestType==2) adapter.setNewData(dataMe);
                        refreshLayout.refreshComplete();
                    }
                    adapter.loadMoreComplete();
                    mePage++;
                }else if("005".equals(entity.getCode())){
                    UtilsToast.showToast(entity.getMsg());
                    refreshLayout.refreshComplete();
                    if (dataMe.size()==0){
                        // Points the adapter at the empty dataMe before the footer is added,
                        // whatever tab is active.
                        adapter.setNewData(dataMe);
                        adapter.setFooterView(LayoutInflater.from(context).inflate(
                                R.layout.view_empty, null));
                        adapter.loadMoreEnd(true);

                    }else {
                        adapter.loadMoreEnd();
                    }
                }else if (entity.getCode().equals("003")){
                    UtilsToast.showToast(entity.getMsg());
                    refreshLayout.refreshComplete();
                    if (dataMe.size()==0){
                        adapter.setNewData(dataMe);
                        adapter.setFooterView(LayoutInflater.from(context).inflate(
                                R.layout.view_empty, null));
                        adapter.loadMoreEnd(true);

                    }else {
                        adapter.loadMoreEnd();
                    }

                }else {
                    refreshLayout.refreshComplete();
                    adapter.setFooterView(LayoutInflater.from(context).inflate(
                            R.layout.view_empty, null));
                    adapter.loadMoreEnd(true);
                }
                break;
            // Type 6 follows the same rules as type 0, using choicePage and dataChoice.
            case 6:
                if (entity.getCode().equals("002")){
                    dataChoice1=entity.getList();
                    if (choicePage!=1){
                        dataChoice.addAll(dataChoice1);
                        if (requestType==6) adapter.setNewData(dataChoice);
                    }else {
                        dataChoice.clear();
                        dataChoice.addAll(dataChoice1);
                        if (requestType==6) adapter.setNewData(dataChoice);
                        refreshLayout.refreshComplete();

                    }
                    adapter.loadMoreComplete();
                    choicePage++;
                }else if (entity.getCode().equals("001")){
                    UtilsToast.showToast(entity.getMsg());
                    refreshLayout.refreshComplete();
                    if (dataChoice.size()==0){
                        adapter.setFooterView(LayoutInflater.from(context).inflate(
                                R.layout.view_empty, null));
                        adapter.loadMoreEnd(true);
                    }else {
                        adapter.loadMoreEnd();
                    }

                }else if("005".equals(entity.getCode())){
                    UtilsToast.showToast(entity.getMsg());
                    refreshLayout.refreshComplete();
                    adapter.loadMoreEnd();
                }
                break;
        }


    }

    /**
     * Stops both indicators, marks load-more as failed and shows the failure view. Page counters
     * stay unchanged, so the next attempt asks for the same page.
     */
    @Override
    public void resultFailure(String errMessage) {
        refreshLayout.refreshComplete();
        adapter.loadMoreFail();
        hideLoading();
        showFaild();
    }

    /**
     * Reloads the active tab from page 1, which replaces its list on success.
     */
    @Override
    public void onRetry() {
        switch (requestType){
            case 0:
                newPage=1;
                getPresenter().questionListRequest(newPage,requestType);
                break;
            case 2:
                mePage=1;
                getPresenter().questionListRequest(mePage,requestType);
                break;
            case 6:
                choicePage=1;
                getPresenter().questionListRequest(choicePage,requestType);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds only if a binder was stored in unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Wired to tv_quick_question by the binding class; its body is empty, so those clicks have no
     * effect here.
     */
    @OnClick(R.id.tv_quick_question)
    public void onViewClicked() {
    }
    /**
     * Turns all three tabs gray, then turns the one matching type blue: 0 is tab_new, 1 is
     * tab_hot, 2 is tab_me, and any other value leaves all gray. Tab index and request type
     * differ; for example, type 0 is highlighted as index 1.
     */
    private void initColor(int type){
        tab_hot.setTextColor(context.getResources().getColor(R.color.colorGray1));
        tab_new.setTextColor(context.getResources().getColor(R.color.colorGray1));
        tab_me.setTextColor(context.getResources().getColor(R.color.colorGray1));
        switch (type){
            case 0:
                tab_new.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            case 1:
                tab_hot.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            case 2:
                tab_me.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
        }

    }
    @Override
    public void onEventMainThread(Event msg) {
        super.onEventMainThread(msg);
        // Code 11 switches to type 6. It shows the cached dataChoice at once, highlights tab 0 and
        // asks for page 1, and that response then replaces the list.
        if (msg.getCode()==11){
            //刷新第一页数据
            choicePage=1;
            requestType=6;
            adapter.setNewData(dataChoice);
            initColor(0);
            getPresenter().questionListRequest(choicePage,requestType);

        }
    }
}
