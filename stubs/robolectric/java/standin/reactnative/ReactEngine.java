// Stand-in for React Native's engine and its JS side (see README). The engine is native code for
// Android (Hermes, libreactnativejni) that can't load on the JVM, so no React context comes out of
// BaseActivity.createReactNative here. This class makes one as the engine does for the running
// app: the modules come from the app's own host packages, are initialised, see the current
// activity and are invalidated on teardown. It calls them as JS would and records what JS gets.
package standin.reactnative;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.eldevel.doctor.MainApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Supplier;

public final class ReactEngine {
    /** What a rejected Promise gives JS. */
    public static final class JsError extends RuntimeException {
        public final String code;

        JsError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private interface Answer {
        Object answer(Method method, Object[] args) throws Exception;
    }

    public final ReactApplicationContext context;
    /** Events emitted to JS through RCTDeviceEventEmitter, each as {name, data}. */
    public final List<Object[]> events = new ArrayList<>();
    private final Map<String, NativeModule> modules = new LinkedHashMap<>();
    private final Map<String, Supplier<NativeModule>> lazy = new HashMap<>();

    /**
     * The host's part that Android does and Robolectric doesn't: a folder for the app's native
     * libraries, which SoLoader.init reads.
     */
    public static void prepareHost(Application app) {
        File libraries = new File(app.getFilesDir().getParentFile(), "lib");
        libraries.mkdirs();
        app.getApplicationInfo().nativeLibraryDir = libraries.getPath();
    }

    public ReactEngine(Activity activity) {
        Application app = activity.getApplication();
        context = new ReactApplicationContext(app);
        for (ReactPackage reactPackage : ((MainApplication) app).getReactNativeHost().getPackages()) {
            if (reactPackage instanceof TurboReactPackage) {
                // Such packages make each module when it is first asked for, by name.
                TurboReactPackage turbo = (TurboReactPackage) reactPackage;
                for (String name : turbo.getReactModuleInfoProvider().getReactModuleInfos().keySet()) {
                    lazy.put(name, () -> turbo.getModule(name, context));
                }
            } else {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    modules.put(module.getName(), module);
                }
            }
        }
        context.initializeWithInstance(proxy(CatalystInstance.class, this::catalyst));
        modules.values().forEach(NativeModule::initialize);
        context.onHostResume(activity);
    }

    /** The module JS knows by this name, made and initialised on first use. */
    public NativeModule module(String name) {
        return modules.computeIfAbsent(name, key -> {
            NativeModule module = lazy.get(key).get();
            module.initialize();
            return module;
        });
    }

    /** Tears the instance down: every module made is invalidated. */
    public void stop() {
        modules.values().forEach(NativeModule::invalidate);
        context.destroy();
    }

    /**
     * Calls a module's @ReactMethod as JS does, filling its Promise or Callback, and runs what it
     * posted to the main thread. Returns the value the Promise resolves or the Callback's first
     * argument; a rejection is thrown as JsError.
     */
    public Object call(String module, String method, Object... args) {
        NativeModule target = module(module);
        for (Method candidate : target.getClass().getMethods()) {
            if (!candidate.getName().equals(method) || candidate.getAnnotation(ReactMethod.class) == null) {
                continue;
            }
            Object[] reply = new Object[1];
            Class<?>[] types = candidate.getParameterTypes();
            Object[] full = new Object[types.length];
            int next = 0;
            for (int i = 0; i < types.length; i++) {
                if (types[i] == Promise.class) {
                    full[i] = proxy(Promise.class, (m, a) -> reply[0] = m.getName().equals("resolve") ? a[0] : rejection(a));
                } else if (types[i] == Callback.class) {
                    full[i] = proxy(Callback.class, (m, a) -> reply[0] = ((Object[]) a[0]).length > 0 ? ((Object[]) a[0])[0] : null);
                } else {
                    full[i] = args[next++];
                }
            }
            try {
                candidate.invoke(target, full);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (reply[0] instanceof JsError) {
                throw (JsError) reply[0];
            }
            return reply[0];
        }
        throw new IllegalArgumentException(module + "." + method + " is no React method");
    }

    private static JsError rejection(Object[] args) {
        String code = args.length > 1 && args[0] instanceof String ? (String) args[0] : "EUNSPECIFIED";
        for (Object arg : args) {
            if (arg instanceof Throwable) {
                return new JsError(code, ((Throwable) arg).getMessage());
            }
        }
        return new JsError(code, (String) args[args.length > 1 ? 1 : 0]);
    }

    private Object catalyst(Method method, Object[] args) {
        switch (method.getName()) {
            case "getReactQueueConfiguration":
                MessageQueueThread main = proxy(MessageQueueThread.class, ReactEngine::mainThread);
                return proxy(ReactQueueConfiguration.class, (m, a) -> main);
            case "getJSModule":
                return proxy((Class<?>) args[0], (m, a) -> {
                    if (m.getName().equals("emit")) {
                        events.add(a);
                    }
                    return null;
                });
            case "getNativeModule":
                if (args[0] instanceof String) {
                    return module((String) args[0]);
                }
                return modules.values().stream().filter(((Class<?>) args[0])::isInstance).findFirst().orElse(null);
            case "getNativeModules":
                return modules.values();
            default:
                return null;
        }
    }

    /** The UI, native-modules and JS queues all run on the main thread here. */
    private static Object mainThread(Method method, Object[] args) throws Exception {
        switch (method.getName()) {
            case "runOnQueue":
                return new Handler(Looper.getMainLooper()).post((Runnable) args[0]);
            case "callOnQueue":
                FutureTask<?> task = new FutureTask<>((Callable<?>) args[0]);
                task.run();
                return task;
            case "isOnThread":
                return Looper.getMainLooper().isCurrentThread();
            default:
                return null;
        }
    }

    private static <T> T proxy(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? self == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(self) : type.getName();
            }
            Object result = answer.answer(method, args == null ? new Object[0] : args);
            return result == null && method.getReturnType() == boolean.class ? false : result;
        }));
    }
}
