package com.eldevel.doctor;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

/**
 * Call sites are kept while this build links no Flipper setup.
 */
public class ReactNativeFlipper {
    /**
     * Both arguments are ignored, so null for either is harmless.
     */
    public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
        // Intentionally empty: no Flipper setup is done here.
    }
}
