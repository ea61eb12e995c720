/*
 * Collects a post's title, body, tag and anonymity setting, checks them, and sends them through
 * OrderPresenter.publishMind with request id 0. The tag comes either from the launch extra, looked
 * up in the local LitePal table, or from MindChoiceActivity, whose result arrives in
 * onActivityResult under request code 1. A successful reply reaches resultSuccess under id 0,
 * which sets RESULT_OK, posts Event(15) on EventBus and closes the screen. A failed call reaches
 * resultFailure, which leaves the screen open.
 */
package com.welmeria.soulmate.activity.mindsocial;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.TagConfigDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.home.BannerRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.OrderPresenter;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.customer.SwitchView;
import com.ypy.eventbus.EventBus;

import org.litepal.crud.DataSupport;

import java.util.List;

public class MindPublishActivity extends BaseActivity<IView<Object>, OrderPresenter> implements IView<Object> {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.tv_head_back_txt)
    TextView tvHeadBackTxt;
    @BindView(R.id.head_back_txt)
    RelativeLayout headBackTxt;
    @BindView(R.id.head_edit)
    TextView headEdit;
    @BindView(R.id.rl_head_right)
    RelativeLayout rlHeadRight;
    @BindView(R.id.ed_input_title)
    EditText edInputTitle;
    @BindView(R.id.tv_num_show)
    TextView tvNumShow;
    @BindView(R.id.ed_input_content)
    EditText edInputContent;
    @BindView(R.id.tv_mind_type)
    TextView tvMindType;
    @BindView(R.id.ll_mind_layout)
    LinearLayout llMindLayout;
    @BindView(R.id.switch_anonymous)
    SwitchView switchAnonymous;
    private String contentParameter;
    private int titleType;
    private String titleParameter;
    /**
     * Null or empty means no tag has been chosen; the publish check uses TextUtils.isEmpty, which
     * rejects both.
     */
    private String tag_id = "";
    /**
     * Either 0 or 1, mirrored from the anonymous switch and sent as a string.
     */
    private int isAnonymous = 0;
    /**
     * Time of the last accepted submit in milliseconds; 0 means none yet, which skips the throttle
     * check.
     */
    private long lastTime;
    /**
     * Minimum gap between accepted submits: 5 * 1000 = 5000 ms.
     */
    private long duration = 5 * 1000;

    @Override
    public void onRetry() {

    }

    @Override
    public void requestLoading() {

    }

    /**
     * type selects the header and hints in initView and is also sent as the post type; tag_id may
     * be null, leaving the tag to be picked later.
     */
    public static void launch(final Activity activity, int type, String tag_id) {
        Intent intent = new Intent(activity, MindPublishActivity.class);
        intent.putExtra("id", tag_id);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mind_publish;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }


    @Override
    public void initView() {
        tag_id = getIntent().getStringExtra("id");
        if (tag_id == null) {
            tvMindType.setText("");
        }
        if (tag_id != null) {
            try {
                // Looks up the tag's display value by config_id; if no row matches, x.get(0)
                // throws, the exception is printed, and the label is left unchanged.
                List<TagConfigDao> x = DataSupport.where("config_id = ?", tag_id)
                        .find(TagConfigDao.class);
                TagConfigDao dao = x.get(0);
                tvMindType.setText(dao.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // A missing extra defaults to 0; a value outside 0 to 3 leaves the title and hints as the
        // layout set them.
        titleType = getIntent().getIntExtra("type", 0);
        //0，发心事，1求助，2，故事，3，讨论
        if (titleType == 0) {
            headTitle.setText("发心事");
            edInputTitle.setHint("好的心事标题会获得更多密友的关注哟！");
            edInputContent.setHint("说出你的烦心事，让情绪宣泄出来吧！（只有密友才可回复心事，疏解师不可回复）");

        } else if (titleType == 1) {
            headTitle.setText("求助");
            edInputTitle.setHint("请填写你的求助标题！");
            edInputContent.setHint("请详细描述你的求助内容，以便于得到疏解师更好的解析与帮助！（疏解师和密友都可回复）\n\n");

        } else if (titleType == 2) {
            headTitle.setText("故事");
            edInputTitle.setHint("请给你的故事起一个好的名字吧！");
            edInputContent.setHint("分享你的故事，照亮他人的人生！（只有密友才可回复心事，疏解师不可回复）");
        } else if (titleType == 3) {
            headTitle.setText("讨论");
            edInputTitle.setHint("理性讨论是一种美德！");
            edInputContent.setHint("理性讨论，勿发广告！（只有密友才可回复心事，疏解师不可回复）");
        }

        // Replaces the back arrow with a cancel text and shows the blue publish action on the
        // right.
        headBack.setVisibility(View.GONE);
        headBackTxt.setVisibility(View.VISIBLE);
        tvHeadBackTxt.setText("取消");
        headEdit.setText("发布");
        headEdit.setTextColor(context.getResources().getColor(R.color.colorBlue));
        headEdit.setVisibility(View.VISIBLE);


    }

    @Override
    public void initListener() {
        super.initListener();
        edInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Updates the counter after each edit, e.g. 37 characters shows 37/2000.
                tvNumShow.setText(editable.toString().length() + "/2000");
            }
        });
        switchAnonymous.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Keeps the switch's visible state and isAnonymous in step.
                switchAnonymous.setOpened(true);
                isAnonymous = 1;
            }

            @Override
            public void toggleToOff(SwitchView view) {
                switchAnonymous.setOpened(false);
                isAnonymous = 0;
            }
        });
    }

    @OnClick({R.id.head_back_txt, R.id.head_edit, R.id.ll_mind_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_txt:
                outLogFinish();
                break;
            case R.id.head_edit:
                // Checks run in order and only the first failure is shown: title present and at
                // least 5 characters, content present and at least 10, a tag chosen, then the
                // throttle. E.g. with lastTime 10000 and now 13000, 3000 < 5000, so the submit is
                // refused.
                titleParameter = edInputTitle.getText().toString();
                contentParameter = edInputContent.getText().toString();

                //验证数据，
                if (TextUtils.isEmpty(titleParameter)) {
                    UtilsSnack.getInstance(activity).showWaring("请输入标题！");
                } else if (titleParameter.length() < 5) {
                    UtilsSnack.getInstance(activity).showWaring("标题不得少于五个字！");
                } else if (TextUtils.isEmpty(contentParameter)) {
                    UtilsSnack.getInstance(activity).showWaring("请输入提问内容!");
                } else if (contentParameter.length() < 10) {
                    UtilsSnack.getInstance(activity).showWaring("内容不得少于10个字!");
                } else if (TextUtils.isEmpty(tag_id)) {
                    UtilsSnack.getInstance(activity).showWaring("请选择心事圈!");
                } else if (lastTime != 0 && System.currentTimeMillis() - lastTime < duration) {
                    UtilsSnack.getInstance(activity).showWaring("您的提交太过频繁，请稍后再试");
                } else {
                    // Stamped before the request is sent, so even a submit that later fails starts
                    // the 5 s window.
                    lastTime = System.currentTimeMillis();
                    //验证成功提交心事
                    showLoading();
                    // Request id 0 is the case handled in resultSuccess; type and anonymity go as
                    // strings, e.g. "1" and "0".
                    getPresenter().publishMind(0, titleParameter, contentParameter, tag_id, "" + titleType, "" + isAnonymous);
                }
                break;
            case R.id.ll_mind_layout:
                // The picker replies with request code 1, which onActivityResult handles.
                MindChoiceActivity.launch(activity);
                break;
        }
    }

    @Override
    public void resultSuccess(int id, Object result) {
        switch (id) {
            case 0:
                // Loading is hidden whether or not the reply reports success; on a non-success
                // reply the screen stays open with its input intact.
                BannerRequest bannerRequest = UtilsGson.getModelfromJsonToast((String) result, BannerRequest.class);
                hideLoading();
                if (UtilsGson.isSuccess(bannerRequest)) {
                    // Tells the launcher the post went through, and Event(15) lets other EventBus
                    // subscribers react before this screen closes.
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(new Event(15));
                    outLogFinish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void resultFailure(String error) {
        // lastTime stays set, so a retry within 5 s of the failed attempt is still refused.
        hideLoading();
        UtilsSnack.getInstance(activity).showWaring("发布失败，请稍后再试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is applied; cancelling the picker keeps the current tag and label.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // The picker's value is shown wrapped in hashes, e.g. work becomes #work#, and its
                // id replaces tag_id for the next publish.
                tvMindType.setText("#" + data.getStringExtra("name") + "#");
                tag_id = data.getStringExtra("id");
            }
        }
    }
}
