/*
 * A Robolectric test of the analytics module. After a start with consent, it checks that
 * pre-initialisation was logged. It then calls RNAnalytics methods through ReactEngine and
 * compares the events, pages, profile values and signed-in id that MobclickAgent recorded.
 */
package com.eldevel.doctor;

import static org.junit.Assert.*;

import com.facebook.react.bridge.JavaOnlyMap;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import standin.reactnative.ReactEngine;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Test
    public void recordsWhatTheAppReports() {
        ReactEngine engine = AppRun.startAccepted();
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").stream().anyMatch(log -> log.msg.startsWith("preInit")));
        // Cleared so that only the events sent below are compared.
        MobclickAgent.EVENTS.clear();
        engine.call("RNAnalytics", "initAnalytics");
        engine.call("RNAnalytics", "onEventLabel", "share", "wechat");
        engine.call("RNAnalytics", "onEventObject", "pay", JavaOnlyMap.of("amount", 5.0));
        // Empty event ids and an empty attribute map are expected to be dropped, so only two of
        // the five event calls here end up in EVENTS.
        engine.call("RNAnalytics", "onEvent", "");
        engine.call("RNAnalytics", "onEventLabel", "", "x");
        engine.call("RNAnalytics", "onEventObject", "pay", new JavaOnlyMap());
        assertEquals(List.of("share: wechat", "pay: {amount=5.0}"), MobclickAgent.EVENTS);

        engine.call("RNAnalytics", "onPageStart", "home");
        assertEquals("start home", MobclickAgent.PAGES.get(MobclickAgent.PAGES.size() - 1));
        engine.call("RNAnalytics", "profileAge", 40);
        assertEquals(40, MobclickAgent.PROFILE.get("age"));
        engine.call("RNAnalytics", "profileSignInWithPUID", "u1");
        assertEquals("u1", MobclickAgent.signedInId);
        // Signing off is expected to set the stored id back to null.
        engine.call("RNAnalytics", "profileSignOff");
        assertNull(MobclickAgent.signedInId);
    }
}
