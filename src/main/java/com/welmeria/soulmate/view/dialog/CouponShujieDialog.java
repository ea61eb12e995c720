/*
 * Shows a bottom-sliding coupon picker with two lists: usable coupons, which can be tapped, and
 * unusable ones, shown only for reference. Each row's name, description and expiry text come from
 * a local TicketConfigDao row found by the coupon's ticket id and ticket code, while the price
 * comes from the coupon itself. The caller fills both lists through setData, may preselect a
 * coupon through setCouponId, and registers one or both listeners. Tapping a usable coupon ticks
 * it, reports it to each registered listener and closes the dialog.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.db.TicketConfigDao;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.coupon.CouponNewBean;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.inter.DialogInterface3;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CouponShujieDialog extends Dialog {
    private androidx.recyclerview.widget.RecyclerView recyclerViewNo;
    private androidx.recyclerview.widget.RecyclerView recyclerViewYes;
    private List<CouponNewBean> dataListYes;
    private List<CouponNewBean> dataListNo;
    BaseQuickAdapter adapter;
    BaseQuickAdapter adapterNo;
    /**
     * Id of the ticked usable coupon; 0 ticks nothing unless some coupon has id 0. It is written
     * by setCouponId and by a tap, and read by the usable adapter each time it binds a row.
     */
    private int couponId = 0;
    private TextView tvTitleYes;
    private TextView tvTitleNo;
    private int money = -1;
    private DialogInterface2<Integer, Double> dialogInterface;
    private DialogInterface3<Integer, Double, String> mDialogInterface3;
    private View view;
    public CouponShujieDialog(Context context) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_layout, null);
        recyclerViewYes = view.findViewById(R.id.recycleview_yes);
        recyclerViewNo = view.findViewById(R.id.recycleview_no);
        recyclerViewNo.setNestedScrollingEnabled(false);
        recyclerViewYes.setNestedScrollingEnabled(false);
        tvTitleYes = view.findViewById(R.id.tv_title_use);
        tvTitleNo = view.findViewById(R.id.tv_title_use_no);
        dataListYes = new ArrayList<>();
        dataListNo = new ArrayList<>();
        // Adapter for usable coupons; it starts on the empty dataListYes, and setData later swaps
        // in the caller's list.
        adapter = new BaseQuickAdapter<CouponNewBean, BaseViewHolder>(R.layout.item_coupon
                , dataListYes
        ) {
            @Override
            protected void convert(BaseViewHolder helper, CouponNewBean item) {
                try {
                    // Throws when no config row matches; the catch below then leaves this row with
                    // whatever the recycled view last showed.
                    TicketConfigDao dao=getTicketDaoFromSql(item);
                    helper.setText(R.id.item_name, dao.getTicket_name());
                    helper.setText(R.id.item_position, dao.getMsg());
                    helper.setText(R.id.item_date, dao.getEnd_msg());
                    helper.setText(R.id.item_price, item.getTicket_fee() + "");

                    // Rows are recycled, so the tick is set in both branches; otherwise a reused
                    // view would keep the previous coupon's tick.
                    if (couponId == item.getId()) {
                        helper.getView(R.id.item_check).setSelected(true);
                    } else {
                        helper.getView(R.id.item_check).setSelected(false);
                    }

                    // Ticket id 61 shows a fixed text label instead of a number, hides the unit
                    // and uses the smaller x28 size; every other ticket shows its fee with the
                    // unit at x40. Both branches set text, visibility and size for the same
                    // recycling reason as the tick.
                    if(dao.getTicket_id()==61){
                        helper.setText(R.id.item_price,"优惠券");
                        helper.getView(R.id.tv_unit).setVisibility(View.GONE);
                        ((TextView)helper.getView(R.id.item_price)).setTextSize(TypedValue.COMPLEX_UNIT_PX
                                ,getContext().getResources().getDimension(R.dimen.x28));
                    }else {
                        helper.setText(R.id.item_price, item.getTicket_fee() + "");
                        helper.getView(R.id.tv_unit).setVisibility(View.VISIBLE);
                        ((TextView)helper.getView(R.id.item_price)).setTextSize(TypedValue.COMPLEX_UNIT_PX
                                ,getContext().getResources().getDimension(R.dimen.x40));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A tap stores the coupon's id as couponId and redraws so the tick moves. It then sends
        // ticket id, id and fee to the two-value listener, and the same plus the ticket code to
        // the three-value listener. The dialog closes even when neither listener is set.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (dialogInterface != null) {
                    // position is read against dataListYes, which is the same list last handed to
                    // the adapter by setData.
                    couponId = dataListYes.get(position).getId();
                    adapter.notifyDataSetChanged();
                    dialogInterface.clickSend(dataListYes.get(position).getTicket_id(), dataListYes.get(position).getId(), dataListYes.get(position).getTicket_fee());
                }
                if (mDialogInterface3 != null) {
                    couponId = dataListYes.get(position).getId();
                    adapter.notifyDataSetChanged();
                    mDialogInterface3.clickSend(dataListYes.get(position).getTicket_id(), dataListYes.get(position).getId(), dataListYes.get(position).getTicket_fee(), dataListYes.get(position).getTicket_code());
                }
                dismiss();
            }
        });
        // Adapter for unusable coupons: it uses the same config lookup and fee text, but the check
        // mark is hidden and rows do nothing on tap, since no click listener is attached.
        adapterNo = new BaseQuickAdapter<CouponNewBean, BaseViewHolder>(R.layout.item_coupon
                , dataListNo
        ) {
            @Override
            protected void convert(BaseViewHolder helper, CouponNewBean item) {
                try {
                    TicketConfigDao dao=getTicketDaoFromSql(item);
                    helper.setText(R.id.item_name, dao.getTicket_name());
                    helper.setText(R.id.item_position, dao.getMsg());
                    helper.setText(R.id.item_date, dao.getEnd_msg());
                    helper.setVisible(R.id.item_check, false);
                    helper.setText(R.id.item_price, item.getTicket_fee() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        recyclerViewYes.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        recyclerViewYes.setAdapter(adapter);
        recyclerViewNo.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        recyclerViewNo.setAdapter(adapterNo);
        setContentView(view);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animationFromBottom);
        // The window has a fixed size from the x517 and x587 dimensions and is anchored to the
        // bottom with a slide-from-bottom animation.
        window.setLayout((int) context.getResources().getDimension(R.dimen.x517), (int) context.getResources().getDimension(R.dimen.x587));
        setCancelable(true);
    }

    public void setDialogInterface(DialogInterface2<Integer, Double> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public void setDialogInterface3(DialogInterface3<Integer, Double ,String> mDialogInterface3) {
        this.mDialogInterface3 = mDialogInterface3;
    }

    /**
     * Both lists must be non-null, because dataListNo.size() is read directly. The unusable
     * section and its title are hidden when that list is empty; the usable section always shows,
     * even when empty. The fields are reassigned so the click listener reads the same list the
     * adapter displays.
     */
    public void setData(List<CouponNewBean> dataListYes, List<CouponNewBean> dataListNo) {
        this.dataListYes = dataListYes;
        this.dataListNo = dataListNo;
        adapter.setNewData(dataListYes);
        adapterNo.setNewData(this.dataListNo);
        if (this.dataListNo.size() > 0) {
            recyclerViewNo.setVisibility(View.VISIBLE);
            tvTitleNo.setVisibility(View.VISIBLE);
        } else {
            recyclerViewNo.setVisibility(View.GONE);
            tvTitleNo.setVisibility(View.GONE);
        }

    }

    /**
     * Copies the columns of the first TicketConfigDao row that matches the coupon's ticket id and
     * ticket code into a new TicketConfigDao. LIMIT 1 means the loop adds at most one entry. With
     * no match the list stays empty and get(0) throws IndexOutOfBoundsException, which the catch
     * blocks in both adapters absorb.
     */
    private TicketConfigDao getTicketDaoFromSql(CouponNewBean item) {
        // ticket_code is bound as a query argument instead of being concatenated
        Cursor cursor = DataSupport.findBySQL("select * from TicketConfigDao where ticket_id =" + item.getTicket_id()
                + " and ticket_code = ? limit 1", String.valueOf(item.getTicket_code()));
        List<TicketConfigDao> configDaoList = new ArrayList<>();
        // The cursor is closed in finally, so it is released even if a column read throws.
        try {
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int ticket_id = cursor.getInt(cursor.getColumnIndex("ticket_id"));
                String msg = cursor.getString(cursor.getColumnIndex("msg"));
                String ticket_fee = cursor.getString(cursor.getColumnIndex("ticket_fee"));
                String ticketName = cursor.getString(cursor.getColumnIndex("ticket_name"));
                String code = cursor.getString(cursor.getColumnIndex("ticket_code"));
                String endMsg = cursor.getString(cursor.getColumnIndex("end_msg"));
                String endTimestemp = cursor.getString(cursor.getColumnIndex("end_timestamp"));

                configDaoList.add(new TicketConfigDao(msg, ticket_id, ticket_fee, ticketName, code, endMsg,endTimestemp));
            } while (cursor.moveToNext());
        }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return configDaoList.get(0);
    }


    /**
     * Preselects the ticked coupon by id without refreshing the list, so call it before rows are
     * bound; otherwise the tick changes only on the next bind.
     */
    public void setCouponId(int couponId){
        this.couponId = couponId;
    }
}
