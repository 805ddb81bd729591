/*
 * Tests RNEldevel's cropImage through ReactEngine. Each case sends a one-colour 400 x 200 JPEG
 * together with the on-screen container, the selection box and its offsets. It decodes the base64
 * result, checks that it is a JPEG and compares its pixel size. Other tests check which
 * intermediate JPEGs appear in the cache folder and which reject code each missing field gives.
 */
package com.eldevel.doctor;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import standin.reactnative.ReactEngine;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageTest {
    /** A 400 x 200 JPEG photo, top to left offsets 10 and 20, as JS sends it. */
    private static JavaOnlyMap params(int orientation, double containerWidth, double layoutHeight) {
        // A single colour keeps the checks about size only.
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Each size is a map with width and height, as the JS side sends it; top carries only a
        // height and left only a width.
        return JavaOnlyMap.of(
                "container", JavaOnlyMap.of("width", containerWidth, "height", 100.0),
                "layout", JavaOnlyMap.of("width", 50.0, "height", layoutHeight),
                "top", JavaOnlyMap.of("width", 0.0, "height", 10.0),
                "left", JavaOnlyMap.of("width", 20.0, "height", 0.0),
                "data", Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT),
                "pictureOrientation", orientation);
    }

    private static String size(ReactEngine engine, JavaOnlyMap params) {
        // A rejected call surfaces as ReactEngine.JsError, so any failure stops the test here.
        byte[] jpeg = Base64.decode((String) engine.call("RNEldevel", "cropImage", params), Base64.DEFAULT);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the result must be a JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap crop = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        return crop.getWidth() + "x" + crop.getHeight();
    }

    @Test
    public void cropsTheChosenAreaForEachOrientation() {
        ReactEngine engine = AppRun.startAccepted();
        // upright: 100 x 100 of the photo, scaled to a longest side of 3000
        assertEquals("3000x3000", size(engine, params(1, 200, 50)));
        // Orientation 4 is expected to give the same size as 1. Container width 200 against the
        // photo's 400 is a scale of 2, so the 50 x 50 box covers 100 x 100 pixels.
        assertEquals("3000x3000", size(engine, params(4, 200, 50)));
        // turned a quarter: 50 x 200 of the upright photo, turned back
        assertEquals("3000x750", size(engine, params(2, 200, 50)));
        // Orientations 2 and 3 are expected to match. In the narrower case that follows, container
        // height 100 against photo height 200 is a scale of 2, so the 50 x 25 box is 100 x 50
        // pixels, and 3000 on the long side gives 3000 x 1500.
        assertEquals("3000x750", size(engine, params(3, 200, 50)));
        // a screen narrower than the photo: its sides are cut and the height scale is used
        assertEquals("3000x1500", size(engine, params(1, 100, 25)));
    }

    /** The JPEG images in the app's cache folder, each checked to decode. */
    private static Set<String> cachedImages() throws IOException {
        Set<String> names = new HashSet<>();
        for (File file : AppRun.app().getCacheDir().listFiles((dir, name) -> name.endsWith(".jpg"))) {
            byte[] jpeg = Files.readAllBytes(file.toPath());
            // Each cached .jpg must decode. The file name is the assertion message, so a broken
            // file is named when the check fails.
            assertNotNull(file.getName(), BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
            names.add(file.getName());
        }
        return names;
    }

    @Test
    public void eachStepIsSavedInTheCache() throws IOException {
        ReactEngine engine = AppRun.startAccepted();
        // An upright photo on a wide screen is expected to leave only the source, crop and
        // thumbnail files.
        engine.call("RNEldevel", "cropImage", params(1, 200, 50));
        assertEquals(Set.of("photo_source.jpg", "photo_crop.jpg", "photo_crop_thumb.jpg"), cachedImages());
        // turned and cut at the sides
        engine.call("RNEldevel", "cropImage", params(4, 100, 25));
        // The cache is not emptied between calls, so this set holds files from both calls; the
        // turned, side-cut case adds the rotate, origin and crop_rotate files.
        assertEquals(Set.of("photo_source.jpg", "photo_rotate.jpg", "photo_origin.jpg", "photo_crop.jpg",
                "photo_crop_rotate.jpg", "photo_crop_thumb.jpg"), cachedImages());
    }

    @Test
    public void eachMissingFieldRejectsWithItsCode() {
        ReactEngine engine = AppRun.startAccepted();
        String[] fields = {"container", "layout", "top", "left", "data"};
        // fields and codes pair by index, so a missing container must reject with 1000, a missing
        // data with 1007, and so on.
        String[] codes = {"1000", "1001", "1002", "1003", "1007"};
        for (int i = 0; i < fields.length; i++) {
            JavaOnlyMap params = params(1, 200, 50);
            // putNull keeps the key but gives it a null value, which the module is expected to
            // treat as missing.
            params.putNull(fields[i]);
            try {
                engine.call("RNEldevel", "cropImage", params);
                // Reached only if the call did not reject; the field name becomes the failure
                // message.
                fail(fields[i]);
            } catch (ReactEngine.JsError e) {
                assertEquals(codes[i], e.code);
            }
        }
    }
}
