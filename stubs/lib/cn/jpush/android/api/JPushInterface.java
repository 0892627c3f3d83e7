// Stand-in for JPush's JPushInterface: no push service here; init and debug mode do nothing, the alias set is
// recorded in static state, and a notification click is delivered locally as a broadcast to the app's receiver.
package cn.jpush.android.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    private static String alias;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias now set, or null when none is. */
    public static String getAlias(Context context) {
        return alias;
    }

    /** Delivers a click on a notification to the given receiver, with String extras title, message, type, url and id. */
    public static void clickNotification(Context context, Class<? extends BroadcastReceiver> receiver,
                                         String title, String message, String type, String url, String id) {
        Intent intent = new Intent(context, receiver);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        context.sendBroadcast(intent);
    }
}
