/*
 * Lets the user mark, for each day of the week, which hourly slots are open, gate an on/off switch
 * behind a deposit dialog, and upload the whole week. initView fetches the schedule as request 0.
 * resultSuccess loads the days into weekData and overlays the first day onto hourData, a 24-slot
 * list indexed by hour. Tapping a day saves copies of hourData into the day being left and
 * rebuilds hourData from the new one. onViewClicked saves the current day, gathers the status-0
 * hours of seven days and sends them with isopen as request 1.
 */
package com.welmeria.soulmate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.google.gson.Gson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.time.TimeHourManagerBean;
import com.welmeria.soulmate.bean.time.TimeManagerRequest;
import com.welmeria.soulmate.bean.time.TimeSetBean;
import com.welmeria.soulmate.bean.time.TimeWeekManageBean;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.TimePresenter;
import com.welmeria.soulmate.util.L;
import com.welmeria.soulmate.view.customer.SwitchView;
import com.welmeria.soulmate.view.dialog.DepositDialog;

import java.util.ArrayList;
import java.util.List;

public class ManagerTimeNowFragment extends BaseFragment<IView<String>, TimePresenter> implements IView<String> {
    @BindView(R.id.recycleview_week)
    RecyclerView recycleviewWeek;
    @BindView(R.id.recycleview_time)
    RecyclerView recycleviewHour;
    @BindView(R.id.switch_open)
    SwitchView switchOpen;
    @BindView(R.id.tv_type_chat)
    TextView tvTypeChat;
    @BindView(R.id.ed_input_money)
    EditText edInputMoney;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_type_money)
    TextView tvTypeMoney;
    private Gson gson;
    TimeManagerRequest timeManagerRequest;
    /**
     * Passed as the type argument of both getTimeList and setTime, so the fetch and the save
     * address the same schedule kind.
     */
    private String timeType = "1";
    BaseQuickAdapter weekAdapter;
    BaseQuickAdapter hourAdapter;
    Unbinder unbinder;
    //周
    private List<TimeWeekManageBean> weekData = new ArrayList<>();
    //时
    private List<TimeHourManagerBean> hourData = new ArrayList<>();
    //修改时数据
    private List<TimeHourManagerBean> hourDataShow = new ArrayList<>();
    private TimeWeekManageBean timeWeekManageBean = new TimeWeekManageBean();
    /**
     * Position in weekData of the day whose hours hourData currently holds; weekAdapter highlights
     * it, and day switches and commits write hourData back into this entry.
     */
    private int indexWeek = 0;
    //开关状态
    private int isopen = 0;
    //弹窗
    private DepositDialog depositDialog;
    //temp
    private List<TimeSetBean> setData = new ArrayList<>();
    public static ManagerTimeNowFragment newInstance() {
        ManagerTimeNowFragment fragment = new ManagerTimeNowFragment();
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_manager_date;
    }

    @Override
    protected TimePresenter createPresenter() {
        return new TimePresenter();
    }

    @Override
    public void initView(View view) {
        showLoading();
        // The reply arrives in resultSuccess as type 0; until then the hour grid shows the 24
        // default slots.
        getPresenter().getTimeList(0, timeType);
        tvTypeChat.setText("及时倾诉金额");
        edInputMoney.setText("39");
        tvTypeMoney.setText("¥/25分钟");
        // Not focusable, so the fixed 39 cannot be edited here; onViewClicked never reads this
        // field.
        edInputMoney.setFocusable(false);
        gson = new Gson();
        //初始化数据
        hourDefault();
        // Both adapters start on the current list objects; weekData is replaced on load, which is
        // why resultSuccess hands the new list over with setNewData.
        weekAdapter = new BaseQuickAdapter<TimeWeekManageBean, BaseViewHolder>(R.layout.item_key_week_manager, weekData) {
            @Override
            protected void convert(BaseViewHolder helper, TimeWeekManageBean item) {
                helper.setText(R.id.tv_item, item.getWeekShow());
                // Only the day at indexWeek is drawn selected, so changing indexWeek needs a full
                // refresh to clear the old highlight.
                if (indexWeek == helper.getLayoutPosition()) {
                    helper.getView(R.id.tv_item).setSelected(true);
                } else {
                    helper.getView(R.id.tv_item).setSelected(false);
                }
            }
        };
        hourAdapter = new BaseQuickAdapter<TimeHourManagerBean, BaseViewHolder>(R.layout.item_label_hour_manager, hourData) {
            @Override
            protected void convert(BaseViewHolder helper, TimeHourManagerBean item) {
                // Each label spans one hour, e.g. hour 9 gives "9:00-10:00" and hour 23 gives
                // "23:00-24:00".
                helper.setText(R.id.tv_item, item.getHour() + ":00-" + (item.getHour() + 1) + ":00");
                // Status 0 is drawn selected and is what onViewClicked uploads; status 1 (the
                // default) and status 2 are drawn unselected.
                if (item.getStatus() == 0) {
                    helper.getView(R.id.tv_item).setSelected(true);
                } else {
                    helper.getView(R.id.tv_item).setSelected(false);
                }
            }
        };
        // Two managers, because a LayoutManager can serve only one RecyclerView; four columns lay
        // the 24 hours out in six rows.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        GridLayoutManager manager1 = new GridLayoutManager(context, 4);
        recycleviewWeek.setLayoutManager(manager);
        recycleviewWeek.setAdapter(weekAdapter);
        recycleviewHour.setLayoutManager(manager1);
        recycleviewHour.setAdapter(hourAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //保存修改的数据
                List<TimeHourManagerBean> listTemp = new ArrayList<>();
                // Fresh copies keep the stored day apart from the objects still shown in hourData,
                // which later toggles mutate.
                for (int i1 = 0, size1 = hourData.size(); i1 < size1; i1++) {
                    listTemp.add(new TimeHourManagerBean(hourData.get(i1).getId(),
                            hourData.get(i1).getHour(),
                            hourData.get(i1).getStatus()));
                }
                weekData.get(indexWeek).setHour_list(listTemp);
                indexWeek = position;
                //已经选择的
                hourDataShow = weekData.get(position).getHour_list();
                // The chosen day is copied too, so toggles made while it is shown change only
                // hourData until it is saved back.
                List<TimeHourManagerBean> listTempShow = new ArrayList<>();
                for (int i1 = 0, size1 = hourDataShow.size(); i1 < size1; i1++) {
                    listTempShow.add(new TimeHourManagerBean(hourDataShow.get(i1).getId(), hourDataShow.get(i1).getHour(), hourDataShow.get(i1).getStatus()));
                }
                // Resets all 24 slots to status 1, then overwrites only the hours the day lists.
                // For example, entries for hour 9 (status 0) and hour 14 (status 2) replace slots
                // 9 and 14, and the rest stay unselected.
                hourDefault();
                //设置
                for (int i1 = 0, size1 = listTempShow.size(); i1 < size1; i1++) {
                    // The hour is used as the list index, so an hour outside 0..23 throws
                    // IndexOutOfBoundsException.
                    hourData.set(listTempShow.get(i1).getHour(), listTempShow.get(i1));
                }
                weekAdapter.notifyDataSetChanged();
                hourAdapter.setNewData(hourData);
            }
        });
        hourAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status 2 marks a taken slot and cannot change; any other status is toggled in
                // place on the shown object.
                if (hourData.get(position).getStatus() != 2) {
                    hourData.get(position).toggle();
                    hourAdapter.notifyDataSetChanged();
                } else {
                    UtilsToast.showToast("该时间被占用！");
                }

            }
        });
        switchOpen.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The dialog is built once and reused; the switch is set opened and isopen becomes
                // 1 only in its send callback.
                if (depositDialog == null) {
                    depositDialog = new DepositDialog(context);
                    depositDialog.setImg(R.drawable.bg_dialog_now);
                    depositDialog.setDialogInterface(new DialogInterface<Integer>() {
                        @Override
                        public void clickSend(int money, Integer type) {
                            depositDialog.dismiss();
                            view.setOpened(true);
                            isopen = 1;
                        }
                    });
                }
                depositDialog.show();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                // Turning off needs no dialog; the new isopen is only uploaded on the next commit.
                view.setOpened(false);
                isopen = 0;
            }
        });
    }

    @Override
    public void requestLoading() {
        showLoading();
    }

    @Override
    public void resultSuccess(int type, String result) {
        showSuccess();
        // The type matches the first argument given to the presenter: 0 for getTimeList, 1 for
        // setTime.
        switch (type) {
            case 0://获取时间
                timeManagerRequest = UtilsGson.getModelfromJson(result, TimeManagerRequest.class);
                if (timeManagerRequest != null) {
                    // Only code "002" is taken as success; any other code just shows the server
                    // message.
                    if ("002".equals(timeManagerRequest.getCode())) {
                        //星期数据
                        weekData = timeManagerRequest.getData().getTimer_list();
                        indexWeek = 0;
                        // hourAdapter still holds hourData, so rebuilding it in place and calling
                        // notifyDataSetChanged is enough.
                        hourDefault();
                        timeWeekManageBean = weekData.get(0);
                        weekAdapter.setNewData(weekData);
                        hourDataShow = weekData.get(0).getHour_list();
                        //时数据改变
                        for (int i = 0, size = hourDataShow.size(); i < size; i++) {
                            // Unlike the day-switch path, the server's own objects go into
                            // hourData here, so toggles on the first day also change that day's
                            // entries in weekData.
                            hourData.set(hourDataShow.get(i).getHour(), hourDataShow.get(i));
                        }
                        // Syncs the switch and isopen to the server flag without going through the
                        // deposit dialog.
                        if (timeManagerRequest.getData().getIs_open() == 1) {
                            isopen = 1;
                            switchOpen.setOpened(true);
                        } else {
                            isopen = 0;
                            switchOpen.setOpened(false);
                        }
                        hourAdapter.notifyDataSetChanged();
                    } else {
                        UtilsToast.showToast(timeManagerRequest.getMsg());
                    }
                }
                break;
            case 1:
                BaseEntity baseEntity = UtilsGson.getModelfromJsonToast(result, BaseEntity.class);
                // A null parse result ends handling; otherwise the server message is shown
                // whatever the code.
                if (baseEntity == null) {
                    break;
                } else if (!baseEntity.getCode().equals("002")) {
                    UtilsToast.showToast(baseEntity.getMsg());
                } else {

                    UtilsToast.showToast(baseEntity.getMsg());

                }
                break;
        }
    }

    @Override
    public void resultFailure(String msg) {
        showFaild();
    }

    @Override
    public void onRetry() {
        // Repeats only the schedule fetch, not a failed save.
        getPresenter().getTimeList(0, timeType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view the base class inflated; onDestroyView releases the binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Before a successful load there is no day to save into or upload.
        if (weekData.isEmpty()) {
            return;
        }
        setData.clear();
        // The shown slots are saved into the current day first, so the latest edits are part of
        // the upload.
        List<TimeHourManagerBean> listTemp = new ArrayList<>();
        for (int i1 = 0, size1 = hourData.size(); i1 < size1; i1++) {
            listTemp.add(new TimeHourManagerBean(hourData.get(i1).getId(),
                    hourData.get(i1).getHour(),
                    hourData.get(i1).getStatus()));
        }
        weekData.get(indexWeek).setHour_list(listTemp);
        TimeWeekManageBean timeWeekManageBeanTemp = new TimeWeekManageBean();
        // Walks exactly seven days, so weekData needs at least seven entries. Each day becomes one
        // TimeSetBean of its status-0 hours as strings; for example, slots 9 (0), 10 (2) and 11
        // (0) give ["9","11"].
        for (int i = 0; i < 7; i++) {
            timeWeekManageBeanTemp = weekData.get(i);
            List<String> listtemp = new ArrayList<>();
            int size = timeWeekManageBeanTemp.getHour_list().size();
            if (size != 0) {
                for (int j = 0; j < size; j++) {
                    if (timeWeekManageBeanTemp.getHour_list().get(j).getStatus() == 0) {
                        listtemp.add(timeWeekManageBeanTemp.getHour_list().get(j).getHour() + "");
                    }
                    // The day is added once, after its last slot is checked; a day with no slots
                    // gets an empty list from the else branch.
                    if (j == size - 1) {
                        setData.add(new TimeSetBean(timeWeekManageBeanTemp.getWeek(), listtemp));
                    }
                }
            } else {
                setData.add(new TimeSetBean(timeWeekManageBeanTemp.getWeek(), listtemp));
            }
            // Sends once all seven days are collected; isopen goes as "0" or "1" and the reply
            // returns as type 1.
            if (i == 6) {
                L.i("设置" + gson.toJson(setData));
                getPresenter().setTime(1, timeType + "", "", gson.toJson(setData), isopen + "");
            }
        }
    }

    /**
     * Rebuilds hourData in place, keeping the list object the hour adapter holds, as 24 slots
     * whose id and hour equal the index and whose status is 1. For example, index 14 becomes
     * TimeHourManagerBean(14, 14, 1).
     */
    private void hourDefault() {
        hourData.clear();
        for (int i = 0; i < 24; i++) {
            hourData.add(new TimeHourManagerBean(i, i, 1));
        }
    }
}
