// Stand-in for Hyphenate IM's EMChatManager: the in-memory store of each user's conversations; sending stores
// the message, receiveMessage delivers an incoming one and tells the message listeners on the main thread.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    private synchronized Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }

    /** The logged-in user's conversations by id (empty when nobody is logged in). */
    public Map<String, EMConversation> getAllConversations() {
        String user = EMClient.getInstance().getCurrentUser();
        return user == null ? new LinkedHashMap<String, EMConversation>() : conversationsOf(user);
    }

    /** Everything is held in memory, so the logged-in user's conversations are ready already. */
    public void loadAllConversations() {
        getAllConversations();
    }

    public EMConversation getConversation(String id) {
        return getAllConversations().get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) return createIfNotExists ? new EMConversation(id, type) : null;
        return conversationOf(user, id, type, createIfNotExists);
    }

    private EMConversation conversationOf(String user, String id, EMConversation.EMConversationType type, boolean create) {
        Map<String, EMConversation> conversations = conversationsOf(user);
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && create) {
                conversation = new EMConversation(id, type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    /** Sends from the logged-in user: the message is stored in its conversation; it fails when nobody is logged in. */
    public void sendMessage(EMMessage message) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null || !EMClient.getInstance().isConnected()) {
            message.setStatus(EMMessage.Status.FAIL);
            return;
        }
        message.setFrom(user);
        conversationOf(user, message.getTo(), conversationType(message.getChatType()), true).appendMessage(message);
        message.setStatus(EMMessage.Status.SUCCESS);
    }

    /** Delivers a message sent by another user to its recipient (the logged-in user when none is named). */
    public void receiveMessage(final EMMessage message) {
        String to = message.getTo() == null ? EMClient.getInstance().getCurrentUser() : message.getTo();
        if (to == null) return;
        message.setTo(to);
        message.setStatus(EMMessage.Status.SUCCESS);
        conversationOf(to, message.getFrom(), conversationType(message.getChatType()), true).appendMessage(message);
        if (!to.equals(EMClient.getInstance().getCurrentUser())) return;
        EMClient.runOnMain(new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener listener : messageListeners) {
                    listener.onMessageReceived(Collections.singletonList(message));
                }
            }
        });
    }

    private static EMConversation.EMConversationType conversationType(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) return EMConversation.EMConversationType.GroupChat;
        if (chatType == EMMessage.ChatType.ChatRoom) return EMConversation.EMConversationType.ChatRoom;
        return EMConversation.EMConversationType.Chat;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }
}
