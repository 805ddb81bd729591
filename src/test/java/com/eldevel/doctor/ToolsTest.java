/*
 * Covers the smaller modules. The WeChat callback activity hands its intent to WeChatModule and
 * closes. FileOpener opens a viewer through a content provider URI and rejects with codes.
 * OpenSettings needs a current activity. NativeUtil measures and clears the cache and checks an
 * APK file.
 */
package com.eldevel.doctor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.eldevel.doctor.wxapi.WXEntryActivity;
import com.theweflex.react.WeChatModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import standin.reactnative.ReactEngine;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    @Test
    public void weChatCallbackIsHandedOnAndTheActivityCloses() {
        Intent callback = new Intent(AppRun.app(), WXEntryActivity.class).putExtra("_wxapi_command_type", 1);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get();
        // assertSame requires the very same Intent object to reach WeChatModule, not a copy.
        assertSame(callback, WeChatModule.handledIntent);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileOpenerStartsAViewerOnTheProviderUri() throws Exception {
        ReactEngine engine = AppRun.startAccepted();
        File report = new File(AppRun.app().getFilesDir(), "report.pdf");
        Files.write(report.toPath(), new byte[]{1});
        // The call resolves with this exact text once a viewer has been started.
        assertEquals("Open success!!", engine.call("FileOpener", "open", report.getPath(), "application/pdf"));
        Intent viewer = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The file is shared through the app's provider authority as a content URI, not as a file
        // path.
        assertTrue(viewer.getData().toString().startsWith("content://com.eldevel.doctor.provider/"));

        ReactEngine.JsError missing = assertThrows(ReactEngine.JsError.class,
                () -> engine.call("FileOpener", "open", new File(report.getParent(), "gone.pdf").getPath(), "application/pdf"));
        // A missing file rejects with code 1 and the message File not found.
        assertEquals("1", missing.code);
        assertEquals("File not found", missing.getMessage());
        ReactEngine.JsError outside = assertThrows(ReactEngine.JsError.class,
                () -> engine.call("FileOpener", "open", new File("pom.xml").getAbsolutePath(), "text/xml"));
        // A file outside the app's folders rejects with code 0.
        assertEquals("0", outside.code);
    }

    @Test
    public void networkSettingsOpenOnlyWithAnActivity() {
        ReactEngine engine = AppRun.startAccepted();
        assertEquals(true, engine.call("OpenSettings", "openNetworkSettings"));
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(AppRun.app()).getNextStartedActivity().getAction());
        engine.context.onHostDestroy();
        // With the host destroyed there is no current activity, so the call resolves false and
        // starts nothing.
        assertEquals(false, engine.call("OpenSettings", "openNetworkSettings"));
    }

    @Test
    public void cacheToolsMeasureAndClearTheCache() throws Exception {
        ReactEngine engine = AppRun.startAccepted();
        File cache = AppRun.app().getCacheDir();
        new File(cache, "images").mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(new File(cache, "images/a.bin"), "rw")) {
            // setLength sizes each file without writing data: 1 MiB here and 0.5 MiB below.
            file.setLength(1024 * 1024);
        }
        try (RandomAccessFile file = new RandomAccessFile(new File(cache, "b.bin"), "rw")) {
            file.setLength(512 * 1024);
        }
        // 1 MiB in a subfolder plus 0.5 MiB at the top level gives 1.5M, so nested folders count
        // and the size is shown in MiB with one decimal.
        assertEquals("1.5M", engine.call("NativeUtil", "getTotalCacheSize"));
        engine.call("NativeUtil", "clearAllCache");
        assertFalse(new File(cache, "b.bin").exists());
        // After clearing, the reported size is 0.0M.
        assertEquals("0.0M", engine.call("NativeUtil", "getTotalCacheSize"));

        assertEquals(true, engine.call("NativeUtil", "getUninatllApkInfo", new File("target/app.apk").getAbsolutePath()));
        // getUninatllApkInfo is expected to return true for a built APK and false for a plain XML
        // file.
        assertEquals(false, engine.call("NativeUtil", "getUninatllApkInfo", new File("pom.xml").getAbsolutePath()));
    }
}
