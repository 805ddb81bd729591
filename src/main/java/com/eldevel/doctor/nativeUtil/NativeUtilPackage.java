/*
 * A React Native package that adds exactly one native module, a NativeUtilModule built on the
 * given application context, and no view managers. MainApplication lists it among the host's
 * packages, which is how JS reaches the module as NativeUtil.
 */
package com.eldevel.doctor.nativeUtil;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers NativeUtilModule as the "NativeUtil" module.
 */
public class NativeUtilPackage implements ReactPackage {
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        return Collections.singletonList(new NativeUtilModule(reactContext));
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // There are no custom views, so this returns an empty immutable list.
        return Collections.emptyList();
    }
}
