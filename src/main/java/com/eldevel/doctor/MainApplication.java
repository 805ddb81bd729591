/*
 * Owns the process's single React Native host and prepares analytics and push when the process
 * starts. The host turns off developer support and the new architecture. It registers the main
 * React package, EldevelPackage and NativeUtilPackage, and their modules are the ones JS can call.
 * onCreate only pre-initialises analytics and tells the push code which activity to open;
 * MainActivity builds the React Native instance later.
 */
package com.eldevel.doctor;

import android.app.Application;

import androidx.annotation.NonNull;

import com.eldevel.doctor.nativeUtil.NativeUtilPackage;
import com.eldevel.reactnative.EldevelPackage;
import com.eldevel.reactnative.analytics.AnalyticsModule;
import com.eldevel.reactnative.eldevel.EldevelReactNativeHost;
import com.eldevel.reactnative.push.PushActivity;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

    private final EldevelReactNativeHost reactNativeHost = new EldevelReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        public List<ReactPackage> getPackages() {
            return Arrays.asList(new MainReactPackage(), new EldevelPackage(), new NativeUtilPackage());
        }

        @Override
        public boolean isNewArchEnabled() {
            return false;
        }
    };

    @NonNull
    @Override
    public EldevelReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsModule.preInit(this);
        // Notification clicks handled by PushOpenActivity are forwarded to this class, as PushTest
        // checks.
        PushActivity.setMainActivity(MainActivity.class);
        // React Native is created by MainActivity only after consent, so no manager is built here.
        ReactNativeFlipper.initializeFlipper(this, null);
    }
}
