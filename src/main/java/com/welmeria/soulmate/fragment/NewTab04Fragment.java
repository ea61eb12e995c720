/*
 * Shows a chat conversation list as a tab and offers a phone call to customer service. initView
 * builds a fresh TUIConversationFragment and places it in the activity's container. It wires each
 * list item to open a group chat through TUICore or a one-to-one chat through ChatActivity,
 * passing a Bundle that describes the conversation. initView also prepares a call dialog, which
 * doWhat shows. Tapping the report text only requests CALL_PHONE permission. onEventMainThread
 * turns event codes 0 and 1 into navigation to system messages or the service chat.
 */
package com.welmeria.soulmate.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.ChatActivity;
import com.welmeria.soulmate.activity.MsgSystemActivity;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab04Presenter;
import com.welmeria.soulmate.util.UtilsChat;
import com.welmeria.soulmate.util.UtilsScreen;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.EventMessage;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;

import java.io.Serializable;

/**
 * The tab acts as its own IView. No presenter callback does any work here, because resultSuccess,
 * resultFailure, requestLoading and onRetry are all empty.
 */
public class NewTab04Fragment extends BaseFragment<IView<Object>, Tab04Presenter> implements IView<Object>,
        View.OnClickListener {

    @Override
    protected Tab04Presenter createPresenter() {
        return new Tab04Presenter();
    }

    @BindView(R.id.statue_bar_user)
    ImageView statueBarUser;

    /**
     * Replaced with a new instance every time initView runs. Only the latest instance has the
     * item-click listener set below.
     */
    TUIConversationFragment conversationFragment;

    /**
     * Fragment-manager tag used to find and remove the previously added list before a new one is
     * added.
     */
    private static final String CONVERSATION_TAG = "tab04_conversation";

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tab04;
    }

    @Override
    public void resultSuccess(int type, Object result) {

    }

    public static NewTab04Fragment newInstance() {
        return new NewTab04Fragment();
    }

    @Override
    public void initView(View v) {
        UtilsScreen.setStatueBar(getActivity(), statueBarUser);

        conversationFragment = getConversationFragment();
        // The listener must be set before the fragment is added, so that taps on the newly shown
        // list are handled.
        conversationFragment.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {

                Bundle bundle = new Bundle();
                // Group conversations are sent as chatType 2 and one-to-one conversations as 1.
                bundle.putInt("chatType", messageInfo.isGroup() ? 2 : 1);
                bundle.putString("chatId", messageInfo.getId());
                bundle.putString("chatName", messageInfo.getTitle());
                // Draft text and time are put in only when a draft exists. Without a draft, the
                // receiver finds neither key.
                if (messageInfo.getDraft() != null) {
                    bundle.putString("draftText", messageInfo.getDraft().getDraftText());
                    bundle.putLong("draftTime", messageInfo.getDraft().getDraftTime());
                }
                bundle.putBoolean("isTopChat", messageInfo.isTop());
                bundle.putString("faceUrl", messageInfo.getIconPath());
                // groupType and the @-mention list are only meaningful for groups. The list is
                // cast to Serializable so that it can travel in the Bundle.
                if (messageInfo.isGroup()) {
                    bundle.putString("groupType", messageInfo.getGroupType());
                    bundle.putSerializable("atInfoList", (Serializable) messageInfo.getGroupAtInfoList());
                }
                // A group opens the activity registered with TUICore under "TUIGroupChatActivity".
                // A single chat opens ChatActivity with the conversation id and the same Bundle.
                if (messageInfo.isGroup()) {
                    TUICore.startActivity("TUIGroupChatActivity", bundle);
                } else {
                    ChatActivity.launch(getActivity(), messageInfo.getId(), bundle);
                }
            }
        });

        // The list is added to the activity's fragment manager in R.id.container, not to this
        // fragment's child manager. A new instance is created each time initView runs, and any
        // earlier instance added here is removed first.
        if (getActivity().getSupportFragmentManager().findFragmentByTag(CONVERSATION_TAG) != null) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .remove(getActivity().getSupportFragmentManager().findFragmentByTag(CONVERSATION_TAG)).commit();
        }
        // commit() only schedules the transaction, so the list appears once the fragment manager
        // executes pending transactions.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container, conversationFragment, CONVERSATION_TAG).commit();


        // The dialog is built here but never shown here; doWhat shows it, so doWhat needs initView
        // to have run first, or builder is still null.
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("电话联系心灵密友客服").setMessage(getString(R.string.service_phone)).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL places the call directly without a dialer screen, and Android
                // refuses it unless CALL_PHONE has been granted.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:000000000000"));
                startActivity(intent);
            }
        });

    }

    private TUIConversationFragment getConversationFragment() {

        TUIConversationFragment fragment = new TUIConversationFragment();

        return fragment;
    }


    @BindView(R.id.tv_report)
    TextView tvReport;

    @Override
    public void initListener() {
        super.initListener();
        // The tap only asks for CALL_PHONE; the dialog itself is opened from doWhat.
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission(Manifest.permission.CALL_PHONE);
            }
        });
    }

    /**
     * Set in initView and read only by doWhat.
     */
    AlertDialog.Builder builder;

    @Override
    public void doWhat() {
        super.doWhat();
        builder.show();
    }

    /**
     * Code 0 opens the system message screen and code 1 opens the service chat; any other code is
     * ignored.
     */
    public void onEventMainThread(EventMessage event) {
        if (event.getCode() == 0)
            getActivity().startActivity(new Intent(getActivity(), MsgSystemActivity.class));
        else if (event.getCode() == 1) {
            UtilsChat.startServerChat(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        createPresenter().interruptHttp();
    }

    @Override
    public void resultFailure(String result) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }
}
