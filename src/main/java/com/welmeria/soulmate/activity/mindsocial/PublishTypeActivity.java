/*
 * Presents a chooser of four post types for one community tag, opened with a bottom slide-in and
 * closed with a matching slide-out. launch stores the tag under "id", initView copies it into
 * tag_id, and each type row opens MindPublishActivity with its own type int from 0 to 3 plus that
 * tag. Taps on the back text or on the top and bottom areas close the chooser, and an OK result
 * for request code 1 closes it too.
 */
package com.welmeria.soulmate.activity.mindsocial;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;

public class PublishTypeActivity extends TranslucentBarBaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_xinshi_layout)
    RelativeLayout rlXinshiLayout;
    @BindView(R.id.rl_help_layout)
    RelativeLayout rlHelpLayout;
    @BindView(R.id.rl_story_layout)
    RelativeLayout rlStoryLayout;
    @BindView(R.id.rl_discuss_layout)
    RelativeLayout rlDiscussLayout;
    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;
    @BindView(R.id.tv_title_xinshi)
    TextView tvTitleXinshi;
    @BindView(R.id.tv_title_help)
    TextView tvTitleHelp;
    @BindView(R.id.tv_title_story)
    TextView tvTitleStory;
    @BindView(R.id.tv_title_discuss)
    TextView tvTitleDiscuss;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout rlBottomLayout;
    /**
     * Starts as an empty string; initView replaces it with the intent extra, which is null if
     * launched without "id".
     */
    private String tag_id = "";

    /**
     * The enter animation is overridden on the calling activity right after startActivity, so the
     * chooser slides in from the bottom.
     */
    public static void launch(Activity activity, String tag) {
        Intent intent = new Intent(activity, PublishTypeActivity.class);
        intent.putExtra("id", tag);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.bottom_in_300, R.anim.fade_out);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_type;
    }

    @Override
    protected void initView() {
        // Reads the same "id" key that launch writes.
        tag_id = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.rl_xinshi_layout, R.id.rl_help_layout, R.id.rl_story_layout, R.id.rl_discuss_layout, R.id.tv_back, R.id.rl_top_layout, R.id.rl_bottom_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The top and bottom areas act like the back text, so tapping outside the type rows
            // dismisses the chooser.
            case R.id.rl_bottom_layout:
            case R.id.rl_top_layout:
            case R.id.tv_back:
                finish();
                break;
            // The four rows map to type ints in layout order: xinshi 0, help 1, story 2, discuss
            // 3.
            case R.id.rl_xinshi_layout:
                MindPublishActivity.launch(activity, 0, tag_id);
                break;
            case R.id.rl_help_layout:
                MindPublishActivity.launch(activity, 1, tag_id);
                break;
            case R.id.rl_story_layout:
                MindPublishActivity.launch(activity, 2, tag_id);
                break;
            case R.id.rl_discuss_layout:
                MindPublishActivity.launch(activity, 3, tag_id);
                break;
            default:
                break;
        }
    }

    /**
     * Overriding finish applies the slide-down exit to every close path, including the click cases
     * and onActivityResult.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in_100, R.anim.bottom_out_300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1 closes the chooser; any other result leaves it
        // open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            finish();
        }
    }
}
