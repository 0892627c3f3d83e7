package com.briterel.ncheche.activity.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMConversationListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.util.NetUtils;
import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.myhelper.LoginHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Conversation list screen. The list is rebuilt from the chat client's conversations on each new
 * or recalled message, on a conversation update and on resume.
 */
public class IMActivity extends BaseActivity {
    private Activity context;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.conversation_listview)
    EaseConversationList conversationListview;
    private int type;
    private ActionInterface doActionInterface;

    /**
     * list
     */
    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();
    protected EaseConversationListFragment.EaseConversationListItemClickListener listItemClickListener;

    protected EMConversationListener convListener = new EMConversationListener() {
        public void onCoversationUpdate() {
            refresh();
        }
    };

    protected EMConnectionListener connectionListener = new EMConnectionListener() {

        @Override
        public void onDisconnected(int error) {
            // These five errors show nothing. Any other disconnect posts message 0, which shows
            // the login bar.
            if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.SERVER_SERVICE_RESTRICTED || error == EMError.USER_KICKED_BY_CHANGE_PASSWORD || error == EMError.USER_KICKED_BY_OTHER_DEVICE) {
            } else {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onConnected() {
            handler.sendEmptyMessage(1);
        }
    };

    /**
     * Message codes: 0 means disconnected and shows the login bar, 1 means connected and hides it,
     * and 2 rebuilds the list. All of them are handled on the looper of the thread that built the
     * activity.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    onConnectionDisconnected();
                    break;

                case 1:
                    onConnectionConnected();
                    break;

                case 2:
                    // Clearing and refilling keeps the same list object that mInit passed to
                    // conversationListview.init, so refresh() shows the new contents.
                    conversationList.clear();
                    //刷新会话列表
                    conversationList.addAll(loadConversationList());
                    conversationListview.refresh();
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Unread sum over the listed conversations. loadConversationList recomputes it from zero on
     * every call.
     */
    private int unreadMsgCount = 0;//会话未读消息数
    private int unreadKefuMsgCount = 0;//未读kefu消息数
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
        public void onMessageChanged(EMMessage message, Object change) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refresh();
        }
    };
    private Boolean isClearKefuMsgCount = false;


    @Override
    public void initTitle() {
        super.initTitle();
        mTvTitle.setText("消息");
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mLoad();
        mChatManagerListener();//会话列表监听
        mListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_im;
    }

    private void mInit() {
        // This list object is handed to the list view once. Later reloads change it in place
        // rather than replacing it.
        conversationList.addAll(loadConversationList());
        conversationListview.init(conversationList);
        EMClient.getInstance().addConnectionListener(new MyConnectionListener());

    }

    private void mLoad() {
    }

    private void mListener() {
        conversationListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = conversationListview.getItem(position);
                String username = conversation.conversationId();
                // Tapping your own conversation shows a toast instead of opening a chat.
                if (username.equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(IMActivity.this, R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(IMActivity.this, ChatActivity.class);
                    // Only chat rooms get chatType 3. Other group conversations are sent without
                    // it.
                    if (conversation.isGroup()) {
                        if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                            // it's chat room
                            intent.putExtra("chatType", 3);
                        }
                    }
                    // The nickname comes from the "nickname" attribute of the latest message from
                    // the other side. Failing that, it comes from "to_nickname" on the last
                    // message, and both default to the username. It stays "" when the conversation
                    // has no messages.
                    String nickname = "";
                    if (conversation.getLatestMessageFromOthers() != null) {
                        nickname = conversation.getLatestMessageFromOthers().getStringAttribute("nickname", username);
                    } else {
                        if (conversation.getLastMessage() != null)
                            nickname = conversation.getLastMessage().getStringAttribute("to_nickname", username);
                    }
                    // Entering chat screen
                    intent.putExtra("userId", username);
                    intent.putExtra("im_user_name", nickname);
                    startActivity(intent);
                }
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doActionInterface.doEaseLoginAction();
            }
        });
    }

    /**
     * Hides the login bar and makes avatars and nicknames resolve through getUserInfo.
     */
    protected void onConnectionConnected() {
        llLogin.setVisibility(View.GONE);
        EaseUI easeUI = EaseUI.getInstance();
        //设置EaseUI头像与用户
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });
    }

    protected void onConnectionDisconnected() {
        llLogin.setVisibility(View.VISIBLE);
    }

    /**
     * refresh ui
     */
    public void refresh() {
        // Coalesces bursts: while a rebuild is already queued, further calls post nothing. For
        // example, ten messages arriving together cause one reload.
        if (!handler.hasMessages(2)) {
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * load conversation list
     *
     * @return
     */
    protected List<EMConversation> loadConversationList() {
        unreadMsgCount = 0;
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        /**
         * lastMsgTime will change if there is new message during sorting
         * so use synchronized to make sure timestamp of last message won't change.
         * 同步锁，防止在对集合中的会话按照时间戳排序的过程中，出现最新消息时间戳变化
         */
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Empty conversations are skipped, so they are neither counted nor shown.
                // getLastMessage is only read for conversations that have messages.
                if (conversation.getAllMessages().size() != 0) {
                    unreadMsgCount += conversation.getUnreadMsgCount();
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // The host's unread badge is shown when either count is above zero and hidden otherwise.
        // Nothing happens if no host interface is set.
        if (unreadKefuMsgCount > 0 || unreadMsgCount > 0) {
            if (doActionInterface != null) doActionInterface.showEaseMessageAction();
        } else {
            if (doActionInterface != null) doActionInterface.hindeEaseMessageAction();
        }

        // If sorting fails, the error is logged and the list keeps the map's iteration order.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * sort conversations according time stamp of last message
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Newest first. For example, last-message times 100, 300 and 200 sort to 300, 200, 100.
        // Equal times compare as 0, and Collections.sort is stable, so ties keep their order.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    public void onShow() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the message listener that mChatManagerListener added in onCreate.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }

    /**
     * Only the logged-in account gets a nickname and avatar, from LoginHelper. Any other username
     * gets an EaseUser with just the name. The avatar is "" when yhtx is null.
     */
    private EaseUser getUserInfo(String username) {
        // Only the logged-in user gets nickname and avatar from the local login info
        EaseUser easeUser = new EaseUser(username);
        if (username.equals(LoginHelper.getUserInfo().getZh())) {
            easeUser.setNickname(LoginHelper.getUserInfo().getNc());
            easeUser.setAvatar(LoginHelper.getUserInfo().getYhtx() == null ? "" : LoginHelper.getUserInfo().getYhtx().getPicydz());
        }
        return easeUser;
    }

    private void mChatManagerListener() {
        //设置消息监听
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int error) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE || !NetUtils.hasNetwork(IMActivity.this)) {
                    }
                }
            });

        }
    }


    public void setDoActionInterface(ActionInterface doActionInterface) {
        this.doActionInterface = doActionInterface;
    }

    /**
     * Host callbacks for showing or hiding the unread badge and for the login tap.
     */
    public interface ActionInterface {
        void showEaseMessageAction();

        void hindeEaseMessageAction();

        void doEaseLoginAction();
    }
}
