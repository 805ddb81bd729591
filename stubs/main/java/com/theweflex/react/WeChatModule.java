// Stand-in for the WeChat bridge, a sign-in and payment service that can't be had here (see
// README): it takes WeChat's callback intent as the bridge would and keeps it for a run to read.
package com.theweflex.react;

import android.content.Intent;
import android.util.Log;

public final class WeChatModule {
    /** The last callback intent handed over by the app. */
    public static Intent handledIntent;

    private WeChatModule() {
    }

    public static void handleIntent(Intent intent) {
        Log.i("WeChatModule", "handleIntent " + intent);
        handledIntent = intent;
    }
}
