/*
 * Shows a read-only profile of the user behind one order, passed in under "/Timer/filter". It
 * displays the avatar, name, sex, education, marriage status and city from the user info, plus the
 * order's remark section and marketing section when each exists. initData does all rendering from
 * orderDetail and runs both at start and after the remark editor returns. Tapping the remark
 * section opens RecordEditActivity with the "type" flag and request code 1. The updated order sent
 * back replaces orderDetail before the screen is redrawn.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.appdata.AgeDuration;
import com.welmeria.soulmate.bean.appdata.GlobalData;
import com.welmeria.soulmate.bean.order.OrderListRequest;
import com.welmeria.soulmate.bean.orderrecord.OrderMarkingBean;
import com.welmeria.soulmate.bean.orderrecord.OrderRecordBean;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.ConversationPresenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsString;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/*
内部c端 用户档案 详情
 */

public class RecordUserMsgActivity extends BaseActivity<IView<Object>, ConversationPresenter> implements IView<Object> {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.ll_user_sex)
    LinearLayout llUserSex;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.ll_user_age)
    LinearLayout llUserAge;
    @BindView(R.id.tv_user_city)
    TextView tvUserCity;
    @BindView(R.id.tv_user_education)
    TextView tvUserEducation;
    @BindView(R.id.tv_user_marriage)
    TextView tvUserMarriage;
    @BindView(R.id.tv_user_belive)
    TextView tvUserBelive;
    @BindView(R.id.ll_user_belive)
    LinearLayout llUserBelive;
    private OrderListRequest.DataBean.OrderListBean.UserInfoBean userInfoBean;
    /**
     * The order being shown; replaced by the edited copy in onActivityResult.
     */
    OrderListRequest.DataBean.OrderListBean orderDetail;
    @BindView(R.id.tv_divider_remark)
    TextView tvDividerRemark;
    OrderMarkingBean orderMarkingBean;
    @BindView(R.id.ll_remark_title)
    LinearLayout llRemarkTitle;
    @BindView(R.id.tv_user_age_edit)
    TextView tvUserAgeEdit;
    @BindView(R.id.ll_user_age_edit)
    LinearLayout llUserAgeEdit;
    @BindView(R.id.ll_address_layout)
    LinearLayout llAddressLayout;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_question_type_layout)
    LinearLayout llQuestionTypeLayout;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_shujjie_content)
    TextView tvShujjieContent;
    @BindView(R.id.ll_remark_layout)
    LinearLayout llRemarkLayout;
    @BindView(R.id.tv_customer_describe)
    TextView tvCustomerDescribe;
    @BindView(R.id.ll_remark_sale)
    LinearLayout llRemarkSale;
    @BindView(R.id.tv_price_report)
    TextView tvPriceReport;
    OrderRecordBean orderRecordBean;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_record_user_msg_show;
    }

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    @Override
    public void initView() {
        headTitle.setText("用户资料");
        // If the extra is absent this is null, and initData then leaves every view as laid out.
        orderDetail = (OrderListRequest.DataBean.OrderListBean) getIntent().getSerializableExtra("/Timer/filter");
        initData();
    }

    /**
     * Can run repeatedly. A view whose source has no match keeps its earlier text, e.g. an
     * education code other than 0, 4, 5, 6 or 7, or an age index found in no AgeDuration entry.
     */
    private void initData() {
        if (orderDetail != null) {
            userInfoBean = orderDetail.getUser_info();
            orderMarkingBean = orderDetail.getMarketing_order();
            orderRecordBean = orderDetail.getRemark_orde();

            if (userInfoBean != null) {
                ImgUtils.showImgHead(context, UtilsString.showChoice(userInfoBean.getReal_logo(), userInfoBean.getLogo()), ivHeadImg);
                // A non-empty remark name is appended after the account name in full-width
                // parentheses, giving text of the form "A （B）".
                if (orderRecordBean != null && !TextUtils.isEmpty(orderRecordBean.getName())) {

                    tvUserName.setText(UtilsString.showChoice(userInfoBean.getTrue_name(), userInfoBean.getUser_name()) + " （" + orderRecordBean.getName() + "）");

                } else {
                    tvUserName.setText(UtilsString.showChoice(userInfoBean.getTrue_name(), userInfoBean.getUser_name()));

                }
                tvUserSex.setText(userInfoBean.getSexName());
                switch (userInfoBean.getEducation()) {
                    case 0:
                        tvUserEducation.setText("保密");
                        break;
                    case 4:
                        tvUserEducation.setText("专科");
                        break;
                    case 5:
                        tvUserEducation.setText("本科");
                        break;
                    case 6:
                        tvUserEducation.setText("硕士");
                        break;
                    case 7:
                        tvUserEducation.setText("博士及以上");
                        break;
                }
                tvUserMarriage.setText(userInfoBean.getMaritalName());

                // An empty city shows 保密, the same text used for education code 0.
                tvUserCity.setText(TextUtils.isEmpty(userInfoBean.getCity()) ? "保密" : userInfoBean.getCity());

            }

            if (orderRecordBean != null) {
                // The remark stores an age index; its label is looked up the same way
                // RecordEditActivity does, by comparing the index as text.
                List<AgeDuration> ageDurationData = GlobalData.getAgeDurationData();
                for (AgeDuration ageDuration : ageDurationData) {
                    if (orderRecordBean != null) {
                        if ((ageDuration.getIndex() + "").equals(orderRecordBean.getAge())) {
                            tvUserAgeEdit.setText(ageDuration.getDuration());
                        }
                    }

                }

                tvAddress.setText(orderRecordBean.getArea());
                tvQuestionType.setText(orderRecordBean.getQuestion_type());
                tvShujjieContent.setText(orderRecordBean.getMediate_content());
                // The remark title and section appear only when a remark exists; because the
                // section is also the tap target for editing, no edit entry is shown without a
                // remark.
                llRemarkTitle.setVisibility(View.VISIBLE);
                llRemarkLayout.setVisibility(View.VISIBLE);

            } else {

                llRemarkTitle.setVisibility(View.GONE);
                llRemarkLayout.setVisibility(View.GONE);
            }


            // The marketing section is shown only when the order carries marketing data.
            if (orderMarkingBean == null) {
                llRemarkSale.setVisibility(View.GONE);

            } else {
                llRemarkSale.setVisibility(View.VISIBLE);

                tvPriceReport.setText(orderMarkingBean.getPrice());
                tvCustomerDescribe.setText(orderMarkingBean.getMessage());
            }

        }

    }

    public static void launch(Context context, OrderListRequest.DataBean.OrderListBean orderListBean) {

        Intent intent = new Intent(context, RecordUserMsgActivity.class);
        intent.putExtra("/Timer/filter", orderListBean);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }


    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void resultSuccess(int requestCode, Object result) {

    }

    @Override
    public void resultFailure(String failure) {

    }


    @OnClick({R.id.head_back, R.id.ll_remark_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.ll_remark_layout:
                Intent intent = new Intent(context, RecordEditActivity.class);
                intent.putExtra("/Timer/filter", orderDetail);
                // The "type" flag makes RecordEditActivity return the saved order; request code 1
                // is matched in onActivityResult.
                intent.putExtra("type", true);
                startActivityForResult(intent, 1);
                break;
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Leaving the editor without saving gives no RESULT_OK, so the screen stays as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:

                    try {
                        // The returned copy carries the newly saved remark.
                        orderDetail = (OrderListRequest.DataBean.OrderListBean) data.getSerializableExtra("/Timer/filter");
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }

                    // With no order in the result there is nothing to redraw.
                    if (orderDetail == null) {
                        return;
                    }
                    initData();
                    break;
            }

        }
    }

}
