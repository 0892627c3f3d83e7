/*
 * Shows the chat client's conversations as a list, newest first, and opens a chat screen when one
 * is tapped. onActivityCreated fills the shared list, hands it to the list view and registers the
 * message listener. After that, every rebuild goes through refresh, which queues message 2 so the
 * reload runs on the handler's thread. Each reload also reports the unread total to the host
 * through ActionInterface; loads that run before setDoActionInterface skip that report.
 * onDestroyView detaches the listener and drops any queued rebuild.
 */
package com.briterel.ncheche.fragment.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseFragment;
import com.briterel.ncheche.activity.im.ChatActivity;
import com.briterel.ncheche.myhelper.LoginHelper;
import com.briterel.ncheche.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 消息——会话列表. The list is rebuilt from the chat client's conversations on each new or
 * recalled message and on resume; the host is told whether any message is unread.
 */

public class IMFragment extends BaseFragment {

    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.conversation_listview)
    EaseConversationList conversationListview;

    /**
     * Set in onAttach and used as the context for the toast and the chat Intent in the item click.
     */
    private Activity context;
    /**
     * May be null, in which case the unread badge report and the login tap do nothing.
     */
    private ActionInterface doActionInterface;

    /**
     * The list object handed once to the list view; reloads change it in place.
     */
    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();
    /**
     * Unread sum over the listed conversations, recomputed on every load.
     */
    private int unreadMsgCount = 0;

    /**
     * Received and recalled messages only queue a rebuild through refresh, which runs it on the
     * handler's thread instead of touching views here; the other callbacks do nothing.
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refresh();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refresh();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * Message 2 rebuilds the list on the main thread and shows the login bar while the chat
     * client is not connected.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The null check skips the rebuild while the list view is not bound.
            if (msg.what == 2 && conversationListview != null) {
                if (EMClient.getInstance().isConnected()) {
                    onConnectionConnected();
                } else {
                    // The bar is hidden again only through onConnectionConnected, so it stays
                    // visible until a rebuild finds the client connected.
                    llLogin.setVisibility(View.VISIBLE);
                }
                // The same list object is cleared and refilled because the list view keeps the
                // reference given to init; assigning a new list to the field would leave the view
                // showing the old one.
                conversationList.clear();
                conversationList.addAll(loadConversationList());
                conversationListview.refresh();
            }
        }
    };

    public static IMFragment newInstance() {
        return new IMFragment();
    }

    public IMFragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the click handlers that run after attachment.
        this.context = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_im;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The host screen has its own header, so the layout's title bar is not shown here.
        if (mRlTitleBar != null) {
            mRlTitleBar.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mInit registers the message listener that onDestroyView removes.
        mInit();
        mListener();
    }

    private void mInit() {
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        // The list view gets the list only here; later reloads mutate it and call
        // conversationListview.refresh.
        conversationListview.init(conversationList);
        // Added on each view creation and removed in onDestroyView, so the two calls stay paired.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    private void mListener() {
        conversationListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = conversationListview.getItem(position);
                String username = conversation.conversationId();
                // The conversation id serves as the chat partner's user id, so a conversation with
                // the current account is refused.
                if (username.equals(EMClient.getInstance().getCurrentUser())) {
                    ToastUtil.showShortToast(context, getString(R.string.Cant_chat_with_yourself));
                    return;
                }
                Intent intent = new Intent(context, ChatActivity.class);
                // Only chat rooms get chatType 3; other conversations send no chatType, and
                // ChatActivity uses whatever it does when the extra is absent.
                if (conversation.isGroup() && conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                    intent.putExtra("chatType", 3);
                }
                // The other side's name: "nickname" of its latest message, else "to_nickname"
                // of the last message, else the username.
                String nickname = "";
                if (conversation.getLatestMessageFromOthers() != null) {
                    nickname = conversation.getLatestMessageFromOthers().getStringAttribute("nickname", username);
                } else if (conversation.getLastMessage() != null) {
                    nickname = conversation.getLastMessage().getStringAttribute("to_nickname", username);
                }
                // im_user_name is "" when the conversation has neither a message from others nor a
                // last message.
                intent.putExtra("userId", username);
                intent.putExtra("im_user_name", nickname);
                startActivity(intent);
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doActionInterface != null) {
                    doActionInterface.doEaseLoginAction();
                }
            }
        });
    }

    /**
     * Hides the login bar and makes avatars and nicknames resolve through getUserInfo.
     */
    protected void onConnectionConnected() {
        llLogin.setVisibility(View.GONE);
        // The provider is set again on every connected rebuild, replacing the previous one.
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });
    }

    /**
     * Only the logged-in account gets its nickname and avatar, from LoginHelper.
     */
    private EaseUser getUserInfo(String username) {
        EaseUser easeUser = new EaseUser(username);
        // Only the account whose getZh matches the username is filled in; every other user gets an
        // EaseUser holding just the username.
        if (LoginHelper.getUserInfo() != null && username.equals(LoginHelper.getUserInfo().getZh())) {
            easeUser.setNickname(LoginHelper.getUserInfo().getNc());
            // The avatar is "" when the account has no getYhtx object.
            easeUser.setAvatar(LoginHelper.getUserInfo().getYhtx() == null ? "" : LoginHelper.getUserInfo().getYhtx().getPicydz());
        }
        return easeUser;
    }

    /**
     * Queues one rebuild; calls while one is queued add nothing.
     */
    public void refresh() {
        // For example, three messages arriving before the handler runs cause one rebuild, because
        // hasMessages(2) is true after the first send.
        if (!handler.hasMessages(2)) {
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * Conversations with messages, newest last message first; also tells the host whether any is
     * unread.
     */
    protected List<EMConversation> loadConversationList() {
        // Reset first so the total counts only this load and does not add onto the previous one.
        unreadMsgCount = 0;
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Holds the map's lock while walking its values, so code that locks the same map cannot
        // change it mid-walk.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations without messages are left out, which also ensures that
                // getLastMessage below has a message to return.
                if (conversation.getAllMessages().size() != 0) {
                    unreadMsgCount += conversation.getUnreadMsgCount();
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        if (doActionInterface != null) {
            // The host shows a badge with the total only when it is above zero; otherwise it is
            // told to hide it.
            if (unreadMsgCount > 0) {
                doActionInterface.showEaseMessageAction(unreadMsgCount);
            } else {
                doActionInterface.hindeEaseMessageAction();
            }
        }
        Collections.sort(sortList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {
                // Comparing con2 to con1 gives descending time: last-message times 100 and 200
                // sort as 200, then 100.
                return con2.first.compareTo(con1.first);
            }
        });
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds on every return to the screen, so changes made while it was hidden appear.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without removal, later messages would still queue rebuilds for this fragment; clearing
        // the handler drops a rebuild that is already queued.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        handler.removeCallbacksAndMessages(null);
    }

    public void setDoActionInterface(ActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    /**
     * Host callbacks: the unread badge and the login tap.
     */
    public interface ActionInterface {
        void doEaseLoginAction();

        void showEaseMessageAction(int count);

        void hindeEaseMessageAction();
    }
}
