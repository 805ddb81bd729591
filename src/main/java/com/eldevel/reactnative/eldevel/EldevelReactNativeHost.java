/*
 * Abstract base over DefaultReactNativeHost that leaves the bundle asset and JS main module names
 * to the parent and makes subclasses supply the package list and the new-architecture switch.
 */
package com.eldevel.reactnative.eldevel;

import android.app.Application;

import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactNativeHost;

import java.util.List;

/**
 * @see com.facebook.react.defaults.DefaultReactNativeHost
 */
public abstract class EldevelReactNativeHost extends DefaultReactNativeHost {
    protected EldevelReactNativeHost(Application application) {
        super(application);
    }

    /**
     * These overrides only delegate to super, and subclasses may replace them.
     */
    @Override
    public String getBundleAssetName() {
        return super.getBundleAssetName();
    }

    @Override
    public String getJSMainModuleName() {
        return super.getJSMainModuleName();
    }

    @Override
    public abstract List<ReactPackage> getPackages();

    @Override
    public abstract boolean isNewArchEnabled();
}
