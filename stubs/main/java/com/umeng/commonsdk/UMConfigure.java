// Stand-in for the Umeng analytics SDK, which reports to its own fixed hosts (see README): it
// sends nothing and only logs how the app sets it up.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        Log.i(TAG, "preInit " + context.getPackageName());
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i(TAG, "init " + context.getPackageName() + ", device type " + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "log enabled: " + enabled);
    }

    public static void setProcessEvent(boolean enabled) {
        Log.i(TAG, "process event: " + enabled);
    }
}
