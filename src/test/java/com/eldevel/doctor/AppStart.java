/*
 * A manual start-up check rather than an assertion test. It prepares the React Native host and
 * launches whichever activity the launch intent names, not a hard-coded class. It then draws the
 * window into a bitmap and prints every visible text. If a dialog is showing, such as the consent
 * dialog on a fresh install, it is drawn dimmed and centred on the same picture and its texts are
 * printed too. The picture is saved as a PNG.
 */
package com.eldevel.doctor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.reactnative.ReactEngine;

/**
 * Starts the app as the launcher does, under Robolectric, and shows what is on screen: a
 * screenshot in target/start.png and the texts printed. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReactEngine.prepareHost(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent's component gives the class name, so the test follows whatever the
        // manifest declares as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        // Native graphics mode, set on the class, lets views render real pixels; the bitmap takes
        // the decor view's laid-out size.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        screen.draw(canvas);
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        printTexts(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Black at alpha 0x99 over the screen mimics the dim behind a dialog. translate then
            // centres the dialog: a 600-pixel-wide dialog on a 1080-pixel screen starts at x =
            // (1080 - 600) / 2 = 240.
            canvas.drawColor(0x99000000);
            canvas.translate((shot.getWidth() - window.getWidth()) / 2f, (shot.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            System.out.println("Dialog:");
            printTexts(window);
        }
        // FileOutputStream throws if the target folder does not exist.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE returns early, so its children are skipped too and only texts
        // on screen are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
