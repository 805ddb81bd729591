/*
 * Exposes to JavaScript an app-started flag, a stored consent flag, system-bar and splash control,
 * app exit and a Base64 image crop. The started flag lives on the most recently constructed
 * instance, held in a static field, so native code can read it through the static isStarted;
 * invalidate clears it. Consent goes to JCollectionAuth and to shared preferences under one key,
 * while isAccepted reads only the preference. Window and splash changes run on the main thread
 * with the activity captured at call time. cropImage decodes, rotates, crops, rotates back,
 * rescales and re-encodes, and writes each stage to the cache directory.
 */
package com.eldevel.reactnative.eldevel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.jiguang.api.utils.JCollectionAuth;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.eldevel.reactnative.utils.SharedPreferencesHelper;
import com.eldevel.reactnative.utils.XLog;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class EldevelModule extends ReactContextBaseJavaModule {
    /**
     * Implemented by the host activity; showSplash and hideSplash act only when the current
     * activity implements it, and they call it on the UI thread.
     */
    public interface ActivitySplash {
        public void showSplash();

        public void hideSplash();
    }

    public static final String NAME = "RNEldevel";
    private final ReactApplicationContext context;
    /**
     * Each constructor call overwrites it, so it points to the newest module; the static isStarted
     * returns false before any module exists.
     */
    private static EldevelModule module;
    /**
     * Set from JavaScript through setStarted and cleared by invalidate and exitApp.
     */
    private boolean started = false;

    /**
     * Main-looper handler that runs the title bar changes on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public EldevelModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
        module = this;
    }

    public static boolean isStarted() {
        return module != null && module.started;
    }


    /**
     * 是否同意 APP 使用协议和隐私政策
     *
     * @param context 上下文环境
     * @param accept  true 表示同意，false 表示不同意
     * @return true 表示写入成功，false 表示写入失败
     */
    public static boolean setAccept(Context context, boolean accept) {
        // Passes the choice to JCollectionAuth before persisting it; the returned value reflects
        // only the preference write.
        JCollectionAuth.setAuth(context, accept);
        return SharedPreferencesHelper.getInstance(context).putBoolean("eldevel_accepted", accept);
    }

    /**
     * 是否已同意 APP 使用协议和隐私政策
     *
     * @param context 上下文环境
     * @return true 表示已同意，false 表示未同意
     */
    public static boolean isAccepted(Context context) {
        // Defaults to false when nothing has been stored, so consent counts only after setAccept
        // has written true.
        return SharedPreferencesHelper.getInstance(context).getBoolean("eldevel_accepted", false);
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // Resets the started flag when the React instance is torn down; the null callback skips
        // the invoke.
        setStarted(false, null);
    }

    /**
     * 设置 APP 的启动状态
     *
     * @param started  启动状态，true 表示已启动，false 表示未启动
     * @param callback 回调函数，设置完成后返回 true
     */
    @ReactMethod
    public void setStarted(boolean started, Callback callback) {
        XLog.i(this.getClass().getName(), "setStarted: " + started);
        this.started = started;
        // The callback is optional; when present it always receives true.
        if (callback != null) callback.invoke(true);
    }

    /**
     * 获取 APP 的启动状态
     *
     * @param promise Promise 对象，通过 resolve 返回启动状态
     */
    @ReactMethod
    public void isStarted(Promise promise) {
        promise.resolve(this.started);
    }

    /**
     * 设置是否同意 APP 使用协议和隐私政策
     *
     * @param accept   true 表示同意，false 表示不同意
     * @param callback 回调函数，返回设置结果
     */
    @ReactMethod
    public void setAccept(boolean accept, Callback callback) {
        // Delegates to the static overload with the module's application context.
        boolean result = setAccept(context, accept);
        if (callback != null) callback.invoke(result);
    }

    /**
     * 获取是否同意 APP 使用协议和隐私政策
     *
     * @param promise Promise 对象，通过 resolve 返回是否同意的状态
     */
    @ReactMethod
    public void isAccepted(Promise promise) {
        promise.resolve(isAccepted(context));
    }

    /**
     * 隐藏标题栏
     */
    @ReactMethod
    public void hideTitleBar() {
        // The activity is read once, so the posted task still has it if the host goes away first.
        Activity activity = getCurrentActivity();
        // With no current activity the call returns silently and no error reaches JavaScript.
        if (activity == null) return;
        handler.post(() -> {
            // API 30 and above hide the system bars through the insets controller; older releases
            // set FLAG_FULLSCREEN instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Objects.requireNonNull(activity.getWindow().getInsetsController()).hide(WindowInsets.Type.systemBars());
            } else {
                activity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        });
    }

    /**
     * 显示标题栏
     */
    @ReactMethod
    public void showTitleBar() {
        Activity activity = getCurrentActivity();
        if (activity == null) return;
        handler.post(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Objects.requireNonNull(activity.getWindow().getInsetsController()).show(WindowInsets.Type.systemBars());
            } else {
                // Clearing the flag reverses only the pre-R branch of hideTitleBar.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        });
    }

    /**
     * 退出应用程序
     */
    @ReactMethod
    public void exitApp() {
        // Clears the started flag first, then notifies MobclickAgent of the shutdown before the
        // current activity finishes.
        this.started = false;
        MobclickAgent.onKillProcess(context);
        if (getCurrentActivity() != null)
            getCurrentActivity().finish();
    }

    @ReactMethod
    public void showSplash() {
        Activity activity = getCurrentActivity();
        // instanceof also rejects a null activity, so the call does nothing unless the host
        // supports a splash.
        if (activity instanceof ActivitySplash) {
            final ActivitySplash current = (ActivitySplash) activity;
            activity.runOnUiThread(() -> {
                // The task runs later on the UI thread, so the activity state is checked again
                // there and a destroyed or finishing activity is skipped.
                if (activity.isDestroyed()) {
                    return;
                }
                if (activity.isFinishing()) {
                    return;
                }
                current.showSplash();
            });
        }
    }

    @ReactMethod
    public void hideSplash() {
        Activity activity = getCurrentActivity();
        if (activity instanceof ActivitySplash) {
            final ActivitySplash current = (ActivitySplash) activity;
            // Uses the same destroyed and finishing guards as showSplash before hiding.
            activity.runOnUiThread(() -> {
                if (activity.isDestroyed()) {
                    return;
                }
                if (activity.isFinishing()) {
                    return;
                }
                current.hideSplash();
            });
        }
    }

    /**
     * Resolves with the on-screen region of a Base64 photo as a Base64 JPEG. The map needs
     * container, layout, top and left maps with width and height, a data string and an int
     * pictureOrientation. Missing areas reject with codes 1000 to 1003 and empty data with 1007.
     */
    @ReactMethod
    public void cropImage(ReadableMap params, Promise promise) {
        try {
            // container 表示屏幕尺寸宽度和高度，单位是CSS像素
            Area container = getArea(params, "container");
            // layout 表示图片尺寸宽度和高度，单位是CSS像素
            Area layout = getArea(params, "layout");
            // top 表示截图相对于图像顶部偏移值，单位是CSS像素
            Area top = getArea(params, "top");
            // left 表示截图相对于图像左侧偏移值，单位是CSS像素
            Area left = getArea(params, "left");
            // getArea returns null both when the map is absent and when it lacks a numeric width
            // or height, so both cases reach these rejections.
            if (container == null) {
                promise.reject("1000", "屏幕大小为空");
                return;
            }
            if (layout == null) {
                promise.reject("1001", "图像大小为空");
                return;
            }
            if (top == null) {
                promise.reject("1002", "截图顶部为空");
                return;
            }
            if (left == null) {
                promise.reject("1003", "截图左侧为空");
                return;
            }
            // data 表示原始值Base64值
            String data = params.getString("data");
            if (TextUtils.isEmpty(data)) {
                promise.reject("1007", "图片为空");
                return;
            }
            // A decode that yields no image leaves photo null, which fails later inside the catch.
            byte[] decode = Base64.decode(data, Base64.DEFAULT);
            Bitmap photo = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            // Each saveImage call writes the current stage to the cache directory; an IOException
            // there stops the whole crop through the catch.
            saveImage(photo, "photo_source.jpg", 100);

            // pictureOrientation 表示图片方向
            int rotate = 0;
            // Codes other than 2, 3 and 4 leave rotate at 0, so the image is used as decoded.
            switch (params.getInt("pictureOrientation")) {
                case 2:
                    rotate = 90;
                    break;
                case 3:
                    rotate = -90;
                    break;
                case 4:
                    rotate = 180;
                    break;
            }
            // 如果图像不在竖直屏幕以正向方向朝上，需要旋转图像自适应为竖直屏幕正向朝上
            if (rotate != 0) {
                // rotate recycles its input, so only the returned bitmap may be used afterwards.
                photo = rotate(photo, rotate);
                saveImage(photo, "photo_rotate.jpg", 100);
            }
            // Ends as heightScale when the photo is trimmed and as widthScale otherwise; the crop
            // below applies it to horizontal values and always applies heightScale to vertical
            // ones.
            double scale = 1;
            // 显示屏幕缩放至原始图像比例（逆向比例）
            double widthScale = photo.getWidth() / container.getWidth();
            double heightScale = photo.getHeight() / container.getHeight();
            if (widthScale < 0) {
                widthScale = 1;
            }
            if (heightScale < 0) {
                heightScale = 1;
            }
            // 如果宽度缩放大于高度缩放，需要按高度缩放裁剪图像宽度
            if (widthScale > heightScale) {
                int sourceWidth = photo.getWidth();
                int sourceHeight = photo.getHeight();
                int cropWidth = (int) (container.getWidth() * heightScale);
                int cropHeight = sourceHeight;
                Bitmap temp = Bitmap.createBitmap(photo, (sourceWidth - cropWidth) / 2, 0, cropWidth, cropHeight, null, false);
                photo.recycle();
                photo = temp;
                saveImage(photo, "photo_origin.jpg", 100);
                // 缩放比例设置为高度缩放比例，宽高对称缩放
                scale = heightScale;
            } else {
                // 宽度方向使用宽度缩放比例，高度方向使用高度缩放比例
                scale = widthScale;
            }
            // 裁剪感兴趣区域
            Bitmap crop = Bitmap.createBitmap(
                    photo,
                    (int) (left.getWidth() * scale),
                    (int) (top.getHeight() * heightScale),
                    (int) (layout.getWidth() * scale),
                    (int) (layout.getHeight() * heightScale),
                    null,
                    false);
            // The crop truncates its products: in the example, left 20 becomes x 98 and a layout
            // width of 300 becomes 1477 photo pixels.
            photo.recycle();
            saveImage(crop, "photo_crop.jpg", 100);
            // 恢复裁剪区域的正向方向
            if (rotate != 0) {
                // Negating the angle undoes the earlier turn, so 90 becomes -90.
                crop = rotate(crop, -rotate);
                saveImage(crop, "photo_crop_rotate.jpg", 100);
            }

            // 缩放图片至最大边长为 3000
            float targetMax = 3000;
            float maxSide = Math.max(crop.getWidth(), crop.getHeight());
            // Smaller crops are enlarged as well: a 1477x2000 crop gets 1.5 and becomes about
            // 2215x3000.
            float tempScale = targetMax / maxSide;

            int width = crop.getWidth();
            int height = crop.getHeight();

            Matrix matrix = new Matrix();
            matrix.preScale(tempScale, tempScale);
            // With filter set to false, the scale does no bilinear filtering.
            Bitmap temp = Bitmap.createBitmap(crop, 0, 0, width, height, matrix, false);
            crop.recycle();
            // 创建突变副本，用于生成缩略图
            crop = temp.copy(Bitmap.Config.RGB_565, true);
            temp.recycle();
            saveImage(crop, "photo_crop_thumb.jpg", 50);
            // 转换为Base64
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG at quality 50; Base64.DEFAULT inserts line breaks.
            crop.compress(Bitmap.CompressFormat.JPEG, 50, out);
            crop.recycle();
            String base64 = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
            out.close();
            promise.resolve(base64);
        } catch (Exception e) {
            // Rejects with the exception itself, so JavaScript sees its message instead of one of
            // the numeric codes.
            promise.reject(e);
        }
    }

    /**
     * Rotates by the given degrees with filtering on, which swaps width and height for ±90, and
     * recycles the source, so callers must switch to the result.
     */
    private Bitmap rotate(Bitmap source, int orientation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        Bitmap result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        source.recycle();
        return result;
    }

    private void saveImage(Bitmap bitmap, String filename, int quality) throws IOException {
        // Overwrites the named cache file on each call, so only the latest crop's stages are kept.
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), filename))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }

    /**
     * Returns null when the nested map is absent or when reading either number throws; the
     * exception is logged.
     */
    private Area getArea(ReadableMap data, String name) {
        ReadableMap area = data.getMap(name);
        if (area == null) {
            return null;
        }
        try {
            double width = area.getDouble("width");
            double height = area.getDouble("height");
            return new Area(width, height);
        } catch (Exception e) {
            XLog.w(NAME, e);
        }
        return null;
    }
}
