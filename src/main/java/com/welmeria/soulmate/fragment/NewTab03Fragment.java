/*
 * Builds a discovery screen: a list of audio items whose header holds a banner, shortcut entries
 * and a horizontal row of tests. initView inflates the header, wires both adapters and fires the
 * test and audio requests, while initListener attaches click, banner and pull-to-refresh handling.
 * Tab01Presenter answers through resultSuccess, whose type code selects the payload: 0 for
 * banners, 1 for the test list, 2 for audio JSON. onResume re-requests banners every time, and
 * pull-to-refresh re-requests all three. Visibility, tracked through onHiddenChanged, decides when
 * onResume logs a page visit.
 */
package com.welmeria.soulmate.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.AudioItemDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.AudioColumnActivity;
import com.welmeria.soulmate.activity.AudioPlayActivity;
import com.welmeria.soulmate.activity.CouponListActivity;
import com.welmeria.soulmate.activity.boundless.BoundlessIntroduceActivity;
import com.welmeria.soulmate.activity.testAnalysis.TestAnalysisActivity;
import com.welmeria.soulmate.activity.testCommon.TestDetailActivity;
import com.welmeria.soulmate.activity.testHome.TestHomeActivity;
import com.welmeria.soulmate.activity.webview.QuestionWebviewActivity;
import com.welmeria.soulmate.activity.webview.WebSoulTestActivity;
import com.welmeria.soulmate.activity.webview.WebViewBackTestActivity;
import com.welmeria.soulmate.activity.webview.WebViewQingSuActivity;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.audio.AudioList;
import com.welmeria.soulmate.bean.audio.FindAudioRequest;
import com.welmeria.soulmate.bean.home.BannerRequest;
import com.welmeria.soulmate.bean.home.HomeTestBean;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab01Presenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.view.customer.BetterRecyclerView;
import com.welmeria.soulmate.view.customer.RefreshHeadView;
import com.welmeria.soulmate.view.customer.SoulBanner;
import com.welmeria.soulmate.view.statueview.SimpleMultiStateView;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.ypy.eventbus.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class NewTab03Fragment extends BaseFragment<IView<Object>, Tab01Presenter> implements IView<Object> {
    /**
     * Holds the last banner response; only its find_banner list is used.
     */
    BannerRequest bannerRequest;
    /**
     * Backs mainAdapter and is the list handed to the audio player on an item click; resultSuccess
     * reassigns it together with the adapter's data.
     */
    List<AudioItemDao> data = new ArrayList<>();
    private Context context;
    @BindView(R.id.statue_bar_user)
    ImageView statueBar;
    Unbinder unbinder;
    @BindView(R.id.SimpleMultiStateView)
    SimpleMultiStateView SimpleMultiStateView;
    @BindView(R.id.easylayout)
    PtrClassicFrameLayout easylayout;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recycleview)
    BetterRecyclerView recycleview;

    /**
     * These header views are not bound; initView finds them inside the inflated headView.
     */
    BetterRecyclerView testRecycleView;
    LinearLayout llSpa;
    LinearLayout llQingsu;
    LinearLayout llLearnYou;
    LinearLayout llZiXun;

    RelativeLayout rlMoreTest;
    RelativeLayout rlMoreCounselor;

    View headView;
    ImageView bannerImg;
    SoulBanner banner;
    private List<BannerRequest.DataBean.FindBannerBean> listBanner = new ArrayList<>();
    private List<HomeTestBean> listTest = new ArrayList<>();

    BaseQuickAdapter testAdapter;
    BaseQuickAdapter<AudioItemDao, BaseViewHolder> mainAdapter;

    private int page = 1;
    /**
     * Kept so the single static banner image can route its click through the same redirect logic
     * as the carousel.
     */
    private OnBannerListener bannerListener;

    public static NewTab03Fragment newInstance() {
        NewTab03Fragment fragment = new NewTab03Fragment();
        return fragment;
    }

    @Override
    protected Tab01Presenter createPresenter() {
        return new Tab01Presenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_new_tab03;
    }

    @Override
    public void initView(View view) {
        context = getContext();
        // The loading state covers only the wiring below; showSuccess replaces it before any
        // request returns.
        showLoading();
        UtilsScreen.setStatueBar(getActivity(), statueBar);
        headTitle.setText("发现");
        page_name = "find";
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        // Inflated without a parent and attached as mainAdapter's header, so the banner, shortcuts
        // and test row scroll with the audio list.
        headView = LayoutInflater.from(context).inflate(R.layout.top_layout_tab03, null);
        banner = headView.findViewById(R.id.banner_top);
        bannerImg = headView.findViewById(R.id.top_banner_img);
        llSpa = headView.findViewById(R.id.ll_soul_test);
        llLearnYou = headView.findViewById(R.id.ll_learn_you);
        llZiXun = headView.findViewById(R.id.ll_zixun);
        llQingsu = headView.findViewById(R.id.ll_soul_fm);
        rlMoreTest = headView.findViewById(R.id.rl_more_test);
        rlMoreCounselor = headView.findViewById(R.id.rl_more_counselor);
        testRecycleView = headView.findViewById(R.id.test_recycle_view);

        if (recycleview.getRecycledViewPool() != null) {
            // Lets the pool keep up to 10 spare views of view type 0.
            recycleview.getRecycledViewPool().setMaxRecycledViews(0, 10);
        }
        testAdapter = new BaseQuickAdapter<HomeTestBean, BaseViewHolder>(R.layout.item_home_test, listTest) {
            @Override
            protected void convert(BaseViewHolder holder, HomeTestBean bean) {
                ImgUtils.showImgSquare(context, bean.getSource(), (ImageView) holder.getView(R.id.item_img));
                holder.setText(R.id.item_title, bean.getTitle());
                holder.setText(R.id.item_num, bean.getNum() + "人测过");

                // getMoney must parse as a number. Exactly 0.0 hides the price; otherwise a value
                // such as "9.9" is shown as ¥9.9元.
                if (0.0 == Double.valueOf(bean.getMoney())) {
                    holder.getView(R.id.tv_money).setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv_money, "¥" + bean.getMoney() + "元");
                    holder.setVisible(R.id.tv_money, true);
                }
            }
        };
        mainAdapter = new BaseQuickAdapter<AudioItemDao, BaseViewHolder>(R.layout.item_faxain_fm_layout, data) {
            @Override
            protected void convert(BaseViewHolder holder, AudioItemDao dao) {
                holder.setText(R.id.item_title, dao.getTitle());
                holder.setText(R.id.item_num, dao.getBrowse_num() + "人收听");
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        testRecycleView.setLayoutManager(manager);
        testRecycleView.setAdapter(testAdapter);
        // Adding the header view makes position 0 of the outer list the whole header layout.
        mainAdapter.setHeaderView(headView);

        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(mainAdapter);
        showSuccess();

        // The test list and audio list are fetched once here; banners are fetched in onResume.
        getPresenter().TestRequest();
        getPresenter().getFindAudioList(2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isHidden is maintained by onHiddenChanged, so a hidden tab resumes without logging a
        // visit; visit_time is reset to "0" before enterLog.
        if (!isHidden) {
            source_page_name = Global.getSourcePageName();
            visit_time = "0";
            enterLog();
        }
        // Banners are re-requested on every resume, even while the tab is hidden.
        getPresenter().BannerRequest();
    }


    @Override
    public void initListener() {
        super.initListener();
        // The carousel holds the FindBannerBean objects passed in resultSuccess, so the loader
        // casts each one to read its image URL.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                ImgUtils.showImg(context, ((BannerRequest.DataBean.FindBannerBean) o).getImage_url(), imageView);
            }
        });
        banner.setOnBannerListener(bannerListener = new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Index i points into listBanner, which resultSuccess replaces. The redirect
                // string picks the destination, and any value other than the three known keys is
                // passed as the page address to WebViewBackTestActivity.
                switch (listBanner.get(i).getRedirect()) {
                    case "AdvertisingVC":
                        // An ad with an empty URL does nothing when tapped.
                        if (!TextUtils.isEmpty(listBanner.get(i).getAd_push_msg().getAd_url())) {
                            QuestionWebviewActivity.launch(context,
                                    listBanner.get(i).getAd_push_msg().getAd_url(),
                                    listBanner.get(i).getAd_push_msg().getAd_txt());
                        }
                        break;
                    case "TicketTBVC":
                        context.startActivity(new Intent(context, CouponListActivity.class));
                        break;
                    case "infinite_inf"://无限盒子
                        BoundlessIntroduceActivity.launch(context);
                        break;
                    default:
                        WebViewBackTestActivity.launch(context, listBanner.get(i).getRedirect());
                }
            }
        });
        testAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // After setNewData, listTest is the same list the adapter shows, so position maps
                // to the tapped bean. Type 2 opens the detail page and every other type opens the
                // analysis page, both with the parsed price.
                HomeTestBean bean = listTest.get(position);
                String testId = bean.getTestid();
                double money = Double.valueOf(bean.getMoney());
                if (bean.getType() == 2)
                    TestDetailActivity.launch(context, testId, money);
                else
                    TestAnalysisActivity.launch(context, testId, money);
            }
        });
        llQingsu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewQingSuActivity.launch(context, "https://m.site.example/advicep.html");
            }
        });
        llSpa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two shortcuts post coded events instead of opening a screen; whatever
                // subscribes to the bus reacts to them.
                EventBus.getDefault().post(new Event(10));
            }
        });
        llLearnYou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebSoulTestActivity.launch(context, "https://m.site.example/testlistone.html");
            }
        });
        llZiXun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Event(14));
            }
        });

        easylayout.setHeaderView(new RefreshHeadView(context));
        easylayout.disableWhenHorizontalMove(true);
        easylayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when recycleview itself is scrolled to its top, whatever
                // view is passed in as content.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recycleview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // All three requests run. Each answer calls refreshComplete, so the first reply to
                // arrive ends the refresh indicator.
                getPresenter().BannerRequest();
                getPresenter().TestRequest();
                getPresenter().getFindAudioList(2);
            }
        });


        rlMoreTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TestHomeActivity.class);
                startActivity(intent);
            }
        });

        rlMoreCounselor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click parameter is logged before the screen opens, then outLog records
                // leaving this page.
                logParameter("find_mood_more");
                AudioColumnActivity.launch(context);
                outLog();
            }
        });

        // With load-more off, the list holds only what a single response returns.
        mainAdapter.setEnableLoadMore(false);
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                outLog();
                // Wraps the current data list, which resultSuccess keeps identical to the
                // adapter's list, and passes the tapped position as the starting item.
                AudioPlayActivity.launch(context, new AudioList(data), position);
            }
        });
    }


    @Override
    public void onRetry() {

    }

    @Override
    public void requestLoading() {
        showLoading();
    }

    @Override
    public void resultSuccess(int type, Object data) {
        // Any result ends a running pull-to-refresh, whichever request it answers.
        easylayout.refreshComplete();
        switch (type) {
            case 0:
                showSuccess();
                bannerRequest = (BannerRequest) data;
                listBanner = bannerRequest.getData().getFind_banner();

                // Exactly one banner is shown as a still rounded image; zero or several go to the
                // carousel, which rotates every 5000 ms. For example, 3 banners start the carousel
                // and hide bannerImg, while 1 banner hides the carousel instead.
                if (listBanner.size() != 1) {
                    banner.setImages(listBanner);
                    banner.setDelayTime(5000);
                    banner.start();
                    banner.setVisibility(View.VISIBLE);
                    bannerImg.setVisibility(View.GONE);
                } else {
                    ImgUtils.showImgRoundX7(context, listBanner.get(0).getImage_url(), bannerImg);
                    banner.setVisibility(View.GONE);
                    bannerImg.setVisibility(View.VISIBLE);
                    bannerImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            logParameter("find_banner_01");
                            // Reuses the carousel's handler for index 0, so initListener must
                            // already have set bannerListener by the time of this tap.
                            bannerListener.OnBannerClick(0);
                        }
                    });
                }
                break;
            case 1:
                // A payload that is not a list is caught and only printed, and the previous tests
                // stay in place.
                try {
                    listTest = (List<HomeTestBean>) data;
                    testAdapter.setNewData(listTest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                // Type 2 carries raw JSON; if parsing fails or the response is not a success, the
                // old list stays.
                FindAudioRequest request = UtilsGson.getModelfromJson((String) data, FindAudioRequest.class);
                if (UtilsGson.isSuccess(request)) {
                    // The field and the adapter now share one list, which the item-click handler
                    // relies on.
                    this.data = request.getList();
                    mainAdapter.setNewData(this.data);
                }
                break;
        }
    }

    @Override
    public void resultFailure(String err) {
        // A failure only stops the refresh indicator; the shown data stays as it was.
        easylayout.refreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks the presenter to interrupt its pending HTTP calls once the view is gone.
        getPresenter().interruptHttp();
    }

    @Override
    public void doWhat() {
        super.doWhat();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Updates isHidden for onResume. Becoming visible logs a visit but, unlike onResume,
        // leaves visit_time unchanged.
        isHidden = hidden;
        if (!hidden) {
            source_page_name = Global.getSourcePageName();
            enterLog();
        }
    }
}
