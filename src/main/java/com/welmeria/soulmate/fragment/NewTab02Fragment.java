/*
 * Builds the community tab: a banner image, the question count shown digit by digit, a horizontal
 * list of topic circles, a search box, and a ViewPager with three NewTab02ChildFragment pages
 * (types 0, 7 and 2). initView fires three presenter requests, whose replies come back to
 * resultSuccess keyed 0, 1 and 2, and then builds the pager and the circle adapter. The config
 * reply fills both searchConfig and mindData, which the search click and the circle click read
 * later. onResume and onHiddenChanged log a page visit through enterLog only while the tab is
 * visible.
 */
package com.welmeria.soulmate.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.db.TagConfigDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.SearchActivity;
import com.welmeria.soulmate.activity.mindsocial.MindChoiceActivity2;
import com.welmeria.soulmate.activity.mindsocial.MindSocialActivity;
import com.welmeria.soulmate.activity.mindsocial.PublishTypeActivity;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.config.ConfigRequest;
import com.welmeria.soulmate.bean.config.SearchConfig;
import com.welmeria.soulmate.bean.home.BannerRequest;
import com.welmeria.soulmate.bean.question.QuestionNumRequest;
import com.welmeria.soulmate.bean.search.SearchMixItem;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab01Presenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.customer.KeyWordLayout;

import java.util.ArrayList;
import java.util.List;

public class NewTab02Fragment extends BaseFragment<IView<Object>, Tab01Presenter> implements IView<Object> {
    @BindView(R.id.key_layout)
    KeyWordLayout keyLayout;
    @BindView(R.id.recycleview_mind)
    RecyclerView mindRecycleView;
    @BindView(R.id.tv_xinshi_more)
    TextView   tvXinshiMore;
    @BindView(R.id.iv_banner_Img)
    ImageView  ivBannerImg;
    @BindView(R.id.statue_bar_user)
    ImageView  statueBar;
    @BindView(R.id.tv_free_question)
    TextView   tvFreeQuestion;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar      toolbar;

    @BindView(R.id.tab)
    TabLayout         tab;
    @BindView(R.id.viewPager)
    ViewPager         viewPager;
    @BindView(R.id.rl_search)
    RelativeLayout    rlSearchLayout;
    @BindView(R.id.tv_search_input)
    TextView          tvSearchInput;
    /**
     * Pairs of tab title and page, in tab order. MainAdapter reads pages and titles from here by
     * position.
     */
    private List<Pair<String, Fragment>> items;
    private float   topHeight;
    BannerRequest bannerRequest;
    private BaseQuickAdapter mindAdapter;
    /**
     * Replaced by the config reply's tag list. The click listener indexes this field, so it is
     * reassigned together with the adapter's data.
     */
    private List<TagConfigDao> mindData = new ArrayList<TagConfigDao>();
    /**
     * Stays null until the config reply succeeds. The search click checks it for null.
     */
    private SearchConfig       searchConfig; // 搜索框配置

    public static NewTab02Fragment newInstance() {
        return new NewTab02Fragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_new_tab02;
    }

    @Override
    protected Tab01Presenter createPresenter() {
        return new Tab01Presenter();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void initView(View view) {
        // The replies are handled in resultSuccess by type: 0 for the banner, 1 for the question
        // count requested with 1, and 2 for the config requested with 2.
        getPresenter().BannerRequest();
        getPresenter().getQuestionNum(1);
        getPresenter().configRequest(2);
        UtilsScreen.setStatueBar(getActivity(), statueBar);
        /**
         * tabLayout 和 viewpager 设置
         */
        toolbar.getLayoutParams();
        topHeight=context.getResources().getDimension(R.dimen.x320);
        items = new ArrayList<>();
        page_name = "question_list";
        // The tabs run newest (0), story wall (7), then mine (2). The type selects each child's
        // request and its empty text.
        items.add(new Pair<>("最新", NewTab02ChildFragment.newInstance(0)));
        items.add(new Pair<>("说出你的故事", NewTab02ChildFragment.newInstance(7)));
        items.add(new Pair<>("我的", NewTab02ChildFragment.newInstance(2)));
        viewPager.setAdapter(new MainAdapter(getChildFragmentManager()));
        // With a limit of 3 and only three pages, every child fragment stays alive, so switching
        // tabs does not rebuild or reload them.
        viewPager.setOffscreenPageLimit(3);
        tab.setupWithViewPager(viewPager);
        /**
         * 心事圈数据
         */
        mindAdapter = new BaseQuickAdapter<TagConfigDao, BaseViewHolder>(R.layout.item_xinshiquan, mindData) {
            @Override
            protected void convert(BaseViewHolder holder, TagConfigDao resId) {
                holder.setText(R.id.item_name, resId.getValue());
                ImgUtils.showImgRoundX7(context, resId.getImg_question(), (ImageView) holder.getView(R.id.iv_xinshi_logo));
                // The count is joined with "" so that setText gets a String rather than a resource
                // id.
                holder.setText(R.id.iv_fire_degree, resId.getReading_number() + "");
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mindRecycleView.setLayoutManager(manager);
        mindRecycleView.setAdapter(mindAdapter);


    }

    @Override
    public void initListener() {
        super.initListener();


        mindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mindData directly, which matches the list last passed to
                // setNewData.
                MindSocialActivity.launch(context, mindData.get(position).getConfig_id());
            }
        });
    }

    /**
     * 回调方法
     */
    @Override
    public void resultSuccess(int type, Object object) {
        switch (type) {
            case 0://获取顶部广告的
                // The banner reply arrives as a parsed object and is cast directly, while types 1
                // and 2 arrive as JSON text.
                bannerRequest = (BannerRequest) object;
                if (UtilsGson.isSuccess(bannerRequest)) {
                    // With no question banner the method returns and the image keeps whatever it
                    // showed before.
                    if (bannerRequest.getData().getQuestion_banner() == null) {
                        return;
                    }
                    //加载网络图片
                    ImgUtils.showImgSquare(context, bannerRequest.getData().getQuestion_banner().getImage_url(), ivBannerImg);
                }
                break;
            case 1:
                QuestionNumRequest questionNumRequest = UtilsGson.getModelfromJson((String) object, QuestionNumRequest.class);
                if (UtilsGson.isSuccess(questionNumRequest)) {
                    // Each character of the count becomes one item in the digit layout. For
                    // example, "1024" becomes "1", "0", "2" and "4".
                    char[] c = questionNumRequest.getData().getQuestion_count().toCharArray();
                    List<String> list = new ArrayList<>();
                    for (char s : c) {
                        list.add(s + "");
                    }
                    keyLayout.setData(list, R.layout.item_key_question_num);
                }

                break;
            case 2: // 配置接口，搜索框和心事圈
                ConfigRequest configRequest = UtilsGson.getModelfromJson(object.toString(), ConfigRequest.class);
                if(UtilsGson.isSuccess(configRequest)) {
                    searchConfig = configRequest.getData().getSearch_config();
                    tvSearchInput.setText(searchConfig.getDefault_question_title());

                    // The field and the adapter are given the same list, so a click position maps
                    // to the right tag.
                    mindData = configRequest.getData().getTag_list();
                    mindAdapter.setNewData(mindData);
                }
                break;
        }
    }

    @Override
    public void resultFailure(String message) {

    }

    @Override
    public void requestLoading() {

    }


    /**
     * Serves the pages and titles from `items`, which is filled once in initView before the
     * adapter is attached.
     */
    private class MainAdapter extends FragmentPagerAdapter {

        MainAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            return items.get(i).second;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).first;
        }
    }


    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A visit is logged only when the tab is not hidden. A resume also resets visit_time to
        // "0" before logging.
        if (!isHidden) {
            source_page_name = Global.getSourcePageName();
            visit_time = "0";
            enterLog();
        }
    }
    /**
     * 页面滑出  滑入记录访问记录
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is kept so that onResume skips logging while the tab is hidden. Showing the tab
        // logs a visit without resetting visit_time.
        isHidden = hidden;
        if (!hidden) {
            source_page_name = Global.getSourcePageName();
            enterLog();
        }
    }

    @OnClick({R.id.tv_xinshi_more, R.id.tv_free_question, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xinshi_more:
                MindChoiceActivity2.launch(getActivity());
                break;
            case R.id.tv_free_question:
                //提问题目  判断是否 登陆
                if (!UtilsIntent.isLoad(context)) {
                    return;
                }
                // A nonzero identity gets an error snackbar and no publish screen. If
                // getUserInfoBeanX throws ClassCastException, the role from getUserInfoBean is
                // checked instead. Only identity or role 0 reaches PublishTypeActivity.
                try {
                    if (Global.getUserInfoBeanX().getIdentity() != 0) {
                        UtilsSnack.getInstance(getActivity()).showError("疏解师不可以在社区发布帖子！");
                        return;
                    }
                } catch (ClassCastException e) {
                    if (Global.getUserInfoBean().getRole() != 0) {
                        UtilsSnack.getInstance(getActivity()).showError("疏解师不可以在社区发布帖子！");
                        return;
                    }
                }
                PublishTypeActivity.launch(getActivity(), "");
                break;
            case R.id.rl_search:
                // Search opens only after the config reply has set searchConfig. Before that, a
                // tap does nothing.
                if (searchConfig != null) {
                    SearchActivity.launch(getActivity(), searchConfig.getDefault_question_hot(), SearchMixItem.TYPE_WENDA);
                }
                break;
        }
    }
}
