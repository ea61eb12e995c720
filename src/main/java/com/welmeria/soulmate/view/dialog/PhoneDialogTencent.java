/*
 * Shows a bottom sheet for placing a call, driven by the state number in statue: 0 when there is
 * no call time, 1 when time remains, and 2 while waiting for an incoming call. The constructors
 * inflate the layout, wire the close button, the call button and the call-type row, and then start
 * in state 0 or 1. updateMsg afterwards switches between 0 and 1 based on the remaining time.
 * Prompts are built as SpannableStringBuilder so a leading part can be colored orange, and the
 * call-type hint gets a blue tail. Clicks go to the DialogInterface with the current state, and
 * dismiss reports that state to the listener.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.inter.SoulDialogDismissListener;
import com.welmeria.soulmate.util.qumiutils.UtilsTime;

/**
 * 腾讯通话对话框
 */
public class PhoneDialogTencent extends Dialog {
    private View view;
    /**
     * Display state 0, 1 or 2, written only by initStatue. It is sent with each click and on
     * dismiss.
     */
    private int statue = 0;
    private ImageView ivCallPhone;//打电话
    private ImageView ivCallPhoneEnd;//结束电话
    private RelativeLayout ivEsc;
    private TextView tvNoteTitele;
    private TextView tvTimeLeave;
    private TextView tvTimeEffective;
    /**
     * Sits inside llUpdatePhone. Only the three-argument constructor replaces its text, with a
     * colored version.
     */
    private TextView tvUpdateCallType;//切换专线电话
    private LinearLayout llUpdatePhone;
    /**
     * Null-checked on each click. Source 0 is the call button and source 1 is the call-type row.
     */
    private DialogInterface<Integer> dialogInterface;
    /**
     * Kept as a span builder so state messages can carry an orange prefix.
     */
    private SpannableStringBuilder msg;
    private String effectTime = "";//通话有效时间
    private int leaveTime;//通话剩余时间
    private SoulDialogDismissListener<Integer> soulDialogDismissListener;

    public void setSoulDialogDismissListener(SoulDialogDismissListener<Integer> listener) {
        this.soulDialogDismissListener = listener;
    }

    /**
     * Starts in state 0. This constructor fills the whole screen, uses a transparent window
     * background and leaves tvUpdateCallType with its layout text.
     */
    public PhoneDialogTencent(Context context) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.phone_tencent_dialog_layout, null);
        tvNoteTitele = (TextView) view.findViewById(R.id.tv_time_content);
        tvTimeEffective = (TextView) view.findViewById(R.id.tv_time_effective);
        tvTimeLeave = (TextView) view.findViewById(R.id.tv_time_leave);
        ivEsc = (RelativeLayout) view.findViewById(R.id.iv_esc);
        ivCallPhone = (ImageView) view.findViewById(R.id.ic_call_phone);
        ivCallPhoneEnd = (ImageView) view.findViewById(R.id.ic_call_phone_end);
        llUpdatePhone = (LinearLayout) view.findViewById(R.id.ll_update_call_type);
        tvUpdateCallType = (TextView) view.findViewById(R.id.tv_update_call_type);
        ivEsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialogInterface) {
                    dialogInterface.clickSend(0, statue);
                }
            }
        });

        llUpdatePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialogInterface) {
                    dialogInterface.clickSend(1, statue);
                }
            }
        });
        // Called before setContentView, which works because the views were looked up from the
        // inflated layout above.
        initStatue(0);

        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCancelable(true);


        //调整dialog背景大小
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//显示在底部
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.animationFromBottom);//底部弹出动画
        // Both width and height are MATCH_PARENT here, unlike the fixed x745 height used by the
        // other constructor.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

    }

    public void setDialogInterface(DialogInterface<Integer> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /**
     * Every show makes the call button visible and hides the end button. In this class, initStatue
     * cases 0 and 1 never touch these two views, so this method and case 2 are the only places
     * that change them.
     */
    @Override
    public void show() {
        super.show();
        if (ivCallPhone != null) {
            ivCallPhone.setVisibility(View.VISIBLE);
        }
        if (ivCallPhoneEnd != null) {
            ivCallPhoneEnd.setVisibility(View.GONE);
        }
    }

    /**
     * Starts in state 1 with the given times, the tran_dialog style and a fixed height from the
     * x745 dimension.
     */
    public PhoneDialogTencent(Context context, String effectTime, int leaveTime) {
        super(context, R.style.tran_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.phone_tencent_dialog_layout, null);
        this.effectTime = effectTime;
        this.leaveTime = leaveTime;
        tvNoteTitele = (TextView) view.findViewById(R.id.tv_time_content);
        tvTimeEffective = (TextView) view.findViewById(R.id.tv_time_effective);
        tvTimeLeave = (TextView) view.findViewById(R.id.tv_time_leave);
        ivEsc = (RelativeLayout) view.findViewById(R.id.iv_esc);
        ivCallPhone = (ImageView) view.findViewById(R.id.ic_call_phone);
        ivCallPhoneEnd = (ImageView) view.findViewById(R.id.ic_call_phone_end);
        llUpdatePhone = (LinearLayout) view.findViewById(R.id.ll_update_call_type);
        tvUpdateCallType = (TextView) view.findViewById(R.id.tv_update_call_type);
        // The hint is 16 characters long, so the range 12 to 16 covers its last four characters
        // (专线电话), which are colored blue.
        tvUpdateCallType.setText(setColorTxtBlue("网络通话质量太差？ 试试专线电话", 12, 16));
        ivEsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialogInterface) {
                    dialogInterface.clickSend(0, statue);
                }
            }
        });
        //专线电话入口隐藏
        llUpdatePhone.setVisibility(View.GONE);
        llUpdatePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialogInterface) {
                    dialogInterface.clickSend(1, statue);
                }
            }
        });
        initStatue(1);

        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCancelable(true);


        //调整dialog背景大小
        Window dialogWindow = getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);//显示在底部
        dialogWindow.setWindowAnimations(R.style.animationFromBottom);//底部弹出动画
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                (int) (getContext().getResources().getDimension(R.dimen.x745)));

    }


    /**
     * 刷新对话框内容
     *
     * @param effectTime 有效时间
     * @param leaveTime  剩余通话时间
     */
    public void updateMsg(String effectTime, int leaveTime) {
        // Both fields are stored before the state is chosen, because initStatue(1) reads the
        // fields. Example: leaveTime 0 gives state 0 and 00:00, while leaveTime 90 gives state 1
        // with 90 formatted.
        this.effectTime = effectTime;
        this.leaveTime = leaveTime;
        if (leaveTime <= 0) {
            initStatue(0);
        } else {
            initStatue(1);
        }
    }

    /**
     * Records and applies one of three states. Other values hit default and change neither the
     * state nor the views.
     */
    public void initStatue(int statue) {
        switch (statue) {
            case 0:
                this.statue = 0;
                // Role 0 gets the order prompt with its first four characters in orange. Other
                // roles get plain text with no span.
                if (Global.getRole() == 0) {
                    //用户
                    msg = setColorTxtOrange3("下单后即可拥有通话时间", 0, 4);
                } else {
                    msg = new SpannableStringBuilder("用户下单后，您才可以与对方通话");
                }
                tvNoteTitele.setText(msg);
                tvTimeLeave.setText("00:00");
                // State 0 sets the texts and hides the call-type row and the validity text. The
                // visibility of the call button, end button and title is left as it was.
                llUpdatePhone.setVisibility(View.GONE);
                tvTimeEffective.setVisibility(View.GONE);
                ivCallPhone.setBackgroundResource(R.drawable.ic_call_green);
                break;
            case 1:
                this.statue = 1;
                // Both roles get a prompt whose first four characters, the click-button words, are
                // orange. Unlike state 0, only the role decides the text.
                if (Global.getRole() == 0) {
                    //用户
                    msg = setColorTxtOrange3("点击按钮 与疏解师进行通话", 0, 4);
                } else {
                    msg = setColorTxtOrange3("点击按钮 与用户进行通话", 0, 4);
                }
                llUpdatePhone.setVisibility(View.VISIBLE);
                tvTimeEffective.setVisibility(View.VISIBLE);
                tvNoteTitele.setVisibility(View.VISIBLE);
                tvNoteTitele.setText(msg);
                // The remaining time is formatted by UtilsTime.formatDurationPhp and placed after
                // the remaining-call-time label.
                tvTimeLeave.setText("剩余通话时间" + UtilsTime.formatDurationPhp(leaveTime));
                tvTimeEffective.setText(effectTime);
                ivCallPhone.setBackgroundResource(R.drawable.ic_call_green);
                break;
            // State 2 shows only the waiting notice and the end button. It hides the call button,
            // call-type row, title and validity text.
            case 2:
                this.statue = 2;
                tvNoteTitele.setText("");
                tvTimeLeave.setText("请耐心等待10秒钟，稍后您将接到一个0755开头的电话，请注意接听。");
                ivCallPhone.setVisibility(View.GONE);
                ivCallPhoneEnd.setVisibility(View.VISIBLE);
                llUpdatePhone.setVisibility(View.GONE);
                tvNoteTitele.setVisibility(View.GONE);
                tvTimeEffective.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, then the listener receives the state at closing time.
        // Cancelling with the back key also ends up here.
        super.dismiss();
        if (soulDialogDismissListener != null) {
            soulDialogDismissListener.onDismiss(statue);
        }
    }


    /**
     * Wraps msg and colors characters from start (inclusive) to end (exclusive) orange. start and
     * end must lie within msg, or setSpan throws. INCLUSIVE_INCLUSIVE also colors any text
     * inserted at either edge. Example: 0 and 4 on the order prompt color its first four
     * characters.
     */
    private SpannableStringBuilder setColorTxtOrange3(String msg, int start, int end) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FFA335")),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Works the same way as setColorTxtOrange3 but uses the blue color. It is called once, for
     * characters 12 to 16 of the call-type hint.
     */
    private SpannableStringBuilder setColorTxtBlue(String msg, int start, int end) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#3FB9FB")),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }
}
