/*
 * Exposes push control to JavaScript as the "RNPush" module. It starts JPush once, stops and
 * resumes it with the choice saved, and reads the registration id, notification state and badge.
 * It also keeps the device's tags in step with a list sent from JavaScript. The latest instance
 * sits in a static field so native code can reach it and forward events through sendEvent. Tag
 * changes run in two stages: removed tags are deleted first, and the inner receiver sends the
 * added ones when a tag-result broadcast arrives. initialize must run before setTag, because
 * setTag uses the receiver it registers.
 */
package com.eldevel.reactnative.push;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.eldevel.reactnative.utils.SharedPreferencesHelper;
import com.eldevel.reactnative.utils.XLog;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class PushModule extends ReactContextBaseJavaModule {
    public static final String NAME = "RNPush";

    /**
     * Each new instance overwrites this, so getModule and isInit see the most recently built one.
     */
    private static PushModule module;

    private final ReactApplicationContext context;
    private static final String TAG = "PushModule";

    /**
     * Sequence number passed with each JPush tag request. TagsSetReceiver shares it and increments
     * it too.
     */
    private int tagSeq = 0;
    /**
     * Tags from the last setTag call, used to work out what to delete and add next time.
     */
    private final Set<String> tagSet = new HashSet<>();
    private boolean pushInited = false;

    private TagsSetReceiver receiver;
    private SharedPreferencesHelper helper;

    /**
     * Count of JavaScript subscribers. sendEvent emits nothing while it is zero.
     */
    private int listenerCount = 0;

    public PushModule(ReactApplicationContext reactContext) {
        super(reactContext);

        context = reactContext;
        PushModule.module = this;
    }

    @Override
    public String getName() {
        return NAME;
    }

    public static PushModule getModule() {
        return PushModule.module;
    }

    /**
     * True only when an instance exists and initPush has run on it since the last invalidate.
     */
    public static boolean isInit() {
        return PushModule.module != null && PushModule.module.pushInited;
    }

    private SharedPreferencesHelper getHelper() {
        if (helper == null) {
            helper = SharedPreferencesHelper.getInstance(context);
        }

        return helper;
    }

    @Override
    public void initialize() {
        super.initialize();

        XLog.i(TAG, "initialize");

        // Registered for the tag-result broadcast. invalidate unregisters it.
        receiver = new TagsSetReceiver();

        IntentFilter filter = new IntentFilter(TagsSetReceiver.ACTION);
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();

        XLog.i(TAG, "invalidate");

        // After this reset, a later initPush runs again, and the next setTag treats every tag as
        // new with nothing to delete.
        pushInited = false;
        listenerCount = 0;
        tagSeq = 0;
        tagSet.clear();

        if(context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    @ReactMethod
    public void initPush() {
        // Repeated calls do nothing until invalidate clears the flag.
        if(this.pushInited) {
            return;
        }

        this.pushInited = true;

        XLog.i(TAG, "initPush");
        initChannel();

        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);

        // The saved choice applies only if a value was ever written; with no saved value JPush
        // keeps running. When the value is false, stopPush writes false again.
        if(getHelper().hasName("eldevel_jpush_enabled")) {
            boolean enabled = getHelper().getBoolean("eldevel_jpush_enabled", true);

            if(!enabled) {
                this.stopPush();
            }
        }
    }

    @ReactMethod
    public void getDeviceToken(final Promise promise) {
        try {
            String rid = JPushInterface.getRegistrationID(context);
            XLog.i(TAG, "getDeviceToken: " + rid);
            // An empty id is rejected rather than resolved as an empty string.
            if (!TextUtils.isEmpty(rid)) {
                promise.resolve(rid);
            } else {
                promise.reject(TAG, "get registration id is error.");
            }
        } catch (Exception e) {
            promise.reject(TAG, e);
        }
    }

    @ReactMethod
    public void stopPush() {
        XLog.i(TAG, "stopPush");

        JPushInterface.stopPush(context);
        getHelper().putBoolean("eldevel_jpush_enabled", false);
    }

    @ReactMethod
    public void resumePush() {
        XLog.i(TAG, "resumePush");

        JPushInterface.resumePush(context);
        getHelper().putBoolean("eldevel_jpush_enabled", true);
    }

    @ReactMethod
    public void isStopped(final Promise promise) {
        try {
            boolean isStopped = JPushInterface.isPushStopped(context);
            XLog.i(TAG, "isStopped: " + isStopped);
            promise.resolve(isStopped);

            // Written after resolving, so the saved flag matches what JPush reports.
            getHelper().putBoolean("eldevel_jpush_enabled", !isStopped);
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    @ReactMethod
    public void setBadgeNumber(Integer number) {
        XLog.i(TAG, "setBadgeNumber: " + number);
        JPushInterface.setBadgeNumber(context, number);
    }

    @ReactMethod
    public void isNotificationEnabled(final Promise promise) {
        try {
            int status = JPushInterface.isNotificationEnabled(context);
            XLog.i(TAG, "isNotificationEnabled: " + status);
            // Only a status of 1 counts as enabled; any other value resolves false.
            promise.resolve(status == 1);
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    @ReactMethod
    public void goToAppNotificationSettings() {
        XLog.i(TAG, "goToAppNotificationSettings");
        JPushInterface.goToAppNotificationSettings(context);
    }

    public void sendEvent(WritableMap params) {
        // Nothing is emitted without listeners, and events whose "action" is "token" are never
        // emitted.
        if(listenerCount > 0) {
            if(!"token".equals(params.getString("action"))) {
                context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("sendPush", params);
            }
        }
    }

    @ReactMethod
    public void addListener(String eventName) {
        XLog.i(TAG, "addListener: " + eventName);
        // Adds one, and the max keeps the count at 1 or more after an add.
        listenerCount = Math.max(listenerCount + 1, 1);
    }

    @ReactMethod
    public void removeListeners(Integer count) {
        XLog.i(TAG, "removeListeners: " + count);
        // Subtracts count, clamped at zero: with 2 listeners, removing 3 gives 0.
        listenerCount = Math.max(listenerCount - count, 0);
    }

    @ReactMethod
    public void setTag(ReadableArray tags) {
        Set<String> newTags = new HashSet<>();
        for(int i = 0; i < tags.size(); i++) {
            String tag = tags.getString(i);

            // Example: "ABCDEFGHIJKL(XYZ)" is cut to "ABCDEFGHIJKL(" and then loses the trailing
            // bracket, giving "ABCDEFGHIJKL". Inputs that become equal after trimming collapse
            // into one entry of the set.
            if(tag.length() > 13) {
                tag = tag.substring(0, 13);
            }

            // 去掉截断后残留的左括号
            if(tag.endsWith("（") || tag.endsWith("(")) {
                tag = tag.substring(0, tag.length() - 1);
            }

            newTags.add(tag);
        }

        // Example: with {a, b} stored and {b, c} requested, deleteTags is {a} and addTags is {c}.
        Set<String> deleteTags = new HashSet<>();
        Set<String> addTags = new HashSet<>();
        for(String tag : tagSet) {
            if(!newTags.contains(tag)) {
                deleteTags.add(tag);
            }
        }

        for(String tag : newTags) {
            if(!tagSet.contains(tag)) {
                addTags.add(tag);
            }
        }

        // The joins are for logging only; the stream API needs Android 7.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String t = newTags.stream().collect(Collectors.joining(","));
            XLog.i(TAG, "tags: " + t);

            t = deleteTags.stream().collect(Collectors.joining(","));
            XLog.i(TAG, "delete tags: " + t);

            t = addTags.stream().collect(Collectors.joining(","));
            XLog.i(TAG, "add tags: " + t);
        }

        // 新增的tag在删除完成（或无需删除）后由TagsSetReceiver添加
        this.receiver.setTags(addTags);

        // When tags are deleted, JPush's result reaches TagAliasOperatorHelper through
        // XPushReceiver, and its broadcast sends the adds. When nothing is deleted, the broadcast
        // is sent here directly.
        if(!deleteTags.isEmpty()) {
            JPushInterface.deleteTags(context, tagSeq++, deleteTags);
        } else {
            Intent intent = new Intent(TagsSetReceiver.ACTION);
            context.sendBroadcast(intent);
        }

        // Replaced at once, before JPush confirms anything. A second setTag before results arrive
        // compares against this list and replaces the receiver's pending adds.
        tagSet.clear();
        tagSet.addAll(newTags);
    }

    /**
     * Sends the pending tags once when the tag-result broadcast arrives, then clears them so later
     * broadcasts add nothing. As an inner class it shares tagSeq with the module.
     */
    public class TagsSetReceiver extends BroadcastReceiver {
        public static final String ACTION = "com.eldevel.reactnative.push.PushModule$TagsSetReceiver";

        private Set<String> tags;

        public void setTags(Set<String> tags) {
            this.tags = tags;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null or empty pending set makes the broadcast do nothing, for example when setTag
            // found nothing to add.
            if(this.tags != null && !this.tags.isEmpty()) {
                JPushInterface.addTags(context, tagSeq++, this.tags);
                this.tags = null;
            }
        }
    }

    private void initChannel() {
        // Channels exist only from Android 8, so older versions skip this.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                // Creates three groups and three channels. Each channel has the same id as its
                // group and the same settings: high importance, lights, vibration and badge.
                String groupId = "eldevel";
                notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, "服务提醒"));

                String channelId = "eldevel";
                NotificationChannel channel = new NotificationChannel(channelId, "服务提醒", NotificationManager.IMPORTANCE_HIGH);
                channel.setGroup(groupId);
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setShowBadge(true);

                // Bubbles and the do-not-disturb bypass are set only on Android 10 and later.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    channel.setAllowBubbles(true);
                    channel.setBypassDnd(true);
                }

                notificationManager.createNotificationChannel(channel);

                groupId = "eldevel_v3";
                notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, "服务提醒"));

                channelId = "eldevel_v3";
                channel = new NotificationChannel(channelId, "服务提醒", NotificationManager.IMPORTANCE_HIGH);
                channel.setGroup(groupId);
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setShowBadge(true);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    channel.setAllowBubbles(true);
                    channel.setBypassDnd(true);
                }

                notificationManager.createNotificationChannel(channel);

                groupId = "eldevel_subscribe";
                notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, "订阅提醒"));

                channelId = "eldevel_subscribe";
                channel = new NotificationChannel(channelId, "订阅提醒", NotificationManager.IMPORTANCE_HIGH);
                channel.setGroup(groupId);
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setShowBadge(true);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    channel.setAllowBubbles(true);
                    channel.setBypassDnd(true);
                }

                notificationManager.createNotificationChannel(channel);

            }
        }
    }
}
