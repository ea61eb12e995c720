/*
 * Shows one friend's reply to a question as a header, with the nested replies below it, and lets
 * the user page through them, reply, delete and open an author's profile. The launching activity
 * passes the header's data as intent extras. initView reads them, fills the header and requests
 * page 1, and initListener wires keyboard, dialog, refresh and load-more listeners onto the views
 * that initView built. Every network result comes back through resultSuccess, whose integer tag
 * picks how the JSON is parsed and applied to the shared data list and page counter. tempQuestion
 * holds the reply being answered; when it is null, a send goes to the header reply.
 */
package com.welmeria.soulmate.activity.mindsocial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.editmsg.UserMsgShowActivity;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.mind.FriendToFriendRequest;
import com.welmeria.soulmate.bean.mind.QuestionUserAnswerBean;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.WenDaPresenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.SoftKeyboardStateHelper;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.customer.RefreshHeadView;
import com.welmeria.soulmate.view.dialog.ReplyOperateDialog;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述    密友回复详情
 */


public class FriendReplyDetailActivity extends BaseActivity<IView<String>, WenDaPresenter> implements IView<String> {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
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
    @BindView(R.id.ll_input_txt)
    LinearLayout llInputTxt;
    @BindView(R.id.refreshlayout)
    PtrClassicFrameLayout refreshlayout;
    /**
     * Inflated header that shows the top reply; its child views are kept in fields below so
     * initView can fill them and initListener can attach clicks to them.
     */
    View headView;
    BaseQuickAdapter adapter;
    RelativeLayout rlOperate;

    /**
     * Opens this screen for result with request code 2, so the caller learns of replies or
     * deletions through the RESULT_OK set in resultSuccess. The header's avatar, name, text and
     * time come from bean; questionId is stored under "id" and pid under "/Timer/filter".
     */
    public static void launch(Activity activity, String uid, String questionId, String pid, QuestionUserAnswerBean bean) {
        Intent intent = new Intent(activity, FriendReplyDetailActivity.class);
        intent.putExtra("id", questionId);
        intent.putExtra("user_id", uid);
        intent.putExtra("/Timer/filter", pid);
        intent.putExtra("img", bean.getLogo());
        intent.putExtra("name", bean.getUser_name());
        intent.putExtra("content", bean.getAnswer_text());
        intent.putExtra("time", bean.getCreated_time());
        activity.startActivityForResult(intent, 2);
    }

    /**
     * data1 holds only the page just parsed; data is the accumulated list the adapter renders, and
     * a tag-2 reload replaces it with a new list.
     */
    private List<QuestionUserAnswerBean> data1 = new ArrayList<>();
    private List<QuestionUserAnswerBean> data = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it advances after each non-empty page and goes back to
     * 1 on pull-to-refresh.
     */
    private int page = 1;
    private InputMethodManager inputMethodManager;
    private SoftKeyboardStateHelper keyboardStateHelper;
    private String question_user_id;
    private String question_id;
    private String img;
    private String name;
    private String content;
    private String time;
    private String userId;
    private ReplyOperateDialog replyOperateDialog;
    /**
     * Nested reply the user is answering, or null to answer the header reply; it is set by item
     * clicks or the dialog and cleared when the keyboard closes.
     */
    QuestionUserAnswerBean tempQuestion;
    private SoulAlertDialog soulAlertDialogTxt, soulAlertDialogTxt2;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvContent;
    private ImageView ivHead;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_friend_reply_detail;
    }

    @Override
    protected WenDaPresenter createPresenter() {
        return new WenDaPresenter();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The extras are read under keys that differ from the field names: "id" feeds
        // question_user_id and "/Timer/filter" feeds question_id.
        question_user_id = intent.getStringExtra("id");
        question_id = intent.getStringExtra("/Timer/filter");
        img = intent.getStringExtra("img");
        name = intent.getStringExtra("name");
        time = intent.getStringExtra("time");
        content = intent.getStringExtra("content");
        userId = intent.getStringExtra("user_id");
        refreshlayout.setHeaderView(new RefreshHeadView(context));
        headTitle.setText("密友回复详情");
        showLoading();
        // The header reuses the item layout but is filled directly from the extras rather than
        // through convert, so its operate button and avatar are wired separately in initListener.
        headView = LayoutInflater.from(context).inflate(R.layout.item_friend_to_friend, null);
        tvName = headView.findViewById(R.id.item_name);
        tvTime = headView.findViewById(R.id.item_time);
        tvContent = headView.findViewById(R.id.item_content);
        ivHead = headView.findViewById(R.id.item_head_img);
        rlOperate = headView.findViewById(R.id.item_operate);
        tvName.setText(name);
        tvContent.setText(content);
        tvTime.setText(time);
        ImgUtils.showImgHead(context, img, ivHead);

        // Asks for page 1 with ten replies, tagged 0, so resultSuccess case 0 replaces the list.
        getPresenter().getFriendToFriendReplyList(0, question_user_id, page, 10);
        adapter = new BaseQuickAdapter<QuestionUserAnswerBean, BaseViewHolder>(R.layout.item_friend_to_friend, data) {
            @Override
            protected void convert(BaseViewHolder helper, final QuestionUserAnswerBean item) {
                ImgUtils.showImgHead(context, item.getLogo(), (ImageView) helper.getView(R.id.item_head_img));
                helper.setText(R.id.item_name, item.getUser_name());
                helper.setText(R.id.item_time, item.getCreated_time());
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#3FB9FB"));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {

                    }
                };
                // The text reads "回复", then the parent author's name, a full-width colon and the
                // answer. The colour span starts at index 2 because "回复" is two characters; for a
                // parent name "Ann" it covers indices 2 to 5, exactly the name, in blue #3FB9FB.
                String content = "回复" + item.getParent_user_name() + "：" + item.getAnswer_text();
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3FB9FB"));
                stringBuilder.setSpan(span, 2, item.getParent_user_name().length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                TextView itemContent = helper.getView(R.id.item_content);
                itemContent.setMovementMethod(LinkMovementMethod.getInstance());
                helper.setText(R.id.item_content, stringBuilder);
                // The operate button opens the shared dialog for this item and shows delete only
                // when the item's author id equals the logged-in user id, compared as strings.
                helper.setOnClickListener(R.id.item_operate, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replyOperateDialog.setQuestionUserListBean(item);
                        if (item.getUser_id().equals("" + Global.getUserInfoBean().getUserId())) {
                            replyOperateDialog.setDeleteShow(true);
                        } else {
                            replyOperateDialog.setDeleteShow(false);
                        }
                        replyOperateDialog.show();
                    }
                });
                // Tapping the row or its text makes this item the target of the next send: the
                // hint names its author and the keyboard is toggled open, which shows the send
                // button through the keyboard listener.
                helper.setOnClickListener(R.id.ll_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tempQuestion = item;
                        edInputTxt.setHint("回复 " + item.getUser_name());
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
                helper.setOnClickListener(R.id.item_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tempQuestion = item;
                        edInputTxt.setHint("回复 " + item.getUser_name());
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
                // Tapping the avatar opens that author's profile.
                helper.setOnClickListener(R.id.item_head_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserMsgShowActivity.launch(context, item.getUser_id(), false);
                    }
                });
            }
        };
        // The header becomes adapter position 0, so adapter.getItemCount() counts it along with
        // the replies.
        adapter.setHeaderView(headView);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        // initListener attaches its callback to this dialog, so the dialog must exist before
        // initListener runs.
        replyOperateDialog = new ReplyOperateDialog(context);
        // Send stays hidden until the keyboard opens; the keyboard listener swaps it with the edit
        // icon.
        tvTxtSend.setVisibility(View.GONE);
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultFailure(String json) {
        // Any failed request clears the loading state, stops the refresh header and marks
        // load-more as failed.
        showSuccess();
        refreshlayout.refreshComplete();
        adapter.loadMoreFail();
    }

    @Override
    public void initListener() {
        super.initListener();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        keyboardStateHelper = new SoftKeyboardStateHelper(getWindow().getDecorView());
        keyboardStateHelper.setNavigation(UtilsScreen.getNavigationHeight(activity));
        keyboardStateHelper.setContext(this);
        // Keyboard visibility drives the input bar. Opening it shows send and hides the edit icon.
        // Closing it reverses that, forgets tempQuestion and restores the default hint, so a
        // target chosen earlier does not carry over to a later send.
        keyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyBoardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                tvTxtSend.setVisibility(View.VISIBLE);
                ivReplyEdit.setVisibility(View.GONE);
            }

            @Override
            public void onSoftKeyBoardClosed() {
                tvTxtSend.setVisibility(View.GONE);
                ivReplyEdit.setVisibility(View.VISIBLE);
                tempQuestion = null;
                edInputTxt.setHint("你的言语值得被倾听......");
            }
        });
        // Dialog callback: type 1 starts a reply and type 2 deletes. A non-null bean means a
        // nested reply was chosen, so delete uses tag 1 with its id. A null bean means the header,
        // so delete uses tag 4 with question_user_id, and a successful tag-4 result closes this
        // screen.
        replyOperateDialog.setDialogInterface(new DialogInterface<QuestionUserAnswerBean>() {
            @Override
            public void clickSend(int type, QuestionUserAnswerBean bean) {
                tempQuestion = bean;
                if (tempQuestion != null) {
                    switch (type) {
                        case 1:
                            edInputTxt.setHint("回复 " + bean.getUser_name());
                            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            break;
                        case 2:
                            getPresenter().deleteReply(1, "" + bean.getId());
                            break;
                    }
                } else {
                    switch (type) {
                        case 1:
                            edInputTxt.setHint("回复 " + name);
                            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            break;
                        case 2:
                            getPresenter().deleteReply(4, "" + question_user_id);
                            break;
                    }
                }

                replyOperateDialog.dismiss();
            }
        });
        // The header's operate button passes a null bean so the dialog callback takes the header
        // branch; delete is offered only when the "user_id" extra matches the logged-in id.
        rlOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyOperateDialog.setQuestionUserListBean(null);
                if (userId.equals("" + Global.getUserInfoBean().getUserId())) {
                    replyOperateDialog.setDeleteShow(true);
                } else {
                    replyOperateDialog.setDeleteShow(false);
                }
                replyOperateDialog.show();
            }
        });
        // Pull-to-refresh restarts from page 1 with tag 0, which case 0 treats as replace rather
        // than append.
        refreshlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getPresenter().getFriendToFriendReplyList(0, question_user_id, page, 10);
            }
        });
        adapter.setEnableLoadMore(true);
        // Load-more requests the current page; case 0 advances page only after a non-empty result,
        // so a failed request asks for the same page again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().getFriendToFriendReplyList(0, question_user_id, page, 10);
            }
        }, recycleview);
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserMsgShowActivity.launch(context, userId, false);
            }
        });
    }

    @Override
    public void resultSuccess(int type, String result) {
        showSuccess();
        // Tags: 0 paged list, 1 nested-reply delete, 2 list reload after a change, 3 reply sent, 4
        // header reply deleted. Each matches the first argument of the presenter call that issued
        // it in this class.
        switch (type) {
            case 0:
                FriendToFriendRequest request = UtilsGson.getModelfromJson(result, FriendToFriendRequest.class);
                data1.clear();
                // Only code "002" is read as data, and "005" just ends load-more; with any other
                // code or unparsable JSON, case 0 only stops the refresh header.
                if (request != null && request.getCode().equals("002")) {
                    data1 = request.getData().getQuestion_user_answer_list();
                    // An empty page clears the shown list if it is page 1, ends load-more and
                    // returns without advancing page.
                    if (data1.size() == 0) {
                        if (page == 1) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        refreshlayout.refreshComplete();
                        adapter.loadMoreEnd();
                        return;
                    } else {
                        // Page 1 replaces the list and later pages append; for example, after
                        // pages 1 and 2 of ten each, data holds 20 and page is 3.
                        if (page != 1) {
                            data.addAll(data1);
                        } else {
                            data.clear();
                            data.addAll(data1);
                        }
                        adapter.setNewData(data);
                        adapter.loadMoreComplete();
                    }
                    page++;
                } else if (request != null && request.getCode().equals("005")) {
                    adapter.loadMoreEnd();
                }
                refreshlayout.refreshComplete();
                break;
            case 1:
                BaseEntity entity2 = UtilsGson.getModelfromJsonToast(result, BaseEntity.class);
                if (UtilsGson.isSuccess(entity2)) {
                    setResult(RESULT_OK);
                    // After a delete, reloads page 1 sized to the current count so the list keeps
                    // its loaded length in one request; for example, with 20 loaded it asks for
                    // 20.
                    getPresenter().getFriendToFriendReplyList(2, question_user_id, 1, data.size());
                }
                break;
            case 2:
                FriendToFriendRequest request2 = UtilsGson.getModelfromJson(result, FriendToFriendRequest.class);
                if (UtilsGson.isSuccess(request2)) {
                    // Replaces data with the parsed list and hands that list to the adapter, then
                    // scrolls to the last row, whose index counts the header.
                    data = request2.getData().getQuestion_user_answer_list();
                    adapter.setNewData(data);
                    recycleview.scrollToPosition(adapter.getItemCount() - 1);
                }
                break;
            case 3:
                BaseEntity entity = UtilsGson.getModelfromJsonToast(result, BaseEntity.class);
                if (UtilsGson.isSuccess(entity)) {
                    UtilsSnack.getInstance(activity).showSuccess("回复成功！");
                    setResult(RESULT_OK);
                    // After a reply, reloads one more than the current count so the new reply is
                    // included; for example, with 20 loaded it asks for 21.
                    getPresenter().getFriendToFriendReplyList(2, question_user_id, 1, data.size() + 1);
                }
                break;
            case 4:
                BaseEntity entity4 = UtilsGson.getModelfromJsonToast(result, BaseEntity.class);
                if (UtilsGson.isSuccess(entity4)) {
                    setResult(RESULT_OK);
                    outLogFinish();
                }
                break;

        }
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.head_back, R.id.tv_txt_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.tv_txt_send:
                try {
                    // Only an identity of 0 may send. If reading the stored user info throws
                    // ClassCastException, role is checked instead, with the same rule.
                    if (Global.getUserInfoBeanX().getIdentity() != 0) {
                        UtilsSnack.getInstance(activity).showError("请到疏解师端回复帖子！");
                        return;
                    }
                } catch (ClassCastException c) {
                    if (Global.getUserInfoBean().getRole() != 0) {
                        UtilsSnack.getInstance(activity).showError("请到疏解师端回复帖子！");
                        return;
                    }
                }

                // Empty text is rejected before any request is made.
                if (TextUtils.isEmpty(edInputTxt.getText().toString())) {
                    UtilsSnack.getInstance(activity).showWaring("回复内容不能为空！");
                    return;
                }
                // With no target chosen, the reply goes to the header using question_id and
                // question_user_id from the extras; otherwise it goes to the chosen item using its
                // question id and id. The input is cleared right after the request is sent, not on
                // success.
                if (UtilsIntent.isLoad(context)) {
                    if (tempQuestion == null) {
                        getPresenter().friendReplyToFriend(3, question_id, question_user_id, edInputTxt.getText().toString());
                    } else {
                        getPresenter().friendReplyToFriend(3, "" + tempQuestion.getQuestion_id(), "" + tempQuestion.getId(), edInputTxt.getText().toString());

                    }
                    showLoading();
                    edInputTxt.setText("");
                }
                break;
        }
    }
}
