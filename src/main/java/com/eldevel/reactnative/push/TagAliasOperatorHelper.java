/*
 * Static handlers for JPush results of tag, tag-check, alias and mobile-number operations, which
 * log success or the error code. After every tag result, success or failure, the tag handler also
 * broadcasts TagsSetReceiver.ACTION. That broadcast lets PushModule send the tags it queued for
 * adding once a deletion completes. The private constructor keeps the class from being
 * instantiated.
 */
package com.eldevel.reactnative.push;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

import com.eldevel.reactnative.utils.XLog;

public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";

    private static TagAliasOperatorHelper mInstance = null;

    private TagAliasOperatorHelper() { }

    public static void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        XLog.i(TAG, "action: " + jPushMessage.getAction());
        XLog.i(TAG, "action - onTagOperatorResult, sequence:" + sequence + ",tags:" + jPushMessage.getTags());
        XLog.i(TAG, "tags size:" + jPushMessage.getTags().size());

        // Error code 0 means success. Code 6018 gets its own message saying the tag count is over
        // the limit.
        if (jPushMessage.getErrorCode() == 0) {
            XLog.i(TAG, "action - modify tag Success,sequence:" + sequence);
        } else {
            String errorMessage;
            if(jPushMessage.getErrorCode() == 6018) {
                errorMessage = "Failed to modify tags, tags is exceed limit need to clean";
            } else {
                errorMessage = "Failed to modify tags";
            }
            XLog.e(TAG, errorMessage + ", errorCode:" + jPushMessage.getErrorCode());
        }

        // Sent whatever the error code, so a failed deletion still releases the pending adds. When
        // the result comes from the add itself, the receiver's pending set is already null, so
        // nothing more is sent.
        Intent intent = new Intent(PushModule.TagsSetReceiver.ACTION);
        context.sendBroadcast(intent);
    }

    public static void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        XLog.i(TAG, "action - onCheckTagOperatorResult, sequence:" + sequence + ",checktag:" + jPushMessage.getCheckTag());
        if (jPushMessage.getErrorCode() == 0) {
            XLog.i(TAG, "modify tag " + jPushMessage.getCheckTag() + " bind state success,state:" + jPushMessage.getTagCheckStateResult());
        } else {
            XLog.e(TAG, "Failed to modify tags, errorCode:" + jPushMessage.getErrorCode());
        }
    }

    public static void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        XLog.i(TAG, "action - onAliasOperatorResult, sequence:" + sequence + ",alias:" + jPushMessage.getAlias());
        if (jPushMessage.getErrorCode() == 0) {
            XLog.i(TAG, "action - modify alias Success,sequence:" + sequence);
        } else {
            XLog.e(TAG, "Failed to modify alias, errorCode:" + jPushMessage.getErrorCode());
        }
    }

    public static void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        XLog.i(TAG, "action - onMobileNumberOperatorResult, sequence:" + sequence + ",mobileNumber:" + jPushMessage.getMobileNumber());
        if (jPushMessage.getErrorCode() == 0) {
            XLog.i(TAG, "action - set mobile number Success,sequence:" + sequence);
        } else {
            XLog.e(TAG, "Failed to set mobile number, errorCode:" + jPushMessage.getErrorCode());
        }
    }

}
