/*
 * Shows one community topic, looked up by the tag id passed in its intent, with a header of logo,
 * title, introduction and read count above a tabbed ViewPager of three NewTab02ChildFragment
 * lists. launch puts the id under the extra "id", initView reads it back, loads the matching
 * TagConfigDao row from LitePal, fills the header and builds the tabs. The header also sizes a
 * status bar spacer depending on whether the screen is immersive. The question button opens
 * PublishTypeActivity with the same tag id, but only for a loaded user whose identity or role is
 * 0. Page entry and exit are logged through the base class's enterLog and outLogFinish, with
 * startStamp reset on each resume.
 */
package com.welmeria.soulmate.activity.mindsocial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.soul_base_library.db.TagConfigDao;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.adapter.TabMainAdapter;
import com.welmeria.soulmate.base.BaseScreenAllActivity;
import com.welmeria.soulmate.fragment.NewTab02ChildFragment;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.MindPresenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.qumiutils.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MindSocialActivity extends BaseScreenAllActivity<IView<Object>, MindPresenter> implements IView<Object> {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.statue_bar_user)
    ImageView statueBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_free_question)
    TextView tvQuestion;
    /**
     * Tab titles paired with their fragments, in display order; TabMainAdapter gets this list and
     * the TabLayout takes its titles from the pager.
     */
    private List<Pair<String, Fragment>> items;
    private String tadId;
    private TagConfigDao tagConfigDao;

    /**
     * The tag is stored under "id", the same key initView reads, so both sides must change
     * together.
     */
    public static void launch(Context context, String tag) {
        Intent intent = new Intent(context, MindSocialActivity.class);
        intent.putExtra("id", tag);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mind_social;
    }

    @Override
    protected MindPresenter createPresenter() {
        return new MindPresenter();
    }

    @Override
    public void initView() {
        page_name = "mind_social";
        tadId = getIntent().getStringExtra("id");
        try {
            // LitePal returns a list; with no row for this config_id, get(0) throws
            // IndexOutOfBoundsException and initView returns before any header text, tabs or
            // status bar sizing is done.
            tagConfigDao = DataSupport.where("config_id = ?", tadId).find(TagConfigDao.class).get(0);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }
        ImgUtils.showImgRoundX7(context, tagConfigDao.getImg_question(), this.ivLogo);
        tvTitle.setText(tagConfigDao.getValue());
        tvIntroduce.setText(tagConfigDao.getContent());
        // The read count is appended to a fixed prefix, for example a reading_number of 120 shows
        // the prefix followed by 120.
        tvReadNum.setText("阅读" + tagConfigDao.getReading_number());
        items = new ArrayList<>();
        // Each tab's fragment gets the same tag id plus its own int (0, 6 and 2), so the three
        // lists differ only by that int.
        items.add(new Pair<>("最新", NewTab02ChildFragment.newInstance(0, tadId)));
        items.add(new Pair<>("精选", NewTab02ChildFragment.newInstance(6, tadId)));
        items.add(new Pair<>("我的", NewTab02ChildFragment.newInstance(2, tadId)));
        viewPager.setAdapter(new TabMainAdapter(getSupportFragmentManager(), items));
        // With three pages, a limit of 3 keeps every page attached, so switching tabs never
        // destroys and recreates a list.
        viewPager.setOffscreenPageLimit(3);
        tab.setupWithViewPager(viewPager);
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // In immersive mode the spacer image takes the status bar height so content starts below
        // it; otherwise the spacer collapses to 0 and the toolbar params are given the x52
        // dimension as their height.
        if (QMUIStatusBarHelper.isScreenImmerse(this)) {
            ViewGroup.LayoutParams layoutParams1 = statueBar.getLayoutParams();
            layoutParams1.height = UtilsScreen.getStatusHeight(MyApp.getAppContext());
            statueBar.setLayoutParams(layoutParams1);
        } else {
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.x52);
            ViewGroup.LayoutParams layoutParams1 = statueBar.getLayoutParams();
            layoutParams1.height = 0;
            statueBar.setLayoutParams(layoutParams1);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the decor view, so this must follow super.onCreate, by which point
        // the layout has to be inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void resultSuccess(int actionId, Object result) {

    }

    @Override
    public void resultFailure(String msg) {

    }


    @OnClick({R.id.head_back, R.id.tv_free_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.tv_free_question:
                // isLoad gates the whole branch; when it is false nothing happens here.
                if (UtilsIntent.isLoad(context)) {
                    try {
                        // A non-zero identity blocks publishing with an error snackbar; when
                        // getUserInfoBeanX throws ClassCastException, the same check runs on
                        // getUserInfoBean().getRole() instead.
                        if (Global.getUserInfoBeanX().getIdentity() != 0) {
                            UtilsSnack.getInstance(this).showError("疏解师不可以在社区发布帖子！");
                            return;
                        }
                    } catch (ClassCastException e) {
                        if (Global.getUserInfoBean().getRole() != 0) {
                            UtilsSnack.getInstance(this).showError("疏解师不可以在社区发布帖子！");
                            return;
                        }
                    }
                    // Reached only when the id or role checked above is 0; the topic's tag id is
                    // passed on to the type chooser.
                    PublishTypeActivity.launch(this, tadId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        outLogFinish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting startStamp on every resume means time measured for this page starts from the
        // latest return to it, not from creation.
        startStamp = System.currentTimeMillis();
        source_page_name = Global.getSourcePageName();
        enterLog();
    }
}
