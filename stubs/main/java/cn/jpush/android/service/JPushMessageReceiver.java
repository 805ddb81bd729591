// Stand-in for the JPush Android SDK (see README): the receiver the app extends; it hands a
// tag result that the SDK broadcast to onTagOperatorResult. The other callbacks are there for the
// app to override.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<String> tags = intent.getStringArrayListExtra("tags");
        JPushMessage message = new JPushMessage(
                intent.getIntExtra("sequence", 0),
                tags == null ? new HashSet<>() : new HashSet<>(tags),
                intent.getIntExtra("error_code", 0));
        // The stand-in's JPushInterface sends tag results only.
        if ("tag".equals(intent.getStringExtra("operation"))) {
            onTagOperatorResult(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }
}
