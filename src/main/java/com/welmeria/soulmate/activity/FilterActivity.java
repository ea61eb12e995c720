/*
 * Runs a filter screen where the user picks options from several categories and sees a live count
 * of matching results from the presenter. The caller passes in the current selection codes,
 * display names and highlighted positions through launch. initView restores them, builds the
 * category rows and asks for a first count. Each tap on an option updates the matching code, name
 * and position fields, logs an event and queries the count again; resultSuccess stores the parsed
 * reply. The confirm button sends all fifteen values back to the caller, but only when the stored
 * reply allows it, and reset puts every category back to position 0 and code "0".
 */
package com.welmeria.soulmate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.appdata.GlobalData;
import com.welmeria.soulmate.bean.filter.FilterChildBean;
import com.welmeria.soulmate.bean.filter.FilterParentBean;
import com.welmeria.soulmate.bean.filter.FilterRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.FilterPresenter;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseActivity<IView<String>, FilterPresenter> implements IView<String> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.tv_reset_filter)
    TextView tvResetFilter;
    @BindView(R.id.tv_num_filter)
    TextView tvNumFilter;
    @BindView(R.id.recycleview_parent)
    RecyclerView recycleviewParent;
    /**
     * Replaced in initView by the "type" extra, then passed unchanged to every count query.
     */
    private String showType = "0";
    /**
     * One entry per category row, in display order; the outer adapter's positions index into this
     * list, and the option click handler writes the chosen position back through setIndex so a
     * rebind highlights it.
     */
    private List<FilterParentBean> dataParent = new ArrayList<>();
    BaseQuickAdapter adapterParent;
    /**
     * Chosen positions for the rows whose categoryId is 0, 1, 2, 3 and 4, in that order; they go
     * back to the caller so the screen can reopen with the same highlights.
     */
    private int indexOne, indexTwo, indexThree, indexFour,indexFive;
    /**
     * Selection codes sent with every count query; "0" is both the field default and the value
     * reset restores.
     */
    String sex = "0";
    String call_fee = "0";
    String education = "0";
    String tag_id = "0";
    String order_type = "0";
    String is_plus = "0";
    /**
     * Display names of the current choices, returned to the caller; "不限" is the default and the
     * value reset restores.
     */
    String sexName = "不限";
    String call_feeName = "不限";
    String educationName = "不限";
    String tag_idName = "不限";
    String is_plusName  = "不限";
    /**
     * Last parsed count reply. It stays null until a success with code 0 arrives and is cleared on
     * failure, and the confirm button checks it before returning anything.
     */
    FilterRequest request;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    protected FilterPresenter createPresenter() {
        return new FilterPresenter();
    }


    /**
     * Starts the screen without expecting a result and passes only "type", so initView reads null
     * for every string extra and 0 for every position.
     */
    public static void launch(Context context, String showType) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra("type", showType);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for a result under request code code; the reply intent uses the same extra
     * keys, so the caller can pass its values straight into the next launch.
     */
    public static void launch(Activity context, int code, String showType, int indexOne, int indexTwo, int indexThree,
                              int indexFour,int indexFive, String sex, String call_fee, String education, String tag_id,
                              String is_plus, String sexName,String call_feeName,String educationName,String tag_idName,
                              String is_plusName) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra("type", showType);
        intent.putExtra("sex", sex);
        intent.putExtra("tag_id", tag_id);
        intent.putExtra("call_fee", call_fee);
        intent.putExtra("education", education);
        intent.putExtra("is_plus", is_plus);
        intent.putExtra("sexName", sexName);
        intent.putExtra("tag_idName", tag_idName);
        intent.putExtra("call_feeName", call_feeName);
        intent.putExtra("educationName", educationName);
        intent.putExtra("is_plusName", is_plusName);
        intent.putExtra("indexOne", indexOne);
        intent.putExtra("indexTwo", indexTwo);
        intent.putExtra("indexThree", indexThree);
        intent.putExtra("indexFour", indexFour);
        intent.putExtra("indexFive", indexFive);
        context.startActivityForResult(intent, code);
    }

    @Override
    public void initView() {
        // The loading state lasts until the first count reply reaches resultSuccess or
        // resultFailure, both of which call showSuccess.
        showLoading();
        page_name = "filter_list";
        headTitle.setText("筛选");
        showType = getIntent().getStringExtra("type");
        indexOne = getIntent().getIntExtra("indexOne", 0);
        indexTwo = getIntent().getIntExtra("indexTwo", 0);
        indexThree = getIntent().getIntExtra("indexThree", 0);
        indexFour = getIntent().getIntExtra("indexFour", 0);
        indexFive = getIntent().getIntExtra("indexFive", 0);

        // These overwrite the field defaults, and any extra that is absent becomes null here.
        sex = getIntent().getStringExtra("sex");
        call_fee = getIntent().getStringExtra("call_fee");
        education = getIntent().getStringExtra("education");
        tag_id = getIntent().getStringExtra("tag_id");
        is_plus = getIntent().getStringExtra("is_plus");
        sexName = getIntent().getStringExtra("sexName");
        tag_idName = getIntent().getStringExtra("tag_idName");
        call_feeName = getIntent().getStringExtra("call_feeName");
        educationName= getIntent().getStringExtra("educationName");
        is_plusName = getIntent().getStringExtra("is_plusName");

        // Must run after the positions are read, because each row is built with its saved
        // position; the adapter created below wraps this same list.
        initData();
        // The first query uses the restored conditions; the leading 0 is passed unchanged here and
        // in every other query.
        getPresenter().getCounselorNumByCondition(0, showType,
                sex,call_fee,education,tag_id,is_plus);
        // Each outer row shows the category title above a nested three-column grid of that
        // category's options.
        adapterParent = new BaseQuickAdapter<FilterParentBean, BaseViewHolder>(R.layout.item_filter_parent_layout, dataParent) {
            @Override
            protected void convert(final BaseViewHolder helper, final FilterParentBean item) {
                helper.setText(R.id.item_tv_category, item.getTitle());
                RecyclerView view = helper.getView(R.id.item_recyceivew_parent);
                // A new option adapter is created every time a row binds, so the highlight comes
                // from the parent's stored index rather than from any state kept in the grid.
                BaseQuickAdapter<FilterChildBean, BaseViewHolder> adapter = new BaseQuickAdapter<FilterChildBean, BaseViewHolder>(R.layout.item_filter_child, item.getData()) {
                    @Override
                    protected void convert(BaseViewHolder holder, FilterChildBean filterChildBean) {
                        holder.setText(R.id.item_name, filterChildBean.getName());
                        // With a stored index of 2, the third option is selected and all others
                        // are cleared; the else branch matters because recycled holders may still
                        // carry an old selection.
                        if (holder.getLayoutPosition() == item.getIndex()) {
                            holder.getView(R.id.item_name).setSelected(true);
                        } else {
                            holder.getView(R.id.item_name).setSelected(false);
                        }
                    }
                };
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        // The row's current layout position locates its bean, and the index is
                        // stored so later rebinds highlight the tapped option.
                        dataParent.get(helper.getLayoutPosition()).setIndex(i);
                        // Only this row's grid is refreshed, not the outer list.
                        baseQuickAdapter.notifyDataSetChanged();
                        // The branch follows categoryId, not the row position. For example, the
                        // gold row sits at position 3 with categoryId 4, so tapping its second
                        // option sets is_plus to that option's id, sets is_plusName and sets
                        // indexFive to 1. Position 0 logs the "_none" event, and any other
                        // position logs the id appended.
                        switch (item.getCategoryId()) {
                            case 0:
                                tag_id = item.getData().get(i).getId()+"";
                                tag_idName = item.getData().get(i).getName();
                                indexOne = i;
                                if(i==0)logParameter("filter_list_search_category_none");
                                else logParameter("filter_list_search_category_"+tag_id);
                                break;
                            case 1://性别
                                sex = item.getData().get(i).getId()+"";
                                sexName = item.getData().get(i).getName();
                                indexTwo = i;
                                if(i==0)logParameter("filter_list_search_sex_none");
                                else logParameter("filter_list_search_sex_"+sex);
                                break;
                            case 2://费用
                                call_fee = item.getData().get(i).getId()+"";
                                call_feeName = item.getData().get(i).getName();
                                indexThree = i;
                                if(i==0)logParameter("filter_list_search_fee_none");
                                else logParameter("filter_list_search_fee_"+call_fee);
                                break;
                            case 3://学历
                                education = item.getData().get(i).getId()+"";
                                educationName = item.getData().get(i).getName();
                                indexFour = i;
                                if(i==0)logParameter("filter_list_search_education_none");
                                else logParameter("filter_list_search_education_"+education);
                                break;
                            case 4://金牌
                                is_plus = ""+item.getData().get(i).getId();
                                is_plusName = item.getData().get(i).getName();
                                indexFive = i;
                                if(i==0)logParameter("filter_list_search_is_plus_none");
                                else logParameter("filter_list_search_is_plus_"+is_plus);
                                break;
                        }
                        // Each tap queries the count again with all five current codes.
                        showLoading();
                        getPresenter().getCounselorNumByCondition(0, showType,
                                sex,call_fee,education,tag_id,is_plus);

                    }
                });
                view.setLayoutManager(new GridLayoutManager(context, 3));
                view.setAdapter(adapter);
            }
        };
        recycleviewParent.setFocusableInTouchMode(false);
        recycleviewParent.setLayoutManager(new LinearLayoutManager(context));
        recycleviewParent.setAdapter(adapterParent);
    }

    @Override
    public void requestLoading() {

    }

    /**
     * For code 0 the message is parsed into request and the count is shown on the confirm button;
     * any other code only ends loading and leaves the previous request in place.
     */
    @Override
    public void resultSuccess(int code, String message) {
        showSuccess();
        if (code == 0) {
            request = UtilsGson.getModelfromJson(message, FilterRequest.class);
            tvNumFilter.setText("查看" + request.getData().getTalent_count() + "个心灵疏解师");
        }
    }

    @Override
    public void resultFailure(String message) {
        // Clearing request makes the confirm button refuse until the next successful reply.
        showSuccess();
        request = null;
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.head_back, R.id.tv_reset_filter, R.id.tv_num_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.tv_reset_filter:
                // Row highlights are cleared before the fields are reset; this query is sent
                // without calling showLoading.
                initReset();
                indexOne = indexTwo = indexThree = indexFour = indexFive = 0;
                sexName = call_feeName = educationName = tag_idName = is_plusName = "不限";
                sex = "0";
                call_fee = "0";
                education = "0";
                tag_id = "0";
                is_plus = "0";
                getPresenter().getCounselorNumByCondition(0, showType,
                        sex,call_fee,education,tag_id,is_plus);

                break;
            case R.id.tv_num_filter:
                // The screen proceeds only when a reply is stored, its code is "002" and the count
                // is not "0"; otherwise a toast is shown and the screen stays open.
                if (request == null || !request.getCode().equals("002") || request.getData().getTalent_count().equals("0")) {
                    UtilsToast.showToast("请重新选定条件！");
                    return;
                }
                // The result carries the same keys launch uses, so the caller's state round-trips.
                Intent data = new Intent();
                data.putExtra("sex", sex);
                data.putExtra("tag_id", tag_id);
                data.putExtra("call_fee", call_fee);
                data.putExtra("education", education);
                data.putExtra("is_plus", is_plus);

                data.putExtra("sexName", sexName);
                data.putExtra("tag_idName", tag_idName);
                data.putExtra("is_plusName", is_plusName);
                data.putExtra("call_feeName", call_feeName);
                data.putExtra("educationName", educationName);

                data.putExtra("indexOne", indexOne);
                data.putExtra("indexTwo", indexTwo);
                data.putExtra("indexThree", indexThree);
                data.putExtra("indexFour", indexFour);
                data.putExtra("indexFive", indexFive);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
        }
    }

    /**
     * Builds four rows, with categoryIds 0, 1, 2 and 4, each seeded with its saved position; no
     * row uses categoryId 3, so education, educationName and indexFour change only on reset.
     */
    private void initData() {
        dataParent.add(new FilterParentBean("疏解类型", GlobalData.getTagData(),0,indexOne));
        dataParent.add(new FilterParentBean("性别选择", GlobalData.getSexData(),1, indexTwo));
        dataParent.add(new FilterParentBean("疏解费用", GlobalData.getPriceData(),2, indexThree));
        dataParent.add(new FilterParentBean("疏解师类型", GlobalData.getGoldData(),4, indexFive));
    }
    /**
     * Sets the index of the first four rows to 0 and refreshes the outer adapter once, on the last
     * pass; this relies on initData having added at least four rows.
     */
    private void initReset(){
        for(int i=0;i<4;i++){
            dataParent.get(i).setIndex(0);
            if(i==3)adapterParent.notifyDataSetChanged();
        }
    }

}
