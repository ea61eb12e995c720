/*
 * Lets the user rate an order with a satisfaction level from 1 to 3, choose tags for that level,
 * write a text and optionally post anonymously. initView reads the counselor and order ids from
 * the launch intent and asks the presenter for counselor details as request type 0. It loads one
 * tag list per level from the local LitePal table keyed by parent_id and selects level 3.
 * showPleaseChoice and the hide-name click keep starNum and isHideName current. The submit click
 * reads both of these, plus the chosen tags, and sends them as request type 1. resultSuccess
 * dispatches on the request type: it fills the header for type 0, and for type 1 it posts
 * Event(18) and leaves.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.DiscussTagDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.counselor.CounselorDetailNewRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.OrderPresenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.UtilsString;
import com.welmeria.soulmate.view.customer.DiscussTagLayout;
import com.ypy.eventbus.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 作用：订单评论
 */
public class OrderCommentActivity extends BaseActivity<IView<Object>, OrderPresenter> implements IView<Object> {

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
    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.ed_input)
    EditText edInput;
    @BindView(R.id.btn_commmit)
    Button btnCommmit;
    @BindView(R.id.tv_please_degree)
    TextView tvPleaseDegree;
    @BindView(R.id.ll_please_no)
    LinearLayout llPleaseNo;
    @BindView(R.id.ll_please_yes)
    LinearLayout llPleaseYes;
    @BindView(R.id.ll_please_yes_more)
    LinearLayout llPleaseYesMore;
    @BindView(R.id.tag_layout)
    DiscussTagLayout tagLayout;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.iv_please_no)
    ImageView ivPleaseNo;
    @BindView(R.id.tv_please_no)
    TextView tvPleaseNo;
    @BindView(R.id.iv_please_yes)
    ImageView ivPleaseYes;
    @BindView(R.id.tv_please_yes)
    TextView tvPleaseYes;
    @BindView(R.id.iv_please_yes_more)
    ImageView ivPleaseYesMore;
    @BindView(R.id.tv_please_yes_more)
    TextView tvPleaseYesMore;
    @BindView(R.id.iv_hide_name)
    ImageView ivHideName;

    List<DiscussTagDao> parentTagData = new ArrayList<>();
    /**
     * Tag lists for levels 1, 2 and 3, loaded from rows whose parent_id is "1", "2" and "3".
     * showPleaseChoice hands one of them to tagLayout.
     */
    List<DiscussTagDao> pleaseNoData = new ArrayList<>();
    List<DiscussTagDao> pleaseYesData = new ArrayList<>();
    List<DiscussTagDao> pleaseYesMoreData = new ArrayList<>();
    /**
     * Filled from the "user_id" and "order_id" extras in initView; null when the activity is
     * started without them.
     */
    private String counselorId,orderId;
    // 不满意1  一般2  很满意3
    private int starNum = 3;
    /**
     * Flipped by each ll_hide_name tap and sent as "1" (hidden) or "0" on submit.
     */
    private boolean isHideName = false;
    private int is_public = 0;
    private List<String> levelTags = new ArrayList<>();
    /**
     * JSON text of the chosen tag ids, rebuilt from tagLayout on every submit.
     */
    private String level_tags = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_comment;
    }

    /**
     * The extra keys written here must match the ones initView reads; "user_id" carries the
     * counselor id.
     */
    public static void launch(Context context, String counselorId, String orderId) {
        Intent intent = new Intent(context, OrderCommentActivity.class);
        intent.putExtra("user_id", counselorId);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);

    }

    /**
     * requestType echoes the first argument given to the presenter: 0 for counselor details, 1 for
     * the comment submission. obj is cast to String and parsed as JSON, and code "002" counts as
     * success. If parsing yields null, nothing is shown, but the loading indicator is still
     * hidden.
     */
    @Override
    public void resultSuccess(int requestType, Object obj) {
        hideLoading();
        switch (requestType) {
            case 0:
                CounselorDetailNewRequest counselorDetail = UtilsGson.getModelfromJson((String) obj, CounselorDetailNewRequest.class);
                if (counselorDetail != null) {
                    if (counselorDetail.getCode().equals("002")) {
                        CounselorDetailNewRequest.DataBean.UserInfoBean userInfo = counselorDetail.getData().getUser_info();
                        ImgUtils.showImgHead(context, UtilsString.showChoice(userInfo.getReal_logo(), userInfo.getLogo()), ivHeadImg);
                        tvName.setText(UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name()));
                        // The satisfaction value is appended to the label text as received,
                        // without formatting.
                        tvPleaseDegree.setText("满意度"+userInfo.getUser_satisfy());
                    } else {
                        UtilsToast.showToast(counselorDetail.getMsg());
                    }
                }
                break;
            case 1:
                BaseEntity msg = UtilsGson.getModelfromJson((String) obj, BaseEntity.class);
                if (msg != null) {
                    if (msg.getCode().equals("002")) {
                        // Posts Event(18) on the default EventBus so subscribers can react to the
                        // new comment. The screen leaves only on this success path; on an error
                        // the typed text stays for another try.
                        EventBus.getDefault().post(new Event(18));
                        outLogFinish();
                    } else {
                        UtilsSnack.getInstance(activity).showError(msg.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void resultFailure(String errorMsg) {
        // Both requests end here on failure, so the same network-error snackbar appears whether
        // loading details or submitting failed.
        hideLoading();
        UtilsSnack.getInstance(activity).showError(getString(R.string.netErrText));
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initView() {
        // The extras must be read before the details request below, because that request uses
        // counselorId.
        counselorId = getIntent().getStringExtra("user_id");
        orderId = getIntent().getStringExtra("order_id");
        // Request type 0; the reply arrives in resultSuccess case 0 and fills the photo, name and
        // satisfaction label.
        getPresenter().getCounselorByIdNew(0, counselorId);
        headTitle.setText("评价反馈");
        // Each query returns an empty list when no rows match, and the tag layout then shows no
        // tags for that level.
        parentTagData = DataSupport.where("parent_id = ?", "0").find(DiscussTagDao.class);
        pleaseNoData = DataSupport.where("parent_id = ?", "1").find(DiscussTagDao.class);
        pleaseYesData = DataSupport.where("parent_id = ?", "2").find(DiscussTagDao.class);
        pleaseYesMoreData = DataSupport.where("parent_id = ?", "3").find(DiscussTagDao.class);
        // Starts at level 3, the same value as the field's initial starNum, so the tag layout has
        // data before any tap.
        showPleaseChoice(3);
    }

    @Override
    public void initListener() {
        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current text length against 500. For example, 20 characters gives
                // "(20/500)"; the 500 is only text in the label here.
                tvInputNum.setText("(" + s.toString().length() + "/500)");
            }
        });
    }

    @OnClick({R.id.head_back, R.id.btn_commmit, R.id.ll_please_no, R.id.ll_please_yes, R.id.ll_please_yes_more, R.id.ll_hide_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.btn_commmit://提交评价
                String content = edInput.getText().toString();
                // The empty check runs first so that blank input gets its own message. After that,
                // length() counts UTF-16 units: 14 characters are rejected and 15 pass, including
                // 15 Chinese characters.
                if (TextUtils.isEmpty(content)) {
                    UtilsSnack.getInstance(activity).showWaring("请输入您的评价！");
                    return;
                }
                if (content.length() < 15) {
                    UtilsSnack.getInstance(activity).showWaring("评价不能少于15字");
                    return;
                }
                // The loading indicator shown here is hidden in resultSuccess or resultFailure
                // once the request answers.
                showLoading();
                // Reads the selection from whatever list tagLayout currently holds, which is the
                // list for the level chosen last.
                level_tags = getLevelTags(tagLayout.getData());
                // Request type 1; starNum goes as "1", "2" or "3", and anonymity as "1" or "0".
                getPresenter().commentOrder(1,orderId, starNum + "", content, isHideName ? "1" : "0", level_tags);
                break;
            case R.id.ll_please_no:
                showPleaseChoice(1);
                break;
            case R.id.ll_please_yes:
                showPleaseChoice(2);
                break;
            case R.id.ll_please_yes_more:
                showPleaseChoice(3);
                break;
            case R.id.ll_hide_name:
                isHideName = !isHideName;
                // The icon's selected state mirrors the flag, so the drawable shows whether the
                // comment will be anonymous.
                ivHideName.setSelected(isHideName);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears all six indicators first so that exactly one level looks selected. It then stores the
     * level in the field (the parameter shadows it) and swaps in that level's tag list. A value
     * outside 1 to 3 would still be stored, but it would leave nothing selected and keep the
     * previous tag list.
     */
    private void showPleaseChoice(int starNum) {
        tvPleaseNo.setSelected(false);
        tvPleaseYes.setSelected(false);
        tvPleaseYesMore.setSelected(false);

        ivPleaseNo.setSelected(false);
        ivPleaseYes.setSelected(false);
        ivPleaseYesMore.setSelected(false);
        this.starNum = starNum;
        switch (starNum) {
            case 1://不满意
                tvPleaseNo.setSelected(true);
                ivPleaseNo.setSelected(true);
                tagLayout.setData(pleaseNoData, R.layout.item_lable_discuss_129_36);
                break;
            case 2://一般
                tvPleaseYes.setSelected(true);
                ivPleaseYes.setSelected(true);
                tagLayout.setData(pleaseYesData, R.layout.item_lable_discuss_129_36);
                break;
            case 3://很满意
                tvPleaseYesMore.setSelected(true);
                ivPleaseYesMore.setSelected(true);
                tagLayout.setData(pleaseYesMoreData, R.layout.item_lable_discuss_129_36);
                break;
        }
    }

    /**
     * Collects the id of each tag whose isChoice is 1, as a string, in list order, and serialises
     * the list with UtilsGson.gsonToStr. For example, with tags 4 and 7 chosen, the list is "4",
     * "7"; with no tags chosen, an empty list is serialised.
     */
    private String getLevelTags(List<DiscussTagDao> list) {
        List<String> levelTag = new ArrayList<>();
        for (DiscussTagDao tag : list) {
            if (tag.getIsChoice() == 1) {
                levelTag.add(tag.getTagId() + "");
            }
        }
        return UtilsGson.gsonToStr(levelTag);
    }

}
