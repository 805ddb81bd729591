/*
 * An empty subclass of the JPush common service that inherits all its behavior.
 */
package com.eldevel.reactnative.push;

import cn.jpush.android.service.JCommonService;

public class XPushCommonService extends JCommonService {
}
