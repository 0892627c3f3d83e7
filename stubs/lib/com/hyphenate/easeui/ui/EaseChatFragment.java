// Stand-in for EaseUI's EaseChatFragment: a plain Fragment built in code (the messages with the user named by the
// "userId" argument, an input and a send button) over the in-memory IM client.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    protected Bundle fragmentArgs;
    protected String toChatUsername;
    protected int chatType = CHATTYPE_SINGLE;
    protected EMConversation conversation;
    protected ListView messageListView;
    protected EditText inputView;
    protected Button sendButton;

    private final List<EMMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> received) {
            for (EMMessage message : received) {
                if (message.getUserName() != null && message.getUserName().equals(toChatUsername)) {
                    refresh();
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> received) {
        }

        @Override
        public void onMessageRead(List<EMMessage> read) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> delivered) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> recalled) {
            refresh();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * The view is built in code with just a message list, an input and a send button, while
     * EaseUI's fragment inflates its own layout with an input menu for voice, emoji and extras.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        messageListView = new ListView(context);
        messageListView.setDivider(null);
        messageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        root.addView(messageListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputView = new EditText(context);
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentArgs = getArguments() == null ? new Bundle() : getArguments();
        toChatUsername = fragmentArgs.getString("userId");
        chatType = fragmentArgs.getInt("chatType", CHATTYPE_SINGLE);
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, conversationType(), true);
        messageListView.setAdapter(adapter);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = inputView.getText().toString();
                if (!TextUtils.isEmpty(content.trim())) {
                    inputView.setText("");
                    sendTextMessage(content);
                }
            }
        });
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        sendMessage(message);
    }

    protected void sendMessage(EMMessage message) {
        if (chatType == CHATTYPE_GROUP) message.setChatType(EMMessage.ChatType.GroupChat);
        else if (chatType == CHATTYPE_CHATROOM) message.setChatType(EMMessage.ChatType.ChatRoom);
        onSetMessageAttributes(message);
        // Sending finishes before this returns, so the refresh below already shows the final
        // status, while EaseUI sends asynchronously and updates the list from a status callback.
        EMClient.getInstance().chatManager().sendMessage(message);
        // The conversation may have been made anew when the user logged in after this screen opened.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, conversationType(), true);
        refresh();
    }

    /** Hook: subclasses add attributes (e.g. nicknames) to each message before it is sent. */
    protected void onSetMessageAttributes(EMMessage message) {
    }

    /** Shows the conversation's messages again and marks them read. */
    public void refresh() {
        if (conversation == null || messageListView == null) return;
        conversation.markAllMessagesAsRead();
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) messageListView.setSelection(messages.size() - 1);
    }

    /**
     * This only finishes the activity, while EaseUI's version first lets the input menu close an
     * open panel.
     */
    public void onBackPressed() {
        if (getActivity() != null) getActivity().finish();
    }

    private EMConversation.EMConversationType conversationType() {
        if (chatType == CHATTYPE_GROUP) return EMConversation.EMConversationType.GroupChat;
        if (chatType == CHATTYPE_CHATROOM) return EMConversation.EMConversationType.ChatRoom;
        return EMConversation.EMConversationType.Chat;
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, parent.getResources().getDisplayMetrics());
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(sent ? Gravity.END : Gravity.START);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            TextView text = new TextView(parent.getContext());
            text.setPadding(pad, pad / 2, pad, pad / 2);
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(sent ? Color.rgb(0xA0, 0xE7, 0x5A) : Color.WHITE);
            // A failed message gets a text suffix here, while EaseUI shows a resend icon beside
            // it.
            text.setText(message.status() == EMMessage.Status.FAIL
                    ? message.getBody().getMessage() + "（发送失败）" : message.getBody().getMessage());
            row.addView(text);
            return row;
        }
    }
}
