/*
 * Shows one article and its comment thread, for the article id passed as the "id" intent extra.
 * initView sends two presenter requests, and their replies return to resultSuccess tagged 0 (the
 * article) or 1 (a comment page). The article views, including a WebView built in code, live in a
 * header inflated once and handed to the adapter, so comments scroll beneath the article. Comment
 * paging, posting (tag 2) and like toggling all share the data list, the page counter and the
 * adapter. A successful post resets page to 1 and reloads the thread.
 */
package com.welmeria.soulmate.activity.essay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.NewCounselorDetailActivity;
import com.welmeria.soulmate.adapter.EssayCommentAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.essay.EssayCommentListBean;
import com.welmeria.soulmate.bean.essay.EssayCommentListRequest;
import com.welmeria.soulmate.bean.essay.EssayDetailRequest;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.EssayPresenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.L;
import com.welmeria.soulmate.util.SoftKeyboardStateHelper;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.StarBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EssayDetailActivity extends BaseActivity<IView<String>, EssayPresenter> implements IView<String> {
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.iv_reply_edit)
    ImageView ivReplyEdit;
    @BindView(R.id.ed_input_txt)
    EditText edInputTxt;
    @BindView(R.id.tv_txt_send)
    TextView tvTxtSend;
    /**
     * Inflated in initView with no parent and given to the adapter as its header; the article
     * views below are found inside it by findViewById rather than by ButterKnife, so they stay
     * null until initView has run.
     */
    private View headView;
    private String essayId;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvSelect;
    private TextView tvShuJie;
    LinearLayout lineLayout;
    WebView webView;
    private TextView tvTime;
    private TextView tvReadNum;
    private CircleImageView ivHeadImg;
    private StarBar starBar;
    EssayCommentAdapter adapter;
    private SoftKeyboardStateHelper keyboardStateHelper;
    /**
     * Holds only the newest comment page from the server; data is the accumulated list the adapter
     * shows, and each non-empty page is appended to it.
     */
    private List<EssayCommentListBean> data1 = new ArrayList<>();
    private List<EssayCommentListBean> data = new ArrayList<>();
    /**
     * Comment draft, copied from the input only when send is tapped and cleared only after a
     * successful post, so after a failed post the keyboard listener puts the same text back into
     * the input.
     */
    private String content = "";
    /**
     * Next comment page to request, starting at 1; it advances only after a non-empty page has
     * been added, so an empty reply leaves it unchanged.
     */
    private int page = 1;
    private int size = 20;
    /**
     * Time in milliseconds of the last accepted send tap; 0 means nothing has been sent yet, which
     * skips the throttle check.
     */
    private long lastTime;
    private long duration = 5000L;
    private TextView tvContent;
    private TextView tvCommentTitle;
    /**
     * Null until the article request succeeds; the tvSelect click checks for null before reading
     * the author id from it.
     */
    private EssayDetailRequest.DetailBean.DetailInfo detailInfo;

    /**
     * Starts the screen for one article; initView reads the id back under the same "id" key.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, EssayDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_essay_detail;
    }

    @Override
    protected EssayPresenter createPresenter() {
        return new EssayPresenter();
    }

    @Override
    public void initView() {
        headTitle.setText("文章详情");
        showLoading();
        // The id must be read before the two requests below, because both send it.
        essayId = getIntent().getStringExtra("id");
        showLoading();
        getPresenter().getEssayDetail(0, essayId);
        getPresenter().essayCommentList(1, essayId, page, size);

        headView = LayoutInflater.from(context).inflate(R.layout.top_eassy_detail, null);
        tvTitle = headView.findViewById(R.id.tv_title);
        tvName = headView.findViewById(R.id.tv_name);
        tvSelect = headView.findViewById(R.id.tv_select);
        tvShuJie = headView.findViewById(R.id.tv_shujie);
        lineLayout = headView.findViewById(R.id.ll_content);
        tvTime = headView.findViewById(R.id.tv_time);
        tvReadNum = headView.findViewById(R.id.tv_read_num);
        ivHeadImg = headView.findViewById(R.id.iv_head_img);
        starBar = headView.findViewById(R.id.starBar);
        tvCommentTitle = headView.findViewById(R.id.tv_comment_title);
        tvCommentTitle.setVisibility(View.GONE);
        // The WebView is created in code and added to the header layout at full width and height;
        // its page-finished callback in initListener hides the loading view shown above, and
        // onDestroy destroys it.
        webView = new WebView(context);
        lineLayout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int density = dm.densityDpi;

        // The adapter wraps the same data list that resultSuccess and the like callbacks change,
        // so those changes appear after notifyDataSetChanged or setNewData.
        adapter = new EssayCommentAdapter(data, context);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        adapter.setHeaderView(headView);
        recycleview.setAdapter(adapter);
        keyboardStateHelper = new SoftKeyboardStateHelper(getWindow().getDecorView());
        keyboardStateHelper.setNavigation(UtilsScreen.getNavigationHeight(activity));
        keyboardStateHelper.setContext(this);
        keyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyBoardStateListener() {

            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                // While the keyboard is open, the send text replaces the reply icon and any unsent
                // draft is restored into the input.
                tvTxtSend.setVisibility(View.VISIBLE);
                ivReplyEdit.setVisibility(View.GONE);
                edInputTxt.setText(content);
            }

            @Override
            public void onSoftKeyBoardClosed() {
                // Closing the keyboard empties the input and restores the hint, but content keeps
                // whatever was last sent.
                tvTxtSend.setVisibility(View.GONE);
                ivReplyEdit.setVisibility(View.VISIBLE);
                edInputTxt.setText("");
                edInputTxt.setHint("参与言论");
            }
        });


    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reuses the current page value, which resultSuccess has already moved past the
                // last page it added.
                getPresenter().essayCommentList(1, essayId, page, size);
            }
        }, recycleview);
        // Toggles a like on a comment: state 0 sends an add request and any other state sends a
        // delete request, each with its own one-off callback, so these replies never reach this
        // activity's resultSuccess.
        adapter.setOnItemClickListener(new DialogInterface<EssayCommentListBean>() {
            @Override
            public void clickSend(int index, EssayCommentListBean item) {
                // Returns before any request when UtilsIntent.isLoad reports false.
                if (!UtilsIntent.isLoad(context)) return;
                if (item.getState() == 0) {
                    getPresenter().essayAddPrise(-1, item.getComment_id() + "", new IView<String>() {
                        @Override
                        public void requestLoading() {
                            showLoading();
                        }

                        @Override
                        public void resultSuccess(int needId, String result) {
                            hideLoading();
                            BaseEntity baseEntity = UtilsGson.getModelfromJson(result, BaseEntity.class);
                            if (UtilsGson.isSuccess(baseEntity)) {
                                // On success the item is marked liked and its count goes up by
                                // one, then it is stored at index - 1, so index runs one ahead of
                                // the data position; for example, index 3 updates data[2].
                                item.setState(1);
                                item.setPraise_num(item.getPraise_num() + 1);
                                data.set(index - 1, item);
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void resultFailure(String error) {
                            hideLoading();
                        }
                    });
                } else {
                    getPresenter().essayDelPrise(-1, item.getComment_id() + "", new IView<String>() {
                        @Override
                        public void requestLoading() {
                            showLoading();
                        }

                        @Override
                        public void resultSuccess(int needId, String result) {
                            hideLoading();
                            BaseEntity baseEntity = UtilsGson.getModelfromJson(result, BaseEntity.class);
                            if (UtilsGson.isSuccess(baseEntity)) {
                                // Mirror of the add path: state returns to 0 and the count drops
                                // by one before the list is redrawn.
                                item.setState(0);
                                data.set(index - 1, item);
                                item.setPraise_num(item.getPraise_num() - 1);
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void resultFailure(String error) {
                            hideLoading();
                        }
                    });
                }
            }
        });
        tvShuJie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns if the article has not loaded yet, because the author id comes from
                // detailInfo.
                if (detailInfo == null) return;
                NewCounselorDetailActivity.launch(context, detailInfo.getU_id() + "");
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The loading view shown in initView stays up until the article HTML has finished
                // loading here, even though the detail reply itself calls showSuccess earlier.
                hideLoading();
            }
        });
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int needId, String result) {
        // Dispatches on the tag sent with each request: 0 is the article, 1 a comment page, 2 a
        // posted comment; any other tag is only logged.
        switch (needId) {
            case 0://获取文章详情
                showSuccess();
                EssayDetailRequest essayDetailRequest = UtilsGson.getModelfromJson(result, EssayDetailRequest.class);
                if (UtilsGson.isSuccess(essayDetailRequest)) {
                    detailInfo = essayDetailRequest.getData().getInfo();
                    ImgUtils.showImg(context, detailInfo.getLogo(), ivHeadImg);
                    String html = detailInfo.getContent();
                    webView.getSettings().setDefaultTextEncodingName("utf-8");
                    // The body is loaded as an inline HTML string with a null base URL, decoded as
                    // UTF-8, rather than fetched from a page address.
                    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    tvName.setText(detailInfo.getUser_name());
                    tvReadNum.setText("阅读量：" + detailInfo.getBrowse_num());
                    tvTime.setText(detailInfo.getCreate_time());
                    starBar.setStarMark(detailInfo.getUser_level());
                    tvTitle.setText(detailInfo.getTitle());
                    // An author id of 0 hides both author buttons, so tvSelect has nothing to
                    // open.
                    if (detailInfo.getU_id() == 0) {
                        tvSelect.setVisibility(View.GONE);
                        tvShuJie.setVisibility(View.GONE);
                    }

                }
                break;
            case 1://获取评论列表
                showSuccess();
                EssayCommentListRequest essayCommentListRequest = UtilsGson.getModelfromJson(result, EssayCommentListRequest.class);
                if (UtilsGson.isSuccess(essayCommentListRequest)) {
                    data1 = essayCommentListRequest.getData().getInfo().getData();
                    // An empty page ends load-more without changing page or data; the comment
                    // title shows only if earlier pages left comments in data.
                    if (data1.size() == 0) {
                        if (data.size() == 0) {
                            tvCommentTitle.setVisibility(View.GONE);
                        } else {
                            tvCommentTitle.setVisibility(View.VISIBLE);
                        }
                        adapter.loadMoreEnd();
                        return;
                    }
                    // Page 1 replaces the list, which covers both the first load and the reload
                    // after posting; later pages are appended. For example, two 20-item pages
                    // leave page at 3 and data holding 40 comments.
                    if (page == 1) {
                        data.clear();
                    }
                    page++;
                    data.addAll(data1);
                    if (data.size() == 0) {
                        tvCommentTitle.setVisibility(View.GONE);
                    } else {
                        tvCommentTitle.setVisibility(View.VISIBLE);
                    }
                    adapter.setNewData(data);
                    adapter.loadMoreComplete();
                }
                break;
            case 2://评论上传
                hideLoading();
                BaseEntity baseEntity = UtilsGson.getModelfromJson(result, BaseEntity.class);
                if (UtilsGson.isSuccess(baseEntity)) {
                    // After a successful post, page returns to 1 and the draft is cleared; page 1
                    // is then fetched again, so the new comment appears in a rebuilt list.
                    page = 1;
                    content = "";
                    UtilsSnack.getInstance(activity).showSuccess("发布成功！");
                    getPresenter().essayCommentList(1, essayId, page, size);
                }
                break;
            default:
                L.i("未匹配");
                break;
        }
    }

    @Override
    public void resultFailure(String error) {
        // Any failed request, whatever its tag, hides the loading view and shows the error text as
        // a warning.
        hideLoading();
        UtilsSnack.getInstance(activity).showWaring(error);
    }

    @OnClick({R.id.head_back, R.id.tv_txt_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.tv_txt_send:
                // Returns before reading the input when UtilsIntent.isLoad reports false.
                if (!UtilsIntent.isLoad(context)) return;
                content = edInputTxt.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    // Throttle: if the last send was at 10,000 ms, a tap at 13,000 ms gives 3,000
                    // < 5,000 and is refused, while a tap at 15,000 ms gives 5,000 and is allowed.
                    if (lastTime != 0 && (System.currentTimeMillis() - lastTime) < duration) {
                        UtilsSnack.getInstance(activity).showWaring("您的提交太过频繁，请稍后再试");
                        return;
                    }
                    // The time is recorded before the request, so a post that then fails still
                    // starts the 5-second wait.
                    lastTime = System.currentTimeMillis();
                    showLoading();
                    getPresenter().essayComment(2, essayId, content);
                } else {
                    UtilsSnack.getInstance(activity).showSuccess("请输入内容！");
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the WebView from its parent layout and destroys it when the activity is
        // destroyed.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
        }
    }
}
