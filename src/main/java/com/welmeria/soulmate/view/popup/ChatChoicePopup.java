/*
 * Shows a fixed-size dropdown menu of four rows; each row reports its own integer code to a
 * DialogInterface and then closes the menu. setShowTitle sets the tv_black label and decides
 * whether the ll_add_black row sends 3 or 4. Both showAsDropDown overloads anchor the menu under a
 * view, and on API level 24 they first resize it to fill the space below that view. The no-offset
 * overload also nudges the menu left and up by fixed dimensions.
 */
package com.welmeria.soulmate.view.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.DialogInterface;

public class ChatChoicePopup extends PopupWindow {


    private Context context;

    private DialogInterface<Integer> dialogInterface;

    /**
     * These row views are found once in the constructor, and each gets its listener there, so the
     * codes are fixed: ll_read_order sends 0, ll_read_msg 1, ll_contact_server 2, and ll_add_black
     * 3 or 4.
     */
    LinearLayout llContactServer;
    LinearLayout llReadMsg;
    LinearLayout llReadOrder;
    LinearLayout llAddBlack;
    private TextView tvBlack;

    /**
     * Chooses the ll_add_black code: true sends 3 and false sends 4.
     */
    private boolean isPullBlack = true;//拉黑

    public ChatChoicePopup(Context context) {
        super(context);
        this.context = context;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_chat_layout, null);


        //设置窗口
        // 设置窗口的大小
        this.setWidth((int) context.getResources().getDimension(R.dimen.x211));
        this.setHeight((int) context.getResources().getDimension(R.dimen.x296));
        this.setContentView(view);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        this.setBackgroundDrawable(new BitmapDrawable());
        // The transparent ColorDrawable replaces the BitmapDrawable; a set background with outside
        // touch enabled lets a tap outside close the menu.
        this.setBackgroundDrawable(dw);


        llContactServer = (LinearLayout) view.findViewById(R.id.ll_contact_server);
        llReadMsg = (LinearLayout) view.findViewById(R.id.ll_read_msg);
        llReadOrder = (LinearLayout) view.findViewById(R.id.ll_read_order);
        llAddBlack = (LinearLayout) view.findViewById(R.id.ll_add_black);
        tvBlack = (TextView) view.findViewById(R.id.tv_black);



        llReadOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogInterface != null) {
                    dialogInterface.clickSend(0, 0);
                }
                // The menu is dismissed even when no listener is set, so a tap on any row always
                // closes it.
                ChatChoicePopup.this.dismiss();
            }
        });

        llReadMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogInterface != null) {
                    dialogInterface.clickSend(1, 0);
                }
                ChatChoicePopup.this.dismiss();

            }
        });

        llContactServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogInterface != null) {
                    dialogInterface.clickSend(2, 0);
                }
                ChatChoicePopup.this.dismiss();

            }
        });


        llAddBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogInterface != null) {
                    if (dialogInterface != null) {
                        // isPullBlack is read at tap time, so a later setShowTitle changes the
                        // code without rebuilding the listener.
                        if (isPullBlack) {
                            dialogInterface.clickSend(3, 0);
                        } else {
                            dialogInterface.clickSend(4, 0);
                        }
                    }
                }
                ChatChoicePopup.this.dismiss();

            }
        });


    }

    public void setDialogInterface(DialogInterface<Integer> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    //便知父控件的高度
    public void showAsDropDown(View parent) {
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            // The height becomes the screen height minus the anchor's bottom, for example 1920 −
            // 400 = 1520 px, and it replaces the x296 height for this show and every later one.
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(parent, -(int) context.getResources().getDimension(R.dimen.x14), -(int) context.getResources().getDimension(R.dimen.x21));
    }

    //便知父控件的高度
    public void showAsDropDown(View parent, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(parent, xoff, yoff);
    }

    /**
     * Call this before showing the menu, so the tv_black text and the code sent by ll_add_black
     * stay in step.
     */
    public void setShowTitle(boolean isPullBlack, String title) {
        this.isPullBlack = isPullBlack;
        tvBlack.setText(title);
    }
}
