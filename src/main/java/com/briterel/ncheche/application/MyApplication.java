package com.briterel.ncheche.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.umeng.socialize.PlatformConfig;
import com.briterel.ncheche.constant.Constants;
import com.briterel.ncheche.myhelper.LoginHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up push, chat and sharing, loads the saved user, and keeps
 * the list of open activities so that screens can close others or the whole app.
 */

public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Open activities, oldest first.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityStack());

        JPushInterface.init(this);
        EaseUI.getInstance().init(this, new EMOptions());
        // New chat messages are told to the open screens (home badge, chat order bar).
        EMClient.getInstance().chatManager().addMessageListener(new NewMessageBroadcaster());
        // WeChat and QQ sign-in and sharing; the keys are settings.
        PlatformConfig.setWeixin(Constants.AppID_WEIXIN, System.getProperty("ncheche.weixin_secret", ""));
        PlatformConfig.setQQZone(System.getProperty("ncheche.qq_appid", ""), System.getProperty("ncheche.qq_appkey", ""));
        LoginHelper.init();
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用: finishes every open activity.
     */
    public void AppExit() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * Sends the broadcast "com.briterel.ncheche.CHANGE" for each batch of received messages.
     */
    private class NewMessageBroadcaster implements EMMessageListener {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            sendBroadcast(new Intent("com.briterel.ncheche.CHANGE"));
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    }

    private class ActivityStack implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    }
}
