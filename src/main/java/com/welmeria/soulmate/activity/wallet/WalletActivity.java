/*
 * Shows the wallet screen: a header of three revenue figures and three tabs whose pages are
 * WalletChildFragment instances of types 1, 2 and 3 in a ViewPager. initView builds the pages,
 * ties the TabLayout to the pager, widens the tabs with setTabLine and then asks WalletPresenter
 * for the wallet detail as request type 0. The presenter answers through resultSuccess or
 * resultFailure; a type 0 answer whose code is "002" fills the figures and keeps my revenue in
 * money. The deposit button forwards money to DepositActivity. Tab label styles are swapped by
 * reaching into the TabLayout's own child views.
 */
package com.welmeria.soulmate.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.soul_base_library.utils.UtilsGson;
import com.google.android.material.tabs.TabLayout;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.DepositActivity;
import com.welmeria.soulmate.adapter.TabMainAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.wallet.WalletDetailRequest;
import com.welmeria.soulmate.fragment.WalletChildFragment;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.WalletPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */
public class WalletActivity extends BaseActivity<IView<String>, WalletPresenter> implements IView<String> {


    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tv_money_me)
    TextView tvMoneyMe;
    @BindView(R.id.tv_money_total)
    TextView tvMoneyTotal;
    @BindView(R.id.tv_money_terrace)
    TextView tvMoneyTerrace;

    private String tadId;

    /**
     * Each pair holds a tab title and its page, and list order sets tab order; the adapter and
     * setupWithViewPager both read it.
     */
    public List<Pair<String, Fragment>> items;

    public static void launch(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public void initView() {
        headTitle.setText("我的钱包");
        // Read from the "id" extra, which launch() never puts, so it is null when the screen is
        // opened that way.
        tadId = getIntent().getStringExtra("id");
        items = new ArrayList<>();
        items.add(new Pair<String, Fragment>("单次疏解记录", WalletChildFragment.newInstance(1)));
        items.add(new Pair<String, Fragment>("系统疏解记录", WalletChildFragment.newInstance(2)));
        items.add(new Pair<String, Fragment>("用户赞赏", WalletChildFragment.newInstance(3)));

        TabMainAdapter adapter = new TabMainAdapter(getSupportFragmentManager(), items);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive once built instead of destroying
        // it when swiped off screen.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // Must follow setupWithViewPager, since the tab views that setTabLine changes exist only
        // after that call; the x20 dimension is cut to whole pixels for both margins.
        setTabLine(tabLayout, (int) context.getResources().getDimension(R.dimen.x20), (int) context.getResources().getDimension(R.dimen.x20));
        // Type 0 is the only type resultSuccess handles, so the reply is matched by this number.
        getPresenter().getWalletDetail(0);
        showLoading();
    }

    @Override
    public void initListener() {
        super.initListener();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Assumes the TabLayout's first child is the strip of tab views and that each
                // tab's label is at child index 1; another layout makes these casts fail.
                LinearLayout parent = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout child = (LinearLayout) parent.getChildAt(tab.getPosition());
                TextView textView = (TextView) child.getChildAt(1);
                textView.setTextAppearance(context, R.style.TabWalletSelectStyle);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout parent = (LinearLayout) tabLayout.getChildAt(0);
                LinearLayout child = (LinearLayout) parent.getChildAt(tab.getPosition());
                TextView textView = (TextView) child.getChildAt(1);
                textView.setTextAppearance(context, R.style.TabWalletNormalStyle);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tab 0 is already selected before the listener is added, so no selection event fires for
        // it and its style is set here by hand.
        LinearLayout parent = (LinearLayout) tabLayout.getChildAt(0);
        LinearLayout child = (LinearLayout) parent.getChildAt(0);
        TextView textView = (TextView) child.getChildAt(1);
        textView.setTextAppearance(context, R.style.TabWalletSelectStyle);
    }

    @Override
    public void resultSuccess(int type, String result) {
        if (type == 0) {
            showSuccess();
            WalletDetailRequest bean = UtilsGson.getModelfromJson(result, WalletDetailRequest.class);
            // Only code "002" counts as success; any other code leaves the figures and money
            // unchanged, although the loading view is still closed.
            if (bean != null && bean.getCode().equals("002")) {

                // Concatenating with "" turns the value into text whatever type the getter
                // returns.
                tvMoneyTotal.setText("" + bean.getData().getTotal_revenue());
                tvMoneyMe.setText("" + bean.getData().getMy_revenue());
                tvMoneyTerrace.setText("" + bean.getData().getPlatform_royalty());
                money = bean.getData().getMy_revenue();
            }
        }

    }

    /**
     * Null until the first successful detail reply, and that null is what the deposit button
     * passes on before then.
     */
    private String money;


    @Override
    public void requestLoading() {

    }

    @Override
    public void resultFailure(String error) {
        showFaild();
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.head_back, R.id.tv_deposit})
    public void onViewClicked(View view) {
        // Both bound ids come here, so the view id decides between leaving and opening the deposit
        // screen.
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.tv_deposit:
                outLog();
                DepositActivity.launch(context, money);
                break;
        }
    }

    /**
     * Reaches the private "slidingTabIndicator" field by reflection. If the field is absent, the stack trace
     * is printed and the tabs keep their default layout.
     */
    public void setTabLine(TabLayout tabLayout, int leftDip, int rightDip) {
        Field field = null;
        try {
            field = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            LinearLayout linearLayout = (LinearLayout) field.get(tabLayout);
            // For each tab: padding is removed, width 0 with weight 1 makes all tabs share the
            // strip equally, and the given start and end margins leave a gap on each side.
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View child = linearLayout.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(leftDip);
                params.setMarginEnd(rightDip);
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
