// Stand-in for the JPush Android SDK, which no registry serves, and whose push server can't be
// reached here (see README). It does the device's side of the work locally: registration after
// the collection grant, the stopped flag, the badge number and the device's tag set, all kept in
// the app's SharedPreferences ("jpush"). Tag results reach the app's JPushMessageReceiver by
// broadcast, as the SDK delivers them.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class JPushInterface {
    private static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    private static final String TAG = "JPushInterface";

    private JPushInterface() {
    }

    private static SharedPreferences state(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "debug mode: " + debug);
    }

    /** Registers the device once the collection grant is given; the id is made once and kept. */
    public static void init(Context context) {
        SharedPreferences state = state(context);
        if (!state.getBoolean("auth", false)) {
            Log.w(TAG, "init skipped: no collection grant");
            return;
        }
        if (!state.contains("registration_id")) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            state.edit().putString("registration_id", id).apply();
        }
        context.startService(new Intent("cn.jiguang.user.service.action").setPackage(context.getPackageName()));
    }

    public static String getRegistrationID(Context context) {
        return state(context).getString("registration_id", "");
    }

    public static void stopPush(Context context) {
        state(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        state(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return state(context).getBoolean("stopped", false);
    }

    public static void setBadgeNumber(Context context, int number) {
        state(context).edit().putInt("badge", number).apply();
    }

    /** @return 1 when the system lets the app show notifications, else 0 */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    public static void goToAppNotificationSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        changeTags(context, sequence, tags, true);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        changeTags(context, sequence, tags, false);
    }

    private static void changeTags(Context context, int sequence, Set<String> tags, boolean add) {
        SharedPreferences state = state(context);
        Set<String> device = new HashSet<>(state.getStringSet("tags", new HashSet<>()));
        if (add) {
            device.addAll(tags);
        } else {
            device.removeAll(tags);
        }
        state.edit().putStringSet("tags", device).apply();
        Intent result = new Intent(ACTION_RECEIVER_MESSAGE)
                .addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra("operation", "tag")
                .putExtra("sequence", sequence)
                .putStringArrayListExtra("tags", new ArrayList<>(tags))
                .putExtra("error_code", 0);
        context.sendBroadcast(result);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume: " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause: " + context.getClass().getName());
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        Log.i(TAG, "notification opened: " + msgId + " from channel " + whichPushSDK);
    }
}
