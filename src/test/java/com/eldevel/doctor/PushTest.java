/*
 * Drives RNPush, and RNEldevel where needed, through ReactEngine. A device token is expected only
 * after initPush, and it is kept, with the stopped state, across a restart. initPush is expected
 * to create three channels, each in a group of the same id, and setTag to replace the device tags.
 * A notification click is expected to pass through PushOpenActivity to MainActivity and reach JS
 * as one sendPush event, but only after consent.
 */
package com.eldevel.doctor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import standin.reactnative.ReactEngine;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static Set<String> deviceTags() {
        // Reads the tags key from the jpush preferences file, or an empty set when nothing was
        // written.
        return AppRun.app().getSharedPreferences("jpush", 0).getStringSet("tags", Set.of());
    }

    @Test
    public void pushControl() {
        ReactEngine engine = AppRun.startAccepted();
        // Before initPush there is no token, so the call rejects.
        assertThrows(ReactEngine.JsError.class, () -> engine.call("RNPush", "getDeviceToken"));
        engine.call("RNPush", "initPush");
        String token = (String) engine.call("RNPush", "getDeviceToken");
        assertFalse(token.isEmpty());
        // A fresh init is not stopped, and notifications count as enabled.
        assertEquals(false, engine.call("RNPush", "isStopped"));
        assertEquals(true, engine.call("RNPush", "isNotificationEnabled"));
        engine.call("RNPush", "setBadgeNumber", 3);
        engine.call("RNPush", "goToAppNotificationSettings");
        // getNextStartedActivity removes the recorded start, so each started intent is checked
        // only once.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(AppRun.app()).getNextStartedActivity().getAction());

        engine.call("RNPush", "stopPush");
        // The stop is expected to persist. After the engine stops and the app starts fresh,
        // initPush gives the same token and isStopped stays true.
        engine.stop();

        ReactEngine restarted = new ReactEngine(AppRun.start().get());
        restarted.call("RNPush", "initPush");
        assertEquals(token, restarted.call("RNPush", "getDeviceToken"));
        assertEquals(true, restarted.call("RNPush", "isStopped"));
    }

    @Test
    public void initPushCreatesTheChannelsInTheirGroups() {
        ReactEngine engine = AppRun.startAccepted();
        engine.call("RNPush", "initPush");
        NotificationManager manager = AppRun.app().getSystemService(NotificationManager.class);
        Map<String, String> groups = manager.getNotificationChannels().stream()
                .collect(Collectors.toMap(NotificationChannel::getId, NotificationChannel::getGroup));
        // Three channel ids, each expected in a group that has the same id.
        assertEquals(Map.of("eldevel", "eldevel", "eldevel_v3", "eldevel_v3", "eldevel_subscribe", "eldevel_subscribe"), groups);
    }

    @Test
    public void setTagReplacesTheDeviceTagsThroughTheReceivers() {
        ReactEngine engine = AppRun.startAccepted();
        engine.call("RNPush", "setTag", JavaOnlyArray.of("a", "b"));
        assertEquals(Set.of("a", "b"), deviceTags());
        // The second call replaces the tags rather than adding to them, so a is gone.
        engine.call("RNPush", "setTag", JavaOnlyArray.of("b", "c"));
        assertEquals(Set.of("b", "c"), deviceTags());
        // cut to 13 characters, and a bracket left at the end dropped
        engine.call("RNPush", "setTag", JavaOnlyArray.of("abcdefghijkl(xyz", "c"));
        // The first 13 characters of abcdefghijkl(xyz are abcdefghijkl(, and dropping the trailing
        // bracket leaves the 12 letters.
        assertEquals(Set.of("abcdefghijkl", "c"), deviceTags());
    }

    private static Intent notificationClick() {
        // params is a JSON string inside the extras, and the extras sit inside the payload, so its
        // quotes are escaped twice.
        String extras = "{\"alert\":\"hi\",\"page\":\"detail\",\"params\":\"{\\\"id\\\":7}\",\"push_id\":\"p1\",\"other\":\"x\"}";
        String payload = "{\"msg_id\":\"1\",\"rom_type\":0,\"n_title\":\"t\",\"n_content\":\"c\",\"n_extras\":" + extras + "}";
        // The whole payload travels in the JMessageExtra extra, with the click's custom data under
        // n_extras.
        return new Intent(AppRun.app(), PushOpenActivity.class).putExtra("JMessageExtra", payload);
    }

    @Test
    public void notificationClickReachesJs() {
        ActivityController<MainActivity> main = AppRun.start();
        // Consent is accepted first; the last test covers a click without it.
        AppRun.accept();
        ReactEngine engine = new ReactEngine(main.get());

        Robolectric.buildActivity(PushOpenActivity.class, notificationClick()).setup();
        Intent open = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // MainActivity is already running, so the forwarded intent is delivered to it as a new
        // intent.
        main.newIntent(open);

        engine.call("RNEldevel", "setStarted", true);
        engine.call("RNPush", "initPush");
        engine.call("RNPush", "addListener", "sendPush");
        // Advances the main looper by two seconds so that any delivery posted with a delay runs
        // once JS is started and listening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(1, engine.events.size());
        assertEquals("sendPush", engine.events.get(0)[0]);
        ReadableMap event = (ReadableMap) engine.events.get(0)[1];
        assertEquals("notification", event.getString("action"));
        ReadableMap notification = event.getMap("notification");
        // Only alert, page, params and push_id are passed on, and other is dropped. params arrives
        // parsed into a map, so id reads as the number 7.0.
        assertEquals(Set.of("alert", "page", "params", "push_id"), notification.toHashMap().keySet());
        assertEquals("hi", notification.getString("alert"));
        assertEquals(7.0, notification.getMap("params").getDouble("id"), 0);

        // a click without a payload still opens the app
        Robolectric.buildActivity(PushOpenActivity.class, new Intent(AppRun.app(), PushOpenActivity.class)).setup();
        // A click with no JMessageExtra is still forwarded to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(AppRun.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutConsentAClickOpensNothing() {
        Robolectric.buildActivity(PushOpenActivity.class, notificationClick()).setup();
        // Without stored consent, the click starts no activity at all.
        assertNull(shadowOf(AppRun.app()).getNextStartedActivity());
    }
}
