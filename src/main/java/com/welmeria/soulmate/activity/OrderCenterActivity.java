/*
 * Shows the user's orders as four OrderStatueFragment pages in a ViewPager with tabs, opening on
 * the tab index the caller passes to launch. initView fills the fragment list and the title list
 * in matching order and hands both to FragmentVpAdapter. It then links the TabLayout to the pager
 * and narrows each tab through TabLayout's private indicator strip, read by reflection. The
 * header's edit button opens a support chat, and the presenter callbacks are empty.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.adapter.FragmentVpAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.fragment.OrderStatueFragment;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.OrderPresenter;
import com.welmeria.soulmate.util.UtilsChat;
import com.welmeria.soulmate.util.permission.RxPermissions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OrderCenterActivity extends BaseActivity<IView<Object>, OrderPresenter> implements IView<Object> {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_edit)
    TextView headEdit;
    @BindView(R.id.iv_head_right_img)
    ImageView ivHeadRightImg;
    @BindView(R.id.rl_head_right)
    RelativeLayout rlHeadRight;

    /**
     * Titles are matched to fragmentList by position, so both lists must be filled in the same
     * order.
     */
    private List<CharSequence> listTitle=new ArrayList<>();
    /**
     * The starting tab position, read from the "type" extra. It is 0 when the extra is missing.
     */
    private int index=0;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    FragmentVpAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * type picks the first tab shown; for example, 2 opens the third page. The value goes to
     * setCurrentItem unchanged.
     */
    public static void launch(Context context,int type) {
        Intent intent = new Intent(context, OrderCenterActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_center;
    }

    @Override
    public void initView() {
        headEdit.setVisibility(View.VISIBLE);
        headTitle.setText("我的订单");
        index=getIntent().getIntExtra("type",0);

        // The second argument is "0", "1", "2" and "4" across the four pages, and the first
        // argument is always "0".
        fragmentList.add(OrderStatueFragment.newInstance("0","0"));
        fragmentList.add(OrderStatueFragment.newInstance("0","1"));
        fragmentList.add(OrderStatueFragment.newInstance("0","2"));
        fragmentList.add(OrderStatueFragment.newInstance("0","4"));
        listTitle.add("全部");
        listTitle.add("待付款");
        listTitle.add("待疏解");
        listTitle.add("待评价");
        adapter = new FragmentVpAdapter(getSupportFragmentManager(), fragmentList,listTitle);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Set after setupWithViewPager so the tab strip shows the chosen page as selected.
        viewPager.setCurrentItem(index);

        // Both margins use the x20 dimension, which the int cast turns into whole pixels.
        setTabLine(tabLayout, (int) context.getResources().getDimension(R.dimen.x20), (int) context.getResources().getDimension(R.dimen.x20));
    }

    /**
     * Gives every child of TabLayout's private slidingTabIndicator field an equal share of width
     * (width 0, weight 1) and no padding. The start and end margins are the given values, used as
     * pixels. If the field is not found or cannot be read, the exception is printed and the tabs
     * keep their default layout.
     */
    public void setTabLine(TabLayout mTabs, int leftDip, int rightDip) {
        Class<?> tabLayout = mTabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = null;
            // The field is read from the activity's tabLayout field, not from mTabs, so the two
            // must be the same object.
            ll_tab = (LinearLayout) tabStrip.get(this.tabLayout);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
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

    @Override
    public void resultSuccess(int requestId, Object date) {

    }

    @Override
    public void resultFailure(String date) {

    }

    @Override
    public void requestLoading() {

    }

    /**
     * 绑定黄油刀
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定黄油刀
        ButterKnife.bind(this);
    }


    @Override
    public void onRetry() {

    }

    @OnClick({R.id.head_back, R.id.head_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.head_edit:
                // Opens the support chat with a new RxPermissions tied to this activity.
                UtilsChat.startServerChat(context, new RxPermissions(this));
                break;
        }
    }
}
