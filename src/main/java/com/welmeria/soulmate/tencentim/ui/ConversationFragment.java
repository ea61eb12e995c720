/*
 * Shows the user's one-to-one chat conversations in a list and keeps that list ordered and redrawn
 * as messages and events arrive. When the view is built, it loads the locally saved peer profiles
 * into map, creates the IM presenters and asks for the conversation list. initView(List) then
 * rebuilds conversationList from the C2C conversations and requests, in one batch, the profiles of
 * peers that are not in the cache. updateMessage gives the matching conversation each new
 * non-custom C2C message, re-sorts the list and fetches the peer's profile when that conversation
 * was not listed yet. Profile replies are saved as TimConversationDao rows and followed by an
 * adapter redraw.
 */
package com.welmeria.soulmate.tencentim.ui;

import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseFragment;
import com.example.soul_base_library.bean.Event;
import com.welmeria.soulmate.bean.user.ImUserRequest;
import com.welmeria.soulmate.bean.user.TimUserRequest;
import com.example.soul_base_library.db.TimConversationDao;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab03Presenter;
import com.welmeria.soulmate.tencentim.adapters.ConversationAdapter;
import com.welmeria.soulmate.tencentim.model.Conversation;
import com.welmeria.soulmate.tencentim.model.CustomMessage;
import com.welmeria.soulmate.tencentim.model.FriendshipConversation;
import com.welmeria.soulmate.tencentim.model.GroupManageConversation;
import com.welmeria.soulmate.tencentim.model.MessageFactory;
import com.welmeria.soulmate.tencentim.model.NomalConversation;
import com.welmeria.soulmate.tencentim.utils.PushUtil;
import com.welmeria.soulmate.util.L;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.util.UtilsString;
import com.welmeria.soulmate.view.customer.ListViewForScrollView;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendFutureItem;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMGroupPendencyItem;
import com.tencent.TIMMessage;
import com.tencent.qcloud.presentation.presenter.ConversationPresenter;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.presenter.GroupManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.ConversationView;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;
import com.tencent.qcloud.presentation.viewfeatures.GroupManageMessageView;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * Serves as the view for four presenters: Tab03Presenter for the server profile lookups, and the
 * IM ConversationPresenter, FriendshipManagerPresenter and GroupManagerPresenter, whose callbacks
 * are the ConversationView, FriendshipMessageView and GroupManageMessageView methods below.
 */
public class ConversationFragment extends BaseFragment<IView<String>, Tab03Presenter> implements IView<String>, ConversationView, FriendshipMessageView, GroupManageMessageView {


    private final String TAG = "ConversationFragment";
    private View view;
    private ListViewForScrollView listView;
    /**
     * This list is shared with the adapter and reordered in place by Collections.sort, so
     * Conversation must be Comparable, and the adapter shows whatever order the last sort left.
     */
    private List<Conversation> conversationList = new LinkedList<>();
    private ConversationPresenter presenter;
    private ConversationAdapter adapter;
    private FriendshipManagerPresenter friendshipManagerPresenter;
    private FriendshipConversation friendshipConversation;
    private GroupManagerPresenter groupManagerPresenter;
    private GroupManageConversation groupManageConversation;
    /**
     * Rebuilt on each initView(List) call, holding the peer ids of the C2C conversations.
     */
    private List<String> groupList;
    private SoulAlertDialog soulAlertDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Re-sorts each time the screen returns, so order changes made while it was hidden are
        // shown; after that the push helper is reset.
        refresh();
        PushUtil.getInstance().reset();
    }

    /**
     * Holds the peer ids with no cached profile. initView(List) clears it at the start, so each
     * request asks only about its own batch.
     */
    List<String> users = new ArrayList<>();
    /**
     * Holds the saved profile rows, keyed by identify as a string, and is filled in
     * initView(View). A missing key means that peer's profile still has to be fetched.
     */
    private Map<String, TimConversationDao> map = new HashMap<>();

    @Override
    protected Tab03Presenter createPresenter() {
        return new Tab03Presenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    public void initView(View view) {
        listView = (ListViewForScrollView) view.findViewById(R.id.list);

        // The adapter holds the same list instance, so later edits to conversationList only need a
        // notify call, not a new adapter.
        adapter = new ConversationAdapter(getActivity(), R.layout.item_conversation, conversationList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen of the tapped conversation; for a group-management entry
                // it also reloads that entry's latest item.
                conversationList.get(position).navToDetail(getActivity());
                if (conversationList.get(position) instanceof GroupManageConversation) {
                    groupManagerPresenter.getGroupManageLastMessage();
                }
            }
        });
        // The cache is filled before presenter.getConversation() is called, because initView(List)
        // reads map to decide which peers still need a profile.
        for (TimConversationDao timConversationDao : DataSupport.findAll(TimConversationDao.class)) {
            map.put(timConversationDao.getIdentify() + "", timConversationDao);
        }
        friendshipManagerPresenter = new FriendshipManagerPresenter(this);
        groupManagerPresenter = new GroupManagerPresenter(this);

        presenter = new ConversationPresenter(this);
        presenter.getConversation();
        // Registering the list means a long press calls onCreateContextMenu below.
        registerForContextMenu(listView);
        adapter.notifyDataSetChanged();
        soulAlertDialog = new SoulAlertDialog(context);
        soulAlertDialog.setMsg("\u8bf7\u5207\u6362\u5230\u758f\u89e3\u5e08\u7aef\u64cd\u4f5c\uff01");
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void initView(List<TIMConversation> conversations) {
        // The list is rebuilt from scratch, so repeated reloads from onEventMainThread do not
        // duplicate entries. Only C2C conversations are kept; other types fall to default and are
        // dropped.
        conversationList.clear();
        groupList = new ArrayList<>();
        users.clear();
        for (TIMConversation conversation : conversations) {
            switch (conversation.getType()) {
                case C2C:
                    NomalConversation nomalConversation = new NomalConversation(conversation);
                    conversationList.add(new NomalConversation(conversation));
                    // Collects the peers that have no cached row in map; their profiles are
                    // asked for below in one request, whose reply comes back under type 0.
                    if (map.get(nomalConversation.getIdentify()) == null)
                        users.add(nomalConversation.getIdentify());
                    groupList.add(conversation.getPeer());
                    break;
                default:
                    break;
            }
        }
        // All missing peers go in one request, with ids joined by commas: users [a, b] is sent as
        // "a,b". Type 0 routes the reply to this fragment's resultSuccess.
        getPresenter().getOtherUsers(0, TextUtils.join(",", users));
        // Asks for the latest friendship and group-management items; the replies come back through
        // onGetFriendshipLastMessage and onGetGroupManageLastMessage.
        friendshipManagerPresenter.getFriendshipLastMessage();
        groupManagerPresenter.getGroupManageLastMessage();
    }


    @Override
    public void updateMessage(TIMMessage message) {
        // A null message is treated as a plain redraw request.
        if (message == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        if (message.getConversation().getType() != TIMConversationType.C2C) {
            return;
        }
        if (message.getConversation().getType() == TIMConversationType.System) {
            groupManagerPresenter.getGroupManageLastMessage();
            return;
        }
        // Custom messages are not shown in the list, so they leave its order unchanged.
        if (MessageFactory.getMessage(message) instanceof CustomMessage) {
            return;
        }
        // shouldRefresh stays true only when no listed conversation equals the new one. That means
        // the peer is new to the list, and its profile is fetched below.
        boolean shouldRefresh = true;
        NomalConversation conversation = new NomalConversation(message.getConversation());
        //Reuse the existing conversation if present; otherwise fetch the peer's profile below
        for (Conversation c : conversationList) {
            if (conversation.equals(c)) {
                conversation = (NomalConversation) c;
                shouldRefresh = false;
                // The removal inside the for-each loop is followed at once by break, so the
                // iterator is never advanced after the list has changed.
                conversationList.remove(c);
                break;
            }
        }
        // The conversation is appended with its new last message, and the sort then moves it to
        // wherever Conversation's ordering places it.
        conversation.setLastMessage(MessageFactory.getMessage(message));
        conversationList.add(conversation);
        L.i("\u66f4\u65b0\u6d88\u606f");
        Collections.sort(conversationList);
        if (shouldRefresh) {
            final NomalConversation finalConversation = conversation;
            // Type 1 uses an inline callback: the reply goes to the anonymous IView here, not to
            // this fragment's resultSuccess.
            getPresenter().getOtherUser(1, finalConversation.getIdentify(), new IView<String>() {
                @Override
                public void requestLoading() {

                }

                @Override
                public void resultSuccess(int type, String result) {
                    ImUserRequest imUserRequest = UtilsGson.getModelfromJson(result, ImUserRequest.class);
                    if (UtilsGson.isSuccess(imUserRequest)) {
                        ImUserRequest.DataBean.UserInfoBean userInfoBean = imUserRequest.getData().getUser_info();
                        // Saves a profile row keyed by user id. UtilsString.showChoice picks
                        // between true_name and user_name, and between real_logo and logo. Failed
                        // or unsuccessful replies are ignored.
                        new TimConversationDao(userInfoBean.getUser_id() + "",
                                UtilsString.showChoice(userInfoBean.getTrue_name(), userInfoBean.getUser_name()),
                                UtilsString.showChoice(userInfoBean.getReal_logo(), userInfoBean.getLogo())).save();
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void resultFailure(String result) {

                }
            });
        }
        // Sorts again and redraws, which also covers the case where no profile fetch was started.
        refresh();
    }

    /**
     * Reload the latest friendship message
     */
    @Override
    public void updateFriendshipMessage() {
        friendshipManagerPresenter.getFriendshipLastMessage();
    }

    /**
     * Remove the conversation with the given id from the list
     */
    @Override
    public void removeConversation(String id) {
        // The loop stops at the first match, so at most one entry is removed. Entries whose
        // identify is null are skipped rather than compared.
        Iterator<Conversation> iterator = conversationList.iterator();
        while (iterator.hasNext()) {
            Conversation c = iterator.next();
            if (c.getIdentify() != null && c.getIdentify().equals(id)) {
                iterator.remove();
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void updateGroupInfo(TIMGroupCacheInfo info) {
        // Redraws only when the updated group is one of the listed conversations; the list itself
        // is not changed.
        for (Conversation conversation : conversationList) {
            if (conversation.getIdentify() != null && conversation.getIdentify().equals(info.getGroupInfo().getGroupId())) {
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Re-sort and redraw the list
     */
    @Override
    public void refresh() {
        Collections.sort(conversationList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unreadCount) {
        // The friendship entry is created on the first reply and updated in place after that. Its
        // unread count is set from each reply.
        if (friendshipConversation == null)
            friendshipConversation = new FriendshipConversation(message);
        else
            friendshipConversation.setLastMessage(message);
        friendshipConversation.setUnreadCount(unreadCount);
        Collections.sort(conversationList);
        refresh();
    }

    @Override
    public void onGetFriendshipMessage(List<TIMFriendFutureItem> message) {
        // A new batch of friendship items only triggers a reload of the latest one, which arrives
        // through onGetFriendshipLastMessage.
        friendshipManagerPresenter.getFriendshipLastMessage();
    }

    @Override
    public void onGetGroupManageLastMessage(TIMGroupPendencyItem message, long unreadCount) {
    }

    @Override
    public void onGetGroupManageMessage(List<TIMGroupPendencyItem> message) {

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        if (conversationList.get(info.position) instanceof NomalConversation) { //only normal conversations can be deleted
            menu.add(0, 1, 0, getString(R.string.conversation_del));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        NomalConversation conversation = (NomalConversation) conversationList.get(acmi.position);
        if (item.getItemId() == 1) {
            if (conversation != null) {
                // The row leaves the list only when the IM presenter reports that the delete
                // succeeded; otherwise the list stays as it is.
                boolean b = presenter.delConversation(conversation.getType(), conversation.getIdentify());
                if (b) {
                    conversationList.remove(conversation);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        return super.onContextItemSelected(item);
    }

    //Sum of unread counts across all conversations
    private long getTotalUnreadNum() {
        // Adds up each conversation's unread count into a long, e.g. counts 2, 0 and 5 give 7.
        long unreadNum = 0;
        for (Conversation conversation : conversationList) {
            unreadNum += conversation.getUnreadNum();
        }
        return unreadNum;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus when the fragment is destroyed, so
        // onEventMainThread receives no further events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEventMainThread(Event event) {
        // Event codes 1 and 35 both reload the conversations, and initView(List) then rebuilds the
        // list; all other codes are ignored.
        switch (event.getCode()) {
            case 1:
            case 35:
                presenter.getConversation();
                break;
        }
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int type, String result) {
        // Only type 0, the batch profile reply requested in initView(List), is handled here; the
        // type 1 reply goes to its own callback.
        switch (type) {
            case 0:
                TimUserRequest timUserRequest = UtilsGson.getModelfromJson(result, TimUserRequest.class);
                if (UtilsGson.isSuccess(timUserRequest)) {
                    List<TimUserRequest.DataBean.InfoBean> infoBeans = timUserRequest.getData().getInfo();
                    for (TimUserRequest.DataBean.InfoBean infoBean : infoBeans) {
                        // Each returned user is saved as a row of id, nick name and icon, and the
                        // list is redrawn once after all of them are saved.
                        new TimConversationDao(infoBean.getUserId(), infoBean.getNickName(), infoBean.getIcon()).save();
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void resultFailure(String result) {

    }
}
