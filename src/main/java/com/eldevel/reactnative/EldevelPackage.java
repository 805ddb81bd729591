/*
 * Registers five native modules with the React Native bridge and supplies no view managers. Each
 * call to createNativeModules builds fresh module instances bound to the context it is given. A
 * module is only reachable from JavaScript if it is created in this list.
 */
package com.eldevel.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.eldevel.reactnative.analytics.AnalyticsModule;
import com.eldevel.reactnative.push.PushModule;
import com.eldevel.reactnative.eldevel.FileOpenerModule;
import com.eldevel.reactnative.eldevel.OpenSettingsModule;
import com.eldevel.reactnative.eldevel.EldevelModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EldevelPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new EldevelModule(reactContext), new AnalyticsModule(reactContext), new PushModule(reactContext), new FileOpenerModule(reactContext), new OpenSettingsModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No custom native views are exposed, so an empty immutable list is enough.
        return Collections.emptyList();
    }
}
