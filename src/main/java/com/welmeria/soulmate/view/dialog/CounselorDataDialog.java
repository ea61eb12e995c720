/*
 * Bottom-sheet picker for a consultation slot: a two-column grid of dates and a four-column grid
 * of hours for the selected date. Selection lives in fields shared by the adapters and listeners.
 * dateIndex and timeIndex mark the highlighted cells, timerListBean is the chosen date, and
 * sendDate, sendTime and sendID hold what the OK button reports. The constructor preselects the
 * first date and its first hour. onCreate() builds the grids, and date taps refill the hour grid.
 * OK passes the id, date and hour to the DialogInterface2 listener only when date and hour are
 * both non-empty.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.counselor.DateFilterRequest;
import com.welmeria.soulmate.inter.DialogInterface2;

import java.util.ArrayList;
import java.util.List;

public class CounselorDataDialog extends Dialog {

    private View view;
    private RecyclerView dateRecycleView;
    private RecyclerView timeRecycleView;
    private Button btnOk;
    private RelativeLayout rLdissmiss;
    private List<String> dateData = new ArrayList<>();
    private List<String> timeData = new ArrayList<>();
    private int dateIndex = 0;
    private int timeIndex = 0;
    private BaseQuickAdapter dateAdapter;
    private BaseQuickAdapter timeAdapter;
    private DialogInterface2<String, String> dialogInterface2;
    /**
     * Dates shown in the date grid. It must hold at least one entry, since the constructor and
     * onCreate() read index 0.
     */
    private List<DateFilterRequest.DataBean.TimerListBean> timeList;
    private String sendDate;
    private String sendTime;
    private int sendID;
    private TextView timeTitle;


    /**
     * Currently selected date; the hour grid and the hour lookups in the tap listeners read from
     * its hour list.
     */
    private DateFilterRequest.DataBean.TimerListBean timerListBean;

    public void setDialogInterface2(DialogInterface2<String, String> dialogInterface2) {
        this.dialogInterface2 = dialogInterface2;
    }

    public CounselorDataDialog(Context context, List<DateFilterRequest.DataBean.TimerListBean> timeList) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_consult_date, null);
        this.timeList = timeList;
        timerListBean = timeList.get(0);

        // If the first date is fully booked (can_num 0), sendDate stays null, so OK does nothing
        // until the user picks a date with free places.
        if (timerListBean.getCan_num() != 0) {
            sendDate = timerListBean.getDate();
        }

        // An empty hour list leaves sendTime null, which also blocks OK.
        if (timerListBean.getHour_list().size() > 0) {
            sendTime = timerListBean.getHour_list().get(0).getHour() + "";
            sendID = timerListBean.getHour_list().get(0).getId();
        }
        setContentView(view);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animationFromBottom);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.x719));
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateRecycleView = view.findViewById(R.id.date_recyceivew);
        timeRecycleView = view.findViewById(R.id.time_recyceivew);
        timeTitle = view.findViewById(R.id.tv_please_choice);
        btnOk = view.findViewById(R.id.btn_ok);
        rLdissmiss = view.findViewById(R.id.rl_dismiss);

        dateAdapter = new BaseQuickAdapter<DateFilterRequest.DataBean.TimerListBean, BaseViewHolder>(R.layout.item_label_date, timeList) {
            @Override
            protected void convert(BaseViewHolder helper, DateFilterRequest.DataBean.TimerListBean item) {
                // The label is the date text followed directly by the weekday name from
                // numToWeek(), with no separator.
                helper.setText(R.id.item_date_label, item.getDate() + numToWeek(item.getWeek()));
                // Comparing getLayoutPosition() with dateIndex marks exactly one cell as selected
                // after each notifyDataSetChanged().
                if (dateIndex == helper.getLayoutPosition()) {
                    helper.getView(R.id.item_date_label).setSelected(true);
                } else {
                    helper.getView(R.id.item_date_label).setSelected(false);
                }
                // Full dates show the order-full marker and a muted text colour; they stay
                // tappable, but the click listener ignores them.
                if (item.getCan_num() == 0) {
                    helper.setVisible(R.id.item_order_full, true);
                    helper.setTextColor(R.id.item_date_label, CounselorDataDialog.this.getContext().getResources().getColor(R.color.colorContent));
                } else {
                    helper.setVisible(R.id.item_order_full, false);
                    helper.setTextColor(R.id.item_date_label, CounselorDataDialog.this.getContext().getResources().getColor(R.color.colorTitle));
                }

            }
        };

        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A tap on a date with can_num 0 is ignored entirely, so the previous selection
                // stays.
                if (timeList.get(position).getCan_num() != 0) {
                    dateIndex = position;
                    dateAdapter.notifyDataSetChanged();
                    timerListBean = timeList.get(position);
                    // Switching date resets the hour choice to the first hour, so the new date
                    // must have a non-empty hour list or get(0) throws IndexOutOfBoundsException.
                    timeIndex = 0;
                    sendTime = timerListBean.getHour_list().get(timeIndex).getHour() + "";
                    sendID = timerListBean.getHour_list().get(timeIndex).getId();
                    // setNewData() swaps the hour grid's list for this date's hours.
                    timeAdapter.setNewData(timerListBean.getHour_list());
                    timeAdapter.notifyDataSetChanged();
                    if (timerListBean.getCan_num() == 0) {
                        timeTitle.setVisibility(View.GONE);
                        timeRecycleView.setVisibility(View.GONE);
                    } else {
                        timeTitle.setVisibility(View.VISIBLE);
                        timeRecycleView.setVisibility(View.VISIBLE);
                    }
                    sendDate = timerListBean.getDate();
                }

            }
        });

        // Starts with the hours of the date that is selected when onCreate() runs.
        timeAdapter = new BaseQuickAdapter<DateFilterRequest.DataBean.TimerListBean.HourListBean, BaseViewHolder>(R.layout.item_label_time, timerListBean.getHour_list()) {
            @Override
            protected void convert(BaseViewHolder helper, DateFilterRequest.DataBean.TimerListBean.HourListBean item) {
                // Hour 9 shows as 9:00; only whole hours are displayed.
                helper.setText(R.id.item_time_label, item.getHour() + ":00");
                if (timeIndex == helper.getLayoutPosition()) {
                    helper.getView(R.id.item_time_label).setSelected(true);
                } else {
                    helper.getView(R.id.item_time_label).setSelected(false);
                }
            }
        };
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                timeIndex = position;
                timeAdapter.notifyDataSetChanged();
                // position indexes the current date's hour list, which is the same list the hour
                // grid shows.
                sendTime = timerListBean.getHour_list().get(position).getHour() + "";
                sendID = timerListBean.getHour_list().get(position).getId();

            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        dateRecycleView.setLayoutManager(layoutManager);
        GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 4);
        timeRecycleView.setLayoutManager(layoutManager1);
        dateRecycleView.setAdapter(dateAdapter);
        timeRecycleView.setAdapter(timeAdapter);
        // The hour section is hidden when the first date is full, matching the date the
        // constructor preselected.
        if (timeList.get(0).getCan_num() == 0) {
            timeTitle.setVisibility(View.GONE);
            timeRecycleView.setVisibility(View.GONE);
        } else {
            timeTitle.setVisibility(View.VISIBLE);
            timeRecycleView.setVisibility(View.VISIBLE);
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != dialogInterface2) {
                    // An empty date or hour means no valid slot, so the tap is ignored and the
                    // dialog stays open.
                    if (TextUtils.isEmpty(sendDate)) {
                        return;
                    }
                    if (TextUtils.isEmpty(sendTime)) {
                        return;
                    }
                    dialogInterface2.clickSend(sendID, sendDate, sendTime);

                }
            }
        });
        rLdissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }

    /**
     * Maps "1" to "6" to the weekday names Monday to Saturday; "7" and every other value fall
     * through to the Sunday name set first. A null week throws NullPointerException, since a
     * switch on a String dereferences it.
     */
    private String numToWeek(String week) {
        String s = "星期日";
        switch (week) {
            case "1":
                s = "星期一";
                break;
            case "2":
                s = "星期二";
                break;
            case "3":
                s = "星期三";
                break;
            case "4":
                s = "星期四";
                break;
            case "5":
                s = "星期五";
                break;
            case "6":
                s = "星期六";
                break;
            case "7":
            default:
                break;
        }
        return s;
    }
}
