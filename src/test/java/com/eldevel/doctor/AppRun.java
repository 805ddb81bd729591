package com.eldevel.doctor;

import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.reactnative.ReactEngine;

/**
 * Starts the app as the launcher does, with the host's part that Robolectric lacks.
 */
final class AppRun {
    private AppRun() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static ActivityController<MainActivity> start() {
        ReactEngine.prepareHost(app());
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** Accepts the protocol dialog as the user does. */
    static void accept() {
        ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
    }

    /** Starts the app, accepts the protocol, and runs React Native's stand-in. */
    static ReactEngine startAccepted() {
        ActivityController<MainActivity> controller = start();
        accept();
        return new ReactEngine(controller.get());
    }
}
