package com.eldevel.doctor;

import com.eldevel.reactnative.push.PushActivity;

/**
 * Opened by a notification click; PushActivity hands the payload on to MainActivity.
 */
public class PushOpenActivity extends PushActivity {
}
