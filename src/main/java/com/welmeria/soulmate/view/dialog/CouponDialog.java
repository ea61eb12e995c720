/*
 * Shows a fixed-size dialog anchored to the bottom of the screen that lists coupons and reports
 * the one the user taps. The list is wired in onCreate from the content view set in the
 * constructor. A tap closes the dialog, marks that row as checked and sends the coupon's id and
 * money to the listener, if one is set.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.coupon.CouponBean;
import com.welmeria.soulmate.inter.DialogInterface2;

import java.util.List;

public class CouponDialog extends Dialog {

    private View view;
    private RecyclerView recyclerView;
    BaseQuickAdapter adapter;
    private List<CouponBean> dataList;
    private DialogInterface2<String, String> dialogInterface;

    public void setDialogInterface(DialogInterface2<String, String> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /**
     * Only inflates the layout and sizes the window; the list and its adapter are set up in
     * onCreate, which runs when the dialog is first created for showing.
     */
    public CouponDialog(@NonNull Context context, List<CouponBean> dataList) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_layout, null);
        this.dataList = dataList;
        setContentView(view);
        setCancelable(true);
        Window window = getWindow();
        //让window对其进行处理，将该window的位置设置在底部，并给其设置了动画。显示该window
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animationFromBottom);
        window.setLayout((int) context.getResources().getDimension(R.dimen.x517),
                (int) context.getResources().getDimension(R.dimen.x587));
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dialog.findViewById searches the content view set in the constructor, so that call must
        // come before this one.
        recyclerView = findViewById(R.id.recycleview);
        (adapter = new BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupon, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, CouponBean item) {
                helper.setText(R.id.item_price, item.getTk_money());
                helper.setText(R.id.item_name, item.getTk_name());
                helper.setText(R.id.item_position, item.getTk_enable());
                // Start and end are joined directly with no separator between them.
                helper.setText(R.id.item_date, item.getTk_starT() + item.getTk_endT());
                // Compares the stored selection with this row's layout position; with index at -1
                // no row is checked.
                if (index == helper.getLayoutPosition()) {
                    helper.getView(R.id.item_check).setSelected(true);
                } else {
                    helper.getView(R.id.item_check).setSelected(false);
                }
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // dismiss() does not stop this handler, so the selection update and the callback
                // below still run after it.
                dismiss();
                if (dialogInterface != null) {
                    // The selection is stored and the list refreshed only when a listener is set.
                    index = i;
                    adapter.notifyDataSetChanged();
                    // Sends code 0, then the clicked coupon's tk_id and tk_money.
                    dialogInterface.clickSend(0, dataList.get(i).getTk_id(), dataList.get(i).getTk_money());
                }
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }

    /**
     * -1 means no coupon is checked yet, because every layout position is 0 or greater.
     */
    private int index = -1;
}
