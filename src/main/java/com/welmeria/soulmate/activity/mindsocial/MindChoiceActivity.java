/*
 * Shows the tag configs held in GlobalData as a list and hands the tapped row's config id and
 * value back to the caller as an activity result. launch opens it with request code 1 and a
 * slide-up animation. The finish override plays the matching exit animation on every close,
 * whether by a row tap or by the cancel button. initListener attaches its handler to the adapter
 * built in initView, so it depends on initView having run first.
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

public class MindChoiceActivity extends TranslucentBarBaseActivity {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_edit)
    TextView headEdit;
    @BindView(R.id.iv_head_right_img)
    ImageView ivHeadRightImg;
    private BaseQuickAdapter<TagConfigDao, BaseViewHolder> adapter;
    /**
     * Replaced in initView by the GlobalData list; the adapter and the click handler share this
     * one reference, so a click position indexes the row that was shown.
     */
    private List<TagConfigDao> data = new ArrayList<>();

    public static void launch(final Activity activity) {
        Intent intent = new Intent(activity, MindChoiceActivity.class);
        // Request code 1 is the code MindPublishActivity checks before it reads the "id" and
        // "name" extras from the result.
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.bottom_in_300, R.anim.fade_out);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mind_choice;
    }

    @Override
    protected void initView() {
        headEdit.setVisibility(View.VISIBLE);
        // The back arrow is hidden, and the right-hand header text becomes the cancel button
        // instead.
        headBack.setVisibility(View.GONE);
        headEdit.setText("取消");
        headEdit.setTextColor(context.getResources().getColor(R.color.colorTitle));
        headTitle.setText("选择心事圈");

        //列表适配器进行数据填充和格式化
        data = GlobalData.getTagConfigData();
        adapter = new BaseQuickAdapter<TagConfigDao, BaseViewHolder>(R.layout.item_mind_choice_layout, data) {
            @Override
            protected void convert(BaseViewHolder helper, TagConfigDao dao) {
                // The tag value is wrapped in hashes, e.g. a value of work shows as #work#; the
                // reading count follows its label.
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
                Intent intent = new Intent();
                intent.putExtra("id", data.get(position).getConfig_id());
                intent.putExtra("name", data.get(position).getValue());
                // RESULT_OK together with both extras is what lets the caller record the chosen
                // tag.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.head_edit)
    public void onViewClicked() {
        // Closes without setResult, so the caller gets RESULT_CANCELED and keeps its previous tag.
        finish();

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit animation replaces the default transition for every
        // way this screen closes.
        overridePendingTransition(R.anim.fade_in_100, R.anim.bottom_out_300);
    }
}
