/*
 * Shows a bottom-anchored phone-call sheet whose content follows the state number held in statue:
 * 0 when there is no call time, 1 when time remains, and 2 while waiting for the incoming call.
 * Both constructors inflate the same layout, wire the same buttons and then pick a starting state.
 * updateMsg later chooses state 0 or 1 from the remaining time, and state 2 is reached only by
 * calling initStatue(2) directly. Taps are passed to the DialogInterface together with the current
 * state, and dismiss reports the final state to the dismiss listener.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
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

public class PhoneDialog extends Dialog {
    private View view;
    /**
     * Current display state (0, 1 or 2). Only initStatue writes it, and it is sent with every
     * click and on dismiss.
     */
    private int statue=0;
    private ImageView ivCallPhone;//打电话
    private ImageView ivCallPhoneEnd;//结束电话
    private RelativeLayout ivEsc;
    private TextView tvNoteTitele;
    private TextView tvTimeLeave;
    private TextView tvTimeEffective;
    private LinearLayout llUpdatePhone;
    /**
     * Receives clicks as clickSend(source, state), where source 0 is the call button and 1 is the
     * update-phone row. It may be null, in which case clicks are ignored.
     */
    private DialogInterface<Integer> dialogInterface;
    private String msg;
    private String effectTime="";//通话有效时间
    /**
     * Only shown in state 1. A value of 0 or less makes updateMsg choose state 0.
     */
    private int leaveTime;//通话剩余时间
    private SoulDialogDismissListener<Integer> soulDialogDismissListener;
    public void setSoulDialogDismissListener(SoulDialogDismissListener<Integer> listener){
        this.soulDialogDismissListener=listener;
    }

    /**
     * Builds the dialog in state 0 with the tran_dialog style. effectTime stays empty and
     * leaveTime stays 0 until updateMsg is called.
     */
    public PhoneDialog(Context context) {
        super(context, R.style.tran_dialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_phone, null);
        tvNoteTitele = (TextView) view.findViewById(R.id.tv_time_content);
        tvTimeEffective = (TextView) view.findViewById(R.id.tv_time_effective);
        tvTimeLeave = (TextView) view.findViewById(R.id.tv_time_leave);
        ivEsc = (RelativeLayout) view.findViewById(R.id.iv_esc);
        ivCallPhone = (ImageView) view.findViewById(R.id.ic_call_phone);
        ivCallPhoneEnd = (ImageView) view.findViewById(R.id.ic_call_phone_end);
        llUpdatePhone = (LinearLayout) view.findViewById(R.id.ll_update_phone);
        ivEsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=dialogInterface){
                    dialogInterface.clickSend(0,statue);
                }
            }
        });

        llUpdatePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=dialogInterface){
                    dialogInterface.clickSend(1,statue);
                }
            }
        });
        // Runs before setContentView, which works because the views come from the already inflated
        // layout. The findViewById calls must come first, because initStatue writes to those
        // views.
        initStatue(0);

        setContentView(view);
        // The back key closes the dialog but outside taps do not. Cancelling goes through dismiss,
        // so the listener is notified in both cases.
        setCanceledOnTouchOutside(false);
        setCancelable(true);



        //调整dialog背景大小
        Window dialogWindow = getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);//显示在底部
        dialogWindow.setWindowAnimations(R.style.animationFromBottom);//底部弹出动画
        // Full width, with the height read from the x745 dimension resource and truncated to whole
        // pixels.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                (int) (getContext().getResources().getDimension(R.dimen.x745)));

    }

    public void setDialogInterface(DialogInterface<Integer> dialogInterface){
        this.dialogInterface=dialogInterface;
    }

    /**
     * Each show forces the call button visible and the end button hidden, whatever the state. A
     * dialog left in state 2 therefore shows the call button again when reopened, while its text
     * stays that of state 2.
     */
    @Override
    public void show() {
        super.show();
        if(ivCallPhone!=null){
            ivCallPhone.setVisibility(View.VISIBLE);
        }
        if(ivCallPhoneEnd!=null){
            ivCallPhoneEnd.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the dialog already in state 1 with the given validity text and remaining time, using
     * the loading_dialog_bgblack style.
     */
    public PhoneDialog(Context context,String effectTime,int leaveTime) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_phone, null);
        this.effectTime=effectTime;
        this.leaveTime=leaveTime;
        tvNoteTitele = (TextView) view.findViewById(R.id.tv_time_content);
        tvTimeEffective = (TextView) view.findViewById(R.id.tv_time_effective);
        tvTimeLeave = (TextView) view.findViewById(R.id.tv_time_leave);
        ivEsc = (RelativeLayout) view.findViewById(R.id.iv_esc);
        ivCallPhone = (ImageView) view.findViewById(R.id.ic_call_phone);
        ivCallPhoneEnd = (ImageView) view.findViewById(R.id.ic_call_phone_end);
        llUpdatePhone = (LinearLayout) view.findViewById(R.id.ll_update_phone);
        ivEsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=dialogInterface){
                    dialogInterface.clickSend(0,statue);
                }
            }
        });
        //专线电话入口隐藏
        llUpdatePhone.setVisibility(View.GONE);
        llUpdatePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=dialogInterface){
                    dialogInterface.clickSend(1,statue);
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
     * @param effectTime 有效时间
     * @param leaveTime  剩余通话时间
     */
    public void updateMsg(String effectTime, int leaveTime){
        // Both fields are stored before the state is chosen, because initStatue(1) reads the
        // fields, not these parameters. Example: leaveTime 0 or -5 gives state 0 and the clock
        // 00:00, while leaveTime 120 gives state 1 with 120 formatted.
        this.effectTime=effectTime;
        this.leaveTime=leaveTime;
        if(leaveTime<=0){
            initStatue(0);
        }else {
            initStatue(1);
        }
    }

    /**
     * Applies one of three layouts and records the state. Any other value falls to default and
     * changes nothing, not even the stored state.
     */
    public void initStatue(int statue){
        switch (statue){
            case 0:
                this.statue=0;
                // Role 0 is the user side and gets the order prompt. Other roles get the text
                // saying the user must order first.
                if(Global.getRole()==0){
                    //用户
                    msg="下单后即可拥有电话连线时间";
                }else{
                    msg="用户下单后，您才可以与对方通话";
                }
                tvNoteTitele.setText(msg);
                // State 0 shows a zero clock and hides the update-phone row and the validity text.
                tvTimeLeave.setText("00:00");
                llUpdatePhone.setVisibility(View.GONE);
                tvTimeEffective.setVisibility(View.GONE);
                tvNoteTitele.setVisibility(View.VISIBLE);
                ivCallPhone.setVisibility(View.VISIBLE);ivCallPhoneEnd.setVisibility(View.GONE);
                ivCallPhone.setBackgroundResource(R.drawable.ic_call_green);
                break;
            case 1:
                this.statue=1;
                // The message depends on both the role and Global.getCall_type(). For a call type
                // other than 2 or 3, msg keeps whatever text it held before, which is null on
                // first use.
                if(Global.getRole()==0){
                    //用户
                    if(Global.getCall_type()==2){
                        msg="点击按钮 通知疏解师联系";
                    }else if(Global.getCall_type()==3){
                        msg="点击按钮 与疏解师联系";
                    }
                }else {
                    //疏解师
                    if(Global.getCall_type()==2){
                        msg="点击按钮 可以让用户与你联系";
                    }else if(Global.getCall_type()==3){
                        msg="点击按钮 与用户联系";
                    }

                }
                llUpdatePhone.setVisibility(View.VISIBLE);
                tvTimeEffective.setVisibility(View.VISIBLE);
                tvNoteTitele.setVisibility(View.VISIBLE);
                tvNoteTitele.setText(msg);
                // The remaining time is formatted by UtilsTime.formatDurationPhp and placed after
                // the remaining-call-time label.
                tvTimeLeave.setText("剩余通话时间"+UtilsTime.formatDurationPhp(leaveTime));
                tvTimeEffective.setText(effectTime);
                ivCallPhone.setVisibility(View.VISIBLE);ivCallPhoneEnd.setVisibility(View.GONE);
                ivCallPhone.setBackgroundResource(R.drawable.ic_call_green);
                break;
            // State 2 hides everything except the waiting notice and the end-call button.
            case 2:
                this.statue=2;
                tvNoteTitele.setText("");
                tvTimeLeave.setText("请耐心等待10秒钟，稍后您将接到一个0755开头的电话，请注意接听。");
                ivCallPhone.setVisibility(View.GONE);ivCallPhoneEnd.setVisibility(View.VISIBLE);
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
        // super.dismiss runs first, then the listener receives the state at closing time. For
        // example, it receives 2 if the dialog is dismissed while waiting for the call.
        super.dismiss();
        if(soulDialogDismissListener!=null){
            soulDialogDismissListener.onDismiss(statue);
        }
    }
}
