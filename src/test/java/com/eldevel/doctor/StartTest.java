/*
 * Checks the consent flow at launch. The first start shows the dialog and no React Native view.
 * Accepting stores consent and puts a ReactRootView in the container, while declining finishes the
 * activity and stores nothing. A later start skips the dialog and reaches the analytics resume
 * log.
 */
package com.eldevel.doctor;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.ViewGroup;

import com.eldevel.reactnative.eldevel.EldevelModule;
import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static boolean reactNativeCreated(MainActivity activity) {
        ViewGroup container = activity.findViewById(com.eldevel.reactnative.R.id.layout_version_2);
        // Created means the container holds exactly one child, and that child is the React root
        // view.
        return container.getChildCount() == 1 && container.getChildAt(0) instanceof ReactRootView;
    }

    private static long analyticsResumes() {
        // Counts MobclickAgent log entries whose message starts with resume.
        return ShadowLog.getLogsForTag("MobclickAgent").stream().filter(log -> log.msg.startsWith("resume")).count();
    }

    @Test
    public void acceptStoresConsentAndCreatesReactNative() {
        MainActivity activity = AppRun.start().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(reactNativeCreated(activity));

        dialog.findViewById(R.id.accept).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(EldevelModule.isAccepted(activity));
        assertTrue(reactNativeCreated(activity));
    }

    @Test
    public void declineClosesTheAppAndStoresNothing() {
        MainActivity activity = AppRun.start().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.no_accept).performClick();

        assertTrue(activity.isFinishing());
        assertFalse(EldevelModule.isAccepted(activity));
        assertFalse(reactNativeCreated(activity));
    }

    @Test
    public void laterStartGoesStraightOn() {
        AppRun.start();
        AppRun.accept();
        // Reset so that the dialog check after the second start cannot see the first start's
        // dialog.
        ShadowDialog.reset();

        MainActivity again = AppRun.start().get();

        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(reactNativeCreated(again));
        assertTrue(analyticsResumes() > 0);
    }
}
