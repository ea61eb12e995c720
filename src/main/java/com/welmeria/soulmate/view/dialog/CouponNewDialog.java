/*
 * Shows a bottom-anchored, fixed-size coupon picker that splits the coupons into a usable list and
 * a not-usable list. When a positive money amount is given through the three-argument constructor,
 * onCreate puts each coupon whose ticket_fee is below that amount into the usable list and the
 * rest into the not-usable list, and shows both sections. With the two-argument constructor, or a
 * money value of 0 or less, every coupon is usable and the second section is hidden. Each row's
 * name and text lines come from a TicketConfigDao row looked up in the local LitePal store by the
 * coupon's ticket_id. Only rows in the usable list respond to taps; a tap checks the row, sends
 * the coupon's id and fee to the listener and closes the dialog.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.db.TicketConfigDao;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.coupon.CouponNewBean;
import com.welmeria.soulmate.inter.DialogInterface2;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CouponNewDialog extends Dialog {

    private View view;
    BaseQuickAdapter adapter;
    BaseQuickAdapter adapterNo;
    private List<CouponNewBean> dataList;
    private List<CouponNewBean> dataListYes;
    private List<CouponNewBean> dataListNo;
    /**
     * The listener receives the coupon id as a String and its ticket fee as a Double.
     */
    private DialogInterface2<String ,Double> dialogInterface;
    private RecyclerView recyclerViewYes;
    private RecyclerView recyclerViewNo;
    private TextView tvTitleYes;
    private TextView tvTitleNo;
    private List<TicketConfigDao> ticketConfigDaos = new ArrayList<>();
    /**
     * -1 means no amount was given; only the three-argument constructor changes it, and onCreate
     * splits the coupons only when it is above 0.
     */
    private int money = -1;

    public void setDialogInterface(DialogInterface2<String, Double> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /**
     * Leaves money at -1, so onCreate shows every coupon as usable; this constructor binds the
     * usable list to R.id.recycleview_yes.
     */
    public CouponNewDialog(@NonNull Context context, List<CouponNewBean> dataList) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_layout, null);
        recyclerViewYes = view.findViewById(R.id.recycleview_yes);
        recyclerViewNo = view.findViewById(R.id.recycleview_no);
        recyclerViewNo.setNestedScrollingEnabled(false);
        recyclerViewYes.setNestedScrollingEnabled(false);
        tvTitleYes = view.findViewById(R.id.tv_title_use);
        tvTitleNo = view.findViewById(R.id.tv_title_use_no);
        ticketConfigDaos = DataSupport.findAll(TicketConfigDao.class);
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
    /**
     * Stores the amount used to split the coupons in onCreate; this constructor binds the usable
     * list to R.id.recycleview.
     */
    public CouponNewDialog(@NonNull Context context, List<CouponNewBean> dataList,int money) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_layout, null);
        this.money = money;
        recyclerViewYes = view.findViewById(R.id.recycleview);
        recyclerViewNo = view.findViewById(R.id.recycleview_no);
        recyclerViewNo.setNestedScrollingEnabled(false);
        recyclerViewYes.setNestedScrollingEnabled(false);
        tvTitleYes = view.findViewById(R.id.tv_title_use);
        tvTitleNo = view.findViewById(R.id.tv_title_use_no);
        ticketConfigDaos = DataSupport.findAll(TicketConfigDao.class);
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

        dataListYes = new ArrayList<>();
        dataListNo = new ArrayList<>();
        // A coupon is usable only when its fee is strictly below money; with money 100, a fee of
        // 99.5 goes to the usable list, while fees of 100 and 120 go to the not-usable list.
        if(money > 0 ){
            for (CouponNewBean bean: dataList) {
                if(bean.getTicket_fee() < money){
                    dataListYes.add(bean);
                }else {
                    dataListNo.add(bean);
                }
            }
            recyclerViewNo.setVisibility(View.VISIBLE);
            tvTitleNo.setVisibility(View.VISIBLE);
        }else {
            // The usable list becomes the caller's list object itself, and the empty list created
            // above is dropped; the not-usable list stays empty and hidden.
            dataListYes = dataList;
            recyclerViewNo.setVisibility(View.GONE);
            tvTitleNo.setVisibility(View.GONE);
        }


        (adapter = new BaseQuickAdapter<CouponNewBean, BaseViewHolder>(R.layout.item_coupon, dataListYes) {
            @Override
            protected void convert(BaseViewHolder helper, CouponNewBean item) {
                try {

                    // Config is looked up per row on every bind. If no row matches ticket_id,
                    // get(0) throws and the catch clears that row's config text and still sets
                    // its price and check state, so a recycled holder keeps no earlier text.
                    TicketConfigDao ticketConfigDao = DataSupport.where("ticket_id = ?",item.getTicket_id()+"")
                            .find(TicketConfigDao.class).get(0);
                    // For the config with ticket_id 88, the name is built from the coupon's own
                    // ticket_code, so a code of 50 shows 单次满50元可用; other configs show their stored
                    // ticket_name.
                    if(ticketConfigDao.getTicket_id()==88){
                        helper.setText(R.id.item_name, "单次满"+item.getTicket_code()+"元可用");
                    }else {
                        helper.setText(R.id.item_name, ticketConfigDao.getTicket_name());
                    }
                    helper.setText(R.id.item_position, ticketConfigDao.getMsg());
                    helper.setText(R.id.item_date, ticketConfigDao.getEnd_msg());
                    helper.setText(R.id.item_price, item.getTicket_fee()+"");
                    // Checks the row whose layout position equals the stored selection; a recycled
                    // holder is always set one way or the other, so it never shows an earlier
                    // row's check.
                    if (index == helper.getLayoutPosition()) {
                        helper.getView(R.id.item_check).setSelected(true);
                    } else {
                        helper.getView(R.id.item_check).setSelected(false);
                    }

                }catch (Exception e){
                   e.printStackTrace();
                   helper.setText(R.id.item_name, "");
                   helper.setText(R.id.item_position, "");
                   helper.setText(R.id.item_date, "");
                   helper.setText(R.id.item_price, item.getTicket_fee()+"");
                   // Keeps the check state in step with the selection even when no config row was
                   // found.
                   helper.getView(R.id.item_check).setSelected(index == helper.getLayoutPosition());
                }

            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                // The selection and the callback depend on a listener being set, but the dialog
                // closes after any tap.
                if (dialogInterface != null) {
                    // index is a position in the usable list only, because only this adapter has a
                    // click listener.
                    index = i;
                    adapter.notifyDataSetChanged();
                    // the clicked position refers to the usable list shown by this adapter
                    if(money == -1){
                        // Sends code 0, the coupon's id converted to text, and its ticket fee.
                        dialogInterface.clickSend(0, dataListYes.get(i).getId()+"", dataListYes.get(i).getTicket_fee());
                    }else {
                        dialogInterface.clickSend(0, dataListYes.get(i).getId()+"", dataListYes.get(i).getTicket_fee());
                    }

                }
                dismiss();
            }
        });


        // Rows in the not-usable list have no click listener, so they are for display only; they
        // use the same config lookup as the usable rows.
        adapterNo = new BaseQuickAdapter<CouponNewBean, BaseViewHolder>(R.layout.item_coupon, dataListNo) {
            @Override
            protected void convert(BaseViewHolder helper, CouponNewBean item) {
                try {
                    TicketConfigDao ticketConfigDao = DataSupport.where("ticket_id = ?",item.getTicket_id()+"")
                            .find(TicketConfigDao.class).get(0);
                    if(ticketConfigDao.getTicket_id()==88){
                        helper.setText(R.id.item_name, "单次满"+item.getTicket_code()+"元可用");
                    }else {
                        helper.setText(R.id.item_name, ticketConfigDao.getTicket_name());
                    }
                    helper.setText(R.id.item_position, ticketConfigDao.getMsg());
                    helper.setText(R.id.item_date, ticketConfigDao.getEnd_msg());
                    helper.setText(R.id.item_price, item.getTicket_fee()+"");
                    // The check mark is hidden whether or not the config lookup succeeds, so no
                    // not-usable row ever shows it.
                    helper.setVisible(R.id.item_check,false);
                }catch (Exception e){
                    e.printStackTrace();
                    helper.setText(R.id.item_name, "");
                    helper.setText(R.id.item_position, "");
                    helper.setText(R.id.item_date, "");
                    helper.setText(R.id.item_price, item.getTicket_fee()+"");
                    helper.setVisible(R.id.item_check,false);
                }

            }
        };


        // Both lists use vertical linear layouts; the not-usable list stays empty and hidden
        // unless onCreate split the coupons.
        recyclerViewYes.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewYes.setAdapter(adapter);
        recyclerViewNo.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewNo.setAdapter(adapterNo);

    }

    /**
     * -1 means no usable coupon is checked yet, because every layout position is 0 or greater.
     */
    private int index = -1;
}
