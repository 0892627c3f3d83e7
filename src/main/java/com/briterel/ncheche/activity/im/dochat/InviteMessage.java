package com.briterel.ncheche.activity.im.dochat;

/**
 * 邀请/通知消息: who it came from, when, why and its state.
 */

public class InviteMessage {

    private String from;
    private long time;
    private String reason;
    private InviteMessageStatus status;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public InviteMessageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMessageStatus status) {
        this.status = status;
    }

    public enum InviteMessageStatus {
        /**
         * A contact accepted on another device of this account.
         */
        MULTI_DEVICE_CONTACT_ACCEPT
    }
}
