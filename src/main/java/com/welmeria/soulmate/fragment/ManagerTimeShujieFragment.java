/*
 * Edits a weekly hour-by-hour schedule. On start it asks the presenter for the schedule with
 * request type 0 and for the user data with type 2, and resultSuccess picks its branch by that
 * same type. The server's day entries fill weekData. hourData is a 24-slot grid rebuilt by
 * hourDefault, and the highlighted day's saved hours are laid over it by hour number. Tapping a
 * day copies the grid back into the old day and then loads the new one. The commit button gathers
 * each day's chosen hours and the switch state into JSON and sends them as request type 1.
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
import com.welmeria.soulmate.bean.load.UserRequest;
import com.welmeria.soulmate.bean.time.TimeHourManagerBean;
import com.welmeria.soulmate.bean.time.TimeManagerRequest;
import com.welmeria.soulmate.bean.time.TimeSetBean;
import com.welmeria.soulmate.bean.time.TimeWeekManageBean;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.TimePresenter;
import com.welmeria.soulmate.util.L;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.customer.SwitchView;
import com.welmeria.soulmate.view.dialog.DepositDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 时间点管理
 */
public class ManagerTimeShujieFragment extends BaseFragment<IView<String>,TimePresenter> implements IView<String> {

    /**
     * Holds the binding made in onCreateView, which onDestroyView releases through unbind.
     */
    Unbinder unbinder;
    @BindView(R.id.recycleview_week)
    RecyclerView recycleviewWeek;
    @BindView(R.id.recycleview_time)
    RecyclerView recycleviewHour;
    @BindView(R.id.switch_open)
    SwitchView switchOpen;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_type_money)
    TextView tvTypeMoney;
    @BindView(R.id.ed_min_duration)
    EditText edMinDuration;
    @BindView(R.id.ed_unit_price)
    EditText edUnitPrice;

    /**
     * Schedule kind, passed unchanged to the fetch in initView and onRetry and to the save in
     * onViewClicked.
     */
    private String timeType="9";//时间点
    BaseQuickAdapter weekAdapter;//选中样式,记录选中天
    BaseQuickAdapter hourAdapter;//哪个被选中
    /**
     * One entry per day, replaced whole by a successful fetch; each day's hour list is the saved
     * copy that week clicks and commit read from.
     */
    private List<TimeWeekManageBean> weekData=new ArrayList<>();
    /**
     * Editable grid shown by hourAdapter; the slot index equals the hour, so a bean with hour 9
     * sits at index 9.
     */
    private List<TimeHourManagerBean> hourData=new ArrayList<>();
    private List<TimeHourManagerBean> hourDataShow=new ArrayList<>();
    private TimeWeekManageBean timeWeekManageBean = new TimeWeekManageBean();
    /**
     * Position in weekData of the highlighted day; grid edits belong to this day until they are
     * copied back.
     */
    private int indexWeek=0;
    /**
     * Switch state sent with the save as a string: 1 after the deposit dialog confirms, 0 after
     * switching off or after a fetch that reports closed.
     */
    private int isopen=0;
    private DepositDialog depositDialog;

    public static ManagerTimeShujieFragment newInstance() {
        return new ManagerTimeShujieFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_manager_time_shujie;
    }

    @Override
    protected TimePresenter createPresenter() {
        return new TimePresenter();
    }

    @Override
    public void initView(View view) {
        showLoading();
        // Type 0 asks for the schedule and type 2 for the user data; the same numbers choose the
        // branch in resultSuccess.
        parameter=getPresenter().getTimeList(0,timeType);
        getPresenter().getUserMsg(2);
        gson= new Gson();

        // Fills the grid with 24 unselected slots before the hour adapter is built over that same
        // list.
        hourDefault();
        weekAdapter=new BaseQuickAdapter<TimeWeekManageBean,BaseViewHolder>(R.layout.item_key_week_manager,weekData) {
            @Override
            protected void convert(BaseViewHolder helper, TimeWeekManageBean item) {
                helper.setText(R.id.tv_item,item.getWeekShow());
                // Highlights only the day at indexWeek; the week click handler calls
                // notifyDataSetChanged so the highlight moves.
                if (indexWeek==helper.getLayoutPosition()){
                    helper.getView(R.id.tv_item).setSelected(true);
                }else {
                    helper.getView(R.id.tv_item).setSelected(false);
                }
            }
        };
        hourAdapter=new BaseQuickAdapter<TimeHourManagerBean,BaseViewHolder>(R.layout.item_label_hour_manager,hourData) {
            @Override
            protected void convert(BaseViewHolder helper, TimeHourManagerBean item) {
                // Labels a slot by its hour, e.g. hour 9 reads 9:00-10:00 and hour 23 reads
                // 23:00-24:00.
                helper.setText(R.id.tv_item,""+item.getHour()+":00-"+(item.getHour()+1)+":00");

                // Status 100 is the unselected value that hourDefault writes; any other status,
                // including the occupied status 2, shows as selected.
                if (item.getStatus()!=100){
                    helper.getView(R.id.tv_item).setSelected(true);
                }else {
                    helper.getView(R.id.tv_item).setSelected(false);
                }

            }
        };

        // A layout manager can be attached to only one RecyclerView, so each grid gets its own;
        // both use four columns.
        GridLayoutManager manager=new GridLayoutManager(context,4);
        GridLayoutManager manager1=new GridLayoutManager(context,4);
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
                //保留当前选中日期小时
                List<TimeHourManagerBean> timeList = new ArrayList<>();
                // Copies the grid into new beans before storing them on the old day, because
                // hourDefault clears hourData and later toggles change its beans; storing hourData
                // itself would wipe or alter that day's saved hours.
                int len=hourData.size();
                for (int i = 0; i < len; i++) {
                    timeList.add(new TimeHourManagerBean(hourData.get(i).getId(),hourData.get(i).getHour(),hourData.get(i).getStatus()));
                }
                weekData.get(indexWeek).setHour_list(timeList);
                //显示选中日期数据
                hourDataShow=weekData.get(position).getHour_list();
                // Copies the chosen day's hours as well, so edits in the grid do not touch its
                // stored list until the next save-back.
                List<TimeHourManagerBean> timeList1 = new ArrayList<>();
                int len1=hourDataShow.size();
                for (int i = 0; i < len1; i++) {
                    timeList1.add(new TimeHourManagerBean(hourDataShow.get(i).getId(),hourDataShow.get(i).getHour(),hourDataShow.get(i).getStatus()));
                }

                indexWeek=position;
                // Resets all 24 slots to unselected and then overlays the chosen day; e.g. a
                // stored bean with hour 14 and status 1 replaces slot 14, and the other slots stay
                // at 100.
                hourDefault();
                int len2=timeList1.size();
                for (int i = 0; i < len2; i++) {
                    // Each stored hour must be 0 to 23, since it is used as the index into the
                    // 24-slot grid.
                    hourData.set(timeList1.get(i).getHour(),timeList1.get(i));
                }
                weekAdapter.notifyDataSetChanged();
                hourAdapter.setNewData(hourData);

            }
        });
        hourAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status 2 is the occupied value: such a slot is not toggled, and a toast is shown
                // instead.
                if(hourData.get(position).getStatus()!=2){
                    hourData.get(position).toggle();
                    hourAdapter.notifyDataSetChanged();
                }else {
                    UtilsToast.showToast("该时间被占用！");
                }
            }
        });


        //关闭、打开
        switchOpen.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            //打开选中
            @Override
            public void toggleToOn(SwitchView view) {
                // The dialog is built once and then reused; isopen becomes 1 and the switch is set
                // open only inside clickSend.
                if (depositDialog==null){
                    depositDialog=new DepositDialog(context);
                    depositDialog.setImg(R.drawable.bg_dialog_now);
                    depositDialog.setDialogInterface(new DialogInterface<Integer>() {
                        @Override
                        public void clickSend(int type, Integer data) {
                            depositDialog.dismiss();
                            view.setOpened(true);
                            isopen=1;
                        }
                    });
                }
                depositDialog.show();
            }
            //关闭未选中
            @Override
            public void toggleToOff(SwitchView view) {
                // Turning the switch off needs no confirmation and takes effect at once.
                view.setOpened(false);
                isopen=0;
            }
        });

    }


    @Override
    public void requestLoading() {
        showLoading();
    }

    @Override
    public void resultSuccess(int type, String data) {
        showSuccess();
        switch (type){
            case 0://获取排期表
                // Stored in a field because onViewClicked submits only after a fetch that carried
                // the "002" code.
                timeManagerRequest = UtilsGson.getModelfromJson(data,TimeManagerRequest.class);
                if (timeManagerRequest!=null){
                    if ("002".equals(timeManagerRequest.getCode())){
                        //初始化数据
                        weekData=timeManagerRequest.getData().getTimer_list();
                        indexWeek=0;
                        hourDefault();
                        timeWeekManageBean=weekData.get(0);
                        weekAdapter.setNewData(weekData);
                        //选中第一个日期小时显示
                        hourDataShow=weekData.get(0).getHour_list();
                        int len =hourDataShow.size();
                        for (int i = 0; i <len ; i++) {
                            hourData.set(hourDataShow.get(i).getHour(),hourDataShow.get(i));
                        }
                        //是否开启设置
                        if (timeManagerRequest.getData().getIs_open()==1){
                            isopen=1;
                            switchOpen.setOpened(true);
                        }else {
                            isopen=0;
                            switchOpen.setOpened(false);
                        }
                        // The adapter holds hourData itself, which was changed in place, so a
                        // notify is enough to redraw it.
                        hourAdapter.notifyDataSetChanged();
                    }else {
                        UtilsToast.showToast(timeManagerRequest.getMsg());
                    }
                }
                break;
            case 1://设置排期表
                // Reply to the save from onViewClicked; only code "002" shows the success
                // snackbar, and any other code shows the error one, each with the server message.
                BaseEntity baseEntity = UtilsGson.getModelfromJsonToast(data,BaseEntity.class);
                if (baseEntity!=null){
                    if (baseEntity.getCode().equals("002")){
                        UtilsSnack.getInstance(getActivity()).showSuccess(baseEntity.getMsg());
                    }else {
                        UtilsSnack.getInstance(getActivity()).showError(baseEntity.getMsg());
                    }
                }
                break;
            case 2:
                UserRequest userRequest = UtilsGson.getModelfromJson(data,UserRequest.class);
                if (userRequest!=null){
                    if (userRequest.getCode().equals("002")){
                        // Fills the minimum duration and unit price fields from the user data; a
                        // reply with another code leaves them unchanged.
                        edMinDuration.setText(userRequest.getData().getMediate_time());
                        edUnitPrice.setText(userRequest.getData().getMediate_fee());
                    }
                }
                break;
            case 3:
                BaseEntity baseEntity1 = UtilsGson.getModelfromJsonToast(data,BaseEntity.class);
                if (baseEntity1!=null){
                    if (baseEntity1.getCode().equals("002")){
                        // Either code shows the server message as the same toast.
                        UtilsToast.showToast(baseEntity1.getMsg());
                    }else {
                        UtilsToast.showToast(baseEntity1.getMsg());
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Last parsed schedule reply; null until a type-0 reply has been parsed.
     */
    TimeManagerRequest timeManagerRequest;
    @Override
    public void resultFailure(String data) {
        showFaild();
    }

    @Override
    public void onRetry() {
        // Repeats only the schedule fetch; the user data request from initView is not sent again.
        getPresenter().getTimeList(0,timeType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // Fills the bound view fields and wires the commit click through the generated binding,
        // whose Unbinder is kept for onDestroyView.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the commit click listener.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_commit})
    public void onViewClicked() {
        // No schedule has loaded successfully yet, so there is no week to submit.
        if(timeManagerRequest==null || !"002".equals(timeManagerRequest.getCode())) return;

        // Cleared first so that repeated taps send only the current week and not entries from
        // earlier taps.
        setData.clear();
        //保留当前选中日期小时
        List<TimeHourManagerBean> timeList = new ArrayList<>();
        // Saves the grid into the highlighted day as fresh copies, so that day's unsaved edits are
        // included; other days already hold what was copied when they were left.
        int len=hourData.size();
        for (int i = 0; i < len; i++) {
            timeList.add(new TimeHourManagerBean(hourData.get(i).getId(),hourData.get(i).getHour(),hourData.get(i).getStatus()));
        }

        weekData.get(indexWeek).setHour_list(timeList);

        // Local loop variable, separate from the field of the same name.
        TimeWeekManageBean timeWeekManageBean=new TimeWeekManageBean();
        // Reads exactly the first seven entries of weekData and adds one TimeSetBean per day.
        int len2=7;
        for (int j = 0; j < len2; j++) {
            timeWeekManageBean=weekData.get(j);
            List<String> hours=new ArrayList<>();
            int len3=timeWeekManageBean.getHour_list().size();
            if (len3!=0){
                for (int i = 0; i < len3; i++) {
                    // Only statuses 0 and 1 are sent; e.g. a day with hour 9 at status 1, hour 10
                    // at 100 and hour 11 at 2 sends the list ["9"].
                    if (timeWeekManageBean.getHour_list().get(i).getStatus()==0 || timeWeekManageBean.getHour_list().get(i).getStatus()==1){
                        hours.add(""+timeWeekManageBean.getHour_list().get(i).getHour());
                    }

                    // The day's entry is added once, after its last hour is checked; a day with no
                    // hours still gets an entry with an empty list in the else branch.
                    if (i==len3-1){
                        setData.add(new TimeSetBean(timeWeekManageBean.getWeek(),hours));
                    }
                }
            }else {
                setData.add(new TimeSetBean(timeWeekManageBean.getWeek(),hours));
            }
            if (j==len2-1){
                L.i("设置"+gson.toJson(setData));
                // Sent once, after the seventh day, as request type 1 with the schedule kind, an
                // empty third argument, the JSON array and the switch state; the reply arrives in
                // resultSuccess case 1.
                getPresenter().setTime(1,""+timeType,"",gson.toJson(setData),""+isopen);
            }
        }


    }

    /**
     * Created in initView and used to serialise setData.
     */
    private Gson gson;
    private List<TimeSetBean> setData=new ArrayList<>();

    //默认未选择
    private void hourDefault(){
        hourData.clear();
        // Slot i gets id i, hour i and status 100, so the grid holds hours 0 through 23 in order,
        // all unselected.
        for (int i = 0; i < 24; i++) {
            hourData.add(new TimeHourManagerBean(i,i,100));
        }
    }



}
