/*
 * Hosts two login pages, a registration fragment and an account fragment, in a ViewPager with two
 * tab labels and a sliding indicator line. initView fills the pager and works out the indicator
 * geometry. The scroll callback added in initListener moves the line with the page and recolours
 * the tabs through choice. Tab clicks set the page directly, and the scroll callback then brings
 * the indicator into line. The presenter is an EmptyPresenter, and the IView callbacks do nothing.
 */
package com.welmeria.soulmate.activity.load;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.adapter.FragmentVpAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.fragment.LoadAccountFragment;
import com.welmeria.soulmate.fragment.LoadRegisteFragment;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.EmptyPresenter;
import com.welmeria.soulmate.util.L;
import com.welmeria.soulmate.util.UtilsScreen;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

public class OldLoadActivity extends BaseActivity<IView<String>, EmptyPresenter> implements IView<String> {

    @BindView(R.id.tv_registe)
    TextView tvRegiste;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.iv_line)
    ImageView line;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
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
    FragmentVpAdapter vpAdapter;
    /**
     * Page order matters: index 0 is the registration tab and index 1 the account tab, matching
     * choice and the click cases.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private int screenWidth;
    private int blankWidth;
    private int lineWidth;
    private int left;

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void initView() {
        fragmentList.add(LoadRegisteFragment.newInstance());
        fragmentList.add(LoadAccountFragment.newInstance());
        vpAdapter = new FragmentVpAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(vpAdapter);
        screenWidth = UtilsScreen.getScreenWidth(context);
        lineWidth = (int) getResources().getDimension(R.dimen.x169);
        left = (int) getResources().getDimension(R.dimen.x72);
        blankWidth = screenWidth - (left + lineWidth) * 2;
        // Places the line at 0 with no animation; the scroll callback later moves it to its slot.
        ViewPropertyAnimator.animate(line).translationX(0).setDuration(0);
        line.setVisibility(View.VISIBLE);
    }


    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, float positionOffset,
                                       int positionOffsetPixels) {
                L.i("偏移" + positionOffset);
                // Each page moves the line by one gap plus one line width, and positionOffset,
                // from 0 to 1, slides it between slots during a drag.
                ViewPropertyAnimator.animate(line)
                        .translationX(left + (blankWidth + lineWidth) * position + (blankWidth + lineWidth) * positionOffset).setDuration(0);

                // position is the page to the left of the scroll, so while dragging from page 0 to
                // 1 the first tab stays highlighted until the pager settles on page 1.
                if (position == 0) {
                    choice(0);
                } else {
                    choice(1);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_registe, R.id.tv_load, R.id.head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_registe:
                choice(0);
                // setCurrentItem scrolls the pager and so moves the indicator through the scroll
                // callback; choice colours the tab at once.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_load:
                choice(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.head_back:
                outLogFinish();
                break;
        }
    }

    /**
     * Index 0 highlights the registration tab; any other index highlights the account tab.
     */
    private void choice(int index) {
        if (index == 0) {
            tvRegiste.setTextColor(getResources().getColor(R.color.colorBlue));
            tvLoad.setTextColor(getResources().getColor(R.color.colorContent));
        } else {
            tvRegiste.setTextColor(getResources().getColor(R.color.colorContent));
            tvLoad.setTextColor(getResources().getColor(R.color.colorBlue));
        }
    }


    @Override
    public void requestLoading() {

    }

    /**
     * This screen sends no requests, so results are ignored.
     */
    @Override
    public void resultSuccess(int requestCode, String data) {

    }

    @Override
    public void resultFailure(String message) {


    }

    @Override
    public void onRetry() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_load;
    }

}
