// Stand-in for EaseUI's EaseUser: a chat user's nickname as shown in the chat lists (the name
// and avatar are accepted but not kept).
package com.hyphenate.easeui.domain;

public class EaseUser {
    private String nickname;

    public EaseUser(String username) {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
    }
}
