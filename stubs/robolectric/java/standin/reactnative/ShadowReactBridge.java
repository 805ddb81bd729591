// Stand-in for React Native's native half (see README): the bridge's native library can't load
// on the JVM, so loading it does nothing.
package standin.reactnative;

import com.facebook.react.bridge.ReactBridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ReactBridge.class)
public class ShadowReactBridge {
    @Implementation
    protected static void staticInit() {
    }
}
