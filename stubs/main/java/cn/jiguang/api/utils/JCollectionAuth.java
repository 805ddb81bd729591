// Stand-in for the JPush Android SDK, which no registry serves (see README): it keeps the grant
// to collect device data that the app gives once the user has accepted its protocol.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("auth", auth).apply();
    }
}
