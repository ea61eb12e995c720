/*
 * Lets a counselor edit a weekly appointment schedule, the price per session and whether bookings
 * are open. A list request (code 0) fills weekData with per-week hour lists. The week grid
 * highlights indexWeek, and the hour grid shows hourData, a 24-slot list rebuilt by hourDefault
 * and overlaid with the selected week's hours. Taps toggle hour status in hourData, and switching
 * weeks or committing first copies hourData back into the current week. Commit turns each week's
 * status-0 hours into TimeSetBean entries, serializes them with Gson and sends them with the price
 * and isopen as request code 1.
 */
package com.welmeria.soulmate.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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

public class ManagerTimeDateFragment extends BaseFragment<IView<String>,TimePresenter> implements IView<String>{
    public static ManagerTimeDateFragment newInstance() {
        return new ManagerTimeDateFragment();
    }
    @BindView(R.id.switch_open)
    SwitchView switchOpen;
    @BindView(R.id.tv_type_chat)
    TextView tvTypeChat;
    @BindView(R.id.tv_type_money)
    TextView tvTypeMoney;
    @BindView(R.id.ed_input_money)
    EditText edInputMoney;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * The same type value goes to both getTimeList and setTime, so loading and saving address one
     * schedule.
     */
    private String timeType="2";//预约咨询
    @BindView(R.id.recycleview_week)
    RecyclerView recycleviewWeek;
    @BindView(R.id.recycleview_time)
    RecyclerView recycleviewHour;
    BaseQuickAdapter weekAdapter;
    BaseQuickAdapter hourAdapter;
    /**
     * weekData holds the stored hour list of each week, and hourData is the editable 24-slot grid
     * bound to hourAdapter, indexed by hour. hourDataShow points at the week being loaded into the
     * grid.
     */
    private List<TimeWeekManageBean> weekData=new ArrayList<>();
    private List<TimeHourManagerBean> hourData=new ArrayList<>();
    private List<TimeHourManagerBean> hourDataShow=new ArrayList<>();
    private TimeWeekManageBean timeWeekManageBean=new TimeWeekManageBean();
    /**
     * Position in weekData of the week currently shown in the hour grid.
     */
    private int indexWeek=0;

    @Override
    protected TimePresenter createPresenter() {
        return new TimePresenter();
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_manager_date;
    }

    @Override
    public void initView(View contentView) {
        showLoading();
        getPresenter().getTimeList(0,timeType);
        tvTypeChat.setText("预约咨询金额");
        tvTypeMoney.setText("¥/50分钟");
        gson=new Gson();
        // hourDefault runs before hourAdapter is built on hourData, so the grid starts with 24
        // slots of status 1 until the list answer arrives.
        hourDefault();

        weekAdapter=new BaseQuickAdapter<TimeWeekManageBean, BaseViewHolder>(R.layout.item_key_week_manager,weekData) {
            @Override
            protected void convert(BaseViewHolder helper, TimeWeekManageBean item) {
                helper.setText(R.id.tv_item,item.getWeekShow());
                // Only the cell at indexWeek is marked selected; the week click handler calls
                // notifyDataSetChanged so the highlight moves.
                if(indexWeek==helper.getLayoutPosition()){
                    helper.getView(R.id.tv_item).setSelected(true);
                }else{
                    helper.getView(R.id.tv_item).setSelected(false);
                }
            }
        };

        hourAdapter=new BaseQuickAdapter<TimeHourManagerBean, BaseViewHolder>(R.layout.item_label_hour_manager,hourData) {
            @Override
            protected void convert(BaseViewHolder helper, TimeHourManagerBean item) {
                // Each cell shows a one-hour span, e.g. hour 9 gives 9:00-10:00; status 0 is drawn
                // selected, statuses 1 and 2 unselected.
                helper.setText(R.id.tv_item,item.getHour()+":00-"+(item.getHour()+1)+":00");
                if(item.getStatus()==0){
                    helper.getView(R.id.tv_item).setSelected(true);
                }else{//包含 1 空闲 和 2 占用
                    helper.getView(R.id.tv_item).setSelected(false);
                }
            }
        };
        GridLayoutManager mgr = new GridLayoutManager(context, 4);
        GridLayoutManager mgr1 = new GridLayoutManager(context, 4);

        recycleviewWeek.setLayoutManager(mgr);
        recycleviewWeek.setAdapter(weekAdapter);

        recycleviewHour.setLayoutManager(mgr1);
        recycleviewHour.setAdapter(hourAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Before leaving the current week, copies of the grid beans are stored back in
                // weekData. The beans in hourData are toggled in place and are replaced by
                // hourDefault below.
                List<TimeHourManagerBean> hourList=new ArrayList<>();
                for(int i=0,len=hourData.size();i<len;i++){
                    TimeHourManagerBean timeHourManagerBean=hourData.get(i);
                    hourList.add(new TimeHourManagerBean(timeHourManagerBean.getId(),timeHourManagerBean.getHour(),timeHourManagerBean.getStatus()));
                }
                weekData.get(indexWeek).setHour_list(hourList);
                hourDataShow=weekData.get(position).getHour_list();
                // The tapped week's beans are copied too, so later toggles in the grid leave
                // weekData unchanged until the next save-back.
                List<TimeHourManagerBean> hours=new ArrayList<>();
                for(int i=0,len=hourDataShow.size();i<len;i++){
                    TimeHourManagerBean timeHourManagerBean=hourDataShow.get(i);
                    hours.add(new TimeHourManagerBean(timeHourManagerBean.getId(),timeHourManagerBean.getHour(),timeHourManagerBean.getStatus()));
                }
                indexWeek=position;
                hourDefault();
                // Each bean is placed at the index of its hour, which must be 0 to 23; hours
                // absent from the week keep hourDefault's status 1.
                for(int i=0,len=hours.size();i<len;i++){
                    hourData.set(hours.get(i).getHour(),hours.get(i));
                }
                weekAdapter.notifyDataSetChanged();
                hourAdapter.setNewData(hourData);
            }
        });

        hourAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status 2 slots cannot be toggled; any other slot flips through
                // TimeHourManagerBean.toggle and the grid is redrawn.
                if(hourData.get(position).getStatus()==2){
                    UtilsToast.showToast("该时间被占用！");
                    return;
                }
                hourData.get(position).toggle();
                hourAdapter.notifyDataSetChanged();
            }
        });

        switchOpen.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The dialog is built once and reused. isopen becomes 1 and setOpened(true) is
                // called only from the dialog's clickSend callback.
                if(depositDialog==null) {
                    depositDialog = new DepositDialog(context);
                    depositDialog.setImg(R.drawable.bg_dialog_date);
                    depositDialog.setDialogInterface(new DialogInterface<Integer>() {
                        @Override
                        public void clickSend(int value, Integer data) {
                            depositDialog.dismiss();
                            view.setOpened(true);
                            isopen=1;
                        }
                    });
                }
                depositDialog.show();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                // Turning bookings off needs no confirmation and sets isopen to 0 at once.
                view.setOpened(false);
                isopen=0;
            }
        });
    }

    @Override
    public void requestLoading() {
        showLoading();
    }

    TimeManagerRequest timeManagerRequest;
    @Override
    public void resultSuccess(int requestCode, String result) {
        // showSuccess runs for both request codes before the answer is parsed.
        showSuccess();
        switch (requestCode){
            case 0:
                // A null parse result is ignored silently, and a code other than "002" shows the
                // server message.
                timeManagerRequest= UtilsGson.getModelfromJson(result,TimeManagerRequest.class);
                if(timeManagerRequest!=null){
                    if("002".equals(timeManagerRequest.getCode())){
                        // The server list replaces weekData and the view returns to the first
                        // week, which needs at least one week in the answer. Its hours are laid
                        // over a fresh 24-slot grid in the same way as in the week click handler.
                        weekData=timeManagerRequest.getData().getTimer_list();
                        indexWeek=0;
                        hourDefault();
                        timeWeekManageBean=weekData.get(0);
                        weekAdapter.setNewData(weekData);
                        hourDataShow=weekData.get(0).getHour_list();
                        for(int i=0,len=hourDataShow.size();i<len;i++){
                            hourData.set(hourDataShow.get(i).getHour(),hourDataShow.get(i));
                        }
                        // isopen mirrors is_open: 1 opens the switch and any other value closes
                        // it; commit sends this value back.
                        if(timeManagerRequest.getData().getIs_open()==1){
                            isopen=1;
                            switchOpen.setOpened(true);
                        }else{
                            isopen=0;
                            switchOpen.setOpened(false);
                        }
                        edInputMoney.setText(timeManagerRequest.getData().getCost()+"");
                        hourAdapter.notifyDataSetChanged();
                    }else{
                        UtilsToast.showToast(timeManagerRequest.getMsg());
                    }
                }
                break;
            case 1:
                // Both the "002" answer and any other answer show the server message; a null parse
                // result shows nothing here.
                BaseEntity baseEntity=UtilsGson.getModelfromJsonToast(result,BaseEntity.class);
                if(baseEntity!=null&&baseEntity.getCode().equals("002")){
                    UtilsToast.showToast(baseEntity.getMsg());
                }else if(baseEntity!=null){
                    UtilsToast.showToast(baseEntity.getMsg());
                }
                break;

        }
    }

    @Override
    public void resultFailure(String exception) {
        showFaild();
    }

    @Override
    public void onRetry() {
        // Retry repeats only the list request, as request 0.
        getPresenter().getTimeList(0,timeType);
    }
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 接口id  0  list   1 设置
     */

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Commit needs a non-empty price and loaded week data; the price text is sent as typed.
        if(TextUtils.isEmpty(edInputMoney.getText().toString())){
            UtilsToast.showToast("请输入预约咨询金额！");
            return;
        }
        if(weekData.isEmpty()){
            return;
        }
        // setData is cleared so repeated commits do not append onto the previous payload.
        setData.clear();
        //该操作为防止用户以正常状态直接点击修改按钮  而没有点击左侧的标签按钮
        //此情况下未执行 切换周的操作  故仍需执行一边 存储选中的时段的操作
        List<TimeHourManagerBean> hourstrList=new ArrayList<>();
        //该方法只是让 timeWeekManageBean的值不执行java浅传递的特性
        for(int i=0,len=hourData.size();i<len;i++){
            TimeHourManagerBean timeHourManagerBean=hourData.get(i);
            hourstrList.add(new TimeHourManagerBean(timeHourManagerBean.getId(),timeHourManagerBean.getHour(),timeHourManagerBean.getStatus()));
        }
        weekData.get(indexWeek).setHour_list(hourstrList);

        new TimeWeekManageBean();
        // The loop reads weekData indices 0 to 6, so the list must hold at least seven weeks. Each
        // week adds exactly one TimeSetBean holding its status-0 hours as strings (e.g. 9 and 10
        // give ["9","10"]), or an empty list when none are chosen.
        for(int i=0;i<7;i++){
            TimeWeekManageBean timeWeekManageBean=weekData.get(i);
            List<String> hourstr=new ArrayList<>();
            int len=timeWeekManageBean.getHour_list().size();
            if(len!=0) {
                for (int ii = 0; ii < len; ii++) {
                    if (timeWeekManageBean.getHour_list().get(ii).getStatus() == 0) {
                        hourstr.add("" + timeWeekManageBean.getHour_list().get(ii).getHour());
                    }
                    // The bean is added only after the last hour is checked, so its list is
                    // complete when stored.
                    if (ii == len - 1) {
                        setData.add(new TimeSetBean(timeWeekManageBean.getWeek(), hourstr));
                    }
                }
            }else{
                setData.add(new TimeSetBean(timeWeekManageBean.getWeek(), hourstr));
            }
            // The request is sent once, after the seventh week, with isopen as "0" or "1" and the
            // whole week list as one JSON string.
            if(i==6) {
                L.i("设置"+gson.toJson(setData));
                getPresenter().setTime(1, timeType, edInputMoney.getText().toString(), gson.toJson(setData),isopen+"");
            }
        }
    }
    private Gson gson;
    private DepositDialog depositDialog;
    /**
     * Payload built by onViewClicked, one TimeSetBean per week.
     */
    private List<TimeSetBean> setData=new ArrayList<>();
    /**
     * 0 or 1; set by the switch handlers and by the list answer.
     */
    private int isopen=0;//默认关闭

    /**
     * 重置hour数值
     */
    private void hourDefault(){
        // Rebuilds the grid as 24 beans with id and hour equal to the index and status 1, so
        // hourData.set(hour, bean) can place a week's beans at their hour.
        hourData.clear();
        for(int i=0;i<24;i++){
            hourData.add(new TimeHourManagerBean(i,i,1));
        }
    }
}
