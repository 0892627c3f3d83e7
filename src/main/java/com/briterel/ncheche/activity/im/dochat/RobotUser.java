/*
 * Represents a chat user whose username is always lowercased before it is handed to EaseUser.
 */
package com.briterel.ncheche.activity.im.dochat;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 机器人user
 */

public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
