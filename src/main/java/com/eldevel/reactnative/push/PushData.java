/*
 * Turns the JSON body of a push-open intent into a message id, title, content, extras and a
 * numeric channel code. The intent constructor takes the text from the intent's data URI and falls
 * back to the "JMessageExtra" string extra. It then parses the text and reports the open to JPush.
 * The string constructor parses directly and lets JSONException reach the caller.
 */
package com.eldevel.reactnative.push;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.eldevel.reactnative.utils.XLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields read from a push-open intent. With a null intent or no payload, the JSON object stays
 * empty, the other fields stay null and whichPushSDK stays 0.
 */
public class PushData {
  private static final String TAG = PushData.class.getName();

  private static final String KEY_MSGID = "msg_id";
  private static final String KEY_WHICH_PUSH_SDK = "rom_type";
  private static final String KEY_TITLE = "n_title";
  private static final String KEY_CONTENT = "n_content";
  private static final String KEY_EXTRAS = "n_extras";
  private static final String KEY_SHOW_TYPE = "show_type";

  private JSONObject jsonObject = new JSONObject();
  private String msgId;
  private String title;
  private String content;
  private String extras;
  private byte whichPushSDK;

  private PushData() {
  }

  public PushData(Intent intent, Activity activity) {
    if (intent == null) {
      return;
    }

    String msgContent = null;
    if (intent.getData() != null) {
      msgContent = intent.getData().toString();
    }

    // The extra is read only when the data URI is absent or empty.
    if (TextUtils.isEmpty(msgContent) && intent.getExtras() != null) {
      msgContent = intent.getExtras().getString("JMessageExtra");
    }

    XLog.i(TAG, "msg content is " + msgContent);

    if (TextUtils.isEmpty(msgContent)) {
      return;
    }

    // A malformed body leaves the empty JSON object and null fields, because parse assigns
    // jsonObject only after the JSON is read successfully.
    try {
      parse(msgContent);

      JPushInterface.reportNotificationOpened(activity, getMsgId(), getWhichPushSDK());
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public PushData(String msgContent) throws JSONException {
    parse(msgContent);
  }

  private void parse(String msgContent) throws JSONException {
    jsonObject = new JSONObject(msgContent);
    // optString yields "" for a missing key, so after a successful parse these fields are empty
    // strings rather than null.
    msgId = jsonObject.optString(KEY_MSGID);
    // A missing or non-numeric value gives 0. The byte cast keeps the low 8 bits, so 300 becomes
    // 44.
    whichPushSDK = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
    title = jsonObject.optString(KEY_TITLE);
    content = jsonObject.optString(KEY_CONTENT);
    extras = jsonObject.optString(KEY_EXTRAS);
  }

  public String getMsgId() {
    return msgId;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public String getExtras() {
    return extras;
  }

  public byte getWhichPushSDK() {
    return whichPushSDK;
  }

  /**
   * Codes 1 to 6 and 8 map to their own names; 0, 7 and any other value fall back to "jpush".
   */
  public String getPushSDKName() {
    String name = "jpush";
    switch (whichPushSDK) {
      case 1:
        name = "xiaomi";
        break;
      case 2:
        name = "huawei";
        break;
      case 3:
        name = "meizu";
        break;
      case 4:
        name = "oppo";
        break;
      case 5:
        name = "vivo";
        break;
      case 6:
        name = "asus";
        break;
      case 8:
        name = "fcm";
        break;
      case 0:
      default:
        break;
    }

    return name;
  }

  public String toString() {
    String text;
    try {
      // Indents by two spaces. The compact form is used only if that throws.
      text = jsonObject.toString(2);
    } catch (JSONException e) {
      text = jsonObject.toString();
    }

    return text;
  }
}
