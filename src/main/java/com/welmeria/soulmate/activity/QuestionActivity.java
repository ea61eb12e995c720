/*
 * Collects a question before payment. The user picks one of nine category tags in a three-column
 * grid, types a title and a description with live length counters, and sets two switches. On
 * submit the form is checked and its values are passed to QuestionPayActivity. The grid's bind
 * code, its click listener and the submit handler share choiceIndex, and the switch listeners keep
 * is_public and is_talent in step with the switches. initView must fill tagData before the submit
 * handler reads tagData.get(choiceIndex).
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.filter.FilterChildBean;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.EmptyPresenter;
import com.welmeria.soulmate.util.SoftKeyboardStateHelper;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.customer.SwitchView;

import java.util.ArrayList;
import java.util.List;

public class QuestionActivity extends BaseActivity<IView<String>, EmptyPresenter> implements IView<String> {


    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ed_title_input)
    EditText edTitleInput;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.ed_content_input)
    EditText edContentInput;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.switch_anonymous)
    SwitchView switchAnonymous;
    @BindView(R.id.switch_visible_counselor)
    SwitchView switchVisibleCounselor;
    @BindView(R.id.tv_question_start)
    TextView tvQuestionStart;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Tags in display order; a grid position indexes straight into this list.
     */
    List<FilterChildBean> tagData = new ArrayList<>();

    BaseQuickAdapter<FilterChildBean, BaseViewHolder> adapter;

    /**
     * Starts the screen with no extras, so the form always opens empty.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, QuestionActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_question;
    }

    /**
     * Grid position of the chosen tag; -1 means none is chosen, and submit refuses until a click
     * sets it.
     */
    int choiceIndex = -1;

    @Override
    public void initView() {
        headTitle.setText("提问");
        page_name="question_publish";

        // The list order, not the id order, sets the grid layout, so position and id differ:
        // position 0 carries id "7" and position 3 carries id "4".
        tagData.add(new FilterChildBean("7", "职场困惑"));
        tagData.add(new FilterChildBean("3", "恋爱婚姻"));
        tagData.add(new FilterChildBean("8", "学业问题"));
        tagData.add(new FilterChildBean("4", "个人成长"));
        tagData.add(new FilterChildBean("9", "性心理"));
        tagData.add(new FilterChildBean("5", "人际关系"));
        tagData.add(new FilterChildBean("1", "家庭关系"));
        tagData.add(new FilterChildBean("6", "心理健康"));
        tagData.add(new FilterChildBean("2", "情绪疏导"));

        adapter = new BaseQuickAdapter<FilterChildBean, BaseViewHolder>(R.layout.item_label_151_49, tagData) {
            @Override
            protected void convert(BaseViewHolder helper, FilterChildBean item) {
                helper.setText(R.id.item_name, item.getName());
                // Selection is set again on every bind because recycled holders keep their old
                // state; both branches are needed so the previously chosen cell is cleared.
                if (helper.getLayoutPosition() == choiceIndex) {
                    helper.getView(R.id.item_name).setSelected(true);
                } else {
                    helper.getView(R.id.item_name).setSelected(false);
                }
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: rebinding every item moves the highlight to this position.
                // Clicking the chosen cell again keeps it chosen.
                choiceIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
        // Three columns show the nine tags as three rows.
        recycleview.setLayoutManager(new GridLayoutManager(context, 3));
        recycleview.setAdapter(adapter);
        // The helper is given the window's root view, the navigation bar height and this activity;
        // both callbacks are empty, so it only registers.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(getWindow().getDecorView());
        softKeyboardStateHelper.setNavigation(UtilsScreen.getNavigationHeight(this));
        softKeyboardStateHelper.setContext(this);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyBoardStateListener() {

            @Override
            public void onSoftKeyboardOpened(final int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyBoardClosed() {
            }

        });
        // Starts off, matching is_talent's default "0". The anonymous switch is not set here and
        // is_public starts at "1".
        switchVisibleCounselor.setOpened(false);
    }

    private String cat_id;
    private String title;
    private String content;
    /**
     * Passed on as the strings "1" or "0"; each default must agree with its switch's starting
     * state.
     */
    private String is_public = "1";
    private String is_talent = "0";

    @Override
    public void initListener() {
        super.initListener();
        // Each handler stores the flag, then calls setOpened so the switch shows the state that
        // was just stored.
        switchAnonymous.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView switchView) {
                is_public = "1";
                switchAnonymous.setOpened(true);
            }

            @Override
            public void toggleToOff(SwitchView switchView) {
                is_public = "0";
                switchAnonymous.setOpened(false);
            }
        });
        switchVisibleCounselor.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView switchView) {
                is_talent = "1";
                switchVisibleCounselor.setOpened(true);
            }

            @Override
            public void toggleToOff(SwitchView switchView) {
                is_talent = "0";
                switchVisibleCounselor.setOpened(false);
            }
        });
        edTitleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 30, so 12 characters read (12/30). It only reports
                // the length and does not trim the text.
                tvTitleNum.setText("(" + s.toString().length() + "/30)");
            }
        });
        edContentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter for the description, over 1000.
                tvContentNum.setText("(" + s.toString().length() + "/1000)");
            }
        });
    }

    private String reward_money;

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int type, String t) {

    }

    @Override
    public void resultFailure(String errMsg) {

    }

    @Override
    public void onRetry() {

    }


    @OnClick({R.id.head_back, R.id.tv_question_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.tv_question_start:
                // Stops before any checks when UtilsIntent.isLoad returns false.
                if(!UtilsIntent.isLoad(context))return;
                // Checks run in order and the first failure shows one warning and stops: tag,
                // empty title, title under 10, empty description, description under 10. A
                // 9-character title passes the empty check and fails the length check.
                if (choiceIndex == -1) {
                    UtilsSnack.getInstance(activity).showWaring("请选择咨询标签");
                    return;
                }
                if (TextUtils.isEmpty(edTitleInput.getText().toString())) {
                    UtilsSnack.getInstance(activity).showWaring("请输入您的标题！");
                    return;
                }

                if (edTitleInput.getText().toString().length() < 10) {
                    UtilsSnack.getInstance(activity).showWaring("问题标题不应小于10个字！");
                    return;
                }
                if (TextUtils.isEmpty(edContentInput.getText().toString())) {
                    UtilsSnack.getInstance(activity).showWaring("请输入您的问题描述！");
                    return;
                }
                if (edContentInput.getText().toString().length() < 10) {
                    UtilsSnack.getInstance(activity).showWaring("问题描述不应小于10个字！");
                    return;
                }
                // The values are read from the views at submit time, so they are the final text.
                // The tag id is looked up by position, so the third cell sends "8".
                cat_id = tagData.get(choiceIndex).getId();
                title = edTitleInput.getText().toString();
                content = edContentInput.getText().toString();
                // This screen is not finished after launching, so going back returns to the filled
                // form.
                outLog();
                QuestionPayActivity.launch(context, cat_id, title, content, is_public, is_talent);


                break;
        }
    }
}
