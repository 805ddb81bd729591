/*
 * Receives JPush operation results and hands each one to the matching TagAliasOperatorHelper
 * handler, then to the base receiver. Every callback first checks EldevelModule.isAccepted and
 * returns without doing anything when the check fails.
 */
package com.eldevel.reactnative.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.eldevel.reactnative.eldevel.EldevelModule;

/**
 * 处理极光推送Tag、别名及手机号操作的回调
 */
public class XPushReceiver extends JPushMessageReceiver {
  @Override
  public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    // Returning here also skips the broadcast that releases PushModule's queued tag additions, so
    // they stay pending.
    if(!EldevelModule.isAccepted(context)) {
      return;
    }

    TagAliasOperatorHelper.onTagOperatorResult(context, jPushMessage);
    super.onTagOperatorResult(context, jPushMessage);
  }

  @Override
  public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    if(!EldevelModule.isAccepted(context)) {
      return;
    }

    TagAliasOperatorHelper.onMobileNumberOperatorResult(context, jPushMessage);
    super.onMobileNumberOperatorResult(context, jPushMessage);
  }


  @Override
  public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    if(!EldevelModule.isAccepted(context)) {
      return;
    }

    TagAliasOperatorHelper.onAliasOperatorResult(context, jPushMessage);
    super.onAliasOperatorResult(context, jPushMessage);
  }

  @Override
  public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    if(!EldevelModule.isAccepted(context)){
      return;
    }

    TagAliasOperatorHelper.onCheckTagOperatorResult(context, jPushMessage);
    super.onCheckTagOperatorResult(context, jPushMessage);
  }
}
