/*
 * Lets the user pick up to six tags from the locally stored TagConfigDao rows and submit the
 * chosen ids. initView loads every row through LitePal, marks rows whose config id appears in the
 * comma-separated extra passed by launch, and shows them in a three-column grid. Taps flip a row's
 * status between 0 and 1. The submit header button collects the ids with status 1 and sends them
 * through the presenter as request type 0. A successful reply sets RESULT_OK, posts Event(32) on
 * EventBus and closes the screen. Each row's status field is the one selection state shared by the
 * adapter, click handler and submit.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.TagConfigDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.google.gson.Gson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.UserPresenter;
import com.welmeria.soulmate.util.UtilsSnack;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.crud.DataSupport;

public class GoodFieldActivity extends BaseActivity<IView<String>,UserPresenter> implements IView<String> {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_edit)
    TextView headEdit;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private Gson gson;
    /**
     * The adapter is built on this same list, so status changes made here show once
     * notifyDataSetChanged rebinds the rows.
     */
    private List<TagConfigDao> data = new ArrayList<>();
    BaseQuickAdapter adapter;
    /**
     * First holds the preselected ids split from the launch extra, then is replaced by the ids
     * collected on submit.
     */
    private List<String> tempData = new ArrayList<>();  //网络标记
    private int numTotal = 0;//标记选中总数

    @Override
    protected int setLayoutId() {
        return R.layout.activity_good_field;
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }



    /**
     * id is a comma-separated list of config ids, for example "3,7" to preselect those two rows;
     * request code 1 lets the caller receive the result.
     */
    public static void launch(Activity activity, String id) {
        Intent intent = new Intent(activity,GoodFieldActivity.class);
        intent.putExtra("/Timer/filter",id);
        activity.startActivityForResult(intent,1);
    }

    @Override
    public void initView() {
        headTitle.setText("擅长领域");
        headEdit.setVisibility(View.VISIBLE);
        headEdit.setText("提交");
        headEdit.setTextColor(context.getResources().getColor(R.color.colorBlue));
        String id = getIntent().getStringExtra("/Timer/filter");
        data = DataSupport.findAll(TagConfigDao.class);
        // A null or empty extra leaves every row with the status it was loaded with.
        if(!TextUtils.isEmpty(id)){
            // "3,7" becomes ["3","7"]; each string is checked against every row, so a repeated id
            // only sets status 1 again.
            tempData = Arrays.asList(id.split(","));
            int size = data.size();
            for (String tagId : tempData) {
                for (int i = 0;i<size;i++){
                    if(data.get(i).getConfig_id().equals(tagId)){
                        data.get(i).setStatus(1);
                    }
                }
            }
        }
        numTotal = 0;
        gson = new Gson();
        // convert runs on every bind, so the counter grows with each rebind; the click handler
        // resets it to 0 before each full refresh.
        adapter = new BaseQuickAdapter<TagConfigDao, BaseViewHolder>(R.layout.item_label_151_49_blue_gray, data) {
            @Override
            protected void convert(BaseViewHolder helper, TagConfigDao item) {
                if(item.getStatus() == 1){
                    numTotal++;
                }
                helper.getView(R.id.item_name).setSelected(item.getStatus() == 1 ? true:false);
                helper.setText(R.id.item_name,item.getValue());
            }
        };
        // Three columns per row.
        recycleview.setLayoutManager(new GridLayoutManager(context,3));
        recycleview.setAdapter(adapter);

        showSuccess();
    }


    @Override
    public void initListener() {
        super.initListener();
        // Tapping a selected row always clears it. Tapping an unselected row selects it only while
        // fewer than six are selected, and that count is taken fresh from the list rather than
        // from numTotal.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(data.get(position).getStatus() == 1){
                    numTotal = 0;
                    data.get(position).setStatus(0);
                    adapter.notifyDataSetChanged();
                }else{
                    // With six rows already selected, a seventh tap shows a warning and changes
                    // nothing.
                    if(countSelected() >= 6){
                        UtilsSnack.getInstance(activity).showWaring("最多只能选择6个标签");
                    }else{
                        numTotal = 0;
                        data.get(position).setStatus(1);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Scans the whole list on each tap, so the count always matches the current statuses.
     */
    private int countSelected() {
        int count = 0;
        for (TagConfigDao item : data) {
            if(item.getStatus() == 1){
                count++;
            }
        }
        return count;
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int type, String body) {
        // Type 0 is the tag-edit request sent from onViewClicked; replies of any other type are
        // ignored.
        if(type == 0){
            BaseEntity be = UtilsGson.getModelfromJson(body,BaseEntity.class);
            // On an unsuccessful reply nothing happens and the screen stays open.
            if(UtilsGson.isSuccess(be)){
                setResult(RESULT_OK);
                // Posts Event(32) so other EventBus subscribers can react to the saved tags.
                EventBus.getDefault().post(new Event(32));
                outLogFinish();
            }
        }
    }

    @Override
    public void resultFailure(String err) {

    }


    @OnClick({R.id.head_back, R.id.head_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.head_edit:
                // A new list, so the ids split from the extra are not sent again; ids are
                // collected in grid order.
                tempData = new ArrayList<>();
                for (TagConfigDao item : data) {
                    if(item.getStatus() == 1){
                        tempData.add(item.getConfig_id() + "");
                    }
                }

                // At least one tag is required; with none selected, a warning is shown and no
                // request is sent.
                if(tempData.size() == 0){
                    UtilsSnack.getInstance(activity).showWaring("请选择擅长标签！");
                    return;
                }
                // Request type 0 is the value resultSuccess checks for.
                getPresenter().userEditTagIds(0,tempData.toArray(new String[0]));
                break;
        }
    }

    @Override
    public void onRetry() {

    }
}
