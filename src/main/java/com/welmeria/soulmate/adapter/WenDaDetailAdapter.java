/*
 * Binds each answer in a question-detail list to a row, showing either a voice clip with a
 * buffering progress bar or a text body, and wires taps for chat, praise, best-answer marking,
 * profile and admire screens. Playback state lives in index and progress: the host calls setIndex
 * and setProgress and then refreshes, and convert compares index with each row's layout position
 * to decide which row shows buffering. Voice taps first request storage read permission and then
 * pass position, audio URL and holder to playInterface. Praise and best-answer taps go to
 * dialogInterface with a numeric code and the answer id.
 */
package com.welmeria.soulmate.adapter;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.AdmireActivity;
import com.welmeria.soulmate.activity.NewCounselorDetailActivity;
import com.welmeria.soulmate.bean.wenda.WenDaDetailRequest;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsChat;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.permission.Permission;
import com.welmeria.soulmate.util.permission.RxPermissions;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

public class WenDaDetailAdapter extends BaseQuickAdapter<WenDaDetailRequest.ListBean, BaseViewHolder> {
    private Context context;
    private RxPermissions rxPermissions;
    /**
     * Layout position of the row whose audio is loading; -1 matches no row, so every row shows its
     * plain duration.
     */
    private int index = -1;
    /**
     * Buffering percent, shown only on the row at index; it is set from outside before a refresh.
     */
    private int progress = 0;
    /**
     * Controls both the visibility of item_set_zuijia and whether its tap is forwarded.
     */
    private boolean isShowBestSet = false;
    public DialogInterface2<String, BaseViewHolder> playInterface;
    private DialogInterface<String> dialogInterface;
    /**
     * Holder of the row at index. It is stored on a voice tap and again during binding so callers
     * can reach the row that is buffering.
     */
    BaseViewHolder helper;

    public BaseViewHolder getHelper() {
        return helper;
    }

    public void setHelper(BaseViewHolder helper) {
        this.helper = helper;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setPlayInterface(DialogInterface2<String, BaseViewHolder> playInterface) {
        this.playInterface = playInterface;
    }

    public void setDialogInterface(DialogInterface<String> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public void setShowBestSet(boolean showBestSet) {
        isShowBestSet = showBestSet;
    }

    public WenDaDetailAdapter(int layoutResId, List<WenDaDetailRequest.ListBean> data, Context cont, RxPermissions rxPermissions) {
        super(layoutResId, data);
        this.context = cont;
        this.rxPermissions = rxPermissions;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WenDaDetailRequest.ListBean item) {
        ImgUtils.showImgHead(context, item.getUserLogo(), ((ImageView) helper.getView(R.id.item_head_img)));
        helper.setText(R.id.item_name, item.getUserName());
        helper.setText(R.id.item_time, item.getAnswerTimer());
        helper.setText(R.id.item_skill, item.getUserTitle());
        helper.setVisible(R.id.item_set_zuijia, isShowBestSet);
        // Appending an empty string picks the text overload of setText; an int alone would be
        // taken as a string resource id.
        helper.setText(R.id.tv_zan_num, item.getHelpTotal() + "");
        // Any value but "0", null included, shows the red icon.
        if ("0".equals(item.getQuestionHasPraise())) {
            helper.setBackgroundRes(R.id.iv_zan_img, R.drawable.ic_zan_gray);
        } else {
            helper.setBackgroundRes(R.id.iv_zan_img, R.drawable.ic_zan_red);
        }
        // Only the tag "300" shows item_zuijia; setVisible(false) would leave the view INVISIBLE
        // and still taking space, so the else branch uses GONE instead.
        if (item.getAnswerTag().equals("300")) {
            helper.setVisible(R.id.item_zuijia, true);
        } else {
            helper.getView(R.id.item_zuijia).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getAudio())) {
            ProgressBar progressRx = helper.getView(R.id.progress_rx);
            // Views are recycled, so the else branch resets the bar and label on every row that is
            // not at index.
            if (index == helper.getLayoutPosition()) {
                progressRx.setProgress(progress);
                this.helper = helper;
                // Example: progress 40 hides the voice icon (INVISIBLE keeps its space) and the
                // label shows the buffering text with 40%; at 0, or at 95 and above, the icon and
                // the answer duration come back.
                if (progress == 0 || progress >= 95) {
                    helper.getView(R.id.item_voice).setVisibility(View.VISIBLE);
                    helper.setText(R.id.item_audio_time, item.getAnswerDuration());
                } else {
                    helper.getView(R.id.item_voice).setVisibility(View.INVISIBLE);
                    helper.setText(R.id.item_audio_time, "缓冲中" + progress + "%");
                }
            } else {
                progressRx.setProgress(0);
                helper.getView(R.id.item_voice).setVisibility(View.VISIBLE);
                helper.setText(R.id.item_audio_time, item.getAnswerDuration());
            }
            // Audio answers hide the text body; the else branch does the reverse.
            helper.getView(R.id.item_content).setVisibility(View.GONE);
            helper.getView(R.id.rl_audio_layout).setVisibility(View.VISIBLE);
            helper.setOnClickListener(R.id.rl_audio_layout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (playInterface != null) {
                        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // The position passed is one less than the layout position: a
                                    // row at layout position 3 reports 2. Meanwhile index is
                                    // compared with the raw layout position.
                                    playInterface.clickSend(helper.getLayoutPosition() - 1, item.getAudio(), helper);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Denied permission without ask never again
                                    UtilsToast.showToast("已拒绝权限" + permission.name);
                                } else {
                                    UtilsToast.showToast("已拒绝权限" + permission.name + "并不再询问");
                                }
                            }
                        });

                    }

                }
            });
        } else {
            helper.setText(R.id.item_content, item.getAnswerDes());
            helper.getView(R.id.item_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_audio_layout).setVisibility(View.GONE);
        }
        helper.setOnClickListener(R.id.item_chat, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConversationInfo conversationInfo = new ConversationInfo();
                // Nothing opens unless isLoad passes, and the role check below can also stop it.
                if (!UtilsIntent.isLoad(context))
                    return;
                try {
                    // When the Global role is 0 and the user's identity is nonzero, no chat
                    // starts. If getUserInfoBeanX throws ClassCastException, the same test runs
                    // against getUserInfoBean's role.
                    if (Global.getUserInfoBeanX().getIdentity() != 0 && Global.getRole() == 0)
                        return;
                } catch (ClassCastException e) {
                    if (Global.getUserInfoBean().getRole() != 0 && Global.getRole() == 0)
                        return;
                }
                conversationInfo.setId(item.getUserId());//设置聊天会话 ID
                conversationInfo.setTitle(item.getUserName());//设置聊天会话名称
                UtilsChat.startChat(conversationInfo);
            }
        });
        helper.setOnClickListener(R.id.item_set_zuijia, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 0 with the answer id is sent only while isShowBestSet is true and a
                // listener is set.
                if (isShowBestSet && dialogInterface != null)
                    dialogInterface.clickSend(0, item.getAnswerId());
            }
        });
        helper.setOnClickListener(R.id.ll_zan_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogInterface != null) {
                    // Code 1 with the answer id lets the listener tell a praise tap from a
                    // best-answer tap, which uses code 0.
                    dialogInterface.clickSend(1, item.getAnswerId());
                }
            }
        });
        helper.setOnClickListener(R.id.item_head_img, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewCounselorDetailActivity.launch(context, item.getUserId());
            }
        });
        helper.setOnClickListener(R.id.item_admire, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdmireActivity.launch(context,item.getUserId(), "3");
            }
        });
    }
}
