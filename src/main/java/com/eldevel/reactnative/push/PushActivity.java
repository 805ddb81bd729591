/*
 * Opens from a push notification tap, reports the open to JPush, and forwards the payload's extras
 * to the app's main activity before closing itself. Nothing runs unless EldevelModule.isAccepted
 * passes, and the same check gates the analytics and JPush resume and pause hooks. The target
 * class comes from a static field that setMainActivity must fill before a tap arrives; otherwise
 * the open is only logged.
 */
package com.eldevel.reactnative.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.eldevel.reactnative.activity.BaseActivity;
import com.eldevel.reactnative.eldevel.EldevelModule;
import com.eldevel.reactnative.utils.XLog;
import com.umeng.analytics.MobclickAgent;

/**
 * 处理推送打开的Activity
 */
public abstract class PushActivity extends AppCompatActivity {
  private static final String TAG = "PushActivity";

  /**
   * Shared by all instances. While it is null, handleOpenClick logs a warning and starts nothing.
   */
  private static Class<? extends BaseActivity> mainActivity;

  public static void setMainActivity(Class<? extends BaseActivity> activity) {
    mainActivity = activity;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // When the check fails, the activity closes at once without parsing or reporting anything.
    if (!EldevelModule.isAccepted(this)) {
      finish();
      return;
    }

    handleOpenClick();
  }


  @Override
  protected void onResume() {
    super.onResume();
    if (EldevelModule.isAccepted(this)) {
      MobclickAgent.onResume(this);
      JPushInterface.onResume(this);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (EldevelModule.isAccepted(this)) {
      MobclickAgent.onPause(this);
      JPushInterface.onPause(this);
    }
  }

  private void handleOpenClick() {
    XLog.i(TAG, "handleOpenClick");
    try {
      PushData pushData = new PushData(getIntent(), this);
      JPushInterface.reportNotificationOpened(this, pushData.getMsgId(), pushData.getWhichPushSDK());

      XLog.i(TAG, pushData.toString());

      if (mainActivity != null) {
        Intent intent = new Intent(this, mainActivity);
        XLog.i(TAG, "extras: " + pushData.getExtras());
        // The extras string is passed as it came in the payload, under the key the main activity
        // reads.
        intent.putExtra(BaseActivity.INTENT_PUSH_MESSAGE, pushData.getExtras());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
      } else {
        Log.w(TAG, "main activity class is null");
      }
    } catch (Exception e) {
      XLog.e(TAG, e.getMessage(), e);
    } finally {
      // Runs on every path, including a parse or start failure, so this screen never stays open.
      finish();
    }
  }

  /**
   * 去除close动画
   */
  @Override
  public void finish() {
    super.finish();
    // Passing 0 for both animations removes the close transition.
    overridePendingTransition(0, 0);
  }
}
