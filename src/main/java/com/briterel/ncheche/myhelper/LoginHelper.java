/*
 * Keeps the session in the "SHARE_DATE" preferences: token, user id, mobile, im_id, a first-launch
 * flag and two unread counters. It also keeps the user profile as JSON under "info", cached in the
 * static mUserInfo. init restores that cache at startup and drops the stored profile when there is
 * no token. updateUserInfo writes both the cache and the preferences, and logout clears the
 * session keys. Login state depends only on the token being non-empty.
 */
package com.briterel.ncheche.myhelper;

import android.text.TextUtils;

import com.briterel.ncheche.application.MyApplication;
import com.briterel.ncheche.util.JsonUtil;
import com.briterel.ncheche.vo.UserInfo;

/**
 * 功能:登陆帮助类
 */

public class LoginHelper {
    /**
     * In-memory copy of the stored profile; null until init finds one or a profile is set, and
     * null again after logout.
     */
    private static UserInfo mUserInfo;
    private static String USER_INFO = "info";

    /**
     * 初始化获取用户信息
     */
    public static void init() {
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            // Without a token the saved profile is discarded, so mUserInfo stays null and
            // getUserInfo returns null.
            PreferenceHelper.remove(MyApplication.getInstance(), "SHARE_DATE", USER_INFO);
        } else {
            String infoStr = PreferenceHelper.readString(MyApplication.getInstance(), "SHARE_DATE", USER_INFO, "");
            if (!TextUtils.isEmpty(infoStr)) {
                // A parsed profile is cached, and setUserInfo then writes the same object back to
                // preferences as JSON.
                mUserInfo = JsonUtil.getInstance().jsonObj(infoStr, UserInfo.class);
                if (mUserInfo != null) {
                    setUserInfo(mUserInfo);
                }
            }
        }

    }

    /**
     * Null is ignored here and in updateUserInfo, so only logout can clear the cached profile.
     */
    public static void setUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            updateUserInfo(userInfo);
        }
    }

    public static UserInfo getUserInfo() {
        return mUserInfo;
    }

    public static void updateUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            mUserInfo = userInfo;
            PreferenceHelper.write(MyApplication.getInstance(), "SHARE_DATE", USER_INFO, JsonUtil.getInstance().objJsonString(userInfo));
        }
    }

    public static String getToken() {
        String token = PreferenceHelper.readString(MyApplication.getInstance(), "SHARE_DATE", "access_token", "");
        return token;
    }

    public static void setToken(String token) {
        PreferenceHelper.write(MyApplication.getInstance(), "SHARE_DATE", "access_token", token);
    }

    public static String getUserId() {
        String userId = PreferenceHelper.readString(MyApplication.getInstance(), "SHARE_DATE", "user_id", "");
        return userId;
    }

    public static void setUserId(String userId) {
        PreferenceHelper.write(MyApplication.getInstance(), "SHARE_DATE", "user_id", userId);
    }

    public static String getMobile() {
        String mobile = PreferenceHelper.readString(MyApplication.getInstance(), "SHARE_DATE", "mobile", "");
        return mobile;
    }

    public static void setMobile(String mobile) {
        PreferenceHelper.write(MyApplication.getInstance(), "SHARE_DATE", "mobile", mobile);
    }

    public static String getIm_id() {
        String im_id = PreferenceHelper.readString(MyApplication.getInstance(), "SHARE_DATE", "im_id", "");
        return im_id;
    }

    public static void setIm_id(String im_id) {
        PreferenceHelper.write(MyApplication.getInstance(), "SHARE_DATE", "im_id", im_id);
    }

    public static int getIs_First() {
        // Like the other int getters, this returns 0 when the key has never been written.
        int is_first = PreferenceHelper.readInt(MyApplication.getInstance(), "SHARE_DATE", "is_first_in", 0);
        return is_first;
    }

    public static void setIs_First(int is_first) {
        PreferenceHelper.write(MyApplication.getInstance(), "SHARE_DATE", "is_first_in", is_first);
    }

    public static void setUnreadnews(int unreadnews) {
        PreferenceHelper.write(MyApplication.getInstance(), "SHARE_DATE", "read_news", unreadnews);
    }

    public static int getUnreadnews() {
        int unreadnews = PreferenceHelper.readInt(MyApplication.getInstance(), "SHARE_DATE", "read_news", 0);
        return unreadnews;
    }

    public static void setUnreadim(int unreadim) {
        PreferenceHelper.write(MyApplication.getInstance(), "SHARE_DATE", "read_im", unreadim);
    }

    public static int getUnreadim() {
        int unreadim = PreferenceHelper.readInt(MyApplication.getInstance(), "SHARE_DATE", "read_im", 0);
        return unreadim;
    }

    /**
     * 功能:退出
     */
    public static void logout() {
        // Clears the profile, token and user id and sets both unread counters to 0; mobile, im_id
        // and is_first_in are kept.
        mUserInfo = null;
        PreferenceHelper.write(MyApplication.getInstance(), "SHARE_DATE", USER_INFO, "");
        PreferenceHelper.write(MyApplication.getInstance(), "SHARE_DATE", "access_token", "");
        PreferenceHelper.write(MyApplication.getInstance(), "SHARE_DATE", "user_id", "");
        setUnreadim(0);
        setUnreadnews(0);

    }

    public static boolean isLogin(){
        // An empty or missing token means logged out; the cached profile plays no part.
        return !TextUtils.isEmpty(getToken());
    }
}
