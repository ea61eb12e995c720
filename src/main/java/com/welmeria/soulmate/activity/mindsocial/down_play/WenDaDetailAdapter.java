/*
 * Renders each answer row of a question-detail list: the author's avatar, name and time, a
 * best-answer label, and either the answer text or a tappable audio bar with its duration. Tapping
 * the audio bar asks for microphone and then storage permission. Only when both are granted does
 * it hand the row's index, the audio value and the holder to the play callback; each denial shows
 * a toast. The host supplies the permission helper at construction and may set the play and
 * best-answer callbacks. It may also toggle the best-answer setting button, which convert reads on
 * each bind.
 */
package com.welmeria.soulmate.activity.mindsocial.down_play;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.NewCounselorDetailActivity;
import com.welmeria.soulmate.bean.wenda.WenDaDetailRequest;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.permission.Permission;
import com.welmeria.soulmate.util.permission.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

public class WenDaDetailAdapter extends BaseQuickAdapter<WenDaDetailRequest.ListBean, BaseViewHolder> {

    private int index = -1;
    /**
     * Used for avatar loading and for launching the counselor screen from the chat button.
     */
    private Context context;
    private RxPermissions rxPermissions;
    /**
     * Read when binding to show the setting button, and again at click time before the best-answer
     * callback runs.
     */
    private boolean isShowBestSet = false;
    /**
     * May be null; the audio tap checks it before asking for any permission.
     */
    public DialogInterface2<String, BaseViewHolder> playInterface;
    private DialogInterface<String> dialogInterface;

    public WenDaDetailAdapter(int layoutResId, List<WenDaDetailRequest.ListBean> data, Context context, RxPermissions rxPermissions) {
        super(layoutResId, data);
        this.context = context;
        this.rxPermissions = rxPermissions;
    }


    public void setPlayInterface(DialogInterface2<String, BaseViewHolder> playInterface) {
        this.playInterface = playInterface;
    }

    public void setDialogInterface(DialogInterface<String> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /**
     * Only rows bound after the change pick up the new visibility; rows already on screen keep
     * theirs until rebound.
     */
    public void setShowBestSet(boolean showBestSet) {
        isShowBestSet = showBestSet;
    }

    /**
     * Runs for every bind on recycled holders, so each branch below sets visibility both ways;
     * dropping one side would carry the previous row's state into this row.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final WenDaDetailRequest.ListBean item) {
        ImgUtils.showImgHead(context, item.getUserLogo(), ((ImageView) helper.getView(R.id.item_head_img)));
        helper.setText(R.id.item_name, item.getUserName());
        helper.setText(R.id.item_time, item.getAnswerTimer());
        //显示最佳设置
        helper.setVisible(R.id.item_set_zuijia, isShowBestSet);

        //判断是否显示最佳回答标签
        if (item.getAnswerTag().equals("300")) {
            helper.setVisible(R.id.item_zuijia, true);
        } else {
            // GONE removes the label from the layout for any tag other than the exact string 300.
            helper.getView(R.id.item_zuijia).setVisibility(View.GONE);
        }

        //判断是文字还是音频
        if (TextUtils.isEmpty(item.getAudio())) {
            // TextUtils.isEmpty also accepts null, so a null or empty audio value falls to this
            // text branch.
            helper.setText(R.id.item_content, item.getAnswerDes());
            helper.getView(R.id.item_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_audio_layout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_content).setVisibility(View.GONE);
            helper.getView(R.id.rl_audio_layout).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_audio_time, item.getAnswerDuration());
            // The listener is set only on audio rows; a recycled holder later showing text keeps
            // it, but the audio bar is GONE then and cannot be tapped.
            helper.setOnClickListener(R.id.rl_audio_layout, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (null != playInterface) {
                        // The requests run in turn: storage is asked only inside the microphone
                        // result, so a refused microphone ends the chain without a storage prompt.
                        rxPermissions
                                .requestEach(android.Manifest.permission.RECORD_AUDIO)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            rxPermissions
                                                    .requestEach(android.Manifest.permission
                                                            .WRITE_EXTERNAL_STORAGE)
                                                    .subscribe(new Consumer<Permission>() {
                                                        @Override
                                                        public void accept(Permission permission)
                                                                throws Exception {
                                                            if (permission.granted) {
                                                                // getLayoutPosition counts rows above the data, and
                                                                // one is subtracted before passing it on, so a row
                                                                // at layout position 3 is reported as 2.
                                                                playInterface.clickSend(helper.getLayoutPosition() -
                                                                        1, item.getAudio(), helper);
                                                            } else if (permission
                                                                    .shouldShowRequestPermissionRationale) {
                                                                // Denied with the rationale flag set, so a later tap
                                                                // can ask again.
                                                                UtilsToast.showToast
                                                                        ("已拒绝权限" + permission.name);
                                                            } else {
                                                                // Denied with the rationale flag unset; the toast
                                                                // appends a second phrase after the permission name.
                                                                UtilsToast.showToast
                                                                        ("已拒绝权限" + permission.name +
                                                                                "并不再询问");
                                                            }
                                                        }
                                                    });
                                        } else if (permission
                                                .shouldShowRequestPermissionRationale) {
                                            // The same two denial messages as for storage, here
                                            // for the microphone.
                                            UtilsToast.showToast("已拒绝权限" + permission.name);
                                        } else {
                                            UtilsToast.showToast("已拒绝权限" + permission.name + "并不再询问");
                                        }
                                    }
                                });
                    }
                }
            });
        }

        helper.setOnClickListener(R.id.item_chat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the counselor detail screen for this answer's author, using the item's
                // user id.
                NewCounselorDetailActivity.launch(context, item.getUserId());
            }
        });


        helper.setOnClickListener(R.id.item_set_zuijia, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is checked again here, so a row bound while it was true ignores taps
                // once it turns false; the 0 passed first is fixed and the answer id names the
                // chosen answer.
                if (isShowBestSet) {
                    if (null != dialogInterface) {
                        dialogInterface.clickSend(0, item.getAnswerId());
                    }
                }

            }
        });
    }
}
