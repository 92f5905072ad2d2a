// Stand-in for the RongCloud IM SDK (IMLib 5.x): log helper.
package io.rong.common.rlog;

import android.util.Log;

public class RLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
