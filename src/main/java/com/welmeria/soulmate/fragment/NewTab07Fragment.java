/*
 * Builds an order screen: a header with a fixed title and a hidden back button, over a tab bar
 * tied to a view pager of four OrderStatueCounselorFragment pages. initView fills fragmentList and
 * listTitle in the same order, so page i gets title i. It hands both lists to FragmentVpAdapter,
 * links the TabLayout to the pager, and then reshapes the tab strip with setTabLine. onResume and
 * onHiddenChanged record the source page and call enterLog whenever the fragment is shown.
 */
package com.welmeria.soulmate.fragment;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.adapter.FragmentVpAdapter;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.WenDaPresenter;
import com.welmeria.soulmate.util.UtilsScreen;

import java.util.ArrayList;
import java.util.List;

public class NewTab07Fragment extends BaseFragment<IView<String>, WenDaPresenter> implements IView<String> {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    Unbinder unbinder;
    /**
     * Kept parallel with listTitle: the adapter pairs entry i of each list, so both must be
     * appended in the same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<CharSequence> listTitle = new ArrayList<>();
    @BindView(R.id.statue_bar_user)
    ImageView statueBar;
    FragmentVpAdapter adapter;
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;

    public static NewTab07Fragment newInstance() {
        return new NewTab07Fragment();
    }

    @Override
    public void initView(View view) {
        // The placeholder only takes the status bar height above KITKAT; on API 19 and below the
        // height set by the layout stays.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = statueBar.getLayoutParams();
            lp.height = UtilsScreen.getStatusHeight(getContext());
            statueBar.setLayoutParams(lp);
        }
        headTitle.setText("订单");
        // getDimension already returns resolved pixels, so the size is set in PX units; the
        // default SP unit would scale it a second time.
        headTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x32));
        headBack.setVisibility(View.GONE);
        // Each page gets the role as a string (role 2 becomes "2") and a status code; the order 1,
        // 2, 6, 5 lines up with the four titles added below.
        fragmentList.add(OrderStatueCounselorFragment.newInstance(Global.getRole() + "", "1"));
        fragmentList.add(OrderStatueCounselorFragment.newInstance(Global.getRole() + "", "2"));
        fragmentList.add(OrderStatueCounselorFragment.newInstance(Global.getRole() + "", "6"));
        fragmentList.add(OrderStatueCounselorFragment.newInstance(Global.getRole() + "", "5"));
        listTitle.add("待付款");
        listTitle.add("待疏解");
        listTitle.add("已完成");
        listTitle.add("退款订单");
        // The child fragment manager ties the pages to this fragment's lifecycle instead of the
        // activity's.
        adapter = new FragmentVpAdapter(getChildFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's titles, so it must follow
        // setAdapter, and setTabLine must follow it so the tab views exist.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Both margins come from the x10 dimension, cut to whole pixels by the int cast.
        setTabLine(tabLayout, (int) context.getResources().getDimension(R.dimen.x10), (int) context.getResources().getDimension(R.dimen.x10));
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tab_wen_da;
    }

    @Override
    protected WenDaPresenter createPresenter() {
        return new WenDaPresenter();
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int what, String response) {

    }

    @Override
    public void resultFailure(String message) {

    }

    // Takes the TabLayout's tab strip, its first child, to give every tab equal weight and side margins
    public void setTabLine(TabLayout tabLayout, int left, int right) {
        LinearLayout ll_tab = null;

        // The cast expects the first child of the TabLayout to be a LinearLayout.
        ll_tab = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly: four tabs in a 1080px strip with 10px
            // margins on each side get (1080 - 80) / 4 = 250px each.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.setMarginStart(left);
            params.setMarginEnd(right);
            child.setLayoutParams(params);
            child.invalidate();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // isHidden comes from the base class; the visit is logged, and visit_time reset to "0",
        // only while the fragment is shown.
        if (!this.isHidden) {
            source_page_name = Global.getSourcePageName();
            visit_time = "0";
            enterLog();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Saves the flag so a later onResume knows whether the fragment is visible.
        this.isHidden = hidden;
        if (!isHidden) {
            source_page_name = Global.getSourcePageName();
            enterLog();
        }
    }
}
