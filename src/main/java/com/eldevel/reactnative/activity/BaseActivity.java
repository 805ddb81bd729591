/*
 * Provides a base activity that hosts a React Native root view and passes notification payloads
 * from intents into JavaScript. A subclass supplies getModuleName and getReactNativeHost, assigns
 * container, then calls createReactNative. From then on, lifecycle, key, back, activity-result and
 * permission callbacks are forwarded to the ReactInstanceManager in manager. handleIntent queues
 * each push_body from onCreate or onNewIntent, and onPush drains that queue on the main-thread
 * handler, turning each JSON body through buildMap into a notification event for PushModule. The
 * runner flag records that this loop is active, so that onPause can cancel it and onResume can
 * restart it.
 */
package com.eldevel.reactnative.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.eldevel.reactnative.push.PushModule;
import com.eldevel.reactnative.eldevel.EldevelModule;
import com.eldevel.reactnative.eldevel.EldevelReactNativeHost;
import com.eldevel.reactnative.utils.XLog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity, EldevelModule.ActivitySplash {

    /**
     * Intent extra key read by handleIntent; its value must be a JSON object string for a
     * notification to be delivered.
     */
    public static final String INTENT_PUSH_MESSAGE = "push_body";
    /**
     * Value stored under action in each queued message and in the event sent to JavaScript; onPush
     * only builds and sends events for messages with this action.
     */
    public static final String ACTION_NOTIFICATION = "notification";

    @NonNull
    private static final String TAG = "BaseActivity";

    @NonNull
    private final Gson gson = new GsonBuilder().create();

    @NonNull
    protected final Handler handler = new Handler();

    /**
     * Pending push messages, each a map with action and body. push and pop both work at the head,
     * so the newest message is delivered first: intents carrying A then B give [B, A], and B is
     * sent before A.
     */
    @NonNull
    private final LinkedList<Map<String, String>> pushMessages = new LinkedList<>();

    /**
     * True while the onPush loop is scheduled, or paused with work left; handleIntent only starts
     * a loop while this is false, so a second intent does not start a parallel loop.
     */
    private boolean runner = false;

    /**
     * Only these top-level keys of a notification body reach JavaScript; buildMap drops every
     * other key at depth 0.
     */
    @NonNull
    private static final List<String> EXTRAS_KEYS = List.of(
            "alert",
            "page",
            "params",
            "push_id",
            "push_uuid"
    );

    /**
     * Top-level keys whose string values buildMap tries to parse as JSON objects and nest as maps.
     */
    @NonNull
    private static final List<String> CHILD_MAP_KEYS = List.of(
            "alert",
            "params"
    );

    /**
     * Set by createReactNative and cleared in onDestroy; while it is null, non-back key events go
     * to the default activity handling.
     */
    protected ReactRootView rootView;
    protected ViewGroup container;
    /**
     * Holds only the listener from the latest requestPermissions call, so a newer request replaces
     * the listener of an earlier pending one.
     */
    protected PermissionListener permissionListener;
    /**
     * Null until createReactNative runs; every forwarding method falls back to the default
     * activity behaviour while it is null.
     */
    protected ReactInstanceManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launch intents may carry a push payload, so they are queued here; intents that arrive
        // later come through onNewIntent.
        this.handleIntent(getIntent());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!EldevelModule.isAccepted(this)) {
            return;
        }
        // Broadcasts the new configuration to receivers registered for the onConfigurationChanged
        // action.
        Intent intent = new Intent("onConfigurationChanged");
        intent.putExtra("newConfig", newConfig);
        this.sendBroadcast(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (EldevelModule.isAccepted(this)) {
            JPushInterface.onResume(this);
        }
        // A loop stopped by onPause is restarted one second after resuming; clearing the handler
        // first leaves only this one pending onPush.
        if (runner) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::onPush, 1000);
        }
        if (this.manager != null) {
            this.manager.onHostResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (EldevelModule.isAccepted(this)) {
            JPushInterface.onPause(this);
        }
        // This also drops any pending delayed sendEvent; its message is still queued for onResume.
        handler.removeCallbacksAndMessages(null);
        if (this.manager != null) {
            this.manager.onHostPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is told the host is gone before it is destroyed. Both references are then
        // nulled, so later key and back events fall through to the activity defaults.
        if (this.manager != null) {
            this.manager.onHostDestroy(this);
            this.manager.destroy();
        }
        if (this.rootView != null) {
            this.rootView.unmountReactApplication();
        }
        this.rootView = null;
        this.manager = null;
        this.runner = false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        // A back key release is consumed and handed to React Native, which lets JavaScript handle
        // it or calls invokeDefaultOnBackPressed. Other keys go to the root view when it exists.
        if (ev.getAction() == KeyEvent.ACTION_UP && ev.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (this.manager != null) {
                this.manager.onBackPressed();
                return true;
            }
        }
        if (this.rootView != null) {
            return this.rootView.dispatchKeyEvent(ev);
        }
        return super.dispatchKeyEvent(ev);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens the React Native developer options dialog whenever a manager exists.
        if (keyCode == KeyEvent.KEYCODE_MENU && this.manager != null) {
            this.manager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (this.manager != null) {
            this.manager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.manager != null) {
            this.manager.onActivityResult(this, requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void requestPermissions(
            @NonNull String[] permissions,
            int requestCode,
            @NonNull PermissionListener listener
    ) {
        this.permissionListener = listener;
        // The activity's own permission request is used, and the stored listener is called back
        // from onRequestPermissionsResult.
        super.requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        // Results reach the React Native listener before the default handling, and the listener
        // stays stored afterwards.
        if (this.permissionListener != null) {
            this.permissionListener.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
            );
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }

    /**
     * Nothing is queued or delivered unless EldevelModule.isAccepted; an empty or missing
     * push_body still starts the loop if older messages are waiting.
     */
    private void handleIntent(@Nullable Intent intent) {
        if (EldevelModule.isAccepted(this) && intent != null) {
            String pushBody = intent.getStringExtra(BaseActivity.INTENT_PUSH_MESSAGE);
            XLog.i(TAG, "pushBody: " + pushBody);
            if (!TextUtils.isEmpty(pushBody)) {
                Map<String, String> push = new HashMap<>();
                push.put("action", ACTION_NOTIFICATION);
                push.put("body", pushBody);
                this.pushMessages.push(push);
            }
            // A running loop reaches the new message on its own, so only an idle queue needs a
            // fresh post.
            if (!this.pushMessages.isEmpty() && !this.runner) {
                this.runner = true;
                this.handler.post(this::onPush);
            }
        }
    }

    /**
     * Each step polls every 200 ms until EldevelModule is started and PushModule is initialised. A
     * message without an action, a blank body or a body that is not a JSON object is discarded and
     * the loop continues. A valid one is sent after 500 ms, and the next step follows 200 ms
     * later.
     */
    private void onPush() {
        if (this.pushMessages.isEmpty()) {
            this.runner = false;
            this.handler.removeCallbacks(this::onPush);
            return;
        }
        // Nothing is popped while waiting, so the message stays queued until both modules report
        // ready.
        if (!EldevelModule.isStarted() || !PushModule.isInit()) {
            this.handler.postDelayed(this::onPush, 200L);
            return;
        }
        PushModule module = PushModule.getModule();
        Map<String, String> push = this.pushMessages.pop();
        XLog.i(TAG, gson.toJson(push));
        String action = push.get("action");
        if (action == null) {
            this.handler.postDelayed(this::onPush, 200L);
            return;
        }
        if (ACTION_NOTIFICATION.equals(action)) {
            String body = push.get("body");
            XLog.i(TAG, "body -> " + body);
            if (body == null || body.isBlank()) {
                this.handler.postDelayed(this::onPush, 200L);
                return;
            }
            Map<String, Object> data = null;
            try {
                data = this.gson.fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());
            } catch (Exception e) {
                XLog.e(TAG, e);
            }
            if (data == null) {
                this.handler.postDelayed(this::onPush, 200L);
                return;
            }
            // The event sent has the shape {action: notification, notification: {...}}, where the
            // inner map holds only the EXTRAS_KEYS entries of the body.
            WritableMap notification = buildMap(data, 0);
            WritableMap event = Arguments.createMap();
            event.putString("action", ACTION_NOTIFICATION);
            event.putMap("notification", notification);
            // Queued again until it is sent, so a pause that drops the send does not lose it.
            this.pushMessages.push(push);
            // The 500 ms delay only completes while the activity is not paused. remove uses
            // equals, so one queued copy with this action and body is removed and the event is
            // sent once.
            this.handler.postDelayed(() -> {
                this.pushMessages.remove(push);
                module.sendEvent(event);
                this.handler.postDelayed(this::onPush, 200L);
            }, 500);
        }
    }

    /**
     * Converts a Gson-parsed map into a WritableMap. depth is the nesting depth, and key filtering
     * and nested JSON parsing apply only at depth 0. Null keys or values and unhandled types are
     * skipped. Gson parses all JSON numbers as Double, so {"push_id":5} arrives as 5.0.
     */
    @NonNull
    private WritableMap buildMap(@NonNull Map<String, Object> data, int depth) {
        WritableMap map = Arguments.createMap();
        for (Map.Entry<String, Object> item : data.entrySet()) {
            String key = item.getKey();
            Object value = item.getValue();
            if (key == null || value == null) {
                continue;
            }
            // For the body {"push_id":5,"alert":"{\"title\":\"Hi\"}","x":1}, x is dropped, push_id
            // becomes 5.0, and alert becomes a nested map holding title Hi.
            if (depth == 0 && !EXTRAS_KEYS.contains(key)) {
                continue;
            }
            if (value instanceof String) {
                try {
                    // Parsing is tried only for alert and params at the top level; strings deeper
                    // in the structure are always kept as text.
                    if (depth == 0 && CHILD_MAP_KEYS.contains(key)) {
                        map.putMap(
                                key,
                                buildMap(this.gson.fromJson((String) value, new TypeToken<Map<String, Object>>() {}.getType()), depth + 1)
                        );
                        continue;
                    }
                } catch (Exception ignored) {
                    // 不是 JSON 时按普通字符串处理
                }
                map.putString(key, (String) value);
                continue;
            }
            if (value instanceof Integer) {
                map.putInt(key, (Integer) value);
                continue;
            }
            if (value instanceof Double) {
                map.putDouble(key, (Double) value);
                continue;
            }
            // Nested objects arrive as generic maps, so they are serialised again and parsed into
            // Map<String, Object> before recursing. If that fails, the object is sent as its JSON
            // text under the same key.
            if (value instanceof Map) {
                try {
                    map.putMap(
                            key,
                            buildMap(this.gson.fromJson(this.gson.toJson(value), new TypeToken<Map<String, Object>>() {}.getType()), depth + 1)
                    );
                } catch (Exception ignored) {
                    map.putString(key, this.gson.toJson(value));
                }
            }
        }
        return map;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        // Resets the configuration to defaults on every call, so settings such as the system font
        // scale do not change sizes in this activity.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when JavaScript does not handle back. It goes straight to the
        // activity default, because onBackPressed here would hand it back to the manager.
        super.onBackPressed();
    }

    /**
     * Does nothing unless EldevelModule.isAccepted. container must be assigned before the call,
     * because the root view is added to it. The manager starts in RESUMED state with developer
     * support off and loads the bundle from assets.
     */
    protected void createReactNative() {
        if (!EldevelModule.isAccepted(this)) {
            return;
        }
        // JPush
        JPushInterface.onResume(this);

        // React Native
        EldevelReactNativeHost host = this.getReactNativeHost();
        // Native libraries are initialised before the manager is built, and the new-architecture
        // entry point is loaded only when the host enables it.
        SoLoader.init(this.getApplication(), false);
        if (host.isNewArchEnabled()) {
            DefaultNewArchitectureEntryPoint.load();
        }
        this.manager = ReactInstanceManager.builder()
                .setJavaScriptExecutorFactory(new HermesExecutorFactory())
                .setApplication(this.getApplication())
                .setCurrentActivity(this)
                .setBundleAssetName(host.getBundleAssetName())
                .setJSMainModulePath(host.getJSMainModuleName())
                .addPackages(host.getPackages())
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
        this.rootView = new ReactRootView(this);
        // Runs the JavaScript component named by getModuleName inside the root view, with no
        // initial props.
        this.rootView.startReactApplication(this.manager, this.getModuleName(), null);
        this.container.addView(this.rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Passing 0, 0 turns off the window transition animation for every activity start from
        // this activity, and for finish below.
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Name of the JavaScript app component that createReactNative starts.
     */
    @NonNull
    protected abstract String getModuleName();

    /**
     * Supplies the bundle asset name, JS main module path, packages and new-architecture flag used
     * when building the manager.
     */
    @NonNull
    protected abstract EldevelReactNativeHost getReactNativeHost();

}
