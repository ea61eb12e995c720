/*
 * Shows the same GlobalData tag list and row layout as MindChoiceActivity, but for browsing.
 * Tapping a row opens MindSocialActivity for that row's config id instead of returning a result,
 * and the header back button closes the screen. launch starts it for result with request code 1
 * and the default transition.
 */
package com.welmeria.soulmate.activity.mindsocial;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.db.TagConfigDao;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;
import com.welmeria.soulmate.bean.appdata.GlobalData;
import com.welmeria.soulmate.util.ImgUtils;

import java.util.ArrayList;
import java.util.List;

public class MindChoiceActivity2 extends TranslucentBarBaseActivity {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.iv_head_right_img)
    ImageView ivHeadRightImg;
    private BaseQuickAdapter<TagConfigDao, BaseViewHolder> adapter;
    /**
     * Replaced in initView by the GlobalData list; the adapter and the click handler read the same
     * reference, so click positions line up with the rows shown.
     */
    private List<TagConfigDao> data = new ArrayList<>();

    public static void launch(final Activity activity) {
        Intent intent = new Intent(activity, MindChoiceActivity2.class);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mind_choice;
    }

    @Override
    protected void initView() {
        // Unlike MindChoiceActivity, the header's back button is not hidden here, and the binding
        // routes its clicks to onViewClicked.
        headTitle.setText("心事圈列表");

        //列表适配器进行数据填充和格式化
        data = GlobalData.getTagConfigData();
        adapter = new BaseQuickAdapter<TagConfigDao, BaseViewHolder>(R.layout.item_mind_choice_layout, data) {
            @Override
            protected void convert(BaseViewHolder helper, TagConfigDao dao) {
                // Row text matches MindChoiceActivity: the value wrapped in hashes, the reading
                // count after its label, then the content.
                helper.setText(R.id.item_tv_title, "#" + dao.getValue() + "#");
                ImgUtils.showImgRoundX7(context, dao.getImg_question(), (ImageView) helper.getView(R.id.item_iv_mind_logo));
                helper.setText(R.id.item_tv_read_num, "阅读" + dao.getReading_number());
                helper.setText(R.id.item_tv_content, dao.getContent());
            }
        };
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
    }


    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This list stays open underneath the opened screen; no result is set, so the tap
                // only navigates.
                MindSocialActivity.launch(context, data.get(position).getConfig_id());
            }
        });
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        // Closes only this screen; the caller receives no result data.
        finish();

    }

}
