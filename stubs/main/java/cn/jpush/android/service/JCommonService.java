// Stand-in for the JPush Android SDK (see README): the service the SDK starts to keep its work
// going in the app's process. There is no push connection here, so it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
