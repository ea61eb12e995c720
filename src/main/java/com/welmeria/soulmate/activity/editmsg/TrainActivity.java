/*
 * Edits a list of training entries and submits the whole list in one request. The caller's entries
 * arrive as a serialized extra, and each one shows as a RecyclerView row with start and end month
 * pickers and a name field; a footer lets the user add a row or remove the last one. The fields
 * index and startOrEnd record which row and which time field was tapped, so the one shared date
 * dialog's callback knows where to write. Submitting turns the live rows plus the removed rows
 * into TrainTempItem records and sends them as JSON through the presenter. A successful reply to
 * request code 0 sets the result and closes the screen.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.edit.TrainIntent;
import com.welmeria.soulmate.bean.edit.TrainItem;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.UserPresenter;
import com.welmeria.soulmate.util.UtilsDate;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.dialog.DatePickerDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class TrainActivity extends BaseActivity<IView<String>, UserPresenter> implements IView<String> {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_edit)
    TextView headEdit;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Built over the same list instance as data, so changing data and then calling
     * notifyDataSetChanged redraws the rows.
     */
    BaseQuickAdapter adapter;
    List<TrainItem> data = new ArrayList<>();
    View bottomLayout;
    private DatePickerDialog datePickerDialog;
    private EditText editText;
    TrainIntent trainIntent;
    /**
     * Rows removed through the footer. They are kept so that submit can still send them, each
     * marked with status "1".
     */
    List<TrainItem> deleteData = new ArrayList<>();
    RelativeLayout tvAdd;
    RelativeLayout tvDelete;
    /**
     * Adapter position of the row whose time view was tapped last. The date dialog callback reads
     * it, together with startOrEnd (0 means start time, 1 means end time).
     */
    private int index = 0;
    private int startOrEnd = 0;

    /**
     * Starts this screen with request code 1. The entries go under the "/Timer/filter" key, which
     * initView reads back.
     */
    public static void launch(Activity activity, TrainIntent trainIntent) {
        Intent intent = new Intent(activity, TrainActivity.class)
                .putExtra("/Timer/filter", trainIntent);
        activity.startActivityForResult(intent, 1);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_train;
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        // The footer is inflated with no parent and holds the add and delete buttons that
        // initListener wires up.
        bottomLayout = LayoutInflater.from(context).inflate(R.layout.bottom_train_layout, null);
        tvAdd = (RelativeLayout) bottomLayout.findViewById(R.id.rl_add);
        tvDelete = (RelativeLayout) bottomLayout.findViewById(R.id.rl_delete);
        headTitle.setText("培训经历");
        headEdit.setText("提交");
        headEdit.setTextColor(context.getResources().getColor(R.color.colorBlue));
        headEdit.setVisibility(View.VISIBLE);
        datePickerDialog = new DatePickerDialog(context);
        trainIntent = (TrainIntent) getIntent().getSerializableExtra("/Timer/filter");
        if (trainIntent != null) {
            data = trainIntent.getTrainList();
        }
        // A missing or empty list is replaced by one blank entry, so the screen always shows at
        // least one row to fill in.
        if (data == null || data.size() < 1) {
            data = new ArrayList<>();
            data.add(new TrainItem());
        }
        // Delete appears only when there is more than one row. The delete handler keeps this rule,
        // so the list never drops below one row through the footer.
        if (data.size() > 1) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        adapter = new BaseQuickAdapter<TrainItem, BaseViewHolder>(R.layout.item_train_layout, data) {

            @Override
            protected void convert(BaseViewHolder helper, TrainItem item) {
                // A time of 0 means not chosen yet. The row then shows the layout's placeholder
                // instead of a formatted zero.
                if (item.getStart_time() != 0)
                    helper.setText(R.id.tv_time_start, UtilsDate.getDatePhp(item.getStart_time(), "yyyy-MM"));
                else
                    helper.setText(R.id.tv_time_start, "时间");
                if (item.getEnd_time() != 0)
                    helper.setText(R.id.tv_time_end, UtilsDate.getDatePhp(item.getEnd_time(), "yyyy-MM"));
                else
                    helper.setText(R.id.tv_time_end, "时间");
                // With no header view set, layout positions match indexes in data. The click and
                // text handlers below use this.
                helper.setText(R.id.ed_train_content, item.getTrain_name());
                helper.setOnClickListener(R.id.tv_time_start, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, not at bind time, so a row that was
                        // rebound after an add or delete still points at its own entry.
                        index = helper.getLayoutPosition();
                        startOrEnd = 0;
                        datePickerDialog.show();
                    }
                });
                helper.setOnClickListener(R.id.tv_time_end, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        index = helper.getLayoutPosition();
                        startOrEnd = 1;
                        datePickerDialog.show();
                    }
                });
                EditText ed_train = helper.getView(R.id.ed_train_content);
                ed_train.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit is written straight back into the backing entry, so submit
                        // sees the typed names without reading the views.
                        data.get(helper.getLayoutPosition()).setTrain_name(s.toString());
                    }
                });
            }


        };
        // The footer comes after the last row, so add and delete always sit below the list.
        adapter.setFooterView(bottomLayout);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        tvAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        super.initListener();
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new blank entry is added at the end. With at least two rows now, delete is
                // shown.
                data.add(new TrainItem());
                adapter.notifyDataSetChanged();
                tvAdd.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With two rows, the last row is moved to deleteData with status "1" and delete is
                // hidden, so the one row left stays. With three or more rows, the last row is
                // moved the same way and delete stays visible. With one row, nothing is removed.
                if (data.size() == 2) {
                    TrainItem trainItem = data.get(data.size() - 1);
                    trainItem.setStatus("1");
                    deleteData.add(trainItem);
                    data.remove(data.size() - 1);
                    tvAdd.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.GONE);
                } else if (data.size() > 2) {
                    TrainItem trainItem = data.get(data.size() - 1);
                    data.remove(data.size() - 1);
                    trainItem.setStatus("1");
                    deleteData.add(trainItem);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The dialog gives a year and a month. These become "year-month-01", are parsed to
        // milliseconds and divided by 1000, which matches the seconds stored in start_time and
        // end_time.
        datePickerDialog.setDialogInterface(new DialogInterface2<String, String>() {
            @Override
            public void clickSend(int position, String date, String month) {
                try {
                    // A start time must be strictly before an end time that is already set.
                    // Otherwise the error is shown and nothing is stored. If the end time is 0
                    // (not set), any start is accepted.
                    if (startOrEnd == 0) {
                        if (data.get(index).getEnd_time() != 0) {
                            if ((Long.valueOf(UtilsDate.dateToStamp(date + "-" + month + "-01", "yyyy-MM-dd")) / 1000) >= data.get(index).getEnd_time()) {
                                UtilsSnack.getInstance(activity).showError("结束时间不能早于起始时间！");
                            } else {
                                data.get(index).setStart_time((Long.valueOf(UtilsDate.dateToStamp(date + "-" + month + "-01", "yyyy-MM-dd")) / 1000));
                            }
                        } else {
                            data.get(index).setStart_time((Long.valueOf(UtilsDate.dateToStamp(date + "-" + month + "-01", "yyyy-MM-dd")) / 1000));
                        }

                    } else {
                        // An end time must be strictly after the start time. When the start is 0,
                        // only stamps at or below 0 are rejected.
                        if (data.get(index).getStart_time() >= (Long.valueOf(UtilsDate.dateToStamp(date + "-" + month + "-01", "yyyy-MM-dd")) / 1000)) {
                            UtilsSnack.getInstance(activity).showError("结束时间不能早于起始时间！");
                        } else {
                            data.get(index).setEnd_time((Long.valueOf(UtilsDate.dateToStamp(date + "-" + month + "-01", "yyyy-MM-dd")) / 1000));
                        }

                    }
                    adapter.notifyDataSetChanged();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Runs on every path, including a rejected choice and a parse failure.
                datePickerDialog.dismiss();
            }
        });
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int code, String value) {
        // 0 is the request code that onViewClicked passes to userEditMsg. setResult(-1) is
        // Activity.RESULT_OK, which tells the caller that the list changed.
        if (code == 0) {
            BaseEntity<String> entity = UtilsGson.getModelfromJson(value, BaseEntity.class);
            if (UtilsGson.isSuccess(entity)) {
                setResult(-1);
                outLogFinish();
            }
        }
    }

    @Override
    public void resultFailure(String msg) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through TrainActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * The shape sent to the server: both times become "yyyy-MM-dd" strings built from the stored
     * second stamps, and the entry's id becomes train_id.
     */
    class TrainTempItem {
        private String start_time;
        private String end_time;
        private String train_name = "";
        private String status = "";
        private String train_id;

        public TrainTempItem(TrainItem trainItem) {
            this.start_time = UtilsDate.getDatePhp(trainItem.getStart_time(), "yyyy-MM-dd");
            this.end_time = UtilsDate.getDatePhp(trainItem.getEnd_time(), "yyyy-MM-dd");
            this.train_name = trainItem.getTrain_name();
            this.status = trainItem.getStatus();
            this.train_id = trainItem.getId();
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getTrain_name() {
            return train_name;
        }

        public void setTrain_name(String train_name) {
            this.train_name = train_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTrain_id() {
            return train_id;
        }

        public void setTrain_id(String train_id) {
            this.train_id = train_id;
        }
    }

    /**
     * Reused on each submit and cleared first, so repeated taps do not pile up duplicate records.
     */
    private List<TrainTempItem> temData = new ArrayList<>();

    @OnClick({R.id.head_back, R.id.head_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                // Leaves the screen without sending anything.
                outLogFinish();
                break;
            case R.id.head_edit:
                TrainItem[] items = data.toArray(new TrainItem[]{});
                temData.clear();
                // Live rows go first, then removed rows. The server gets one list in which status
                // tells the two apart.
                for (TrainItem trainItem : data) {
                    temData.add(new TrainTempItem(trainItem));
                }
                // removed items are submitted too, flagged with status "1"
                for (TrainItem trainItem : deleteData) {
                    temData.add(new TrainTempItem(trainItem));
                }
                // Request code 0 routes the reply to resultSuccess. The list is sent under the
                // "train_list" key as a JSON array.
                getPresenter().userEditMsg(0, "train_list", UtilsGson.gsonToStr(temData));
                break;
        }
    }
}
