/*
 * Shows a screen with four fixed groups of tags above a list of counselors. initData reads the tag
 * rows for four parent ids from the local LitePal database into categoryParentBeans. initView
 * turns that list into titled two-column grids, places them in a header view on top of the
 * counselor adapter, and then asks the presenter for counselors with request code 0. resultSuccess
 * swaps the returned list into mainData and the adapter, and the item click listener reads
 * mainData by position to open a detail screen. Tapping a tag opens the counselor list filtered by
 * that tag.
 */
package com.welmeria.soulmate.activity.boundless;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.db.TagConfigDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.CounselorListActivity;
import com.welmeria.soulmate.activity.NewCounselorDetailActivity;
import com.welmeria.soulmate.activity.NewCounselorGoldDetailActivity;
import com.welmeria.soulmate.adapter.CounselorListAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.category.NewCategoryParentBean;
import com.welmeria.soulmate.bean.counselor.CounselorBean;
import com.welmeria.soulmate.bean.counselor.CounselorListHomeRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab01Presenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.view.statueview.SimpleMultiStateView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Implements IView<Object> to receive presenter results; only request code 0 is acted on in
 * resultSuccess.
 */
public class CategoryAllActivity extends BaseActivity<IView<Object>,Tab01Presenter> implements IView<Object>{

    @BindView(R.id.statue_bar_user)
    ImageView statueBarUser;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.SimpleMultiStateView)
    SimpleMultiStateView SimpleMultiStateView;
    /**
     * These two are not bound by ButterKnife: they live in the separately inflated header layout,
     * so initView finds them by hand.
     */
    View headView;
    RecyclerView topRecycleView;
    @BindView(R.id.head_title)
    TextView headTitle;

    CounselorListAdapter counselorAdapter ;

    BaseQuickAdapter categoryAdapter;

    /**
     * Backs counselorAdapter and is replaced wholesale in resultSuccess; the item click listener
     * always indexes into whatever list this field currently holds.
     */
    List<CounselorBean> mainData = new ArrayList<>();

    /**
     * One entry per tag group, filled in place by initData; this same list object is what
     * categoryAdapter wraps.
     */
    List<NewCategoryParentBean> categoryParentBeans = new ArrayList<>();

    /**
     * Tag rows for one of the four parent ids queried in initData, one list per group.
     */
    List<TagConfigDao> categoryChildBeans1 = new ArrayList<>();
    List<TagConfigDao> categoryChildBeans2 = new ArrayList<>();
    List<TagConfigDao> categoryChildBeans3 = new ArrayList<>();
    List<TagConfigDao> categoryChildBeans4 = new ArrayList<>();

    /**
     * 启动器
     *
     * @param context 上下文
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, CategoryAllActivity.class));
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_category_all;
    }

    @Override
    protected Tab01Presenter createPresenter() {
        return new Tab01Presenter();
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void initView() {
        headTitle.setText("全部分类");

        // Inflated without a parent so it can be attached later as the counselor adapter's header.
        headView = LayoutInflater.from(this).inflate(R.layout.top_category_all_layout,null);

        topRecycleView = (RecyclerView) headView.findViewById(R.id.recycleview);
        // The adapter starts on the empty mainData; later results are pushed in through
        // setNewData.
        counselorAdapter = new CounselorListAdapter(mainData,context);

        recycleview.setLayoutManager(new LinearLayoutManager(this));

        // Fills categoryParentBeans, which the category adapter below wraps directly, so the four
        // groups show without any notify call.
        initData();

        categoryAdapter = new BaseQuickAdapter<NewCategoryParentBean,BaseViewHolder>(R.layout.item_category_all,categoryParentBeans) {
            @Override
            protected void convert(BaseViewHolder helper, NewCategoryParentBean bean) {


                helper.setText(R.id.tv_title,bean.getTitle());

                RecyclerView recyclerView = helper.getView(R.id.recycleview_category);


                // Every time a group row is bound it gets a new two-column grid and a new child
                // adapter over that group's tag list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2);


                BaseQuickAdapter itemAdapter = new BaseQuickAdapter<TagConfigDao,BaseViewHolder>(R.layout.item_category_detail_all,bean.getChildData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, TagConfigDao item) {

                        helper.setText(R.id.tv_name,item.getValue());



                        ImgUtils.showImg(context,item.getImg(),(ImageView) helper.getView(R.id.iv_img));

                        helper.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Opens the counselor list filtered by this tag's config id,
                                // passing "0" and the tag value along.
                                CounselorListActivity.launchTag(context, "0",item.getConfig_id(), item.getValue());
                            }
                        });
                    }
                };



                recyclerView.setLayoutManager(gridLayoutManager);

                recyclerView.setAdapter(itemAdapter);
            }
        };



        topRecycleView.setLayoutManager(new LinearLayoutManager(context));


        topRecycleView.setAdapter(categoryAdapter);

        // The whole category section scrolls as the header of the counselor list, so the page has
        // one outer scrolling list.
        counselorAdapter.setHeaderView(headView);


        recycleview.setAdapter(counselorAdapter);

        // Request code 0 is the only code resultSuccess handles; onRetry repeats this exact call.
        getPresenter().CounselorHomeRequestList(0, 1, "12");
    }

    @Override
    public void initListener() {
        super.initListener();
        counselorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into mainData; is_plus equal to 1 opens
                // the gold detail screen, any other value the regular one, both with the user id
                // turned into a string and 0 as the last argument.
                if(mainData.get(position).getIs_plus()==1){
                    NewCounselorGoldDetailActivity.launch(context, mainData.get(position).getUser_id() + "", 0);

                } else {

                    NewCounselorDetailActivity.launch(context, mainData.get(position).getUser_id() + "", 0);
                }
            }
        });
    }

    /**
     * 获取分级列表
     */
    public void initData() {

        // Each query returns the tag rows whose parent_id equals one fixed id; an id with no rows
        // gives an empty grid that still shows its title. Calling initData again would append
        // another four groups, because categoryParentBeans is only ever added to.
        categoryChildBeans1 = DataSupport.where("parent_id = ?", "317").find(TagConfigDao.class);
        categoryChildBeans2 = DataSupport.where("parent_id = ?", "318").find(TagConfigDao.class);
        categoryChildBeans3 = DataSupport.where("parent_id = ?", "319").find(TagConfigDao.class);
        categoryChildBeans4 = DataSupport.where("parent_id = ?", "320").find(TagConfigDao.class);

        categoryParentBeans.add(new NewCategoryParentBean(categoryChildBeans1,"恋爱两性"));
        categoryParentBeans.add(new NewCategoryParentBean(categoryChildBeans2,"婚姻家庭"));
        categoryParentBeans.add(new NewCategoryParentBean(categoryChildBeans3,"心里困扰"));
        categoryParentBeans.add(new NewCategoryParentBean(categoryChildBeans4,"工作与学习"));

    }
    @Override
    public void resultSuccess(int requestCode, Object info) {

        if(requestCode==0){
            // The raw response is a JSON string; only when the parsed status checks out does the
            // talent list replace mainData. A parsed but unsuccessful response leaves the list and
            // the state view as they were.
            CounselorListHomeRequest data = UtilsGson.getModelfromJson((String)info, CounselorListHomeRequest.class);
            if (UtilsGson.isSuccess(data)) {
                mainData = data.getData().getTalent_list();
                counselorAdapter.setNewData(mainData);
                showSuccess();

            }
        }
    }

    @Override
    public void resultFailure(String info) {
        // Any failed request switches the page to its failure state; onRetry then sends the
        // counselor request again.
        showFaild();
    }

    @Override
    public void onRetry() {
        getPresenter().CounselorHomeRequestList(0, 1, "12");
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        finish();
    }
}
