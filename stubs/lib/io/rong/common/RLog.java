// Stand-in for the RongCloud IM SDK (IMLib 5.x): the older log helper.
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
