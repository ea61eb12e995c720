/*
 * Lets the user pick an order type and a duration in a bottom sheet, then hands the choice to a
 * DialogInterface2 listener. The constructor inflates the layout, and initView wires every option
 * view to the shared onClick switch. That switch keeps three pieces of state in step: orderType,
 * minuteNum and the price text. The single-call type (8) offers a 60- or 120-minute choice with a
 * locked price built from price15. The four card types (13 to 16) hide the second duration, empty
 * the price and unlock the field for typing. The create-order view forwards all three values only
 * when a listener is set and the price is non-empty.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.util.UtilsMath;

public class OrderPleaseDialog extends Dialog implements View.OnClickListener {

    private View view;
    /**
     * These order-type codes become the first argument of clickSend. Only SHUJIE_CALL_NOW lets the
     * two duration views change anything in onClick.
     */
    private final int SHUJIE_CALL_NOW = 8;//付费电话
    private final int SHUJIE_WEEK = 13;  //周卡（至尊）
    private final int SHUJIE_MONTH = 14; //月卡（至尊）
    private final int SHUJIE_QUARTER = 15;  //季卡
    private final int SHUJIE_HALF_YEAR = 16; //半年卡（至尊）
    private DialogInterface2<String,Integer> dialogInterface;
    TextView tvShujieOnce;
    TextView tvShujieWeek;
    TextView tvShujieMonth;
    TextView tvShujieQuarter;
    TextView tvShujieHalfYear;
    TextView tvShujieDuration0;
    TextView tvShujieDuration1;
    TextView tvCreateOrder;
    TextView tvDurationEffective;
    EditText edInput;
    /**
     * Minutes sent with the order: 60 or 120 for the single call, 60 for week and month, 1800 for
     * quarter and 3600 for half year.
     */
    private int minuteNum;
    private int orderType;
    /**
     * Base price string for the locked single-call price. It is combined through UtilsMath.mul
     * with "4" for 60 minutes and "8" for 120 minutes.
     */
    private String price15 = "20";

    public OrderPleaseDialog(Context context) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_order_please_layout, null);
        this.setContentView(view);
        initView();
        setCancelable(true);
        // 获取当前Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.animationFromBottom);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = (int) (getContext().getResources().getDimension(R.dimen.x690)); //高度px
        dialogWindow.setLayout(width,height);
    }

    /**
     * Raw parameter type, so any DialogInterface2 is accepted without a generic check. The field
     * is read only when create-order is tapped, so it may be set before or after show.
     */
    public void setDialogInterface(DialogInterface2 dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /**
     * Besides storing the base price, this rewrites the price field with the "4" product, which
     * matches the 60-minute single-call default that initView selects.
     */
    public void setPrice15(String price15)
    {
        this.price15 = price15;
        edInput.setText(UtilsMath.mul(price15,"4"));
    }

    /**
     * Runs from the constructor after setContentView, so every lookup resolves against the
     * inflated layout.
     */
    private void initView() {
        tvShujieOnce = view.findViewById(R.id.tv_shujie_once);
        tvShujieWeek = view.findViewById(R.id.tv_shujie_week);
        tvShujieMonth = view.findViewById(R.id.tv_shujie_month);
        tvShujieQuarter = view.findViewById(R.id.tv_shujie_quarter);
        tvShujieHalfYear = view.findViewById(R.id.tv_shujie_half_year);
        tvShujieDuration0 = view.findViewById(R.id.tv_shujie_duration0);
        tvShujieDuration1 = view.findViewById(R.id.tv_shujie_duration1);
        tvCreateOrder = view.findViewById(R.id.tv_create_order);
        tvDurationEffective = view.findViewById(R.id.tv_duration_effective);
        edInput = view.findViewById(R.id.ed_input);
        tvShujieOnce.setOnClickListener(this);
        tvShujieWeek.setOnClickListener(this);
        tvShujieMonth.setOnClickListener(this);
        tvShujieQuarter.setOnClickListener(this);
        tvShujieHalfYear.setOnClickListener(this);
        tvShujieDuration0.setOnClickListener(this);
        tvShujieDuration1.setOnClickListener(this);

        // This starting state mirrors the single-call, 60-minute branch of onClick. The price
        // field keeps the layout's text until setPrice15 fills it.
        tvShujieOnce.setSelected(true);
        tvShujieDuration0.setSelected(true);
        minuteNum = 60;
        orderType = SHUJIE_CALL_NOW;
        tvCreateOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap does nothing, not even the empty-price toast.
                if (dialogInterface != null) {
                    // Card types empty the field, so they cannot be submitted until the user types
                    // a price.
                    if (TextUtils.isEmpty(edInput.getText().toString()))
                    {
                        UtilsToast.showToast("请输入价格");
                        return;
                    }
                    dialogInterface.clickSend(orderType,edInput.getText().toString(), minuteNum);
                }
            }
        });
        // The field starts locked because the default type is the single call.
        inputCan(false);

    }

    @Override
    public void onClick(View v) {
        // Each type case first calls clear, which deselects all five type views and resets the
        // duration selection. It then selects its own view, so exactly one type view ends up
        // selected.
        switch (v.getId()) {
            case R.id.tv_shujie_once:
                clear();
                orderType = SHUJIE_CALL_NOW;
                tvShujieOnce.setSelected(true);
                minuteNum = 60;
                tvShujieDuration0.setSelected(true);
                tvShujieDuration1.setSelected(false);
                // Shows the second duration again, since the card-type cases hide it with GONE.
                tvShujieDuration1.setVisibility(View.VISIBLE);
                tvShujieDuration0.setText("60分钟");
                tvShujieDuration1.setText("120分钟");
                tvDurationEffective.setText("3天");
                // Resets to the 60-minute price because duration0 is selected again. For example,
                // after 120 minutes, switching to a card and back gives the "4" product, not the
                // "8" one.
                edInput.setText(UtilsMath.mul(price15,"4"));
                inputCan(false);

                break;
            case R.id.tv_shujie_week:
                clear();
                // Card types unlock the field and request focus so the user can type. The field is
                // emptied below, which forces a manual price before create-order passes its check.
                inputCan(true);
                orderType = SHUJIE_WEEK;
                tvShujieWeek.setSelected(true);
                minuteNum = 60;
                tvShujieDuration0.setSelected(true);

                // Label only: clickSend receives minuteNum, not this text.
                tvShujieDuration0.setText("7*24小时");
                tvShujieDuration1.setVisibility(View.GONE);
                tvDurationEffective.setText("7天");
                edInput.setText("");
                break;
            case R.id.tv_shujie_month:
                clear();
                inputCan(true);
                orderType = SHUJIE_MONTH;
                tvShujieMonth.setSelected(true);
                minuteNum = 60;
                tvShujieDuration0.setSelected(true);

                tvShujieDuration0.setText("30*24小时");
                tvShujieDuration1.setVisibility(View.GONE);
                tvDurationEffective.setText("30天");
                edInput.setText("");
                break;
            case R.id.tv_shujie_quarter:
                clear();
                inputCan(true);
                orderType = SHUJIE_QUARTER;
                tvShujieQuarter.setSelected(true);
                minuteNum = 1800;
                tvShujieDuration0.setSelected(true);

                tvShujieDuration0.setText("3*30*24小时");
                tvShujieDuration1.setVisibility(View.GONE);
                tvDurationEffective.setText("90天");
                edInput.setText("");
                break;
            case R.id.tv_shujie_half_year:
                clear();
                inputCan(true);
                orderType = SHUJIE_HALF_YEAR;
                tvShujieHalfYear.setSelected(true);
                minuteNum = 3600;
                tvShujieDuration0.setSelected(true);

                tvShujieDuration0.setText("6*30*24小时");
                tvShujieDuration1.setVisibility(View.GONE);
                tvDurationEffective.setText("180天");
                edInput.setText("");
                break;
            case R.id.tv_shujie_duration0:
                // Duration taps are ignored unless the single-call type is active, because card
                // types hide duration1 and keep duration0 fixed.
                if (orderType == SHUJIE_CALL_NOW) {
                    tvShujieDuration1.setSelected(false);
                    tvShujieDuration0.setSelected(true);
                    minuteNum = 60;
                    inputCan(false);
                    edInput.setText(UtilsMath.mul(price15,"4"));
                }
                break;
            case R.id.tv_shujie_duration1:
                if (orderType == SHUJIE_CALL_NOW) {
                    tvShujieDuration0.setSelected(false);
                    tvShujieDuration1.setSelected(true);
                    minuteNum = 120;
                    edInput.setText(UtilsMath.mul(price15,"8"));
                    inputCan(false);

                }
                break;
            default:
                break;
        }

    }

    /**
     * Leaves duration0 selected so every type switch starts on the first duration. Callers set
     * minuteNum themselves.
     */
    private void clear() {
        tvShujieOnce.setSelected(false);
        tvShujieWeek.setSelected(false);
        tvShujieMonth.setSelected(false);
        tvShujieQuarter.setSelected(false);
        tvShujieHalfYear.setSelected(false);
        tvShujieDuration0.setSelected(true);
        tvShujieDuration1.setSelected(false);

    }

    /**
     * When enabling, the field is made focusable before requestFocus, because a view that cannot
     * take focus ignores that request. When disabling, the user cannot edit the locked price, but
     * setText from code still works.
     */
    private void inputCan(boolean isCan) {
        if (isCan) {
            edInput.setFocusableInTouchMode(true);
            edInput.setFocusable(true);
            edInput.requestFocus();
        } else {
            edInput.setFocusable(false);
            edInput.setFocusableInTouchMode(false);
        }
    }
}
