/*
 * Shows one user's profile above a paged list of that user's order records, with pull-to-refresh
 * and load-more. initView reads the user id from the intent, sends two presenter requests (type 0
 * for the profile, type 1 for a page of records) and builds the header view and adapter. Results
 * come back through resultSuccess, routed by that type number, and failures through resultFailure.
 * The page field is shared by refresh, load-more, result handling and onActivityResult: it is
 * reset to 1 before a fresh load and only moves forward when a page arrives with code "002".
 * Tapping a record opens RecordEditActivity for a result, and a RESULT_OK return reloads the list
 * from page 1.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.counselor.CounselorDetailNewRequest;
import com.welmeria.soulmate.bean.order.OrderListRequest;
import com.welmeria.soulmate.bean.orderrecord.OrderRecordBean;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.ConversationPresenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsDate;
import com.welmeria.soulmate.view.customer.RefreshHeadView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own IView, so the ConversationPresenter reports results back to this activity.
 */
public class UserMsgShowActivity extends BaseActivity<IView<Object>, ConversationPresenter> implements IView<Object> {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;

    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    /**
     * Raw adapter over the data list, with topView as its header row.
     */
    private BaseQuickAdapter adapter;
    /**
     * Header row holding the profile widgets. The fields below are looked up on this view in
     * initView, not bound from the activity layout.
     */
    private View topView;


    CircleImageView ivHeadImg;


    TextView tvUserName;
    TextView tvUserAge;
    TextView tvUserSex;
    TextView tvUserEducation;
    TextView tvUserBelive;
    TextView tvUserMarriage;
    TextView tvUserCity;
    TextView tvRecordTitle;

    LinearLayout llUserAge;
    LinearLayout llUserSex;
    LinearLayout llUserEducation;
    /**
     * Last parsed profile response. userInfo is only set when that response passes
     * UtilsGson.isSuccess.
     */
    CounselorDetailNewRequest counselorDetailRequest;
    CounselorDetailNewRequest.DataBean.UserInfoBean userInfo;
    private String userId;

    /**
     * Defaults to true when the launching intent has no "/Timer/filter" extra.
     */
    private boolean isShowRemark = true;

    /**
     * One-based number of the next record page to request.
     */
    private int page = 1;
    /**
     * data1 holds the most recent page from the server. data is the accumulated list shown by the
     * adapter.
     */
    private List<OrderListRequest.DataBean.OrderListBean> data1 = new ArrayList<>();
    private List<OrderListRequest.DataBean.OrderListBean> data = new ArrayList<>();

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    /**
     * Passes the user id under the "id" key that initView reads.
     */
    public static void launch(Context context, String userId) {
        Intent intent = new Intent(context, UserMsgShowActivity.class);
        intent.putExtra("id", userId);
        context.startActivity(intent);
    }

    /**
     * Same as the other launch, but also stores the flag under "/Timer/filter".
     */
    public static void launch(Context context, String userId, final boolean isShowRemark) {
        Intent intent = new Intent(context, UserMsgShowActivity.class);
        intent.putExtra("id", userId);
        intent.putExtra("/Timer/filter", isShowRemark);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    public void initView() {
        headTitle.setText("用户资料");
        showLoading();

        userId = getIntent().getStringExtra("id");
        isShowRemark = getIntent().getBooleanExtra("/Timer/filter", true);
        // The first argument is the result type. 0 here and 1 below select the branch taken in
        // resultSuccess.
        parameter = getPresenter().getCounselorByIdNew(0, userId);
        getPresenter().getRecordO2OList(1, userId, Global.getRole() + "", "0", page);


        // Inflated with a null parent because the adapter places it as a header, not the activity.
        topView = LayoutInflater.from(context).inflate(R.layout.top_user_msg_show_layout, null);
        ivHeadImg = (CircleImageView) topView.findViewById(R.id.iv_head_img);
        tvUserName = (TextView) topView.findViewById(R.id.tv_user_name);
        tvUserAge = (TextView) topView.findViewById(R.id.tv_user_age);
        tvUserSex = (TextView) topView.findViewById(R.id.tv_user_sex);
        tvUserEducation = (TextView) topView.findViewById(R.id.tv_user_education);
        tvUserBelive = (TextView) topView.findViewById(R.id.tv_user_belive);
        tvUserMarriage = (TextView) topView.findViewById(R.id.tv_user_marriage);
        tvUserCity = (TextView) topView.findViewById(R.id.tv_user_city);
        llUserAge = (LinearLayout) topView.findViewById(R.id.ll_user_age);
        llUserSex = (LinearLayout) topView.findViewById(R.id.ll_user_sex);
        llUserEducation = (LinearLayout) topView.findViewById(R.id.ll_user_education);
        tvRecordTitle = (TextView) topView.findViewById(R.id.tv_record_title);


        adapter = new BaseQuickAdapter<OrderListRequest.DataBean.OrderListBean, BaseViewHolder>(R.layout.item_shujie_record_layout, data) {
            @Override
            protected void convert(BaseViewHolder helper, final OrderListRequest.DataBean.OrderListBean item) {
                // Builds the title as activity type title, a space, the length, then "分钟"
                // (minutes); a length of 30 gives "... 30分钟".
                helper.setText(R.id.item_time, UtilsDate.getDateSecondPhp(item.getPay_time()));
                helper.setText(R.id.item_title, item.getActivity_type_title() + " " + item.getMediate_lenght() + "分钟");

                OrderRecordBean orderRecordBean = item.getRemark_orde();
                // The null check comes first, so records without a remark get the blue pending
                // style. "已完成" means completed. Both branches set the background, colour and
                // visibility because recycled rows keep whatever the previous item set.
                if (null != orderRecordBean && orderRecordBean.getProgress().equals("已完成")) {
                    helper.setBackgroundRes(R.id.item_select, R.drawable.bg_key_gray2_7);
                    helper.setTextColor(R.id.item_select, context.getResources().getColor(R.color.colorTitle));

                    helper.setVisible(R.id.item_statue_txt, false);
                    helper.setVisible(R.id.item_statue, false);
                } else {
                    helper.setBackgroundRes(R.id.item_select, R.drawable.bg_key_blue_7);
                    helper.setTextColor(R.id.item_select, context.getResources().getColor(R.color.colorBlue));

                    helper.setVisible(R.id.item_statue_txt, true);
                    helper.setVisible(R.id.item_statue, true);
                    helper.setTextColor(R.id.item_statue_txt, context.getResources().getColor(R.color.colorOrange1));
                }

                helper.setOnClickListener(R.id.item_select, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, RecordEditActivity.class);
                        // The bean goes out as an intent extra, so its type must be Serializable
                        // or Parcelable. Request code 2 is handled in onActivityResult.
                        intent.putExtra("/Timer/filter", item);
                        intent.putExtra("type", true);
                        startActivityForResult(intent, 2);
                    }
                });
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The header is added before the adapter is attached, so the list shows the profile from
        // the start.
        adapter.setHeaderView(topView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setHeaderView(new RefreshHeadView(context));
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes resultSuccess replace the list instead of appending to it.
                page = 1;
                getPresenter().getRecordO2OList(1, userId, Global.getRole() + "", "0", page);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current page, which resultSuccess already advanced after the last
                // successful load.
                getPresenter().getRecordO2OList(1, userId, Global.getRole() + "", "0", page);
            }
        }, recyclerView);
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int type, Object result) {
        switch (type) {
            case 0: {
                showSuccess();
                counselorDetailRequest = UtilsGson.getModelfromJsonToast((String) result, CounselorDetailNewRequest.class);
                if (UtilsGson.isSuccess(counselorDetailRequest)) {
                    userInfo = counselorDetailRequest.getData().getUser_info();
                    // Prefers real_logo and falls back to logo when it is empty.
                    ImgUtils.showImgHead(context, TextUtils.isEmpty(userInfo.getReal_logo()) ? userInfo.getLogo() : userInfo.getReal_logo(), ivHeadImg);

                    // Without a remark name, shows the true name or else the user name. With one,
                    // appends it in parentheses; e.g. empty true_name, user_name "u1" and remark
                    // "r" give "u1(r)".
                    if (TextUtils.isEmpty(userInfo.getRemark_name())) {
                        tvUserName.setText(TextUtils.isEmpty(userInfo.getTrue_name()) ? userInfo.getUser_name() : userInfo.getTrue_name());
                    } else if (TextUtils.isEmpty(userInfo.getTrue_name())) {
                        tvUserName.setText(userInfo.getUser_name() + "(" + userInfo.getRemark_name() + ")");
                    } else
                        tvUserName.setText(userInfo.getTrue_name() + "(" + userInfo.getRemark_name() + ")");

                    // "保密" (private) stands in for an empty birth date or city.
                    tvUserAge.setText(TextUtils.isEmpty(userInfo.getBorth_date()) ? "保密" : userInfo.getBorth_date());
                    tvUserCity.setText(TextUtils.isEmpty(userInfo.getCity()) ? "保密" : userInfo.getCity());

                    // Sex arrives as a string code. Values other than "0", "1" and "2" leave the
                    // text as it was.
                    switch (userInfo.getSex()) {
                        case "0":
                            tvUserSex.setText("保密");
                            break;
                        case "1":
                            tvUserSex.setText("男");
                            break;
                        case "2":
                            tvUserSex.setText("女");
                            break;
                    }

                    // Education is an int code. Only 0 and 4 to 7 set text; any other value leaves
                    // the label unchanged.
                    switch (userInfo.getEducation()) {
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

                    // Marital status codes 0 to 3 map to unmarried, married, single and divorced;
                    // other values leave the label unchanged.
                    switch (userInfo.getMarital_status()) {
                        case 0:
                            tvUserMarriage.setText("未婚");
                            break;
                        case 1:
                            tvUserMarriage.setText("已婚");
                            break;
                        case 2:
                            tvUserMarriage.setText("单身");
                            break;
                        case 3:
                            tvUserMarriage.setText("离异");
                            break;
                    }
                }
                break;
            }
            case 1: {
                // request is null when parsing yields nothing, and then neither code branch runs.
                OrderListRequest request = UtilsGson.getModelfromJson((String) result, OrderListRequest.class);
                // "002": page loaded, "005": no more pages
                if (request != null && request.getCode().equals("002")) {
                    data1.clear();
                    // data1 now points at the response's own list.
                    data1 = request.getData().getOrder_list();
                    // Page 1 replaces the list, and later pages append; e.g. a second page of 10
                    // after 10 items gives 20.
                    if (page != 1) {
                        data.addAll(data1);
                    } else {
                        data.clear();
                        data.addAll(data1);
                    }
                    adapter.loadMoreComplete();
                    // Only "002" advances the page, so after "005" (last page) the page number
                    // stays put.
                    page++;
                } else if (request != null && request.getCode().equals("005")) {
                    data1 = request.getData().getOrder_list();
                    if (page != 1) {
                        data.addAll(data1);
                    } else {
                        data.clear();
                        data.addAll(data1);
                    }
                    adapter.loadMoreEnd();
                }
                // Runs for every outcome, including an unparsable response, so the pull-to-refresh
                // spinner always stops.
                refreshLayout.refreshComplete();
                // Hands the accumulated list to the adapter after either branch has updated it.
                adapter.setNewData(data);
                // Runs after the code branches, so this size test sets the final load-more state.
                // A full page of 10 allows another load and anything shorter ends it; e.g. 7 items
                // calls loadMoreEnd.
                if (data1.size() == 10) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
                // The records heading in the header is hidden while there are no records.
                if (data.size() == 0) {
                    tvRecordTitle.setVisibility(View.GONE);
                } else
                    tvRecordTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void resultFailure(String str) {
        // Clears the loading state and stops both refresh and load-more, so the user can pull
        // again or retry load-more.
        showSuccess();
        refreshLayout.refreshComplete();
        adapter.loadMoreFail();
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.head_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 with RESULT_OK reloads only the profile.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                getPresenter().getCounselorByIdNew(0, userId);
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // Code 2 follows a record edit. Resetting to page 1 reloads the list from the
                // start, so the edited record shows its new state.
                page = 1;
                getPresenter().getRecordO2OList(1, userId, Global.getRole() + "", "0", page);
            }
        }
    }
}
