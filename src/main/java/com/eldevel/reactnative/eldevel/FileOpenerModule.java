/*
 * Opens a local file in another app from JavaScript. open checks that the path exists, builds an
 * ACTION_VIEW intent with the caller's MIME type and starts it from the application context, then
 * resolves or rejects the promise. On Android 7 and later the file is shared through a
 * FileProvider whose authority is the package name plus ".provider", with read permission granted;
 * earlier releases pass a plain file URI.
 */
package com.eldevel.reactnative.eldevel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.eldevel.reactnative.utils.XLog;

import java.io.File;

import org.json.JSONException;

@ReactModule(name = FileOpenerModule.NAME)
public class FileOpenerModule extends ReactContextBaseJavaModule {
  public static final String NAME = "FileOpener";

  private static final String TAG = "FileOpenerModule";


  private Handler handler = new Handler(Looper.getMainLooper());


  public FileOpenerModule(ReactApplicationContext reactContext) {
    super(reactContext);
    // Computes the provider authority only to log it; open derives it again on each call.
    String authority = getReactApplicationContext().getApplicationContext().getPackageName() + ".provider";
    XLog.i(TAG, "provider: " + authority);
  }

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }


  @ReactMethod
  public void open(String filePath, String contentType, Promise promise) throws JSONException {
    // Rejects with code 1 when the path does not exist, and with code 0 when no viewer is found or
    // the file lies outside the provider's paths; a null filePath throws before any promise call.
    File target = new File(filePath);
    if (target.exists()) {
      try {
        Intent intent = new Intent();
        Context context = getReactApplicationContext().getApplicationContext();
        String authority = context.getPackageName() + ".provider";
        XLog.i(TAG, "provider: " + authority);
        final Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          uri = FileProvider.getUriForFile(context, authority, target);
          // Lets the receiving app read the content URI without holding storage permission itself.
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
          uri = Uri.fromFile(target);
        }
        // NEW_TASK is needed because the intent is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, contentType);
        context.startActivity(intent);
        promise.resolve("Open success!!");
      } catch (ActivityNotFoundException | IllegalArgumentException e) {
        promise.reject("0","Open Failed!!");
      }
    } else {
      promise.reject("1","File not found");
    }
  }

}
