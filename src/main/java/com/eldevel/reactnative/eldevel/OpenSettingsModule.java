/*
 * Lets JavaScript open the system wireless settings screen through the current activity and
 * reports the outcome through a callback.
 */
package com.eldevel.reactnative.eldevel;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = OpenSettingsModule.NAME)
public class OpenSettingsModule extends ReactContextBaseJavaModule {
  public static final String NAME = "OpenSettings";

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }

  /**
   * @param callback 参数表示是否开启成功
   */
  @ReactMethod
  public void openNetworkSettings(Callback callback) {
    // The callback gets false when there is no activity, true once the intent starts, and the
    // exception message string if starting fails, so JavaScript must handle both types; the
    // callback is invoked without a null check.
    Activity activity = getCurrentActivity();
    if (activity == null) {
      callback.invoke(false);
      return;
    }
    try {
      activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
      callback.invoke(true);
    } catch (Exception e) {
      callback.invoke(e.getMessage());
    }
  }

  public OpenSettingsModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

}
