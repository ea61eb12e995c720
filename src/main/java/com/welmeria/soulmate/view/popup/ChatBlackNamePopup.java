/*
 * Shows a small fixed-size dropdown with one row whose label the caller sets and whose tap reports
 * an integer code through a DialogInterface. setShowTitle sets both the label and which code a tap
 * sends. A listener must be set with setDialogInterface for a tap to report anything. Both
 * showAsDropDown overloads anchor the window under a view, and on API level 24 they first stretch
 * its height to the space left below that view.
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

public class ChatBlackNamePopup extends PopupWindow {


    private Context context;

    private DialogInterface<Integer> dialogInterface;


    private LinearLayout llAddToBlack;
    private TextView tvBlack;

    /**
     * Picks the tap code: true sends 0 and false sends 1; it stays true until setShowTitle changes
     * it.
     */
    private boolean isPullBlack = true;//拉黑

    public ChatBlackNamePopup(Context context) {
        super(context);
        this.context = context;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_chat_black_name, null);
        tvBlack = (TextView) view.findViewById(R.id.tv_black);

        //设置窗口
        // 设置窗口的大小
        this.setWidth((int) context.getResources().getDimension(R.dimen.x211));
        this.setHeight((int) context.getResources().getDimension(R.dimen.x91));
        this.setContentView(view);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        this.setBackgroundDrawable(new BitmapDrawable());
        // The second call replaces the first, so the final background is a fully transparent
        // ColorDrawable; a background set together with outside touch enabled lets a tap outside
        // the window close it.
        this.setBackgroundDrawable(dw);

        llAddToBlack = (LinearLayout) view.findViewById(R.id.ll_add_black);

        llAddToBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps with no listener set are ignored, and the second argument is always 0; the
                // popup is not dismissed here, so the caller must close it if needed.
                if ( dialogInterface != null) {
                    if (isPullBlack) {
                        dialogInterface.clickSend(0, 0);
                    } else {
                        dialogInterface.clickSend(1, 0);
                    }
                }
            }
        });

    }


    public void setDialogInterface(DialogInterface<Integer> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    //便知父控件的高度
    public void showAsDropDown(View parent) {
        // Only on API 24 the height becomes the screen height minus the anchor's bottom edge; for
        // example, a 1920 px screen and an anchor ending at 300 px give 1620, and that height
        // stays for later shows.
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        // The negative offsets shift the window left and up from the anchor's bottom-left corner
        // by the x14 and x21 dimensions.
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

    public void setShowTitle(boolean isPullBlack, String showTitle) {
        this.isPullBlack = isPullBlack;
        tvBlack.setText(showTitle);
    }
}
