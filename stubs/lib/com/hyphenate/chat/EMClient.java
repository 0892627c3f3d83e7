// Stand-in for Hyphenate IM's EMClient: an in-memory IM client (no IM server): login/logout, current user,
// connection listeners, and the chat manager; callbacks run on the main thread.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;
    private volatile boolean connected;

    public static synchronized EMClient getInstance() {
        if (instance == null) instance = new EMClient();
        return instance;
    }

    public void init(Context context, EMOptions options) {
        // The in-memory client needs nothing from the context or the options.
    }

    /**
     * Does nothing here, while Hyphenate's setDebugMode turns SDK logging on or off.
     */
    public void setDebugMode(boolean debugMode) {
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** Logs in: any non-empty user and password connect, unless another user is logged in already. */
    public void login(final String username, final String password, final EMCallBack callback) {
        // Any non-empty password is accepted and the callbacks run on the main thread, unlike
        // Hyphenate, which checks credentials against its server and calls back on a worker
        // thread.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (username == null || username.isEmpty()) {
                    if (callback != null) callback.onError(EMError.INVALID_USER_NAME, "用户名不能为空");
                    return;
                }
                if (password == null || password.isEmpty()) {
                    if (callback != null) callback.onError(EMError.INVALID_PASSWORD, "密码不能为空");
                    return;
                }
                if (currentUser != null && !currentUser.equals(username)) {
                    if (callback != null) callback.onError(EMError.USER_ALREADY_LOGIN, "已有用户登录");
                    return;
                }
                currentUser = username;
                connected = true;
                if (callback != null) callback.onSuccess();
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
            }
        });
    }

    /**
     * This always clears the user and returns no-error, while Hyphenate's logout can return an
     * error, such as when unbinding the push token fails.
     */
    public int logout(boolean unbindToken) {
        currentUser = null;
        connected = false;
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        logout(unbindToken);
        if (callback == null) return;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isConnected() {
        return connected;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
