/*
 * Runs a keyword search screen that moves between an idle pane, an overview pane and a paged
 * detail pane. A search starts from the input box, a suggested label or a history row, and
 * SearchPresenter is asked either for a combined overview (the three-argument searchByValue) or
 * for one page of a single type (the four-argument call). Only text submitted through searchStart
 * is saved as history in the local LitePal database. JSON results come back through resultSuccess,
 * which parses them by type and feeds either the four section adapters or the shared
 * detailAdapter. The fields searchType, searchTxt and page are shared by every click handler,
 * pull-to-refresh and load-more, so they must be set before each request is sent.
 */
package com.welmeria.soulmate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.db.AudioItemDao;
import com.example.soul_base_library.db.SearchItemDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.mindsocial.NewWenDaDetailActivity;
import com.welmeria.soulmate.activity.webview.WebViewBackTestActivity;
import com.welmeria.soulmate.adapter.CounselorListAdapter;
import com.welmeria.soulmate.adapter.SearchMixAdapter;
import com.welmeria.soulmate.adapter.SearchWendaAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.audio.AudioList;
import com.welmeria.soulmate.bean.counselor.CounselorBean;
import com.welmeria.soulmate.bean.counselor.CounselorListHomeRequest;
import com.welmeria.soulmate.bean.counselor.WenDaRequest;
import com.welmeria.soulmate.bean.search.SearchFmRequest;
import com.welmeria.soulmate.bean.search.SearchMixItem;
import com.welmeria.soulmate.bean.search.SearchRequest;
import com.welmeria.soulmate.bean.search.SearchTestItem;
import com.welmeria.soulmate.bean.search.SearchTestRequest;
import com.welmeria.soulmate.bean.search.SearchWendaRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.SearchPresenter;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.customer.BetterRecyclerView;
import com.welmeria.soulmate.view.customer.RefreshHeadView;
import com.welmeria.soulmate.view.customer.SoulScrollview;
import com.welmeria.soulmate.view.statueview.SimpleMultiStateView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Search screen with three panes, of which showStatue keeps exactly one visible. State 0 is idle,
 * with the key labels and history. State 1 is the overview, with a preview per section. State 2 is
 * the detail pane, a paged, pull-to-refresh list for a single type. searchType decides which
 * request is sent and which title the detail pane shows.
 */
public class SearchActivity extends BaseActivity<IView<String>, SearchPresenter> implements IView<String> {

    @BindView(R.id.ed_input_search)
    EditText edInputSearch;
    @BindView(R.id.tv_search_start)
    TextView tvSearchStart;
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.recycleview_key)
    RecyclerView recycleviewKey;
    @BindView(R.id.recycleview_history)
    RecyclerView recycleviewHistory;
    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    /**
     * Overview pane (state 1); head_back and onBackPressed check its visibility to decide where
     * back goes.
     */
    @BindView(R.id.search_result_simple)
    SoulScrollview searchResultSimple;
    @BindView(R.id.recycleview_counselor)
    RecyclerView recycleviewCounselor;
    @BindView(R.id.recycleview_fm)
    RecyclerView recycleviewFm;
    @BindView(R.id.recycleview_wenda)
    RecyclerView recycleviewWenda;
    @BindView(R.id.ll_wenda_counselor)
    LinearLayout llWendaCounselor;
    @BindView(R.id.recycleview_test)
    RecyclerView recycleviewTest;
    @BindView(R.id.rl_more_counselor)
    RelativeLayout rlMoreCounselor;
    @BindView(R.id.rl_more_wenda)
    RelativeLayout rlMoreWenda;
    @BindView(R.id.rl_more_fm)
    RelativeLayout rlMoreFm;
    @BindView(R.id.rl_more_test)
    RelativeLayout rlMoreTest;
    /**
     * Paged list of the detail pane (state 2), driven by detailAdapter and its load-more listener.
     */
    @BindView(R.id.recycleview)
    BetterRecyclerView recycleview;
    /**
     * Pull-to-refresh container of the detail pane; when it is visible, back returns to the
     * overview or to idle instead of closing.
     */
    @BindView(R.id.easylayout)
    PtrClassicFrameLayout easylayout;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.SimpleMultiStateView)
    SimpleMultiStateView SimpleMultiStateView;
    @BindView(R.id.ll_fm_layout)
    LinearLayout llFmLayout;
    @BindView(R.id.ll_wenda_layout)
    LinearLayout llWendaLayout;
    @BindView(R.id.ll_test_layout)
    LinearLayout llTestLayout;
    /**
     * Idle pane (state 0) holding the suggested labels and the history list.
     */
    @BindView(R.id.search_msg)
    SoulScrollview searchMsg;
    @BindView(R.id.search_clear)
    ImageView searchClear;
    /**
     * Suggested labels from the "/Timer/filter" extra; initView replaces this empty list with
     * whatever the intent carries.
     */
    private ArrayList<String> keyList = new ArrayList<>();
    BaseQuickAdapter<String, BaseViewHolder> searchKeyAdapter;
    BaseQuickAdapter<SearchItemDao, BaseViewHolder> historyAdapter;
    /**
     * Every history row read from the database, including rows that setSearchHistoryData then
     * deletes; historyList holds only the kept ones.
     */
    private List<SearchItemDao> historyList1 = new ArrayList<>();
    /**
     * History rows shown by historyAdapter. The adapter keeps this same instance, so it is cleared
     * and refilled, never reassigned.
     */
    private List<SearchItemDao> historyList = new ArrayList<>();
    /**
     * Counselor preview for the overview. resultSuccess replaces it with the response list, and
     * the back logic tests it for emptiness together with the other three preview lists.
     */
    private List<CounselorBean> userList = new ArrayList<>();
    private CounselorListAdapter userAdapter;
    private List<WenDaRequest.CounselorWenDaBean> questionList = new ArrayList<>();
    private SearchWendaAdapter wendaAdapter;
    private List<AudioItemDao> audioList = new ArrayList<>();
    private BaseQuickAdapter audioAdapter;
    private BaseQuickAdapter testAdapter;
    private List<SearchTestItem> testList = new ArrayList<>();
    /**
     * Shared adapter for the detail pane, whichever type is shown; its item positions index into
     * detailData.
     */
    SearchMixAdapter detailAdapter;
    /**
     * Audio items of the detail pane, kept in step with detailData so that a clicked position can
     * be handed straight to AudioPlayActivity.
     */
    private List<AudioItemDao> detailAudioList = new ArrayList<>();
    /**
     * Scratch list refilled from each detail response before it is merged into detailData.
     */
    private List<SearchMixItem> detailData1 = new ArrayList<>();
    /**
     * Accumulated detail rows across pages; cleared when page is 1, appended to otherwise.
     */
    private List<SearchMixItem> detailData = new ArrayList<>();
    private View headTitleView;
    private TextView topTitle;
    /**
     * These values are used as the request type, as the resultSuccess switch key and as the
     * SearchMixItem kind, so all three must agree.
     */
    private final int TYPE_ALL = 2;
    private final int TYPE_COUNSELOR = 1;
    private final int TYPE_WENDA = 3;
    private final int TYPE_TEST = 4;
    private final int TYPE_FM = 5;
    /**
     * Current search type. TYPE_ALL asks for the overview, and any other value asks for one paged
     * type and shows the detail pane.
     */
    private int searchType = TYPE_ALL;
    /**
     * Next page to request in the detail pane. It is set to 1 before a fresh query and moves
     * forward only after a non-empty successful page.
     */
    private int page = 1;
    /**
     * Query text reused by refresh and load-more, so later pages search for the same text even if
     * the input box has since changed.
     */
    private String searchTxt = "";
    /**
     * True when the screen was opened without a fixed type; then searchType falls back to TYPE_ALL
     * whenever the idle or overview pane is shown.
     */
    private boolean isFromHome = false;

    @Override
    protected int setLayoutId() {
        // Layout that holds every view bound through @BindView below.
        return R.layout.activity_search;
    }

    /**
     * Opens the search with no labels and no fixed type, sliding in from the bottom; finish plays
     * the matching exit animation.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
        activity.overridePendingTransition(R.anim.bottom_in_300, R.anim.fade_out);
    }

    /**
     * Passes suggested labels under "/Timer/filter"; with no "type" extra the screen works in
     * overview mode.
     */
    public static void launch(Activity activity, ArrayList<String> list) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putStringArrayListExtra("/Timer/filter", list);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in_300, R.anim.fade_out);
    }

    /**
     * Also fixes the search type; any value other than TYPE_ALL makes every search go straight to
     * the paged detail pane for that type.
     */
    public static void launch(Activity activity, ArrayList<String> list, int type) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putStringArrayListExtra("/Timer/filter", list);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in_300, R.anim.fade_out);
    }

    @Override
    protected SearchPresenter createPresenter() {
        // Presenter whose searchByValue calls are answered through resultSuccess.
        return new SearchPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    private InputMethodManager imm;

    @Override
    public void initView() {
        // Kept so resultSuccess can hide the keyboard once results arrive.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        keyList = getIntent().getStringArrayListExtra("/Timer/filter");
        searchType = getIntent().getIntExtra("type", TYPE_ALL);
        // The overview mode is used when the type extra is missing (default 2) or equals TYPE_ALL.
        // In that case, showStatue(0/1) and searchStart reset searchType to TYPE_ALL, undoing the
        // switch made by a "more" button.
        isFromHome = searchType == TYPE_ALL;
        // Loads and trims history before historyAdapter exists; the adapter null check there
        // covers this first call.
        setSearchHistoryData();
        showSuccess();
        // Starts in the idle pane, which also resets searchType to TYPE_ALL in overview mode.
        showStatue(0);
        // Three-column grid of suggested labels; a click runs a search for that label.
        searchKeyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label_search, keyList) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_item, item);
            }
        };
        recycleviewKey.setLayoutManager(new GridLayoutManager(context, 3));
        recycleviewKey.setAdapter(searchKeyAdapter);
        // Each row's delete icon removes that record from the database and from the shown list; it
        // does not change historyList1.
        historyAdapter = new BaseQuickAdapter<SearchItemDao, BaseViewHolder>(R.layout.item_search_history, historyList) {
            @Override
            protected void convert(BaseViewHolder holder, SearchItemDao item) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataSupport.delete(SearchItemDao.class, item.getId());
                        historyList.remove(item);
                        historyAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycleviewHistory.setLayoutManager(new LinearLayoutManager(context));
        recycleviewHistory.setAdapter(historyAdapter);
        recycleviewHistory.setNestedScrollingEnabled(false);
        recycleviewKey.setNestedScrollingEnabled(false);
        // Overview preview of audio items; the row shows the title and the browse count followed
        // by a listener suffix.
        audioAdapter = new BaseQuickAdapter<AudioItemDao, BaseViewHolder>(R.layout.item_faxain_fm_layout, audioList) {
            @Override
            protected void convert(BaseViewHolder holder, AudioItemDao item) {
                holder.setText(R.id.item_title, item.getTitle());
                holder.setText(R.id.item_num, item.getBrowse_num() + "人收听");
            }
        };
        // Reuses the audio row layout but swaps in the test icon and shows the tested count.
        testAdapter = new BaseQuickAdapter<SearchTestItem, BaseViewHolder>(R.layout.item_faxain_fm_layout, testList) {

            @Override
            protected void convert(BaseViewHolder holder, SearchTestItem item) {
                holder.setBackgroundRes(R.id.iv_type, R.drawable.ic_search_test);
                holder.setText(R.id.item_title, item.getTitle());
                holder.setText(R.id.item_num, item.getNum() + "人测过");
            }
        };
        wendaAdapter = new SearchWendaAdapter(questionList, context);
        userAdapter = new CounselorListAdapter(userList, context, R.layout.item_counselor_main);
        recycleviewCounselor.setLayoutManager(new LinearLayoutManager(context));
        recycleviewCounselor.setAdapter(userAdapter);
        recycleviewCounselor.setNestedScrollingEnabled(false);
        recycleviewWenda.setLayoutManager(new LinearLayoutManager(context));
        recycleviewWenda.setAdapter(wendaAdapter);
        recycleviewWenda.setNestedScrollingEnabled(false);
        recycleviewFm.setLayoutManager(new LinearLayoutManager(context));
        recycleviewFm.setAdapter(audioAdapter);
        recycleviewFm.setNestedScrollingEnabled(false);
        recycleviewTest.setNestedScrollingEnabled(false);
        recycleviewTest.setLayoutManager(new LinearLayoutManager(context));
        recycleviewTest.setAdapter(testAdapter);
        // The detail list sits inside easylayout, so refresh and load-more both belong to the
        // detail pane.
        easylayout.setHeaderView(new RefreshHeadView(context));
        detailAdapter = new SearchMixAdapter(detailData, context);
        // The title header is inflated once; showStatue(2) rewrites its text for each type.
        headTitleView = LayoutInflater.from(context).inflate(R.layout.top_search_detail_title, null);
        topTitle = headTitleView.findViewById(R.id.tv_detail_title);
        detailAdapter.setHeaderView(headTitleView);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(detailAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Starts a search only for the IME search action. Returning true consumes every editor
        // action, including the ones that do nothing here.
        edInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchStart();
                }
                return true;
            }

        });
        // Runs the label as a query without saving it to history: the overview in overview mode,
        // otherwise page 1 of the fixed type in the detail pane.
        searchKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // keyList comes from the intent extra, so an out-of-range position is caught and
                // only logged.
                try {
                    searchTxt = keyList.get(position);
                    edInputSearch.setText(searchTxt);
                    if (searchType == TYPE_ALL) {
                        getPresenter().searchByValue(searchType, searchTxt, searchType);
                    } else {
                        page = 1;
                        showStatue(2);
                        getPresenter().searchByValue(searchType, searchTxt, searchType, page);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        // Same flow as a label click, using the stored history text; history is not saved again.
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searchTxt = historyList.get(position).getName();
                edInputSearch.setText(searchTxt);
                if (searchType == TYPE_ALL) {
                    getPresenter().searchByValue(searchType, searchTxt, searchType);
                } else {
                    page = 1;
                    showStatue(2);
                    getPresenter().searchByValue(searchType, searchTxt, searchType, page);
                }
            }
        });
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the counselor by user id, skipping null entries in the response list.
                if (userList.get(position) != null) {
                    NewCounselorDetailActivity.launch(context, userList.get(position).getUser_id() + "");
                }
            }
        });
        audioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the whole preview audio list with the clicked position so the player can
                // move through the other items.
                AudioPlayActivity.launch(context, new AudioList(audioList), position);
            }
        });
        wendaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewWenDaDetailActivity.launch(context, questionList.get(position).getQuestionId());
            }
        });
        testAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WebViewBackTestActivity.launch(context, testList.get(position).getUrl());
            }
        });
        // Shows the clear icon only while the box has text; clearing it through that icon also
        // returns to the idle pane.
        edInputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    searchClear.setVisibility(View.GONE);
                } else {
                    searchClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // Refresh restarts from page 1 for the current type and text; resultSuccess then replaces
        // detailData instead of appending to it.
        easylayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getPresenter().searchByValue(searchType, searchTxt, searchType, page);
            }
        });
        // Requests the current value of page, which is already the next page because resultSuccess
        // advances it after each filled page.
        detailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().searchByValue(searchType, searchTxt, searchType, page);
            }
        }, recycleview);
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows in detailData were all built for the current searchType, so each case reads
                // the matching getter of SearchMixItem.
                switch (searchType) {
                    case TYPE_WENDA:
                        NewWenDaDetailActivity.launch(context, detailData.get(position).getWendaItem().getQuestionId() + "");
                        break;
                    case TYPE_TEST:
                        WebViewBackTestActivity.launch(context, detailData.get(position).getSearchTestItem().getUrl());
                        break;
                    case TYPE_COUNSELOR:
                        // A counselor whose is_plus value is 1 opens the gold detail screen; every
                        // other value opens the standard one.
                        if (detailData.get(position).getCounselorItem().getIs_plus() == 1) {
                            NewCounselorGoldDetailActivity.launch(context, detailData.get(position).getCounselorItem().getUser_id() + "");
                        } else {
                            NewCounselorDetailActivity.launch(context, detailData.get(position).getCounselorItem().getUser_id() + "");
                        }
                        break;
                    case TYPE_FM:
                        // detailAudioList lines up with detailData for audio, so the same position
                        // picks the same item.
                        AudioPlayActivity.launch(context, new AudioList(detailAudioList), position);
                        break;
                }
            }
        });
    }
    @Override
    public void resultSuccess(int type, String jsonStr) {
        showSuccess();
        imm.hideSoftInputFromWindow(edInputSearch.getWindowToken(), 0);
        switch (type) {
            case TYPE_COUNSELOR:
                CounselorListHomeRequest model = UtilsGson.getModelfromJson(jsonStr, CounselorListHomeRequest.class);
                if (UtilsGson.isSuccess(model)) {
                    List<CounselorBean> mlist = model.getData().getTalent_list();
                    // An empty page ends paging. On page 1 the previous query's rows are cleared
                    // so stale results do not stay visible. The early return leaves page
                    // unchanged.
                    if (mlist.size() == 0) {
                        if (page == 1) {
                            detailData.clear();
                            detailAdapter.notifyDataSetChanged();
                        }
                        easylayout.refreshComplete();
                        detailAdapter.loadMoreEnd();
                        return;
                    }
                    // Wraps each counselor in a SearchMixItem so the one mixed adapter can render
                    // any type.
                    detailData1.clear();
                    for (CounselorBean item : mlist) {
                        detailData1.add(new SearchMixItem(TYPE_COUNSELOR, item));
                    }
                    // Example: refresh sets page to 1, a 10-item reply replaces detailData and
                    // page becomes 2; the next load-more asks for page 2 and the reply is
                    // appended.
                    if (page != 1) {
                        detailData.addAll(detailData1);
                    } else {
                        detailData.clear();
                        detailData.addAll(detailData1);
                    }
                    // Passes the same detailData instance back to the adapter, then reenables
                    // load-more and stops the refresh spinner.
                    detailAdapter.setNewData(detailData);
                    detailAdapter.loadMoreComplete();
                    easylayout.refreshComplete();
                    page = page + 1;
                } else {
                    // A reply that does not parse as a success stops further load-more and ends
                    // the refresh, without advancing page.
                    detailAdapter.loadMoreEnd();
                    easylayout.refreshComplete();
                }
                break;
            case TYPE_WENDA:
                SearchWendaRequest wendaRequest = UtilsGson.getModelfromJson(jsonStr, SearchWendaRequest.class);
                if (UtilsGson.isSuccess(wendaRequest)) {
                    // Question results follow the same empty, replace-or-append and page-advance
                    // rules as the counselor case.
                    List<WenDaRequest.CounselorWenDaBean> wmList = wendaRequest.getData().getQuestion_list_old();
                    if (wmList.size() == 0) {
                        if (page == 1) {
                            detailData.clear();
                            detailAdapter.notifyDataSetChanged();
                        }
                        easylayout.refreshComplete();
                        detailAdapter.loadMoreEnd();
                        return;
                    }
                    detailData1.clear();
                    for (WenDaRequest.CounselorWenDaBean item : wmList) {
                        detailData1.add(new SearchMixItem(TYPE_WENDA, item));
                    }
                    if (page != 1) {
                        detailData.addAll(detailData1);
                    } else {
                        detailData.clear();
                        detailData.addAll(detailData1);
                    }
                    detailAdapter.setNewData(detailData);
                    detailAdapter.loadMoreComplete();
                    easylayout.refreshComplete();
                    page = page + 1;
                } else {
                    detailAdapter.loadMoreEnd();
                    easylayout.refreshComplete();
                }
                break;
            case TYPE_TEST:
                SearchTestRequest testRequest = UtilsGson.getModelfromJson(jsonStr, SearchTestRequest.class);
                if (UtilsGson.isSuccess(testRequest)) {
                    // Test results follow the same paging rules, wrapped as TYPE_TEST items.
                    List<SearchTestItem> testItems = testRequest.getData().getPsychtest_list_old();
                    if (testItems.size() == 0) {
                        if (page == 1) {
                            detailData.clear();
                            detailAdapter.notifyDataSetChanged();
                        }
                        easylayout.refreshComplete();
                        detailAdapter.loadMoreEnd();
                        return;
                    }
                    detailData1.clear();
                    for (SearchTestItem item : testItems) {
                        detailData1.add(new SearchMixItem(TYPE_TEST, item));
                    }
                    if (page != 1) {
                        detailData.addAll(detailData1);
                    } else {
                        detailData.clear();
                        detailData.addAll(detailData1);
                    }
                    detailAdapter.setNewData(detailData);
                    detailAdapter.loadMoreComplete();
                    easylayout.refreshComplete();
                    page = page + 1;
                } else {
                    detailAdapter.loadMoreEnd();
                    easylayout.refreshComplete();
                }
                break;
            case TYPE_FM:
                SearchFmRequest fmRequest = UtilsGson.getModelfromJson(jsonStr, SearchFmRequest.class);
                if (UtilsGson.isSuccess(fmRequest)) {
                    List<AudioItemDao> audioItems = fmRequest.getData().getArticle_list_old();
                    // Audio keeps two lists in step, so the empty case on page 1 clears
                    // detailAudioList as well as detailData.
                    if (audioItems.size() == 0) {
                        if (page == 1) {
                            detailAudioList.clear();
                            detailData.clear();
                            detailAdapter.notifyDataSetChanged();
                        }
                        easylayout.refreshComplete();
                        detailAdapter.loadMoreEnd();
                        return;
                    }
                    detailData1.clear();
                    for (AudioItemDao item : audioItems) {
                        detailData1.add(new SearchMixItem(TYPE_FM, item));
                    }
                    // Both lists are appended together, or replaced together on page 1; if they
                    // differed in order or length, a click would play the wrong item.
                    if (page != 1) {
                        detailAudioList.addAll(audioItems);
                        detailData.addAll(detailData1);
                    } else {
                        detailData.clear();
                        detailData.addAll(detailData1);
                        detailAudioList.clear();
                        detailAudioList.addAll(audioItems);
                    }
                    detailAdapter.setNewData(detailData);
                    detailAdapter.loadMoreComplete();
                    easylayout.refreshComplete();
                    page = page + 1;
                } else {
                    detailAdapter.loadMoreEnd();
                    easylayout.refreshComplete();
                }
                break;
            case TYPE_ALL:
                SearchRequest searchRequest = UtilsGson.getModelfromJson(jsonStr, SearchRequest.class);
                if (UtilsGson.isSuccess(searchRequest)) {
                    // Each section's "more" row shows only when that section's _page value in the
                    // reply is greater than 1; pressing it opens that type in the detail pane.
                    if (searchRequest.getData().getTalent_list_page() > 1) {
                        rlMoreCounselor.setVisibility(View.VISIBLE);
                    } else {
                        rlMoreCounselor.setVisibility(View.GONE);
                    }
                    if (searchRequest.getData().getQuestion_list_old_page() > 1) {
                        rlMoreWenda.setVisibility(View.VISIBLE);
                    } else {
                        rlMoreWenda.setVisibility(View.GONE);
                    }
                    if (searchRequest.getData().getPsychtest_list_old_page() > 1) {
                        rlMoreTest.setVisibility(View.VISIBLE);
                    } else {
                        rlMoreTest.setVisibility(View.GONE);
                    }
                    if (searchRequest.getData().getArticle_list_old_page() > 1) {
                        rlMoreFm.setVisibility(View.VISIBLE);
                    } else {
                        rlMoreFm.setVisibility(View.GONE);
                    }
                    // These fields are replaced by the reply's lists. The click listeners index
                    // into them, and the back logic tests them for emptiness.
                    userList = searchRequest.getData().getTalent_list();
                    audioList = searchRequest.getData().getArticle_list_old();
                    questionList = searchRequest.getData().getQuestion_list_old();
                    testList = searchRequest.getData().getPsychtest_list_old();
                    // A section with no items hides both its header layout and its list; an
                    // adapter gets new data only when its list is non-empty.
                    if (userList.size() != 0) {
                        userAdapter.setNewData(userList);
                        llWendaCounselor.setVisibility(View.VISIBLE);
                        recycleviewCounselor.setVisibility(View.VISIBLE);
                    } else {
                        llWendaCounselor.setVisibility(View.GONE);
                        recycleviewCounselor.setVisibility(View.GONE);
                    }
                    if (audioList.size() != 0) {
                        audioAdapter.setNewData(audioList);
                        llFmLayout.setVisibility(View.VISIBLE);
                        recycleviewFm.setVisibility(View.VISIBLE);
                    } else {
                        llFmLayout.setVisibility(View.GONE);
                        recycleviewFm.setVisibility(View.GONE);
                    }
                    if (questionList.size() != 0) {
                        wendaAdapter.setNewData(questionList);
                        llWendaLayout.setVisibility(View.VISIBLE);
                        recycleviewWenda.setVisibility(View.VISIBLE);
                    } else {
                        llWendaLayout.setVisibility(View.GONE);
                        recycleviewWenda.setVisibility(View.GONE);
                    }
                    if (testList.size() != 0) {
                        testAdapter.setNewData(testList);
                        llTestLayout.setVisibility(View.VISIBLE);
                        recycleviewTest.setVisibility(View.VISIBLE);
                    } else {
                        llTestLayout.setVisibility(View.GONE);
                        recycleviewTest.setVisibility(View.GONE);
                    }
                    // The overview pane is shown only for a successful reply; a failed one just
                    // shows a toast and leaves the current pane as it was.
                    showStatue(1);
                } else {
                    UtilsToast.showToast("没有搜索到相关信息！");
                }
                break;

        }
    }

    @Override
    public void resultFailure(String error) {
    }

    @Override
    public void requestLoading() {
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.tv_clear, R.id.tv_search_start, R.id.head_back, R.id.rl_more_counselor, R.id.rl_more_test, R.id.rl_more_wenda,
            R.id.rl_more_fm,R.id.search_clear})
    public void onViewClicked(View view) {
        // One handler for the clear-history, search, clear-input, back and the four "more"
        // buttons.
        switch (view.getId()) {
            case R.id.tv_clear:
                // Deletes every stored history record, then empties the shown list in place so the
                // adapter still holds the same instance.
                DataSupport.deleteAll(SearchItemDao.class);
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_search_start:
                searchStart();
                break;
            case R.id.search_clear:
                edInputSearch.setText("");
                showStatue(0);
                break;
            case R.id.head_back:
                // Same steps as onBackPressed: detail goes to the overview, or to idle when all
                // four preview lists are empty; overview goes to idle; idle leaves through
                // outLogFinish.
                if (easylayout.getVisibility() == View.VISIBLE) {
                    detailData.clear();
                    detailAdapter.setNewData(detailData);
                    if (userList.size() == 0 && questionList.size() == 0 && testList.size() == 0 && audioList.size() == 0) {
                        showStatue(0);
                        return;
                    }
                    showStatue(1);
                    return;
                }
                if (searchResultSimple.getVisibility() == View.VISIBLE) {
                    showStatue(0);
                    return;
                }
                outLogFinish();
                break;
            case R.id.rl_more_counselor:
                // Each "more" button keeps the current searchTxt, restarts paging at 1 and
                // switches to the detail pane so that its title matches the new type.
                searchType = TYPE_COUNSELOR;
                page = 1;
                getPresenter().searchByValue(searchType, searchTxt, searchType, page);
                showStatue(2);
                break;
            case R.id.rl_more_test:
                searchType = TYPE_TEST;
                page = 1;
                getPresenter().searchByValue(searchType, searchTxt, searchType, page);
                showStatue(2);
                break;
            case R.id.rl_more_wenda:
                searchType = TYPE_WENDA;
                page = 1;
                getPresenter().searchByValue(searchType, searchTxt, searchType, page);
                showStatue(2);
                break;
            case R.id.rl_more_fm:
                searchType = TYPE_FM;
                page = 1;
                getPresenter().searchByValue(searchType, searchTxt, searchType, page);
                showStatue(2);
                break;
        }
    }

    /**
     * 设置历史记录
     */
    private void setSearchHistoryData() {
        // Keeps the five newest records. Example: with 7 rows returned, the loop keeps indices 6,
        // 5, 4, 3 and 2 in that order, so the latest row is listed first, and deletes rows 1 and 0
        // from the database.
        historyList.clear();
        historyList1 = DataSupport.findAll(SearchItemDao.class);
        for (int i = historyList1.size() - 1; i >= 0; i--) {
            if (i >= historyList1.size() - 5) {
                historyList.add(historyList1.get(i));
            } else {
                historyList1.get(i).delete();
            }
        }
        // Null on the first call from initView, where the adapter is built afterwards on top of
        // the already filled historyList.
        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }
    }

    private void searchStart() {
        // In overview mode any type left by a "more" button is dropped, so a new typed search
        // always starts with the overview.
        if (isFromHome) {
            searchType = TYPE_ALL;
        }
        searchTxt = edInputSearch.getText().toString();
        // Empty input shows a warning and sends nothing, so blank queries are never saved.
        if (TextUtils.isEmpty(searchTxt)) {
            UtilsSnack.getInstance(activity).showWaring("请输入搜索内容！");
            return;
        }
        // Every submitted query adds a new history record, even if the same text is already
        // stored; the trim that follows keeps only five.
        SearchItemDao item = new SearchItemDao();
        item.setName(edInputSearch.getText().toString());
        item.save();
        setSearchHistoryData();
        showLoading();
        if (searchType == TYPE_ALL) {
            getPresenter().searchByValue(searchType, searchTxt, searchType);
        } else {
            page = 1;
            showStatue(2);
            getPresenter().searchByValue(searchType, searchTxt, searchType, page);
        }
    }

    /**
     * 0搜索非搜索态
     * 1搜索结果综合页面
     * 2搜索结果详情页面
     */
    private void showStatue(int type) {
        // Hides all three panes first, so exactly one is visible after any call.
        searchMsg.setVisibility(View.GONE);
        searchResultSimple.setVisibility(View.GONE);
        easylayout.setVisibility(View.GONE);
        switch (type) {
            case 2:
                // Only the detail pane uses the title header; for TYPE_ALL the previous title text
                // stays.
                switch (searchType) {
                    case TYPE_COUNSELOR:
                        topTitle.setText("相关疏解师");
                        break;
                    case TYPE_TEST:
                        topTitle.setText("相关测试");
                        break;
                    case TYPE_FM:
                        topTitle.setText("相关心情电台");
                        break;
                    case TYPE_WENDA:
                        topTitle.setText("相关问答");
                        break;
                }
                easylayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                // Going back to the overview or to idle undoes any "more" switch, but only in
                // overview mode; a type fixed by the launch intent is kept.
                if (isFromHome) {
                    searchType = TYPE_ALL;
                }
                searchResultSimple.setVisibility(View.VISIBLE);
                break;
            case 0:
                if (isFromHome) {
                    searchType = TYPE_ALL;
                }
                searchMsg.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Detail pane: clears the detail rows, then goes to the overview, or to idle if the last
        // overview reply had no items in any section.
        if (easylayout.getVisibility() == View.VISIBLE) {
            detailData.clear();
            detailAdapter.setNewData(detailData);
            if (userList.size() == 0 && questionList.size() == 0 && testList.size() == 0 && audioList.size() == 0) {
                showStatue(0);
                return;
            }
            showStatue(1);
            return;
        }
        // Overview pane goes back to idle; only from idle does back close the activity.
        if (searchResultSimple.getVisibility() == View.VISIBLE) {
            showStatue(0);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Exit animation that mirrors the bottom slide-in used by every launch overload.
        overridePendingTransition(R.anim.fade_in_100, R.anim.bottom_out_300);
    }


}
