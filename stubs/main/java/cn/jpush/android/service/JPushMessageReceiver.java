// Stand-in for the JPush Android SDK (see README): the receiver the app extends; it hands a
// result that the SDK broadcast to the callback of its operation.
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
        switch (String.valueOf(intent.getStringExtra("operation"))) {
            case "tag":
                onTagOperatorResult(context, message);
                break;
            case "alias":
                onAliasOperatorResult(context, message);
                break;
            case "mobile_number":
                onMobileNumberOperatorResult(context, message);
                break;
            case "check_tag":
                onCheckTagOperatorResult(context, message);
                break;
            default:
                break;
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
