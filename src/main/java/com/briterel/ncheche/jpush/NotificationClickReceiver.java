package com.briterel.ncheche.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briterel.ncheche.activity.browser.BrowserActivity;
import com.briterel.ncheche.activity.im.MessageDetailActivity;
import com.briterel.ncheche.util.SomeUtil;

public class NotificationClickReceiver extends BroadcastReceiver {

    /**
     * The click Intent carries String extras title, message, type, url and id: a url opens its
     * page, otherwise the message is shown.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent it = new Intent(context, SomeUtil.isStrNull(intent.getStringExtra("url")) ? MessageDetailActivity.class : BrowserActivity.class);
        it.putExtras(intent);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }
}
