/*
 * Thin wrapper over Android's Log that picks the log method from a one-character level code.
 */
package app.log;

import android.util.Log;

import java.text.SimpleDateFormat;

public class Logger {

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static void info(Object object) {
        // Logs at info level under the fixed tag "TAG"; a null object throws NullPointerException.
        log("TAG", object.toString(), null, 'i');
    }

    /**
     * Characters e, w, d and i map to their Log methods; any other character, such as 'v' or 'x',
     * falls through to verbose.
     */
    public static void log(String tag, String msg, Throwable tr, char level) {
        if('e' == level) {
            Log.e(tag, msg, tr);
        }else if('w' == level){
            Log.w(tag, msg, tr);
        }else if('d' == level){
            Log.d(tag, msg, tr);
        }else if('i' == level){
            Log.i(tag, msg, tr);
        }else{
            Log.v(tag, msg, tr);
        }
    }

}
