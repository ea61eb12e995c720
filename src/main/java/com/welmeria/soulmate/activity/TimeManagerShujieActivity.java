/*
 * Hosts three schedule pages in a ViewPager with a tab strip. initView() builds the fragment list
 * and the title list in matching order and hands both to FragmentVpAdapter. It then links the tabs
 * to the pager, so the tab labels follow the adapter's page titles. The back button only closes
 * the screen, and the activity sends no request of its own.
 */
package com.welmeria.soulmate.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.adapter.FragmentVpAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.fragment.ManagerTimeDateFragment;
import com.welmeria.soulmate.fragment.ManagerTimeNowFragment;
import com.welmeria.soulmate.fragment.ManagerTimeShujieFragment;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.EmptyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 疏解师的时间管理：疏解时间点（type 9）、及时倾诉（type 1）、预约咨询（type 2）三个 tab，每个 tab
 * 的 fragment 自己读取和保存对应的时间表。
 */
public class TimeManagerShujieActivity extends BaseActivity<IView<String>, EmptyPresenter> implements IView<String> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Filled only in initView(); adding a page means appending to both lists at the same position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<CharSequence> listTitle = new ArrayList<>();

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_time_manager_shujie;
    }

    @Override
    public void initView() {
        headTitle.setText("时间管理");
        // The adapter pairs fragments and titles by index.
        fragmentList.add(ManagerTimeShujieFragment.newInstance());
        fragmentList.add(ManagerTimeNowFragment.newInstance());
        fragmentList.add(ManagerTimeDateFragment.newInstance());
        // Reordering these titles without also reordering the fragments above would put another
        // page's name on each tab.
        listTitle.add("疏解时间");
        listTitle.add("及时倾诉");
        listTitle.add("预约咨询");
        // The adapter is set before setupWithViewPager, so the tab strip is built from a pager
        // that already has all three pages.
        viewPager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList, listTitle));
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        // No result is set before closing, so a caller sees only that the screen ended.
        outLogFinish();
    }

    /**
     * The IView callbacks are empty because the fragments, not this activity, make the requests.
     */
    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void resultSuccess(int code, String data) {

    }

    @Override
    public void resultFailure(String error) {

    }
}
