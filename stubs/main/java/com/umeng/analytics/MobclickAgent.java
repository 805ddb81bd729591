// Stand-in for the Umeng analytics SDK, which reports to its own fixed hosts (see README): it
// sends nothing. It logs what the app reports and keeps it here, so that a run reads it back.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private static final String TAG = "MobclickAgent";

    /** Pages as "start name" or "end name", in the order reported. */
    public static final List<String> PAGES = new ArrayList<>();
    /** Events as "id", "id: label" or "id: {key=value}", in the order reported. */
    public static final List<String> EVENTS = new ArrayList<>();
    public static final Map<String, Object> PROFILE = new HashMap<>();
    /** The signed-in user's id, null when nobody is signed in. */
    public static String signedInId;

    private MobclickAgent() {
    }

    private static void keep(List<String> list, String entry) {
        Log.i(TAG, entry);
        list.add(entry);
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i(TAG, "page collection mode: " + mode);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getName());
    }

    public static void onKillProcess(Context context) {
        Log.i(TAG, "kill process " + context.getPackageName());
    }

    public static void onPageStart(String name) {
        keep(PAGES, "start " + name);
    }

    public static void onPageEnd(String name) {
        keep(PAGES, "end " + name);
    }

    public static void onProfileSignIn(String puid) {
        Log.i(TAG, "sign in " + puid);
        signedInId = puid;
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "sign off " + signedInId);
        signedInId = null;
    }

    public static void userProfile(String key, Object value) {
        Log.i(TAG, "profile " + key + "=" + value);
        PROFILE.put(key, value);
    }

    public static void onEvent(Context context, String eventId) {
        keep(EVENTS, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        keep(EVENTS, eventId + ": " + label);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        keep(EVENTS, eventId + ": " + map);
    }
}
