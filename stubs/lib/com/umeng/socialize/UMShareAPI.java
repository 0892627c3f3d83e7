// Stand-in for UMeng Share's UMShareAPI: sign-in answers with the account that the system properties
// ncheche.oauth.uid / ncheche.oauth.name (optional .gender, .iconurl) give, or onCancel when none is set.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Map<SHARE_MEDIA, String> tokens = new HashMap<>();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        tokens.remove(platform);
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    private void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final String uid = System.getProperty("ncheche.oauth.uid");
        final Map<String, String> data = new HashMap<>();
        if (uid != null && !uid.isEmpty()) {
            String token = tokens.get(platform);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(platform, token);
            }
            data.put("uid", uid);
            data.put("openid", uid);
            data.put("unionid", uid);
            data.put("accessToken", token);
            data.put("name", System.getProperty("ncheche.oauth.name", uid));
            data.put("gender", System.getProperty("ncheche.oauth.gender", ""));
            data.put("iconurl", System.getProperty("ncheche.oauth.iconurl", ""));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onStart(platform);
                if (data.isEmpty()) {
                    listener.onCancel(platform, action);
                } else {
                    listener.onComplete(platform, action, data);
                }
            }
        });
    }
}
