package com.briterel.ncheche.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationClickReceiver extends BroadcastReceiver {

    /**
     * The click Intent carries String extras title, message, type, url and id.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getStringExtra("title");
        intent.getStringExtra("message");
        intent.getStringExtra("type");
        intent.getStringExtra("url");
        intent.getStringExtra("id");
    }
}
