// Stand-in for the RongCloud IM SDK (IMLib 5.x): hands out the main-thread handler.
package io.rong.imlib.common;

import android.os.Handler;
import android.os.Looper;

public class ExecutorFactory {
    private static ExecutorFactory instance;
    private Handler mainHandler;

    public static synchronized ExecutorFactory getInstance() {
        if (instance == null) {
            instance = new ExecutorFactory();
        }
        return instance;
    }

    public synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
