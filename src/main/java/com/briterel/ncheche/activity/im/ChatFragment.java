package com.briterel.ncheche.activity.im;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.briterel.ncheche.myhelper.LoginHelper;

/**
 * 聊天页面. Every message sent carries both names, which the conversation lists read back: the
 * sender's own as "nickname", and the other side's (the "im_user_name" argument) as "to_nickname".
 */

public class ChatFragment extends EaseChatFragment {

    @Override
    protected void onSetMessageAttributes(EMMessage message) {
        String toNickname = getArguments() == null ? null : getArguments().getString("im_user_name");
        if (toNickname != null) {
            message.setAttribute("to_nickname", toNickname);
        }
        if (LoginHelper.getUserInfo() != null && LoginHelper.getUserInfo().getNc() != null) {
            message.setAttribute("nickname", LoginHelper.getUserInfo().getNc());
        }
    }
}
