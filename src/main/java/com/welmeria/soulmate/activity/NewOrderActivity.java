/*
 * Builds and pays for an order with one counselor: it loads the counselor's price, tags, bookable
 * slots and four coupon lists, lets the user pick a service type and length, keeps a running
 * price, then creates the order and pays through Alipay or WeChat. Every server reply comes back
 * through resultSuccess keyed by a request number, and some replies start the next request:
 * counselor detail (11) sends the coupon requests (2 to 5), and the first coupon reply picks the
 * initial service type. Price state lives in shared fields (orderType, minuteNum, moneyUnit,
 * moneyTotal, moneyCoupon, couponId) that choiceType, choice, the +/- buttons and the coupon
 * dialogs rewrite and push into itemObservable, whose observer redraws the totals. Paying runs
 * doWhat to create the order (7), then a payment-parameter request (8 or 9), then a server check
 * (10).
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.SpecialConfigDao;
import com.example.soul_base_library.db.TagConfigDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.counselor.CounselorDetailNewRequest;
import com.welmeria.soulmate.bean.counselor.CounselorStatueRequest;
import com.welmeria.soulmate.bean.counselor.DateFilterRequest;
import com.welmeria.soulmate.bean.coupon.CouponNewBean;
import com.welmeria.soulmate.bean.coupon.CouponRequest;
import com.welmeria.soulmate.bean.oboservable.ItemObservable;
import com.welmeria.soulmate.bean.order.OrderCheckRequest;
import com.welmeria.soulmate.bean.order.OrderRequest;
import com.welmeria.soulmate.bean.order.PayZfbRequest;
import com.welmeria.soulmate.bean.wx.PayWxResult;
import com.welmeria.soulmate.bean.zfb.AuthResult;
import com.welmeria.soulmate.bean.zfb.PayZfbResult;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.inter.DialogInterface3;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.OrderPresenter;
import com.welmeria.soulmate.util.SharedPreferencesHelper;
import com.welmeria.soulmate.util.SpUtils;
import com.welmeria.soulmate.util.UtilsDate;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsMath;
import com.welmeria.soulmate.util.UtilsPrice;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.UtilsString;
import com.welmeria.soulmate.view.customer.SoulScrollview;
import com.welmeria.soulmate.view.dialog.CounselorDataDialog;
import com.welmeria.soulmate.view.dialog.CouponShujieDialog;
import com.welmeria.soulmate.view.dialog.NoteRuleDialog;
import com.welmeria.soulmate.view.dialog.NoteRulePackageDialog;
import com.welmeria.soulmate.view.dialog.PayStyleDialog;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.welmeria.soulmate.view.textview.TextViewLeftTriangle;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.litepal.crud.DataSupport;

/**
 * Acts as both the view and the host of its OrderPresenter; presenter results are told apart in
 * resultSuccess by the number passed as the first argument of each presenter call.
 */
public class NewOrderActivity extends BaseActivity<IView<Object>, OrderPresenter> implements IView<Object> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.ll_time_layout)
    LinearLayout llTimeLayout;
    @BindView(R.id.rl_15_minute)
    RelativeLayout rlMinute15;
    @BindView(R.id.tv_15_minute)
    TextView tv15Minute;
    @BindView(R.id.tv_15_minute_unit)
    TextView tv15MinuteUnit;
    @BindView(R.id.rl_30_minute)
    RelativeLayout rlMinute30;
    @BindView(R.id.tv_30_minute)
    TextView tv30Minute;
    @BindView(R.id.tv_30_minute_unit)
    TextView tv30MinuteUnit;
    @BindView(R.id.rl_45_minute)
    RelativeLayout rlMinute45;
    @BindView(R.id.tv_45_minute)
    TextView tv45Minute;
    @BindView(R.id.tv_45_minute_unit)
    TextView tv45MinuteUnit;
    @BindView(R.id.rl_60_minute)
    RelativeLayout rlMinute60;
    @BindView(R.id.tv_60_minute)
    TextView tv60Minute;
    @BindView(R.id.tv_60_minute_unit)
    TextView tv60MinuteUnit;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_time_show)
    TextView tvTimeShow;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_unit_minute)
    TextView tvUnitMinute;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money_total)
    TextView tvMoneyTotal;
    @BindView(R.id.tv_money_unit)
    TextView tvMoneyUnit;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.ll_coupon_layout)
    LinearLayout llCouponLayout;
    @BindView(R.id.tv_discount_9)
    TextViewLeftTriangle tvDiscount9;
    @BindView(R.id.tv_coupon_show)
    TextView tvCouponShow;
    @BindView(R.id.tv_total_name)
    TextView tvTotalName;
    @BindView(R.id.tv_discount_total_name)
    TextView tvDiscountTotalName;
    @BindView(R.id.iv_time_more)
    ImageView ivTimeMore;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_aggrement)
    TextView tvAggrement;
    @BindView(R.id.tv_service_promise)
    TextView tvServicePromise;
    @BindView(R.id.tv_shujie_call_now_type)
    TextView tvShujieCallNowType;
    @BindView(R.id.tv_shujie_txt_type)
    TextView tvShujieTxtType;
    @BindView(R.id.tv_shujie_call_date_type)
    TextView tvShujieCallDateType;
    @BindView(R.id.tv_shujie_boundless_month)
    TextView tvShuJieMonth;
    @BindView(R.id.tv_shujie_hour_3)
    TextView tvShujieHour3;
    @BindView(R.id.tv_shujie_hour_5)
    TextView tvShujieHour5;
    @BindView(R.id.rl_shujie_common_time)
    RelativeLayout rlShujieCommonTime;
    @BindView(R.id.rl_shujie_package_time)
    RelativeLayout rlShujiePackageTime;
    @BindView(R.id.tv_boundless_duration)
    TextView tvBoundLessDuration;
    /**
     * Built only when the slot reply (0) reports at least one free slot; it stays null otherwise,
     * which the start-time click checks before showing it.
     */
    CounselorDataDialog dateDialog;
    /**
     * One coupon dialog per order type 8 to 11, each built by initCouponDialog; a dialog stays
     * null when its list is empty, its reply failed, or moneyUnit was below 59.9 at that moment.
     */
    CouponShujieDialog couponTxtNowDialog;
    CouponShujieDialog couponTxtDateDialog;
    CouponShujieDialog couponCallNowDialog;
    CouponShujieDialog couponCallDateDialog;
    /**
     * Tag chips backed by tagData; the chip drawn as selected is the one at choiceIndex.
     */
    BaseQuickAdapter<String, BaseViewHolder> adapter;
    @BindView(R.id.scrollView)
    SoulScrollview soulScrollview;

    @BindView(R.id.tv_tag_tile)
    TextView tvTabTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * tagData holds the labels and tagIds the matching ids at the same positions; after reply 11
     * tagData has one extra trailing label with no id, so its size is tagIds.size() + 1.
     */
    List<String> tagData = new ArrayList<>();
    List<String> tagIds = new ArrayList<>();
    /**
     * -1 means no chip chosen, in which case tag keeps its empty default in the create request.
     */
    int choiceIndex = -1;

    @BindView(R.id.tv_notify_add)
    TextView tvNotifyAdd;

    private PayStyleDialog payDialog;
    private SoulAlertDialog soulAlertDialog;
    private NoteRuleDialog returnMoneyRuleDialog;
    private NoteRulePackageDialog noteRulePackageDialog;

    @BindView(R.id.rl_discount_layout)
    RelativeLayout rlDiscountLayout;
    @BindView(R.id.rl_sale_layout)
    LinearLayout rlSaleLayout;
    @BindView(R.id.rl_return_layout)
    LinearLayout rlReturnLayout;
    @BindView(R.id.rl_package_week)
    RelativeLayout rlPackageWeek;
    @BindView(R.id.rl_package_hour_3)
    RelativeLayout rlPackageHour3;
    @BindView(R.id.rl_package_hour_5)
    RelativeLayout rlPackageHour5;
    @BindView(R.id.ll_boundless_layout)
    LinearLayout llBoundlessLayout;
    @BindView(R.id.rl_start_time)
    LinearLayout rlStartTime;
    /**
     * Read from shared preferences in initView; its getType() together with the counselor's
     * special_sale decides whether sale pricing applies, and a type of 0 turns sale pricing off.
     */
    private SpecialConfigDao specialConfigDao;

    /**
     * True when both the counselor and the stored config enable a sale; sale orders never open the
     * coupon dialogs and show the sale discount instead.
     */
    private boolean isSale = false;
    /**
     * Set by each coupon reply handled; when true, picking 60 minutes keeps the plain price rather
     * than the 10% reduction.
     */
    private boolean isHaveCoupon = false;

    /**
     * Coupons usable at the current price, one list per order type 8 to 11; initCouponData
     * replaces them on every price change and they fill the dialogs' first list.
     */
    private List<CouponNewBean> couponCallNowDataYes = new ArrayList<>();
    private List<CouponNewBean> couponCallDateDataYes = new ArrayList<>();
    private List<CouponNewBean> couponTxtNowDataYes = new ArrayList<>();
    private List<CouponNewBean> couponTxtDateDataYes = new ArrayList<>();

    /**
     * Coupons listed as not usable at the current price, per order type, shown as the dialogs'
     * second list.
     */
    private List<CouponNewBean> couponCallNowDataNo = new ArrayList<>();
    private List<CouponNewBean> couponCallDateDataNo = new ArrayList<>();
    private List<CouponNewBean> couponTxtNowDataNo = new ArrayList<>();
    private List<CouponNewBean> couponTxtDateDataNo = new ArrayList<>();

    /**
     * Raw coupon lists from the server per order type; null until the matching reply arrives,
     * which initCouponData treats as an empty list.
     */
    private List<CouponNewBean> couponCallNowData;
    private List<CouponNewBean> couponCallDateData;
    private List<CouponNewBean> couponTxtNowData;
    private List<CouponNewBean> couponTxtDateData;
    List<CouponNewBean> couponBeans = new ArrayList<>();
    String orderId;

    /**
     * Counselor id from the launch extra "id", sent with every counselor, coupon and order
     * request.
     */
    private String counselorId = "";
    /**
     * Created in initView; used to test whether the WeChat app is installed and to send the
     * prepared payment request.
     */
    private IWXAPI api;
    /**
     * Payment channel chosen in the pay dialog; it selects request 9 over 8 and the channel
     * argument "2" over "1" for the server check.
     */
    private boolean isWx;
    /**
     * True only when the status reply (1) reports an open value of 4; immediate call and text
     * orders cannot be paid while it is false.
     */
    private boolean whisperOpen = false;
    /**
     * Code of the chosen coupon; for coupon type 61 the codes "all" and "half" pick a 20% or 50%
     * share of moneyTotal.
     */
    private String ticketCode = "";
    /**
     * Current service type, one of the SHUJIE_ constants; it is sent as a string with the create
     * and pay requests, and values below SHUJIE_WEEK are the per-minute types that use the
     * duration chips and coupons.
     */
    private int orderType = 8;
    private final int SHUJIE_CALL_NOW = 8;
    private final int SHUJIE_CALL_DATE = 9;
    private final int SHUJIE_TXT_NOW = 10;
    private final int SHUJIE_TXT_DATE = 11;
    private final int SHUJIE_WEEK = 13;
    private final int SHUJIE_MONTH = 14;
    private final int SHUJIE_QUARTER = 15;
    private final int SHUJIE_HOUR_3 = 17;
    private final int SHUJIE_HOUR_5 = 18;


    /**
     * what values used on mHandler messages; initZfbPay posts SDK_PAY_FLAG.
     */
    private final int SDK_PAY_FLAG = 1;
    private final int SDK_AUTH_FLAG = 2;
    /**
     * Duration bounds in minutes: + and - move minuteNum by 60 inside [minuteMin, minuteMax].
     * minuteMax starts at 15 and only the week, month and quarter branches of choiceType raise it.
     */
    private int minuteMax = 15;
    private int minuteMin = 15;
    private int minuteNum = 30;
    /**
     * Chosen booking day and hour from the slot dialog; clearParams empties them and doWhat sends
     * empty strings when unset.
     */
    private String date;
    private String timer;
    /**
     * Counselor list fee per 15 minutes as text; moneyUnit may be lowered by sale rules, while
     * this string keeps the list price used for package discount figures.
     */
    private String moneyUnitStr;
    /**
     * Defaults agree with the default 30 minutes: 30 × 45 / 15 = 90.
     */
    private double moneyUnit = 45;
    private double moneyTotal = 90;
    /**
     * Amount the chosen coupon takes off, 0 when none; written by the dialog callback, choice and
     * several reset paths.
     */
    private volatile double moneyCoupon = 0;

    /**
     * Carries the (total, coupon) pair; the observer added in initListener reads it back to redraw
     * the price views.
     */
    ItemObservable itemObservable = new ItemObservable();
    /**
     * Type reported by the coupon dialog; 61 means the amount is a share of moneyTotal rather than
     * a fixed value, and 0 means no coupon.
     */
    private int couponType;
    private int orderForm;//订单来源
    /**
     * Id of the chosen coupon, 0 for none; doWhat sends it as the coupon argument of the create
     * request.
     */
    private int couponId;
    private int couponUseNum = 0;
    /**
     * Id of the chosen booking slot; 0 means none and blocks paying for a booked call.
     */
    private int timeId = 0;

    Runnable payRunnable;
    /**
     * Tag id sent with the order: empty by default, the chosen chip's id, or "0" for the trailing
     * catch-all chip.
     */
    String tag = "";
    /**
     * Also the starting value of minuteNum and minuteMin for immediate call and text orders.
     */
    private int mediate_time;// 正常份每档预约时间
    private String name;
    /**
     * Set by reply 11; choiceType and the package branches of + and - read it, so they rely on
     * that reply having arrived.
     */
    CounselorDetailNewRequest.DataBean.UserInfoBean userInfoBean;
    private boolean isFromChat;

    /**
     * Sum of can_num over all slots from reply 0; 0 means nothing can be booked and no slot dialog
     * is built.
     */
    int dataTotalCan = 0;
    /**
     * isBoundless comes from the counselor's is_marketing being 1 and isBoundlessFrom from the
     * launch extra; only when both hold does the first coupon reply select the week package
     * instead of an immediate call.
     */
    private boolean isBoundless = false;
    private boolean isBoundlessFrom = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and @OnClick handler after the base onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    /**
     * Empty, so a failure reported through this hook leaves the screen and state as they are.
     */
    @Override
    public void resultFailure(String error) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_order;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    /**
     * Plain entry with only the counselor id, so isFromChat and isBoundlessFrom both read false in
     * initView.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, NewOrderActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    /**
     * Also passes is_boundless; when true and the counselor's is_marketing is 1, the week package
     * becomes the initial choice.
     */
    public static void launchBoundless(Context context, String id,boolean is_boundless) {
        Intent intent = new Intent(context, NewOrderActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("is_boundless", is_boundless);
        context.startActivity(intent);
    }

    /**
     * Marks the order as started from chat under the key "order_from", read into isFromChat.
     */
    public static void launch(Context context, String id, boolean isFromChat) {
        Intent intent = new Intent(context, NewOrderActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("order_from", isFromChat);
        context.startActivity(intent);
    }

    /**
     * Creates and registers the WeChat API handle; api must exist before the pay dialog's WeChat
     * branch or getPrepareOrder use it.
     */
    private void initWXSdk() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
    }
    /**
     * Receives SDK results on the main thread; hideLoading runs first for every message, so the
     * spinner shown before a payment request clears whatever the outcome.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // initZfbPay posts the Alipay SDK result as a map of strings, wrapped here to
                    // read its status.
                    PayZfbResult payResult = new PayZfbResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A paid order is then checked with the server through request 10 with
                        // channel "1"; only that reply shows the success toast and closes the
                        // screen.
                        getPresenter().payCheck(10, orderId, "1");
                    } else {
                        UtilsSnack.getInstance(activity).showError("支付宝支付失败！");

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        UtilsToast.showToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        UtilsToast.showToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void initView() {
        page_name = "add_order";
        initWXSdk();
        // A fresh observable seeded with the default total of 90 before any counselor data
        // arrives.
        itemObservable = new ItemObservable();
        itemObservable.setMoneyShow(moneyTotal);
        // Reads the three launch extras; missing booleans default to false.
        counselorId = getIntent().getStringExtra("id");
        isFromChat =getIntent().getBooleanExtra("order_from", false);
        isBoundlessFrom = getIntent().getBooleanExtra("is_boundless", false);

        headTitle.setText("订单信息");
        tvTimeShow.setText(minuteNum + "");
        // convert redraws selection from choiceIndex, which is why a click only needs
        // notifyDataSetChanged to move the highlight.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label_151_49, tagData) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.item_name, item);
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
                choiceIndex = position;
                adapter.notifyDataSetChanged();
                try {
                    // The last chip is the extra label appended after all known tags, so its
                    // position equals tagIds.size() and maps to "0"; with two known tags the chips
                    // are 0, 1 and 2, and chip 2 sends "0".
                    if (position == tagIds.size()) {
                        tag = "0";
                    } else {
                        tag = tagIds.get(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Three chips per row; nested scrolling is off so the grid scrolls with the outer scroll
        // view instead of on its own.
        recycleview.setLayoutManager(new GridLayoutManager(context, 3));
        recycleview.setAdapter(adapter);
        recycleview.setNestedScrollingEnabled(false);
        // The stored sale config also supplies the label of the sale row.
        specialConfigDao = SharedPreferencesHelper.load(MyApp.getAppContext(), SpecialConfigDao.class);
        tvSaleName.setText(specialConfigDao.getTitle());
    }


    @Override
    public void initListener() {
        super.initListener();
        // Starts the first two requests, bookable slots (0) and counselor detail (11); the status
        // and coupon requests follow from their replies. The value returned by the second call is
        // kept in the base field parameter.
        getPresenter().getCounselorDateById(0, counselorId, "9");
        parameter = getPresenter().getCounselorByIdNew(11, counselorId);
        // Redraws price views whenever itemObservable notifies, comparing its coupon figure with
        // the moneyCoupon field to pick what to show.
        itemObservable.addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                ItemObservable itemObservable = (ItemObservable) o;
                moneyTotal = itemObservable.getMoneyTotal();
                // A zero coupon amount also clears coupon id and type, so a later create request
                // never sends a coupon that no longer applies.
                if (moneyCoupon == 0) {
                    //优惠价格就是0 说明没有优惠券，或者选择的是不使用优惠券
                    couponId = 0;
                    couponType = 0;
                }
                if (!isSale) {
                    // Re-splits the current type's coupons at the new total; this may reset a
                    // chosen coupon that is no longer usable and rewrites the coupon label.
                    showCouponNumYes(orderType, moneyTotal);
                    //如果优惠的价格有变化了，原始价格也有变化，优惠券也有变
                    if (itemObservable.getMoneyCoupon() != moneyCoupon) {
                        // Reached when the observable's coupon differs from the field, for
                        // instance right after the split above dropped the coupon: shows total
                        // minus the field amount, never below "0.00", and skips the rest. A total
                        // of 90 with a field coupon of 18 shows 72.0.
                        if (itemObservable.getMoneyTotal() - moneyCoupon <= 0) {
                            tvMoneyTotal.setText("0.00");
                        } else {
                            tvMoneyTotal.setText(itemObservable.getMoneyTotal() - moneyCoupon + "");
                        }
                        return;
                    } else {
                        //判断是否有优惠，如果没有就不显示优惠金额
                        if (moneyCoupon == 0) {
                            // Per-minute types show the discount row only when a coupon applies;
                            // package types show list price minus total. With list fee "45" at 300
                            // minutes, 300 / 15 = 20 units give 900, so a total of 700 shows 200;
                            // zero or less hides the row.
                            if (orderType < SHUJIE_WEEK) {
                                rlDiscountLayout.setVisibility(View.INVISIBLE);
                            } else {
                                if (UtilsMath.mulDouble(moneyUnitStr, (minuteNum / 15) + "") - itemObservable.getMoneyTotal() > 0) {
                                    tvDiscountMoney.setText(UtilsMath.mulDouble(moneyUnitStr, (minuteNum / 15) + "") - itemObservable.getMoneyTotal() + "");
                                    rlDiscountLayout.setVisibility((View.VISIBLE));
                                } else {
                                    rlDiscountLayout.setVisibility(View.INVISIBLE);
                                }
                            }

                        } else {
                            tvDiscountMoney.setText(moneyCoupon + "");
                            rlDiscountLayout.setVisibility((View.VISIBLE));
                        }
                    }

                    // Shows the observable's own display figure, getMoneyShow, as the total.
                    tvMoneyTotal.setText(itemObservable.getMoneyShow() + "");
                } else {
                    // Sale pricing: config type 1 shows getMoneyTotal in the discount row, type 3
                    // shows list price minus total when that is positive, and other types leave
                    // the discount row as it was.
                    if (specialConfigDao.getType() == 1) {
                        tvDiscountMoney.setText(itemObservable.getMoneyTotal() + "");
                        rlDiscountLayout.setVisibility((View.VISIBLE));
                    } else if (specialConfigDao.getType() == 3) {
                        if (UtilsMath.mulDouble(moneyUnitStr, (minuteNum / 15) + "") - itemObservable.getMoneyTotal() > 0) {
                            tvDiscountMoney.setText(UtilsMath.mulDouble(moneyUnitStr, (minuteNum / 15) + "") - itemObservable.getMoneyTotal() + "");
                            rlDiscountLayout.setVisibility((View.VISIBLE));
                        } else {
                            rlDiscountLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                    tvMoneyTotal.setText(itemObservable.getMoneyShow() + "");

                }
            }
        });


    }

    /**
     * Drops the booking slot and coupon choice; choiceType calls it last so switching type never
     * carries them over. isHaveCoupon, ticketCode and the dialogs' own selection are not touched.
     */
    private void clearParams() {
        date = "";
        timer = "";
        timeId = 0;
        couponId = 0;
        moneyCoupon = 0;
        couponType = 0;
    }


    /**
     * 声解展示优惠券
     */
    private CouponShujieDialog initCouponDialog(String response, int type) {
        // Parses one coupon-list reply, stores the raw list for its order type, and returns a
        // dialog only when the list is non-empty and moneyUnit is at least 59.9, otherwise null. A
        // failed reply shows its message and returns null without storing a list.
        CouponShujieDialog dialog = null;
        CouponRequest rsp = UtilsGson.getModelfromJson(response, CouponRequest.class);
        if (UtilsGson.isSuccess(rsp)) {

            List<CouponNewBean> data = rsp.getData().getTicket_list();
            switch (type) {
                // The immediate-call reply (2) sets the initial service type: week package when
                // both boundless flags hold, else immediate call. choiceType reads userInfoBean,
                // which reply 11 set before sending this request.
                case SHUJIE_CALL_NOW:
                    couponCallNowData = data;
                    if(isBoundless&&isBoundlessFrom){
                        choiceType(3);
                    }else{
                        choiceType(0);
                    }
                    break;
                case SHUJIE_CALL_DATE:
                    // The booked-call reply (3) sends the status request (1), whose reply moves
                    // the screen to booked calls when the counselor is not open.
                    getPresenter().getCounselorStatueById(1, counselorId);
                    couponCallDateData = data;
                    break;
                case SHUJIE_TXT_NOW:
                    couponTxtNowData = data;
                    break;
                case SHUJIE_TXT_DATE:
                    couponTxtDateData = data;
                    break;
                default:
                    break;
            }
            // Coupons are offered only when the fee per 15 minutes is at least 59.9; a fee of 45
            // gives no dialog, and the badge shows the 10%-off text instead.
            if (data != null && data.size() != 0 && moneyUnit >= 59.9) {
                dialog = new CouponShujieDialog(context);
                dialog.setDialogInterface3(new DialogInterface3<Integer, Double, String>() {
                    @Override
                    public void clickSend(int type, Integer first, Double second, String three) {
                        // The dialog returns coupon type, id, amount and code. Type 61 is priced
                        // as a share of the current moneyTotal: "all" takes 20% and "half" 50%, so
                        // a total of 90 gives 18 or 45; any other type uses the amount as given.
                        ticketCode = three;
                        couponId = first;
                        couponType = type;
                        if (61 == couponType) {
                            if ("all".equals(ticketCode)) {
                                moneyCoupon = UtilsMath.mul(moneyTotal, 0.2);
                            } else if ("half".equals(ticketCode)) {
                                moneyCoupon = UtilsMath.mul(moneyTotal, 0.5);
                            }
                        } else {
                            moneyCoupon = second;
                        }
                        // Pushes the total with the new coupon so the observer redraws the
                        // figures.
                        itemObservable.setMoney(moneyTotal, moneyCoupon);
                    }
                });
                // isHaveCoupon ends up reflecting whichever coupon reply was handled last,
                // whatever its type.
                isHaveCoupon = true;
                tvDiscount9.setText("效果最好");
            } else {
                isHaveCoupon = false;
                tvDiscount9.setText("9折优惠");
            }
        } else {
            // On failure the raw list for this type stays as it was, which initCouponData treats
            // as empty if never set.
            UtilsToast.showToast(rsp.getMsg());
        }
        return dialog;
    }

    /**
     * 按当前金额把优惠券分为可用和不可用两组
     */
    private void showCouponNumYes(int type, double money) {
        // Only types 8 to 11 have coupons; for package types the lists are left unchanged. Each
        // call replaces both lists of the type with new ones from initCouponData.
        switch (type) {
            case SHUJIE_CALL_NOW:
                List<CouponNewBean>[] couponNow = initCouponData(couponCallNowData, money);
                couponCallNowDataYes = couponNow[0];
                couponCallNowDataNo = couponNow[1];
                break;
            case SHUJIE_CALL_DATE:
                List<CouponNewBean>[] couponDate = initCouponData(couponCallDateData, money);
                couponCallDateDataYes = couponDate[0];
                couponCallDateDataNo = couponDate[1];
                break;
            case SHUJIE_TXT_NOW:
                List<CouponNewBean>[] couponTxtNow = initCouponData(couponTxtNowData, money);
                couponTxtNowDataYes = couponTxtNow[0];
                couponTxtNowDataNo = couponTxtNow[1];
                break;
            case SHUJIE_TXT_DATE:
                List<CouponNewBean>[] couponTxtDate = initCouponData(couponTxtDateData, money);
                couponTxtDateDataYes = couponTxtDate[0];
                couponTxtDateDataNo = couponTxtDate[1];
                break;
            default:
                break;
        }
    }

    /**
     * Splits coupons by ticket_id against money and returns {usable, unusable}; as side effects it
     * rewrites the coupon label and may reset the chosen coupon and the dialogs' selection.
     */
    private List<CouponNewBean>[] initCouponData(List<CouponNewBean> data, double money) {
        List<CouponNewBean> yesList = new ArrayList<>();
        List<CouponNewBean> noList = new ArrayList<>();
        // A list not loaded yet counts as empty, which leads to the no-coupon text.
        if (data == null) {
            data = new ArrayList<>();
        }
        for (CouponNewBean bean : data) {
            switch (bean.getTicket_id()) {
                // For 87 and 88 the ticket_code is parsed as a minimum amount: money 90 with code
                // "100" is unusable, with "80" usable. A code that fails to parse becomes 0, so
                // that coupon is always usable.
                case 87:
                case 88:
                    double price;
                    try {
                        price = Double.valueOf(bean.getTicket_code());
                    } catch (Exception e) {
                        e.printStackTrace();
                        price = 0;
                    }
                    if (money >= price) {
                        yesList.add(bean);
                    } else {
                        noList.add(bean);
                    }
                    break;
                // 61 counts only when moneyUnit is at least 59.9 and is otherwise left out of both
                // lists; 99 is always usable; any other id is unusable.
                case 61:
                    if (moneyUnit >= 59.9) {
                        yesList.add(bean);
                    }
                    break;
                case 99:
                    yesList.add(bean);
                    break;
                default:
                    noList.add(bean);
                    break;
            }
        }

        // The coupon label always follows the usable count: none gives the no-coupon text,
        // otherwise the kept amount or the count prompt.
        if (yesList.size() != 0) {
            //有优惠券
            //优惠券不为0,圈选中了一份优惠券。  再检测对应的优惠券还在不在
            if (moneyCoupon != 0) {
                // A coupon is already applied; it is kept only if its id is still among the usable
                // coupons at this price.
                List<Integer> couponIds = new ArrayList<>();
                for (CouponNewBean bean : yesList) {
                    couponIds.add(bean.getId());
                }
                if (couponIds.contains(couponId)) {
                    //表示之前的那张优惠券还存在，可以继续使用
                    tvCouponShow.setText("¥ -" + moneyCoupon + "元");
                } else {
                    //曾经使用的那张优惠券不存在了，重置选中的优惠券
                    moneyCoupon = 0;
                    // The chosen coupon is gone, so the amount, id and type are zeroed together.
                    couponId = 0;
                    couponType = 0;
                    // Each dialog's own selection is cleared to match the reset state.
                    if (couponCallDateDialog != null) {
                        couponCallDateDialog.setCouponId(0);
                    }
                    if (couponCallNowDialog != null) {
                        couponCallNowDialog.setCouponId(0);
                    }
                    if (couponTxtDateDialog != null) {
                        couponTxtDateDialog.setCouponId(0);
                    }
                    if (couponTxtNowDialog != null) {
                        couponTxtNowDialog.setCouponId(0);
                    }
                    tvCouponShow.setText(yesList.size() + "张限时优惠券，点击使用");
                    // Restores the uncouponed price for the current minutes, e.g. 45 / 15 × 30 =
                    // 90.
                    moneyTotal = moneyUnit / 15 * minuteNum;
                    tvMoneyTotal.setText(moneyTotal + "");
                }
            } else {
                //优惠券为0  可能存在第一没有点击优惠，第二切换了tab，所以需要把优惠券置0
                moneyCoupon = 0;
                couponId = 0;
                couponType = 0;
                tvCouponShow.setText(yesList.size() + "张限时优惠券，点击使用");
            }
        } else {
            //没有优惠券
            moneyCoupon = 0;
            couponId = 0;
            tvCouponShow.setText("暂无优惠券可用");
        }
        // Element 0 is the usable list and element 1 the unusable one, the order showCouponNumYes
        // reads them in.
        return new List[]{yesList, noList};
    }

    @Override
    public void resultSuccess(int t, Object response) {
        // Dispatch by request number: 0 slots, 1 counselor status, 2 to 5 coupon lists for types 8
        // to 11, 7 create order, 8 Alipay parameters, 9 WeChat parameters, 10 payment check, 11
        // counselor detail. Replies 0 and 1 come as parsed objects, the others as JSON strings.
        switch (t) {
            case 1:
                CounselorStatueRequest statueRequest = (CounselorStatueRequest) response;
                if (UtilsGson.isSuccess(statueRequest)) {
                    // Only an open value of 4 counts as open; when open the start line reads as
                    // immediate, otherwise the screen switches to a booked call.
                    whisperOpen = statueRequest.getList().getWhisper().getOpen() == 4;
                    if (whisperOpen) {
                        tvStartTime.setText("立即疏解");
                    } else {
                        choiceType(1);
                    }
                }
                break;
            case 0:
                DateFilterRequest filterRequest = (DateFilterRequest) response;
                // Only code "002" is handled as success; any other code shows the reply's message
                // and builds no slot dialog.
                if ("002".equals(filterRequest.getCode())) {
                    List<DateFilterRequest.DataBean.TimerListBean> list = filterRequest.getData().getTimer_list();
                    for (DateFilterRequest.DataBean.TimerListBean bean : list) {
                        // Adds free capacity over all slots; slots with 2, 0 and 1 give 3.
                        dataTotalCan = dataTotalCan + bean.getCan_num();
                    }
                    if (dataTotalCan != 0) {
                        dateDialog = new CounselorDataDialog(context, filterRequest.getData().getTimer_list());
                        dateDialog.setDialogInterface2(new DialogInterface2<String, String>() {
                            @Override
                            public void clickSend(int id, String s, String s2) {
                                // A slot is accepted only if its day plus hour, such as hour "14"
                                // forming "<day> 14:00:00", is later than now. Picking a slot
                                // turns an immediate call or text order into its booked form.
                                if (UtilsDate.isDateBiggerThanNow(s + " " + s2 + ":00:00")) {
                                    if (orderType == SHUJIE_CALL_NOW) {
                                        orderType = SHUJIE_CALL_DATE;
                                    } else if (orderType == SHUJIE_TXT_NOW) {
                                        orderType = SHUJIE_TXT_DATE;
                                    }
                                    // Re-pushes the unchanged totals so the observer redraws for
                                    // the new order type.
                                    itemObservable.setMoney(moneyTotal, moneyCoupon);
                                    tvStartTime.setText(s + " " + s2 + ":00:00");
                                    dateDialog.dismiss();
                                    // Slot id, hour and day are stored last; they are what doWhat
                                    // sends and what the booked-call check requires.
                                    timeId = id;
                                    timer = s2;
                                    date = s;
                                } else {
                                    UtilsToast.showToast("无法预约之前的日期！");

                                }
                            }
                        });
                    }
                } else {
                    UtilsToast.showToast(filterRequest.getMsg());
                }
                break;
            case 11:
                // Counselor detail: sets list fee, name and default minutes, applies sale pricing,
                // fills the tags, then requests all four coupon lists and sets up the package row.
                CounselorDetailNewRequest request1 = UtilsGson.getModelfromJson((String) response, CounselorDetailNewRequest.class);
                if (UtilsGson.isSuccess(request1)) {
                     userInfoBean = request1.getData().getUser_info();
                    moneyUnitStr = userInfoBean.getMediate_fee() + "";
                    moneyUnit = Double.valueOf(moneyUnitStr);
                    name = userInfoBean.getTrue_name();
                    mediate_time = userInfoBean.getMediate_time();

                    tvShujieCallNowType.setText(UtilsString.orderType(moneyUnitStr + "", "立即疏解", "15"));
                    tvShujieTxtType.setText(UtilsString.orderType(moneyUnitStr + "", "文字疏解", "15"));
                    tvShujieCallDateType.setText(UtilsString.orderType(UtilsMath.mul(moneyUnitStr, "3") + "", "预约疏解", "45"));

                    // Starting duration comes from the counselor's mediate_time.
                    minuteNum = mediate_time;

                    // A sale needs both the counselor's special_sale and the stored config type to
                    // be non-zero.
                    isSale = userInfoBean.getSpecial_sale() != 0 && specialConfigDao.getType() != 0;
                    if (!isSale) {
                        rlSaleLayout.setVisibility(View.GONE);
                    } else {
                        if (specialConfigDao.getType() == 1 && userInfoBean.getSpecial_sale() == 1) {
                            // Type 1 is a percentage: type_value 80 on a fee of 45 gives 80 × 45 /
                            // 100 = 36. Type 2 replaces the fee with type_value and type 3 uses
                            // the first-order price helper; when config type and special_sale
                            // differ the list fee stays.
                            moneyUnit = UtilsMath.div(UtilsMath.mul(specialConfigDao.getType_value(), moneyUnit), 100.0, 2);
                        } else if (specialConfigDao.getType() == 3 && userInfoBean.getSpecial_sale() == 3) {
                            moneyUnit = UtilsPrice.getSaleFirstPriceStr(moneyUnitStr);
                        } else if (specialConfigDao.getType() == 2 && userInfoBean.getSpecial_sale() == 2) {
                            moneyUnit = Double.valueOf(specialConfigDao.getType_value());
                        }
                        rlSaleLayout.setVisibility(View.VISIBLE);
                        tvCouponShow.setText("特惠订单不可使用优惠券");
                        tvCouponShow.setTextColor(context.getResources().getColor(R.color.colorContent));
                    }
                    tvName.setText(name);
                    // Price for the default minutes, e.g. 30 × 36 / 15 = 72.
                    moneyTotal = UtilsMath.div(UtilsMath.mul(minuteNum, moneyUnit), 15.0, 2);
                    tvMoneyTotal.setText(moneyTotal + "");
                    if (!TextUtils.isEmpty(userInfoBean.getTag_ids())) {
                        tvTabTitle.setVisibility(View.VISIBLE);
                        recycleview.setVisibility(View.VISIBLE);
                        // Tag ids are comma-separated and are looked up in the local TagConfigDao
                        // table. Ids with no row are skipped in both tagData and tagIds, so
                        // positions match.
                        List<String> allTagIds = Arrays.asList(userInfoBean.getTag_ids().split(","));
                        tagIds = new ArrayList<>();
                        for (String bean : allTagIds) {
                            List<TagConfigDao> data = DataSupport
                                    .where("config_id = ?", bean)
                                    .find(TagConfigDao.class);
                            if (data != null && data.size() != 0) {
                                tagData.add(data.get(0).getValue());
                                tagIds.add(bean);
                            }
                        }
                        // No known tags: the grid is hidden, though the catch-all chip is still
                        // appended below.
                        if (tagData.size() == 0) {
                            tvTabTitle.setVisibility(View.GONE);
                            recycleview.setVisibility(View.GONE);
                        }
                        // The catch-all chip goes last, after all matched tags, which the click
                        // handler relies on.
                        tagData.add("其它");
                        adapter.setNewData(tagData);
                        // Scrolls back to the top after the grid has grown.
                        soulScrollview.smoothScrollTo(0, 0);
                    } else {
                        tvTabTitle.setVisibility(View.GONE);
                        recycleview.setVisibility(View.GONE);
                    }

                    // Set before the coupon requests go out, since reply 2 reads it to pick the
                    // initial type.
                    isBoundless = request1.getData().getUser_info().getIs_marketing() == 1;
                    // Request numbers 2 to 5 pair with order types "8" to "11".
                    getPresenter().getCouponListNew(2, "8", "1");
                    getPresenter().getCouponListNew(3, "9", "1");
                    getPresenter().getCouponListNew(4, "10", "1");
                    getPresenter().getCouponListNew(5, "11", "1");
                    // With no week, month or quarter price above zero the package row is hidden
                    // and a hint shows on the first three visits counted in SpUtils, hiding itself
                    // after 5 seconds.
                    if ( !packageIsSupport(userInfoBean.getMarketing_month())
                            && !packageIsSupport(userInfoBean.getMarketing_quarter())&& !packageIsSupport(userInfoBean.getMarketing_week())) {
                        llBoundlessLayout.setVisibility(View.GONE);
                        if (SpUtils.getEnterNum(context) < 3) {
                            tvNotifyAdd.setVisibility(View.VISIBLE);
                            SpUtils.saveEnterNum(context, SpUtils.getEnterNum(context) + 1);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tvNotifyAdd.setVisibility(View.GONE);
                                }
                            }, 5000);
                        } else {
                            tvNotifyAdd.setVisibility(View.GONE);
                        }
                    } else {

                        llBoundlessLayout.setVisibility(View.VISIBLE);
                        tvNotifyAdd.setVisibility(View.GONE);

                        // Only the month price controls the rlPackageWeek row; the two hour
                        // packages show whenever any package price is offered.
                        if (packageIsSupport(userInfoBean.getMarketing_month())) {
                            rlPackageWeek.setVisibility(View.VISIBLE);
                            tvShuJieMonth.setText("包月套餐\n¥" + userInfoBean.getMarketing_month() + "/月");
                        } else {
                            rlPackageWeek.setVisibility(View.GONE);
                        }
                        rlPackageHour3.setVisibility(View.VISIBLE);
                        rlPackageHour5.setVisibility(View.VISIBLE);

                    }
                }
                break;
            case 2:
                // Each coupon reply stores its dialog, which may be null, for the coupon click to
                // use.
                couponCallNowDialog = initCouponDialog((String) response, SHUJIE_CALL_NOW);
                break;
            case 3:
                couponCallDateDialog = initCouponDialog((String) response, SHUJIE_CALL_DATE);
                break;
            case 4:
                couponTxtNowDialog = initCouponDialog((String) response, SHUJIE_TXT_NOW);
                break;
            case 5:
                couponTxtDateDialog = initCouponDialog((String) response, SHUJIE_TXT_DATE);
                break;
            case 7:
                try {
                    // The order id is kept for the later check. need_pay "1" shows loading and
                    // asks for payment parameters; any other value skips payment and goes straight
                    // to the check with the chosen channel.
                    OrderRequest createOrderRequest = UtilsGson.getModelfromJsonToast((String) response, OrderRequest.class);
                    if (UtilsGson.isSuccess(createOrderRequest)) {
                        orderId = "" + createOrderRequest.getData().getOrder_info().getId();
                        if (createOrderRequest.getData().getNeed_pay().equals("1")) {
                            showLoading();
                            if (isWx) {
                                getPresenter().payRequest(9, orderType + "", orderId, "2");
                            } else {
                                getPresenter().payRequest(8, orderType + "", orderId, "1");
                            }
                        } else {
                            if (isWx) {
                                getPresenter().payCheck(10, orderId, "2");
                            } else {
                                getPresenter().payCheck(10, orderId, "1");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse or field errors fall back to handlerError with the raw reply.
                    UtilsGson.handlerError((String) response);
                }

                break;
            case 10:
                OrderCheckRequest checkRequest = UtilsGson.getModelfromJson((String) response, OrderCheckRequest.class);
                // Only "002" counts as paid; both branches then close the screen through
                // outLogFinish.
                if ("002".equals(checkRequest.getCode())) {
                    UtilsToast.showToast("下单成功");
                    if (isFromChat) {
                        outLogFinish();
                    } else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("chat_statue", 1);
                        outLogFinish();
                    }

                } else {
                    UtilsSnack.getInstance(activity).showError("支付失败！");
                }
                break;
            case 8:
                try {
                    // On "002" the pay string goes to initZfbPay; other codes end here.
                    PayZfbRequest zFBrequest = (PayZfbRequest) UtilsGson.jsonToBean((String) response, PayZfbRequest.class);
                    if ("002".equals(zFBrequest.getCode())) {
                        initZfbPay(zFBrequest.getData().getPay_result());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UtilsGson.handlerError((String) response);
                }
                break;
            case 9:
                try {
                    PayWxResult result = (PayWxResult) UtilsGson.jsonToBean((String) response, PayWxResult.class);
                    if ("002".equals(result.getCode())) {
                        PayWxResult.DataBean.PayResultBean res = result.getData().getPay_result();
                        // WeChat is called only when appid, noncestr, partnerid, prepayid and sign
                        // are all present; timestamp and package are passed as they come.
                        if (res != null && res.getAppid() != null && res.getNoncestr() != null
                                && res.getPartnerid() != null && res.getPrepayid() != null && res.getSign() != null) {
                            getPrepareOrder(res);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UtilsGson.handlerError((String) response);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.head_back, R.id.rl_60_minute, R.id.tv_sub, R.id.tv_add,
            R.id.tv_coupon_show, R.id.rl_start_time, R.id.tv_pay_now, R.id.tv_aggrement,
            R.id.rl_45_minute, R.id.rl_30_minute, R.id.rl_15_minute,
            R.id.tv_shujie_call_now_type, R.id.tv_shujie_txt_type, R.id.tv_shujie_call_date_type, R.id.tv_shujie_boundless_month,
            R.id.rl_return_layout, R.id.tv_shujie_hour_3, R.id.tv_shujie_hour_5})
    public void onViewClicked(View view) {
        // One handler for all bound clicks; duration chips, +/- and type tabs all rewrite the
        // shared price state.
        switch (view.getId()) {
            case R.id.rl_return_layout:
                // Immediate call, booked call and immediate text show the refund rule; every other
                // type, booked text and packages included, shows the package rule. Each dialog is
                // created once and reused.
                if (orderType == SHUJIE_CALL_NOW || orderType == SHUJIE_CALL_DATE || orderType == SHUJIE_TXT_NOW) {
                    if (returnMoneyRuleDialog == null) {
                        returnMoneyRuleDialog = new NoteRuleDialog(context);
                    }
                    returnMoneyRuleDialog.show();
                } else {
                    if (noteRulePackageDialog == null) {
                        noteRulePackageDialog = new NoteRulePackageDialog(context);
                    }
                    noteRulePackageDialog.show();
                }
                break;
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.rl_15_minute:
                // A chip below minuteMin is refused with a warning; with minuteMin 45, tapping 30
                // does nothing else. The 60 chip has no such check.
                if (minuteMin > 15) {
                    UtilsSnack.getInstance(activity).showWaring("当前疏解师此种服务最低时长为" + minuteMin + "分钟！");
                    return;
                }
                choice(15);
                break;
            case R.id.rl_30_minute:
                if (minuteMin > 30) {
                    UtilsSnack.getInstance(activity).showWaring("当前疏解师此种服务最低时长为" + minuteMin + "分钟！");
                    return;
                }
                choice(30);
                break;
            case R.id.rl_45_minute:
                if (minuteMin > 45) {
                    UtilsSnack.getInstance(activity).showWaring("当前疏解师此种服务最低时长为" + minuteMin + "分钟！");
                    return;
                }
                choice(45);
                break;
            case R.id.rl_60_minute:
                choice(60);
                break;
            case R.id.tv_add:
                showClear();
                // + adds 60 minutes, refused at or above minuteMax. Per-minute types price the
                // whole duration at 80% of the unit rate: fee 45 at 90 minutes gives 45 × 0.8 × 90
                // / 15 = 216. Packages add minutes beyond their base (300, 720, 1500) at that rate
                // to the package price: week at 360 minutes adds 45 × 0.8 × 60 / 15 = 144.
                if (minuteNum >= minuteMax) {
                    showNormal(tvAdd, false);
                    tvTimeShow.setText(minuteNum + "");
                } else {
                    minuteNum = minuteNum + 60;
                    //声解
                    if (orderType < SHUJIE_WEEK) {
                        itemObservable.setMoney(UtilsMath.div(UtilsMath.mul(UtilsMath.mul(moneyUnit, 0.8), minuteNum), 15, 2), moneyCoupon);
                    } else if (orderType == SHUJIE_WEEK) {
                        itemObservable.setMoney(Double.valueOf(UtilsMath.sum(userInfoBean.getMarketing_week(), UtilsMath.div(UtilsMath.mul(UtilsMath.mul(moneyUnit, 0.8), minuteNum - 300), 15, 2) + "")), moneyCoupon);
                    } else if (orderType == SHUJIE_MONTH) {
                        itemObservable.setMoney(Double.valueOf(UtilsMath.sum(userInfoBean.getMarketing_month(), UtilsMath.div(UtilsMath.mul(UtilsMath.mul(moneyUnit, 0.8), minuteNum - 720), 15, 2) + "")), moneyCoupon);
                    } else if (orderType == SHUJIE_QUARTER) {
                        itemObservable.setMoney(Double.valueOf(UtilsMath.sum(userInfoBean.getMarketing_quarter(), UtilsMath.div(UtilsMath.mul(UtilsMath.mul(moneyUnit, 0.8), minuteNum - 1500), 15, 2) + "")), moneyCoupon);
                    }
                    // Greys out + once the cap is reached exactly.
                    if (minuteNum == minuteMax) {
                        showNormal(tvAdd, false);
                    }
                    tvTimeShow.setText(minuteNum + "");
                }
                tvTimeShow.setText(minuteNum + "");
                break;
            case R.id.tv_sub:
                showClear();
                // - mirrors +: refused at or below minuteMin, else 60 minutes fewer with the same
                // pricing; a week going from 420 to 360 minutes costs the week price plus 144 at
                // fee 45.
                if (minuteNum <= minuteMin) {
                    tvTimeShow.setText(minuteNum + "");
                    showNormal(tvSub, false);
                } else {

                    minuteNum = minuteNum - 60;
                    //声解
                    if (orderType < SHUJIE_WEEK) {
                        itemObservable.setMoney(UtilsMath.div(UtilsMath.mul(UtilsMath.mul(moneyUnit, 0.8), minuteNum), 15, 2), moneyCoupon);
                    } else if (orderType == SHUJIE_WEEK) {
                        itemObservable.setMoney(Double.valueOf(UtilsMath.sum(userInfoBean.getMarketing_week(), UtilsMath.div(UtilsMath.mul(UtilsMath.mul(moneyUnit, 0.8), minuteNum - 300), 15, 2) + "")), moneyCoupon);
                    } else if (orderType == SHUJIE_MONTH) {
                        itemObservable.setMoney(Double.valueOf(UtilsMath.sum(userInfoBean.getMarketing_month(), UtilsMath.div(UtilsMath.mul(UtilsMath.mul(moneyUnit, 0.8), minuteNum - 720), 15, 2) + "")), moneyCoupon);
                    } else if (orderType == SHUJIE_QUARTER) {
                        itemObservable.setMoney(Double.valueOf(UtilsMath.sum(userInfoBean.getMarketing_quarter(), UtilsMath.div(UtilsMath.mul(UtilsMath.mul(moneyUnit, 0.8), minuteNum - 1500), 15, 2) + "")), moneyCoupon);
                    }
                    if (minuteNum == minuteMin) {
                        showNormal(tvSub, false);
                    }
                    tvTimeShow.setText(minuteNum + "");
                }
                break;
            case R.id.tv_coupon_show:
                // Sale orders never open coupon dialogs.
                if (isSale) {
                    return;
                }
                switch (orderType) {
                    case SHUJIE_CALL_NOW:
                        // Opens the dialog for the current type with the lists split at the last
                        // price change; a null dialog or no usable coupon gives a warning instead.
                        if (couponCallNowDialog == null | couponCallNowDataYes.size() == 0) {
                            UtilsSnack.getInstance(activity).showWaring("暂时没有可用的优惠券！");
                            return;
                        }
                        couponCallNowDialog.setData(couponCallNowDataYes, couponCallNowDataNo);
                        couponCallNowDialog.show();

                        break;
                    case SHUJIE_CALL_DATE:
                        if (couponCallDateDialog == null | couponCallDateDataYes.size() == 0) {
                            UtilsSnack.getInstance(activity).showWaring("暂时没有可用的优惠券！");
                            return;
                        }
                        couponCallDateDialog.setData(couponCallDateDataYes, couponCallDateDataNo);
                        couponCallDateDialog.show();

                        break;
                    case SHUJIE_TXT_NOW:
                        if (couponTxtNowDialog == null | couponTxtNowDataYes.size() == 0) {
                            UtilsSnack.getInstance(activity).showWaring("暂时没有可用的优惠券！");
                            return;
                        }
                        couponTxtNowDialog.setData(couponTxtNowDataYes, couponTxtNowDataNo);
                        couponTxtNowDialog.show();

                        break;
                    case SHUJIE_TXT_DATE:
                        if (couponTxtDateDialog == null | couponTxtDateDataYes.size() == 0) {
                            UtilsSnack.getInstance(activity).showWaring("暂时没有可用的优惠券！");
                            return;
                        }
                        couponTxtDateDialog.setData(couponTxtDateDataYes, couponTxtDateDataNo);
                        couponTxtDateDialog.show();
                        break;
                    default:
                        break;
                }

                break;
            // Type tabs map to choiceType indices: 0 immediate call, 2 text, 1 booked call, 4
            // month, 6 and 7 the hour packages.
            case R.id.tv_shujie_call_now_type:
                choiceType(0);
                break;
            case R.id.tv_shujie_txt_type:
                choiceType(2);
                break;
            case R.id.tv_shujie_call_date_type:
                choiceType(1);
                break;
            case R.id.tv_shujie_boundless_month:
                choiceType(4);
                break;
            case R.id.tv_shujie_hour_3:
                choiceType(6);
                break;
            case R.id.tv_shujie_hour_5:
                choiceType(7);
                break;
            case R.id.rl_start_time:
                // The slot picker opens only for booked calls and only when a slot dialog was
                // built.
                if (orderType == SHUJIE_CALL_DATE && dateDialog != null) {
                    dateDialog.show();
                }
                break;
            case R.id.tv_pay_now:
                // Checks run in order: counselor open for immediate types, a chosen slot for
                // booked calls, then that the buyer is not a counselor.
                if (!whisperOpen && (orderType == SHUJIE_CALL_NOW || orderType == SHUJIE_TXT_NOW)) {
                    UtilsSnack.getInstance(activity).showWaring("疏解师当前休息中，请选择其它时间!");
                    return;
                }
                if (orderType == SHUJIE_CALL_DATE && timeId == 0) {
                    UtilsSnack.getInstance(activity).showWaring("请选择预约时间!");
                    return;
                }
                try {
                    // Identity is read from one user object; if that cast fails, the role on the
                    // other user object decides.
                    if (Global.getUserInfoBeanX().getIdentity() != 0) {
                        UtilsSnack.getInstance(activity).showWaring("您的身份是疏解师，不能给其他疏解师下单！");
                        return;
                    }
                } catch (ClassCastException e) {
                    if (Global.getUserInfoBean().getRole() != 0) {
                        UtilsSnack.getInstance(activity).showWaring("您的身份是疏解师，不能给其他疏解师下单！");
                        return;
                    }
                }
                // The pay dialog is built once: choice 0 is Alipay, choice 1 WeChat when
                // installed. Both record isWx and call requestPermission; the order itself is
                // created in doWhat.
                if (payDialog == null) {
                    payDialog = new PayStyleDialog(context);
                    payDialog.setDialogInterface(new DialogInterface<Integer>() {
                        @Override
                        public void clickSend(int position, Integer type) {
                            switch (type) {
                                case 0:
                                    isWx = false;
                                    requestPermission("android.permission.READ_PHONE_STATE");
                                    break;
                                case 1:
                                    if (api.isWXAppInstalled() && api.isWXAppInstalled()) {
                                        isWx = true;
                                        requestPermission("android.permission.READ_PHONE_STATE");
                                    } else {
                                        UtilsSnack.getInstance(activity).showError("您未安装微信！");
                                        return;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
                // The dialog shows only when UtilsIntent.isLoad passes, while the pay event is
                // logged either way.
                if (UtilsIntent.isLoad(context)) {
                    payDialog.show();
                }

                logParameter("pay", "{\"talent_id\":\"" + counselorId + "\"}");
                break;
            case R.id.tv_aggrement:
                startActivity(new Intent(context, IntroduceActivity.class));
                break;
            default:
                break;
        }
    }

    private void showClear() {
        // Both buttons are set active before the press is judged, so only the button that hits a
        // bound is greyed again.
        showNormal(tvAdd, true);
        showNormal(tvSub, true);
    }

    private void showNormal(TextView textView, boolean status) {
        // true gives the title colour, false the content colour used for the disabled look.
        if (status) {
            textView.setTextColor(context.getResources().getColor(R.color.colorTitle));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.colorContent));
        }
    }

    /**
     * Switches service type by index: 0 immediate call, 1 booked call, 2 text, 3 week, 4 month, 5
     * quarter, 6 SHUJIE_HOUR_3, 7 SHUJIE_HOUR_5. Each branch sets orderType, tab selection,
     * visible rows, minutes and price, and clearParams then drops slot and coupon. It reads
     * userInfoBean and moneyUnitStr, so it must not run before reply 11.
     */
    private void choiceType(int i) {
        // 销售方案ID 1 折扣类 2 固定价格 3 首单特惠
        if (Global.getSaleId() == 3) {
            // With a first-order sale, per-minute types (i up to 2) use the sale price and
            // packages the list fee, so moving between them switches moneyUnit each time.
            if(userInfoBean.getSpecial_sale()==3){//如果该疏解师支持特惠
                if (i > 2) {
                    //恢复原价
                    moneyUnit = Double.valueOf(moneyUnitStr);
                } else {
                    moneyUnit = UtilsPrice.getSaleFirstPriceStr(moneyUnitStr);
                }
            }
        }
        // Any earlier slot is dropped; clearParams repeats this at the end.
        timeId = 0;
        if (i == 0) {//立即疏解
            orderType = SHUJIE_CALL_NOW;
            ivTimeMore.setVisibility(View.GONE);
            tvNote.setText(getNoteStr(0));
            rlShujieCommonTime.setVisibility(View.VISIBLE);
            rlShujiePackageTime.setVisibility(View.GONE);

            tvShujieHour5.setSelected(false);
            tvShujieCallNowType.setSelected(true);
            tvShujieTxtType.setSelected(false);
            tvShujieCallDateType.setSelected(false);
            tvShuJieMonth.setSelected(false);
            tvShujieHour3.setSelected(false);

            tvStartTime.setText("立即疏解");
            // Immediate call starts at mediate_time, which also becomes the floor for -.
            minuteNum = mediate_time;
            choice(minuteNum);
            minuteMin = mediate_time;
            // Price for the starting minutes, e.g. 30 minutes at 45 is 90.
            itemObservable.setMoney(UtilsMath.div(UtilsMath.mul(minuteNum, moneyUnit), 15, 2), moneyCoupon);
            tvTimeShow.setText(minuteNum + "");
            tvStartTime.setTextColor(context.getResources().getColor(R.color.colorTitle));
            llTimeLayout.setVisibility(View.VISIBLE);
            tvBoundLessDuration.setVisibility(View.GONE);
            if (!isSale) {
                rlSaleLayout.setVisibility(View.GONE);
            } else {
                rlSaleLayout.setVisibility(View.VISIBLE);
            }
            llCouponLayout.setVisibility(View.VISIBLE);
            tvServicePromise.setText("服务不满意全额退款");

            // All short chips show except those under minuteMin.
            showMinute(true);
        } else if (i == 1) {//预约
            ivTimeMore.setVisibility(View.VISIBLE);
            orderType = SHUJIE_CALL_DATE;
            tvNote.setText(getNoteStr(1));
            rlShujieCommonTime.setVisibility(View.VISIBLE);
            rlShujiePackageTime.setVisibility(View.GONE);

            tvShujieHour5.setSelected(false);
            tvShujieTxtType.setSelected(false);
            tvShujieCallNowType.setSelected(false);
            tvShujieCallDateType.setSelected(true);
            tvShuJieMonth.setSelected(false);
            tvShujieHour3.setSelected(false);

            // With no free slots the start line says nothing is bookable and the arrow is hidden.
            if (dataTotalCan == 0) {
                tvStartTime.setText("当前没有可预约时间");
                ivTimeMore.setVisibility(View.GONE);
            } else {
                tvStartTime.setText("请选择预约时间(必选)");
            }
            tvStartTime.setTextColor(context.getResources().getColor(R.color.colorOrange1));
            // Booked calls start and bottom out at 45 minutes, and showMinute(false) hides the 15
            // and 30 chips.
            minuteNum = 45;
            minuteMin = 45;
            choice(minuteNum);
            itemObservable.setMoney(UtilsMath.div(UtilsMath.mul(minuteNum, moneyUnit), 15, 2), moneyCoupon);
            llTimeLayout.setVisibility(View.VISIBLE);
            tvBoundLessDuration.setVisibility(View.GONE);
            llCouponLayout.setVisibility(View.VISIBLE);
            if (!isSale) {
                rlSaleLayout.setVisibility(View.GONE);
            } else {
                rlSaleLayout.setVisibility(View.VISIBLE);
            }

            tvServicePromise.setText("服务不满意全额退款");
            showMinute(false);
        } else if (i == 2) {//文字
            ivTimeMore.setVisibility(View.GONE);
            orderType = SHUJIE_TXT_NOW;
            tvNote.setText(getNoteStr(2));
            tvStartTime.setText("立即疏解");
            rlShujieCommonTime.setVisibility(View.VISIBLE);
            rlShujiePackageTime.setVisibility(View.GONE);

            tvShujieHour5.setSelected(false);
            tvShujieTxtType.setSelected(true);
            tvShujieCallNowType.setSelected(false);
            tvShujieCallDateType.setSelected(false);
            tvShuJieMonth.setSelected(false);
            tvShujieHour3.setSelected(false);

            tvStartTime.setTextColor(context.getResources().getColor(R.color.colorTitle));
            minuteNum = mediate_time;
            //把能用的分钟置为最小，这样一来不能减少了
            minuteMin = mediate_time;
            choice(minuteNum);
            itemObservable.setMoney(UtilsMath.div(UtilsMath.mul(minuteNum, moneyUnit), 15, 2), moneyCoupon);
            llTimeLayout.setVisibility(View.VISIBLE);
            tvBoundLessDuration.setVisibility(View.GONE);
            llCouponLayout.setVisibility(View.VISIBLE);
            if (!isSale) {
                rlSaleLayout.setVisibility(View.GONE);
            } else {
                rlSaleLayout.setVisibility(View.VISIBLE);
            }
            tvServicePromise.setText("服务不满意全额退款");

            showMinute(true);
        } else if (i == 3) {//周套餐
            // Week: the total is the package price and minutes run from 300 to 600.
            orderType = SHUJIE_WEEK;
            ivTimeMore.setVisibility(View.GONE);
            tvNote.setText(getNoteStr(3));
            rlShujieCommonTime.setVisibility(View.GONE);
            rlShujiePackageTime.setVisibility(View.VISIBLE);

            tvShujieHour5.setSelected(false);
            tvShuJieMonth.setSelected(true);
            tvShujieHour3.setSelected(false);
            tvShujieCallNowType.setSelected(false);
            tvShujieTxtType.setSelected(false);
            tvShujieCallDateType.setSelected(false);

            tvStartTime.setText("立即疏解");

            tvStartTime.setTextColor(context.getResources().getColor(R.color.colorTitle));
            llTimeLayout.setVisibility(View.VISIBLE);
            tvBoundLessDuration.setVisibility(View.GONE);
            llCouponLayout.setVisibility(View.GONE);
            rlSaleLayout.setVisibility(View.GONE);
            moneyTotal = Double.valueOf(userInfoBean.getMarketing_week());
            tvMoneyTotal.setText(moneyTotal + "");
            rlDiscountLayout.setVisibility(View.VISIBLE);
            tvServicePromise.setText("套餐疏解服务细则");
            minuteMin = 300;
            minuteMax = 600;
            minuteNum = 300;
            // Discount is the list value of 300 minutes (20 units) minus the week price: fee "45"
            // gives 900, so a week price of 700 shows 200; zero or less hides the row.
            if (UtilsMath.mulDouble(moneyUnitStr, ((minuteNum / 15) + "")) - moneyTotal > 0) {
                tvDiscountMoney.setText(UtilsMath.subPoint(UtilsMath.mulDouble(moneyUnitStr, ((minuteNum / 15) + "")), moneyTotal) + "");
                rlDiscountLayout.setVisibility((View.VISIBLE));
            } else {
                rlDiscountLayout.setVisibility(View.INVISIBLE);
            }
        } else if (i == 4) {//月套餐
            // Month: 720 to 1440 minutes, with list value taken over 48 units.
            orderType = SHUJIE_MONTH;
            ivTimeMore.setVisibility(View.GONE);
            tvNote.setText(getNoteStr(4));
            rlShujieCommonTime.setVisibility(View.GONE);
            rlShujiePackageTime.setVisibility(View.VISIBLE);

            tvShujieHour5.setSelected(false);
            tvShuJieMonth.setSelected(true);
            tvShujieHour3.setSelected(false);
            tvShujieCallNowType.setSelected(false);
            tvShujieTxtType.setSelected(false);
            tvShujieCallDateType.setSelected(false);


            tvStartTime.setText("立即疏解");

            tvStartTime.setTextColor(context.getResources().getColor(R.color.colorTitle));
            llTimeLayout.setVisibility(View.VISIBLE);
            tvBoundLessDuration.setVisibility(View.GONE);
            tvBoundLessDuration.setText("3600");
            llCouponLayout.setVisibility(View.GONE);
            rlSaleLayout.setVisibility(View.GONE);
            moneyTotal = Double.valueOf(userInfoBean.getMarketing_month());
            rlDiscountLayout.setVisibility(View.VISIBLE);
            tvMoneyTotal.setText(moneyTotal + "");
            tvServicePromise.setText("套餐疏解服务细则");
            minuteMin = 720;
            minuteMax = 1440;
            minuteNum = 720;
            if (UtilsMath.mulDouble(moneyUnitStr, ((minuteNum / 15) + "")) - moneyTotal > 0) {
                String price = UtilsMath.mulPoint(moneyUnitStr, ((minuteNum / 15) + ""));
                double value = Double.valueOf(price);
                tvDiscountMoney.setText(UtilsMath.subPoint(value, moneyTotal) + "");
                rlDiscountLayout.setVisibility((View.VISIBLE));
            } else {
                rlDiscountLayout.setVisibility(View.INVISIBLE);
            }
        } else if (i == 5) {//季度套餐
            // Quarter: 1800 to 3600 minutes, with list value taken over 120 units.
            orderType = SHUJIE_QUARTER;
            ivTimeMore.setVisibility(View.GONE);
            tvNote.setText(getNoteStr(5));
            rlShujieCommonTime.setVisibility(View.GONE);
            rlShujiePackageTime.setVisibility(View.VISIBLE);

            tvShujieHour5.setSelected(true);
            tvShuJieMonth.setSelected(false);
            tvShujieHour3.setSelected(false);
            tvShujieCallNowType.setSelected(false);
            tvShujieTxtType.setSelected(false);
            tvShujieCallDateType.setSelected(false);


            tvStartTime.setText("立即疏解");

            tvStartTime.setTextColor(context.getResources().getColor(R.color.colorTitle));
            llTimeLayout.setVisibility(View.VISIBLE);
            tvBoundLessDuration.setVisibility(View.GONE);
            tvBoundLessDuration.setText("3600");
            llCouponLayout.setVisibility(View.GONE);
            rlSaleLayout.setVisibility(View.GONE);
            moneyTotal = Double.valueOf(userInfoBean.getMarketing_quarter());
            tvMoneyTotal.setText(moneyTotal + "");
            tvServicePromise.setText("套餐疏解服务细则");
            minuteMin = 1800;
            minuteMax = 3600;
            minuteNum = 1800;
            if (UtilsMath.mulDouble(moneyUnitStr, ((minuteNum / 15) + "")) - moneyTotal > 0) {
                tvDiscountMoney.setText(UtilsMath.sub(UtilsMath.mulDouble(moneyUnitStr, ((minuteNum / 15) + "")), moneyTotal) + "");
                rlDiscountLayout.setVisibility((View.VISIBLE));
            } else {
                rlDiscountLayout.setVisibility(View.INVISIBLE);
            }
        } else if (i == 6) {
            orderType = SHUJIE_HOUR_3;
            ivTimeMore.setVisibility(View.GONE);
            tvNote.setText(getNoteStr(6));
            rlShujieCommonTime.setVisibility(View.GONE);
            rlShujiePackageTime.setVisibility(View.GONE);

            tvShujieHour3.setSelected(true);
            tvShuJieMonth.setSelected(false);
            tvShujieHour5.setSelected(false);
            tvShujieCallNowType.setSelected(false);
            tvShujieTxtType.setSelected(false);
            tvShujieCallDateType.setSelected(false);

            tvStartTime.setText("立即疏解");
            tvStartTime.setTextColor(context.getResources().getColor(R.color.colorTitle));
            llTimeLayout.setVisibility(View.GONE);
            tvBoundLessDuration.setVisibility(View.GONE);
            llCouponLayout.setVisibility(View.GONE);
            rlSaleLayout.setVisibility(View.GONE);
            // SHUJIE_HOUR_3 costs 12 units at 85% and shows the other 15% as discount: fee "45"
            // gives 540, so 459 to pay and 81 off. Minutes are set to 300 and the duration row is
            // hidden.
            moneyTotal = Double.valueOf(UtilsMath.mulPoint(UtilsMath.mul("12", moneyUnitStr), "0.85"));

            tvMoneyTotal.setText(moneyTotal + "");
            tvServicePromise.setText("套餐疏解服务细则");
            minuteNum = 300;
            tvDiscountMoney.setText(UtilsMath.mulPoint(UtilsMath.mul("12", moneyUnitStr), "0.15") + "");
            rlDiscountLayout.setVisibility((View.VISIBLE));
        } else if (i == 7) {
            orderType = SHUJIE_HOUR_5;
            ivTimeMore.setVisibility(View.GONE);
            tvNote.setText(getNoteStr(7));
            rlShujieCommonTime.setVisibility(View.GONE);
            rlShujiePackageTime.setVisibility(View.GONE);

            tvShujieHour3.setSelected(false);
            tvShuJieMonth.setSelected(false);
            tvShujieHour5.setSelected(true);
            tvShujieCallNowType.setSelected(false);
            tvShujieTxtType.setSelected(false);
            tvShujieCallDateType.setSelected(false);

            tvStartTime.setText("立即疏解");
            tvStartTime.setTextColor(context.getResources().getColor(R.color.colorTitle));
            llTimeLayout.setVisibility(View.GONE);
            tvBoundLessDuration.setVisibility(View.GONE);
            llCouponLayout.setVisibility(View.GONE);
            rlSaleLayout.setVisibility(View.GONE);
            // SHUJIE_HOUR_5 costs 20 units at 80% with 20% shown as discount: fee "45" gives 900,
            // so 720 to pay and 180 off.
            moneyTotal = Double.valueOf(UtilsMath.mulPoint(UtilsMath.mul("20", moneyUnitStr), "0.8"));

            tvMoneyTotal.setText(moneyTotal + "");
            tvServicePromise.setText("套餐疏解服务细则");
            minuteNum = 300;
            tvDiscountMoney.setText(UtilsMath.mulPoint(UtilsMath.mul("20", moneyUnitStr), "0.2") + "");
            rlDiscountLayout.setVisibility((View.VISIBLE));
        }
        // Runs after the branch so no coupon or slot survives a switch; moneyCoupon is 0 from here
        // on.
        clearParams();
        tvTimeShow.setText(minuteNum + "");
        // Only the per-minute types push the total through the observable; the package branches
        // wrote tvMoneyTotal directly.
        if (i == 1 | i == 2 | i == 0) {
            //在这几个中，手动改变总金额
            itemObservable.setMoney(moneyTotal, moneyCoupon);
        }
    }

    /**
     * Copies the server's WeChat fields into a PayReq and sends it through api on a new thread.
     */
    private void getPrepareOrder(PayWxResult.DataBean.PayResultBean payRes) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = payRes.getAppid();
                request.partnerId = payRes.getPartnerid();
                request.prepayId = payRes.getPrepayid();
                request.nonceStr = payRes.getNoncestr();
                // The timestamp is turned into a string, the type PayReq holds it in.
                request.timeStamp = String.valueOf(payRes.getTimestamp());
                request.packageValue = payRes.getPackageX();
                request.sign = payRes.getSign();
                api.sendReq(request);
            }
        }).start();
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        hideLoading();
        // Event 5 asks the server to check the order with channel "2"; 7 and 6 show the failure
        // and cancel messages. hideLoading runs for every event.
        switch (event.getCode()) {
            case 5:
                getPresenter().payCheck(10, orderId, "2");
                break;
            case 7:
                UtilsSnack.getInstance(activity).showError("微信支付失败！");
                break;
            case 6:
                UtilsSnack.getInstance(activity).showError("您取消了支付！");
                break;
            default:
                break;
        }
    }

    @Override
    public void doWhat() {
        // Sends request 7 with tag, orderType, counselor, slot id, hour, day and couponId; hour
        // and day go empty when none was chosen.
        super.doWhat();
        //创建订单（请求 7），下单成功后再发起支付
        getPresenter().createOrderCommon(7, "1", tag, "", orderType + "", counselorId, timeId + "",
                TextUtils.isEmpty(timer) ? "" : timer, TextUtils.isEmpty(date) ? "" : date, couponId + "");
    }

    /**
     * Runs the blocking Alipay payV2 call on a new thread after stripping a fixed prefix from the
     * server string, then posts the result map to mHandler as SDK_PAY_FLAG.
     */
    private void initZfbPay(String payMsg) {
        payRunnable = new Runnable() {
            @Override
            public void run() {
                Map<String, String> result;
                PayTask zfbPay = new PayTask(activity);
                result = zfbPay.payV2(payMsg.replace("https://openapi.alipay.com/gateway.do?", ""), false);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Reads mHandler once; after onDestroy has set it to null, the result is dropped
                // instead of posted.
                Handler handler = mHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    public void onBackPressed() {
        // Back asks for confirmation; the dialog is built once and its confirm button leaves
        // through outLogFinish.
        if (soulAlertDialog == null) {
            soulAlertDialog = new SoulAlertDialog(context);
            soulAlertDialog.setMsg("一次有效的倾诉可以改变你未来一个月的情绪状态，确定退出吗？");
            soulAlertDialog.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    outLogFinish();
                }
            });
        }
        soulAlertDialog.show();
    }


    /**
     * Shows the 15, 30 and 45 chips, hides 15 and 30 when less100 is false, then hides every chip
     * below minuteMin: 60 hides all three, 45 hides 15 and 30, 30 hides 15. The 60 chip is never
     * hidden here.
     */
    public void showMinute(boolean less100) {
        rlMinute15.setVisibility(View.VISIBLE);
        rlMinute30.setVisibility(View.VISIBLE);
        rlMinute45.setVisibility(View.VISIBLE);
        if (less100) {
            rlMinute15.setVisibility(View.VISIBLE);
            rlMinute30.setVisibility(View.VISIBLE);
        } else {
            rlMinute15.setVisibility(View.GONE);
            rlMinute30.setVisibility(View.GONE);
        }

        if (minuteMin == 60) {
            rlMinute45.setVisibility(View.GONE);
            rlMinute30.setVisibility(View.GONE);
            rlMinute15.setVisibility(View.GONE);
        } else if (minuteMin == 45) {
            rlMinute30.setVisibility(View.GONE);
            rlMinute15.setVisibility(View.GONE);
        } else if (minuteMin == 30) {
            rlMinute15.setVisibility(View.GONE);
        }
    }

    /**
     * True only for a number above zero: "99" gives true, while "0", "", null or "abc" give false.
     */
    private boolean packageIsSupport(String packageMoney) {
        if (TextUtils.isEmpty(packageMoney)) {
            return false;
        }
        try {
            double monry = Double.valueOf(packageMoney);
            if (monry > 0) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Clears pending handler work, including the 5-second hint hide, and nulls mHandler so a
        // late Alipay result is not posted; then drops observers and dialogs.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        itemObservable.deleteObservers();
        UtilsDialog.destroyDialog(dateDialog);
        UtilsDialog.destroyDialog(couponCallDateDialog);
        UtilsDialog.destroyDialog(couponCallNowDialog);
        UtilsDialog.destroyDialog(couponTxtDateDialog);
        UtilsDialog.destroyDialog(couponTxtNowDialog);
    }

    /**
     * Marks fixed character ranges of each type's note in bold dark grey; the ranges are tied to
     * the string resources, so shortening a string below an end index makes setSpan throw. Type 1
     * text goes through UtilsString.ToDBC first, and unknown types return null.
     */
    private SpannableStringBuilder getNoteStr(int type) {
        switch (type) {
            case 0:
                SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.note_order_shujie_call_now));
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 7, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), 7, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 22, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), 22, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                return builder;
            case 1:
                SpannableStringBuilder builder1 = new SpannableStringBuilder(UtilsString.ToDBC(getString(R.string.note_order_shujie_call_date)));
                builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 7, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder1.setSpan(new StyleSpan(Typeface.BOLD), 7, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 23, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder1.setSpan(new StyleSpan(Typeface.BOLD), 23, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                return builder1;
            case 2:
                SpannableStringBuilder builder2 = new SpannableStringBuilder(getString(R.string.note_order_shujie_txt));
                builder2.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 7, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder2.setSpan(new StyleSpan(Typeface.BOLD), 7, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                builder2.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 22, 24, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder2.setSpan(new StyleSpan(Typeface.BOLD), 22, 24, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                return builder2;
            case 3:
                SpannableStringBuilder builder3 = new SpannableStringBuilder(getString(R.string.note_order_shujie_boundless_week));
                builder3.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 12, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder3.setSpan(new StyleSpan(Typeface.BOLD), 12, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                return builder3;
            case 4:
                SpannableStringBuilder builder4 = new SpannableStringBuilder(getString(R.string.note_order_shujie_boundless_month));
                builder4.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 7, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder4.setSpan(new StyleSpan(Typeface.BOLD), 7, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                builder4.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 22, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder4.setSpan(new StyleSpan(Typeface.BOLD), 22, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                return builder4;
            case 5:
                SpannableStringBuilder builder5 = new SpannableStringBuilder(getString(R.string.note_order_shujie_boundless_quarter));
                builder5.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 12, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder5.setSpan(new StyleSpan(Typeface.BOLD), 12, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                return builder5;
            case 6:
                SpannableStringBuilder builder6 = new SpannableStringBuilder(getString(R.string.note_order_shujie_hour_3));
                builder6.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 7, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder6.setSpan(new StyleSpan(Typeface.BOLD), 7, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                builder6.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 22, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder6.setSpan(new StyleSpan(Typeface.BOLD), 22, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                return builder6;
            case 7:
                SpannableStringBuilder builder7 = new SpannableStringBuilder(getString(R.string.note_order_shujie_hour_5));
                builder7.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 7, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder7.setSpan(new StyleSpan(Typeface.BOLD), 7, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                builder7.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 22, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                builder7.setSpan(new StyleSpan(Typeface.BOLD), 22, 26, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                return builder7;
            default:
                return null;
        }
    }

    /**
     * Selects a duration chip, sets minuteNum and the base price minuteNum × moneyUnit / 15,
     * recomputes a share coupon and pushes the pair. Only 15, 30, 45 and 60 highlight a chip and
     * push; other values set minuteNum and moneyTotal but push nothing.
     */
    private void choice(int i) {
        rlMinute15.setSelected(false);
        rlMinute30.setSelected(false);
        rlMinute45.setSelected(false);
        rlMinute60.setSelected(false);

        tv15Minute.setSelected(false);
        tv15MinuteUnit.setSelected(false);
        tv30Minute.setSelected(false);
        tv30MinuteUnit.setSelected(false);
        tv45Minute.setSelected(false);
        tv45MinuteUnit.setSelected(false);
        tv60Minute.setSelected(false);
        tv60MinuteUnit.setSelected(false);
        minuteNum = i;
        tvTimeShow.setText(minuteNum + "");
        moneyTotal = UtilsMath.div(UtilsMath.mul(i, moneyUnit), 15, 2);
        //计算使用优惠券的金额
        if (couponId != 0) {
            // Share coupons follow the new total, so 60 minutes at 45 (180) with "half" gives 90
            // off; fixed-amount coupons keep their value.
            if (61 == couponType) {
                moneyCoupon = UtilsMath.mul(moneyTotal, 0.2);
                if ("all".equals(ticketCode)) {
                    moneyCoupon = UtilsMath.mul(moneyTotal, 0.2);
                } else if ("half".equals(ticketCode)) {
                    moneyCoupon = UtilsMath.mul(moneyTotal, 0.5);
                }
            }
        }

        switch (i) {
            case 15:
                rlMinute15.setSelected(true);

                tv15Minute.setSelected(true);
                tv15MinuteUnit.setSelected(true);

                itemObservable.setMoney(moneyTotal, moneyCoupon);
                break;
            case 30:
                rlMinute30.setSelected(true);
                tv30Minute.setSelected(true);
                tv30MinuteUnit.setSelected(true);
                itemObservable.setMoney(moneyTotal, moneyCoupon);
                break;
            case 45:

                rlMinute45.setSelected(true);
                tv45Minute.setSelected(true);
                tv45MinuteUnit.setSelected(true);
                itemObservable.setMoney(moneyTotal, moneyCoupon);
                break;
            case 60:
                rlMinute60.setSelected(true);
                tv60Minute.setSelected(true);
                tv60MinuteUnit.setSelected(true);
                // 60 minutes costs 10% less when there is no sale and no coupon: fee 45 gives 45 ×
                // 0.9 × 60 / 15 = 162, and the discount row shows 4 × 4.5 = 18.
                if (isSale || isHaveCoupon) {
                    itemObservable.setMoney(moneyTotal, moneyCoupon);
                } else {
                    itemObservable.setMoney(UtilsMath.div(UtilsMath.mul(UtilsMath.mul(moneyUnit, 0.9), minuteNum), 15, 2), moneyCoupon);
                    rlDiscountLayout.setVisibility((View.VISIBLE));
                    double discount = (minuteNum / 15) * UtilsMath.mul(moneyUnit, 0.1);
                    tvDiscountMoney.setText(discount + "");
                }
                break;
            default:
                break;
        }
    }
}
