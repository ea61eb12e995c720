/*
 * Builds the home tab: a pull-to-refresh list whose header holds a search bar, a scrolling notice
 * line, category tags, fee-level entries, three horizontal counselor strips and an essay list,
 * plus a floating coupon or help button. Loading is a chain: initView, pull-to-refresh, retry and
 * the token observers each call configRequest(5), and when that config arrives in resultSuccess
 * case 5 it fills the tags, search hint, sale badges and totals, then requests the strips, banner,
 * notices, coupons and essays. Each response comes back through resultSuccess under the number
 * passed with its request and replaces the matching list field and adapter data. refreshMax counts
 * strip responses so the refresh header and loading state end once two have arrived, and the
 * floating button slides aside while the list scrolls.
 */
package com.welmeria.soulmate.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.soul_base_library.db.SpecialConfigDao;
import com.example.soul_base_library.db.TagConfigDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.CounselorListActivity;
import com.welmeria.soulmate.activity.CouponListActivity;
import com.welmeria.soulmate.activity.NewCounselorDetailActivity;
import com.welmeria.soulmate.activity.NewCounselorGoldDetailActivity;
import com.welmeria.soulmate.activity.SearchActivity;
import com.welmeria.soulmate.activity.essay.EssayDetailActivity;
import com.welmeria.soulmate.activity.essay.EssayListActivity;
import com.welmeria.soulmate.activity.mindsocial.NewWenDaDetailActivity;
import com.welmeria.soulmate.adapter.CategoryTab01Adapter;
import com.welmeria.soulmate.adapter.CounselorListAdapter;
import com.welmeria.soulmate.adapter.EssayMainAdapter;
import com.welmeria.soulmate.adapter.HomeCounselorSquareAdapter;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.config.ConfigRequest;
import com.welmeria.soulmate.bean.config.SearchConfig;
import com.welmeria.soulmate.bean.counselor.CounselorBean;
import com.welmeria.soulmate.bean.counselor.CounselorListHomeRequest;
import com.welmeria.soulmate.bean.coupon.CouponNewBean;
import com.welmeria.soulmate.bean.coupon.CouponRequest;
import com.welmeria.soulmate.bean.essay.EssayListBean;
import com.welmeria.soulmate.bean.essay.EssayListRequest;
import com.welmeria.soulmate.bean.home.BannerRequest;
import com.welmeria.soulmate.bean.home.RollingMsgRequest;
import com.welmeria.soulmate.bean.oboservable.TokenObservable;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab01Presenter;
import com.welmeria.soulmate.util.SharedPreferencesHelper;
import com.welmeria.soulmate.util.UtilsChat;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.view.customer.BetterRecyclerView;
import com.welmeria.soulmate.view.customer.RefreshHeadView;
import com.welmeria.soulmate.view.customer.ShadeRelativeLayout;
import com.welmeria.soulmate.view.dialog.LoadFirstDialog;
import com.welmeria.soulmate.view.runtextview.RxTextViewVertical;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 类描述：Tab01
 */
public class NewTab01Fragment extends BaseFragment<IView<Object>, Tab01Presenter> implements IView<Object> {
    /**
     * Main vertical list; its adapter header view carries every other home section, so the whole
     * page scrolls as one list.
     */
    @BindView(R.id.recycleview)
    BetterRecyclerView recycleview;
    @BindView(R.id.easylayout)
    PtrClassicFrameLayout refreshLayout;
    @BindView(R.id.statue_bar_user)
    ImageView statueBar;
    @BindView(R.id.iv_coupon)
    TextView ivCoupon;
    /**
     * Created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Chooses what a tap on the floating button does: true opens the coupon list, false requests
     * the phone-call permission; set only in case 9.
     */
    private boolean isCouponShow;
    private BetterRecyclerView categoryRecycleView;
    private BetterRecyclerView essayRecycleView;
    private BetterRecyclerView goldRecycleView;
    private BetterRecyclerView nightRecycleView;
    private BetterRecyclerView peopleWeekRecycleView;
    private ImageView ivBanner;
    private RelativeLayout rlGoldMore;
    private RelativeLayout rlPeopleMore;
    private RelativeLayout rlNightMore;
    private RelativeLayout rlEssayMore;
    RelativeLayout rlSearchLayout;
    private RxTextViewVertical runTextView;
    TextView tvMsg;
    private View headView;
    private TextView tvSearchInput;
    TextView tvDurationTotal;
    TextView tvHelpTotal;
    TextView tvThreeSaleGold;
    TextView tvThreeSalePeopleWeek;
    TextView tvThreeSaleNight;
    RelativeLayout llCallFee_89;
    private LinearLayout llCallFee_59;
    ShadeRelativeLayout llCallFee_199;
    ShadeRelativeLayout llCallFee_19;
    ShadeRelativeLayout llCallFee_29;
    private LoadFirstDialog loadFirstDialog;

    private String onlinePhone;
    private SearchConfig searchConfig;
    LinearLayout llEssayTitle;
    LinearLayout llNightTitleLayout;
    /**
     * List-type codes sent as-is to the presenter and to CounselorListActivity; typePeople and
     * typeComment hold the same value "9".
     */
    private String typeGold = "3";
    private String typePeople = "9";
    private String typeNew = "5";
    private String typePeopleWeek = "6";
    private String typeBoundless = "8";
    private String typeComment = "9";
    private String typePayHeigh = "10";
    private String typeNight = "11";
    /**
     * Notice entries from case 4, kept in the same order as titleList so a marquee click position
     * indexes straight into this list.
     */
    List<RollingMsgRequest.DataBean.RollingMsgItem> runList;
    private List<CounselorBean> data1 = new ArrayList<>();
    //首页普通数据
    private List<CounselorBean> data = new ArrayList<>();
    //普通数据当前页
    private int page = 1;
    /**
     * Each strip list is replaced by the server's list on response, and that same reference is
     * handed to setNewData, so the click handlers' get(position) reads the list the adapter is
     * showing.
     */
    private List<CounselorBean> goldData = new ArrayList<>();
    private List<CounselorBean> peopleData = new ArrayList<>();
    private List<CounselorBean> nightData = new ArrayList<>();
    private List<EssayListBean> essayData = new ArrayList<>();
    private float bannerHeight;

    //记录列表刷新次数
    private volatile int refreshMax = 0;
    //存储跑马灯数据
    private ArrayList<String> titleList = new ArrayList<>();
    CounselorListAdapter mainAdapter;
    HomeCounselorSquareAdapter goldAdapter;
    HomeCounselorSquareAdapter peopleAdapter;
    HomeCounselorSquareAdapter nightAdapter;
    CategoryTab01Adapter categoryAdapter;
    EssayMainAdapter essayMainAdapter;
    private TokenObservable tokenObservable;
    private List<TagConfigDao> tagConfigDaos = new ArrayList<>();

    /**
     * Last parsed config; case 9 reads its talent_info_assistant flag, which relies on the coupon
     * request being sent only from case 5 after this field has been assigned.
     */
    private ConfigRequest configRequest;
    /**
     * Set by case 0; the "more" clicks return early until it is set.
     */
    BannerRequest bannerRequest;

    public static NewTab01Fragment newInstance() {
        return new NewTab01Fragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_new_tab01;
    }

    @Override
    protected Tab01Presenter createPresenter() {
        return new Tab01Presenter();
    }

    @Override
    public void initView(View view) {
        UtilsScreen.setStatueBar(getActivity(), statueBar);
        // The loading state stays until showSuccess runs after two strip responses, or showFaild
        // runs on any failure.
        showLoading();
        page_name = "home";
        bannerHeight = context.getResources().getDimension(R.dimen.x270);
        categoryAdapter = new CategoryTab01Adapter(tagConfigDaos, context);
        mainAdapter = new CounselorListAdapter(data, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(mainAdapter);
        // Inflated with no parent and attached as the main adapter's header, so all section views
        // below are looked up inside headView, while the search bar views come from the fragment's
        // own layout.
        headView = LayoutInflater.from(context).inflate(R.layout.top_layout_tab01, null);
        mainAdapter.setHeaderView(headView);
        goldRecycleView = headView.findViewById(R.id.recycleview_gold);
        peopleWeekRecycleView = headView.findViewById(R.id.recycleview_people);
        nightRecycleView = headView.findViewById(R.id.recycleview_night);
        rlSearchLayout = view.findViewById(R.id.rl_search);
        rlGoldMore = headView.findViewById(R.id.rl_more_gold);
        rlPeopleMore = headView.findViewById(R.id.rl_more_people);
        rlNightMore = headView.findViewById(R.id.rl_more_night);
        rlEssayMore = headView.findViewById(R.id.rl_more_essay);
        runTextView = headView.findViewById(R.id.run_textview_59);
        llNightTitleLayout = headView.findViewById(R.id.ll_title_night);
        llEssayTitle = headView.findViewById(R.id.ll_essay_title_layout);
        tvSearchInput = view.findViewById(R.id.tv_search_input);
        tvThreeSaleGold = headView.findViewById(R.id.tv_three_sale_gold);
        tvThreeSalePeopleWeek = headView.findViewById(R.id.tv_three_sale_people);
        tvThreeSaleNight = headView.findViewById(R.id.tv_three_sale_night);
        categoryRecycleView = headView.findViewById(R.id.recycleview_category);
        essayRecycleView = headView.findViewById(R.id.recycleview_essay);
        tvMsg = headView.findViewById(R.id.tv_msg);
        llCallFee_19 = headView.findViewById(R.id.rl_counselor_19);
        llCallFee_29 = headView.findViewById(R.id.rl_counselor_29);
        llCallFee_199 = headView.findViewById(R.id.rl_counselor_199);
        llCallFee_59 = headView.findViewById(R.id.ll_counselor_59);
        llCallFee_89 = headView.findViewById(R.id.rl_counselor_89);
        tvDurationTotal = headView.findViewById(R.id.tv_duration_total);
        tvHelpTotal = headView.findViewById(R.id.tv_help_total);
        // Each RecyclerView needs its own layout manager instance; category, gold, people and
        // night strips scroll horizontally and the essay list vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(context);
        layoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager layoutManager5 = new LinearLayoutManager(context);
        layoutManager5.setOrientation(LinearLayoutManager.VERTICAL);
        categoryRecycleView.setLayoutManager(layoutManager4);
        goldRecycleView.setLayoutManager(layoutManager);
        peopleWeekRecycleView.setLayoutManager(layoutManager1);
        nightRecycleView.setLayoutManager(layoutManager2);
        essayRecycleView.setLayoutManager(layoutManager5);
        // The gold strip uses the square adapter with int argument 1, the people and night strips
        // with 2.
        goldAdapter = new HomeCounselorSquareAdapter(goldData, context, 1);
        peopleAdapter = new HomeCounselorSquareAdapter(peopleData, context, 2);
        nightAdapter = new HomeCounselorSquareAdapter(nightData, context, 2);
        essayMainAdapter = new EssayMainAdapter(essayData, context, 1);
        nightRecycleView.setAdapter(nightAdapter);
        goldRecycleView.setAdapter(goldAdapter);
        peopleWeekRecycleView.setAdapter(peopleAdapter);
        categoryRecycleView.setAdapter(categoryAdapter);
        essayRecycleView.setAdapter(essayMainAdapter);
        // Distance the floating button slides right while the list is scrolling.
        translate = context.getResources().getDimension(R.dimen.x150);
        // Marquee text size comes from the x13 dimension in opaque white; each line stays 3000 ms
        // and the swap takes 500 ms.
        runTextView.setText((int) context.getResources().getDimension(R.dimen.x13), 0, 0xffffffff);
        runTextView.setTextStillTime(3000);
        runTextView.setAnimTime(500);
        titleList.add("欢迎来到心灵密友");
        runTextView.setTextList(titleList);
        tokenObservable = new TokenObservable();
        loadFirstDialog = new LoadFirstDialog(context);
        // Starts the load chain; everything else on the page is requested from case 5 once this
        // config arrives.
        getPresenter().configRequest(5);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolling starts here and stops in onPause, so the marquee only runs while the tab is in
        // the foreground.
        if (runTextView != null) {
            runTextView.startAutoScroll();
        }
        // The current token is pushed on every resume; if the observable is gone, a new one gets
        // its own reload observer, because the one from initListener was attached to the old
        // instance.
        if (tokenObservable != null) {
            tokenObservable.setToken(Global.getToken());
        } else {
            tokenObservable = new TokenObservable();
            tokenObservable.setToken(Global.getToken());
            tokenObservable.addObserver(new Observer() {
                @Override
                public void update(Observable o, Object arg) {
                    getPresenter().configRequest(5);
                }
            });
        }

        // Entry is logged only when the tab is visible; onHiddenChanged logs when a hidden tab is
        // shown again.
        if (!isHidden) {
            source_page_name = Global.getSourcePageName();
            enterLog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (runTextView != null) {
            runTextView.stopAutoScroll();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The main list has no paging; all content is in the header sections.
        mainAdapter.setEnableLoadMore(false);
        // Keeps horizontal swipes on the header strips from starting a pull-to-refresh.
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setHeaderView(new RefreshHeadView(context));
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting before the reload lets the new round of strip responses reach 2 and
                // end the refresh again.
                refreshMax = 0;
                parameter = getPresenter().configRequest(5);
            }
        });
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Detail opens only when isLoad returns true, and this page is recorded as the
                // source page before launching.
                if (UtilsIntent.isLoad(context)) {
                    Global.setSourcePageName(page_name);
                    NewCounselorDetailActivity.launch(context, data.get(position).getUser_id() + "", 1);
                }
            }
        });
        essayMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EssayDetailActivity.launch(context, essayData.get(position).getArt_id() + "");
            }
        });
        rlSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until case 5 has supplied searchConfig; its default hot value
                // is passed to the search screen.
                if (searchConfig != null)
                    SearchActivity.launch(getActivity(), searchConfig.getDefault_hot());
            }
        });
        rlPeopleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logParameter("home_talent_popular_week_more");
                // Each "more" entry logs first, then passes its list type and the first image URL
                // of the matching banner list.
                if (bannerRequest == null) {
                    return;
                }
                CounselorListActivity.launch(context, typePeople, bannerRequest.getData().getTalent_list_popular_banner().get(0).getImage_url());
            }
        });
        rlGoldMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logParameter("home_talent_plus_more");
                if (bannerRequest == null) {
                    return;
                }
                CounselorListActivity.launch(context, typeGold, bannerRequest.getData().getTalent_list_plus_banner().get(0).getImage_url());
            }
        });
        rlNightMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logParameter("home_talent_night_more");
                if (bannerRequest == null) {
                    return;
                }
                CounselorListActivity.launch(context, typeNight, bannerRequest.getData().getTalent_list_night().get(0).getImage_url());
            }
        });
        rlEssayMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EssayListActivity.launch(context);
            }
        });
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            float totalDy = 0;
            float alpha = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle slides the button back; dragging falls through to settling so both states
                // slide it out.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //没有滚动
                        translateLeftCoupon();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //拖动中
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //惯性滚动
                        translateRightCoupon();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
            }
        });

        // Registered on the observable created in initView; any notification reloads the config
        // and thus the whole page.
        tokenObservable.addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                getPresenter().configRequest(5);
            }
        });
        runTextView.setOnItemClickListener(new RxTextViewVertical.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions index runList directly, so a missing list or entry is ignored.
                if (runList == null || runList.get(position) == null) {
                    return;
                }
                logParameter("home_system_affairs");
                // Type 1 opens NewWenDaDetailActivity and type 2 the counselor detail with the
                // entry's type_id; any other type does nothing after logging.
                switch (runList.get(position).getType()) {
                    case 1:
                        NewWenDaDetailActivity.launch(context, runList.get(position).getType_id() + "");
                        break;
                    case 2:
                        NewCounselorDetailActivity.launch(context, runList.get(position).getType_id() + "");
                        break;
                }
            }
        });
        goldAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Logs the click with a JSON payload, e.g. user id 42 gives {"talent_id":"42"},
                // then opens the gold detail screen.
                logParameter("home_talent_plus", "{\"talent_id\":\"" + goldData.get(position).getUser_id() + "\"}");
                NewCounselorGoldDetailActivity.launch(context, goldData.get(position).getUser_id() + "");

            }
        });
        peopleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                logParameter("home_talent_popular_week", "{\"talent_id\":\"" + peopleData.get(position).getUser_id() + "\"}");
                NewCounselorDetailActivity.launch(context, peopleData.get(position).getUser_id() + "");
            }
        });
        nightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                logParameter("home_talent_night", "{\"talent_id\":\"" + nightData.get(position).getUser_id() + "\"}");
                // The night strip also opens the gold detail screen, with an extra argument 0 that
                // the gold strip does not pass.
                NewCounselorGoldDetailActivity.launch(context, nightData.get(position).getUser_id() + "", 0);
            }
        });
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the counselor list filtered by the tapped tag's config id, with the tag's
                // value as its label.
                CounselorListActivity.launchTag(context, "0", categoryAdapter.getItem(position).getConfig_id(), categoryAdapter.getItem(position).getValue());
            }
        });
        llCallFee_19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each fee-level entry opens the counselor list with "0", a level code ("1", "2",
                // "3", "4" or "6") and a fixed title.
                CounselorListActivity.launchCallFee(context, "0", "1", "新手疏解师");
            }
        });
        llCallFee_29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CounselorListActivity.launchCallFee(context, "0", "2", "优质心理疏解师");
            }
        });
        llCallFee_59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CounselorListActivity.launchCallFee(context, "0", "3", "国家二级心理咨询师");
            }
        });
        llCallFee_89.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CounselorListActivity.launchCallFee(context, "0", "4", "金牌疏解师");
            }
        });
        llCallFee_199.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CounselorListActivity.launchCallFee(context, "0", "6", "心理大咖");
            }
        });
    }


    ObjectAnimator animRight;
    ObjectAnimator animLeft;
    private float translate;

    /**
     * A new animator is built on every call; single-value ofFloat starts from the current
     * translationX, so a slide interrupted mid-way continues from where the button is. Runs 600 ms
     * with deceleration.
     */
    private void translateRightCoupon() {
        animRight = ObjectAnimator.ofFloat(ivCoupon, "translationX", translate);
        animRight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        animRight.setDuration(600);
        animRight.setRepeatMode(ValueAnimator.REVERSE);
        animRight.setInterpolator(new DecelerateInterpolator());
        animRight.start();
    }

    /**
     * Slides the button back to its resting position with the same 600 ms decelerating timing.
     */
    private void translateLeftCoupon() {
        animRight = ObjectAnimator.ofFloat(ivCoupon, "translationX", 0);
        animRight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        animRight.setDuration(600);
        animRight.setRepeatMode(ValueAnimator.REVERSE);
        animRight.setInterpolator(new DecelerateInterpolator());
        animRight.start();
    }


    @Override
    public void resultSuccess(int type, Object result) {
        // Case numbers match the first argument of each request made above: 1 gold, 3 people, 8
        // night, 4 notices, 5 config, 9 coupons, 10 essays; case 0 receives an already-built
        // BannerRequest instead of a JSON string.
        switch (type) {
            case 8:
                CounselorListHomeRequest request1 = UtilsGson.getModelfromJson((String) result, CounselorListHomeRequest.class);
                if (request1 != null) {
                    if (request1 != null) {
                        // Only code "002" is accepted; any other code leaves the night strip and
                        // the counter untouched.
                        if ("002".equals(request1.getCode())) {
                            nightData = request1.getData().getTalent_list();
                            // An empty night list hides both its title and its strip, and the
                            // adapter is only updated when the list has items.
                            if (nightData.size() == 0) {
                                llNightTitleLayout.setVisibility(View.GONE);
                                nightRecycleView.setVisibility(View.GONE);
                            } else {
                                llNightTitleLayout.setVisibility(View.VISIBLE);
                                nightRecycleView.setVisibility(View.VISIBLE);
                                nightAdapter.setNewData(nightData);
                            }
                            // E.g. night then gold arrive: the counter goes 1 then 2 and the
                            // refresh ends; a third response makes it 3 and ends it again.
                            refreshMax++;
                            if (refreshMax >= 2) {
                                refreshLayout.refreshComplete();
                                showSuccess();
                            }

                        }
                    }
                } else {
                    // An unparsable response ends the refresh header without showing success.
                    refreshLayout.refreshComplete();
                }
                break;
            case 4:
                RollingMsgRequest rollingMsgRequest = UtilsGson.getModelfromJson((String) result, RollingMsgRequest.class);
                // titleList is cleared and rebuilt in runList order so marquee positions keep
                // matching notice entries.
                if (UtilsGson.isSuccess(rollingMsgRequest)) {
                    titleList.clear();
                    runList = rollingMsgRequest.getData().getSystem_affairs_list();
                    tvMsg.setText(rollingMsgRequest.getData().getSystem_remind_message());
                    for (RollingMsgRequest.DataBean.RollingMsgItem item : runList) {
                        titleList.add(item.getMsg());
                    }
                    runTextView.setTextList(titleList);
                }
                break;
            case 5:
                configRequest = UtilsGson.getModelfromJsonToast(result.toString(), ConfigRequest.class);
                if (UtilsGson.isSuccess(configRequest)) {
                    // No special sale sets the global sale id to 0 and hides the three badges; a
                    // sale stores its id globally and saves it asynchronously, yet an id of 0
                    // still hides the badges, and any other id shows the sale title on all three.
                    if (configRequest.getData().getSpecial_sale() == null) {
                        Global.setSaleId(0);
                        tvThreeSaleGold.setVisibility(View.GONE);
                        tvThreeSalePeopleWeek.setVisibility(View.GONE);
                        tvThreeSaleNight.setVisibility(View.GONE);
                    } else {
                        SpecialConfigDao item = configRequest.getData().getSpecial_sale();
                        Global.setSaleId(item.getId());
                        SharedPreferencesHelper.saveAsync(MyApp.getAppContext(), item);
                        if (configRequest.getData().getSpecial_sale().getId() == 0) {
                            tvThreeSaleGold.setVisibility(View.GONE);
                            tvThreeSalePeopleWeek.setVisibility(View.GONE);
                            tvThreeSaleNight.setVisibility(View.GONE);
                        } else {
                            tvThreeSaleGold.setVisibility(View.VISIBLE);
                            tvThreeSalePeopleWeek.setVisibility(View.VISIBLE);
                            tvThreeSaleNight.setVisibility(View.VISIBLE);
                            tvThreeSaleGold.setText(configRequest.getData().getSpecial_sale().getTitle());
                            tvThreeSalePeopleWeek.setText(configRequest.getData().getSpecial_sale().getTitle());
                            tvThreeSaleNight.setText(configRequest.getData().getSpecial_sale().getTitle());
                        }
                    }
                    // Server tag list replaces the category strip data.
                    tagConfigDaos = configRequest.getData().getTag_list();
                    categoryAdapter.setNewData(tagConfigDaos);
                    searchConfig = configRequest.getData().getSearch_config();
                    tvSearchInput.setText(searchConfig.getDefault_title());
                    // page stays 1 in this class, so every strip loads its first page.
                    getPresenter().CounselorHomeRequestList(1, page, typeGold);
                    getPresenter().CounselorHomeRequestList(3, page, typePeople);
                    getPresenter().CounselorHomeRequestList(8, page, typeNight);
                    getPresenter().BannerRequest();
                    getPresenter().getRollingMsg(4);
                    getPresenter().getCouponListNew(9, "0", "1");
                    getPresenter().getEssayList(10, "", 1, "3");
                    tvHelpTotal.setText(configRequest.getData().getTotal_help_user());
                    tvDurationTotal.setText(configRequest.getData().getTotal_mediate_time());
                } else {
                    // A failed config ends the refresh; no strip is requested, so the counter does
                    // not reach 2 in this round.
                    refreshLayout.refreshComplete();
                }

                break;
            case 9:
                CouponRequest request = UtilsGson.getModelfromJson((String) result, CouponRequest.class);
                if (UtilsGson.isSuccess(request)) {
                    List<CouponNewBean> couponList = request.getData().getTicket_list();
                    // Any coupon shows the red-bag icon at 50x50 with right and bottom margins,
                    // and tapping it opens the coupon list.
                    if (couponList != null && couponList.size() != 0) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCoupon.getLayoutParams();
                        layoutParams.width = (int) getResources().getDimension(R.dimen.x50);
                        layoutParams.height = (int) getResources().getDimension(R.dimen.x50);
                        layoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.padding_left), (int) getResources().getDimension(R.dimen.x30));
                        ivCoupon.setBackgroundResource(R.drawable.ic_red_bag);
                        ivCoupon.setLayoutParams(layoutParams);
                        ivCoupon.setVisibility(View.VISIBLE);
                        isCouponShow = true;

                    } else {
                        // Without coupons, assistant flag 1 shows the larger 180x85 help image
                        // whose tap asks for the call permission; otherwise the button is hidden.
                        if (configRequest.getData().getTalent_info_assistant() == 1) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCoupon.getLayoutParams();
                            layoutParams.width = (int) getResources().getDimension(R.dimen.x180);
                            layoutParams.height = (int) getResources().getDimension(R.dimen.x85);
                            layoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.x20));
                            ivCoupon.setBackgroundResource(R.drawable.ic_shujie_help);
                            ivCoupon.setLayoutParams(layoutParams);
                            ivCoupon.setVisibility(View.VISIBLE);
                            isCouponShow = false;
                        } else {
                            ivCoupon.setVisibility(View.GONE);
                        }

                    }


                }
                break;
            case 10:
                EssayListRequest essayListRequest = UtilsGson.getModelfromJson((String) result, EssayListRequest.class);
                if (UtilsGson.isSuccess(essayListRequest)) {
                    // Essay list is replaced from the response; an empty list hides the title and
                    // the list.
                    essayData = essayListRequest.getData().getInfo().getData();
                    if (essayData.size() != 0) {
                        essayMainAdapter.setNewData(essayData);
                        llEssayTitle.setVisibility(View.VISIBLE);
                        essayRecycleView.setVisibility(View.VISIBLE);
                    } else {
                        llEssayTitle.setVisibility(View.GONE);
                        essayRecycleView.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                CounselorListHomeRequest request2 = UtilsGson.getModelfromJson((String) result, CounselorListHomeRequest.class);
                if (request2 != null) {
                    if (request2 != null) {
                        // A non-"002" people response shows the server message and ends the
                        // refresh.
                        if ("002".equals(request2.getCode())) {
                            peopleData = request2.getData().getTalent_list();
                            peopleAdapter.setNewData(peopleData);
                            refreshMax++;
                            if (refreshMax >= 2) {
                                showSuccess();
                                refreshLayout.refreshComplete();
                            }
                        } else {
                            UtilsToast.showToast(request2.getMsg());
                            refreshLayout.refreshComplete();
                        }
                    }
                } else {
                    refreshLayout.refreshComplete();
                }
                break;
            case 1:
                CounselorListHomeRequest goldRequest = UtilsGson.getModelfromJson((String) result, CounselorListHomeRequest.class);
                if (goldRequest != null) {
                    // A non-"002" gold response shows the server message as a toast.
                    if ("002".equals(goldRequest.getCode())) {
                        goldData = goldRequest.getData().getTalent_list();
                        goldAdapter.setNewData(goldData);
                        refreshMax++;
                        if (refreshMax >= 2) {
                            refreshLayout.refreshComplete();
                            showSuccess();
                        }
                    } else {
                        UtilsToast.showToast(goldRequest.getMsg());
                    }
                } else {
                    refreshLayout.refreshComplete();
                }
                break;
            case 0:
                bannerRequest = (BannerRequest) result;
                break;
        }
    }

    @Override
    public void resultFailure(String result) {
        // Any failed request ends the refresh header and switches to the failure state, from which
        // onRetry reruns the config chain.
        refreshLayout.refreshComplete();
        showFaild();
    }

    @Override
    public void onRetry() {
        getPresenter().configRequest(5);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the iv_coupon click handler to the inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbound after super so bound views are dropped with the view hierarchy.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_coupon)
    public void onViewClicked() {
        // isCouponShow, set in case 9, decides between the coupon list and the call permission
        // request.
        if (isCouponShow) {
            logParameter("home_ticket");
            context.startActivity(new Intent(context, CouponListActivity.class));
        } else {
            // The permission request goes through the base fragment.
            requestPermission(Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs entry each time the tab is shown again, using the source page recorded globally.
        if (!hidden) {
            source_page_name = Global.getSourcePageName();
            enterLog();
        }
    }

    /**
     * 按第一个可见项的高度估算列表的竖直滚动距离
     */
    public int getScollYDistance(RecyclerView recyclerView) {

        // The cast requires a LinearLayoutManager, and a child view must be laid out at the first
        // visible position.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中第一个可见子项的位置
        int firstVisiPos = layoutManager.findFirstVisibleItemPosition();
        View firstVisiChildView = layoutManager.findViewByPosition(firstVisiPos);
        int itemHeight = firstVisiChildView.getHeight();
        // Assumes all rows share the first visible row's height, e.g. position 3, height 200, top
        // -50 gives 3*200+50 = 650.
        return (firstVisiPos) * itemHeight - firstVisiChildView.getTop();

    }


    @Override
    public void doWhat() {
        super.doWhat();
        // Base hook overridden to open the server chat through UtilsChat.
        UtilsChat.startServerChat(context);
    }


    /**
     * Left empty; loading is shown through showLoading in initView instead.
     */
    @Override
    public void requestLoading() {

    }
}
