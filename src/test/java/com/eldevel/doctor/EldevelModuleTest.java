/*
 * Tests RNEldevel through ReactEngine. Consent is expected to last across activity starts, while
 * the started flag is cleared when the engine stops. Other checks cover the splash view toggled
 * from JS, the system bars hidden and shown (including a hide whose posted task runs after the
 * host is destroyed), and exitApp finishing the activity and logging to analytics.
 */
package com.eldevel.doctor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;

import com.eldevel.reactnative.eldevel.EldevelModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import standin.reactnative.ReactEngine;

@RunWith(RobolectricTestRunner.class)
public class EldevelModuleTest {
    @Test
    public void consentLastsAcrossStartsAndStartedResetsOnInvalidate() {
        ReactEngine engine = AppRun.startAccepted();
        // setAccept and setStarted are expected to resolve with true.
        assertEquals(true, engine.call("RNEldevel", "setAccept", true));
        assertEquals(true, engine.call("RNEldevel", "setStarted", true));
        assertEquals(true, engine.call("RNEldevel", "isStarted"));
        // Stopping the engine is expected to invalidate its modules, which clears the static
        // started flag.
        engine.stop();
        assertFalse(EldevelModule.isStarted());

        // Reset so that a null latest dialog proves the second start showed no consent dialog.
        ShadowDialog.reset();
        engine = new ReactEngine(AppRun.start().get());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(true, engine.call("RNEldevel", "isAccepted"));
        assertEquals(false, engine.call("RNEldevel", "isStarted"));

        engine.call("RNEldevel", "setAccept", false);
        // Withdrawing consent is expected to also clear the collection grant that JCollectionAuth
        // writes under auth in the jpush preferences. The default of true means only a written
        // false passes.
        assertFalse(AppRun.app().getSharedPreferences("jpush", 0).getBoolean("auth", true));
        AppRun.start();
        // Without stored consent, the next start shows the dialog again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void splashShowsAndHidesTheLaunchScreen() {
        ReactEngine engine = AppRun.startAccepted();
        View launchScreen = engine.context.getCurrentActivity().findViewById(R.id.launch_screen);
        // The launch screen is visible right after start, until JS asks to hide it.
        assertEquals(View.VISIBLE, launchScreen.getVisibility());
        engine.call("RNEldevel", "hideSplash");
        assertEquals(View.GONE, launchScreen.getVisibility());
        engine.call("RNEldevel", "showSplash");
        assertEquals(View.VISIBLE, launchScreen.getVisibility());
    }

    @Test
    public void titleBarHidesAndShowsTheSystemBars() {
        ReactEngine engine = AppRun.startAccepted();
        View decor = engine.context.getCurrentActivity().getWindow().getDecorView();
        engine.call("RNEldevel", "hideTitleBar");
        // Masking with systemBars looks only at the system bar bits; 0 means they were requested
        // hidden.
        assertEquals(0, decor.getWindowInsetsController().getRequestedVisibleTypes() & WindowInsets.Type.systemBars());
        engine.call("RNEldevel", "showTitleBar");
        assertEquals(WindowInsets.Type.systemBars(),
                decor.getWindowInsetsController().getRequestedVisibleTypes() & WindowInsets.Type.systemBars());
        // the host goes away before the posted task runs
        ((EldevelModule) engine.module("RNEldevel")).hideTitleBar();
        // The direct call queues its work, and the host is destroyed before the queue runs; the
        // hide is still expected to take effect.
        engine.context.onHostDestroy();
        // Runs the tasks queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, decor.getWindowInsetsController().getRequestedVisibleTypes() & WindowInsets.Type.systemBars());
    }

    @Test
    public void exitAppFinishesAndTellsAnalytics() {
        ReactEngine engine = AppRun.startAccepted();
        Activity activity = engine.context.getCurrentActivity();
        engine.call("RNEldevel", "setStarted", true);
        engine.call("RNEldevel", "exitApp");
        assertTrue(activity.isFinishing());
        assertFalse(EldevelModule.isStarted());
        // exitApp is expected to finish the activity, clear the started flag and make the
        // analytics class log a kill-process entry.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(log -> log.msg.startsWith("kill process")));
    }
}
