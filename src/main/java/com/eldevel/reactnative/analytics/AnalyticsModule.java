/*
 * Exposes an analytics SDK to JavaScript as the React Native module RNAnalytics, passing page,
 * profile and event calls straight to MobclickAgent. preInit is static and needs only a Context,
 * while initAnalytics configures and starts the SDK when JavaScript calls it. None of the other
 * methods check whether initAnalytics has run. Every @ReactMethod returns nothing to JavaScript,
 * and failures inside initAnalytics are only logged.
 */
package com.eldevel.reactnative.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.eldevel.reactnative.utils.XLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class AnalyticsModule extends ReactContextBaseJavaModule {

    @NonNull
    public static final String NAME = "RNAnalytics";

    @NonNull
    private static final String TAG = "AnalyticsModule";

    @NonNull
    private final ReactApplicationContext context;

    public AnalyticsModule(@NonNull ReactApplicationContext ctx) {
        super(ctx);
        this.context = ctx;
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    // 初始化公共参数
    public static void preInit(@NonNull Context context) {
        // Static, so it can run before any React context exists; it needs only a Context and
        // passes null for both further arguments.
        UMConfigure.preInit(context, null, null);
    }

    @ReactMethod
    public void initAnalytics() {
        XLog.i(TAG, "initAnalytics");
        // An exception from any step is logged and swallowed, so the remaining steps are skipped
        // and JavaScript sees no error.
        try {
            // 初始化友盟统计 SDK
            UMConfigure.setLogEnabled(false);
            UMConfigure.init(this.context, UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

            UMConfigure.setProcessEvent(true);
        } catch (Exception e) {
            XLog.e(TAG, e);
        }
    }

    @ReactMethod
    public void onPageStart(@NonNull String name) {
        // Pairs with onPageEnd called with the same name to mark the span of one page.
        MobclickAgent.onPageStart(name);
    }

    @ReactMethod
    public void onPageEnd(@NonNull String name) {
        MobclickAgent.onPageEnd(name);
    }

    @ReactMethod
    public void profileSignInWithPUID(@NonNull String puid) {
        XLog.i(TAG, "profileSignInWithPUID: " + puid);
        MobclickAgent.onProfileSignIn(puid);
    }

    @ReactMethod
    public void profileSignOff() {
        XLog.i(TAG, "profileSignOff");
        MobclickAgent.onProfileSignOff();
    }

    @ReactMethod
    public void profileHospitalName(String name) {
        XLog.i(TAG, "profileHospitalName: " + name);
        // Each profile method stores one user attribute under a fixed key: hospital_name,
        // dept_name, sex or age. Values are not checked, so a null from JavaScript is passed on as
        // it is.
        MobclickAgent.userProfile("hospital_name", name);
    }

    @ReactMethod
    public void profileDeptName(String name) {
        XLog.i(TAG, "profileDeptName: " + name);
        MobclickAgent.userProfile("dept_name", name);
    }

    @ReactMethod
    public void profileSex(String sex) {
        XLog.i(TAG, "profileSex: " + sex);
        MobclickAgent.userProfile("sex", sex);
    }

    @ReactMethod
    public void profileAge(Integer age) {
        XLog.i(TAG, "profileAge: " + age);
        MobclickAgent.userProfile("age", age);
    }

    @ReactMethod
    public void onEvent(@NonNull String eventId) {
        XLog.i(TAG, String.format("onEvent - %s", eventId));
        // An empty event ID is logged but not recorded.
        if (eventId.isEmpty()) {
            return;
        }
        MobclickAgent.onEvent(this.context, eventId);
    }

    @ReactMethod
    public void onEventLabel(@NonNull String eventId, @NonNull String label) {
        XLog.i(TAG, String.format("onEvent - %s: %s", eventId, label));
        if (eventId.isEmpty()) {
            return;
        }
        MobclickAgent.onEvent(this.context, eventId, label);
    }

    @ReactMethod
    public void onEventObject(@NonNull String eventId, @NonNull ReadableMap params) {
        // toHashMap turns the ReadableMap into plain Java values. Calls with an empty ID or no
        // parameters are logged and then dropped.
        var object = params.toHashMap();
        XLog.i(TAG, String.format("onEventObject - %s: %s", eventId, object));
        if (eventId.isEmpty() || object.isEmpty()) {
            return;
        }
        MobclickAgent.onEventObject(this.context, eventId, object);
    }

}
