// Stand-in for HMS base com.huawei.hms.support.log.HMSLog: writes to the Android log.
package com.huawei.hms.support.log;

import android.util.Log;

public class HMSLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
