// Stand-in for RongCloud's RongPush: holds the push config and the event listener; no vendor push service runs in-process.
package io.rong.push;

import android.app.Activity;
import android.content.Context;

import io.rong.common.rlog.RLog;
import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushEventListener listener;

    public enum ConversationType { PRIVATE, GROUP, SYSTEM, PUSH_SERVICE }

    /**
     * Only logs; RongPush applies this config to its vendor channels.
     */
    public static void setPushConfig(PushConfig config) {
        RLog.d("RongPushClient", "push config " + config);
    }

    public static void setPushEventListener(PushEventListener pushEventListener) {
        listener = pushEventListener;
    }

    public static PushEventListener getPushEventListener() {
        return listener;
    }

    /** There is no HMS Core to update here. */
    public static void resolveHMSCoreUpdate(Context context) {
        RLog.d("RongPushClient", "HMS Core update not available");
    }

    public static void resolveHWPushError(Activity activity, long errorCode) {
        RLog.d("RongPushClient", "HW push error " + errorCode + " not resolvable");
    }
}
