/*
 * Shows a paged, pull-to-refresh list of counselors. The launching Intent decides its list type,
 * banner, title and starting filters, and the user can then sort, filter and reset the list. Every
 * query goes through Tab01Presenter.CounselorRequestList with the current showType, the five
 * filter values, order_type and page. The answer comes back to resultSuccess or resultFailure
 * under request code 0. The filter values, their picker indexes and their labels are fields shared
 * by the click handlers, the filter chips and onActivityResult, so each path that changes a filter
 * also edits or rebuilds filterData before reloading. The showFilter variants switch the banner
 * header and the visibility of the sort bar, the chip row and the all-counselors entry, and each
 * of them resets paging to page 1.
 */
package com.welmeria.soulmate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.webview.WebViewBackActivity;
import com.welmeria.soulmate.adapter.CounselorListAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.appdata.GlobalData;
import com.welmeria.soulmate.bean.counselor.CounselorBean;
import com.welmeria.soulmate.bean.counselor.CounselorListHomeRequest;
import com.welmeria.soulmate.bean.filter.FilterChildBean;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab01Presenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.view.RecycleViewImg;
import com.welmeria.soulmate.view.customer.BetterRecyclerView;
import com.welmeria.soulmate.view.customer.RefreshHeadView;
import com.welmeria.soulmate.view.statueview.SimpleMultiStateView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for Tab01Presenter, which createPresenter builds; the presenter's results reach
 * this activity through the IView callbacks below.
 */
public class CounselorListActivity extends BaseActivity<IView<Object>, Tab01Presenter> implements IView<Object> {

    //跳转请求码
    private final int REQUEST_SORT_CODE = 1;
    /**
     * Matched against requestCode in onActivityResult: this code carries the filter choices back,
     * and the sort code above carries the chosen order.
     */
    private final int REQUEST_FILTER_CODE = 2;

    @BindView(R.id.top_tv_clear)
    TextView tvClear;
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.tv_select_all_counselor)
    TextView tvSelectAllCounselor;
    @BindView(R.id.ll_sore_layout)
    LinearLayout llSoreLayout;
    @BindView(R.id.recycleview)
    BetterRecyclerView recycleview;
    @BindView(R.id.refreshlayout)
    PtrClassicFrameLayout refreshlayout;
    @BindView(R.id.SimpleMultiStateView)
    SimpleMultiStateView SimpleMultiStateView;
    @BindView(R.id.tv_sort_filter)
    TextView tvSortFilter;
    @BindView(R.id.tv_sort_default)
    TextView tvSortDefault;
    @BindView(R.id.iv_sort_filter_arrow)
    ImageView ivSortFilterArrow;
    @BindView(R.id.iv_sort_default_arrow)
    ImageView ivSortDefaultArrow;
    @BindView(R.id.ll_sort_default)
    LinearLayout llSortDefault;
    @BindView(R.id.ll_sort_filter)
    LinearLayout llSortFilter;
    @BindView(R.id.tv_filer_num)
    TextView tvFilerNum;
    @BindView(R.id.recycleview_filter)
    RecycleViewImg filterRecycleView;
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;

    // banner + 两个引导 图片控件;
    ImageView ivBannerImg;
    /**
     * Both images live in headView; their clicks log a banner event chosen by showType and then
     * open a web page.
     */
    private ImageView ivShujieGuide;
    private ImageView ivShujieIntroduce;

    /**
     * Shows data; headView is its header only until a showFilter call with show true removes it.
     */
    CounselorListAdapter adapter;
    /**
     * Attached to the adapter only when the first page comes back empty.
     */
    private View emptyView;

    View headView;
    /**
     * Comes from the "img" extra set by launch and is loaded into the banner image in initView.
     */
    private String bannerImg = "";


    /**
     * Holds the latest page from the server; each successful response replaces it with the
     * response's list.
     */
    private List<CounselorBean> data1 = new ArrayList<>();
    /**
     * Holds all rows shown so far, merged without duplicates across pages and cleared when page 1
     * arrives.
     */
    private List<CounselorBean> data = new ArrayList<>();



    /**
     * List type from the "type" extra; "0" is the full filterable list and the other codes are
     * ranked lists. Opening the filter, picking a sort order or tapping the all-counselors entry
     * switches it to "0".
     */
    private String showType;
    /**
     * True for the ranked list types; it picks source code 10 instead of 9 when a detail page is
     * opened.
     */
    private boolean isBillboard;

    /**
     * Next page to request: set to 1 by refresh, retry, sort and filter results and every
     * showFilter call, and advanced by one after each non-empty page.
     */
    private int page = 1;

    /**
     * Filter values sent with every request; "0" means the filter is off, and a chip is shown only
     * for a value other than "0".
     */
    String sex = "0";
    String call_fee = "0";
    String education = "0";
    String tag_id = "0";
    String order_type = "0";
    String is_plus= "0";
    /**
     * Positions chosen in FilterActivity for tag, sex, call fee, education and plus, in that
     * order; they are sent back to FilterActivity so it reopens on the same choices.
     */
    private int indexOne,indexTwo,indexThree,indexFour,indexFive;

    /**
     * Chip labels; each is reset to the unrestricted label whenever its value goes back to "0".
     */
    String sexName = "不限";
    String call_feeName = "不限";
    String educationName = "不限";
    String tag_idName = "不限";
    String is_plusName = "不限";
    /**
     * From the "name" extra; used as the heading only for type "0", with a default heading when it
     * is empty.
     */
    private String title;


    @OnClick({R.id.head_back, R.id.tv_select_all_counselor, R.id.top_tv_clear,R.id.ll_sort_default, R.id.ll_sort_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;

                case R.id.ll_sort_default:
                    // Logs the tap, then waits for the chosen order in onActivityResult under
                    // REQUEST_SORT_CODE.
                    logParameter("talent_list_sort");
                    startActivityForResult(new Intent(context, SortActivity.class), REQUEST_SORT_CODE);
                    break;
            case R.id.ll_sort_filter:
                logParameter("talent_list_search");
                // Opening the filter switches to the full list type. It passes every current
                // value, index and label so the picker starts from the present state, and the
                // result comes back under REQUEST_FILTER_CODE.
                showType = "0";
                isBillboard = false;
                outLog();
                FilterActivity.launch(CounselorListActivity.this,
                        REQUEST_FILTER_CODE, showType,
                        indexOne, indexTwo, indexThree, indexFour, indexFive,
                        sex, call_fee, education, tag_id, is_plus,
                        sexName, call_feeName, educationName, tag_idName, is_plusName);
                break;
            case R.id.top_tv_clear:
                // 重置按钮
                filterData.clear(); //清空适配器 中 的数据
                // Runs after the chips are cleared, so it hides the chip row and count and sets
                // page to 1 before the values below are reset.
                showFilter(true);

                tag_id = "0";
                indexOne = 0;
                tag_idName = "不限";

                 sex = "0";
                indexTwo = 0;
                sexName = "不限";

                 call_fee = "0";
                indexThree = 0;
                call_feeName = "不限";

                 education = "0";
                indexFour = 0;
                educationName = "不限";


                is_plus= "0";
                indexFive = 0;
                is_plusName = "不限";




                // Reloads with all five filters back at "0", keeping showType and order_type as
                // they are.
                getPresenter().CounselorRequestList(0, showType, sex, call_fee, education,
                        tag_id, order_type, page, is_plus);

                break;
            case R.id.tv_select_all_counselor:
                // Does nothing until at least one row has loaded.
                if(data.size() == 0)return;

                // When the entry is visible, the banner header is dropped and the sort bar is
                // shown; showFilter(true) also sets page to 1.
                if (tvSelectAllCounselor.isShown()) {

                    // 刷新头部
                    showFilter(true);
                    headTitle.setText("心灵疏解师列表");

                }
                isBillboard = false;
                // Type "3" and any code not listed here log nothing.
                switch (showType) {
                    case "3":                           //金牌
                        break;
                    case "4":                           //人气
                        logParameter("talent_list_popular_week_search");
                        break;
                    case "5":                           //最新入驻

                        logParameter("talent_list_new_search");
                        break;
                    case "7":                           //优质男士
                        logParameter("talent_list_popular_man_search");
                        break;
                }
                // 切换为全部列表
                showType = "0";

                showLoading();
                getPresenter().CounselorRequestList(0, showType, sex, call_fee, education,
                        tag_id, order_type, page, is_plus);

                break;

        }
    }

    /**
     * Chip list shared with filterAdapter. Each entry's index names the filter slot it clears: 0
     * tag, 1 sex, 2 call fee, 3 education, 4 plus. Its size is what tvFilerNum shows.
     */
    private List<FilterChildBean> filterData = new ArrayList<>();
    /**
     * All tags from GlobalData; initView searches it to find the picker index of a tag passed in.
     */
    private List<FilterChildBean> tagData = new ArrayList<>();

    BaseQuickAdapter filterAdapter; // banner 上方的筛选项目   顶部 筛选项 ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's layout, so it
        // has to run before any of them is used.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_counselor_list;
    }


    @Override
    protected Tab01Presenter createPresenter() {
        return new Tab01Presenter();
    }


    @Override
    public void initView() {
        page_name = "talent_list";
        adapter = new CounselorListAdapter(data, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        refreshlayout.setHeaderView(new RefreshHeadView(context));



        showType = getIntent().getStringExtra("type");
        bannerImg = getIntent().getStringExtra("img");
        // The "date" extra from launchCallFee seeds the call fee filter; without it the filter
        // stays off.
        call_fee = getIntent().getStringExtra("date");
        if (call_fee == null) {
            call_fee = "0";
        }

        title = getIntent().getStringExtra("name");

        //HEARDER
        headView = LayoutInflater.from(context).inflate(R.layout.top_billboard_layout, null);
        ivBannerImg = headView.findViewById(R.id.top_banner_img);
        // Shows bannerImg in the banner view, with bg_place_img as its placeholder.
        ImgUtils.showImg(context, bannerImg, R.drawable.bg_place_img, ivBannerImg);
        ivShujieGuide = headView.findViewById(R.id.iv_shujie_guide);
        ivShujieIntroduce = headView.findViewById(R.id.iv_shujie_introduce);
        // The banner header stays until a showFilter call with show true removes it.
        adapter.setHeaderView(headView);




        adapter.setEnableLoadMore(true);

        initDataTest(); //初始化 banner 上方的筛选项目  不是 筛选

        // Starts from the ranked-list layout: chips cleared, banner image shown, sort bar hidden
        // and all-counselors entry shown. The switch below changes this for some types.
        showFilter(false); //隐藏  banner 上方的筛选项目  不是 筛选

        tagData = GlobalData.getTagData(); // 全部标签数据

        // showType must not be null here, since a switch on a null String throws
        // NullPointerException. Types 4, 5, 7, 9, 10 and 11 only set the title and keep the layout
        // from showFilter(false).
        switch (showType) {
            case "0":
                isBillboard = false;
                tag_id = getIntent().getStringExtra("tagSwitch");

                // 未传入标签时特殊处理;
                if(TextUtils.isEmpty(tag_id)){
                    tag_id = "0";
                    showFilter(true,false);//隐藏banner;
                    llSoreLayout.setVisibility(View.GONE);//隐藏排序栏
                }else{
                    showFilter(true,false);//隐藏banner;
                }

                tag_idName = getIntent().getStringExtra("name");
                if (TextUtils.isEmpty(title)) {
                    headTitle.setText("心灵疏解师列表");
                } else {
                    headTitle.setText(title);
                }
                // Example: if tagData holds ids "1", "5" and "8" and tag_id is "5", the loop sets
                // indexOne to 1 and takes that tag's name. If no id matches, indexOne stays 0 and
                // the passed name is kept. The chip has already been added with the passed name
                // either way.
                if(!"0".equals(tag_id)){
                    filterData.add(new FilterChildBean(tag_id, tag_idName, 0));
                    //同步一下tag_id
                    for (int i = 0, size = tagData.size(); i < size; i++) {
                        FilterChildBean filterBean = tagData.get(i);
                        if (filterBean.getId().equals(tag_id)) {
                            indexOne = i;   // 找到对应的索引;
                            tag_idName = tagData.get(i).getName();
                            break;
                        }
                    }
                }
                break;
            case "3":      //金牌疏解师
                isBillboard = true;
                // For type "3", the list keeps its banner but offers no sort bar, chips or
                // all-counselors entry.
                showFilterPlus(false,true);//隐藏排序栏与全部顾问入口,展示banner;
                headTitle.setText("金牌疏解师列表");
                break;
            case "4": //人气
                isBillboard = true;
                headTitle.setText("人气疏解师列表");
                break;
            case "5": //最新入驻
                isBillboard = true;
                headTitle.setText("最新入驻疏解师列表");
                break;
            case "7": //优质男士
                isBillboard = true;
                headTitle.setText("优质男士疏解师列表");
                break;
            case "9"://首页人气疏解师
                isBillboard = true;
                headTitle.setText("人气疏解师列表");
                break;
            case "10": //高复购
                isBillboard = true;
                headTitle.setText("高复购疏解师列表");
                break;
            case "11": //夜间达人
                isBillboard = true;
                headTitle.setText("夜间达人疏解师列表");
                break;

        }

        showLoading();
        // 记录列表进入参数
        parameter = getPresenter().CounselorRequestList(0, showType, sex, call_fee, education, tag_id, order_type, page, is_plus);
        // Built after the first request starts; resultSuccess attaches it only when page 1 comes
        // back empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty_msg);
        textView.setText("暂时没有更多数据");

    }


    /**
     * Sets up the horizontal chip row over filterData. Tapping a chip's close mark removes that
     * chip and resets the filter slot named by its index to "0", index 0 and the unrestricted
     * label. It then reloads the list.
     */
    private void initDataTest() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterRecycleView.setLayoutManager(layoutManager);
        filterAdapter = new BaseQuickAdapter<FilterChildBean, BaseViewHolder>(R.layout.item_label_111_33,filterData) {

            @Override
            protected void convert(BaseViewHolder helper, FilterChildBean item) {
                helper.setText(R.id.item_name, item.getName());
                helper.setOnClickListener(R.id.tv_esc, new View.OnClickListener() { // 点击叉号
                    @Override
                    public void onClick(View v) {
                        // list 需要 重写 equals 方法 才是 安全的;
                        filterData.remove(item);
                        // Updates the count, hiding the row when the last chip goes, and sets page
                        // to 1 for the reload below.
                        showFilter(true);

                        // Example: removing a chip with index 2 turns the call fee filter off,
                        // while the other filters keep their values.
                        switch (item.getIndex()){
                            case 0:
                                tag_id = "0";
                                indexOne = 0;
                                tag_idName = "不限";
                                break;
                            case 1:
                                sex = "0";
                                indexTwo = 0;
                                sexName = "不限";
                                break;
                            case 2:
                                call_fee = "0";
                                indexThree = 0;
                                call_feeName = "不限";
                                break;
                            case 3:
                                education = "0";
                                indexFour = 0;
                                educationName = "不限";
                                break;
                            case 4:
                                is_plus= "0";
                                indexFive = 0;
                                is_plusName = "不限";
                                break;


                        }
                        //刷新筛选
                        getPresenter().CounselorRequestList(0, showType, sex, call_fee, education,
                                tag_id, order_type, page, is_plus);

                        showLoading();

                        // Redraws the chip row so the removed chip disappears.
                        filterAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        filterRecycleView.setAdapter(filterAdapter);
    }


    /**
     * Opens the list with a call fee filter preset: "date" becomes call_fee and "name" becomes the
     * title.
     */
    public static void launchCallFee(Context context, String showType, String date, String name) {
        Intent intent = new Intent(context, CounselorListActivity.class);
        intent.putExtra("type", showType);
        intent.putExtra("date", date);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * Opens a list type together with a banner image URL.
     */
    public static void launch(Context context, String showType, String url) {
        Intent intent = new Intent(context, CounselorListActivity.class);
        intent.putExtra("type", showType);
        intent.putExtra("img", url);
        context.startActivity(intent);
    }

    /**
     * Opens with a tag preset; for type "0" the tag becomes tag_id and a chip.
     */
    public static void launchTag(Context context, String showType, String tagSwitch) {
        Intent intent = new Intent(context, CounselorListActivity.class);
        intent.putExtra("type", showType);
        intent.putExtra("tagSwitch", tagSwitch);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument form, but also passes name, which type "0" uses as both the title
     * and the chip label.
     */
    public static void launchTag(Context context, String type, String tagSwitch,String name) {
        Intent intent = new Intent(context, CounselorListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tagSwitch", tagSwitch);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
        super.initListener();


        //下拉刷新
        refreshlayout.setPtrHandler(new PtrDefaultHandler(){

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts at page 1, so resultSuccess replaces the rows instead of
                // appending to them.
                page = 1;
                getPresenter().CounselorRequestList(0, showType, sex, call_fee, education, tag_id, order_type, page, is_plus);
            }
        });
        //上拉加载
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Uses page as left by the last non-empty response, for example 2 after the first
                // page has loaded.
                getPresenter().CounselorRequestList(0, showType, sex, call_fee, education, tag_id, order_type, page, is_plus);

            }
        }, recycleview);
        //点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                outLog();
                // Rows whose is_plus is 1 open the gold detail page and the rest open the normal
                // one; both get 10 for ranked lists and 9 otherwise.
                if(data.get(position).getIs_plus()==1){
                    NewCounselorGoldDetailActivity.launch(context, data.get(position).getUser_id() + "",
                            isBillboard ? 10 : 9);
                }else{
                    NewCounselorDetailActivity.launch(context, data.get(position).getUser_id() + "",
                            isBillboard ? 10 : 9);
                }
            }
        });

        ivShujieGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps showType to a log event. Types other than 3, 4, 5 and 7 log nothing but
                // still open the page.
                int tagType = -1;
                switch (showType){
                    case "3": //金牌榜
                        tagType = 0;
                        break;
                    case "4": //人气榜
                        tagType = 1;
                        break;
                    case "5": //新人榜
                        tagType = 2;
                        break;
                    case "7": //优质男士榜
                        tagType = 3;
                        break;
                }

                switch (tagType){
                    case 0:
                        //金牌
                        logParameter("talent_list_plus_banner_02");
                        break;
                    case 1:
                        //人气
                        logParameter("talent_list_popular_week_banner_02");
                        break;
                    case 2:
                        //新人
                        logParameter("talent_list_new_banner_02");
                        break;
                    case 3:
                        //优质男士
                        logParameter("talent_list_popular_man_banner_02");
                        break;
                }
                outLog();
                WebViewBackActivity.launch(context, "https://www.counsel.example/page/admSjgon.html");
            }
        });
        ivShujieIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same mapping as the guide image, with the banner_01 events instead of banner_02.
                int tagType = -1;
                switch (showType){
                    case "3": //金牌榜
                        tagType = 0;
                        break;
                    case "4": //人气榜
                        tagType = 1;
                        break;
                    case "5": //新人榜
                        tagType = 2;
                        break;
                    case "7": //优质男士榜
                        tagType = 3;
                        break;
                }

                switch (tagType){
                    case 0:
                        //金牌
                        logParameter("talent_list_plus_banner_01");
                        break;
                    case 1:
                        //人气
                        logParameter("talent_list_popular_week_banner_01");
                        break;
                    case 2:
                        //新人
                        logParameter("talent_list_new_banner_01");
                        break;
                    case 3:
                        //优质男士
                        logParameter("talent_list_popular_man_banner_01");
                        break;
                }
                outLog();
                WebViewBackActivity.launch(context, "https://www.counsel.example/page/admAboutWe.html");
            }
        });
    }


    /**
     * 请求数据回调
     */
    @Override
    public void resultSuccess(int what, Object obj) {
        // Only request code 0, the list request, is handled, and obj is read as a JSON string.
        if (what == 0) {
            final CounselorListHomeRequest classifyListRequest = UtilsGson.getModelfromJson((String) obj, CounselorListHomeRequest.class);

            data1.clear();

            // Only "002" is treated as success. "005" ends load-more. Any other code, or a body
            // that does not parse, shows the error view, as a failed request does.
            if (classifyListRequest != null && classifyListRequest.getCode().equals("002")) {
                data1 = classifyListRequest.getData().getTalent_list();
                // An empty page 1 empties the list and shows emptyView, while an empty later page
                // keeps the rows. Either way load-more ends and the method returns early, so
                // refreshComplete has to be called here.
                if (data1.size() == 0) {
                    if(page==1){
                        data.clear();
                        adapter.notifyDataSetChanged();
                        showSuccess();
                        adapter.setEmptyView(emptyView);
                    }

                    refreshlayout.refreshComplete();
                    adapter.loadMoreEnd();
                    return;
                } else {
                    // 合并数据并去重
                    if (page != 1) {
                        data = addDataRemoveSame(data,data1);

                    } else {
                        data.clear();
                        data = addDataRemoveSame(data,data1);
                    }

                    adapter.setNewData(data);
                    adapter.loadMoreComplete();
                    // Example: page 1 returns 10 rows, page becomes 2, and the next load-more
                    // request asks for page 2.
                    page = page + 1;
                    showSuccess();
                }
            } else if (classifyListRequest != null && classifyListRequest.getCode().equals("005")) {
                // 没有更多数据
                adapter.loadMoreEnd();
                // Code "005" ends load-more but leaves the rows already shown.
                showSuccess();
            } else {
                showFaild();
            }

            // Stops the pull-refresh spinner for every outcome that reaches this point.
            refreshlayout.refreshComplete();

        }
    }


    @Override
    public void resultFailure(String msg) {
        // Shows the error view and stops both pull refresh and load-more, so neither spinner keeps
        // running.
        showFaild();
        refreshlayout.refreshComplete();
                adapter.loadMoreEnd();
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {
        // Restarts at page 1 with the current filters, sort and list type.
        page = 1;
        getPresenter().CounselorRequestList(0, showType, sex, call_fee, education, tag_id, order_type, page, is_plus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without an Intent are ignored, and the check below also ignores any result that
        // is not RESULT_OK.
        if (data == null) return;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SORT_CODE:
                    // A sort result sets order_type and its label, switches to the full list and
                    // reloads from page 1 with the current filters.
                    page = 1;
                    tvSortDefault.setText(data.getStringExtra("type_name"));
                    order_type = data.getStringExtra("type");
                    showLoading();

                    showType = "0"; // 推荐列表
                    getPresenter().CounselorRequestList(0, showType, sex, call_fee,
                            education, tag_id, order_type, page, is_plus);
                    break;

                // 筛选之后列表 有变化
                case REQUEST_FILTER_CODE: //确定筛选的回掉监听

                    // Takes every value, label and index from FilterActivity; any missing index
                    // defaults to 0.
                    headTitle.setText("心灵疏解师列表"); // 默认标题
                    page = 1;
                    sex = data.getStringExtra("sex");
                    tag_id = data.getStringExtra("tag_id");
                    call_fee = data.getStringExtra("call_fee");
                    education = data.getStringExtra("education");
                    is_plus = data.getStringExtra("is_plus");


                    sexName = data.getStringExtra("sexName");
                    tag_idName = data.getStringExtra("tag_idName");  // 添加到适配器中的 list 的数据
                    call_feeName = data.getStringExtra("call_feeName");
                    educationName = data.getStringExtra("educationName");
                    is_plusName = data.getStringExtra("is_plusName");

                    indexOne = data.getIntExtra("indexOne", 0);
                    indexTwo = data.getIntExtra("indexTwo", 0);
                    indexThree = data.getIntExtra("indexThree", 0);
                    indexFour = data.getIntExtra("indexFour", 0);
                    indexFive = data.getIntExtra("indexFive", 0);

                    // Chips are rebuilt from the values other than "0", in the order sex, tag,
                    // fee, education, plus, and each carries its slot index for removal. Example:
                    // sex "1", tag "0" and call fee "2" give two chips and a count of 2.
                    filterData.clear();
                     if(!"0".equals(sex)){
                         filterData.add(new FilterChildBean(sex, sexName, 1));
                     }
                    if(!"0".equals(tag_id)){
                        filterData.add(new FilterChildBean(tag_id, tag_idName, 0));
                    }
                    if(!"0".equals(call_fee)){
                        filterData.add(new FilterChildBean(call_fee, call_feeName, 2));
                    }
                    if(!"0".equals(education)){
                        filterData.add(new FilterChildBean(education, educationName, 3));
                    }
                    if(!"0".equals(is_plus)){
                        filterData.add(new FilterChildBean(is_plus, is_plusName, 4));
                    }

                    filterAdapter.notifyDataSetChanged();


                    // Drops the banner header and shows the sort bar; the chip row and count
                    // appear only when chips exist.
                    showFilter(true);
                    // 筛选的列表
                    getPresenter().CounselorRequestList(0, showType, sex, call_fee,
                            education, tag_id, order_type, page, is_plus);
                    showLoading();


                    break;
            }
        }
    }

    //1.不展示 跳 2.展示 文本过滤 3.展示筛选过的总数
    //c从 总列表过来的进来的是false ,所有第一次默认没有,点过筛选才有
    private void showFilter(boolean show) {
        // With show true, the list becomes filterable: the banner header is removed, the sort bar
        // is shown and the all-counselors entry is hidden. With show false, the chips are cleared,
        // the banner image is shown, the sort bar and chip row are hidden and the entry is shown.
        page=1;
        if (show) {//展示全部顾问
            adapter.removeHeaderView(headView);
            llSoreLayout.setVisibility(View.VISIBLE);

            // tvFilerNum becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
            if(filterData.size() == 0){
                // 筛选项
                filterLayout.setVisibility(View.GONE);
                // 筛选数量
                tvFilerNum.setVisibility(View.INVISIBLE);
            }else{
                // 筛选项
                filterLayout.setVisibility(View.VISIBLE);
                // 筛选数量
                tvFilerNum.setVisibility(View.VISIBLE);
                tvFilerNum.setText(filterData.size()+"");
            }

            tvSelectAllCounselor.setVisibility(View.GONE);
        } else {//从总列表 过来重置栏搜索,文本提示 //选择列表
            filterData.clear();
            // 展示
            ivBannerImg.setVisibility(View.VISIBLE);
            // 筛选项
            filterLayout.setVisibility(View.GONE);
            // 排序筛选
            llSoreLayout.setVisibility(View.GONE);
            //文本 全部顾问 重置顾问
            tvSelectAllCounselor.setVisibility(View.VISIBLE);
        }
    }

    // 首页进来的
    private void showFilter(boolean show,boolean showBanner) {
        // Works like the one-argument form, except the false branch leaves the banner image to
        // showBanner, which is applied after either branch.
        page=1;
        if (show) {//展示全部顾问
            adapter.removeHeaderView(headView);
            llSoreLayout.setVisibility(View.VISIBLE);

            if(filterData.size() == 0) {

                // 筛选项
                filterLayout.setVisibility(View.GONE);
                // 筛选数量
                tvFilerNum.setVisibility(View.INVISIBLE);
            }else{

                // 筛选项
                filterLayout.setVisibility(View.VISIBLE);
                // 筛选数量
                tvFilerNum.setVisibility(View.VISIBLE);
                tvFilerNum.setText(filterData.size()+"");
            }

            tvSelectAllCounselor.setVisibility(View.GONE);
        } else {//从总列表 过来重置栏搜索,文本提示 //选择列表
            filterData.clear();
            // filterLayout筛选项不显示
            filterLayout.setVisibility(View.GONE);
            // 排序栏
            llSoreLayout.setVisibility(View.GONE);

            tvSelectAllCounselor.setVisibility(View.VISIBLE);
        }

        // Applied after either branch, so with show true it sets the banner image inside headView
        // even though the header has just been removed.
        if(showBanner){
            ivBannerImg.setVisibility(View.VISIBLE);
        }else{
            ivBannerImg.setVisibility(View.GONE);
        }

    }

    /**
     * 与 showFilter(boolean, boolean) 相同,但隐藏时不展示全部顾问入口
     * @param show 是否展示排序栏与筛选项
     * @param showBanner 是否展示banner
     */
    private void showFilterPlus(boolean show,boolean showBanner) {
        // Used for type "3"; unlike showFilter(boolean, boolean), its false branch also hides the
        // all-counselors entry.
        page=1;
        if (show) {//展示全部顾问
            adapter.removeHeaderView(headView);
            llSoreLayout.setVisibility(View.VISIBLE);

            if(filterData.size() == 0) {

                // 筛选项
                filterLayout.setVisibility(View.GONE);
                // 筛选数量
                tvFilerNum.setVisibility(View.INVISIBLE);
            }else{

                // 筛选项
                filterLayout.setVisibility(View.VISIBLE);
                // 筛选数量
                tvFilerNum.setVisibility(View.VISIBLE);
                tvFilerNum.setText(filterData.size()+"");
            }

            tvSelectAllCounselor.setVisibility(View.GONE);
        } else {//从总列表 过来重置栏搜索,文本提示 //选择列表
            filterData.clear();
            // filterLayout筛选项不显示
            filterLayout.setVisibility(View.GONE);
            // 排序栏
            llSoreLayout.setVisibility(View.GONE);

            tvSelectAllCounselor.setVisibility(View.GONE);
        }

        if(showBanner){
            ivBannerImg.setVisibility(View.VISIBLE);
        }else{
            ivBannerImg.setVisibility(View.GONE);
        }

    }

    /**
     * 累计数组,把 list2 中 list1 没有的元素追加到 list1
     * @param list1 目标列表
     * @param list2 新数据
     * @return list1
     */
    private List<CounselorBean> addDataRemoveSame(List<CounselorBean> list1 , List<CounselorBean> list2){
        // Duplicates are found with contains, so they depend on CounselorBean.equals. Example:
        // list1 holding A, B and list2 holding B, C leaves list1 as A, B, C. list1 is changed in
        // place and returned, so data stays the same list object.
        for(CounselorBean bean:list2){
            if(!list1.contains(bean))// 跳过已存在的元素
                list1.add(bean);
        }
        return list1;
    }
}
