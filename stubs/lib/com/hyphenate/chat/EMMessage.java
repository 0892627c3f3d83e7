// Stand-in for Hyphenate IM's EMMessage: a text message of the in-memory IM client, with string attributes.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum Direct {SEND, RECEIVE}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Status {CREATE, SUCCESS, FAIL}

    private final Direct direct;
    private final EMTextMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private boolean unread;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;

    private EMMessage(Direct direct, String content) {
        this.direct = direct;
        this.body = new EMTextMessageBody(content);
    }

    /** A text message from the logged-in user to toChatUsername. */
    public static EMMessage createTxtSendMessage(String content, String toChatUsername) {
        EMMessage message = new EMMessage(Direct.SEND, content);
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = toChatUsername;
        return message;
    }

    /** A text message arriving from another user to the logged-in user (see EMChatManager.receiveMessage). */
    public static EMMessage createTxtReceiveMessage(String content, String from) {
        EMMessage message = new EMMessage(Direct.RECEIVE, content);
        message.from = from;
        message.to = EMClient.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    public Direct direct() {
        return direct;
    }

    /**
     * Typed as the text body here, while Hyphenate's getBody returns the general EMMessageBody,
     * which callers cast.
     */
    public EMTextMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    void setTo(String to) {
        this.to = to;
    }

    /** The other party of the message: its conversation id. */
    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Only string values are kept here, while Hyphenate's setAttribute also takes int, long,
     * boolean and JSON values.
     */
    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value == null ? defaultValue : value;
    }
}
