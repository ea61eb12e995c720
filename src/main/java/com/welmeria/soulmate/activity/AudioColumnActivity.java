/*
 * Builds a tabbed pager of audio lists from a column list requested through Tab01Presenter.
 * initView makes the request; resultSuccess parses the JSON string and on success adds an
 * all-items tab with config id "0", then one AudioListFragment per returned column, hands both
 * lists to FragmentVpAdapter, links the TabLayout and spaces the tab views by reflection.
 * Selecting a page logs a page name built from its position. The failure, retry and loading
 * callbacks do nothing.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.utils.UtilsGson;
import com.google.android.material.tabs.TabLayout;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.adapter.FragmentVpAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.audio.AudioColumnRequest;
import com.welmeria.soulmate.fragment.AudioListFragment;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab01Presenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AudioColumnActivity extends BaseActivity<IView<Object>, Tab01Presenter>
    implements IView<Object> {

  /**
   * fragmentList and listTitle are filled in step, so entry i of each describes the same tab.
   */
  private List<Fragment> fragmentList = new ArrayList<>();
  private List<CharSequence> listTitle = new ArrayList<>();
  /**
   * Page shown after setup; nothing here changes it, so the first tab is selected.
   */
  private int index = 0;
  FragmentVpAdapter adapter;
  @BindView(R.id.head_back)
  RelativeLayout headBack;
  @BindView(R.id.head_title)
  TextView headTitle;
  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.view_pager)
  ViewPager viewPager;

  public static void launch(Context context) {
    context.startActivity(new Intent(context, AudioColumnActivity.class));
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_audiio_column;
  }

  @Override
  protected Tab01Presenter createPresenter() {
    return new Tab01Presenter();
  }

  @Override
  public void initView() {
    headTitle.setText("心情电台");
    // resultSuccess acts only when type is 0, the value passed here.
    getPresenter().audioColumnList(0);
    page_name = "find_mood_01";
  }

  @Override
  public void initListener() {
    super.initListener();
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        // Positions start at 0 while names count from 1: position 2 logs "find_mood_03", and
        // position 9 would give "find_mood_010".
        enterLog("find_mood_0" + (i + 1));
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
  }

  @Override
  public void onRetry() {

  }

  @Override
  public void resultSuccess(int type, Object result) {
    if (type == 0) {
      AudioColumnRequest request =
          UtilsGson.getModelfromJsonToast((String) result, AudioColumnRequest.class);
      if (UtilsGson.isSuccess(request)) {
        // The all tab gets 1 and the column at list index i gets 2 + i, so the numbers follow tab
        // order: the third tab (i = 1) gets 3.
        fragmentList.add(AudioListFragment.newInstance("0", 1));
        listTitle.add("全部");
        List<AudioColumnRequest.ListBean> list = request.getList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
          fragmentList.add(AudioListFragment.newInstance(list.get(i).getConfig_id(), 2 + i));
          listTitle.add(list.get(i).getValue());
        }

        adapter = new FragmentVpAdapter(getSupportFragmentManager(), fragmentList, listTitle);
        viewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so swiping back within
        // that range does not recreate their fragments.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(index);
        // getDimension returns pixels as a float, and the cast truncates any fraction.
        setTabLine(tabLayout, (int) context.getResources().getDimension(R.dimen.x20),
            (int) context.getResources().getDimension(R.dimen.x20));
      }
    }
  }

  @Override
  public void requestLoading() {

  }

  @Override
  public void resultFailure(String error) {

  }

  @OnClick(R.id.head_back)
  public void onViewClicked() {
    finish();
  }

  /**
   * Reads TabLayout's private slidingTabIndicator field by reflection to reach the strip holding
   * each tab view, then gives every tab zero width with weight 1 so all share the strip equally,
   * with no padding and the given start and end margins in pixels. If the field is not found, the
   * exception is printed and the tabs keep their default layout.
   */
  public void setTabLine(TabLayout tabs, int leftDip, int rightDip) {
    Class<?> tabLayout = tabs.getClass();
    Field tabStrip;
    try {
      tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
      tabStrip.setAccessible(true);
      LinearLayout llTab = (LinearLayout) tabStrip.get(this.tabLayout);

      for (int i = 0; i < llTab.getChildCount(); i++) {
        View child = llTab.getChildAt(i);
        child.setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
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
